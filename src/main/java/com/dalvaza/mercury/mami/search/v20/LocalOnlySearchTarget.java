/*
 * Holds the configuration of a search target that adds a buildGroups string to the fields
 * inherited from SearchTarget. The with methods set a field and return this for chaining. readFrom
 * and fromString parse XML through a StAX reader with DTD and external entity support off, while
 * writeTo and toString write an XML fragment via ObjectFactory. check leaves all validation to the
 * superclass.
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
 * Search target restricted to what is locally available.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LocalOnlySearchTarget extends SearchTarget implements Checkable, Serializable {
	/**
	 * Build groups of this target.
	 */
	@XmlAttribute(name = "buildGroups")
	public String buildGroups;
	

	/**
	 * The overrides narrow each inherited builder's return type, so a chain keeps returning
	 * LocalOnlySearchTarget and can reach withBuildGroups.
	 */
	@Override
	public LocalOnlySearchTarget withTargetName(final String  targetName) {
		this.targetName = targetName;
		return this;
	}

	@Override
	public LocalOnlySearchTarget withWatchDogConnectTimeoutMS(final Integer  watchDogConnectTimeoutMS) {
		this.watchDogConnectTimeoutMS = watchDogConnectTimeoutMS;
		return this;
	}

	/**
	 * The primitive overload lets a literal such as 5000 be passed without boxing.
	 */
	@Override
	public LocalOnlySearchTarget withWatchDogConnectTimeoutMS(final int  watchDogConnectTimeoutMS) {
		this.watchDogConnectTimeoutMS = watchDogConnectTimeoutMS;
		return this;
	}

	@Override
	public LocalOnlySearchTarget withWatchDogReadTimeoutMS(final Integer  watchDogReadTimeoutMS) {
		this.watchDogReadTimeoutMS = watchDogReadTimeoutMS;
		return this;
	}

	@Override
	public LocalOnlySearchTarget withWatchDogReadTimeoutMS(final int  watchDogReadTimeoutMS) {
		this.watchDogReadTimeoutMS = watchDogReadTimeoutMS;
		return this;
	}

	@Override
	public LocalOnlySearchTarget withNbVirtualPartitionPerSlice(final Integer  nbVirtualPartitionPerSlice) {
		this.nbVirtualPartitionPerSlice = nbVirtualPartitionPerSlice;
		return this;
	}

	@Override
	public LocalOnlySearchTarget withNbVirtualPartitionPerSlice(final int  nbVirtualPartitionPerSlice) {
		this.nbVirtualPartitionPerSlice = nbVirtualPartitionPerSlice;
		return this;
	}

	
	/**
	 * buildGroups is kept as one raw string; this class neither splits nor validates it.
	 */
	public void setBuildGroups(final String  buildGroups) {
		this.buildGroups = buildGroups;
	}
	
	public String getBuildGroups() {
		return buildGroups;
	}
	public LocalOnlySearchTarget withBuildGroups(final String  buildGroups) {
		this.buildGroups = buildGroups;
		return this;
	}
	
	/**
	 * default constructor.
	 */
	public LocalOnlySearchTarget() {
	}
	
	/**
	 * copy constructor.
	 */
	public LocalOnlySearchTarget(final LocalOnlySearchTarget o) {
		// The superclass constructor copies the base fields, then buildGroups is copied, sharing
		// the immutable String.
		super(o);
		this.buildGroups = o.buildGroups;
	}
	
	/**
	 * Returns a copy of this object.
	 */
	@Override
	public LocalOnlySearchTarget makeCopy() {
		return new LocalOnlySearchTarget(this);
	}
	
	/**
	 * Loads a LocalOnlySearchTarget instance from a XML stream.
	 * @param is An InputStream.
	 */
	public static LocalOnlySearchTarget readFrom(final InputStream is) throws JAXBException {
		// A new unmarshaller is created per call, so separate readFrom calls never share one.
		final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		
		final XMLInputFactory xif = XMLInputFactory.newFactory();
		// Disabling external entities and DTDs before the reader exists means a DOCTYPE or entity
		// reference in the input is not expanded.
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
		final JAXBElement<LocalOnlySearchTarget> element = (JAXBElement<LocalOnlySearchTarget>) unmarshaller.unmarshal(xsr);
		return element.getValue();
	}
	
	/**
	 * Writes this LocalOnlySearchTarget as an XML document.
	 * @param os An OutputStream.
	 */
	@Override
	public void writeTo(final OutputStream os) throws JAXBException, IOException {
		final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// The fragment setting drops the XML declaration, and formatted output adds indentation.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		
		final JAXBElement<LocalOnlySearchTarget> element = ObjectFactory.createLocalOnlySearchTarget( this );
		marshaller.marshal(element, os );
	}
	
	/**
	 * Loads a LocalOnlySearchTarget instance from a String object.
	 */
	public static LocalOnlySearchTarget fromString(final String s) throws JAXBException, UnsupportedEncodingException {
		// The input is encoded as UTF-8 bytes and handed to readFrom; a null string throws
		// NullPointerException before any parsing.
		return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8"))); //$NON-NLS-1$
	}
	
	/**
	 * Returns this LocalOnlySearchTarget as a String object.
	 */
	@Override
	public String toString() {
		try {
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8"); //$NON-NLS-1$
		} catch (final Exception e) {
			// Failures inside writeTo become this placeholder element, so toString does not
			// propagate serialization exceptions.
			return "<LocalOnlySearchTarget />"+"<!-- Error during serialization -->"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	@Override
	public void check(boolean deep, String errorContext) throws TypedException {
		// Validation is left to SearchTarget, which receives the caller's context unchanged and
		// possibly null; buildGroups has no constraint here.
		super.check(deep, errorContext);
		if (errorContext == null) errorContext = ""; //$NON-NLS-1$
	}
	
}
