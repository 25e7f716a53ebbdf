/*
 * Adds an application id attribute to the static report request defined by GenerateStaticReport,
 * bound with JAXB field access. It offers the usual set/get/with accessors, a copy constructor
 * that copies the superclass state and then the id, and XML read and write helpers built on
 * ObjectFactory's context. Validation is left entirely to the superclass.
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
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class GenerateStaticApplicationReport extends GenerateStaticReport implements Checkable, Serializable
{
    /**
     * Optional string attribute; a null value leaves it out of the XML.
     */
    @XmlAttribute(name = "applicationId")
    public String applicationId;

    /**
     * Re-declared for the inherited fromTimestamp so a fluent chain keeps returning this subclass.
     */
    public GenerateStaticApplicationReport withFromTimestamp(long value) { this.fromTimestamp = value; return this; }
    public GenerateStaticApplicationReport withFromTimestamp(Long value) { this.fromTimestamp = value; return this; }

    public void setApplicationId(String applicationId) { this.applicationId = applicationId; }

    public String getApplicationId() { return applicationId; }

    public GenerateStaticApplicationReport withApplicationId(String applicationId) { this.applicationId = applicationId; return this; }

    public GenerateStaticApplicationReport()
    {
        super();
    }

    /**
     * Copies the inherited fields through super(o) and then the id; o must be non-null.
     */
    public GenerateStaticApplicationReport(GenerateStaticApplicationReport o)
    {
        super(o);
        this.applicationId = o.applicationId;
    }

    @Override
    public GenerateStaticApplicationReport makeCopy()
    {
        return new GenerateStaticApplicationReport(this);
    }

    /**
     * Unmarshals with external entities and DTDs switched off. The root must map to a JAXBElement
     * of this type, otherwise the cast throws ClassCastException.
     */
    public static GenerateStaticApplicationReport readFrom(InputStream is) throws JAXBException {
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
        return ((JAXBElement<GenerateStaticApplicationReport>) unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     * Emits indented XML without an XML declaration, because the fragment property is set.
     */
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<GenerateStaticApplicationReport> element = ObjectFactory.createGenerateStaticApplicationReport(this);
        marshaller.marshal(element, os);
    }

    /**
     * Encodes the text as UTF-8 bytes and parses them with readFrom.
     */
    public static GenerateStaticApplicationReport fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    /**
     * Falls back to a placeholder element with an error comment when writing fails, so it never
     * throws.
     */
    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<GenerateStaticApplicationReport /><!-- Error during serialization -->";
        }
    }

    /**
     * All validation comes from the superclass, which receives the caller's context unchanged,
     * null included.
     */
    @Override
    public void check(boolean deep, String errorContext) throws TypedException
    {
        super.check(deep, errorContext);
        if (errorContext == null) {
            errorContext = "";
        }
    }
}
