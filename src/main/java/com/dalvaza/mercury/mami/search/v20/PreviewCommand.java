/*
 * Configures a preview fetch command. It extends BaseFetchCommand with a default logic string,
 * default highlight prefix handlers and facet IDs, and a convertAddresses string, all bound as XML
 * attributes. Instances are read and written as XML through the JAXB context from ObjectFactory.
 * check validates them after the base class's own checks, and accept overloads dispatch them to
 * visitors and transformers. Copying runs the base copy constructor first and then copies the four
 * fields declared here.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * Preview command.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PreviewCommand
    extends BaseFetchCommand
    implements Checkable, java.io.Serializable
{
    /**
     * The logic used when several query terms are present
     */
    public String getDefaultLogic() {
        return this.defaultLogic;
    }

    /**
     * The logic used when several query terms are present
     */
    public void setDefaultLogic(String defaultLogic) {
        this.defaultLogic = defaultLogic;
    }

    /**
     * The logic used when several query terms are present
     */
    public PreviewCommand withDefaultLogic(String value) {
        this.defaultLogic = value;
        return this;
    }

    /**
     * Has no default and check places no restriction on it, so it stays null unless it is set or
     * read from XML.
     */
    @XmlAttribute(name = "defaultLogic")
    public String defaultLogic;

    /**
     * Default value for property "defaultHighlightPrefixHandlers".
     * Equivalent to: string
     */
    public static final String DEFAULT_DEFAULT_HIGHLIGHT_PREFIX_HANDLERS = "";

    /**
     * Prefix handlers to highlight by default
     */
    public String getDefaultHighlightPrefixHandlers() {
        return this.defaultHighlightPrefixHandlers;
    }

    /**
     * Prefix handlers to highlight by default
     */
    public void setDefaultHighlightPrefixHandlers(String defaultHighlightPrefixHandlers) {
        this.defaultHighlightPrefixHandlers = defaultHighlightPrefixHandlers;
    }

    /**
     * Prefix handlers to highlight by default
     */
    public PreviewCommand withDefaultHighlightPrefixHandlers(String value) {
        this.defaultHighlightPrefixHandlers = value;
        return this;
    }

    /**
     * Defaults to the empty string, which check accepts; only null is rejected.
     */
    @XmlAttribute(name = "defaultHighlightPrefixHandlers")
    public String defaultHighlightPrefixHandlers = DEFAULT_DEFAULT_HIGHLIGHT_PREFIX_HANDLERS;

    /**
     * Default value for property "defaultHighlightFacetIds".
     * Equivalent to: string
     */
    public static final String DEFAULT_DEFAULT_HIGHLIGHT_FACET_IDS = "";

    /**
     * Facets to highlight by default
     */
    public String getDefaultHighlightFacetIds() {
        return this.defaultHighlightFacetIds;
    }

    /**
     * Facets to highlight by default
     */
    public void setDefaultHighlightFacetIds(String defaultHighlightFacetIds) {
        this.defaultHighlightFacetIds = defaultHighlightFacetIds;
    }

    /**
     * Facets to highlight by default
     */
    public PreviewCommand withDefaultHighlightFacetIds(String value) {
        this.defaultHighlightFacetIds = value;
        return this;
    }

    /**
     * Follows the same rule as defaultHighlightPrefixHandlers: it is empty by default, and check
     * rejects only null.
     */
    @XmlAttribute(name = "defaultHighlightFacetIds")
    public String defaultHighlightFacetIds = DEFAULT_DEFAULT_HIGHLIGHT_FACET_IDS;

    /**
     * Addresses to convert
     */
    public String getConvertAddresses() {
        return this.convertAddresses;
    }

    /**
     * Addresses to convert
     */
    public void setConvertAddresses(String convertAddresses) {
        this.convertAddresses = convertAddresses;
    }

    /**
     * Addresses to convert
     */
    public PreviewCommand withConvertAddresses(String value) {
        this.convertAddresses = value;
        return this;
    }

    /**
     * Has no default, and check places no restriction on its value.
     */
    @XmlAttribute(name = "convertAddresses")
    public String convertAddresses;

    /**
     * Sets a value for property base.
     */
    public PreviewCommand withBase(String value)
    {
        // Assigns the base field inherited from BaseFetchCommand and returns PreviewCommand, so
        // chained calls keep the subclass type.
        this.base = value;
        return this;
    }

    /**
     * Default constructor.
     */
    public PreviewCommand() {
        super();
    }

    /**
     * Copy constructor.
     */
    public PreviewCommand(final PreviewCommand o) {
        // BaseFetchCommand's copy constructor copies the base fields before the four fields
        // declared here are copied.
        super(o);
        this.defaultLogic = o.defaultLogic;

        this.defaultHighlightPrefixHandlers = o.defaultHighlightPrefixHandlers;

        this.defaultHighlightFacetIds = o.defaultHighlightFacetIds;

        this.convertAddresses = o.convertAddresses;

    }

    public PreviewCommand makeCopy() {
        return new PreviewCommand(this);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static PreviewCommand readFrom(java.io.InputStream is)
        throws jakarta.xml.bind.JAXBException
    {
        // Parsing follows the same steps as the other readFrom methods: a new StAX factory with
        // external entities and DTD support disabled, then JAXB unmarshalling of that reader.
        jakarta.xml.bind.Unmarshaller unmarshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            // Only the text of the StAX exception survives in the new JAXBException.
            throw new jakarta.xml.bind.JAXBException("XMLStreamException " + e.toString());
        }
        // Fails with ClassCastException when the root element unmarshals to a value that is not a
        // PreviewCommand.
        return (PreviewCommand)((jakarta.xml.bind.JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     * Writes to a stream.
     */
    public void writeTo(java.io.OutputStream os)
        throws jakarta.xml.bind.JAXBException, java.io.IOException
    {
        jakarta.xml.bind.Marshaller marshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FRAGMENT, true);
        // ObjectFactory supplies the element name through the JAXBElement wrapper, and fragment
        // mode leaves out the XML declaration.
        jakarta.xml.bind.JAXBElement<PreviewCommand> element = com.dalvaza.mercury.mami.search.v20.ObjectFactory.createPreviewCommand(this);
        marshaller.marshal(element, os);
    }

    public static PreviewCommand fromString(String xml)
        throws jakarta.xml.bind.JAXBException, java.io.UnsupportedEncodingException
    {
        // The string is encoded as UTF-8 here, and the parser reads those bytes, matching the
        // UTF-8 decoding in toString.
        return readFrom(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    public String toString()
    {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            // A failure in writeTo or in decoding yields the placeholder string, so toString never
            // passes on an exception from serialisation.
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<PreviewCommand /><!-- Error during serialization -->";
        }
    }

    /**
     * Checks this instance against all restrictions
     * defined in the schema.
     */
    public void check(boolean deep, String context)
        throws com.dalvaza.util.TypedException
    {
        // The base checks run first and receive context exactly as it was passed, before a null
        // context is replaced by the empty string on the next line.
        super.check(deep, context);
        if(context == null) { context = ""; }
        // saveContext restores the caller's prefix before each attribute. A null
        // defaultHighlightFacetIds therefore reports "attribute 'defaultHighlightFacetIds' of
        // PreviewCommand:  null is not allowed" after that prefix, with no trace of the earlier
        // attribute.
        String saveContext = context;
        context = context + "attribute 'defaultHighlightPrefixHandlers' of PreviewCommand: ";
        if(defaultHighlightPrefixHandlers == null) {
            com.dalvaza.mercury.errors.MercuryErrors.throwSEARCH_CONF_INVL_VALUE(context + " null is not allowed");
        }
        context = saveContext;
        saveContext = context;
        context = context + "attribute 'defaultHighlightFacetIds' of PreviewCommand: ";
        if(defaultHighlightFacetIds == null) {
            com.dalvaza.mercury.errors.MercuryErrors.throwSEARCH_CONF_INVL_VALUE(context + " null is not allowed");
        }
        context = saveContext;
        context = context + "attribute 'convertAddresses' of PreviewCommand: ";
    }

    public void accept(BaseFetchCommand.Visitor visitor)
        throws com.dalvaza.util.TypedException
    {
        // Overload resolution picks the handle variant for PreviewCommand at compile time, which
        // gives double dispatch without instanceof tests.
        visitor.handle(this);
    }

    public void accept(Command.Visitor visitor)
        throws com.dalvaza.util.TypedException
    {
        // Applies the same dispatch for the more general Command visitor, so both visitor
        // hierarchies reach their PreviewCommand handler.
        visitor.handle(this);
    }

    public<T> T accept(BaseFetchCommand.Transformer<T> transformer, T[] params)
        throws com.dalvaza.util.TypedException
    {
        // Returns the transformer's result for this command directly.
        return transformer.handle(this);
    }

    public<T> T accept(Command.Transformer<T> transformer, T[] params)
        throws com.dalvaza.util.TypedException
    {
        return transformer.handle(this);
    }
}
