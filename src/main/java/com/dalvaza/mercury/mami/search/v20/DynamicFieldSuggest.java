/*
 * Represents one kind of suggest in the search configuration that adds no state to
 * IndexFieldSuggest, so its copy, check and setters all defer to the inherited fields.
 * Builder-style with-methods change this object and return it as this type, and makeCopy goes
 * through the copy constructor. XML conversion follows one path: writeTo wraps this object in the
 * element from ObjectFactory and marshals it as an indented fragment, readFrom parses from a
 * stream reader with external entities and DTDs off, and toString and fromString wrap both in
 * UTF-8. Eight accept overloads give the visitors and transformers of each suggest level this
 * concrete type.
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

import java.io.Serializable;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The dynamic-field suggest of a SuggestConfig. An IndexFieldSuggest subtype with no fields of its
 * own: it has the inherited attributes, its own XML element and its own visitor dispatch.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DynamicFieldSuggest extends IndexFieldSuggest implements Checkable, Serializable
{
  /**
   * Every inherited with-method is overridden so chains keep this type.
   */
  @Override public DynamicFieldSuggest withLogic(String logic){this.logic = logic;return this;}
  /**
   * Like withLogic, each of these changes this object in place rather than returning a copy, so a
   * chain builds up one instance.
   */
  @Override public DynamicFieldSuggest withTarget(String target){this.target = target;return this;}
  @Override public DynamicFieldSuggest withIndexField(String indexField){this.indexField = indexField;return this;}
  @Override public DynamicFieldSuggest withQuery(String query){this.query = query;return this;}
  @Override public DynamicFieldSuggest withSearchServerInstance(String searchServerInstance){this.searchServerInstance = searchServerInstance;return this;}
  /**
   * Stores the reference given, so later changes to that trigger object show through this suggest,
   * and the object is shared with the caller.
   */
  @Override public DynamicFieldSuggest withSuggestBuildTrigger(SuggestBuildTrigger suggestBuildTrigger){this.suggestBuildTrigger = suggestBuildTrigger;return this;}
  @Override public DynamicFieldSuggest withSuggestBuildConfig(SuggestBuildConfig suggestBuildConfig){this.suggestBuildConfig = suggestBuildConfig;return this;}
  @Override public DynamicFieldSuggest withSuggestName(String suggestName){this.suggestName = suggestName;return this;}
  @Override public DynamicFieldSuggest withWhiteListURL(String whiteListURL){this.whiteListURL = whiteListURL;return this;}
  @Override public DynamicFieldSuggest withBlackListURL(String blackListURL){this.blackListURL = blackListURL;return this;}
  @Override public DynamicFieldSuggest withSuggestQueryConfig(SuggestQueryConfig suggestQueryConfig){this.suggestQueryConfig = suggestQueryConfig;return this;}


  /**
   * JAXB needs this no-argument constructor to create instances when unmarshalling.
   */
  public DynamicFieldSuggest()
  {
  }

  /**
   * Copy constructor
   */
  public DynamicFieldSuggest(DynamicFieldSuggest o)
  {
    // All state lives in the parents, so copying is left to them.
    super(o);
  }

  /**
   * The covariant return type lets callers copy without a cast.
   */
  @Override public DynamicFieldSuggest makeCopy()
  {
    return new DynamicFieldSuggest(this);
  }

  public static DynamicFieldSuggest readFrom(java.io.InputStream is) throws JAXBException
  {
    // A fresh unmarshaller is made from the shared context on each call, since unmarshallers are
    // not meant to be shared across threads.
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    // External entities and DTDs are disabled so input cannot pull in outside resources.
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
    // The raw JAXBElement cast accepts any wrapped value; the outer cast throws ClassCastException
    // if the root element is not this suggest type.
    return (DynamicFieldSuggest)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
  }

  @Override public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException
  {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    // Indented output, and with the fragment flag, no XML declaration, so the result can be
    // embedded in a larger document.
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
    JAXBElement<DynamicFieldSuggest> element = ObjectFactory.createDynamicFieldSuggest(this);
    marshaller.marshal(element, os);
  }

  public static DynamicFieldSuggest fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException
  {
    // Encodes as UTF-8, matching the decoding in toString, so the two methods round-trip.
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
      // A marshalling failure gives this fixed placeholder, so logging a suggest never throws.
      return "<DynamicFieldSuggest /><!-- Error during serialization -->";
    }
  }

  /**
   * Adds no rules. Only the inherited validation runs.
   */
  @Override public void check(boolean deep, String errorContext) throws TypedException
  {
    // All validation comes from the parent chain; a rule failing there throws TypedException and
    // ends this method.
    super.check(deep, errorContext);
    if (errorContext==null)
      errorContext = ""; // We accept null strings for an empty string
  }

  /**
   * Each hierarchy level declares its own Visitor, so each needs an overload. Here handle(this)
   * resolves to the DynamicFieldSuggest overload.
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
   * The dummy array is not read and only fixes the result type in the signature; the transformer's
   * result is returned as is.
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
