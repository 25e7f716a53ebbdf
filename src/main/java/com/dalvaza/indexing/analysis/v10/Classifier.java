package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind Classifier (element Classifier of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Classifier extends SemanticProcessor {

    public Classifier() {
    }

    public Classifier(final Classifier o) {
        super(o);
    }

    /**
     * Returns its own type, so a copy keeps its kind; there are no fields beyond the base.
     */
    @Override
    public Classifier makeCopy() {
        return new Classifier(this);
    }
}
