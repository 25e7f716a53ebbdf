/*
 * An abstract, JAXB-bound count result that adds no fields to StaticCountReportResult, only
 * chaining setters and the shared XML helpers. Reading goes through readFrom, which fromString
 * reaches by encoding its text as UTF-8. Writing, and toString with it, goes through writeTo,
 * which concrete subtypes replace, so the printed form is the subtype's. Validation is left to the
 * superclass check.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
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
public abstract class StaticQueryCountReportResult extends StaticCountReportResult implements Checkable, Serializable
{
    
  /**
   * Both overloads set the inherited count field and return this, typed as this class, so calls
   * can be chained.
   */
  public StaticQueryCountReportResult withCount(long count) { this.count = count; return this; }
  
  public StaticQueryCountReportResult withCount(Long count) { this.count = count; return this; }
  
  public StaticQueryCountReportResult()
  {
  }
  
  /**
   * No fields are declared at this level, so copying is left entirely to the superclass
   * constructor.
   */
  public StaticQueryCountReportResult(StaticQueryCountReportResult o)
  {
    super(o);
  }

  public StaticQueryCountReportResult makeCopy() { return null; }

  /**
   * Unmarshals a StaticQueryCountReportResult from an input stream
   * that MUST contain only a StaticQueryCountReportResult
   */
  public static StaticQueryCountReportResult readFrom(InputStream is) throws JAXBException
  {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    // External entities and DTD support are switched off before the reader is built, so any DTD or
    // entity reference in the input is not processed.
    xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
    xif.setProperty("javax.xml.stream.supportDTD", false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    } catch (XMLStreamException e) {
      // Only the XMLStreamException's toString text is carried into the JAXBException, so callers
      // need to handle just one exception type.
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    // The unmarshalled element's value is cast to this type, so input whose root maps to an
    // unrelated type fails with a ClassCastException rather than a JAXBException.
    return (StaticQueryCountReportResult) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
  }

  /**
   * Marshals a StaticQueryCountReportResult to an output stream
   */
  public void writeTo(OutputStream os) throws JAXBException, IOException
  {
    // Overridden by concrete subtypes
    os.write("<StaticQueryCountReportResult /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
  }

  /**
   * Unmarshals a StaticQueryCountReportResult from a string
   * that MUST contain only a StaticQueryCountReportResult
   */
  public static StaticQueryCountReportResult fromString(String s) throws JAXBException, UnsupportedEncodingException
  {
    return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
  }

  public String toString()
  {
    // Any Exception raised while writing yields the fixed placeholder below instead of propagating
    // out of toString.
    try {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    } catch (Exception e) {
      return "<StaticQueryCountReportResult /><!-- Error during serialization -->";
    }
  }

  public void check(boolean deep, String errorContext) throws TypedException
  {
    // All field checks come from the superclass, and the deep flag and context are passed through
    // to it unchanged.
    super.check(deep, errorContext);
    if(errorContext == null) errorContext = "";
  }
}
