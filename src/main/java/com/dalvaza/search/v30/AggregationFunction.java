/*
 * Represents a facet's aggregation function as a serializable, Checkable type that JAXB binds
 * field by field; it declares no fields, so it carries no content.
 */
package com.dalvaza.search.v30;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

/**
 * Aggregation function of a facet (element AggregationFunction of a FacetDesc).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AggregationFunction implements Checkable, Serializable {

    public AggregationFunction() {
    }

    public AggregationFunction(final AggregationFunction o) {
    }

    public AggregationFunction makeCopy() {
        // The copy holds no state, since the copy constructor has none to take over.
        return new AggregationFunction(this);
    }

    /**
     * Throws for no input, deep or shallow.
     */
    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
