package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * Post filter configuration, that
 * defines post filter specific options.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PostFilterConfig
    implements Checkable, java.io.Serializable
{
    /**
     * The number of additional hits to get from the backend.
     */
    public int getAdditionalHits() {
        // A new or unmarshalled instance without this attribute keeps the int default of 0
        // additional hits.
        return this.additionalHits;
    }

    /**
     * The number of additional hits to get from the backend.
     */
    public void setAdditionalHits(int additionalHits) {
        this.additionalHits = additionalHits;
    }

    /**
     * The number of additional hits to get from the backend.
     */
    public PostFilterConfig withAdditionalHits(int value) {
        this.additionalHits = value;
        return this;
    }

    /**
     * The number of additional hits to get from the backend.
     */
    public PostFilterConfig withAdditionalHits(Integer value) {
        // Unboxing means a null argument throws NullPointerException rather than resetting the
        // field; the int overload takes the primitive.
        this.additionalHits = value.intValue();
        return this;
    }

    @XmlAttribute(name = "additionalHits")
    public int additionalHits;

    /**
     * The URL of the blacklist file to use for post filtering.
     */
    public String getBlacklistUrl() {
        return this.blacklistUrl;
    }

    /**
     * The URL of the blacklist file to use for post filtering.
     */
    public void setBlacklistUrl(String blacklistUrl) {
        this.blacklistUrl = blacklistUrl;
    }

    /**
     * The URL of the blacklist file to use for post filtering.
     */
    public PostFilterConfig withBlacklistUrl(String value) {
        this.blacklistUrl = value;
        return this;
    }

    @XmlAttribute(name = "blacklistUrl")
    public String blacklistUrl;

    /**
     * Default value for property "maxQueryStart".
     * Equivalent to: int
     */
    public static final int DEFAULT_MAX_QUERY_START = 100;

    /**
     * The maximum query start filtering is activated.
     */
    public int getMaxQueryStart() {
        return this.maxQueryStart;
    }

    /**
     * The maximum query start filtering is activated.
     */
    public void setMaxQueryStart(int maxQueryStart) {
        this.maxQueryStart = maxQueryStart;
    }

    /**
     * The maximum query start filtering is activated.
     */
    public PostFilterConfig withMaxQueryStart(int value) {
        this.maxQueryStart = value;
        return this;
    }

    /**
     * The maximum query start filtering is activated.
     */
    public PostFilterConfig withMaxQueryStart(Integer value) {
        this.maxQueryStart = value.intValue();
        return this;
    }

    /**
     * When the attribute is absent from the XML, the field keeps this initializer value of 100.
     */
    @XmlAttribute(name = "maxQueryStart")
    public int maxQueryStart = DEFAULT_MAX_QUERY_START;

    /**
     * Default constructor.
     */
    public PostFilterConfig() {
        super();
    }

    /**
     * Copy constructor.
     */
    public PostFilterConfig(final PostFilterConfig o) {
        super();
        // Every field is a primitive or an immutable String, so the copy shares no mutable state
        // with the original.
        this.additionalHits = o.additionalHits;

        this.blacklistUrl = o.blacklistUrl;

        this.maxQueryStart = o.maxQueryStart;

    }

    public PostFilterConfig makeCopy() {
        return new PostFilterConfig(this);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static PostFilterConfig readFrom(java.io.InputStream is)
        throws jakarta.xml.bind.JAXBException
    {
        jakarta.xml.bind.Unmarshaller unmarshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // The reader refuses DTDs and external entities, so parsing cannot pull outside content
        // into the document.
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new jakarta.xml.bind.JAXBException("XMLStreamException " + e.toString());
        }
        // The root element must unmarshal to a JAXBElement holding this type; any other root makes
        // a cast throw ClassCastException.
        return (PostFilterConfig)((jakarta.xml.bind.JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     * Writes to a stream.
     */
    public void writeTo(java.io.OutputStream os)
        throws jakarta.xml.bind.JAXBException, java.io.IOException
    {
        jakarta.xml.bind.Marshaller marshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode leaves out the XML declaration, so the output can be embedded inside a
        // larger document.
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FRAGMENT, true);
        // The class has no root-element annotation, so the JAXBElement built here supplies the
        // element name.
        jakarta.xml.bind.JAXBElement<PostFilterConfig> element = com.dalvaza.mercury.mami.search.v20.ObjectFactory.createPostFilterConfig(this);
        marshaller.marshal(element, os);
    }

    public static PostFilterConfig fromString(String xml)
        throws jakarta.xml.bind.JAXBException, java.io.UnsupportedEncodingException
    {
        // UTF-8 matches the encoding toString decodes with, so its output can be read back here; a
        // null string throws NullPointerException.
        return readFrom(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    public String toString()
    {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any serialization failure is swallowed and this placeholder returned, so toString
            // never throws.
            return "<PostFilterConfig /><!-- Error during serialization -->";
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
        // The caller's context, or an empty string for null, prefixes the attribute name in any
        // error message.
        context = context + "attribute 'additionalHits' of PostFilterConfig: ";
        // Zero is accepted; only negative counts are rejected.
        if(additionalHits < 0) {
            com.dalvaza.mercury.errors.MercuryErrors.throwSEARCH_CONF_INVL_VALUE(context + "value should be >= 0, but is " + additionalHits);
        }
    }
}
