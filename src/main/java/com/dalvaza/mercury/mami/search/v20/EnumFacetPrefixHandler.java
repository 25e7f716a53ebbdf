/*
 * Maps an enum facet search prefix to XML, with a required facet id, a case mode and an action for
 * invalid values, each a plain string attribute. Mode and InvalidValueAction enums hold the
 * allowed strings, and static helpers convert between those strings and the enum constants.
 * Handlers are read with a StAX reader that has DTDs and external entities turned off, written as
 * formatted XML fragments, and copied with a copy constructor. check runs after the base checks
 * and rejects a missing facet id or strings outside the allowed sets, and accept hands the object
 * to the QueryPrefixHandler visitors.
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
import java.util.NoSuchElementException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class EnumFacetPrefixHandler extends QueryPrefixHandler implements Checkable,Serializable {

    /**
     * Required: check rejects both null and the empty string.
     */
    @XmlAttribute(name="enumFacetId")
    public String enumFacetId;

    /**
     * Stored as a raw string so any XML value binds; check limits it to "exact", "tolower" or
     * "toupper", compared case-sensitively.
     */
    @XmlAttribute(name="mode")
    public String mode = DEFAULT_MODE;

    public static final String DEFAULT_MODE = "exact";

    /**
     * Each constant carries the exact attribute string, which toString returns; the literal list
     * in check has to match these values.
     */
    public static enum Mode {
        EXACT("exact"),
        TOLOWER("tolower"),
        TOUPPER("toupper");

        private final String value;

        Mode(final String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        /**
         * Matches case-sensitively on the stored string; "EXACT", unknown values and null all
         * throw IllegalArgumentException.
         */
        public static Mode getEnum(final String str) {
            for (final Mode item : Mode.values()) {
                if (item.value.equals(str)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid " + Mode.class.getSimpleName() + " value: " + str);
        }
    }

    /**
     * Null-safe: a null string gives false rather than an exception.
     */
    public static boolean isA(final String str, final Mode item) {
        return str != null && item.value.equals(str);
    }

    /**
     * Gives false for a null string and also when no items are passed.
     */
    public static boolean isOneOf(final String str, final Mode... items) {
        if (str == null) {
            return false;
        }
        for (final Mode item : items) {
            if (item.value.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the enum's lowercase attribute string, for example TOLOWER becomes "tolower"; a null
     * item throws NullPointerException.
     */
    public void setMode(final Mode item) {
        this.mode = item.value;
    }

    /**
     * Unlike getEnum, null maps to null here, while an unrecognized string throws
     * NoSuchElementException.
     */
    public Mode getModeAsEnum() {
        if (this.mode == null) {
            return null;
        }
        for (final Mode item : Mode.values()) {
            if (this.mode.equals(item.value)) {
                return item;
            }
        }
        throw new NoSuchElementException();
    }

    /**
     * Defaults to "error"; check accepts only "remove", "ignore" or "error".
     */
    @XmlAttribute(name="invalidValueAction")
    public String invalidValueAction = DEFAULT_INVALID_VALUE_ACTION;

    public static final String DEFAULT_INVALID_VALUE_ACTION = "error";

    public static enum InvalidValueAction {
        REMOVE("remove"),
        IGNORE("ignore"),
        ERROR("error");

        private final String value;

        InvalidValueAction(final String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        /**
         * Same lookup rules as Mode.getEnum: exact case-sensitive match, and
         * IllegalArgumentException on anything else, null included.
         */
        public static InvalidValueAction getEnum(final String str) {
            for (final InvalidValueAction item : InvalidValueAction.values()) {
                if (item.value.equals(str)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid " + InvalidValueAction.class.getSimpleName() + " value: " + str);
        }
    }

    /**
     * Null-safe membership test against a single constant.
     */
    public static boolean isA(final String str, final InvalidValueAction item) {
        return str != null && item.value.equals(str);
    }

    /**
     * Stops at the first matching item; null or an empty item list gives false.
     */
    public static boolean isOneOf(final String str, final InvalidValueAction... items) {
        if (str == null) {
            return false;
        }
        for (final InvalidValueAction item : items) {
            if (item.value.equals(str)) {
                return true;
            }
        }
        return false;
    }

    public void setInvalidValueAction(final InvalidValueAction item) {
        this.invalidValueAction = item.value;
    }

    /**
     * Gives null when the field is null and NoSuchElementException for a string no constant holds,
     * such as "Remove".
     */
    public InvalidValueAction getInvalidValueActionAsEnum() {
        if (this.invalidValueAction == null) {
            return null;
        }
        for (final InvalidValueAction item : InvalidValueAction.values()) {
            if (this.invalidValueAction.equals(item.value)) {
                return item;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    public EnumFacetPrefixHandler withName(final String name) {
        this.name = name;
        return this;
    }

    @Override
    public EnumFacetPrefixHandler withAliases(final String aliases) {
        this.aliases = aliases;
        return this;
    }

    @Override
    public EnumFacetPrefixHandler withQueryExpansionConfig(final String queryExpansionConfig) {
        this.queryExpansionConfig = queryExpansionConfig;
        return this;
    }

    @Override
    public EnumFacetPrefixHandler withDataModelState(final String dataModelState) {
        this.dataModelState = dataModelState;
        return this;
    }

    public EnumFacetPrefixHandler withFromDataModel(final QueryPrefixHandler fromDataModel) {
        this.fromDataModel.setQueryPrefixHandler(fromDataModel);
        return this;
    }

    @Override
    public EnumFacetPrefixHandler withDataModelClass(final String dataModelClass) {
        this.dataModelClass = dataModelClass;
        return this;
    }

    @Override
    public EnumFacetPrefixHandler withDataModelProperty(final String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }

    @Override
    public EnumFacetPrefixHandler withPrefixMatch(final boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    @Override
    public EnumFacetPrefixHandler withPrefixMatch(final Boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    public void setEnumFacetId(final String enumFacetId) {
        this.enumFacetId = enumFacetId;
    }

    public String getEnumFacetId() {
        return this.enumFacetId;
    }

    public EnumFacetPrefixHandler withEnumFacetId(final String enumFacetId) {
        this.enumFacetId = enumFacetId;
        return this;
    }

    public void setMode(final String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return this.mode;
    }

    public EnumFacetPrefixHandler withMode(final String mode) {
        this.mode = mode;
        return this;
    }

    public void setInvalidValueAction(final String invalidValueAction) {
        this.invalidValueAction = invalidValueAction;
    }

    public String getInvalidValueAction() {
        return this.invalidValueAction;
    }

    public EnumFacetPrefixHandler withInvalidValueAction(final String invalidValueAction) {
        this.invalidValueAction = invalidValueAction;
        return this;
    }

    public EnumFacetPrefixHandler() {
        super();
    }

    /**
     * Copies the base fields through super(o), then the three attributes here; the strings are
     * shared by reference, since they are immutable.
     */
    public EnumFacetPrefixHandler(final EnumFacetPrefixHandler o) {
        super(o);
        this.enumFacetId = o.enumFacetId;
        this.mode = o.mode;
        this.invalidValueAction = o.invalidValueAction;
    }

    /**
     * Builds a new instance through the copy constructor, so the copy has the same field values as
     * this one.
     */
    @Override
    public EnumFacetPrefixHandler makeCopy() {
        return new EnumFacetPrefixHandler(this);
    }

    /**
     * Parses one XML document into a handler using the shared JAXB context from ObjectFactory.
     */
    public static EnumFacetPrefixHandler readFrom(final InputStream is) throws JAXBException {
        final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

        final XMLInputFactory xif = XMLInputFactory.newFactory();
        // With external entities and DTD support turned off, the parser resolves no entity or DTD
        // references from the input.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (final XMLStreamException e) {
            // Rethrows the stream setup failure as a JAXBException carrying the original message
            // text.
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        // The unmarshaller yields a JAXBElement; a root element bound to another type causes
        // ClassCastException at this cast.
        return ( (EnumFacetPrefixHandler) ( (JAXBElement<?>) unmarshaller.unmarshal(xsr)).getValue());
    }

    @Override
    public void writeTo(final OutputStream os) throws JAXBException,IOException {
        final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Formatted output adds indentation, and fragment mode leaves out the XML declaration, so
        // the output can be embedded in a larger document.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // Wraps this object in the element that ObjectFactory provides, which supplies the root
        // element name for marshalling.
        final JAXBElement<EnumFacetPrefixHandler> element = ObjectFactory.createEnumFacetPrefixHandler(this);
        marshaller.marshal(element, os);
    }

    /**
     * Encodes the string as UTF-8 and parses it with readFrom, so toString output can be read
     * back.
     */
    public static EnumFacetPrefixHandler fromString(final String s) throws JAXBException,UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    /**
     * Marshals into memory and decodes as UTF-8; any failure returns a fixed placeholder instead
     * of throwing.
     */
    @Override
    public String toString() {
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");

        } catch (final Exception ex) {
            return "<EnumFacetPrefixHandler /><!-- Error during serialization -->";
        }

    }

    /**
     * Runs the base checks, then one block per attribute; each message is prefixed with the
     * caller's context, or nothing when that context is null.
     */
    @Override
    public void check(final boolean deep, final String errorContext) throws TypedException {
        super.check(deep, errorContext);
        String errorContext2 = errorContext == null ? "" : errorContext;
        String prevContext = errorContext2;
        do {
            errorContext2 = prevContext + "attribute 'enumFacetId' of EnumFacetPrefixHandler: ";
            if (this.enumFacetId == null) {
                MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext2 + " null is not allowed");
            }
            // Rejects "", but a value of only spaces passes.
            if (this.enumFacetId.length() == 0) {
                MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext2 + "empty value is not allowed");
            }
        } while (false);
        do {
            errorContext2 = prevContext + "attribute 'mode' of EnumFacetPrefixHandler: ";
            if (this.mode != null && this.mode.length() == 0) {
                MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext2 + " empty value is not allowed");
            }
            // The comparison is case-sensitive, so "Exact" fails even though it differs from
            // "exact" only in case; null passes because the field is optional here.
            if (this.mode != null && !this.mode.equals("exact") && !this.mode.equals("tolower") && !this.mode.equals("toupper")) {
                MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext2 + "value must be one of 'exact', 'tolower', 'toupper', but is '" + this.mode + "'");
            }
        } while (false);
        do {
            errorContext2 = prevContext + "attribute 'invalidValueAction' of EnumFacetPrefixHandler: ";
            if (this.invalidValueAction != null && this.invalidValueAction.length() == 0) {
                MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext2 + " empty value is not allowed");
            }
            // Same rules as mode: null passes, while "", "Error" or any other string fails with a
            // message listing the allowed values.
            if (this.invalidValueAction != null && !this.invalidValueAction.equals("remove") && !this.invalidValueAction.equals("ignore") && !this.invalidValueAction.equals("error")) {
                MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext2 + "value must be one of 'remove', 'ignore', 'error', but is '" + this.invalidValueAction + "'");
            }
        } while (false);
    }

    /**
     * Passes this to the handle overload that the visitor provides for this type.
     */
    @Override
    public void accept(final QueryPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    /**
     * Returns what the transformer's overload for this type produces; the array argument is not
     * read.
     */
    @Override
    public <T> T accept(final QueryPrefixHandler.Transformer<T> visitor,final T[] t) throws TypedException {
        return visitor.handle(this);
    }

}
