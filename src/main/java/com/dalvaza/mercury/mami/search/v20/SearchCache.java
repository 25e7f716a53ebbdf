/*
 * Holds the XML-bound settings of a named search cache: a list of warm-up queries, numeric and
 * boolean tuning attributes, and a comma-separated string of names to leave out of cache keys.
 * Each attribute has a default set by its field initializer, mirrored by a DEFAULT_ constant, and
 * that default survives when the XML omits the attribute. Objects are built by readFrom or
 * fromString or by chained with-methods, and are copied through the copy constructor. check then
 * validates them, walking the warm-up queries only when deep is set and then requiring
 * non-negative thread and cache-size counts.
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
import jakarta.xml.bind.annotation.XmlElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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
public abstract class SearchCache
  implements Checkable, Serializable
{
  @XmlAttribute(name="name")
  public String name;
  /**
   * The list is created with the object, so unmarshalled or newly built instances start with an
   * empty list; because the field is public it can still be set to null, which the copy
   * constructor and check guard against.
   */
  @XmlElement(name="WarmUpQuery", namespace="exa:com.dalvaza.mercury.mami.search.v20", required=true)
  public List<WarmUpQuery> warmUpQuery = new ArrayList<>();
  /**
   * check applies no range to this ratio, so any double, including negative or NaN, is accepted.
   */
  @XmlAttribute(name="warmupWorkRatio")
  public double warmupWorkRatio = 1.0D;
  public static final double DEFAULT_WARMUP_WORK_RATIO = 1.0D;
  @XmlAttribute(name="warmupThreads")
  public int warmupThreads = 2;
  public static final int DEFAULT_WARMUP_THREADS = 2;
  @XmlAttribute(name="cacheQueries")
  public boolean cacheQueries = true;
  public static final boolean DEFAULT_CACHE_QUERIES = true;
  @XmlAttribute(name="maxCachedQueries")
  public int maxCachedQueries = 1000;
  public static final int DEFAULT_MAX_CACHED_QUERIES = 1000;
  /**
   * Kept as one raw string; nothing in this class splits it into names.
   */
  @XmlAttribute(name="ignoreFromCacheKey")
  public String ignoreFromCacheKey = "cache,user_id,userquery_id,usersession_id";
  public static final String DEFAULT_IGNORE_FROM_CACHE_KEY = "cache,user_id,userquery_id,usersession_id";
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public SearchCache withName(String name)
  {
    this.name = name;
    return this;
  }
  
  /**
   * Returns the live list, so adding to or removing from it changes this object directly.
   */
  public List<WarmUpQuery> getWarmUpQuery()
  {
    return this.warmUpQuery;
  }
  
  /**
   * Appends to the existing list rather than replacing it, so repeated calls accumulate entries
   * and duplicates are kept.
   */
  public SearchCache withWarmUpQuery(WarmUpQuery... __values)
  {
    for (WarmUpQuery __value : __values) {
      this.warmUpQuery.add(__value);
    }
    return this;
  }
  
  /**
   * A null collection makes addAll throw NullPointerException.
   */
  public SearchCache withWarmUpQuery(Collection<WarmUpQuery> __values)
  {
    this.warmUpQuery.addAll(__values);
    return this;
  }
  
  public void setWarmupWorkRatio(double warmupWorkRatio)
  {
    this.warmupWorkRatio = warmupWorkRatio;
  }
  
  public double getWarmupWorkRatio()
  {
    return this.warmupWorkRatio;
  }
  
  public SearchCache withWarmupWorkRatio(double warmupWorkRatio)
  {
    this.warmupWorkRatio = warmupWorkRatio;
    return this;
  }
  
  public void setWarmupThreads(int warmupThreads)
  {
    this.warmupThreads = warmupThreads;
  }
  
  public int getWarmupThreads()
  {
    return this.warmupThreads;
  }
  
  public SearchCache withWarmupThreads(int warmupThreads)
  {
    this.warmupThreads = warmupThreads;
    return this;
  }
  
  /**
   * The boxed overload unboxes, so passing null throws NullPointerException; the same holds for
   * the other Integer and Boolean overloads.
   */
  public SearchCache withWarmupThreads(Integer warmupThreads)
  {
    this.warmupThreads = warmupThreads.intValue();
    return this;
  }
  
  public void setCacheQueries(boolean cacheQueries)
  {
    this.cacheQueries = cacheQueries;
  }
  
  public boolean isCacheQueries()
  {
    return this.cacheQueries;
  }
  
  public SearchCache withCacheQueries(boolean cacheQueries)
  {
    this.cacheQueries = cacheQueries;
    return this;
  }
  
  public SearchCache withCacheQueries(Boolean cacheQueries)
  {
    this.cacheQueries = cacheQueries.booleanValue();
    return this;
  }
  
  public void setMaxCachedQueries(int maxCachedQueries)
  {
    this.maxCachedQueries = maxCachedQueries;
  }
  
  public int getMaxCachedQueries()
  {
    return this.maxCachedQueries;
  }
  
  public SearchCache withMaxCachedQueries(int maxCachedQueries)
  {
    this.maxCachedQueries = maxCachedQueries;
    return this;
  }
  
  public SearchCache withMaxCachedQueries(Integer maxCachedQueries)
  {
    this.maxCachedQueries = maxCachedQueries.intValue();
    return this;
  }
  
  public void setIgnoreFromCacheKey(String ignoreFromCacheKey)
  {
    this.ignoreFromCacheKey = ignoreFromCacheKey;
  }
  
  public String getIgnoreFromCacheKey()
  {
    return this.ignoreFromCacheKey;
  }
  
  public SearchCache withIgnoreFromCacheKey(String ignoreFromCacheKey)
  {
    this.ignoreFromCacheKey = ignoreFromCacheKey;
    return this;
  }
  
  public SearchCache() {}
  
  /**
   * this.warmUpQuery is already a fresh empty list from its initializer when this body runs, so
   * the copy gets its own list filled with each source element's makeCopy result, never the source
   * list itself.
   */
  public SearchCache(SearchCache o)
  {
    this.name = o.name;
    // A null source list is skipped, leaving the copy with an empty list rather than null.
    if (o.warmUpQuery != null) {
      for (WarmUpQuery it : o.warmUpQuery) {
        this.warmUpQuery.add(it.makeCopy());
      }
    }
    this.warmupWorkRatio = o.warmupWorkRatio;
    this.warmupThreads = o.warmupThreads;
    this.cacheQueries = o.cacheQueries;
    this.maxCachedQueries = o.maxCachedQueries;
    this.ignoreFromCacheKey = o.ignoreFromCacheKey;
  }
  
  public SearchCache makeCopy()
  {
    return null;
  }
  
  public static SearchCache readFrom(InputStream is)
    throws JAXBException
  {
    // Parses the same way as SearchBasedSuggest.readFrom: external entities and DTD support are
    // switched off before the reader is created, and the result must be a JAXBElement wrapping a
    // SearchCache or the casts fail.
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty("javax.xml.stream.isSupportingExternalEntities", Boolean.valueOf(false));
    xif.setProperty("javax.xml.stream.supportDTD", Boolean.valueOf(false));
    XMLStreamReader xsr;
    try
    {
      xsr = xif.createXMLStreamReader(is);
    }
    catch (XMLStreamException e)
    {
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    return (SearchCache)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
  }
  
  public void writeTo(OutputStream os)
    throws JAXBException, IOException
  {
    os.write("<SearchCache /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
  }
  
  public static SearchCache fromString(String s)
    throws JAXBException, UnsupportedEncodingException
  {
    return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
  }
  
  @Override
  public String toString()
  {
    // Any Exception from writeTo is swallowed and the fixed error marker is returned instead.
    try
    {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    }
    catch (Exception e) {}
    return "<SearchCache /><!-- Error during serialization -->";
  }
  
  public void check(boolean deep, String errorContext)
    throws TypedException
  {
    if (errorContext == null) {
      errorContext = "";
    }
    // Warm-up queries are validated only on a deep check, each with "in SearchCache: " added to
    // the context; a shallow check skips them entirely.
    if ((deep) && (this.warmUpQuery != null))
    {
      String prevContext = errorContext;
      errorContext = errorContext + "in SearchCache: ";
      for (WarmUpQuery it : this.warmUpQuery) {
        it.check(deep, errorContext);
      }
      errorContext = prevContext;
    }
    // Zero is allowed for both counts. For example, warmupThreads of -1 yields "attribute
    // 'warmupThreads' of SearchCache: value should be >= 0, but is -1" after the caller's prefix.
    String prevContext = errorContext;
    errorContext = errorContext + "attribute 'warmupThreads' of SearchCache: ";
    if (this.warmupThreads < 0) {
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 0, but is " + this.warmupThreads);
    }
    errorContext = prevContext;
    // The prefix is restored first so this message does not also carry the warmupThreads label;
    // name, warmupWorkRatio and ignoreFromCacheKey are not checked.
    errorContext = errorContext + "attribute 'maxCachedQueries' of SearchCache: ";
    if (this.maxCachedQueries < 0) {
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 0, but is " + this.maxCachedQueries);
    }
  }
}
