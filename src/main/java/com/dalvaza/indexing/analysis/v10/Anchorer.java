package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind Anchorer (element Anchorer of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Anchorer extends SemanticProcessor {

    public Anchorer() {
    }

    public Anchorer(final Anchorer o) {
        super(o);
    }

    /**
     * Returns its own type, so a copy keeps its kind; there are no fields beyond the base.
     */
    @Override
    public Anchorer makeCopy() {
        return new Anchorer(this);
    }
}
