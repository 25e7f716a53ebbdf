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

/**
* This element allows to configure node restriction   */
@XmlAccessorType(XmlAccessType.FIELD)
public class NodeRestrictionConfig implements Checkable, Serializable
{

  /**
  * list of RestrictedNode.
  * This field is mandatory.
  */
  @XmlElement(name = "RestrictedNode", namespace = "exa:com.dalvaza.mercury.mami.search.v20" ,required = true)
  public List<RestrictedNode> restrictedNode  = new ArrayList<RestrictedNode>();

  /**
   * Get the list of restrictedNode.
   * WARNING: this returns a live list
   */
  public List<RestrictedNode> getRestrictedNode()
  {
    return restrictedNode;
  }

  /**
   * Fluent setter.<br> Add one value to the list.
   * */
  public NodeRestrictionConfig withRestrictedNode(RestrictedNode... __values) {
    // Appends to the existing list instead of replacing it; duplicates are kept and null values
    // are stored as given.
    for (RestrictedNode __value: __values) {
      this.restrictedNode.add(__value);
    }
    return this;
  }

  /**
   * Fluent setter.<br> Add one list of values.
   * */
  public NodeRestrictionConfig withRestrictedNode(Collection<RestrictedNode> __values) {
    // Also appends; a null collection throws NullPointerException.
    this.restrictedNode.addAll(__values);
    return this;
  }


  public NodeRestrictionConfig()
  {
  }
  /**
  * Copy constructor.
  */
  public NodeRestrictionConfig( NodeRestrictionConfig o )
  {
    // The public field can be set to null, so it is tested. Each element is copied through its own
    // makeCopy rather than shared, and a null element throws NullPointerException.
    if (o.restrictedNode != null)
      for (RestrictedNode it: o.restrictedNode)
        this.restrictedNode.add(it.makeCopy());
  }


  public NodeRestrictionConfig makeCopy()
  {
    return new NodeRestrictionConfig( this);
  }

  /** Build an instance from a XML stream */
  public static NodeRestrictionConfig readFrom(InputStream is) throws JAXBException {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    // The reader setup is the same as in the other config types: no DTD and no external entities.
    xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty( XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    }
    catch (XMLStreamException e) {
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    return (NodeRestrictionConfig) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
  }

  /**
   * Generate a XML stream
   * @param os output stream to receive data
   */
  public void writeTo(OutputStream os) throws JAXBException, IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true );
    marshaller.setProperty( Marshaller.JAXB_FRAGMENT, true );
    JAXBElement<NodeRestrictionConfig> element = ObjectFactory.createNodeRestrictionConfig(this);
    marshaller.marshal(element, os);
  }

  /** Deserialize from a string */
  public static NodeRestrictionConfig fromString( String s) throws JAXBException, UnsupportedEncodingException {
    // UTF-8 is a charset every Java platform must support, so this encoding step does not raise
    // UnsupportedEncodingException.
    return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
  }

  /** Serialize to an UTF-8 string. */
  public String toString() {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      writeTo(bos);
      // The bytes are decoded as UTF-8, the encoding a JAXB marshaller writes by default.
      return new String(bos.toByteArray(), "UTF-8");
    }
    catch (Exception e) {
      return "<NodeRestrictionConfig /><!-- Error during serialization -->";
    }
  }


  /** Perform validation on this instance.
  *  @param deep tells if validation should be performed on children instances.
  *  @param errorContext context string prefixed to all validation messages.*/
  public void check(boolean deep, String errorContext) throws TypedException {
    if (errorContext == null) errorContext = "";
    // Children are checked only when deep is true; with deep false this method accepts any
    // content. The prefix is added once, before the loop, so every child gets the same context.
    if (deep && this.restrictedNode != null) {
      errorContext += "in NodeRestrictionConfig: ";
      for (RestrictedNode it :  this.restrictedNode) {
        it.check(deep, errorContext);
      }
    }
  }

}
