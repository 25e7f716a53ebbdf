package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

/**
 * Predicate lineage, registered in ObjectFactory as a root element. Nothing in this package
 * gives it content, so it carries no attributes or elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PredicateLineage
    implements Checkable, java.io.Serializable
{
    /**
     * Default constructor.
     */
    public PredicateLineage() {
        super();
    }

    /**
     * Copy constructor.
     */
    public PredicateLineage(final PredicateLineage o) {
        // The class declares no fields, so there is nothing to copy.
        super();
    }

    /**
     * Always returns a new instance, never this, even though there is no state to carry over.
     */
    public PredicateLineage makeCopy() {
        return new PredicateLineage(this);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static PredicateLineage readFrom(java.io.InputStream is)
        throws jakarta.xml.bind.JAXBException
    {
        // Each call creates its own unmarshaller, so no unmarshaller is shared between calls.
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
            // Errors while opening the stream reader are rethrown as JAXBException, so callers
            // handle one checked exception type.
            throw new jakarta.xml.bind.JAXBException("XMLStreamException " + e.toString());
        }
        // The root element must unmarshal to a JAXBElement holding this type; any other root makes
        // a cast throw ClassCastException.
        return (PredicateLineage)((jakarta.xml.bind.JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     * Writes to a stream.
     */
    public void writeTo(java.io.OutputStream os)
        throws jakarta.xml.bind.JAXBException, java.io.IOException
    {
        jakarta.xml.bind.Marshaller marshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment output omits the XML declaration, so the text begins with the element itself.
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FRAGMENT, true);
        // The class has no root-element annotation, so the JAXBElement built here supplies the
        // element name.
        jakarta.xml.bind.JAXBElement<PredicateLineage> element = com.dalvaza.mercury.mami.search.v20.ObjectFactory.createPredicateLineage(this);
        marshaller.marshal(element, os);
    }

    public static PredicateLineage fromString(String xml)
        throws jakarta.xml.bind.JAXBException, java.io.UnsupportedEncodingException
    {
        // The text is encoded as UTF-8 before parsing. A null xml throws NullPointerException
        // here.
        return readFrom(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    public String toString()
    {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            // Decoded as UTF-8, which matches the marshaller's default output encoding because
            // none is set.
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any serialization failure is swallowed and this placeholder returned, so toString
            // never throws.
            return "<PredicateLineage /><!-- Error during serialization -->";
        }
    }

    /**
     * The class has no attributes or elements, so there is nothing to validate.
     */
    public void check(boolean deep, String context)
        throws com.dalvaza.util.TypedException
    {
        if(context == null) { context = ""; }
    }
}
