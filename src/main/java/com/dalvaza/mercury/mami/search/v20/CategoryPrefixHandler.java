/*
 * Holds the settings of a query prefix handler bound to a category index field: a root, a form
 * limited to three fixed strings, and an optional tokenization config name, on top of the
 * inherited index-field settings. The form is stored as a plain string so JAXB can bind it as an
 * attribute, and the nested Form enum and its helpers convert between that string and enum values.
 * check validates form and tokenizationConfig after the parent's checks. readFrom, writeTo,
 * fromString and toString move the object to and from XML through ObjectFactory's JAXB context,
 * and the accept overloads dispatch to visitors and transformers at the two parent levels.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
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
import java.util.NoSuchElementException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class CategoryPrefixHandler extends IndexFieldPrefixHandler implements Checkable, Serializable {

	/**
	 * These are covariant overrides of the inherited builders, so chains keep the
	 * CategoryPrefixHandler type.
	 */
	@Override public CategoryPrefixHandler withIndexField(String indexField) { this.indexField = indexField; return this; }
	@Override public CategoryPrefixHandler withName(String name) { this.name = name; return this; }
	@Override public CategoryPrefixHandler withAliases(String aliases) { this.aliases = aliases; return this; }
	@Override public CategoryPrefixHandler withQueryExpansionConfig(String queryExpansionConfig) { this.queryExpansionConfig = queryExpansionConfig; return this; }
	@Override public CategoryPrefixHandler withDataModelState(String dataModelState) { this.dataModelState = dataModelState; return this; }
	/**
	 * Stores the handler inside the inherited fromDataModel holder through its setter instead of
	 * replacing the field itself.
	 */
	@Override public CategoryPrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) { this.fromDataModel.setQueryPrefixHandler(fromDataModel); return this; }
	@Override public CategoryPrefixHandler withDataModelClass(String dataModelClass) { this.dataModelClass = dataModelClass; return this; }
	@Override public CategoryPrefixHandler withDataModelProperty(String dataModelProperty) { this.dataModelProperty = dataModelProperty; return this; }
	@Override public CategoryPrefixHandler withPrefixMatch(boolean prefixMatch) { this.prefixMatch = prefixMatch; return this; }
	@Override public CategoryPrefixHandler withPrefixMatch(Boolean prefixMatch) { this.prefixMatch = prefixMatch; return this; }

	@XmlAttribute(name="root")
	public String root;

	/**
	 * Defaults to the same value as DEFAULT_FORM and Form.NORMALIZED, and an instance keeps it
	 * when the XML has no form attribute.
	 */
	@XmlAttribute(name="form")
	public String form = "normalized";
	public static final String DEFAULT_FORM = "normalized";

	@XmlAttribute(name="tokenizationConfig")
	public String tokenizationConfig;

	public static enum Form {

		EXACT("exact"), LOWERCASE("lowercase"), NORMALIZED("normalized");
		private final String value ;
		Form(String value) { this.value = value; }
		@Override public String toString() { return value; } 
		/**
		 * Matching is exact and case-sensitive: getEnum("lowercase") gives LOWERCASE, while
		 * "Lowercase" or null throws IllegalArgumentException because no value equals them.
		 */
		public static Form getEnum(String value) {
			for (Form item : Form.values()) {
				if (item.value.equals(value))
					return item;
			}
			throw new IllegalArgumentException("Invalid Form value: " + value);
		}
	}

	/**
	 * These string tests against enum values are null-safe, so a field holding null is simply not
	 * a match rather than an error.
	 */
	public static boolean isA(String value, Form item) { return value != null && item.value.equals(value); }
	public static boolean isOneOf(String value, Form ... items) {
		if (value == null)
			return false;
		for (Form item : items) {
			if (item.value.equals(value))
				return true;
		}
		return false;
	}
	
	/**
	 * Stores the enum's string value; a null item throws NullPointerException.
	 */
	public void setForm(Form item) {
		this.form = item.value;
	}
	
	/**
	 * Unlike Form.getEnum, this returns null for a null form, and throws NoSuchElementException
	 * for a form outside the three values. Such a value can arrive through setForm(String) or from
	 * XML, since neither of them checks it.
	 */
	public Form getFormAsEnum() {
		if (this.form == null)
			return null;
		for (Form item : Form.values()) {
			if (this.form.equals(item.value))
				return item;
		}
		throw new NoSuchElementException();
	}

	public void setRoot(String root) { this.root = root; }
	public String getRoot() { return root; }

	public CategoryPrefixHandler withRoot(String root) { this.root = root; return this; }

	public void setForm(String form) { this.form = form; }
	public String getForm() { return form; }

	public CategoryPrefixHandler withForm(String form) { this.form = form; return this; }

	public void setTokenizationConfig(String tokenizationConfig) { this.tokenizationConfig = tokenizationConfig; }
	public String getTokenizationConfig() { return tokenizationConfig; }

	public CategoryPrefixHandler withTokenizationConfig(String tokenizationConfig) { this.tokenizationConfig = tokenizationConfig; return this; }

	public CategoryPrefixHandler() { }

	/**
	 * The superclass constructor copies the parent settings; the three fields here are immutable
	 * strings, so sharing the references is enough.
	 */
	public CategoryPrefixHandler(CategoryPrefixHandler o) {
		super(o);
		this.root = o.root;
		this.form = o.form;
		this.tokenizationConfig = o.tokenizationConfig;
	}

	@Override
	public CategoryPrefixHandler makeCopy() {
		return new CategoryPrefixHandler(this);
	}

	public static CategoryPrefixHandler readFrom(InputStream input) throws JAXBException {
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
		// The stream reader comes from a factory with DTDs and external entities turned off; a
		// root element of another type fails the cast with ClassCastException.
		return (CategoryPrefixHandler) ((JAXBElement<?>) unmarshaller.unmarshal(xsr)).getValue();
	}

	@Override
	public void writeTo(OutputStream output) throws JAXBException, IOException {
		Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// A fragment has no XML declaration, and formatted output indents nested elements.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		JAXBElement<CategoryPrefixHandler> element = ObjectFactory.createCategoryPrefixHandler(this);
		marshaller.marshal(element, output);
	}

	public static CategoryPrefixHandler fromString(String xml) throws JAXBException, UnsupportedEncodingException {
		return readFrom(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	@Override
	public String toString() {
		// Serialization failures are caught and turned into a placeholder, so printing an invalid
		// object does not throw.
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			writeTo(bos);
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			return "<CategoryPrefixHandler /><!-- Error during serialization -->";
		}
	}

	@Override
	public void check(boolean deep, String errorContext) throws TypedException {
		super.check(deep, errorContext);
		if (errorContext == null)
			errorContext = "";
		// Each attribute's message prefix is built from the saved context and then reset, so the
		// "attribute 'form'" text does not leak into the tokenizationConfig messages.
		String prevContext = errorContext;
		errorContext += "attribute 'form' of CategoryPrefixHandler: ";
		if (this.form != null && this.form.length() == 0)
			MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + " empty value is not allowed");
		// A null form passes, and the comparison is case-sensitive: "exact" is accepted, while
		// "Exact" is reported with the offending value quoted.
		if (this.form != null && ! (this.form.equals("exact") || this.form.equals("lowercase") || this.form.equals("normalized")))
			MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value must be one of 'exact', 'lowercase', 'normalized', but is '" + this.form + "'");
		errorContext = prevContext;
		errorContext += "attribute 'tokenizationConfig' of CategoryPrefixHandler: ";
		if (this.tokenizationConfig != null && this.tokenizationConfig.length() == 0)
			MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "empty value is not allowed");
		// matches needs the whole string to fit the class, so "cfg_1" passes while "my-config" or
		// "a b" is rejected; an empty string is caught by the previous test first.
		if (this.tokenizationConfig != null && ! this.tokenizationConfig.matches("[A-Za-z0-9_]+"))
			MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value must match '[A-Za-z0-9_]+': " + this.tokenizationConfig);
	}

	@Override
	public void accept(IndexFieldPrefixHandler.Visitor visitor) throws TypedException {
		// Overload resolution selects the handle method for CategoryPrefixHandler on the visitor
		// or transformer of each parent level.
		visitor.handle(this);
	}

	@Override
	public void accept(QueryPrefixHandler.Visitor visitor) throws TypedException {
		visitor.handle(this);
	}

	@Override
	public <T> T accept(IndexFieldPrefixHandler.Transformer<T> transformer, T[] results) throws TypedException {
		return transformer.handle(this);
	}

	@Override
	public <T> T accept(QueryPrefixHandler.Transformer<T> transformer, T[] results) throws TypedException {
		return transformer.handle(this);
	}
}
