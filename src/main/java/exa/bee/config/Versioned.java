/*
 * Gives versioned configuration documents a long version bound to the version attribute, with
 * chainable withVersion overloads and a makeCopy that subclasses supply.
 */
package exa.bee.config;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.Serializable;

/**
 * Base of the configuration documents that carry a version number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class Versioned implements Checkable, Serializable {

    @XmlAttribute(name = "version")
    public long version;

    public Versioned() {
    }

    public Versioned(final Versioned o) {
        this.version = o.version;
    }

    /**
     * An int argument such as 5 widens to long and lands here, since widening is preferred over
     * boxing.
     */
    public Versioned withVersion(final long version) {
        this.version = version;
        return this;
    }

    /**
     * A null Long throws NullPointerException on unboxing.
     */
    public Versioned withVersion(final Long version) {
        this.version = version;
        return this;
    }

    public abstract Versioned makeCopy();

    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
