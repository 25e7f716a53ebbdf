/*
 * Holds the XML-bound settings shared by suggesters that draw their terms from a search index:
 * logic, target, index field, query and server instance, on top of the inherited BuildableSuggest
 * settings. Instances come from readFrom or fromString, which unmarshal through the package's JAXB
 * context using a StAX reader with external entities and DTDs turned off. Callers then adjust them
 * with with-methods that return this so calls chain, and validate them with check, which runs the
 * superclass check first. toString renders through writeTo. Callers tell the concrete kind apart
 * by passing a Visitor or Transformer to accept instead of testing instanceof.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * With FIELD access, JAXB reads and writes the public fields directly, so getters and setters play
 * no part in binding, and an attribute absent from the XML keeps its field initializer value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class SearchBasedSuggest
  extends BuildableSuggest
  implements Checkable, Serializable
{
  @XmlAttribute(name="logic")
  public String logic;
  @XmlAttribute(name="target")
  public String target;
  @XmlAttribute(name="indexField")
  public String indexField;
  /**
   * The "#all" default means XML without a query attribute still passes the query test in check;
   * DEFAULT_QUERY holds the same text but the initializer does not read it, so the two must be
   * changed together.
   */
  @XmlAttribute(name="query")
  public String query = "#all";
  public static final String DEFAULT_QUERY = "#all";
  @XmlAttribute(name="searchServerInstance")
  public String searchServerInstance;
  
  /**
   * These overrides narrow the return type to SearchBasedSuggest, so a chain such as
   * withSuggestName(..).withLogic(..) keeps access to this class's own with-methods; each one
   * writes the inherited field directly.
   */
  @Override
  public SearchBasedSuggest withSuggestBuildTrigger(SuggestBuildTrigger suggestBuildTrigger)
  {
    this.suggestBuildTrigger = suggestBuildTrigger;
    return this;
  }
  
  @Override
  public SearchBasedSuggest withSuggestBuildConfig(SuggestBuildConfig suggestBuildConfig)
  {
    this.suggestBuildConfig = suggestBuildConfig;
    return this;
  }
  
  @Override
  public SearchBasedSuggest withSuggestName(String suggestName)
  {
    this.suggestName = suggestName;
    return this;
  }
  
  @Override
  public SearchBasedSuggest withWhiteListURL(String whiteListURL)
  {
    this.whiteListURL = whiteListURL;
    return this;
  }
  
  @Override
  public SearchBasedSuggest withBlackListURL(String blackListURL)
  {
    this.blackListURL = blackListURL;
    return this;
  }
  
  @Override
  public SearchBasedSuggest withSuggestQueryConfig(SuggestQueryConfig suggestQueryConfig)
  {
    this.suggestQueryConfig = suggestQueryConfig;
    return this;
  }
  
  public void setLogic(String logic)
  {
    this.logic = logic;
  }
  
  public String getLogic()
  {
    return this.logic;
  }
  
  public SearchBasedSuggest withLogic(String logic)
  {
    this.logic = logic;
    return this;
  }
  
  public void setTarget(String target)
  {
    this.target = target;
  }
  
  public String getTarget()
  {
    return this.target;
  }
  
  public SearchBasedSuggest withTarget(String target)
  {
    this.target = target;
    return this;
  }
  
  public void setIndexField(String indexField)
  {
    this.indexField = indexField;
  }
  
  public String getIndexField()
  {
    return this.indexField;
  }
  
  public SearchBasedSuggest withIndexField(String indexField)
  {
    this.indexField = indexField;
    return this;
  }
  
  public void setQuery(String query)
  {
    this.query = query;
  }
  
  public String getQuery()
  {
    return this.query;
  }
  
  public SearchBasedSuggest withQuery(String query)
  {
    this.query = query;
    return this;
  }
  
  public void setSearchServerInstance(String searchServerInstance)
  {
    this.searchServerInstance = searchServerInstance;
  }
  
  public String getSearchServerInstance()
  {
    return this.searchServerInstance;
  }
  
  public SearchBasedSuggest withSearchServerInstance(String searchServerInstance)
  {
    this.searchServerInstance = searchServerInstance;
    return this;
  }
  
  public SearchBasedSuggest() {}
  
  /**
   * Runs the superclass copy for the inherited settings, then copies the five attributes; they are
   * Strings, so sharing them with the source is harmless.
   */
  public SearchBasedSuggest(SearchBasedSuggest o)
  {
    super(o);
    
    this.logic = o.logic;
    this.target = o.target;
    this.indexField = o.indexField;
    this.query = o.query;
    this.searchServerInstance = o.searchServerInstance;
  }
  
  @Override
  public SearchBasedSuggest makeCopy()
  {
    return null;
  }
  
  /**
   * Expects the unmarshaller to return a JAXBElement wrapping a SearchBasedSuggest; any other root
   * result makes one of the two casts fail with ClassCastException.
   */
  public static SearchBasedSuggest readFrom(InputStream is)
    throws JAXBException
  {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    // Both properties must be set before createXMLStreamReader is called, because the reader takes
    // the factory's settings when it is created.
    xif.setProperty("javax.xml.stream.isSupportingExternalEntities", Boolean.valueOf(false));
    xif.setProperty("javax.xml.stream.supportDTD", Boolean.valueOf(false));
    XMLStreamReader xsr;
    try
    {
      xsr = xif.createXMLStreamReader(is);
    }
    catch (XMLStreamException e)
    {
      // Only the text of the StAX error reaches the JAXBException; the original exception is not
      // attached as its cause.
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    return (SearchBasedSuggest)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
  }
  
  @Override
  public void writeTo(OutputStream os)
    throws JAXBException, IOException
  {
    os.write("<SearchBasedSuggest /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
  }
  
  public static SearchBasedSuggest fromString(String s)
    throws JAXBException, UnsupportedEncodingException
  {
    // The string is encoded as UTF-8 before parsing; a null string throws NullPointerException
    // from getBytes.
    return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
  }
  
  @Override
  public String toString()
  {
    // Any Exception raised while writing is swallowed and the fixed marker below is returned
    // instead, so callers cannot tell a serialization failure apart from normal output except by
    // that text.
    try
    {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    }
    catch (Exception e) {}
    return "<SearchBasedSuggest /><!-- Error during serialization -->";
  }
  
  /**
   * Each concrete subclass implements this by calling the handle overload that matches its own
   * type.
   */
  public abstract void accept(Visitor visitor)
    throws TypedException;
  
  /**
   * Same dispatch as the Visitor form, but returns the transformer's result; nothing in this class
   * reads args.
   */
  public abstract <T> T accept(Transformer<T> transformer, T[] args)
    throws TypedException;
  
  @Override
  public void check(boolean deep, String errorContext)
    throws TypedException
  {
    super.check(deep, errorContext);
    if (errorContext == null) {
      errorContext = "";
    }
    // prevContext saves the caller's prefix so that each attribute's message carries only its own
    // label, e.g. context "cfg: " with a null target gives "cfg: attribute 'target' of
    // SearchBasedSuggest:  null is not allowed".
    String prevContext = errorContext;
    errorContext = errorContext + "attribute 'logic' of SearchBasedSuggest: ";
    // The null test comes before the length test because length() on a null field would throw
    // NullPointerException rather than report the configuration error.
    if (this.logic == null) {
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_SEARCH_LOGIC(errorContext + " null is not allowed");
    }
    if (this.logic.length() == 0) {
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_SEARCH_LOGIC(errorContext + "empty value is not allowed");
    }
    errorContext = prevContext;
    prevContext = errorContext;
    errorContext = errorContext + "attribute 'target' of SearchBasedSuggest: ";
    if (this.target == null) {
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_TARGET(errorContext + " null is not allowed");
    }
    if (this.target.length() == 0) {
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_TARGET(errorContext + "empty value is not allowed");
    }
    errorContext = prevContext;
    prevContext = errorContext;
    errorContext = errorContext + "attribute 'indexField' of SearchBasedSuggest: ";
    if (this.indexField == null) {
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_INDEX_FIELD(errorContext + " null is not allowed");
    }
    if (this.indexField.length() == 0) {
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_INDEX_FIELD(errorContext + "empty value is not allowed");
    }
    errorContext = prevContext;
    // query is reported with the generic SEARCH_CONF_SUGGEST_INVALID_VALUE code instead of a
    // query-specific one; searchServerInstance is not validated at all.
    errorContext = errorContext + "attribute 'query' of SearchBasedSuggest: ";
    if (this.query == null) {
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + " null is not allowed");
    }
    if (this.query.length() == 0) {
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "empty value is not allowed");
    }
  }
  
  /**
   * Has one handle overload per concrete suggest kind, seven in all; a new subclass needs a new
   * overload here and in Transformer, and every implementation of both must add it.
   */
  public static abstract interface Visitor
  {
    public abstract void handle(IndexFieldSuggest suggest)
      throws TypedException;
    
    public abstract void handle(DynamicFieldSuggest suggest)
      throws TypedException;
    
    public abstract void handle(RelatedTermsSuggest suggest)
      throws TypedException;
    
    public abstract void handle(CSVIndexFieldSuggest suggest)
      throws TypedException;
    
    public abstract void handle(EnoviaSecureDynamicFieldSuggest suggest)
      throws TypedException;
    
    public abstract void handle(CategoryTitleSuggest suggest)
      throws TypedException;
    
    public abstract void handle(CategoryPathSuggest suggest)
      throws TypedException;
  }
  
  /**
   * The value-returning counterpart of Visitor; each overload maps one concrete suggest kind to a
   * T.
   */
  public static abstract interface Transformer<T>
  {
    public abstract T handle(IndexFieldSuggest suggest)
      throws TypedException;
    
    public abstract T handle(DynamicFieldSuggest suggest)
      throws TypedException;
    
    public abstract T handle(RelatedTermsSuggest suggest)
      throws TypedException;
    
    public abstract T handle(CSVIndexFieldSuggest suggest)
      throws TypedException;
    
    public abstract T handle(EnoviaSecureDynamicFieldSuggest suggest)
      throws TypedException;
    
    public abstract T handle(CategoryTitleSuggest suggest)
      throws TypedException;
    
    public abstract T handle(CategoryPathSuggest suggest)
      throws TypedException;
  }
}
