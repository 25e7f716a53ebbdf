/*
 * TargetSlices holds three string settings and an integer power, each bound to an XML attribute,
 * and converts itself to and from XML. readFrom and fromString parse through a StAX reader with
 * external entities and DTDs turned off, then unwrap the JAXBElement produced by the shared
 * ObjectFactory context. writeTo and toString marshal the object wrapped by
 * ObjectFactory.createTargetSlices as an indented fragment. check validates only power, which must
 * not be negative.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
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

/**
 * Field access makes JAXB read and write the public fields directly, so the accessors below play
 * no part in XML binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TargetSlices implements Checkable,Serializable {

    /**
     * regular expression for build groups designation
     */           
    @XmlAttribute(name="buildGroups")
    public String buildGroups;
                public void setBuildGroups (String buildGroups) { this.buildGroups = buildGroups;}
                public String getBuildGroups() { return this.buildGroups;}
                public TargetSlices withBuildGroups (String buildGroups) {this.buildGroups = buildGroups;return this;}
           
    /**
     * regular expression for slices designation
     */           
    @XmlAttribute(name="slices")
    public String slices;
                public void setSlices (String slices) { this.slices = slices;}
                public String getSlices() { return this.slices;}
                public TargetSlices withSlices (String slices) {this.slices = slices;return this;}
           
    /**
     * regular expression for instances designation
     */           
    @XmlAttribute(name="instances")
    public String instances;
                public void setInstances (String instances) { this.instances = instances;}
                public String getInstances() { return this.instances;}
                public TargetSlices withInstances (String instances) {this.instances = instances;return this;}
           
    @XmlAttribute(name="power")
    public int power = DEFAULT_POWER;
                public void setPower (int power) { this.power = power;}
                public int getPower() { return this.power;}
                public TargetSlices withPower (int power) {this.power = power;return this;}
                /**
                 * Auto-unboxing means a null argument throws NullPointerException here.
                 */
                public TargetSlices withPower (Integer power) {this.power = power;return this;}

    /** Default value of the <code>power</code> property */
    public final static int DEFAULT_POWER = 1;
           
    /**
     * Default constructor
     * 
     */
    public TargetSlices() {}

    /**
     * Shallow copy constructor
     * 
     */
    public TargetSlices(
        com.dalvaza.mercury.mami.search.v20.TargetSlices o) {
        // All copied values are immutable Strings or a primitive, so the copy and the source never
        // share mutable state.
        this.buildGroups = o.buildGroups;
        this.slices = o.slices;
        this.instances = o.instances;
        this.power = o.power;
    }
            
    /**
     * @return a clone of this object
     */
    public com.dalvaza.mercury.mami.search.v20.TargetSlices
        makeCopy() {
                    return new com.dalvaza.mercury.mami.search.v20.TargetSlices(
            this);
    }    

    /**
      * Read object from InputStream
      * @param is the InputStream
      */
    public static com.dalvaza.mercury.mami.search.v20.TargetSlices
        readFrom(InputStream is) throws JAXBException {
        // A fresh Unmarshaller is created on each call because JAXB unmarshallers are not
        // thread-safe, whereas the shared context is.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // These two StAX properties keep the parser from resolving external entities or processing
        // a DTD in the input.
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", Boolean.FALSE);
        xif.setProperty("javax.xml.stream.supportDTD", Boolean.FALSE);
    
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
        
            // Only the message text of the stream error is kept; its cause and stack trace are not
            // attached.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
  
        @SuppressWarnings("unchecked")
        JAXBElement<com.dalvaza.mercury.mami.search.v20.TargetSlices> e = (JAXBElement<com.dalvaza.mercury.mami.search.v20.TargetSlices>)unmarshaller.unmarshal(xsr);
        return e.getValue();
    };

    /**
      * Write object to OutputStream
      * @param os the OutputStream
      */
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Indented output makes toString readable, and JAXB_FRAGMENT omits the XML declaration so
        // the result can be embedded in larger documents.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);   
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<com.dalvaza.mercury.mami.search.v20.TargetSlices> element = 
            ObjectFactory.createTargetSlices(this);
        marshaller.marshal(element, os);
    };

    /**
      * Unmarshall object from a string
      * @param s string representation
      */
    public static com.dalvaza.mercury.mami.search.v20.TargetSlices fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // Encoding as UTF-8 matches toString, so fromString(x.toString()) round-trips the four
        // attributes.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    };

    /**
      * Return a string representation of the object.
      * @return string representation
      */
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Any marshalling failure is caught below, so toString never throws and returns a
            // placeholder element instead.
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<TargetSlices /><!-- Error during serialization -->";
        }
    }
        
    /**
      * Check validity of the object
      * @param deep should we walk through the object tree
      * @param errorContext the error context to use for reporting
      */
    public void check(boolean deep, String errorContext) throws TypedException {
        // A null context is treated as empty so the prefix concatenation below cannot produce the
        // text "null".
        if (errorContext == null) {
            errorContext = "";
        }
        errorContext = errorContext + "attribute 'power' of TargetSlices: ";
        // Zero is accepted; for example, power -1 with context "conf: " raises "conf: attribute
        // 'power' of TargetSlices: value should be >= 0, but is -1".
        if ((this.power) < 0) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 0, but is "+this.power);
        }
        
    }

}
