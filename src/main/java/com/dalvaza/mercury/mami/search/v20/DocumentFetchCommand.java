/*
 * Represents a document-fetch command that adds no state of its own to BaseFetchCommand and
 * converts to and from XML. readFrom and fromString parse XML through a StAX reader and JAXB,
 * using the shared context from ObjectFactory. writeTo and toString marshal the command back out,
 * and the accept overloads route visitors and transformers to their DocumentFetchCommand handlers.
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

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A command to fetch a document
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DocumentFetchCommand extends BaseFetchCommand implements Checkable, java.io.Serializable {
    /** Builder setter for <tt>base</tt> */
    @Override
    public DocumentFetchCommand withBase(String base) {
        // The covariant return type keeps chained builder calls typed as DocumentFetchCommand
        // rather than the base type.
        this.base = base;
        return this;
    }

    /** Default constructor */
    public DocumentFetchCommand() {
        super();
    }
    
    
    /** Copy constructor */
    public DocumentFetchCommand(DocumentFetchCommand o) {
        // All copied state lives in the base class, so delegating to its copy constructor copies
        // the whole command.
        super(o);
    }

    @Override
    public DocumentFetchCommand makeCopy() {
        return new DocumentFetchCommand(this);
    }
    
    /**
     * Load with JAXB from the given InputStream, assumed to be UTF-8 encoded
     */
    public static DocumentFetchCommand readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // The reader is set to process neither external entities nor DTDs before it sees any
        // input.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Wraps the StAX failure so callers handle a single exception type; only the message
            // text is kept, not the cause.
            throw new JAXBException("XMLStreamException "+e.toString());
        }
        JAXBElement<DocumentFetchCommand> doc = (JAXBElement<DocumentFetchCommand>)unmarshaller.unmarshal(xsr);
        // Because of erasure, a root element that maps to a different type fails only here, with a
        // ClassCastException.
        return doc.getValue();
    }
    
    /**
     *  Save with JAXB into the given OutputStream, encoded in UTF-8
     */
    @Override
    public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode omits the XML declaration, so several outputs can be concatenated or
        // embedded in a larger document.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<DocumentFetchCommand> ele = ObjectFactory.createDocumentFetchCommand(this);
        marshaller.marshal(ele, os);
    }
    
    /** String serialization helper */
    public static DocumentFetchCommand fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        // The string is encoded as UTF-8, which the XML reader assumes when the input has no
        // declaration or byte-order mark.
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
            // Any failure inside writeTo becomes this fixed marker, so toString never throws.
            return "<DocumentFetchCommand /><!-- Error during serialization -->";
        }
    }
    
    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // Every validation rule is inherited, because this type declares no attributes of its own.
        super.check(deep, errorContext);
        if (errorContext == null) errorContext = "";
    }

    @Override
    public void accept(BaseFetchCommand.Visitor visitor) throws TypedException {
        // Double dispatch makes the visitor run its DocumentFetchCommand overload.
        visitor.handle(this);
    }
    
    @Override
    public void accept(Command.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    
    @Override
    public <T> T accept(BaseFetchCommand.Transformer<T> transformer, T[] output) throws TypedException {
        // Returns the transformer's result for this type directly to the caller.
        return transformer.handle(this);
    }
    
    @Override
    public <T> T accept(Command.Transformer<T> transformer, T[] output) throws TypedException {
        return transformer.handle(this);
    }
    
}
