/*
 * A field-less processor kind, so its inherited check does nothing and any instance is valid.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind NGramsExtractor (element NGramsExtractor of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class NGramsExtractor extends SemanticProcessor {

    public NGramsExtractor() {
    }

    public NGramsExtractor(final NGramsExtractor o) {
        super(o);
    }

    /**
     * Returns a new instance built through the copy constructors, which copy no state.
     */
    @Override
    public NGramsExtractor makeCopy() {
        return new NGramsExtractor(this);
    }
}
