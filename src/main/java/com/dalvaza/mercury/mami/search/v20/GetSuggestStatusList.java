/*
 * Turns an empty request type into XML and back through the JAXB context that ObjectFactory
 * provides. readFrom parses with a StAX reader whose DTD and external entity support are switched
 * off, then unwraps the JAXBElement result. writeTo marshals an ObjectFactory wrapper as an
 * indented fragment without an XML declaration. fromString and toString are built on these two,
 * using UTF-8 both ways.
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
public class GetSuggestStatusList implements Checkable, java.io.Serializable {
    
    public GetSuggestStatusList() {
    }
    
    /**
     * Copying an instance without fields amounts to creating a new one; the argument is never
     * read.
     */
    public GetSuggestStatusList(GetSuggestStatusList o) {
    }
    
    public GetSuggestStatusList makeCopy() {
        return new GetSuggestStatusList(this);
    }
    
    public static GetSuggestStatusList readFrom(java.io.InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // These flags are set on the factory ahead of reader creation, so the reader neither
        // resolves external entities nor processes a DTD.
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            // Wrapping keeps the method's single declared exception type, with the cause reduced
            // to message text.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // A document rooted in another mapped element passes the unchecked cast but throws
        // ClassCastException on return.
        return ((JAXBElement<GetSuggestStatusList>)unmarshaller.unmarshal(xsr)).getValue();
    }
    
    public void writeTo(java.io.OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Indentation comes from the formatted-output flag, and this flag suppresses the XML
        // declaration.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<GetSuggestStatusList> element = ObjectFactory.createGetSuggestStatusList(this);
        marshaller.marshal(element, os);
    }
    
    public static GetSuggestStatusList fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    
    public String toString() {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Serialization errors yield this constant string, so toString does not throw.
            return "<GetSuggestStatusList />" + "<!-- Error during serialization -->";
        }
    }
    
    /**
     * There is nothing to validate, so check returns normally every time.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) {
            errorContext = "";
        }
    }
}
