/*
 * Holds one SuggestConfig and moves it to and from XML through the JAXB context that ObjectFactory
 * supplies. readFrom parses with a StAX reader that has external entities and DTDs switched off,
 * then unwraps the JAXBElement it gets back. writeTo wraps the instance with
 * ObjectFactory.createSetSuggestConfig and marshals it as an indented fragment. fromString and
 * toString sit on top of those two and use UTF-8 bytes. Copying deep-copies the nested config, and
 * check validates it only on a deep check.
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
import jakarta.xml.bind.annotation.XmlElement;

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
 * Field access makes JAXB bind the public field directly rather than the getter and setter below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SetSuggestConfig implements Checkable, Serializable {

/**
 *SuggestConfig
 */
     
@XmlElement(name = "SuggestConfig", namespace="exa:com.dalvaza.mercury.mami.search.v20", required = true)
public SuggestConfig suggestConfig = new SuggestConfig()
;
    /**
     * Null is accepted; check then skips the nested config, and the copy constructor carries the
     * null over.
     */
    public void setSuggestConfig(SuggestConfig suggestConfig) {
        this.suggestConfig = suggestConfig;
    }

    public SuggestConfig getSuggestConfig() {
        return suggestConfig;
    }

    /**
     * Same assignment as the setter but returns this, so calls can be chained.
     */
    public SetSuggestConfig withSuggestConfig(SuggestConfig suggestConfig) {
        this.suggestConfig = suggestConfig;
        return this;
    }

/**
 *Create an instance of {@link SetSuggestConfig}
 */
public SetSuggestConfig() {}

/**
 * Create a copy of {@link SetSuggestConfig}
 */
public SetSuggestConfig(SetSuggestConfig o) {
        // A non-null nested config is replaced by the result of its makeCopy rather than shared by
        // reference with the source.
        if (o.suggestConfig != null) {
            this.suggestConfig = o.suggestConfig.makeCopy();
        } else {
            this.suggestConfig = null;
        }
    }

/**
 *Make a copy of {@link SetSuggestConfig}
 */
public SetSuggestConfig makeCopy() {
        return new SetSuggestConfig(this);
    }

/**
 * Create an instance of {@link SetSuggestConfig} from an {@link java.io.InputStream}
 */
public static SetSuggestConfig readFrom(InputStream is) throws JAXBException {
        // A new Unmarshaller is created on every call from the context that ObjectFactory returns.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Disable XXE
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        // Both properties are set before the reader is created, because a factory applies its
        // properties only to readers it creates afterwards.
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            // A failure to open the reader is rethrown as JAXBException, so callers handle one
            // checked exception type.
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException "+e.toString());
        }
        // The unmarshalled root comes back wrapped in a JAXBElement; if the root element is bound
        // to another class, this cast throws ClassCastException.
        return (SetSuggestConfig)((JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
      }

/**
 * Write this instance to an {@link java.io.OutputStream}
 */
public void writeTo(OutputStream os) throws JAXBException, IOException {
      Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
      // Formatted output indents the XML, and fragment mode leaves out the XML declaration.
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
      // Wrapping the instance in the JAXBElement from ObjectFactory gives the marshaller the root
      // element name to write.
      JAXBElement<SetSuggestConfig> element = ObjectFactory.createSetSuggestConfig(this);
      marshaller.marshal(element, os);
    }

/**
 * Create an instance of {@link SetSuggestConfig} from a String
 */
public static SetSuggestConfig fromString(String s) throws JAXBException, UnsupportedEncodingException {
      // Every Java platform must support UTF-8, so the declared UnsupportedEncodingException does
      // not occur with this charset name.
      return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Any failure while writing yields a fixed placeholder element with an error comment, so
        // toString returns a string instead of throwing.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
        return "<SetSuggestConfig /><!-- Error during serialization -->";
        }
    }

public void check(boolean deep, String errorContext) throws TypedException {
// A null context becomes empty before it is passed to the nested check.
if (errorContext == null) errorContext = "";
        // A shallow check does nothing here, and a null suggestConfig is skipped rather than
        // reported.
        if (deep && suggestConfig != null) {
            suggestConfig.check(deep, errorContext);
        }
    }
}
