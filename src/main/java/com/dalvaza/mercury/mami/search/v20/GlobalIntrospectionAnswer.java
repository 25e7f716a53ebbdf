package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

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
 * FIELD access makes JAXB read and write the fields directly, so the getters and setters below are
 * bypassed during (un)marshalling, and any logic added to them will not run on XML input.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings("UnusedDeclaration")

public class GlobalIntrospectionAnswer implements Checkable, Serializable {

    /**
     * Every list starts as an empty instance, so a fresh object already carries all seven required
     * elements. The setters accept null, and the other methods here tolerate null lists.
     */
    @XmlElement(name = "MetaDescList", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public MetaDescList metaDescList = new MetaDescList();

    @XmlElement(name = "FacetDescList", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public FacetDescList facetDescList = new FacetDescList();

    @XmlElement(name = "PossibleSortsList", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public PossibleSortsList possibleSortsList = new PossibleSortsList();

    @XmlElement(name = "ExprElementList", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public ExprElementList exprElementList = new ExprElementList();

    @XmlElement(name = "QueryPrefixHandlerList", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public QueryPrefixHandlerList queryPrefixHandlerList = new QueryPrefixHandlerList();

    @XmlElement(name = "SearchLogicList", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public SearchLogicList searchLogicList = new SearchLogicList();

    @XmlElement(name = "SearchTargetList", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public SearchTargetList searchTargetList = new SearchTargetList();


    /**
     * Set value for attribute GlobalIntrospectionAnswer.metaDescList
     * @param metaDescList value to set
     */
    public void setMetaDescList(MetaDescList metaDescList) {
        this.metaDescList = metaDescList;
    }


    /**
     * Return value for attribute GlobalIntrospectionAnswer.metaDescList
     * @return a MetaDescList value
     */
    public MetaDescList getMetaDescList() {
        return metaDescList;
    }


    /**
     * Set value for attribute GlobalIntrospectionAnswer.metaDescList and return object
     * @param metaDescList value to set
     * @return this object
     */
    public GlobalIntrospectionAnswer withMetaDescList(MetaDescList metaDescList) {
        this.metaDescList = metaDescList;
        return this;
    }        


    /**
     * Set value for attribute GlobalIntrospectionAnswer.facetDescList
     * @param facetDescList value to set
     */
    public void setFacetDescList(FacetDescList facetDescList) {
        this.facetDescList = facetDescList;
    }


    /**
     * Return value for attribute GlobalIntrospectionAnswer.facetDescList
     * @return a FacetDescList value
     */
    public FacetDescList getFacetDescList() {
        return facetDescList;
    }


    /**
     * Set value for attribute GlobalIntrospectionAnswer.facetDescList and return object
     * @param facetDescList value to set
     * @return this object
     */
    public GlobalIntrospectionAnswer withFacetDescList(FacetDescList facetDescList) {
        this.facetDescList = facetDescList;
        return this;
    }        


    /**
     * Set value for attribute GlobalIntrospectionAnswer.possibleSortsList
     * @param possibleSortsList value to set
     */
    public void setPossibleSortsList(PossibleSortsList possibleSortsList) {
        this.possibleSortsList = possibleSortsList;
    }


    /**
     * Return value for attribute GlobalIntrospectionAnswer.possibleSortsList
     * @return a PossibleSortsList value
     */
    public PossibleSortsList getPossibleSortsList() {
        return possibleSortsList;
    }


    /**
     * Set value for attribute GlobalIntrospectionAnswer.possibleSortsList and return object
     * @param possibleSortsList value to set
     * @return this object
     */
    public GlobalIntrospectionAnswer withPossibleSortsList(PossibleSortsList possibleSortsList) {
        this.possibleSortsList = possibleSortsList;
        return this;
    }        


    /**
     * Set value for attribute GlobalIntrospectionAnswer.exprElementList
     * @param exprElementList value to set
     */
    public void setExprElementList(ExprElementList exprElementList) {
        this.exprElementList = exprElementList;
    }


    /**
     * Return value for attribute GlobalIntrospectionAnswer.exprElementList
     * @return a ExprElementList value
     */
    public ExprElementList getExprElementList() {
        return exprElementList;
    }


    /**
     * Set value for attribute GlobalIntrospectionAnswer.exprElementList and return object
     * @param exprElementList value to set
     * @return this object
     */
    public GlobalIntrospectionAnswer withExprElementList(ExprElementList exprElementList) {
        this.exprElementList = exprElementList;
        return this;
    }        


    /**
     * Set value for attribute GlobalIntrospectionAnswer.queryPrefixHandlerList
     * @param queryPrefixHandlerList value to set
     */
    public void setQueryPrefixHandlerList(QueryPrefixHandlerList queryPrefixHandlerList) {
        this.queryPrefixHandlerList = queryPrefixHandlerList;
    }


    /**
     * Return value for attribute GlobalIntrospectionAnswer.queryPrefixHandlerList
     * @return a QueryPrefixHandlerList value
     */
    public QueryPrefixHandlerList getQueryPrefixHandlerList() {
        return queryPrefixHandlerList;
    }


    /**
     * Set value for attribute GlobalIntrospectionAnswer.queryPrefixHandlerList and return object
     * @param queryPrefixHandlerList value to set
     * @return this object
     */
    public GlobalIntrospectionAnswer withQueryPrefixHandlerList(QueryPrefixHandlerList queryPrefixHandlerList) {
        this.queryPrefixHandlerList = queryPrefixHandlerList;
        return this;
    }        


    /**
     * Set value for attribute GlobalIntrospectionAnswer.searchLogicList
     * @param searchLogicList value to set
     */
    public void setSearchLogicList(SearchLogicList searchLogicList) {
        this.searchLogicList = searchLogicList;
    }


    /**
     * Return value for attribute GlobalIntrospectionAnswer.searchLogicList
     * @return a SearchLogicList value
     */
    public SearchLogicList getSearchLogicList() {
        return searchLogicList;
    }


    /**
     * Set value for attribute GlobalIntrospectionAnswer.searchLogicList and return object
     * @param searchLogicList value to set
     * @return this object
     */
    public GlobalIntrospectionAnswer withSearchLogicList(SearchLogicList searchLogicList) {
        this.searchLogicList = searchLogicList;
        return this;
    }        


    /**
     * Set value for attribute GlobalIntrospectionAnswer.searchTargetList
     * @param searchTargetList value to set
     */
    public void setSearchTargetList(SearchTargetList searchTargetList) {
        this.searchTargetList = searchTargetList;
    }


    /**
     * Return value for attribute GlobalIntrospectionAnswer.searchTargetList
     * @return a SearchTargetList value
     */
    public SearchTargetList getSearchTargetList() {
        return searchTargetList;
    }


    /**
     * Set value for attribute GlobalIntrospectionAnswer.searchTargetList and return object
     * @param searchTargetList value to set
     * @return this object
     */
    public GlobalIntrospectionAnswer withSearchTargetList(SearchTargetList searchTargetList) {
        this.searchTargetList = searchTargetList;
        return this;
    }        

    /** Creates a new, empty GlobalIntrospectionAnswer object */
    public GlobalIntrospectionAnswer() {}

    /** Creates a new GlobalIntrospectionAnswer object as deep copy of the specified source object */
    @SuppressWarnings("SimplifiableIfStatement")
    public GlobalIntrospectionAnswer(GlobalIntrospectionAnswer o) {    
        
        // A null list in the source stays null in the copy; it is not replaced by the empty
        // default. Non-null lists are copied through makeCopy, so later changes to the copy's
        // lists leave the source's lists untouched.
        if (o.metaDescList != null) {
            metaDescList = o.metaDescList.makeCopy();
        } else {
            metaDescList = null;
        }
        
        if (o.facetDescList != null) {
            facetDescList = o.facetDescList.makeCopy();
        } else {
            facetDescList = null;
        }
        
        if (o.possibleSortsList != null) {
            possibleSortsList = o.possibleSortsList.makeCopy();
        } else {
            possibleSortsList = null;
        }
        
        if (o.exprElementList != null) {
            exprElementList = o.exprElementList.makeCopy();
        } else {
            exprElementList = null;
        }
        
        if (o.queryPrefixHandlerList != null) {
            queryPrefixHandlerList = o.queryPrefixHandlerList.makeCopy();
        } else {
            queryPrefixHandlerList = null;
        }
        
        if (o.searchLogicList != null) {
            searchLogicList = o.searchLogicList.makeCopy();
        } else {
            searchLogicList = null;
        }
        
        if (o.searchTargetList != null) {
            searchTargetList = o.searchTargetList.makeCopy();
        } else {
            searchTargetList = null;
        }
        
    }


    /**
     * Returns a deep copy through the copy constructor, never this instance.
     */
    public GlobalIntrospectionAnswer makeCopy() { return new GlobalIntrospectionAnswer(this); }


    /**
     * Unmarshal the specified XML stream to produce a GlobalIntrospectionAnswer object
     * @param is XML stream containing serialization of a GlobalIntrospectionAnswer object
     * @return unmarshalled GlobalIntrospectionAnswer object
     * @throws jakarta.xml.bind.JAXBException if unmarshalling failed
     */
    public static GlobalIntrospectionAnswer readFrom(InputStream is) throws JAXBException {
        // The JAXB context is shared through ObjectFactory, while a new Unmarshaller is created on
        // every call. Unmarshallers are not thread-safe, so they should not be cached in a static
        // field.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        // DTDs and external entities are disabled on the stream reader
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // With DTD support off, a document that declares a DTD is not processed through it, and no
        // external entity is resolved.
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Only the message text of the stream exception is kept; its cause and stack trace are
            // not chained.
            throw new JAXBException("XMLStreamException " + e.toString()); 
        }
        // The cast is unchecked. If the root element belongs to another type, the failure is a
        // ClassCastException at the call site, not a JAXBException.
        return ((JAXBElement<GlobalIntrospectionAnswer>) unmarshaller.unmarshal(xsr)).getValue();
    }


    /**
     * Marshal this object as an XML stream
     * @throws jakarta.xml.bind.JAXBException if marshalling failed
     * @throws java.io.IOException for other resons
     */
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Formatted output adds indentation and line breaks, so the text differs from a compact
        // serialization of the same content.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(true));
        // Fragment mode omits the XML declaration, so the output can be embedded inside a larger
        // document.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
        // The root element name and namespace come from ObjectFactory, not from this class.
        JAXBElement<GlobalIntrospectionAnswer> element = ObjectFactory.createGlobalIntrospectionAnswer(this);
        marshaller.marshal(element, os);
    }


    /**
     * Build a GlobalIntrospectionAnswer object by unmarshalling the specified XML string
     * @param s string to unmarshall
     * @return unmarshalled GlobalIntrospectionAnswer object
     * @throws jakarta.xml.bind.JAXBException if unmarshalling failed
     */
    public static GlobalIntrospectionAnswer fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // The string is encoded as UTF-8 bytes. If the text has an XML declaration naming a
        // different encoding, the parser reads the bytes under that declared encoding instead.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }


    @Override
    public String toString() {
        // toString never throws. On any serialization failure it returns a fixed placeholder, so
        // the result may not reflect the object's state.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<GlobalIntrospectionAnswer /><!-- Error during serialization -->";
        }
    }


    public void check(boolean deep, String errorContext) throws TypedException {
        // A null context becomes the empty string before it is passed to the nested lists. A
        // shallow check (deep false) validates nothing on this class, and null lists are skipped.
        if (errorContext == null) errorContext = "";
        if ((deep && metaDescList != null)) metaDescList.check(deep, errorContext);
        if ((deep && facetDescList != null)) facetDescList.check(deep, errorContext);
        if ((deep && possibleSortsList != null)) possibleSortsList.check(deep, errorContext);
        if ((deep && exprElementList != null)) exprElementList.check(deep, errorContext);
        if ((deep && queryPrefixHandlerList != null)) queryPrefixHandlerList.check(deep, errorContext);
        if ((deep && searchLogicList != null)) searchLogicList.check(deep, errorContext);
        if ((deep && searchTargetList != null)) searchTargetList.check(deep, errorContext);
    }
    

}
