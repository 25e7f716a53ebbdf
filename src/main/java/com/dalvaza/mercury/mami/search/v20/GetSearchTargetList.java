/*
 * Converts an instance to and from XML using the JAXB context that ObjectFactory supplies; the
 * type has no fields of its own. readFrom parses a stream through a StAX reader with DTD and
 * external entity support turned off, then unwraps the JAXBElement the unmarshaller returns, and
 * fromString feeds it UTF-8 bytes. writeTo wraps the instance through ObjectFactory and marshals
 * it as an indented fragment, and toString runs writeTo into an in-memory buffer.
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
public class GetSearchTargetList implements Checkable, java.io.Serializable {
    
    public GetSearchTargetList() {
    }
    
    public GetSearchTargetList(GetSearchTargetList o) {
    }
    
    public GetSearchTargetList makeCopy() {
        return new GetSearchTargetList(this);
    }
    
    public static GetSearchTargetList readFrom(java.io.InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // Both properties are set before the reader is created, because the factory applies them
        // only to readers it builds afterwards.
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            // Rewrapping leaves callers a single checked exception type; the original survives
            // only as text in the message.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The cast to JAXBElement is unchecked, so if the root element maps to another type, the
        // implicit cast on return throws ClassCastException rather than JAXBException.
        return ((JAXBElement<GetSearchTargetList>)unmarshaller.unmarshal(xsr)).getValue();
    }
    
    public void writeTo(java.io.OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode writes no XML declaration, so the output can be embedded inside a larger
        // document.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<GetSearchTargetList> element = ObjectFactory.createGetSearchTargetList(this);
        marshaller.marshal(element, os);
    }
    
    public static GetSearchTargetList fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    
    public String toString() {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any serialization failure returns this fixed placeholder, so toString never throws.
            return "<GetSearchTargetList />" + "<!-- Error during serialization -->";
        }
    }
    
    /**
     * There are no fields to validate, so check never throws, whatever deep is.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) {
            errorContext = "";
        }
    }
}
