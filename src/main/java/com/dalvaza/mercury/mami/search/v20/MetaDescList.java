/*
 * Holds a JAXB-bound list of MetaDesc children together with a required logic attribute, and
 * converts it between objects and XML. Callers build it with the fluent with-methods or read it
 * through readFrom/fromString, which parse with a StAX reader and unwrap the JAXBElement produced
 * by ObjectFactory's context; writeTo and toString go the other way through
 * ObjectFactory.createMetaDescList. check validates the logic attribute and, in deep mode, passes
 * each child an error context that names it. The copy constructor copies children one by one via
 * their makeCopy, so copies don't share child objects.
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
public class MetaDescList implements Checkable, Serializable {

    /**
     * Written as an XML attribute; check reports a null or empty value through MercuryErrors, so a
     * freshly constructed list fails validation until logic is set.
     */
    @XmlAttribute(name = "logic")
    public String logic;

    /**
     * Starts as an empty list so the with-methods can append without a null test; getMetaDesc
     * hands out this same list, so changes made through it change this object.
     */
    @XmlElement(name = "MetaDesc", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public List<MetaDesc> metaDesc = new ArrayList<>();

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public String getLogic() {
        return this.logic;
    }

    public MetaDescList withLogic(String logic) {
        this.logic = logic;
        return this;
    }

    public List<MetaDesc> getMetaDesc() {
        return this.metaDesc;
    }

    /**
     * Linear scan that returns the first child whose name equals the lookup; children with a null
     * name are skipped, and a null lookup matches nothing and yields null.
     */
    public MetaDesc getMetaDescByName(String _lookup) {
        for (MetaDesc __v : this.metaDesc) {
            if ((__v.name != null) && __v.name.equals(_lookup)) {
                return __v;
            }
        }
        return null;
    }

    /**
     * Builds a new HashMap on every call; when two children share a name the later one replaces
     * the earlier, and a child with a null name is stored under the null key.
     */
    public Map<String, MetaDesc> getMetaDescAsMap() {
        Map<String, MetaDesc> map = new HashMap<>();
        for (MetaDesc __v : this.metaDesc) {
            map.put(__v.name, __v);
        }
        return map;
    }

    /**
     * Removes only the first child whose name matches and reports whether one was found; removing
     * through the iterator keeps the loop valid while the list shrinks.
     */
    public boolean removeMetaDescByName(String _lookup) {
        for (ListIterator<MetaDesc> it = this.metaDesc.listIterator(); it.hasNext();) {
            MetaDesc __v = it.next();
            if ((__v.name != null) && __v.name.equals(_lookup)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public MetaDescList withMetaDesc(MetaDesc... __values) {
        for (MetaDesc  __value: __values) {
            this.metaDesc.add(__value);
        }
        return this;
    }

    public MetaDescList withMetaDesc(Collection<MetaDesc> __values) {
        this.metaDesc.addAll(__values);
        return this;
    }

    public MetaDescList() {
    }

    /**
     * Deep copy: each child is duplicated with makeCopy, so editing the copy's children leaves the
     * source untouched; logic is a String and is shared as is.
     */
    public MetaDescList(MetaDescList o) {
        logic = o.logic;
        if (o.metaDesc != null) {
            for (MetaDesc it : o.metaDesc) {
                metaDesc.add(it.makeCopy());
            }
        }
    }

    public MetaDescList makeCopy() {
        return new MetaDescList(this);
    }

    public static MetaDescList readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Disable DTD and external entities resolution
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);        
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The unmarshaller returns the root wrapped in a JAXBElement; if the root element is bound
        // to a different class, this cast throws ClassCastException.
        return (MetaDescList) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Formatted output indents the XML, and fragment mode leaves out the XML declaration so
        // the text can be embedded in a larger document.
        marshaller.setProperty("jaxb.formatted.output", true);
        marshaller.setProperty("jaxb.fragment", true);
        JAXBElement<MetaDescList> element = ObjectFactory.createMetaDescList(this);
        marshaller.marshal(element, os);
    }

    public static MetaDescList fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // Turns the string into UTF-8 bytes and parses them with readFrom.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Serializes into memory through writeTo; any failure is caught and replaced by a fixed
        // placeholder, so toString never throws.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<MetaDescList /><!-- Error during serialization -->";
        }
    }


    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // A null context becomes empty so the concatenations below never start with the text null.
        if (errorContext == null) {
            errorContext = "";
        }

        // Checking the logic attribute of MetaDescList
        {
            errorContext = errorContext + "attribute 'logic' of MetaDescList: ";
            if (this.logic == null) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
            }
            if (this.logic.length() == 0) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
            }
        }


        // Children are checked only in deep mode; each receives the current context plus its own
        // name, or unknown when it has none, and the context is restored after each child so
        // siblings don't carry each other's names.
        if (deep) {
            if (this.metaDesc != null) {
                // Check each element of the MetaDescList.metaDesc children in MetaDescList
                {
                    errorContext = errorContext + "in MetaDescList: ";

                    for (MetaDesc  it :  metaDesc ) {

                        String prevContext2 = errorContext;
                        String identifier;

                        identifier = (it.name != null) ? it.name : "unknown";
                        errorContext = errorContext + "in MetaDesc '" + identifier + "': ";

                        it.check(deep, errorContext);
                        errorContext = prevContext2;
                    }
                }

            }
        }
    }

}
