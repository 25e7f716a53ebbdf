/*
 * Round-trips a version-only request through XML, where all state is inherited from
 * ConfigurationVersionSpecific and the version is set through two chaining overloads. Copying and
 * validation go to the superclass first, because this class declares no fields. readFrom parses a
 * stream with a StAX reader that has DTD and external entity support off, then unwraps the
 * JAXBElement it gets back. writeTo marshals an ObjectFactory-built wrapper as an indented
 * fragment, and fromString and toString go through these two using UTF-8 bytes.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.config.ConfigurationVersionSpecific;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.IOException;

@XmlAccessorType(XmlAccessType.FIELD)
public class GetSearchTargetListByVersion extends ConfigurationVersionSpecific implements Checkable, java.io.Serializable {
    
    /**
     * withVersion(3) binds to this overload, while withVersion(Integer.valueOf(3)) or
     * withVersion(null) binds to the next one. Both write the inherited version field and return
     * this, so calls can be chained.
     */
    public GetSearchTargetListByVersion withVersion(int version) {
        this.version = version;
        return this;
    }
    
    public GetSearchTargetListByVersion withVersion(Integer version) {
        this.version = version;
        return this;
    }
    
    public GetSearchTargetListByVersion() {
    }
    
    /**
     * No fields are declared here, so what a copy carries depends entirely on the superclass copy
     * constructor.
     */
    public GetSearchTargetListByVersion(GetSearchTargetListByVersion o) {
        super(o);
    }
    
    public GetSearchTargetListByVersion makeCopy() {
        return new GetSearchTargetListByVersion(this);
    }
    
    public static GetSearchTargetListByVersion readFrom(java.io.InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // Entity and DTD support are disabled on the factory before createXMLStreamReader, so the
        // reader built from it inherits both settings.
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            // Only the text of the XMLStreamException is kept in the new JAXBException's message.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // If the document's root maps to a different type, this fails with ClassCastException on
        // return, not with JAXBException.
        return ((JAXBElement<GetSearchTargetListByVersion>)unmarshaller.unmarshal(xsr)).getValue();
    }
    
    public void writeTo(java.io.OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // ObjectFactory supplies the JAXBElement wrapper that names the root element, because the
        // class itself carries no root-element annotation.
        JAXBElement<GetSearchTargetListByVersion> element = ObjectFactory.createGetSearchTargetListByVersion(this);
        marshaller.marshal(element, os);
    }
    
    public static GetSearchTargetListByVersion fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    
    public String toString() {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // The fallback keeps toString from throwing and still returns something shaped like
            // XML.
            return "<GetSearchTargetListByVersion />" + "<!-- Error during serialization -->";
        }
    }
    
    public void check(boolean deep, String errorContext) throws TypedException {
        // The superclass check runs first, so any TypedException thrown here comes from it.
        super.check(deep, errorContext);
        if (errorContext == null) {
            errorContext = "";
        }
    }
    
}
