package com.dalvaza.indexing.analysis.v10;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

/**
 * Base of the semantic processors held by a SemanticProcessorModule; each kind is a subclass.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class SemanticProcessor implements Checkable, Serializable {

    public SemanticProcessor() {
    }

    /**
     * Copies nothing, as the base class has no fields.
     */
    public SemanticProcessor(final SemanticProcessor o) {
    }

    /**
     * Each subclass returns a new instance of its own type through its copy constructor.
     */
    public abstract SemanticProcessor makeCopy();

    /**
     * Accepts every processor, whatever deep and errorContext are.
     */
    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
