/*
 * Describes a query expansion module given by a class identifier and a list of KeyValue settings,
 * on top of the state inherited from QueryExpansionModule. It converts to and from XML with the
 * ObjectFactory JAXB context and makes deep copies through makeCopy. check first runs the parent's
 * validation, then the KeyValue entries if deep is set, and in every case requires a non-empty
 * classId. The accept methods give visitors and transformers double dispatch to this concrete
 * type.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.KeyValue;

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
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class CustomQueryExpansionModule extends QueryExpansionModule implements Checkable, Serializable {

    @XmlElement(name = "KeyValue", namespace = "exa:exa.bee", required = true)
    public List<KeyValue> keyValue = new ArrayList<KeyValue>();
    @XmlAttribute(name = "classId")
    public String classId;

    /**
     * Sets the inherited name field but returns this subclass type, so a chain can go on to the
     * classId and KeyValue setters.
     */
    public CustomQueryExpansionModule withName(String name) {
        this.name = name;
        return this;
    }

    public List<KeyValue> getKeyValue() {
        return keyValue;
    }

    public CustomQueryExpansionModule withKeyValue(KeyValue... __values) {
        for (KeyValue __value : __values) {
            keyValue.add(__value);
        }
        return this;
    }

    /**
     * Appends every element of the collection after the existing entries; a null collection makes
     * addAll throw NullPointerException.
     */
    public CustomQueryExpansionModule withKeyValue(Collection<KeyValue> __values) {
        keyValue.addAll(__values);
        return this;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public CustomQueryExpansionModule withClassId(String classId) {
        this.classId = classId;
        return this;
    }

    public CustomQueryExpansionModule() {
    }

    /**
     * The parent copy constructor runs first for the inherited state; each KeyValue is then copied
     * through makeCopy so the two lists share no entries.
     */
    public CustomQueryExpansionModule(CustomQueryExpansionModule o) {
        super(o);
        if (o.keyValue!=null) {
            for (KeyValue it: o.keyValue) {
                this.keyValue.add(it.makeCopy());
            }
        }
        this.classId = o.classId;
    }

    public CustomQueryExpansionModule makeCopy() {
        return new CustomQueryExpansionModule(this);
    }

    public static CustomQueryExpansionModule readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // External entities and DTD support are disabled before parsing starts.
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
        xif.setProperty("javax.xml.stream.supportDTD", false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        }
        catch(XMLStreamException e) {
            throw new JAXBException("XMLStreamException "+ e.toString());
        }
        return ((JAXBElement<CustomQueryExpansionModule>) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
        // ObjectFactory wraps the object in a JAXBElement, which supplies the root element name
        // that the marshaller writes.
        JAXBElement<CustomQueryExpansionModule> element = ObjectFactory.createCustomQueryExpansionModule(this);
        marshaller.marshal(element, os);
    }

    public static CustomQueryExpansionModule fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<CustomQueryExpansionModule /><!-- Error during serialization -->";
        }
    }

    public void check(boolean deep, String errorContext) throws TypedException {
        // The parent check receives the caller's context unchanged, before this class adds any
        // prefix.
        super.check(deep, errorContext);
        if (errorContext==null) errorContext = "";
        if (deep) {
            if (keyValue!=null) {
                String prevContext = errorContext;
                errorContext+="in CustomQueryExpansionModule: ";
                for (KeyValue it: keyValue) {
                    it.check(deep, errorContext);
                }
                errorContext = prevContext;
            }
        }
        // Runs whether or not deep is set, and after the context has been restored, so the nested
        // prefix is not part of the message. With a null context the message reads "attribute
        // 'classId' of CustomQueryExpansionModule:  null is not allowed", with two spaces because
        // the null text begins with one.
        errorContext+="attribute 'classId' of CustomQueryExpansionModule: ";
        if (classId == null) {
            MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext + " null is not allowed");
        }
        // A classId that is present but empty, such as classId="" in the XML, is reported through
        // the same error as a missing one.
        if (classId.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext + "empty value is not allowed");
        }
    }

    /**
     * Calls the visitor overload for this concrete type, so a Visitor can act on custom modules
     * without instanceof checks.
     */
    @Override public void accept(Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    /**
     * Returns whatever the transformer's overload for this type produces.
     */
    @Override public <T> T accept(Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }
}
