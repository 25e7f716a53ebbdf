package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.StringValue;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Configuration bean bound to XML through its fields. The accessors add nothing beyond fluent
 * chaining and lazy creation in the designedForLogics builders. Validation happens only when check
 * is called, never on set or on unmarshal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SuggestDispatcher implements Checkable, Serializable {

    /**
     * When a term comes in a query, which sources should be tried.<br/>
     * Exactly one.
     */
    @XmlElement(name = "PrefixHandlerSuggestPair", namespace = "exa:com.dalvaza.mercury.mami.search.v20",
        required = true)
    public List<PrefixHandlerSuggestPair> prefixHandlerSuggestPair = new ArrayList<PrefixHandlerSuggestPair>();

    /**
     * Unique name of the suggest dispatcher
     */
    @XmlAttribute(name = "name", required = false)
    public String name;

    /**
     * Attempt to get a suggest for query as two separate words if attempt fail.
     */
    @XmlAttribute(name = "matchWholeQuery", required = false)
    public boolean matchWholeQuery = DEFAULT_MATCH_WHOLE_QUERY;
    public static final boolean DEFAULT_MATCH_WHOLE_QUERY = false;

    /**
     * If set, this SuggestDispatcher will be used when no prefix name match a prefix in the query.
     */
    @XmlAttribute(name = "useWithUnknownPrefix", required = false)
    public boolean useWithUnknownPrefix = DEFAULT_USE_WITH_UNKNOWN_PREFIX;
    public static final boolean DEFAULT_USE_WITH_UNKNOWN_PREFIX = false;

    /**
     * Terms covered by this dispatcher.
     */
    @XmlType(name = "")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class DesignedForLogics implements Iterable<StringValue>, Serializable {
        /**
         * This is where the contents of the {@link DesignedForLogics DesignedForLogics} object will go.
         */
        @XmlElement(name = "StringValue", namespace = "exa:exa.bee", required = true)
        protected List<StringValue> stringValue = new ArrayList<StringValue>();

        public DesignedForLogics() {
        }

        /**
         * Copy constructor: each term is copied with makeCopy, so editing the copy's terms leaves
         * the source untouched. If the source list is null, the new object keeps its own empty
         * list rather than null.
         */
        public DesignedForLogics(DesignedForLogics o) {
            if (o.stringValue!=null) {
                for (StringValue it:o.stringValue) {
                    this.stringValue.add(it.makeCopy());
                }
            }
        }

        public DesignedForLogics makeCopy(){
            return new DesignedForLogics(this);
        }

        @Override
        public Iterator<StringValue> iterator() {
            // The iterator is over the live list, so removing through it changes this object. A
            // null list set through setStringValue makes this throw a NullPointerException.
            return stringValue.iterator();
        }

        public boolean isEmpty(){
            return stringValue.isEmpty();
        }

        /**
         * List of terms that are covered by this dispatcher.
         */
        public List<StringValue> getStringValue() {
            // Returns the live backing list, not a copy. The varargs and collection builders on
            // SuggestDispatcher rely on this to add terms in place.
            return stringValue;
        }

        /**
         * List of terms that are covered by this dispatcher.
         */
        public void setStringValue(List<StringValue> __value) {
            // Stores the caller's list itself, so later changes by the caller show up here. Null
            // is accepted, but iterator, isEmpty, asList and asSet then fail.
            stringValue = __value;
        }

        /**
         * List of terms that are covered by this dispatcher.
         */
        public DesignedForLogics withStringValue(List<StringValue> __value) {
            this.stringValue = __value;
            return(this);
        }

        /**
         * List of terms that are covered by this dispatcher.
         */
        public List<String> asList() {
            // Keeps both order and duplicates. For terms "a", "b", "a" it gives a list of size 3.
            List<String> ret = new ArrayList<String>();
            for (StringValue sv:stringValue) {
                ret.add(sv.getValue());
            }
            return ret;
        }

        /**
         * Set of terms that are covered by this dispatcher.
         */
        public Set<String> asSet() {
            // Duplicates collapse and order is lost. For terms "a", "b", "a" it gives a set of
            // size 2.
            Set<String> ret = new HashSet<String>();
            for (StringValue sv:stringValue) {
                ret.add(sv.getValue());
            }
            return ret;
        }
    }

    /**
     * Starts as an empty holder, so a freshly built dispatcher serializes the element without a
     * null check. It can still become null through setDesignedForLogics.
     */
    @XmlElement(required = true)
    protected DesignedForLogics designedForLogics = new DesignedForLogics();
    /**
     * When enabled, a term that has not been "suggested" will be put between quotes.
     */
    @XmlAttribute(name = "addQuotes", required = false)
    public boolean addQuotes = DEFAULT_ADD_QUOTES;
    public static final boolean DEFAULT_ADD_QUOTES = true;

    /**
     * When enabled, the suggests given by this SuggestDispatcher will have the name of the used prefix prepended
     * to the result. It is mostly useful for dispatchers who can return results in multiple langage. Be careful
     * when mixing several SuggestDispatchers with different value of this field when compiling query, as it might
     * generally not be possible to reparse the result of the suggest then.
     */
    @XmlAttribute(name = "displayPrefixInSuggest", required = false)
    public boolean displayPrefixInSuggest = DEFAULT_DISPLAY_PREFIX_IN_SUGGEST;
    public static final boolean DEFAULT_DISPLAY_PREFIX_IN_SUGGEST = false;

    /**
     * Default value: 0
     */
    @XmlAttribute(name = "maxNbResults", required = false)
    public int maxNbResults = DEFAULT_MAX_NB_RESULTS;
    /**
     * Only negative values are rejected by check, so 0 passes validation.
     */
    public static final int DEFAULT_MAX_NB_RESULTS = 0;

    /**
     * Boost suggestions with high variety over suggestions with lower variety.
     * Note that suggestions with identical varieties will notbe impacted by this flag. (Default: false)
     */
    @XmlAttribute(name = "boostVariety", required = false)
    public boolean boostVariety = DEFAULT_BOOST_VARIETY;
    public static final boolean DEFAULT_BOOST_VARIETY = false;


    public SuggestDispatcher() {
    }

    /**
     * Deep copy. Each pair and the term holder are copied, so the two objects share no mutable
     * state. A null designedForLogics stays null in the copy, while a null pair list becomes an
     * empty one.
     */
    public SuggestDispatcher(SuggestDispatcher o) {
        if (o.prefixHandlerSuggestPair!=null) {
            for (PrefixHandlerSuggestPair it:o.prefixHandlerSuggestPair) {
                this.prefixHandlerSuggestPair.add(it.makeCopy());
            }
        }
        this.name = o.name;
        this.matchWholeQuery = o.matchWholeQuery;
        this.useWithUnknownPrefix = o.useWithUnknownPrefix;
        this.designedForLogics = (o.designedForLogics!=null)?o.designedForLogics.makeCopy():null;
        this.addQuotes = o.addQuotes;
        this.displayPrefixInSuggest = o.displayPrefixInSuggest;
        this.maxNbResults = o.maxNbResults;
        this.boostVariety = o.boostVariety;
    }

    public SuggestDispatcher makeCopy() {
        return(new SuggestDispatcher(this));
    }

    /**
     * When a term comes in a query, which sources should be tried.<br/>
     * Exactly one.
     */
    public List<PrefixHandlerSuggestPair> getPrefixHandlerSuggestPair() {
        return prefixHandlerSuggestPair;
    }

    /**
     * When a term comes in a query, which sources should be tried.<br/>
     * Exactly one.
     */
    public SuggestDispatcher withPrefixHandlerSuggestPair(PrefixHandlerSuggestPair... __values) {
        // Appends to the existing pairs rather than replacing them. Calling this twice accumulates
        // both sets of values.
        for (PrefixHandlerSuggestPair __value: __values) {
            prefixHandlerSuggestPair.add(__value);
        }
        return(this);
    }

    /**
     * When a term comes in a query, which sources should be tried.<br/>
     * Exactly one.
     */
    public SuggestDispatcher withPrefixHandlerSuggestPair(Collection<PrefixHandlerSuggestPair> __values) {
        // Appends all values. A null collection throws a NullPointerException from addAll.
        prefixHandlerSuggestPair.addAll(__values);
        return(this);
    }

    /**
     * Unique name of the suggest dispatcher
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unique name of the suggest dispatcher
     */
    public String getName() {
        return name;
    }

    /**
     * Unique name of the suggest dispatcher
     */
    public SuggestDispatcher withName(String name) {
        this.name = name;
        return(this);
    }

    /**
     * Attempt to get a suggest for query as two separate words if attempt fail.
     */
    public void setMatchWholeQuery(boolean matchWholeQuery) {
        this.matchWholeQuery = matchWholeQuery;
    }

    /**
     * Attempt to get a suggest for query as two separate words if attempt fail.
     */
    public boolean isMatchWholeQuery() {
        return matchWholeQuery;
    }

    /**
     * Attempt to get a suggest for query as two separate words if attempt fail.
     */
    public SuggestDispatcher withMatchWholeQuery(boolean matchWholeQuery) {
        this.matchWholeQuery = matchWholeQuery;
        return(this);
    }

    /**
     * Attempt to get a suggest for query as two separate words if attempt fail.
     */
    public SuggestDispatcher withMatchWholeQuery(Boolean matchWholeQuery) {
        // Auto-unboxing means a null argument throws a NullPointerException instead of restoring
        // the default.
        this.matchWholeQuery = matchWholeQuery;
        return(this);
    }

    /**
     * If set, this SuggestDispatcher will be used when no prefix name match a prefix in the query.
     */
    public void setUseWithUnknownPrefix(boolean useWithUnknownPrefix) {
        this.useWithUnknownPrefix = useWithUnknownPrefix;
    }

    /**
     * If set, this SuggestDispatcher will be used when no prefix name match a prefix in the query.
     */
    public boolean isUseWithUnknownPrefix() {
        return useWithUnknownPrefix;
    }

    /**
     * If set, this SuggestDispatcher will be used when no prefix name match a prefix in the query.
     */
    public SuggestDispatcher withUseWithUnknownPrefix(boolean useWithUnknownPrefix) {
        this.useWithUnknownPrefix = useWithUnknownPrefix;
        return(this);
    }

    /**
     * If set, this SuggestDispatcher will be used when no prefix name match a prefix in the query.
     */
    public SuggestDispatcher withUseWithUnknownPrefix(Boolean useWithUnknownPrefix) {
        this.useWithUnknownPrefix = useWithUnknownPrefix;
        return(this);
    }

    /**
     * This object's mandatory non repeatable elements.
     *
     */
    public DesignedForLogics getDesignedForLogics() {
        return designedForLogics;
    }

    /**
     * This object's mandatory non repeatable elements.
     *
     */
    public void setDesignedForLogics(DesignedForLogics __value) {
        // Null is accepted here. The builder overloads below recreate an empty holder on their
        // next call, and the deep check skips a null holder.
        designedForLogics=__value;
    }

    /**
     * This object's mandatory non repeatable elements.
     *
     */
    public SuggestDispatcher withDesignedForLogics(StringValue... __values) {
        // Lazily recreates the holder if setDesignedForLogics left it null, so terms are never
        // added to a null holder.
        if (this.designedForLogics == null) {
            designedForLogics = new DesignedForLogics();
        }
        for (StringValue __value : __values) {
            // Appends through the live list, so any terms already present are kept.
            designedForLogics.getStringValue().add(__value);
        }
        return(this);
    }

    /**
     * This object's mandatory non repeatable elements.
     *
     */
    public SuggestDispatcher withDesignedForLogics(Collection<StringValue> __values) {
        if (this.designedForLogics == null) {
            designedForLogics = new DesignedForLogics();
        }
        designedForLogics.getStringValue().addAll(__values);
        return(this);
    }

    /**
     * This object's mandatory non repeatable elements.
     *
     */
    public SuggestDispatcher withDesignedForLogics(DesignedForLogics __value) {
        setDesignedForLogics(__value);
        return(this);
    }

    /**
     * When enabled, a term that has not been "suggested" will be put between quotes.
     */
    public void setAddQuotes(boolean addQuotes) {
        this.addQuotes = addQuotes;
    }

    /**
     * When enabled, a term that has not been "suggested" will be put between quotes.
     */
    public boolean isAddQuotes() {
        return addQuotes;
    }

    /**
     * When enabled, a term that has not been "suggested" will be put between quotes.
     */
    public SuggestDispatcher withAddQuotes(boolean addQuotes) {
        this.addQuotes = addQuotes;
        return(this);
    }

    /**
     * When enabled, a term that has not been "suggested" will be put between quotes.
     */
    public SuggestDispatcher withAddQuotes(Boolean addQuotes) {
        this.addQuotes = addQuotes;
        return(this);
    }

    /**
     * When enabled, the suggests given by this SuggestDispatcher will have the name of the used prefix prepended
     * to the result. It is mostly useful for dispatchers who can return results in multiple langage. Be careful
     * when mixing several SuggestDispatchers with different value of this field when compiling query, as it might
     * generally not be possible to reparse the result of the suggest then.
     */
    public void setDisplayPrefixInSuggest(boolean displayPrefixInSuggest) {
        this.displayPrefixInSuggest = displayPrefixInSuggest;
    }

    /**
     * When enabled, the suggests given by this SuggestDispatcher will have the name of the used prefix prepended
     * to the result. It is mostly useful for dispatchers who can return results in multiple langage. Be careful
     * when mixing several SuggestDispatchers with different value of this field when compiling query, as it might
     * generally not be possible to reparse the result of the suggest then.
     */
    public boolean isDisplayPrefixInSuggest() {
        return displayPrefixInSuggest;
    }

    /**
     * When enabled, the suggests given by this SuggestDispatcher will have the name of the used prefix prepended
     * to the result. It is mostly useful for dispatchers who can return results in multiple langage. Be careful
     * when mixing several SuggestDispatchers with different value of this field when compiling query, as it might
     * generally not be possible to reparse the result of the suggest then.
     */
    public SuggestDispatcher withDisplayPrefixInSuggest(boolean displayPrefixInSuggest) {
        this.displayPrefixInSuggest = displayPrefixInSuggest;
        return(this);
    }

    /**
     * When enabled, the suggests given by this SuggestDispatcher will have the name of the used prefix prepended
     * to the result. It is mostly useful for dispatchers who can return results in multiple langage. Be careful
     * when mixing several SuggestDispatchers with different value of this field when compiling query, as it might
     * generally not be possible to reparse the result of the suggest then.
     */
    public SuggestDispatcher withDisplayPrefixInSuggest(Boolean displayPrefixInSuggest) {
        this.displayPrefixInSuggest = displayPrefixInSuggest;
        return(this);
    }

    /**
     * Default value: 0
     */
    public void setMaxNbResults(int maxNbResults) {
        this.maxNbResults = maxNbResults;
    }

    /**
     * Default value: 0
     */
    public int getMaxNbResults() {
        return maxNbResults;
    }

    /**
     * Default value: 0
     */
    public SuggestDispatcher withMaxNbResults(int maxNbResults) {
        this.maxNbResults = maxNbResults;
        return(this);
    }

    /**
     * Default value: 0
     */
    public SuggestDispatcher withMaxNbResults(Integer maxNbResults) {
        this.maxNbResults = maxNbResults;
        return(this);
    }

    /**
     * Boost suggestions with high variety over suggestions with lower variety.
     * Note that suggestions with identical varieties will notbe impacted by this flag. (Default: false)
     */
    public void setBoostVariety(boolean boostVariety) {
        this.boostVariety = boostVariety;
    }

    /**
     * Boost suggestions with high variety over suggestions with lower variety.
     * Note that suggestions with identical varieties will notbe impacted by this flag. (Default: false)
     */
    public boolean isBoostVariety() {
        return boostVariety;
    }

    /**
     * Boost suggestions with high variety over suggestions with lower variety.
     * Note that suggestions with identical varieties will notbe impacted by this flag. (Default: false)
     */
    public SuggestDispatcher withBoostVariety(boolean boostVariety) {
        this.boostVariety = boostVariety;
        return(this);
    }

    /**
     * Boost suggestions with high variety over suggestions with lower variety.
     * Note that suggestions with identical varieties will notbe impacted by this flag. (Default: false)
     */
    public SuggestDispatcher withBoostVariety(Boolean boostVariety) {
        this.boostVariety = boostVariety;
        return(this);
    }

    /**
    * Creates an instance of {@link SuggestDispatcher SuggestDispatcher} object from an XML stream.
    *
    * @param is stream containing a valid {@link SuggestDispatcher SuggestDispatcher} object in XML format.
    *
    * @return An instance of {@link SuggestDispatcher SuggestDispatcher} object.
    *
    */
    public static SuggestDispatcher readFrom(InputStream is) throws JAXBException {
        // A fresh Unmarshaller is created on every call. Unmarshaller instances are not
        // thread-safe, so creating one per call avoids sharing one across threads.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // External entities and DTDs are turned off before the reader is built. With this setting,
        // input that relies on them is not expanded from outside sources.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // The stream error is converted so callers deal with only one checked exception type.
            // Only its text is kept, not the original cause.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The root element must unmarshal to a JAXBElement wrapping a SuggestDispatcher. Any other
        // root type fails with a ClassCastException rather than a JAXBException.
        return((SuggestDispatcher)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue());
    }

    /**
    * Writes an XML representation of the {@link SuggestDispatcher SuggestDispatcher} object to an OutputStream.
    *
    * @param os destination stream.
    */
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode leaves out the XML declaration, so the output can be embedded inside a
        // larger document.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<SuggestDispatcher> element = ObjectFactory.createSuggestDispatcher(this);
        marshaller.marshal(element, os);
    }

    /**
    * Creates an instance of {@link SuggestDispatcher SuggestDispatcher} object from its string representation, which must be a valid XML document.
    *
    * @param s XML string.
    *
    * @return An instance of {@link SuggestDispatcher SuggestDispatcher} object.
    */
    public static SuggestDispatcher fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // The string is always encoded as UTF-8, which matches the encoding toString uses to
        // decode, so the two round-trip.
        return(readFrom(new ByteArrayInputStream(s.getBytes("UTF-8"))));
    }

    /**
    * Returns an string representation of the {@link SuggestDispatcher SuggestDispatcher} instance.
    * This method should be used for debugging purpose only.
    */
    @Override
    public String toString() {
        // Any serialization failure is swallowed and replaced with a fixed placeholder. toString
        // never throws, and should not be used to persist data.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return(new String(bos.toByteArray(), "UTF-8"));
        } catch (Exception e) {
            return("<SuggestDispatcher /><!-- Error during serialization -->");
        }
    }
    
    /**
     * The error context is extended before each nested or attribute check and restored afterwards,
     * so a message carries only its own prefix. The pairs are validated first, then name, then the
     * terms, then maxNbResults. The first failure stops the whole check.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null)
            errorContext = "";
        // Nested pairs are validated only in deep mode. A shallow check looks only at this
        // object's own attributes.
        if (deep && prefixHandlerSuggestPair != null) {
            String prevContext = errorContext;
            errorContext += "in " + "SuggestDispatcher" + ": ";
            for (PrefixHandlerSuggestPair it:prefixHandlerSuggestPair) {
                it.check(deep, errorContext);
            }
            errorContext = prevContext;
        }
        {
            String prevContext = errorContext;
            errorContext += "attribute 'name' of " + "SuggestDispatcher" + ": ";
            // Name is mandatory at check time even though the XML attribute is optional. It must
            // be non-empty ASCII letters, digits or underscore, so "fr_dict2" passes while
            // "fr-dict" and "é" fail.
            if (name == null)
                MercuryErrors.throwSEARCH_CONF_SUGGEST_DISPATCHER_INVALID_NAME(errorContext + " null is not allowed");
            if (name.length() == 0)
                MercuryErrors.throwSEARCH_CONF_SUGGEST_DISPATCHER_INVALID_NAME(errorContext + "empty value is not allowed");
            if (! name.matches("[A-Za-z0-9_]+")) MercuryErrors.throwSEARCH_CONF_SUGGEST_DISPATCHER_INVALID_NAME(errorContext + "value must match '[A-Za-z0-9_]+': " + name);
            errorContext = prevContext;
        }
        // A null term holder is silently skipped rather than reported, even though the element is
        // declared required.
        if (deep && designedForLogics != null) {
            String prevContext = errorContext;
            errorContext += "in " + "SuggestDispatcher" + ": ";
            for (StringValue it:designedForLogics) {
                it.check(deep, errorContext);
            }
            errorContext = prevContext;
        }
        {
            // This is the last check, so the context is not restored afterwards.
            errorContext += "attribute 'maxNbResults' of " + "SuggestDispatcher" + ": ";
            if (maxNbResults < 0) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value should be >= 0, but is " + maxNbResults);
        }
    }
}
