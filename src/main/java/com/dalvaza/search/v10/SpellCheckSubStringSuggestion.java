package com.dalvaza.search.v10;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * One substring edit of a suggestion, element SpellCheckSubStringSuggestion: a span (attributes
 * offset and length) and the text suggested for it (attribute str).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SpellCheckSubStringSuggestion {

    /**
     * A missing offset or length attribute leaves the primitive at 0, which cannot be told apart
     * from an explicit 0.
     */
    @XmlAttribute(name = "offset")
    protected long offset;
    @XmlAttribute(name = "length")
    protected long length;
    /**
     * Null when the str attribute is absent.
     */
    @XmlAttribute(name = "str")
    protected String str;

    public long getOffset() {
        return offset;
    }

    public long getLength() {
        return length;
    }

    public String getStr() {
        return str;
    }
}
