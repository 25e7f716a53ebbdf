/*
 * Holds the state of one suggest build as an XML-bound record: a status label, the suggest's name,
 * a message, the build start time, the current job's elapsed time, and a nested SuggestBuildStatus
 * for the last phase. The status is stored as a plain string, so any value can be set or read from
 * XML. The nested Status enum converts between those strings and typed values, and check() is
 * where strings outside the eight known labels are rejected. Instances are read and written
 * through JAXB using the shared ObjectFactory context, copied field by field, and classified by
 * isScheduled and isBuilding.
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

/**
 * Field access makes JAXB bind the public fields directly, so the getters and setters below play
 * no part in XML reading or writing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SuggestStatus implements Checkable, Serializable
{
    // Attributes
    /** status of the current suggest build */

    @XmlAttribute( name = "status")
    public String status = DEFAULT_STATUS;
    /**
     * This equals the IDLE label, so a freshly built instance starts idle and passes check().
     */
    public static final String DEFAULT_STATUS = "Idle";
    /**
     * Each constant carries the exact, case-sensitive string that appears in the XML status
     * attribute; toString returns that string rather than the constant name.
     */
    public static enum Status
    {
        IDLE("Idle"),
        PENDING("Pending"),
        EXPORTING("Exporting"),
        SORTING("Sorting"),
        COMPUTING("Computing"),
        BUILDING("Building"),
        ERROR("Error"),
        SYNCING("Syncing");
        private final String value;
        Status(String v) {
            value = v;
        }
        @Override
        public String toString() {
            return value;
        }

        /**
         * Scans the constants in order. A null or unknown string throws IllegalArgumentException;
         * for example "idle" fails because the match is case-sensitive.
         */
        public static Status getEnum(String str) {
            for (Status item : values()) {
                if (item.value.equals(str)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid Status value: " + str);
        }
    }

    /**
     * A null string is never a match, even though item itself must be non-null.
     */
    public static boolean isA(String str, Status item) {
        return (str != null) && item.value.equals(str);
    }

    /**
     * Returns false for a null string and also when no items are passed.
     */
    public static boolean isOneOf(String str, Status... items) {
        if (str == null) {
            return false;
        }
        for (Status item : items) {
            if (item.value.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the enum's label, so getStatus() afterwards returns, say, "Sorting" rather than
     * "SORTING".
     */
    public void setStatus(final Status item) {
        this.status = item.value;
    }
    /**
     * Unlike Status.getEnum, a null status gives null here and an unknown label throws
     * NoSuchElementException rather than IllegalArgumentException.
     */
    public Status getStatusAsEnum() {
        if (this.status == null) {
            return null;
        }
        for (Status item : Status.values()) {
            if (this.status.equals(item.value)) {
                return item;
            }
        }
        throw new NoSuchElementException();
    }
    /** name of the suggest */

    @XmlAttribute( name = "suggestName")
    public String suggestName;
    /**
     * message explaining the status
     */

    @XmlAttribute( name = "message")
    public String message;
    /** the suggest build start date */

    @XmlAttribute( name = "startTime")
    public long startTime = DEFAULT_START_TIME;
    public static final long DEFAULT_START_TIME = 0L;
    /** the current job's duration */

    @XmlAttribute( name = "currentJobElapsed")
    public long currentJobElapsed = DEFAULT_CURRENT_JOB_ELAPSED;
    public static final long DEFAULT_CURRENT_JOB_ELAPSED = 0L;

    // Elements
    /** the SuggestStatus contains the last phase status of the suggest build.
 */

    @XmlElement( name = "SuggestBuildStatus", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public SuggestBuildStatus suggestBuildStatus = new SuggestBuildStatus();
    /**
     * Accepts any string, including ones outside the enum; only check() rejects those.
     */
    public void setStatus(final String status) {
        this.status = status;
    }
    public String getStatus() {
        return status;
    }
    public SuggestStatus withStatus(final String status) {
        this.status = status;
        return this;
    }
    public void setSuggestName(final String suggestName) {
        this.suggestName = suggestName;
    }
    public String getSuggestName() {
        return suggestName;
    }
    public SuggestStatus withSuggestName(final String suggestName) {
        this.suggestName = suggestName;
        return this;
    }
    public void setMessage(final String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }
    public SuggestStatus withMessage(final String message) {
        this.message = message;
        return this;
    }
    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }
    public long getStartTime() {
        return startTime;
    }
    public SuggestStatus withStartTime(final long startTime) {
        this.startTime = startTime;
        return this;
    }
    /**
     * The Long is unboxed on assignment, so passing null throws NullPointerException.
     */
    public SuggestStatus withStartTime(final Long startTime) {
        this.startTime = startTime;
        return this;
    }
    public void setCurrentJobElapsed(final long currentJobElapsed) {
        this.currentJobElapsed = currentJobElapsed;
    }
    public long getCurrentJobElapsed() {
        return currentJobElapsed;
    }
    public SuggestStatus withCurrentJobElapsed(final long currentJobElapsed) {
        this.currentJobElapsed = currentJobElapsed;
        return this;
    }
    public SuggestStatus withCurrentJobElapsed(final Long currentJobElapsed) {
        this.currentJobElapsed = currentJobElapsed;
        return this;
    }
    public void setSuggestBuildStatus(final SuggestBuildStatus suggestBuildStatus) {
        this.suggestBuildStatus = suggestBuildStatus;
    }
    public SuggestBuildStatus getSuggestBuildStatus() {
        return suggestBuildStatus;
    }
    public SuggestStatus withSuggestBuildStatus(final SuggestBuildStatus suggestBuildStatus) {
        this.suggestBuildStatus = suggestBuildStatus;
        return this;
    }
    /**
     * Creates an empty SuggestStatus
     */
    public SuggestStatus() {
    }
    /**
     * Creates an SuggestStatus
     */
    public SuggestStatus(final String suggestName) {
            this.suggestName = suggestName;
    }
    /**
     * Creates an SuggestStatus as a copy of another
     */
    public SuggestStatus(final SuggestStatus o) {
        // Strings are immutable, so sharing them with the source does not couple the two objects.
        this.status = o.status;
        this.suggestName = o.suggestName;
        this.message = o.message;
        this.startTime = o.startTime;
        this.currentJobElapsed = o.currentJobElapsed;
        // The nested build status is copied through its own makeCopy rather than shared; a null
        // one stays null.
        if (null != o.suggestBuildStatus) {
            this.suggestBuildStatus = o.suggestBuildStatus.makeCopy();
        } else {
            this.suggestBuildStatus = null;
        }
    }
    /**
     * Creates a deep copy of this object
     */
    public SuggestStatus makeCopy() {
        return new SuggestStatus(this);
    }
    /**
     * Deserializes a SuggestStatus from the specified stream using a StAX parser
     */
    public static SuggestStatus readFrom(final InputStream is) throws JAXBException {
        final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        final XMLInputFactory xif = XMLInputFactory.newFactory();
        // Turning off DTD and external entity support before the reader is created means doctype
        // declarations and external entities in the input are not processed.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        final XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Only the message text of the XMLStreamException is kept; it is not attached as the
            // cause.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        @SuppressWarnings("unchecked")
        final JAXBElement<SuggestStatus> rootElem = (JAXBElement<SuggestStatus>)unmarshaller.unmarshal(xsr);
        return rootElem.getValue();
    }
    /**
     * Serializes this SuggestStatus into an output stream
     */
    public void writeTo(final OutputStream os) throws JAXBException, IOException {
        final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode leaves out the XML declaration, and formatted output adds line breaks and
        // indentation.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        final JAXBElement<SuggestStatus> rootElem = ObjectFactory.createSuggestStatus(this);
        marshaller.marshal(rootElem, os);
    }
    /**
     * Load a SuggestStatus from a XML string
     */
    public static SuggestStatus fromString(final String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    /**
     * Serializes this SuggestStatus as a XML string
     */
    @Override
    public String toString() {
        // Never throws: any serialization failure yields the fixed placeholder text instead.
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<SuggestStatus />" + "<!-- Error during serialization -->";
        }
    }
    /**
     * Recursively checks current object
     */
    public void check(final boolean deep, String errorContext) throws TypedException {
        // A null context is treated as an empty prefix.
        if (errorContext == null) {
            errorContext = "";
        }
        String prevContext;
        // The prefix is extended for each attribute and then restored, so every error message
        // names only the attribute being checked, after whatever context the caller passed in.
        prevContext = errorContext;
/* attribute 'status' check */
        errorContext += "attribute 'status' of SuggestStatus: ";
        // A null status is allowed; only the empty string and unknown labels are rejected.
        if (this.status != null && this.status.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + " empty value is not allowed");
        }
        // The comparison is case-sensitive, so "idle" is rejected here even though isScheduled
        // treats it like "Idle".
        if (this.status != null && !this.status.equals("Idle") && !this.status.equals("Pending") && !this.status.equals("Exporting") && !this.status.equals("Sorting") && !this.status.equals("Computing") && !this.status.equals("Building") && !this.status.equals("Error") && !this.status.equals("Syncing")) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value must be one of 'Idle', 'Pending', 'Exporting', 'Sorting', 'Computing', 'Building', 'Error', 'Syncing', but is '" + this.status + "'");
        }
        errorContext = prevContext;
        prevContext = errorContext;
/* attribute 'startTime' check */
        errorContext += "attribute 'startTime' of SuggestStatus: ";
        // Negative values are rejected; the default of 0 passes.
        if (this.startTime < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value should be >= 0, but is " + this.startTime);
        }
        errorContext = prevContext;
        prevContext = errorContext;
/* attribute 'currentJobElapsed' check */
        errorContext += "attribute 'currentJobElapsed' of SuggestStatus: ";
        if (this.currentJobElapsed < 0) {
            MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value should be >= 0, but is " + this.currentJobElapsed);
        }
        errorContext = prevContext;
        // The nested status is checked only on a deep check, and it receives the caller's context
        // without any attribute suffix.
        if (deep) {
/* element 'SuggestBuildStatus' check */
            if (this.suggestBuildStatus != null) {
                this.suggestBuildStatus.check(deep, errorContext);
            }
        }
    }

    public boolean isScheduled() {
        // Compared case-insensitively. "Pending" or "Sorting" gives true, "Idle" or "error" gives
        // false, and a null status also gives true because it matches neither label.
        return !"Idle".equalsIgnoreCase(status) && !"Error".equalsIgnoreCase(status);
    }

    public boolean isBuilding() {
        // "Pending" counts as scheduled but not building, while "Sorting" or "Syncing" gives true,
        // and "Idle" gives false because it is not scheduled.
        return isScheduled() && !"Pending".equalsIgnoreCase(status);
    }

}
