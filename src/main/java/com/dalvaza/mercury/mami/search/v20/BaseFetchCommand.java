/*
 * Forms the abstract JAXB-bound base of three fetch command types, and offers a Visitor and a
 * Transformer with one handle overload per type. The base adds no fields: it copies, reads and
 * checks through the parent Command. Its writeTo emits a fixed placeholder element, which toString
 * passes on for any subtype that keeps it. readFrom lets the unmarshaller pick the concrete class
 * from the root element, parsing with external entities and DTDs turned off. Subclasses supply
 * both accept methods, which send the command to the handler for its own type.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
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
public abstract class BaseFetchCommand
        extends com.dalvaza.mercury.mami.search.v20.Command
        implements Checkable, Serializable
{

    /** Setter and chained "With" for Command.base */
    @Override
    public BaseFetchCommand withBase( String base ) {
        // Narrows the return type so chained setters on a fetch command keep this type; base is
        // inherited from Command.
        this.base = base;
        return this;
    }

    /** Default empty constructor */
    public BaseFetchCommand() { }

    /** Copy-constructor */
    public BaseFetchCommand( BaseFetchCommand o )
    {
        // Only parent state is copied, since this level declares no fields.
        super( o );
    }

    @Override
    public BaseFetchCommand makeCopy()
    {
        return null;
    }

    /** Parse an XML stream into an object tree */
    public static BaseFetchCommand readFrom( InputStream is ) throws JAXBException
    {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );
        // External entities and DTD processing are switched off before the reader exists, so
        // neither is resolved while parsing.
        xif.setProperty( XMLInputFactory.SUPPORT_DTD, false );
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader( is );
        }
        catch( XMLStreamException e ) {
            throw new JAXBException( "XMLStreamException " + e.toString() );
        }
        // The returned value's runtime class is whichever concrete command the root element maps
        // to; the cast to BaseFetchCommand only checks the common supertype.
        return ( ( JAXBElement<BaseFetchCommand>)( unmarshaller.unmarshal( xsr ) ) ).getValue();
    }

    /** Serialize the object tree into an XML stream */
    @Override
    public void writeTo( OutputStream os ) throws JAXBException, IOException
    {
        // Writes a fixed placeholder element with a comment instead of real XML, so toString on a
        // subtype that does not override writeTo returns this text.
        os.write( "<BaseFetchCommand /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8") );
    }

    /** Parse an XML String into an object tree */
    public static BaseFetchCommand fromString( String s ) throws JAXBException, UnsupportedEncodingException
    {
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
            // Returned when writeTo throws any Exception, so toString itself does not throw.
            return "<BaseFetchCommand /><!-- Error during serialization -->";
        }
    }

    @Override
    public void check( boolean deep, String errorContext ) throws TypedException
    {
        super.check( deep, errorContext );
        // Adds no checks of its own beyond the parent's.
        if ( errorContext == null ) { errorContext = ""; }

    }

    /**
     * Left abstract so each subclass supplies the call; inside a subclass, visitor.handle(this)
     * picks at compile time the overload for that subclass's own type.
     */
    public abstract void accept( Visitor visitor )
      throws TypedException
    ;


    /**
     * Same dispatch as the Visitor form, but returns the handler's result of type T.
     */
    public abstract <T> T accept( Transformer<T> transformer, T[] t )
      throws TypedException
    ;

    /**
     * One handle overload per fetch command type, so adding a new type means adding an overload
     * here and implementing it in every Visitor.
     */
    public interface Visitor {

        void handle(
            DocumentFetchCommand command )
          throws TypedException
        ;


        void handle(
            PreviewCommand command )
          throws TypedException
        ;


        void handle(
            ThumbnailCommand command )
          throws TypedException
        ;

    }

    /**
     * Mirrors Visitor overload for overload, but each handler produces a value.
     */
    public interface Transformer<T> {

        T handle(
            DocumentFetchCommand command )
          throws TypedException
        ;


        T handle(
            PreviewCommand command )
          throws TypedException
        ;


        T handle(
            ThumbnailCommand command )
          throws TypedException
        ;

    }
}
