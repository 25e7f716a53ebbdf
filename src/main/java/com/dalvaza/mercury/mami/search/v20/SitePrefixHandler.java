/*
 * Holds a site prefix handler's configuration as a JAXB-bound bean. Fluent with* setters fill
 * fields inherited from IndexFieldPrefixHandler and two XML attributes of its own, and the copy
 * constructor backs makeCopy. readFrom, fromString, writeTo and toString convert it to and from
 * XML through ObjectFactory's shared context, with fromString and toString layered over the stream
 * methods using UTF-8. check validates the inherited part first and then rejects a null
 * groupsByToRemove. The accept overloads hand the instance to visitors and transformers of both
 * parent hierarchies.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class SitePrefixHandler
  extends IndexFieldPrefixHandler
  implements Checkable, Serializable
{
  /**
   * Each of these with* methods assigns one inherited field and returns this, so calls can be
   * chained on a new instance.
   */
  public SitePrefixHandler withIndexField(String indexField)
  {
    super.indexField = indexField;
    return this;
  }

  public SitePrefixHandler withName(String name)
  {
    super.name = name;
    return this;
  }

  public SitePrefixHandler withAliases(String aliases)
  {
    super.aliases = aliases;
    return this;
  }

  public SitePrefixHandler withQueryExpansionConfig(String queryExpansionConfig)
  {
    super.queryExpansionConfig = queryExpansionConfig;
    return this;
  }

  public SitePrefixHandler withDataModelState(String dataModelState)
  {
    super.dataModelState = dataModelState;
    return this;
  }

  public SitePrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel)
  {
    // Goes through the inherited fromDataModel holder instead of assigning a field, so that holder
    // must already be non-null when this is called.
    super.fromDataModel.setQueryPrefixHandler(fromDataModel);
    return this;
  }

  public SitePrefixHandler withDataModelClass(String dataModelClass)
  {
    super.dataModelClass = dataModelClass;
    return this;
  }

  public SitePrefixHandler withDataModelProperty(String dataModelProperty)
  {
    super.dataModelProperty = dataModelProperty;
    return this;
  }

  public SitePrefixHandler withPrefixMatch(boolean prefixMatch)
  {
    super.prefixMatch = prefixMatch;
    return this;
  }

  public SitePrefixHandler withPrefixMatch(Boolean prefixMatch)
  {
    super.prefixMatch = prefixMatch;
    return this;
  }

  public void setAdditionalIndexField(String additionalIndexField) { this.additionalIndexField = additionalIndexField; }
  public String getAdditionalIndexField() { return this.additionalIndexField; }
  /**
   * Fluent form of the setter above; it returns this for chaining.
   */
  public SitePrefixHandler withAdditionalIndexField(String additionalIndexField)
  {
    this.additionalIndexField = additionalIndexField;
    return this;
  }

  public void setGroupsByToRemove(String groupsByToRemove) { this.groupsByToRemove = groupsByToRemove; }
  public String getGroupsByToRemove() { return this.groupsByToRemove; }
  public SitePrefixHandler withGroupsByToRemove(String groupsByToRemove)
  {
    this.groupsByToRemove = groupsByToRemove;
    return this;
  }

  /** @hidden */
  public SitePrefixHandler()
  {
  }

  /** @hidden */
  public SitePrefixHandler(SitePrefixHandler o)
  {
    // Both own fields are immutable strings, so copying the references is enough; the inherited
    // state is handled by the parent's copy constructor.
    super(o);
    this.additionalIndexField = o.additionalIndexField;
    this.groupsByToRemove = o.groupsByToRemove;
  }

  public SitePrefixHandler makeCopy()
  {
    return new SitePrefixHandler(this);
  }

  /** Deserialize an instance of SitePrefixHandler from an input stream.
    *
    * @param is    an input stream
    * @return an initialized instance of SitePrefixHandler
    * @throws jakarta.xml.bind.JAXBException when the deserialized stream contains errors like schema validation or Java validation
    */
  public static SitePrefixHandler readFrom(InputStream is)
    throws JAXBException
  {

    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

    // The factory is configured before the reader is made: external entities and DTDs are turned
    // off, so the parser does not resolve references declared in the input.
    XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try
    {
      xsr = xif.createXMLStreamReader(is);
    }
    catch(XMLStreamException e)
    {
      // Stream setup failures are rewrapped so callers only have to handle JAXBException; only the
      // cause's text is kept.
      throw new JAXBException("XMLStreamException "+e.toString());
    }

    // The cast expects the root element to unmarshal into a JAXBElement wrapping this type; the
    // wrapper is dropped and its value returned.
    return ((JAXBElement<SitePrefixHandler>)unmarshaller.unmarshal(xsr)).getValue();
  }

  public void writeTo(OutputStream os)
    throws JAXBException, IOException
  {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    // Fragment mode leaves out the XML declaration, so the indented output can be embedded in a
    // larger document.
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);

    // The object is wrapped through ObjectFactory to supply the root element name, since this
    // class carries no root-element annotation.
    JAXBElement<SitePrefixHandler> element = ObjectFactory.createSitePrefixHandler(this);

    marshaller.marshal(element, os);
  }

  public static SitePrefixHandler fromString(String s)
    throws JAXBException, UnsupportedEncodingException
  {
    // Encodes the string as UTF-8, the same encoding toString decodes with, and parses it through
    // readFrom.
    return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
  }

  public String toString()
  {
    try
    {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      writeTo(bos);
      // Decoded as UTF-8, the marshaller's default output encoding.
      return new String(bos.toByteArray(), "UTF-8");
    }
    catch(Exception e)
    {
      // Any failure yields an empty element followed by an XML comment, so toString never throws.
      return "<SitePrefixHandler />" + "<!-- Error during serialization -->";
    }
  }

  public void check(boolean deep, String errorContext)
    throws com.dalvaza.util.TypedException
  {
    // Parent checks run first and receive the caller's original context, which may still be null.
    super.check(deep, errorContext);
    if(null == errorContext)
    {
      errorContext = "";
    }

    // The prefix is appended to a local copy, so an error message reads as the caller's context,
    // then this attribute's name, then the reason.
    errorContext += "attribute 'groupsByToRemove' of SitePrefixHandler: ";
    // Only null is rejected; the default empty string passes this check.
    if(groupsByToRemove == null)
    {
      com.dalvaza.mercury.errors.MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + " null is not allowed");
    }

  }

  /**
   * Double dispatch: the call resolves to the visitor's overload for SitePrefixHandler.
   */
  public void accept(IndexFieldPrefixHandler.Visitor visitor)
    throws com.dalvaza.util.TypedException
  {
    visitor.handle(this);
  }

  public void accept(QueryPrefixHandler.Visitor visitor)
    throws com.dalvaza.util.TypedException
  {
    visitor.handle(this);
  }

  /**
   * Returns whatever the transformer produces for this handler.
   */
  public <T> T accept(IndexFieldPrefixHandler.Transformer<T> transformer, T[] t)
    throws com.dalvaza.util.TypedException
  {
    return transformer.handle(this);
  }

  public <T> T accept(QueryPrefixHandler.Transformer<T> transformer, T[] t)
    throws com.dalvaza.util.TypedException
  {
    return transformer.handle(this);
  }

  @XmlAttribute(name = "additionalIndexField")
  public String additionalIndexField;

  /**
   * Starts from the default below for instances made with the no-argument constructor; copies take
   * the source's value instead.
   */
  @XmlAttribute(name = "groupsByToRemove")
  public String groupsByToRemove = DEFAULT_GROUPS_BY_TO_REMOVE;

  /** default value for property groupsByToRemove */
  public static final String DEFAULT_GROUPS_BY_TO_REMOVE = "";
}
