/*
 * Adds XML-bound numeric query prefix options to IndexFieldPrefixHandler: a default comparison
 * operator, an invalid-value policy, a retrieval flag, and a bit range whose bounds default to 0
 * and 63. The two string options keep their raw XML value. Enums and static helpers give typed
 * views of those strings, and check rejects empty or unlisted strings and bit bounds outside 0 to
 * 63. Chained with-setters return this type. Visitor and Transformer name the three concrete
 * handlers that subclasses dispatch to.
 */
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
 * FIELD access makes the public attribute fields, not the getters, define the XML attributes, so
 * renaming a field without its annotation name would change the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class BaseNumericalPrefixHandler
        extends com.dalvaza.mercury.mami.search.v20.IndexFieldPrefixHandler
        implements Checkable, Serializable
{

    /** Attribute defaultOperator */
    @XmlAttribute(name = "defaultOperator")
    public String defaultOperator = "eq";

    /** Default value for attribute defaultOperator */
    public static final String DEFAULT_DEFAULT_OPERATOR = "eq";

    /**
     * Lists the accepted defaultOperator strings; the String field stays the stored form and can
     * hold any text until check runs.
     */
    public enum DefaultOperator {

        EQ( "eq" ),
        LE( "le" ),
        LT( "lt" ),
        GE( "ge" ),
        GT( "gt" ),
        NE( "ne" ),
        RANGE( "range" );

        private final String value;

        DefaultOperator( String value ) { this.value = value; }

        @Override
        public String toString() {
            // Returns the XML value, so printing GE gives "ge", not the constant name.
            return value;
        }

        /**
         * Case-sensitive linear search: "ge" gives GE, while "GE" or null matches nothing and
         * throws IllegalArgumentException.
         */
        public static DefaultOperator getEnum( String str ) {
            for( DefaultOperator item : values() ) {
                if( item.value.equals( str ) ) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid DefaultOperator value: " + str );
        }
    }

    /**
     * Null-safe test against one constant; null always gives false.
     */
    public static boolean isA( String str, DefaultOperator item ) {
        return   str != null && item.value.equals( str );
    }

    /**
     * Null input, or an empty items list, gives false.
     */
    public static boolean isOneOf( String str, DefaultOperator... items ) {
        if ( str == null ) return false;
        for( DefaultOperator item : items ) {
            if ( item.value.equals( str ) ) {
                return true;
            }
        }
        return false;
    }
    /**
     * Stores the enum's XML string; a null item throws NullPointerException when item.value is
     * read.
     */
    public void setDefaultOperator( DefaultOperator item ) {
        defaultOperator = item.value;
    }

    /**
     * A null field maps to null, but an unlisted string throws NoSuchElementException, unlike
     * getEnum's IllegalArgumentException.
     */
    public DefaultOperator getDefaultOperatorAsEnum() {
        if ( defaultOperator == null ) return null;
        for( DefaultOperator item : DefaultOperator.values() ) {
            if ( defaultOperator.equals( item.value ) ) {
                return item;
            }
        }
        throw new NoSuchElementException();
    }


    /** Attribute invalidValueAction */
    @XmlAttribute(name = "invalidValueAction")
    public String invalidValueAction = "error";

    /** Default value for attribute invalidValueAction */
    public static final String DEFAULT_INVALID_VALUE_ACTION = "error";

    /**
     * Lists the accepted invalidValueAction strings; the field keeps the raw string.
     */
    public enum InvalidValueAction {

        REMOVE( "remove" ),
        IGNORE( "ignore" ),
        ERROR( "error" );

        private final String value;

        InvalidValueAction( String value ) { this.value = value; }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Same case-sensitive search as DefaultOperator.getEnum; "Error" or null throws
         * IllegalArgumentException.
         */
        public static InvalidValueAction getEnum( String str ) {
            for( InvalidValueAction item : values() ) {
                if( item.value.equals( str ) ) {
                    return item;
                }
            }
            throw new IllegalArgumentException("Invalid InvalidValueAction value: " + str );
        }
    }

    /**
     * Null-safe; null gives false.
     */
    public static boolean isA( String str, InvalidValueAction item ) {
        return   str != null && item.value.equals( str );
    }

    /**
     * Null input or no items gives false.
     */
    public static boolean isOneOf( String str, InvalidValueAction... items ) {
        if ( str == null ) return false;
        for( InvalidValueAction item : items ) {
            if ( item.value.equals( str ) ) {
                return true;
            }
        }
        return false;
    }
    /**
     * Stores the XML string of the given constant; null throws NullPointerException.
     */
    public void setInvalidValueAction( InvalidValueAction item ) {
        invalidValueAction = item.value;
    }

    /**
     * Null field gives null; an unlisted value throws NoSuchElementException.
     */
    public InvalidValueAction getInvalidValueActionAsEnum() {
        if ( invalidValueAction == null ) return null;
        for( InvalidValueAction item : InvalidValueAction.values() ) {
            if ( invalidValueAction.equals( item.value ) ) {
                return item;
            }
        }
        throw new NoSuchElementException();
    }


    /** Attribute useRetrieved */
    @XmlAttribute(name = "useRetrieved")
    public boolean useRetrieved = false;

    /** Default value for attribute useRetrieved */
    public static final boolean DEFAULT_USE_RETRIEVED = false;

    /** Attribute lsb */
    @XmlAttribute(name = "lsb")
    public int lsb = 0;

    /** Default value for attribute lsb */
    public static final int DEFAULT_LSB = 0;

    /** Attribute msb */
    @XmlAttribute(name = "msb")
    public int msb = 63;

    /** Default value for attribute msb */
    public static final int DEFAULT_MSB = 63;

    /** Setter and chained "With" for IndexFieldPrefixHandler.indexField */
    @Override
    public BaseNumericalPrefixHandler withIndexField( String indexField ) {
        // Overridden only to return this type, so chains of inherited setters keep the numeric
        // handler type.
        this.indexField = indexField;
        return this;
    }

    /** Setter and chained "With" for QueryPrefixHandler.name */
    @Override
    public BaseNumericalPrefixHandler withName( String name ) {
        this.name = name;
        return this;
    }

    /** Setter and chained "With" for QueryPrefixHandler.aliases */
    @Override
    public BaseNumericalPrefixHandler withAliases( String aliases ) {
        this.aliases = aliases;
        return this;
    }

    /** Setter and chained "With" for QueryPrefixHandler.queryExpansionConfig */
    @Override
    public BaseNumericalPrefixHandler withQueryExpansionConfig( String queryExpansionConfig ) {
        this.queryExpansionConfig = queryExpansionConfig;
        return this;
    }

    /** Setter and chained "With" for QueryPrefixHandler.dataModelState */
    @Override
    public BaseNumericalPrefixHandler withDataModelState( String dataModelState ) {
        this.dataModelState = dataModelState;
        return this;
    }

    /** Setter and chained "With" for QueryPrefixHandler.fromDataModel */
    @Override
    public BaseNumericalPrefixHandler withFromDataModel( QueryPrefixHandler fromDataModel ) {
        // Writes into the fromDataModel holder object already in the field instead of replacing
        // the field.
        this.fromDataModel.setQueryPrefixHandler( fromDataModel );
        return this;
    }

    /** Setter and chained "With" for QueryPrefixHandler.dataModelClass */
    @Override
    public BaseNumericalPrefixHandler withDataModelClass( String dataModelClass ) {
        this.dataModelClass = dataModelClass;
        return this;
    }

    /** Setter and chained "With" for QueryPrefixHandler.dataModelProperty */
    @Override
    public BaseNumericalPrefixHandler withDataModelProperty( String dataModelProperty ) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }

    /** Setter and chained "With" for QueryPrefixHandler.prefixMatch */
    @Override
    public BaseNumericalPrefixHandler withPrefixMatch( boolean prefixMatch ) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    /** Setter and chained "With" for QueryPrefixHandler.prefixMatch */
    @Override
    public BaseNumericalPrefixHandler withPrefixMatch( Boolean prefixMatch ) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    /** Setter and chained "With" for BaseNumericalPrefixHandler.defaultOperator */
    public void setDefaultOperator( String defaultOperator ) {
        // Stores the string unvalidated; a value outside the allowed set is only reported when
        // check runs.
        this.defaultOperator = defaultOperator;
    }
    public String getDefaultOperator() {
        return this.defaultOperator;
    }
    public BaseNumericalPrefixHandler withDefaultOperator( String defaultOperator ) {
        this.defaultOperator = defaultOperator;
        return this;
    }

    /** Setter and chained "With" for BaseNumericalPrefixHandler.invalidValueAction */
    public void setInvalidValueAction( String invalidValueAction ) {
        // Unvalidated like the other string setters; check enforces the allowed set.
        this.invalidValueAction = invalidValueAction;
    }
    public String getInvalidValueAction() {
        return this.invalidValueAction;
    }
    public BaseNumericalPrefixHandler withInvalidValueAction( String invalidValueAction ) {
        this.invalidValueAction = invalidValueAction;
        return this;
    }

    /** Setter and chained "With" for BaseNumericalPrefixHandler.useRetrieved */
    public void setUseRetrieved( boolean useRetrieved ) {
        this.useRetrieved = useRetrieved;
    }
    public boolean isUseRetrieved() {
        return this.useRetrieved;
    }
    public BaseNumericalPrefixHandler withUseRetrieved( boolean useRetrieved ) {
        this.useRetrieved = useRetrieved;
        return this;
    }
    public BaseNumericalPrefixHandler withUseRetrieved( Boolean useRetrieved ) {
        // useRetrieved is a primitive boolean, so a null argument throws NullPointerException on
        // unboxing.
        this.useRetrieved = useRetrieved;
        return this;
    }

    /** Setter and chained "With" for BaseNumericalPrefixHandler.lsb */
    public void setLsb( int lsb ) {
        this.lsb = lsb;
    }
    public int getLsb() {
        return this.lsb;
    }
    public BaseNumericalPrefixHandler withLsb( int lsb ) {
        this.lsb = lsb;
        return this;
    }
    public BaseNumericalPrefixHandler withLsb( Integer lsb ) {
        // Auto-unboxing to the int field makes a null argument throw NullPointerException; the
        // value is not range-checked here.
        this.lsb = lsb;
        return this;
    }

    /** Setter and chained "With" for BaseNumericalPrefixHandler.msb */
    public void setMsb( int msb ) {
        this.msb = msb;
    }
    public int getMsb() {
        return this.msb;
    }
    public BaseNumericalPrefixHandler withMsb( int msb ) {
        this.msb = msb;
        return this;
    }
    public BaseNumericalPrefixHandler withMsb( Integer msb ) {
        // Same unboxing as withLsb(Integer): null throws NullPointerException, and range is
        // checked only by check.
        this.msb = msb;
        return this;
    }

    /** Default empty constructor */
    public BaseNumericalPrefixHandler() { }

    /** Copy-constructor */
    public BaseNumericalPrefixHandler( BaseNumericalPrefixHandler o )
    {
        // Copies parent state first, then this class's five attributes; the strings are immutable,
        // so sharing them between copies is harmless.
        super( o );
        defaultOperator = o.defaultOperator;
        invalidValueAction = o.invalidValueAction;
        useRetrieved = o.useRetrieved;
        lsb = o.lsb;
        msb = o.msb;
    }

    @Override
    public BaseNumericalPrefixHandler makeCopy()
    {
        return null;
    }

    /** Parse an XML stream into an object tree */
    public static BaseNumericalPrefixHandler readFrom( InputStream is ) throws JAXBException
    {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );
        xif.setProperty( XMLInputFactory.SUPPORT_DTD, false );
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader( is );
        }
        catch( XMLStreamException e ) {
            throw new JAXBException( "XMLStreamException " + e.toString() );
        }
        // The unmarshaller picks the concrete handler class from the root element; the cast only
        // checks the common supertype.
        return ( ( JAXBElement<BaseNumericalPrefixHandler>)( unmarshaller.unmarshal( xsr ) ) ).getValue();
    }

    /** Serialize the object tree into an XML stream */
    @Override
    public void writeTo( OutputStream os ) throws JAXBException, IOException
    {
        // Fixed placeholder rather than real XML, returned through toString for subtypes that keep
        // this writeTo.
        os.write( "<BaseNumericalPrefixHandler /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8") );
    }

    /** Parse an XML String into an object tree */
    public static BaseNumericalPrefixHandler fromString( String s ) throws JAXBException, UnsupportedEncodingException
    {
        // Text becomes UTF-8 bytes before parsing, so the parser reads it as UTF-8 unless an XML
        // declaration says otherwise.
        return readFrom( new ByteArrayInputStream( s.getBytes("UTF-8") ) );
    }

    /** Return the XML serialized form of the object tree */
    @Override
    public String toString()
    {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo( bos );
            return new String( bos.toByteArray(), "UTF-8" );
        }
        catch( Exception e ) {
            // Any Exception from writeTo turns into this placeholder, so toString does not
            // propagate it.
            return "<BaseNumericalPrefixHandler /><!-- Error during serialization -->";
        }
    }

    @Override
    public void check( boolean deep, String errorContext ) throws TypedException
    {
        super.check( deep, errorContext );
        // A null context becomes empty so the string concatenations below do not print "null".
        if ( errorContext == null ) { errorContext = ""; }

        // Saving and restoring the context keeps each attribute's label from piling onto the next:
        // with context "X: ", this block reports "X: attribute 'defaultOperator' ...", and the
        // invalidValueAction block starts again from "X: ".
        String prevContext = errorContext;
        errorContext += "attribute 'defaultOperator' of BaseNumericalPrefixHandler: " ;

        // Empty is tested on its own so "" gets a specific message; a null operator skips both
        // tests.
        if ( defaultOperator != null && defaultOperator.length() == 0 ) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( errorContext + " empty value is not allowed" );
        }

        // Same set as DefaultOperator and just as case-sensitive, so "EQ" or "between" is reported
        // with the offending value.
        if ( defaultOperator != null && !defaultOperator.equals( "eq" ) && !defaultOperator.equals( "le" ) && !defaultOperator.equals( "lt" ) && !defaultOperator.equals( "ge" ) && !defaultOperator.equals( "gt" ) && !defaultOperator.equals( "ne" ) && !defaultOperator.equals( "range" ) ) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( errorContext + "value must be one of 'eq', 'le', 'lt', 'ge', 'gt', 'ne', 'range', but is '" + defaultOperator + "'" );
        }
        errorContext = prevContext;

        prevContext = errorContext;
        errorContext += "attribute 'invalidValueAction' of BaseNumericalPrefixHandler: " ;

        // Null passes; only the empty string is reported here.
        if ( invalidValueAction != null && invalidValueAction.length() == 0 ) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( errorContext + " empty value is not allowed" );
        }

        // Allowed values match InvalidValueAction exactly; "Remove" is reported because the
        // comparison is case-sensitive.
        if ( invalidValueAction != null && !invalidValueAction.equals( "remove" ) && !invalidValueAction.equals( "ignore" ) && !invalidValueAction.equals( "error" ) ) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( errorContext + "value must be one of 'remove', 'ignore', 'error', but is '" + invalidValueAction + "'" );
        }
        errorContext = prevContext;

        prevContext = errorContext;
        errorContext += "attribute 'lsb' of BaseNumericalPrefixHandler: " ;

        // lsb must lie in 0 to 63, the bit positions of a 64-bit value: -1 fails this test and 64
        // fails the next.
        if ( lsb  <  0 ) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( errorContext + "value should be >= 0, but is " + lsb );
        }

        if ( lsb  > 63 ) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( errorContext + "value should be <= 63, but is " + lsb );
        }
        errorContext = prevContext;

        // This last block does not save the context, since nothing after it reuses errorContext.
        errorContext += "attribute 'msb' of BaseNumericalPrefixHandler: " ;

        // Each bound is range-checked alone; nothing here compares lsb with msb, so lsb 40 with
        // msb 10 passes.
        if ( msb  <  0 ) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( errorContext + "value should be >= 0, but is " + msb );
        }

        if ( msb  > 63 ) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( errorContext + "value should be <= 63, but is " + msb );
        }
    }

    /**
     * Subclasses implement this so that visitor.handle(this) resolves at compile time to the
     * overload for their own type.
     */
    public abstract void accept( Visitor visitor )
      throws TypedException
    ;


    /**
     * Returns whatever the chosen handler produces; the array parameter's use is up to each
     * subclass.
     */
    public abstract <T> T accept( Transformer<T> transformer, T[] t )
      throws TypedException
    ;

    /**
     * Each of the three concrete numeric handlers has its own overload, and a new handler type
     * means adding one here and in every Visitor.
     */
    public interface Visitor {

        void handle(
            DatePrefixHandler handler )
          throws TypedException
        ;


        void handle(
            NumericalPrefixHandler handler )
          throws TypedException
        ;


        void handle(
            UnixTimestampPrefixHandler handler )
          throws TypedException
        ;

    }

    /**
     * Value-returning counterpart of Visitor with the same three overloads.
     */
    public interface Transformer<T> {

        T handle(
            DatePrefixHandler handler )
          throws TypedException
        ;


        T handle(
            NumericalPrefixHandler handler )
          throws TypedException
        ;


        T handle(
            UnixTimestampPrefixHandler handler )
          throws TypedException
        ;

    }
}
