/*
 * Holds one search command's settings as a JAXB-mapped object: a SOAP switch, a list of named
 * search caches, a group of is-alive query strings, and whether those queries run synchronously
 * and with what delay otherwise, added to the settings inherited from BaseSearchCommand. Objects
 * are read from XML through readFrom or fromString, written back through writeTo or toString, and
 * deep-copied through the copy constructor behind makeCopy. Callers build or edit them with the
 * with* setters, which return this so calls chain, and then call check to validate nested caches
 * and queries, reject duplicate cache names and enforce the delay's minimum. The accept overloads
 * hand the object to visitors and transformers typed for either BaseSearchCommand or Command.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.KeyValue;
import exa.bee.StringValue;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;
import jakarta.xml.bind.annotation.XmlType;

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
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Field access means JAXB reads and writes the fields below directly, without going through the
 * getters and setters.
 */
@XmlAccessorType( XmlAccessType.FIELD )
public class SearchCommand extends BaseSearchCommand implements Checkable, Serializable {

    // Attribute: enableSOAP
    @XmlAttribute(name="enableSOAP")
    public boolean enableSOAP = DEFAULT_ENABLE_S_O_A_P;
    /**
     * This is a compile-time constant, so the field initializer above sees false even though the
     * constant is declared after it.
     */
    public static final boolean DEFAULT_ENABLE_S_O_A_P = false;

    // Element: searchCache
    @XmlElements({
        // Each list entry is written under the element name that matches its runtime class, and
        // read back into that class; entries keep list order and may share a name until check
        // runs.
        @XmlElement(name="ConsistentSearchCache", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=ConsistentSearchCache.class),
        @XmlElement(name="TimeBasedSearchCache", namespace="exa:com.dalvaza.mercury.mami.search.v20", type=TimeBasedSearchCache.class)
    })
    public List<SearchCache> searchCache = new ArrayList<SearchCache>();

    /**
     * This wrapper element holds the is-alive query strings as StringValue children; the empty
     * XmlType name makes it an anonymous type nested inside the command's element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class IsAliveQueries implements Iterable<StringValue>, Serializable {

        @XmlElement(name = "StringValue", namespace = "exa:exa.bee", required = true)
        protected List<StringValue> stringValue = new ArrayList<StringValue>();
        
        /**
         * Constructor for default value
         */
        public IsAliveQueries() {}
        
        /**
         * Each StringValue is copied through makeCopy, so edits to the copy's entries do not reach
         * the source; a null source list leaves this copy with its own empty list.
         */
        public IsAliveQueries(IsAliveQueries o) {
            if (o.stringValue != null) {
                for (StringValue it: o.stringValue) {
                    stringValue.add(it.makeCopy());
                }
            }
        }
        
        public IsAliveQueries makeCopy() {
            return new IsAliveQueries(this);
        }

        /**
         * Returns an iterator on the contents of this group
         */
        @Override
        public Iterator<StringValue> iterator() {
            return stringValue.iterator();
        }
        
        /**
         * Returns true if the contents of this group is empty
         */
        public boolean isEmpty() {
            return stringValue.isEmpty();
        }

        /**
         * Gets the value of the stringValue property.
         */
        public List<StringValue> getStringValue() {
            // Returns the live list, so adding to it changes this group directly; this is how the
            // outer withIsAliveQueries setters append.
            return this.stringValue;
        }

        /**
         * Sets the value of the stringValue property.
         */
        public void setStringValue(List<StringValue> __value) {
            this.stringValue = __value;
        }

        /**
         * Sets the value of the stringValue property.
         */
        public IsAliveQueries withStringValue(List<StringValue> __value) {
            this.stringValue = __value;
            return this;
        }
        
        /**
         * Unwraps each StringValue to its string, keeping list order and duplicates; for example,
         * entries a, b, a give [a, b, a].
         */
        public List<String> asList() {
            List<String> ret = new ArrayList<String>();
            for (StringValue sv: this.stringValue) {
                ret.add(sv.getValue());
            }
            return ret;
        }
        
        /**
         * Unwraps the same way into a HashSet, so duplicates collapse and order is lost; for
         * example, a, b, a gives a set of two.
         */
        public Set<String> asSet() {
            Set<String> ret = new HashSet<String>();
            for (StringValue sv: this.stringValue) {
                ret.add(sv.getValue());
            }
            return ret;
        }
     
    }

    // Element: isAliveQueries
    @XmlElement(required = true)
    protected IsAliveQueries isAliveQueries = new IsAliveQueries();

    // Attribute: isAliveSynchronous
    @XmlAttribute(name="isAliveSynchronous")
    public boolean isAliveSynchronous = DEFAULT_IS_ALIVE_SYNCHRONOUS;
    public static final boolean DEFAULT_IS_ALIVE_SYNCHRONOUS = true;

    // Attribute: isAliveAsynchronousDelayS
    @XmlAttribute(name="isAliveAsynchronousDelayS")
    public int isAliveAsynchronousDelayS = DEFAULT_IS_ALIVE_ASYNCHRONOUS_DELAY_S;
    /**
     * The default of 5 satisfies the rule in check that this value be at least 1.
     */
    public static final int DEFAULT_IS_ALIVE_ASYNCHRONOUS_DELAY_S = 5;

    // Fluent setter: defaultLogic
    @Override
    public SearchCommand withDefaultLogic(String defaultLogic) {
        this.defaultLogic = defaultLogic;
        return this;
    }

    // Fluent setter: defaultTarget
    @Override
    public SearchCommand withDefaultTarget(String defaultTarget) {
        this.defaultTarget = defaultTarget;
        return this;
    }

    // Fluent setter: targetReporting
    @Override
    public SearchCommand withTargetReporting(String targetReporting) {
        this.targetReporting = targetReporting;
        return this;
    }

    // Fluent setter: customRunnerFactoryClassId
    @Override
    @Deprecated
    public SearchCommand withCustomRunnerFactoryClassId(String customRunnerFactoryClassId) {
        this.customRunnerFactoryClassId = customRunnerFactoryClassId;
        return this;
    }

    // Fluent setter: customRunnerFactoryParams
    @Override
    @Deprecated
    public SearchCommand withCustomRunnerFactoryParams(KeyValue... __values) {
        // Creates the parameter container on first use, so the varargs are appended in order to
        // any pairs already present rather than replacing them.
        if (this.customRunnerFactoryParams == null) {
            this.customRunnerFactoryParams = new BaseSearchCommand.CustomRunnerFactoryParams();
        }
        for (KeyValue __value: __values) {
            this.customRunnerFactoryParams.getKeyValue().add(__value);
        }
        return this;
    }

    // Fluent setter: customRunnerFactoryParams
    @Override
    public SearchCommand withCustomRunnerFactoryParams(Collection<KeyValue> __values) {
        // Uses the same lazy creation; addAll appends the collection's pairs in its iteration
        // order.
        if (this.customRunnerFactoryParams == null) {
            this.customRunnerFactoryParams = new BaseSearchCommand.CustomRunnerFactoryParams();
        }
        this.customRunnerFactoryParams.getKeyValue().addAll(__values);
        return this;
    }

    // Fluent setter: maxConcurrentQueries
    @Override
    public SearchCommand withMaxConcurrentQueries(int maxConcurrentQueries) {
        this.maxConcurrentQueries = maxConcurrentQueries;
        return this;
    }

    // Fluent setter: maxConcurrentQueries
    @Override
    public SearchCommand withMaxConcurrentQueries(Integer maxConcurrentQueries) {
        this.maxConcurrentQueries = maxConcurrentQueries;
        return this;
    }

    // Fluent setter: maxConcurrentQueriesByUser
    @Override
    public SearchCommand withMaxConcurrentQueriesByUser(int maxConcurrentQueriesByUser) {
        this.maxConcurrentQueriesByUser = maxConcurrentQueriesByUser;
        return this;
    }

    // Fluent setter: maxConcurrentQueriesByUser
    @Override
    public SearchCommand withMaxConcurrentQueriesByUser(Integer maxConcurrentQueriesByUser) {
        this.maxConcurrentQueriesByUser = maxConcurrentQueriesByUser;
        return this;
    }

    // Fluent setter: maxConcurrentQueriesByUserRatio
    @Override
    public SearchCommand withMaxConcurrentQueriesByUserRatio(double maxConcurrentQueriesByUserRatio) {
        this.maxConcurrentQueriesByUserRatio = maxConcurrentQueriesByUserRatio;
        return this;
    }

    // Fluent setter: userQueriesQueueTimeoutS
    @Override
    public SearchCommand withUserQueriesQueueTimeoutS(int userQueriesQueueTimeoutS) {
        this.userQueriesQueueTimeoutS = userQueriesQueueTimeoutS;
        return this;
    }

    // Fluent setter: userQueriesQueueTimeoutS
    @Override
    public SearchCommand withUserQueriesQueueTimeoutS(Integer userQueriesQueueTimeoutS) {
        this.userQueriesQueueTimeoutS = userQueriesQueueTimeoutS;
        return this;
    }

    // Fluent setter: userQueriesQueueSize
    @Override
    public SearchCommand withUserQueriesQueueSize(int userQueriesQueueSize) {
        this.userQueriesQueueSize = userQueriesQueueSize;
        return this;
    }

    // Fluent setter: userQueriesQueueSize
    @Override
    public SearchCommand withUserQueriesQueueSize(Integer userQueriesQueueSize) {
        this.userQueriesQueueSize = userQueriesQueueSize;
        return this;
    }

    // Fluent setter: maxWaitingQueries
    @Override
    public SearchCommand withMaxWaitingQueries(int maxWaitingQueries) {
        this.maxWaitingQueries = maxWaitingQueries;
        return this;
    }

    // Fluent setter: maxWaitingQueries
    @Override
    public SearchCommand withMaxWaitingQueries(Integer maxWaitingQueries) {
        this.maxWaitingQueries = maxWaitingQueries;
        return this;
    }

    // Fluent setter: base
    @Override
    public SearchCommand withBase(String base) {
        this.base = base;
        return this;
    }

    // Setter: enableSOAP
    public void setEnableSOAP(boolean enableSOAP) {
        this.enableSOAP = enableSOAP;
    }

    // Getter: enableSOAP
    public boolean isEnableSOAP() {
        return enableSOAP;
    }

    // Fluent setter: enableSOAP
    public SearchCommand withEnableSOAP(boolean enableSOAP) {
        this.enableSOAP = enableSOAP;
        return this;
    }

    // Fluent setter: enableSOAP
    public SearchCommand withEnableSOAP(Boolean enableSOAP) {
        // The argument is unboxed, so passing null throws NullPointerException.
        this.enableSOAP = enableSOAP;
        return this;
    }

    // Getter: searchCache
    public List<SearchCache> getSearchCache() {
        return this.searchCache;
    }

    // Searcher: searchCache, returns the first match
    public SearchCache getSearchCacheByName(String _lookup) {
        // A linear scan returns the first cache whose name equals the lookup; entries with a null
        // name never match, and null is returned when none matches, including for a null lookup.
        for (SearchCache __v: this.searchCache) {
            if (__v.name != null && __v.name.equals(_lookup)) {
                return __v;
            }
        }
        return null;
    }

    // Map getter: searchCache
    public Map<String, SearchCache> getSearchCacheAsMap() {
        // Builds a new map on each call, so editing the map does not change the list; with
        // duplicate names the later entry wins, and caches with a null name go under the null key.
        Map<String, SearchCache> map = new HashMap<String, SearchCache>();

        for (SearchCache __v: this.searchCache) {
            map.put(__v.name, __v);
        }
        return map;
    }

    // Remover: searchCache
    public boolean removeSearchCacheByName(String _lookup) {
        // Removes only the first cache with a matching name, through the iterator, and returns
        // true; later duplicates stay, and false means no non-null name matched.
        for (ListIterator<SearchCache> it = this.searchCache.listIterator(); it.hasNext(); ) {
            SearchCache __v = it.next();
            if (__v.name != null && __v.name.equals(_lookup)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    // Fluent setter: searchCache
    public SearchCommand withSearchCache(SearchCache... __values) {
        // Appends without checking names, so duplicates are caught only when check runs.
        for (SearchCache __value: __values) {
            this.searchCache.add(__value);
        }
        return this;
    }

    // Fluent setter: searchCache
    public SearchCommand withSearchCache(Collection<SearchCache> __values) {
        this.searchCache.addAll(__values);
        return this;
    }

    // Getter: isAliveQueries
    public IsAliveQueries getIsAliveQueries() {
        // May return null after setIsAliveQueries(null), or in a copy made from an object whose
        // group was null.
        return isAliveQueries;
    }

    // Setter: isAliveQueries
    public void setIsAliveQueries(IsAliveQueries __value) {
        this.isAliveQueries = __value;
    }

    // Fluent setter: isAliveQueries
    public SearchCommand withIsAliveQueries(StringValue... __values) {
        // Recreates the group if it was set to null, then appends to its live list.
        if (this.isAliveQueries == null) {
            this.isAliveQueries = new IsAliveQueries();
        }
        for (StringValue __value: __values) {
            this.isAliveQueries.getStringValue().add(__value);
        }
        return this;
    }

    // Fluent setter: isAliveQueries
    public SearchCommand withIsAliveQueries(Collection<StringValue> __values) {
        if (this.isAliveQueries == null) {
            this.isAliveQueries = new IsAliveQueries();
        }
        this.isAliveQueries.getStringValue().addAll(__values);
        return this;
    }

    // Fluent setter: isAliveQueries
    public SearchCommand withIsAliveQueries(IsAliveQueries __value) {
        // Replaces the whole group, dropping earlier queries, instead of appending as the other
        // overloads do.
        setIsAliveQueries(__value);
        return this;
    }

    // Setter: isAliveSynchronous
    public void setIsAliveSynchronous(boolean isAliveSynchronous) {
        this.isAliveSynchronous = isAliveSynchronous;
    }

    // Getter: isAliveSynchronous
    public boolean isIsAliveSynchronous() {
        return isAliveSynchronous;
    }

    // Fluent setter: isAliveSynchronous
    public SearchCommand withIsAliveSynchronous(boolean isAliveSynchronous) {
        this.isAliveSynchronous = isAliveSynchronous;
        return this;
    }

    // Fluent setter: isAliveSynchronous
    public SearchCommand withIsAliveSynchronous(Boolean isAliveSynchronous) {
        // The argument is unboxed, so passing null throws NullPointerException.
        this.isAliveSynchronous = isAliveSynchronous;
        return this;
    }

    // Setter: isAliveAsynchronousDelayS
    public void setIsAliveAsynchronousDelayS(int isAliveAsynchronousDelayS) {
        this.isAliveAsynchronousDelayS = isAliveAsynchronousDelayS;
    }

    // Getter: isAliveAsynchronousDelayS
    public int getIsAliveAsynchronousDelayS() {
        return isAliveAsynchronousDelayS;
    }

    // Fluent setter: isAliveAsynchronousDelayS
    public SearchCommand withIsAliveAsynchronousDelayS(int isAliveAsynchronousDelayS) {
        this.isAliveAsynchronousDelayS = isAliveAsynchronousDelayS;
        return this;
    }

    // Fluent setter: isAliveAsynchronousDelayS
    public SearchCommand withIsAliveAsynchronousDelayS(Integer isAliveAsynchronousDelayS) {
        // The argument is unboxed, so passing null throws NullPointerException.
        this.isAliveAsynchronousDelayS = isAliveAsynchronousDelayS;
        return this;
    }

    /**
     * Constructor for default value
     */
    public SearchCommand() {
        super();
    }

    /**
     * Copy constructor
     */
    public SearchCommand(SearchCommand o) {
        // super(o) copies the inherited settings first; the cache list is then filled with a copy
        // of each entry, and the primitive fields are plain assignments.
        super(o);
        this.enableSOAP = o.enableSOAP;
        if (o.searchCache != null) {
            for (SearchCache it: o.searchCache) {
                this.searchCache.add(it.makeCopy());
            }
        }
        if (o.isAliveQueries != null) {
            this.isAliveQueries = o.isAliveQueries.makeCopy();
        } else {
            // A null group stays null instead of becoming an empty one, so the copy matches the
            // source.
            this.isAliveQueries = null;
        }
        this.isAliveSynchronous = o.isAliveSynchronous;
        this.isAliveAsynchronousDelayS = o.isAliveAsynchronousDelayS;
    }

    /**
     * Performs a deep copy.
     */
    @Override
    public SearchCommand makeCopy() {
        return new SearchCommand(this);
    }
    
    /* Utility methods */

    public static SearchCommand readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Both properties are set on the factory before the reader is created, so the parser
        // neither resolves external entities nor processes a DTD in the input.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);

        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Errors creating the stream are rethrown as JAXBException carrying only the
            // original's text, to match the method's declared exception.
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        // The root is unmarshalled as a JAXBElement and then unwrapped; a root that maps to
        // another class makes this cast throw ClassCastException.
        return (SearchCommand)
            ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    @Override
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // Formatted output indents the XML, and fragment mode leaves out the XML declaration, so
        // the result can be embedded in a larger document.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // ObjectFactory wraps this object in its root element; readFrom performs the matching
        // unwrap.
        JAXBElement<SearchCommand> element = ObjectFactory.createSearchCommand(this);
        marshaller.marshal(element, os);
    }

    public static SearchCommand fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // Encodes the string as UTF-8 bytes, the same charset toString decodes with, so text
        // produced by toString can be passed back here.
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
            // Any failure yields this placeholder element instead of an exception, so toString
            // never throws.
            return "<" + "SearchCommand" + " /><!-- Error during serialization -->";
        }
    }

    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // Inherited settings are checked first, with the caller's context, before the rules local
        // to this class.
        super.check(deep, errorContext);
        String prevContext;
        if (errorContext == null) {
            errorContext = "";
        }

        // Nested caches are checked only when deep is true. Each cache gets the context plus "in
        // SearchCommand: in SearchCache 'name': ", with "unknown" for a null name, and the context
        // is reset after each cache so prefixes do not pile up.
        if (deep && this.searchCache != null) {
            prevContext = errorContext;
            errorContext += "in SearchCommand: ";
            for (SearchCache it: this.searchCache) {
                String prevContext2 = errorContext;
                String identifier = (it.name != null) ? it.name : "unknown";
                errorContext += "in SearchCache '" + identifier + "': ";
                it.check(deep, errorContext);
                errorContext = prevContext2;
            }
            errorContext = prevContext;
        }
        prevContext = errorContext;
        {
            // Runs whether or not deep is set. Names seen so far go into a set, null names are
            // skipped, and the first repeat is passed to MercuryErrors; for names a, null, a, the
            // third entry produces "duplicate searchCache: a".
            Set<String> ids = new HashSet<String>();
            for (SearchCache it: this.searchCache) {
                String id = it.name;
                if (id == null) {
                    continue;
                }
                if (ids.contains(id)) {
                    MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "duplicate searchCache: "+ id);
                }
                ids.add(id);
            }
        }
        errorContext = prevContext;

        if (deep && this.isAliveQueries != null) {
            prevContext = errorContext;
            errorContext += "in SearchCommand: ";
            // Walks the group through IsAliveQueries.iterator and checks each query string with
            // the "in SearchCommand: " prefix.
            for (StringValue it: this.isAliveQueries) {
                it.check(deep, errorContext);
            }
            errorContext = prevContext;
        }

        // Runs regardless of deep: a delay of 0 produces "attribute 'isAliveAsynchronousDelayS' of
        // SearchCommand: value should be >= 1, but is 0", placed after the caller's context.
        errorContext += "attribute 'isAliveAsynchronousDelayS' of SearchCommand: ";
        if (this.isAliveAsynchronousDelayS < 1 ) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 1, but is " + this.isAliveAsynchronousDelayS );
    }

    @Override
    public void accept(BaseSearchCommand.Visitor visitor) throws TypedException {
        // Passing this selects the visitor's handle overload for SearchCommand, so each visitor
        // type gets the concrete class.
        visitor.handle(this);
    }

    @Override
    public void accept(Command.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    @Override
    public <T> T accept(BaseSearchCommand.Transformer<T> it, T[] tab) throws TypedException {
        // Returns whatever the transformer's SearchCommand overload produces for this command.
        return it.handle(this);
    }

    @Override
    public <T> T accept(Command.Transformer<T> it, T[] tab) throws TypedException {
        return it.handle(this);
    }

} // Type: SearchCommand
