/*
 * Carries no data of its own: its whole XML form is the element that ObjectFactory's JAXB context
 * maps to this class. readFrom and fromString parse that element into a new instance, and writeTo
 * and toString emit it. Copies are plain new instances, and check has no fields to validate.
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

@XmlAccessorType(XmlAccessType.FIELD)
public class GetSearchAPIConfigList
implements Checkable, Serializable
{



	public GetSearchAPIConfigList() {
		super();
	}

	public GetSearchAPIConfigList(GetSearchAPIConfigList value) {
		// The argument holds no state, so the copy is just a fresh instance.
		this();
	}

	public GetSearchAPIConfigList makeCopy() {
		return new GetSearchAPIConfigList(this);
	}

	public static GetSearchAPIConfigList readFrom(InputStream is) throws JAXBException {
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		XMLInputFactory xif = XMLInputFactory.newFactory();
		// External entity resolution and DTD support are switched off before the stream reader is
		// built.
		xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
		xif.setProperty("javax.xml.stream.supportDTD", false);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (XMLStreamException e) {
			throw new JAXBException("XMLStreamException " + e.toString());
		}
		// The parsed root arrives wrapped in a JAXBElement, the same wrapper
		// ObjectFactory.createGetSearchAPIConfigList builds for writing.
		return (GetSearchAPIConfigList)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
	}

	public void writeTo(OutputStream os) throws JAXBException, IOException {
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(true));
		// Fragment mode suppresses the XML declaration in the output.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
		JAXBElement<GetSearchAPIConfigList> element = ObjectFactory.createGetSearchAPIConfigList(this);
		marshaller.marshal(element, os);
	}

	public static GetSearchAPIConfigList fromString(String string) throws JAXBException, UnsupportedEncodingException {
		return readFrom(new ByteArrayInputStream(string.getBytes("UTF-8")));
	}

	public String toString() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception ee) {
			// Any Exception thrown while writing ends here, and this fixed placeholder element is
			// returned instead.
			return "<" + "GetSearchAPIConfigList" + " /><!-- Error during serialization -->";
		}
	}

	// Checkable

	public void check(boolean crossCheck, String prefix) throws TypedException {
		// A null prefix is normalized to an empty string; there are no fields to check against it.
		if (prefix == null) {
			prefix = "";
		}
	}
}
