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
 * 
 * Generated from the MAMI XSD schema.
 * This stub only contains the model definition in XSD: no business logic, no persistence.
 *
 * Please use {@link #readFrom(InputStream)}, {@link #fromString(String)} and other static methods to load XML data.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class StaticXMLSuggest extends Suggest implements Checkable, Serializable
{
	/**
	 * Read and written as an XML attribute. check() rejects null and empty values with the
	 * invalid-URL error, but does not test the URL's syntax.
	 */
	@XmlAttribute(name = "url") public String url;
	/**
	 * Read and written as an XML attribute. check() requires one or more ASCII letters, digits or
	 * underscores, so "en_US" passes and "en-US" fails.
	 */
	@XmlAttribute(name = "tokenizationConfig") public String tokenizationConfig;
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Chained setters and getters">
	// DONT TOUCH THIS SECTION, GENERATED AUTOMATICALLY
	// BEGIN CHAIN SETTERS

	@Override
	public StaticXMLSuggest withSuggestName(final String suggestName) {
		// These overrides only narrow the return type, so an inherited setter can start a chain
		// that continues with withUrl() without a cast.
		super.withSuggestName(suggestName);
		return this;
	}
	@Override
	public StaticXMLSuggest withWhiteListURL(final String whiteListURL) {
		super.withWhiteListURL(whiteListURL);
		return this;
	}
	@Override
	public StaticXMLSuggest withBlackListURL(final String blackListURL) {
		super.withBlackListURL(blackListURL);
		return this;
	}
	@Override
	public StaticXMLSuggest withSuggestQueryConfig(final SuggestQueryConfig suggestQueryConfig) {
		super.withSuggestQueryConfig(suggestQueryConfig);
		return this;
	}

	/**
	 * Attribute {@link StaticXMLSuggest#url} (type {@link String}) - 
	 * @see #setUrl(String);
	 * @param url
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Attribute {@link StaticXMLSuggest#url} (type {@link String}) - 
	 * @see #setUrl(String);
	 * @return
	 *     this value, can be {@code null}
	 */
	public String getUrl() {
		return url;
	}
	
	/**
	 * Attribute {@link StaticXMLSuggest#url} (type {@link String}) - 
	 * @see #setUrl(String);
	 * @param url
	 * @return
	 *     this object
	 */
	public StaticXMLSuggest withUrl(String url) {
		this.url = url;
		return this;
	}

	/**
	 * Attribute {@link StaticXMLSuggest#tokenizationConfig} (type {@link String}) - 
	 * @see #setTokenizationConfig(String);
	 * @param tokenizationConfig
	 */
	public void setTokenizationConfig(String tokenizationConfig) {
		this.tokenizationConfig = tokenizationConfig;
	}

	/**
	 * Attribute {@link StaticXMLSuggest#tokenizationConfig} (type {@link String}) - 
	 * @see #setTokenizationConfig(String);
	 * @return
	 *     this value, can be {@code null}
	 */
	public String getTokenizationConfig() {
		return tokenizationConfig;
	}
	
	/**
	 * Attribute {@link StaticXMLSuggest#tokenizationConfig} (type {@link String}) - 
	 * @see #setTokenizationConfig(String);
	 * @param tokenizationConfig
	 * @return
	 *     this object
	 */
	public StaticXMLSuggest withTokenizationConfig(String tokenizationConfig) {
		this.tokenizationConfig = tokenizationConfig;
		return this;
	}
	// END CHAIN SETTERS
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Constructors">

	
	/**
	 * Empty constructor.
	 */
	public StaticXMLSuggest() { }

	/**
	 * Copy constructor.
	 * @param o Copy source
	 */
	public StaticXMLSuggest(StaticXMLSuggest o) {
		// The parent copy constructor makes a fresh SuggestQueryConfig through makeCopy(). The two
		// Strings below are immutable, so sharing them is enough.
		super(o);
		url = o.url;
		tokenizationConfig = o.tokenizationConfig;
	}

	/**
	 * Returns a copy of this object.
	 * @return
	 *     according to specializations a clone class of this object.
	 */
	@Override
	public StaticXMLSuggest makeCopy() {
		return new StaticXMLSuggest(this);
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Static initializers from JAXB streams/strings">
	
	/**
	 * Load instance from given source.
	 * @param is Source inputstream. Not closed.
	 * @return New instance
	 * @throws JAXBException
	 */
	public static StaticXMLSuggest readFrom(InputStream is) throws JAXBException
	{
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		XMLInputFactory xif = XMLInputFactory.newFactory();
		// The reader neither resolves external entities nor processes a DTD, so parsing only uses
		// what is inside the stream.
		xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
		xif.setProperty("javax.xml.stream.supportDTD", false);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (XMLStreamException e) {
			// Callers only need to handle JAXBException. Only the text of the stream error is
			// carried over.
			throw new JAXBException("XMLStreamException " + e.toString());
		}
		// The cast is unchecked. If the root element maps to another type, getValue() fails with
		// ClassCastException when assigned below.
		JAXBElement<StaticXMLSuggest> jaxbElement = (JAXBElement<StaticXMLSuggest>)unmarshaller.unmarshal(xsr);
		StaticXMLSuggest instance=  jaxbElement.getValue();
		return instance;
	}

	/**
	 * Write this bean to given stream (as XML).
	 * The stream is not closed, the caller should do it on its own.
	 * @param os An open stream to write to.
	 * @throws JAXBException
	 * @throws IOException
	 */
	@Override
	public void writeTo(OutputStream os) throws JAXBException, IOException
	{
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true); // Format output
		// Without the prologue, the output can be embedded in a larger document or concatenated in
		// logs.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true); // No xml prologue
		// The class has no @XmlRootElement, so the root element name comes from the ObjectFactory
		// wrapper.
		JAXBElement<StaticXMLSuggest> jaxbElement = (JAXBElement<StaticXMLSuggest>)ObjectFactory.createStaticXMLSuggest(this);
		marshaller.marshal(jaxbElement, os);
	}

	/**
	 * Build an instance from its XML representation.
	 * Useful for testing/logging purpose only.
	 * @param s XML representation
	 * @return New instance
	 * @throws JAXBException
	 * @throws UnsupportedEncodingException
	 */
	public static StaticXMLSuggest fromString(String s) throws JAXBException, UnsupportedEncodingException
	{
		// The string is encoded as UTF-8. An XML declaration naming another encoding would not
		// match these bytes.
		return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
	}

	/**
	 * Return the XML representation of this instance.
	 * Useful for testing/logging purpose only.
	 * @return XML representation.
	 */
	@Override public String toString()
	{
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			// Any serialization failure becomes a fixed marker, so toString() does not throw while
			// logging.
			return "<StaticXMLSuggest /><!-- Error during serialization -->";
		}
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Checkable">

	/**
	 * Raises an exception if this structure does not pass a validity check. A validity check verifies :
	 * <ul><li>
	 * non-null mandatory attributes
	 * <li>soft type validations (empty strings are not accepted)
	 * <li>matching pattern facets
	 * <li>any per complex-type global constraints</ul>
	 * @param deep Recurse on aggregated elements
	 * @param errorContext Context of current instance, given by parent element
	 * @throws TypedException If this structure is not valid
	 */
	@Override public void check(boolean deep, String errorContext) throws TypedException
	{
        // Inherited rules run first, so a bad suggestName is reported before any problem with url
        // or tokenizationConfig.
        super.check(deep, errorContext);

		if (errorContext == null)
			errorContext = "";

		// For each attribute: begin with null check.

		// Checking attribute url of StaticXMLSuggest
        String prevContext = errorContext;
        // prevContext lets each attribute's message carry only its own prefix. For example, with
        // "X: " the message is "X: attribute 'url' of StaticXMLSuggest:  null is not allowed".
        errorContext = errorContext + "attribute 'url' of StaticXMLSuggest: ";
        if (url == null) {
        	MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_URL(errorContext + " null is not allowed");
        }
                
		if (url.length() == 0) {
        	MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_URL(errorContext + "empty value is not allowed");
        }

		// Checking attribute tokenizationConfig of StaticXMLSuggest
        errorContext = prevContext;
        // The prefix is rebuilt from the caller's context, not stacked on the 'url' prefix.
        errorContext = errorContext + "attribute 'tokenizationConfig' of StaticXMLSuggest: ";
        if (tokenizationConfig == null) {
        	MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + " null is not allowed");
        }
                
		if (tokenizationConfig.length() == 0) {
        	MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "empty value is not allowed");
        }

        // matches() tests the whole string. The empty check above still runs first, so an empty
        // value gets its own message even though '+' would also reject it.
        if (!tokenizationConfig.matches("[A-Za-z0-9_]+")) {
        	MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value must match '[A-Za-z0-9_]+': " + tokenizationConfig);
        }
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Polymorphism">

	/**
	 * Implements the "Visitor" pattern. Used to call "handle()" appropriate method of the visitor implementation.
	 * @param visitor
	 * @throws TypedException
	 */
	@Override public void accept(Visitor visitor) throws TypedException
	{
		// Overload resolution picks handle(StaticXMLSuggest) at compile time from the static type
		// of this.
		visitor.handle(this);
	}

	/**
	 * Implements the "Transformer" pattern. Used to call "handle()" appropriate method of the transformer implementation.
	 * @param transformer
	 * @throws TypedException
	 */
	@Override public <T> T accept(Transformer<T> transformer, T[] t) throws TypedException
	{
		// The same compile-time overload choice applies here, and the transformer's result is
		// returned unchanged.
		return transformer.handle(this);
	}
	// </editor-fold>
}
