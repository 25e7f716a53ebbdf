/*
 * Holds a single suggest name, bound to the XML attribute "suggestName", together with JAXB
 * round-trip helpers that work like those of the other types in this package. readFrom() and
 * fromString() parse an element through ObjectFactory's shared context, and writeTo() and
 * toString() emit it as a formatted fragment. check() accepts the instance only when the name is
 * non-null and non-empty.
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

import java.io.Serializable;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class BuildSuggest implements Checkable, Serializable
{
  /**
   * check() requires this to be neither null nor empty.
   */
  @XmlAttribute(name="suggestName")
  public String suggestName;

  public void setSuggestName(String suggestName)
  {
    this.suggestName = suggestName;
  }

  public String getSuggestName()
  {
    return suggestName;
  }

  public BuildSuggest withSuggestName(String suggestName)
  {
    this.suggestName = suggestName;
    return this;
  }


  public BuildSuggest()
  {
  }

  /**
   * A convenience constructor that sets only the name. The no-argument constructor is still needed
   * by JAXB to create instances while unmarshalling.
   */
  public BuildSuggest(String suggestName)
  {
    this.suggestName = suggestName;
  }

  /**
   * Copy constructor
   */
  public BuildSuggest(BuildSuggest o)
  {
    // The String reference is shared with the source object; strings are immutable.
    suggestName = o.suggestName;
  }

  public BuildSuggest makeCopy()
  {
    return new BuildSuggest(this);
  }

  public static BuildSuggest readFrom(java.io.InputStream is) throws JAXBException
  {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    XMLStreamReader xsr;
    try
    {
      xsr = xif.createXMLStreamReader(is);
    }
    catch (XMLStreamException e)
    {
      throw new JAXBException("XMLStreamException "+e.toString());
    }
    // The cast fails with ClassCastException when the XML root maps to a different type.
    return (BuildSuggest)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
  }

  public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException
  {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
    JAXBElement<BuildSuggest> element = ObjectFactory.createBuildSuggest(this);
    marshaller.marshal(element, os);
  }

  public static BuildSuggest fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException
  {
    return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
  }

  @Override
  public String toString()
  {
    try
    {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    }
    catch (Exception e)
    {
      // Used whenever writeTo() or the UTF-8 decoding throws, so toString() always returns a
      // string.
      return "<BuildSuggest /><!-- Error during serialization -->";
    }
  }

  public void check(boolean deep, String errorContext) throws TypedException
  {
    if (errorContext==null)
      errorContext = ""; // We accept null strings for an empty string
    // Attribute 'suggestName'
    errorContext += "attribute 'suggestName' of BuildSuggest: ";
    // Null is tested before length(), because length() would dereference suggestName. Both
    // failures are reported through the suggest-specific error code, not the generic invalid-value
    // code.
    if (suggestName == null)
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext+" null is not allowed");
    if (suggestName.length()==0)
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext+"empty value is not allowed");
  }
}
