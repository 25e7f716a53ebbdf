/*
 * Holds one XML attribute, a non-negative long start timestamp, and converts itself to and from
 * XML through the JAXB context that ObjectFactory supplies. readFrom and fromString parse a stream
 * or UTF-8 string into a new instance. writeTo and toString emit it as an indented fragment, and
 * check validates the timestamp before use.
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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class GenerateStaticReport
implements Checkable, Serializable
{

	/**
	 * Bound to the fromTimestamp attribute. If parsed XML has no such attribute, the field keeps
	 * its initial value of 0, which passes check.
	 */
	@XmlAttribute(name = "fromTimestamp")
	public long fromTimestamp = DEFAULT_FROM_TIMESTAMP;

	public void setFromTimestamp(long fromTimestamp) {
		this.fromTimestamp = fromTimestamp;
	}

	public long getFromTimestamp() {
		return fromTimestamp;
	}

	public GenerateStaticReport withFromTimestamp(long value) {
		this.fromTimestamp = value;
		return this;
	}

	/**
	 * Unboxes the argument, so passing null throws NullPointerException.
	 */
	public GenerateStaticReport withFromTimestamp(Long value) {
		this.fromTimestamp = value;
		return this;
	}

	public static final long DEFAULT_FROM_TIMESTAMP =
			0;

	public GenerateStaticReport() {
		super();
	}

	public GenerateStaticReport(GenerateStaticReport value) {
		this();
		this.fromTimestamp = value.fromTimestamp;
	}

	public GenerateStaticReport makeCopy() {
		return new GenerateStaticReport(this);
	}

	public static GenerateStaticReport readFrom(InputStream is) throws JAXBException {
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		XMLInputFactory xif = XMLInputFactory.newFactory();
		// Both properties are turned off before the reader is created, so the parser neither
		// resolves external entities nor processes a DTD in the input.
		xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
		xif.setProperty("javax.xml.stream.supportDTD", false);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (XMLStreamException e) {
			throw new JAXBException("XMLStreamException " + e.toString());
		}
		// Unmarshalling yields a JAXBElement wrapper, the same form
		// ObjectFactory.createGenerateStaticReport builds when writing, and the instance is that
		// wrapper's value.
		return (GenerateStaticReport)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
	}

	public void writeTo(OutputStream os) throws JAXBException, IOException {
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(true));
		// Fragment mode leaves out the XML declaration, so the output can be embedded in a larger
		// document.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
		JAXBElement<GenerateStaticReport> element = ObjectFactory.createGenerateStaticReport(this);
		marshaller.marshal(element, os);
	}

	public static GenerateStaticReport fromString(String string) throws JAXBException, UnsupportedEncodingException {
		return readFrom(new ByteArrayInputStream(string.getBytes("UTF-8")));
	}

	public String toString() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception ee) {
			// Any Exception raised while writing is caught and this placeholder returned instead,
			// so toString does not pass it on.
			return "<" + "GenerateStaticReport" + " /><!-- Error during serialization -->";
		}
	}

	// Checkable

	public void check(boolean crossCheck, String prefix) throws TypedException {
		if (prefix == null) {
			prefix = "";
		}
		prefix += "attribute 'fromTimestamp' of GenerateStaticReport: ";

		// Example: a fromTimestamp of -5 fails with the caller's prefix followed by "attribute
		// 'fromTimestamp' of GenerateStaticReport: value should be >= 0, but is -5". A value of 0
		// passes.
		if (!(fromTimestamp>=0)) {
			MercuryErrors.throwSEARCH_CONF_INVL_VALUE(prefix + "value should be >= 0, but is " + fromTimestamp);
		}
	}
}
