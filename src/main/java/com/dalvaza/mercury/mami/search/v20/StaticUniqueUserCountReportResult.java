/*
 * Represents a unique-user count report result, with the count value and its checks inherited from
 * StaticCountReportResult and no extra fields. The overrides here narrow return types: makeCopy
 * goes through the copy constructor, and both withCount overloads set the inherited count and
 * return this as this subclass. readFrom parses an input stream with a StAX reader that has
 * external entities and DTDs disabled and unwraps the JAXBElement, fromString feeds it a string's
 * UTF-8 bytes, and writeTo marshals the object, wrapped by ObjectFactory, as an indented XML
 * fragment that toString turns back into a string.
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

/** Count of unique users. */
@XmlAccessorType(XmlAccessType.FIELD)
public class StaticUniqueUserCountReportResult extends StaticCountReportResult implements Checkable, Serializable {
	public StaticUniqueUserCountReportResult() {
		super();
	}
	
	public StaticUniqueUserCountReportResult(final StaticUniqueUserCountReportResult original) {
		// Copies through StaticCountReportResult's copy constructor; this class adds no fields, so
		// nothing else needs copying.
		super(original);
	}
	
	@Override
	public StaticUniqueUserCountReportResult makeCopy() {
		return new StaticUniqueUserCountReportResult(this);
	}
	
	/**
	 * Primitive and boxed overloads both write the inherited count field directly and return this,
	 * keeping the subclass type for chained calls.
	 */
	@Override
	public StaticUniqueUserCountReportResult withCount(final long count) {
		this.count = count;
		return this;
	}
	
	@Override
	public StaticUniqueUserCountReportResult withCount(final Long count) {
		this.count = count;
		return this;
	}
	
	public static StaticUniqueUserCountReportResult readFrom(final InputStream is) throws JAXBException {
		final Unmarshaller u = ObjectFactory.getContext().createUnmarshaller();
		final XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		XMLStreamReader xsr = null;
		
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (final XMLStreamException ex) {
			throw new JAXBException("XMLStreamException " + ex.toString());
		}
		return ((JAXBElement<StaticUniqueUserCountReportResult>) u.unmarshal(xsr)).getValue();
	}
	
	@Override
	public void writeTo(final OutputStream os) throws JAXBException, IOException {
		final Marshaller m = ObjectFactory.getContext().createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		m.setProperty(Marshaller.JAXB_FRAGMENT, true);
		// ObjectFactory supplies the JAXBElement wrapper that carries the root element name used
		// when marshalling.
		final JAXBElement<StaticUniqueUserCountReportResult> el = ObjectFactory.createStaticUniqueUserCountReportResult(this);
		m.marshal(el, os);
	}
	
	public static StaticUniqueUserCountReportResult fromString(final String str) throws JAXBException, UnsupportedEncodingException {
		return readFrom(new ByteArrayInputStream(str.getBytes("UTF-8")));
	}
	
	@Override
	@SuppressWarnings("squid:S1148")
	public String toString() {
		try {
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (final Exception ex) {
			// Returned on any exception from writeTo or decoding, so callers get a string instead
			// of an exception.
			return "<StaticUniqueUserCountReportResult /><!-- Error during serialization -->";
		}
	}
	
	@Override
	public void check(final boolean deep, String errorStart) throws TypedException {
		super.check(deep, errorStart);
		if (errorStart == null)
			errorStart = "";
	}
}
