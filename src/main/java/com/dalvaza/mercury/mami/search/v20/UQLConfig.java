/*
 * Holds a SearchLogic's query prefix handlers and query expansion modules in two public lists, and
 * moves them to and from XML through the package's ObjectFactory JAXB context. The with* methods
 * append to the same live lists that the getters return. The copy constructor copies every child
 * through makeCopy. readFrom and fromString parse a document whose root is the UQLConfig element;
 * writeTo and toString produce one. check descends into the children only on a deep check, but it
 * always rejects two handlers that share a name.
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
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The query language part of a SearchLogic: its query prefix handlers and its query expansion
 * modules, each child under its own element name (the names MultiQueryPrefixHandler uses for the
 * handlers, the module class names for the modules).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UQLConfig implements Checkable, Serializable {

    /**
     * Each element name maps to a concrete subclass, so the list keeps each handler's real type
     * through a round trip.
     */
    @XmlElements({@XmlElement(name = "TemplatePrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = TemplatePrefixHandler.class),
    @XmlElement(name = "LinguisticOptionsPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = LinguisticOptionsPrefixHandler.class),
    @XmlElement(name = "SimilarDocumentPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = SimilarDocumentPrefixHandler.class),
    @XmlElement(name = "SplitPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = SplitPrefixHandler.class),
    @XmlElement(name = "KeywordPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = KeywordPrefixHandler.class),
    @XmlElement(name = "EnumFacetPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = EnumFacetPrefixHandler.class),
    @XmlElement(name = "MultiQueryPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = MultiQueryPrefixHandler.class),
    @XmlElement(name = "CustomPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = CustomPrefixHandler.class),
    @XmlElement(name = "UnitsOfMeasurementPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = UnitsOfMeasurementPrefixHandler.class),
    @XmlElement(name = "CategoryPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = CategoryPrefixHandler.class),
    @XmlElement(name = "RefinePrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = RefinePrefixHandler.class),
    @XmlElement(name = "PositionPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = PositionPrefixHandler.class),
    @XmlElement(name = "SitePrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = SitePrefixHandler.class),
    @XmlElement(name = "GeoPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = GeoPrefixHandler.class),
    @XmlElement(name = "DynamicNumericalPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = DynamicNumericalPrefixHandler.class),
    @XmlElement(name = "DynamicDatePrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = DynamicDatePrefixHandler.class),
    @XmlElement(name = "DynamicFullTextPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = DynamicFullTextPrefixHandler.class),
    @XmlElement(name = "DynamicRawTextPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = DynamicRawTextPrefixHandler.class),
    @XmlElement(name = "NumericalPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = NumericalPrefixHandler.class),
    @XmlElement(name = "DatePrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = DatePrefixHandler.class),
    @XmlElement(name = "UnixTimestampPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = UnixTimestampPrefixHandler.class),
    @XmlElement(name = "FullTextPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = FullTextPrefixHandler.class),
    @XmlElement(name = "RawTextPrefixHandler", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = RawTextPrefixHandler.class)})
    public List<QueryPrefixHandler> queryPrefixHandler = new ArrayList<>();

    /**
     * Each element name maps to a concrete module class, as for the handlers above.
     */
    @XmlElements({@XmlElement(name = "CustomQueryExpansionModule", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = CustomQueryExpansionModule.class),
    @XmlElement(name = "PhoneticModule", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = PhoneticModule.class),
    @XmlElement(name = "ApproximateModule", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = ApproximateModule.class),
    @XmlElement(name = "StemmingModule", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = StemmingModule.class),
    @XmlElement(name = "RelatedTermModule", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = RelatedTermModule.class),
    @XmlElement(name = "NGramModule", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = NGramModule.class),
    @XmlElement(name = "LemmatizationModule", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = LemmatizationModule.class),
    @XmlElement(name = "SemanticProcessorModule", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = SemanticProcessorModule.class),
    @XmlElement(name = "SynonymsModule", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = SynonymsModule.class),
    @XmlElement(name = "NormalizationExceptionsModule", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = NormalizationExceptionsModule.class),
    @XmlElement(name = "URLMatcherModule", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = URLMatcherModule.class)})
    public List<QueryExpansionModule> queryExpansionModule = new ArrayList<>();

    /**
     * Returns the field itself, not a copy, so callers can add or remove handlers in place, and
     * those changes are seen by check, the copy constructor and writeTo.
     */
    public List<QueryPrefixHandler> getQueryPrefixHandler() {
        return this.queryPrefixHandler;
    }

    /**
     * Appends in argument order after any handlers already present. Duplicate names are accepted
     * here; only check rejects them.
     */
    public UQLConfig withQueryPrefixHandler(QueryPrefixHandler... __values) {
        for (QueryPrefixHandler  __value: __values) {
            this.queryPrefixHandler.add(__value);
        }
        return this;
    }

    /**
     * Appends in the collection's iteration order. A null collection makes ArrayList.addAll throw
     * NullPointerException.
     */
    public UQLConfig withQueryPrefixHandler(Collection<QueryPrefixHandler> __values) {
        this.queryPrefixHandler.addAll(__values);
        return this;
    }

    /**
     * Returns the live module list, as getQueryPrefixHandler does for handlers.
     */
    public List<QueryExpansionModule> getQueryExpansionModule() {
        return this.queryExpansionModule;
    }

    /**
     * Appends in argument order; earlier modules are kept.
     */
    public UQLConfig withQueryExpansionModule(QueryExpansionModule... __values) {
        for (QueryExpansionModule  __value: __values) {
            this.queryExpansionModule.add(__value);
        }
        return this;
    }

    /**
     * Appends in the collection's iteration order; a null collection throws NullPointerException.
     */
    public UQLConfig withQueryExpansionModule(Collection<QueryExpansionModule> __values) {
        this.queryExpansionModule.addAll(__values);
        return this;
    }

    /**
     * Both lists start empty rather than null, so the with* methods and the check loops work on a
     * fresh instance.
     */
    public UQLConfig() {
    }

    /**
     * Children are copied through makeCopy, which each concrete class overrides, so the copy
     * shares no handler or module with o and each keeps its concrete type.
     */
    public UQLConfig(UQLConfig o) {
        // The null tests cover a source whose public list fields were set to null; the copy then
        // keeps its own empty lists.
        if (o.queryPrefixHandler != null) {
            for (QueryPrefixHandler it : o.queryPrefixHandler) {
                queryPrefixHandler.add(it.makeCopy());
            }
        }
        if (o.queryExpansionModule != null) {
            for (QueryExpansionModule it : o.queryExpansionModule) {
                queryExpansionModule.add(it.makeCopy());
            }
        }
    }

    /**
     * The result shares no list, handler or module with this instance.
     */
    public UQLConfig makeCopy() {
        return new UQLConfig(this);
    }

    /**
     * Each call builds a new unmarshaller and input factory from the shared context, so concurrent
     * reads do not share parser state.
     */
    public static UQLConfig readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Disable DTD and external entities resolution
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Creating the stream reader can fail; that failure is rethrown as a JAXBException
            // carrying the original exception's text, so callers handle a single exception type.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // A document whose root binds to another type fails here with ClassCastException.
        return (UQLConfig) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // These string keys are the standard names behind Marshaller.JAXB_FORMATTED_OUTPUT and
        // JAXB_FRAGMENT: the output is indented and has no XML declaration, so it can be embedded
        // in a larger document.
        marshaller.setProperty("jaxb.formatted.output", true);
        marshaller.setProperty("jaxb.fragment", true);
        // Wrapping this object in the UQLConfig element gives the output the root that readFrom
        // expects, so writeTo followed by fromString reads back a UQLConfig.
        JAXBElement<UQLConfig> element = ObjectFactory.createUQLConfig(this);
        marshaller.marshal(element, os);
    }

    /**
     * The string is encoded as UTF-8, the same encoding toString decodes with, so the two
     * round-trip.
     */
    public static UQLConfig fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // A failure in writeTo is not propagated; the caller gets a fixed placeholder element with
        // a comment instead.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<UQLConfig /><!-- Error during serialization -->";
        }
    }


    /**
     * The children are checked on a deep check, each under its own name. The duplicate-name rule
     * for the handlers is the one MultiQueryPrefixHandler applies to the same list.
     */
    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // A null context is treated as empty, so messages never begin with the word null.
        if (errorContext == null) {
            errorContext = "";
        }
        // The base prefix is kept so that each section below can restore it after adding its own
        // text.
        final String prevContext = errorContext;

        // Example: check(true, "SearchLogic: ") on a handler named kw passes the context
        // "SearchLogic: in UQLConfig: in QueryPrefixHandler 'kw': " to that handler's check.
        if (deep && this.queryPrefixHandler != null) {
            errorContext = prevContext + "in UQLConfig: ";
            for (QueryPrefixHandler  it :  queryPrefixHandler ) {
                String prevContext2 = errorContext;
                // A handler with no name is labelled 'unknown' in the context, so its errors can
                // still be located.
                String identifier = (it.name != null) ? it.name : "unknown";
                errorContext = errorContext + "in QueryPrefixHandler '" + identifier + "': ";
                it.check(deep, errorContext);
                // Restoring the context after each child keeps one sibling's prefix from building
                // up in front of the next one.
                errorContext = prevContext2;
            }
            // The duplicate test below reports with the caller's prefix only, without "in
            // UQLConfig: ".
            errorContext = prevContext;
        }

        // Runs whether or not deep is set. Handlers without a name take no part in the test.
        {
            // Example: handlers named a, null, a. The first a is recorded and the unnamed one is
            // skipped. The second a is then reported through
            // MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_DUPLICATE, with a context of "SearchLogic:
            // " giving the message "SearchLogic: duplicate queryPrefixHandler: a".
            Set<String> ids = new HashSet<>();
            for (QueryPrefixHandler  it :  queryPrefixHandler ) {
                String id = it.name;
                if (id == null) {
                    continue;
                }
                if (ids.contains(id)) {
                    MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_DUPLICATE(errorContext + "duplicate queryPrefixHandler: " + id);
                }
                ids.add(id);
            }
        }

        // The modules are checked after the duplicate-name test on the handlers. Module names are
        // used only to label errors and are never tested for duplicates.
        if (deep && this.queryExpansionModule != null) {
            errorContext = prevContext + "in UQLConfig: ";
            for (QueryExpansionModule  it :  queryExpansionModule ) {
                String prevContext2 = errorContext;
                String identifier = (it.name != null) ? it.name : "unknown";
                errorContext = errorContext + "in QueryExpansionModule '" + identifier + "': ";
                it.check(deep, errorContext);
                errorContext = prevContext2;
            }
            errorContext = prevContext;
        }
    }

}
