/*
 * Holds a class identifier and an ordered list of KeyValue entries, and converts itself to and
 * from XML through the package's ObjectFactory JAXB context. Instances come from JAXB
 * unmarshalling in readFrom or fromString, from chained with* calls, or from a deep copy through
 * makeCopy. writeTo and toString marshal the current state as an indented fragment. check looks at
 * the nested entries only when a deep check is requested.
 */
package com.dalvaza.mercury.mami.search.v20;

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
public class CustomProcessor implements Checkable, Serializable {

    /**
     * Starts as an empty mutable list so the with* methods and the copy constructor can append to
     * it directly. JAXB fills it from repeated KeyValue elements in the exa:exa.bee namespace, in
     * document order.
     */
    @XmlElement(name = "KeyValue", namespace = "exa:exa.bee", required = true)
    public List<KeyValue> keyValue = new ArrayList<KeyValue>();
    @XmlAttribute(name = "classId")
    public String classId;

    /**
     * Returns the live list, so a caller that adds or removes entries changes this object
     * directly.
     */
    public List<KeyValue> getKeyValue() {
        return keyValue;
    }

    /**
     * Appends in argument order and keeps duplicates; existing entries are never replaced.
     */
    public CustomProcessor withKeyValue(KeyValue... __values) {
        for (KeyValue __value : __values) {
            keyValue.add(__value);
        }
        return this;
    }

    public CustomProcessor withKeyValue(Collection<KeyValue> __values) {
        keyValue.addAll(__values);
        return this;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public CustomProcessor withClassId(String classId) {
        this.classId = classId;
        return this;
    }

    public CustomProcessor() {
    }

    /**
     * Copies each KeyValue through its own makeCopy so the two objects share no entries; classId
     * is shared as the same immutable String.
     */
    public CustomProcessor(CustomProcessor o) {
        if (o.keyValue!=null) {
            for (KeyValue it: o.keyValue) {
                this.keyValue.add(it.makeCopy());
            }
        }
        this.classId = o.classId;
    }

    public CustomProcessor makeCopy() {
        return new CustomProcessor(this);
    }

    public static CustomProcessor readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // External entities and DTD support are switched off on the StAX factory before the reader
        // is created.
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
        xif.setProperty("javax.xml.stream.supportDTD", false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        }
        catch(XMLStreamException e) {
            throw new JAXBException("XMLStreamException "+ e.toString());
        }
        // The unmarshalled root is cast to a JAXBElement wrapping this type, and only its value is
        // returned, so the element name is dropped.
        return ((JAXBElement<CustomProcessor>) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode leaves out the XML declaration, and formatted output adds indentation.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
        JAXBElement<CustomProcessor> element = ObjectFactory.createCustomProcessor(this);
        marshaller.marshal(element, os);
    }

    public static CustomProcessor fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    /**
     * Any marshalling failure is swallowed and a fixed placeholder element is returned, so this
     * method does not throw.
     */
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<CustomProcessor /><!-- Error during serialization -->";
        }
    }

    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext==null) errorContext = "";
        // Only a deep check does anything: each KeyValue is checked with "in CustomProcessor: "
        // appended to the context, so a null context becomes exactly that prefix. classId is not
        // validated here.
        if (deep) {
            if (keyValue!=null) {
                String prevContext = errorContext;
                errorContext+="in CustomProcessor: ";
                for (KeyValue it: keyValue) {
                    it.check(deep, errorContext);
                }
                errorContext = prevContext;
            }
        }
    }

}
