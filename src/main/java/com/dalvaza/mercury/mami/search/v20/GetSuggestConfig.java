/*
 * Serializes a request type with no fields to XML and back, through the JAXB context provided by
 * ObjectFactory. Parsing goes through a StAX reader with DTD and external entity support off, and
 * the result is taken out of the JAXBElement the unmarshaller returns. writeTo marshals an
 * ObjectFactory wrapper as an indented fragment. fromString encodes its argument as UTF-8 for
 * readFrom, and toString captures writeTo output in memory.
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
public class GetSuggestConfig implements Checkable, java.io.Serializable {
    
    public GetSuggestConfig() {
    }
    
    /**
     * With no fields to copy, the argument is ignored and may even be null.
     */
    public GetSuggestConfig(GetSuggestConfig o) {
    }
    
    public GetSuggestConfig makeCopy() {
        return new GetSuggestConfig(this);
    }
    
    public static GetSuggestConfig readFrom(java.io.InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // Configured on the factory before the reader is built, so this reader resolves no
        // external entities and handles no DTD.
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            // Converts the parser-setup error into the declared checked type, with only its text
            // preserved.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The generic cast is unchecked; a root element bound elsewhere throws ClassCastException
        // on return.
        return ((JAXBElement<GetSuggestConfig>)unmarshaller.unmarshal(xsr)).getValue();
    }
    
    public void writeTo(java.io.OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment output omits the XML declaration, so the result can be nested in other XML.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<GetSuggestConfig> element = ObjectFactory.createGetSuggestConfig(this);
        marshaller.marshal(element, os);
    }
    
    public static GetSuggestConfig fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    
    public String toString() {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Fixed fallback, so logging or string concatenation never propagates a marshalling
            // error.
            return "<GetSuggestConfig />" + "<!-- Error during serialization -->";
        }
    }
    
    /**
     * Validates nothing and never throws.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) {
            errorContext = "";
        }
    }
}
