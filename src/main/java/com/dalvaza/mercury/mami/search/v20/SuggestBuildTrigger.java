/*
 * Declares an abstract base type that holds a start timestamp and an end timestamp as XML
 * attributes, with plain and chainable accessors for both. Reading uses the context from
 * ObjectFactory and returns whatever concrete instance the unmarshaller builds. This base type
 * does not copy or marshal itself: makeCopy yields null and writeTo emits a placeholder. check
 * rejects negative timestamps with a scheduling-configuration error.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * Configures the automatic build of a suggestion dictionary.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class SuggestBuildTrigger implements com.dalvaza.util.Checkable, java.io.Serializable 
{
    /**
     * Start of the time period
     */
    @XmlAttribute(name = "startTimestamp")
    public long startTimestamp ;
    /**
     * The field has no initializer, so it starts at the Java default of 0, which passes check.
     */
    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }
    
    public long getStartTimestamp() {
        return startTimestamp;
    }
    
    /**
     * Setter (useful for chained calls), @see setStartTimestamp
     */
    public SuggestBuildTrigger withStartTimestamp(long o) {
        this.startTimestamp = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setStartTimestamp
     */
    public SuggestBuildTrigger withStartTimestamp(Long o) {
        // Unboxing means a null Long throws NullPointerException here.
        this.startTimestamp = o;
        return this;
    }
    

    /**
     * End of the time period
     */
    @XmlAttribute(name = "endTimestamp")
    public long endTimestamp ;
    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }
    
    public long getEndTimestamp() {
        return endTimestamp;
    }
    
    /**
     * Setter (useful for chained calls), @see setEndTimestamp
     */
    public SuggestBuildTrigger withEndTimestamp(long o) {
        this.endTimestamp = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setEndTimestamp
     */
    public SuggestBuildTrigger withEndTimestamp(Long o) {
        this.endTimestamp = o;
        return this;
    }
    

    public SuggestBuildTrigger() {
    }

    /**
     * Subtype copy constructors can call this to copy both timestamps; a null o throws
     * NullPointerException.
     */
    public SuggestBuildTrigger(SuggestBuildTrigger o) {
            this.startTimestamp = o.startTimestamp;
            this.endTimestamp = o.endTimestamp;
    }

    /**
     * Returns null in this abstract base type
     */
    public SuggestBuildTrigger makeCopy() {
        return null;
    }

    /**
     * Parse/Unmarshal an InputStream into an instance of SuggestBuildTrigger
     */
    public static SuggestBuildTrigger readFrom(java.io.InputStream is) throws jakarta.xml.bind.JAXBException {
	jakarta.xml.bind.Unmarshaller unmarshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
        xif.setProperty("javax.xml.stream.supportDTD", false);
        javax.xml.stream.XMLStreamReader xsr = null;
        try
        {
            xsr = xif.createXMLStreamReader(is);
        }
        catch(javax.xml.stream.XMLStreamException e)
        {
            throw new jakarta.xml.bind.JAXBException("XMLStreamException "+e.toString());
        }
        // The cast target is the abstract type, so the value returned is an instance of a concrete
        // subtype that the unmarshaller picks from the root element.
        jakarta.xml.bind.JAXBElement<SuggestBuildTrigger> element = (jakarta.xml.bind.JAXBElement<SuggestBuildTrigger>) unmarshaller.unmarshal(xsr);
	return element.getValue();
    }

    /**
     * Marshal/Write an instance of SuggestBuildTrigger into an OutputStream
     */
    public void writeTo(java.io.OutputStream os) throws jakarta.xml.bind.JAXBException, java.io.IOException {
        // Writes a fixed placeholder in UTF-8 and does not marshal the timestamps, so this base
        // version drops both values. toString returns this text unless writeTo is overridden.
        os.write(("<SuggestBuildTrigger />" +
        		"<!-- writeTo() method not overriden by concrete subtype -->").getBytes("UTF-8"));
    }

    /**
     * Parse/Unmarshal a String into an instance of SuggestBuildTrigger
     */
    public static SuggestBuildTrigger fromString(String s) throws jakarta.xml.bind.JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Reached only when writeTo throws; the base writeTo throws only if encoding or
            // writing to the stream fails.
            return "<SuggestBuildTrigger />" +
            		"<!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        if(errorContext==null) {
            errorContext = "";
        }
        
        // Uses the same save-and-restore of the context prefix as SuggestBuildStatus.check, but
        // reports negatives as a scheduling-configuration error.
        String prevContext = errorContext;
        errorContext += "attribute 'startTimestamp' of SuggestBuildTrigger: ";
        if(startTimestamp < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_SCHEDULING_CONFIG( errorContext+"value should be >= 0, but is "+ startTimestamp );
        }
        errorContext = prevContext;
        
        errorContext += "attribute 'endTimestamp' of SuggestBuildTrigger: ";
        // Only the sign of each timestamp is checked; start and end are not compared, so an end
        // earlier than the start passes.
        if(endTimestamp < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_SCHEDULING_CONFIG( errorContext+"value should be >= 0, but is "+ endTimestamp );
        }
    }

}
