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

/**
 * JAXB value type mapped field by field to three attributes. The class has no root element
 * annotation, so reading and writing go through the JAXBElement wrapper from ObjectFactory.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TopOpenedDoc implements Checkable, Serializable {

/**

 * A document unique ID (URI).

**/

@XmlAttribute(name = "uri")public String uri;

/**

 * 	An optional screen name corresponding to the document to display (filename)

**/

@XmlAttribute(name = "fileName")public String fileName;

/**

 * 	The number of times the document has been opened

**/

@XmlAttribute(name = "count")public long count;

/**

 * Set the uri property value<br/>
 *
 * 
 * <br/>  * A document unique ID (URI).
 * <br/>
 */

public void setUri(String uri) {
this.uri = uri;
}

/**

 * <br/>  * A document unique ID (URI).
 * <br/>
 */

public String getUri() {
return this.uri;
}

/**

 * <br/>  * A document unique ID (URI).<br/>
 * Returns <i>this</i>
 */

public TopOpenedDoc withUri(String uri) {
this.uri = uri;
return this;
}

/**

 * Set the fileName property value<br/>
 *
 * 
 * <br/>  * 	An optional screen name corresponding to the document to display (filename)
 * <br/>
 */

public void setFileName(String fileName) {
this.fileName = fileName;
}

/**

 * <br/>  * 	An optional screen name corresponding to the document to display (filename)
 * <br/>
 */

public String getFileName() {
return this.fileName;
}

/**

 * <br/>  * 	An optional screen name corresponding to the document to display (filename)<br/>
 * Returns <i>this</i>
 */

public TopOpenedDoc withFileName(String fileName) {
this.fileName = fileName;
return this;
}

/**

 * Set the count property value<br/>
 *
 * 
 * <br/>  * 	The number of times the document has been opened
 * <br/>
 */

public void setCount(long count) {
this.count = count;
}

/**

 * <br/>  * 	The number of times the document has been opened
 * <br/>
 */

public long getCount() {
return this.count;
}

/**

 * <br/>  * 	The number of times the document has been opened<br/>
 * Returns <i>this</i>
 */

public TopOpenedDoc withCount(long count) {
this.count = count;
return this;
}

/**

 * <br/>  * 	The number of times the document has been opened<br/>
 * Returns <i>this</i>
 */

public TopOpenedDoc withCount(Long count) {
// Unboxes the argument, so a null Long throws NullPointerException; count is a primitive and stays
// 0 unless set.
this.count = count;
return this;
}

public TopOpenedDoc() {
}

public TopOpenedDoc(TopOpenedDoc o) {
// Every field is a String or a primitive, so this copy shares no mutable state with o.
uri = o.uri;
fileName = o.fileName;
count = o.count;
}

public TopOpenedDoc makeCopy() {
return new TopOpenedDoc(this);
}

public static TopOpenedDoc readFrom(InputStream is) throws JAXBException {
Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
XMLInputFactory xif = XMLInputFactory.newFactory();
// DTDs and external entities are switched off before the reader is created, so a DOCTYPE or
// external entity reference in the input is not processed.
xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
XMLStreamReader xsr;
try {
xsr = xif.createXMLStreamReader(is);
} catch (XMLStreamException e) {
// Rewrapped so callers handle only JAXBException.
throw new JAXBException("XMLStreamException " + e.toString());
}
// The root element must map to TopOpenedDoc; any other type makes this cast fail with
// ClassCastException.
return ((JAXBElement<TopOpenedDoc>)unmarshaller.unmarshal(xsr)).getValue();
}

public void writeTo(OutputStream os) throws JAXBException, IOException {
Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
// Fragment mode omits the XML declaration, so the output can be embedded in a larger document.
marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
JAXBElement<TopOpenedDoc> element = ObjectFactory.createTopOpenedDoc(this);
marshaller.marshal(element, os);
}

public static TopOpenedDoc fromString(String s) throws JAXBException, UnsupportedEncodingException {
return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
}

@Override
public String toString() {
try {
ByteArrayOutputStream bos = new ByteArrayOutputStream();
writeTo(bos);
return new String(bos.toByteArray(), "UTF-8");
} catch (Exception e) {
// toString never throws; any serialization failure yields this placeholder.
return "<TopOpenedDoc />" + "<!-- Error during serialization -->";
}
}

public void check(boolean deep, String errorContext) throws TypedException {
// Reassigns only the local parameter; no field is validated.
if (errorContext == null) {
errorContext = "";
}
}

}
