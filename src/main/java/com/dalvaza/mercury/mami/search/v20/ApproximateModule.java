/*
 * Binds a query expansion module that declares no fields of its own to XML, and reads, writes,
 * copies and checks it through inherited state. readFrom parses a stream with external entities
 * and DTDs turned off. writeTo marshals through a JAXBElement from the package ObjectFactory.
 * fromString and toString wrap those two methods with UTF-8 byte buffers. The two accept methods
 * pass the object to the matching visitor or transformer handle overload.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class ApproximateModule
        extends QueryExpansionModule
        implements Checkable, Serializable
{

    /** Setter and chained "With" for QueryExpansionModule.name */
    @Override
    public ApproximateModule withName( String name ) {
        // Overridden only to narrow the return type, so a chain started on an ApproximateModule
        // keeps that type; the name field itself is inherited.
        this.name = name;
        return this;
    }

    /** Default empty constructor */
    public ApproximateModule() { }

    /** Copy-constructor used for the makeCopy() method */
    public ApproximateModule( ApproximateModule o )
    {
        // All copied state lives in the parent, since this class adds no fields.
        super( o );
    }

    @Override
    public ApproximateModule makeCopy()
    {
        // Relies on the copy constructor, so the copy is exactly as deep as the parent copy
        // constructor makes it.
        return new ApproximateModule( this );
    }

    /** Parse an XML stream into an object tree */
    public static ApproximateModule readFrom( InputStream is ) throws JAXBException
    {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Both properties are set before the reader is created, so the parser neither resolves
        // external entities nor processes a DTD in the incoming document.
        xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );
        xif.setProperty( XMLInputFactory.SUPPORT_DTD, false );
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader( is );
        }
        catch( XMLStreamException e ) {
            // Rewraps the stream error so callers handle one exception type; only the error's text
            // is carried over, in the message.
            throw new JAXBException( "XMLStreamException " + e.toString() );
        }
        // The unchecked cast assumes the root element unmarshals to a JAXBElement; a document
        // whose root maps straight to a class makes this line throw ClassCastException.
        return ( ( JAXBElement<ApproximateModule>)( unmarshaller.unmarshal( xsr ) ) ).getValue();
    }

    /** Serialize the object tree into an XML stream */
    @Override
    public void writeTo( OutputStream os ) throws JAXBException, IOException
    {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true );
        // Fragment mode leaves out the XML declaration, so the output can be spliced into a larger
        // document.
        marshaller.setProperty( Marshaller.JAXB_FRAGMENT, true );
        // The JAXBElement wrapper supplies the root element name, which the bare object would not
        // carry.
        JAXBElement<ApproximateModule> element = ObjectFactory.createApproximateModule( this );
        marshaller.marshal( element, os );
    }

    /** Parse an XML String into an object tree */
    public static ApproximateModule fromString( String s ) throws JAXBException, UnsupportedEncodingException
    {
        // Encodes the text as UTF-8 bytes, then leaves the parser to read the encoding from those
        // bytes and any XML declaration.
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
            // Any Exception from marshalling becomes this fixed placeholder, so printing or
            // logging the object never raises a serialization exception.
            return "<ApproximateModule /><!-- Error during serialization -->";
        }
    }

    @Override
    public void check( boolean deep, String errorContext ) throws TypedException
    {
        super.check( deep, errorContext );
        // The null default only affects the local copy; this class adds no checks beyond the
        // parent's.
        if ( errorContext == null ) { errorContext = ""; }

    }

    @Override
    public void accept( Visitor visitor )
      throws TypedException
    {
        visitor.handle( this );
    }

    @Override
    public <T> T accept( Transformer<T> transformer, T[] t )
      throws TypedException
    {
        // The array argument is ignored; the transformer's result is returned unchanged.
        return transformer.handle( this );
    }


}
