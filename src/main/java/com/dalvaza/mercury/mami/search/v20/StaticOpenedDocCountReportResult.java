/*
 * Concrete count report result that extends StaticCountReportResult directly and adds no fields,
 * so its only data is the count attribute. The withCount overrides return this type for chaining.
 * The copy constructor relies on the parent to copy count, and makeCopy uses it. Unlike the
 * abstract parent, writeTo really marshals the object, through the element that ObjectFactory
 * creates. readFrom and fromString parse XML back into an instance, and check adds no rules of its
 * own.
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

@XmlAccessorType(XmlAccessType.FIELD)
public class StaticOpenedDocCountReportResult extends StaticCountReportResult implements Checkable, java.io.Serializable {
    /**
     * Narrows the return type of the parent's withCount so that chains stay typed as this class.
     */
    @Override public StaticOpenedDocCountReportResult withCount(long digesterPleaseLetUsDown) {
        this.count = digesterPleaseLetUsDown; return this;
    }

    /**
     * count is a primitive long in StaticCountReportResult, so a null argument throws
     * NullPointerException on unboxing.
     */
    @Override public StaticOpenedDocCountReportResult withCount(Long digesterPleaseLetUsDown) {
        this.count = digesterPleaseLetUsDown; return this;
    }

    public StaticOpenedDocCountReportResult() {
        super();
    }

    /**
     * StaticCountReportResult's copy constructor copies count, so nothing remains to copy here.
     */
    public StaticOpenedDocCountReportResult(StaticOpenedDocCountReportResult model) {
        super(model);
    }

    @Override
    public StaticOpenedDocCountReportResult makeCopy() {
        // Replaces the parent's makeCopy, which returns null, with a real copy of this object.
        return new StaticOpenedDocCountReportResult(this);
    }

    public static StaticOpenedDocCountReportResult readFrom(java.io.InputStream is) throws JAXBException {
        // A new Unmarshaller is created from ObjectFactory's context on each call.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false); // protects against XEE
        xif.setProperty("javax.xml.stream.supportDTD", false); // protects against XEE
        javax.xml.stream.XMLStreamReader xsr;
        // If the StAX reader cannot be created, a JAXBException carrying only the message text is
        // thrown.
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // Unchecked cast: a root element of another type causes a ClassCastException here or at
        // the return.
        @SuppressWarnings("unchecked")
        JAXBElement<StaticOpenedDocCountReportResult> jaxbElem =
            (JAXBElement<StaticOpenedDocCountReportResult>) unmarshaller.unmarshal(xsr);
        return jaxbElem.getValue();
    }

    @Override
    public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
        // Replaces the parent's fixed placeholder output with real JAXB marshalling as an indented
        // fragment without an XML declaration.
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<StaticOpenedDocCountReportResult> je = ObjectFactory.createStaticOpenedDocCountReportResult(this);
        marshaller.marshal(je, os);
    }

    public static StaticOpenedDocCountReportResult fromString(String fromString)
    throws JAXBException, java.io.UnsupportedEncodingException {
        // Encodes the text as UTF-8 and reuses readFrom.
        return readFrom(new java.io.ByteArrayInputStream(fromString.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // If marshalling throws, the exception is swallowed and a fixed placeholder is returned.
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch(Exception e) {
            return "<StaticOpenedDocCountReportResult />" +
                 "<!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean recursive, String abspath) throws TypedException {
        // Delegates validation to the parent; any count value, including 0, is accepted here.
        super.check(recursive, abspath);
        if (abspath == null) abspath = "";

    }
}
