/*
 * Models a search logic's limits configuration; JAXB binds it by fields and it declares none, so
 * it marshals with no attributes or children.
 */
package com.dalvaza.search.v30;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

/**
 * Limits configuration of a search logic (element LimitsConfig).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LimitsConfig implements Checkable, Serializable {

    public LimitsConfig() {
    }

    public LimitsConfig(final LimitsConfig o) {
    }

    public LimitsConfig makeCopy() {
        return new LimitsConfig(this);
    }

    /**
     * Nothing is validated, so check returns normally whatever deep is.
     */
    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
