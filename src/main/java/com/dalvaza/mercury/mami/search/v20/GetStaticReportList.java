/*
 * Carries one optional string, applicationId, bound as an XML attribute, and converts it to and
 * from XML through the JAXB context from ObjectFactory. FIELD access makes JAXB read and write the
 * field directly, so the getter, setter and chaining method are conveniences for Java callers
 * only. readFrom builds a StAX reader with DTD and external entity support off, unmarshals, and
 * unwraps the JAXBElement. writeTo marshals an ObjectFactory wrapper as an indented fragment, and
 * fromString and toString use these two with UTF-8 bytes.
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

import java.io.IOException;

@XmlAccessorType(XmlAccessType.FIELD)
public class GetStaticReportList implements Checkable, java.io.Serializable {
    
    /**
     * A null value is left out of the marshalled element entirely, so it never appears as an empty
     * attribute.
     */
    @XmlAttribute(name = "applicationId")
    public String applicationId;
    
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
    
    public String getApplicationId() {
        return this.applicationId;
    }
    
    /**
     * Sets the same field as the setter but returns this, for example new
     * GetStaticReportList().withApplicationId("a1").toString().
     */
    public GetStaticReportList withApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }
    
    public GetStaticReportList() {
    }
    
    public GetStaticReportList(GetStaticReportList o) {
        // Strings are immutable, so sharing the reference still yields an independent copy, and a
        // null id stays null; passing a null o throws NullPointerException.
        applicationId = o.applicationId;
    }
    
    public GetStaticReportList makeCopy() {
        return new GetStaticReportList(this);
    }
    
    public static GetStaticReportList readFrom(java.io.InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // Turning these off before the reader exists means the parsed document cannot resolve
        // external entities or use a DTD.
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            // Callers see one exception type, with the stream error carried only as message text.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The cast is unchecked, so a root element bound to another class surfaces as
        // ClassCastException at return.
        return ((JAXBElement<GetStaticReportList>)unmarshaller.unmarshal(xsr)).getValue();
    }
    
    public void writeTo(java.io.OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // With the fragment flag on, no XML declaration is written before the element.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<GetStaticReportList> element = ObjectFactory.createGetStaticReportList(this);
        marshaller.marshal(element, os);
    }
    
    public static GetStaticReportList fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    
    public String toString() {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any exception, including a failure inside writeTo, falls back to this constant
            // string.
            return "<GetStaticReportList />" + "<!-- Error during serialization -->";
        }
    }
    
    /**
     * applicationId is not inspected, so a null or empty id passes and the method never throws.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) {
            errorContext = "";
        }
    }
}
