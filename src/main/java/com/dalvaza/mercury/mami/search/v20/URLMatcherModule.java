/*
 * A query expansion module type with no settings of its own beyond what it inherits. It converts
 * to and from XML through the JAXB context obtained from ObjectFactory, copies itself through the
 * inherited copy constructor, and takes part in the visitor and transformer dispatch of
 * QueryExpansionModule. XML comes in through readFrom or fromString and goes out through writeTo,
 * which toString reuses.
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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class URLMatcherModule extends QueryExpansionModule implements Checkable, Serializable {

/**
 * Overridden only to narrow the return type, so chained with-calls keep the URLMatcherModule type.
 */
@Override
public URLMatcherModule withName(String name) {
this.name = name;
return this;
}

public URLMatcherModule() {
}

public URLMatcherModule(URLMatcherModule o) {
super(o);
}

@Override
public URLMatcherModule makeCopy() {
return new URLMatcherModule(this);
}

public static URLMatcherModule readFrom(InputStream is) throws JAXBException {
Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
XMLInputFactory xif = XMLInputFactory.newFactory();
// DTD processing and external entities are switched off, so a DOCTYPE or entity reference in the
// input is not resolved by the reader.
xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
XMLStreamReader xsr;
try {
xsr = xif.createXMLStreamReader(is);
} catch (XMLStreamException e) {
throw new JAXBException("XMLStreamException " + e.toString());
}
// The root must unmarshal to a JAXBElement wrapping this type; any other root makes a cast fail at
// runtime.
return ((JAXBElement<URLMatcherModule>)unmarshaller.unmarshal(xsr)).getValue();
}

@Override
public void writeTo(OutputStream os) throws JAXBException, IOException {
Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
// The class carries no root-element annotation, so it is wrapped in a JAXBElement that supplies
// the element name.
JAXBElement<URLMatcherModule> element = ObjectFactory.createURLMatcherModule(this);
marshaller.marshal(element, os);
}

public static URLMatcherModule fromString(String s) throws JAXBException, UnsupportedEncodingException {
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
return "<URLMatcherModule />" + "<!-- Error during serialization -->";
}
}

@Override
public void check(boolean deep, String errorContext) throws TypedException {
super.check(deep, errorContext);
if (errorContext == null) {
errorContext = "";
}
}

@Override
public void accept(QueryExpansionModule.Visitor visitor) throws TypedException {
visitor.handle(this);
}

@Override
public <T> T accept(QueryExpansionModule.Transformer<T> transformer, T[] t) throws TypedException {
return transformer.handle(this);
}

}
