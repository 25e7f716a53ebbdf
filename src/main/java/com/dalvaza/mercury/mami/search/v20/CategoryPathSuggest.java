/*
 * Holds the settings of a category-path suggest: a removeRoot flag on top of the root, rootForm
 * and search-based settings it inherits from CategorySuggest. readFrom parses a stream with DTDs
 * and external entities disabled and unwraps the JAXBElement. writeTo marshals through the
 * ObjectFactory context, and fromString and toString wrap those two with UTF-8 byte conversion.
 * The accept overloads pass this object to a visitor or transformer at any of the four parent
 * levels, so callers can act on the concrete type without casting.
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

/**
 * With FIELD access, JAXB binds the public fields directly, so the getters and setters below play
 * no part in reading or writing XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CategoryPathSuggest extends CategorySuggest implements Checkable, Serializable {

	/**
	 * Each with* override repeats the inherited assignment but returns CategoryPathSuggest, so a
	 * builder chain started here keeps the subclass type and can still reach withRemoveRoot.
	 */
	@Override public CategoryPathSuggest withRoot(String root) { this.root = root; return this; }
	@Override public CategoryPathSuggest withRootForm(String rootForm) { this.rootForm = rootForm; return this; }
	@Override public CategoryPathSuggest withLogic(String logic) { this.logic = logic; return this; }
	@Override public CategoryPathSuggest withTarget(String target) { this.target = target; return this; }
	@Override public CategoryPathSuggest withIndexField(String indexField) { this.indexField = indexField; return this; }
	@Override public CategoryPathSuggest withQuery(String query) { this.query = query; return this; }
	@Override public CategoryPathSuggest withSearchServerInstance(String searchServerInstance) { this.searchServerInstance = searchServerInstance; return this; }
	@Override public CategoryPathSuggest withSuggestBuildTrigger(SuggestBuildTrigger suggestBuildTrigger) { this.suggestBuildTrigger = suggestBuildTrigger; return this; }
	@Override public CategoryPathSuggest withSuggestBuildConfig(SuggestBuildConfig suggestBuildConfig) { this.suggestBuildConfig = suggestBuildConfig; return this; }
	@Override public CategoryPathSuggest withSuggestName(String suggestName) { this.suggestName = suggestName; return this; }
	@Override public CategoryPathSuggest withWhiteListURL(String whiteListURL) { this.whiteListURL = whiteListURL; return this; }
	@Override public CategoryPathSuggest withBlackListURL(String blackListURL) { this.blackListURL = blackListURL; return this; }
	@Override public CategoryPathSuggest withSuggestQueryConfig(SuggestQueryConfig suggestQueryConfig) { this.suggestQueryConfig = suggestQueryConfig; return this; }

	/**
	 * Written as the removeRoot attribute; when the attribute is absent, the field keeps its false
	 * initializer, the same value as DEFAULT_REMOVE_ROOT.
	 */
	@XmlAttribute(name="removeRoot")
	public boolean removeRoot = false;
	public static final boolean DEFAULT_REMOVE_ROOT = false;

	public void setRemoveRoot(boolean removeRoot) { this.removeRoot = removeRoot; }
	public boolean isRemoveRoot() { return removeRoot; }

	public CategoryPathSuggest withRemoveRoot(boolean removeRoot) { this.removeRoot = removeRoot; return this; }
	/**
	 * The argument is unboxed, so passing null throws NullPointerException rather than clearing
	 * the flag.
	 */
	public CategoryPathSuggest withRemoveRoot(Boolean removeRoot) { this.removeRoot = removeRoot; return this; }

	public CategoryPathSuggest() { }

	public CategoryPathSuggest(CategoryPathSuggest o) {
		super(o);
		this.removeRoot = o.removeRoot;
	}

	@Override
	public CategoryPathSuggest makeCopy() {
		return new CategoryPathSuggest(this);
	}

	/**
	 * The StAX factory gets DTD support and external entities turned off before the reader is
	 * built, so the parser does not process DTDs or resolve entities from the input. A failure
	 * while creating the reader is rethrown as a JAXBException.
	 */
	public static CategoryPathSuggest readFrom(InputStream input) throws JAXBException {
		Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
		XMLInputFactory xif = XMLInputFactory.newFactory();
		xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xif.setProperty(XMLInputFactory.SUPPORT_DTD, false); // This disables DTDs entirely for that factory
		XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(input);
		} catch (XMLStreamException e) {
			throw new JAXBException("XMLStreamException " + e.toString()) ;
		}
		// Unmarshalling a reader yields a JAXBElement whose value is cast, so XML whose root maps
		// to another class fails with ClassCastException.
		return (CategoryPathSuggest) ((JAXBElement<?>) unmarshaller.unmarshal(xsr)).getValue();
	}

	@Override
	public void writeTo(OutputStream output) throws JAXBException, IOException {
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// JAXB_FRAGMENT leaves out the XML declaration, so the output can be embedded in a larger
		// document; the element name comes from the ObjectFactory wrapper.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		JAXBElement<CategoryPathSuggest> element = ObjectFactory.createCategoryPathSuggest(this);
		marshaller.marshal(element, output);
	}

	public static CategoryPathSuggest fromString(String xml) throws JAXBException, UnsupportedEncodingException {
		return readFrom(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	@Override
	public String toString() {
		// Any failure while marshalling is caught and a fixed placeholder element is returned, so
		// toString never propagates serialization errors.
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			return "<CategoryPathSuggest /><!-- Error during serialization -->";
		}
	}

	@Override
	public void check(boolean deep, String errorContext) throws TypedException {
		// Validation of root and rootForm comes from CategorySuggest.check through this call.
		super.check(deep, errorContext);
		if (errorContext == null)
			errorContext = "";
	}

	@Override
	public void accept(CategorySuggest.Visitor visitor) throws TypedException {
		// Overload resolution picks the visitor's handle method for CategoryPathSuggest, giving
		// double dispatch without instanceof tests; the overloads below do the same for the other
		// parent levels.
		visitor.handle(this);
	}

	@Override
	public void accept(SearchBasedSuggest.Visitor visitor) throws TypedException {
		visitor.handle(this);
	}

	@Override
	public void accept(BuildableSuggest.Visitor visitor) throws TypedException {
		visitor.handle(this);
	}

	@Override
	public void accept(Suggest.Visitor visitor) throws TypedException {
		visitor.handle(this);
	}

	@Override
	public <T> T accept(CategorySuggest.Transformer<T> transformer, T[] results) throws TypedException {
		// Same dispatch as the visitor form, except that the transformer's value for this object
		// becomes the return value.
		return transformer.handle(this);
	}

	@Override
	public <T> T accept(SearchBasedSuggest.Transformer<T> transformer, T[] results) throws TypedException {
		return transformer.handle(this);
	}

	@Override
	public <T> T accept(BuildableSuggest.Transformer<T> transformer, T[] results) throws TypedException {
		return transformer.handle(this);
	}

	@Override
	public <T> T accept(Suggest.Transformer<T> transformer, T[] results) throws TypedException {
		return transformer.handle(this);
	}
}
