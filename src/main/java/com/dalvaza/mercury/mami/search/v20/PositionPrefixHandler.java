/*
 * Holds one query prefix handler's settings. It adds three string attributes to the inherited
 * index-field handler settings: how terms are matched, how a position is matched, and an optional
 * tokenization config name. Objects are filled by JAXB from XML through readFrom or fromString, or
 * by chained with* calls, and are written back through writeTo and toString. The string fields are
 * the stored form; the enums only translate between names and those strings, and check tests the
 * strings against the same value lists. Unmarshalling accepts any attribute text into these String
 * fields, so check is what rejects unknown values.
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class PositionPrefixHandler extends com.dalvaza.mercury.mami.search.v20.IndexFieldPrefixHandler implements Checkable, java.io.Serializable {

    /**
     * When the attribute is absent from the XML this keeps the no-arg constructor's "normalized",
     * because JAXB builds the object through that constructor; null only arises when set
     * explicitly.
     */
    @XmlAttribute(name = "matchingMode")
    public String matchingMode;
    /**
     * The no-arg constructor assigns the same text as a literal, so editing this constant alone
     * does not change the default.
     */
    public static final String DEFAULT_MATCHING_MODE = "normalized";

    /**
     * Lists the strings allowed in matchingMode; every lookup compares with equals, so matching is
     * case-sensitive and "Exact" matches no constant.
     */
    public enum MatchingMode {
        EXACT("exact"),
        LOWERCASE("lowercase"),
        NORMALIZED("normalized"),
        EXACT_LOWERCASE("exact_lowercase"),
        EXACT_LOWERCASE_NORMALIZED("exact_lowercase_normalized"),
        LOWERCASE_NORMALIZED("lowercase_normalized");
        private final String value;
        MatchingMode(String v) { this.value = v; }
        @Override public String toString() { return this.value; }
        /**
         * Linear scan over the six constants; an unknown or null string ends in
         * IllegalArgumentException, never a null result.
         */
        public static MatchingMode getEnum(String v) {
            for (MatchingMode m : MatchingMode.values()) if (m.value.equals(v)) return m;
            throw new IllegalArgumentException("Invalid MatchingMode value: " + v);
        }
    } 

    /**
     * Null-safe test of a raw string against one constant: isA("exact", MatchingMode.EXACT) is
     * true and isA(null, MatchingMode.EXACT) is false.
     */
    public static boolean isA(String matchingMode, MatchingMode v) { return matchingMode != null && v.value.equals(matchingMode); }
    /**
     * True when the string equals any listed constant; a null string or an empty list of constants
     * gives false.
     */
    public static boolean isOneOf(String matchingMode, MatchingMode... values) {
        if (matchingMode == null) return false;
        for(MatchingMode v : values) if (v.value.equals(matchingMode)) return true;
        return false;
    }

    /**
     * Stores the constant's string form, so getMatchingMode afterwards returns text such as
     * "lowercase_normalized".
     */
    public void setMatchingMode(MatchingMode v) {        this.matchingMode = v.value;    }
    /**
     * Unlike getEnum, a null field gives null here and an unrecognised string gives
     * NoSuchElementException.
     */
    public MatchingMode getMatchingModeAsEnum() {
        if (this.matchingMode == null) return null;
        for (MatchingMode v : MatchingMode.values()) if (this.matchingMode.equals(v.value)) return v;
        throw new java.util.NoSuchElementException();
    }


    /**
     * Same raw-string scheme as matchingMode, defaulting to "exact" through the constructor; its
     * values are camelCase ("startsWith") where matchingMode uses lower case with underscores.
     */
    @XmlAttribute(name = "positionMatchMode")
    public String positionMatchMode;
    public static final String DEFAULT_POSITION_MATCH_MODE = "exact";

    public enum PositionMatchMode {
        EXACT("exact"),
        STARTSWITH("startsWith"),
        ENDSWITH("endsWith");
        private final String value;
        PositionMatchMode(String v) { this.value = v; }
        @Override public String toString() { return this.value; }
        public static PositionMatchMode getEnum(String v) {
            for (PositionMatchMode m : PositionMatchMode.values()) if (m.value.equals(v)) return m;
            throw new IllegalArgumentException("Invalid PositionMatchMode value: " + v);
        }
    } 

    public static boolean isA(String positionMatchMode, PositionMatchMode v) { return positionMatchMode != null && v.value.equals(positionMatchMode); }
    public static boolean isOneOf(String positionMatchMode, PositionMatchMode... values) {
        if (positionMatchMode == null) return false;
        for(PositionMatchMode v : values) if (v.value.equals(positionMatchMode)) return true;
        return false;
    }

    public void setPositionMatchMode(PositionMatchMode v) {        this.positionMatchMode = v.value;    }
    /**
     * A value in the wrong case, such as "startswith", is not recognised and gives
     * NoSuchElementException.
     */
    public PositionMatchMode getPositionMatchModeAsEnum() {
        if (this.positionMatchMode == null) return null;
        for (PositionMatchMode v : PositionMatchMode.values()) if (this.positionMatchMode.equals(v.value)) return v;
        throw new java.util.NoSuchElementException();
    }


    /**
     * Has no default, so it stays null unless the XML or a setter supplies it; check accepts null
     * but otherwise requires letters, digits and underscores only.
     */
    @XmlAttribute(name = "tokenizationConfig")
    public String tokenizationConfig;

    
    // Overriding methods to match the return type ---------------------------------------------------------
    @Override
    public PositionPrefixHandler withIndexField(String v) {
        this.indexField = v;
        return this;
    }

    @Override
    public PositionPrefixHandler withName(String v) {
        this.name = v;
        return this;
    }

    @Override
    public PositionPrefixHandler withAliases(String v) {
        this.aliases = v;
        return this;
    }

    @Override
    public PositionPrefixHandler withQueryExpansionConfig(String v) {
        this.queryExpansionConfig = v;
        return this;
    }

    @Override
    public PositionPrefixHandler withDataModelState(String v) {
        this.dataModelState = v;
        return this;
    }

    /**
     * Sets the handler on the inherited fromDataModel object instead of replacing that field, so
     * that object must already exist.
     */
    @Override
    public PositionPrefixHandler withFromDataModel(QueryPrefixHandler v) {
        this.fromDataModel.setQueryPrefixHandler(v);
        return this;
    }

    @Override
    public PositionPrefixHandler withDataModelClass(String v) {
        this.dataModelClass = v;
        return this;
    }

    @Override
    public PositionPrefixHandler withDataModelProperty(String v) {
        this.dataModelProperty = v;
        return this;
    }

    /**
     * Both prefixMatch overloads write the same inherited field.
     */
    @Override
    public PositionPrefixHandler withPrefixMatch(boolean v) {
        this.prefixMatch = v;
        return this;
    }

    @Override
    public PositionPrefixHandler withPrefixMatch(Boolean v) {
        this.prefixMatch = v;
        return this;
    }

    // Standard get/set --------------------------------------------------------------------------------------
    public void setMatchingMode(String v) {
        this.matchingMode = v;
    }
    public String getMatchingMode() {
        return this.matchingMode;
    }
    public PositionPrefixHandler withMatchingMode(String v) {
        this.matchingMode = v;
        return this;
    }

    public void setPositionMatchMode(String v) {
        this.positionMatchMode = v;
    }
    public String getPositionMatchMode() {
        return this.positionMatchMode;
    }
    public PositionPrefixHandler withPositionMatchMode(String v) {
        this.positionMatchMode = v;
        return this;
    }

    public void setTokenizationConfig(String v) {
        this.tokenizationConfig = v;
    }
    public String getTokenizationConfig() {
        return this.tokenizationConfig;
    }
    public PositionPrefixHandler withTokenizationConfig(String v) {
        this.tokenizationConfig = v;
        return this;
    }

    /**
     * These literals equal DEFAULT_MATCHING_MODE and DEFAULT_POSITION_MATCH_MODE, and JAXB starts
     * from them too.
     */
    public PositionPrefixHandler() {
        this.matchingMode = "normalized";
        this.positionMatchMode = "exact";
    }

    // Constructor by copy
    public PositionPrefixHandler(PositionPrefixHandler that) {
        // The superclass copies its own fields first; the three strings here are immutable, so
        // sharing their references is enough.
        super(that);
        this.matchingMode = that.matchingMode;
        this.positionMatchMode = that.positionMatchMode;
        this.tokenizationConfig = that.tokenizationConfig;
    }

    @Override
    public PositionPrefixHandler makeCopy() {
        return new PositionPrefixHandler(this);
    }

    /**
     * Creates a new unmarshaller on each call from the shared JAXB context and parses through a
     * StAX reader.
     */
    public static PositionPrefixHandler readFrom(InputStream in) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();

        // These properties are set before the reader is created because they govern readers made
        // afterwards; with them off, DTDs and external entity references are not processed.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(in);
        } catch(XMLStreamException e) {
            // Only the text of the stream error is carried into the JAXBException; the original
            // exception is not attached as its cause.
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        // The unmarshaller returns a JAXBElement wrapper whose value is unwrapped; if the root
        // element binds to another class, the cast throws ClassCastException.
        return (PositionPrefixHandler) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream out) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode omits the XML declaration and formatted output indents, so toString yields
        // just the indented element.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // The class carries no root-element annotation, so ObjectFactory wraps it in a JAXBElement
        // that supplies the element name.
        JAXBElement<PositionPrefixHandler> element = ObjectFactory.createPositionPrefixHandler(this);
        marshaller.marshal(element, out);
    }

    public static PositionPrefixHandler fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        // The string is turned into UTF-8 bytes before parsing, so an XML declaration naming
        // another encoding would not match those bytes.
        java.io.ByteArrayInputStream bis = new java.io.ByteArrayInputStream(s.getBytes("UTF-8"));      
        return readFrom(bis);
    }


    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any exception is caught and replaced by an empty element with a comment, so toString
            // never passes a serialization failure on.
            return "<" + "PositionPrefixHandler" + " /><!-- Error during serialization -->";
        }
    }

    /**
     * Runs the superclass check, then tests only the three attributes declared here; null values
     * pass, so all three are optional. deep is only passed on to super.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        super.check(deep, errorContext);
        if (errorContext == null) {
            errorContext = "";
        }
        String prevContext;

        // Each attribute block appends its label and restores the saved context afterwards. For
        // example, context "handler 3: " with matchingMode "Exact" gives "handler 3: attribute
        // 'matchingMode' of PositionPrefixHandler: value must be one of ... but is 'Exact'".
        prevContext = errorContext;
        errorContext += "attribute 'matchingMode' of PositionPrefixHandler: "; 
        // The empty-string test runs before the list test, so "" gets its own message rather than
        // the list mismatch.
        if (this.matchingMode != null && this.matchingMode.length() == 0) MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + " empty value is not allowed");
        // This list repeats the MatchingMode values and has to be kept in step with the enum when
        // a mode is added.
        if (this.matchingMode != null && !this.matchingMode.equals("exact") && !this.matchingMode.equals("lowercase") && !this.matchingMode.equals("normalized") && !this.matchingMode.equals("exact_lowercase") && !this.matchingMode.equals("exact_lowercase_normalized") && !this.matchingMode.equals("lowercase_normalized") ) MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value must be one of 'exact', 'lowercase', 'normalized', 'exact_lowercase', 'exact_lowercase_normalized', 'lowercase_normalized', but is '" + this.matchingMode + "'");
        errorContext = prevContext;

        prevContext = errorContext;
        errorContext += "attribute 'positionMatchMode' of PositionPrefixHandler: "; 
        if (this.positionMatchMode != null && this.positionMatchMode.length() == 0) MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + " empty value is not allowed");
        // Accepts exactly the three PositionMatchMode strings, case-sensitive, so "startswith" is
        // reported.
        if (this.positionMatchMode != null && !this.positionMatchMode.equals("exact") && !this.positionMatchMode.equals("startsWith") && !this.positionMatchMode.equals("endsWith") ) MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value must be one of 'exact', 'startsWith', 'endsWith', but is '" + this.positionMatchMode + "'");
        errorContext = prevContext;

        // This is the last block, so the context is not restored afterwards.
        errorContext += "attribute 'tokenizationConfig' of PositionPrefixHandler: "; 
        if (this.tokenizationConfig != null && this.tokenizationConfig.length() == 0) MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "empty value is not allowed");
        // String.matches requires the whole value to match: "std_v2" passes, while "std-v2" or "a
        // b" is reported.
        if (this.tokenizationConfig != null && !this.tokenizationConfig.matches("[A-Za-z0-9_]+")) MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext +  "value must match '[A-Za-z0-9_]+': " + this.tokenizationConfig);
    }

    // Visitor / transformer dispatch ------------------------------------------------------------------------
    @Override
    public void accept(IndexFieldPrefixHandler.Visitor visitor) throws TypedException {
        // Double dispatch: passing this to handle selects the visitor's overload for
        // PositionPrefixHandler.
        visitor.handle(this);
    }

    @Override
    public void accept(QueryPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    /**
     * The T[] argument is not used; the transformer's result for this handler is returned
     * directly.
     */
    @Override
    public <T> T accept(IndexFieldPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }

    @Override
    public <T> T accept(QueryPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }

}
