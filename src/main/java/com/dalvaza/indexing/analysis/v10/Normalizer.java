package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind Normalizer (element Normalizer of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Normalizer extends SemanticProcessor {

    public Normalizer() {
    }

    public Normalizer(final Normalizer o) {
        super(o);
    }

    /**
     * Returns its own type, so a copy keeps its kind; there are no fields beyond the base.
     */
    @Override
    public Normalizer makeCopy() {
        return new Normalizer(this);
    }
}
