/*
 * Names a processor kind and adds no fields, so SemanticProcessor supplies binding and an empty
 * check.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind NamedEntitiesMatcher (element NamedEntitiesMatcher of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class NamedEntitiesMatcher extends SemanticProcessor {

    public NamedEntitiesMatcher() {
    }

    public NamedEntitiesMatcher(final NamedEntitiesMatcher o) {
        super(o);
    }

    /**
     * A distinct object on each call; there are no fields whose values could carry over.
     */
    @Override
    public NamedEntitiesMatcher makeCopy() {
        return new NamedEntitiesMatcher(this);
    }
}
