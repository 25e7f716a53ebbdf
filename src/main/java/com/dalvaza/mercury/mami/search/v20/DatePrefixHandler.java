/*
 * Configures a date-valued query prefix handler. To the numerical prefix handler settings
 * inherited from BaseNumericalPrefixHandler it adds a time flag and a format string, both read
 * from XML attributes. The with* methods set inherited or local fields and return this type, so a
 * handler can be built in one chained expression. Instances move to and from XML through the
 * ObjectFactory JAXB context, copy through makeCopy, and take part in three visitor and
 * transformer hierarchies, one for each ancestor level.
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
import jakarta.xml.bind.annotation.XmlAttribute;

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
public class DatePrefixHandler extends BaseNumericalPrefixHandler implements Checkable, Serializable {

    /**
     * Stays false when the XML has no time attribute, matching DEFAULT_TIME.
     */
    @XmlAttribute(name = "time")
    public boolean time = false;
    public static final boolean DEFAULT_TIME = false;
    /**
     * Stays null when the XML has no format attribute; nothing in this class checks or parses the
     * value.
     */
    @XmlAttribute(name = "format")
    public String format;

    public DatePrefixHandler withDefaultOperator(String defaultOperator) {
        this.defaultOperator = defaultOperator;
        return this;
    }

    public DatePrefixHandler withInvalidValueAction(String invalidValueAction) {
        this.invalidValueAction = invalidValueAction;
        return this;
    }

    public DatePrefixHandler withUseRetrieved(boolean useRetrieved) {
        this.useRetrieved = useRetrieved;
        return this;
    }

    public DatePrefixHandler withUseRetrieved(Boolean useRetrieved) {
        this.useRetrieved = useRetrieved;
        return this;
    }

    /**
     * lsb and msb are stored exactly as given; no range or ordering between them is enforced here.
     */
    public DatePrefixHandler withLsb(int lsb) {
        this.lsb = lsb;
        return this;
    }

    public DatePrefixHandler withLsb(Integer lsb) {
        this.lsb = lsb;
        return this;
    }

    public DatePrefixHandler withMsb(int msb) {
        this.msb = msb;
        return this;
    }

    public DatePrefixHandler withMsb(Integer msb) {
        this.msb = msb;
        return this;
    }

    public DatePrefixHandler withIndexField(String indexField) {
        this.indexField = indexField;
        return this;
    }

    public DatePrefixHandler withName(String name) {
        this.name = name;
        return this;
    }

    public DatePrefixHandler withAliases(String aliases) {
        this.aliases = aliases;
        return this;
    }

    public DatePrefixHandler withQueryExpansionConfig(String queryExpansionConfig) {
        this.queryExpansionConfig = queryExpansionConfig;
        return this;
    }

    public DatePrefixHandler withDataModelState(String dataModelState) {
        this.dataModelState = dataModelState;
        return this;
    }

    /**
     * Stores the handler inside the existing inherited fromDataModel holder rather than replacing
     * that field, so the holder object itself stays the same.
     */
    public DatePrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) {
        this.fromDataModel.setQueryPrefixHandler(fromDataModel);
        return this;
    }

    public DatePrefixHandler withDataModelClass(String dataModelClass) {
        this.dataModelClass = dataModelClass;
        return this;
    }

    public DatePrefixHandler withDataModelProperty(String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }

    public DatePrefixHandler withPrefixMatch(boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    public DatePrefixHandler withPrefixMatch(Boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }

    public void setTime(boolean time) {
        this.time = time;
    }

    public boolean isTime() {
        return time;
    }

    public DatePrefixHandler withTime(boolean time) {
        this.time = time;
        return this;
    }

    /**
     * The argument is unboxed into the primitive time field, so passing null throws
     * NullPointerException.
     */
    public DatePrefixHandler withTime(Boolean time) {
        this.time = time;
        return this;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    public DatePrefixHandler withFormat(String format) {
        this.format = format;
        return this;
    }

    public DatePrefixHandler() {
    }

    /**
     * Copies the inherited state through the parent constructor, then the two date fields; format
     * is shared as the same immutable String.
     */
    public DatePrefixHandler(DatePrefixHandler o) {
        super(o);
        this.time = o.time;
        this.format = o.format;
    }

    public DatePrefixHandler makeCopy() {
        return new DatePrefixHandler(this);
    }

    /**
     * Disables external entities and DTDs on the StAX factory and wraps a failure to create the
     * reader in a JAXBException carrying the original text. It then returns the value of the
     * unmarshalled JAXBElement.
     */
    public static DatePrefixHandler readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
        xif.setProperty("javax.xml.stream.supportDTD", false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        }
        catch(XMLStreamException e) {
            throw new JAXBException("XMLStreamException "+ e.toString());
        }
        return ((JAXBElement<DatePrefixHandler>) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
        // ObjectFactory supplies the root element name for this type; the output is indented and
        // written as a fragment with no XML declaration.
        JAXBElement<DatePrefixHandler> element = ObjectFactory.createDatePrefixHandler(this);
        marshaller.marshal(element, os);
    }

    public static DatePrefixHandler fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    /**
     * Decodes the marshalled bytes as UTF-8; on any failure it returns a placeholder element
     * instead of throwing.
     */
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<DatePrefixHandler /><!-- Error during serialization -->";
        }
    }

    /**
     * Nothing date-specific is validated: time and format are accepted as they are, and only the
     * parent's checks apply.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        super.check(deep, errorContext);
        if (errorContext==null) errorContext = "";
    }

    /**
     * Each of the three accept overloads sends a visitor typed at one ancestor level to its
     * DatePrefixHandler method, so a traversal written against any of those hierarchies reaches
     * this type.
     */
    @Override public void accept(BaseNumericalPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    @Override public void accept(IndexFieldPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    @Override public void accept(QueryPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    /**
     * The transformer overloads do the same for value-producing passes and return the handler's
     * result.
     */
    @Override public <T> T accept(BaseNumericalPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }

    @Override public <T> T accept(IndexFieldPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }

    @Override public <T> T accept(QueryPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }
}
