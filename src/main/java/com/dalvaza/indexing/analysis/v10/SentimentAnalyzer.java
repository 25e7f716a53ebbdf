/*
 * A processor kind without fields, so the inherited check accepts every instance.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind SentimentAnalyzer (element SentimentAnalyzer of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SentimentAnalyzer extends SemanticProcessor {

    public SentimentAnalyzer() {
    }

    public SentimentAnalyzer(final SentimentAnalyzer o) {
        super(o);
    }

    /**
     * Returns a new object each call; the empty copy constructors copy no state because none
     * exists.
     */
    @Override
    public SentimentAnalyzer makeCopy() {
        return new SentimentAnalyzer(this);
    }
}
