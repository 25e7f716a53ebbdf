/*
 * Gives a concrete, visitable form to the numerical prefix handler configuration. It declares no
 * fields of its own: every fluent with-method assigns state inherited from
 * BaseNumericalPrefixHandler or its ancestors and returns this typed as NumericalPrefixHandler, so
 * chains keep the subtype. For that reason the copy constructor and check simply defer to the
 * superclass. XML reading and writing follow the same JAXB and StAX pattern as the other
 * configuration types. Three pairs of accept overloads let visitors and transformers written for
 * BaseNumericalPrefixHandler, IndexFieldPrefixHandler or QueryPrefixHandler reach this class.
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
* Handle a numerical prefix mapped to an index field.
*/
@XmlAccessorType(XmlAccessType.FIELD)
public class NumericalPrefixHandler extends BaseNumericalPrefixHandler implements Checkable, Serializable
{


  /**
   * Assigns the inherited field without checking it; validation, if any, happens in the superclass
   * check.
   */
  public NumericalPrefixHandler withDefaultOperator(String defaultOperator) {
    this.defaultOperator = defaultOperator;
    return this;
  }

  public NumericalPrefixHandler withInvalidValueAction(String invalidValueAction) {
    this.invalidValueAction = invalidValueAction;
    return this;
  }

  /**
   * Primitive overload; the Boolean one below unboxes its argument.
   */
  public NumericalPrefixHandler withUseRetrieved(boolean useRetrieved) {
    this.useRetrieved = useRetrieved;
    return this;
  }

  /**
   * Unboxing a null Boolean throws NullPointerException, and the field is left unchanged.
   */
  public NumericalPrefixHandler withUseRetrieved(Boolean useRetrieved) {
    this.useRetrieved = useRetrieved;
    return this;
  }

  /**
   * Assigns the inherited int with no range check here.
   */
  public NumericalPrefixHandler withLsb(int lsb) {
    this.lsb = lsb;
    return this;
  }

  /**
   * A null Integer throws NullPointerException when unboxed.
   */
  public NumericalPrefixHandler withLsb(Integer lsb) {
    this.lsb = lsb;
    return this;
  }

  public NumericalPrefixHandler withMsb(int msb) {
    this.msb = msb;
    return this;
  }

  /**
   * A null Integer throws NullPointerException when unboxed, before the field changes.
   */
  public NumericalPrefixHandler withMsb(Integer msb) {
    this.msb = msb;
    return this;
  }

  /**
   * Accepts any string, null included.
   */
  public NumericalPrefixHandler withIndexField(String indexField) {
    this.indexField = indexField;
    return this;
  }

  public NumericalPrefixHandler withName(String name) {
    this.name = name;
    return this;
  }

  public NumericalPrefixHandler withAliases(String aliases) {
    this.aliases = aliases;
    return this;
  }

  public NumericalPrefixHandler withQueryExpansionConfig(String queryExpansionConfig) {
    this.queryExpansionConfig = queryExpansionConfig;
    return this;
  }

  public NumericalPrefixHandler withDataModelState(String dataModelState) {
    this.dataModelState = dataModelState;
    return this;
  }

  /**
   * The fromDataModel holder is not replaced; the given handler is stored inside the existing
   * holder through its setter. The holder must therefore be non-null, or a NullPointerException is
   * thrown.
   */
  public NumericalPrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) {
    this.fromDataModel.setQueryPrefixHandler(fromDataModel);
    return this;
  }

  public NumericalPrefixHandler withDataModelClass(String dataModelClass) {
    this.dataModelClass = dataModelClass;
    return this;
  }

  public NumericalPrefixHandler withDataModelProperty(String dataModelProperty) {
    this.dataModelProperty = dataModelProperty;
    return this;
  }

  public NumericalPrefixHandler withPrefixMatch(boolean prefixMatch) {
    this.prefixMatch = prefixMatch;
    return this;
  }

  /**
   * A null Boolean fails on unboxing with NullPointerException.
   */
  public NumericalPrefixHandler withPrefixMatch(Boolean prefixMatch) {
    this.prefixMatch = prefixMatch;
    return this;
  }

  public NumericalPrefixHandler()
  {
  }
  /**
  * Copy constructor.
  */
  public NumericalPrefixHandler( NumericalPrefixHandler o )
  {
    // All state lives in the superclass, so super(o) makes the whole copy. A field added to this
    // class would also have to be copied here.
    super(o);
  }


  /**
   * Returns the copy typed as NumericalPrefixHandler, so callers need no cast.
   */
  public NumericalPrefixHandler makeCopy()
  {
    return new NumericalPrefixHandler( this);
  }

  /** Build an instance from a XML stream */
  public static NumericalPrefixHandler readFrom(InputStream is) throws JAXBException {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    // External entity and DTD support are off, so parsing does not load outside resources.
    xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty( XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    }
    catch (XMLStreamException e) {
      // Wraps the StAX failure, keeping only its text, so that callers see only JAXBException.
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    // The value of the returned JAXBElement is cast; if the root element maps to another class,
    // this throws ClassCastException.
    return (NumericalPrefixHandler) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
  }

  /**
   * Generate a XML stream
   * @param os output stream to receive data
   */
  public void writeTo(OutputStream os) throws JAXBException, IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    // Formatted output without an XML declaration, so the text can be embedded in a larger
    // configuration.
    marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true );
    marshaller.setProperty( Marshaller.JAXB_FRAGMENT, true );
    JAXBElement<NumericalPrefixHandler> element = ObjectFactory.createNumericalPrefixHandler(this);
    marshaller.marshal(element, os);
  }

  /** Deserialize from a string */
  public static NumericalPrefixHandler fromString( String s) throws JAXBException, UnsupportedEncodingException {
    // Goes through readFrom, so the same parser settings apply to string input.
    return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
  }

  /** Serialize to an UTF-8 string. */
  public String toString() {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    }
    catch (Exception e) {
      // Any failure while writing or decoding yields this fixed placeholder instead of an
      // exception.
      return "<NumericalPrefixHandler /><!-- Error during serialization -->";
    }
  }


  /** Perform validation on this instance.
  *  @param deep tells if validation should be performed on children instances.
  *  @param errorContext context string prefixed to all validation messages.*/
  public void check(boolean deep, String errorContext) throws TypedException {
    // Only inherited attributes are validated, since this class adds none.
    super.check(deep, errorContext);
    if (errorContext == null) errorContext = "";
  }


  /**
   * Each visitor interface in the hierarchy gets its own overload. Calling handle(this) picks that
   * interface's overload for this static type.
   */
  public void accept(BaseNumericalPrefixHandler.Visitor visitor) throws TypedException{
    visitor.handle(this);
  }
  public void accept(IndexFieldPrefixHandler.Visitor visitor) throws TypedException{
    visitor.handle(this);
  }
  public void accept(QueryPrefixHandler.Visitor visitor) throws TypedException{
    visitor.handle(this);
  }

  /**
   * The transformer counterparts mirror the visitor overloads and return the result of handle.
   */
  public <T> T accept(BaseNumericalPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException{
    return transformer.handle(this);
  }
  public <T> T accept(IndexFieldPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException{
    return transformer.handle(this);
  }
  public <T> T accept(QueryPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException{
    return transformer.handle(this);
  }
}
