/*
 * Represents a quarterly form of StaticReport that declares no fields of its own. Its chainable
 * with* methods assign the inherited start and end timestamps and append to the inherited
 * staticReportResult collection, returning QuarterlyStaticReport so that chains keep the subclass
 * type. XML reading and writing go through the ObjectFactory JAXB context and a
 * QuarterlyStaticReport element. Copying and validation are handed entirely to StaticReport.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Quarterly static report.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class QuarterlyStaticReport
    extends StaticReport
    implements Checkable, java.io.Serializable
{

    /**
     * Sets a value for property startTimestamp.
     */
    public QuarterlyStaticReport withStartTimestamp(long value)
    {
        this.startTimestamp = value;
        return this;
    }

    /**
     * Sets a value for property startTimestamp.
     */
    public QuarterlyStaticReport withStartTimestamp(Long value)
    {
        // Unboxing a null Long throws NullPointerException, so this overload needs a non-null
        // argument.
        this.startTimestamp = value.longValue();
        return this;
    }

    /**
     * Sets a value for property endTimestamp.
     */
    public QuarterlyStaticReport withEndTimestamp(long value)
    {
        this.endTimestamp = value;
        return this;
    }

    /**
     * Sets a value for property endTimestamp.
     */
    public QuarterlyStaticReport withEndTimestamp(Long value)
    {
        // Unboxing a null Long throws NullPointerException, so this overload needs a non-null
        // argument.
        this.endTimestamp = value.longValue();
        return this;
    }

    /**
     * Adds values for property staticReportResult.
     */
    public QuarterlyStaticReport withStaticReportResult(StaticReportResult... items)
    {
        // Appends the items in argument order after any results already held, replacing nothing.
        // Passing a null array throws NullPointerException in this loop.
        for (StaticReportResult item: items) {
            staticReportResult.add(item);
        }
        return this;
    }

    /**
     * Adds values for property staticReportResult.
     */
    public QuarterlyStaticReport withStaticReportResult(java.util.Collection<StaticReportResult> items)
    {
        // Appends every item in the collection's iteration order, keeping the results already
        // held.
        staticReportResult.addAll(items);
        return this;
    }

    /**
     * Default constructor.
     */
    public QuarterlyStaticReport() {
        super();
    }

    /**
     * Copy constructor.
     */
    public QuarterlyStaticReport(final QuarterlyStaticReport o) {
        // Copies only what StaticReport's copy constructor copies, because this class adds no
        // fields.
        super(o);
    }

    public QuarterlyStaticReport makeCopy() {
        // Builds a new instance of this exact class, so copies keep the quarterly type.
        return new QuarterlyStaticReport(this);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static QuarterlyStaticReport readFrom(java.io.InputStream is)
        throws jakarta.xml.bind.JAXBException
    {
        jakarta.xml.bind.Unmarshaller unmarshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // External entity support and DTD handling are disabled on a per-call factory before the
        // stream reader is created.
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new jakarta.xml.bind.JAXBException("XMLStreamException " + e.toString());
        }
        // The unmarshalled value must be a QuarterlyStaticReport; a document whose root maps to
        // another type fails here with ClassCastException.
        return (QuarterlyStaticReport)((jakarta.xml.bind.JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     * Writes to a stream.
     */
    public void writeTo(java.io.OutputStream os)
        throws jakarta.xml.bind.JAXBException, java.io.IOException
    {
        jakarta.xml.bind.Marshaller marshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FRAGMENT, true);
        // The ObjectFactory wrapper names the element, so the output uses the quarterly element
        // even though all the data lives in StaticReport fields.
        jakarta.xml.bind.JAXBElement<QuarterlyStaticReport> element = com.dalvaza.mercury.mami.search.v20.ObjectFactory.createQuarterlyStaticReport(this);
        marshaller.marshal(element, os);
    }

    public static QuarterlyStaticReport fromString(String xml)
        throws jakarta.xml.bind.JAXBException, java.io.UnsupportedEncodingException
    {
        return readFrom(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    public String toString()
    {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            // Decodes the bytes as UTF-8, matching fromString; any failure returns a fixed
            // placeholder instead.
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<QuarterlyStaticReport /><!-- Error during serialization -->";
        }
    }

    /**
     * Checks this instance against all restrictions
     * defined in the schema.
     */
    public void check(boolean deep, String context)
        throws com.dalvaza.util.TypedException
    {
        // All validation comes from StaticReport, which receives context as passed, before the
        // null replacement on the next line.
        super.check(deep, context);
        if(context == null) { context = ""; }
    }
}
