/*
 * Represents a very-long-query count report result, inheriting its count and checks from
 * StaticQueryCountReportResult and adding no fields. makeCopy and the copy constructor defer to
 * the parent, and both withCount overloads assign the inherited count and return this typed as
 * this subclass for chaining. Reading goes from fromString's UTF-8 bytes into readFrom, which
 * builds a StAX reader with external entities and DTDs off and unwraps the unmarshalled
 * JAXBElement. Writing wraps the object through ObjectFactory and marshals an indented fragment,
 * which toString decodes as UTF-8 or replaces with a placeholder on failure.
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

/** Count of very long queries. */
@XmlAccessorType(XmlAccessType.FIELD)
public class StaticVeryLongQueryCountReportResult extends StaticQueryCountReportResult implements Checkable, Serializable {
	public StaticVeryLongQueryCountReportResult() {
		super();
	}
	
	public StaticVeryLongQueryCountReportResult(final StaticVeryLongQueryCountReportResult original) {
		// Copies through StaticQueryCountReportResult's copy constructor; no fields are added
		// here, so nothing else needs copying.
		super(original);
	}
	
	@Override
	public StaticVeryLongQueryCountReportResult makeCopy() {
		return new StaticVeryLongQueryCountReportResult(this);
	}
	
	@Override
	public StaticVeryLongQueryCountReportResult withCount(final long count) {
		this.count = count;
		return this;
	}
	
	@Override
	public StaticVeryLongQueryCountReportResult withCount(final Long count) {
		this.count = count;
		return this;
	}
	
	public static StaticVeryLongQueryCountReportResult readFrom(final InputStream is) throws JAXBException {
		final Unmarshaller u = ObjectFactory.getContext().createUnmarshaller();
		final XMLInputFactory xif = XMLInputFactory.newFactory();
		// External entity resolution and DTD processing are turned off before the reader is built,
		// so the parser does not fetch or expand them while reading input.
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		XMLStreamReader xsr = null;
		
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (final XMLStreamException ex) {
			throw new JAXBException("XMLStreamException " + ex.toString());
		}
		return ((JAXBElement<StaticVeryLongQueryCountReportResult>) u.unmarshal(xsr)).getValue();
	}
	
	@Override
	public void writeTo(final OutputStream os) throws JAXBException, IOException {
		final Marshaller m = ObjectFactory.getContext().createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// Fragment mode leaves out the XML declaration, so the indented output starts directly
		// with the root element.
		m.setProperty(Marshaller.JAXB_FRAGMENT, true);
		final JAXBElement<StaticVeryLongQueryCountReportResult> el = ObjectFactory.createStaticVeryLongQueryCountReportResult(this);
		m.marshal(el, os);
	}
	
	public static StaticVeryLongQueryCountReportResult fromString(final String str) throws JAXBException, UnsupportedEncodingException {
		// The string is encoded as UTF-8 bytes and parsed through readFrom with the same reader
		// settings.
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
			return "<StaticVeryLongQueryCountReportResult /><!-- Error during serialization -->";
		}
	}
	
	@Override
	public void check(final boolean deep, String errorStart) throws TypedException {
		super.check(deep, errorStart);
		if (errorStart == null)
			errorStart = "";
	}
}
