/*
 * Pairs the inherited version with one required StringValue element in the exa:exa.bee namespace,
 * and reads and writes that shape as XML through ObjectFactory's JAXB context. The copy
 * constructor gives the new instance its own StringValue copy. check runs the superclass
 * validation and, when crossCheck is set, the StringValue's own check.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.StringValue;
import exa.bee.config.ConfigurationVersionSpecific;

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

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class GetSearchLogicListByVersion
extends ConfigurationVersionSpecific
implements Checkable, Serializable
{


	// Fluent setters group

	@Override
	public GetSearchLogicListByVersion withVersion(int value) {
		// Assigns the inherited version field and returns this subclass so chains can continue
		// with withStringValue.
		this.version = value;
		return this;
	}

	@Override
	public GetSearchLogicListByVersion withVersion(Integer value) {
		this.version = value;
		return this;
	}

	// Fluent setters group

	@XmlElement(name = "StringValue", namespace = "exa:exa.bee", required = true)
	public StringValue stringValue = new StringValue();

	@Deprecated
	public void setStringValue(StringValue value) {
		// The field accepts null through these accessors; the copy constructor and check both
		// handle a null StringValue.
		this.stringValue = value;
	}

	@Deprecated
	public StringValue getStringValue() {
		return stringValue;
	}

	@Deprecated
	public GetSearchLogicListByVersion withStringValue(StringValue value) {
		this.stringValue = value;
		return this;
	}

	public GetSearchLogicListByVersion() {
		super();
	}

	public GetSearchLogicListByVersion(GetSearchLogicListByVersion value) {
		super(value);
		// A null StringValue stays null in the copy. Otherwise the copy receives the object
		// returned by StringValue.makeCopy rather than the same reference.
		if ( value.stringValue == null ) {
			this.stringValue = null;
		} else {
			this.stringValue = value.stringValue.makeCopy();
		}
	}

	public GetSearchLogicListByVersion makeCopy() {
		return new GetSearchLogicListByVersion(this);
	}

	public static GetSearchLogicListByVersion readFrom(InputStream is) throws JAXBException {
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		XMLInputFactory xif = XMLInputFactory.newFactory();
		// External entities and DTD processing are disabled before the reader sees the stream.
		xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
		xif.setProperty("javax.xml.stream.supportDTD", false);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (XMLStreamException e) {
			throw new JAXBException("XMLStreamException " + e.toString());
		}
		// Unmarshalling returns a JAXBElement wrapper, as built by
		// ObjectFactory.createGetSearchLogicListByVersion on write, and the instance is its value.
		return (GetSearchLogicListByVersion)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
	}

	public void writeTo(OutputStream os) throws JAXBException, IOException {
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(true));
		// Fragment output omits the XML declaration; formatted output indents the nested
		// StringValue element.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
		JAXBElement<GetSearchLogicListByVersion> element = ObjectFactory.createGetSearchLogicListByVersion(this);
		marshaller.marshal(element, os);
	}

	public static GetSearchLogicListByVersion fromString(String string) throws JAXBException, UnsupportedEncodingException {
		return readFrom(new ByteArrayInputStream(string.getBytes("UTF-8")));
	}

	public String toString() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception ee) {
			// Any Exception while marshalling ends here, and this placeholder element is returned
			// instead of the real content.
			return "<" + "GetSearchLogicListByVersion" + " /><!-- Error during serialization -->";
		}
	}

	// Checkable

	public void check(boolean crossCheck, String prefix) throws TypedException {
		// The superclass runs first with the caller's original prefix, which may still be null;
		// only afterwards is null replaced by an empty string for the nested check.
		super.check(crossCheck, prefix);
		if (prefix == null) {
			prefix = "";
		}
		// The nested StringValue is validated only on a cross check, and a null value is skipped.
		if (crossCheck) {
			if (stringValue != null) {
				stringValue.check(crossCheck, prefix);
			};
		}
	}
}
