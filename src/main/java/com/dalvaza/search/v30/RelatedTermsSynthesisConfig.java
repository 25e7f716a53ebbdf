/*
 * Holds a search logic's related-terms synthesis settings as a serializable, Checkable JAXB type
 * bound by field; it has no fields, so the copy constructor ignores its argument and makeCopy
 * returns a fresh empty instance.
 */
package com.dalvaza.search.v30;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

/**
 * Related terms synthesis configuration of a search logic (element RelatedTermsSynthesisConfig).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RelatedTermsSynthesisConfig implements Checkable, Serializable {

    public RelatedTermsSynthesisConfig() {
    }

    public RelatedTermsSynthesisConfig(final RelatedTermsSynthesisConfig o) {
    }

    public RelatedTermsSynthesisConfig makeCopy() {
        return new RelatedTermsSynthesisConfig(this);
    }

    /**
     * Returns without throwing for any arguments.
     */
    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
