package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind RulesMatcher (element RulesMatcher of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RulesMatcher extends SemanticProcessor {

    public RulesMatcher() {
    }

    public RulesMatcher(final RulesMatcher o) {
        super(o);
    }

    /**
     * Returns its own type, so a copy keeps its kind; there are no fields beyond the base class.
     */
    @Override
    public RulesMatcher makeCopy() {
        return new RulesMatcher(this);
    }
}
