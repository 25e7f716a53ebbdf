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

/**
 * Base interface for query prefix handlers supporting a full-text indexing
 * search
 *
 */
		
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class TextPrefixHandler
            extends com.dalvaza.mercury.mami.search.v20.QueryPrefixHandler
            implements Checkable,Serializable  {

                @Override
                public TextPrefixHandler withName (String name) {this.name = name;return this;}
                @Override
                public TextPrefixHandler withAliases (String aliases) {this.aliases = aliases;return this;}
                @Override
                public TextPrefixHandler withQueryExpansionConfig (String queryExpansionConfig) {this.queryExpansionConfig = queryExpansionConfig;return this;}
                @Override
                public TextPrefixHandler withDataModelState (String dataModelState) {this.dataModelState = dataModelState;return this;}
                /**
                 * Unlike the other builders, this one does not assign a field but calls into
                 * fromDataModel, so fromDataModel must already be non-null or this throws
                 * NullPointerException.
                 */
                public TextPrefixHandler withFromDataModel (QueryPrefixHandler fromDataModel) {this.fromDataModel.setQueryPrefixHandler(fromDataModel);return this;}
                @Override
                public TextPrefixHandler withDataModelClass (String dataModelClass) {this.dataModelClass = dataModelClass;return this;}
                @Override
                public TextPrefixHandler withDataModelProperty (String dataModelProperty) {this.dataModelProperty = dataModelProperty;return this;}
                @Override
                public TextPrefixHandler withPrefixMatch (boolean prefixMatch) {this.prefixMatch = prefixMatch;return this;}
                /**
                 * The Boolean overloads unbox; passing null throws NullPointerException instead of
                 * restoring the default.
                 */
                @Override
                public TextPrefixHandler withPrefixMatch (Boolean prefixMatch) {this.prefixMatch = prefixMatch;return this;}

    /**
     * Indicates whether this field prefix should be considered for the
     * raw( ) query secondary search. Any single field can be contributor to 
     * this search, regardless whether they are configured to be part of the 
     * default raw search or not.
     */           
    @XmlAttribute(name="semanticContent")
    public boolean semanticContent = DEFAULT_SEMANTIC_CONTENT;
                public void setSemanticContent (boolean semanticContent) { this.semanticContent = semanticContent;}
                public boolean isSemanticContent() { return this.semanticContent;}
                public TextPrefixHandler withSemanticContent (boolean semanticContent) {this.semanticContent = semanticContent;return this;}
                public TextPrefixHandler withSemanticContent (Boolean semanticContent) {this.semanticContent = semanticContent;return this;}

    /** Default value of the <code>semanticContent</code> property */
    public final static boolean DEFAULT_SEMANTIC_CONTENT = true;
           
    /**
     * For text internal prefixes, indicates the specific text fields to search 
     * using this internal prefix. Separate the fields using the "," separator.
     */           
    @XmlAttribute(name="indexFields")
    public String indexFields;
                public void setIndexFields (String indexFields) { this.indexFields = indexFields;}
                public String getIndexFields() { return this.indexFields;}
                public TextPrefixHandler withIndexFields (String indexFields) {this.indexFields = indexFields;return this;}
           
    /**
     * The indexFieldWeights is a "weight@field,weight@field" string reflecting 
     * how each field designated by the indexFields attribute should be weighted 
     * relatively to each other for each texmap:search query performed with that 
     * field. This attribute is only used if MAX is not performed.
     */           
    @XmlAttribute(name="indexFieldWeights")
    public String indexFieldWeights;
                public void setIndexFieldWeights (String indexFieldWeights) { this.indexFieldWeights = indexFieldWeights;}
                public String getIndexFieldWeights() { return this.indexFieldWeights;}
                public TextPrefixHandler withIndexFieldWeights (String indexFieldWeights) {this.indexFieldWeights = indexFieldWeights;return this;}
           
    /**
     * Indicates whether Exacts should perform MAX for predicate built for this 
     * prefix. Unless you have a very specific use in mind, you don't normally 
     * need to change the default value of this setting (setting it to false).
     */           
    @XmlAttribute(name="performMAX")
    public boolean performMAX = DEFAULT_PERFORM_M_A_X;
                public void setPerformMAX (boolean performMAX) { this.performMAX = performMAX;}
                public boolean isPerformMAX() { return this.performMAX;}
                public TextPrefixHandler withPerformMAX (boolean performMAX) {this.performMAX = performMAX;return this;}
                public TextPrefixHandler withPerformMAX (Boolean performMAX) {this.performMAX = performMAX;return this;}

    /** Default value of the <code>performMAX</code> property */
    public final static boolean DEFAULT_PERFORM_M_A_X = false;
           
    /**
     * Count of wildcard matches to retrieve for pattern search queries.
     */           
    @XmlAttribute(name="patternMaxMatches")
    public int patternMaxMatches = DEFAULT_PATTERN_MAX_MATCHES;
                public void setPatternMaxMatches (int patternMaxMatches) { this.patternMaxMatches = patternMaxMatches;}
                public int getPatternMaxMatches() { return this.patternMaxMatches;}
                public TextPrefixHandler withPatternMaxMatches (int patternMaxMatches) {this.patternMaxMatches = patternMaxMatches;return this;}
                public TextPrefixHandler withPatternMaxMatches (Integer patternMaxMatches) {this.patternMaxMatches = patternMaxMatches;return this;}

    /** Default value of the <code>patternMaxMatches</code> property */
    public final static int DEFAULT_PATTERN_MAX_MATCHES = 50;
           
    /**
     * Set this to true to use the prefixed texmaps typically generated by 
     * processors (instead of the standard, non-prefixed text indexing maps). 
     * This is particularly useful if you want to distinguish text queries from 
     * other queries at run time. The drawback is that you must explicitly 
     * create one index internal prefix per prefix you want to query.
     */           
    @XmlAttribute(name="usePrefixedMappings")
    public boolean usePrefixedMappings = DEFAULT_USE_PREFIXED_MAPPINGS;
                public void setUsePrefixedMappings (boolean usePrefixedMappings) { this.usePrefixedMappings = usePrefixedMappings;}
                public boolean isUsePrefixedMappings() { return this.usePrefixedMappings;}
                public TextPrefixHandler withUsePrefixedMappings (boolean usePrefixedMappings) {this.usePrefixedMappings = usePrefixedMappings;return this;}
                public TextPrefixHandler withUsePrefixedMappings (Boolean usePrefixedMappings) {this.usePrefixedMappings = usePrefixedMappings;return this;}

    /** Default value of the <code>usePrefixedMappings</code> property */
    public final static boolean DEFAULT_USE_PREFIXED_MAPPINGS = false;
           
    /**
     * Set this to true to use the prefixed texmaps in pattern search mode and 
     * not in tokenized mode. Be careful not to use pattern search mode 
     * systematically because it can quickly become a significant autonomy 
     * killer. As it may degrade performance it is disabled per default.
     */           
    @XmlAttribute(name="patternSearch")
    public boolean patternSearch = DEFAULT_PATTERN_SEARCH;
                public void setPatternSearch (boolean patternSearch) { this.patternSearch = patternSearch;}
                public boolean isPatternSearch() { return this.patternSearch;}
                public TextPrefixHandler withPatternSearch (boolean patternSearch) {this.patternSearch = patternSearch;return this;}
                public TextPrefixHandler withPatternSearch (Boolean patternSearch) {this.patternSearch = patternSearch;return this;}

    /** Default value of the <code>patternSearch</code> property */
    public final static boolean DEFAULT_PATTERN_SEARCH = false;
           
    /**
     * The tokenization config name to use when querying this prefix.
     */           
    @XmlAttribute(name="tokenizationConfig")
    public String tokenizationConfig;
                public void setTokenizationConfig (String tokenizationConfig) { this.tokenizationConfig = tokenizationConfig;}
                public String getTokenizationConfig() { return this.tokenizationConfig;}
                public TextPrefixHandler withTokenizationConfig (String tokenizationConfig) {this.tokenizationConfig = tokenizationConfig;return this;}
            	
		/**
			Use UQL transformations
		*/
		public interface Visitor {
		
                public void handle(com.dalvaza.mercury.mami.search.v20.FullTextPrefixHandler 
                    t) throws TypedException;

                public void handle(com.dalvaza.mercury.mami.search.v20.RawTextPrefixHandler 
                    t) throws TypedException;

		}
		
		/**
		 * Double dispatch: each concrete subtype calls the handle overload for its own class, so
		 * adding a subtype means adding a method to both Visitor and Transformer.
		 */
		public abstract void accept(Visitor visitor) throws TypedException;
		public interface Transformer<T> {
		
            public T handle(com.dalvaza.mercury.mami.search.v20.FullTextPrefixHandler 
                t) throws TypedException;
            public T handle(com.dalvaza.mercury.mami.search.v20.RawTextPrefixHandler 
                t) throws TypedException;
		}
		
		/**
		 * The array parameter exists only to carry the type T for the caller; what the
		 * implementations do with it is left to the subtypes.
		 */
		public abstract <T> T accept(Transformer<T> transformer, T [] tab) throws TypedException;
    /**
     * Default constructor
     * 
     */
    public TextPrefixHandler() {}

    /**
     * Shallow copy constructor
     * 
     */
    public TextPrefixHandler(
        com.dalvaza.mercury.mami.search.v20.TextPrefixHandler o) {
        // Parent fields are copied first by the superclass constructor; only the fields declared
        // here are copied below, all by reference or value, sharing strings with the source.
        super(o);
        this.semanticContent = o.semanticContent;
        this.indexFields = o.indexFields;
        this.indexFieldWeights = o.indexFieldWeights;
        this.performMAX = o.performMAX;
        this.patternMaxMatches = o.patternMaxMatches;
        this.usePrefixedMappings = o.usePrefixedMappings;
        this.patternSearch = o.patternSearch;
        this.tokenizationConfig = o.tokenizationConfig;
    }
            
    /**
     * @return null; concrete subtypes provide the copy
     */
    public com.dalvaza.mercury.mami.search.v20.TextPrefixHandler
        makeCopy() {
            // This base returns null, so callers holding a TextPrefixHandler get a real copy only
            // when the concrete subtype overrides this method.
            return null;
    }    

    /**
      * Read object from InputStream
      * @param is the InputStream
      */
    public static com.dalvaza.mercury.mami.search.v20.TextPrefixHandler
        readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        // Same hardening as other readers: no external entities, no DTD, before the stream reader
        // is built.
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", Boolean.FALSE);
        xif.setProperty("javax.xml.stream.supportDTD", Boolean.FALSE);
    
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
        
            // The original exception survives only as text in the message, not as the cause.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
  
        @SuppressWarnings("unchecked")
        JAXBElement<com.dalvaza.mercury.mami.search.v20.TextPrefixHandler> e = (JAXBElement<com.dalvaza.mercury.mami.search.v20.TextPrefixHandler>)unmarshaller.unmarshal(xsr);
        return e.getValue();
    };

    /**
      * Write object to OutputStream
      * @param os the OutputStream
      */
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        // This base writes a fixed placeholder and never marshals fields, so a subtype that does
        // not override writeTo produces output that readFrom cannot turn back into the object.
        os.write("<TextPrefixHandler /><!-- writeTo() method not overriden by concrete subtype -->".getBytes("UTF-8"));
    };

    /**
      * Unmarshall object from a string
      * @param s string representation
      */
    public static com.dalvaza.mercury.mami.search.v20.TextPrefixHandler fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    };

    /**
      * Return a string representation of the object.
      * @return string representation
      */
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Reached only if writeTo throws; with the base writeTo, toString() returns the
            // placeholder written there instead.
            return "<TextPrefixHandler /><!-- Error during serialization -->";
        }
    }
        
    /**
      * Check validity of the object
      * @param deep should we walk through the object tree
      * @param errorContext the error context to use for reporting
      */
    public void check(boolean deep, String errorContext) throws TypedException {
        // Parent attributes are validated first with the original, unprefixed context; a failure
        // there stops before any check here.
        super.check(deep, errorContext);
        
		// A null context is treated as empty so that concatenation below never yields the text
		// "null".
		if (errorContext == null) {
            errorContext = "";
        }
        // The caller's context is saved so each attribute's prefix replaces the previous one
        // instead of piling up.
        String prevContext = errorContext;
        errorContext = errorContext + "attribute 'patternMaxMatches' of TextPrefixHandler: ";
        // Zero matches is allowed; only negative counts are rejected. Default is 50.
        if ((this.patternMaxMatches) < 0) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value should be >= 0, but is "+this.patternMaxMatches);
        }
        
        // Restores the base context, so the tokenizationConfig message does not also mention
        // patternMaxMatches.
        errorContext = prevContext;
        errorContext = errorContext + "attribute 'tokenizationConfig' of TextPrefixHandler: ";
        // Null means the attribute is unset and passes; only a present but empty string is
        // rejected here.
        if ((null != this.tokenizationConfig) && (this.tokenizationConfig.length() == 0)) 
        {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "empty value is not allowed");
        }
        // The empty case is caught first so it gets its own message; any remaining value must
        // consist solely of ASCII letters, digits and underscores, e.g. "my_conf2" passes,
        // "my-conf" fails.
        if ((null != this.tokenizationConfig) && (!this.tokenizationConfig.matches("[A-Za-z0-9_]+"))) 
        {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(errorContext + "value must match \'[A-Za-z0-9_]+\': "+this.tokenizationConfig);
        }
        
	}

}
