/*
 * Holds the settings of a query expansion search command, sets them through chained with-setters,
 * and converts the command to and from XML with the JAXB context from ObjectFactory. The setters
 * and the copy constructor act on state inherited from BaseSearchCommand, since this class
 * declares no fields. readFrom and fromString parse with a StAX reader that has DTD and external
 * entity support switched off. writeTo and toString emit an indented fragment. The accept
 * overloads let visitors and transformers of both BaseSearchCommand and Command reach this
 * concrete type.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.KeyValue;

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

@XmlAccessorType(value = XmlAccessType.FIELD)
public class QueryExpansionCommand extends BaseSearchCommand
        implements Checkable, Serializable {
    /**
     * Each with-setter overrides the base version only to narrow the return type, so a chain like
     * new QueryExpansionCommand().withBase(b).withMaxWaitingQueries(10) keeps the concrete type;
     * each assigns its field and returns this.
     */
    @Override
    
    public QueryExpansionCommand withDefaultLogic(String defaultLogic) {
        this.defaultLogic = defaultLogic;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withDefaultTarget(String defaultTarget) {
        this.defaultTarget = defaultTarget;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withTargetReporting(String targetReporting) {
        this.targetReporting = targetReporting;
        return this;
    }

    @Override
     @Deprecated
    public QueryExpansionCommand withCustomRunnerFactoryClassId(String customRunnerFactoryClassId) {
        this.customRunnerFactoryClassId = customRunnerFactoryClassId;
        return this;
    }

    /**
     * Creates the parameter container on first use, then appends each pair in argument order;
     * earlier entries are never replaced, so two calls with one pair each leave two pairs,
     * duplicates included.
     */
    @Override
     @Deprecated
    public QueryExpansionCommand withCustomRunnerFactoryParams(KeyValue... __values) {
        if (customRunnerFactoryParams == null) { customRunnerFactoryParams = new CustomRunnerFactoryParams(); }
        for (KeyValue __value : __values) { customRunnerFactoryParams.getKeyValue().add(__value); }
        return this;
    }

    @Override
    
    public QueryExpansionCommand withCustomRunnerFactoryParams(Collection<KeyValue> __values) {
        if (customRunnerFactoryParams == null) { customRunnerFactoryParams = new CustomRunnerFactoryParams(); }
        customRunnerFactoryParams.getKeyValue().addAll( __values );
        return this;
    }

    @Override
    
    public QueryExpansionCommand withMaxConcurrentQueries(int maxConcurrentQueries) {
        this.maxConcurrentQueries = maxConcurrentQueries;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withMaxConcurrentQueries(Integer maxConcurrentQueries) {
        this.maxConcurrentQueries = maxConcurrentQueries;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withMaxConcurrentQueriesByUser(int maxConcurrentQueriesByUser) {
        this.maxConcurrentQueriesByUser = maxConcurrentQueriesByUser;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withMaxConcurrentQueriesByUser(Integer maxConcurrentQueriesByUser) {
        this.maxConcurrentQueriesByUser = maxConcurrentQueriesByUser;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withMaxConcurrentQueriesByUserRatio(double maxConcurrentQueriesByUserRatio) {
        this.maxConcurrentQueriesByUserRatio = maxConcurrentQueriesByUserRatio;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withUserQueriesQueueTimeoutS(int userQueriesQueueTimeoutS) {
        this.userQueriesQueueTimeoutS = userQueriesQueueTimeoutS;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withUserQueriesQueueTimeoutS(Integer userQueriesQueueTimeoutS) {
        this.userQueriesQueueTimeoutS = userQueriesQueueTimeoutS;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withUserQueriesQueueSize(int userQueriesQueueSize) {
        this.userQueriesQueueSize = userQueriesQueueSize;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withUserQueriesQueueSize(Integer userQueriesQueueSize) {
        this.userQueriesQueueSize = userQueriesQueueSize;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withMaxWaitingQueries(int maxWaitingQueries) {
        this.maxWaitingQueries = maxWaitingQueries;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withMaxWaitingQueries(Integer maxWaitingQueries) {
        this.maxWaitingQueries = maxWaitingQueries;
        return this;
    }

    @Override
    
    public QueryExpansionCommand withBase(String base) {
        this.base = base;
        return this;
    }

    public QueryExpansionCommand() {
        super();
    }
    
    /**
     * Copies exactly what the BaseSearchCommand copy constructor copies, because this subclass
     * adds no state.
     */
    public QueryExpansionCommand(QueryExpansionCommand o) {
        super(o);
    }

    @Override
    public QueryExpansionCommand makeCopy() {
        // Constructing through the subclass keeps the runtime type, so a copy is again a
        // QueryExpansionCommand rather than a base instance.
        return new QueryExpansionCommand(this);
    }


    public static QueryExpansionCommand readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Both properties must be set on the factory before the reader is created, so DTDs and
        // external entities in the input are not processed.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Reader creation failures are rethrown as JAXBException carrying the original
            // message, so callers handle a single exception type.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The unmarshaller returns a JAXBElement wrapper whose value is the command; a root that
        // maps to another type fails here with a ClassCastException.
        return ((JAXBElement<QueryExpansionCommand>) unmarshaller.unmarshal(xsr)).getValue();
    }


    @Override
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // The fragment flag leaves out the XML declaration.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // Wrapping through ObjectFactory supplies the root element name for the output.
        JAXBElement<QueryExpansionCommand> element = ObjectFactory.createQueryExpansionCommand(this);
        marshaller.marshal(element, os);
    }


    public static QueryExpansionCommand fromString(String s) throws JAXBException, UnsupportedEncodingException {
        // Encoding as UTF-8 matches the charset toString uses to decode, so non-ASCII text
        // survives a round trip.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    
    @Override
    public String toString() {
        // Any exception from marshalling or decoding is caught and replaced by a fixed
        // placeholder, so toString returns text instead of throwing.
        try{
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<QueryExpansionCommand /><!-- Error during serialization -->";
        }
    }


    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // All validation comes from BaseSearchCommand, because this class has no fields of its own
        // to check.
        super.check(deep, errorContext);
        if (errorContext == null) { errorContext = ""; }
    }

    /**
     * Each accept calls handle(this), so overload resolution picks the QueryExpansionCommand
     * variant; the t array in the transformer forms is not used.
     */
    @Override
    public void accept(BaseSearchCommand.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    @Override
    public void accept(Command.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    @Override
    public <T> T accept(BaseSearchCommand.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }

    @Override
    public <T> T accept(Command.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }


}
