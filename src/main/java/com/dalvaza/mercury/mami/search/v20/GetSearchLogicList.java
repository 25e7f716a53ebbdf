/*
 * Carries no data of its own: its XML form is only the element that ObjectFactory's JAXB context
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
public class GetSearchLogicList
implements Checkable, Serializable
{



	public GetSearchLogicList() {
		super();
	}

	public GetSearchLogicList(GetSearchLogicList value) {
		// The source instance holds no state, so copying reduces to creating a new instance.
		this();
	}

	public GetSearchLogicList makeCopy() {
		return new GetSearchLogicList(this);
	}

	public static GetSearchLogicList readFrom(InputStream is) throws JAXBException {
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		XMLInputFactory xif = XMLInputFactory.newFactory();
		// The reader is configured before creation so it neither resolves external entities nor
		// reads a DTD.
		xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
		xif.setProperty("javax.xml.stream.supportDTD", false);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (XMLStreamException e) {
			throw new JAXBException("XMLStreamException " + e.toString());
		}
		// The root comes back wrapped in a JAXBElement, matching what
		// ObjectFactory.createGetSearchLogicList produces on write.
		return (GetSearchLogicList)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
	}

	public void writeTo(OutputStream os) throws JAXBException, IOException {
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(true));
		// Fragment mode drops the XML declaration from the output.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
		JAXBElement<GetSearchLogicList> element = ObjectFactory.createGetSearchLogicList(this);
		marshaller.marshal(element, os);
	}

	public static GetSearchLogicList fromString(String string) throws JAXBException, UnsupportedEncodingException {
		return readFrom(new ByteArrayInputStream(string.getBytes("UTF-8")));
	}

	public String toString() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception ee) {
			// Any Exception raised during serialization is caught here and this placeholder string
			// returned.
			return "<" + "GetSearchLogicList" + " /><!-- Error during serialization -->";
		}
	}

	// Checkable

	public void check(boolean crossCheck, String prefix) throws TypedException {
		// Only normalizes a null prefix; no fields exist to check.
		if (prefix == null) {
			prefix = "";
		}
	}
}
