/*
 * A processor kind declaring no fields, so the inherited empty check accepts every instance.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind OntologyMatcher (element OntologyMatcher of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OntologyMatcher extends SemanticProcessor {

    public OntologyMatcher() {
    }

    public OntologyMatcher(final OntologyMatcher o) {
        super(o);
    }

    /**
     * Each call yields a fresh instance, since no state exists to copy.
     */
    @Override
    public OntologyMatcher makeCopy() {
        return new OntologyMatcher(this);
    }
}
