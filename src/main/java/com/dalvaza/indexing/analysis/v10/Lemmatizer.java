package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind Lemmatizer (element Lemmatizer of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Lemmatizer extends SemanticProcessor {

    public Lemmatizer() {
    }

    public Lemmatizer(final Lemmatizer o) {
        super(o);
    }

    /**
     * Returns its own type, so a copy keeps its kind; there are no fields beyond the base.
     */
    @Override
    public Lemmatizer makeCopy() {
        return new Lemmatizer(this);
    }
}
