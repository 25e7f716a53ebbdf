/*
 * A processor kind with no fields; binding and its empty check are SemanticProcessor's, and
 * instances differ only by identity.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind HierarchicalClassifier (element HierarchicalClassifier of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HierarchicalClassifier extends SemanticProcessor {

    public HierarchicalClassifier() {
    }

    public HierarchicalClassifier(final HierarchicalClassifier o) {
        super(o);
    }

    /**
     * Each call returns a separate instance, with nothing to copy across the hierarchy.
     */
    @Override
    public HierarchicalClassifier makeCopy() {
        return new HierarchicalClassifier(this);
    }
}
