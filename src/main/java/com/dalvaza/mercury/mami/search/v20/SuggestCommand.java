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

@XmlAccessorType(XmlAccessType.FIELD)
public class SuggestCommand extends Command implements Checkable, Serializable {
  @XmlAttribute(name = "targetReporting", required = false) public  String targetReporting;
  
  @XmlAttribute(name = "tokenizationConfig", required = false) public  String tokenizationConfig;
  /**
   * Typical syntax: 
   * <tt>&lt;SuggestCommand autocomplete=&quot;false&quot;&gt;...&lt;/SuggestCommand&gt;</tt>
   */
  @XmlAttribute(name = "autocomplete", required = false) public  boolean autocomplete;
  /**
   * Constant value for autocomplete='false'.
   */
  public static final boolean DEFAULT_AUTOCOMPLETE = false;
  @XmlAttribute(name = "recursive", required = false) public  boolean recursive;
  /**
   * Constant value for recursive='false'.
   */
  public static final boolean DEFAULT_RECURSIVE = false;
  
  
  /**
   * Convenience method: set same-name field, useful for fluid API usages.
   * @param base value to set to field base - can be null.
   */
  public SuggestCommand withBase(final String base) {
    this.base = base;
    return this;
  }

  public void setTargetReporting(final String targetReporting) {
    this.targetReporting = targetReporting;
  }
  
  /**
   * Getter.
   * @return value of field targetReporting
   */
  public String getTargetReporting() {
    return targetReporting;
  }
  
  /**
   * Convenience method: set same-name field, useful for fluid API usages.
   * @param targetReporting value to set to field targetReporting - can be null.
   */
  public SuggestCommand withTargetReporting(final String targetReporting) {
    this.targetReporting = targetReporting;
    return this;
  }

  public void setTokenizationConfig(final String tokenizationConfig) {
    this.tokenizationConfig = tokenizationConfig;
  }
  
  /**
   * Getter.
   * @return value of field tokenizationConfig
   */
  public String getTokenizationConfig() {
    return tokenizationConfig;
  }
  
  /**
   * Convenience method: set same-name field, useful for fluid API usages.
   * @param tokenizationConfig value to set to field tokenizationConfig - can be null.
   */
  public SuggestCommand withTokenizationConfig(final String tokenizationConfig) {
    this.tokenizationConfig = tokenizationConfig;
    return this;
  }

  public void setAutocomplete(final boolean autocomplete) {
    this.autocomplete = autocomplete;
  }
  
  /**
   * Getter.
   * @return value of field autocomplete
   */
  public boolean isAutocomplete() {
    return autocomplete;
  }
  
  /**
   * Convenience method: set same-name field, useful for fluid API usages.
   * @param autocomplete value to set to field autocomplete.
   */
  public SuggestCommand withAutocomplete(final boolean autocomplete) {
    this.autocomplete = autocomplete;
    return this;
  }
  
  /**
   * A null Boolean fails on auto-unboxing with a NullPointerException. There is no null value for
   * the primitive field.
   */
  public SuggestCommand withAutocomplete(final Boolean autocomplete) {
    this.autocomplete = autocomplete;
    return this;
  }

  public void setRecursive(final boolean recursive) {
    this.recursive = recursive;
  }
  
  /**
   * Getter.
   * @return value of field recursive
   */
  public boolean isRecursive() {
    return recursive;
  }
  
  /**
   * Convenience method: set same-name field, useful for fluid API usages.
   * @param recursive value to set to field recursive.
   */
  public SuggestCommand withRecursive(final boolean recursive) {
    this.recursive = recursive;
    return this;
  }
  
  /**
   * A null Boolean fails on auto-unboxing with a NullPointerException, the same as
   * withAutocomplete(Boolean).
   */
  public SuggestCommand withRecursive(final Boolean recursive) {
    this.recursive = recursive;
    return this;
  }

  {
    // This initializer runs before every constructor body, so the copy constructor overwrites
    // these defaults with the source values.
    this.autocomplete = DEFAULT_AUTOCOMPLETE;
    this.recursive = DEFAULT_RECURSIVE;
  }
  public SuggestCommand() {
  }
  
  /**
   * Copies field by field. The two String fields are shared with the source, and the booleans are
   * copied by value.
   */
  public SuggestCommand(final SuggestCommand o) {
    super(o);
    targetReporting = o.targetReporting;
    tokenizationConfig = o.tokenizationConfig;
    autocomplete = o.autocomplete;
    recursive = o.recursive;
  }

  public SuggestCommand makeCopy() {
    return new SuggestCommand(this);
  }
  
  public static SuggestCommand readFrom(final InputStream is) throws JAXBException {
    final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    final XMLInputFactory xif = XMLInputFactory.newFactory();
    // External entities and DTDs are switched off before the reader is built, so the document
    // cannot pull in outside content or expand declared entities while it is parsed.
    xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
    xif.setProperty("javax.xml.stream.supportDTD", false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    } catch (final XMLStreamException e) {
      // The stream error is rethrown as a JAXBException so callers only handle the one exception
      // type that the unmarshal step also throws.
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    // The root is expected to be a JAXBElement wrapping a SuggestCommand. Any other root fails
    // with a ClassCastException rather than a JAXBException.
    return ((JAXBElement<SuggestCommand>) unmarshaller.unmarshal(xsr)).getValue();
  }
  
  public void writeTo(final OutputStream os) throws JAXBException, IOException {
    final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    // Fragment mode leaves out the XML declaration, so the output can be embedded inside a larger
    // document.
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
    final JAXBElement<SuggestCommand> element = ObjectFactory.createSuggestCommand(this);
    marshaller.marshal(element, os);
  }
  
  public static SuggestCommand fromString(final String s) throws JAXBException, 
    UnsupportedEncodingException {
    // The text is encoded as UTF-8 before parsing, matching the encoding toString uses for its
    // output.
    return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
  }
  
  @Override
  public String toString() {
    try {
      final ByteArrayOutputStream bos = new ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    } catch (final Exception e) {
      // Serialization errors are swallowed here, so toString never throws. Callers get a fixed
      // placeholder element instead.
      return "<SuggestCommand /><!-- Error during serialization -->";
    }
  }
  
  /**
   * Validates this command. tokenizationConfig is required even though its XML attribute is
   * optional: null, empty, or any character outside [A-Za-z0-9_] is rejected. For example,
   * "std_v2" passes and "std-v2" fails.
   */
  public void check(final boolean deep, String errorContext) throws TypedException {
    super.check(deep, errorContext);
    if (errorContext == null) {
      errorContext = "";
    }
    // The attribute label is appended after the caller's context, so messages read as "<caller
    // context>attribute 'tokenizationConfig' of SuggestCommand: ...".
    errorContext += "attribute 'tokenizationConfig' of SuggestCommand: ";
    if (tokenizationConfig == null) {
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
    }
    if (tokenizationConfig.length() == 0) {
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
    }
    if (!tokenizationConfig.matches("[A-Za-z0-9_]+")) {
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must match '[A-Za-z0-9_]+': " + tokenizationConfig);
    }
  }
  
  public void accept(final Visitor visitor) throws TypedException {
    visitor.handle(this);
  }
  
  /**
   * The array argument is not read. Dispatch depends only on the transformer.
   */
  public <T> T accept(final Transformer<T> transformer, final T[] t) throws TypedException {
    return transformer.handle(this);
  }
}
