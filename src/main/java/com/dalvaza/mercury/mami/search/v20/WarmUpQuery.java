/*
 * Holds one warm-up query as a single args string attribute. It is read from XML by readFrom or
 * fromString and written by writeTo, with toString built on writeTo and makeCopy built on the copy
 * constructor.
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
public class WarmUpQuery implements Checkable, Serializable {

/**

 * Arguments for the query

**/

@XmlAttribute(name = "args")public String args;

/**

 * Set the args property value<br/>
 *
 * 
 * <br/>  * Arguments for the query
 * <br/>
 */

public void setArgs(String args) {
this.args = args;
}

/**

 * <br/>  * Arguments for the query
 * <br/>
 */

public String getArgs() {
return this.args;
}

/**

 * <br/>  * Arguments for the query<br/>
 * Returns <i>this</i>
 */

public WarmUpQuery withArgs(String args) {
this.args = args;
return this;
}

public WarmUpQuery() {
}

/**
 * A field copy: the String reference is shared, which does no harm because strings are immutable.
 */
public WarmUpQuery(WarmUpQuery o) {
args = o.args;
}

public WarmUpQuery makeCopy() {
return new WarmUpQuery(this);
}

public static WarmUpQuery readFrom(InputStream is) throws JAXBException {
Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
XMLInputFactory xif = XMLInputFactory.newFactory();
// The StAX reader is built with DTD support and external entities turned off, so neither is
// resolved while parsing.
xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
XMLStreamReader xsr;
try {
xsr = xif.createXMLStreamReader(is);
} catch (XMLStreamException e) {
// Errors in creating the reader surface as JAXBException, so readFrom declares one checked
// exception type.
throw new JAXBException("XMLStreamException " + e.toString());
}
// The root must unmarshal to a JAXBElement wrapping this type; any other root makes a cast fail at
// runtime.
return ((JAXBElement<WarmUpQuery>)unmarshaller.unmarshal(xsr)).getValue();
}

public void writeTo(OutputStream os) throws JAXBException, IOException {
Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
// Fragment mode leaves out the XML declaration, so the output can be embedded in a larger
// document; formatted output adds indentation.
marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
JAXBElement<WarmUpQuery> element = ObjectFactory.createWarmUpQuery(this);
marshaller.marshal(element, os);
}

/**
 * The string is encoded as UTF-8 bytes before parsing.
 */
public static WarmUpQuery fromString(String s) throws JAXBException, UnsupportedEncodingException {
return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
}

@Override
public String toString() {
try {
ByteArrayOutputStream bos = new ByteArrayOutputStream();
writeTo(bos);
return new String(bos.toByteArray(), "UTF-8");
} catch (Exception e) {
// Any failure while marshalling returns this placeholder instead of throwing.
return "<WarmUpQuery />" + "<!-- Error during serialization -->";
}
}

public void check(boolean deep, String errorContext) throws TypedException {
if (errorContext == null) {
errorContext = "";
}
}

}
