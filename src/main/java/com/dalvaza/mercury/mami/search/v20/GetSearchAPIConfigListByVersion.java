/*
 * Extends ConfigurationVersionSpecific with no fields of its own and reads and writes itself as
 * XML through ObjectFactory's JAXB context. The withVersion overrides narrow the return type so
 * chained calls keep this class. Copying and validation are handed to the superclass.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.config.ConfigurationVersionSpecific;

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
public class GetSearchAPIConfigListByVersion
extends ConfigurationVersionSpecific
implements Checkable, Serializable
{


	// Fluent setters group

	@Override
	public GetSearchAPIConfigListByVersion withVersion(int value) {
		// Assigns the inherited version field and returns this subclass rather than the superclass
		// type, so a chain can go on to calls that need this type.
		this.version = value;
		return this;
	}

	@Override
	public GetSearchAPIConfigListByVersion withVersion(Integer value) {
		// The boxed overload assigns the same inherited field as the primitive one.
		this.version = value;
		return this;
	}

	// Fluent setters group

	// Constructors

	public GetSearchAPIConfigListByVersion() {
		super();
	}

	public GetSearchAPIConfigListByVersion(GetSearchAPIConfigListByVersion value) {
		// Copies only what the superclass copy constructor copies, since this class adds no state.
		super(value);
	}

	public GetSearchAPIConfigListByVersion makeCopy() {
		return new GetSearchAPIConfigListByVersion(this);
	}

	public static GetSearchAPIConfigListByVersion readFrom(InputStream is) throws JAXBException {
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		XMLInputFactory xif = XMLInputFactory.newFactory();
		// Turning off external entities and DTD support keeps the parser from resolving anything
		// referenced outside the input stream.
		xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
		xif.setProperty("javax.xml.stream.supportDTD", false);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (XMLStreamException e) {
			throw new JAXBException("XMLStreamException " + e.toString());
		}
		// Unmarshalling yields a JAXBElement, the same wrapper
		// ObjectFactory.createGetSearchAPIConfigListByVersion builds for writing, and its value is
		// the result.
		return (GetSearchAPIConfigListByVersion)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
	}

	public void writeTo(OutputStream os) throws JAXBException, IOException {
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(true));
		// No XML declaration is written in fragment mode, so the output can be placed inside
		// another document.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
		JAXBElement<GetSearchAPIConfigListByVersion> element = ObjectFactory.createGetSearchAPIConfigListByVersion(this);
		marshaller.marshal(element, os);
	}

	public static GetSearchAPIConfigListByVersion fromString(String string) throws JAXBException, UnsupportedEncodingException {
		return readFrom(new ByteArrayInputStream(string.getBytes("UTF-8")));
	}

	public String toString() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception ee) {
			// Any Exception from writeTo falls through to this placeholder element.
			return "<" + "GetSearchAPIConfigListByVersion" + " /><!-- Error during serialization -->";
		}
	}

	// Checkable

	public void check(boolean crossCheck, String prefix) throws TypedException {
		// Validation of the inherited state happens in the superclass with the caller's arguments.
		super.check(crossCheck, prefix);
		if (prefix == null) {
			prefix = "";
		}
	}

}
