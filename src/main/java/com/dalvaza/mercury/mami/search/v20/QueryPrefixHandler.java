/*
 * Holds the shared configuration of a query prefix handler as a JAXB-bound abstract type: name,
 * aliases, expansion config, data-model attributes and prefixMatch, plus an optional FromDataModel
 * wrapper that holds one nested concrete handler chosen by its XML element name. readFrom and
 * fromString turn XML into an instance through the package's JAXB context. writeTo and toString go
 * the other way, and toString falls back to a fixed placeholder on any error. check validates the
 * name and aliases patterns and, when deep, descends into the nested handler. Visitor and
 * Transformer give one handle overload per concrete type, reached through the abstract accept
 * methods.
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
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;
import jakarta.xml.bind.annotation.XmlType;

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
 * Prefix handler: handle a query prefix
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class QueryPrefixHandler implements Checkable, Serializable {
    
    /**
     * Prefix to recognize associated to this prefix handler.
     * Format: match regular expression [A-z0-9_/]+.
     */
    @XmlAttribute(name = "name")
    public String name;

    /**
     * Comma-separated list of alternative prefixes
     * Format: match regular expression [A-z0-9_,/]*.
     */
    @XmlAttribute(name = "aliases")
    public String aliases;

    /**
     * Name of a named query expansion configuration
     */
    @XmlAttribute(name = "queryExpansionConfig")
    public String queryExpansionConfig;

    /**
     * Free-form attribute: check() applies no pattern to it, unlike name and aliases, and the copy
     * constructor copies the reference as is.
     */
    @XmlAttribute(name = "dataModelState")
    public String dataModelState;

    /**
     * Value to hold data model interpretations
     */
    @XmlElement(required = true)
    protected FromDataModel fromDataModel;

    /**
     * Plain string attribute with no validation in check(), copied by reference in the copy
     * constructor like the other string fields.
     */
    @XmlAttribute(name = "dataModelClass")
    public String dataModelClass;

    /**
     * Same handling as dataModelClass: bound to an XML attribute, not checked, shared by copies.
     */
    @XmlAttribute(name = "dataModelProperty")
    public String dataModelProperty;

    /**
     * Value to hold data model interpretations
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class FromDataModel implements Serializable {
        /**
         * Each XML element name in this namespace maps to one concrete handler class, so the
         * element's name decides which subclass unmarshalling creates; a handler class missing
         * from this list cannot appear inside fromDataModel.
         */
        @XmlElements({
            @XmlElement(name="TemplatePrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=TemplatePrefixHandler.class),
            @XmlElement(name="LinguisticOptionsPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=LinguisticOptionsPrefixHandler.class),
            @XmlElement(name="SimilarDocumentPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=SimilarDocumentPrefixHandler.class),
            @XmlElement(name="SplitPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=SplitPrefixHandler.class),
            @XmlElement(name="KeywordPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=KeywordPrefixHandler.class),
            @XmlElement(name="EnumFacetPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=EnumFacetPrefixHandler.class),
            @XmlElement(name="MultiQueryPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=MultiQueryPrefixHandler.class),
            @XmlElement(name="CustomPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=CustomPrefixHandler.class),
            @XmlElement(name="UnitsOfMeasurementPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=UnitsOfMeasurementPrefixHandler.class),
            @XmlElement(name="CategoryPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=CategoryPrefixHandler.class),
            @XmlElement(name="RefinePrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=RefinePrefixHandler.class),
            @XmlElement(name="PositionPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=PositionPrefixHandler.class),
            @XmlElement(name="SitePrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=SitePrefixHandler.class),
            @XmlElement(name="GeoPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=GeoPrefixHandler.class),
            @XmlElement(name="DynamicNumericalPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=DynamicNumericalPrefixHandler.class),
            @XmlElement(name="DynamicDatePrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=DynamicDatePrefixHandler.class),
            @XmlElement(name="DynamicFullTextPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=DynamicFullTextPrefixHandler.class),
            @XmlElement(name="DynamicRawTextPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=DynamicRawTextPrefixHandler.class),
            @XmlElement(name="NumericalPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=NumericalPrefixHandler.class),
            @XmlElement(name="DatePrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=DatePrefixHandler.class),
            @XmlElement(name="UnixTimestampPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=UnixTimestampPrefixHandler.class),
            @XmlElement(name="FullTextPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=FullTextPrefixHandler.class),
            @XmlElement(name="RawTextPrefixHandler", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=RawTextPrefixHandler.class)
        })
        protected QueryPrefixHandler queryPrefixHandler;

        /**
         * Leaves queryPrefixHandler null, the state unmarshalling fills in.
         */
        public FromDataModel() {
        }

        /**
         * Deep copy: the nested handler is copied through its own makeCopy; a null handler stays
         * null because the field keeps its default.
         */
        public FromDataModel(FromDataModel o) {
            if (o.queryPrefixHandler != null)
                this.queryPrefixHandler = o.queryPrefixHandler.makeCopy();
        }

        /**
         * Returns a new wrapper built by the copy constructor, so the original and the copy do not
         * share the wrapper object.
         */
        public FromDataModel makeCopy() {
            return new FromDataModel(this);
        }

        public QueryPrefixHandler getQueryPrefixHandler() {
            return queryPrefixHandler;
        }

        public void setQueryPrefixHandler(QueryPrefixHandler __value) {
            this.queryPrefixHandler = __value;
        }

        /**
         * Fluent form of the setter: assigns and returns this wrapper so calls can be chained.
         */
        public FromDataModel withQueryPrefixHandler(QueryPrefixHandler __value) {
            this.queryPrefixHandler = __value;
            return this;
        }

        /**
         * Second name for the same field: both accessor pairs read and write queryPrefixHandler,
         * so a value set through one is seen through the other.
         */
        public QueryPrefixHandler getFromDataModel() {
            return queryPrefixHandler;
        }

        public void setFromDataModel(QueryPrefixHandler __value) {
            this.queryPrefixHandler = __value;
        }

        public FromDataModel withFromDataModel(QueryPrefixHandler __value) {
            this.queryPrefixHandler = __value;
            return this;
        }

        /**
         * Delegates with the caller's context unchanged; queryPrefixHandler is dereferenced
         * without a null test, so it must be set before a deep check reaches this wrapper.
         */
        public void check(boolean deep, String errorContext) throws TypedException {
            queryPrefixHandler.check(deep, errorContext);
        }
    }

    /**
     * Interface to implement in order to visit a QueryPrefixHandler
     */
    public interface Visitor {
        /**
         * Overloads are chosen at compile time by argument type, so there is no
         * handle(QueryPrefixHandler); a caller holding the base type reaches the right overload
         * through accept(Visitor).
         */
        void handle(TemplatePrefixHandler prefixHandler) throws TypedException;
        void handle(LinguisticOptionsPrefixHandler prefixHandler) throws TypedException;
        void handle(SimilarDocumentPrefixHandler prefixHandler) throws TypedException;
        void handle(SplitPrefixHandler prefixHandler) throws TypedException;
        void handle(KeywordPrefixHandler prefixHandler) throws TypedException;
        void handle(EnumFacetPrefixHandler prefixHandler) throws TypedException;
        void handle(MultiQueryPrefixHandler prefixHandler) throws TypedException;
        void handle(CustomPrefixHandler prefixHandler) throws TypedException;
        void handle(UnitsOfMeasurementPrefixHandler prefixHandler) throws TypedException;
        void handle(CategoryPrefixHandler prefixHandler) throws TypedException;
        void handle(RefinePrefixHandler prefixHandler) throws TypedException;
        void handle(PositionPrefixHandler prefixHandler) throws TypedException;
        void handle(SitePrefixHandler prefixHandler) throws TypedException;
        void handle(GeoPrefixHandler prefixHandler) throws TypedException;
        void handle(DynamicNumericalPrefixHandler prefixHandler) throws TypedException;
        void handle(DynamicDatePrefixHandler prefixHandler) throws TypedException;
        void handle(DynamicFullTextPrefixHandler prefixHandler) throws TypedException;
        void handle(DynamicRawTextPrefixHandler prefixHandler) throws TypedException;
        void handle(NumericalPrefixHandler prefixHandler) throws TypedException;
        void handle(DatePrefixHandler prefixHandler) throws TypedException;
        void handle(UnixTimestampPrefixHandler prefixHandler) throws TypedException;
        void handle(FullTextPrefixHandler prefixHandler) throws TypedException;
        void handle(RawTextPrefixHandler prefixHandler) throws TypedException;
    };

    /**
     * Interface to implement in order to visit a QueryPrefixHandler and return a value
     */
    public interface Transformer<T> {
        /**
         * Same dispatch as Visitor, but each overload returns a T, which accept(Transformer, T[])
         * hands back to the caller.
         */
        T handle(TemplatePrefixHandler prefixHandler) throws TypedException;
        T handle(LinguisticOptionsPrefixHandler prefixHandler) throws TypedException;
        T handle(SimilarDocumentPrefixHandler prefixHandler) throws TypedException;
        T handle(SplitPrefixHandler prefixHandler) throws TypedException;
        T handle(KeywordPrefixHandler prefixHandler) throws TypedException;
        T handle(EnumFacetPrefixHandler prefixHandler) throws TypedException;
        T handle(MultiQueryPrefixHandler prefixHandler) throws TypedException;
        T handle(CustomPrefixHandler prefixHandler) throws TypedException;
        T handle(UnitsOfMeasurementPrefixHandler prefixHandler) throws TypedException;
        T handle(CategoryPrefixHandler prefixHandler) throws TypedException;
        T handle(RefinePrefixHandler prefixHandler) throws TypedException;
        T handle(PositionPrefixHandler prefixHandler) throws TypedException;
        T handle(SitePrefixHandler prefixHandler) throws TypedException;
        T handle(GeoPrefixHandler prefixHandler) throws TypedException;
        T handle(DynamicNumericalPrefixHandler prefixHandler) throws TypedException;
        T handle(DynamicDatePrefixHandler prefixHandler) throws TypedException;
        T handle(DynamicFullTextPrefixHandler prefixHandler) throws TypedException;
        T handle(DynamicRawTextPrefixHandler prefixHandler) throws TypedException;
        T handle(NumericalPrefixHandler prefixHandler) throws TypedException;
        T handle(DatePrefixHandler prefixHandler) throws TypedException;
        T handle(UnixTimestampPrefixHandler prefixHandler) throws TypedException;
        T handle(FullTextPrefixHandler prefixHandler) throws TypedException;
        T handle(RawTextPrefixHandler prefixHandler) throws TypedException;
    };

    /**
     * Indicate if it handle prefix match
     */
    @XmlAttribute(name = "prefixMatch")
    public boolean prefixMatch = false;

    /**
     * Equals the initializer of prefixMatch, so a freshly built handler reports the default.
     */
    public final static boolean DEFAULT_PREFIX_MATCH = false;

    /**
     * Setters store values as given; the name and aliases patterns are enforced only when check()
     * runs.
     */
    public void setName(final String name_) {
        this.name = name_;
    }

    public String getName() {
        return name;
    }

    /**
     * The with-methods return this typed as QueryPrefixHandler, so a chain that needs subclass
     * methods afterwards must cast.
     */
    public QueryPrefixHandler withName(final String name_) {
        this.name = name_;
        return this;
    }

    public void setAliases(final String aliases_) {
        this.aliases = aliases_;
    }

    public String getAliases() {
        return aliases;
    }

    public QueryPrefixHandler withAliases(final String aliases_) {
        this.aliases = aliases_;
        return this;
    }

    public void setQueryExpansionConfig(final String queryExpansionConfig_) {
        this.queryExpansionConfig = queryExpansionConfig_;
    }

    public String getQueryExpansionConfig() {
        return queryExpansionConfig;
    }

    public QueryPrefixHandler withQueryExpansionConfig(final String queryExpansionConfig_) {
        this.queryExpansionConfig = queryExpansionConfig_;
        return this;
    }

    public void setDataModelState(final String dataModelState_) {
        this.dataModelState = dataModelState_;
    }

    public String getDataModelState() {
        return dataModelState;
    }

    public QueryPrefixHandler withDataModelState(final String dataModelState_) {
        this.dataModelState = dataModelState_;
        return this;
    }

    /**
     * No fluent variant exists for this field; only get and set are provided.
     */
    public FromDataModel getFromDataModel() {
        return fromDataModel;
    }

    public void setFromDataModel(FromDataModel __value) {
        this.fromDataModel = __value;
    }

    public void setDataModelClass(final String dataModelClass_) {
        this.dataModelClass = dataModelClass_;
    }

    public String getDataModelClass() {
        return dataModelClass;
    }

    public QueryPrefixHandler withDataModelClass(final String dataModelClass_) {
        this.dataModelClass = dataModelClass_;
        return this;
    }

    public void setDataModelProperty(final String dataModelProperty_) {
        this.dataModelProperty = dataModelProperty_;
    }

    public String getDataModelProperty() {
        return dataModelProperty;
    }

    public QueryPrefixHandler withDataModelProperty(final String dataModelProperty_) {
        this.dataModelProperty = dataModelProperty_;
        return this;
    }

    /**
     * Setter for the prefix-match flag, which starts false from its initializer.
     */
    public void setPrefixMatch(final boolean prefixMatch_) {
        this.prefixMatch = prefixMatch_;
    }

    public boolean isPrefixMatch() {
        return prefixMatch;
    }

    public QueryPrefixHandler withPrefixMatch(final boolean prefixMatch_) {
        this.prefixMatch = prefixMatch_;
        return this;
    }

    /**
     * Auto-unboxes the argument, so passing null throws NullPointerException before the field
     * changes.
     */
    public QueryPrefixHandler withPrefixMatch(final Boolean prefixMatch_) {
        this.prefixMatch = prefixMatch_;
        return this;
    }

    /**
     * Leaves every field at its default (null strings, prefixMatch false, no fromDataModel).
     */
    public QueryPrefixHandler() {
    }

    /**
     * String fields are shared, which is harmless since strings are immutable; only fromDataModel
     * is copied deeply through makeCopy.
     */
    public QueryPrefixHandler(QueryPrefixHandler o) {
        this.name = o.name;
        this.aliases = o.aliases;
        this.queryExpansionConfig = o.queryExpansionConfig;
        this.dataModelState = o.dataModelState;
        // The else branch sets the field to null explicitly; a null source wrapper yields a null
        // copy.
        if (o.fromDataModel != null)
            this.fromDataModel = o.fromDataModel.makeCopy();
        else
            this.fromDataModel = null;
        this.dataModelClass = o.dataModelClass;
        this.dataModelProperty = o.dataModelProperty;
        this.prefixMatch = o.prefixMatch;
    }

    /**
     * Returns null at this level; FromDataModel's copy constructor calls this on its nested
     * handler, so the copy it stores is whatever the runtime class's makeCopy returns.
     */
    public QueryPrefixHandler makeCopy() {
        return null;
    }

    /**
     *  Deserialize a QueryPrefixHandler from a stream.
     */
    public static QueryPrefixHandler readFrom(InputStream inputStream) throws JAXBException {
        // A new unmarshaller is created from the package's shared JAXB context on each call.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // These two properties make the stream reader refuse external entities and DTD processing
        // for every document parsed here.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        // The reader has to be created in its own try block because createXMLStreamReader throws
        // the checked XMLStreamException, which this method does not declare.
        XMLStreamReader xsr = null;
        try {
            xsr = xif.createXMLStreamReader(inputStream);
        } catch (XMLStreamException e) {
            // Rewraps the stream error as JAXBException, so callers only handle the exception type
            // the signature declares; the new exception carries e.toString() as its message.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // Unmarshalling a StAX reader yields a JAXBElement wrapper whose value is cast to the base
        // type; a root element that maps to another class makes the cast throw ClassCastException.
        return (QueryPrefixHandler) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     *  Serialize this QueryPrefixHandler to a stream.
     *  The base implementation only writes a placeholder element.
     */
    public void writeTo(OutputStream outputStream) throws JAXBException, IOException {
        // Writes a fixed UTF-8 marker instead of this object's fields, so calling writeTo on the
        // base implementation loses all configuration.
        outputStream.write("<QueryPrefixHandler /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
    }

    /**
     *  Deserialize a QueryPrefixHandler from a string containing XML
     */
    public static QueryPrefixHandler fromString(String xml) throws JAXBException, UnsupportedEncodingException {
        // Encodes the string as UTF-8 bytes and reuses readFrom, so it follows the same parsing
        // rules and failure modes.
        return readFrom(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    /**
     *  Serialize this QueryPrefixHandler to a string containing XML
     */
    @Override
    public String toString() {
        // Never throws: any exception from writeTo, including one from a subclass's own writeTo,
        // yields the fixed error placeholder instead.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            // Decodes with UTF-8 to match the encoding that writeTo uses for its bytes.
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<QueryPrefixHandler /><!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // A null context is treated as empty so the concatenations below never produce the text
        // "null".
        if (errorContext == null)
            errorContext = "";
        // prevContext keeps the caller's prefix so each attribute's message starts from it instead
        // of piling up earlier attribute labels.
        final String prevContext = errorContext;

        errorContext = prevContext + "attribute 'name' of QueryPrefixHandler: ";
        // A null name passes. Otherwise at least one character is required, so an empty name
        // fails: "price_min/2" passes, while "my-prefix" fails because '-' lies outside every
        // listed range.
        if (name != null && !name.matches("[A-z0-9_/]+"))
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value must match '[A-z0-9_/]+': " + name);
        errorContext = prevContext;

        errorContext = prevContext + "attribute 'aliases' of QueryPrefixHandler: ";
        // Unlike name, the star allows an empty string. "a,b/c" passes, while "a, b" fails on the
        // space, so aliases must be listed without blanks.
        if (aliases != null && !aliases.matches("[A-z0-9_,/]*"))
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value must match '[A-z0-9_,/]*': " + aliases);

        // Nested validation runs only for a deep check and only when the wrapper is present; a
        // shallow check never looks past this object's attributes.
        if (deep && fromDataModel != null) {
            // Element 'fromDataModel'
            fromDataModel.check(deep, errorContext);
        }
    }

    /**
      * Accept the specified visitor
      */
    public abstract void accept(Visitor visitor_) throws TypedException;

    /**
      * Accept the specified transformer and returns the value
      */
    public abstract <T> T accept(Transformer<T> visitor_, T[] dummy_) throws TypedException;

};
