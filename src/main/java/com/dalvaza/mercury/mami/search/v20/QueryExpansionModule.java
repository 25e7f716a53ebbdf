/*
 * Defines the abstract base for named query expansion modules. It holds and validates the name
 * attribute and reads XML through the ObjectFactory context. Its Visitor and Transformer
 * interfaces have one handle overload for each of eleven concrete module types, and subclasses
 * implement the two accept methods to call the matching one. The base writeTo writes only a fixed
 * placeholder element, which toString then returns for any subclass that does not override
 * writeTo.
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

@XmlAccessorType(value = XmlAccessType.FIELD)
public abstract class QueryExpansionModule
         implements Checkable, Serializable {
    /**
     * Mapped as an XML attribute rather than a child element; check requires it to be a non-empty
     * run of letters, digits and underscores.
     */
    @XmlAttribute(name = "name")
    public String name;

    public void setName(String name) { this.name = name; }
    
    /** Unique name identifying the query expansion module (only characters [A-Za-z0-9_] allowed). */
    public String getName() { return name; }
    
    /**
     * Returns the base type, so a chain started on a subclass loses the subclass type after this
     * call.
     */
    public QueryExpansionModule withName(String name) { this.name = name; return this; }

    public QueryExpansionModule() {
        super();
    }
    
    /**
     * Only the name reference is copied; String is immutable, so no deeper copy is needed.
     */
    public QueryExpansionModule(QueryExpansionModule o) {
        name = o.name;
    }

    public QueryExpansionModule makeCopy() {
        return null;
    }

    /**
     * The reader is built with DTD and external entity support disabled, the same way as in the
     * command reader. Which subclass comes back depends on the root element of the input, and the
     * value is then cast to the abstract base.
     */
    public static QueryExpansionModule readFrom(InputStream is) throws JAXBException {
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
        return ((JAXBElement<QueryExpansionModule>) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        // A placeholder with an explanatory XML comment, written as UTF-8 bytes, so output from an
        // unconverted subtype is still well-formed text.
        os.write("<QueryExpansionModule /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
    }

    public static QueryExpansionModule fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    
    public String toString() {
        try{
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<QueryExpansionModule /><!-- Error during serialization -->";
        }
    }


    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) { errorContext = ""; }
        // The field label is appended before any test, so every message reads as the caller's
        // context followed by attribute 'name' of QueryExpansionModule.
        errorContext = errorContext + "attribute 'name' of QueryExpansionModule: ";
        // Tests run in order: null, then empty, then pattern. For example my_mod1 passes, while
        // my-mod fails the pattern because of the hyphen.
        if (this.name == null) { MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext + " null is not allowed"); }
        if (this.name.length() == 0) { MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext + "empty value is not allowed" ); }
        if (!this.name.matches("[A-Za-z0-9_]+")) { MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext + "value must match '[A-Za-z0-9_]+': " + this.name); }
    }

    /**
     * Adding a new module subtype means adding an overload here and in Transformer, and every
     * implementation must then handle the new type before it compiles.
     */
    public interface Visitor {
        void handle(CustomQueryExpansionModule element) throws TypedException;
        void handle(PhoneticModule element) throws TypedException;
        void handle(ApproximateModule element) throws TypedException;
        void handle(StemmingModule element) throws TypedException;
        void handle(RelatedTermModule element) throws TypedException;
        void handle(NGramModule element) throws TypedException;
        void handle(LemmatizationModule element) throws TypedException;
        void handle(SemanticProcessorModule element) throws TypedException;
        void handle(SynonymsModule element) throws TypedException;
        void handle(NormalizationExceptionsModule element) throws TypedException;
        void handle(URLMatcherModule element) throws TypedException;
    }

    public interface Transformer<T> {
        T handle(CustomQueryExpansionModule element) throws TypedException;
        T handle(PhoneticModule element) throws TypedException;
        T handle(ApproximateModule element) throws TypedException;
        T handle(StemmingModule element) throws TypedException;
        T handle(RelatedTermModule element) throws TypedException;
        T handle(NGramModule element) throws TypedException;
        T handle(LemmatizationModule element) throws TypedException;
        T handle(SemanticProcessorModule element) throws TypedException;
        T handle(SynonymsModule element) throws TypedException;
        T handle(NormalizationExceptionsModule element) throws TypedException;
        T handle(URLMatcherModule element) throws TypedException;
    }

    /**
     * Subclasses implement these by calling handle(this), so the compiler chooses the overload for
     * their own type.
     */
    public abstract void accept(QueryExpansionModule.Visitor visitor) throws TypedException;

    public abstract <T> T accept(QueryExpansionModule.Transformer<T> transformer, T[] t) throws TypedException;


}
