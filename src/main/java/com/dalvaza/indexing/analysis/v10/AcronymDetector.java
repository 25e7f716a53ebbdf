/*
 * A processor kind with no fields of its own, so its check is SemanticProcessor's, which does
 * nothing.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind AcronymDetector (element AcronymDetector of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AcronymDetector extends SemanticProcessor {

    public AcronymDetector() {
    }

    public AcronymDetector(final AcronymDetector o) {
        super(o);
    }

    /**
     * Each call gives a new instance, since there is no state to copy.
     */
    @Override
    public AcronymDetector makeCopy() {
        return new AcronymDetector(this);
    }
}
