/*
 * Holds a report result made of ranked queries as a list of TopQuery elements on top of
 * StaticReportResult, and is the base for more specific top-query results, which reuse its list.
 * Copies made through the copy constructor or makeCopy clone each TopQuery, whereas the
 * withTopQuery overloads append caller objects by reference and return this. XML comes in through
 * readFrom, a StAX reader with external entities and DTD support turned off, and goes out through
 * writeTo as an indented fragment; fromString and toString wrap these with UTF-8 string
 * conversion. check adds per-entry validation only when deep is true.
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
import jakarta.xml.bind.annotation.XmlElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/** Report result containing multiple top queries. */
@XmlAccessorType(XmlAccessType.FIELD)
public class StaticTopQueryReportResult extends StaticReportResult implements Checkable, Serializable {
	/**
	 * Public and returned as-is by getTopQuery, so subclasses and callers modify this same list;
	 * it is written as repeated TopQuery elements in the package namespace.
	 */
	@XmlElement(name = "TopQuery", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
	public List<TopQuery> topQuery = new ArrayList<>();
	
	public StaticTopQueryReportResult() {
		super();
	}
	
	public StaticTopQueryReportResult(final StaticTopQueryReportResult original) {
		super(original);
		if (original.topQuery != null) {
			for (final TopQuery it : original.topQuery)
				topQuery.add(it.makeCopy());
		}
	}
	
	@Override
	public StaticTopQueryReportResult makeCopy() {
		return new StaticTopQueryReportResult(this);
	}
	
	public List<TopQuery> getTopQuery() {
		return topQuery;
	}
	
	public StaticTopQueryReportResult withTopQuery(final TopQuery... topQuery) {
		for (TopQuery v : topQuery)
			this.topQuery.add(v);
		return this;
	}
	
	public StaticTopQueryReportResult withTopQuery(final Collection<TopQuery> topQuery) {
		this.topQuery.addAll(topQuery);
		return this;
	}
	
	public static StaticTopQueryReportResult readFrom(final InputStream is) throws JAXBException {
		final Unmarshaller u = ObjectFactory.getContext().createUnmarshaller();
		final XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		XMLStreamReader xsr = null;
		
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (final XMLStreamException ex) {
			// Reader creation errors are rethrown as JAXBException holding only the original
			// exception's text, so callers deal with a single checked exception type; the cause
			// itself is not attached.
			throw new JAXBException("XMLStreamException " + ex.toString());
		}
		return ((JAXBElement<StaticTopQueryReportResult>) u.unmarshal(xsr)).getValue();
	}
	
	@Override
	public void writeTo(final OutputStream os) throws JAXBException, IOException {
		final Marshaller m = ObjectFactory.getContext().createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// JAXB_FRAGMENT keeps the marshaller from writing an XML declaration, so the output can be
		// embedded in a larger document.
		m.setProperty(Marshaller.JAXB_FRAGMENT, true);
		final JAXBElement<StaticTopQueryReportResult> el = ObjectFactory.createStaticTopQueryReportResult(this);
		m.marshal(el, os);
	}
	
	public static StaticTopQueryReportResult fromString(final String str) throws JAXBException, UnsupportedEncodingException {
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
			return "<StaticTopQueryReportResult /><!-- Error during serialization -->";
		}
	}
	
	@Override
	public void check(final boolean deep, String errorStart) throws TypedException {
		// super.check gets errorStart before it is defaulted, so the base class sees a null prefix
		// when the caller passes null.
		super.check(deep, errorStart);
		if (errorStart == null)
			errorStart = "";
		if (deep) {
			if (topQuery != null) {
				// Appended once before the loop, so each TopQuery gets the same prefix, for
				// example "" becoming "in StaticTopQueryReportResult: ".
				errorStart += "in StaticTopQueryReportResult: "; // NOSONAR
				for (final TopQuery it : topQuery) {
					it.check(deep, errorStart);
				}
			}
		}
	}
}
