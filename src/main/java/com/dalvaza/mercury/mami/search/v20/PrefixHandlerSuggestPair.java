/*
 * Holds one suggest-dispatch entry that links a prefix handler ID to a suggest name, with a result
 * limit and a default-suggest flag, and converts it to and from XML through JAXB. The fields are
 * public and bound as XML attributes. Getters, setters and chainable with* methods all read or
 * assign those same fields. readFrom and fromString parse XML through the JAXB context from
 * ObjectFactory, and writeTo and toString emit it. check validates a populated instance, so it is
 * meant to run after values are set or read.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * A prefix handler-suggest pair for suggest dispatch. 
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PrefixHandlerSuggestPair
    implements Checkable, java.io.Serializable
{
    /**
     * Prefix handler ID to associate
     */
    public String getPrefixHandler() {
        return this.prefixHandler;
    }

    /**
     * Prefix handler ID to associate
     */
    public void setPrefixHandler(String prefixHandler) {
        this.prefixHandler = prefixHandler;
    }

    /**
     * Prefix handler ID to associate
     */
    public PrefixHandlerSuggestPair withPrefixHandler(String value) {
        this.prefixHandler = value;
        return this;
    }

    /**
     * check requires this to be non-null and non-empty, but unlike suggestName it enforces no
     * character pattern.
     */
    @XmlAttribute(name = "prefixHandler")
    public String prefixHandler;

    /**
     * Name of suggest to associate
     */
    public String getSuggestName() {
        return this.suggestName;
    }

    /**
     * Name of suggest to associate
     */
    public void setSuggestName(String suggestName) {
        this.suggestName = suggestName;
    }

    /**
     * Name of suggest to associate
     */
    public PrefixHandlerSuggestPair withSuggestName(String value) {
        this.suggestName = value;
        return this;
    }

    /**
     * check requires this to be non-null, non-empty, and made only of ASCII letters, digits and
     * underscore.
     */
    @XmlAttribute(name = "suggestName")
    public String suggestName;

    /**
     * Default value for property "maxNbResults".
     * Equivalent to: int
     */
    public static final int DEFAULT_MAX_NB_RESULTS = 0;

    /**
     * The maximum number of results to fetch from suggest server. 
     */
    public int getMaxNbResults() {
        return this.maxNbResults;
    }

    /**
     * The maximum number of results to fetch from suggest server. 
     */
    public void setMaxNbResults(int maxNbResults) {
        this.maxNbResults = maxNbResults;
    }

    /**
     * The maximum number of results to fetch from suggest server. 
     */
    public PrefixHandlerSuggestPair withMaxNbResults(int value) {
        this.maxNbResults = value;
        return this;
    }

    /**
     * The maximum number of results to fetch from suggest server. 
     */
    public PrefixHandlerSuggestPair withMaxNbResults(Integer value) {
        // Unboxing a null Integer throws NullPointerException, so this boxed overload needs a
        // non-null argument.
        this.maxNbResults = value.intValue();
        return this;
    }

    /**
     * Starts at DEFAULT_MAX_NB_RESULTS, which is 0, when the attribute is absent from XML or never
     * set. check rejects negative values, so 0 is the smallest value accepted.
     */
    @XmlAttribute(name = "maxNbResults")
    public int maxNbResults = DEFAULT_MAX_NB_RESULTS;

    /**
     * Default value for property "useInDefaultSuggest".
     * Equivalent to: boolean
     */
    public static final boolean DEFAULT_USE_IN_DEFAULT_SUGGEST = false;

    /**
     * Use this pair for default suggest
     */
    public boolean isUseInDefaultSuggest() {
        return this.useInDefaultSuggest;
    }

    /**
     * Use this pair for default suggest
     */
    public void setUseInDefaultSuggest(boolean useInDefaultSuggest) {
        this.useInDefaultSuggest = useInDefaultSuggest;
    }

    /**
     * Use this pair for default suggest
     */
    public PrefixHandlerSuggestPair withUseInDefaultSuggest(boolean value) {
        this.useInDefaultSuggest = value;
        return this;
    }

    /**
     * Use this pair for default suggest
     */
    public PrefixHandlerSuggestPair withUseInDefaultSuggest(Boolean value) {
        // Unboxing a null Boolean throws NullPointerException, so this overload needs a non-null
        // argument.
        this.useInDefaultSuggest = value.booleanValue();
        return this;
    }

    /**
     * Keeps DEFAULT_USE_IN_DEFAULT_SUGGEST, which is false, when the attribute is missing from
     * XML, because JAXB builds the object through the no-arg constructor and this initializer
     * runs.
     */
    @XmlAttribute(name = "useInDefaultSuggest")
    public boolean useInDefaultSuggest = DEFAULT_USE_IN_DEFAULT_SUGGEST;

    /**
     * Default constructor.
     */
    public PrefixHandlerSuggestPair() {
        super();
    }

    /**
     * Constructor that sets all required fields with the given parameters.
     */
    public PrefixHandlerSuggestPair(String prefixHandler, String suggestName) {
        // Sets only the two attributes that check requires; maxNbResults and useInDefaultSuggest
        // keep their defaults.
        super();
        this.prefixHandler = prefixHandler;
        this.suggestName = suggestName;

    }

    /**
     * Copy constructor.
     */
    public PrefixHandlerSuggestPair(final PrefixHandlerSuggestPair o) {
        super();
        // Copies all four fields. The strings are shared references, which is enough because
        // String is immutable.
        this.prefixHandler = o.prefixHandler;

        this.suggestName = o.suggestName;

        this.maxNbResults = o.maxNbResults;

        this.useInDefaultSuggest = o.useInDefaultSuggest;

    }

    public PrefixHandlerSuggestPair makeCopy() {
        return new PrefixHandlerSuggestPair(this);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static PrefixHandlerSuggestPair readFrom(java.io.InputStream is)
        throws jakarta.xml.bind.JAXBException
    {
        jakarta.xml.bind.Unmarshaller unmarshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createUnmarshaller();
        // A new StAX factory is configured on every call, with external entity support and DTD
        // processing turned off before the reader is created, so those settings govern this
        // reader.
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            // Parser setup failures are rethrown as JAXBException so that callers handle one
            // exception type. The cause survives only as text in the message.
            throw new jakarta.xml.bind.JAXBException("XMLStreamException " + e.toString());
        }
        // The root element must unmarshal to a JAXBElement that wraps this class. A document whose
        // root maps to another type fails here with ClassCastException.
        return (PrefixHandlerSuggestPair)((jakarta.xml.bind.JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     * Writes to a stream.
     */
    public void writeTo(java.io.OutputStream os)
        throws jakarta.xml.bind.JAXBException, java.io.IOException
    {
        jakarta.xml.bind.Marshaller marshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode makes the marshaller omit the XML declaration, and formatted output
        // indents the element.
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FRAGMENT, true);
        // The class carries no root-element annotation, so ObjectFactory wraps the instance in a
        // JAXBElement that supplies the element name.
        jakarta.xml.bind.JAXBElement<PrefixHandlerSuggestPair> element = com.dalvaza.mercury.mami.search.v20.ObjectFactory.createPrefixHandlerSuggestPair(this);
        marshaller.marshal(element, os);
    }

    public static PrefixHandlerSuggestPair fromString(String xml)
        throws jakarta.xml.bind.JAXBException, java.io.UnsupportedEncodingException
    {
        // Encodes the text as UTF-8 bytes and parses them through readFrom. A null xml string
        // throws NullPointerException here.
        return readFrom(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    public String toString()
    {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            // Serialises into memory through writeTo and then decodes the same UTF-8 bytes. Any
            // failure returns a fixed placeholder element instead of throwing.
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<PrefixHandlerSuggestPair /><!-- Error during serialization -->";
        }
    }

    /**
     * Checks this instance against all restrictions
     * defined in the schema.
     */
    public void check(boolean deep, String context)
        throws com.dalvaza.util.TypedException
    {
        if(context == null) { context = ""; }
        // saveContext keeps the caller's prefix so that each attribute's message starts from it.
        // For example, with context "pairs[2]: " an empty suggestName reports "pairs[2]: attribute
        // 'suggestName' of PrefixHandlerSuggestPair: empty value is not allowed".
        String saveContext = context;
        context = context + "attribute 'prefixHandler' of PrefixHandlerSuggestPair: ";
        if(prefixHandler == null) {
            com.dalvaza.mercury.errors.MercuryErrors.throwSEARCH_CONF_SUGGEST_DISPATCHER_INVALID_PREFIX(context + " null is not allowed");
        }
        if(prefixHandler.length() == 0) {
            com.dalvaza.mercury.errors.MercuryErrors.throwSEARCH_CONF_SUGGEST_DISPATCHER_INVALID_PREFIX(context + "empty value is not allowed");
        }
        context = saveContext;
        saveContext = context;
        context = context + "attribute 'suggestName' of PrefixHandlerSuggestPair: ";
        if(suggestName == null) {
            com.dalvaza.mercury.errors.MercuryErrors.throwSEARCH_CONF_SUGGEST_DISPATCHER_INVALID_SUGGEST(context + " null is not allowed");
        }
        if(suggestName.length() == 0) {
            com.dalvaza.mercury.errors.MercuryErrors.throwSEARCH_CONF_SUGGEST_DISPATCHER_INVALID_SUGGEST(context + "empty value is not allowed");
        }
        // String.matches tests the whole value, so "top_10" passes while "top-10" or "top 10"
        // fails.
        if(!suggestName.matches("[A-Za-z0-9_]+")) {
            com.dalvaza.mercury.errors.MercuryErrors.throwSEARCH_CONF_SUGGEST_DISPATCHER_INVALID_SUGGEST(context + "value must match '[A-Za-z0-9_]+': " + suggestName);
        }
        context = saveContext;
        context = context + "attribute 'maxNbResults' of PrefixHandlerSuggestPair: ";
        // Zero passes this check; only negative values are rejected.
        if(maxNbResults < 0) {
            com.dalvaza.mercury.errors.MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(context + "value should be >= 0, but is " + maxNbResults);
        }
    }
}
