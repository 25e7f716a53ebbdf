package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind Chunker (element Chunker of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Chunker extends SemanticProcessor {

    public Chunker() {
    }

    public Chunker(final Chunker o) {
        super(o);
    }

    /**
     * Returns its own type, so a copy keeps its kind; there are no fields beyond the base.
     */
    @Override
    public Chunker makeCopy() {
        return new Chunker(this);
    }
}
