/*
 * Models the hit configuration of a search logic as a serializable, Checkable type that JAXB binds
 * by field and that has no fields of its own, so makeCopy yields a new, equally empty object.
 */
package com.dalvaza.search.v30;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

/**
 * Hit configuration of a search logic (element HitConfig).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HitConfig implements Checkable, Serializable {

    public HitConfig() {
    }

    public HitConfig(final HitConfig o) {
    }

    public HitConfig makeCopy() {
        return new HitConfig(this);
    }

    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
