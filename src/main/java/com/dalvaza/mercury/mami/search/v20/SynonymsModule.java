/*
 * Configures a synonyms query-expansion module that adds a resource file path and a multi-word
 * scoring flag to the state inherited from QueryExpansionModule. It takes part in the same JAXB
 * reading and writing, copying and checking as the other generated types. In each of these it
 * first lets the base class handle the inherited state, then deals with its own two attributes.
 * Visitors and transformers reach the module through accept, which passes the module as its
 * concrete type so that the SynonymsModule handler is the one chosen.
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
 * JAXB binds the public fields directly, and this includes the fields inherited from the base
 * module.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SynonymsModule extends QueryExpansionModule implements Checkable, Serializable
{
    // Attributes
    /** the path the synonyms resource file */

    @XmlAttribute( name = "resourceFile")
    public String resourceFile;
    /** whether multi-word expressions are scored as single words */

    @XmlAttribute( name = "scoreMultiWordsExpressionsAsSingleWords")
    public boolean scoreMultiWordsExpressionsAsSingleWords = DEFAULT_SCORE_MULTI_WORDS_EXPRESSIONS_AS_SINGLE_WORDS;
    /**
     * The flag is off by default, and check() does not validate it.
     */
    public static final boolean DEFAULT_SCORE_MULTI_WORDS_EXPRESSIONS_AS_SINGLE_WORDS = false;

    /**
     * Overridden only to narrow the return type, so chained with calls can continue on
     * SynonymsModule; it sets the inherited name field.
     */
    @Override
    public SynonymsModule withName(final String name) {
        this.name = name;
        return this;
    }
    public void setResourceFile(final String resourceFile) {
        this.resourceFile = resourceFile;
    }
    public String getResourceFile() {
        return resourceFile;
    }
    public SynonymsModule withResourceFile(final String resourceFile) {
        this.resourceFile = resourceFile;
        return this;
    }
    public void setScoreMultiWordsExpressionsAsSingleWords(final boolean scoreMultiWordsExpressionsAsSingleWords) {
        this.scoreMultiWordsExpressionsAsSingleWords = scoreMultiWordsExpressionsAsSingleWords;
    }
    public boolean isScoreMultiWordsExpressionsAsSingleWords() {
        return scoreMultiWordsExpressionsAsSingleWords;
    }
    public SynonymsModule withScoreMultiWordsExpressionsAsSingleWords(final boolean scoreMultiWordsExpressionsAsSingleWords) {
        this.scoreMultiWordsExpressionsAsSingleWords = scoreMultiWordsExpressionsAsSingleWords;
        return this;
    }
    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public SynonymsModule withScoreMultiWordsExpressionsAsSingleWords(final Boolean scoreMultiWordsExpressionsAsSingleWords) {
        this.scoreMultiWordsExpressionsAsSingleWords = scoreMultiWordsExpressionsAsSingleWords;
        return this;
    }
    /**
     * Creates an empty SynonymsModule
     */
    public SynonymsModule() {
    }
    /**
     * Creates an SynonymsModule as a copy of another
     */
    public SynonymsModule(final SynonymsModule o) {
        // The base constructor copies the inherited state first; then the two attributes are
        // copied by value.
        super(o);
        this.resourceFile = o.resourceFile;
        this.scoreMultiWordsExpressionsAsSingleWords = o.scoreMultiWordsExpressionsAsSingleWords;
    }
    /**
     * Creates a deep copy of this object
     */
    @Override
    public SynonymsModule makeCopy() {
        return new SynonymsModule(this);
    }
    /**
     * Deserializes a SynonymsModule from the specified stream using a StAX parser
     */
    public static SynonymsModule readFrom(final InputStream is) throws JAXBException {
        final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        final XMLInputFactory xif = XMLInputFactory.newFactory();
        // DTD and external entity support are turned off before the stream reader is created, as
        // in the other generated readers.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        final XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        @SuppressWarnings("unchecked")
        final JAXBElement<SynonymsModule> rootElem = (JAXBElement<SynonymsModule>)unmarshaller.unmarshal(xsr);
        return rootElem.getValue();
    }
    /**
     * Serializes this SynonymsModule into an output stream
     */
    @Override
    public void writeTo(final OutputStream os) throws JAXBException, IOException {
        final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // The SynonymsModule root element comes from the ObjectFactory, so overriding the base
        // writeTo makes the output use this subtype's element name.
        final JAXBElement<SynonymsModule> rootElem = ObjectFactory.createSynonymsModule(this);
        marshaller.marshal(rootElem, os);
    }
    /**
     * Load a SynonymsModule from a XML string
     */
    public static SynonymsModule fromString(final String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    /**
     * Serializes this SynonymsModule as a XML string
     */
    @Override
    public String toString() {
        // Never throws; any failure while serializing yields a fixed placeholder string.
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<SynonymsModule />" + "<!-- Error during serialization -->";
        }
    }
    /**
     * Recursively checks current object
     */
    @Override
    public void check(final boolean deep, String errorContext) throws TypedException {
        // The base class is checked first, using the caller's context as passed, which may still
        // be null at this point.
        super.check(deep, errorContext);
        if (errorContext == null) {
            errorContext = "";
        }
/* attribute 'resourceFile' check */
        errorContext += "attribute 'resourceFile' of SynonymsModule: ";
        // The resource file is required: both null and the empty string are reported, using the
        // UQL invalid-value error rather than the suggest one.
        if (this.resourceFile == null) {
            MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext + " null is not allowed");
        }
        if (this.resourceFile.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext + "empty value is not allowed");
        }
    }

    /**
     * Double dispatch: calling handle(this) from inside the subclass selects the visitor's
     * SynonymsModule overload.
     */
    @Override
    public void accept( QueryExpansionModule.Visitor visitor) throws TypedException
    {
        visitor.handle(this);
    }

    /**
     * Returns whatever the transformer's SynonymsModule handler produces for this module; the
     * array argument is not passed on to the handler.
     */
    @Override
    public <T> T accept( QueryExpansionModule.Transformer<T> transformer, T []t) throws TypedException
    {
        return transformer.handle(this);
    }
}
