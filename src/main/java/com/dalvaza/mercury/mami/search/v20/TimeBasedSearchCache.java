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
import java.util.Collection;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * SearchCache based on a maximal staleness (time).
 */

@XmlAccessorType(XmlAccessType.FIELD)
public class TimeBasedSearchCache extends SearchCache implements Checkable, Serializable {
	/**
	 * Maximal time (in seconds) to cache the results.
	 * (default is 1h)
	 */
	@XmlAttribute(name = "expiryTimeS")
	public int expiryTimeS=3600;
	/**
	 * 3600 s = 60 × 60, one hour, kept equal to the field initializer.
	 */
	public static final int DEFAULT_EXPIRY_TIME_S=3600;
	
	/**
	 * Name associated with this instance.
	 */
	@Override
	public TimeBasedSearchCache withName(String name) {
		this.name = name;
		return this;
	}
	
	/**
	 * Queries to be used to warm up the cache.
	 */
	@Override
	public TimeBasedSearchCache withWarmUpQuery(WarmUpQuery... __values) {
		// Appends to the existing list rather than replacing it; calling this twice keeps both
		// sets of queries, and duplicates are not removed.
		for(WarmUpQuery __i : __values) {
			this.warmUpQuery.add(__i);
		}
		return this;
	}
	
	/**
	 * Queries to be used to warm up the cache.
	 */
	@Override
	public TimeBasedSearchCache withWarmUpQuery(Collection<WarmUpQuery> __values) {
		// A null collection throws NullPointerException; an empty one leaves the list unchanged.
		this.warmUpQuery.addAll(__values);
		return this;
	}
	
	/**
	 * Ratio of work used for warmup.
	 */
	@Override
	public TimeBasedSearchCache withWarmupWorkRatio(double warmupWorkRatio) {
		this.warmupWorkRatio = warmupWorkRatio;
		return this;
	}
	
	/**
	 * Number of warmup threads.
	 */
	@Override
	public TimeBasedSearchCache withWarmupThreads(int warmupThreads) {
		this.warmupThreads = warmupThreads;
		return this;
	}
	
	/**
	 * Number of warmup threads.
	 */
	@Override
	public TimeBasedSearchCache withWarmupThreads(Integer warmupThreads) {
		this.warmupThreads = warmupThreads;
		return this;
	}
	
	/**
	 * Whether query results are cached in this cache.
	 */
	@Override
	public TimeBasedSearchCache withCacheQueries(boolean cacheQueries) {
		this.cacheQueries = cacheQueries;
		return this;
	}
	
	/**
	 * Whether query results are cached in this cache.
	 */
	@Override
	public TimeBasedSearchCache withCacheQueries(Boolean cacheQueries) {
		this.cacheQueries = cacheQueries;
		return this;
	}
	
	/**
	 * Maximal number of cached queries.
	 */
	@Override
	public TimeBasedSearchCache withMaxCachedQueries(int maxCachedQueries) {
		this.maxCachedQueries = maxCachedQueries;
		return this;
	}
	
	/**
	 * Maximal number of cached queries.
	 */
	@Override
	public TimeBasedSearchCache withMaxCachedQueries(Integer maxCachedQueries) {
		this.maxCachedQueries = maxCachedQueries;
		return this;
	}
	
	/**
	 * Keys to ignore when computing the cache key.
	 */
	@Override
	public TimeBasedSearchCache withIgnoreFromCacheKey(String ignoreFromCacheKey) {
		this.ignoreFromCacheKey = ignoreFromCacheKey;
		return this;
	}
	
	/**
	 * Maximal time (in seconds) to cache the results.
	 * (default is 1h)
	 */
	public void setExpiryTimeS(int expiryTimeS) {
		this.expiryTimeS = expiryTimeS;
	}
	
	/**
	 * Maximal time (in seconds) to cache the results.
	 * (default is 1h)
	 */
	public int getExpiryTimeS() {
		return expiryTimeS;
	}
	
	/**
	 * Maximal time (in seconds) to cache the results.
	 * (default is 1h)
	 */
	public TimeBasedSearchCache withExpiryTimeS(int expiryTimeS) {
		this.expiryTimeS = expiryTimeS;
		return this;
	}
	
	/**
	 * Maximal time (in seconds) to cache the results.
	 * (default is 1h)
	 */
	public TimeBasedSearchCache withExpiryTimeS(Integer expiryTimeS) {
		// A null Integer throws NullPointerException on unboxing.
		this.expiryTimeS = expiryTimeS;
		return this;
	}
	
	
	/**
	 * Public constructor
	 */
	public TimeBasedSearchCache() {
	}
	
	public TimeBasedSearchCache(TimeBasedSearchCache o) {
		// The superclass constructor copies the shared SearchCache fields; only the expiry is
		// copied here.
		super(o);
		this.expiryTimeS = o.expiryTimeS;
	}
	
	@Override
	public TimeBasedSearchCache makeCopy() {
		return new TimeBasedSearchCache(this);
	}
	
	/**
	 * Loads a {@link TimeBasedSearchCache} object from an {@link InputStream}.
	 */
	public static TimeBasedSearchCache readFrom(InputStream is) throws JAXBException {
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		final XMLInputFactory xif = XMLInputFactory.newFactory();
		// External entities and DTDs are disabled before any input is read.
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		final XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (final XMLStreamException e) {
			throw new JAXBException("XMLStreamException "+e.toString());
		}
		
		// The cast is unchecked; a different root element fails when the result is used as this
		// type.
		final JAXBElement<TimeBasedSearchCache> o = (JAXBElement<TimeBasedSearchCache>) unmarshaller.unmarshal(xsr);
		return o.getValue();
	}
	
	/**
	 * Serializes this {@link com.dalvaza.mercury.mami.search.v20.TimeBasedSearchCache} object onto an {@link OutputStream}.
	 */
	@Override
	public void writeTo(OutputStream os) throws JAXBException, IOException {
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// Written as a fragment with no XML declaration, so the output can be embedded or returned
		// by toString.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		JAXBElement<TimeBasedSearchCache> element = ObjectFactory.createTimeBasedSearchCache(this);
		marshaller.marshal(element, os);
	}
	
	/**
	 * Loads a {@link TimeBasedSearchCache} object from a {@link String}.
	 */
	public static TimeBasedSearchCache fromString(String s) throws JAXBException, UnsupportedEncodingException {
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
			return "<TimeBasedSearchCache /><!-- Error during serialization -->"; 
		}
	}
	
	/**
	 * Checks the object.
	 */
	@Override
	public void check(boolean deep, String errorContext) throws TypedException {
		// The SearchCache rules are checked before the expiry, so their errors are reported first.
		super.check(deep,errorContext);
		if (errorContext==null) {
			errorContext="";
		}
		errorContext+="attribute 'expiryTimeS' of TimeBasedSearchCache: ";
		// Zero passes this check and is accepted as an expiry of 0 s; only negative values are
		// rejected.
		if (expiryTimeS < 0) {
			MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 0, but is "+expiryTimeS);
		}
	}
}
