/*
 * Holds the settings of a thumbnails cache on top of the fields inherited from ThumbnailsCache:
 * entries kept in memory, entries kept on disk, and an entry's lifetime in seconds. Each value
 * starts from a public default constant and can be changed through a setter or a chaining builder.
 * readFrom and fromString parse XML through a StAX reader with DTD and external entity support
 * off, while writeTo and toString produce an XML fragment. check runs the inherited validation and
 * then requires each of the three values to be at least 1.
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
 * Defines a local thumbnails cache.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LocalThumbnailsCache extends ThumbnailsCache implements Checkable, Serializable {
	/**
	 * the number of thumbnails to keep in memory.
	 */
	@XmlAttribute(name = "memoryEntries")
	public int memoryEntries = DEFAULT_MEMORY_ENTRIES;
	/**
	 * Static final constants are compile-time values, so the field initializers above may use
	 * them; the default of 20 passes the >= 1 rule in check.
	 */
	public static final int DEFAULT_MEMORY_ENTRIES = 20;
	
	/**
	 * number of thumbnails to be stored on disk.
	 */
	@XmlAttribute(name = "diskEntries")
	public int diskEntries = DEFAULT_DISK_ENTRIES;
	/**
	 * The disk default of 2000 is a hundred times the memory default of 20.
	 */
	public static final int DEFAULT_DISK_ENTRIES = 2000;
	
	/**
	 * the maximum amount of time, in seconds, a thumbnail is kept.
	 */
	@XmlAttribute(name = "timeToLiveS")
	public int timeToLiveS = DEFAULT_TIME_TO_LIVE_S;
	/**
	 * 7200 seconds is two hours.
	 */
	public static final int DEFAULT_TIME_TO_LIVE_S = 7200;
	

	/**
	 * The overrides narrow each inherited builder's return type, so a chain can continue with the
	 * cache-specific builders.
	 */
	@Override
	public LocalThumbnailsCache withSecure(final Boolean  secure) {
		this.secure = secure;
		return this;
	}

	@Override
	public LocalThumbnailsCache withSecure(final boolean  secure) {
		this.secure = secure;
		return this;
	}

	@Override
	public LocalThumbnailsCache withMaxHeight(final Integer  maxHeight) {
		this.maxHeight = maxHeight;
		return this;
	}

	@Override
	public LocalThumbnailsCache withMaxHeight(final int  maxHeight) {
		this.maxHeight = maxHeight;
		return this;
	}

	@Override
	public LocalThumbnailsCache withMaxWidth(final Integer  maxWidth) {
		this.maxWidth = maxWidth;
		return this;
	}

	@Override
	public LocalThumbnailsCache withMaxWidth(final int  maxWidth) {
		this.maxWidth = maxWidth;
		return this;
	}

	
	/**
	 * Being a primitive int, this attribute always holds a value; when the XML omits it, the
	 * default from the initializer stays in place.
	 */
	public void setMemoryEntries(final int  memoryEntries) {
		this.memoryEntries = memoryEntries;
	}
	
	public int getMemoryEntries() {
		return memoryEntries;
	}
	/**
	 * The Integer overload unboxes into the int field, so passing null throws
	 * NullPointerException; withDiskEntries and withTimeToLiveS behave the same.
	 */
	public LocalThumbnailsCache withMemoryEntries(final Integer  memoryEntries) {
		this.memoryEntries = memoryEntries;
		return this;
	}
	
	public LocalThumbnailsCache withMemoryEntries(final int  memoryEntries) {
		this.memoryEntries = memoryEntries;
		return this;
	}
	
	public void setDiskEntries(final int  diskEntries) {
		this.diskEntries = diskEntries;
	}
	
	public int getDiskEntries() {
		return diskEntries;
	}
	public LocalThumbnailsCache withDiskEntries(final Integer  diskEntries) {
		this.diskEntries = diskEntries;
		return this;
	}
	
	public LocalThumbnailsCache withDiskEntries(final int  diskEntries) {
		this.diskEntries = diskEntries;
		return this;
	}
	
	public void setTimeToLiveS(final int  timeToLiveS) {
		this.timeToLiveS = timeToLiveS;
	}
	
	public int getTimeToLiveS() {
		return timeToLiveS;
	}
	public LocalThumbnailsCache withTimeToLiveS(final Integer  timeToLiveS) {
		this.timeToLiveS = timeToLiveS;
		return this;
	}
	
	public LocalThumbnailsCache withTimeToLiveS(final int  timeToLiveS) {
		this.timeToLiveS = timeToLiveS;
		return this;
	}
	
	/**
	 * default constructor.
	 */
	public LocalThumbnailsCache() {
	}
	
	/**
	 * copy constructor.
	 */
	public LocalThumbnailsCache(final LocalThumbnailsCache o) {
		// super copies the inherited fields; the three ints are copied by value, so changing them
		// on the copy leaves the source untouched.
		super(o);
		this.memoryEntries = o.memoryEntries;
		this.diskEntries = o.diskEntries;
		this.timeToLiveS = o.timeToLiveS;
	}
	
	/**
	 * Returns a copy of this object.
	 */
	@Override
	public LocalThumbnailsCache makeCopy() {
		return new LocalThumbnailsCache(this);
	}
	
	/**
	 * Loads a LocalThumbnailsCache instance from a XML stream.
	 * @param is An InputStream.
	 */
	public static LocalThumbnailsCache readFrom(final InputStream is) throws JAXBException {
		// A fresh unmarshaller is created for each call.
		final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		
		final XMLInputFactory xif = XMLInputFactory.newFactory();
		// External entities and DTDs are switched off before the reader is built, so they are not
		// expanded from the input.
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (final XMLStreamException e) {
			// report stream setup failures as JAXBException, like the unmarshaller does
			throw new JAXBException("XMLStreamException "+e.toString());
		}
		
		@SuppressWarnings("unchecked")
		final JAXBElement<LocalThumbnailsCache> element = (JAXBElement<LocalThumbnailsCache>) unmarshaller.unmarshal(xsr);
		return element.getValue();
	}
	
	/**
	 * Writes this LocalThumbnailsCache as an XML document.
	 * @param os An OutputStream.
	 */
	@Override
	public void writeTo(final OutputStream os) throws JAXBException, IOException {
		final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// The fragment setting omits the XML declaration, and formatted output adds indentation.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		
		final JAXBElement<LocalThumbnailsCache> element = ObjectFactory.createLocalThumbnailsCache( this );
		marshaller.marshal(element, os );
	}
	
	/**
	 * Loads a LocalThumbnailsCache instance from a String object.
	 */
	public static LocalThumbnailsCache fromString(final String s) throws JAXBException, UnsupportedEncodingException {
		// The string is encoded as UTF-8 and parsed by readFrom; a null string throws
		// NullPointerException.
		return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8"))); //$NON-NLS-1$
	}
	
	/**
	 * Returns this LocalThumbnailsCache as a String object.
	 */
	@Override
	public String toString() {
		try {
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8"); //$NON-NLS-1$
		} catch (final Exception e) {
			// Serialization failures become this placeholder, so toString does not propagate them.
			return "<LocalThumbnailsCache />"+"<!-- Error during serialization -->"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	@Override
	public void check(boolean deep, String errorContext) throws TypedException {
		// The inherited checks run first, with the caller's context possibly still null.
		super.check(deep, errorContext);
		if (errorContext == null) errorContext = ""; //$NON-NLS-1$
		
		// prevContext keeps the caller's context, so each attribute's prefix is appended to the
		// base alone: with base "cache: " and diskEntries 0, the message reads "cache: attribute
		// 'diskEntries' of LocalThumbnailsCache: value should be >= 1, but is 0".
		String prevContext = errorContext;
		errorContext += "attribute '"+"memoryEntries"+"' of LocalThumbnailsCache: "; //$NON-NLS-1$ //$NON-NLS-2$
		// Zero and negative counts are rejected, while the default of 20 passes.
		if (memoryEntries < 1) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 1, but is " + memoryEntries); //$NON-NLS-1$
		// Restoring the base keeps the memoryEntries prefix out of the later messages.
		errorContext = prevContext;
		prevContext = errorContext;
		errorContext += "attribute '"+"diskEntries"+"' of LocalThumbnailsCache: "; //$NON-NLS-1$ //$NON-NLS-2$
		if (diskEntries < 1) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 1, but is " + diskEntries); //$NON-NLS-1$
		errorContext = prevContext;
		// No restore is needed after the last attribute, because errorContext is not read again.
		errorContext += "attribute '"+"timeToLiveS"+"' of LocalThumbnailsCache: "; //$NON-NLS-1$ //$NON-NLS-2$
		// A timeToLiveS of 0 fails, so an entry's lifetime must be at least one second; the
		// default of 7200 passes.
		if (timeToLiveS < 1) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 1, but is " + timeToLiveS); //$NON-NLS-1$
	}
	
}
