/*
 * Holds an ordered list of FacetDesc entries plus a required logic attribute, bound to XML through
 * JAXB field access. Callers build it with the fluent with-methods or with readFrom/fromString,
 * then look up or remove entries by id and validate with check, which can descend into each entry.
 * The copy constructor copies every entry through its own makeCopy, so the copies share no
 * FacetDesc objects. Reading and writing XML both go through the JAXB context and element factory
 * in ObjectFactory.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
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

@XmlAccessorType(XmlAccessType.FIELD)
public class FacetDescList implements Checkable, Serializable
{
    @XmlAttribute(name = "logic")
    public String logic;

    public void setLogic(String logic) { this.logic = logic; }

    public String getLogic() { return logic; }

    public FacetDescList withLogic(String logic) { this.logic = logic; return this; }

    /**
     * getFacetDesc returns this same list, so changes made through it alter this object.
     */
    @XmlElement(name = "FacetDesc", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public List<FacetDesc> facetDesc = new ArrayList<>();


    public List<FacetDesc> getFacetDesc() { return facetDesc; }

    /**
     * Linear scan that returns the first entry whose id equals lookup, or null. Entries with a
     * null id are skipped, and a null lookup never matches.
     */
    public FacetDesc getFacetDescById(String lookup)
    {
        for (FacetDesc facet : facetDesc) {
            if (facet.id != null && facet.id.equals(lookup)) {
                return facet;
            }
        }
        return null;
    }

    /**
     * Builds a fresh HashMap on each call. With duplicate ids the later entry wins, e.g. ids a, b,
     * a map a to the third entry, and a null id becomes the map's null key.
     */
    public Map<String, FacetDesc> getFacetDescAsMap()
    {
        Map<String, FacetDesc> map = new HashMap<>();
        for (FacetDesc facet : facetDesc) {
            map.put(facet.id, facet);
        }
        return map;
    }

    /**
     * Removes only the first matching entry, through the iterator, and returns at once; the result
     * tells whether anything was removed.
     */
    public boolean removeFacetDescById(String lookup)
    {
        ListIterator<FacetDesc> it = facetDesc.listIterator();
        while (it.hasNext()) {
            FacetDesc facet = it.next();
            if (facet.id != null && facet.id.equals(lookup)) {
                    it.remove();
                    return true;
            }
        }
        return false;
    }

    public FacetDescList withFacetDesc(FacetDesc ... values)
    {
        for (FacetDesc value : values) {
            facetDesc.add(value);
        }
        return this;
    }

    public FacetDescList withFacetDesc(Collection<FacetDesc> values)
    {
        facetDesc.addAll(values);
        return this;
    }

    public FacetDescList()
    {
    }

    /**
     * Copies logic and then each entry in order; a null element in the source list throws
     * NullPointerException on makeCopy.
     */
    public FacetDescList(FacetDescList o)
    {
        this.logic = o.logic;
        if (o.facetDesc != null) {
            for (FacetDesc it : o.facetDesc) {
                this.facetDesc.add(it.makeCopy());
            }
        }
    }

    public FacetDescList makeCopy()
    {
        return new FacetDescList(this);
    }

    /**
     * External entities and DTDs are switched off before the reader is created. The root must
     * unmarshal to a JAXBElement holding a FacetDescList, otherwise the cast throws
     * ClassCastException.
     */
    public static FacetDescList readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        return ((JAXBElement<FacetDescList>) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<FacetDescList> element = ObjectFactory.createFacetDescList(this);
        marshaller.marshal(element, os);
    }

    public static FacetDescList fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<FacetDescList /><!-- Error during serialization -->";
        }
    }

    /**
     * logic must be non-null and non-empty; with deep set, each entry is checked under a context
     * naming its id, or 'unknown' when the id is null.
     */
    public void check(boolean deep, String errorContext) throws TypedException
    {
        if (errorContext == null) {
            errorContext = "";
        }
        errorContext += "attribute 'logic' of FacetDescList: ";
        if (this.logic == null) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
        }
        if (this.logic.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
        }
        if (deep && this.facetDesc != null) {
            errorContext += "in FacetDescList: ";
            for (FacetDesc it : this.facetDesc) {
                // The context is saved and restored around each entry so sibling ids don't pile
                // up, e.g. entry 'a' gets "attribute 'logic' of FacetDescList: in FacetDescList:
                // in FacetDesc 'a': " after the caller's text.
                String curObjContext = errorContext;
                String identifier = it.id == null ? "unknown" : it.id;
                errorContext += "in FacetDesc '" + identifier + "': ";
                it.check(deep, errorContext);
                errorContext = curObjContext;
            }
        }
    }
}
