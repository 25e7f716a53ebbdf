/*
 * Specializes the top-query report result for queries that returned nothing, with no fields of its
 * own: the inherited topQuery list holds the entries. Copying, the fluent withTopQuery overloads
 * and check all defer to StaticTopQueryReportResult, and the overrides mainly narrow return types
 * so chained calls keep this subclass. readFrom and fromString parse XML into an instance through
 * a StAX reader with external entities and DTDs switched off, while writeTo and toString marshal
 * it back as an indented fragment wrapped by ObjectFactory.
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
import java.util.Collection;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/** Top queries without result. */
@XmlAccessorType(XmlAccessType.FIELD)
public class StaticTopNoResultQueryReportResult extends StaticTopQueryReportResult implements Checkable, Serializable {
	public StaticTopNoResultQueryReportResult() {
		super();
	}
	
	/**
	 * Delegates to the parent copy constructor, which clones each TopQuery through makeCopy, so
	 * the new list shares no entries with original.
	 */
	public StaticTopNoResultQueryReportResult(final StaticTopNoResultQueryReportResult original) {
		super(original);
	}
	
	@Override
	public StaticTopNoResultQueryReportResult makeCopy() {
		return new StaticTopNoResultQueryReportResult(this);
	}
	
	/**
	 * Adds the given entries by reference, in argument order, and returns this for chaining; a
	 * null array makes the loop throw NullPointerException.
	 */
	@Override
	public StaticTopNoResultQueryReportResult withTopQuery(final TopQuery... topQuery) {
		for (TopQuery v : topQuery)
			this.topQuery.add(v);
		return this;
	}
	
	@Override
	public StaticTopNoResultQueryReportResult withTopQuery(final Collection<TopQuery> topQuery) {
		this.topQuery.addAll(topQuery);
		return this;
	}
	
	public static StaticTopNoResultQueryReportResult readFrom(final InputStream is) throws JAXBException {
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
		// unmarshal yields the root wrapped in a JAXBElement, and getValue unwraps it to the
		// instance returned to the caller.
		return ((JAXBElement<StaticTopNoResultQueryReportResult>) u.unmarshal(xsr)).getValue();
	}
	
	@Override
	public void writeTo(final OutputStream os) throws JAXBException, IOException {
		final Marshaller m = ObjectFactory.getContext().createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		m.setProperty(Marshaller.JAXB_FRAGMENT, true);
		final JAXBElement<StaticTopNoResultQueryReportResult> el = ObjectFactory.createStaticTopNoResultQueryReportResult(this);
		m.marshal(el, os);
	}
	
	public static StaticTopNoResultQueryReportResult fromString(final String str) throws JAXBException, UnsupportedEncodingException {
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
			// Any exception while marshalling or decoding is caught and replaced with this fixed
			// empty element plus a comment, so toString hands back a string instead of propagating
			// the failure.
			return "<StaticTopNoResultQueryReportResult /><!-- Error during serialization -->";
		}
	}
	
	@Override
	public void check(final boolean deep, String errorStart) throws TypedException {
		super.check(deep, errorStart);
		if (errorStart == null)
			errorStart = "";
	}
}
