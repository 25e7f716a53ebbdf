/*
 * Holds a report result listing the most opened documents as TopOpenedDoc elements on top of
 * StaticReportResult, and moves it to and from XML through JAXB. The copy constructor, which
 * makeCopy uses, deep-copies each entry, while the withTopOpenedDoc overloads append entries by
 * reference and return this for chaining. readFrom builds a StAX reader with external entities and
 * DTDs off before unmarshalling, fromString feeds it UTF-8 bytes, and writeTo wraps the object via
 * ObjectFactory and marshals an indented fragment that toString decodes. check runs the base
 * checks, then, when deep is set, passes a prefixed error string to each entry's own check.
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

/** Top opened documents. */
@XmlAccessorType(XmlAccessType.FIELD)
public class StaticTopOpenedDocReportResult extends StaticReportResult implements Checkable, Serializable {
	/**
	 * Marshalled as repeated TopOpenedDoc elements in the package namespace; the list starts empty
	 * and getTopOpenedDoc returns it directly, so callers can change it in place.
	 */
	@XmlElement(name = "TopOpenedDoc", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
	public List<TopOpenedDoc> topOpenedDoc = new ArrayList<>();
	
	public StaticTopOpenedDocReportResult() {
		super();
	}
	
	public StaticTopOpenedDocReportResult(final StaticTopOpenedDocReportResult original) {
		super(original);
		// A null list on the original is skipped, leaving the copy with its own empty list; each
		// entry is cloned through makeCopy so edits to one object do not reach the other.
		if (original.topOpenedDoc != null) {
			for (final TopOpenedDoc it : original.topOpenedDoc)
				topOpenedDoc.add(it.makeCopy());
		}
	}
	
	@Override
	public StaticTopOpenedDocReportResult makeCopy() {
		return new StaticTopOpenedDocReportResult(this);
	}
	
	public List<TopOpenedDoc> getTopOpenedDoc() {
		return topOpenedDoc;
	}
	
	public StaticTopOpenedDocReportResult withTopOpenedDoc(final TopOpenedDoc... topOpenedDoc) {
		for (TopOpenedDoc v : topOpenedDoc)
			this.topOpenedDoc.add(v);
		return this;
	}
	
	public StaticTopOpenedDocReportResult withTopOpenedDoc(final Collection<TopOpenedDoc> topOpenedDoc) {
		// addAll throws NullPointerException on a null collection; the items themselves are added
		// by reference, not copied.
		this.topOpenedDoc.addAll(topOpenedDoc);
		return this;
	}
	
	public static StaticTopOpenedDocReportResult readFrom(final InputStream is) throws JAXBException {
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
		return ((JAXBElement<StaticTopOpenedDocReportResult>) u.unmarshal(xsr)).getValue();
	}
	
	@Override
	public void writeTo(final OutputStream os) throws JAXBException, IOException {
		final Marshaller m = ObjectFactory.getContext().createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		m.setProperty(Marshaller.JAXB_FRAGMENT, true);
		final JAXBElement<StaticTopOpenedDocReportResult> el = ObjectFactory.createStaticTopOpenedDocReportResult(this);
		m.marshal(el, os);
	}
	
	public static StaticTopOpenedDocReportResult fromString(final String str) throws JAXBException, UnsupportedEncodingException {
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
			return "<StaticTopOpenedDocReportResult /><!-- Error during serialization -->";
		}
	}
	
	@Override
	public void check(final boolean deep, String errorStart) throws TypedException {
		// super.check receives errorStart before it is defaulted, so the base class sees null when
		// the caller passes null.
		super.check(deep, errorStart);
		if (errorStart == null)
			errorStart = "";
		if (deep) {
			if (topOpenedDoc != null) {
				// The prefix is appended once, before the loop, so every entry sees the same text:
				// a null or empty prefix becomes "in StaticTopOpenedDocReportResult: ", and "in X:
				// " becomes "in X: in StaticTopOpenedDocReportResult: ".
				errorStart += "in StaticTopOpenedDocReportResult: "; // NOSONAR
				for (final TopOpenedDoc it : topOpenedDoc) {
					it.check(deep, errorStart);
				}
			}
		}
	}
}
