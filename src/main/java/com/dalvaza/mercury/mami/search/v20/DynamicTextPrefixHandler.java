/*
 * Models a configurable text search prefix as a JAXB-bound XML element, with defaults for semantic
 * content, max-pattern matches and tokenization. Fluent with* methods and plain setters mutate the
 * same public fields, and the covariant return type keeps chains typed as this class. Instances
 * are read through a StAX reader with DTDs and external entities turned off, and check validates
 * the attributes after the base class has validated its own. The Visitor and Transformer
 * interfaces list the two concrete text-handler kinds, and each subtype supplies accept to pick
 * its overload.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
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
 * Fields are bound directly as XML attributes, so an attribute missing from the input leaves the
 * Java default in place.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class DynamicTextPrefixHandler extends DynamicIndexFieldPrefixHandler implements Checkable,Serializable {

    @XmlAttribute(name="semanticContent")
    public boolean semanticContent = DEFAULT_SEMANTIC_CONTENT;

    public static final boolean DEFAULT_SEMANTIC_CONTENT = true;

    @XmlAttribute(name="indexFields")
    public String indexFields;

    @XmlAttribute(name="performMAX")
    public boolean performMAX = DEFAULT_PERFORM_M_A_X;

    public static final boolean DEFAULT_PERFORM_M_A_X = false;

    /**
     * Must be zero or more for check to pass; negative values are rejected there.
     */
    @XmlAttribute(name="patternMaxMatches")
    public int patternMaxMatches = DEFAULT_PATTERN_MAX_MATCHES;

    public static final int DEFAULT_PATTERN_MAX_MATCHES = 50;

    /**
     * May be null; when set, check requires it to be a non-empty run of ASCII letters, digits and
     * underscores.
     */
    @XmlAttribute(name="tokenizationConfig")
    public String tokenizationConfig;

    /**
     * Each override assigns an inherited field and returns this, so a chain started on this type
     * keeps its type.
     */
    @Override
    public DynamicTextPrefixHandler withMeta(final String meta) {
        this.meta = meta;
        return this;
    }

    @Override
    public DynamicTextPrefixHandler withInvalidValueAction(final String invalidValueAction) {
        this.invalidValueAction = invalidValueAction;
        return this;
    }

    @Override
    public DynamicTextPrefixHandler withIndexField(final String indexField) {
        this.indexField = indexField;
        return this;
    }

    @Override
    public DynamicTextPrefixHandler withName(final String name) {
        this.name = name;
        return this;
    }

    @Override
    public DynamicTextPrefixHandler withAliases(final String aliases) {
        this.aliases = aliases;
        return this;
    }

    @Override
    public DynamicTextPrefixHandler withQueryExpansionConfig(final String queryExpansionConfig) {
        this.queryExpansionConfig = queryExpansionConfig;
        return this;
    }

    @Override
    public DynamicTextPrefixHandler withDataModelState(final String dataModelState) {
        this.dataModelState = dataModelState;
        return this;
    }

    /**
     * Stores the given handler inside the existing fromDataModel holder instead of replacing the
     * field, so that holder must already be non-null.
     */
    @Override
    public DynamicTextPrefixHandler withFromDataModel(final QueryPrefixHandler fromDataModel) {
        this.fromDataModel.setQueryPrefixHandler(fromDataModel);
        return this;
    }

    @Override
    public DynamicTextPrefixHandler withDataModelClass(final String dataModelClass) {
        this.dataModelClass = dataModelClass;
        return this;
    }

    @Override
    public DynamicTextPrefixHandler withDataModelProperty(final String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }

    @Override
    public DynamicTextPrefixHandler withPrefixMatch(final boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    @Override
    public DynamicTextPrefixHandler withPrefixMatch(final Boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    public void setSemanticContent(final boolean semanticContent) {
        this.semanticContent = semanticContent;
    }

    public boolean isSemanticContent() {
        return this.semanticContent;
    }

    public DynamicTextPrefixHandler withSemanticContent(final boolean semanticContent) {
        this.semanticContent = semanticContent;
        return this;
    }

    /**
     * Auto-unboxing assigns the primitive field, so passing null throws NullPointerException.
     */
    public DynamicTextPrefixHandler withSemanticContent(final Boolean semanticContent) {
        this.semanticContent = semanticContent;
        return this;
    }

    public void setIndexFields(final String indexFields) {
        this.indexFields = indexFields;
    }

    public String getIndexFields() {
        return this.indexFields;
    }

    public DynamicTextPrefixHandler withIndexFields(final String indexFields) {
        this.indexFields = indexFields;
        return this;
    }

    public void setPerformMAX(final boolean performMAX) {
        this.performMAX = performMAX;
    }

    public boolean isPerformMAX() {
        return this.performMAX;
    }

    public DynamicTextPrefixHandler withPerformMAX(final boolean performMAX) {
        this.performMAX = performMAX;
        return this;
    }

    /**
     * Unboxes like the other Boolean overloads; a null argument throws NullPointerException.
     */
    public DynamicTextPrefixHandler withPerformMAX(final Boolean performMAX) {
        this.performMAX = performMAX;
        return this;
    }

    public void setPatternMaxMatches(final int patternMaxMatches) {
        this.patternMaxMatches = patternMaxMatches;
    }

    public int getPatternMaxMatches() {
        return this.patternMaxMatches;
    }

    public DynamicTextPrefixHandler withPatternMaxMatches(final int patternMaxMatches) {
        this.patternMaxMatches = patternMaxMatches;
        return this;
    }

    /**
     * Unboxes into the int field; a null argument throws NullPointerException.
     */
    public DynamicTextPrefixHandler withPatternMaxMatches(final Integer patternMaxMatches) {
        this.patternMaxMatches = patternMaxMatches;
        return this;
    }

    public void setTokenizationConfig(final String tokenizationConfig) {
        this.tokenizationConfig = tokenizationConfig;
    }

    public String getTokenizationConfig() {
        return this.tokenizationConfig;
    }

    public DynamicTextPrefixHandler withTokenizationConfig(final String tokenizationConfig) {
        this.tokenizationConfig = tokenizationConfig;
        return this;
    }

    public DynamicTextPrefixHandler() {
        super();
    }

    /**
     * Copies the base fields through super(o), then this class's five attributes; the strings are
     * shared by reference.
     */
    public DynamicTextPrefixHandler(final DynamicTextPrefixHandler o) {
        super(o);
        this.semanticContent = o.semanticContent;
        this.indexFields = o.indexFields;
        this.performMAX = o.performMAX;
        this.patternMaxMatches = o.patternMaxMatches;
        this.tokenizationConfig = o.tokenizationConfig;
    }

    @Override
    public DynamicTextPrefixHandler makeCopy() {
        return null;
    }

    /**
     * Parses one XML document from the stream into a handler, using the shared JAXB context from
     * ObjectFactory.
     */
    public static DynamicTextPrefixHandler readFrom(final InputStream is) throws JAXBException {
        final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

        final XMLInputFactory xif = XMLInputFactory.newFactory();
        // Turning off external entities and DTD support keeps the parser from resolving entity or
        // DTD references in the input.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (final XMLStreamException e) {
            // Wraps the StAX error so that callers only have to deal with JAXBException.
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        // The unmarshaller returns a JAXBElement wrapper; a root element bound to an unrelated
        // type ends in ClassCastException here.
        return ( (DynamicTextPrefixHandler) ( (JAXBElement<?>) unmarshaller.unmarshal(xsr)).getValue());
    }

    @Override
    public void writeTo(final OutputStream os) throws JAXBException,IOException {
        // Emits a fixed placeholder element encoded as UTF-8 rather than marshalling any field;
        // toString returns this text for any subtype that doesn't override it.
        os.write("<DynamicTextPrefixHandler /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
    }

    public static DynamicTextPrefixHandler fromString(final String s) throws JAXBException,UnsupportedEncodingException {
        // Encodes the string as UTF-8 bytes and parses them through readFrom.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Serializes through writeTo into memory and decodes as UTF-8; any exception yields the
        // fixed error placeholder instead of propagating.
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");

        } catch (final Exception ex) {
            return "<DynamicTextPrefixHandler /><!-- Error during serialization -->";
        }

    }

    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
        super.check(deep, errorContext);
        // A null context becomes empty; each attribute block rebuilds its prefix from prevContext,
        // so messages never pile up earlier attribute names.
        String errorContext2 = errorContext == null ? "" : errorContext;
        String prevContext = errorContext2;
        // The do/while(false) block groups one attribute's checks; with context "ctx: " and -1 the
        // message reads "ctx: attribute 'patternMaxMatches' of DynamicTextPrefixHandler: value
        // should be >= 0, but is -1".
        do {
            errorContext2 = prevContext + "attribute 'patternMaxMatches' of DynamicTextPrefixHandler: ";
            if (this.patternMaxMatches < 0) {
                MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext2 + "value should be >= 0, but is " + this.patternMaxMatches);
            }
        } while (false);
        do {
            errorContext2 = prevContext + "attribute 'tokenizationConfig' of DynamicTextPrefixHandler: ";
            if (this.tokenizationConfig != null && this.tokenizationConfig.length() == 0) {
                MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext2 + "empty value is not allowed");
            }
            // String.matches must match the whole value, so "std_v2" passes while "std-v2" or "a
            // b" fails.
            if (this.tokenizationConfig != null && !this.tokenizationConfig.matches("[A-Za-z0-9_]+")) {
                MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext2 + "value must match '[A-Za-z0-9_]+': " + this.tokenizationConfig);
            }
        } while (false);
    }

    /**
     * Has one overload per concrete text-handler type, so adding a subtype means adding a method
     * here and in every implementation.
     */
    public static interface Visitor {

        void handle(DynamicFullTextPrefixHandler self) throws TypedException;

        void handle(DynamicRawTextPrefixHandler self) throws TypedException;

    }

    /**
     * Like Visitor, but each overload returns a result of type T.
     */
    public static interface Transformer<T> {

        T handle(DynamicFullTextPrefixHandler self) throws TypedException;

        T handle(DynamicRawTextPrefixHandler self) throws TypedException;

    }

    public abstract void accept(final Visitor visitor) throws TypedException;

    public abstract <T> T accept(final Transformer<T> visitor,final T[] t) throws TypedException;

}
