/*
 * Defines the abstract root of the command types, which share one attribute, base, along with XML
 * helpers and two dispatch interfaces. readFrom and fromString parse a document into whichever
 * Command subtype its root element maps to. writeTo here emits only a placeholder, so toString
 * gives real XML only for subtypes that override writeTo. Visitor and Transformer each list one
 * handle method per concrete command, and each subtype's accept picks its own overload.
 */
package com.dalvaza.mercury.mami.search.v20;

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
import java.io.OutputStream;
import java.io.Serializable;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings("all")
public abstract class Command implements Checkable, Serializable {
    @XmlAttribute(name = "base")
    public String base = DEFAULT_BASE;
    public void setBase(String _base) { this.base = _base; }
    public String getBase() { return this.base; }
    public Command withBase(String _base) { this.base = _base; return this; }
    public static final String DEFAULT_BASE = "/search-api";

    public Command() {
    }

    public Command(Command o) {
        // Only base is copied here. Subclass copy constructors call this one and then copy their
        // own fields.
        base = o.base;
    }

    public Command makeCopy() {
        return null;
    }

    public static Command readFrom(java.io.InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

        XMLInputFactory xif = XMLInputFactory.newFactory();
        // no external entities and no DTDs, against XXE
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);

        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        // The static type is Command, but the object returned is the subtype bound to the root
        // element, so callers can dispatch on it with accept.
        JAXBElement<Command> element = (JAXBElement<Command>)unmarshaller.unmarshal(xsr);
        return element.getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, java.io.IOException {
        // Writes placeholder output as UTF-8 bytes: an empty element followed by a comment.
        os.write("<Command />".getBytes("UTF-8"));
        os.write("<!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
    }

    public static Command fromString(String string) throws JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(string.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // writeTo is virtual, so a subtype's override determines what toString prints.
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<Command />" + "<!-- Error during serialization -->";
        }
    }

    public void check(boolean recurse, String context) throws TypedException {
        String errorContext = context;
        if (errorContext == null) {
            errorContext = "";
        }
    }

    /** Visit this. */
    public abstract void accept(Command.Visitor visitor) throws TypedException;
    /** Visitor used to handle a Command object. Accept returns nothing. */
    public static interface Visitor {
        /**
         * Adding a command type means adding a handle method here and in Transformer. Every
         * implementation then fails to compile until it handles the new type.
         */
        public void handle(SecurityCommand object) throws TypedException;
        public void handle(SuggestCommand object) throws TypedException;
        public void handle(DictionaryCommand object) throws TypedException;
        public void handle(GeoCommand object) throws TypedException;
        public void handle(IsAliveCommand object) throws TypedException;
        public void handle(SearchCommand object) throws TypedException;
        public void handle(QueryExpansionCommand object) throws TypedException;
        public void handle(SpellCheckCommand object) throws TypedException;
        public void handle(DocumentFetchCommand object) throws TypedException;
        public void handle(PreviewCommand object) throws TypedException;
        public void handle(ThumbnailCommand object) throws TypedException;
    }
    /** Visit this. */
    public abstract <T> T accept(Command.Transformer<T> transformer, T[] dummy) throws TypedException;
    /** Transformer used to handle a Command object. Accept returns something. */
    public static interface Transformer<T> {
        public T handle(SecurityCommand object) throws TypedException;
        public T handle(SuggestCommand object) throws TypedException;
        public T handle(DictionaryCommand object) throws TypedException;
        public T handle(GeoCommand object) throws TypedException;
        public T handle(IsAliveCommand object) throws TypedException;
        public T handle(SearchCommand object) throws TypedException;
        public T handle(QueryExpansionCommand object) throws TypedException;
        public T handle(SpellCheckCommand object) throws TypedException;
        public T handle(DocumentFetchCommand object) throws TypedException;
        public T handle(PreviewCommand object) throws TypedException;
        public T handle(ThumbnailCommand object) throws TypedException;
    }
}
