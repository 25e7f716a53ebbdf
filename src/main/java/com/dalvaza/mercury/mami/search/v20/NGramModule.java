/*
 * Holds the settings of an n-gram query expansion module: two integer span bounds and four boolean
 * switches, each bound to an XML attribute and started from a public default constant. Values come
 * in through the fluent with-methods (primitive and boxed overloads), the plain setters, the copy
 * constructor or XML unmarshalling. readFrom and fromString parse XML, and writeTo and toString
 * produce it; both directions use the context and element factory from ObjectFactory. check runs
 * the superclass validation before its own sign checks, and the accept overloads hand this
 * instance to the visitor or transformer.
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
* Query expansion module adding n-grams.
*/
@XmlAccessorType(XmlAccessType.FIELD)
public class NGramModule extends QueryExpansionModule implements Checkable, Serializable
{

  /**
  * Minimum span size   */
  @XmlAttribute(name = "minSpan")
  public int minSpan = DEFAULT_MIN_SPAN;

  /**
   * New instances start from this value. With DEFAULT_MAX_SPAN the default span range is 2 to 3.
   * As a static compile-time constant it can be used by the instance field initialiser above even
   * though it is declared after it.
   */
  public final static int DEFAULT_MIN_SPAN = 2;
  /**
   * Fluent setter.<br> Minimum span size   */
  public NGramModule withMinSpan(int minSpan) {
    // Returns this so that settings chain, e.g. new NGramModule().withMinSpan(1).withMaxSpan(4).
    // No range check happens here; negative values are only rejected by check.
    this.minSpan = minSpan;
    return this;
  }

  /**
   * The argument is auto-unboxed, so a null Integer throws NullPointerException and the field
   * keeps its old value.
   */
  public NGramModule withMinSpan(Integer minSpan) {
    this.minSpan = minSpan;
    return this;
  }

  public void setMinSpan(int minSpan) {
    this.minSpan = minSpan;
  }

  public int getMinSpan() {
    return this.minSpan;
  }

  /**
  * Maximum span size   */
  @XmlAttribute(name = "maxSpan")
  public int maxSpan = DEFAULT_MAX_SPAN;

  public final static int DEFAULT_MAX_SPAN = 3;
  /**
   * Fluent setter.<br> Maximum span size   */
  public NGramModule withMaxSpan(int maxSpan) {
    // Like the minSpan setter, this accepts any int, and only check rejects a negative value.
    this.maxSpan = maxSpan;
    return this;
  }

  /**
   * Unboxing a null Integer throws NullPointerException before the assignment.
   */
  public NGramModule withMaxSpan(Integer maxSpan) {
    this.maxSpan = maxSpan;
    return this;
  }

  public void setMaxSpan(int maxSpan) {
    this.maxSpan = maxSpan;
  }

  public int getMaxSpan() {
    return this.maxSpan;
  }

  /**
  * Keep the longest match only   */
  @XmlAttribute(name = "keepLongestMatch")
  public boolean keepLongestMatch = DEFAULT_KEEP_LONGEST_MATCH;

  /**
   * New instances keep only the longest match unless this is turned off.
   */
  public final static boolean DEFAULT_KEEP_LONGEST_MATCH = true;
  /**
   * Fluent setter.<br> Keep the longest match only   */
  public NGramModule withKeepLongestMatch(boolean keepLongestMatch) {
    this.keepLongestMatch = keepLongestMatch;
    return this;
  }

  /**
   * Unboxing a null Boolean throws NullPointerException and leaves the field unchanged.
   */
  public NGramModule withKeepLongestMatch(Boolean keepLongestMatch) {
    this.keepLongestMatch = keepLongestMatch;
    return this;
  }

  public void setKeepLongestMatch(boolean keepLongestMatch) {
    this.keepLongestMatch = keepLongestMatch;
  }

  public boolean isKeepLongestMatch() {
    return this.keepLongestMatch;
  }

  /**
  * Use the lemmatizer   */
  @XmlAttribute(name = "withLemmatizer")
  public boolean withLemmatizer = DEFAULT_WITH_LEMMATIZER;

  public final static boolean DEFAULT_WITH_LEMMATIZER = true;
  /**
   * Fluent setter.<br> Use the lemmatizer   */
  public NGramModule withWithLemmatizer(boolean withLemmatizer) {
    this.withLemmatizer = withLemmatizer;
    return this;
  }

  /**
   * Same unboxing rule as the other boxed overloads: null throws NullPointerException.
   */
  public NGramModule withWithLemmatizer(Boolean withLemmatizer) {
    this.withLemmatizer = withLemmatizer;
    return this;
  }

  public void setWithLemmatizer(boolean withLemmatizer) {
    this.withLemmatizer = withLemmatizer;
  }

  public boolean isWithLemmatizer() {
    return this.withLemmatizer;
  }

  /**
  * Use the stop word dictionary   */
  @XmlAttribute(name = "withStopWordDict")
  public boolean withStopWordDict = DEFAULT_WITH_STOP_WORD_DICT;

  public final static boolean DEFAULT_WITH_STOP_WORD_DICT = true;
  /**
   * Fluent setter.<br> Use the stop word dictionary   */
  public NGramModule withWithStopWordDict(boolean withStopWordDict) {
    this.withStopWordDict = withStopWordDict;
    return this;
  }

  public NGramModule withWithStopWordDict(Boolean withStopWordDict) {
    this.withStopWordDict = withStopWordDict;
    return this;
  }

  public void setWithStopWordDict(boolean withStopWordDict) {
    this.withStopWordDict = withStopWordDict;
  }

  public boolean isWithStopWordDict() {
    return this.withStopWordDict;
  }

  /**
  * Add the canonical form   */
  @XmlAttribute(name = "addCanonicalForm")
  public boolean addCanonicalForm = DEFAULT_ADD_CANONICAL_FORM;

  /**
   * Unlike the other three switches, which default to true, this one defaults to false.
   */
  public final static boolean DEFAULT_ADD_CANONICAL_FORM = false;
  /**
   * Fluent setter.<br> Add the canonical form   */
  public NGramModule withAddCanonicalForm(boolean addCanonicalForm) {
    this.addCanonicalForm = addCanonicalForm;
    return this;
  }

  public NGramModule withAddCanonicalForm(Boolean addCanonicalForm) {
    this.addCanonicalForm = addCanonicalForm;
    return this;
  }

  public void setAddCanonicalForm(boolean addCanonicalForm) {
    this.addCanonicalForm = addCanonicalForm;
  }

  public boolean isAddCanonicalForm() {
    return this.addCanonicalForm;
  }

  public NGramModule()
  {
  }
  /**
  * Copy constructor.
  */
  public NGramModule( NGramModule o )
  {
    // Copies the inherited QueryExpansionModule state first. All fields below are primitives, so
    // the copy shares nothing with o.
    super(o);
    this.minSpan = o.minSpan;
    this.maxSpan = o.maxSpan;
    this.keepLongestMatch = o.keepLongestMatch;
    this.withLemmatizer = o.withLemmatizer;
    this.withStopWordDict = o.withStopWordDict;
    this.addCanonicalForm = o.addCanonicalForm;
  }


  /**
   * Delegates to the copy constructor and returns the concrete type, so callers need no cast.
   */
  public NGramModule makeCopy()
  {
    return new NGramModule( this);
  }

  /** Build an instance from a XML stream */
  public static NGramModule readFrom(InputStream is) throws JAXBException {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    // Turning off external entities and DTD support keeps the parser from loading outside
    // resources or expanding declared entities while reading the stream.
    xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty( XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    }
    catch (XMLStreamException e) {
      // Wraps the StAX failure so callers handle a single JAXBException type. Only the text of the
      // original exception is kept, not the exception itself as a cause.
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    // The unmarshaller returns a JAXBElement wrapper, and its value is cast. If the root element
    // maps to another class, a ClassCastException results.
    return (NGramModule) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
  }

  /**
   * Generate a XML stream
   * @param os output stream to receive data
   */
  public void writeTo(OutputStream os) throws JAXBException, IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    // Indented output makes the result readable. JAXB_FRAGMENT leaves out the XML declaration so
    // the text can be embedded in a larger document.
    marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true );
    marshaller.setProperty( Marshaller.JAXB_FRAGMENT, true );
    // Wraps this instance in the JAXBElement that ObjectFactory builds, which supplies the element
    // name and namespace used for marshalling.
    JAXBElement<NGramModule> element = ObjectFactory.createNGramModule(this);
    marshaller.marshal(element, os);
  }

  /** Deserialize from a string */
  public static NGramModule fromString( String s) throws JAXBException, UnsupportedEncodingException {
    // Encodes the string as UTF-8 bytes for the parser. Every Java platform supports that charset,
    // so the declared UnsupportedEncodingException does not arise in practice.
    return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
  }

  /** Serialize to an UTF-8 string. */
  public String toString() {
    // Any exception from marshalling or decoding is caught below and replaced by a fixed
    // placeholder, so toString does not propagate serialization failures.
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    }
    catch (Exception e) {
      return "<NGramModule /><!-- Error during serialization -->";
    }
  }


  /** Perform validation on this instance.
  *  @param deep tells if validation should be performed on children instances.
  *  @param errorContext context string prefixed to all validation messages.*/
  public void check(boolean deep, String errorContext) throws TypedException {
    // Superclass validation runs first, so inherited attributes are reported before this class's
    // own.
    super.check(deep, errorContext);
    // A null context becomes empty, so messages do not start with the text null.
    if (errorContext == null) errorContext = "";
    // The caller's prefix is saved so that each attribute label replaces the previous one instead
    // of piling up.
    String prevContext = errorContext;
    errorContext = errorContext + "attribute 'minSpan' of NGramModule: ";
  // Zero is accepted. For minSpan = -1 the report reads "attribute 'minSpan' of NGramModule: value
  // should be >= 0, but is -1".
  if (minSpan < 0) {
    MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE( errorContext + "value should be >= 0, but is " + minSpan);
  }
    // Restores the caller's prefix before labelling maxSpan.
    errorContext = prevContext;
    errorContext = errorContext + "attribute 'maxSpan' of NGramModule: ";
  if (maxSpan < 0) {
    MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE( errorContext + "value should be >= 0, but is " + maxSpan);
  }
  }


  /**
   * Double dispatch: the visitor's handle overload for this static type runs, so the visitor can
   * tell module subtypes apart without instanceof.
   */
  public void accept(QueryExpansionModule.Visitor visitor) throws TypedException{
    visitor.handle(this);
  }

  /**
   * Returns whatever the transformer's handle produces for this module.
   */
  public <T> T accept(QueryExpansionModule.Transformer<T> transformer, T[] t) throws TypedException{
    return transformer.handle(this);
  }
}
