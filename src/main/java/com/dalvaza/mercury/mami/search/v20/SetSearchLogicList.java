/*
 * Wraps a single SearchLogicList in its own JAXB-bound XML element and offers the same fluent
 * setters, deep copy, XML read and write helpers and delegating check as the other wrapper classes
 * in this package.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
public class SetSearchLogicList implements Checkable, Serializable {
	/**
	 * Defaults to an empty list object, but a setter may replace it with null, which the copy
	 * constructor preserves and check ignores.
	 */
	@XmlElement(name="SearchLogicList",namespace="exa:com.dalvaza.mercury.mami.search.v20",required=true)
	public SearchLogicList searchLogicList = new SearchLogicList();

	public void setSearchLogicList(SearchLogicList searchLogicList) {
		this.searchLogicList = searchLogicList;
	}
	public com.dalvaza.mercury.mami.search.v20.SearchLogicList getSearchLogicList() {
		return searchLogicList;
	}
	public SetSearchLogicList withSearchLogicList(com.dalvaza.mercury.mami.search.v20.SearchLogicList searchLogicList) {
		this.searchLogicList = searchLogicList;
		return this;
	}


	public SetSearchLogicList() {
		super();
	}

	/** Copy constructor */
	public SetSearchLogicList(SetSearchLogicList o) {
		// The wrapped list is copied through its own makeCopy so the two wrappers share no list;
		// null is copied as null.
		if (o.searchLogicList!=null) {
			searchLogicList = o.searchLogicList.makeCopy();
		} else searchLogicList = null;
	}

	public SetSearchLogicList makeCopy() {
		return new SetSearchLogicList(this);
	}

	/** Constructor from InputStream */
	public static SetSearchLogicList readFrom(java.io.InputStream is) throws jakarta.xml.bind.JAXBException {
		final jakarta.xml.bind.Unmarshaller unmarshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createUnmarshaller();
		final javax.xml.stream.XMLInputFactory xif=javax.xml.stream.XMLInputFactory.newFactory();
		// The StAX reader is told not to support external entities or DTDs before it is created
		// from the stream.
		xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
		xif.setProperty("javax.xml.stream.supportDTD", false);
		javax.xml.stream.XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		}
		catch(javax.xml.stream.XMLStreamException e) {
			throw new jakarta.xml.bind.JAXBException("XMLStreamException "+e.toString());
		}
		// Succeeds only when the root unmarshals to a JAXBElement holding a SetSearchLogicList;
		// otherwise the cast throws ClassCastException.
		return (SetSearchLogicList)((jakarta.xml.bind.JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
	}

	/** Write to OutputStream */
	public void writeTo(java.io.OutputStream out) throws jakarta.xml.bind.JAXBException,java.io.IOException  {
		final jakarta.xml.bind.Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT,true);
		marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FRAGMENT, true); 
		// Wrapping through ObjectFactory gives the root element its name, and fragment mode drops
		// the XML declaration from the output.
		final jakarta.xml.bind.JAXBElement<SetSearchLogicList> el = ObjectFactory.createSetSearchLogicList(this);
		marshaller.marshal(el,out); 
	}

	/** Parse from an XML String */
	public static SetSearchLogicList fromString(String s) throws jakarta.xml.bind.JAXBException,java.io.UnsupportedEncodingException {
		// Uses UTF-8 both here and in toString, so a string produced by toString reads back into
		// an equal structure.
		return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
	}

	public String toString(){ 
		try {
			final java.io.ByteArrayOutputStream bos= new java.io.ByteArrayOutputStream();
			writeTo(bos);	
			return new String(bos.toByteArray(),"UTF-8");
		}
		catch(Exception e) { 
			// Returned for any Exception during writeTo, so callers never see a serialization
			// error from toString.
			return "<SetSearchLogicList />"+"<!-- Error during serialization -->"; 
		}
	}

	/** Check the validity of the element 
	 * @throws TypedException in case of validation error */
	public void check(boolean deep,String errorContext) throws TypedException {
		// Only a deep call with a non-null list does any work, forwarding the caller's context
		// without adding a prefix of its own.
		if (errorContext==null) errorContext="";
		if (deep && searchLogicList!=null) {
			searchLogicList.check(deep,errorContext);
		}
	}
}
