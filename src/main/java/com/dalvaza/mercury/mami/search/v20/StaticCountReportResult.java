/*
 * Abstract base for report results that carry a single count. The count is bound to the XML
 * attribute "count" as a primitive long. It offers a getter and setter, plus chainable withCount
 * methods that the concrete subclasses override to return their own type. The copy constructor
 * copies count after the parent copies its state. At this level makeCopy returns null and writeTo
 * writes a fixed empty element followed by a comment. The concrete subclasses shown override both
 * methods with real copying and JAXB marshalling.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public abstract class StaticCountReportResult extends StaticReportResult implements Checkable, java.io.Serializable {

    /**
     * Primitive long, so it is 0 when never set or when parsed XML lacks the attribute, and it
     * cannot hold null.
     */
    @XmlAttribute(name = "count")
    public long count;

    /**
     * Value of 'count' attribute
     */
    public void setCount(long value) { this.count = value; }
    /**
     * Value of 'count' attribute
     */
    public long getCount() { return count; }

    /**
     * Chainable setter; the subclasses override it to narrow the return type.
     */
    public StaticCountReportResult withCount(long digesterPleaseLetUsDown) {
        this.count = digesterPleaseLetUsDown; return this;
    }

    /**
     * Auto-unboxes into the primitive field, so a null argument throws NullPointerException.
     */
    public StaticCountReportResult withCount(Long digesterPleaseLetUsDown) {
        this.count = digesterPleaseLetUsDown; return this;
    }

    public StaticCountReportResult() {
        super();
    }

    /**
     * super(model) copies the inherited state first; then count is copied by value.
     */
    public StaticCountReportResult(StaticCountReportResult model) {
        super(model);
        this.count = model.count;
    }

    @Override
    public StaticCountReportResult makeCopy() {
        return null;
    }

    /**
     * Same StAX-plus-JAXB parsing as the subclasses. The returned object's runtime class is
     * whatever type the context maps the root element to.
     */
    public static StaticCountReportResult readFrom(java.io.InputStream is) throws JAXBException {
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
        @SuppressWarnings("unchecked")
        JAXBElement<StaticCountReportResult> jaxbElem =
            (JAXBElement<StaticCountReportResult>) unmarshaller.unmarshal(xsr);
        return jaxbElem.getValue();
    }

    @Override
    public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
        os.write("<StaticCountReportResult />".getBytes("UTF-8"));
        os.write("<!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
    }

    public static StaticCountReportResult fromString(String fromString)
    throws JAXBException, java.io.UnsupportedEncodingException {
        // Encodes the string as UTF-8 and delegates to readFrom.
        return readFrom(new java.io.ByteArrayInputStream(fromString.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // writeTo is called virtually, so a subclass that does not override writeTo yields the
        // fixed text above.
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch(Exception e) {
            return "<StaticCountReportResult />" +
                 "<!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean recursive, String abspath) throws TypedException {
        // Only the parent's checks run. Any long count passes, including zero or negative values.
        super.check(recursive, abspath);
        if (abspath == null) abspath = "";

    }
}
