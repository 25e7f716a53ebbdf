/*
 * Defines a concrete suggest configuration that adds no fields of its own and takes all its state
 * from SearchBasedSuggest. It re-declares the "with" setters so chained calls keep this type.
 * Reading goes fromString to readFrom, which unmarshals through a stream reader with DTD support
 * turned off. Writing goes toString to writeTo, which marshals the element built by ObjectFactory.
 * The accept overloads let one instance be dispatched through the visitor and transformer
 * interfaces of four levels of the suggest hierarchy.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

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
 * FIELD access makes JAXB bind the fields directly, including the public fields inherited from the
 * superclasses, rather than going through getters and setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings("UnusedDeclaration")

public class IndexFieldSuggest extends SearchBasedSuggest implements Checkable, Serializable {

    /** Creates a new, empty IndexFieldSuggest object */
    public IndexFieldSuggest() {
        super();
    }

    // Covariant "with" setters so that chained calls keep the IndexFieldSuggest type

    public IndexFieldSuggest withLogic(String logic) {
        // Assigns the inherited field directly and returns this, so a chain such as new
        // IndexFieldSuggest().withSuggestName(n).withQuery(q) still has makeCopy and writeTo of
        // this class at hand.
        this.logic = logic;
        return this;
    }

    public IndexFieldSuggest withTarget(String target) {
        this.target = target;
        return this;
    }

    public IndexFieldSuggest withIndexField(String indexField) {
        this.indexField = indexField;
        return this;
    }

    public IndexFieldSuggest withQuery(String query) {
        this.query = query;
        return this;
    }

    public IndexFieldSuggest withSearchServerInstance(String searchServerInstance) {
        this.searchServerInstance = searchServerInstance;
        return this;
    }

    public IndexFieldSuggest withSuggestBuildTrigger(SuggestBuildTrigger suggestBuildTrigger) {
        this.suggestBuildTrigger = suggestBuildTrigger;
        return this;
    }

    public IndexFieldSuggest withSuggestBuildConfig(SuggestBuildConfig suggestBuildConfig) {
        this.suggestBuildConfig = suggestBuildConfig;
        return this;
    }

    public IndexFieldSuggest withSuggestName(String suggestName) {
        this.suggestName = suggestName;
        return this;
    }

    public IndexFieldSuggest withWhiteListURL(String whiteListURL) {
        this.whiteListURL = whiteListURL;
        return this;
    }

    public IndexFieldSuggest withBlackListURL(String blackListURL) {
        this.blackListURL = blackListURL;
        return this;
    }

    public IndexFieldSuggest withSuggestQueryConfig(SuggestQueryConfig suggestQueryConfig) {
        this.suggestQueryConfig = suggestQueryConfig;
        return this;
    }

    /** Creates a new IndexFieldSuggest object as deep copy of the specified source object */
    @SuppressWarnings("SimplifiableIfStatement")
    public IndexFieldSuggest(IndexFieldSuggest o) {
        // Copying is left entirely to the superclass because this class declares no fields; any
        // field added here must also be copied here.
        super(o);
    }


    /**
     * Returns the exact subtype, so callers need no cast after copying.
     */
    public IndexFieldSuggest makeCopy() { return new IndexFieldSuggest(this); }


    /**
     * Unmarshal the specified XML stream to produce a IndexFieldSuggest object
     * @param is XML stream containing serialization of a IndexFieldSuggest object
     * @return unmarshalled IndexFieldSuggest object
     * @throws jakarta.xml.bind.JAXBException if unmarshalling failed
     */
    public static IndexFieldSuggest readFrom(InputStream is) throws JAXBException {
        // A new unmarshaller is created on each call from the shared context held by
        // ObjectFactory.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        // DTDs and external entities are disabled on the stream reader
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Both properties are set before createXMLStreamReader, because the factory applies its
        // settings when it creates the reader. A DOCTYPE is then not processed and external
        // entities are not resolved.
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Turns the stream error into a JAXBException so callers handle one checked type; only
            // the text of the original exception is kept, not the exception itself as cause.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The cast is unchecked, so a root element bound to a type that is not an
        // IndexFieldSuggest fails at this return with a ClassCastException rather than a
        // JAXBException.
        return ((JAXBElement<IndexFieldSuggest>) unmarshaller.unmarshal(xsr)).getValue();
    }


    /**
     * Marshal this object as an XML stream
     * @throws jakarta.xml.bind.JAXBException if marshalling failed
     * @throws java.io.IOException for other resons
     */
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(true));
        // Fragment mode leaves out the XML declaration, so the output starts directly with the
        // element and can be written into a larger stream.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
        // The JAXBElement produced by ObjectFactory supplies the root element name that the
        // marshaller writes.
        JAXBElement<IndexFieldSuggest> element = ObjectFactory.createIndexFieldSuggest(this);
        marshaller.marshal(element, os);
    }


    /**
     * Build a IndexFieldSuggest object by unmarshalling the specified XML string
     * @param s string to unmarshall
     * @return unmarshalled IndexFieldSuggest object
     * @throws jakarta.xml.bind.JAXBException if unmarshalling failed
     */
    public static IndexFieldSuggest fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // UTF-8 is always available in Java, so the declared UnsupportedEncodingException does not
        // occur for this charset name.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }


    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            // Decodes as UTF-8, which matches the marshaller's output because writeTo sets no
            // other encoding.
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Every exception, including runtime ones, ends up here, so toString never throws and
            // returns this fixed marker instead.
            return "<IndexFieldSuggest /><!-- Error during serialization -->";
        }
    }


    public void check(boolean deep, String errorContext) throws TypedException {
        // All validation is done by the superclass, which receives the same deep flag and error
        // context.
        super.check(deep, errorContext);
        if (errorContext == null) errorContext = "";
    }


    /**
     * Each overload calls handle(this), and the compiler picks the handle(IndexFieldSuggest)
     * overload of that visitor interface, so a visitor written for any of the four levels reaches
     * the same method.
     */
    public void accept(IndexFieldSuggest.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    @Override
    public void accept(SearchBasedSuggest.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    @Override
    public void accept(BuildableSuggest.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    @Override
    public void accept(Suggest.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }


    /**
     * Returns whatever transformer.handle(this) returns; T is fixed by the transformer's type
     * argument.
     */
    public <T> T accept(IndexFieldSuggest.Transformer<T> transformer, T[] dummy) throws TypedException {
        return transformer.handle(this);
    }

    @Override
    public <T> T accept(SearchBasedSuggest.Transformer<T> transformer, T[] dummy) throws TypedException {
        return transformer.handle(this);
    }

    @Override
    public <T> T accept(BuildableSuggest.Transformer<T> transformer, T[] dummy) throws TypedException {
        return transformer.handle(this);
    }

    @Override
    public <T> T accept(Suggest.Transformer<T> transformer, T[] dummy) throws TypedException {
        return transformer.handle(this);
    }


    /**
     * Each subtype handled at this level has its own handle method, so adding a subtype to this
     * interface forces every implementation to add the matching case before it compiles.
     */
    public interface Visitor {

        void handle(DynamicFieldSuggest object) throws TypedException;

        void handle(RelatedTermsSuggest object) throws TypedException;

        void handle(CSVIndexFieldSuggest object) throws TypedException;

        void handle(EnoviaSecureDynamicFieldSuggest object) throws TypedException;

        void handle(IndexFieldSuggest object) throws TypedException;

    }


    /**
     * Mirrors Visitor case by case but returns a value, so code that computes a result per subtype
     * needs no mutable state.
     */
    public interface Transformer<T> {

        T handle(DynamicFieldSuggest object) throws TypedException;

        T handle(RelatedTermsSuggest object) throws TypedException;

        T handle(CSVIndexFieldSuggest object) throws TypedException;

        T handle(EnoviaSecureDynamicFieldSuggest object) throws TypedException;

        T handle(IndexFieldSuggest object) throws TypedException;

    }


}
