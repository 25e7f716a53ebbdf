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
 * Stores the definition of a meta in the data model and links it to a meta in the configuration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MetaDesc implements Checkable, Serializable {
	/**
	 * the meta name in the data model.
	 */
	@XmlAttribute(name = "name")
	public String name;
	
	/**
	 * the name of the meta in the configuration.
	 */
	@XmlAttribute(name = "nameInConfig")
	public String nameInConfig;
	
	/**
	 * the class name of the data model which contains the mapped meta.
	 */
	@XmlAttribute(name = "dataModelClass")
	public String dataModelClass;
	
	/**
	 * the data type of the meta property.
	 */
	@XmlAttribute(name = "type")
	public String type;
	
	
	
	public void setName(final String  name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	public MetaDesc withName(final String  name) {
		this.name = name;
		return this;
	}
	
	public void setNameInConfig(final String  nameInConfig) {
		this.nameInConfig = nameInConfig;
	}
	
	public String getNameInConfig() {
		return nameInConfig;
	}
	public MetaDesc withNameInConfig(final String  nameInConfig) {
		this.nameInConfig = nameInConfig;
		return this;
	}
	
	public void setDataModelClass(final String  dataModelClass) {
		this.dataModelClass = dataModelClass;
	}
	
	public String getDataModelClass() {
		return dataModelClass;
	}
	public MetaDesc withDataModelClass(final String  dataModelClass) {
		this.dataModelClass = dataModelClass;
		return this;
	}
	
	public void setType(final String  type) {
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
	public MetaDesc withType(final String  type) {
		this.type = type;
		return this;
	}
	
	/**
	 * default constructor.
	 */
	public MetaDesc() {
	}
	
	/**
	 * copy constructor.
	 */
	public MetaDesc(final MetaDesc o) {
		// All fields are immutable Strings, so sharing the references gives an independent copy.
		this.name = o.name;
		this.nameInConfig = o.nameInConfig;
		this.dataModelClass = o.dataModelClass;
		this.type = o.type;
	}
	
	/**
	 * Returns a copy of this object.
	 */
	public MetaDesc makeCopy() {
		return new MetaDesc(this);
	}
	
	/**
	 * Loads a MetaDesc instance from a XML stream.
	 * @param is An InputStream.
	 */
	public static MetaDesc readFrom(final InputStream is) throws JAXBException {
		final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		
		// DTDs and external entities are disabled before the reader is created.
		final XMLInputFactory xif = XMLInputFactory.newFactory();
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
		final JAXBElement<MetaDesc> element = (JAXBElement<MetaDesc>) unmarshaller.unmarshal(xsr);
		return element.getValue();
	}
	
	/**
	 * Writes this MetaDesc as an XML document.
	 * @param os An OutputStream.
	 */
	public void writeTo(final OutputStream os) throws JAXBException, IOException {
		final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// Fragment mode leaves out the XML declaration.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		
		final JAXBElement<MetaDesc> element = ObjectFactory.createMetaDesc( this );
		marshaller.marshal(element, os );
	}
	
	/**
	 * Loads a MetaDesc instance from a String object.
	 */
	public static MetaDesc fromString(final String s) throws JAXBException, UnsupportedEncodingException {
		return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8"))); //$NON-NLS-1$
	}
	
	/**
	 * Returns this MetaDesc as a String object.
	 */
	@Override
	public String toString() {
		// Any serialization failure returns a placeholder rather than throwing.
		try {
			final ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8"); //$NON-NLS-1$
		} catch (final Exception e) {
			return "<MetaDesc />"+"<!-- Error during serialization -->"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * There is no superclass check. The deep flag is not used here.
	 */
	public void check(boolean deep, String errorContext) throws TypedException {
		if (errorContext == null) errorContext = ""; //$NON-NLS-1$
		
		String prevContext = errorContext;
		errorContext += "attribute '"+"name"+"' of MetaDesc: "; //$NON-NLS-1$ //$NON-NLS-2$
		// Each null check must come before its length() call: the thrower is expected to throw,
		// and if it returned, length() would throw NullPointerException.
		if (name==null) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed"); //$NON-NLS-1$
		if (name.length()==0) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed"); //$NON-NLS-1$
		errorContext = prevContext;
		// The context is restored before each attribute so the messages name only that attribute.
		prevContext = errorContext;
		errorContext += "attribute '"+"nameInConfig"+"' of MetaDesc: "; //$NON-NLS-1$ //$NON-NLS-2$
		if (nameInConfig==null) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed"); //$NON-NLS-1$
		if (nameInConfig.length()==0) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed"); //$NON-NLS-1$
		errorContext = prevContext;
		// dataModelClass is not validated and may be null or empty; name, nameInConfig and type
		// must be non-empty.
		errorContext += "attribute '"+"type"+"' of MetaDesc: "; //$NON-NLS-1$ //$NON-NLS-2$
		if (type==null) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed"); //$NON-NLS-1$
		if (type.length()==0) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed"); //$NON-NLS-1$
	}
	
}
