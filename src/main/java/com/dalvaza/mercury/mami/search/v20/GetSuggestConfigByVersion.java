/*
 * Round-trips a request that carries only an inherited version through XML. The version is set by
 * two overloads that return this, and copying and check defer to ConfigurationVersionSpecific,
 * since no fields are declared here. readFrom uses a StAX reader with DTD and external entity
 * support disabled and unwraps the returned JAXBElement. writeTo marshals the ObjectFactory
 * wrapper as an indented fragment. fromString and toString route through these two via UTF-8
 * bytes.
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
public class GetSuggestConfigByVersion extends ConfigurationVersionSpecific implements Checkable, java.io.Serializable {
    
    /**
     * A primitive argument such as 5 selects this overload, while a boxed value or null selects
     * the Integer one. Both assign the inherited version field and return this for chaining.
     */
    public GetSuggestConfigByVersion withVersion(int version) {
        this.version = version;
        return this;
    }
    
    public GetSuggestConfigByVersion withVersion(Integer version) {
        this.version = version;
        return this;
    }
    
    public GetSuggestConfigByVersion() {
    }
    
    public GetSuggestConfigByVersion(GetSuggestConfigByVersion o) {
        // Every piece of state lives in the superclass, so the copy is exactly what its copy
        // constructor produces.
        super(o);
    }
    
    public GetSuggestConfigByVersion makeCopy() {
        return new GetSuggestConfigByVersion(this);
    }
    
    public static GetSuggestConfigByVersion readFrom(java.io.InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // Both settings are made before createXMLStreamReader, so they apply to the reader used
        // below.
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            // The checked stream error becomes a JAXBException whose message holds the original's
            // toString text.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The unchecked cast lets a root element of another type through until return, where it
        // fails with ClassCastException.
        return ((JAXBElement<GetSuggestConfigByVersion>)unmarshaller.unmarshal(xsr)).getValue();
    }
    
    public void writeTo(java.io.OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // The class has no root-element annotation, so it is marshalled through the named wrapper
        // from ObjectFactory.
        JAXBElement<GetSuggestConfigByVersion> element = ObjectFactory.createGetSuggestConfigByVersion(this);
        marshaller.marshal(element, os);
    }
    
    public static GetSuggestConfigByVersion fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    
    public String toString() {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any marshalling exception is swallowed here in favour of a fixed placeholder.
            return "<GetSuggestConfigByVersion />" + "<!-- Error during serialization -->";
        }
    }
    
    public void check(boolean deep, String errorContext) throws TypedException {
        // Superclass validation is the only source of a TypedException from this method.
        super.check(deep, errorContext);
        if (errorContext == null) {
            errorContext = "";
        }
    }
    
}
