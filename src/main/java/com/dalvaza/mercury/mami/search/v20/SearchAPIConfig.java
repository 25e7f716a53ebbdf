/*
 * Holds one named set of search Commands and reads and writes it as XML through JAXB, using the
 * context and element wrapper that ObjectFactory supplies. The command list takes each listed
 * Command subtype under its own element name, and lookup, removal and the map view all key on a
 * command's base. The copy constructor deep-copies every Command through its makeCopy. check
 * validates the name against a word-character pattern and rejects two commands that share a base;
 * when deep is true it first runs each command's own check, with an error context naming that
 * command.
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

/**
 * List of Commands to make available for a Handler or a CommandRouter.
 */
@SuppressWarnings("all")
@XmlAccessorType(XmlAccessType.FIELD)
public class SearchAPIConfig implements Checkable, Serializable {
  ;
  /** 
   * The commands that are allowed.
   */
  @XmlElements({
  // The element name picks the Command subclass when reading, and the runtime subclass picks the
  // element name when writing; all of these elements share one namespace.
  @XmlElement(name = "SecurityCommand", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = SecurityCommand.class),
  @XmlElement(name = "SuggestCommand", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = SuggestCommand.class),
  @XmlElement(name = "DictionaryCommand", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = DictionaryCommand.class),
  @XmlElement(name = "GeoCommand", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = GeoCommand.class),
  @XmlElement(name = "IsAliveCommand", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = IsAliveCommand.class),
  @XmlElement(name = "SearchCommand", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = SearchCommand.class),
  @XmlElement(name = "QueryExpansionCommand", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = QueryExpansionCommand.class),
  @XmlElement(name = "SpellCheckCommand", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = SpellCheckCommand.class),
  @XmlElement(name = "DocumentFetchCommand", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = DocumentFetchCommand.class),
  @XmlElement(name = "PreviewCommand", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = PreviewCommand.class),
  @XmlElement(name = "ThumbnailCommand", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = ThumbnailCommand.class)
})
  public List<Command> command = new ArrayList<>();
  /** 
   * This attribute is mandatory and will be used to declare access to
   * this set of Command from a Search ScriptService. There must be a unique
   * query entry point named "/<attribute>" used in the ScriptService that refers
   * to the SearchAPIConfig with the same name.
   */
  @XmlAttribute(name = "name")
  public String name;
  /** 
   * The extra classpath you have when running this service.
   * 
   */
  @XmlAttribute(name = "extraClassPath")
  public String extraClassPath;
  /**
   * Returns the live list, not a copy, so a caller that adds or removes entries changes this
   * configuration.
   */
  public List<Command> getCommand() {
    return this.command;
  }
  
  /**
   * Returns the first command whose base equals the search string, or null when none does; a null
   * search never matches because equals(null) is false.
   */
  public Command getCommandByBase(String search) {
    for (Command item: command) {
      if ((item.base != null && item.base.equals(search)))
      return item;
    }
    return null;
    
  }
  
  public Map<String, Command> getCommandAsMap() {
    // Builds a fresh HashMap on each call; when two commands share a base, the later one in list
    // order wins, and a command with a null base is stored under the null key.
    Map<String, Command> map = new HashMap<>();
    for (Command item: this.command) {
      map.put(item.base, item);
    }
    return map;
    
  }
  
  /**
   * Removes only the first command with a matching base and reports whether one was found; any
   * later duplicates stay in the list.
   */
  public boolean removeCommandByBase(String value) {
    for (ListIterator<Command> iterator = this.command.listIterator(); iterator.hasNext();) {
      Command current = iterator.next();
      if (current.base != null && current.base.equals(value)) {
        iterator.remove();
        return true;
      }
    }
    return false;
    
  }
  
  /**
   * Appends in argument order and does not check for a repeated base; duplicates are caught only
   * when check runs.
   */
  public SearchAPIConfig withCommand(Command ...values) {
    for (Command value: values) {
      this.command.add(value);
    }
    return this;
  }
  
  public SearchAPIConfig withCommand(Collection<Command>values) {
    this.command.addAll(values);
    return this;
  }
  public void setName(String value) {
    this.name = value;
  }
  
  public String getName() {
    return this.name;
  }
  
  public SearchAPIConfig withName(String value) {
    this.name = value;
    return this;
  }
  public void setExtraClassPath(String value) {
    this.extraClassPath = value;
  }
  
  public String getExtraClassPath() {
    return this.extraClassPath;
  }
  
  public SearchAPIConfig withExtraClassPath(String value) {
    this.extraClassPath = value;
    return this;
  }
  
  /** 
   * default constructor, mainly useful for serialization frameworks 
   */
  public SearchAPIConfig() {
    super();
  }
  
  /** 
   * Clone / copy constructor 
   */
  public SearchAPIConfig(SearchAPIConfig o) {
    super();
    // Each Command is copied through its makeCopy, so adding to or changing commands in the copy
    // leaves the original's commands untouched.
    if (o.command != null) {
      for (Command item: o.command) {
        this.command.add(item.makeCopy());
      }
    }
    this.name = o.name;
    this.extraClassPath = o.extraClassPath;
  }
  
  /** 
   * Do a copy of this object.
   */
  public SearchAPIConfig makeCopy()  {
    return new SearchAPIConfig(this);
  }
  
  /** 
   * deserialize an element
   */
  public static SearchAPIConfig readFrom(InputStream is) throws JAXBException {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    // A new factory is set up on each call, with external entities and DTD processing turned off
    // before any reader is created, so entity and DTD declarations in the input are not processed.
    XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    }catch (XMLStreamException e) {
      // A stream set-up failure is rethrown as JAXBException, so callers handle one exception
      // type; only the cause's text is kept in the message.
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    // The cast assumes the root element is the one ObjectFactory declares for this type, wrapped
    // in a JAXBElement.
    JAXBElement<SearchAPIConfig>  unmarshalledObject = (JAXBElement<SearchAPIConfig>) unmarshaller.unmarshal(xsr);
    return (SearchAPIConfig) unmarshalledObject.getValue();
    
  }
  
  /** 
   * Serialize an element to an output stream
   */
  public void writeTo(OutputStream os) throws JAXBException, java.io.IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty("jaxb.formatted.output", true);
    // Fragment mode leaves out the XML declaration, so the output can be embedded in a larger
    // document; formatted output adds indentation.
    marshaller.setProperty("jaxb.fragment", true);
    // The class carries no root-element annotation, so it is wrapped in the JAXBElement from
    // ObjectFactory to give it an element name.
    JAXBElement<SearchAPIConfig>  m = ObjectFactory.createSearchAPIConfig(this);
    marshaller.marshal(m, os);
    
  }
  
  /** 
   * create an element from a string 
   */
  public static SearchAPIConfig fromString(String str) throws JAXBException, java.io.UnsupportedEncodingException {
    return (SearchAPIConfig) readFrom(new ByteArrayInputStream(str.getBytes("UTF-8")));
    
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
      // Any failure, including a JAXB one, yields this fixed placeholder instead of an exception,
      // so toString can be used in logs.
      return "<SearchAPIConfig />"+"<!-- Error during serialization -->";
      
    }
  }
  
  @Override
  public void check(boolean deep, String theErrorContext) throws TypedException {
    // A null context is treated as empty; each block appends its own prefix and restores the
    // previous value afterwards, so one block's prefix does not appear in the next block's
    // messages.
    String errorContext = theErrorContext == null ? "" : theErrorContext;
    {
      // Nested checks run only when deep is true; a command with base x is checked with a context
      // ending in "in SearchAPIConfig: in Command 'x': ", and "unknown" stands in when base is
      // null.
      if (deep && this.command != null) {
        String previousErrorContext= errorContext;
        errorContext += "in SearchAPIConfig: ";
        for (Command command: this.command) {
          String previousErrorContext1= errorContext;
          String identifier = command.base != null ? command.base : "unknown";
          errorContext += "in Command '"+identifier+"': ";
          command.check(deep, errorContext);
          errorContext = previousErrorContext1;
        }
        errorContext = previousErrorContext;
      }
      {
        String previousErrorContext= errorContext;
        // Runs whether deep is true or not; commands with a null base are skipped, so several of
        // them may coexist, while a second command with base x reports "duplicate command: x".
        Set<String> ids = new HashSet<String>();
        for (Command command: this.command) {
          
          String id = command.base; 
          if (id == null) continue;
          if (ids.contains(id)) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"duplicate command: "+id);
          }
          ids.add(id);
        }
        errorContext = previousErrorContext;
      }
    }
    
    {
      String previousErrorContext= errorContext;
      errorContext += "attribute 'name' of SearchAPIConfig: ";
      if (this.name == null) {
        MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+" null is not allowed");
      }
      if (this.name.length() == 0) {
        MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"empty value is not allowed");
      }
{
        
        {
          // The pattern must match the whole name: "my_api1" passes, while "my-api" and "my api"
          // fail because of the hyphen and the space.
          if (!this.name.matches("[A-Za-z0-9_]+")) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value must match '[A-Za-z0-9_]+': "+this.name);
          }
          
        }
      }
      
      errorContext = previousErrorContext;
    }
    
  }
  
}
