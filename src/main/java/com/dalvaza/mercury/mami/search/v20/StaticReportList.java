/*
 * A JAXB-bound container of static reports, which may be quarterly, monthly, weekly or daily,
 * along with a minimum and a maximum day timestamp that default to 0 when none is set. The element
 * name of each entry selects its report class when reading. Copying rebuilds the list through each
 * report's own makeCopy, and a deep check runs each report's check under a context prefix that is
 * restored afterward. writeTo marshals through the ObjectFactory wrapper, and toString and
 * fromString build on writeTo and readFrom.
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

@XmlAccessorType(XmlAccessType.FIELD)
public class StaticReportList implements Checkable, Serializable
{
    /**
     * Each report is written under the element name of its concrete period class, and on read that
     * name chooses which subclass is created.
     */
    @XmlElements({
    @XmlElement(name = "QuarterlyStaticReport", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.QuarterlyStaticReport.class),
    @XmlElement(name = "MonthlyStaticReport", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.MonthlyStaticReport.class),
    @XmlElement(name = "WeeklyStaticReport", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.WeeklyStaticReport.class),
    @XmlElement(name = "DailyStaticReport", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = com.dalvaza.mercury.mami.search.v20.DailyStaticReport.class),
    })
    public List<StaticReport> staticReport = new ArrayList<StaticReport>();

    /**
     * Both day timestamps start at 0, matching their DEFAULT constants, which stands for no report
     * present.
     */
    @XmlAttribute(name = "minDayTimestamp")
    public long minDayTimestamp = 0L;
    public static final long DEFAULT_MIN_DAY_TIMESTAMP = 0L; // minimum current report timestamp (0 if none)

    @XmlAttribute(name = "maxDayTimestamp")
    public long maxDayTimestamp = 0L;
    public static final long DEFAULT_MAX_DAY_TIMESTAMP = 0L; // maximum current report timestamp (0 if none)

    /**
     * Returns the live list, so callers that add or remove reports through it change this object.
     */
    public List<StaticReport> getStaticReport() { return this.staticReport; }

    /**
     * Reports are appended in argument order, duplicates included; an empty call changes nothing.
     */
    public StaticReportList withStaticReport(StaticReport... __values) {
      for(StaticReport __value : __values) {
        this.staticReport.add(__value);
      }
      return this;
    }

    public StaticReportList withStaticReport(Collection<StaticReport> __values) {
      // A null collection makes ArrayList.addAll throw a NullPointerException.
      this.staticReport.addAll(__values);
      return this;
    }

    public void setMinDayTimestamp(long minDayTimestamp) { this.minDayTimestamp = minDayTimestamp; }

    public long getMinDayTimestamp() { return this.minDayTimestamp; }

    public StaticReportList withMinDayTimestamp(long minDayTimestamp) { this.minDayTimestamp = minDayTimestamp; return this; }

    public StaticReportList withMinDayTimestamp(Long minDayTimestamp) { this.minDayTimestamp = minDayTimestamp; return this; }
    
    public void setMaxDayTimestamp(long maxDayTimestamp) { this.maxDayTimestamp = maxDayTimestamp; }

    public long getMaxDayTimestamp() { return this.maxDayTimestamp; }

    public StaticReportList withMaxDayTimestamp(long maxDayTimestamp) { this.maxDayTimestamp = maxDayTimestamp; return this; }

    public StaticReportList withMaxDayTimestamp(Long maxDayTimestamp) { this.maxDayTimestamp = maxDayTimestamp; return this; }
    
    public StaticReportList() {
    }
    
    /**
     * The report list is copied first and the two primitive timestamps after; the two steps are
     * independent.
     */
    public StaticReportList(StaticReportList o)
    {
      if(o.staticReport != null) {
            for(StaticReport it : o.staticReport) {
            // The copy holds whatever each report's own makeCopy returns, so its concrete period
            // type decides how deep the copy goes.
            this.staticReport.add(it.makeCopy());
         }
      }
      this.minDayTimestamp = o.minDayTimestamp;
      this.maxDayTimestamp = o.maxDayTimestamp;
    }

    public StaticReportList makeCopy() { return new StaticReportList(this); }

    /**
     * Unmarshals a StaticReportList from an input stream
     * that MUST contain only a StaticReportList
     */
    public static StaticReportList readFrom(InputStream is) throws JAXBException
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
        // A root whose value is not a StaticReportList causes a ClassCastException at this cast.
        return (StaticReportList) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     * Marshals a StaticReportList to an output stream
     */
    public void writeTo(OutputStream os) throws JAXBException, IOException
    {
      Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
      marshaller.setProperty("jaxb.formatted.output", true);
      // Fragment mode writes no XML declaration, so toString output starts directly with the
      // element.
      marshaller.setProperty("jaxb.fragment", true);
      JAXBElement<StaticReportList> element = ObjectFactory.createStaticReportList(this);
      // The marshaller writes to the caller's stream; closing that stream is left to the caller.
      marshaller.marshal(element, os);
    }

    /**
     * Unmarshals a StaticReportList from a string
     * that MUST contain only a StaticReportList
     */
    public static StaticReportList fromString(String s) throws JAXBException, UnsupportedEncodingException 
    {
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    public String toString() 
    {
      try {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        writeTo(bos);
        return new String(bos.toByteArray(), "UTF-8");
      } catch (Exception e) {
        // Any Exception from serialization gives this fixed placeholder, so toString does not
        // throw for marshalling errors.
        return "<StaticReportList /><!-- Error during serialization -->";
      }
    }

    /**
     * Only the reports are validated, and only when deep is true; the day timestamps are not
     * checked.
     */
    public void check(boolean deep, String errorContext) throws TypedException
    {
      if(errorContext == null) errorContext = "";
      // Check for sublist referenced objects
      if(deep && staticReport != null) {
         // The caller's context is saved so that the prefix added for the reports does not reach
         // code after the loop.
         String prevContext = errorContext;
         errorContext = errorContext + "in StaticReportList: ";
         for(StaticReport it : staticReport) {
            // Starting from check(true, null), each report receives "in StaticReportList: " and
            // adds its own label before checking its results.
            it.check(deep, errorContext);
         }
         errorContext = prevContext;
      }
    }
}
