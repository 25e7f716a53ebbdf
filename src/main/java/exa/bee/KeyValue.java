/*
 * Builds a tree of key/value nodes that JAXB maps to a KeyValue element with key and value
 * attributes and nested KeyValue children. With-methods mutate the node and return it, adding
 * children by reference, while the copy constructor and makeCopy duplicate the whole subtree.
 * check walks the tree only when deep is set.
 */
package exa.bee;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A key and its value, with nested KeyValue children.
 */
@XmlRootElement(name = "KeyValue", namespace = "exa:exa.bee")
@XmlAccessorType(XmlAccessType.FIELD)
public class KeyValue implements Checkable, Serializable {

    @XmlAttribute(name = "key")
    public String key;

    @XmlAttribute(name = "value")
    public String value;

    @XmlElement(name = "KeyValue", namespace = "exa:exa.bee")
    public List<KeyValue> keyValue = new ArrayList<KeyValue>();

    public KeyValue() {
    }

    /**
     * Copies recursively through makeCopy: a node with two children that each hold one child
     * yields five new nodes, none shared with the source; a null child throws
     * NullPointerException.
     */
    public KeyValue(final KeyValue o) {
        this.key = o.key;
        this.value = o.value;
        for (KeyValue it : o.keyValue) {
            this.keyValue.add(it.makeCopy());
        }
    }

    /**
     * A null list resolves to the Collection overload and leaves the children empty.
     */
    public static KeyValue newWithChildren(final List<KeyValue> children) {
        return new KeyValue().withKeyValue(children);
    }

    public KeyValue makeCopy() {
        return new KeyValue(this);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public List<KeyValue> getKeyValue() {
        return keyValue;
    }

    public KeyValue withKey(final String key) {
        this.key = key;
        return this;
    }

    public KeyValue withValue(final String value) {
        this.value = value;
        return this;
    }

    public KeyValue withKeyValue(final KeyValue... values) {
        for (KeyValue it : values) {
            this.keyValue.add(it);
        }
        return this;
    }

    public KeyValue withKeyValue(final Collection<KeyValue> values) {
        if (values != null) {
            this.keyValue.addAll(values);
        }
        return this;
    }

    /**
     * Inspects no node itself; a deep check visits every descendant with the same errorContext.
     */
    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
        if (deep) {
            for (KeyValue it : keyValue) {
                it.check(deep, errorContext);
            }
        }
    }
}
