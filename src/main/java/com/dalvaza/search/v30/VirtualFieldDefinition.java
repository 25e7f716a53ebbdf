/*
 * Defines a search logic's virtual field, whose only state is the name JAXB binds to the name
 * attribute; makeCopy takes that name over through the copy constructor.
 */
package com.dalvaza.search.v30;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.Serializable;

/**
 * Virtual field definition of a search logic (element VirtualFieldDefinition), looked up by its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class VirtualFieldDefinition implements Checkable, Serializable {

    @XmlAttribute(name = "name")
    public String name;

    public VirtualFieldDefinition() {
    }

    public VirtualFieldDefinition(final VirtualFieldDefinition o) {
        // Sharing the reference is enough because String is immutable.
        this.name = o.name;
    }

    public VirtualFieldDefinition makeCopy() {
        return new VirtualFieldDefinition(this);
    }

    /**
     * Accepts any name, null included.
     */
    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
