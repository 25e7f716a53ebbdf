package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Base type for prefixes that are used with search in indexed fields
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class DynamicIndexFieldPrefixHandler extends IndexFieldPrefixHandler implements Checkable, java.io.Serializable {
    /**
     * meta has no default. Null is allowed, but check() rejects an empty string.
     */
    @XmlAttribute(name = "meta")
    public String meta;
    /** Action taken when an input value for this prefix is invalid: "remove", "ignore" or "error" (the default) */
    @XmlAttribute(name = "invalidValueAction")
    public String invalidValueAction = "error";
    
    /** Enumeration describing the various listed cases of the <tt>invalidValueAction</tt> property */
    public enum InvalidValueAction {
        
        /** Case for invalid value action */
        REMOVE("remove"),
        /** Case for invalid value action */
        IGNORE("ignore"),
        /** Case for invalid value action */
        ERROR("error");
        
        /** The string value for this case */
        private final String value;
        
        /** Sets the string value for this case */
        private InvalidValueAction(String value) { this.value = value; }

        /** String serialization */
        @Override
        public String toString() {
            // Returns the serialized attribute value, for example "remove", not the constant name.
            return value;
        }
        
        /** Convert from the string case value */
        public static InvalidValueAction getEnum(String value) {
            // The match is exact and case-sensitive. "Error" or null ends in
            // IllegalArgumentException.
            for(InvalidValueAction item: InvalidValueAction.values())
                if (item.value.equals(value))
                    return item;
            throw new IllegalArgumentException("Invalid InvalidValueAction value: "+value);
        }
    }
    
    /** 
     * Indicates whether the given string value corresponds to the given InvalidValueAction case
     * @return true if the value matches, or false in other cases (for instance if the value is not an existing case)
     */
    public static boolean isA(String value, InvalidValueAction item) { return (value != null) && item.value.equals(value); }
    
    /** 
     * Indicates whether the given string value corresponds to one of the given InvalidValueAction cases
     * @return true if the value matches one of the cases, or false in other cases (for instance if the value is not an existing case)
     */
    public static boolean isOneOf(String value, InvalidValueAction... items) {
        // Null never matches, and an empty items list gives false.
        if (value == null) return false;
        for (InvalidValueAction item: items)
            if (item.value.equals(value))
                return true;
        return false;
    }
    
    /** Sets the <tt>InvalidValueAction</tt> property with an enum case instead of the string value */
    public void setInvalidValueAction(InvalidValueAction item) { invalidValueAction = item.value; }

    /** Converts the string value of the <tt>InvalidValueAction</tt> property to an enum case */
    public InvalidValueAction getInvalidValueActionAsEnum() {
        // Null means unset and gives null. An unrecognised string throws NoSuchElementException,
        // not the IllegalArgumentException of getEnum. The field initializer and
        // DEFAULT_INVALID_VALUE_ACTION both hold "error" and must be kept equal.
        if (invalidValueAction == null) return null;
        for (InvalidValueAction item: InvalidValueAction.values())
            if (invalidValueAction.equals(item.value))
                return item;
        throw new java.util.NoSuchElementException();
    }
    
    /** The default value for the <tt>invalidValueAction</tt> property */
    public final static String DEFAULT_INVALID_VALUE_ACTION = "error";
    
    
    /** Builder setter for <tt>indexField</tt> */
    @Override
    public DynamicIndexFieldPrefixHandler withIndexField(String indexField) {
        // These overrides only narrow the return type, so builder chains keep this class's type
        // and can reach withMeta and withInvalidValueAction.
        this.indexField = indexField;
        return this;
    }
    
    /** Builder setter for <tt>name</tt> */
    @Override
    public DynamicIndexFieldPrefixHandler withName(String name) {
        this.name = name;
        return this;
    }
    
    /** Builder setter for <tt>aliases</tt> */
    @Override
    public DynamicIndexFieldPrefixHandler withAliases(String aliases) {
        this.aliases = aliases;
        return this;
    }
    
    /** Builder setter for <tt>queryExpansionConfig</tt> */
    @Override
    public DynamicIndexFieldPrefixHandler withQueryExpansionConfig(String queryExpansionConfig) {
        this.queryExpansionConfig = queryExpansionConfig;
        return this;
    }
    
    /** Builder setter for <tt>dataModelState</tt> */
    @Override
    public DynamicIndexFieldPrefixHandler withDataModelState(String dataModelState) {
        this.dataModelState = dataModelState;
        return this;
    }
    
    /** Builder setter for <tt>fromDataModel</tt> */
    @Override
    public DynamicIndexFieldPrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) {
        // Writes into the existing fromDataModel holder rather than replacing it, so that field
        // must be non-null here.
        this.fromDataModel.setQueryPrefixHandler(fromDataModel);
        return this;
    }
    
    /** Builder setter for <tt>dataModelClass</tt> */
    @Override
    public DynamicIndexFieldPrefixHandler withDataModelClass(String dataModelClass) {
        this.dataModelClass = dataModelClass;
        return this;
    }
    
    /** Builder setter for <tt>dataModelProperty</tt> */
    @Override
    public DynamicIndexFieldPrefixHandler withDataModelProperty(String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }
    
    /** Builder setter for <tt>prefixMatch</tt> */
    @Override
    public DynamicIndexFieldPrefixHandler withPrefixMatch(boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }
    
    /** Builder setter for <tt>prefixMatch</tt> */
    @Override
    public DynamicIndexFieldPrefixHandler withPrefixMatch(Boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }
    
    /**
     * Setter for attribute {@code meta}
     */
    public void setMeta(String meta) {
        this.meta = meta;
    }
    
    /**
     * Getter for attribute {@code meta}
     */
    public String getMeta() {
        return this.meta;
    }
    
    /**
     * Builder form of setMeta. No validation happens here; empty values are caught only by
     * check().
     */
    public DynamicIndexFieldPrefixHandler withMeta(String meta) {
        this.meta = meta;
        return this;
    }
    
    /**
     * Setter for attribute {@code invalidValueAction}
     */
    public void setInvalidValueAction(String invalidValueAction) {
        this.invalidValueAction = invalidValueAction;
    }
    
    /**
     * Getter for attribute {@code invalidValueAction}
     */
    public String getInvalidValueAction() {
        return this.invalidValueAction;
    }
    
    /**
     * Builder form of setInvalidValueAction. Values outside "remove", "ignore" and "error" are
     * accepted here and rejected only by check().
     */
    public DynamicIndexFieldPrefixHandler withInvalidValueAction(String invalidValueAction) {
        this.invalidValueAction = invalidValueAction;
        return this;
    }
    
    /** Visitor for DynamicIndexFieldPrefixHandler */
    public static interface Visitor {
        
        /** Visitor method for DynamicNumericalPrefixHandler */
        public void handle(DynamicNumericalPrefixHandler obj) throws TypedException;
        
        /** Visitor method for DynamicDatePrefixHandler */
        public void handle(DynamicDatePrefixHandler obj) throws TypedException;
        
        /** Visitor method for DynamicFullTextPrefixHandler */
        public void handle(DynamicFullTextPrefixHandler obj) throws TypedException;
        
        /** Visitor method for DynamicRawTextPrefixHandler */
        public void handle(DynamicRawTextPrefixHandler obj) throws TypedException;
    }
    
    /** Transformer for DynamicIndexFieldPrefixHandler */
    public static interface Transformer<T> {
        
        /** Transformation method for DynamicNumericalPrefixHandler */
        public T handle(DynamicNumericalPrefixHandler obj) throws TypedException;
        
        /** Transformation method for DynamicDatePrefixHandler */
        public T handle(DynamicDatePrefixHandler obj) throws TypedException;
        
        /** Transformation method for DynamicFullTextPrefixHandler */
        public T handle(DynamicFullTextPrefixHandler obj) throws TypedException;
        
        /** Transformation method for DynamicRawTextPrefixHandler */
        public T handle(DynamicRawTextPrefixHandler obj) throws TypedException;
    }
    
    /** Default constructor */
    public DynamicIndexFieldPrefixHandler() {
        super();
    }
    

    /**
     * Constructor copied from original object. 
     */
    public DynamicIndexFieldPrefixHandler(DynamicIndexFieldPrefixHandler o) {
        // super(o) copies the inherited attributes. Any attribute added to this class must also be
        // copied here, or copies keep the field initializer value.
        super(o);
        this.meta = o.meta;
        this.invalidValueAction = o.invalidValueAction;
    }

    /** 
     * Not implemented because this is an abstract type.
     */ 
    @Override
    public DynamicIndexFieldPrefixHandler makeCopy() {
        // Returns null because this type is abstract. Concrete subtypes override it, so null comes
        // back only from a subtype that does not.
        return null;
    }
    
    /**
     * Load with JAXB from the given InputStream, assumed to be UTF-8 encoded
     */
    public static DynamicIndexFieldPrefixHandler readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // With external entities and DTD support turned off, the reader never resolves or expands
        // declarations in the input. Set both before creating the reader.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException "+e.toString());
        }
        // The declared type is the abstract base. The returned object is whichever concrete
        // subtype the unmarshaller builds from the input.
        JAXBElement<DynamicIndexFieldPrefixHandler> doc = (JAXBElement<DynamicIndexFieldPrefixHandler>)unmarshaller.unmarshal(xsr);
        return doc.getValue();
    }
    
    /**
     *  Placeholder output; concrete subtypes override this with JAXB serialization
     */
    @Override
    public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
        // Writes a fixed placeholder, not the object's attributes. Real output depends on each
        // concrete subtype overriding this.
        os.write("<DynamicIndexFieldPrefixHandler /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
    }
    
    /** String serialization helper */
    public static DynamicIndexFieldPrefixHandler fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    
    /** String serialization helper */
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream bos = null;
        try {
            bos = new java.io.ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch(Exception e) {
            // Any serialization failure yields this placeholder, so toString never throws.
            return "<DynamicIndexFieldPrefixHandler /><!-- Error during serialization -->";
        }
    }
    
    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // Inherited attributes are validated first, so their errors are reported before meta or
        // invalidValueAction errors.
        super.check(deep, errorContext);
        if (errorContext == null) errorContext = "";
        // Saved so that each attribute's label replaces the previous one instead of extending it.
        // Without the reset, the invalidValueAction message would also carry the meta label.
        String __prevContext = errorContext;
        
        errorContext += "attribute 'meta' of DynamicIndexFieldPrefixHandler: ";
        if ((this.meta != null) && (this.meta.length() == 0)) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext+"empty value is not allowed");
        }
        errorContext = __prevContext;
        
        errorContext += "attribute 'invalidValueAction' of DynamicIndexFieldPrefixHandler: ";
        // Null is accepted as an absent attribute. An empty string is rejected before the list
        // test, so it gets the "empty value" message.
        if ((this.invalidValueAction != null) && (this.invalidValueAction.length() == 0)) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext+" empty value is not allowed");
        }
        // This list repeats the InvalidValueAction enum values. A new case must be added in both
        // places, or values accepted by getEnum will fail check().
        if ((this.invalidValueAction != null) && (! (this.invalidValueAction.equals("remove") || this.invalidValueAction.equals("ignore") || this.invalidValueAction.equals("error")))) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext+"value must be one of 'remove', 'ignore', 'error', but is '" + this.invalidValueAction + "'");
        }
    }

    /**
     * Each concrete subtype implements this by calling visitor.handle(this), which selects the
     * overload for its own type.
     */
    public abstract void accept(DynamicIndexFieldPrefixHandler.Visitor visitor) throws TypedException;
    
    public abstract <T> T accept(DynamicIndexFieldPrefixHandler.Transformer<T> transformer, T[] output) throws TypedException;
}
