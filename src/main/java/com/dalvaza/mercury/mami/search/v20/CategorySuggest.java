/*
 * Abstract base for category suggests, adding a required root path and a root form to the
 * search-based suggest settings. check requires root to be present, non-empty and to begin with
 * "Top/", and requires rootForm, when set, to be one of three fixed values. The Visitor and
 * Transformer interfaces name the two concrete subtypes, which implement the abstract accept
 * methods by calling the matching handle overload. readFrom and fromString return whichever
 * concrete subtype the XML root element maps to, while writeTo here emits only a placeholder that
 * CategoryPathSuggest overrides.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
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
import java.util.NoSuchElementException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public abstract class CategorySuggest extends SearchBasedSuggest implements Checkable, Serializable {

	/**
	 * These covariant builder overrides return CategorySuggest, so chains can continue into
	 * withRoot and withRootForm.
	 */
	@Override public CategorySuggest withLogic(String logic) { this.logic = logic; return this; }
	@Override public CategorySuggest withTarget(String target) { this.target = target; return this; }
	@Override public CategorySuggest withIndexField(String indexField) { this.indexField = indexField; return this; }
	@Override public CategorySuggest withQuery(String query) { this.query = query; return this; }
	@Override public CategorySuggest withSearchServerInstance(String searchServerInstance) { this.searchServerInstance = searchServerInstance; return this; }
	@Override public CategorySuggest withSuggestBuildTrigger(SuggestBuildTrigger suggestBuildTrigger) { this.suggestBuildTrigger = suggestBuildTrigger; return this; }
	@Override public CategorySuggest withSuggestBuildConfig(SuggestBuildConfig suggestBuildConfig) { this.suggestBuildConfig = suggestBuildConfig; return this; }
	@Override public CategorySuggest withSuggestName(String suggestName) { this.suggestName = suggestName; return this; }
	@Override public CategorySuggest withWhiteListURL(String whiteListURL) { this.whiteListURL = whiteListURL; return this; }
	@Override public CategorySuggest withBlackListURL(String blackListURL) { this.blackListURL = blackListURL; return this; }
	@Override public CategorySuggest withSuggestQueryConfig(SuggestQueryConfig suggestQueryConfig) { this.suggestQueryConfig = suggestQueryConfig; return this; }

	/**
	 * Has no default value, and check rejects an instance whose root is still null.
	 */
	@XmlAttribute(name="root")
	public String root;

	/**
	 * When the XML has no rootForm attribute, the field keeps "normalized", matching
	 * DEFAULT_ROOT_FORM and RootForm.NORMALIZED.
	 */
	@XmlAttribute(name="rootForm")
	public String rootForm = "normalized";
	public static final String DEFAULT_ROOT_FORM = "normalized";

	public static enum RootForm {

		EXACT("exact"), LOWERCASE("lowercase"), NORMALIZED("normalized");
		private final String value ;
		RootForm(String value) { this.value = value; }
		@Override public String toString() { return value; } 
		/**
		 * The lookup is case-sensitive, and null or an unknown string throws
		 * IllegalArgumentException because no enum value equals it.
		 */
		public static RootForm getEnum(String value) {
			for (RootForm item : RootForm.values()) {
				if (item.value.equals(value))
					return item;
			}
			throw new IllegalArgumentException("Invalid RootForm value: " + value);
		}
	}

	/**
	 * Both helpers return false for null instead of throwing; for example, isOneOf(null,
	 * RootForm.EXACT) is false.
	 */
	public static boolean isA(String value, RootForm item) { return value != null && item.value.equals(value); }
	public static boolean isOneOf(String value, RootForm ... items) {
		if (value == null)
			return false;
		for (RootForm item : items) {
			if (item.value.equals(value))
				return true;
		}
		return false;
	}
	
	public void setRootForm(RootForm item) {
		this.rootForm = item.value;
	}
	
	/**
	 * A null rootForm maps to null, but any other string outside the three values throws
	 * NoSuchElementException; neither setRootForm(String) nor unmarshalling prevents such a value.
	 */
	public RootForm getRootFormAsEnum() {
		if (this.rootForm == null)
			return null;
		for (RootForm item : RootForm.values()) {
			if (this.rootForm.equals(item.value))
				return item;
		}
		throw new NoSuchElementException();
	}

	public void setRoot(String root) { this.root = root; }
	public String getRoot() { return root; }

	public CategorySuggest withRoot(String root) { this.root = root; return this; }

	public void setRootForm(String rootForm) { this.rootForm = rootForm; }
	public String getRootForm() { return rootForm; }

	public CategorySuggest withRootForm(String rootForm) { this.rootForm = rootForm; return this; }

	public CategorySuggest() { }

	/**
	 * Strings are immutable, so copying the references gives an independent copy of these two
	 * fields.
	 */
	public CategorySuggest(CategorySuggest o) {
		super(o);
		this.root = o.root;
		this.rootForm = o.rootForm;
	}

	/**
	 * CategoryPathSuggest overrides this to return a copy built by its copy constructor.
	 */
	@Override
	public CategorySuggest makeCopy() {
		return null;
	}

	/**
	 * The JAXB context picks the concrete type from the root element, and the result is then cast
	 * to this abstract type; the reader's factory has DTDs and external entities disabled.
	 */
	public static CategorySuggest readFrom(InputStream input) throws JAXBException {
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
		return (CategorySuggest) ((JAXBElement<?>) unmarshaller.unmarshal(xsr)).getValue();
	}

	@Override
	public void writeTo(OutputStream output) throws JAXBException, IOException {
		// Writes a fixed placeholder fragment as UTF-8 bytes. Because toString calls writeTo
		// virtually, a subtype that overrides writeTo, as CategoryPathSuggest does, prints its
		// real XML instead.
		output.write("<CategorySuggest /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
	}

	public static CategorySuggest fromString(String xml) throws JAXBException, UnsupportedEncodingException {
		return readFrom(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	@Override
	public String toString() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			return "<CategorySuggest /><!-- Error during serialization -->";
		}
	}

	@Override
	public void check(boolean deep, String errorContext) throws TypedException {
		super.check(deep, errorContext);
		if (errorContext == null)
			errorContext = "";
		// The saved context lets each attribute build its own message prefix and restore it before
		// the next attribute.
		String prevContext = errorContext;
		errorContext += "attribute 'root' of CategorySuggest: ";
		// Root is mandatory and is tested in the order null, empty, prefix: "Top/Sports" passes,
		// while "Sports" and "Top" both fail the prefix test, the latter because the slash is
		// required.
		if (this.root == null)
			MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + " null is not allowed");
		if (this.root.length() == 0)
			MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "empty value is not allowed");
		if (! this.root.startsWith("Top/"))
			MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value must start with 'Top/': " + this.root);
		errorContext = prevContext;
		errorContext += "attribute 'rootForm' of CategorySuggest: ";
		// rootForm may be null; otherwise it must equal one of the three values exactly, so
		// "Normalized" is reported.
		if (this.rootForm != null && this.rootForm.length() == 0)
			MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + " empty value is not allowed");
		if (this.rootForm != null && ! (this.rootForm.equals("exact") || this.rootForm.equals("lowercase") || this.rootForm.equals("normalized")))
			MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value must be one of 'exact', 'lowercase', 'normalized', but is '" + this.rootForm + "'");
	}

	/**
	 * Each interface has one handle overload per concrete subtype, two here; adding a subtype
	 * means adding a method here and to every implementation.
	 */
	public static interface Visitor {
		void handle(CategoryTitleSuggest elt) throws TypedException;
		void handle(CategoryPathSuggest elt) throws TypedException;
	}
	public static interface Transformer<T> {
		T handle(CategoryTitleSuggest elt) throws TypedException;
		T handle(CategoryPathSuggest elt) throws TypedException;
	}
	/**
	 * Concrete subtypes implement these by passing themselves to handle, which lets the compiler
	 * pick the matching overload.
	 */
	public abstract void accept(CategorySuggest.Visitor visitor) throws TypedException;
	public abstract <T> T accept(CategorySuggest.Transformer<T> transformer, T[] results) throws TypedException;
}
