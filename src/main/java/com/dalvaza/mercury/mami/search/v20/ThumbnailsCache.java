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

/**
 * Configuration of the cache for thumbnails.
 */

@XmlAccessorType(XmlAccessType.FIELD)
public abstract class ThumbnailsCache implements Checkable, Serializable {
	/**
	 * Whether the thumbnails are cached securely.
	 */
	@XmlAttribute(name = "secure")
	public boolean secure=true;
	/**
	 * Kept equal to the field initializer; caching is secure by default.
	 */
	public static final boolean DEFAULT_SECURE=true;
	/**
	 * The maximal height accepted for generated thumbnails.
	 */
	@XmlAttribute(name = "maxHeight")
	public int maxHeight=120;
	/**
	 * The default maximum height of 120 is larger than the command's default thumbnail height of
	 * 90, and the maximum width of 120 equals its default width of 120.
	 */
	public static final int DEFAULT_MAX_HEIGHT=120;
	/**
	 * The maximal width accepted for generated thumbnails.
	 */
	@XmlAttribute(name = "maxWidth")
	public int maxWidth=120;
	public static final int DEFAULT_MAX_WIDTH=120;
	
	/**
	 * Whether the thumbnails are cached securely.
	 */
	public void setSecure(boolean secure) {
		this.secure = secure;
	}
	
	/**
	 * Whether the thumbnails are cached securely.
	 */
	public boolean isSecure() {
		return secure;
	}
	
	/**
	 * Whether the thumbnails are cached securely.
	 */
	public ThumbnailsCache withSecure(boolean secure) {
		this.secure = secure;
		return this;
	}
	
	/**
	 * Whether the thumbnails are cached securely.
	 */
	public ThumbnailsCache withSecure(Boolean secure) {
		// A null Boolean throws NullPointerException on unboxing.
		this.secure = secure;
		return this;
	}
	
	/**
	 * The maximal height accepted for generated thumbnails.
	 */
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}
	
	/**
	 * The maximal height accepted for generated thumbnails.
	 */
	public int getMaxHeight() {
		return maxHeight;
	}
	
	/**
	 * The maximal height accepted for generated thumbnails.
	 */
	public ThumbnailsCache withMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
		return this;
	}
	
	/**
	 * The maximal height accepted for generated thumbnails.
	 */
	public ThumbnailsCache withMaxHeight(Integer maxHeight) {
		// A null Integer throws NullPointerException on unboxing.
		this.maxHeight = maxHeight;
		return this;
	}
	
	/**
	 * The maximal width accepted for generated thumbnails.
	 */
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}
	
	/**
	 * The maximal width accepted for generated thumbnails.
	 */
	public int getMaxWidth() {
		return maxWidth;
	}
	
	/**
	 * The maximal width accepted for generated thumbnails.
	 */
	public ThumbnailsCache withMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
		return this;
	}
	
	/**
	 * The maximal width accepted for generated thumbnails.
	 */
	public ThumbnailsCache withMaxWidth(Integer maxWidth) {
		this.maxWidth = maxWidth;
		return this;
	}
	
	
	/**
	 * Public constructor
	 */
	public ThumbnailsCache() {
	}
	
	
	/**
	 * Copies only the fields declared here; subtype copy constructors are expected to call this
	 * and then copy their own fields.
	 */
	public ThumbnailsCache(ThumbnailsCache o) {
		this.secure = o.secure;
		this.maxHeight = o.maxHeight;
		this.maxWidth = o.maxWidth;
	}
	
	/**
	 * The base type yields null. Callers such as the ThumbnailCommand copy constructor depend on
	 * each concrete subtype overriding this method.
	 */
	public ThumbnailsCache makeCopy() {
		return null;
	}
	
	/**
	 * Loads a {@link ThumbnailsCache} object from an {@link InputStream}.
	 */
	public static ThumbnailsCache readFrom(InputStream is) throws JAXBException {
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		final XMLInputFactory xif = XMLInputFactory.newFactory();
		// External entities and DTDs are disabled so configuration XML cannot pull in outside
		// content.
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		final XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (final XMLStreamException e) {
			throw new JAXBException("XMLStreamException "+e.toString());
		}
		
		// The root element must map to a concrete subtype, because the abstract type cannot be
		// instantiated directly.
		final JAXBElement<ThumbnailsCache> o = (JAXBElement<ThumbnailsCache>) unmarshaller.unmarshal(xsr);
		return o.getValue();
	}
	
	/**
	 * Serializes this {@link com.dalvaza.mercury.mami.search.v20.ThumbnailsCache} object onto an {@link OutputStream}.
	 */
	public void writeTo(OutputStream os) throws JAXBException, IOException {
		// Placeholder output for subtypes that do not override this method; it writes no attribute
		// values.
		os.write("<ThumbnailsCache /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
	}
	
	/**
	 * Loads a {@link ThumbnailsCache} object from a {@link String}.
	 */
	public static ThumbnailsCache fromString(String s) throws JAXBException, UnsupportedEncodingException {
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
			return "<ThumbnailsCache /><!-- Error during serialization -->"; 
		}
	}
	
	/**
	 * Checks the object.
	 */
	public void check(boolean deep, String errorContext) throws TypedException {
		if (errorContext==null) {
			errorContext="";
		}
		final String prevContext=errorContext;
		errorContext+="attribute 'maxHeight' of ThumbnailsCache: ";
		// Both maximums must be at least 1; 0 would make every generated thumbnail empty.
		if (maxHeight < 1) {
			MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 1, but is "+maxHeight);
		}
		// The context is reset so the width message does not also carry the height prefix.
		errorContext=prevContext;
		errorContext+="attribute 'maxWidth' of ThumbnailsCache: ";
		if (maxWidth < 1) {
			MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 1, but is "+maxWidth);
		}
	}
}
