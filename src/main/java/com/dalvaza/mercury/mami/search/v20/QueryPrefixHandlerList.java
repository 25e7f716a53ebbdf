/*
 * Holds the prefix handlers of one logic and converts them to and from XML through the JAXB
 * context that ObjectFactory supplies. readFrom and fromString parse into a new instance, and
 * writeTo and toString write it out as a root element built by ObjectFactory. makeCopy deep-copies
 * the handlers through their own makeCopy. check requires a non-empty logic, optionally
 * deep-checks each handler, and rejects two handlers that share a name.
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
 * The prefix handlers of one logic, as GlobalIntrospectionAnswer carries them: a required logic
 * attribute, like the other introspection lists (MetaDescList, FacetDescList...), and the
 * QueryPrefixHandler children under the element names MultiQueryPrefixHandler uses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryPrefixHandlerList implements Checkable, Serializable {

    /**
     * Must be non-null and non-empty for check to pass; a freshly built instance leaves it null.
     */
    @XmlAttribute(name = "logic")
    public String logic;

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

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public String getLogic() {
        return this.logic;
    }

    /**
     * Same as setLogic but returns this so calls can be chained.
     */
    public QueryPrefixHandlerList withLogic(String logic) {
        this.logic = logic;
        return this;
    }

    /**
     * Returns the field itself, not a copy, so adding to or clearing the result changes this
     * object.
     */
    public List<QueryPrefixHandler> getQueryPrefixHandler() {
        return this.queryPrefixHandler;
    }

    /**
     * Appends the values in the order given; no duplicate test runs here, so repeated names only
     * surface in check.
     */
    public QueryPrefixHandlerList withQueryPrefixHandler(QueryPrefixHandler... __values) {
        for (QueryPrefixHandler  __value: __values) {
            this.queryPrefixHandler.add(__value);
        }
        return this;
    }

    /**
     * Appends through ArrayList.addAll, so a null collection throws NullPointerException and
     * nothing is added.
     */
    public QueryPrefixHandlerList withQueryPrefixHandler(Collection<QueryPrefixHandler> __values) {
        this.queryPrefixHandler.addAll(__values);
        return this;
    }

    /**
     * Starts with a null logic and an empty list, so check reports an invalid value until setLogic
     * or withLogic gives a non-empty one.
     */
    public QueryPrefixHandlerList() {
    }

    /**
     * Children are copied through makeCopy, so the copy shares no handler with o and each keeps
     * its concrete type.
     */
    public QueryPrefixHandlerList(QueryPrefixHandlerList o) {
        // Strings are immutable, so sharing the logic value with o is enough.
        logic = o.logic;
        // The field is public and may have been set to null; the copy then keeps its own empty
        // list.
        if (o.queryPrefixHandler != null) {
            for (QueryPrefixHandler it : o.queryPrefixHandler) {
                queryPrefixHandler.add(it.makeCopy());
            }
        }
    }

    public QueryPrefixHandlerList makeCopy() {
        return new QueryPrefixHandlerList(this);
    }

    public static QueryPrefixHandlerList readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        // A new factory is made on each call, so the two properties set below apply only to this
        // reader.
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Disable DTD and external entities resolution
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Only the text of the stream error is kept; it is not attached as the cause.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // A document whose root binds to another type fails here with ClassCastException.
        return (QueryPrefixHandlerList) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Fragment mode leaves out the XML declaration, so the output can be embedded in another
        // document.
        marshaller.setProperty("jaxb.formatted.output", true);
        marshaller.setProperty("jaxb.fragment", true);
        // The class has no XmlRootElement annotation, so ObjectFactory wraps it in a JAXBElement
        // that supplies the root element name.
        JAXBElement<QueryPrefixHandlerList> element = ObjectFactory.createQueryPrefixHandlerList(this);
        marshaller.marshal(element, os);
    }

    public static QueryPrefixHandlerList fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // Encodes as UTF-8, so the parser sees the same characters whatever the platform default
        // charset is; a null string throws NullPointerException.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Any exception while writing, checked or not, is caught and the placeholder below is
        // returned instead of propagating it.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<QueryPrefixHandlerList /><!-- Error during serialization -->";
        }
    }


    /**
     * The logic rule is the one of the other introspection lists; the children's deep check and
     * the duplicate-name rule are the ones MultiQueryPrefixHandler applies to the same list.
     */
    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // A null context is treated as an empty prefix.
        if (errorContext == null) {
            errorContext = "";
        }
        // The incoming prefix is kept so each step can build its own context and then reset to it.
        final String prevContext = errorContext;

        // Example: with context "conf: " and an empty logic, the message is "conf: attribute
        // 'logic' of QueryPrefixHandlerList: empty value is not allowed".
        errorContext = prevContext + "attribute 'logic' of QueryPrefixHandlerList: ";
        if (this.logic == null) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
        }
        if (this.logic.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
        }
        // Reset so the child checks below do not inherit the attribute prefix.
        errorContext = prevContext;

        // Children are only validated when deep is true.
        if (deep && this.queryPrefixHandler != null) {
            errorContext = prevContext + "in QueryPrefixHandlerList: ";
            for (QueryPrefixHandler  it :  queryPrefixHandler ) {
                String prevContext2 = errorContext;
                // Unnamed handlers are labelled "unknown" in the context.
                String identifier = (it.name != null) ? it.name : "unknown";
                // Example: with an empty incoming context and a handler named title, the handler
                // sees "in QueryPrefixHandlerList: in QueryPrefixHandler 'title': ".
                errorContext = errorContext + "in QueryPrefixHandler '" + identifier + "': ";
                it.check(deep, errorContext);
                // Restored on each pass so one handler's label does not leak into the next
                // sibling's context.
                errorContext = prevContext2;
            }
            errorContext = prevContext;
        }

        // Runs whether or not deep is set. Handlers without a name take no part in the test.
        Set<String> ids = new HashSet<>();
        // Example: handlers named a, null, b, a leave ids holding a and b after three steps, and
        // the fourth reports "duplicate queryPrefixHandler: a". Names compare by String.equals, so
        // A and a differ.
        for (QueryPrefixHandler  it :  queryPrefixHandler ) {
            String id = it.name;
            if (id == null) {
                continue;
            }
            // The second occurrence of a name is the one reported, with errorContext equal to the
            // incoming prefix.
            if (ids.contains(id)) {
                MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_DUPLICATE(errorContext + "duplicate queryPrefixHandler: " + id);
            }
            ids.add(id);
        }
    }

}
