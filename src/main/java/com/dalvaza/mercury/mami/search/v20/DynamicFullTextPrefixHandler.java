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

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Handler for prefixes used to search in an indexed field with free-text semantics.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Deprecated()
public class DynamicFullTextPrefixHandler extends DynamicTextPrefixHandler implements Checkable, java.io.Serializable {
    /** Enumeration describing the various listed cases of the <tt>matchingMode</tt> property */
    public enum MatchingMode {
        
        /** Case for match mode */
        EXACT("exact"),
        /** Case for match mode */
        LOWERCASE("lowercase"),
        /** Case for match mode */
        NORMALIZED("normalized"),
        /** Case for match mode */
        EXACT_LOWERCASE("exact_lowercase"),
        /** Case for match mode */
        EXACT_LOWERCASE_NORMALIZED("exact_lowercase_normalized"),
        /** Case for match mode */
        LOWERCASE_NORMALIZED("lowercase_normalized");
        
        /** The string value for this case */
        private final String value;
        
        /** Sets the string value for this case */
        private MatchingMode(String value) { this.value = value; }

        /** String serialization */
        @Override
        public String toString() {
            // Returns the serialized attribute value, such as "exact_lowercase", not the constant
            // name "EXACT_LOWERCASE".
            return value;
        }
        
        /** Convert from the string case value */
        public static MatchingMode getEnum(String value) {
            // The match is exact and case-sensitive. "Exact" or null falls through to the
            // IllegalArgumentException.
            for(MatchingMode item: MatchingMode.values())
                if (item.value.equals(value))
                    return item;
            throw new IllegalArgumentException("Invalid MatchingMode value: "+value);
        }
    }
    
    /** 
     * Indicates whether the given string value corresponds to the given MatchingMode case
     * @return true if the value matches, or false in other cases (for instance if the value is not an existing case)
     */
    public static boolean isA(String value, MatchingMode item) { return (value != null) && item.value.equals(value); }
    
    /** 
     * Indicates whether the given string value corresponds to one of the given MatchingMode cases
     * @return true if the value matches one of the cases, or false in other cases (for instance if the value is not an existing case)
     */
    public static boolean isOneOf(String value, MatchingMode... items) {
        // Null never matches, and with no items given the result is false.
        if (value == null) return false;
        for (MatchingMode item: items)
            if (item.value.equals(value))
                return true;
        return false;
    }
    
    /** Sets the <tt>MatchingMode</tt> property with an enum case instead of the string value */
    public void setMatchingMode(MatchingMode item) { matchingMode = item.value; }

    /** Converts the string value of the <tt>MatchingMode</tt> property to an enum case */
    public MatchingMode getMatchingModeAsEnum() {
        // A null attribute means unset and gives null. An unrecognised string throws
        // NoSuchElementException, unlike getEnum, which throws IllegalArgumentException. The field
        // initializer and DEFAULT_MATCHING_MODE both hold "normalized" and must be kept equal.
        if (matchingMode == null) return null;
        for (MatchingMode item: MatchingMode.values())
            if (matchingMode.equals(item.value))
                return item;
        throw new java.util.NoSuchElementException();
    }
    
    /** Matching mode used when searching in the indexed field */
    @XmlAttribute(name = "matchingMode")
    public String matchingMode = "normalized";
    
    /** The default value for the <tt>matchingMode</tt> property */
    public final static String DEFAULT_MATCHING_MODE = "normalized";
    
    
    /**
     * Builder setter for semanticContent. Like the other with methods it returns this class's
     * type, so a chain can continue with withMatchingMode.
     */
    @Override
    public DynamicFullTextPrefixHandler withSemanticContent(boolean semanticContent) {
        this.semanticContent = semanticContent;
        return this;
    }
    
    /** Builder setter for <tt>semanticContent</tt> */
    @Override
    public DynamicFullTextPrefixHandler withSemanticContent(Boolean semanticContent) {
        this.semanticContent = semanticContent;
        return this;
    }
    
    /** Builder setter for <tt>indexFields</tt> */
    @Override
    public DynamicFullTextPrefixHandler withIndexFields(String indexFields) {
        this.indexFields = indexFields;
        return this;
    }
    
    /** Builder setter for <tt>performMAX</tt> */
    @Override
    public DynamicFullTextPrefixHandler withPerformMAX(boolean performMAX) {
        this.performMAX = performMAX;
        return this;
    }
    
    /** Builder setter for <tt>performMAX</tt> */
    @Override
    public DynamicFullTextPrefixHandler withPerformMAX(Boolean performMAX) {
        this.performMAX = performMAX;
        return this;
    }
    
    /** Builder setter for <tt>patternMaxMatches</tt> */
    @Override
    public DynamicFullTextPrefixHandler withPatternMaxMatches(int patternMaxMatches) {
        this.patternMaxMatches = patternMaxMatches;
        return this;
    }
    
    /** Builder setter for <tt>patternMaxMatches</tt> */
    @Override
    public DynamicFullTextPrefixHandler withPatternMaxMatches(Integer patternMaxMatches) {
        this.patternMaxMatches = patternMaxMatches;
        return this;
    }
    
    /** Builder setter for <tt>tokenizationConfig</tt> */
    @Override
    public DynamicFullTextPrefixHandler withTokenizationConfig(String tokenizationConfig) {
        this.tokenizationConfig = tokenizationConfig;
        return this;
    }
    
    /** Builder setter for <tt>meta</tt> */
    @Override
    public DynamicFullTextPrefixHandler withMeta(String meta) {
        this.meta = meta;
        return this;
    }
    
    /** Builder setter for <tt>invalidValueAction</tt> */
    @Override
    public DynamicFullTextPrefixHandler withInvalidValueAction(String invalidValueAction) {
        this.invalidValueAction = invalidValueAction;
        return this;
    }
    
    /** Builder setter for <tt>indexField</tt> */
    @Override
    public DynamicFullTextPrefixHandler withIndexField(String indexField) {
        this.indexField = indexField;
        return this;
    }
    
    /** Builder setter for <tt>name</tt> */
    @Override
    public DynamicFullTextPrefixHandler withName(String name) {
        this.name = name;
        return this;
    }
    
    /** Builder setter for <tt>aliases</tt> */
    @Override
    public DynamicFullTextPrefixHandler withAliases(String aliases) {
        this.aliases = aliases;
        return this;
    }
    
    /** Builder setter for <tt>queryExpansionConfig</tt> */
    @Override
    public DynamicFullTextPrefixHandler withQueryExpansionConfig(String queryExpansionConfig) {
        this.queryExpansionConfig = queryExpansionConfig;
        return this;
    }
    
    /** Builder setter for <tt>dataModelState</tt> */
    @Override
    public DynamicFullTextPrefixHandler withDataModelState(String dataModelState) {
        this.dataModelState = dataModelState;
        return this;
    }
    
    /** Builder setter for <tt>fromDataModel</tt> */
    @Override
    public DynamicFullTextPrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) {
        // Writes into the existing fromDataModel holder rather than replacing it, so that field
        // must be non-null here.
        this.fromDataModel.setQueryPrefixHandler(fromDataModel);
        return this;
    }
    
    /** Builder setter for <tt>dataModelClass</tt> */
    @Override
    public DynamicFullTextPrefixHandler withDataModelClass(String dataModelClass) {
        this.dataModelClass = dataModelClass;
        return this;
    }
    
    /** Builder setter for <tt>dataModelProperty</tt> */
    @Override
    public DynamicFullTextPrefixHandler withDataModelProperty(String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }
    
    /** Builder setter for <tt>prefixMatch</tt> */
    @Override
    public DynamicFullTextPrefixHandler withPrefixMatch(boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }
    
    /** Builder setter for <tt>prefixMatch</tt> */
    @Override
    public DynamicFullTextPrefixHandler withPrefixMatch(Boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }
    
    /**
     * Setter for attribute {@code matchingMode}
     */
    public void setMatchingMode(String matchingMode) {
        this.matchingMode = matchingMode;
    }
    
    /**
     * Getter for attribute {@code matchingMode}
     */
    public String getMatchingMode() {
        return this.matchingMode;
    }
    
    /**
     * Builder form of setMatchingMode. No validation happens here; values are checked only by
     * check().
     */
    public DynamicFullTextPrefixHandler withMatchingMode(String matchingMode) {
        this.matchingMode = matchingMode;
        return this;
    }
    
    /** Default constructor */
    public DynamicFullTextPrefixHandler() {
        super();
    }
    
    
    /** Copy constructor */
    public DynamicFullTextPrefixHandler(DynamicFullTextPrefixHandler o) {
        super(o);
        // super(o) copies the inherited attributes. Every attribute declared in this class must be
        // copied here, or the copy silently keeps the field initializer value ("normalized" for
        // matchingMode).
        this.matchingMode = o.matchingMode;
    }

    @Override
    public DynamicFullTextPrefixHandler makeCopy() {
        return new DynamicFullTextPrefixHandler(this);
    }
    
    /**
     * Load with JAXB from the given InputStream, assumed to be UTF-8 encoded
     */
    public static DynamicFullTextPrefixHandler readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // With external entities and DTD support turned off, the reader never resolves or expands
        // declarations in the input. Set both before creating the reader.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException "+e.toString());
        }
        JAXBElement<DynamicFullTextPrefixHandler> doc = (JAXBElement<DynamicFullTextPrefixHandler>)unmarshaller.unmarshal(xsr);
        return doc.getValue();
    }
    
    /**
     *  Save with JAXB into the given OutputStream, encoded in UTF-8
     */
    @Override
    public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode leaves out the XML declaration so the output can be embedded elsewhere.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<DynamicFullTextPrefixHandler> ele = ObjectFactory.createDynamicFullTextPrefixHandler(this);
        marshaller.marshal(ele, os);
    }
    
    /** String serialization helper */
    public static DynamicFullTextPrefixHandler fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        // UTF-8 matches the encoding readFrom assumes.
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    
    /** String serialization helper */
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream bos = null;
        try {
            bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch(Exception e) {
            // Any serialization failure yields this placeholder, so toString never throws.
            return "<DynamicFullTextPrefixHandler /><!-- Error during serialization -->";
        }
    }
    
    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // Inherited attributes are validated first, so their errors are reported before any
        // matchingMode error.
        super.check(deep, errorContext);
        if (errorContext == null) errorContext = "";
        
        errorContext += "attribute 'matchingMode' of DynamicFullTextPrefixHandler: ";
        // Null is accepted as an absent attribute. An empty string is rejected before the list
        // test, so it gets the "empty value" message rather than the list message.
        if ((this.matchingMode != null) && (this.matchingMode.length() == 0)) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext+" empty value is not allowed");
        }
        // This list repeats the MatchingMode enum values. A new case must be added in both places,
        // or values accepted by getEnum will fail check().
        if ((this.matchingMode != null) && (! (this.matchingMode.equals("exact") || this.matchingMode.equals("lowercase") || this.matchingMode.equals("normalized") || this.matchingMode.equals("exact_lowercase") || this.matchingMode.equals("exact_lowercase_normalized") || this.matchingMode.equals("lowercase_normalized")))) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext+"value must be one of 'exact', 'lowercase', 'normalized', 'exact_lowercase', 'exact_lowercase_normalized', 'lowercase_normalized', but is '" + this.matchingMode + "'");
        }
    }

    @Override
    public void accept(DynamicTextPrefixHandler.Visitor visitor) throws TypedException {
        // Overload resolution on the static type of this routes the object to the
        // DynamicFullTextPrefixHandler method of each visitor and transformer family below.
        visitor.handle(this);
    }
    
    @Override
    public void accept(DynamicIndexFieldPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    
    @Override
    public void accept(IndexFieldPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    
    @Override
    public void accept(QueryPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    
    @Override
    public <T> T accept(DynamicTextPrefixHandler.Transformer<T> transformer, T[] output) throws TypedException {
        return transformer.handle(this);
    }
    
    @Override
    public <T> T accept(DynamicIndexFieldPrefixHandler.Transformer<T> transformer, T[] output) throws TypedException {
        return transformer.handle(this);
    }
    
    @Override
    public <T> T accept(IndexFieldPrefixHandler.Transformer<T> transformer, T[] output) throws TypedException {
        return transformer.handle(this);
    }
    
    @Override
    public <T> T accept(QueryPrefixHandler.Transformer<T> transformer, T[] output) throws TypedException {
        return transformer.handle(this);
    }
    
}
