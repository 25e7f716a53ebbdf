/*
 * Holds no fields of its own, so its inherited check always passes and a copy holds nothing.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind FastRulesMatcher (element FastRulesMatcher of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FastRulesMatcher extends SemanticProcessor {

    public FastRulesMatcher() {
    }

    public FastRulesMatcher(final FastRulesMatcher o) {
        super(o);
    }

    /**
     * New object per call; the empty copy constructors mean nothing is transferred.
     */
    @Override
    public FastRulesMatcher makeCopy() {
        return new FastRulesMatcher(this);
    }
}
