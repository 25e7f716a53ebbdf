/*
 * Names one processor kind and adds no fields, so binding and checking come wholly from
 * SemanticProcessor.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind AnnotationManager (element AnnotationManager of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AnnotationManager extends SemanticProcessor {

    public AnnotationManager() {
    }

    public AnnotationManager(final AnnotationManager o) {
        super(o);
    }

    /**
     * Returns a distinct object each time, and it carries no state from this one.
     */
    @Override
    public AnnotationManager makeCopy() {
        return new AnnotationManager(this);
    }
}
