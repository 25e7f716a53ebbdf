/*
 * Describes a suggest build trigger scheduled by a cron expression, adding a cronExpression
 * attribute to the start and end timestamps it inherits from SuggestBuildTrigger. The inherited
 * fluent timestamp setters are overridden only to return this subclass type, so a chain can keep
 * calling withCronExpression. Copying, XML writing and checking go through the superclass first
 * for the shared state, then handle the one field added here. readFrom and writeTo follow the
 * usual pattern: a StAX reader with DTDs and external entities disabled for reading, and an
 * ObjectFactory-made element marshalled as an indented fragment for writing.
 */
package com.dalvaza.mercury.mami.search.v20;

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
 * JAXB binds public fields directly, covering both cronExpression and the inherited timestamps
 * reached through the superclass.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CronSuggestBuildTrigger extends SuggestBuildTrigger implements Checkable, Serializable {

	/**
	 * Cron expression used to schedule suggest builds.
	 * 
	 * @cfg.attrtag cronExpression
	 */
	@XmlAttribute(name="cronExpression")
    public String cronExpression;

	
	/**
	 * Writes the inherited field directly and returns the subclass, so new
	 * CronSuggestBuildTrigger().withStartTimestamp(0L).withCronExpression(e) compiles without a
	 * cast.
	 */
	@Override
	public CronSuggestBuildTrigger withStartTimestamp(long startTimestamp) {
		super.startTimestamp = startTimestamp;
		return this;
	}


	
	/**
	 * The boxed overload mirrors the primitive one; both assign the same inherited field.
	 */
	@Override
	public CronSuggestBuildTrigger withStartTimestamp(Long startTimestamp) {
		super.startTimestamp = startTimestamp;
		return this;
	}


	
	/**
	 * Same covariant-return pattern for the end timestamp.
	 */
	@Override
	public CronSuggestBuildTrigger withEndTimestamp(long endTimestamp) {
		super.endTimestamp = endTimestamp;
		return this;
	}


	
	/**
	 * The boxed form of the end-timestamp setter, writing the same inherited field.
	 */
	@Override
	public CronSuggestBuildTrigger withEndTimestamp(Long endTimestamp) {
		super.endTimestamp = endTimestamp;
		return this;
	}


	
	/**
	 * Cron expression used to schedule suggest builds.
	 * 
	 * @cfg.attrtag cronExpression
	 */
	public void setCronExpression(String cronExpression) {
        this.cronExpression = cronExpression;
	}

	/**
	 * Cron expression used to schedule suggest builds.
	 * 
	 * @cfg.attrtag cronExpression
	 */
	public String getCronExpression() {
		return cronExpression;
	}

	/**
	 * Cron expression used to schedule suggest builds.
	 * 
	 * @cfg.attrtag cronExpression
	 */
	public CronSuggestBuildTrigger withCronExpression(String cronExpression) {
        this.cronExpression = cronExpression;
		return this;
	}
	
	/**
     * Constructs a default instance for CronSuggestBuildTrigger
     */
    public CronSuggestBuildTrigger() {
    }
    
    /**
     * Copy constructor for CronSuggestBuildTrigger
     */
    public CronSuggestBuildTrigger(CronSuggestBuildTrigger o) {
    	// super(o) copies the inherited timestamps first; only cronExpression is left to copy
    	// here.
    	super(o);
    	this.cronExpression = o.cronExpression;
    }
    
    /**
     * The covariant return lets callers holding this type copy it without a cast, while a call
     * through a SuggestBuildTrigger reference still yields this subclass.
     */
    @Override
    public CronSuggestBuildTrigger makeCopy() {
    	return new CronSuggestBuildTrigger(this);
    }

    /**
     * Deserialize XML from a given input stream
     **/
    public static CronSuggestBuildTrigger readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // DTD processing is disabled as well, so no DOCTYPE in the input is acted on.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
        	// Only the message text of the StAX error survives; the original cause is not
        	// attached.
        	throw new JAXBException("XMLStreamException " + e.toString());
        }
        @SuppressWarnings("unchecked")
        JAXBElement<CronSuggestBuildTrigger> element =
            (JAXBElement<CronSuggestBuildTrigger>) unmarshaller.unmarshal(xsr);
        return element.getValue();
    }

    /**
     * Serializes the object as an XML fragment
     **/
    @Override
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // Because writeTo is overridden, an instance held as a SuggestBuildTrigger still marshals
        // through the element ObjectFactory creates for this class.
        JAXBElement<CronSuggestBuildTrigger> element = ObjectFactory.createCronSuggestBuildTrigger(this);
        marshaller.marshal(element, os);
    }

    /**
     * Create an object from its XML representation
     **/
    public static CronSuggestBuildTrigger fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // UTF-8 bytes match the encoding toString uses, so its output can be parsed back here.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    /**
     * Serialize the object as an UTF-8 String
     **/
    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any serialization failure yields this fixed placeholder instead of an exception.
            return "<CronSuggestBuildTrigger />" + "<!-- Error during serialization -->";
        }
    }

	@Override
	public void check(boolean deep, String __errorContext) throws TypedException {
		// The superclass check receives the context exactly as passed, possibly null, before it is
		// normalised here; cronExpression itself is never validated.
		super.check(deep, __errorContext);
		if(__errorContext == null) {
			__errorContext = "";
		}
		
		
		
	
		
	}

}
