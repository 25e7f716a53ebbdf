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
 * SearchBasedSuggest-based suggests
 * <p>
 * Related terms can also be generated from a domain-specific dictionary: this works best for domains in which the user knowledge
 * is very low (e.g in tech support)
 * </p>
 *
 * example of a related terms contribution:
 * @example <RelatedTermsSuggest name="relatedWebSearch" query="$q"/>
 *
 * example for a related terms section in the config tree:
 * @example 
 * <Config>
 *  <Suggest>
 *    <BuildableSuggest>
 *     <SearchBasedSuggests>
 *        <RelatedTermsSuggest name="relatedWebSearch" searchServerInstance="live" dictionaryName="dict0"/>
 *     </SearchBasedSuggests>
 *    </BuildableSuggest>
 *  </Suggest>
 * </Config>
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RelatedTermsSuggest extends IndexFieldSuggest implements Checkable, Serializable {
    @Override
    public RelatedTermsSuggest withLogic(String logic) {
        this.logic = logic;
        return this;
    }

    @Override
    public RelatedTermsSuggest withTarget(String target) {
        this.target = target;
        return this;
    }

    @Override
    public RelatedTermsSuggest withIndexField(String indexField) {
        this.indexField = indexField;
        return this;
    }

    @Override
    public RelatedTermsSuggest withQuery(String query) {
        this.query = query;
        return this;
    }

    @Override
    public RelatedTermsSuggest withSearchServerInstance(String searchServerInstance) {
        this.searchServerInstance = searchServerInstance;
        return this;
    }

    @Override
    public RelatedTermsSuggest withSuggestBuildTrigger(SuggestBuildTrigger suggestBuildTrigger) {
        this.suggestBuildTrigger = suggestBuildTrigger;
        return this;
    }

    @Override
    public RelatedTermsSuggest withSuggestBuildConfig(SuggestBuildConfig suggestBuildConfig) {
        this.suggestBuildConfig = suggestBuildConfig;
        return this;
    }

    // Mixins Support
    @Override
    public RelatedTermsSuggest withSuggestName(String suggestName) {
        this.suggestName = suggestName;
        return this;
    }

    // Mixins Support
    @Override
    public RelatedTermsSuggest withWhiteListURL(String whiteListURL) {
        this.whiteListURL = whiteListURL;
        return this;
    }

    // Mixins Support
    @Override
    public RelatedTermsSuggest withBlackListURL(String blackListURL) {
        this.blackListURL = blackListURL;
        return this;
    }

    // Mixins Support
    @Override
    public RelatedTermsSuggest withSuggestQueryConfig(SuggestQueryConfig suggestQueryConfig) {
        this.suggestQueryConfig = suggestQueryConfig;
        return this;
    }

    /** dictionary name */
    @XmlAttribute(name = "dictionaryName", required = false)
    public String dictionaryName = DEFAULT_DICTIONARY_NAME;

    /** Default value for attribute dictionaryName; see explanation of dictionaryName for details. */
    public static final String DEFAULT_DICTIONARY_NAME = "dict0";

    /** Setter for dictionaryName field.
	 * <p>See the existing documentation:</p>
	 * @see #getDictionaryName dictionary name
	*/
    public void setDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }

    /** Getter for dictionaryName field.
	 * <p>See the existing documentation:</p>
	 * @see #getDictionaryName dictionary name
	*/
    public String getDictionaryName() {
        return dictionaryName;
    }

    /** fluent setter for dictionaryName field.
	 * <p>See the existing documentation:</p>
	 * @see #getDictionaryName dictionary name
	*/
    public RelatedTermsSuggest withDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
        return this;
    }

    public RelatedTermsSuggest() {
        // The default index field is set in the constructor rather than in a field initializer
        // because indexField is declared in the parent class.
        this.indexField = "keywordv2";
    }

    /**
     * The parent copy constructor runs first; indexField is then copied again explicitly, and
     * dictionaryName is copied because it belongs to this class.
     */
    public RelatedTermsSuggest(RelatedTermsSuggest o) {
        super(o);
        this.indexField = o.indexField;
        this.dictionaryName = o.dictionaryName;
    }
    @Override
    public RelatedTermsSuggest makeCopy() {
        // Copying through the constructor keeps the RelatedTermsSuggest type and its
        // dictionaryName in the copy.
        return new RelatedTermsSuggest(this);
    }

    /** Reads an object of type {@link RelatedTermsSuggest} from an XML input stream */
    public static RelatedTermsSuggest readFrom(InputStream is) throws JAXBException {
        // A new unmarshaller is created per call because JAXB unmarshallers are not thread-safe.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

        // External entities and DTDs are disabled so untrusted input cannot pull in external resources
        final XMLInputFactory xif = XMLInputFactory.newFactory();
        // The properties are set on every new factory instance, because each call to newFactory
        // returns a fresh factory.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        final XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        // The cast is unchecked; a document with a different root type fails with a
        // ClassCastException.
        return ((JAXBElement<RelatedTermsSuggest>)unmarshaller.unmarshal(xsr)).getValue();
    }

    /** Writes an object of type {@link RelatedTermsSuggest} to a {@link OutputStream} */
    @Override
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // No XML declaration is written, so the output can be nested inside a config tree.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<RelatedTermsSuggest> element = ObjectFactory.createRelatedTermsSuggest(this);
        marshaller.marshal(element, os);
    }

    /** Reads an object of type {@link RelatedTermsSuggest} from a {@link String} */
    public static RelatedTermsSuggest fromString(String s) throws JAXBException, UnsupportedEncodingException {
      // UTF-8 is used to match the decoding in toString, so string round trips preserve non-ASCII
      // dictionary names.
      return RelatedTermsSuggest.readFrom(new ByteArrayInputStream(s.getBytes("UTF-8"))); // $Policy-Encoding$
    }

    /**
     * Overrides the default implementation inherited from {@link Object}
     *
     * @return a {@link String} that represents the object as XML.
     */
    @Override
    public String toString() {
        // Serialization errors produce placeholder markup, so toString never throws.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8"); // $Policy-Encoding$
        } catch (Exception e) {
            return "<RelatedTermsSuggest /><!-- Error during serialization -->";
        }
    }

    /**
     * Checks preconditions and class invariants on the object.
     */
    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        super.check(deep, errorContext);
        // A null context becomes empty so that the error prefix never contains the text "null".
        if (errorContext == null) errorContext = "";
        errorContext += "attribute '" + "dictionaryName" + "' of RelatedTermsSuggest: ";
        // The length test on the next line relies on this throw happening; otherwise a null
        // dictionaryName would cause a NullPointerException there.
        if (dictionaryName == null) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + " null is not allowed");
        // A dictionaryName set to null or "" through the setters passes silently until check runs.
        if (dictionaryName.length() == 0) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "empty value is not allowed");
    }

    /* JAXB Visitor interface */
    @Override
    public void accept(IndexFieldSuggest.Visitor visitor) throws TypedException {
        // Each level of the suggest hierarchy has its own visitor, so every overload dispatches to
        // the handler for this concrete type.
        visitor.handle(this);
    }
    /* JAXB Visitor interface */
    @Override
    public void accept(SearchBasedSuggest.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    /* JAXB Visitor interface */
    @Override
    public void accept(BuildableSuggest.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    /* JAXB Visitor interface */
    @Override
    public void accept(Suggest.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    /* JAXB Transformer interface */
    @Override
    public <T > T accept(IndexFieldSuggest.Transformer<T > transformer, T[] t) throws TypedException {
        // The t array is ignored; the transformer receives only this object.
        return transformer.handle(this);
    }
    /* JAXB Transformer interface */
    @Override
    public <T > T accept(SearchBasedSuggest.Transformer<T > transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }
    /* JAXB Transformer interface */
    @Override
    public <T > T accept(BuildableSuggest.Transformer<T > transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }
    /* JAXB Transformer interface */
    @Override
    public <T > T accept(Suggest.Transformer<T > transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }

}
