/*
 * Serializes and validates a CategorySuggest subtype that declares no fields of its own, so its
 * with* setters, copy constructor and check all act on inherited state. XML comes in through
 * readFrom or fromString and goes out through writeTo or toString, and both directions use the
 * shared ObjectFactory context. The accept overloads let the visitor and transformer interfaces of
 * each supertype reach this concrete type by double dispatch.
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
import java.io.OutputStream;
import java.io.Serializable;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings("all")
public class CategoryTitleSuggest extends CategorySuggest implements Checkable, Serializable {
    /**
     * Each override only narrows the return type. A chain such as new
     * CategoryTitleSuggest().withRoot("a").withQuery("b") therefore keeps the concrete type and
     * can end in a call that only this class declares.
     */
    @Override
    public CategoryTitleSuggest withRoot(String _root) { this.root = _root; return this; }
    @Override
    public CategoryTitleSuggest withRootForm(String _rootForm) { this.rootForm = _rootForm; return this; }
    @Override
    public CategoryTitleSuggest withLogic(String _logic) { this.logic = _logic; return this; }
    @Override
    public CategoryTitleSuggest withTarget(String _target) { this.target = _target; return this; }
    @Override
    public CategoryTitleSuggest withIndexField(String _indexField) { this.indexField = _indexField; return this; }
    @Override
    public CategoryTitleSuggest withQuery(String _query) { this.query = _query; return this; }
    @Override
    public CategoryTitleSuggest withSearchServerInstance(String _searchServerInstance) { this.searchServerInstance = _searchServerInstance; return this; }
    @Override
    public CategoryTitleSuggest withSuggestBuildTrigger(SuggestBuildTrigger _suggestBuildTrigger) { this.suggestBuildTrigger = _suggestBuildTrigger; return this; }
    @Override
    public CategoryTitleSuggest withSuggestBuildConfig(SuggestBuildConfig _suggestBuildConfig) { this.suggestBuildConfig = _suggestBuildConfig; return this; }
    @Override
    public CategoryTitleSuggest withSuggestName(String _suggestName) { this.suggestName = _suggestName; return this; }
    @Override
    public CategoryTitleSuggest withWhiteListURL(String _whiteListURL) { this.whiteListURL = _whiteListURL; return this; }
    @Override
    public CategoryTitleSuggest withBlackListURL(String _blackListURL) { this.blackListURL = _blackListURL; return this; }
    @Override
    public CategoryTitleSuggest withSuggestQueryConfig(SuggestQueryConfig _suggestQueryConfig) { this.suggestQueryConfig = _suggestQueryConfig; return this; }

    public CategoryTitleSuggest() {
    }

    /**
     * All copying happens in the superclass constructor, since this class adds no fields.
     */
    public CategoryTitleSuggest(CategoryTitleSuggest o) {
        super(o);
    }

    @Override
    public CategoryTitleSuggest makeCopy() {
        return new CategoryTitleSuggest(this);
    }

    public static CategoryTitleSuggest readFrom(java.io.InputStream is) throws JAXBException {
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

        // The cast assumes the root element of the stream maps to this class. The unmarshaller,
        // not this method, decides which object comes back.
        JAXBElement<CategoryTitleSuggest> element = (JAXBElement<CategoryTitleSuggest>)unmarshaller.unmarshal(xsr);
        return element.getValue();
    }

    @Override
    public void writeTo(OutputStream os) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Fragment mode leaves out the XML declaration, so the output can be placed inside another
        // document. Formatted output adds line breaks and indentation.
        marshaller.setProperty("jaxb.formatted.output", true);
        marshaller.setProperty("jaxb.fragment", true);
        JAXBElement<CategoryTitleSuggest> element = ObjectFactory.createCategoryTitleSuggest(this);
        marshaller.marshal(element, os);
    }

    public static CategoryTitleSuggest fromString(String string) throws JAXBException, java.io.UnsupportedEncodingException {
        // Encodes the text as UTF-8 before parsing, which is the same charset toString decodes
        // with, so fromString(x.toString()) reads back what was written.
        return readFrom(new ByteArrayInputStream(string.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any failure while marshalling ends here, so toString never throws. A broken object
            // still prints, as an empty element followed by an XML comment.
            return "<CategoryTitleSuggest />" + "<!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean recurse, String context) throws TypedException {
        // All validation rules come from the superclass; this class adds none.
        super.check(recurse, context);
        String errorContext = context;
        if (errorContext == null) {
            errorContext = "";
        }
    }

    @Override
    public void accept(CategorySuggest.Visitor visitor) throws TypedException {
        // Inside each overload, this has the static type CategoryTitleSuggest. The compiler
        // therefore picks the handle overload for that exact type, whichever supertype's visitor
        // is passed in.
        visitor.handle(this);
    }
    @Override
    public void accept(SearchBasedSuggest.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    @Override
    public void accept(BuildableSuggest.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    @Override
    public void accept(Suggest.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    @Override
    public <T> T accept(CategorySuggest.Transformer<T> transformer, T[] dummy) throws TypedException {
        // Uses the same dispatch as the visitors but returns the handler's result. The array
        // argument is not read; it only fixes T at the call site.
        return transformer.handle(this);
    }
    @Override
    public <T> T accept(SearchBasedSuggest.Transformer<T> transformer, T[] dummy) throws TypedException {
        return transformer.handle(this);
    }
    @Override
    public <T> T accept(BuildableSuggest.Transformer<T> transformer, T[] dummy) throws TypedException {
        return transformer.handle(this);
    }
    @Override
    public <T> T accept(Suggest.Transformer<T> transformer, T[] dummy) throws TypedException {
        return transformer.handle(this);
    }
}
