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
 * This element configures the build of suggestions
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SuggestBuildConfig implements Checkable, Serializable
{
  /**
   * defines the possible values of enumerated type {@link SecurityModel}
   */
  public static enum SecurityModel
  {
    /**
     * corresponds to enum value "default", it is the default value
     */
    DEFAULT("default"),

    /**
     * corresponds to enum value "enovia"
     */
    ENOVIA("enovia");

  // constructor with enum constant value
  SecurityModel(String value) {
    // This string, not the constant name, is the one written to and matched from XML.
    this.value = value;
  }

  // associated string value
  private final String value;

  // string representation
  @Override
  public String toString() { return value; }

  /**
   * gets the corresponding {@link SecurityModel} enum from an input string
   * if there is no match, an {@link IllegalArgumentException} will be thrown
   * like name(), the match is case sensitive
   *
   * @param str is a string
   * @return the matching {@link SecurityModel} or throws {@link IllegalArgumentException}
   */
  public static SecurityModel getEnum(String str) {
    // The loop matches the XML string value, not name(). For example, "enovia" finds ENOVIA, but
    // "ENOVIA" does not.
    for(SecurityModel item : values()) {
      if (item.value.equals(str))
        return item;
    }
    // The error carries the rejected text, which is useful when the value came from an XML file.
    throw new IllegalArgumentException("Invalid SecurityModel value: " + str);
  }}

  /**
   * is true if {@code val} is equals to {@code item}
   *
   * @param val is a string to be compared
   * @param item is an expected {@link SecurityModel} as reference
   * @return is true if {@code val} is equals to {@code item}
   */
  public static boolean isA(String val, SecurityModel item) {
    // A null value is never a match. Without this check, equals would still return false, but the
    // early return makes the rule explicit.
    if (val==null)
      return false;
    return item.value.equals(val);
  }

  /**
   * is true if {@code val} is equals to one of {@code items}
   *
   * @param val is a string to be compared
   * @param items are expected {@link SecurityModel}s as reference
   * @return is true if {@code val} is equals to one of {@code items}
   */
  public static boolean isOneOf(String val, SecurityModel... items) {
    // A null value, or an empty list of items, always gives false.
    if (val==null)
      return false;
    for(SecurityModel item : items) {
      if (item.value.equals(val))
        return true;
    }
    return false;
  }

  /**
   * sets the enum value {@code item} to attribute {@code securityModel}
   *
   * @param item is a {@link SecurityModel} element
   */
  public void setSecurityModel(SecurityModel item) {
    // Only the enum's string form is stored, so the field stays a plain XML attribute value.
    // Passing null throws NullPointerException.
    securityModel = item.value;
  }

  /**
   * gets and converts attribute {@code securityModel} into a {@link SecurityModel}
   * if there is no match, a {@link NoSuchElementException} will be thrown
   *
   * @return the converted {@link SecurityModel} or throws {@link NoSuchElementException}
   */
  public SecurityModel getSecurityModelAsEnum() {
    // A null attribute maps to a null enum instead of DEFAULT, even though "default" is the
    // initial field value.
    if (securityModel==null) return null;
    for(SecurityModel item : SecurityModel.values()) {
      if (securityModel.equals(item.value))
        return item;
    }
    // Any stored string that is not exactly an enum value ends up here, since the setters accept
    // free strings. For example, "Default" throws because matching is case sensitive.
    throw new NoSuchElementException();
  }

  /**
   * JAXB reads and writes this public field directly, because access is set to FIELD. The setters
   * are not called during unmarshalling.
   */
  @XmlAttribute(name = "subExpr")
  public boolean subExpr = DEFAULT_SUB_EXPR;
  /**
   * is the default value = {@value}
   * causes suggestions to keep only the part starting with the longest suffix of the word which is in the grammar.
   * only one of {@code subExpr} or {@code subString} can be set to true
   */
  public final static boolean DEFAULT_SUB_EXPR = false;

  /**
   * is a setter for attribute {@code subExpr}
   *
   * @param subExpr is an optional boolean
   */
  public void setSubExpr(boolean subExpr) {
    this.subExpr = subExpr;
  }

  /**
   * is a getter for attribute {@code subExpr}
   *
   * @return is the attribute value, by default it is {@value #DEFAULT_SUB_EXPR}
   */
  public boolean isSubExpr() {
    return subExpr;
  }

  /**
   * is an withMethod for attribute subExpr
   *
   * @param subExpr is an optional boolean
   */
  public SuggestBuildConfig withSubExpr(boolean subExpr) {
    this.subExpr = subExpr;
    return this;
  }

  /**
   * is an withMethod for object attribute subExpr (this one being optional)
   *
   * @param subExpr is an optional boolean
   */
  public SuggestBuildConfig withSubExpr(Boolean subExpr) {
    // Unboxing a null Boolean throws NullPointerException. An absent value is never mapped to the
    // default. The same rule applies to every boxed with-method in this class.
    this.subExpr = (boolean)subExpr;
    return this;
  }

  @XmlAttribute(name = "subString")
  public boolean subString = DEFAULT_SUB_STRING;
  /**
   * is the default value = {@value}
   * causes suggestions to also use a part of the word that starts exactly after a space.
   * only one of {@code subExpr} or {@code subString} can be set to true
   */
  public final static boolean DEFAULT_SUB_STRING = false;

  /**
   * is a setter for attribute {@code subString}
   *
   * @param subString is an optional boolean
   */
  public void setSubString(boolean subString) {
    this.subString = subString;
  }

  /**
   * is a getter for attribute {@code subString}
   *
   * @return is the attribute value, by default it is {@value #DEFAULT_SUB_STRING}
   */
  public boolean isSubString() {
    return subString;
  }

  /**
   * is an withMethod for attribute subString
   *
   * @param subString is an optional boolean
   */
  public SuggestBuildConfig withSubString(boolean subString) {
    this.subString = subString;
    return this;
  }

  /**
   * is an withMethod for object attribute subString (this one being optional)
   *
   * @param subString is an optional boolean
   */
  public SuggestBuildConfig withSubString(Boolean subString) {
    this.subString = (boolean)subString;
    return this;
  }

  @XmlAttribute(name = "splitSentence")
  public boolean splitSentence = DEFAULT_SPLIT_SENTENCE;
  /**
   * is the default value = {@value}
   * causes suggestions to keep any subsentence between large delimiters (currently ! ? and .)
   */
  public final static boolean DEFAULT_SPLIT_SENTENCE = false;

  /**
   * is a setter for attribute {@code splitSentence}
   *
   * @param splitSentence is an optional boolean
   */
  public void setSplitSentence(boolean splitSentence) {
    this.splitSentence = splitSentence;
  }

  /**
   * is a getter for attribute {@code splitSentence}
   *
   * @return is the attribute value, by default it is {@value #DEFAULT_SPLIT_SENTENCE}
   */
  public boolean isSplitSentence() {
    return splitSentence;
  }

  /**
   * is an withMethod for attribute splitSentence
   *
   * @param splitSentence is an optional boolean
   */
  public SuggestBuildConfig withSplitSentence(boolean splitSentence) {
    this.splitSentence = splitSentence;
    return this;
  }

  /**
   * is an withMethod for object attribute splitSentence (this one being optional)
   *
   * @param splitSentence is an optional boolean
   */
  public SuggestBuildConfig withSplitSentence(Boolean splitSentence) {
    this.splitSentence = (boolean)splitSentence;
    return this;
  }

  /**
   * With the default of 0, this must be read as "no n-gram splitting" in whatever code consumes
   * it. Here, only negative values are rejected.
   */
  @XmlAttribute(name = "splitNGrams")
  public int splitNGrams = DEFAULT_SPLIT_N_GRAMS;
  /**
   * is the default value = {@value}
   * causes suggestions to keep any subsentence of {@code splitNGrams} consecutive words.
   */
  public final static int DEFAULT_SPLIT_N_GRAMS = 0;

  /**
   * is a setter for attribute {@code splitNGrams}
   *
   * @param splitNGrams is an integer with {@value #DEFAULT_SPLIT_N_GRAMS} as default value
   */
  public void setSplitNGrams(int splitNGrams) {
    this.splitNGrams = splitNGrams;
  }

  /**
   * is a getter for attribute {@code splitNGrams}
   *
   * @return is an integer with {@value #DEFAULT_SPLIT_N_GRAMS} as default value
   */
  public int getSplitNGrams() {
    return splitNGrams;
  }

  /**
   * is an withMethod for attribute splitNGrams
   *
   * @param splitNGrams is an integer with {@value #DEFAULT_SPLIT_N_GRAMS} as default value
   */
  public SuggestBuildConfig withSplitNGrams(int splitNGrams) {
    // The value is stored unchecked. Only check() rejects negative counts, so a config built in
    // code needs check() before use.
    this.splitNGrams = splitNGrams;
    return this;
  }

  /**
   * is an withMethod for object attribute splitNGrams (this one being optional)
   *
   * @param splitNGrams is an integer with {@value #DEFAULT_SPLIT_N_GRAMS} as default value
   */
  public SuggestBuildConfig withSplitNGrams(Integer splitNGrams) {
    // A null Integer throws NullPointerException when unboxed. Range checks wait for check(), so
    // for example -5 is stored as given.
    this.splitNGrams = (int)splitNGrams;
    return this;
  }

  @XmlAttribute(name = "computePermutation")
  public boolean computePermutation = DEFAULT_COMPUTE_PERMUTATION;
  /**
   * is the default value = {@value}
   * causes suggestions in Laid mode (complex grammars) to use all the possible permutations of the text.
   */
  public final static boolean DEFAULT_COMPUTE_PERMUTATION = false;

  /**
   * is a setter for attribute {@code computePermutation}
   *
   * @param computePermutation is an optional boolean
   */
  public void setComputePermutation(boolean computePermutation) {
    this.computePermutation = computePermutation;
  }

  /**
   * is a getter for attribute {@code computePermutation}
   *
   * @return is the attribute value, by default it is {@value #DEFAULT_COMPUTE_PERMUTATION}
   */
  public boolean isComputePermutation() {
    return computePermutation;
  }

  /**
   * is an withMethod for attribute computePermutation
   *
   * @param computePermutation is an optional boolean
   */
  public SuggestBuildConfig withComputePermutation(boolean computePermutation) {
    this.computePermutation = computePermutation;
    return this;
  }

  /**
   * is an withMethod for object attribute computePermutation (this one being optional)
   *
   * @param computePermutation is an optional boolean
   */
  public SuggestBuildConfig withComputePermutation(Boolean computePermutation) {
    this.computePermutation = (boolean)computePermutation;
    return this;
  }

  /**
   * The limit counts words, not characters, as stated in the field's description. Zero passes
   * check().
   */
  @XmlAttribute(name = "maxEntryLength")
  public int maxEntryLength = DEFAULT_MAX_ENTRY_LENGTH;
  /**
   * is the default value = {@value}
   * any entry with more than {@code maxEntryLength} words is dropped.
   */
  public final static int DEFAULT_MAX_ENTRY_LENGTH = 50;

  /**
   * is a setter for attribute {@code maxEntryLength}
   *
   * @param maxEntryLength is an integer with {@value #DEFAULT_MAX_ENTRY_LENGTH} as default value
   */
  public void setMaxEntryLength(int maxEntryLength) {
    this.maxEntryLength = maxEntryLength;
  }

  /**
   * is a getter for attribute {@code maxEntryLength}
   *
   * @return is an integer with {@value #DEFAULT_MAX_ENTRY_LENGTH} as default value
   */
  public int getMaxEntryLength() {
    return maxEntryLength;
  }

  /**
   * is an withMethod for attribute maxEntryLength
   *
   * @param maxEntryLength is an integer with {@value #DEFAULT_MAX_ENTRY_LENGTH} as default value
   */
  public SuggestBuildConfig withMaxEntryLength(int maxEntryLength) {
    this.maxEntryLength = maxEntryLength;
    return this;
  }

  /**
   * is an withMethod for object attribute maxEntryLength (this one being optional)
   *
   * @param maxEntryLength is an integer with {@value #DEFAULT_MAX_ENTRY_LENGTH} as default value
   */
  public SuggestBuildConfig withMaxEntryLength(Integer maxEntryLength) {
    this.maxEntryLength = (int)maxEntryLength;
    return this;
  }

  @XmlAttribute(name = "maxSuggestions")
  public int maxSuggestions = DEFAULT_MAX_SUGGESTIONS;
  /**
   * is the default value = {@value}
   * maximum number of suggestions proposed when using spellchecking.
   */
  public final static int DEFAULT_MAX_SUGGESTIONS = 10;

  /**
   * is a setter for attribute {@code maxSuggestions}
   *
   * @param maxSuggestions is an integer with {@value #DEFAULT_MAX_SUGGESTIONS} as default value
   */
  public void setMaxSuggestions(int maxSuggestions) {
    this.maxSuggestions = maxSuggestions;
  }

  /**
   * is a getter for attribute {@code maxSuggestions}
   *
   * @return is an integer with {@value #DEFAULT_MAX_SUGGESTIONS} as default value
   */
  public int getMaxSuggestions() {
    return maxSuggestions;
  }

  /**
   * is an withMethod for attribute maxSuggestions
   *
   * @param maxSuggestions is an integer with {@value #DEFAULT_MAX_SUGGESTIONS} as default value
   */
  public SuggestBuildConfig withMaxSuggestions(int maxSuggestions) {
    this.maxSuggestions = maxSuggestions;
    return this;
  }

  /**
   * is an withMethod for object attribute maxSuggestions (this one being optional)
   *
   * @param maxSuggestions is an integer with {@value #DEFAULT_MAX_SUGGESTIONS} as default value
   */
  public SuggestBuildConfig withMaxSuggestions(Integer maxSuggestions) {
    this.maxSuggestions = (int)maxSuggestions;
    return this;
  }

  /**
   * Zero passes validation, so an entry may keep no document URLs.
   */
  @XmlAttribute(name = "nbUrlsPerEntry")
  public int nbUrlsPerEntry = DEFAULT_NB_URLS_PER_ENTRY;
  /**
   * is the default value = {@value}
   * amount of document URLs to be saved for each entry in the suggestion data structure.
   */
  public final static int DEFAULT_NB_URLS_PER_ENTRY = 3;

  /**
   * is a setter for attribute {@code nbUrlsPerEntry}
   *
   * @param nbUrlsPerEntry is an integer with {@value #DEFAULT_NB_URLS_PER_ENTRY} as default value
   */
  public void setNbUrlsPerEntry(int nbUrlsPerEntry) {
    this.nbUrlsPerEntry = nbUrlsPerEntry;
  }

  /**
   * is a getter for attribute {@code nbUrlsPerEntry}
   *
   * @return is an integer with {@value #DEFAULT_NB_URLS_PER_ENTRY} as default value
   */
  public int getNbUrlsPerEntry() {
    return nbUrlsPerEntry;
  }

  /**
   * is an withMethod for attribute nbUrlsPerEntry
   *
   * @param nbUrlsPerEntry is an integer with {@value #DEFAULT_NB_URLS_PER_ENTRY} as default value
   */
  public SuggestBuildConfig withNbUrlsPerEntry(int nbUrlsPerEntry) {
    this.nbUrlsPerEntry = nbUrlsPerEntry;
    return this;
  }

  /**
   * is an withMethod for object attribute nbUrlsPerEntry (this one being optional)
   *
   * @param nbUrlsPerEntry is an integer with {@value #DEFAULT_NB_URLS_PER_ENTRY} as default value
   */
  public SuggestBuildConfig withNbUrlsPerEntry(Integer nbUrlsPerEntry) {
    this.nbUrlsPerEntry = (int)nbUrlsPerEntry;
    return this;
  }

  /**
   * The required pattern is enforced only in check(). The setters accept any string, including
   * null.
   */
  @XmlAttribute(name = "tokenizationConfig")
  public String tokenizationConfig;
  /*
   * is a required string matching [A-Za-z0-9_]+
   * specifies the tokenization config used for the entry. unless the mode is Laid or Generic, it needs to match the tokenizationConfig of the indexing pipeline.
   */

  /**
   * is a setter for attribute {@code tokenizationConfig}
   *
   * @param tokenizationConfig is a required string
   */
  public void setTokenizationConfig(String tokenizationConfig) {
    this.tokenizationConfig = tokenizationConfig;
  }

  /**
   * is a getter for attribute {@code tokenizationConfig}
   *
   * @return is a required string
   */
  public String getTokenizationConfig() {
    return tokenizationConfig;
  }

  /**
   * is an withMethod for attribute tokenizationConfig
   *
   * @param tokenizationConfig is a required string
   */
  public SuggestBuildConfig withTokenizationConfig(String tokenizationConfig) {
    this.tokenizationConfig = tokenizationConfig;
    return this;
  }

  /**
   * The field's description says that true disables sanitization, which is the opposite of what
   * the name suggests. Read it as described, not by its name.
   */
  @XmlAttribute(name = "sanitizeEntries")
  public boolean sanitizeEntries = DEFAULT_SANITIZE_ENTRIES;
  /**
   * is the default value = {@value}
   * an advanced attribute which, if set to true, disables the sanitization of input entries.
   */
  public final static boolean DEFAULT_SANITIZE_ENTRIES = false;

  /**
   * is a setter for attribute {@code sanitizeEntries}
   *
   * @param sanitizeEntries is an optional boolean
   */
  public void setSanitizeEntries(boolean sanitizeEntries) {
    this.sanitizeEntries = sanitizeEntries;
  }

  /**
   * is a getter for attribute {@code sanitizeEntries}
   *
   * @return is the attribute value, by default it is {@value #DEFAULT_SANITIZE_ENTRIES}
   */
  public boolean isSanitizeEntries() {
    return sanitizeEntries;
  }

  /**
   * is an withMethod for attribute sanitizeEntries
   *
   * @param sanitizeEntries is an optional boolean
   */
  public SuggestBuildConfig withSanitizeEntries(boolean sanitizeEntries) {
    this.sanitizeEntries = sanitizeEntries;
    return this;
  }

  /**
   * is an withMethod for object attribute sanitizeEntries (this one being optional)
   *
   * @param sanitizeEntries is an optional boolean
   */
  public SuggestBuildConfig withSanitizeEntries(Boolean sanitizeEntries) {
    this.sanitizeEntries = (boolean)sanitizeEntries;
    return this;
  }

  /**
   * This flag only schedules builds after index imports. According to the description, builds fed
   * by a crawl ignore it.
   */
  @XmlAttribute(name = "buildAfterIndexImport")
  public boolean buildAfterIndexImport = DEFAULT_BUILD_AFTER_INDEX_IMPORT;
  /**
   * is the default value = {@value}
   * if set to true, the system will automatically schedule a task about building suggestions with this configuration after each index import.
   * warning: this attribute is ignored for the suggestions built using a crawl.
   */
  public final static boolean DEFAULT_BUILD_AFTER_INDEX_IMPORT = false;

  /**
   * is a setter for attribute {@code buildAfterIndexImport}
   *
   * @param buildAfterIndexImport is an optional boolean
   */
  public void setBuildAfterIndexImport(boolean buildAfterIndexImport) {
    this.buildAfterIndexImport = buildAfterIndexImport;
  }

  /**
   * is a getter for attribute {@code buildAfterIndexImport}
   *
   * @return is the attribute value, by default it is {@value #DEFAULT_BUILD_AFTER_INDEX_IMPORT}
   */
  public boolean isBuildAfterIndexImport() {
    return buildAfterIndexImport;
  }

  /**
   * is an withMethod for attribute buildAfterIndexImport
   *
   * @param buildAfterIndexImport is an optional boolean
   */
  public SuggestBuildConfig withBuildAfterIndexImport(boolean buildAfterIndexImport) {
    this.buildAfterIndexImport = buildAfterIndexImport;
    return this;
  }

  /**
   * is an withMethod for object attribute buildAfterIndexImport (this one being optional)
   *
   * @param buildAfterIndexImport is an optional boolean
   */
  public SuggestBuildConfig withBuildAfterIndexImport(Boolean buildAfterIndexImport) {
    this.buildAfterIndexImport = (boolean)buildAfterIndexImport;
    return this;
  }

  @XmlAttribute(name = "secure")
  public boolean secure = DEFAULT_SECURE;
  /**
   * is the default value = {@value}
   * is set to true to activate secure suggestions.
   */
  public final static boolean DEFAULT_SECURE = false;

  /**
   * is a setter for attribute {@code secure}
   *
   * @param secure is an optional boolean
   */
  public void setSecure(boolean secure) {
    this.secure = secure;
  }

  /**
   * is a getter for attribute {@code secure}
   *
   * @return is the attribute value, by default it is {@value #DEFAULT_SECURE}
   */
  public boolean isSecure() {
    return secure;
  }

  /**
   * is an withMethod for attribute secure
   *
   * @param secure is an optional boolean
   */
  public SuggestBuildConfig withSecure(boolean secure) {
    this.secure = secure;
    return this;
  }

  /**
   * is an withMethod for object attribute secure (this one being optional)
   *
   * @param secure is an optional boolean
   */
  public SuggestBuildConfig withSecure(Boolean secure) {
    this.secure = (boolean)secure;
    return this;
  }

  /**
   * The field is a free string so that unknown values survive XML reading. Use
   * getSecurityModelAsEnum to get a typed value, and call check() to reject unknown values.
   */
  @XmlAttribute(name = "securityModel")
  public String securityModel = DEFAULT_SECURITY_MODEL;
  /**
   * is an optional string among default, enovia
   * Is a string sent along with docIDs to the external search engine to specify security checks.
   */
  public final static String DEFAULT_SECURITY_MODEL = "default";

  /**
   * is a setter for attribute {@code securityModel}
   *
   * @param securityModel is an optional string
   */
  public void setSecurityModel(String securityModel) {
    this.securityModel = securityModel;
  }

  /**
   * is a getter for attribute {@code securityModel}
   *
   * @return is an optional string
   */
  public String getSecurityModel() {
    return securityModel;
  }

  /**
   * is an withMethod for attribute securityModel
   *
   * @param securityModel is an optional string
   */
  public SuggestBuildConfig withSecurityModel(String securityModel) {
    this.securityModel = securityModel;
    return this;
  }

  /**
   * empty constructor that only consists in setting default values
   */
  public SuggestBuildConfig() {
  }

  /**
   * copy constructor for a given {@link SuggestBuildConfig} object instance {@code o}
   *
   * @param o is a {@link SuggestBuildConfig} object instance as reference
   */
  public SuggestBuildConfig(SuggestBuildConfig o) {
    // Every field is copied one by one. A newly added attribute must also be added here, or copies
    // will silently fall back to its default. Strings are shared, which is harmless because they
    // are immutable.
    subExpr = o.subExpr;
    subString = o.subString;
    splitSentence = o.splitSentence;
    splitNGrams = o.splitNGrams;
    computePermutation = o.computePermutation;
    maxEntryLength = o.maxEntryLength;
    maxSuggestions = o.maxSuggestions;
    nbUrlsPerEntry = o.nbUrlsPerEntry;
    tokenizationConfig = o.tokenizationConfig;
    sanitizeEntries = o.sanitizeEntries;
    buildAfterIndexImport = o.buildAfterIndexImport;
    secure = o.secure;
    securityModel = o.securityModel;
  }

  /**
   * is a cloneable method which returns a new {@link SuggestBuildConfig} instance
   *
   * @return a new {@link SuggestBuildConfig} instance copy
   */
  public SuggestBuildConfig makeCopy() {
      // This gives a field-by-field copy through the copy constructor, not through Object.clone.
      return new SuggestBuildConfig(this);
  }

  /**
  * deserializes from XML an instance of the {@link SuggestBuildConfig} object
  *
  * @param is is a stream from which the object representation could be deserialized as a whole
  * @return is the deserialized object instance
  * @throws JAXBException in case of XML deserialization issue
  */
  public static SuggestBuildConfig readFrom(InputStream is) throws JAXBException {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

    // A fresh factory is made on every call, so the property changes below never affect factories
    // used elsewhere.
    XMLInputFactory xif = XMLInputFactory.newFactory();
    // prevent XXE attacks
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    // Turning off external entities and DTD support before any reader is created means the
    // document cannot pull in outside content or declare entities. The reader inherits these
    // settings only if they are set on the factory first.
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);

    XMLStreamReader xsr;
    try {
      // The caller's stream is only read here and never closed, so the caller keeps ownership of
      // it.
      xsr = xif.createXMLStreamReader(is);
    } catch (XMLStreamException e) {
      // Stream errors are wrapped so that callers handle just one checked exception type for XML
      // problems. Only the message text is kept, not the original exception.
      throw new JAXBException("XMLStreamException " + e.toString());
    }

    // The root element is registered as a JAXBElement, so the result must be unwrapped. An
    // unexpected root element shows up as a ClassCastException here or at the assignment, not as a
    // JAXBException.
    @SuppressWarnings("unchecked")
    JAXBElement<SuggestBuildConfig> root = (JAXBElement<SuggestBuildConfig>) unmarshaller.unmarshal(xsr);
    // This hands back the unmarshalled instance itself. check() is not run, so an invalid
    // configuration can still be returned.
    return root.getValue();
  }

  /**
  * serializes into XML the current object instance
  *
  * @param os is the output stream
  * @throws JAXBException in case of XML serialization issue
  * @throws IOException in case IO streaming access issue
  */
  public void writeTo(OutputStream os) throws JAXBException, IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();

    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    // As a fragment, the output has no XML declaration, so several configs can be embedded in a
    // larger document.
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);

    // Wrapping the object supplies the root element name, which the class itself does not declare.
    JAXBElement<SuggestBuildConfig> element = ObjectFactory.createSuggestBuildConfig(this);
    marshaller.marshal(element, os);
  }

  /**
  * deserializes from XML an instance of the {@link SuggestBuildConfig} object
  *
  * @param s is a string from which the object representation could be deserialized as a whole
  * @return is the deserialized object instance
  * @throws JAXBException in case of XML deserialization issue
  * @throws UnsupportedEncodingException in case string is not properly encoded
  */
  public static SuggestBuildConfig fromString(String s) throws JAXBException, UnsupportedEncodingException {
    // The string is encoded as UTF-8 and handed to the parser as bytes. An encoding declaration
    // inside the text that names another charset would disagree with these bytes.
    return SuggestBuildConfig.readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
  }

  /**
  * produces the string representation of the current object instance
  *
  * @return is the serialized object instance as XML string
  */
  @Override
  public String toString() {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      writeTo(bos);
      // This decodes with the same charset the marshaller writes by default, so no characters are
      // mangled on the round trip.
      return new String(bos.toByteArray(), "UTF-8");
    } catch (Exception e) {
      // Any serialization failure becomes a fixed placeholder, so toString never throws. This
      // matters when it is called from logging.
      return "<SuggestBuildConfig /><!-- Error during serialization -->";
    }
  }

  /**
  * checks object validity (and an eventual failure is triggered through a {@link com.dalvaza.util.TypedException})
  *
  * @param deep indicates whether or not also to check structured sub-elements
  * @param xpath is the error context prefix put before each failure message
  * @throws TypedException in case validation fails
  */
  public void check(boolean deep, String xpath) throws TypedException {
    // A null prefix is treated as empty so that the error messages never start with "null".
    if (xpath == null)
      xpath = "";
    // check attribute
    String prevXPath = xpath;
    xpath += "attribute 'subExpr' of SuggestBuildConfig: ";
    // These two flags exclude each other. This test and the next one catch the same case, and only
    // the context in the message differs, so the subExpr message is the one reported first.
    if (subExpr && (subString))
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(xpath + "'subExpr=\"true\"' needs 'subString=\"false\"'");
    // check attribute
    xpath = prevXPath;
    // Each block adds its own attribute label to the saved prefix and restores it afterwards, so
    // labels never pile up from one attribute to the next.
    prevXPath = xpath;
    xpath += "attribute 'subString' of SuggestBuildConfig: ";
    if (subString && (subExpr))
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(xpath + "'subString=\"true\"' needs 'subExpr=\"false\"'");
    // check attribute
    xpath = prevXPath;
    prevXPath = xpath;
    xpath += "attribute 'splitNGrams' of SuggestBuildConfig: ";
    // Zero is allowed and is the default. Only negative counts are rejected.
    if (splitNGrams < 0)
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(xpath + "value should be >= 0, but is " + splitNGrams);
    // check attribute
    xpath = prevXPath;
    prevXPath = xpath;
    xpath += "attribute 'maxEntryLength' of SuggestBuildConfig: ";
    if (maxEntryLength < 0)
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(xpath + "value should be >= 0, but is " + maxEntryLength);
    // check attribute
    xpath = prevXPath;
    prevXPath = xpath;
    xpath += "attribute 'maxSuggestions' of SuggestBuildConfig: ";
    // Unlike the other counts, maxSuggestions must be at least 1, so setting it to 0 fails
    // validation.
    if (maxSuggestions < 1)
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(xpath + "value should be >= 1, but is " + maxSuggestions);
    // check attribute
    xpath = prevXPath;
    prevXPath = xpath;
    xpath += "attribute 'nbUrlsPerEntry' of SuggestBuildConfig: ";
    if (nbUrlsPerEntry < 0)
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(xpath + "value should be >= 0, but is " + nbUrlsPerEntry);
    // check attribute
    xpath = prevXPath;
    prevXPath = xpath;
    xpath += "attribute 'tokenizationConfig' of SuggestBuildConfig: ";
    // tokenizationConfig has no default, so a freshly built instance fails this check until the
    // value is set.
    if (tokenizationConfig == null)
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(xpath + " null is not allowed");
    // The empty-string test comes before the pattern test so that the message names the actual
    // problem. The pattern alone would also reject an empty string.
    if (tokenizationConfig.length() == 0)
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(xpath + "empty value is not allowed");
    // String.matches must match the whole string. For example, "fr_std" passes, while "fr-std" and
    // "fr std" fail.
    if (!tokenizationConfig.matches("[A-Za-z0-9_]+"))
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(xpath + "value must match '[A-Za-z0-9_]+': " + tokenizationConfig);
    // check attribute
    xpath = prevXPath;
    // prevXPath is not saved again here because this is the last attribute checked.
    xpath += "attribute 'securityModel' of SuggestBuildConfig: ";
    // Null is accepted here, as it is for securityModel everywhere else, while an empty string is
    // rejected.
    if (securityModel != null && securityModel.length() == 0)
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(xpath + " empty value is not allowed");
    // These literals repeat the SecurityModel enum values. Adding an enum constant without
    // updating this list makes every config using the new value fail validation.
    if (securityModel != null && !securityModel.equals("default") && !securityModel.equals("enovia"))
      MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG(xpath + "value must be one of 'default', 'enovia', but is '" + securityModel + "'");
}

}
