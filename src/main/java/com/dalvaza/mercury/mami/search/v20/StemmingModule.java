package com.dalvaza.mercury.mami.search.v20;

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
 * 
 * Generated from the MAMI XSD schema.
 * This stub only contains the model definition in XSD: no business logic, no persistence.
 *
 * Please use {@link #readFrom(InputStream)}, {@link #fromString(String)} and other static methods to load XML data.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class StemmingModule extends QueryExpansionModule implements Checkable, Serializable
{
	/** Paths to stemming dictionary resources */
	@XmlAttribute(name = "resourceDir") public String resourceDir;
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Chained setters and getters">
	// DONT TOUCH THIS SECTION, GENERATED AUTOMATICALLY
	// BEGIN CHAIN SETTERS

	@Override
	public StemmingModule withName(final String name) {
		// The return type is narrowed so a chain started with withName() can continue with
		// withResourceDir() without a cast.
		super.withName(name);
		return this;
	}

	/**
	 * Attribute {@link StemmingModule#resourceDir} (type {@link String}) - Paths to stemming dictionary resources.
	 * @see #setResourceDir(String);
	 * @param resourceDir
	 */
	public void setResourceDir(String resourceDir) {
		// No validation happens on assignment, and check() does not test this attribute either.
		this.resourceDir = resourceDir;
	}

	/**
	 * Attribute {@link StemmingModule#resourceDir} (type {@link String}) - Paths to stemming dictionary resources.
	 * @see #setResourceDir(String);
	 * @return
	 *     this value, can be {@code null}
	 */
	public String getResourceDir() {
		return resourceDir;
	}
	
	/**
	 * Attribute {@link StemmingModule#resourceDir} (type {@link String}) - Paths to stemming dictionary resources.
	 * @see #setResourceDir(String);
	 * @param resourceDir
	 * @return
	 *     this object
	 */
	public StemmingModule withResourceDir(String resourceDir) {
		this.resourceDir = resourceDir;
		return this;
	}
	// END CHAIN SETTERS
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Constructors">

	
	/**
	 * Empty constructor.
	 */
	public StemmingModule() { }

	/**
	 * Copy constructor.
	 * @param o Copy source
	 */
	public StemmingModule(StemmingModule o) {
		super(o);
		// The String is immutable, so sharing it gives an independent copy. Inherited fields are
		// copied by the parent constructor.
		resourceDir = o.resourceDir;
	}

	/**
	 * Returns a copy of this object.
	 * @return
	 *     according to specializations a clone class of this object.
	 */
	@Override
	public StemmingModule makeCopy() {
		return new StemmingModule(this);
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Static initializers from JAXB streams/strings">
	
	/**
	 * Load instance from given source.
	 * @param is Source inputstream. Not closed.
	 * @return New instance
	 * @throws JAXBException
	 */
	public static StemmingModule readFrom(InputStream is) throws JAXBException
	{
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		XMLInputFactory xif = XMLInputFactory.newFactory();
		// External entities and DTD processing are turned off, so the parse relies only on the
		// stream content.
		xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
		xif.setProperty("javax.xml.stream.supportDTD", false);
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		} catch (XMLStreamException e) {
			// Wrapping keeps a single checked exception type for callers. Only the original
			// message text survives.
			throw new JAXBException("XMLStreamException " + e.toString());
		}
		// This unchecked cast fails at the assignment below with ClassCastException if the root
		// element is not a StemmingModule.
		JAXBElement<StemmingModule> jaxbElement = (JAXBElement<StemmingModule>)unmarshaller.unmarshal(xsr);
		StemmingModule instance=  jaxbElement.getValue();
		return instance;
	}

	/**
	 * Write this bean to given stream (as XML).
	 * The stream is not closed, the caller should do it on its own.
	 * @param os An open stream to write to.
	 * @throws JAXBException
	 * @throws IOException
	 */
	@Override
	public void writeTo(OutputStream os) throws JAXBException, IOException
	{
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true); // Format output
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true); // No xml prologue
		// The root element name comes from the ObjectFactory wrapper, since the class itself
		// declares none.
		JAXBElement<StemmingModule> jaxbElement = (JAXBElement<StemmingModule>)ObjectFactory.createStemmingModule(this);
		marshaller.marshal(jaxbElement, os);
	}

	/**
	 * Build an instance from its XML representation.
	 * Useful for testing/logging purpose only.
	 * @param s XML representation
	 * @return New instance
	 * @throws JAXBException
	 * @throws UnsupportedEncodingException
	 */
	public static StemmingModule fromString(String s) throws JAXBException, UnsupportedEncodingException
	{
		// The bytes are UTF-8, so a declaration naming another encoding would not match them.
		return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
	}

	/**
	 * Return the XML representation of this instance.
	 * Useful for testing/logging purpose only.
	 * @return XML representation.
	 */
	@Override public String toString()
	{
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			// This fixed marker replaces any exception, so logging an instance does not throw.
			return "<StemmingModule /><!-- Error during serialization -->";
		}
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Checkable">

	/**
	 * Raises an exception if this structure does not pass a validity check. A validity check verifies :
	 * <ul><li>
	 * non-null mandatory attributes
	 * <li>soft type validations
	 * <li>matching pattern facets
	 * <li>any per complex-type global constraints</ul>
	 * @param deep Recurse on aggregated elements
	 * @param errorContext Context of current instance, given by parent element
	 * @throws TypedException If this structure is not valid
	 */
	@Override public void check(boolean deep, String errorContext) throws TypedException
	{
        // Only the inherited rules apply. resourceDir is neither required nor pattern-checked, so
        // null and empty values pass.
        super.check(deep, errorContext);

		if (errorContext == null)
			errorContext = "";
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Polymorphism">

	/**
	 * Implements the "Visitor" pattern. Used to call "handle()" appropriate method of the visitor implementation.
	 * @param visitor
	 * @throws TypedException
	 */
	@Override public void accept(Visitor visitor) throws TypedException
	{
		// The overload handle(StemmingModule) is chosen at compile time from the type of this.
		visitor.handle(this);
	}

	/**
	 * Implements the "Transformer" pattern. Used to call "handle()" appropriate method of the transformer implementation.
	 * @param transformer
	 * @throws TypedException
	 */
	@Override public <T> T accept(Transformer<T> transformer, T[] t) throws TypedException
	{
		return transformer.handle(this);
	}
	// </editor-fold>
}
