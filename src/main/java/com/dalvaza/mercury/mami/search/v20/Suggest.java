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
 * 
 * Generated from the MAMI XSD schema.
 * This stub only contains the model definition in XSD: no business logic, no persistence.
 *
 * Please use {@link #readFrom(InputStream)}, {@link #fromString(String)} and other static methods to load XML data.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class Suggest implements Checkable, Serializable
{
	/**
	 * * Name to give to this conf
	 * * 
	 * * Must not have spaces (Exceptions will be thrown if so - Pattern matching)
	 */
	@XmlAttribute(name = "suggestName") public String suggestName;
	/** URLs for white/black lists */
	@XmlAttribute(name = "whiteListURL") public String whiteListURL;
	/**
	 * This is an optional attribute with no rule in check(), so null and empty values are
	 * accepted.
	 */
	@XmlAttribute(name = "blackListURL") public String blackListURL;
	/**
	 * The field starts as a new instance, so a freshly built object serializes the required
	 * element. Setters may still store null, which the copy constructor and check() tolerate.
	 */
	@XmlElement(name = "SuggestQueryConfig", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true) public SuggestQueryConfig suggestQueryConfig = new SuggestQueryConfig();
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Chained setters and getters">
	// DONT TOUCH THIS SECTION, GENERATED AUTOMATICALLY
	// BEGIN CHAIN SETTERS

	/**
	 * Attribute {@link Suggest#suggestName} (type {@link String}) - * Name to give to this conf
	* * 
	* * Must not have spaces (Exceptions will be thrown if so - Pattern matching).
	 * @see #setSuggestName(String);
	 * @param suggestName
	 */
	public void setSuggestName(String suggestName) {
		this.suggestName = suggestName;
	}

	/**
	 * Attribute {@link Suggest#suggestName} (type {@link String}) - * Name to give to this conf
	* * 
	* * Must not have spaces (Exceptions will be thrown if so - Pattern matching).
	 * @see #setSuggestName(String);
	 * @return
	 *     this value, can be {@code null}
	 */
	public String getSuggestName() {
		return suggestName;
	}
	
	/**
	 * Attribute {@link Suggest#suggestName} (type {@link String}) - * Name to give to this conf
	* * 
	* * Must not have spaces (Exceptions will be thrown if so - Pattern matching).
	 * @see #setSuggestName(String);
	 * @param suggestName
	 * @return
	 *     this object
	 */
	public Suggest withSuggestName(String suggestName) {
		this.suggestName = suggestName;
		return this;
	}

	/**
	 * Attribute {@link Suggest#whiteListURL} (type {@link String}) - URLs for white/black lists.
	 * @see #setWhiteListURL(String);
	 * @param whiteListURL
	 */
	public void setWhiteListURL(String whiteListURL) {
		this.whiteListURL = whiteListURL;
	}

	/**
	 * Attribute {@link Suggest#whiteListURL} (type {@link String}) - URLs for white/black lists.
	 * @see #setWhiteListURL(String);
	 * @return
	 *     this value, can be {@code null}
	 */
	public String getWhiteListURL() {
		return whiteListURL;
	}
	
	/**
	 * Attribute {@link Suggest#whiteListURL} (type {@link String}) - URLs for white/black lists.
	 * @see #setWhiteListURL(String);
	 * @param whiteListURL
	 * @return
	 *     this object
	 */
	public Suggest withWhiteListURL(String whiteListURL) {
		this.whiteListURL = whiteListURL;
		return this;
	}

	/**
	 * Attribute {@link Suggest#blackListURL} (type {@link String}) - 
	 * @see #setBlackListURL(String);
	 * @param blackListURL
	 */
	public void setBlackListURL(String blackListURL) {
		this.blackListURL = blackListURL;
	}

	/**
	 * Attribute {@link Suggest#blackListURL} (type {@link String}) - 
	 * @see #setBlackListURL(String);
	 * @return
	 *     this value, can be {@code null}
	 */
	public String getBlackListURL() {
		return blackListURL;
	}
	
	/**
	 * Attribute {@link Suggest#blackListURL} (type {@link String}) - 
	 * @see #setBlackListURL(String);
	 * @param blackListURL
	 * @return
	 *     this object
	 */
	public Suggest withBlackListURL(String blackListURL) {
		this.blackListURL = blackListURL;
		return this;
	}

	/**
	 * Sub-element {@link Suggest#suggestQueryConfig} (type {@link SuggestQueryConfig})
	 * @see #setSuggestQueryConfig(SuggestQueryConfig)
	 * @param suggestQueryConfig
	 */
	public void setSuggestQueryConfig(SuggestQueryConfig suggestQueryConfig) {
		this.suggestQueryConfig = suggestQueryConfig;
	}

	/**
	 * Sub-element {@link Suggest#suggestQueryConfig} (type {@link SuggestQueryConfig})
	 * @see #setSuggestQueryConfig(SuggestQueryConfig)
	 * @return
	 *     this value
	 */
	public SuggestQueryConfig getSuggestQueryConfig() {
		return suggestQueryConfig;
	}

	/**
	 * Sub-element {@link Suggest#suggestQueryConfig} (type {@link SuggestQueryConfig})
	 * @see #setSuggestQueryConfig(SuggestQueryConfig)
	 * @param suggestQueryConfig
	 * @return
	 *     this object
	 */
	public Suggest withSuggestQueryConfig(SuggestQueryConfig suggestQueryConfig) {
		this.suggestQueryConfig = suggestQueryConfig;
		return this;
	}
	// END CHAIN SETTERS
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Constructors">

	
	/**
	 * Empty constructor.
	 */
	public Suggest() { }

	/**
	 * Copy constructor.
	 * @param o Copy source
	 */
	public Suggest(Suggest o) {
		// The copy is deep only for SuggestQueryConfig. The Strings are immutable and can be
		// shared.
		suggestName = o.suggestName;
		whiteListURL = o.whiteListURL;
		blackListURL = o.blackListURL;
		// A null sub-element stays null in the copy instead of failing on makeCopy().
		if(o.suggestQueryConfig!= null) {
			suggestQueryConfig = o.suggestQueryConfig.makeCopy();
		} else {
			suggestQueryConfig= null;
		}
	}

	/**
	 * Returns a copy of this object.
	 * @return
	 *     according to specializations a clone class of this object.
	 */
	public Suggest makeCopy() {
		// Concrete subtypes override this to return their own type through their copy
		// constructors.
		return null;
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Static initializers from JAXB streams/strings">
	
	/**
	 * Load instance from given source.
	 * @param is Source inputstream. Not closed.
	 * @return New instance
	 * @throws JAXBException
	 */
	public static Suggest readFrom(InputStream is) throws JAXBException
	{
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		XMLInputFactory xif = XMLInputFactory.newFactory();
		// External entities and DTD processing are disabled, so the parse uses only the stream
		// content.
		xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
		xif.setProperty("javax.xml.stream.supportDTD", false);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (XMLStreamException e) {
			throw new JAXBException("XMLStreamException " + e.toString());
		}
		// The result is whichever concrete subtype the root element maps to, so callers may
		// receive any Suggest implementation.
		JAXBElement<Suggest> jaxbElement = (JAXBElement<Suggest>)unmarshaller.unmarshal(xsr);
		Suggest instance=  jaxbElement.getValue();
		return instance;
	}

	/**
	 * Write this bean to given stream (as XML).
	 * The stream is not closed, the caller should do it on its own.
	 * @param os An open stream to write to.
	 * @throws JAXBException
	 * @throws IOException
	 */
	public void writeTo(OutputStream os) throws JAXBException, IOException
	{
		// Concrete subtypes replace this with JAXB output. This placeholder text is what
		// toString() shows for a subtype that does not.
		os.write("<Suggest /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8")); 
	}

	/**
	 * Build an instance from its XML representation.
	 * Useful for testing/logging purpose only.
	 * @param s XML representation
	 * @return New instance
	 * @throws JAXBException
	 * @throws UnsupportedEncodingException
	 */
	public static Suggest fromString(String s) throws JAXBException, UnsupportedEncodingException
	{
		// The bytes are UTF-8, so a declaration naming another encoding would not match them.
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
			// writeTo() dispatches to the subtype's override, so toString() prints the concrete
			// type's XML.
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			// Any serialization error turns into this fixed marker, so toString() does not throw.
			return "<Suggest /><!-- Error during serialization -->";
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
		if (errorContext == null)
			errorContext = "";

		// For each attribute: begin with null check.

		// Checking attribute suggestName of Suggest
        errorContext = errorContext + "attribute 'suggestName' of Suggest: ";
        // This check and the empty check run before the pattern, so each failure gets its own
        // message under the same invalid-name error.
        if (suggestName == null) {
        	MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_NAME(errorContext + " null is not allowed");
        }
                
		if (suggestName.length() == 0) {
        	MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_NAME(errorContext + "empty value is not allowed");
        }

        // The whole value must be ASCII letters, digits or underscores, so "my_suggest" passes and
        // "my suggest" fails.
        if (!suggestName.matches("[A-Za-z0-9_]+")) {
        	MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_NAME(errorContext + "value must match '[A-Za-z0-9_]+': " + suggestName);
        }

		// Only a deep check looks into SuggestQueryConfig. A null sub-element is skipped rather
		// than reported.
		if (deep) {
			if (suggestQueryConfig != null)
		        suggestQueryConfig.check(deep, errorContext);
		}
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Polymorphism">

	/**
	 * Implements the "Visitor" pattern. Used to call "handle()" appropriate method of the visitor implementation.
	 * @param visitor
	 * @throws TypedException
	 */
	public abstract void accept(Visitor visitor) throws TypedException;

	/**
	 * Implements the "Transformer" pattern. Used to call "handle()" appropriate method of the transformer implementation.
	 * @param transformer
	 * @throws TypedException
	 */
	public abstract<T> T accept(Transformer<T> transformer, T[] t) throws TypedException;

	/**
	 * Each concrete Suggest has its own overload. Adding a subtype means adding a method here and
	 * in every implementation.
	 */
	public interface Visitor
	{
		public void handle(StaticXMLSuggest imp) throws TypedException;
		public void handle(StaticResourceSuggest imp) throws TypedException;
		public void handle(QueryReportingSuggest imp) throws TypedException;
		public void handle(IndexFieldSuggest imp) throws TypedException;
		public void handle(DynamicFieldSuggest imp) throws TypedException;
		public void handle(RelatedTermsSuggest imp) throws TypedException;
		public void handle(CSVIndexFieldSuggest imp) throws TypedException;
		public void handle(EnoviaSecureDynamicFieldSuggest imp) throws TypedException;
		public void handle(CategoryTitleSuggest imp) throws TypedException;
		public void handle(CategoryPathSuggest imp) throws TypedException;
	}

	/**
	 * This mirrors Visitor method for method, but each handle() returns a value. Both interfaces
	 * must list the same subtypes.
	 */
	public interface Transformer<T>
	{
		public T handle(StaticXMLSuggest imp) throws TypedException;
		public T handle(StaticResourceSuggest imp) throws TypedException;
		public T handle(QueryReportingSuggest imp) throws TypedException;
		public T handle(IndexFieldSuggest imp) throws TypedException;
		public T handle(DynamicFieldSuggest imp) throws TypedException;
		public T handle(RelatedTermsSuggest imp) throws TypedException;
		public T handle(CSVIndexFieldSuggest imp) throws TypedException;
		public T handle(EnoviaSecureDynamicFieldSuggest imp) throws TypedException;
		public T handle(CategoryTitleSuggest imp) throws TypedException;
		public T handle(CategoryPathSuggest imp) throws TypedException;
	}
	// </editor-fold>
}
