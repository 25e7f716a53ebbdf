/*
 * An abstract, JAXB-bound report that covers a time span given by two timestamp attributes and
 * holds a mixed list of result objects. Each list entry is written as an element whose name
 * selects its concrete result class, and reading maps the name back to that class. The copy
 * constructor and check both walk the result list and hand each entry to that entry's own makeCopy
 * or check. XML reading and toString follow the same pattern as the other types in the package,
 * with writeTo supplied by concrete subtypes.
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
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Field access means JAXB reads and writes the public fields directly rather than going through
 * the getters and setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class StaticReport implements Checkable, Serializable
{
    @XmlAttribute(name = "startTimestamp")
    public long startTimestamp;

    @XmlAttribute(name = "endTimestamp")
    public long endTimestamp;

    /**
     * The element name picks the concrete class on read and the class picks the name on write; the
     * last entry maps the base StaticReportResult type itself.
     */
    @XmlElements({
    @XmlElement(name = "StaticTopQueryReportResult", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.StaticTopQueryReportResult.class),
    @XmlElement(name = "StaticTopOpenedDocReportResult", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.StaticTopOpenedDocReportResult.class),
    @XmlElement(name = "StaticUniqueUserCountReportResult", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.StaticUniqueUserCountReportResult.class),
    @XmlElement(name = "StaticOpenedDocCountReportResult", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.StaticOpenedDocCountReportResult.class),
    @XmlElement(name = "StaticAllQueryCountReportResult", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.StaticAllQueryCountReportResult.class),
    @XmlElement(name = "StaticNoResultQueryCountReportResult", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.StaticNoResultQueryCountReportResult.class),
    @XmlElement(name = "StaticLongQueryCountReportResult", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.StaticLongQueryCountReportResult.class),
    @XmlElement(name = "StaticVeryLongQueryCountReportResult", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.StaticVeryLongQueryCountReportResult.class),
    @XmlElement(name = "StaticTopNoResultQueryReportResult", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.StaticTopNoResultQueryReportResult.class),
    @XmlElement(name = "StaticTopLongQueryReportResult", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.StaticTopLongQueryReportResult.class),
    @XmlElement(name = "StaticReportResult", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.StaticReportResult.class),
    })
    public List<StaticReportResult> staticReportResult = new ArrayList<StaticReportResult>();

    public void setStartTimestamp(long startTimestamp) { this.startTimestamp = startTimestamp; }

    public long getStartTimestamp() { return this.startTimestamp; }

    public StaticReport withStartTimestamp(long startTimestamp) { this.startTimestamp = startTimestamp; return this; }

    /**
     * The Long overloads unbox into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public StaticReport withStartTimestamp(Long startTimestamp) { this.startTimestamp = startTimestamp; return this; }
    
    public void setEndTimestamp(long endTimestamp) { this.endTimestamp = endTimestamp; }

    public long getEndTimestamp() { return this.endTimestamp; }

    public StaticReport withEndTimestamp(long endTimestamp) { this.endTimestamp = endTimestamp; return this; }

    public StaticReport withEndTimestamp(Long endTimestamp) { this.endTimestamp = endTimestamp; return this; }
    
    /**
     * Returns the live list, not a copy, so changes made through it alter this report.
     */
    public List<StaticReportResult> getStaticReportResult() { return this.staticReportResult; }

    /**
     * Values are appended after any existing entries, duplicates are kept, and calling with no
     * arguments leaves the list unchanged.
     */
    public StaticReport withStaticReportResult(StaticReportResult... __values) {
      for(StaticReportResult __value : __values) {
        this.staticReportResult.add(__value);
      }
      return this;
    }

    public StaticReport withStaticReportResult(Collection<StaticReportResult> __values) {
      // ArrayList.addAll throws a NullPointerException for a null collection; entries are appended
      // in the collection's iteration order.
      this.staticReportResult.addAll(__values);
      return this;
    }

    public StaticReport() {
    }
    
    /**
     * Timestamps are primitives and copy by value; the result list is rebuilt entry by entry.
     */
    public StaticReport(StaticReport o)
    {
      this.startTimestamp = o.startTimestamp;
      this.endTimestamp = o.endTimestamp;
      if(o.staticReportResult != null) {
            for(StaticReportResult it : o.staticReportResult) {
            // Each entry is copied through its own makeCopy, so the entry's runtime type decides
            // what object ends up in the new list.
            this.staticReportResult.add(it.makeCopy());
         }
      }
    }

    public StaticReport makeCopy() { return null; }

    /**
     * Unmarshals a StaticReport from an input stream
     * that MUST contain only a StaticReport
     */
    public static StaticReport readFrom(InputStream is) throws JAXBException
    {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
        xif.setProperty("javax.xml.stream.supportDTD", false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The unmarshalled element's value is cast to StaticReport, so a root of an unrelated type
        // fails with a ClassCastException.
        return (StaticReport) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     * Marshals a StaticReport to an output stream
     */
    public void writeTo(OutputStream os) throws JAXBException, IOException
    {
      // Overridden by concrete subtypes
      os.write("<StaticReport /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
    }

    /**
     * Unmarshals a StaticReport from a string
     * that MUST contain only a StaticReport
     */
    public static StaticReport fromString(String s) throws JAXBException, UnsupportedEncodingException 
    {
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    public String toString() 
    {
      // Any Exception from writeTo is turned into the fixed placeholder string instead of escaping
      // toString.
      try {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        writeTo(bos);
        return new String(bos.toByteArray(), "UTF-8");
      } catch (Exception e) {
        return "<StaticReport /><!-- Error during serialization -->";
      }
    }

    /**
     * The timestamps are not checked here; only the results are validated, and only when deep is
     * true.
     */
    public void check(boolean deep, String errorContext) throws TypedException
    {
      if(errorContext == null) errorContext = "";
      // Check for sublist referenced objects
      if(deep && staticReportResult != null) {
         // Each result's errors are prefixed with this report's label; called from
         // StaticReportList.check(true, null), a result receives the context "in StaticReportList:
         // in StaticReport: ".
         errorContext = errorContext + "in StaticReport: ";
         for(StaticReportResult it : staticReportResult) {
            it.check(deep, errorContext);
         }
      }
    }
}
