/*
 * A prefix handler that groups other prefix handlers of any concrete kind, including its own kind,
 * so handlers nest into trees; it also carries a uqlQueries attribute. On XML input the child
 * element name picks the Java class through the XmlElements mapping; readFrom and fromString parse
 * with DTD and external-entity support off and unwrap the JAXBElement, while writeTo and toString
 * serialize through ObjectFactory.createMultiQueryPrefixHandler. Copying recurses through each
 * child's makeCopy. check runs the base checks, then each child's check in deep mode, then a
 * duplicate-name test. Visitors and transformers reach it through accept.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class MultiQueryPrefixHandler extends QueryPrefixHandler implements Checkable, Serializable {

    /**
     * Each element name maps to one concrete QueryPrefixHandler subclass, so unmarshalling fills
     * the list with the matching subtypes in document order. Listing MultiQueryPrefixHandler
     * itself lets groups nest to any depth.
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
     * Optional attribute; nothing in this class validates it, and the copy constructor shares the
     * String.
     */
    @XmlAttribute(name = "uqlQueries")
    public String uqlQueries;


    /**
     * The with-methods from here to withPrefixMatch set fields inherited from QueryPrefixHandler
     * and return this typed as MultiQueryPrefixHandler, so a chain can continue with this class's
     * own methods.
     */
    public MultiQueryPrefixHandler withName(String name) {
        this.name = name;
        return this;
    }

    public MultiQueryPrefixHandler withAliases(String aliases) {
        this.aliases = aliases;
        return this;
    }

    public MultiQueryPrefixHandler withQueryExpansionConfig(String queryExpansionConfig) {
        this.queryExpansionConfig = queryExpansionConfig;
        return this;
    }

    public MultiQueryPrefixHandler withDataModelState(String dataModelState) {
        this.dataModelState = dataModelState;
        return this;
    }

    /**
     * Does not replace the inherited fromDataModel object; it passes the handler to that object's
     * setQueryPrefixHandler, so fromDataModel must already be non-null or this call throws
     * NullPointerException.
     */
    public MultiQueryPrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) {
        this.fromDataModel.setQueryPrefixHandler(fromDataModel);
        return this;
    }

    public MultiQueryPrefixHandler withDataModelClass(String dataModelClass) {
        this.dataModelClass = dataModelClass;
        return this;
    }

    public MultiQueryPrefixHandler withDataModelProperty(String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }

    /**
     * The boolean and Boolean overloads assign the same inherited field and differ only in the
     * argument type.
     */
    public MultiQueryPrefixHandler withPrefixMatch(boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    public MultiQueryPrefixHandler withPrefixMatch(Boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    /**
     * Returns the live list rather than a copy, so additions made through it become part of this
     * handler.
     */
    public List<QueryPrefixHandler> getQueryPrefixHandler() {
        return this.queryPrefixHandler;
    }

    /**
     * Returns the first child whose name equals the lookup; unnamed children are skipped, and a
     * null lookup returns null.
     */
    public QueryPrefixHandler getQueryPrefixHandlerByName(String _lookup) {
        for (QueryPrefixHandler __v : this.queryPrefixHandler) {
            if ((__v.name != null) && __v.name.equals(_lookup)) {
                return __v;
            }
        }
        return null;
    }

    /**
     * Builds a new HashMap on every call; when names repeat, the later child wins. A list that has
     * passed check has no repeated non-null names, while all unnamed children collapse onto the
     * null key, and only the last is kept.
     */
    public Map<String, QueryPrefixHandler> getQueryPrefixHandlerAsMap() {
        Map<String, QueryPrefixHandler> map = new HashMap<>();
        for (QueryPrefixHandler __v : this.queryPrefixHandler) {
            map.put(__v.name, __v);
        }
        return map;
    }

    /**
     * Deletes only the first match through the iterator and returns true, or returns false when no
     * child has that name.
     */
    public boolean removeQueryPrefixHandlerByName(String _lookup) {
        for (ListIterator<QueryPrefixHandler> it = this.queryPrefixHandler.listIterator(); it.hasNext();) {
            QueryPrefixHandler __v = it.next();
            if ((__v.name != null) && __v.name.equals(_lookup)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * Adds in argument order without comparing names, so duplicates are caught only later by
     * check.
     */
    public MultiQueryPrefixHandler withQueryPrefixHandler(QueryPrefixHandler... __values) {
        for (QueryPrefixHandler  __value: __values) {
            this.queryPrefixHandler.add(__value);
        }
        return this;
    }

    public MultiQueryPrefixHandler withQueryPrefixHandler(Collection<QueryPrefixHandler> __values) {
        this.queryPrefixHandler.addAll(__values);
        return this;
    }

    public void setUqlQueries(String uqlQueries) {
        this.uqlQueries = uqlQueries;
    }

    public String getUqlQueries() {
        return this.uqlQueries;
    }

    public MultiQueryPrefixHandler withUqlQueries(String uqlQueries) {
        this.uqlQueries = uqlQueries;
        return this;
    }

    public MultiQueryPrefixHandler() {
        super();
    }

    /**
     * super copies the base fields; each child is then copied with its own makeCopy, so nested
     * multi handlers are copied recursively and the two trees share no handler objects.
     */
    public MultiQueryPrefixHandler(MultiQueryPrefixHandler o) {
        super(o);
        if (o.queryPrefixHandler != null) {
            for (QueryPrefixHandler it : o.queryPrefixHandler) {
                queryPrefixHandler.add(it.makeCopy());
            }
        }
        uqlQueries = o.uqlQueries;
    }

    @Override
    public MultiQueryPrefixHandler makeCopy() {
        return new MultiQueryPrefixHandler(this);
    }

    public static MultiQueryPrefixHandler readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Disable DTD and external entities resolution
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);        
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // A root element bound to another class makes this cast throw ClassCastException.
        return (MultiQueryPrefixHandler) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Fragment mode omits the XML declaration, and formatted output adds indentation.
        marshaller.setProperty("jaxb.formatted.output", true);
        marshaller.setProperty("jaxb.fragment", true);
        JAXBElement<MultiQueryPrefixHandler> element = ObjectFactory.createMultiQueryPrefixHandler(this);
        marshaller.marshal(element, os);
    }

    public static MultiQueryPrefixHandler fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Any serialization failure is caught and turned into a placeholder element, so toString
        // never throws.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<MultiQueryPrefixHandler /><!-- Error during serialization -->";
        }
    }


    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // Base checks run first with the caller's context; if they throw, no child is examined.
        super.check(deep, errorContext);
        if (errorContext == null) {
            errorContext = "";
        }

        // Example: with context cfg: and a child named title, the child is checked with cfg: in
        // MultiQueryPrefixHandler: in QueryPrefixHandler 'title': and an unnamed child shows
        // 'unknown' instead. Both levels of context are restored afterwards, so the duplicate test
        // below reports against the caller's context.
        if (deep) {
            if (this.queryPrefixHandler != null) {
                // Check each element of the MultiQueryPrefixHandler.queryPrefixHandler children in MultiQueryPrefixHandler
                String prevContext = errorContext;
                {
                    errorContext = errorContext + "in MultiQueryPrefixHandler: ";

                    for (QueryPrefixHandler  it :  queryPrefixHandler ) {

                        String prevContext2 = errorContext;
                        String identifier;

                        identifier = (it.name != null) ? it.name : "unknown";
                        errorContext = errorContext + "in QueryPrefixHandler '" + identifier + "': ";

                        it.check(deep, errorContext);
                        errorContext = prevContext2;
                    }
                }
                errorContext = prevContext;

            }
        }
        // Checking for duplicate names among the queryPrefixHandler children
        {
            // Runs in both shallow and deep mode. Children with a null name are skipped, and the
            // first name seen twice is reported: for children a, b, a the third child triggers
            // duplicate queryPrefixHandler: a. Only direct children are compared here; a nested
            // group compares its own children when its check runs.
            Set<String> ids = new HashSet<>();

            for (QueryPrefixHandler  it :  queryPrefixHandler ) {

                // Name of the child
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
    }

    /**
     * Double dispatch: passing this with its static type selects the visitor's
     * MultiQueryPrefixHandler overload. Children are not visited from here.
     */
    @Override
    public void accept(Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    /**
     * Same dispatch for transformers; the result of the matching handle overload is returned
     * unchanged.
     */
    @Override
    public <T> T accept(Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }
}
