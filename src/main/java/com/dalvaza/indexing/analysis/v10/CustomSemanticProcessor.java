/*
 * A field-less processor kind whose element in a module is all that marks it, since the inherited
 * check accepts any instance.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind CustomSemanticProcessor (element CustomSemanticProcessor of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CustomSemanticProcessor extends SemanticProcessor {

    public CustomSemanticProcessor() {
    }

    public CustomSemanticProcessor(final CustomSemanticProcessor o) {
        super(o);
    }

    /**
     * A fresh instance per call; SemanticProcessor's copy constructor has nothing to carry over.
     */
    @Override
    public CustomSemanticProcessor makeCopy() {
        return new CustomSemanticProcessor(this);
    }
}
