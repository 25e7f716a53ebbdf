/*
 * Holds a search logic's spell checker configuration in a JAXB type bound by fields, of which it
 * has none; makeCopy goes through the copy constructor and yields a new empty instance.
 */
package com.dalvaza.search.v30;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.Serializable;

/**
 * Spell checker configuration of a search logic (element SpellCheckerConfig).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SpellCheckerConfig implements Checkable, Serializable {

    public SpellCheckerConfig() {
    }

    public SpellCheckerConfig(final SpellCheckerConfig o) {
    }

    public SpellCheckerConfig makeCopy() {
        return new SpellCheckerConfig(this);
    }

    /**
     * Throws no TypedException for any deep or errorContext value.
     */
    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
