/*
 * Groups three optional restriction configs and maps each to its own XML element through JAXB.
 * Values arrive by setters, with-methods or readFrom and fromString. They leave by writeTo and
 * toString through the root element ObjectFactory builds, and makeCopy duplicates them by copying
 * each nested config through its own makeCopy. check delegates to the nested configs only when
 * deep is set and passes them the caller's context unchanged.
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
import jakarta.xml.bind.annotation.XmlElement;

import java.io.Serializable;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The query restrictions of a SearchLogic: the node, operator and query-term-count restriction
 * configs, each under its own element name. Each is optional and stays null when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryRestrictionConfig
implements
Checkable, Serializable
{

  /**
   * Checked only on a deep check and only when non-null; the same holds for the two fields below.
   */
  @XmlElement(name = "NodeRestrictionConfig", namespace = "exa:com.dalvaza.mercury.mami.search.v20")
  public NodeRestrictionConfig nodeRestrictionConfig;

  @XmlElement(name = "OperatorRestrictionConfig", namespace = "exa:com.dalvaza.mercury.mami.search.v20")
  public OperatorRestrictionConfig operatorRestrictionConfig;

  @XmlElement(name = "QueryTermCountRestrictionConfig", namespace = "exa:com.dalvaza.mercury.mami.search.v20")
  public QueryTermCountRestrictionConfig queryTermCountRestrictionConfig;

  /**
   * Stores the given instance itself, so later changes made through the caller's reference show up
   * here; the same holds for the other setters and with-methods.
   */
  public void setNodeRestrictionConfig(NodeRestrictionConfig value) {
    nodeRestrictionConfig = value;
  }

  public NodeRestrictionConfig getNodeRestrictionConfig() {
    return nodeRestrictionConfig;
  }

  /**
   * Returns this so the three with-methods can be chained in any order.
   */
  public QueryRestrictionConfig withNodeRestrictionConfig(NodeRestrictionConfig nodeRestrictionConfig) {
    this.nodeRestrictionConfig = nodeRestrictionConfig;
    return this;
  }

  public void setOperatorRestrictionConfig(OperatorRestrictionConfig value) {
    operatorRestrictionConfig = value;
  }

  public OperatorRestrictionConfig getOperatorRestrictionConfig() {
    return operatorRestrictionConfig;
  }

  public QueryRestrictionConfig withOperatorRestrictionConfig(OperatorRestrictionConfig operatorRestrictionConfig) {
    this.operatorRestrictionConfig = operatorRestrictionConfig;
    return this;
  }

  public void setQueryTermCountRestrictionConfig(QueryTermCountRestrictionConfig value) {
    queryTermCountRestrictionConfig = value;
  }

  public QueryTermCountRestrictionConfig getQueryTermCountRestrictionConfig() {
    return queryTermCountRestrictionConfig;
  }

  public QueryRestrictionConfig withQueryTermCountRestrictionConfig(QueryTermCountRestrictionConfig queryTermCountRestrictionConfig) {
    this.queryTermCountRestrictionConfig = queryTermCountRestrictionConfig;
    return this;
  }

  /**
   * All three configs start null, which check accepts.
   */
  public QueryRestrictionConfig() {}

  /**
   * Each nested config is copied through makeCopy; a null stays null.
   */
  public QueryRestrictionConfig(QueryRestrictionConfig o) {
    // A null o throws NullPointerException on this first read.
    if (o.nodeRestrictionConfig != null) {
      this.nodeRestrictionConfig = o.nodeRestrictionConfig.makeCopy();
    } else {
      // Fields already default to null, so this branch changes nothing at runtime.
      this.nodeRestrictionConfig = null;
    }
    if (o.operatorRestrictionConfig != null) {
      this.operatorRestrictionConfig = o.operatorRestrictionConfig.makeCopy();
    } else {
      this.operatorRestrictionConfig = null;
    }
    if (o.queryTermCountRestrictionConfig != null) {
      this.queryTermCountRestrictionConfig = o.queryTermCountRestrictionConfig.makeCopy();
    } else {
      this.queryTermCountRestrictionConfig = null;
    }
  }

  public QueryRestrictionConfig makeCopy() {
    return new QueryRestrictionConfig(this);
  }

  public static QueryRestrictionConfig readFrom(java.io.InputStream is) throws JAXBException {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    // A new factory is made per call, so the settings below apply only to this parse.
    XMLInputFactory xif = XMLInputFactory.newFactory();
    // no DTD and no external entities
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    } catch (XMLStreamException e) {
      // Only the text of the stream error is carried over, not the exception as cause.
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    // The generic cast is unchecked; the real type test happens when getValue's result is returned
    // as QueryRestrictionConfig, so a root of another type fails there with ClassCastException.
    JAXBElement<QueryRestrictionConfig> jaxbRoot = (JAXBElement<QueryRestrictionConfig>) unmarshaller.unmarshal(xsr);
    return jaxbRoot.getValue();
  }

  public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    // Fragment mode omits the XML declaration.
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
    // The class has no XmlRootElement annotation, so ObjectFactory supplies the root element
    // wrapper.
    JAXBElement<QueryRestrictionConfig> jaxbRoot = ObjectFactory.createQueryRestrictionConfig(this);
    marshaller.marshal(jaxbRoot, os);
  }

  public static QueryRestrictionConfig fromString(String toDeserialize) throws JAXBException, java.io.UnsupportedEncodingException {
    // UTF-8 bytes keep the text independent of the platform charset.
    return readFrom(new java.io.ByteArrayInputStream(toDeserialize.getBytes("UTF-8")));
  }

  @Override
  public String toString() {
    // Any exception while writing yields the placeholder below instead of propagating.
    try {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    } catch (Exception e) {
      return "<QueryRestrictionConfig /><!-- Error during serialization -->";
    }
  }

  /**
   * Without deep nothing is validated at this level, since this class has no attributes of its
   * own. Each non-null nested config is checked with the caller's context, as SearchLogic does
   * for its own nested configs.
   */
  public void check(boolean deep, String context) throws TypedException {
    // A null context is treated as empty.
    if(context==null)
      context = "";
    if (deep) {
      if(this.nodeRestrictionConfig!=null) {
        // The context is passed unchanged, so a message from a nested config carries no prefix
        // added here; with context "logic: " it starts with just "logic: ".
        this.nodeRestrictionConfig.check(deep,context);
      }
      if(this.operatorRestrictionConfig!=null) {
        this.operatorRestrictionConfig.check(deep,context);
      }
      if(this.queryTermCountRestrictionConfig!=null) {
        this.queryTermCountRestrictionConfig.check(deep,context);
      }
    }
  }

}
