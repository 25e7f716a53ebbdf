/*
 * Holds a query prefix handler configuration that adds one string attribute, sep, to the fields
 * inherited from QueryPrefixHandler; the allowed values are INPARAGRAPH, INSENTENCE and INPAGE.
 * The value is stored as a plain String bound to the XML attribute. The nested Sep enum, the
 * static helpers and getSepAsEnum convert between that string and a typed value. The fluent with*
 * setters return this so that configuration calls can be chained. readFrom and fromString parse
 * XML into an instance, writeTo and toString emit it, and check validates sep after the parent's
 * own checks. The accept methods route visitors and transformers to their handler-specific
 * overloads.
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

import java.util.NoSuchElementException;

@XmlAccessorType(XmlAccessType.FIELD)
public class SplitPrefixHandler extends QueryPrefixHandler implements Checkable, java.io.Serializable {
    /**
     * Starts as INPAGE, the same string as DEFAULT_SEP, so a new handler keeps that value until it
     * is set, and so does one parsed from XML that lacks the attribute. The setters accept null or
     * any string; only check rejects values outside the three allowed ones.
     */
    @XmlAttribute(name = "sep")
    public String sep = "INPAGE";

    /**
     * Typed view of the three allowed sep strings; the string value of each constant equals the
     * constant's name.
     */
    public enum Sep {
        INPARAGRAPH("INPARAGRAPH"),
        INSENTENCE("INSENTENCE"),
        INPAGE("INPAGE");
        private final String value;
        private Sep(String value) {
            this.value = value;
        }
        @Override
        public String toString() {
            return value;
        }
        /**
         * Return the Sep corresponding to value
         */
        public static Sep getEnum(String value) {
            // Linear search that compares the stored strings exactly. An unknown or null value
            // falls through to the exception, so getEnum("inpage") throws IllegalArgumentException
            // because the match is case-sensitive.
            for (Sep v : values())
                if (v.value.equals(value)) return v;
            throw new IllegalArgumentException("Invalid Sep value: " + value);
        }
    }
    /**
     * Convenience static method comparing a string property of this class
     * to an enum value.
     * @return true if property is not null AND is equal to value
     */
    public static boolean isA(String property, Sep value) {
        // A null property gives false rather than throwing. The comparison is exact, so "INPAGE"
        // matches Sep.INPAGE but " INPAGE" does not.
        return property != null && value.value.equals(property);
    }
    /**
     * Convenience static method comparing a string property of this class
     * to a variable number of enum values.
     * @return true if property is not null AND is equal to one of the values.
     */
    public static boolean isOneOf(String property, Sep... values) {
        if (property == null) return false;
        for (Sep v : values)
            if (v.value.equals(property)) return true;
        return false;
    }
    /**
     * Stores the enum's string form; a null argument throws NullPointerException when value.value
     * is read.
     */
    public void setSep(Sep value) { this.sep = value.value; }
    public Sep getSepAsEnum() {
        // Unlike Sep.getEnum, a null sep maps to null here, and an unrecognised string throws
        // NoSuchElementException instead of IllegalArgumentException.
        if (sep == null) return null;
        for (Sep v : Sep.values())
            if (sep.equals(v.value)) return v;
        throw new NoSuchElementException();
    }
    public static final String DEFAULT_SEP = "INPAGE";

    /**
     * These overrides narrow the return type to SplitPrefixHandler, so a chain that starts with an
     * inherited setter can still reach withSep.
     */
    @Override public SplitPrefixHandler withName(String digesterPleaseLetUsDown) {
        this.name = digesterPleaseLetUsDown; return this;
    }

    @Override public SplitPrefixHandler withAliases(String digesterPleaseLetUsDown) {
        this.aliases = digesterPleaseLetUsDown; return this;
    }

    @Override public SplitPrefixHandler withQueryExpansionConfig(String digesterPleaseLetUsDown) {
        this.queryExpansionConfig = digesterPleaseLetUsDown; return this;
    }

    @Override public SplitPrefixHandler withDataModelState(String digesterPleaseLetUsDown) {
        this.dataModelState = digesterPleaseLetUsDown; return this;
    }

    /**
     * Hands the handler to the existing inherited fromDataModel object instead of replacing that
     * object, so fromDataModel must already be non-null when this is called.
     */
    public SplitPrefixHandler withFromDataModel(QueryPrefixHandler fromDataModelHandler) {
        this.fromDataModel.setQueryPrefixHandler(fromDataModelHandler);
        return this;
    }

    @Override public SplitPrefixHandler withDataModelClass(String digesterPleaseLetUsDown) {
        this.dataModelClass = digesterPleaseLetUsDown; return this;
    }

    @Override public SplitPrefixHandler withDataModelProperty(String digesterPleaseLetUsDown) {
        this.dataModelProperty = digesterPleaseLetUsDown; return this;
    }

    @Override public SplitPrefixHandler withPrefixMatch(boolean digesterPleaseLetUsDown) {
        this.prefixMatch = digesterPleaseLetUsDown; return this;
    }

    @Override public SplitPrefixHandler withPrefixMatch(Boolean digesterPleaseLetUsDown) {
        this.prefixMatch = digesterPleaseLetUsDown; return this;
    }

    /**
     * Accepts any string, including null or values outside Sep; bad values surface only when check
     * runs.
     */
    public void setSep(String digesterPleaseLetUsDown) {
        this.sep = digesterPleaseLetUsDown;
    }

    public String getSep() {
        return sep;
    }

    public SplitPrefixHandler withSep(String digesterPleaseLetUsDown) {
        this.sep = digesterPleaseLetUsDown; return this;
    }

    public SplitPrefixHandler() {
        super();
    }

    /**
     * The parent constructor copies the inherited fields, then sep is shared by reference, which
     * is harmless because String is immutable.
     */
    public SplitPrefixHandler(SplitPrefixHandler model) {
        super(model);
        this.sep = model.sep;
    }

    @Override
    public SplitPrefixHandler makeCopy() {
        return new SplitPrefixHandler(this);
    }

    public static SplitPrefixHandler readFrom(java.io.InputStream is) throws JAXBException {
        // Creates a fresh Unmarshaller on each call from the JAXBContext returned by
        // ObjectFactory.getContext().
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false); // protects against XEE
        xif.setProperty("javax.xml.stream.supportDTD", false); // protects against XEE
        javax.xml.stream.XMLStreamReader xsr;
        // A StAX failure is rethrown as a JAXBException carrying only e.toString(), so callers
        // deal with a single exception type.
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // Unchecked cast: if unmarshal does not yield a JAXBElement holding a SplitPrefixHandler,
        // a ClassCastException is thrown here or at the return.
        @SuppressWarnings("unchecked")
        JAXBElement<SplitPrefixHandler> jaxbElem =
            (JAXBElement<SplitPrefixHandler>) unmarshaller.unmarshal(xsr);
        return jaxbElem.getValue();
    }

    @Override
    public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // JAXB_FRAGMENT suppresses the XML declaration, so the indented output can be embedded in
        // a larger document.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // The class has no root element annotation, so ObjectFactory wraps it in its element
        // before marshalling.
        JAXBElement<SplitPrefixHandler> je = ObjectFactory.createSplitPrefixHandler(this);
        marshaller.marshal(je, os);
    }

    public static SplitPrefixHandler fromString(String fromString)
    throws JAXBException, java.io.UnsupportedEncodingException {
        // Encodes the text as UTF-8 before parsing; getBytes(String) declares
        // UnsupportedEncodingException, although UTF-8 is always available.
        return readFrom(new java.io.ByteArrayInputStream(fromString.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Serialises through writeTo and decodes the bytes as UTF-8. If serialisation throws, a
        // fixed placeholder element and comment are returned instead, so toString does not
        // propagate the exception.
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch(Exception e) {
            return "<SplitPrefixHandler />" +
                 "<!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean recursive, String abspath) throws TypedException {
        super.check(recursive, abspath);
        // A null abspath is treated as empty so that the message prefix does not begin with
        // "null".
        if (abspath == null) abspath = "";

        abspath = abspath + "attribute 'sep' of SplitPrefixHandler: ";
        // A null sep passes both tests, so an absent attribute is accepted. An empty string gets
        // its own message.
        if (sep != null && sep.length() == 0)
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(abspath + " empty value is not allowed");
        // For example, sep="INLINE" produces "...attribute 'sep' of SplitPrefixHandler: value must
        // be one of 'INPARAGRAPH', 'INSENTENCE', 'INPAGE', but is 'INLINE'". This list repeats the
        // Sep constants, so a new constant must be added here too.
        if (sep != null && !(sep.equals("INPARAGRAPH") || sep.equals("INSENTENCE") || sep.equals("INPAGE")))
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(
                 abspath +
                 "value must be one of 'INPARAGRAPH', 'INSENTENCE', 'INPAGE', but is '" + sep + "'");
    }

    @Override
    public void accept(QueryPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    @Override
    public <T> T accept(QueryPrefixHandler.Transformer<T> transformer, T[] childArray) throws TypedException {
        return transformer.handle(this);
    }
}
