/*
 * A concrete buildable suggest that adds a required "meta" attribute to the fields of
 * IndexFieldSuggest. Its chained with* overrides return this type at every inherited level, and
 * the copy constructor copies meta after the parent chain has copied the rest. The XML helpers
 * bind through ObjectFactory's context, and writeTo() emits a real element in place of the
 * abstract placeholder. accept() is overridden for the visitor and transformer of each of four
 * levels in the hierarchy, so any of them can dispatch to their CSVIndexFieldSuggest case.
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
public class CSVIndexFieldSuggest extends IndexFieldSuggest implements Checkable, Serializable
{
  /**
   * Written as the XML attribute "meta"; check() rejects null and empty values.
   */
  @XmlAttribute(name="meta")
  public String meta;

  /**
   * Each inherited with* setter is overridden here only to narrow its return type, so a chain such
   * as withIndexField(..).withMeta(..) compiles without a cast.
   */
  @Override public CSVIndexFieldSuggest withLogic(String logic){this.logic = logic;return this;}
  @Override public CSVIndexFieldSuggest withTarget(String target){this.target = target;return this;}
  @Override public CSVIndexFieldSuggest withIndexField(String indexField){this.indexField = indexField;return this;}
  @Override public CSVIndexFieldSuggest withQuery(String query){this.query = query;return this;}
  @Override public CSVIndexFieldSuggest withSearchServerInstance(String searchServerInstance){this.searchServerInstance = searchServerInstance;return this;}
  @Override public CSVIndexFieldSuggest withSuggestBuildTrigger(SuggestBuildTrigger suggestBuildTrigger){this.suggestBuildTrigger = suggestBuildTrigger;return this;}
  @Override public CSVIndexFieldSuggest withSuggestBuildConfig(SuggestBuildConfig suggestBuildConfig){this.suggestBuildConfig = suggestBuildConfig;return this;}
  @Override public CSVIndexFieldSuggest withSuggestName(String suggestName){this.suggestName = suggestName;return this;}
  @Override public CSVIndexFieldSuggest withWhiteListURL(String whiteListURL){this.whiteListURL = whiteListURL;return this;}
  @Override public CSVIndexFieldSuggest withBlackListURL(String blackListURL){this.blackListURL = blackListURL;return this;}
  @Override public CSVIndexFieldSuggest withSuggestQueryConfig(SuggestQueryConfig suggestQueryConfig){this.suggestQueryConfig = suggestQueryConfig;return this;}

  public void setMeta(String meta)
  {
    this.meta = meta;
  }

  public String getMeta()
  {
    return meta;
  }

  public CSVIndexFieldSuggest withMeta(String meta)
  {
    this.meta = meta;
    return this;
  }


  public CSVIndexFieldSuggest()
  {
  }

  /**
   * Copy constructor
   */
  public CSVIndexFieldSuggest(CSVIndexFieldSuggest o)
  {
    // The parent copy constructors run first, copying the index-field and build members, including
    // deep copies of the trigger and config. Only meta is copied here.
    super(o);
    meta = o.meta;
  }

  @Override public CSVIndexFieldSuggest makeCopy()
  {
    // Overrides the parent makeCopy() so that a copy keeps the concrete type.
    return new CSVIndexFieldSuggest(this);
  }

  public static CSVIndexFieldSuggest readFrom(java.io.InputStream is) throws JAXBException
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
    // A root element that maps to another suggest type makes this cast throw ClassCastException.
    return (CSVIndexFieldSuggest)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
  }

  @Override public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException
  {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
    // The element name and namespace come from ObjectFactory's factory method for this type, not
    // from the class annotations.
    JAXBElement<CSVIndexFieldSuggest> element = ObjectFactory.createCSVIndexFieldSuggest(this);
    marshaller.marshal(element, os);
  }

  public static CSVIndexFieldSuggest fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException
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
      return "<CSVIndexFieldSuggest /><!-- Error during serialization -->";
    }
  }

  @Override public void check(boolean deep, String errorContext) throws TypedException
  {
    // The whole parent chain is checked first, so a failure there is reported before any problem
    // with meta. The null context is normalized only after that call.
    super.check(deep, errorContext);
    if (errorContext==null)
      errorContext = ""; // We accept null strings for an empty string
    // Attribute 'meta'
    errorContext += "attribute 'meta' of CSVIndexFieldSuggest: ";
    // Null is tested before length(), because length() dereferences meta. Example: with context
    // "s1: " and meta "", the message is "s1: attribute 'meta' of CSVIndexFieldSuggest: empty
    // value is not allowed".
    if (meta == null)
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext+" null is not allowed");
    if (meta.length()==0)
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext+"empty value is not allowed");
  }

  /**
   * Every accept overload passes this, typed as CSVIndexFieldSuggest, so each visitor interface
   * resolves handle to its most specific overload that accepts this type.
   */
  @Override public void accept(IndexFieldSuggest.Visitor v) throws TypedException
  {
    v.handle(this);
  }

  @Override public void accept(SearchBasedSuggest.Visitor v) throws TypedException
  {
    v.handle(this);
  }

  @Override public void accept(BuildableSuggest.Visitor v) throws TypedException
  {
    v.handle(this);
  }

  @Override public void accept(Suggest.Visitor v) throws TypedException
  {
    v.handle(this);
  }

  /**
   * The transformer counterparts return the handler's result directly. A checked TypedException
   * from the handler passes through unchanged.
   */
  @Override public <T_RESULT> T_RESULT accept(IndexFieldSuggest.Transformer<T_RESULT> t, T_RESULT[] dummy) throws TypedException
  {
    return t.handle(this);
  }

  @Override public <T_RESULT> T_RESULT accept(SearchBasedSuggest.Transformer<T_RESULT> t, T_RESULT[] dummy) throws TypedException
  {
    return t.handle(this);
  }

  @Override public <T_RESULT> T_RESULT accept(BuildableSuggest.Transformer<T_RESULT> t, T_RESULT[] dummy) throws TypedException
  {
    return t.handle(this);
  }

  @Override public <T_RESULT> T_RESULT accept(Suggest.Transformer<T_RESULT> t, T_RESULT[] dummy) throws TypedException
  {
    return t.handle(this);
  }

}
