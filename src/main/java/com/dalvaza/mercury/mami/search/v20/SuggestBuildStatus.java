/*
 * Holds eleven long values about the last suggest-dictionary build: four entry counts, a build
 * date, five durations and a file size. Each value lives in a public field bound to an XML
 * attribute, and both the plain setters and the chainable setters write straight into that field.
 * readFrom and fromString turn XML into an instance through the context from ObjectFactory, and
 * writeTo and toString turn an instance back into an XML fragment. check rejects any negative
 * value and puts the caller's context in front of each error message.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * Contains statistics and status information about the last build of the suggest dictionary
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SuggestBuildStatus implements com.dalvaza.util.Checkable, java.io.Serializable 
{
    /**
     * Number of exported entries
     */
    @XmlAttribute(name = "nbExportedEntries")
    public long nbExportedEntries  = 0l;
    /**
     * Equals the field initializer above, so an instance that was never set, or was read from XML
     * without this attribute, reports this value.
     */
    public  static final long DEFAULT_NB_EXPORTED_ENTRIES = 0l;
    public void setNbExportedEntries(long nbExportedEntries) {
        // Assignment does no range check, so a negative value is accepted here and is only
        // rejected later by check.
        this.nbExportedEntries = nbExportedEntries;
    }
    
    public long getNbExportedEntries() {
        return nbExportedEntries;
    }
    
    /**
     * Setter (useful for chained calls), @see setNbExportedEntries
     */
    public SuggestBuildStatus withNbExportedEntries(long o) {
        // Returns this same object, not a copy, so every call in a chain changes one instance.
        this.nbExportedEntries = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setNbExportedEntries
     */
    public SuggestBuildStatus withNbExportedEntries(Long o) {
        // Auto-unboxing happens on this assignment, so a null Long throws NullPointerException
        // rather than resetting the count; the same holds for every boxed setter in this class.
        this.nbExportedEntries = o;
        return this;
    }
    

    /**
     * Number of compiled entries
     */
    @XmlAttribute(name = "nbCompiledEntries")
    public long nbCompiledEntries  = 0l;
    public  static final long DEFAULT_NB_COMPILED_ENTRIES = 0l;
    public void setNbCompiledEntries(long nbCompiledEntries) {
        this.nbCompiledEntries = nbCompiledEntries;
    }
    
    public long getNbCompiledEntries() {
        return nbCompiledEntries;
    }
    
    /**
     * Setter (useful for chained calls), @see setNbCompiledEntries
     */
    public SuggestBuildStatus withNbCompiledEntries(long o) {
        this.nbCompiledEntries = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setNbCompiledEntries
     */
    public SuggestBuildStatus withNbCompiledEntries(Long o) {
        this.nbCompiledEntries = o;
        return this;
    }
    

    /**
     * Number of truncated entries
     */
    @XmlAttribute(name = "nbTruncatedEntries")
    public long nbTruncatedEntries  = 0l;
    public  static final long DEFAULT_NB_TRUNCATED_ENTRIES = 0l;
    public void setNbTruncatedEntries(long nbTruncatedEntries) {
        this.nbTruncatedEntries = nbTruncatedEntries;
    }
    
    public long getNbTruncatedEntries() {
        return nbTruncatedEntries;
    }
    
    /**
     * Setter (useful for chained calls), @see setNbTruncatedEntries
     */
    public SuggestBuildStatus withNbTruncatedEntries(long o) {
        this.nbTruncatedEntries = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setNbTruncatedEntries
     */
    public SuggestBuildStatus withNbTruncatedEntries(Long o) {
        this.nbTruncatedEntries = o;
        return this;
    }
    

    /**
     * Number of dropped entries
     */
    @XmlAttribute(name = "nbDroppedEntries")
    public long nbDroppedEntries  = 0l;
    public  static final long DEFAULT_NB_DROPPED_ENTRIES = 0l;
    public void setNbDroppedEntries(long nbDroppedEntries) {
        this.nbDroppedEntries = nbDroppedEntries;
    }
    
    public long getNbDroppedEntries() {
        return nbDroppedEntries;
    }
    
    /**
     * Setter (useful for chained calls), @see setNbDroppedEntries
     */
    public SuggestBuildStatus withNbDroppedEntries(long o) {
        this.nbDroppedEntries = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setNbDroppedEntries
     */
    public SuggestBuildStatus withNbDroppedEntries(Long o) {
        this.nbDroppedEntries = o;
        return this;
    }
    

    /**
     * Date of the last build
     */
    @XmlAttribute(name = "buildDate")
    public long buildDate  = 0l;
    public  static final long DEFAULT_BUILD_DATE = 0l;
    public void setBuildDate(long buildDate) {
        this.buildDate = buildDate;
    }
    
    public long getBuildDate() {
        return buildDate;
    }
    
    /**
     * Setter (useful for chained calls), @see setBuildDate
     */
    public SuggestBuildStatus withBuildDate(long o) {
        this.buildDate = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setBuildDate
     */
    public SuggestBuildStatus withBuildDate(Long o) {
        this.buildDate = o;
        return this;
    }
    

    /**
     * Total time spent on the build
     */
    @XmlAttribute(name = "totalTime")
    public long totalTime  = 0l;
    public  static final long DEFAULT_TOTAL_TIME = 0l;
    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
    
    public long getTotalTime() {
        return totalTime;
    }
    
    /**
     * Setter (useful for chained calls), @see setTotalTime
     */
    public SuggestBuildStatus withTotalTime(long o) {
        this.totalTime = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setTotalTime
     */
    public SuggestBuildStatus withTotalTime(Long o) {
        this.totalTime = o;
        return this;
    }
    

    /**
     * Time spent exporting
     */
    @XmlAttribute(name = "exportTime")
    public long exportTime  = 0l;
    public  static final long DEFAULT_EXPORT_TIME = 0l;
    public void setExportTime(long exportTime) {
        this.exportTime = exportTime;
    }
    
    public long getExportTime() {
        return exportTime;
    }
    
    /**
     * Setter (useful for chained calls), @see setExportTime
     */
    public SuggestBuildStatus withExportTime(long o) {
        this.exportTime = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setExportTime
     */
    public SuggestBuildStatus withExportTime(Long o) {
        this.exportTime = o;
        return this;
    }
    

    /**
     * Time spent sorting
     */
    @XmlAttribute(name = "sortTime")
    public long sortTime  = 0l;
    public  static final long DEFAULT_SORT_TIME = 0l;
    public void setSortTime(long sortTime) {
        this.sortTime = sortTime;
    }
    
    public long getSortTime() {
        return sortTime;
    }
    
    /**
     * Setter (useful for chained calls), @see setSortTime
     */
    public SuggestBuildStatus withSortTime(long o) {
        this.sortTime = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setSortTime
     */
    public SuggestBuildStatus withSortTime(Long o) {
        this.sortTime = o;
        return this;
    }
    

    /**
     * Time spent computing the suggest dictionary
     */
    @XmlAttribute(name = "computationTime")
    public long computationTime  = 0l;
    public  static final long DEFAULT_COMPUTATION_TIME = 0l;
    public void setComputationTime(long computationTime) {
        this.computationTime = computationTime;
    }
    
    public long getComputationTime() {
        return computationTime;
    }
    
    /**
     * Setter (useful for chained calls), @see setComputationTime
     */
    public SuggestBuildStatus withComputationTime(long o) {
        this.computationTime = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setComputationTime
     */
    public SuggestBuildStatus withComputationTime(Long o) {
        this.computationTime = o;
        return this;
    }
    

    /**
     * Time spent building the suggest file
     */
    @XmlAttribute(name = "buildTime")
    public long buildTime  = 0l;
    public  static final long DEFAULT_BUILD_TIME = 0l;
    public void setBuildTime(long buildTime) {
        this.buildTime = buildTime;
    }
    
    public long getBuildTime() {
        return buildTime;
    }
    
    /**
     * Setter (useful for chained calls), @see setBuildTime
     */
    public SuggestBuildStatus withBuildTime(long o) {
        this.buildTime = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setBuildTime
     */
    public SuggestBuildStatus withBuildTime(Long o) {
        this.buildTime = o;
        return this;
    }
    

    /**
     * Size of the last built suggest file
     */
    @XmlAttribute(name = "suggestSize")
    public long suggestSize  = 0l;
    public  static final long DEFAULT_SUGGEST_SIZE = 0l;
    public void setSuggestSize(long suggestSize) {
        this.suggestSize = suggestSize;
    }
    
    public long getSuggestSize() {
        return suggestSize;
    }
    
    /**
     * Setter (useful for chained calls), @see setSuggestSize
     */
    public SuggestBuildStatus withSuggestSize(long o) {
        this.suggestSize = o;
        return this;
    }
    
    /**
     * Boxed Setter (useful for chained calls), @see setSuggestSize
     */
    public SuggestBuildStatus withSuggestSize(Long o) {
        this.suggestSize = o;
        return this;
    }
    

    /**
     * JAXB needs a no-argument constructor to create instances during unmarshalling; it leaves
     * every field at 0.
     */
    public SuggestBuildStatus() {
    }

    /**
     * Copies all eleven fields by value, and since each one is a primitive long, the new object
     * shares no state with o. A null o throws NullPointerException on the first read.
     */
    public SuggestBuildStatus(SuggestBuildStatus o) {
            this.nbExportedEntries = o.nbExportedEntries;
            this.nbCompiledEntries = o.nbCompiledEntries;
            this.nbTruncatedEntries = o.nbTruncatedEntries;
            this.nbDroppedEntries = o.nbDroppedEntries;
            this.buildDate = o.buildDate;
            this.totalTime = o.totalTime;
            this.exportTime = o.exportTime;
            this.sortTime = o.sortTime;
            this.computationTime = o.computationTime;
            this.buildTime = o.buildTime;
            this.suggestSize = o.suggestSize;
    }

    /**
     * Create a deep copy of the object
     */
    public SuggestBuildStatus makeCopy() {
        // Delegates to the copy constructor, so a field added to the class must also be copied
        // there, or copies will keep 0 for it.
        return new SuggestBuildStatus(this);
    }

    /**
     * Parse/Unmarshal an InputStream into an instance of SuggestBuildStatus
     */
    public static SuggestBuildStatus readFrom(java.io.InputStream is) throws jakarta.xml.bind.JAXBException {
	// A new unmarshaller is created on each call, so concurrent calls never share one; JAXB
	// unmarshallers are not thread-safe.
	jakarta.xml.bind.Unmarshaller unmarshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // Both properties are switched off before the reader is created, so the parser neither
        // resolves external entities nor accepts a DTD in the input. The unmarshaller then reads
        // from this StAX reader and not from the raw stream.
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
        xif.setProperty("javax.xml.stream.supportDTD", false);
        javax.xml.stream.XMLStreamReader xsr = null;
        try
        {
            xsr = xif.createXMLStreamReader(is);
        }
        catch(javax.xml.stream.XMLStreamException e)
        {
            // Only the text of the stream error is carried into the JAXBException, so callers
            // handle a single checked exception type for both reader setup and unmarshalling.
            throw new jakarta.xml.bind.JAXBException("XMLStreamException "+e.toString());
        }
        // The class has no root-element annotation, so the unmarshaller returns a JAXBElement
        // wrapper and the instance is taken from its value. If the result is not a JAXBElement,
        // this cast throws ClassCastException.
        jakarta.xml.bind.JAXBElement<SuggestBuildStatus> element = (jakarta.xml.bind.JAXBElement<SuggestBuildStatus>) unmarshaller.unmarshal(xsr);
	// Attributes that are absent from the XML keep the 0 given by the field initializers.
	return element.getValue();
    }

    /**
     * Marshal/Write an instance of SuggestBuildStatus into an OutputStream
     */
    public void writeTo(java.io.OutputStream os) throws jakarta.xml.bind.JAXBException, java.io.IOException {
	jakarta.xml.bind.Marshaller marshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createMarshaller();
        // Formatted output adds line breaks and indentation. The fragment flag leaves out the XML
        // declaration, so the bytes can be embedded in a larger document.
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FRAGMENT, true);

        // With no root-element annotation on the class, the marshaller needs this JAXBElement to
        // know which element name to write around the attributes.
        jakarta.xml.bind.JAXBElement<SuggestBuildStatus> element = ObjectFactory.createSuggestBuildStatus(this);
        marshaller.marshal(element, os);
    }

    /**
     * Parse/Unmarshal a String into an instance of SuggestBuildStatus
     */
    public static SuggestBuildStatus fromString(String s) throws jakarta.xml.bind.JAXBException, java.io.UnsupportedEncodingException {
        // The string is encoded as UTF-8 bytes before parsing, which matches the charset toString
        // uses for decoding, so the two round-trip.
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Any failure, from JAXB or from I/O, is caught and replaced by an empty element followed
        // by an XML comment, so toString never throws.
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            // The marshaller writes UTF-8 by default, so decoding the buffer with that same
            // charset rebuilds the text unchanged.
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<SuggestBuildStatus />" +
            		"<!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // A null context is treated as empty, so the concatenations below never produce the text
        // null.
        if(errorContext==null) {
            errorContext = "";
        }
        
        // Each attribute adds its own label to the context and then restores the saved prefix, so
        // labels never pile up. For example, with context "search: " and nbExportedEntries -3, the
        // message is "search: attribute 'nbExportedEntries' of SuggestBuildStatus: value should be
        // >= 0, but is -3".
        String prevContext = errorContext;
        errorContext += "attribute 'nbExportedEntries' of SuggestBuildStatus: ";
        // Zero is allowed; only strictly negative values are reported through MercuryErrors.
        if(nbExportedEntries < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorContext+"value should be >= 0, but is "+ nbExportedEntries );
        }
        errorContext = prevContext;
        
        prevContext = errorContext;
        errorContext += "attribute 'nbCompiledEntries' of SuggestBuildStatus: ";
        if(nbCompiledEntries < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorContext+"value should be >= 0, but is "+ nbCompiledEntries );
        }
        errorContext = prevContext;
        
        prevContext = errorContext;
        errorContext += "attribute 'nbTruncatedEntries' of SuggestBuildStatus: ";
        if(nbTruncatedEntries < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorContext+"value should be >= 0, but is "+ nbTruncatedEntries );
        }
        errorContext = prevContext;
        
        prevContext = errorContext;
        errorContext += "attribute 'nbDroppedEntries' of SuggestBuildStatus: ";
        if(nbDroppedEntries < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorContext+"value should be >= 0, but is "+ nbDroppedEntries );
        }
        errorContext = prevContext;
        
        prevContext = errorContext;
        errorContext += "attribute 'buildDate' of SuggestBuildStatus: ";
        if(buildDate < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorContext+"value should be >= 0, but is "+ buildDate );
        }
        errorContext = prevContext;
        
        prevContext = errorContext;
        errorContext += "attribute 'totalTime' of SuggestBuildStatus: ";
        if(totalTime < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorContext+"value should be >= 0, but is "+ totalTime );
        }
        errorContext = prevContext;
        
        prevContext = errorContext;
        errorContext += "attribute 'exportTime' of SuggestBuildStatus: ";
        if(exportTime < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorContext+"value should be >= 0, but is "+ exportTime );
        }
        errorContext = prevContext;
        
        prevContext = errorContext;
        errorContext += "attribute 'sortTime' of SuggestBuildStatus: ";
        if(sortTime < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorContext+"value should be >= 0, but is "+ sortTime );
        }
        errorContext = prevContext;
        
        prevContext = errorContext;
        errorContext += "attribute 'computationTime' of SuggestBuildStatus: ";
        if(computationTime < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorContext+"value should be >= 0, but is "+ computationTime );
        }
        errorContext = prevContext;
        
        prevContext = errorContext;
        errorContext += "attribute 'buildTime' of SuggestBuildStatus: ";
        if(buildTime < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorContext+"value should be >= 0, but is "+ buildTime );
        }
        errorContext = prevContext;
        
        // As the last attribute, it adds its label without saving the prefix, because nothing
        // reads errorContext after this point.
        errorContext += "attribute 'suggestSize' of SuggestBuildStatus: ";
        if(suggestSize < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorContext+"value should be >= 0, but is "+ suggestSize );
        }
    }

}
