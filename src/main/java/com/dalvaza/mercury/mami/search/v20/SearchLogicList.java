/*
 * Holds an ordered list of SearchLogic entries as a versioned, JAXB-mapped configuration document.
 * It is read from XML with readFrom or fromString, written with writeTo or toString, and
 * deep-copied through makeCopy. It is edited through name-based lookup, map and removal helpers
 * plus appending setters. check validates the inherited versioned state, then optionally each
 * SearchLogic, then rejects duplicate logic names.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.config.Versioned;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType( XmlAccessType.FIELD )
public class SearchLogicList extends Versioned implements Checkable, Serializable {

    // Element: searchLogic
    @XmlElement(name="SearchLogic", namespace="exa:com.dalvaza.mercury.mami.search.v20", required=true)
    public List<SearchLogic> searchLogic = new ArrayList<SearchLogic>();

    // Fluent setter: version
    @Override
    public SearchLogicList withVersion(long version) {
        // The version setters return this typed as SearchLogicList, so a chain of calls keeps the
        // subclass type.
        this.version = version;
        return this;
    }

    // Fluent setter: version
    @Override
    public SearchLogicList withVersion(Long version) {
        this.version = version;
        return this;
    }

    // Getter: searchLogic
    public List<SearchLogic> getSearchLogic() {
        return this.searchLogic;
    }

    // Searcher: searchLogic
    public SearchLogic getSearchLogicByName(String _lookup) {
        // Returns the first entry whose name equals the lookup; entries with a null name never
        // match, and null is returned if none matches.
        for (SearchLogic __v: this.searchLogic) {
            if (__v.name != null && __v.name.equals(_lookup)) {
                return __v;
            }
        }
        return null;
    }

    // Map getter: searchLogic
    public Map<String, SearchLogic> getSearchLogicAsMap() {
        // Builds a new map on each call; later duplicates overwrite earlier ones, and entries with
        // a null name share the null key.
        Map<String, SearchLogic> map = new HashMap<String, SearchLogic>();

        for (SearchLogic __v: this.searchLogic) {
            map.put(__v.name, __v);
        }
        return map;
    }

    // Remover: searchLogic
    public boolean removeSearchLogicByName(String _lookup) {
        // Removes only the first entry with a matching name; true means one was removed.
        for (ListIterator<SearchLogic> it = this.searchLogic.listIterator(); it.hasNext(); ) {
            SearchLogic __v = it.next();
            if (__v.name != null && __v.name.equals(_lookup)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    // Fluent setter: searchLogic
    public SearchLogicList withSearchLogic(SearchLogic... __values) {
        // Appends without checking names; duplicates are reported only when check runs.
        for (SearchLogic __value: __values) {
            this.searchLogic.add(__value);
        }
        return this;
    }

    // Fluent setter: searchLogic
    public SearchLogicList withSearchLogic(Collection<SearchLogic> __values) {
        this.searchLogic.addAll(__values);
        return this;
    }

    /**
     * Constructor for default value
     */
    public SearchLogicList() {
        super();
    }

    /**
     * Copy constructor
     */
    public SearchLogicList(SearchLogicList o) {
        // Versioned's copy constructor copies the inherited state, and then each SearchLogic is
        // copied through its own makeCopy.
        super(o);
        if (o.searchLogic != null) {
            for (SearchLogic it: o.searchLogic) {
                this.searchLogic.add(it.makeCopy());
            }
        }
    }

    /**
     * Performs a deep copy.
     */
    @Override
    public SearchLogicList makeCopy() {
        return new SearchLogicList(this);
    }
    
    /* Utility methods */

    public static SearchLogicList readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // The parser is configured before the reader is created, so external entities are not
        // resolved and DTDs are not processed.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);

        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        // Unwraps the root JAXBElement; a root that maps to another class makes this cast throw
        // ClassCastException.
        return (SearchLogicList)
            ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode leaves out the XML declaration, and formatted output indents the result.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<SearchLogicList> element = ObjectFactory.createSearchLogicList(this);
        marshaller.marshal(element, os);
    }

    public static SearchLogicList fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // UTF-8 here matches the charset toString uses to decode.
        return readFrom(
            new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any failure yields this placeholder instead of an exception, so toString never
            // throws.
            return "<" + "SearchLogicList" + " /><!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        super.check(deep, errorContext);
        if (errorContext == null) {
            errorContext = "";
        }

        if (deep && this.searchLogic != null) {
            // When deep is true, the context gains "in SearchLogicList: " and keeps it after the
            // loop, so a later duplicate message carries that prefix too; when deep is false, it
            // does not.
            errorContext += "in SearchLogicList: ";
            for (SearchLogic it: this.searchLogic) {
                String prevContext2 = errorContext;
                String identifier = (it.name != null) ? it.name : "unknown";
                errorContext += "in SearchLogic '" + identifier + "': ";
                it.check(deep, errorContext);
                errorContext = prevContext2;
            }
        }

        {
            // Runs regardless of deep and skips null names; a repeated name x is passed to
            // throwSEARCH_CONF_DUPLICATE_LOGIC as "duplicate searchLogic: x", a different error
            // method from the one SearchCommand uses for caches.
            Set<String> ids = new HashSet<String>();
            for (SearchLogic it: this.searchLogic) {
                String id = it.name;
                if (id == null) {
                    continue;
                }
                if (ids.contains(id)) {
                    MercuryErrors.throwSEARCH_CONF_DUPLICATE_LOGIC(errorContext + "duplicate searchLogic: "+ id);
                }
                ids.add(id);
            }
        }
    }

} // Type: SearchLogicList
