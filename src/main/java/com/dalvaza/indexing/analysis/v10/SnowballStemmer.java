/*
 * Adds no fields, so its check is SemanticProcessor's, which does nothing.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind SnowballStemmer (element SnowballStemmer of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SnowballStemmer extends SemanticProcessor {

    public SnowballStemmer() {
    }

    public SnowballStemmer(final SnowballStemmer o) {
        super(o);
    }

    /**
     * Each call gives a new instance with no state to carry over.
     */
    @Override
    public SnowballStemmer makeCopy() {
        return new SnowballStemmer(this);
    }
}
