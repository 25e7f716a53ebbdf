package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind RelatedTerms (element RelatedTerms of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RelatedTerms extends SemanticProcessor {

    public RelatedTerms() {
    }

    public RelatedTerms(final RelatedTerms o) {
        super(o);
    }

    /**
     * Returns its own type, so a copy keeps its kind; there are no fields beyond the base class.
     */
    @Override
    public RelatedTerms makeCopy() {
        return new RelatedTerms(this);
    }
}
