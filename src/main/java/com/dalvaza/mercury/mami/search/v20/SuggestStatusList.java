/*
 * Wraps an ordered list of SuggestStatus records as a single XML element and offers lookups by
 * suggest name over that list. Every lookup, removal and map conversion walks the same live list
 * that the getter hands out, so changes made through any of them are visible to the others.
 * Copying, JAXB reading and writing, and string conversion follow the same pattern as the record
 * type. check() adds a per-item prefix that names each suggest before delegating to that item's
 * own check.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * JAXB reads and writes the public list field directly, with one SuggestStatus element for each
 * entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SuggestStatusList implements Checkable, Serializable
{
    // Elements
    /** a SuggestStatusList contains a list of SuggestStatus */

    @XmlElement( name = "SuggestStatus", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public List<SuggestStatus> suggestStatus = new ArrayList<SuggestStatus>();
    /**
     * Returns the live list, not a copy, so callers that modify it change this object.
     */
    public List<SuggestStatus> getSuggestStatus() {
        return this.suggestStatus;
    }
    /**
     * Linear scan that returns the first entry whose name matches. Entries without a name are
     * skipped, and a null lookup finds nothing, so the result is null.
     */
    public SuggestStatus getSuggestStatusBySuggestName(final String _lookup) {
        for (SuggestStatus __v : this.suggestStatus) {
            if (__v.suggestName != null && __v.suggestName.equals(_lookup)) {
                return __v;
            }
        }
        return null;
    }
    /**
     * With duplicate names the later entry replaces the earlier one in the map, and entries
     * without a name share the null key. Changes to the map do not affect the list.
     */
    public Map<String,SuggestStatus> getSuggestStatusAsMap() {
        final Map<String,SuggestStatus> map = new HashMap<String,SuggestStatus>();
        for (SuggestStatus __v : this.suggestStatus) {
            map.put(__v.suggestName, __v);
        }
        return map;
    }
    /**
     * Removes at most one entry, the first match in list order, and reports whether one was
     * removed. Any duplicates after it stay in the list.
     */
    public boolean removeSuggestStatusBySuggestName(final String _lookup) {
        final ListIterator<SuggestStatus> it = this.suggestStatus.listIterator();
        while (it.hasNext()) {
            final SuggestStatus __v = it.next();
            if (__v.suggestName != null && __v.suggestName.equals(_lookup)) {
                it.remove();
                return true;
            }
        }
        return false;
    }
    /**
     * Appends in the given order without checking for duplicate names.
     */
    public SuggestStatusList withSuggestStatus(SuggestStatus... __values) {
        for (SuggestStatus __value : __values) {
            this.suggestStatus.add(__value);
        }
        return this;
    }
    public SuggestStatusList withSuggestStatus(Collection<SuggestStatus> __values) {
        this.suggestStatus.addAll(__values);
        return this;
    }
    /**
     * Creates an empty SuggestStatusList
     */
    public SuggestStatusList() {
    }
    /**
     * Creates an SuggestStatusList as a copy of another
     */
    public SuggestStatusList(final SuggestStatusList o) {
        // Each element is copied through its own makeCopy, so the new list shares no SuggestStatus
        // instances with the source.
        if (o.suggestStatus != null) {
            for (SuggestStatus it : o.suggestStatus) {
                this.suggestStatus.add(it.makeCopy());
            }
        }
    }
    /**
     * Creates a deep copy of this object
     */
    public SuggestStatusList makeCopy() {
        return new SuggestStatusList(this);
    }
    /**
     * Deserializes a SuggestStatusList from the specified stream using a StAX parser
     */
    public static SuggestStatusList readFrom(final InputStream is) throws JAXBException {
        final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        final XMLInputFactory xif = XMLInputFactory.newFactory();
        // The reader is set up the same way as in SuggestStatus.readFrom, with DTD and external
        // entity support turned off before parsing.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        final XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        @SuppressWarnings("unchecked")
        final JAXBElement<SuggestStatusList> rootElem = (JAXBElement<SuggestStatusList>)unmarshaller.unmarshal(xsr);
        return rootElem.getValue();
    }
    /**
     * Serializes this SuggestStatusList into an output stream
     */
    public void writeTo(final OutputStream os) throws JAXBException, IOException {
        final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // The root element comes from the ObjectFactory so that the list is written under its
        // SuggestStatusList element name; fragment mode leaves out the XML declaration.
        final JAXBElement<SuggestStatusList> rootElem = ObjectFactory.createSuggestStatusList(this);
        marshaller.marshal(rootElem, os);
    }
    /**
     * Load a SuggestStatusList from a XML string
     */
    public static SuggestStatusList fromString(final String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    /**
     * Serializes this SuggestStatusList as a XML string
     */
    @Override
    public String toString() {
        // Never throws; if serialization fails, a fixed empty-element placeholder is returned.
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<SuggestStatusList />" + "<!-- Error during serialization -->";
        }
    }
    /**
     * Recursively checks current object
     */
    public void check(final boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) {
            errorContext = "";
        }
        String prevContext;
        // A shallow check does nothing, because the list has no attributes of its own.
        if (deep) {
/* element 'SuggestStatus' check */
            if (this.suggestStatus != null) { 
                // The list prefix is added once, before the loop, and is kept for every item.
                errorContext += "in SuggestStatusList: ";
                for (SuggestStatus it : this.suggestStatus) {
                    prevContext = errorContext;
                    // Each item's prefix is restored after its check. For example, an entry named
                    // products with startTime -1 reports "in SuggestStatusList: in SuggestStatus
                    // 'products': attribute 'startTime' of SuggestStatus: value should be >= 0,
                    // but is -1"; an unnamed entry is shown as 'unknown'.
                    final String identifier = null != it.suggestName ? it.suggestName : "unknown";
                    errorContext += "in SuggestStatus '" + identifier + "': ";
                    it.check(deep, errorContext);
                    errorContext = prevContext;
                }
            }
        }
    }
}
