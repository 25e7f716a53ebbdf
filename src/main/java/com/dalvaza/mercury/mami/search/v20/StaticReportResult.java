/*
 * A JAXB-bound result type with no fields of its own, used as the element type of a report's
 * result list. It is concrete, so it can be copied, written through its own ObjectFactory wrapper,
 * read back from XML or a UTF-8 string, and printed through writeTo. Since it holds no data, its
 * copy constructor copies nothing and its check has no value to validate.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class StaticReportResult implements Checkable, Serializable
{
    
  public StaticReportResult() {
  }
  
  /**
   * Nothing is declared at this level, so there is no state to copy.
   */
  public StaticReportResult(StaticReportResult o)
  {
  }

  /**
   * Always returns a new instance, so a copied report's list never shares this entry with the
   * original.
   */
  public StaticReportResult makeCopy() { return new StaticReportResult(this); }

  /**
   * Unmarshals a StaticReportResult from an input stream
   * that MUST contain only a StaticReportResult
   */
  public static StaticReportResult readFrom(InputStream is) throws JAXBException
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
    // The unmarshalled element's value is cast to this type, so a root mapping to an unrelated
    // type fails with a ClassCastException.
    return (StaticReportResult) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
  }

  /**
   * Marshals a StaticReportResult to an output stream
   */
  public void writeTo(OutputStream os) throws JAXBException, IOException
  {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    // Formatted output indents the XML; fragment mode skips the XML declaration.
    marshaller.setProperty("jaxb.formatted.output", true);
    marshaller.setProperty("jaxb.fragment", true);
    // ObjectFactory wraps this object in its named element so the marshaller has a root element
    // name to write.
    JAXBElement<StaticReportResult> element = ObjectFactory.createStaticReportResult(this);
    marshaller.marshal(element, os);
  }

  /**
   * Unmarshals a StaticReportResult from a string
   * that MUST contain only a StaticReportResult
   */
  public static StaticReportResult fromString(String s) throws JAXBException, UnsupportedEncodingException
  {
    return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
  }

  public String toString()
  {
    // Any Exception raised by writeTo makes toString return the fixed placeholder instead of
    // throwing.
    try {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    } catch (Exception e) {
      return "<StaticReportResult /><!-- Error during serialization -->";
    }
  }

  public void check(boolean deep, String errorContext) throws TypedException
  {
    // With no fields here, the only step is to turn a null context into an empty string.
    if(errorContext == null) errorContext = "";
  }
}
