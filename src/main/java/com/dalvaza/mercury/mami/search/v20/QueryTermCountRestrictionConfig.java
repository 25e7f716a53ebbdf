/*
 * Binds a small search configuration to XML through JAXB: a maximum term count and an action
 * string, both carried as XML attributes. The action is stored as a raw string so that any XML
 * value can be loaded. The nested enum and the static helpers map that string to and from the two
 * accepted spellings. readFrom and writeTo convert between streams and objects through
 * ObjectFactory, while fromString and toString wrap them with UTF-8 bytes. check validates only
 * the action.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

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
import java.util.NoSuchElementException;

@XmlAccessorType(XmlAccessType.FIELD)
public class QueryTermCountRestrictionConfig 
 implements Checkable, Serializable {

    


    /**
     * Starts at -1, matching DEFAULT_MAXIMUM_TERM_COUNT, and keeps that value when the attribute
     * is absent from the XML. check never inspects it, so any int, including other negatives, is
     * accepted.
     */
    @XmlAttribute(name = "maximumTermCount")
    
    public int maximumTermCount = -1;
    public static final int DEFAULT_MAXIMUM_TERM_COUNT = -1;

    /**
     * Accepts any string here, including null. The limit to "discard" or "cleanup" is applied only
     * later, by check.
     */
    @XmlAttribute(name = "action")
    
    public String action = "discard";
    public static final String DEFAULT_ACTION = "discard";

    /**
     * Each constant holds the exact lowercase string used in XML. Every comparison in this class
     * is case-sensitive, so "Discard" matches no constant.
     */
    public static enum Action {
        DISCARD("discard"),
        CLEANUP("cleanup");
        
        private final String value;
        
        private Action(String str) {
            value = str;
        }
        
        @Override
        public String toString() {
            return this.value;
        }
        
        /**
         * Does a linear scan over the constants. A null or unknown string matches nothing and ends
         * in IllegalArgumentException.
         */
        public static Action getEnum(String str) {
            for (Action v : Action.values()) {
                if (v.value.equals(str)) {
                    return v;
                }
            }
            throw new IllegalArgumentException("Invalid Action value: " + str);
        }        
    }
    
    /**
     * Returns false for a null string, but a null value argument throws NullPointerException when
     * its field is read.
     */
    public static boolean isA(String str, Action value) {
        return (str != null) && (value.value.equals(str));
    }
    
    /**
     * Returns false for a null string and also when no values are passed, because the loop then
     * has nothing to match.
     */
    public static boolean isOneOf(String str, Action... values) {
        if (str == null) {
            return false;
        }
        for (Action v : values) {
            if (v.value.equals(str)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Stores the enum's string form, so getAction afterwards returns "discard" or "cleanup". A
     * null argument throws NullPointerException.
     */
    public void setAction(Action value) {
        this.action = value.value;
    }
    
    /**
     * Returns null only when action is null. A non-null string outside the two values, for example
     * "drop", throws NoSuchElementException rather than the IllegalArgumentException that getEnum
     * raises.
     */
    public Action getActionAsEnum() {
        if (action == null) {
            return null;
        }
        for (Action v : Action.values()) {
            if (action.equals(v.value)) {
                return v;
            }
        }
        throw new NoSuchElementException();
    }

    
    public void setMaximumTermCount(int maximumTermCount) {
        this.maximumTermCount = maximumTermCount;
    }

    public int getMaximumTermCount() {
        return this.maximumTermCount;
    }
    
    public QueryTermCountRestrictionConfig withMaximumTermCount(int maximumTermCount) {
        this.maximumTermCount = maximumTermCount;
        return this;
    }
    /**
     * Unboxes the argument, so passing a null Integer throws NullPointerException.
     */
    public QueryTermCountRestrictionConfig withMaximumTermCount(Integer maximumTermCount) {
        this.maximumTermCount = maximumTermCount;
        return this;
    }

    
    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return this.action;
    }
    
    public QueryTermCountRestrictionConfig withAction(String action) {
        this.action = action;
        return this;
    }
    
    
    public QueryTermCountRestrictionConfig() {
    }
    
    /**
     * The copy does not depend on the source afterwards, because the two fields are an int and an
     * immutable String.
     */
    public QueryTermCountRestrictionConfig(final QueryTermCountRestrictionConfig org) {
        this.maximumTermCount = org.maximumTermCount;
        this.action = org.action;
    }
        
    public QueryTermCountRestrictionConfig makeCopy() {
        return new QueryTermCountRestrictionConfig(this);
    }
    
    /**
     * Turning off external entities and DTD support makes the stream reader ignore DTD
     * declarations and external entity references in the input. The cast further down assumes that
     * the root element maps to this class; any other mapped root fails with ClassCastException
     * when getValue's result is returned.
     */
    static public QueryTermCountRestrictionConfig readFrom(InputStream is) throws jakarta.xml.bind.JAXBException {
        final jakarta.xml.bind.Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        final javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            // Only the text of the StAX error survives in the new exception; the original is not
            // attached as its cause.
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            // this is ugly but necessary to respect the JAXBException checked exception.
            throw new jakarta.xml.bind.JAXBException("XMLStreamException " + e.toString());
        }
        @SuppressWarnings("unchecked")
        final jakarta.xml.bind.JAXBElement<QueryTermCountRestrictionConfig> obj = 
            (jakarta.xml.bind.JAXBElement<QueryTermCountRestrictionConfig>) unmarshaller.unmarshal(xsr);
        return obj.getValue();
    }

    public void writeTo(OutputStream os) throws jakarta.xml.bind.JAXBException, IOException {
        final jakarta.xml.bind.Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Indents the output, and the fragment flag leaves out the XML declaration. This lets the
        // result be embedded in other XML text.
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FRAGMENT, true);
        final jakarta.xml.bind.JAXBElement<QueryTermCountRestrictionConfig> element = 
            ObjectFactory.createQueryTermCountRestrictionConfig(this);
        marshaller.marshal(element, os);
    }
    
    public static QueryTermCountRestrictionConfig fromString(final String s) throws jakarta.xml.bind.JAXBException, UnsupportedEncodingException {
        // UTF-8 is a charset every Java platform must support, so the declared
        // UnsupportedEncodingException does not occur here.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    
    @Override
    public String toString() {
        // Never propagates an exception: any marshalling failure is turned into a fixed
        // placeholder element followed by a comment.
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<QueryTermCountRestrictionConfig />" +
            "<!-- Error during serialization -->"; 
        }
    }  
    /**
     * A null context becomes an empty prefix for the messages. An empty action is reported with
     * its own message before the membership test, which would otherwise reject it as well. A null
     * action passes both tests.
     */
    @Override
    public void check(final boolean deep, final String context) throws TypedException {
        String c = context;
        if (c == null) c = "";
        final String a_action_c = c + "attribute 'action' of QueryTermCountRestrictionConfig: "; 
        if (action != null) {
            if (action.length() == 0)
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE(a_action_c + " empty value is not allowed");
        }
        if (action != null) {
            if (! (action.equals("discard") || action.equals("cleanup")) )
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE(a_action_c + "value must be one of 'discard', 'cleanup', but is '"+action+"'");
        }
    }
}
