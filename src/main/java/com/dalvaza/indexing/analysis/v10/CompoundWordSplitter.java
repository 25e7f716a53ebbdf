/*
 * A processor kind that declares no fields. Its inherited check does nothing, so every instance
 * passes it.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind CompoundWordSplitter (element CompoundWordSplitter of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CompoundWordSplitter extends SemanticProcessor {

    public CompoundWordSplitter() {
    }

    public CompoundWordSplitter(final CompoundWordSplitter o) {
        super(o);
    }

    /**
     * Builds a new object through the copy constructors, which copy nothing because no class here
     * holds fields.
     */
    @Override
    public CompoundWordSplitter makeCopy() {
        return new CompoundWordSplitter(this);
    }
}
