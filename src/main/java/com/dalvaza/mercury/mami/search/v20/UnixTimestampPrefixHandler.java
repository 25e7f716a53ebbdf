/*
 * Configures a numerical query prefix handler that adds one setting, time, which chooses whether
 * the argument is converted from a date/time to a UNIX timestamp and defaults to true. Every other
 * with-method here overrides an inherited one only to return this subclass, so fluent
 * configuration keeps its type. Instances are read from XML by readFrom or fromString, written by
 * writeTo, and duplicated by makeCopy through the copy constructor. They are dispatched to
 * visitors and transformers at each of the three levels of the handler hierarchy that this class
 * overrides.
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
public class UnixTimestampPrefixHandler extends BaseNumericalPrefixHandler implements Checkable, Serializable {

/**

 * 	If set to true, convert the argument from a date/time to a UNIX timestamp

**/

@XmlAttribute(name = "time")public boolean time = DEFAULT_TIME;

/**

 * Default value for the time property
 */

public static final boolean DEFAULT_TIME = true;

/**
 * Each override below assigns the inherited field directly and returns this, so a chain like new
 * UnixTimestampPrefixHandler().withName(...).withTime(false) stays typed as this class.
 */
@Override
public UnixTimestampPrefixHandler withDefaultOperator(String defaultOperator) {
this.defaultOperator = defaultOperator;
return this;
}

@Override
public UnixTimestampPrefixHandler withInvalidValueAction(String invalidValueAction) {
this.invalidValueAction = invalidValueAction;
return this;
}

@Override
public UnixTimestampPrefixHandler withUseRetrieved(boolean useRetrieved) {
this.useRetrieved = useRetrieved;
return this;
}

/**
 * The Boolean is unboxed on assignment, so passing null throws NullPointerException; the same
 * holds for the other boxed overloads here.
 */
@Override
public UnixTimestampPrefixHandler withUseRetrieved(Boolean useRetrieved) {
this.useRetrieved = useRetrieved;
return this;
}

@Override
public UnixTimestampPrefixHandler withLsb(int lsb) {
this.lsb = lsb;
return this;
}

@Override
public UnixTimestampPrefixHandler withLsb(Integer lsb) {
this.lsb = lsb;
return this;
}

@Override
public UnixTimestampPrefixHandler withMsb(int msb) {
this.msb = msb;
return this;
}

@Override
public UnixTimestampPrefixHandler withMsb(Integer msb) {
this.msb = msb;
return this;
}

@Override
public UnixTimestampPrefixHandler withIndexField(String indexField) {
this.indexField = indexField;
return this;
}

@Override
public UnixTimestampPrefixHandler withName(String name) {
this.name = name;
return this;
}

@Override
public UnixTimestampPrefixHandler withAliases(String aliases) {
this.aliases = aliases;
return this;
}

@Override
public UnixTimestampPrefixHandler withQueryExpansionConfig(String queryExpansionConfig) {
this.queryExpansionConfig = queryExpansionConfig;
return this;
}

@Override
public UnixTimestampPrefixHandler withDataModelState(String dataModelState) {
this.dataModelState = dataModelState;
return this;
}

/**
 * Unlike the other setters, this does not replace fromDataModel but stores the handler inside the
 * object the field already holds, so that object must be non-null or the call throws
 * NullPointerException.
 */
@Override
public UnixTimestampPrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) {
this.fromDataModel.setQueryPrefixHandler(fromDataModel);
return this;
}

@Override
public UnixTimestampPrefixHandler withDataModelClass(String dataModelClass) {
this.dataModelClass = dataModelClass;
return this;
}

@Override
public UnixTimestampPrefixHandler withDataModelProperty(String dataModelProperty) {
this.dataModelProperty = dataModelProperty;
return this;
}

@Override
public UnixTimestampPrefixHandler withPrefixMatch(boolean prefixMatch) {
this.prefixMatch = prefixMatch;
return this;
}

@Override
public UnixTimestampPrefixHandler withPrefixMatch(Boolean prefixMatch) {
this.prefixMatch = prefixMatch;
return this;
}

/**

 * Set the time property value<br/>
 * Default value is true
 * <br/>  * 	If set to true, convert the argument from a date/time to a UNIX timestamp
 * <br/>
 */

public void setTime(boolean time) {
this.time = time;
}

/**

 * <br/>  * 	If set to true, convert the argument from a date/time to a UNIX timestamp
 * <br/>
 */

public boolean isTime() {
return this.time;
}

/**

 * <br/>  * 	If set to true, convert the argument from a date/time to a UNIX timestamp<br/>
 * Returns <i>this</i>
 */

public UnixTimestampPrefixHandler withTime(boolean time) {
this.time = time;
return this;
}

/**

 * <br/>  * 	If set to true, convert the argument from a date/time to a UNIX timestamp<br/>
 * Returns <i>this</i>
 */

public UnixTimestampPrefixHandler withTime(Boolean time) {
this.time = time;
return this;
}

public UnixTimestampPrefixHandler() {
}

/**
 * super(o) copies the inherited settings first; time is then copied over the value its field
 * initializer gave it.
 */
public UnixTimestampPrefixHandler(UnixTimestampPrefixHandler o) {
super(o);
time = o.time;
}

/**
 * Covariant override, so a copy made through a base-class reference still has this concrete type.
 */
@Override
public UnixTimestampPrefixHandler makeCopy() {
return new UnixTimestampPrefixHandler(this);
}

public static UnixTimestampPrefixHandler readFrom(InputStream is) throws JAXBException {
Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
XMLInputFactory xif = XMLInputFactory.newFactory();
xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
// DTD support and external entities are turned off on the StAX factory, so neither is resolved
// while parsing.
xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
XMLStreamReader xsr;
try {
xsr = xif.createXMLStreamReader(is);
} catch (XMLStreamException e) {
throw new JAXBException("XMLStreamException " + e.toString());
}
// The root must unmarshal to a JAXBElement wrapping this type; any other root makes a cast fail at
// runtime.
return ((JAXBElement<UnixTimestampPrefixHandler>)unmarshaller.unmarshal(xsr)).getValue();
}

@Override
public void writeTo(OutputStream os) throws JAXBException, IOException {
Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
// Without a root-element annotation on the class, the JAXBElement wrapper is what gives the output
// its element name.
JAXBElement<UnixTimestampPrefixHandler> element = ObjectFactory.createUnixTimestampPrefixHandler(this);
marshaller.marshal(element, os);
}

public static UnixTimestampPrefixHandler fromString(String s) throws JAXBException, UnsupportedEncodingException {
return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
}

@Override
public String toString() {
try {
ByteArrayOutputStream bos = new ByteArrayOutputStream();
writeTo(bos);
return new String(bos.toByteArray(), "UTF-8");
} catch (Exception e) {
// Any marshalling failure yields this placeholder, so toString never throws.
return "<UnixTimestampPrefixHandler />" + "<!-- Error during serialization -->";
}
}

@Override
public void check(boolean deep, String errorContext) throws TypedException {
// Inherited checks run first; time is a primitive boolean, so this class adds no value that could
// be missing.
super.check(deep, errorContext);
if (errorContext == null) {
errorContext = "";
}
}

/**
 * All three visitor overloads call handle(this), so a visitor written against any level of the
 * hierarchy receives the UnixTimestampPrefixHandler overload of handle.
 */
@Override
public void accept(BaseNumericalPrefixHandler.Visitor visitor) throws TypedException {
visitor.handle(this);
}

@Override
public void accept(IndexFieldPrefixHandler.Visitor visitor) throws TypedException {
visitor.handle(this);
}

@Override
public void accept(QueryPrefixHandler.Visitor visitor) throws TypedException {
visitor.handle(this);
}

/**
 * Same dispatch for transformers: the value returned by the transformer's handle method is passed
 * back to the caller.
 */
@Override
public <T> T accept(BaseNumericalPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
return transformer.handle(this);
}

@Override
public <T> T accept(IndexFieldPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
return transformer.handle(this);
}

@Override
public <T> T accept(QueryPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
return transformer.handle(this);
}

}
