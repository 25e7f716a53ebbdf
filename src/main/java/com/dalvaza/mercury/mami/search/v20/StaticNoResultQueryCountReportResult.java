/*
 * Concrete count report result that holds only the inherited count attribute and declares no
 * fields. withCount is overridden in both its long and Long forms to return this class, which
 * keeps fluent chains typed. Copies are made with the copy constructor, which passes everything to
 * super(model). XML conversion uses a StAX reader and an Unmarshaller for input, and a formatted
 * fragment Marshaller around ObjectFactory's element for output. toString reuses writeTo, and
 * check adds nothing to the parent's validation.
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
public class StaticNoResultQueryCountReportResult extends StaticQueryCountReportResult implements Checkable, java.io.Serializable {

    /**
     * Returns this with the narrower type so that subsequent calls stay on this class.
     */
    @Override public StaticNoResultQueryCountReportResult withCount(long digesterPleaseLetUsDown) {
        this.count = digesterPleaseLetUsDown; return this;
    }

    /**
     * Unboxing a null Long into the primitive count throws NullPointerException.
     */
    @Override public StaticNoResultQueryCountReportResult withCount(Long digesterPleaseLetUsDown) {
        this.count = digesterPleaseLetUsDown; return this;
    }

    public StaticNoResultQueryCountReportResult() {
        super();
    }

    /**
     * All copied state lives in the superclasses, so super(model) is the entire copy.
     */
    public StaticNoResultQueryCountReportResult(StaticNoResultQueryCountReportResult model) {
        super(model);
    }

    @Override
    public StaticNoResultQueryCountReportResult makeCopy() {
        return new StaticNoResultQueryCountReportResult(this);
    }

    public static StaticNoResultQueryCountReportResult readFrom(java.io.InputStream is) throws JAXBException {
        // Reads through StAX and unmarshals the root element into a JAXBElement whose value is
        // returned.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false); // protects against XEE
        xif.setProperty("javax.xml.stream.supportDTD", false); // protects against XEE
        javax.xml.stream.XMLStreamReader xsr;
        // The stream exception is rethrown as a JAXBException, so callers handle only the declared
        // JAXBException.
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // Unchecked cast: input with a root of another type fails with ClassCastException here or
        // at the return.
        @SuppressWarnings("unchecked")
        JAXBElement<StaticNoResultQueryCountReportResult> jaxbElem =
            (JAXBElement<StaticNoResultQueryCountReportResult>) unmarshaller.unmarshal(xsr);
        return jaxbElem.getValue();
    }

    @Override
    public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Formatted fragment output with no XML declaration; ObjectFactory supplies the element
        // wrapping this object.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<StaticNoResultQueryCountReportResult> je = ObjectFactory.createStaticNoResultQueryCountReportResult(this);
        marshaller.marshal(je, os);
    }

    public static StaticNoResultQueryCountReportResult fromString(String fromString)
    throws JAXBException, java.io.UnsupportedEncodingException {
        // Encodes the string as UTF-8, then delegates to readFrom.
        return readFrom(new java.io.ByteArrayInputStream(fromString.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // A serialisation error produces a fixed placeholder instead of an exception, so printing
        // the object never fails with one.
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch(Exception e) {
            return "<StaticNoResultQueryCountReportResult />" +
                 "<!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean recursive, String abspath) throws TypedException {
        // The superclass checks are the only validation applied; this class adds none.
        super.check(recursive, abspath);
        if (abspath == null) abspath = "";

    }
}
