/*
 * Wraps one string, bound by JAXB to a value attribute, with a chainable setter and a copy made
 * through the copy constructor.
 */
package exa.bee;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.Serializable;

/**
 * A single string value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class StringValue implements Checkable, Serializable {

    @XmlAttribute(name = "value")
    public String value;

    public StringValue() {
    }

    /**
     * Sharing the String is enough since strings are immutable.
     */
    public StringValue(final StringValue o) {
        this.value = o.value;
    }

    public StringValue makeCopy() {
        return new StringValue(this);
    }

    public String getValue() {
        return value;
    }

    public StringValue withValue(final String value) {
        this.value = value;
        return this;
    }

    /**
     * Accepts any value, null included, deep or not.
     */
    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
    }
}
