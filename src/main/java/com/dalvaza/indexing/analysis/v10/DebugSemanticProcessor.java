/*
 * A processor kind without fields, so XML binding finds nothing to map and the inherited check
 * does nothing.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind DebugSemanticProcessor (element DebugSemanticProcessor of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DebugSemanticProcessor extends SemanticProcessor {

    public DebugSemanticProcessor() {
    }

    public DebugSemanticProcessor(final DebugSemanticProcessor o) {
        super(o);
    }

    /**
     * Each call yields a separate instance, and no state is copied because none exists.
     */
    @Override
    public DebugSemanticProcessor makeCopy() {
        return new DebugSemanticProcessor(this);
    }
}
