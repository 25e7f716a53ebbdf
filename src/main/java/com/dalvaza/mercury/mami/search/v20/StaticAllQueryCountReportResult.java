/*
 * Concrete count report result whose only data is the inherited count attribute; the class
 * declares no fields of its own. The withCount overrides narrow the return type so that chaining
 * stays on this class. The copy constructor and makeCopy duplicate the object through the parent
 * constructors. readFrom, fromString, writeTo and toString convert it to and from XML using the
 * element factory method in ObjectFactory. check adds no rules beyond the parent's.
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
public class StaticAllQueryCountReportResult extends StaticQueryCountReportResult implements Checkable, java.io.Serializable {
    /**
     * Returns this typed as StaticAllQueryCountReportResult so chained calls keep the subclass
     * type.
     */
    @Override public StaticAllQueryCountReportResult withCount(long digesterPleaseLetUsDown) {
        this.count = digesterPleaseLetUsDown; return this;
    }

    /**
     * Unboxes into count, which StaticCountReportResult declares as a primitive long, so a null
     * Long throws NullPointerException.
     */
    @Override public StaticAllQueryCountReportResult withCount(Long digesterPleaseLetUsDown) {
        this.count = digesterPleaseLetUsDown; return this;
    }

    public StaticAllQueryCountReportResult() {
        super();
    }

    /**
     * The class declares no fields, so super(model) copies all of its state.
     */
    public StaticAllQueryCountReportResult(StaticAllQueryCountReportResult model) {
        super(model);
    }

    @Override
    public StaticAllQueryCountReportResult makeCopy() {
        return new StaticAllQueryCountReportResult(this);
    }

    public static StaticAllQueryCountReportResult readFrom(java.io.InputStream is) throws JAXBException {
        // Parses through a StAX reader and unmarshals the root element into a JAXBElement. If the
        // reader cannot be created, a JAXBException carrying only the message is thrown.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false); // protects against XEE
        xif.setProperty("javax.xml.stream.supportDTD", false); // protects against XEE
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // Unchecked cast: input whose root does not map to this type fails with ClassCastException
        // here or at the return.
        @SuppressWarnings("unchecked")
        JAXBElement<StaticAllQueryCountReportResult> jaxbElem =
            (JAXBElement<StaticAllQueryCountReportResult>) unmarshaller.unmarshal(xsr);
        return jaxbElem.getValue();
    }

    @Override
    public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Fragment mode omits the XML declaration; the element name comes from
        // ObjectFactory.createStaticAllQueryCountReportResult.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<StaticAllQueryCountReportResult> je = ObjectFactory.createStaticAllQueryCountReportResult(this);
        marshaller.marshal(je, os);
    }

    public static StaticAllQueryCountReportResult fromString(String fromString)
    throws JAXBException, java.io.UnsupportedEncodingException {
        // Converts the text to UTF-8 bytes and parses it through readFrom.
        return readFrom(new java.io.ByteArrayInputStream(fromString.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Falls back to a fixed placeholder element if marshalling throws, so callers never see
        // the exception.
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch(Exception e) {
            return "<StaticAllQueryCountReportResult />" +
                 "<!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean recursive, String abspath) throws TypedException {
        // All validation comes from the superclasses; this class adds no rules.
        super.check(recursive, abspath);
        if (abspath == null) abspath = "";

    }
}
