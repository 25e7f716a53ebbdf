/*
 * Declares no fields; the type itself is its only content, and SemanticProcessor's empty check
 * applies.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind FarTextAnnotator (element FarTextAnnotator of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FarTextAnnotator extends SemanticProcessor {

    public FarTextAnnotator() {
    }

    public FarTextAnnotator(final FarTextAnnotator o) {
        super(o);
    }

    /**
     * Gives a new instance each call, with no state to carry across.
     */
    @Override
    public FarTextAnnotator makeCopy() {
        return new FarTextAnnotator(this);
    }
}
