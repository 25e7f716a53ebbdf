/*
 * Holds the thumbnail settings of a search fetch command, which JAXB reads from and writes to XML:
 * a concurrency limit, a default thumbnail size, an optional cache configuration, a
 * precomputed-thumbnail flag and a convertAddresses string. Getters, setters and the chainable
 * with-methods all change the same public fields. The copy constructor copies these fields and
 * asks the nested cache for its own copy. readFrom and fromString parse XML with DTD and
 * external-entity support turned off, and writeTo and toString marshal through ObjectFactory.
 * check validates numeric ranges, and the accept overloads pass this object to visitors and
 * transformers.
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

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * FIELD access makes JAXB bind the public fields directly rather than going through the getters
 * and setters below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ThumbnailCommand extends BaseFetchCommand implements Checkable, Serializable {
	/**
	 * Maximal number of concurrent thumbnails computed at the same time.
	 */
	@XmlAttribute(name = "maxConcurrentComputations")
	public int maxConcurrentComputations=4;
	/**
	 * Equals the field's initial value of 4. The two are separate literals, so changing one leaves
	 * the other as it was.
	 */
	public static final int DEFAULT_MAX_CONCURRENT_COMPUTATIONS=4;
	/**
	 * The default generated thumbnail width.
	 */
	@XmlAttribute(name = "defaultWidth")
	public int defaultWidth=120;
	public static final int DEFAULT_DEFAULT_WIDTH=120;
	/**
	 * The default generated thumbnail height.
	 */
	@XmlAttribute(name = "defaultHeight")
	public int defaultHeight=90;
	public static final int DEFAULT_DEFAULT_HEIGHT=90;
	/**
	 * Configuration for the thumbnails cache.
	 */
	@XmlElements({
		// LocalThumbnailsCache in this namespace is the only element mapped to the cache field. It
		// is the form in which the cache is read from and written to XML.
		@XmlElement(name = "LocalThumbnailsCache", namespace = "exa:com.dalvaza.mercury.mami.search.v20", type = LocalThumbnailsCache.class)
	})
	public ThumbnailsCache thumbnailsCache;
	/**
	 * Allows unsecure precomputed thumbnails.
	 */
	@XmlAttribute(name = "allowUnsecurePrecomputedThumbnails")
	public boolean allowUnsecurePrecomputedThumbnails=false;
	public static final boolean DEFAULT_ALLOW_UNSECURE_PRECOMPUTED_THUMBNAILS=false;
	/**
	 * Has no initial value and no range check, so it stays null when the attribute is missing from
	 * the XML.
	 */
	@XmlAttribute(name = "convertAddresses")
	public String convertAddresses;

	/**
	 * Sets the inherited base field and returns this as a ThumbnailCommand, so chained calls keep
	 * the subtype's with-methods.
	 */
	@Override
	public ThumbnailCommand withBase(String base) {
		this.base = base;
		return this;
	}
	
	/**
	 * Maximal number of concurrent thumbnails computed at the same time.
	 */
	public void setMaxConcurrentComputations(int maxConcurrentComputations) {
		this.maxConcurrentComputations = maxConcurrentComputations;
	}
	
	/**
	 * Maximal number of concurrent thumbnails computed at the same time.
	 */
	public int getMaxConcurrentComputations() {
		return maxConcurrentComputations;
	}
	
	/**
	 * Maximal number of concurrent thumbnails computed at the same time.
	 */
	public ThumbnailCommand withMaxConcurrentComputations(int maxConcurrentComputations) {
		this.maxConcurrentComputations = maxConcurrentComputations;
		return this;
	}
	
	/**
	 * Maximal number of concurrent thumbnails computed at the same time.
	 */
	public ThumbnailCommand withMaxConcurrentComputations(Integer maxConcurrentComputations) {
		// The Integer is unboxed into the int field, so passing null throws NullPointerException.
		this.maxConcurrentComputations = maxConcurrentComputations;
		return this;
	}
	
	/**
	 * The default generated thumbnail width.
	 */
	public void setDefaultWidth(int defaultWidth) {
		this.defaultWidth = defaultWidth;
	}
	
	/**
	 * The default generated thumbnail width.
	 */
	public int getDefaultWidth() {
		return defaultWidth;
	}
	
	/**
	 * The default generated thumbnail width.
	 */
	public ThumbnailCommand withDefaultWidth(int defaultWidth) {
		this.defaultWidth = defaultWidth;
		return this;
	}
	
	/**
	 * The default generated thumbnail width.
	 */
	public ThumbnailCommand withDefaultWidth(Integer defaultWidth) {
		// The same unboxing as the other Integer overloads: passing null throws
		// NullPointerException.
		this.defaultWidth = defaultWidth;
		return this;
	}
	
	/**
	 * The default generated thumbnail height.
	 */
	public void setDefaultHeight(int defaultHeight) {
		this.defaultHeight = defaultHeight;
	}
	
	/**
	 * The default generated thumbnail height.
	 */
	public int getDefaultHeight() {
		return defaultHeight;
	}
	
	/**
	 * The default generated thumbnail height.
	 */
	public ThumbnailCommand withDefaultHeight(int defaultHeight) {
		this.defaultHeight = defaultHeight;
		return this;
	}
	
	/**
	 * The default generated thumbnail height.
	 */
	public ThumbnailCommand withDefaultHeight(Integer defaultHeight) {
		this.defaultHeight = defaultHeight;
		return this;
	}
	
	/**
	 * Configuration for the thumbnails cache.
	 */
	public void setThumbnailsCache(ThumbnailsCache thumbnailsCache) {
		this.thumbnailsCache = thumbnailsCache;
	}
	
	/**
	 * Configuration for the thumbnails cache.
	 */
	public ThumbnailsCache getThumbnailsCache() {
		return thumbnailsCache;
	}
	
	/**
	 * Configuration for the thumbnails cache.
	 */
	public ThumbnailCommand withThumbnailsCache(ThumbnailsCache thumbnailsCache) {
		this.thumbnailsCache = thumbnailsCache;
		return this;
	}
	
	/**
	 * Allows unsecure precomputed thumbnails.
	 */
	public void setAllowUnsecurePrecomputedThumbnails(boolean allowUnsecurePrecomputedThumbnails) {
		this.allowUnsecurePrecomputedThumbnails = allowUnsecurePrecomputedThumbnails;
	}
	
	/**
	 * Allows unsecure precomputed thumbnails.
	 */
	public boolean isAllowUnsecurePrecomputedThumbnails() {
		return allowUnsecurePrecomputedThumbnails;
	}
	
	/**
	 * Allows unsecure precomputed thumbnails.
	 */
	public ThumbnailCommand withAllowUnsecurePrecomputedThumbnails(boolean allowUnsecurePrecomputedThumbnails) {
		this.allowUnsecurePrecomputedThumbnails = allowUnsecurePrecomputedThumbnails;
		return this;
	}
	
	/**
	 * Allows unsecure precomputed thumbnails.
	 */
	public ThumbnailCommand withAllowUnsecurePrecomputedThumbnails(Boolean allowUnsecurePrecomputedThumbnails) {
		// Unboxing the Boolean means a null argument throws NullPointerException instead of
		// setting a default.
		this.allowUnsecurePrecomputedThumbnails = allowUnsecurePrecomputedThumbnails;
		return this;
	}
	
	public void setConvertAddresses(String convertAddresses) {
		this.convertAddresses = convertAddresses;
	}
	
	public String getConvertAddresses() {
		return convertAddresses;
	}
	
	public ThumbnailCommand withConvertAddresses(String convertAddresses) {
		this.convertAddresses = convertAddresses;
		return this;
	}
	
	
	/**
	 * Public constructor
	 */
	public ThumbnailCommand() {
	}
	
	/**
	 * Primitive fields are copied by value and the immutable convertAddresses string is shared.
	 * Only the cache object needs its own copy.
	 */
	public ThumbnailCommand(ThumbnailCommand o) {
		super(o);
		this.maxConcurrentComputations = o.maxConcurrentComputations;
		this.defaultWidth = o.defaultWidth;
		this.defaultHeight = o.defaultHeight;
		if (o.thumbnailsCache != null) {
			// The base ThumbnailsCache.makeCopy returns null, so the copy has a cache only if the
			// cache's subtype overrides makeCopy.
			this.thumbnailsCache=o.thumbnailsCache.makeCopy();
		} else {
			this.thumbnailsCache=null;
		}
		this.allowUnsecurePrecomputedThumbnails = o.allowUnsecurePrecomputedThumbnails;
		this.convertAddresses = o.convertAddresses;
	}
	
	@Override
	public ThumbnailCommand makeCopy() {
		return new ThumbnailCommand(this);
	}
	
	/**
	 * Loads a {@link ThumbnailCommand} object from an {@link InputStream}.
	 */
	public static ThumbnailCommand readFrom(InputStream is) throws JAXBException {
		// A new unmarshaller is created on each call from the shared context that ObjectFactory
		// supplies.
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		final XMLInputFactory xif = XMLInputFactory.newFactory();
		// Turning off external entities and DTD support stops the stream reader from resolving
		// entities or reading DTDs declared in the input.
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		final XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (final XMLStreamException e) {
			// Only the message text of the StAX error is kept in the JAXBException; the original
			// exception is not attached as its cause.
			throw new JAXBException("XMLStreamException "+e.toString());
		}
		
		// The cast is unchecked. If the root element maps to another type, the ClassCastException
		// appears where the value is returned as a ThumbnailCommand, not here.
		final JAXBElement<ThumbnailCommand> o = (JAXBElement<ThumbnailCommand>) unmarshaller.unmarshal(xsr);
		return o.getValue();
	}
	
	/**
	 * Serializes this {@link com.dalvaza.mercury.mami.search.v20.ThumbnailCommand} object onto an {@link OutputStream}.
	 */
	@Override
	public void writeTo(OutputStream os) throws JAXBException, IOException {
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		// Formatted output adds indentation. The fragment setting leaves out the XML declaration,
		// so the output can be placed inside a larger document.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		// ObjectFactory wraps this object in the element name and namespace that the marshaller
		// writes.
		JAXBElement<ThumbnailCommand> element = ObjectFactory.createThumbnailCommand(this);
		marshaller.marshal(element, os);
	}
	
	/**
	 * Loads a {@link ThumbnailCommand} object from a {@link String}.
	 */
	public static ThumbnailCommand fromString(String s) throws JAXBException, UnsupportedEncodingException {
		// The string is encoded as UTF-8 bytes before parsing, so readFrom sees the same stream it
		// would get from a UTF-8 file.
		return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
	}
	
	/**
	 * Serialization of the object to a {@link String}.
	 */
	@Override
	public String toString() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			// Any failure during serialization returns this placeholder, so toString never throws.
			return "<ThumbnailCommand /><!-- Error during serialization -->"; 
		}
	}
	
	/**
	 * Checks the object.
	 */
	@Override
	public void check(boolean deep, String errorContext) throws TypedException {
		// The parent's checks run first, using the caller's context unchanged.
		super.check(deep,errorContext);
		// A null context is treated as empty, so the messages never start with "null".
		if (errorContext==null) {
			errorContext="";
		}
		// Each check appends an attribute label to the context and then restores it. For example,
		// a context of "conf: " with a value of 0 gives "conf: attribute
		// 'maxConcurrentComputations' of ThumbnailCommand: value should be >= 1, but is 0".
		final String prevContext=errorContext;
		errorContext+="attribute 'maxConcurrentComputations' of ThumbnailCommand: ";
		// At least one computation must be allowed, so 0 and negative values are rejected.
		if (maxConcurrentComputations < 1) {
			MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 1, but is "+maxConcurrentComputations);
		}
		errorContext=prevContext;
		final String prevContext_=errorContext;
		errorContext+="attribute 'defaultWidth' of ThumbnailCommand: ";
		// A width of 0 passes this check; only negative values are rejected.
		if (defaultWidth < 0) {
			MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 0, but is "+defaultWidth);
		}
		errorContext=prevContext_;
		final String prevContext__=errorContext;
		errorContext+="attribute 'defaultHeight' of ThumbnailCommand: ";
		// The same rule as the width: 0 is accepted and negative values are rejected.
		if (defaultHeight < 0) {
			MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 0, but is "+defaultHeight);
		}
		errorContext=prevContext__;
		// The cache is checked only for deep checks and only when it is set. Its check requires
		// maxHeight and maxWidth to be at least 1.
		if (deep && thumbnailsCache!=null) {
			thumbnailsCache.check(deep,errorContext);
		}
		errorContext+="attribute 'convertAddresses' of ThumbnailCommand: ";
	}
	
	/**
	 * Double dispatch: the visitor runs its handle overload for ThumbnailCommand.
	 */
	@Override
	public void accept(BaseFetchCommand.Visitor visitor) throws TypedException {
		visitor.handle(this);
	}
	
	@Override
	public void accept(Command.Visitor visitor) throws TypedException {
		visitor.handle(this);
	}
	
	/**
	 * Returns whatever the transformer's ThumbnailCommand overload produces for this object.
	 */
	@Override
	public <T> T accept(BaseFetchCommand.Transformer<T> transformer, T[] t) throws TypedException {
		return transformer.handle(this);
	}
	
	@Override
	public <T> T accept(Command.Transformer<T> transformer, T[] t) throws TypedException {
		return transformer.handle(this);
	}
}
