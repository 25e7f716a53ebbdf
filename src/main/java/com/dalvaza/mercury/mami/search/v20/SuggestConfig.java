/*
 * Holds two named lists read from and written to XML: suggest entries of several concrete kinds,
 * and suggest dispatchers. Both lists get the same set of helpers: lookup by name, conversion to a
 * map, removal of the first match, and fluent appends. The copy constructor copies each element
 * through its own makeCopy. readFrom and writeTo use the JAXB context from ObjectFactory, and
 * toString reuses writeTo. check validates the superclass first, then each element when deep is
 * set, and always rejects repeated names within each list.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.config.Versioned;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class SuggestConfig extends Versioned implements Checkable, Serializable {
  /**
   * On reading, the element name selects the Suggest subclass to build. On writing, the runtime
   * class of each entry selects its element name, so every subclass stored here must appear in
   * this mapping.
   */
  @XmlElements({
    @XmlElement(name = "StaticXMLSuggest", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type=StaticXMLSuggest.class),
    @XmlElement(name = "StaticResourceSuggest", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type=StaticResourceSuggest.class),
    @XmlElement(name = "QueryReportingSuggest", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type=QueryReportingSuggest.class),
    @XmlElement(name = "IndexFieldSuggest", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type=IndexFieldSuggest.class),
    @XmlElement(name = "DynamicFieldSuggest", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type=DynamicFieldSuggest.class),
    @XmlElement(name = "RelatedTermsSuggest", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type=RelatedTermsSuggest.class),
    @XmlElement(name = "CSVIndexFieldSuggest", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type=CSVIndexFieldSuggest.class),
    @XmlElement(name = "EnoviaSecureDynamicFieldSuggest", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type=EnoviaSecureDynamicFieldSuggest.class),
    @XmlElement(name = "CategoryTitleSuggest", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type=CategoryTitleSuggest.class),
    @XmlElement(name = "CategoryPathSuggest", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type=CategoryPathSuggest.class)
    })
  public List<Suggest> suggest;
  /**
   * check never tests this list for emptiness; it only validates its entries and their names.
   */
  @XmlElement(name = "SuggestDispatcher", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
  public List<SuggestDispatcher> suggestDispatcher;
  
  
  /**
   * Convenience method: set same-name field, useful for fluid API usages.
   * @param version value to set to field version.
   */
  public SuggestConfig withVersion(final long version) {
    // Returns this so that calls can be chained, for example new
    // SuggestConfig().withVersion(3).withSuggest(s).
    this.version = version;
    return this;
  }
  
  public SuggestConfig withVersion(final Long version) {
    this.version = version;
    return this;
  }

  public List<Suggest> getSuggest() {
    return suggest;
  }
  
  /**
   * Scans in list order and returns the first entry whose name equals the lookup, or null if none
   * does. Entries with a null name are skipped, and a null lookup never matches.
   */
  public Suggest getSuggestBySuggestName(final String _lookup) {
    for (Suggest __v: suggest) {
      if (__v.suggestName != null && __v.suggestName.equals(_lookup)) {
        return __v;
      }
    }
    return null;
  }
  
  /**
   * Later entries overwrite earlier ones that share a name, and unnamed entries go under the null
   * key. For names a, a, null the map is {a: second entry, null: third entry}, unlike the by-name
   * lookup, which would return the first a.
   */
  public Map<String, Suggest> getSuggestAsMap() {
    final Map<String, Suggest> map = new HashMap<String, Suggest>();
    for (Suggest __v: suggest) {
      map.put(__v.suggestName, __v);
    }
    return map;
  }
  
  /**
   * Removes only the first entry whose name matches. Entries with a null name never match.
   */
  public boolean removeSuggestBySuggestName(final String _lookup) {
    // Removing through the iterator, rather than through the list, keeps the loop free of
    // ConcurrentModificationException.
    for (final ListIterator<Suggest> it = suggest.listIterator(); it.hasNext(); ) {
      final Suggest __v = it.next();
      if (__v.suggestName != null && __v.suggestName.equals(_lookup)) {
        it.remove();
        return true;
      }
    }
    return false;
  }

  /**
   * Appends in argument order without comparing names; repeated names are only caught later by
   * check.
   */
  public SuggestConfig withSuggest(final Suggest... __values) {
    for (Suggest __value: __values) {
      suggest.add(__value);
    }
    return this;
  }
  
  public SuggestConfig withSuggest(final Collection<Suggest> __values) {
    suggest.addAll(__values);
    return this;
  }
  public List<SuggestDispatcher> getSuggestDispatcher() {
    return suggestDispatcher;
  }
  
  /**
   * Same first-match rule as the suggest lookup, applied to each dispatcher's name field.
   */
  public SuggestDispatcher getSuggestDispatcherByName(final String _lookup) {
    for (SuggestDispatcher __v: suggestDispatcher) {
      if (__v.name != null && __v.name.equals(_lookup)) {
        return __v;
      }
    }
    return null;
  }
  
  /**
   * As with suggests, a later dispatcher replaces an earlier one of the same name, and unnamed
   * ones map to the null key.
   */
  public Map<String, SuggestDispatcher> getSuggestDispatcherAsMap() {
    final Map<String, SuggestDispatcher> map = new HashMap<String, SuggestDispatcher>();
    for (SuggestDispatcher __v: suggestDispatcher) {
      map.put(__v.name, __v);
    }
    return map;
  }
  
  /**
   * Removes only the first match. Entries with a null name never match.
   */
  public boolean removeSuggestDispatcherByName(final String _lookup) {
    for (final ListIterator<SuggestDispatcher> it = suggestDispatcher.listIterator(); it.hasNext(); 
      ) {
      final SuggestDispatcher __v = it.next();
      if (__v.name != null && __v.name.equals(_lookup)) {
        it.remove();
        return true;
      }
    }
    return false;
  }

  public SuggestConfig withSuggestDispatcher(final SuggestDispatcher... __values) {
    for (SuggestDispatcher __value: __values) {
      suggestDispatcher.add(__value);
    }
    return this;
  }
  
  public SuggestConfig withSuggestDispatcher(final Collection<SuggestDispatcher> __values) {
    suggestDispatcher.addAll(__values);
    return this;
  }

  /**
   * Both lists start empty rather than null, so the lookups and fluent adders work on a new
   * instance straight away.
   */
  public SuggestConfig() {
    suggest = new ArrayList<Suggest>();
    suggestDispatcher = new ArrayList<SuggestDispatcher>();
  }
  
  /**
   * Each element is copied through makeCopy into a fresh list, so changing an entry of the copy
   * leaves the source untouched. A null list in the source becomes an empty list here.
   */
  public SuggestConfig(final SuggestConfig o) {
    super(o);
    suggest = new ArrayList<Suggest>();
    if (o.suggest != null) {
      for (final Suggest it: o.suggest) {
        suggest.add(it.makeCopy());
      }
    }
    suggestDispatcher = new ArrayList<SuggestDispatcher>();
    if (o.suggestDispatcher != null) {
      for (final SuggestDispatcher it: o.suggestDispatcher) {
        suggestDispatcher.add(it.makeCopy());
      }
    }
  }

  public SuggestConfig makeCopy() {
    return new SuggestConfig(this);
  }
  
  public static SuggestConfig readFrom(final InputStream is) throws JAXBException {
    final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    // External entities and DTD support are switched off on the StAX factory before the reader is
    // built, so the input is parsed without them.
    final XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
    xif.setProperty("javax.xml.stream.supportDTD", false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    } catch (final XMLStreamException e) {
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    // The root element must map to SuggestConfig. Any other root makes this cast fail with a
    // ClassCastException.
    return ((JAXBElement<SuggestConfig>) unmarshaller.unmarshal(xsr)).getValue();
  }
  
  public void writeTo(final OutputStream os) throws JAXBException, IOException {
    final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    // Indented output. Fragment mode leaves out the XML declaration, so the text can be embedded
    // in a larger document.
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
    // ObjectFactory wraps this object in the element name and namespace that the marshaller writes
    // as the root.
    final JAXBElement<SuggestConfig> element = ObjectFactory.createSuggestConfig(this);
    marshaller.marshal(element, os);
  }
  
  public static SuggestConfig fromString(final String s) throws JAXBException, 
    UnsupportedEncodingException {
    // The string is encoded as UTF-8 bytes, and the XML reader then decodes those bytes.
    return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
  }
  
  /**
   * Any serialization failure yields a fixed placeholder string instead of an exception, so
   * toString never throws.
   */
  @Override
  public String toString() {
    try {
      final ByteArrayOutputStream bos = new ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    } catch (final Exception e) {
      return "<SuggestConfig /><!-- Error during serialization -->";
    }
  }
  
  public void check(final boolean deep, String errorContext) throws TypedException {
    super.check(deep, errorContext);
    if (errorContext == null) {
      errorContext = "";
    }
    // Each child check receives a growing context prefix that is reset after the call, so messages
    // from siblings do not pile up. For a suggest named a, the prefix becomes "in SuggestConfig:
    // in Suggest 'a': ". An unnamed entry shows as 'unknown'.
    if (deep && suggest != null) {
      String prevContext = errorContext;
      errorContext += "in SuggestConfig: ";
      for (final Suggest it: suggest) {
        String prevContext2 = errorContext;
        String identifier = it.suggestName != null ? it.suggestName : "unknown";
        errorContext += "in Suggest '" + identifier + "': ";
        it.check(deep, errorContext);
        errorContext = prevContext2;
      }
      errorContext = prevContext;
    }
    {
      // Runs whether or not deep is set. Null names are skipped, so any number of unnamed entries
      // pass. Names a, null, null, a fail at the second a with "duplicate suggest: a".
      final String prevContext = errorContext;
      final Set<String> ids = new HashSet<String>();
      for (final Suggest it: suggest) {
        final String id = it.suggestName;
        if (id == null) {
          continue;
        }
        if (ids.contains(id)) {
          MercuryErrors.throwSEARCH_CONF_SUGGEST_DUPLICATE_NAME(errorContext + "duplicate suggest: " + id);
        }
        ids.add(id);
      }
      errorContext = prevContext;
    }
    // Unlike the suggest block, this prefix is not restored after the loop. Duplicate-dispatcher
    // messages that follow a deep check therefore also start with "in SuggestConfig: ".
    if (deep && suggestDispatcher != null) {
      errorContext += "in SuggestConfig: ";
      for (final SuggestDispatcher it: suggestDispatcher) {
        String prevContext = errorContext;
        String identifier = it.name != null ? it.name : "unknown";
        errorContext += "in SuggestDispatcher '" + identifier + "': ";
        it.check(deep, errorContext);
        errorContext = prevContext;
      }
    }
    {
      // Same rule as for suggests: unnamed dispatchers are skipped and the first repeated name is
      // reported.
      final Set<String> ids = new HashSet<String>();
      for (final SuggestDispatcher it: suggestDispatcher) {
        final String id = it.name;
        if (id == null) {
          continue;
        }
        if (ids.contains(id)) {
          MercuryErrors.throwSEARCH_CONF_SUGGEST_DISPATCHER_DUPLICATE_NAME(errorContext
              + "duplicate suggestDispatcher: " + id);
        }
        ids.add(id);
      }
    }
  }
}
