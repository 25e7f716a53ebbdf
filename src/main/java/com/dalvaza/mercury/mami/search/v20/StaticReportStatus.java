/*
 * Holds the build state of one application's static report as an XML-bound value: an application
 * id, a status string, a message, a start time, the elapsed time of the current job and a nested
 * StaticReportBuildStatus. The status is kept as a plain string, so any text unmarshals. The
 * Status enum, isA, isOneOf and getStatusAsEnum map that string to the four known values, and
 * check rejects anything else. readFrom, fromString, writeTo and toString convert to and from XML
 * through the JAXB context that ObjectFactory supplies. The copy constructor deep-copies the
 * nested build status.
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.NoSuchElementException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class StaticReportStatus
    implements Checkable, Serializable
{

    /**
     * Each constant carries the exact text stored in the status attribute, and the lookups below
     * compare it case-sensitively, so "idle" matches no constant.
     */
    public enum Status {
        IDLE         ("Idle"),
        PENDING      ("Pending"),
        BUILDING     ("Building"),
        ERROR         ("Error");
        
        private final String value;
        Status(String v) {
            value = v;
        }
        public String toString() {
            return value;
        }
        /**
         * Returns the first constant whose text equals v exactly; a null or unknown value ends in
         * IllegalArgumentException, never null.
         */
        public static Status getEnum(String v) {
                for(Status item : Status.values()) {
                    if (item.value.equals(v)) {
                        return item;
                    }
                }
                throw new IllegalArgumentException("Invalid Status value: "+v);
        }

    }

    /**
     * Case-sensitive test of a raw status string against one constant; a null status is never a
     * match, so callers need not check for null first.
     */
    public static boolean isA(String status, Status match) {
        if(status == null) {
            return false;
        }
        return match.value.equals(status);
    }
    
    /**
     * Returns true at the first constant whose text equals the status; a null status, or no
     * constants passed, gives false.
     */
    public static boolean isOneOf(String status, Status... matches ) {
        if ( status == null ) {
            return false;
        }
        for( Status item : matches) {
            if ( item.value.equals(status) ) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Stores the constant's text, so setStatus(Status.BUILDING) leaves status as "Building"; a
     * null argument throws NullPointerException.
     */
    public void setStatus(Status v) {
        this.status = v.value;
    }
    
    /**
     * Unlike Status.getEnum, an unset status gives null, and an unknown text such as "building"
     * throws NoSuchElementException, so callers must handle both outcomes.
     */
    public Status getStatusAsEnum( ) {
        if(status == null) {
            return null;
        }
        for(Status item : Status.values()) {
            if(status.equals(item.value)) {
                return item;
            }
        }
        throw new NoSuchElementException();
    }

   
    @XmlAttribute(name = "applicationId")
    public String applicationId;
    

    /**
     * Starts as "Idle", the text of Status.IDLE, so a new object is neither scheduled nor
     * building; it can hold any string until check runs.
     */
    @XmlAttribute(name = "status")
    public String status = DEFAULT_STATUS;
    static final public String DEFAULT_STATUS = 
        "Idle";
    

    @XmlAttribute(name = "message")
    public String message;
    
    @XmlAttribute(name = "startTime")
    public long startTime = DEFAULT_START_TIME;
    static final public long DEFAULT_START_TIME = 
        0;
    

    @XmlAttribute(name = "currentJobElapsed")
    public long currentJobElapsed = DEFAULT_CURRENT_JOB_ELAPSED;
    static final public long DEFAULT_CURRENT_JOB_ELAPSED = 
        0;



    /**
     * Created eagerly so a new object has a build status to marshal; the setters and the copy
     * constructor can still leave it null.
     */
    @XmlElement(name = "StaticReportBuildStatus", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public StaticReportBuildStatus staticReportBuildStatus = new StaticReportBuildStatus( );
    
    
    // getters / setters
    public void setApplicationId(String _applicationId) {
        this.applicationId = _applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    
    public StaticReportStatus withApplicationId(String _applicationId) {
        this.applicationId = _applicationId;
        return this;
    }
    
    public void setStatus(String _status) {
        this.status = _status;
    }

    public String getStatus() {
        return status;
    }

    
    public StaticReportStatus withStatus(String _status) {
        this.status = _status;
        return this;
    }
    
    public void setMessage(String _message) {
        this.message = _message;
    }

    public String getMessage() {
        return message;
    }

    
    public StaticReportStatus withMessage(String _message) {
        this.message = _message;
        return this;
    }
    
    public void setStartTime(long _startTime) {
        this.startTime = _startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    
    public StaticReportStatus withStartTime(long _startTime) {
        this.startTime = _startTime;
        return this;
    }
    /**
     * Unboxes its argument, so passing null throws NullPointerException; the same holds for the
     * boxed withCurrentJobElapsed.
     */
    public StaticReportStatus withStartTime(Long _startTime) {
        this.startTime = _startTime;
        return this;
    }
    
    public void setCurrentJobElapsed(long _currentJobElapsed) {
        this.currentJobElapsed = _currentJobElapsed;
    }

    public long getCurrentJobElapsed() {
        return currentJobElapsed;
    }

    
    public StaticReportStatus withCurrentJobElapsed(long _currentJobElapsed) {
        this.currentJobElapsed = _currentJobElapsed;
        return this;
    }
    public StaticReportStatus withCurrentJobElapsed(Long _currentJobElapsed) {
        this.currentJobElapsed = _currentJobElapsed;
        return this;
    }
    
    public void setStaticReportBuildStatus(StaticReportBuildStatus _staticReportBuildStatus) {
    	this.staticReportBuildStatus = _staticReportBuildStatus;
    }
   
    public StaticReportBuildStatus getStaticReportBuildStatus() {
    	return staticReportBuildStatus;
    }
    
    public StaticReportStatus withStaticReportBuildStatus(StaticReportBuildStatus _staticReportBuildStatus) {
    	this.staticReportBuildStatus = _staticReportBuildStatus;
        return this;
    }

    // ctors
    public StaticReportStatus( ) { }

    public StaticReportStatus(String _applicationId) {
       
        this.applicationId = _applicationId;
    }


    // copy ctor
    public StaticReportStatus(final StaticReportStatus other) {
        // Copies the scalar fields directly and the nested build status through makeCopy, so a
        // change to the copy's build status leaves the source untouched; a null build status stays
        // null.
        applicationId = other.applicationId;
        status = other.status;
        message = other.message;
        startTime = other.startTime;
        currentJobElapsed = other.currentJobElapsed;
        if ( other.staticReportBuildStatus != null ) {
            staticReportBuildStatus = other.staticReportBuildStatus.makeCopy();
       }
        else {
            staticReportBuildStatus = null;
        }
    }

    public StaticReportStatus makeCopy() {
        return new StaticReportStatus(this);
    }

    // reads StaticReportStatus from InputStream
    public static StaticReportStatus readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        
        XMLInputFactory xif = XMLInputFactory.newFactory();
       
        // External entities and DTD support are switched off before the reader is built, so
        // parsing neither loads external resources nor expands DTD-declared entities.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        
        XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader (is);
		} catch (XMLStreamException e) {
			// Only the text of the stream exception is carried into the JAXBException message.
			throw new JAXBException("XMLStreamException " + e.toString() );
		}

        // The root comes back wrapped in a JAXBElement; its value is cast to this class, so XML
        // whose root maps to another type fails with ClassCastException.
        return(StaticReportStatus)( (JAXBElement)unmarshaller.unmarshal( xsr ) ).getValue();
    }

    // writes StaticReportStatus to OutputStream
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Formatted output indents the XML, and the fragment setting leaves out the XML
        // declaration, so the text can be embedded in a larger document.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<StaticReportStatus> element = ObjectFactory.createStaticReportStatus(this);
        marshaller.marshal(element, os);
    }

    // creates StaticReportStatus from String
    public static StaticReportStatus fromString(String s) throws JAXBException, UnsupportedEncodingException  {
        return readFrom( new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    
    // returns a string representation of this object
    public String toString() {
        // Serialises into memory through writeTo and decodes the bytes as UTF-8; any failure
        // yields a fixed placeholder element instead of an exception.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String( bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<StaticReportStatus />" + "<!-- Error during serialization -->";
        }
    }

    /**
     * Checks status, then startTime, then currentJobElapsed, and hands each problem to
     * MercuryErrors with the context prefixed; applicationId and message are not checked. Each
     * block appends its prefix to errorContext and then restores it.
     */
    public void check( boolean deep, String errorContext) throws TypedException {
        if(errorContext == null) {
            errorContext = "";
        }
        {
            String prevContext = errorContext;
            errorContext += "attribute \'status\' of " + "StaticReportStatus: ";
            if( status != null && status.length()==0 ) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE( errorContext+ "" + " empty value is not allowed");
            }
            // A null status passes this test and the one above it. "Pending" passes, while
            // "pending" fails because the comparison is case-sensitive, although isScheduled
            // compares ignoring case.
            if( status != null && !status.equals("Idle") && !status.equals("Pending") && !status.equals("Building") && !status.equals("Error")) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE( errorContext+ "value must be one of " + "\'Idle\', \'Pending\', \'Building\', \'Error\', but is '" + status +"\'");

            }
            errorContext = prevContext;
        }
        {
            String prevContext = errorContext;
            errorContext += "attribute \'startTime\' of " + "StaticReportStatus: ";
            if( startTime < 0) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE( errorContext+ "" + "value should be >= 0"              + ", but is " + startTime);
            }
            errorContext = prevContext;
        }
        {
            String prevContext = errorContext;
            errorContext += "attribute \'currentJobElapsed\' of " + "StaticReportStatus: ";
            if( currentJobElapsed < 0) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE( errorContext+ "" + "value should be >= 0"              + ", but is " + currentJobElapsed);
            }
            errorContext = prevContext;
        }


        // Only a deep check descends into the build status, and it passes the caller's context
        // without this object's attribute prefixes.
        if(deep) {
            if(staticReportBuildStatus != null ) {
                staticReportBuildStatus.check(deep, errorContext);
            }

        }

    }

    
    /**
     * True for every status other than Idle and Error, compared ignoring case. "Pending" and
     * "Building" are therefore scheduled, and so is a null or unrecognised status, because
     * equalsIgnoreCase(null) is false.
     */
    public boolean isScheduled() {
        return !(Status.IDLE.toString().equalsIgnoreCase(status)
            || Status.ERROR.toString().equalsIgnoreCase(status));
    }

    /**
     * Narrows isScheduled by also excluding Pending: "Building" gives true, "Pending" gives false,
     * and a null or unrecognised status gives true.
     */
    public boolean isBuilding() {
        return isScheduled() && !(Status.PENDING.toString().equalsIgnoreCase(status));
    }
    
}
