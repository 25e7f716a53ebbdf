/*
 * Represents the sort of a search logic as a serializable, Checkable type that JAXB binds by
 * field; it has no fields, so every instance, copied or not, holds the same empty content, and
 * check never throws.
 */
package com.dalvaza.search.v30;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

/**
 * Sort of a search logic (element Sort).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Sort implements Checkable, Serializable {

    public Sort() {
    }

    public Sort(final Sort o) {
    }

    public Sort makeCopy() {
        return new Sort(this);
    }

    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
