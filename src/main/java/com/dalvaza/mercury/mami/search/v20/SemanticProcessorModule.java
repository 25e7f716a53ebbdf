/*
 * Holds one query-expansion step: an ordered list of semantic processors, an annotation name and
 * an index kind, bound to XML by JAXB through its public fields. Instances are built with the
 * fluent with methods, deep-copied with makeCopy, read with readFrom or fromString, written with
 * writeTo or toString, and validated with check. check calls the parent check first and then, on a
 * deep call, each processor's check, so one call covers the whole processor tree. The accept
 * methods let a Visitor or Transformer dispatch on this concrete type.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.indexing.analysis.v10.AcronymDetector;
import com.dalvaza.indexing.analysis.v10.Anchorer;
import com.dalvaza.indexing.analysis.v10.AnnotationManager;
import com.dalvaza.indexing.analysis.v10.Chunker;
import com.dalvaza.indexing.analysis.v10.Classifier;
import com.dalvaza.indexing.analysis.v10.CompoundWordSplitter;
import com.dalvaza.indexing.analysis.v10.CustomSemanticProcessor;
import com.dalvaza.indexing.analysis.v10.DebugSemanticProcessor;
import com.dalvaza.indexing.analysis.v10.FarTextAnnotator;
import com.dalvaza.indexing.analysis.v10.FastRulesMatcher;
import com.dalvaza.indexing.analysis.v10.HierarchicalClassifier;
import com.dalvaza.indexing.analysis.v10.Lemmatizer;
import com.dalvaza.indexing.analysis.v10.NGramsExtractor;
import com.dalvaza.indexing.analysis.v10.NamedEntitiesMatcher;
import com.dalvaza.indexing.analysis.v10.Normalizer;
import com.dalvaza.indexing.analysis.v10.OntologyMatcher;
import com.dalvaza.indexing.analysis.v10.PartOfSpeechTagger;
import com.dalvaza.indexing.analysis.v10.Phonetizer;
import com.dalvaza.indexing.analysis.v10.ProximityProcessor;
import com.dalvaza.indexing.analysis.v10.RelatedTerms;
import com.dalvaza.indexing.analysis.v10.RulesMatcher;
import com.dalvaza.indexing.analysis.v10.SQI;
import com.dalvaza.indexing.analysis.v10.SemanticExtractor;
import com.dalvaza.indexing.analysis.v10.SemanticProcessor;
import com.dalvaza.indexing.analysis.v10.SentimentAnalyzer;
import com.dalvaza.indexing.analysis.v10.SnowballStemmer;
import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements the query expansion associated to the semantic processor.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SemanticProcessorModule extends QueryExpansionModule implements Checkable,Serializable {

	/** List of semantic processors */
	@XmlElements({
		// Each entry maps one XML element name to a concrete processor class, so the list is
		// polymorphic and keeps the document order of mixed processor elements; a processor class
		// not listed here has no element name to be read from or written to.
		@XmlElement(name="Anchorer",namespace="exa:com.dalvaza.indexing.analysis.v10",type=Anchorer.class),
		@XmlElement(name="CompoundWordSplitter",namespace="exa:com.dalvaza.indexing.analysis.v10",type=CompoundWordSplitter.class),
		@XmlElement(name="OntologyMatcher",namespace="exa:com.dalvaza.indexing.analysis.v10",type=OntologyMatcher.class),
		@XmlElement(name="NamedEntitiesMatcher",namespace="exa:com.dalvaza.indexing.analysis.v10",type=NamedEntitiesMatcher.class),
		@XmlElement(name="Classifier",namespace="exa:com.dalvaza.indexing.analysis.v10",type=Classifier.class),
		@XmlElement(name="RulesMatcher",namespace="exa:com.dalvaza.indexing.analysis.v10",type=RulesMatcher.class),
		@XmlElement(name="RelatedTerms",namespace="exa:com.dalvaza.indexing.analysis.v10",type=RelatedTerms.class),
		@XmlElement(name="PartOfSpeechTagger",namespace="exa:com.dalvaza.indexing.analysis.v10",type=PartOfSpeechTagger.class),
		@XmlElement(name="Phonetizer",namespace="exa:com.dalvaza.indexing.analysis.v10",type=Phonetizer.class),
		@XmlElement(name="NGramsExtractor",namespace="exa:com.dalvaza.indexing.analysis.v10",type=NGramsExtractor.class),
		@XmlElement(name="Lemmatizer",namespace="exa:com.dalvaza.indexing.analysis.v10",type=Lemmatizer.class),
		@XmlElement(name="AcronymDetector",namespace="exa:com.dalvaza.indexing.analysis.v10",type=AcronymDetector.class),
		@XmlElement(name="Normalizer",namespace="exa:com.dalvaza.indexing.analysis.v10",type=Normalizer.class),
		@XmlElement(name="FarTextAnnotator",namespace="exa:com.dalvaza.indexing.analysis.v10",type=FarTextAnnotator.class),
		@XmlElement(name="Chunker",namespace="exa:com.dalvaza.indexing.analysis.v10",type=Chunker.class),
		@XmlElement(name="SentimentAnalyzer",namespace="exa:com.dalvaza.indexing.analysis.v10",type=SentimentAnalyzer.class),
		@XmlElement(name="FastRulesMatcher",namespace="exa:com.dalvaza.indexing.analysis.v10",type=FastRulesMatcher.class),
		@XmlElement(name="SnowballStemmer",namespace="exa:com.dalvaza.indexing.analysis.v10",type=SnowballStemmer.class),
		@XmlElement(name="DebugSemanticProcessor",namespace="exa:com.dalvaza.indexing.analysis.v10",type=DebugSemanticProcessor.class),
		@XmlElement(name="SQI",namespace="exa:com.dalvaza.indexing.analysis.v10",type=SQI.class),
		@XmlElement(name="SemanticExtractor",namespace="exa:com.dalvaza.indexing.analysis.v10",type=SemanticExtractor.class),
		@XmlElement(name="ProximityProcessor",namespace="exa:com.dalvaza.indexing.analysis.v10",type=ProximityProcessor.class),
		@XmlElement(name="AnnotationManager",namespace="exa:com.dalvaza.indexing.analysis.v10",type=AnnotationManager.class),
		@XmlElement(name="CustomSemanticProcessor",namespace="exa:com.dalvaza.indexing.analysis.v10",type=CustomSemanticProcessor.class),
		@XmlElement(name="HierarchicalClassifier",namespace="exa:com.dalvaza.indexing.analysis.v10",type=HierarchicalClassifier.class) }
	)
	public java.util.List<com.dalvaza.indexing.analysis.v10.SemanticProcessor> semanticProcessor = new ArrayList<com.dalvaza.indexing.analysis.v10.SemanticProcessor>();

	/**
	 * No default is set, yet check rejects both null and the empty string, so it must be supplied
	 * before validation.
	 */
	@XmlAttribute(name="annotation")
	public String annotation;

	/**
	 * Written as an XML attribute and kept within 0 to 255 by check; a new instance starts at
	 * DEFAULT_INDEX_KIND, and an unmarshalled one keeps that value when the attribute is absent.
	 */
	@XmlAttribute(name="indexKind")
	public int indexKind = DEFAULT_INDEX_KIND;
	public static final int DEFAULT_INDEX_KIND = 2;

	/**
	 * Sets the name field inherited from the parent class and returns this typed as
	 * SemanticProcessorModule, so a chain of with calls keeps access to the subclass methods.
	 */
	public SemanticProcessorModule withName(java.lang.String name) {
		this.name = name;
		return this;
	}
	/**
	 * Returns the live list, not a copy, so adding or removing through it changes this module
	 * directly.
	 */
	public java.util.List<com.dalvaza.indexing.analysis.v10.SemanticProcessor> getSemanticProcessor() {
		return semanticProcessor;
	}
	/**
	 * Appends in argument order after any processors already present; nothing is replaced or
	 * de-duplicated, so passing the same processor twice lists it twice.
	 */
	public SemanticProcessorModule withSemanticProcessor(com.dalvaza.indexing.analysis.v10.SemanticProcessor ... __values) {
		for(com.dalvaza.indexing.analysis.v10.SemanticProcessor __value : __values) semanticProcessor.add(__value);
		return this;
	}
	/**
	 * Same append behaviour for a collection, in its iteration order; a null collection makes
	 * ArrayList.addAll throw NullPointerException.
	 */
	public SemanticProcessorModule withSemanticProcessor(java.util.Collection<com.dalvaza.indexing.analysis.v10.SemanticProcessor> __values) {
		semanticProcessor.addAll(__values);
		return this;
	}
	public void setAnnotation(String annotation) {
		this.annotation = annotation;
	}
	public java.lang.String getAnnotation() {
		return annotation;
	}
	public SemanticProcessorModule withAnnotation(java.lang.String annotation) {
		this.annotation = annotation;
		return this;
	}
	public void setIndexKind(int indexKind) {
		this.indexKind = indexKind;
	}
	public int getIndexKind() {
		return indexKind;
	}
	public SemanticProcessorModule withIndexKind(int indexKind) {
		this.indexKind = indexKind;
		return this;
	}
	/**
	 * The Integer is unboxed on assignment, so a null argument throws NullPointerException instead
	 * of leaving the field unchanged.
	 */
	public SemanticProcessorModule withIndexKind(java.lang.Integer indexKind) {
		this.indexKind = indexKind;
		return this;
	}

	public SemanticProcessorModule() {
		super();
	}

	/** Copy constructor */
	public SemanticProcessorModule(SemanticProcessorModule o) {
		super(o);
		// Each processor is copied with its own makeCopy, so the copy can be edited without
		// touching the source; a null source list leaves the new list as the empty ArrayList from
		// the field initializer rather than null.
		if (o.semanticProcessor!=null) {
			for(SemanticProcessor it:o.semanticProcessor) {
				semanticProcessor.add(it.makeCopy());
			}
		}
		annotation = o.annotation;
		indexKind = o.indexKind;
	}

	public SemanticProcessorModule makeCopy() {
		return new SemanticProcessorModule(this);
	}

	/** Constructor from InputStream */
	public static SemanticProcessorModule readFrom(java.io.InputStream is) throws jakarta.xml.bind.JAXBException {
		final jakarta.xml.bind.Unmarshaller unmarshaller = com.dalvaza.mercury.mami.search.v20.ObjectFactory.getContext().createUnmarshaller();
		final javax.xml.stream.XMLInputFactory xif=javax.xml.stream.XMLInputFactory.newFactory();
		// With these two properties off, the StAX reader does not process DTDs or resolve external
		// entities found in the input.
		xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
		xif.setProperty("javax.xml.stream.supportDTD", false);
		javax.xml.stream.XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader(is);
		}
		catch(javax.xml.stream.XMLStreamException e) {
			// Reader creation errors are rethrown as JAXBException so callers handle one checked
			// type; only the original exception's text is kept, not the exception as a cause.
			throw new jakarta.xml.bind.JAXBException("XMLStreamException "+e.toString());
		}
		// The root element is expected to unmarshal as a JAXBElement whose value is this type; any
		// other root ends in ClassCastException rather than JAXBException.
		return (SemanticProcessorModule)((jakarta.xml.bind.JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
	}

	/** Write to OutputStream */
	public void writeTo(java.io.OutputStream out) throws jakarta.xml.bind.JAXBException,java.io.IOException  {
		final jakarta.xml.bind.Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
		// Indented output in fragment mode, so no XML declaration is written and the text can be
		// embedded in a larger document.
		marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT,true);
		marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FRAGMENT, true); 
		// The class declares no root-element annotation, so the JAXBElement from ObjectFactory
		// supplies the root element's name and namespace.
		final jakarta.xml.bind.JAXBElement<SemanticProcessorModule> el = ObjectFactory.createSemanticProcessorModule(this);
		marshaller.marshal(el,out); 
	}

	/** Parse from an XML String */
	public static SemanticProcessorModule fromString(String s) throws jakarta.xml.bind.JAXBException,java.io.UnsupportedEncodingException {
		// Encodes as UTF-8 bytes, the same charset toString decodes with, so toString output can
		// be parsed back here.
		return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
	}

	public String toString(){ 
		try {
			final java.io.ByteArrayOutputStream bos= new java.io.ByteArrayOutputStream();
			writeTo(bos);	
			return new String(bos.toByteArray(),"UTF-8");
		}
		catch(Exception e) { 
			// Any Exception from writeTo is swallowed and replaced by an empty element plus an XML
			// comment, so printing or logging an instance does not propagate serialization
			// failures.
			return "<SemanticProcessorModule />"+"<!-- Error during serialization -->"; 
		}
	}

	/** Check the validity of the element 
	 * @throws TypedException in case of validation error */
	public void check(boolean deep,String errorContext) throws TypedException {
		// The parent check runs first and receives errorContext before null is replaced by an
		// empty string below.
		super.check(deep,errorContext);
		if (errorContext==null) errorContext="";
		// Processors are validated only on a deep call, each with the caller's context extended by
		// "in SemanticProcessorModule: ".
		if (deep && semanticProcessor!=null) {
			final String prevContext=errorContext;
			errorContext=errorContext+"in SemanticProcessorModule"+": ";
			for(SemanticProcessor it: semanticProcessor) {
				it.check(deep,errorContext);
			}
			// Restoring the saved context keeps the processor-level prefix out of the attribute
			// messages that follow.
			errorContext=prevContext;
		}
		{
			final String prevContext=errorContext;
			errorContext=errorContext+"attribute 'annotation' of SemanticProcessorModule: ";
			// These attribute checks run on shallow and deep calls alike; the null test comes
			// before length() so a missing annotation is reported instead of being dereferenced.
			if (annotation==null) MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext+" null is not allowed"); /* mandatory */
			if (annotation.length()==0) MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext+"empty value is not allowed"); /* mandatory */
			errorContext=prevContext;
		}
		{
			final String prevContext=errorContext;
			errorContext=errorContext+"attribute 'indexKind' of SemanticProcessorModule: ";
			// Bounds are inclusive: 0 and 255 pass, while 256 gives the caller's context followed
			// by "attribute 'indexKind' of SemanticProcessorModule: value should be <= 255, but is
			// 256".
			if (indexKind<0) MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext+"value should be >= 0, but is "+indexKind);
			if (indexKind>255) MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext+"value should be <= 255, but is "+indexKind);
			errorContext=prevContext;
		}
	}
	/**
	 * Double dispatch: passing this, statically typed as SemanticProcessorModule, selects the
	 * visitor's handle overload for this class.
	 */
	public void accept(Visitor visitor) throws TypedException {
		visitor.handle(this);
	}
	/**
	 * Same dispatch for transformers, returning whatever the transformer's handle produces for
	 * this module.
	 */
	public <T> T accept(Transformer<T> transformer,T[] t) throws TypedException {
		return transformer.handle(this);
	}
}
