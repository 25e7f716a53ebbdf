/*
 * Adds language and resource-file attributes to the settings inherited from QueryExpansionModule,
 * as a JAXB bean written as XML attributes. The with-methods return PhoneticModule, so calls chain
 * without casts. Copies run the parent's copy constructor first, and validation is left to the
 * parent. The accept overloads route visitors and transformers to the PhoneticModule-specific
 * handler.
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
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.Serializable;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class PhoneticModule 
extends QueryExpansionModule
implements 
Checkable, Serializable
{

  /**
   * Narrows the return type so that chaining can continue with withLanguage, and sets the
   * inherited name field directly.
   */
  @Override
  public PhoneticModule withName(String name) {
    this.name = name;
    return this;
  }

  /**
   * Both attributes default to null, and this class's check adds no test for them.
   */
  @XmlAttribute(name = "language")
  public String language;
  
  public void setLanguage(String value) {
    language = value;
  }
  
  public String getLanguage() {
    return language;
  }
  
  public PhoneticModule withLanguage(String language) {
    this.language = language;
    return this;
  }
  
  
  @XmlAttribute(name = "resourceFile")
  public String resourceFile;
  
  public void setResourceFile(String value) {
    resourceFile = value;
  }
  
  public String getResourceFile() {
    return resourceFile;
  }
  
  public PhoneticModule withResourceFile(String resourceFile) {
    this.resourceFile = resourceFile;
    return this;
  }
  

  public PhoneticModule() {}
  
  /**
   * super(o) copies the inherited state first, and the two immutable Strings are then shared.
   */
  public PhoneticModule(PhoneticModule o) {
    super(o);
    this.language = o.language;
    this.resourceFile = o.resourceFile;
  }
  
  public PhoneticModule makeCopy() {
    return new PhoneticModule(this);
  }
  
  /**
   * DTDs and external entities are disabled. A root element that does not map to PhoneticModule
   * ends in ClassCastException.
   */
  public static PhoneticModule readFrom(java.io.InputStream is) throws JAXBException {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    } catch (XMLStreamException e) {
      throw new JAXBException("XMLStreamException "+e.toString());
    }
    JAXBElement<PhoneticModule> jaxbRoot = (JAXBElement<PhoneticModule>) unmarshaller.unmarshal(xsr);
    return jaxbRoot.getValue();
  }
  
  /**
   * ObjectFactory wraps the bean in its element, and the output is indented with no XML
   * declaration.
   */
  public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
    JAXBElement<PhoneticModule> jaxbRoot = ObjectFactory.createPhoneticModule((PhoneticModule)this);
    marshaller.marshal(jaxbRoot, os);
  }
  
  public static PhoneticModule fromString(String toDeserialize) throws JAXBException, java.io.UnsupportedEncodingException {
    return readFrom(new java.io.ByteArrayInputStream(toDeserialize.getBytes("UTF-8")));
  }
  
  /**
   * Any marshalling failure yields the placeholder element instead of an exception.
   */
  public String toString() {
    try {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(),"UTF-8");
    } catch (Exception e) {
      return "<PhoneticModule /><!-- Error during serialization -->";
    }
  }

  
  
  /**
   * Validation is delegated to QueryExpansionModule.check with the caller's context.
   */
  @Override
  public void check(boolean deep, String context) throws TypedException {
    super.check(deep, context);
    if(context==null)
      context = "";
  }




  /**
   * Because this has the static type PhoneticModule, vis.handle(this) picks the visitor's
   * PhoneticModule overload at compile time.
   */
  @Override
  public  void accept(Visitor vis) throws TypedException {
    vis.handle(this);
  }
  /**
   * Returns whatever the transformer's PhoneticModule overload produces.
   */
  @Override
  public <T> T accept(Transformer<T> tr, T[] t) throws TypedException {
    return tr.handle(this);
  }

  
}
