/*
 * Holds the configuration of one query prefix. It adds a dictionary name to the fields inherited
 * from QueryPrefixHandler and maps the result to and from XML with JAXB. The with methods set a
 * field and return this, so calls can be chained. readFrom and fromString parse XML through a StAX
 * reader with DTD and external entity support switched off, while writeTo and toString produce an
 * XML fragment wrapped by ObjectFactory. check runs the inherited validation first and then tests
 * dictionaryName, and the two accept methods hand this object to a visitor or transformer.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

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
 * The definition of a prefix which applies dictionary-based expansion.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LinguisticOptionsPrefixHandler extends QueryPrefixHandler implements Checkable, Serializable {
	/**
	 * Name of the dictionary to use.
	 */
	@XmlAttribute(name = "dictionaryName")
	public String dictionaryName;
	

	/**
	 * The overrides below narrow each inherited builder's return type to this class, so a chain
	 * started here keeps access to withDictionaryName.
	 */
	@Override
	public LinguisticOptionsPrefixHandler withName(final String  name) {
		this.name = name;
		return this;
	}

	@Override
	public LinguisticOptionsPrefixHandler withAliases(final String  aliases) {
		this.aliases = aliases;
		return this;
	}

	@Override
	public LinguisticOptionsPrefixHandler withQueryExpansionConfig(final String  queryExpansionConfig) {
		this.queryExpansionConfig = queryExpansionConfig;
		return this;
	}

	@Override
	public LinguisticOptionsPrefixHandler withDataModelState(final String  dataModelState) {
		this.dataModelState = dataModelState;
		return this;
	}

	/**
	 * Unlike the other builders, this one does not replace a field: it passes the handler to the
	 * existing fromDataModel holder's setter, so fromDataModel must already be non-null.
	 */
	public LinguisticOptionsPrefixHandler withFromDataModel(final QueryPrefixHandler  fromDataModel) {
		this.fromDataModel.setQueryPrefixHandler(fromDataModel);
		return this;
	}

	@Override
	public LinguisticOptionsPrefixHandler withDataModelClass(final String  dataModelClass) {
		this.dataModelClass = dataModelClass;
		return this;
	}

	@Override
	public LinguisticOptionsPrefixHandler withDataModelProperty(final String  dataModelProperty) {
		this.dataModelProperty = dataModelProperty;
		return this;
	}

	@Override
	public LinguisticOptionsPrefixHandler withPrefixMatch(final Boolean  prefixMatch) {
		this.prefixMatch = prefixMatch;
		return this;
	}

	/**
	 * The primitive overload lets a literal true or false be passed without boxing.
	 */
	@Override
	public LinguisticOptionsPrefixHandler withPrefixMatch(final boolean  prefixMatch) {
		this.prefixMatch = prefixMatch;
		return this;
	}

	
	public void setDictionaryName(final String  dictionaryName) {
		this.dictionaryName = dictionaryName;
	}
	
	public String getDictionaryName() {
		return dictionaryName;
	}
	public LinguisticOptionsPrefixHandler withDictionaryName(final String  dictionaryName) {
		this.dictionaryName = dictionaryName;
		return this;
	}
	
	/**
	 * default constructor.
	 */
	public LinguisticOptionsPrefixHandler() {
	}
	
	/**
	 * copy constructor.
	 */
	public LinguisticOptionsPrefixHandler(final LinguisticOptionsPrefixHandler o) {
		// The base constructor copies the inherited fields; only dictionaryName is added here, and
		// the immutable String is shared rather than duplicated.
		super(o);
		this.dictionaryName = o.dictionaryName;
	}
	
	/**
	 * Returns a copy of this object.
	 */
	@Override
	public LinguisticOptionsPrefixHandler makeCopy() {
		return new LinguisticOptionsPrefixHandler(this);
	}
	
	/**
	 * Loads a LinguisticOptionsPrefixHandler instance from a XML stream.
	 * @param is An InputStream.
	 */
	public static LinguisticOptionsPrefixHandler readFrom(final InputStream is) throws JAXBException {
		// A fresh unmarshaller is made on every call from the context that ObjectFactory supplies.
		final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		
		final XMLInputFactory xif = XMLInputFactory.newFactory();
		// External entities and DTDs are turned off before the reader is built, so a DOCTYPE or
		// entity reference in the input is not expanded.
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (final XMLStreamException e) {
			// report stream setup failures as JAXBException, like the unmarshaller does
			throw new JAXBException("XMLStreamException "+e.toString());
		}
		
		@SuppressWarnings("unchecked")
		final JAXBElement<LinguisticOptionsPrefixHandler> element = (JAXBElement<LinguisticOptionsPrefixHandler>) unmarshaller.unmarshal(xsr);
		return element.getValue();
	}
	
	/**
	 * Writes this LinguisticOptionsPrefixHandler as an XML document.
	 * @param os An OutputStream.
	 */
	@Override
	public void writeTo(final OutputStream os) throws JAXBException, IOException {
		final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// JAXB_FRAGMENT leaves out the XML declaration so the output can be embedded in a larger
		// document, and JAXB_FORMATTED_OUTPUT adds line breaks and indentation.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		
		final JAXBElement<LinguisticOptionsPrefixHandler> element = ObjectFactory.createLinguisticOptionsPrefixHandler( this );
		marshaller.marshal(element, os );
	}
	
	/**
	 * Loads a LinguisticOptionsPrefixHandler instance from a String object.
	 */
	public static LinguisticOptionsPrefixHandler fromString(final String s) throws JAXBException, UnsupportedEncodingException {
		// The string becomes UTF-8 bytes and is parsed by readFrom, so it fails the same ways
		// readFrom does; a null string throws NullPointerException first.
		return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8"))); //$NON-NLS-1$
	}
	
	/**
	 * Returns this LinguisticOptionsPrefixHandler as a String object.
	 */
	@Override
	public String toString() {
		try {
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			// The marshaller writes UTF-8 by default, which matches the charset used here to
			// decode the buffer.
			return new String(bos.toByteArray(), "UTF-8"); //$NON-NLS-1$
		} catch (final Exception e) {
			// Any exception from writeTo is replaced by an empty element plus a comment, so
			// toString does not propagate serialization failures.
			return "<LinguisticOptionsPrefixHandler />"+"<!-- Error during serialization -->"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	@Override
	public void check(boolean deep, String errorContext) throws TypedException {
		// The inherited checks run first with the caller's original context, which may still be
		// null at this point.
		super.check(deep, errorContext);
		if (errorContext == null) errorContext = ""; //$NON-NLS-1$
		
		// With a caller context of "prefix p: ", a bad value yields a message starting "prefix p:
		// attribute 'dictionaryName' of LinguisticOptionsPrefixHandler: ".
		errorContext += "attribute '"+"dictionaryName"+"' of LinguisticOptionsPrefixHandler: "; //$NON-NLS-1$ //$NON-NLS-2$
		// A null dictionaryName passes both tests; the empty string is reported here with its own
		// message before the pattern test.
		if (dictionaryName!=null && dictionaryName.length()==0) MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "empty value is not allowed"); //$NON-NLS-1$
		// matches anchors both ends, so the whole name must be ASCII letters, digits or
		// underscores: "fr_lemmas2" passes, while "fr-lemmas" fails on the hyphen.
		if ( dictionaryName!=null && !dictionaryName.matches("[A-Za-z0-9_]+") ) MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value must match '[A-Za-z0-9_]+': " + dictionaryName); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	@Override
	public void accept(Visitor visitor) throws TypedException {
		// Double dispatch: the call resolves to the visitor's handle overload for this class.
		visitor.handle(this);
	}
	
	@Override
	public <T> T accept(final Transformer<T> transformer, T[] array) throws TypedException {
		// Returns whatever the transformer's handle overload for this class produces.
		return transformer.handle(this);
	}
	
}
