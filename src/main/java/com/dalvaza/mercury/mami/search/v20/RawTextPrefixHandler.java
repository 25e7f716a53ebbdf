/*
 * Extends TextPrefixHandler with a single integer attribute, kind, and binds it to XML through
 * JAXB. The redeclared with-methods set inherited fields but return this subclass, so chained
 * calls keep the concrete type. Copying, validation and the accept methods each delegate to the
 * superclass or to the supplied visitor, then add only what concerns kind. XML reading and writing
 * follow the same StAX-then-JAXB path through ObjectFactory, with string forms encoded as UTF-8.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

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

@XmlAccessorType(XmlAccessType.FIELD)
public class RawTextPrefixHandler 
  extends TextPrefixHandler 
  implements Checkable, Serializable {

    

    /**
     * Has no initializer, so it is 0 both for new objects and when the attribute is missing from
     * the XML. 0 lies inside the range that check accepts.
     */
    @XmlAttribute(name = "kind")
    public int kind;

      /**
       * Each with-method assigns one inherited field and returns this typed as
       * RawTextPrefixHandler. This lets a chain continue into subclass-only calls such as
       * withKind.
       */
      public RawTextPrefixHandler withSemanticContent(boolean semanticContent) {
        this.semanticContent = semanticContent;
        return this;
    }
    public RawTextPrefixHandler withSemanticContent(Boolean semanticContent) {
        this.semanticContent = semanticContent;
        return this;
    }

      public RawTextPrefixHandler withIndexFields(String indexFields) {
        this.indexFields = indexFields;
        return this;
    }

      public RawTextPrefixHandler withIndexFieldWeights(String indexFieldWeights) {
        this.indexFieldWeights = indexFieldWeights;
        return this;
    }

      public RawTextPrefixHandler withPerformMAX(boolean performMAX) {
        this.performMAX = performMAX;
        return this;
    }
    public RawTextPrefixHandler withPerformMAX(Boolean performMAX) {
        this.performMAX = performMAX;
        return this;
    }

      public RawTextPrefixHandler withPatternMaxMatches(int patternMaxMatches) {
        this.patternMaxMatches = patternMaxMatches;
        return this;
    }
    public RawTextPrefixHandler withPatternMaxMatches(Integer patternMaxMatches) {
        this.patternMaxMatches = patternMaxMatches;
        return this;
    }

      public RawTextPrefixHandler withUsePrefixedMappings(boolean usePrefixedMappings) {
        this.usePrefixedMappings = usePrefixedMappings;
        return this;
    }
    public RawTextPrefixHandler withUsePrefixedMappings(Boolean usePrefixedMappings) {
        this.usePrefixedMappings = usePrefixedMappings;
        return this;
    }

      public RawTextPrefixHandler withPatternSearch(boolean patternSearch) {
        this.patternSearch = patternSearch;
        return this;
    }
    public RawTextPrefixHandler withPatternSearch(Boolean patternSearch) {
        this.patternSearch = patternSearch;
        return this;
    }

      public RawTextPrefixHandler withTokenizationConfig(String tokenizationConfig) {
        this.tokenizationConfig = tokenizationConfig;
        return this;
    }

      public RawTextPrefixHandler withName(String name) {
        this.name = name;
        return this;
    }

      public RawTextPrefixHandler withAliases(String aliases) {
        this.aliases = aliases;
        return this;
    }

      public RawTextPrefixHandler withQueryExpansionConfig(String queryExpansionConfig) {
        this.queryExpansionConfig = queryExpansionConfig;
        return this;
    }

      public RawTextPrefixHandler withDataModelState(String dataModelState) {
        this.dataModelState = dataModelState;
        return this;
    }

      /**
       * Does not replace the inherited fromDataModel object; it passes the handler to that
       * object's setQueryPrefixHandler. The holder must therefore already be non-null.
       */
      public RawTextPrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) {
        this.fromDataModel.setQueryPrefixHandler(fromDataModel);
        return this;
    }

      public RawTextPrefixHandler withDataModelClass(String dataModelClass) {
        this.dataModelClass = dataModelClass;
        return this;
    }

      public RawTextPrefixHandler withDataModelProperty(String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }

      public RawTextPrefixHandler withPrefixMatch(boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }
    public RawTextPrefixHandler withPrefixMatch(Boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }


    
    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return this.kind;
    }
    
    public RawTextPrefixHandler withKind(int kind) {
        this.kind = kind;
        return this;
    }
    /**
     * Unboxes the argument, so passing a null Integer throws NullPointerException.
     */
    public RawTextPrefixHandler withKind(Integer kind) {
        this.kind = kind;
        return this;
    }

    
    public RawTextPrefixHandler() {
    }
    
    /**
     * super(org) copies all inherited state first; only kind is added here.
     */
    public RawTextPrefixHandler(final RawTextPrefixHandler org) {
        super(org);
        this.kind = org.kind;
    }
        
    /**
     * Narrows the return type so callers get a RawTextPrefixHandler without a cast.
     */
    @Override
    public RawTextPrefixHandler makeCopy() {
        return new RawTextPrefixHandler(this);
    }
    
    /**
     * Uses the same hardened StAX reader as the sibling config classes. If the root element maps
     * to a different class, the cast fails with ClassCastException when getValue's result is
     * returned.
     */
    static public RawTextPrefixHandler readFrom(InputStream is) throws jakarta.xml.bind.JAXBException {
        final jakarta.xml.bind.Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        final javax.xml.stream.XMLInputFactory xif = javax.xml.stream.XMLInputFactory.newFactory();
        xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
        javax.xml.stream.XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (javax.xml.stream.XMLStreamException e) {
            // this is ugly but necessary to respect the JAXBException checked exception.
            throw new jakarta.xml.bind.JAXBException("XMLStreamException " + e.toString());
        }
        @SuppressWarnings("unchecked")
        final jakarta.xml.bind.JAXBElement<RawTextPrefixHandler> obj = 
            (jakarta.xml.bind.JAXBElement<RawTextPrefixHandler>) unmarshaller.unmarshal(xsr);
        return obj.getValue();
    }

    /**
     * The JAXBElement is built by ObjectFactory's factory method for this subclass, so the written
     * root element belongs to RawTextPrefixHandler and not to the superclass.
     */
    @Override
    public void writeTo(OutputStream os) throws jakarta.xml.bind.JAXBException, IOException {
        final jakarta.xml.bind.Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FRAGMENT, true);
        final jakarta.xml.bind.JAXBElement<RawTextPrefixHandler> element = 
            ObjectFactory.createRawTextPrefixHandler(this);
        marshaller.marshal(element, os);
    }
    
    public static RawTextPrefixHandler fromString(final String s) throws jakarta.xml.bind.JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }
    
    /**
     * Never throws: any failure while writing yields a placeholder element followed by a comment.
     */
    @Override
    public String toString() {
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<RawTextPrefixHandler />" +
            "<!-- Error during serialization -->"; 
        }
    }  
    /**
     * Runs the inherited validation first, with the same deep flag and context, and then checks
     * kind against the inclusive range 0 to 255. For example, -1 fails the lower bound, 256 fails
     * the upper bound, and 0 or 255 pass.
     */
    @Override
    public void check(final boolean deep, final String context) throws TypedException {
        super.check(deep, context);
        String c = context;
        if (c == null) c = "";
        final String a_kind_c = c + "attribute 'kind' of RawTextPrefixHandler: "; 
        if ( kind < 0 )
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(a_kind_c + "value should be >= 0, but is " + kind);
        if ( kind > 255 )
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE(a_kind_c + "value should be <= 255, but is " + kind);
    }

    
    /**
     * Double dispatch: each overload calls handle(this), so the compiler picks the visitor's
     * handle method for RawTextPrefixHandler. This works the same through either visitor
     * interface.
     */
    public void accept(TextPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    
    public void accept(com.dalvaza.mercury.mami.search.v20.QueryPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    
    /**
     * Returns whatever the transformer's handle method built for this type. The t array is passed
     * in but never read.
     */
    public <T> T accept(TextPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }
    
    public <T> T accept(com.dalvaza.mercury.mami.search.v20.QueryPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }
}
