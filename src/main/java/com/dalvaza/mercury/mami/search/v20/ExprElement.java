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
import java.util.NoSuchElementException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * JAXB binds this class through its fields. All three attributes are optional. check() restricts
 * type to the seven strings listed in Type and leaves name and expr unchecked.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ExprElement
       implements Checkable, Serializable
{
    /**
     * type="&lt;enumeration&gt;" [use="optional"] 
     * enumeration: virtual_field, long_field, double_field, date_time_field, date_field, alphanum_field, ranking_key
     */
    @XmlAttribute(name="type")
    public String type;
    /**
     * name="&lt;string&gt;" [use="optional"] 
     */
    @XmlAttribute(name="name")
    public String name;
    /**
     * expr="&lt;string&gt;" [use="optional"] 
     */
    @XmlAttribute(name="expr")
    public String expr;

    /** Enum definition for the values of the type attribute */
    public static enum Type {
        VIRTUAL_FIELD("virtual_field"), 
        LONG_FIELD("long_field"), 
        DOUBLE_FIELD("double_field"), 
        DATE_TIME_FIELD("date_time_field"), 
        DATE_FIELD("date_field"), 
        ALPHANUM_FIELD("alphanum_field"), 
        RANKING_KEY("ranking_key");

        /** The value of the attribute as a String */
        private final String value;
        private Type(String value) {
            this.value = value;
        }
        public String toString() {
            return value;
        }
        /**
         * Returns the enum value matching the given String
         * @return the enum value matching the given String
         */
        public static Type getEnum(String str) {
            for (Type item : values()) {
                if (item.value.equals(str)) {
                    return item;
                }
            }
            // A null or unknown string ends here, because no constant's value equals it. The
            // lookup is case-sensitive, so "Long_Field" is rejected.
            throw new IllegalArgumentException("Invalid Type value: " + str);
        }
    };
    /**
     * Test if the given String is the String counterpart of the given enum.
     * @return true if the given String is the String counterpart of the given enum.
     */
    public static boolean isA(String str, Type item) {
        // A null string yields false instead of throwing. A null item still throws
        // NullPointerException.
        return (str != null && item.value.equals(str));
    }
    /**
     * Test if the given String is the String counterpart of any of the available enums.
     * @return true if the given String is the String counterpart of any of the available enums.
     */
    public static boolean isOneOf(String str, Type... items) {
        // Null matches nothing, even when items is empty.
        if (str == null) {
            return false;
        }
        for (Type item : items) {
            if (item.value.equals(str)) {
                return true;
            }
        }
        return false;
    }

    public void setType(Type item) {
        type = item.value;
    }
    
    /**
     * Returns null when type is unset. An unrecognised string throws NoSuchElementException,
     * unlike getEnum's IllegalArgumentException, so callers catching one will not catch the other.
     */
    public Type getTypeAsEnum() {
        if (type == null) {
            return null;
        }
        for (Type item : Type.values()) {
            if (type.equals(item.value)) {
                return item;
            }
        }
        throw new NoSuchElementException();
    }
    /**
     * Stores any string without validation. Only check() rejects values outside the Type set.
     */
    public void setType(String type) {
        this.type = type;
    }
    
    public String getType() {
        return type;
    }
    
    public ExprElement withType(String type) {
        this.type = type;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public String getName() {
        return name;
    }
    
    public ExprElement withName(String name) {
        this.name = name;
        return this;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }
    
    public String getExpr() {
        return expr;
    }
    
    public ExprElement withExpr(String expr) {
        this.expr = expr;
        return this;
    }
    
    public ExprElement() {
    }
    
    /** 
     * Creates a new object by copying all properties from the given object
     * @param o object to copy
     */
    public ExprElement(ExprElement o) {

         // Strings are immutable, so copying the references gives an independent copy.
         type = o.type;

         name = o.name;

         expr = o.expr;

    }
    
    /**
     * Creates a new object by copying all values from this one.
     * @return a new object that is a copy of this one
     */
    public ExprElement makeCopy() {
        return new ExprElement(this);
    }

    public static ExprElement readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Both features are set on the factory before the reader is created, so the reader never
        // resolves external entities or processes a DTD.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Only the text of the stream exception is kept. It is not attached as the cause.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The class has no root-element annotation, so unmarshalling returns a JAXBElement
        // wrapper. A document whose root maps to a different type fails this cast with
        // ClassCastException.
        return (ExprElement) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) 
            throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode omits the XML declaration, so the output can be embedded in a larger
        // document.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<ExprElement> element = ObjectFactory.createExprElement(this);
        marshaller.marshal(element, os);
    }

    public static ExprElement fromString(String s) 
            throws JAXBException, UnsupportedEncodingException {
        // UTF-8 is the encoding the stream reader assumes when no declaration says otherwise.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString()
    {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Never propagates a failure. Callers get this placeholder text instead of an
            // exception.
            return "<ExprElement /><!-- Error during serialization -->";
        }
    }

    /**
     * Trigger the checking mechanism for the configuration object. It checks that all required
     * properties are present and all checks are satisfied.
     * 
     * @param deep indicates if deep checking should be achieved (traversing the whole object) or not (only the root object is visible) 
     * @param errorContext passes some context of the root node if any. May be null. 
     * @throws TypedException if any check fails. The exception corresponding with the first failed check is thrown.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) {
            errorContext = "";
        }
        errorContext += "attribute 'type' of ExprElement: ";
        // Null passes because the attribute is optional. Empty is tested first so it gets its own
        // message, not the longer list below.
        if (type != null && type.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " empty value is not allowed");
        }
        // This list repeats the Type enum values by hand. A constant added to Type must also be
        // added here, or check() will reject it.
        if (type != null && (!type.equals("virtual_field") && !type.equals("long_field") && !type.equals("double_field") && !type.equals("date_time_field") && !type.equals("date_field") && !type.equals("alphanum_field") && !type.equals("ranking_key"))) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must be one of 'virtual_field', 'long_field', 'double_field', 'date_time_field', 'date_field', 'alphanum_field', 'ranking_key', but is '" + type + "'");
        }
    }
}
