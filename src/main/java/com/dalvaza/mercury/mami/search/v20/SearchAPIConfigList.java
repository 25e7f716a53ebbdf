/*
 * Wraps a versioned list of SearchAPIConfig entries, with the version handling coming from
 * Versioned, and reads and writes it as XML through JAXB using ObjectFactory's context and element
 * wrapper. Lookup, removal and the map view key on each entry's name. The copy constructor lets
 * Versioned copy its own state and then deep-copies every entry through makeCopy. check first runs
 * the inherited check; when deep is true it then checks each entry with a context naming it, and
 * finally it rejects two entries that share a name.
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

/**
 * Versioned list of SearchAPIConfig definitions.
 */
@SuppressWarnings("all")
@XmlAccessorType(XmlAccessType.FIELD)
public class SearchAPIConfigList extends Versioned implements Checkable, Serializable {
  ;
  /**
   * Entries keep document order; names are expected to be unique, and only check enforces that.
   */
  @XmlElement(name = "SearchAPIConfig", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
  public List<SearchAPIConfig> searchAPIConfig = new ArrayList<>();
  
  @Override
  public SearchAPIConfigList withVersion(long value) {
    this.version = value;
    return this;
  }
  
  @Override
  public SearchAPIConfigList withVersion(java.lang.Long value) {
    this.version = value;
    return this;
  }
  public List<SearchAPIConfig> getSearchAPIConfig() {
    return this.searchAPIConfig;
  }
  
  /**
   * Returns the first entry whose name equals search, or null; a null search finds nothing.
   */
  public SearchAPIConfig getSearchAPIConfigByName(String search) {
    for (SearchAPIConfig item: searchAPIConfig) {
      if ((item.name != null && item.name.equals(search)))
      return item;
    }
    return null;
    
  }
  
  public Map<String, SearchAPIConfig> getSearchAPIConfigAsMap() {
    // Builds a new map on each call; a later entry with the same name replaces an earlier one.
    Map<String, SearchAPIConfig> map = new HashMap<>();
    for (SearchAPIConfig item: this.searchAPIConfig) {
      map.put(item.name, item);
    }
    return map;
    
  }
  
  /**
   * Removes only the first matching entry.
   */
  public boolean removeSearchAPIConfigByName(String value) {
    for (ListIterator<SearchAPIConfig> iterator = this.searchAPIConfig.listIterator(); iterator.hasNext();) {
      SearchAPIConfig current = iterator.next();
      if (current.name != null && current.name.equals(value)) {
        iterator.remove();
        return true;
      }
    }
    return false;
    
  }
  
  public SearchAPIConfigList withSearchAPIConfig(SearchAPIConfig ...values) {
    for (SearchAPIConfig value: values) {
      this.searchAPIConfig.add(value);
    }
    return this;
  }
  
  public SearchAPIConfigList withSearchAPIConfig(Collection<SearchAPIConfig>values) {
    this.searchAPIConfig.addAll(values);
    return this;
  }
  
  /** 
   * default constructor, mainly useful for serialization frameworks 
   */
  public SearchAPIConfigList() {
    super();
  }
  
  /** 
   * Clone / copy constructor 
   */
  public SearchAPIConfigList(SearchAPIConfigList o) {
    // Versioned copies its own state first; each entry is then deep-copied, which in turn copies
    // that entry's commands.
    super(o);
    if (o.searchAPIConfig != null) {
      for (SearchAPIConfig item: o.searchAPIConfig) {
        this.searchAPIConfig.add(item.makeCopy());
      }
    }
  }
  
  /** 
   * Do a copy of this object.
   */
  @Override
  public SearchAPIConfigList makeCopy()  {
    return new SearchAPIConfigList(this);
  }
  
  /** 
   * deserialize an element
   */
  public static SearchAPIConfigList readFrom(InputStream is) throws JAXBException {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    // External entities and DTD processing are turned off before the stream reader is created.
    XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    }catch (XMLStreamException e) {
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    JAXBElement<SearchAPIConfigList>  unmarshalledObject = (JAXBElement<SearchAPIConfigList>) unmarshaller.unmarshal(xsr);
    return (SearchAPIConfigList) unmarshalledObject.getValue();
    
  }
  
  /** 
   * Serialize an element to an output stream
   */
  public void writeTo(OutputStream os) throws JAXBException, java.io.IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty("jaxb.formatted.output", true);
    marshaller.setProperty("jaxb.fragment", true);
    // The list is wrapped through ObjectFactory to give it an element name; fragment mode drops
    // the XML declaration.
    JAXBElement<SearchAPIConfigList>  m = ObjectFactory.createSearchAPIConfigList(this);
    marshaller.marshal(m, os);
    
  }
  
  /** 
   * create an element from a string 
   */
  public static SearchAPIConfigList fromString(String str) throws JAXBException, java.io.UnsupportedEncodingException {
    return (SearchAPIConfigList) readFrom(new ByteArrayInputStream(str.getBytes("UTF-8")));
    
  }
  
  /** 
   * serialize an element to a string. Please note that 
   * serialization uses UTF-8 encoding
   */
  public String toString() {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      this.writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
      
    }catch (Exception e) {
      // Any serialization failure yields this placeholder instead of an exception.
      return "<SearchAPIConfigList />"+"<!-- Error during serialization -->";
      
    }
  }
  
  @Override
  public void check(boolean deep, String theErrorContext) throws TypedException {
    // Versioned's own checks run first with the caller's context; if they throw, no entry is
    // examined.
    super.check(deep, theErrorContext);
    String errorContext = theErrorContext == null ? "" : theErrorContext;
    {
      if (deep && this.searchAPIConfig != null) {
        // When deep is true, this prefix stays in errorContext after the loop, so duplicate-name
        // messages carry it as well; each entry's own prefix is removed again after that entry is
        // checked.
        errorContext += "in SearchAPIConfigList: ";
        for (SearchAPIConfig searchAPIConfig: this.searchAPIConfig) {
          String previousErrorContext1= errorContext;
          String identifier = searchAPIConfig.name != null ? searchAPIConfig.name : "unknown";
          errorContext += "in SearchAPIConfig '"+identifier+"': ";
          searchAPIConfig.check(deep, errorContext);
          errorContext = previousErrorContext1;
        }
      }
      {
        
        // Runs on every call; entries without a name are skipped, and a second entry named search
        // reports "duplicate searchAPIConfig: search".
        Set<String> ids = new HashSet<String>();
        for (SearchAPIConfig searchAPIConfig: this.searchAPIConfig) {
          
          String id = searchAPIConfig.name; 
          if (id == null) continue;
          if (ids.contains(id)) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"duplicate searchAPIConfig: "+id);
          }
          ids.add(id);
        }
      }
    }
    
  }
  
}
