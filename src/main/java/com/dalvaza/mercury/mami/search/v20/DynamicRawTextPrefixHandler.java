/*
 * Holds the configuration of a raw-text query prefix handler, adding an integer kind to the state
 * inherited from DynamicTextPrefixHandler and its ancestors. The chained with* methods set
 * inherited or own fields and return this, and the copy constructor backs makeCopy. XML reading
 * and writing go through the JAXB context from ObjectFactory, with fromString and toString as
 * UTF-8 string wrappers around readFrom and writeTo. check runs the superclass validation and then
 * keeps kind between 0 and 255. The accept overloads dispatch visitors and transformers of four
 * handler hierarchies to this concrete type.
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
 * Field access means the public kind field maps straight to the kind XML attribute without passing
 * through getKind or setKind; an absent attribute leaves the int default of 0.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DynamicRawTextPrefixHandler extends DynamicTextPrefixHandler
  implements Checkable, Serializable {

      /**
   * The type of index field that we want to target, within the token index field.
   * XML representation is the decimal one; valid values are 0 to 255.
   */
  @XmlAttribute(name="kind")
  public int kind;

/**
 * These with* methods up to withPrefixMatch set superclass fields and return this; the boolean and
 * Boolean overloads write the same field.
 */
public DynamicRawTextPrefixHandler withSemanticContent(boolean value)
{
  this.semanticContent = value;
  return this;
}

public DynamicRawTextPrefixHandler withSemanticContent(Boolean value)
{
  this.semanticContent = value;
  return this;
}

public DynamicRawTextPrefixHandler withIndexFields(String value)
{
  this.indexFields = value;
  return this;
}

public DynamicRawTextPrefixHandler withPerformMAX(boolean value)
{
  this.performMAX = value;
  return this;
}

public DynamicRawTextPrefixHandler withPerformMAX(Boolean value)
{
  this.performMAX = value;
  return this;
}

public DynamicRawTextPrefixHandler withPatternMaxMatches(int value)
{
  this.patternMaxMatches = value;
  return this;
}

public DynamicRawTextPrefixHandler withPatternMaxMatches(Integer value)
{
  this.patternMaxMatches = value;
  return this;
}

public DynamicRawTextPrefixHandler withTokenizationConfig(String value)
{
  this.tokenizationConfig = value;
  return this;
}

public DynamicRawTextPrefixHandler withMeta(String value)
{
  this.meta = value;
  return this;
}

public DynamicRawTextPrefixHandler withInvalidValueAction(String value)
{
  this.invalidValueAction = value;
  return this;
}

public DynamicRawTextPrefixHandler withIndexField(String value)
{
  this.indexField = value;
  return this;
}

public DynamicRawTextPrefixHandler withName(String value)
{
  this.name = value;
  return this;
}

public DynamicRawTextPrefixHandler withAliases(String value)
{
  this.aliases = value;
  return this;
}

public DynamicRawTextPrefixHandler withQueryExpansionConfig(String value)
{
  this.queryExpansionConfig = value;
  return this;
}

public DynamicRawTextPrefixHandler withDataModelState(String value)
{
  this.dataModelState = value;
  return this;
}

/**
 * Calls setQueryPrefixHandler on the existing fromDataModel object rather than replacing it, so
 * fromDataModel must be non-null.
 */
public DynamicRawTextPrefixHandler withFromDataModel(QueryPrefixHandler value)
{
  this.fromDataModel.setQueryPrefixHandler(value);
  return this;
}

public DynamicRawTextPrefixHandler withDataModelClass(String value)
{
  this.dataModelClass = value;
  return this;
}

public DynamicRawTextPrefixHandler withDataModelProperty(String value)
{
  this.dataModelProperty = value;
  return this;
}

public DynamicRawTextPrefixHandler withPrefixMatch(boolean value)
{
  this.prefixMatch = value;
  return this;
}

public DynamicRawTextPrefixHandler withPrefixMatch(Boolean value)
{
  this.prefixMatch = value;
  return this;
}

/**
 * Stores any int; the 0 to 255 range is enforced only by check, e.g. setKind(300) succeeds and
 * check later rejects it.
 */
public void setKind(int value)
{
  this.kind = value;
}

public int getKind()
{
  return this.kind;
}

public DynamicRawTextPrefixHandler withKind(int value)
{
  this.kind = value;
  return this;
}

/**
 * Unboxes into the int field, so a null argument throws NullPointerException.
 */
public DynamicRawTextPrefixHandler withKind(Integer value)
{
  this.kind = value;
  return this;
}



  public DynamicRawTextPrefixHandler()
  {
  }

  /**
   * After the superclass constructor copies the inherited state, the primitive kind is copied by
   * value.
   */
  public DynamicRawTextPrefixHandler(final DynamicRawTextPrefixHandler o)
  {
    super(o);    kind=o.kind;

  }

  @Override

public DynamicRawTextPrefixHandler makeCopy()
  {
    return new DynamicRawTextPrefixHandler(this);
  }

  /**
   * Disables external entities and DTDs before creating the stream reader; a stream creation error
   * is rethrown as a JAXBException, and a root that does not unmarshal to this type fails with a
   * ClassCastException.
   */
  public static DynamicRawTextPrefixHandler readFrom(InputStream is) throws JAXBException
    {


        final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        final XMLInputFactory xif = XMLInputFactory.newFactory();
        // no external entities, no DTD
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        final XMLStreamReader xsr;
        try { xsr = xif.createXMLStreamReader(is); }
        catch (final XMLStreamException e) { throw new JAXBException("XMLStreamException" +" "+e.toString()); }
        return ((JAXBElement<DynamicRawTextPrefixHandler>) unmarshaller.unmarshal( xsr )).getValue();


    }

  /**
   * Writes indented output as a JAXB fragment, which omits the XML declaration.
   */
  public void writeTo(OutputStream os) throws JAXBException, IOException
    {


        final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true );
        marshaller.setProperty( Marshaller.JAXB_FRAGMENT, true );
        final JAXBElement<DynamicRawTextPrefixHandler> element = ObjectFactory.createDynamicRawTextPrefixHandler(this);
        marshaller.marshal( element, os );


    }

  /**
   * UTF-8 encoding here matches the decoding in toString.
   */
  public static DynamicRawTextPrefixHandler fromString(final String str) throws JAXBException, UnsupportedEncodingException
    {
      return readFrom(new ByteArrayInputStream(str.getBytes("UTF-8"))); }

  /**
   * Serialization exceptions are caught and turned into a placeholder element, so logging an
   * instance does not throw them.
   */
  @Override
  public String toString()
  {
    try
    {
      final ByteArrayOutputStream bos = new ByteArrayOutputStream();
      this.writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    }
    catch(final Exception e)
    {
      return "<DynamicRawTextPrefixHandler /><!-- Error during serialization -->";
    }
  }

  @Override
  public void check(boolean deep, String hierarchy) throws TypedException
    {
    // The superclass check receives the caller's path before the kind label is added.
    super.check(deep, hierarchy);
      // A null path is treated as empty before concatenation.
      if (hierarchy == null)
      {
        hierarchy = "";
      }

      hierarchy  += "attribute 'kind' of DynamicRawTextPrefixHandler: ";
      // Lower bound: a kind of -1 yields "value should be >= 0, but is -1".
      if(!((this.kind >= 0)))
      {
        MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( hierarchy+ "value should be >= 0, but is "+this.kind);
      }
      // The upper bound is a separate test, so 256 passes the lower check and fails here with "but
      // is 256".
      if(!((this.kind <= 255)))
      {
        MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( hierarchy+ "value should be <= 255, but is "+this.kind);
      }

  }

      /**
       * Each overload calls handle with this, letting overload resolution pick the handler for
       * DynamicRawTextPrefixHandler in every visitor hierarchy.
       */
      @Override
public void accept(DynamicTextPrefixHandler.Visitor visitor) throws TypedException
  {
      visitor.handle(this);
  }

      @Override
public void accept(DynamicIndexFieldPrefixHandler.Visitor visitor) throws TypedException
  {
      visitor.handle(this);
  }

      @Override
public void accept(IndexFieldPrefixHandler.Visitor visitor) throws TypedException
  {
      visitor.handle(this);
  }

      @Override
public void accept(QueryPrefixHandler.Visitor visitor) throws TypedException
  {
      visitor.handle(this);
  }

      /**
       * args is unused, and the transformer's result is returned directly.
       */
      @Override
public <T> T accept(DynamicTextPrefixHandler.Transformer<T> transformer, T[] args) throws TypedException
  {
      return transformer.handle(this);
  }

      @Override
public <T> T accept(DynamicIndexFieldPrefixHandler.Transformer<T> transformer, T[] args) throws TypedException
  {
      return transformer.handle(this);
  }

      @Override
public <T> T accept(IndexFieldPrefixHandler.Transformer<T> transformer, T[] args) throws TypedException
  {
      return transformer.handle(this);
  }

      @Override
public <T> T accept(QueryPrefixHandler.Transformer<T> transformer, T[] args) throws TypedException
  {
      return transformer.handle(this);
  }
}
