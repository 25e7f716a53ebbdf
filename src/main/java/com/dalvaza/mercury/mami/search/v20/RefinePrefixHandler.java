/*
 * Extends IndexFieldPrefixHandler with a boolean excluded attribute and binds it to XML through
 * JAXB. The redeclared with-methods set inherited fields and return this subclass, so chains keep
 * the concrete type. The copy constructor, check and the accept methods delegate to the superclass
 * or to the supplied visitor. XML conversion goes through ObjectFactory on the same StAX-then-JAXB
 * path as its sibling classes.
 */
package com.dalvaza.mercury.mami.search.v20;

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
public class RefinePrefixHandler
 extends IndexFieldPrefixHandler
 implements Checkable, Serializable {

    

    /**
     * Is false for new objects and whenever the attribute is missing from the XML, matching
     * DEFAULT_EXCLUDED.
     */
    @XmlAttribute(name = "excluded")
    
    public boolean excluded = false;
    public static final boolean DEFAULT_EXCLUDED = false;



      /**
       * Each with-method assigns one inherited field and returns this typed as
       * RefinePrefixHandler. This lets a chain continue into calls such as withExcluded.
       */
      public RefinePrefixHandler withIndexField(String indexField) {
        this.indexField = indexField;
        return this;
    }

      public RefinePrefixHandler withName(String name) {
        this.name = name;
        return this;
    }

      public RefinePrefixHandler withAliases(String aliases) {
        this.aliases = aliases;
        return this;
    }

      public RefinePrefixHandler withQueryExpansionConfig(String queryExpansionConfig) {
        this.queryExpansionConfig = queryExpansionConfig;
        return this;
    }

      public RefinePrefixHandler withDataModelState(String dataModelState) {
        this.dataModelState = dataModelState;
        return this;
    }

      /**
       * Passes the handler to the existing fromDataModel holder's setQueryPrefixHandler instead of
       * replacing the holder, so the holder must already be non-null.
       */
      public RefinePrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) {
        this.fromDataModel.setQueryPrefixHandler(fromDataModel);
        return this;
    }

      public RefinePrefixHandler withDataModelClass(String dataModelClass) {
        this.dataModelClass = dataModelClass;
        return this;
    }

      public RefinePrefixHandler withDataModelProperty(String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }

      public RefinePrefixHandler withPrefixMatch(boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }
    public RefinePrefixHandler withPrefixMatch(Boolean prefixMatch) {
        this.prefixMatch = prefixMatch;
        return this;
    }


    
    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    public boolean isExcluded() {
        return this.excluded;
    }
    
    public RefinePrefixHandler withExcluded(boolean excluded) {
        this.excluded = excluded;
        return this;
    }
    /**
     * Unboxes into the primitive field, so passing a null Boolean throws NullPointerException.
     */
    public RefinePrefixHandler withExcluded(Boolean excluded) {
        this.excluded = excluded;
        return this;
    }

    
    public RefinePrefixHandler() {
    }
    
    /**
     * super(org) copies the inherited index-field state; only excluded is added here.
     */
    public RefinePrefixHandler(final RefinePrefixHandler org) {
        super(org);
        this.excluded = org.excluded;
    }
        
    @Override
    public RefinePrefixHandler makeCopy() {
        return new RefinePrefixHandler(this);
    }
    
    /**
     * Parses with external entities and DTDs disabled, then unmarshals. A root element mapped to
     * another class fails with ClassCastException when getValue's result is returned.
     */
    static public RefinePrefixHandler readFrom(InputStream is) throws jakarta.xml.bind.JAXBException {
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
        final jakarta.xml.bind.JAXBElement<RefinePrefixHandler> obj = 
            (jakarta.xml.bind.JAXBElement<RefinePrefixHandler>) unmarshaller.unmarshal(xsr);
        return obj.getValue();
    }

    /**
     * The factory method for this subclass chooses the root element, so the output is a
     * RefinePrefixHandler element written as an indented fragment without an XML declaration.
     */
    @Override
    public void writeTo(OutputStream os) throws jakarta.xml.bind.JAXBException, IOException {
        final jakarta.xml.bind.Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(jakarta.xml.bind.Marshaller.JAXB_FRAGMENT, true);
        final jakarta.xml.bind.JAXBElement<RefinePrefixHandler> element = 
            ObjectFactory.createRefinePrefixHandler(this);
        marshaller.marshal(element, os);
    }
    
    public static RefinePrefixHandler fromString(final String s) throws jakarta.xml.bind.JAXBException, UnsupportedEncodingException {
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
            return "<RefinePrefixHandler />" +
            "<!-- Error during serialization -->"; 
        }
    }  
    /**
     * All validation comes from the superclass, because a boolean excluded has no invalid values.
     */
    @Override
    public void check(final boolean deep, final String context) throws TypedException {
        super.check(deep, context);
        String c = context;
        if (c == null) c = "";
    }

    
    /**
     * Each overload calls handle(this), so the compiler picks the visitor's or transformer's
     * method for RefinePrefixHandler. The same result follows whether the handler is reached as an
     * index-field handler or as a query prefix handler.
     */
    public void accept(IndexFieldPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    
    public void accept(com.dalvaza.mercury.mami.search.v20.QueryPrefixHandler.Visitor visitor) throws TypedException {
        visitor.handle(this);
    }
    
    public <T> T accept(IndexFieldPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }
    
    public <T> T accept(com.dalvaza.mercury.mami.search.v20.QueryPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }
}
