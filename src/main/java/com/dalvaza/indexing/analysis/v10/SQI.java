package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind SQI (element SQI of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SQI extends SemanticProcessor {

    public SQI() {
    }

    public SQI(final SQI o) {
        super(o);
    }

    /**
     * Returns its own type, so a copy keeps its kind; no fields beyond the base.
     */
    @Override
    public SQI makeCopy() {
        return new SQI(this);
    }
}
