/*
 * Adds no fields to SemanticProcessor, so its check does nothing and a copy holds nothing.
 */
package com.dalvaza.indexing.analysis.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Semantic processor of kind PartOfSpeechTagger (element PartOfSpeechTagger of a SemanticProcessorModule).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PartOfSpeechTagger extends SemanticProcessor {

    public PartOfSpeechTagger() {
    }

    public PartOfSpeechTagger(final PartOfSpeechTagger o) {
        super(o);
    }

    /**
     * Returns a new object per call; the copy constructors transfer no state because none is
     * declared.
     */
    @Override
    public PartOfSpeechTagger makeCopy() {
        return new PartOfSpeechTagger(this);
    }
}
