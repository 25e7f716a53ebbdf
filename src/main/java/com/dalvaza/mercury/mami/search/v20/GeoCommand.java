/*
 * Represents a geo command that carries only the state of Command and converts it to and from XML.
 * writeTo marshals the element made by ObjectFactory.createGeoCommand as an indented fragment,
 * readFrom unmarshals it from a stream reader with external entities and DTDs off, and toString
 * and fromString wrap both in UTF-8. check runs only the inherited rules, and accept dispatches
 * this concrete type to a visitor or transformer.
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
 * The geo command of a SearchAPIConfig. A Command subtype with no fields of its own: it differs
 * from its parent only in type, copy method, visitor dispatch and XML root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GeoCommand extends Command implements Checkable, Serializable {

    /**
     * Returns GeoCommand rather than Command, so chained calls keep this type.
     */
    public GeoCommand withBase(String base) {
        this.base = base;
        return this;
    }

    public GeoCommand() {
    }

    public GeoCommand(GeoCommand o) {
        super(o);
    }

    public GeoCommand makeCopy() {
        return new GeoCommand(this);
    }

    public static GeoCommand readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // These string keys are the standard StAX property names behind XMLInputFactory's
        // constants, so parsing ignores external entities and DTDs.
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
        xif.setProperty("javax.xml.stream.supportDTD", false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        }
        catch(XMLStreamException e) {
            throw new JAXBException("XMLStreamException "+ e.toString());
        }
        // The root element must unmarshal to a JAXBElement wrapping a GeoCommand, as writeTo
        // produces; other input ends in a ClassCastException.
        return ((JAXBElement<GeoCommand>) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
        // The GeoCommand factory method sets the root element, so readFrom of this class
        // can read the output back.
        JAXBElement<GeoCommand> element = ObjectFactory.createGeoCommand(this);
        marshaller.marshal(element, os);
    }

    public static GeoCommand fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // A marshalling failure gives this fixed placeholder instead of an exception.
            return "<GeoCommand /><!-- Error during serialization -->";
        }
    }

    public void check(boolean deep, String errorContext) throws TypedException {
        // Only the inherited rules apply; a failure throws TypedException from the parent.
        super.check(deep, errorContext);
        if (errorContext==null) errorContext = "";
    }

    @Override public void accept(Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    /**
     * The array t is never read; the transformer's result is returned unchanged.
     */
    @Override public <T> T accept(Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }
}
