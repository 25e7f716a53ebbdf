/*
 * A processor kind with no fields of its own, so the inherited check accepts any instance.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind ProximityProcessor (element ProximityProcessor of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProximityProcessor extends SemanticProcessor {

    public ProximityProcessor() {
    }

    public ProximityProcessor(final ProximityProcessor o) {
        super(o);
    }

    /**
     * Builds a new instance per call; there is nothing in this class or its base to copy.
     */
    @Override
    public ProximityProcessor makeCopy() {
        return new ProximityProcessor(this);
    }
}
