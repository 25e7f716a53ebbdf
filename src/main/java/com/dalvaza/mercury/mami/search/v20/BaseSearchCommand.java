/*
 * Holds the limits and defaults shared by the search, spell-check and query-expansion commands as
 * JAXB-mapped fields, with fluent with-methods that return this for chaining. Values arrive from
 * XML through readFrom or fromString, or through the setters and the copy constructor. readFrom
 * and fromString parse with a restricted stream reader and unwrap a JAXBElement. The copy
 * constructor deep-copies the runner parameter list. check validates the nested key-values when
 * deep is true, then enforces lower bounds on the queue and concurrency counts. Visitor and
 * Transformer give callers one handle method per concrete command type, reached through the
 * abstract accept methods.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.KeyValue;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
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
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Common options for SearchCommand and Spell/QueryExpansionCommand
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class BaseSearchCommand extends Command
                                        implements Checkable, Serializable {
    @XmlAttribute(name = "defaultLogic")
    public String defaultLogic;

    @XmlAttribute(name = "defaultTarget")
    public String defaultTarget;

    @XmlAttribute(name = "targetReporting")
    public String targetReporting;

    @XmlAttribute(name = "customRunnerFactoryClassId")
    @Deprecated
    public String customRunnerFactoryClassId;

    /**
     * Required element, created empty up front so the appending withCustomRunnerFactoryParams
     * overloads and the iteration in check work without a null test; it can still become null
     * through setCustomRunnerFactoryParams, a case that check and the copy constructor both allow
     * for.
     */
    @XmlElement(required = true)
    protected CustomRunnerFactoryParams customRunnerFactoryParams = new CustomRunnerFactoryParams();

    /**
     * Defaults to 0 and must stay at or above 0 under check; it is initialised with a literal
     * rather than DEFAULT_MAX_CONCURRENT_QUERIES, though both are 0.
     */
    @XmlAttribute(name = "maxConcurrentQueries")
    public int maxConcurrentQueries = 0;

    /**
     * Wrapper for the ordered KeyValue entries of the customRunnerFactoryParams element; iterating
     * it walks the live backing list.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class CustomRunnerFactoryParams implements Iterable<KeyValue>,
                                                             Serializable {
        /**
         * Starts as an empty list so a new instance can be appended to at once; setKeyValue and
         * withKeyValue store the caller's list itself, and a null stored there makes iterator and
         * isEmpty throw NullPointerException.
         */
        @XmlElement(name = "KeyValue", namespace = "exa:exa.bee", required = true)
        protected List<KeyValue> keyValue = new ArrayList<>();

        public CustomRunnerFactoryParams() {
            super();
        }

        /**
         * Deep copy: each entry is duplicated with KeyValue.makeCopy into this instance's own new
         * list, so edits to the copy do not reach o; when o holds a null list the copy keeps its
         * empty one.
         */
        public CustomRunnerFactoryParams(CustomRunnerFactoryParams o) {
            super();
            if(null != o.keyValue) {
                final Iterator<KeyValue> it = o.keyValue.iterator();
                while(it.hasNext()) {
                    this.keyValue.add(it.next().makeCopy());
                }
            }
        }

        public CustomRunnerFactoryParams makeCopy() {
            return new CustomRunnerFactoryParams(this);
        }

        @Override
        public Iterator<KeyValue> iterator() {
            return keyValue.iterator();
        }

        public boolean isEmpty() {
            return keyValue.isEmpty();
        }

        /**
         * Returns the live list, not a snapshot, so callers such as withCustomRunnerFactoryParams
         * append to this object directly.
         */
        public List<KeyValue> getKeyValue() {
            return keyValue;
        }

        public void setKeyValue(List<KeyValue> __value) {
            keyValue = __value;
        }

        public CustomRunnerFactoryParams withKeyValue(List<KeyValue> __value) {
            keyValue = __value;
            return this;
        }
    }
        /**
     * Maximum number of queries that can be run in parallel
     */
    public static final int DEFAULT_MAX_CONCURRENT_QUERIES = 0;

    /**
     * The initialiser names a constant declared further down; that is legal because static final
     * constants are set before any instance field initialiser runs. check requires the value to be
     * at least 0.
     */
    @XmlAttribute(name = "maxConcurrentQueriesByUser")
    public int maxConcurrentQueriesByUser = DEFAULT_MAX_CONCURRENT_QUERIES_BY_USER;

    /**
     * The maximum number of queries that can be run concurrently for a single user
     */
    public static final int DEFAULT_MAX_CONCURRENT_QUERIES_BY_USER = 10;

    /**
     * Defaults to -1; check applies no range test to this field, so any double, negative values
     * included, passes validation.
     */
    @XmlAttribute(name = "maxConcurrentQueriesByUserRatio")
    public double maxConcurrentQueriesByUserRatio = DEFAULT_MAX_CONCURRENT_QUERIES_BY_USER_RATIO;

    /**
     * The maximum ratio of queries that can be run concurrently for a single user
     *
     * Defaults to -1.
     */
    public static final double DEFAULT_MAX_CONCURRENT_QUERIES_BY_USER_RATIO = -1;

    /**
     * check requires this to be at least 0; the default is 0.
     */
    @XmlAttribute(name = "userQueriesQueueTimeoutS")
    public int userQueriesQueueTimeoutS = DEFAULT_USER_QUERIES_QUEUE_TIMEOUT_S;

    /**
     * Timeout, in seconds, to pop a queue
     */
    public static final int DEFAULT_USER_QUERIES_QUEUE_TIMEOUT_S = 0;

    /**
     * Must be at least 0 under check; the default is 0.
     */
    @XmlAttribute(name = "userQueriesQueueSize")
    public int userQueriesQueueSize = DEFAULT_USER_QUERIES_QUEUE_SIZE;
    /**
     * Size of each queue
     */
    public static final int DEFAULT_USER_QUERIES_QUEUE_SIZE = 0;

    /**
     * Starts at 10, equal to DEFAULT_MAX_WAITING_QUERIES, and is the only count whose check bound
     * is 1 rather than 0, so 0 fails validation.
     */
    @XmlAttribute(name = "maxWaitingQueries")
    public int maxWaitingQueries = 10;

    public static final int DEFAULT_MAX_WAITING_QUERIES = 10;

    /**
     * Overrides the inherited fluent setter so the result is typed as BaseSearchCommand, keeping
     * this class's with-methods reachable in a chain; it writes the base field held by Command.
     */
    @Override
    public BaseSearchCommand withBase(String value) {
        base = value;
        return this;
    }


    public void setDefaultLogic(String value) {
        this.defaultLogic = value;
    }

    public String getDefaultLogic() {
        return defaultLogic;
    }

    public BaseSearchCommand withDefaultLogic(String value) {
        this.defaultLogic = value;
        return this;
    }

    public void setDefaultTarget(String value) {
        this.defaultTarget = value;
    }

    public String getDefaultTarget() {
        return defaultTarget;
    }

    public BaseSearchCommand withDefaultTarget(String value) {
        this.defaultTarget = value;
        return this;
    }

    public void setTargetReporting(String value) {
        this.targetReporting = value;
    }

    public String getTargetReporting() {
        return targetReporting;
    }

    public BaseSearchCommand withTargetReporting(String value) {
        this.targetReporting = value;
        return this;
    }

    @Deprecated
    public void setCustomRunnerFactoryClassId(String value) {
        this.customRunnerFactoryClassId = value;
    }

    @Deprecated
    public String getCustomRunnerFactoryClassId() {
        return customRunnerFactoryClassId;
    }

    @Deprecated
    public BaseSearchCommand withCustomRunnerFactoryClassId(String value) {
        this.customRunnerFactoryClassId = value;
        return this;
    }

    public CustomRunnerFactoryParams getCustomRunnerFactoryParams() {
        return customRunnerFactoryParams;
    }

    public void setCustomRunnerFactoryParams(CustomRunnerFactoryParams __value) {
        customRunnerFactoryParams = __value;
    }

    /**
     * Appends the given entries to the current list, first creating an empty holder if the field
     * was set to null, so repeated calls accumulate rather than replace: two calls with one entry
     * each leave two entries.
     */
    public BaseSearchCommand withCustomRunnerFactoryParams(final KeyValue... __values) {
        if (null == customRunnerFactoryParams) {
            customRunnerFactoryParams = new CustomRunnerFactoryParams();
        }
        for (KeyValue __value: __values) {
            customRunnerFactoryParams.getKeyValue().add(__value);
        }
        return this;
    }

    /**
     * Same append rule as the varargs form, taking the entries from a collection through addAll.
     */
    public BaseSearchCommand withCustomRunnerFactoryParams(final Collection<KeyValue> __values) {
        if (null == customRunnerFactoryParams) {
            customRunnerFactoryParams = new CustomRunnerFactoryParams();
        }
        customRunnerFactoryParams.getKeyValue().addAll(__values);
        return this;
    }

    /**
     * Unlike the two overloads above, this replaces the whole holder, null included, instead of
     * appending.
     */
    public BaseSearchCommand withCustomRunnerFactoryParams(final CustomRunnerFactoryParams __value) {
        setCustomRunnerFactoryParams(__value);
        return this;
    }

    public void setMaxConcurrentQueries(int __value) {
        this.maxConcurrentQueries = __value;
    }

    public int getMaxConcurrentQueries() {
        return maxConcurrentQueries;
    }

    public BaseSearchCommand withMaxConcurrentQueries(int __value) {
        this.maxConcurrentQueries = __value;
        return this;
    }

    /**
     * The boxed overloads unbox on assignment, so passing a null Integer throws
     * NullPointerException; the same holds for the other Integer with-methods below.
     */
    public BaseSearchCommand withMaxConcurrentQueries(Integer __value) {
        this.maxConcurrentQueries = __value;
        return this;
    }


    public void setMaxConcurrentQueriesByUser(final int __value) {
        maxConcurrentQueriesByUser = __value;
    }

    public int getMaxConcurrentQueriesByUser() {
        return maxConcurrentQueriesByUser;
    }

    public BaseSearchCommand withMaxConcurrentQueriesByUser(int __maxConcurrentQueriesByUser) {
        maxConcurrentQueriesByUser = __maxConcurrentQueriesByUser;
        return this;
    }

   public BaseSearchCommand withMaxConcurrentQueriesByUser(Integer __value) {
        this.maxConcurrentQueriesByUser = __value;
        return this;
    }

    public void setMaxConcurrentQueriesByUserRatio(final double __value) {
        maxConcurrentQueriesByUserRatio = __value;
    }

    public double getMaxConcurrentQueriesByUserRatio() {
        return maxConcurrentQueriesByUserRatio;
    }

     public BaseSearchCommand withMaxConcurrentQueriesByUserRatio(double __value) {
        maxConcurrentQueriesByUserRatio = __value;
        return this;
    }

     public void setUserQueriesQueueTimeoutS(final int __value) {
        userQueriesQueueTimeoutS = __value;
    }

    public int getUserQueriesQueueTimeoutS() {
        return userQueriesQueueTimeoutS;
    }

    public BaseSearchCommand withUserQueriesQueueTimeoutS(int __value) {
        this.userQueriesQueueTimeoutS = __value;
        return this;
    }

    public BaseSearchCommand withUserQueriesQueueTimeoutS(Integer __value) {
        this.userQueriesQueueTimeoutS = __value;
        return this;
    }

    public void setUserQueriesQueueSize(final int __value) {
        userQueriesQueueSize = __value;
    }

    public int getUserQueriesQueueSize() {
        return userQueriesQueueSize;
    }

    public BaseSearchCommand withUserQueriesQueueSize(int __value) {
        this.userQueriesQueueSize = __value;
        return this;
    }

    public BaseSearchCommand withUserQueriesQueueSize(Integer __value) {
        this.userQueriesQueueSize = __value;
        return this;
    }

    public void setMaxWaitingQueries(int __value) {
        this.maxWaitingQueries = __value;
    }

    public int getMaxWaitingQueries() {
        return maxWaitingQueries;
    }

    public BaseSearchCommand withMaxWaitingQueries(int __value) {
        this.maxWaitingQueries = __value;
        return this;
    }

    public BaseSearchCommand withMaxWaitingQueries(Integer __value) {
        this.maxWaitingQueries = __value;
        return this;
    }

    public BaseSearchCommand() {
        super();
    }

    /**
     * Copies every field of o; strings are immutable and shared as they are, while
     * customRunnerFactoryParams is deep-copied through makeCopy so the two commands never share
     * one key-value list, and a null holder stays null.
     */
    public BaseSearchCommand(BaseSearchCommand o) {
        super(o);
        this.defaultLogic = o.defaultLogic;
        this.defaultTarget = o.defaultTarget;
        this.targetReporting = o.targetReporting;
        this.customRunnerFactoryClassId = o.customRunnerFactoryClassId;
        if (null != o.customRunnerFactoryParams) {
            this.customRunnerFactoryParams = o.customRunnerFactoryParams.makeCopy();
        } else {
            this.customRunnerFactoryParams = null;
        }
        this.maxConcurrentQueries = o.maxConcurrentQueries;
        this.maxConcurrentQueriesByUser = o.maxConcurrentQueriesByUser;
        this.maxConcurrentQueriesByUserRatio = o.maxConcurrentQueriesByUserRatio;
        this.userQueriesQueueTimeoutS = o.userQueriesQueueTimeoutS;
        this.userQueriesQueueSize = o.userQueriesQueueSize;
        this.maxWaitingQueries = o.maxWaitingQueries;
    }

    @Override
    public BaseSearchCommand makeCopy() {
        return null;
    }

    /**
     * Parses one command from XML through the JAXB context shared by ObjectFactory.
     */
    public static BaseSearchCommand readFrom(final InputStream is) throws JAXBException {
        final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        final XMLInputFactory xif = XMLInputFactory.newFactory();
        // DTD processing and external entities are switched off on the factory before the stream
        // reader is created, so the unmarshaller neither fetches nor expands them.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        final XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Only the text of the stream error survives; it is wrapped in JAXBException so
            // callers handle a single exception type.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The unmarshalled root is taken to be a JAXBElement whose value is a BaseSearchCommand
        // subtype; any other root fails here with ClassCastException.
        return (BaseSearchCommand)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
    }

    @Override
    public void writeTo(final OutputStream os) throws JAXBException, IOException {
        os.write("<BaseSearchCommand /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
    }

    /**
     * Encodes the text as UTF-8 bytes and parses them with readFrom.
     */
    public static BaseSearchCommand fromString(String text) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(text.getBytes("UTF-8")));
    }

    /**
     * Serialises through writeTo, so the result is whatever the concrete type writes; any failure
     * yields a fixed marker string rather than an exception.
     */
    @Override
    public String toString() {
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<BaseSearchCommand /><!-- Error during serialization -->";
        }
    }

    /**
     * Visitor has one handle overload for each of the three command types, so a caller supplies
     * all three cases in one object and receives the command through accept.
     */
    public abstract void accept(Visitor v) throws TypedException;
    public interface Visitor {
        void handle(SearchCommand v) throws TypedException;
        void handle(QueryExpansionCommand v) throws TypedException;
        void handle(SpellCheckCommand v) throws TypedException;
    }

    /**
     * Transformer is the value-returning counterpart of Visitor: each handle returns a T, and
     * accept also takes a T array of extra arguments.
     */
    public abstract <T> T accept(Transformer<T> v, T[] args) throws TypedException;
    public interface Transformer<T> {
        T handle(SearchCommand v) throws TypedException;
        T handle(QueryExpansionCommand v) throws TypedException;
        T handle(SpellCheckCommand v) throws TypedException;
    }

    /**
     * Runs Command's checks first with the original context, then this class's; a null
     * errorContext becomes the empty string so the prefixes below concatenate without printing
     * null.
     */
    @Override
    public void check(final boolean deep, String errorContext) throws TypedException {
        super.check(deep, errorContext);
        if (null == errorContext) { errorContext = ""; }

        // Nested key-values are validated only when deep is true; each is checked under the
        // caller's context plus 'in BaseSearchCommand: ', and the context is restored afterwards.
        if (deep && null != customRunnerFactoryParams) {
            final String prevContext = errorContext;
            errorContext = errorContext + "in BaseSearchCommand: ";
            final Iterator<KeyValue> it = customRunnerFactoryParams.iterator();
            while(it.hasNext()) {
                it.next().check(deep, errorContext);
            }
            errorContext = prevContext;
        }
        {
            // Each block below adds the attribute's name to the context for the message and then
            // restores it. For example, with errorContext 'cfg: ' and maxConcurrentQueries -2, the
            // reported text is 'cfg: attribute 'maxConcurrentQueries' of BaseSearchCommand: value
            // should be >= 0, but is -2'.
            final String prevContext = errorContext;
            errorContext = errorContext + "attribute 'maxConcurrentQueries' of BaseSearchCommand: ";
            if (!(maxConcurrentQueries >= 0)) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 0, but is " + maxConcurrentQueries );
            }
            errorContext = prevContext;
        }
        {
            final String prevContext = errorContext;
            errorContext = errorContext + "attribute 'maxConcurrentQueriesByUser' of BaseSearchCommand: ";
            if (!(maxConcurrentQueriesByUser >= 0)) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 0, but is " + maxConcurrentQueriesByUser );
            }
            errorContext = prevContext;
        }
        {
            final String prevContext = errorContext;
            errorContext = errorContext + "attribute 'userQueriesQueueTimeoutS' of BaseSearchCommand: ";
            if (!(userQueriesQueueTimeoutS >= 0)) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 0, but is " + userQueriesQueueTimeoutS );
            }
            errorContext = prevContext;
        }
        {
            final String prevContext = errorContext;
            errorContext = errorContext + "attribute 'userQueriesQueueSize' of BaseSearchCommand: ";
            if (!(userQueriesQueueSize >= 0)) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 0, but is " + userQueriesQueueSize );
            }
            errorContext = prevContext;
        }
        {
            errorContext = errorContext + "attribute 'maxWaitingQueries' of BaseSearchCommand: ";
            // This bound is 1, so 0 is rejected here even though 0 is accepted for every other
            // count.
            if (!(maxWaitingQueries >= 1)) {
                MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 1, but is " + maxWaitingQueries );
            }
        }
    }
}
