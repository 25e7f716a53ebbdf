/*
 * Abstract base for suggests that can be built: it adds an optional build trigger and a build
 * configuration to the fields inherited from Suggest. The trigger is stored as one of two XML
 * element kinds, chosen by its runtime class. The copy constructor deep-copies both members, and
 * check() validates the inherited fields first, then the members when deep is set. The Visitor and
 * Transformer interfaces, together with the abstract accept methods, give double dispatch over
 * eight concrete suggest types; each subclass's accept calls handle(this), and overload resolution
 * then picks the matching method.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import java.io.Serializable;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public abstract class BuildableSuggest extends Suggest implements Checkable, Serializable
{
  /**
   * JAXB selects the element name from the value's runtime class: a SimpleSuggestBuildTrigger
   * becomes <SimpleSuggestBuildTrigger>, and a CronSuggestBuildTrigger becomes
   * <CronSuggestBuildTrigger>. Null omits the element.
   */
  @XmlElements({
    @XmlElement(name="SimpleSuggestBuildTrigger", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=SimpleSuggestBuildTrigger.class),
    @XmlElement(name="CronSuggestBuildTrigger", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=CronSuggestBuildTrigger.class)
  })
  public SuggestBuildTrigger suggestBuildTrigger;

  /**
   * Marked required in the schema and created eagerly, so a new instance already has a config that
   * check() can descend into.
   */
  @XmlElement(name="SuggestBuildConfig", namespace="exa:com.dalvaza.mercury.mami.search.v20", required=true)
  public SuggestBuildConfig suggestBuildConfig = new SuggestBuildConfig();

  /**
   * These covariant overrides return BuildableSuggest, so a chain of with* calls keeps access to
   * the build-specific setters below.
   */
  @Override public BuildableSuggest withSuggestName(String suggestName){this.suggestName = suggestName;return this;}
  @Override public BuildableSuggest withWhiteListURL(String whiteListURL){this.whiteListURL = whiteListURL;return this;}
  @Override public BuildableSuggest withBlackListURL(String blackListURL){this.blackListURL = blackListURL;return this;}
  @Override public BuildableSuggest withSuggestQueryConfig(SuggestQueryConfig suggestQueryConfig){this.suggestQueryConfig = suggestQueryConfig;return this;}

  public void setSuggestBuildTrigger(SuggestBuildTrigger suggestBuildTrigger)
  {
    this.suggestBuildTrigger = suggestBuildTrigger;
  }

  public SuggestBuildTrigger getSuggestBuildTrigger()
  {
    return suggestBuildTrigger;
  }

  public BuildableSuggest withSuggestBuildTrigger(SuggestBuildTrigger suggestBuildTrigger)
  {
    this.suggestBuildTrigger = suggestBuildTrigger;
    return this;
  }

  public void setSuggestBuildConfig(SuggestBuildConfig suggestBuildConfig)
  {
    this.suggestBuildConfig = suggestBuildConfig;
  }

  public SuggestBuildConfig getSuggestBuildConfig()
  {
    return suggestBuildConfig;
  }

  public BuildableSuggest withSuggestBuildConfig(SuggestBuildConfig suggestBuildConfig)
  {
    this.suggestBuildConfig = suggestBuildConfig;
    return this;
  }


  public BuildableSuggest()
  {
  }

  /**
   * Copy constructor
   */
  public BuildableSuggest(BuildableSuggest o)
  {
    super(o);
    // The trigger and config are copied through their own makeCopy(), so the copy does not share
    // them with the source. A null member stays null.
    if (o.suggestBuildTrigger != null)
      suggestBuildTrigger = o.suggestBuildTrigger.makeCopy();
    else
      suggestBuildTrigger = null;
    if (o.suggestBuildConfig != null)
      suggestBuildConfig = o.suggestBuildConfig.makeCopy();
    else
      suggestBuildConfig = null;
  }

  @Override public BuildableSuggest makeCopy()
  {
    return null;
  }

  public static BuildableSuggest readFrom(java.io.InputStream is) throws JAXBException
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
    // The result must be a concrete subclass bound in ObjectFactory's context. A root of any other
    // type fails the cast.
    return (BuildableSuggest)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
  }

  @Override public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException
  {
    os.write("<BuildableSuggest /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
  }

  public static BuildableSuggest fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException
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
      return "<BuildableSuggest /><!-- Error during serialization -->";
    }
  }

  @Override public void check(boolean deep, String errorContext) throws TypedException
  {
    // The inherited fields are checked first with the caller's original context. The null-to-empty
    // substitution below only affects the context passed to the members.
    super.check(deep, errorContext);
    // The trigger and config are validated only when deep is true, and each is skipped if null.
    // Both receive the context unchanged, without an attribute prefix.
    if (errorContext==null)
      errorContext = ""; // We accept null strings for an empty string
    // Member variable 'suggestBuildTrigger'
    if (deep)
      if (suggestBuildTrigger != null)
        suggestBuildTrigger.check(deep, errorContext);
    // Member variable 'suggestBuildConfig'
    if (deep)
      if (suggestBuildConfig != null)
        suggestBuildConfig.check(deep, errorContext);
  }

  /**
   * Returns a value per concrete type. Adding a new buildable suggest means adding a handle
   * overload here, and every implementation then has to cover it.
   */
  public interface Transformer<T_RESULT>
  {
    public T_RESULT handle(QueryReportingSuggest suggest) throws TypedException;
    public T_RESULT handle(IndexFieldSuggest suggest) throws TypedException;
    public T_RESULT handle(DynamicFieldSuggest suggest) throws TypedException;
    public T_RESULT handle(RelatedTermsSuggest suggest) throws TypedException;
    public T_RESULT handle(CSVIndexFieldSuggest suggest) throws TypedException;
    public T_RESULT handle(EnoviaSecureDynamicFieldSuggest suggest) throws TypedException;
    public T_RESULT handle(CategoryTitleSuggest suggest) throws TypedException;
    public T_RESULT handle(CategoryPathSuggest suggest) throws TypedException;
  }

  /**
   * The void counterpart of Transformer. It covers the same eight concrete types, which must be
   * kept in step with Transformer.
   */
  public interface Visitor
  {
    public void handle(QueryReportingSuggest suggest) throws TypedException;
    public void handle(IndexFieldSuggest suggest) throws TypedException;
    public void handle(DynamicFieldSuggest suggest) throws TypedException;
    public void handle(RelatedTermsSuggest suggest) throws TypedException;
    public void handle(CSVIndexFieldSuggest suggest) throws TypedException;
    public void handle(EnoviaSecureDynamicFieldSuggest suggest) throws TypedException;
    public void handle(CategoryTitleSuggest suggest) throws TypedException;
    public void handle(CategoryPathSuggest suggest) throws TypedException;
  }

  /**
   * Each concrete subclass implements this by calling v.handle(this), so the compile-time type of
   * this selects the handle overload.
   */
  public abstract void accept(Visitor v) throws TypedException;
  /**
   * The T_RESULT[] parameter is part of the signature that every subclass overrides; the shown
   * implementation in CSVIndexFieldSuggest returns t.handle(this) without reading it.
   */
  public abstract <T_RESULT> T_RESULT accept(Transformer<T_RESULT> t, T_RESULT[] dummy) throws TypedException;

}
