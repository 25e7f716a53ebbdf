package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind Phonetizer (element Phonetizer of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Phonetizer extends SemanticProcessor {

    public Phonetizer() {
    }

    public Phonetizer(final Phonetizer o) {
        super(o);
    }

    /**
     * Returns its own type, so a copy keeps its kind; there are no fields beyond the base.
     */
    @Override
    public Phonetizer makeCopy() {
        return new Phonetizer(this);
    }
}
