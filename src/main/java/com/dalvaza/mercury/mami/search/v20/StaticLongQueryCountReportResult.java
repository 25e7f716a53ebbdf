/*
 * Concrete count report result that adds no state of its own beyond the inherited count. The two
 * withCount overrides return this subclass type so that setter chains keep it. The copy
 * constructor delegates entirely to the parents, and makeCopy uses it. The static readFrom and
 * fromString methods build an instance from XML through a StAX reader and JAXB. writeTo and
 * toString marshal it as a formatted fragment using the element created by ObjectFactory. check
 * delegates all validation to the superclass.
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
public class StaticLongQueryCountReportResult extends StaticQueryCountReportResult implements Checkable, java.io.Serializable {
/**
 * Narrows the return type so that a chain such as new
 * StaticLongQueryCountReportResult().withCount(5L) stays typed as this class.
 */
@Override public StaticLongQueryCountReportResult withCount(long digesterPleaseLetUsDown) {
        this.count = digesterPleaseLetUsDown; return this;
    }

    /**
     * The Long is unboxed into the primitive count field, so passing null throws
     * NullPointerException.
     */
    @Override public StaticLongQueryCountReportResult withCount(Long digesterPleaseLetUsDown) {
        this.count = digesterPleaseLetUsDown; return this;
    }

    public StaticLongQueryCountReportResult() {
        super();
    }

    /**
     * No fields are declared here, so the parent constructor copies everything, including count.
     */
    public StaticLongQueryCountReportResult(StaticLongQueryCountReportResult model) {
        super(model);
    }

    @Override
    public StaticLongQueryCountReportResult makeCopy() {
        return new StaticLongQueryCountReportResult(this);
    }

    public static StaticLongQueryCountReportResult readFrom(java.io.InputStream is) throws JAXBException {
        // Builds a new Unmarshaller from ObjectFactory's context for each call.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false); // protects against XEE
        xif.setProperty("javax.xml.stream.supportDTD", false); // protects against XEE
        javax.xml.stream.XMLStreamReader xsr;
        // A failure to create the reader is converted to a JAXBException that carries only the
        // text of the original exception.
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // Unchecked cast: a root element bound to another type causes a ClassCastException here or
        // at the return.
        @SuppressWarnings("unchecked")
        JAXBElement<StaticLongQueryCountReportResult> jaxbElem =
            (JAXBElement<StaticLongQueryCountReportResult>) unmarshaller.unmarshal(xsr);
        return jaxbElem.getValue();
    }

    @Override
    public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Indented output; JAXB_FRAGMENT leaves out the XML declaration.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<StaticLongQueryCountReportResult> je = ObjectFactory.createStaticLongQueryCountReportResult(this);
        marshaller.marshal(je, os);
    }

    public static StaticLongQueryCountReportResult fromString(String fromString)
    throws JAXBException, java.io.UnsupportedEncodingException {
        // The text is encoded as UTF-8 bytes before parsing.
        return readFrom(new java.io.ByteArrayInputStream(fromString.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Any exception during marshalling is swallowed and replaced by a fixed placeholder
        // string.
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch(Exception e) {
            return "<StaticLongQueryCountReportResult />" +
                 "<!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean recursive, String abspath) throws TypedException {
        // No validation of its own; the superclass checks are the only ones applied.
        super.check(recursive, abspath);
        if (abspath == null) abspath = "";

    }
}
