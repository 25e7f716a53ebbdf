/*
 * Declares no fields; SemanticProcessor supplies XML field access and a check that does nothing.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind SemanticExtractor (element SemanticExtractor of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SemanticExtractor extends SemanticProcessor {

    public SemanticExtractor() {
    }

    public SemanticExtractor(final SemanticExtractor o) {
        super(o);
    }

    /**
     * A separate instance each call, and no field values can be carried over.
     */
    @Override
    public SemanticExtractor makeCopy() {
        return new SemanticExtractor(this);
    }
}
