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
* Query expansion module using an external exception file.
*/
@XmlAccessorType(XmlAccessType.FIELD)
public class NormalizationExceptionsModule extends QueryExpansionModule implements Checkable, Serializable
{

  /**
  * external exception file   */
  @XmlAttribute(name = "resourceFile")
  public String resourceFile = DEFAULT_RESOURCE_FILE;

  /**
   * New instances start with this location. Unmarshalling builds through the no-arg constructor,
   * so a document without the attribute also keeps this value.
   */
  public final static String DEFAULT_RESOURCE_FILE = "resource://normalization-exceptions/synonyms.bin";
  /**
   * Fluent setter.<br> external exception file   */
  public NormalizationExceptionsModule withResourceFile(String resourceFile) {
    // Accepts null and the empty string without complaint; only check rejects them.
    this.resourceFile = resourceFile;
    return this;
  }

  public void setResourceFile(String resourceFile) {
    this.resourceFile = resourceFile;
  }

  public String getResourceFile() {
    return this.resourceFile;
  }

  public NormalizationExceptionsModule()
  {
  }
  /**
  * Copy constructor.
  */
  public NormalizationExceptionsModule( NormalizationExceptionsModule o )
  {
    // Copies the inherited state first. The String reference is then shared, which is harmless
    // because Java strings are immutable.
    super(o);
    this.resourceFile = o.resourceFile;
  }


  /**
   * Returns a copy made by the copy constructor, typed as this class.
   */
  public NormalizationExceptionsModule makeCopy()
  {
    return new NormalizationExceptionsModule( this);
  }

  /** Build an instance from a XML stream */
  public static NormalizationExceptionsModule readFrom(InputStream is) throws JAXBException {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    // External entities and DTDs are turned off, so parsing does not load outside resources.
    xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty( XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    }
    catch (XMLStreamException e) {
      // Only the text of the StAX exception survives the wrapping; it is not attached as a cause.
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    // A root element of another type fails here with a ClassCastException.
    return (NormalizationExceptionsModule) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
  }

  /**
   * Generate a XML stream
   * @param os output stream to receive data
   */
  public void writeTo(OutputStream os) throws JAXBException, IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true );
    // A fragment has no XML declaration, so the output can be placed inside another document.
    marshaller.setProperty( Marshaller.JAXB_FRAGMENT, true );
    JAXBElement<NormalizationExceptionsModule> element = ObjectFactory.createNormalizationExceptionsModule(this);
    marshaller.marshal(element, os);
  }

  /** Deserialize from a string */
  public static NormalizationExceptionsModule fromString( String s) throws JAXBException, UnsupportedEncodingException {
    // UTF-8 is always available, so the encoding exception is declared but not raised in practice.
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
      // Returned for any serialization failure, so toString itself does not throw.
      return "<NormalizationExceptionsModule /><!-- Error during serialization -->";
    }
  }


  /** Perform validation on this instance.
  *  @param deep tells if validation should be performed on children instances.
  *  @param errorContext context string prefixed to all validation messages.*/
  public void check(boolean deep, String errorContext) throws TypedException {
    // Inherited checks run first, and the context passed to them is the caller's, before the
    // prefix is added.
    super.check(deep, errorContext);
    if (errorContext == null) errorContext = "";
    errorContext = errorContext + "attribute 'resourceFile' of NormalizationExceptionsModule: ";
  // The null test is ordered before the length test because calling length() on null would throw
  // NullPointerException instead of giving a validation message.
  if (resourceFile == null) MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE( errorContext + " null is not allowed");
  // A value of one or more characters passes. No check is made that the resource exists.
  if (resourceFile.length() == 0) MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE( errorContext + "empty value is not allowed");
  }


  /**
   * Double dispatch to the visitor's handle overload for this type.
   */
  public void accept(QueryExpansionModule.Visitor visitor) throws TypedException{
    visitor.handle(this);
  }

  public <T> T accept(QueryExpansionModule.Transformer<T> transformer, T[] t) throws TypedException{
    return transformer.handle(this);
  }
}
