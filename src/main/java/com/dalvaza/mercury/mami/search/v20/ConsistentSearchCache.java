/*
 * Represents a SearchCache variant that adds one attribute, warmupDelayS, which defaults to 10
 * seconds. The with* overrides only narrow the return types of the inherited builders, so chains
 * keep this type. The copy constructor and check both handle the superclass part first and then
 * warmupDelayS. XML moves in and out through the shared ObjectFactory context.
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
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Collection;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings("all")
public class ConsistentSearchCache extends SearchCache implements Checkable, Serializable {
    @Override
    public ConsistentSearchCache withName(String _name) { this.name = _name; return this; }
    @Override
    public ConsistentSearchCache withWarmUpQuery(WarmUpQuery... _warmUpQuery) {
        for (WarmUpQuery value : _warmUpQuery) {
            this.warmUpQuery.add(value);
        }
        return this;
    }
    @Override
    public ConsistentSearchCache withWarmUpQuery(Collection<WarmUpQuery> _warmUpQuery) {
        // Accumulates like the varargs form, adding in the collection's iteration order.
        this.warmUpQuery.addAll(_warmUpQuery);
        return this;
    }
    @Override
    public ConsistentSearchCache withWarmupWorkRatio(double _warmupWorkRatio) { this.warmupWorkRatio = _warmupWorkRatio; return this; }
    @Override
    public ConsistentSearchCache withWarmupThreads(int _warmupThreads) { this.warmupThreads = _warmupThreads; return this; }
    @Override
    public ConsistentSearchCache withWarmupThreads(Integer _warmupThreads) { this.warmupThreads = _warmupThreads; return this; }
    @Override
    public ConsistentSearchCache withCacheQueries(boolean _cacheQueries) { this.cacheQueries = _cacheQueries; return this; }
    @Override
    public ConsistentSearchCache withCacheQueries(Boolean _cacheQueries) { this.cacheQueries = _cacheQueries; return this; }
    @Override
    public ConsistentSearchCache withMaxCachedQueries(int _maxCachedQueries) { this.maxCachedQueries = _maxCachedQueries; return this; }
    @Override
    public ConsistentSearchCache withMaxCachedQueries(Integer _maxCachedQueries) { this.maxCachedQueries = _maxCachedQueries; return this; }
    @Override
    public ConsistentSearchCache withIgnoreFromCacheKey(String _ignoreFromCacheKey) { this.ignoreFromCacheKey = _ignoreFromCacheKey; return this; }
    @XmlAttribute(name = "warmupDelayS")
    public int warmupDelayS = DEFAULT_WARMUP_DELAY_S;
    public void setWarmupDelayS(int _warmupDelayS) { this.warmupDelayS = _warmupDelayS; }
    public int getWarmupDelayS() { return this.warmupDelayS; }
    public ConsistentSearchCache withWarmupDelayS(int _warmupDelayS) { this.warmupDelayS = _warmupDelayS; return this; }
    /**
     * The argument is unboxed into the int field, so a null argument throws NullPointerException.
     */
    public ConsistentSearchCache withWarmupDelayS(Integer _warmupDelayS) { this.warmupDelayS = _warmupDelayS; return this; }
    /** Default warm-up delay, in seconds. */
    public static final int DEFAULT_WARMUP_DELAY_S = 10;

    public ConsistentSearchCache() {
    }

    public ConsistentSearchCache(ConsistentSearchCache o) {
        // The superclass constructor copies the inherited settings first; only the field declared
        // here is copied afterwards.
        super(o);
        warmupDelayS = o.warmupDelayS;
    }

    @Override
    public ConsistentSearchCache makeCopy() {
        return new ConsistentSearchCache(this);
    }

    public static ConsistentSearchCache readFrom(java.io.InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

        XMLInputFactory xif = XMLInputFactory.newFactory();
        // no external entities and no DTDs, against XXE
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);

        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        JAXBElement<ConsistentSearchCache> element = (JAXBElement<ConsistentSearchCache>)unmarshaller.unmarshal(xsr);
        return element.getValue();
    }

    @Override
    public void writeTo(OutputStream os) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty("jaxb.formatted.output", true);
        // Fragment mode leaves out the XML declaration; formatted output indents the nested
        // warm-up queries and other content.
        marshaller.setProperty("jaxb.fragment", true);
        JAXBElement<ConsistentSearchCache> element = ObjectFactory.createConsistentSearchCache(this);
        marshaller.marshal(element, os);
    }

    public static ConsistentSearchCache fromString(String string) throws JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(string.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any marshalling failure is turned into this fixed text, so toString never throws.
            return "<ConsistentSearchCache />" + "<!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean recurse, String context) throws TypedException {
        // The superclass rules run first, so an error in an inherited attribute is reported before
        // any error about warmupDelayS.
        super.check(recurse, context);
        String errorContext = context;
        if (errorContext == null) {
            errorContext = "";
        }
        errorContext += "attribute 'warmupDelayS' of ConsistentSearchCache: ";
        // Zero passes. A value of -1 produces "value should be >= 0, but is -1" after the caller's
        // context and the attribute prefix.
        if (warmupDelayS < 0) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 0, but is " + warmupDelayS);
    }
}
