/*
 * Holds one optional queryString attribute, bound to XML through JAXB field access, with
 * bean-style and fluent accessors and a copy constructor. readFrom builds a StAX reader with DTD
 * and external-entity support turned off, unmarshals through the context from ObjectFactory and
 * unwraps the JAXBElement. writeTo does the reverse, wrapping this object via ObjectFactory and
 * writing an indented fragment. fromString and toString are UTF-8 string forms of these two stream
 * methods, and check adds no rules of its own.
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

/**
 * FIELD access makes JAXB read and write the public field directly, so setters and fluent methods
 * are not called during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ContentRestriction implements Checkable, Serializable {

	/**
	 * A query string for the search component.
	 * 
	 * @cfg.attrtag queryString
	 */
	@XmlAttribute(name="queryString")
     public String queryString;


	/**
	 * A query string for the search component.
	 * 
	 * @cfg.attrtag queryString
	 */
	public void setQueryString(String queryString) {
        this.queryString = queryString;
	}

	/**
	 * A query string for the search component.
	 * 
	 * @cfg.attrtag queryString
	 */
	public String getQueryString() {
		return queryString;
	}

	/**
	 * A query string for the search component.
	 * 
	 * @cfg.attrtag queryString
	 */
	public ContentRestriction withQueryString(String queryString) {
        this.queryString = queryString;
		return this;
	}
	
	/**
     * Constructs a default instance for ContentRestriction
     */
    public ContentRestriction() {
    }
    
    /**
     * Copy constructor for ContentRestriction
     */
    public ContentRestriction(ContentRestriction o) {
    	// A String is immutable, so copying the reference gives a copy that shares no mutable
    	// state with the source.
    	this.queryString = o.queryString;
    }
    
    public ContentRestriction makeCopy() {
    	return new ContentRestriction(this);
    }

    /**
     * Deserialize XML from a given input stream
     **/
    public static ContentRestriction readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // With both properties off, a DOCTYPE in the input is not processed and entity references
        // are not loaded from outside the stream.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
        	// Only the text of the StAX exception is kept; its cause and stack trace are not
        	// chained into the JAXBException.
        	throw new JAXBException("XMLStreamException " + e.toString());
        }
        // Only the raw JAXBElement cast is checked here; if the root maps to another type, a
        // ClassCastException surfaces when getValue is returned.
        @SuppressWarnings("unchecked")
        JAXBElement<ContentRestriction> element =
            (JAXBElement<ContentRestriction>) unmarshaller.unmarshal(xsr);
        return element.getValue();
    }

    /**
     * Serializes the object as an XML fragment
     **/
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode omits the XML declaration, so the output can be embedded inside a larger
        // document.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<ContentRestriction> element = ObjectFactory.createContentRestriction(this);
        marshaller.marshal(element, os);
    }

    /**
     * Create an object from its XML representation
     **/
    public static ContentRestriction fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // The string is encoded to UTF-8 bytes, matching the encoding toString uses to decode what
        // writeTo produced.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    /**
     * Serialize the object as an UTF-8 String
     **/
    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any exception, checked or unchecked, is swallowed and replaced by an empty element
            // with a comment, so toString never throws from serialization.
            return "<ContentRestriction />" + "<!-- Error during serialization -->";
        }
    }

	/**
	 * The null-to-empty assignment only changes the local parameter; no field is validated.
	 */
	public void check(boolean deep, String __errorContext) throws TypedException {
		if(__errorContext == null) {
			__errorContext = "";
		}
		
		
		
	
		
	}

}
