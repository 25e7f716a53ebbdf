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
 * Bean of suggest tuning values bound to XML by field. The setters accept any int, and negative
 * values are rejected only by check.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SuggestQueryConfig implements Checkable, Serializable {

    /**
     * Maximum number of errors to be returned by spell checkers. Set to zero to disable fuzzy
     * search support.
     * 

     * Default value: 2

     * Error should be >= 0
     */
    @XmlAttribute(name = "distance", required = false)
    public int distance = DEFAULT_DISTANCE;
    /**
     * A distance of 0 disables fuzzy search. check accepts 0 and rejects only negative values.
     */
    public static final int DEFAULT_DISTANCE = 2;

    /**
     * Minimum word length for fuzzy search with one spell error for suggest
     * 

     * Default value: 3

     * Error should be >= 0
     */
    @XmlAttribute(name = "minLengthForDistance1", required = false)
    public int minLengthForDistance1 = DEFAULT_MIN_LENGTH_FOR_DISTANCE1;
    /**
     * check requires only that each minimum length be non-negative. It never enforces that
     * minLengthForDistance2 is at least minLengthForDistance1.
     */
    public static final int DEFAULT_MIN_LENGTH_FOR_DISTANCE1 = 3;

    /**
     * Minimum word length for fuzzy search with two spell errors for suggest
     * 

     * Default value: 6

     * Error should be >= 0
     */
    @XmlAttribute(name = "minLengthForDistance2", required = false)
    public int minLengthForDistance2 = DEFAULT_MIN_LENGTH_FOR_DISTANCE2;
    public static final int DEFAULT_MIN_LENGTH_FOR_DISTANCE2 = 6;

    /**
     * Make the last word autocompleted. When activated, Mercury attempts to complete your query
     * based on the last word and propose higher frequency match.
     * When deactivated, it only gives correction for the word you currently type.
     *  
     */
    @XmlAttribute(name = "autocomplete", required = false)
    public boolean autocomplete = DEFAULT_AUTOCOMPLETE;
    public static final boolean DEFAULT_AUTOCOMPLETE = false;

    /**
     * If true, generate recursive suggestions. For instance :
     * if the query is "manchester u cityscape", Mercury try to correct the whole query
     * and then try to correct "man u cityscape" such as "man u cityscapes" then.
     */
    @XmlAttribute(name = "recursive", required = false)
    public boolean recursive = DEFAULT_RECURSIVE;
    public static final boolean DEFAULT_RECURSIVE = false;

    /**
     *  Default to 200ms.
     */
    @XmlAttribute(name = "secureSuggestTimeoutMS", required = false)
    public int secureSuggestTimeoutMS = DEFAULT_SECURE_SUGGEST_TIMEOUT_M_S;
    /**
     * The timeout is in milliseconds. 0 passes check, and the shown code gives it no special
     * meaning.
     */
    public static final int DEFAULT_SECURE_SUGGEST_TIMEOUT_M_S = 200;


    public SuggestQueryConfig() {
    }

    /**
     * Copy constructor. All fields are primitives, so a field-by-field copy gives a fully
     * independent object.
     */
    public SuggestQueryConfig(SuggestQueryConfig o) {
        this.distance = o.distance;
        this.minLengthForDistance1 = o.minLengthForDistance1;
        this.minLengthForDistance2 = o.minLengthForDistance2;
        this.autocomplete = o.autocomplete;
        this.recursive = o.recursive;
        this.secureSuggestTimeoutMS = o.secureSuggestTimeoutMS;
    }

    public SuggestQueryConfig makeCopy() {
        return(new SuggestQueryConfig(this));
    }

    /**
     * Maximum number of errors to be returned by spell checkers. Set to zero to disable fuzzy
     * search support.
     * 

     * Default value: 2

     * Error should be >= 0
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Maximum number of errors to be returned by spell checkers. Set to zero to disable fuzzy
     * search support.
     * 

     * Default value: 2

     * Error should be >= 0
     */
    public int getDistance() {
        return distance;
    }

    /**
     * Maximum number of errors to be returned by spell checkers. Set to zero to disable fuzzy
     * search support.
     * 

     * Default value: 2

     * Error should be >= 0
     */
    public SuggestQueryConfig withDistance(int distance) {
        this.distance = distance;
        return(this);
    }

    /**
     * Maximum number of errors to be returned by spell checkers. Set to zero to disable fuzzy
     * search support.
     * 

     * Default value: 2

     * Error should be >= 0
     */
    public SuggestQueryConfig withDistance(Integer distance) {
        // Auto-unboxing means a null argument throws a NullPointerException. The same applies to
        // every Integer and Boolean overload in this class.
        this.distance = distance;
        return(this);
    }

    /**
     * Minimum word length for fuzzy search with one spell error for suggest
     * 

     * Default value: 3

     * Error should be >= 0
     */
    public void setMinLengthForDistance1(int minLengthForDistance1) {
        this.minLengthForDistance1 = minLengthForDistance1;
    }

    /**
     * Minimum word length for fuzzy search with one spell error for suggest
     * 

     * Default value: 3

     * Error should be >= 0
     */
    public int getMinLengthForDistance1() {
        return minLengthForDistance1;
    }

    /**
     * Minimum word length for fuzzy search with one spell error for suggest
     * 

     * Default value: 3

     * Error should be >= 0
     */
    public SuggestQueryConfig withMinLengthForDistance1(int minLengthForDistance1) {
        this.minLengthForDistance1 = minLengthForDistance1;
        return(this);
    }

    /**
     * Minimum word length for fuzzy search with one spell error for suggest
     * 

     * Default value: 3

     * Error should be >= 0
     */
    public SuggestQueryConfig withMinLengthForDistance1(Integer minLengthForDistance1) {
        this.minLengthForDistance1 = minLengthForDistance1;
        return(this);
    }

    /**
     * Minimum word length for fuzzy search with two spell errors for suggest
     * 

     * Default value: 6

     * Error should be >= 0
     */
    public void setMinLengthForDistance2(int minLengthForDistance2) {
        this.minLengthForDistance2 = minLengthForDistance2;
    }

    /**
     * Minimum word length for fuzzy search with two spell errors for suggest
     * 

     * Default value: 6

     * Error should be >= 0
     */
    public int getMinLengthForDistance2() {
        return minLengthForDistance2;
    }

    /**
     * Minimum word length for fuzzy search with two spell errors for suggest
     * 

     * Default value: 6

     * Error should be >= 0
     */
    public SuggestQueryConfig withMinLengthForDistance2(int minLengthForDistance2) {
        this.minLengthForDistance2 = minLengthForDistance2;
        return(this);
    }

    /**
     * Minimum word length for fuzzy search with two spell errors for suggest
     * 

     * Default value: 6

     * Error should be >= 0
     */
    public SuggestQueryConfig withMinLengthForDistance2(Integer minLengthForDistance2) {
        this.minLengthForDistance2 = minLengthForDistance2;
        return(this);
    }

    /**
     * Make the last word autocompleted. When activated, Mercury attempts to complete your query
     * based on the last word and propose higher frequency match.
     * When deactivated, it only gives correction for the word you currently type.
     *  
     */
    public void setAutocomplete(boolean autocomplete) {
        this.autocomplete = autocomplete;
    }

    /**
     * Make the last word autocompleted. When activated, Mercury attempts to complete your query
     * based on the last word and propose higher frequency match.
     * When deactivated, it only gives correction for the word you currently type.
     *  
     */
    public boolean isAutocomplete() {
        return autocomplete;
    }

    /**
     * Make the last word autocompleted. When activated, Mercury attempts to complete your query
     * based on the last word and propose higher frequency match.
     * When deactivated, it only gives correction for the word you currently type.
     *  
     */
    public SuggestQueryConfig withAutocomplete(boolean autocomplete) {
        this.autocomplete = autocomplete;
        return(this);
    }

    /**
     * Make the last word autocompleted. When activated, Mercury attempts to complete your query
     * based on the last word and propose higher frequency match.
     * When deactivated, it only gives correction for the word you currently type.
     *  
     */
    public SuggestQueryConfig withAutocomplete(Boolean autocomplete) {
        this.autocomplete = autocomplete;
        return(this);
    }

    /**
     * If true, generate recursive suggestions. For instance :
     * if the query is "manchester u cityscape", Mercury try to correct the whole query
     * and then try to correct "man u cityscape" such as "man u cityscapes" then.
     */
    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    /**
     * If true, generate recursive suggestions. For instance :
     * if the query is "manchester u cityscape", Mercury try to correct the whole query
     * and then try to correct "man u cityscape" such as "man u cityscapes" then.
     */
    public boolean isRecursive() {
        return recursive;
    }

    /**
     * If true, generate recursive suggestions. For instance :
     * if the query is "manchester u cityscape", Mercury try to correct the whole query
     * and then try to correct "man u cityscape" such as "man u cityscapes" then.
     */
    public SuggestQueryConfig withRecursive(boolean recursive) {
        this.recursive = recursive;
        return(this);
    }

    /**
     * If true, generate recursive suggestions. For instance :
     * if the query is "manchester u cityscape", Mercury try to correct the whole query
     * and then try to correct "man u cityscape" such as "man u cityscapes" then.
     */
    public SuggestQueryConfig withRecursive(Boolean recursive) {
        this.recursive = recursive;
        return(this);
    }

    /**
     *  Default to 200ms.
     */
    public void setSecureSuggestTimeoutMS(int secureSuggestTimeoutMS) {
        this.secureSuggestTimeoutMS = secureSuggestTimeoutMS;
    }

    /**
     *  Default to 200ms.
     */
    public int getSecureSuggestTimeoutMS() {
        return secureSuggestTimeoutMS;
    }

    /**
     *  Default to 200ms.
     */
    public SuggestQueryConfig withSecureSuggestTimeoutMS(int secureSuggestTimeoutMS) {
        this.secureSuggestTimeoutMS = secureSuggestTimeoutMS;
        return(this);
    }

    /**
     *  Default to 200ms.
     */
    public SuggestQueryConfig withSecureSuggestTimeoutMS(Integer secureSuggestTimeoutMS) {
        this.secureSuggestTimeoutMS = secureSuggestTimeoutMS;
        return(this);
    }

    /**
    * Creates an instance of {@link SuggestQueryConfig SuggestQueryConfig} object from an XML stream.
    *
    * @param is stream containing a valid {@link SuggestQueryConfig SuggestQueryConfig} object in XML format.
    *
    * @return An instance of {@link SuggestQueryConfig SuggestQueryConfig} object.
    *
    */
    public static SuggestQueryConfig readFrom(InputStream is) throws JAXBException {
        // A fresh Unmarshaller is created per call, so concurrent reads never share one.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // External entities and DTD processing are disabled before the stream reader is created.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Only the message of the stream error survives. The original exception is not
            // attached as a cause.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The root must wrap a SuggestQueryConfig. Any other root type fails with a
        // ClassCastException.
        return((SuggestQueryConfig)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue());
    }

    /**
    * Writes an XML representation of the {@link SuggestQueryConfig SuggestQueryConfig} object to an OutputStream.
    *
    * @param os destination stream.
    */
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment output has no XML declaration, so it can be embedded in another document.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<SuggestQueryConfig> element = ObjectFactory.createSuggestQueryConfig(this);
        marshaller.marshal(element, os);
    }

    /**
    * Creates an instance of {@link SuggestQueryConfig SuggestQueryConfig} object from its string representation, which must be a valid XML document.
    *
    * @param s XML string.
    *
    * @return An instance of {@link SuggestQueryConfig SuggestQueryConfig} object.
    */
    public static SuggestQueryConfig fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // The string is encoded as UTF-8, matching the decoding used in toString.
        return(readFrom(new ByteArrayInputStream(s.getBytes("UTF-8"))));
    }

    /**
    * Returns an string representation of the {@link SuggestQueryConfig SuggestQueryConfig} instance.
    * This method should be used for debugging purpose only.
    */
    @Override
    public String toString() {
        // Exceptions are swallowed and a placeholder element is returned, so toString never
        // throws.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return(new String(bos.toByteArray(), "UTF-8"));
        } catch (Exception e) {
            return("<SuggestQueryConfig /><!-- Error during serialization -->");
        }
    }
    
    /**
     * Only non-negativity is checked, field by field in declaration order, and the first violation
     * throws. The deep flag is unused because this class has no nested elements.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null)
            errorContext = "";
        {
            String prevContext = errorContext;
            errorContext += "attribute 'distance' of " + "SuggestQueryConfig" + ": ";
            if (distance < 0) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value should be >= 0, but is " + distance);
            errorContext = prevContext;
        }
        {
            String prevContext = errorContext;
            errorContext += "attribute 'minLengthForDistance1' of " + "SuggestQueryConfig" + ": ";
            if (minLengthForDistance1 < 0) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value should be >= 0, but is " + minLengthForDistance1);
            errorContext = prevContext;
        }
        {
            String prevContext = errorContext;
            errorContext += "attribute 'minLengthForDistance2' of " + "SuggestQueryConfig" + ": ";
            if (minLengthForDistance2 < 0) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value should be >= 0, but is " + minLengthForDistance2);
            errorContext = prevContext;
        }
        {
            // This is the last block, so the context is left unrestored.
            errorContext += "attribute 'secureSuggestTimeoutMS' of " + "SuggestQueryConfig" + ": ";
            if (secureSuggestTimeoutMS < 0) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value should be >= 0, but is " + secureSuggestTimeoutMS);
        }
    }
}
