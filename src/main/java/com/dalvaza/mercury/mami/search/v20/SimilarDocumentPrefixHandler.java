/*
 * Configures the query prefix handler for similar-document matching: a similarity score threshold,
 * two keyword-count minimums, the virtual field that receives the score, the dictionary and the
 * keyword field. Each setting is an optional JAXB XML attribute with a default value. The class
 * extends QueryPrefixHandler. It overrides the inherited with-methods only to return this subtype,
 * and its copy constructor and check call the parent first. XML reading and writing go through
 * ObjectFactory's JAXB context. accept hands this object to visitors and transformers, and check
 * enforces numeric ranges and a character pattern on the virtual field name.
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
 * Configuration for the similar document query prefix handler
 *
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
public class SimilarDocumentPrefixHandler extends QueryPrefixHandler implements Checkable, Serializable {

/**
 * The default threshold of 0.1 lies inside the 0 to 1 range that check enforces, and both
 * keyword-count defaults meet check's rule of being at least 0.
 */
public static final double DEFAULT_SIMILARITY_THRESHOLD = 0.1;
public static final long DEFAULT_MIN_NUMBER_OF_KEYWORD_PER_DOC = 5;
public static final long DEFAULT_MIN_NUMBER_OF_MATCHED_KEYWORDS = 4;
public static final String DEFAULT_SIMILARITY_VIRTUAL_FIELD = "similarity";
public static final String DEFAULT_DICTIONARY = "dict0";
public static final String DEFAULT_KEYWORD_FIELD = "keywordv2";

    /**
     * This and the following overrides differ from the parent only in their return type, so a
     * chain such as withName(..).withDictionary(..) keeps the subtype and compiles.
     */
    @Override
    public SimilarDocumentPrefixHandler withName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public SimilarDocumentPrefixHandler withAliases(String aliases) {
        this.aliases = aliases;
        return this;
    }

    @Override
    public SimilarDocumentPrefixHandler withQueryExpansionConfig(String queryExpansionConfig) {
        this.queryExpansionConfig = queryExpansionConfig;
        return this;
    }

    @Override
    public SimilarDocumentPrefixHandler withDataModelState(String dataModelState) {
        this.dataModelState = dataModelState;
        return this;
    }

    /**
     * Not an override: it passes the handler into the inherited fromDataModel holder instead of
     * replacing the holder, so it throws NullPointerException if that holder is null.
     */
    public SimilarDocumentPrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) {
        this.fromDataModel.setQueryPrefixHandler(fromDataModel);
        return this;
    }

    @Override
    public SimilarDocumentPrefixHandler withDataModelClass(String dataModelClass) {
        this.dataModelClass = dataModelClass;
        return this;
    }

    @Override
    public SimilarDocumentPrefixHandler withDataModelProperty(String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }

    @Override
    public SimilarDocumentPrefixHandler withPrefixMatch(boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    /**
     * Boxed overload; the Boolean is assigned as given to the inherited prefixMatch field.
     */
    @Override
    public SimilarDocumentPrefixHandler withPrefixMatch(Boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }

/**
 * Minimum similarity score in percentage ([0-1]) under which doc will be rejected.
 */
     
@XmlAttribute(name = "similarityThreshold", required = false)
public double similarityThreshold = 0.1
;
    /**
     * No range test happens here; a value outside 0 to 1 is rejected only when check runs.
     */
    public void setSimilarityThreshold(double similarityThreshold) {
        this.similarityThreshold = similarityThreshold;
    }

    public double getSimilarityThreshold() {
        return similarityThreshold;
    }

    /**
     * Like the setter, this accepts any double; check enforces 0 <= value <= 1.
     */
    public SimilarDocumentPrefixHandler withSimilarityThreshold(double similarityThreshold) {
        this.similarityThreshold = similarityThreshold;
        return this;
    }

    /**
 * Minimal number of keywords for the candidate to be considered.
 */
     
@XmlAttribute(name = "minNumberOfKeywordPerDoc", required = false)
public long minNumberOfKeywordPerDoc = 5
;
    /**
     * Negative counts are accepted here and rejected only by check.
     */
    public void setMinNumberOfKeywordPerDoc(long minNumberOfKeywordPerDoc) {
        this.minNumberOfKeywordPerDoc = minNumberOfKeywordPerDoc;
    }

    public long getMinNumberOfKeywordPerDoc() {
        return minNumberOfKeywordPerDoc;
    }

    public SimilarDocumentPrefixHandler withMinNumberOfKeywordPerDoc(long minNumberOfKeywordPerDoc) {
        this.minNumberOfKeywordPerDoc = minNumberOfKeywordPerDoc;
        return this;
    }

    /**
     * The Long is unboxed into the primitive field, so passing null throws NullPointerException.
     */
    public SimilarDocumentPrefixHandler withMinNumberOfKeywordPerDoc(Long minNumberOfKeywordPerDoc) {
        this.minNumberOfKeywordPerDoc = minNumberOfKeywordPerDoc;
        return this;
    }

    /**
 * Number of keyword that must be matched by each candidate documents to be considered
 */
     
@XmlAttribute(name = "minNumberOfMatchedKeywords", required = false)
public long minNumberOfMatchedKeywords = 4
;
    public void setMinNumberOfMatchedKeywords(long minNumberOfMatchedKeywords) {
        this.minNumberOfMatchedKeywords = minNumberOfMatchedKeywords;
    }

    public long getMinNumberOfMatchedKeywords() {
        return minNumberOfMatchedKeywords;
    }

    public SimilarDocumentPrefixHandler withMinNumberOfMatchedKeywords(long minNumberOfMatchedKeywords) {
        this.minNumberOfMatchedKeywords = minNumberOfMatchedKeywords;
        return this;
    }

    /**
     * The Long is unboxed into the primitive field, so passing null throws NullPointerException.
     */
    public SimilarDocumentPrefixHandler withMinNumberOfMatchedKeywords(Long minNumberOfMatchedKeywords) {
        this.minNumberOfMatchedKeywords = minNumberOfMatchedKeywords;
        return this;
    }

    /**
 * Virtual field which will receive the similarity score (percentage [0-1])
 */
     
@XmlAttribute(name = "similarityVirtualField", required = false)
public String similarityVirtualField = "similarity"
;
    /**
     * Null, empty or otherwise invalid names are stored as given; only check rejects them.
     */
    public void setSimilarityVirtualField(String similarityVirtualField) {
        this.similarityVirtualField = similarityVirtualField;
    }

    public String getSimilarityVirtualField() {
        return similarityVirtualField;
    }

    public SimilarDocumentPrefixHandler withSimilarityVirtualField(String similarityVirtualField) {
        this.similarityVirtualField = similarityVirtualField;
        return this;
    }

    /**
 * Name of the dictionary to be used to match terms.
 */
     
@XmlAttribute(name = "dictionary", required = false)
public String dictionary = "dict0"
;
    /**
     * check does not inspect dictionary, so any string, including null, passes validation.
     */
    public void setDictionary(String dictionary) {
        this.dictionary = dictionary;
    }

    public String getDictionary() {
        return dictionary;
    }

    public SimilarDocumentPrefixHandler withDictionary(String dictionary) {
        this.dictionary = dictionary;
        return this;
    }

    /**
 * Field containing keywords to be compared
 */
     
@XmlAttribute(name = "keywordField", required = false)
public String keywordField = "keywordv2"
;
    /**
     * check does not inspect keywordField either, so null or empty values pass validation.
     */
    public void setKeywordField(String keywordField) {
        this.keywordField = keywordField;
    }

    public String getKeywordField() {
        return keywordField;
    }

    public SimilarDocumentPrefixHandler withKeywordField(String keywordField) {
        this.keywordField = keywordField;
        return this;
    }

/**
 *Create an instance of {@link SimilarDocumentPrefixHandler}
 */
public SimilarDocumentPrefixHandler() {}

/**
 * Create a copy of {@link SimilarDocumentPrefixHandler}
 */
public SimilarDocumentPrefixHandler(SimilarDocumentPrefixHandler o) {
        // The parent constructor copies the inherited settings first; the six fields below are
        // primitives or Strings, so copying their values gives the copy nothing it shares and
        // could change with the source.
        super(o);
        this.similarityThreshold = o.similarityThreshold;
        this.minNumberOfKeywordPerDoc = o.minNumberOfKeywordPerDoc;
        this.minNumberOfMatchedKeywords = o.minNumberOfMatchedKeywords;
        this.similarityVirtualField = o.similarityVirtualField;
        this.dictionary = o.dictionary;
        this.keywordField = o.keywordField;
    }

    /**
 * Make a copy of {@link SimilarDocumentPrefixHandler}
 */
    @Override
    public SimilarDocumentPrefixHandler makeCopy() {
        // Returns the subtype, so callers holding this type need no cast.
        return new SimilarDocumentPrefixHandler(this);
    }

/**
 * Create an instance of {@link SimilarDocumentPrefixHandler} from an {@link java.io.InputStream}
 */
public static SimilarDocumentPrefixHandler readFrom(InputStream is) throws JAXBException {
        // A new Unmarshaller is created per call from ObjectFactory's shared context.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Disable XXE
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        // Both properties are set before the reader is created, because the factory applies them
        // only to readers it creates afterwards.
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Reader creation errors are rethrown as JAXBException, so callers deal with one
            // exception type.
            throw new JAXBException("XMLStreamException "+e.toString());
        }
        // The root element must be bound to this class; a root bound to another class makes this
        // cast throw ClassCastException.
        return (SimilarDocumentPrefixHandler)((JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
      }

    /**
     * Overrides the inherited writeTo so the instance is wrapped by this class's ObjectFactory
     * method, which sets its own root element rather than the parent's.
     */
    @Override
public void writeTo(OutputStream os) throws JAXBException, IOException {
      Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      // Fragment mode omits the XML declaration, and formatted output indents the attributes and
      // elements.
      marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
      JAXBElement<SimilarDocumentPrefixHandler> element = ObjectFactory.createSimilarDocumentPrefixHandler(this);
      marshaller.marshal(element, os);
    }

/**
 * Create an instance of {@link SimilarDocumentPrefixHandler} from a String
 */
public static SimilarDocumentPrefixHandler fromString(String s) throws JAXBException, UnsupportedEncodingException {
      // The text is turned into UTF-8 bytes and parsed by readFrom; UTF-8 is always available on
      // Java platforms.
      return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Any error during writing is swallowed and a fixed placeholder element is returned
        // instead.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
        return "<SimilarDocumentPrefixHandler /><!-- Error during serialization -->";
        }
    }

@Override
public void check(boolean deep, String errorContext) throws TypedException {
// The parent check receives the caller's context unchanged, possibly null; the normalization below
// affects only the messages built in this method.
super.check(deep, errorContext);
if (errorContext == null) errorContext = "";
        // Both bounds are inclusive: 0 and 1 pass, while -0.2 fails this test and 1.5 fails the
        // next one.
        if (similarityThreshold < 0) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "attribute 'similarityThreshold' of SimilarDocumentPrefixHandler: " + "value should be >= 0, but is " + similarityThreshold);
        }
        if (similarityThreshold > 1) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "attribute 'similarityThreshold' of SimilarDocumentPrefixHandler: " + "value should be <= 1, but is " + similarityThreshold);
        }
// The two keyword counts are each checked only for being at least 0, and zero is allowed; they are
// not compared with each other.
if (minNumberOfKeywordPerDoc < 0) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "attribute 'minNumberOfKeywordPerDoc' of SimilarDocumentPrefixHandler: " + "value should be >= 0, but is " + minNumberOfKeywordPerDoc);
        }
if (minNumberOfMatchedKeywords < 0) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "attribute 'minNumberOfMatchedKeywords' of SimilarDocumentPrefixHandler: " + "value should be >= 0, but is " + minNumberOfMatchedKeywords);
        }
    // The null test comes first because the length and pattern tests below call methods on the
    // value.
    if (similarityVirtualField == null) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "attribute 'similarityVirtualField' of SimilarDocumentPrefixHandler: " + " null is not allowed");
        }
        // An empty name would also fail the pattern below, since + needs at least one character;
        // testing it here gives a more specific message.
        if (similarityVirtualField.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "attribute 'similarityVirtualField' of SimilarDocumentPrefixHandler: " + "empty value is not allowed");
        }
        // matches must cover the whole string, so "similarity" and "score_2" pass while
        // "sim-score" or "a b" fail.
        if (!similarityVirtualField.matches("[A-Za-z0-9_]+")) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "attribute 'similarityVirtualField' of SimilarDocumentPrefixHandler: value must match '[A-Za-z0-9_]+': " + similarityVirtualField);
        }
}

    /**
     * Passing this from inside the subclass makes the compiler pick the visitor's handle overload
     * for SimilarDocumentPrefixHandler.
     */
    @Override
    public void accept(Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    /**
     * The transformer's handle result for this type is returned directly, with the same
     * subtype-based overload choice as accept above.
     */
    @Override
    public <T> T accept(Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }
}
