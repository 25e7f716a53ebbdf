/*
 * Extends TextPrefixHandler with full-text matching settings: a matching mode kept as a raw
 * string, a custom kind number, a dynamic-meta flag and name, and a dictionary name. The
 * MatchingMode enum and the static isA/isOneOf helpers convert between that string and enum
 * constants, and setters accept either form. Fluent with-methods cover both inherited and local
 * attributes so a chain keeps this subclass type. check runs the superclass validation first, then
 * enforces the allowed modes, the 0 to 255 range of customKind and the dictionary-name pattern;
 * the accept methods route visitors and transformers to their overloads for this type.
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

@XmlAccessorType(XmlAccessType.FIELD)
public class FullTextPrefixHandler extends TextPrefixHandler implements Checkable, Serializable
{
    /**
     * Each constant carries the exact attribute string used in XML and in check, and toString
     * returns that string rather than the constant name.
     */
    public enum MatchingMode {
        EXACT("exact"),
        LOWERCASE("lowercase"),
        NORMALIZED("normalized"),
        EXACT_LOWERCASE("exact_lowercase"),
        EXACT_LOWERCASE_NORMALIZED("exact_lowercase_normalized"),
        LOWERCASE_NORMALIZED("lowercase_normalized"),
        CUSTOM("custom");

        private final String value;

        private MatchingMode(String fromValue) {
            value = fromValue;
        }

        public String toString() {
            return value;
        }

        /**
         * Exact, case-sensitive match on the attribute string, e.g. "exact_lowercase" gives
         * EXACT_LOWERCASE. Any other text, null included, throws IllegalArgumentException.
         */
        public static MatchingMode getEnum(String text) {
            for (MatchingMode item : MatchingMode.values()) {
                if (item.value.equals(text)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid MatchingMode value: " + text);
        }
    }

    /**
     * Null-safe comparison of a raw attribute value with one mode's string; a null value always
     * gives false.
     */
    public static boolean isA(String attriValue, MatchingMode value) {
        return attriValue != null && value.value.equals(attriValue);
    }
    /**
     * True when the raw value equals the string of any listed mode; an empty values array gives
     * false.
     */
    public static boolean isOneOf(String attriValue, MatchingMode... values) {
        if (attriValue == null) { return false; }
        for(MatchingMode item : values) {
            if (item.value.equals(attriValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kept as a String so any XML value unmarshals, and check later rejects values outside the
     * enum set. The default is "normalized", the same as DEFAULT_MATCHING_MODE.
     */
    @XmlAttribute(name = "matchingMode")
    public String matchingMode = "normalized";
    public static final String DEFAULT_MATCHING_MODE = "normalized";

    /**
     * Stores the constant's attribute string; a null argument throws NullPointerException.
     */
    public void setMatchingMode(MatchingMode e) {
        this.matchingMode = e.value;
    }

    /**
     * Returns null for a null mode and throws NoSuchElementException for a string that no constant
     * matches, unlike getEnum, which throws IllegalArgumentException.
     */
    public MatchingMode getMatchingModeAsEnum() {
        if (matchingMode == null) { return null; }
        for (MatchingMode item : MatchingMode.values()) {
            if (matchingMode.equals(item.value)) {
                return item;
            }
        }
        throw new NoSuchElementException();
    }
    /**
     * Defaults to 0, and check accepts only 0 to 255 inclusive.
     */
    @XmlAttribute(name = "customKind")
    public int customKind;

    @XmlAttribute(name = "useNestedPrefixAsDynamicMetaName")
    public boolean useNestedPrefixAsDynamicMetaName = DEFAULT_USE_NESTED_PREFIX_AS_DYNAMIC_META_NAME;
    public static final boolean DEFAULT_USE_NESTED_PREFIX_AS_DYNAMIC_META_NAME = false;

    @XmlAttribute(name = "forcedDynamicMetaName")
    public String forcedDynamicMetaName;

    @XmlAttribute(name = "dictionaryName")
    public String dictionaryName;

    /**
     * Fluent setters for inherited attributes, returning this subclass so a chain can go on with
     * the local with-methods.
     */
    public FullTextPrefixHandler withSemanticContent(boolean value) { this.semanticContent = value; return this; }
    public FullTextPrefixHandler withSemanticContent(Boolean value) { this.semanticContent = value; return this; }

    public FullTextPrefixHandler withIndexFields(String value) { this.indexFields = value; return this; }

    public FullTextPrefixHandler withIndexFieldWeights(String value) { this.indexFieldWeights = value; return this; }

    public FullTextPrefixHandler withPerformMAX(boolean value) { this.performMAX = value; return this; }
    public FullTextPrefixHandler withPerformMAX(Boolean value) { this.performMAX = value; return this; }

    public FullTextPrefixHandler withPatternMaxMatches(int value) { this.patternMaxMatches = value; return this; }
    public FullTextPrefixHandler withPatternMaxMatches(Integer value) { this.patternMaxMatches = value; return this; }

    public FullTextPrefixHandler withUsePrefixedMappings(boolean value) { this.usePrefixedMappings = value; return this; }
    public FullTextPrefixHandler withUsePrefixedMappings(Boolean value) { this.usePrefixedMappings = value; return this; }

    public FullTextPrefixHandler withPatternSearch(boolean value) { this.patternSearch = value; return this; }
    public FullTextPrefixHandler withPatternSearch(Boolean value) { this.patternSearch = value; return this; }

    public FullTextPrefixHandler withTokenizationConfig(String value) { this.tokenizationConfig = value; return this; }

    public FullTextPrefixHandler withName(String value) { this.name = value; return this; }

    public FullTextPrefixHandler withAliases(String value) { this.aliases = value; return this; }

    public FullTextPrefixHandler withQueryExpansionConfig(String value) { this.queryExpansionConfig = value; return this; }

    public FullTextPrefixHandler withDataModelState(String value) { this.dataModelState = value; return this; }

    /**
     * Passes the handler to the inherited fromDataModel holder through setQueryPrefixHandler
     * rather than replacing the field.
     */
    public FullTextPrefixHandler withFromDataModel(QueryPrefixHandler value) { this.fromDataModel.setQueryPrefixHandler(value); return this; }

    public FullTextPrefixHandler withDataModelClass(String value) { this.dataModelClass = value; return this; }

    public FullTextPrefixHandler withDataModelProperty(String value) { this.dataModelProperty = value; return this; }

    public FullTextPrefixHandler withPrefixMatch(boolean value) { this.prefixMatch = value; return this; }
    public FullTextPrefixHandler withPrefixMatch(Boolean value) { this.prefixMatch = value; return this; }

    public void setMatchingMode(String matchingMode) { this.matchingMode = matchingMode; }

    public String getMatchingMode() { return matchingMode; }

    public FullTextPrefixHandler withMatchingMode(String matchingMode) { this.matchingMode = matchingMode; return this; }

    public void setCustomKind(int customKind) { this.customKind = customKind; }

    public int getCustomKind() { return customKind; }

    public FullTextPrefixHandler withCustomKind(int customKind) { this.customKind = customKind; return this; }
    /**
     * The boxed overload unboxes into the int field, so a null argument throws
     * NullPointerException.
     */
    public FullTextPrefixHandler withCustomKind(Integer customKind) { this.customKind = customKind; return this; }

    public void setUseNestedPrefixAsDynamicMetaName(boolean useNestedPrefixAsDynamicMetaName)
    {
        this.useNestedPrefixAsDynamicMetaName = useNestedPrefixAsDynamicMetaName;
    }

    public boolean isUseNestedPrefixAsDynamicMetaName() { return useNestedPrefixAsDynamicMetaName; }

    public FullTextPrefixHandler withUseNestedPrefixAsDynamicMetaName(boolean useNestedPrefixAsDynamicMetaName)
    {
        this.useNestedPrefixAsDynamicMetaName = useNestedPrefixAsDynamicMetaName;
        return this;
    }
    /**
     * The boxed overload unboxes into the primitive field; passing null throws
     * NullPointerException.
     */
    public FullTextPrefixHandler withUseNestedPrefixAsDynamicMetaName(Boolean useNestedPrefixAsDynamicMetaName)
    {
        this.useNestedPrefixAsDynamicMetaName = useNestedPrefixAsDynamicMetaName;
        return this;
    }

    public void setForcedDynamicMetaName(String forcedDynamicMetaName) { this.forcedDynamicMetaName = forcedDynamicMetaName; }

    public String getForcedDynamicMetaName() { return forcedDynamicMetaName; }

    public FullTextPrefixHandler withForcedDynamicMetaName(String forcedDynamicMetaName) { this.forcedDynamicMetaName = forcedDynamicMetaName; return this; }

    public void setDictionaryName(String dictionaryName) { this.dictionaryName = dictionaryName; }

    public String getDictionaryName() { return dictionaryName; }

    public FullTextPrefixHandler withDictionaryName(String dictionaryName) { this.dictionaryName = dictionaryName; return this; }

    public FullTextPrefixHandler()
    {
        super();
    }

    /**
     * Copies the superclass state through super(o), then the five local attributes; all of them
     * are primitives or strings, so no deeper copy is made here.
     */
    public FullTextPrefixHandler(FullTextPrefixHandler o)
    {
        super(o);
        this.matchingMode = o.matchingMode;
        this.customKind = o.customKind;
        this.useNestedPrefixAsDynamicMetaName = o.useNestedPrefixAsDynamicMetaName;
        this.forcedDynamicMetaName = o.forcedDynamicMetaName;
        this.dictionaryName = o.dictionaryName;
    }

    @Override
    public FullTextPrefixHandler makeCopy()
    {
        return new FullTextPrefixHandler(this);
    }

    /**
     * External entities and DTD processing are switched off before the reader is created. Stream
     * errors are rethrown as JAXBException whose message carries the original exception's text.
     */
    public static FullTextPrefixHandler readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        return ((JAXBElement<FullTextPrefixHandler>) unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     * Writes indented XML as a fragment, so no XML declaration is emitted, with this object
     * wrapped in the element that ObjectFactory creates.
     */
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<FullTextPrefixHandler> element = ObjectFactory.createFullTextPrefixHandler(this);
        marshaller.marshal(element, os);
    }

    public static FullTextPrefixHandler fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    /**
     * Never throws; any serialization failure gives a fixed placeholder element with an error
     * comment.
     */
    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<FullTextPrefixHandler /><!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean deep, String errorContext) throws TypedException
    {
        // The superclass check receives the caller's original context, possibly null, before it is
        // normalized for the local checks.
        super.check(deep, errorContext);
        if (errorContext == null) {
            errorContext = "";
        }
        // prevContext resets the context after each attribute so one attribute's label does not
        // prefix the next attribute's messages.
        String prevContext = errorContext;
        errorContext += "attribute 'matchingMode' of FullTextPrefixHandler: ";
        // An empty string is reported on its own first; the membership test below would also
        // reject it.
        if (this.matchingMode != null && this.matchingMode.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + " empty value is not allowed");
        }
        // Null passes unchecked. The list must match MatchingMode's strings, so a new constant has
        // to be added here as well or check will reject it.
        if (this.matchingMode != null 
            &&!this.matchingMode.equals("exact")
            &&!this.matchingMode.equals("lowercase")
            &&!this.matchingMode.equals("normalized")
            &&!this.matchingMode.equals("exact_lowercase")
            &&!this.matchingMode.equals("exact_lowercase_normalized")
            &&!this.matchingMode.equals("lowercase_normalized")
            &&!this.matchingMode.equals("custom"))
        {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value must be one of 'exact', 'lowercase', 'normalized', 'exact_lowercase', 'exact_lowercase_normalized', 'lowercase_normalized', 'custom', but is '" + this.matchingMode + "'");
        }
        errorContext = prevContext;
        prevContext = errorContext;
        errorContext += "attribute 'customKind' of FullTextPrefixHandler: ";
        // Range check on both ends, e.g. 255 passes, 256 fails the second test and -1 fails the
        // first.
        if (this.customKind < 0) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value should be >= 0, but is " + this.customKind);
        }
        if (this.customKind > 255) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value should be <= 255, but is " + this.customKind);
        }
        errorContext = prevContext;
        // No check for useNestedPrefixAsDynamicMetaName type boolean
        // No check for forcedDynamicMetaName type string
        errorContext += "attribute 'dictionaryName' of FullTextPrefixHandler: ";
        // dictionaryName is optional. When present it must be non-empty and contain only ASCII
        // letters, digits and underscores, e.g. "de_names2" passes and "de-names" fails.
        if (this.dictionaryName != null && this.dictionaryName.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "empty value is not allowed");
        }
        if (this.dictionaryName != null && !this.dictionaryName.matches("[A-Za-z0-9_]+")) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value must match '[A-Za-z0-9_]+': " + this.dictionaryName);
        }
    }

    /**
     * Double dispatch: calls the visitor's overload for FullTextPrefixHandler, so visitors can
     * tell this subtype from other text prefix handlers.
     */
    @Override
    public void accept(TextPrefixHandler.Visitor visitor) throws TypedException
    {
        visitor.handle(this);
    }

    @Override
    public void accept(QueryPrefixHandler.Visitor visitor) throws TypedException
    {
        visitor.handle(this);
    }

    /**
     * Returns the transformer's result for this subtype.
     */
    @Override
    public <T> T accept(TextPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException
    {
        return transformer.handle(this);
    }

    @Override
    public <T> T accept(QueryPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException
    {
        return transformer.handle(this);
    }
}
