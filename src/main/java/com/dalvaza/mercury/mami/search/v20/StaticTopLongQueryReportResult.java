/*
 * Represents a static top long-query report result. It inherits its topQuery list and its
 * validation from StaticTopQueryReportResult and adds no fields. Its own code overrides the fluent
 * adders to return this subtype and provides copying and XML conversion bound to its own root
 * element.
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
import java.util.Collection;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType ( XmlAccessType.FIELD )
public class StaticTopLongQueryReportResult extends StaticTopQueryReportResult
    implements Checkable, Serializable
{
    
    // fluent setters
    @Override
    public StaticTopLongQueryReportResult withTopQuery(TopQuery... __values) {
        // Appends to the inherited topQuery list in argument order; the override exists so chained
        // calls keep the long-query type.
        for (TopQuery __v: __values) {
            topQuery.add(__v);
        }
        return this;
    }
    
    @Override
    public StaticTopLongQueryReportResult withTopQuery(Collection<TopQuery> __values) {
        topQuery.addAll(__values);
        return this;
    }
    
    // ctors
    public StaticTopLongQueryReportResult( ) {
        super();
    }


    // copy ctor
    public StaticTopLongQueryReportResult(final StaticTopLongQueryReportResult other) {
        // All state lives in the superclass, so its copy constructor does the whole copy.
        super(other);
    }

    @Override
    public StaticTopLongQueryReportResult makeCopy() {
        // Returns this subtype, so a copy keeps the long-query root element when written.
        return new StaticTopLongQueryReportResult(this);
    }

    // reads StaticTopLongQueryReportResult from InputStream
    public static StaticTopLongQueryReportResult readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        
        XMLInputFactory xif = XMLInputFactory.newFactory();
       
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        
        XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader (is);
		} catch (XMLStreamException e) {
			throw new JAXBException("XMLStreamException " + e.toString() );
		}
        
        // The unwrapped root is cast to this subtype, so XML whose root is a plain top-query
        // report throws ClassCastException.
        return(StaticTopLongQueryReportResult)( (JAXBElement)unmarshaller.unmarshal( xsr ) ).getValue();
    }

    // writes StaticTopLongQueryReportResult to OutputStream
    @Override
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // Wraps the object in the long-query root element, which is what lets this class's
        // readFrom read the output back.
        JAXBElement<StaticTopLongQueryReportResult> element = ObjectFactory.createStaticTopLongQueryReportResult(this);
        marshaller.marshal(element, os);
    }

    // creates StaticTopLongQueryReportResult from String
    public static StaticTopLongQueryReportResult fromString(String s) throws JAXBException, UnsupportedEncodingException  {
        return readFrom( new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    
    // returns a string representation of this object
    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String( bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<StaticTopLongQueryReportResult />" + "<!-- Error during serialization -->";
        }
    }

    @Override
    public void check( boolean deep, String errorContext) throws TypedException {
        // All validation comes from the superclass; the null handling after it only changes the
        // local parameter and adds no checks.
        super.check(deep, errorContext);
        if(errorContext == null) {
            errorContext = "";
        }
    }
    
}
