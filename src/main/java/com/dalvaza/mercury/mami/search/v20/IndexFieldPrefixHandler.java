package com.dalvaza.mercury.mami.search.v20;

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
 * FIELD access makes JAXB bind the fields directly; only indexField is declared here, and the rest
 * are inherited from QueryPrefixHandler.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings("UnusedDeclaration")

public abstract class IndexFieldPrefixHandler extends QueryPrefixHandler implements Checkable, Serializable {

    /**
     * Bound as an XML attribute, not an element; it stays null when the attribute is absent.
     */
    @XmlAttribute(name = "indexField")
    public String indexField;


    /**
     * These covariant overrides let chained calls keep the IndexFieldPrefixHandler type. Each one
     * only assigns the inherited field.
     */
    @Override
    public IndexFieldPrefixHandler withName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public IndexFieldPrefixHandler withAliases(String aliases) {
        this.aliases = aliases;
        return this;
    }

    @Override
    public IndexFieldPrefixHandler withQueryExpansionConfig(String queryExpansionConfig) {
        this.queryExpansionConfig = queryExpansionConfig;
        return this;
    }

    @Override
    public IndexFieldPrefixHandler withDataModelState(String dataModelState) {
        this.dataModelState = dataModelState;
        return this;
    }

    /**
     * This writes into the existing fromDataModel holder instead of replacing it, so fromDataModel
     * must be non-null here.
     */
    public IndexFieldPrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) {
        this.fromDataModel.setQueryPrefixHandler(fromDataModel);
        return this;
    }

    @Override
    public IndexFieldPrefixHandler withDataModelClass(String dataModelClass) {
        this.dataModelClass = dataModelClass;
        return this;
    }

    @Override
    public IndexFieldPrefixHandler withDataModelProperty(String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }

    @Override
    public IndexFieldPrefixHandler withPrefixMatch(boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    /**
     * The Boolean overload assigns the same field as the boolean overload, so null can be stored.
     */
    @Override
    public IndexFieldPrefixHandler withPrefixMatch(Boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }


    /**
     * Set value for attribute IndexFieldPrefixHandler.indexField
     * @param indexField value to set
     */
    public void setIndexField(String indexField) {
        this.indexField = indexField;
    }


    /**
     * Return value for attribute IndexFieldPrefixHandler.indexField
     * @return a String value
     */
    public String getIndexField() {
        return indexField;
    }


    /**
     * Set value for attribute IndexFieldPrefixHandler.indexField and return object
     * @param indexField value to set
     * @return this object
     */
    public IndexFieldPrefixHandler withIndexField(String indexField) {
        this.indexField = indexField;
        return this;
    }        

    /** Creates a new, empty IndexFieldPrefixHandler object */
    public IndexFieldPrefixHandler() {}

    /** Creates a new IndexFieldPrefixHandler object as deep copy of the specified source object */
    @SuppressWarnings("SimplifiableIfStatement")
    public IndexFieldPrefixHandler(IndexFieldPrefixHandler o) {
        // Inherited fields are copied by the superclass constructor first. indexField is a String
        // and is shared between copies.
        super(o);    
        indexField = o.indexField;
        
    }


    public IndexFieldPrefixHandler makeCopy() { return null; }


    /**
     * Unmarshal the specified XML stream to produce a IndexFieldPrefixHandler object
     * @param is XML stream containing serialization of a IndexFieldPrefixHandler object
     * @return unmarshalled IndexFieldPrefixHandler object
     * @throws jakarta.xml.bind.JAXBException if unmarshalling failed
     */
    public static IndexFieldPrefixHandler readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        // DTDs and external entities are disabled on the stream reader
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString()); 
        }
        // The cast is unchecked. A root element of another type fails with a ClassCastException
        // after unmarshalling.
        return ((JAXBElement<IndexFieldPrefixHandler>) unmarshaller.unmarshal(xsr)).getValue();
    }


    /**
     * Marshal this object as an XML stream
     * @throws jakarta.xml.bind.JAXBException if marshalling failed
     * @throws java.io.IOException for other resons
     */
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        // Concrete subclasses are expected to override this; 
        // add comment to output to give a clue as to what to do  
        os.write("<IndexFieldPrefixHandler /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
    }


    /**
     * Build a IndexFieldPrefixHandler object by unmarshalling the specified XML string
     * @param s string to unmarshall
     * @return unmarshalled IndexFieldPrefixHandler object
     * @throws jakarta.xml.bind.JAXBException if unmarshalling failed
     */
    public static IndexFieldPrefixHandler fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // The string is encoded as UTF-8 bytes; a declaration naming another encoding would be
        // read under that encoding.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }


    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // toString never throws; any failure yields this fixed placeholder text.
            return "<IndexFieldPrefixHandler /><!-- Error during serialization -->";
        }
    }


    public void check(boolean deep, String errorContext) throws TypedException {
        // The superclass check runs with the caller's original context, before the null context is
        // replaced. This class adds no checks of its own.
        super.check(deep, errorContext);
        if (errorContext == null) errorContext = "";
    }

    // Type-safe visitor

    public interface Visitor  {

        /**
         * The visitor has one method per concrete subtype, so a new concrete subtype requires a
         * new handle method here and in every implementation.
         */
        void handle(CategoryPrefixHandler object) throws TypedException;

        void handle(RefinePrefixHandler object) throws TypedException;

        void handle(PositionPrefixHandler object) throws TypedException;

        void handle(SitePrefixHandler object) throws TypedException;

        void handle(GeoPrefixHandler object) throws TypedException;

        void handle(DynamicNumericalPrefixHandler object) throws TypedException;

        void handle(DynamicDatePrefixHandler object) throws TypedException;

        void handle(DynamicFullTextPrefixHandler object) throws TypedException;

        void handle(DynamicRawTextPrefixHandler object) throws TypedException;

        void handle(NumericalPrefixHandler object) throws TypedException;

        void handle(DatePrefixHandler object) throws TypedException;

        void handle(UnixTimestampPrefixHandler object) throws TypedException;

    }


    /**
     * Each concrete subclass implements this by calling the handle overload that matches its own
     * type.
     */
    public abstract void accept(Visitor visitor) throws TypedException;

    // Type-safe transformer

    public interface Transformer<T>  {

        T handle(CategoryPrefixHandler object) throws TypedException;

        T handle(RefinePrefixHandler object) throws TypedException;

        T handle(PositionPrefixHandler object) throws TypedException;

        T handle(SitePrefixHandler object) throws TypedException;

        T handle(GeoPrefixHandler object) throws TypedException;

        T handle(DynamicNumericalPrefixHandler object) throws TypedException;

        T handle(DynamicDatePrefixHandler object) throws TypedException;

        T handle(DynamicFullTextPrefixHandler object) throws TypedException;

        T handle(DynamicRawTextPrefixHandler object) throws TypedException;

        T handle(NumericalPrefixHandler object) throws TypedException;

        T handle(DatePrefixHandler object) throws TypedException;

        T handle(UnixTimestampPrefixHandler object) throws TypedException;

    }


    /**
     * The dummy array is never read; it only helps the compiler infer T at call sites.
     */
    public abstract <T> T accept(Transformer<T> transformer, T[] dummy) throws TypedException;

}
