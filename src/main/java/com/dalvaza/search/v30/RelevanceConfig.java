/*
 * Represents the relevance configuration of a search logic for JAXB binding and Java
 * serialization; having no fields, it carries no data, and a copy differs from its source only by
 * identity.
 */
package com.dalvaza.search.v30;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

/**
 * Relevance configuration of a search logic (element RelevanceConfig).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RelevanceConfig implements Checkable, Serializable {

    public RelevanceConfig() {
    }

    public RelevanceConfig(final RelevanceConfig o) {
    }

    public RelevanceConfig makeCopy() {
        return new RelevanceConfig(this);
    }

    /**
     * Validation passes for every instance.
     */
    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
