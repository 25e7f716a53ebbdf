/*
 * Gives configuration requests an int version bound to the version attribute and set through
 * chainable withVersion overloads; subclasses supply makeCopy, and check throws nothing here.
 */
package exa.bee.config;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.Serializable;

/**
 * Base of the requests that name one version of a configuration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class ConfigurationVersionSpecific implements Checkable, Serializable {

    /**
     * Zero when never set.
     */
    @XmlAttribute(name = "version")
    public int version;

    public ConfigurationVersionSpecific() {
    }

    public ConfigurationVersionSpecific(final ConfigurationVersionSpecific o) {
        this.version = o.version;
    }

    public ConfigurationVersionSpecific withVersion(final int version) {
        this.version = version;
        return this;
    }

    /**
     * Unboxes, so a null Integer throws NullPointerException; an int argument such as 5 picks the
     * int overload instead.
     */
    public ConfigurationVersionSpecific withVersion(final Integer version) {
        this.version = version;
        return this;
    }

    public abstract ConfigurationVersionSpecific makeCopy();

    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
