/*
 * A JAXB-bound status holding one attribute, the build date of a static report, where 0 stands for
 * no report built. It is fully concrete: writeTo wraps the object in its named element through
 * ObjectFactory and marshals it, and readFrom parses it back with DTD and external entity handling
 * turned off. toString reuses writeTo, and check rejects a negative build date.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class StaticReportBuildStatus implements Checkable, Serializable
{
    /**
     * Starts at 0, matching DEFAULT_BUILD_DATE, so a status that was never set reads as having no
     * build.
     */
    @XmlAttribute(name = "buildDate")
    public long buildDate = 0L;
    public static final long DEFAULT_BUILD_DATE = 0L; // Build date of StaticReport if any, 0 otherwise

    public void setBuildDate(long buildDate) { this.buildDate = buildDate; }

    public long getBuildDate() { return this.buildDate; }

    public StaticReportBuildStatus withBuildDate(long buildDate) { this.buildDate = buildDate; return this; }

    /**
     * Unboxing means a null argument throws a NullPointerException instead of resetting the date.
     */
    public StaticReportBuildStatus withBuildDate(Long buildDate) { this.buildDate = buildDate; return this; }
    
    public StaticReportBuildStatus() {
    }
    
    public StaticReportBuildStatus(StaticReportBuildStatus o)
    {
      this.buildDate = o.buildDate;
    }

    /**
     * The only field is a primitive, so the copy is fully independent of the original.
     */
    public StaticReportBuildStatus makeCopy() { return new StaticReportBuildStatus(this); }

    /**
     * Unmarshals a StaticReportBuildStatus from an input stream
     * that MUST contain only a StaticReportBuildStatus
     */
    public static StaticReportBuildStatus readFrom(InputStream is) throws JAXBException
    {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // The DTD and external entity properties must be set before createXMLStreamReader, because
        // the reader takes the factory's settings when it is created.
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
        xif.setProperty("javax.xml.stream.supportDTD", false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        return (StaticReportBuildStatus) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     * Marshals a StaticReportBuildStatus to an output stream
     */
    public void writeTo(OutputStream os) throws JAXBException, IOException
    {
      Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
      // Formatted output indents the XML; fragment mode leaves out the XML declaration, so the
      // text can be placed inside other output.
      marshaller.setProperty("jaxb.formatted.output", true);
      marshaller.setProperty("jaxb.fragment", true);
      // The element wrapper from ObjectFactory supplies the root element name that the marshaller
      // writes for this object.
      JAXBElement<StaticReportBuildStatus> element = ObjectFactory.createStaticReportBuildStatus(this);
      marshaller.marshal(element, os);
    }

    /**
     * Unmarshals a StaticReportBuildStatus from a string
     * that MUST contain only a StaticReportBuildStatus
     */
    public static StaticReportBuildStatus fromString(String s) throws JAXBException, UnsupportedEncodingException 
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
        return "<StaticReportBuildStatus /><!-- Error during serialization -->";
      }
    }

    public void check(boolean deep, String errorContext) throws TypedException
    {
      if(errorContext == null) errorContext = "";
      // The attribute label is added before the test so that any error names the field, after
      // whatever context the caller passed.
      errorContext = errorContext + "attribute 'buildDate' of StaticReportBuildStatus: ";
      // 0 passes because it is the no-build value; with buildDate = -5 and a null context, the
      // error message reads "attribute 'buildDate' of StaticReportBuildStatus: value should be >=
      // 0, but is -5".
      if(buildDate < 0L) {
        MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 0, but is " + buildDate);
      }
    }
}
