/*
 * Adds no fields of its own to IndexFieldPrefixHandler. It supplies fluent setters that return
 * GeoPrefixHandler for chaining, XML reading and writing through ObjectFactory's JAXB context, and
 * visitor and transformer entry points that route callers to the handling written for this
 * subclass. Copying and validation are handed to the superclass, so every value set here lives in
 * inherited fields.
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
public class GeoPrefixHandler
extends IndexFieldPrefixHandler
implements Checkable, Serializable
{


	// Fluent setters group

	public GeoPrefixHandler withIndexField(String value) {
		// Each with method assigns an inherited field and returns this, so calls chain, e.g. new
		// GeoPrefixHandler().withName(n).withIndexField(f).
		this.indexField = value;
		return this;
	}

	public GeoPrefixHandler withName(String value) {
		this.name = value;
		return this;
	}

	public GeoPrefixHandler withAliases(String value) {
		this.aliases = value;
		return this;
	}

	public GeoPrefixHandler withQueryExpansionConfig(String value) {
		this.queryExpansionConfig = value;
		return this;
	}

	public GeoPrefixHandler withDataModelState(String value) {
		this.dataModelState = value;
		return this;
	}

	public GeoPrefixHandler withFromDataModel(QueryPrefixHandler value) {
		// Unlike the other setters, this one does not replace fromDataModel. It stores the handler
		// inside the existing object, so fromDataModel must be non-null or a NullPointerException
		// results.
		this.fromDataModel.setQueryPrefixHandler(value);
		return this;
	}

	public GeoPrefixHandler withDataModelClass(String value) {
		this.dataModelClass = value;
		return this;
	}

	public GeoPrefixHandler withDataModelProperty(String value) {
		this.dataModelProperty = value;
		return this;
	}

	public GeoPrefixHandler withPrefixMatch(boolean value) {
		this.prefixMatch = value;
		return this;
	}

	public GeoPrefixHandler withPrefixMatch(Boolean value) {
		this.prefixMatch = value;
		return this;
	}

	// Fluent setters group

	// Constructors

	public GeoPrefixHandler() {
		super();
	}

	public GeoPrefixHandler(GeoPrefixHandler value) {
		// The superclass copy constructor does all the copying, as this class declares no state of
		// its own.
		super(value);
	}

	public GeoPrefixHandler makeCopy() {
		return new GeoPrefixHandler(this);
	}

	public static GeoPrefixHandler readFrom(InputStream is) throws JAXBException {
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		XMLInputFactory xif = XMLInputFactory.newFactory();
		// External entities and DTD processing are disabled on the factory before any input is
		// read.
		xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
		xif.setProperty("javax.xml.stream.supportDTD", false);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (XMLStreamException e) {
			// Only the text of the stream exception is carried into the JAXBException; the
			// original exception is not attached as the cause.
			throw new JAXBException("XMLStreamException " + e.toString());
		}
		// The unmarshaller hands back a JAXBElement wrapper, matching what
		// ObjectFactory.createGeoPrefixHandler produces for writing, and the handler is its value.
		return (GeoPrefixHandler)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
	}

	public void writeTo(OutputStream os) throws JAXBException, IOException {
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.valueOf(true));
		// Fragment output omits the XML declaration; formatted output adds line breaks and
		// indentation.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
		JAXBElement<GeoPrefixHandler> element = ObjectFactory.createGeoPrefixHandler(this);
		marshaller.marshal(element, os);
	}

	public static GeoPrefixHandler fromString(String string) throws JAXBException, UnsupportedEncodingException {
		return readFrom(new ByteArrayInputStream(string.getBytes("UTF-8")));
	}

	public String toString() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception ee) {
			// Any Exception during marshalling is caught and replaced by this placeholder element,
			// so toString does not pass it on.
			return "<" + "GeoPrefixHandler" + " /><!-- Error during serialization -->";
		}
	}

	// Checkable

	public void check(boolean crossCheck, String prefix) throws TypedException {
		// All field validation comes from the superclass, which receives the caller's prefix and
		// crossCheck flag unchanged.
		super.check(crossCheck, prefix);
		if (prefix == null) {
			prefix = "";
		}
	}

	// Visitor and transformer dispatch

	@Override
	public void accept(IndexFieldPrefixHandler.Visitor e) throws TypedException {
		// Inside this class, this has the static type GeoPrefixHandler, so overload resolution
		// binds the call to the visitor's handle method for this subclass.
		e.handle(this);
	}

	@Override
	public void accept(QueryPrefixHandler.Visitor e) throws TypedException {
		// Same dispatch as above, for visitors of the QueryPrefixHandler hierarchy.
		e.handle(this);
	}

	@Override
	public <T> T accept(IndexFieldPrefixHandler.Transformer<T> e, T[] result) throws TypedException {
		// Returns whatever the transformer's handle produces for this subclass.
		return e.handle(this);
	}

	@Override
	public <T> T accept(QueryPrefixHandler.Transformer<T> e, T[] result) throws TypedException {
		// Same as above, for QueryPrefixHandler transformers.
		return e.handle(this);
	}

}
