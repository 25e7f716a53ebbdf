/*
 * Stands for a search logic's facets configuration in a serializable form that JAXB binds by
 * field; with no fields, both constructors build the same empty object and makeCopy only returns a
 * new, distinct instance.
 */
package com.dalvaza.search.v30;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

/**
 * Facets configuration of a search logic (element FacetsConfig).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FacetsConfig implements Checkable, Serializable {

    public FacetsConfig() {
    }

    public FacetsConfig(final FacetsConfig o) {
    }

    public FacetsConfig makeCopy() {
        return new FacetsConfig(this);
    }

    /**
     * Never throws, for any deep flag or errorContext.
     */
    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
