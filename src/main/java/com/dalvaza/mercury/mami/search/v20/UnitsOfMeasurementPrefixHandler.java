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

/**
 * The units-of-measurement prefix handler. A QueryPrefixHandler subtype with no fields of its
 * own: it has the inherited prefix attributes, its own XML element and its own visitor dispatch.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UnitsOfMeasurementPrefixHandler extends QueryPrefixHandler implements Checkable, Serializable {

	/**
	 * The with* overrides narrow the return type so fluent chains keep this subclass.
	 */
	@Override
	public UnitsOfMeasurementPrefixHandler withName(final String  name) {
		this.name = name;
		return this;
	}

	@Override
	public UnitsOfMeasurementPrefixHandler withAliases(final String  aliases) {
		this.aliases = aliases;
		return this;
	}

	@Override
	public UnitsOfMeasurementPrefixHandler withQueryExpansionConfig(final String  queryExpansionConfig) {
		this.queryExpansionConfig = queryExpansionConfig;
		return this;
	}

	@Override
	public UnitsOfMeasurementPrefixHandler withDataModelState(final String  dataModelState) {
		this.dataModelState = dataModelState;
		return this;
	}

	/**
	 * Delegates to the fromDataModel holder, so that holder must already be non-null.
	 */
	public UnitsOfMeasurementPrefixHandler withFromDataModel(final QueryPrefixHandler  fromDataModel) {
		// If the fromDataModel holder is null, this throws NullPointerException before any change
		// is made.
		this.fromDataModel.setQueryPrefixHandler(fromDataModel);
		return this;
	}

	@Override
	public UnitsOfMeasurementPrefixHandler withDataModelClass(final String  dataModelClass) {
		this.dataModelClass = dataModelClass;
		return this;
	}

	@Override
	public UnitsOfMeasurementPrefixHandler withDataModelProperty(final String  dataModelProperty) {
		this.dataModelProperty = dataModelProperty;
		return this;
	}

	@Override
	public UnitsOfMeasurementPrefixHandler withPrefixMatch(final Boolean  prefixMatch) {
		this.prefixMatch = prefixMatch;
		return this;
	}

	@Override
	public UnitsOfMeasurementPrefixHandler withPrefixMatch(final boolean  prefixMatch) {
		this.prefixMatch = prefixMatch;
		return this;
	}

	/**
	 * default constructor.
	 */
	public UnitsOfMeasurementPrefixHandler() {
	}

	/**
	 * copy constructor.
	 */
	public UnitsOfMeasurementPrefixHandler(final UnitsOfMeasurementPrefixHandler o) {
		// All state lives in QueryPrefixHandler, so copying is left to it.
		super(o);
	}

	/**
	 * Returns a copy of this object.
	 */
	@Override
	public UnitsOfMeasurementPrefixHandler makeCopy() {
		// All state lives in the parent, so its copy constructor decides how deep this copy goes.
		return new UnitsOfMeasurementPrefixHandler(this);
	}

	/**
	 * Loads a UnitsOfMeasurementPrefixHandler instance from a XML stream.
	 * @param is An InputStream.
	 */
	public static UnitsOfMeasurementPrefixHandler readFrom(final InputStream is) throws JAXBException {
		final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

		// DTDs and external entities are turned off, so a document cannot pull in outside content.
		final XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);

		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (final XMLStreamException e) {
			// Only the message string is carried over, and the XMLStreamException itself is not
			// chained as the cause.
			throw new JAXBException("XMLStreamException "+e.toString());
		}

		// Only the JAXBElement part of the cast is checked at runtime. A root bound to another
		// type throws ClassCastException at getValue on the next line.
		@SuppressWarnings("unchecked")
		final JAXBElement<UnitsOfMeasurementPrefixHandler> element = (JAXBElement<UnitsOfMeasurementPrefixHandler>) unmarshaller.unmarshal(xsr);
		return element.getValue();
	}

	/**
	 * Writes this UnitsOfMeasurementPrefixHandler as an XML document.
	 * @param os An OutputStream.
	 */
	@Override
	public void writeTo(final OutputStream os) throws JAXBException, IOException {
		final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// Fragment mode writes no XML declaration, so the output can be embedded in another
		// document.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);

		// The ObjectFactory wrapper gives the marshaller the element name and namespace for this
		// subclass.
		final JAXBElement<UnitsOfMeasurementPrefixHandler> element = ObjectFactory.createUnitsOfMeasurementPrefixHandler( this );
		marshaller.marshal(element, os );
	}

	/**
	 * Loads a UnitsOfMeasurementPrefixHandler instance from a String object.
	 */
	public static UnitsOfMeasurementPrefixHandler fromString(final String s) throws JAXBException, UnsupportedEncodingException {
		// A null string throws NullPointerException. The text is fixed to UTF-8, matching what
		// toString decodes.
		return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
	}

	/**
	 * Returns this UnitsOfMeasurementPrefixHandler as a String object.
	 */
	@Override
	public String toString() {
		try {
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (final Exception e) {
			// Any exception is dropped, so toString always returns a string, even for an object
			// that cannot be marshalled.
			return "<UnitsOfMeasurementPrefixHandler />"+"<!-- Error during serialization -->";
		}
	}

	/**
	 * Adds no rules. Only the parent's validation runs.
	 */
	@Override
	public void check(boolean deep, String errorContext) throws TypedException {
		super.check(deep, errorContext);
		if (errorContext == null) errorContext = "";
	}

	@Override
	public void accept(Visitor visitor) throws TypedException {
		// Overload resolution on the static type of this picks the Visitor method for this
		// subclass. Removing this override would route visits to the parent's overload.
		visitor.handle(this);
	}

	@Override
	public <T> T accept(final Transformer<T> transformer, T[] array) throws TypedException {
		return transformer.handle(this);
	}

}
