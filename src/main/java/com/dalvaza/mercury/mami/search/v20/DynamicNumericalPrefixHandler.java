/*
 * Holds the configuration of a query prefix handler anchored on a numeric index field, adding a
 * defaultOperator string to the state inherited from DynamicIndexFieldPrefixHandler. The chained
 * with* methods set fields and return this, and the copy constructor backs makeCopy. readFrom and
 * fromString build an instance from XML through the JAXB context obtained from ObjectFactory, and
 * writeTo and toString write it back as a formatted fragment. check validates the inherited state
 * first and then the operator string. The accept overloads hand this concrete type to visitors and
 * transformers.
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
import java.util.NoSuchElementException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The prefix internal query will be anchored on a numeric field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DynamicNumericalPrefixHandler extends DynamicIndexFieldPrefixHandler
  implements Checkable, Serializable {

      /**
   * default operator for a numerical search
   * eq: equal 
   * le: lower or equal 
   * lt: lower than 
   * ge: greater or equal 
   * gt: greater than 
   * ne: not equal 
   * range: from-to
   */
  @XmlAttribute(name="defaultOperator")
  public String defaultOperator = "eq";
  /**
   * Same string as the initializer of defaultOperator above.
   */
  public static final String DEFAULT_DEFAULT_OPERATOR = "eq";

/**
 * Typed view of the seven operator strings that check accepts; each constant carries the exact
 * lowercase string stored in the XML attribute, and toString returns that string.
 */
public enum DefaultOperator
{
  EQ("eq"),
  LE("le"),
  LT("lt"),
  GE("ge"),
  GT("gt"),
  NE("ne"),
  RANGE("range");

  private final String value;

  DefaultOperator(String v)
  {
    value = v;
  }

  public String toString()
  {
    return value;
  }

  /**
   * Linear search over values() with an exact, case-sensitive comparison: getEnum("ge") returns
   * GE, while "GE" or null throws IllegalArgumentException.
   */
  public static DefaultOperator getEnum(final String v)
  {
    for(DefaultOperator item : DefaultOperator.values())
    {
      if (item.value.equals(v))
      {
        return item;
      }
    }
    throw new IllegalArgumentException("Invalid DefaultOperator value: " + v);
  }
}

/**
 * Compares a raw attribute string against one operator; a null string gives false rather than an
 * exception.
 */
public static boolean isA(String s, DefaultOperator e)
{
  return s != null && (e.value.equals(s));
}

/**
 * True when s equals the string of any listed operator, e.g. isOneOf("lt", LE, LT) is true; false
 * for a null s or when no operators are passed.
 */
public static boolean isOneOf(String s, DefaultOperator... e)
{
  if (s == null)
  {
    return false;
  }
  for (DefaultOperator item : e)
  {
    if (item.value.equals(s))
    {
      return true;
    }
  }
  return false;
}

/**
 * Stores the enum's string form so the XML attribute stays a plain string; value must not be null,
 * since its field is read directly.
 */
public void setDefaultOperator(DefaultOperator value)
{
  this.defaultOperator = value.value;
}

/**
 * Maps the stored string back to the enum: null gives null, while any string outside the seven
 * values, the empty string included, throws NoSuchElementException rather than the
 * IllegalArgumentException of getEnum.
 */
public DefaultOperator getDefaultOperatorAsEnum()
{
  if (this.defaultOperator == null)
  {
    return null;
  }

  for(DefaultOperator item : DefaultOperator.values()) 
  {
    if (this.defaultOperator.equals(item.value) )
    {
      return item;
    }
  }
  throw new NoSuchElementException();
}

/**
 * These with* methods set fields declared in the superclasses and return this for chaining; the
 * primitive and boxed overloads assign the same field.
 */
public DynamicNumericalPrefixHandler withMeta(String value)
{
  this.meta = value;
  return this;
}

public DynamicNumericalPrefixHandler withInvalidValueAction(String value)
{
  this.invalidValueAction = value;
  return this;
}

public DynamicNumericalPrefixHandler withIndexField(String value)
{
  this.indexField = value;
  return this;
}

public DynamicNumericalPrefixHandler withName(String value)
{
  this.name = value;
  return this;
}

public DynamicNumericalPrefixHandler withAliases(String value)
{
  this.aliases = value;
  return this;
}

public DynamicNumericalPrefixHandler withQueryExpansionConfig(String value)
{
  this.queryExpansionConfig = value;
  return this;
}

public DynamicNumericalPrefixHandler withDataModelState(String value)
{
  this.dataModelState = value;
  return this;
}

/**
 * Does not replace a field but calls setQueryPrefixHandler on the existing fromDataModel object,
 * so that object must be non-null.
 */
public DynamicNumericalPrefixHandler withFromDataModel(QueryPrefixHandler value)
{
  this.fromDataModel.setQueryPrefixHandler(value);
  return this;
}

public DynamicNumericalPrefixHandler withDataModelClass(String value)
{
  this.dataModelClass = value;
  return this;
}

public DynamicNumericalPrefixHandler withDataModelProperty(String value)
{
  this.dataModelProperty = value;
  return this;
}

public DynamicNumericalPrefixHandler withPrefixMatch(boolean value)
{
  this.prefixMatch = value;
  return this;
}

public DynamicNumericalPrefixHandler withPrefixMatch(Boolean value)
{
  this.prefixMatch = value;
  return this;
}

/**
 * Accepts any string without validation; values outside the operator list are caught only by check
 * or by getDefaultOperatorAsEnum.
 */
public void setDefaultOperator(String value)
{
  this.defaultOperator = value;
}

public String getDefaultOperator()
{
  return this.defaultOperator;
}

public DynamicNumericalPrefixHandler withDefaultOperator(String value)
{
  this.defaultOperator = value;
  return this;
}



  public DynamicNumericalPrefixHandler()
  {
  }

  /**
   * The superclass constructor copies the inherited state, then the operator string is copied;
   * strings are immutable, so sharing the reference is enough.
   */
  public DynamicNumericalPrefixHandler(final DynamicNumericalPrefixHandler o)
  {
    super(o);    defaultOperator=o.defaultOperator;

  }

  @Override

public DynamicNumericalPrefixHandler makeCopy()
  {
    return new DynamicNumericalPrefixHandler(this);
  }

  /**
   * External entities and DTD support are switched off on the factory before the reader is
   * created, so the settings apply to this stream. A stream error is rethrown as a JAXBException
   * carrying its text, and the unmarshalled result must be a JAXBElement wrapping this type,
   * otherwise a ClassCastException follows.
   */
  public static DynamicNumericalPrefixHandler readFrom(InputStream is) throws JAXBException
    {


        final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        final XMLInputFactory xif = XMLInputFactory.newFactory();
        // no external entities, no DTD
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        final XMLStreamReader xsr;
        try { xsr = xif.createXMLStreamReader(is); }
        catch (final XMLStreamException e) { throw new JAXBException("XMLStreamException" +" "+e.toString()); }
        return ((JAXBElement<DynamicNumericalPrefixHandler>) unmarshaller.unmarshal( xsr )).getValue();


    }

  /**
   * Wraps this object in a JAXB element through ObjectFactory and marshals it indented, as a
   * fragment, so no XML declaration is written.
   */
  public void writeTo(OutputStream os) throws JAXBException, IOException
    {


        final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true );
        marshaller.setProperty( Marshaller.JAXB_FRAGMENT, true );
        final JAXBElement<DynamicNumericalPrefixHandler> element = ObjectFactory.createDynamicNumericalPrefixHandler(this);
        marshaller.marshal( element, os );


    }

  /**
   * Encodes as UTF-8 to match the decoding in toString, so toString output can be read back here.
   */
  public static DynamicNumericalPrefixHandler fromString(final String str) throws JAXBException, UnsupportedEncodingException
    {
      return readFrom(new ByteArrayInputStream(str.getBytes("UTF-8"))); }

  /**
   * Any exception from writeTo is replaced by an empty element with an error comment, so
   * serialization exceptions never propagate out of toString.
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
      return "<DynamicNumericalPrefixHandler /><!-- Error during serialization -->";
    }
  }

  @Override
  public void check(boolean deep, String hierarchy) throws TypedException
    {
    // Superclass state is validated with the caller's hierarchy, before this class appends its
    // attribute label below.
    super.check(deep, hierarchy);
      // A null path becomes empty so the messages do not start with the text "null".
      if (hierarchy == null)
      {
        hierarchy = "";
      }

      hierarchy  += "attribute 'defaultOperator' of DynamicNumericalPrefixHandler: ";
      // An empty string gets its own message here, while null passes this test and the list test
      // below.
      if(((this.defaultOperator != null) && (this.defaultOperator.length() == 0)))
      {
        MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(hierarchy+  " empty value is not allowed");
      }
      // The same seven strings as DefaultOperator, compared case-sensitively; e.g. "between"
      // produces a message ending in "but is 'between'".
      if(!((this.defaultOperator == null) || (this.defaultOperator.equals("eq")) || (this.defaultOperator.equals("le")) || (this.defaultOperator.equals("lt")) || (this.defaultOperator.equals("ge")) || (this.defaultOperator.equals("gt")) || (this.defaultOperator.equals("ne")) || (this.defaultOperator.equals("range"))))
      {
        MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( hierarchy+ "value must be one of 'eq', 'le', 'lt', 'ge', 'gt', 'ne', 'range', but is '"+this.defaultOperator+"'");
      }

  }

      /**
       * Each overload passes this to handle, so the handle overload for
       * DynamicNumericalPrefixHandler is chosen whichever base visitor type the caller holds.
       */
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
       * The args array is ignored, and the transformer result is returned as is.
       */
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
