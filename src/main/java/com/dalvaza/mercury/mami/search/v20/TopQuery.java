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
 * JAXB value type with four attributes. The three long fields stay 0 when their attribute is
 * absent. Without a root element annotation, reading and writing go through ObjectFactory's
 * JAXBElement wrapper.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TopQuery implements Checkable, Serializable {

/**

 * 	The query string

**/

@XmlAttribute(name = "query")public String query;

/**

 * 	The number of hits reported by the search engine

**/

@XmlAttribute(name = "nbRes")public long nbRes;

/**

 * 	The processing time for all occurrences of the query

**/

@XmlAttribute(name = "timeTotal")public long timeTotal;

/**

 * 	The number of times the query has been searched

**/

@XmlAttribute(name = "count")public long count;

/**

 * Set the query property value<br/>
 *
 * 
 * <br/>  * 	The query string
 * <br/>
 */

public void setQuery(String query) {
this.query = query;
}

/**

 * <br/>  * 	The query string
 * <br/>
 */

public String getQuery() {
return this.query;
}

/**

 * <br/>  * 	The query string<br/>
 * Returns <i>this</i>
 */

public TopQuery withQuery(String query) {
this.query = query;
return this;
}

/**

 * Set the nbRes property value<br/>
 *
 * 
 * <br/>  * 	The number of hits reported by the search engine
 * <br/>
 */

public void setNbRes(long nbRes) {
this.nbRes = nbRes;
}

/**

 * <br/>  * 	The number of hits reported by the search engine
 * <br/>
 */

public long getNbRes() {
return this.nbRes;
}

/**

 * <br/>  * 	The number of hits reported by the search engine<br/>
 * Returns <i>this</i>
 */

public TopQuery withNbRes(long nbRes) {
this.nbRes = nbRes;
return this;
}

/**

 * <br/>  * 	The number of hits reported by the search engine<br/>
 * Returns <i>this</i>
 */

public TopQuery withNbRes(Long nbRes) {
// Unboxes, so a null Long throws NullPointerException; the primitive field cannot hold null.
this.nbRes = nbRes;
return this;
}

/**

 * Set the timeTotal property value<br/>
 *
 * 
 * <br/>  * 	The processing time for all occurrences of the query
 * <br/>
 */

public void setTimeTotal(long timeTotal) {
this.timeTotal = timeTotal;
}

/**

 * <br/>  * 	The processing time for all occurrences of the query
 * <br/>
 */

public long getTimeTotal() {
return this.timeTotal;
}

/**

 * <br/>  * 	The processing time for all occurrences of the query<br/>
 * Returns <i>this</i>
 */

public TopQuery withTimeTotal(long timeTotal) {
this.timeTotal = timeTotal;
return this;
}

/**

 * <br/>  * 	The processing time for all occurrences of the query<br/>
 * Returns <i>this</i>
 */

public TopQuery withTimeTotal(Long timeTotal) {
// Same unboxing rule: null throws NullPointerException.
this.timeTotal = timeTotal;
return this;
}

/**

 * Set the count property value<br/>
 *
 * 
 * <br/>  * 	The number of times the query has been searched
 * <br/>
 */

public void setCount(long count) {
this.count = count;
}

/**

 * <br/>  * 	The number of times the query has been searched
 * <br/>
 */

public long getCount() {
return this.count;
}

/**

 * <br/>  * 	The number of times the query has been searched<br/>
 * Returns <i>this</i>
 */

public TopQuery withCount(long count) {
this.count = count;
return this;
}

/**

 * <br/>  * 	The number of times the query has been searched<br/>
 * Returns <i>this</i>
 */

public TopQuery withCount(Long count) {
// Same unboxing rule: null throws NullPointerException.
this.count = count;
return this;
}

public TopQuery() {
}

public TopQuery(TopQuery o) {
// Strings and primitives only, so this copy is independent of o.
query = o.query;
nbRes = o.nbRes;
timeTotal = o.timeTotal;
count = o.count;
}

public TopQuery makeCopy() {
return new TopQuery(this);
}

public static TopQuery readFrom(InputStream is) throws JAXBException {
Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
XMLInputFactory xif = XMLInputFactory.newFactory();
// DTD processing and external entities are disabled before the reader exists, so neither is
// resolved from the input.
xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
XMLStreamReader xsr;
try {
xsr = xif.createXMLStreamReader(is);
} catch (XMLStreamException e) {
// Stream errors are rewrapped so callers catch only JAXBException.
throw new JAXBException("XMLStreamException " + e.toString());
}
// Fails with ClassCastException if the root element maps to a type other than TopQuery.
return ((JAXBElement<TopQuery>)unmarshaller.unmarshal(xsr)).getValue();
}

public void writeTo(OutputStream os) throws JAXBException, IOException {
Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
// Fragment mode drops the XML declaration from the output.
marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
JAXBElement<TopQuery> element = ObjectFactory.createTopQuery(this);
marshaller.marshal(element, os);
}

public static TopQuery fromString(String s) throws JAXBException, UnsupportedEncodingException {
// Encodes as UTF-8, and the reader detects the encoding from the bytes, so non-ASCII query text
// round-trips with toString.
return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
}

@Override
public String toString() {
try {
ByteArrayOutputStream bos = new ByteArrayOutputStream();
writeTo(bos);
return new String(bos.toByteArray(), "UTF-8");
} catch (Exception e) {
// toString never throws; serialization errors produce this placeholder.
return "<TopQuery />" + "<!-- Error during serialization -->";
}
}

public void check(boolean deep, String errorContext) throws TypedException {
// Only the local parameter changes; no field is checked.
if (errorContext == null) {
errorContext = "";
}
}

}
