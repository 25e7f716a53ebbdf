/*
 * Gives a field-less request type a round trip to and from XML through the JAXB context from
 * ObjectFactory. readFrom creates a StAX reader with DTD and external entity support disabled,
 * unmarshals from it, and extracts the value from the JAXBElement. writeTo marshals the
 * ObjectFactory-built wrapper as an indented fragment. fromString and toString reuse these two
 * methods with UTF-8 bytes and an in-memory buffer.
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

import java.io.IOException;

@XmlAccessorType(XmlAccessType.FIELD)
public class GetStaticReportStatusList implements Checkable, java.io.Serializable {
    
    public GetStaticReportStatusList() {
    }
    
    /**
     * No state exists, so a copy is just a new empty instance.
     */
    public GetStaticReportStatusList(GetStaticReportStatusList o) {
    }
    
    public GetStaticReportStatusList makeCopy() {
        return new GetStaticReportStatusList(this);
    }
    
    public static GetStaticReportStatusList readFrom(java.io.InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // The settings must precede createXMLStreamReader; readers created before them would not
        // pick them up.
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            // This turns the stream error into the JAXBException the method declares, keeping its
            // text in the message.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // A root element that maps to another class gets past the unchecked cast and then fails
        // with ClassCastException on return.
        return ((JAXBElement<GetStaticReportStatusList>)unmarshaller.unmarshal(xsr)).getValue();
    }
    
    public void writeTo(java.io.OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // The wrapper from ObjectFactory gives the marshaller the element name that the bare class
        // lacks.
        JAXBElement<GetStaticReportStatusList> element = ObjectFactory.createGetStaticReportStatusList(this);
        marshaller.marshal(element, os);
    }
    
    public static GetStaticReportStatusList fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    
    public String toString() {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Returned whenever marshalling fails, so toString never throws.
            return "<GetStaticReportStatusList />" + "<!-- Error during serialization -->";
        }
    }
    
    /**
     * Nothing is checked, so this never throws for either value of deep.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) {
            errorContext = "";
        }
    }
}
