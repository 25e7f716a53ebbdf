/*
 * Holds one facet description as a JAXB-bound configuration object: string attributes, two flags
 * and a count with defaults, and a list of AggregationFunction child elements. Values come from
 * the fluent with/set methods or from readFrom/fromString, which unmarshal XML through
 * ObjectFactory's shared context. writeTo and toString turn the object back into an XML fragment
 * through the same context. The copy constructor and makeCopy build a separate object and
 * duplicate each child through its own makeCopy. check is meant to run once the fields are filled;
 * it stops at the first broken rule and, when deep is true, also validates each
 * AggregationFunction.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.search.v30.AggregationFunction;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Field access type makes JAXB bind the public fields directly, so the getters, setters and with
 * methods below play no part in marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FacetDesc
       implements Checkable, Serializable
{
    /**
     * id="&lt;string&gt;" [use="required"] 
     */
    @XmlAttribute(name="id")
    public String id;
    /**
     * virtualRoot="&lt;string&gt;" [use="required"] 
     */
    @XmlAttribute(name="virtualRoot")
    public String virtualRoot;
    /**
     * dataModelClass="&lt;string&gt;" [use="optional"] 
     */
    @XmlAttribute(name="dataModelClass")
    public String dataModelClass;
    /**
     * dataModelProperty="&lt;string&gt;" [use="optional"] 
     */
    @XmlAttribute(name="dataModelProperty")
    public String dataModelProperty;
    /**
     * type="&lt;string&gt;" [use="required"] 
     */
    @XmlAttribute(name="type")
    public String type;
    /**
     * aggregationFunction="&lt;element AggregationFunction&gt;"
     */
    @XmlElement(name="AggregationFunction", namespace="exa:com.dalvaza.search.v30", required=true)
    public List<AggregationFunction> aggregationFunction = new ArrayList<AggregationFunction>();
    /**
     * refinable="&lt;boolean&gt;" [use="optional"] 
     * [default="false"] 
     */
    @XmlAttribute(name="refinable")
    public boolean refinable = DEFAULT_REFINABLE;
    /**
     * Constant read by the field initializer above, so an instance made by the no-argument
     * constructor starts with refinable false until a setter or the XML attribute changes it.
     */
    public static final boolean DEFAULT_REFINABLE = false;

    /**
     * treeRepresentation="&lt;boolean&gt;" [use="optional"] 
     * [default="true"] 
     */
    @XmlAttribute(name="treeRepresentation")
    public boolean treeRepresentation = DEFAULT_TREE_REPRESENTATION;
    /**
     * Starting value for treeRepresentation; unlike refinable it defaults to true, so an instance
     * that never receives the attribute reports a tree representation.
     */
    public static final boolean DEFAULT_TREE_REPRESENTATION = true;

    /**
     * refinementPolicy="&lt;string&gt;" [use="optional"] 
     */
    @XmlAttribute(name="refinementPolicy")
    public String refinementPolicy;
    /**
     * dimensions="&lt;non negative int&gt;" [use="optional"] 
     * [default="1"] 
     */
    @XmlAttribute(name="dimensions")
    public int dimensions = DEFAULT_DIMENSIONS;
    /**
     * Starting value for dimensions; check accepts it because only negative values are rejected
     * there.
     */
    public static final int DEFAULT_DIMENSIONS = 1;

    /**
     * referencesFacets="&lt;nonempty string with pattern [-A-Za-z0-9_,]+&gt;" [use="optional"] 
     */
    @XmlAttribute(name="referencesFacets")
    public String referencesFacets;

    public void setId(String id) {
        this.id = id;
    }
    
    public String getId() {
        return id;
    }
    
    public FacetDesc withId(String id) {
        this.id = id;
        return this;
    }

    public void setVirtualRoot(String virtualRoot) {
        this.virtualRoot = virtualRoot;
    }
    
    public String getVirtualRoot() {
        return virtualRoot;
    }
    
    public FacetDesc withVirtualRoot(String virtualRoot) {
        this.virtualRoot = virtualRoot;
        return this;
    }

    public void setDataModelClass(String dataModelClass) {
        this.dataModelClass = dataModelClass;
    }
    
    public String getDataModelClass() {
        return dataModelClass;
    }
    
    public FacetDesc withDataModelClass(String dataModelClass) {
        this.dataModelClass = dataModelClass;
        return this;
    }

    public void setDataModelProperty(String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
    }
    
    public String getDataModelProperty() {
        return dataModelProperty;
    }
    
    public FacetDesc withDataModelProperty(String dataModelProperty) {
        this.dataModelProperty = dataModelProperty;
        return this;
    }

    public void setType(String type) {
        this.type = type;
    }
    
    public String getType() {
        return type;
    }
    
    public FacetDesc withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through the result changes this
     * object and what writeTo emits.
     */
    public List<AggregationFunction> getAggregationFunction() {
        return aggregationFunction;
    }
    
    /**
     * Appends each value after any already present and never clears the list, so calling it twice
     * accumulates entries.
     */
    public FacetDesc withAggregationFunction(AggregationFunction... __values) {
        for (AggregationFunction __value : __values) {
            aggregationFunction.add(__value);
        }
        return this;
    }
    
    public FacetDesc withAggregationFunction(Collection<AggregationFunction> __values) {
        aggregationFunction.addAll(__values);
        return this;
    }
    
    public void setRefinable(boolean refinable) {
        this.refinable = refinable;
    }
    
    public boolean isRefinable() {
        return refinable;
    }
    
    public FacetDesc withRefinable(boolean refinable) {
        this.refinable = refinable;
        return this;
    }
    
    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException instead of
     * restoring the default.
     */
    public FacetDesc withRefinable(Boolean refinable) {
        this.refinable = refinable;
        return this;
    }
    
    public void setTreeRepresentation(boolean treeRepresentation) {
        this.treeRepresentation = treeRepresentation;
    }
    
    public boolean isTreeRepresentation() {
        return treeRepresentation;
    }
    
    public FacetDesc withTreeRepresentation(boolean treeRepresentation) {
        this.treeRepresentation = treeRepresentation;
        return this;
    }
    
    /**
     * Same unboxing as withRefinable(Boolean): a null argument throws NullPointerException.
     */
    public FacetDesc withTreeRepresentation(Boolean treeRepresentation) {
        this.treeRepresentation = treeRepresentation;
        return this;
    }
    
    public void setRefinementPolicy(String refinementPolicy) {
        this.refinementPolicy = refinementPolicy;
    }
    
    public String getRefinementPolicy() {
        return refinementPolicy;
    }
    
    public FacetDesc withRefinementPolicy(String refinementPolicy) {
        this.refinementPolicy = refinementPolicy;
        return this;
    }

    public void setDimensions(int dimensions) {
        this.dimensions = dimensions;
    }
    
    public int getDimensions() {
        return dimensions;
    }
    
    public FacetDesc withDimensions(int dimensions) {
        this.dimensions = dimensions;
        return this;
    }
    
    /**
     * Unboxed like the Boolean overloads, so null throws NullPointerException; negative values are
     * accepted here and only rejected later by check.
     */
    public FacetDesc withDimensions(Integer dimensions) {
        this.dimensions = dimensions;
        return this;
    }
    
    public void setReferencesFacets(String referencesFacets) {
        this.referencesFacets = referencesFacets;
    }
    
    public String getReferencesFacets() {
        return referencesFacets;
    }
    
    public FacetDesc withReferencesFacets(String referencesFacets) {
        this.referencesFacets = referencesFacets;
        return this;
    }
    
    public FacetDesc() {
    }
    
    /** 
     * Creates a new object by copying all properties from the given object
     * @param o object to copy
     */
    public FacetDesc(FacetDesc o) {

         id = o.id;

         virtualRoot = o.virtualRoot;

         dataModelClass = o.dataModelClass;

         dataModelProperty = o.dataModelProperty;

         type = o.type;

         // The target list already exists from the field initializer; the null test guards a
         // source whose public list field was set to null, in which case the copy keeps an empty
         // list.
         if (o.aggregationFunction != null) {
            for (AggregationFunction it : o.aggregationFunction) {
                // Each function is copied through its own makeCopy so later edits to the copy's
                // children do not reach the source object.
                this.aggregationFunction.add(it.makeCopy());
            }
        }

         refinable = o.refinable;

         treeRepresentation = o.treeRepresentation;

         refinementPolicy = o.refinementPolicy;

         dimensions = o.dimensions;

         referencesFacets = o.referencesFacets;

    }
    
    /**
     * Creates a new object by copying all values from this one.
     * @return a new object that is a copy of this one
     */
    public FacetDesc makeCopy() {
        return new FacetDesc(this);
    }

    public static FacetDesc readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // External entities and DTD processing are switched off on the StAX factory before the
        // reader is created, so the unmarshaller only sees content that the stream itself
        // delivers.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // Only the text of the XMLStreamException goes into the JAXBException message; the
            // original exception is not attached as cause.
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // FacetDesc carries no root-element annotation, so unmarshalling yields a JAXBElement
        // wrapper whose value is the object; a document whose root maps to another type fails one
        // of the casts with ClassCastException.
        return (FacetDesc) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) 
            throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode leaves out the XML declaration so the output can be embedded in a larger
        // document; formatted output adds line breaks and indentation.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // The ObjectFactory wrapper supplies the element name and namespace that the class itself
        // does not declare.
        JAXBElement<FacetDesc> element = ObjectFactory.createFacetDesc(this);
        marshaller.marshal(element, os);
    }

    public static FacetDesc fromString(String s) 
            throws JAXBException, UnsupportedEncodingException {
        // The string is encoded as UTF-8 bytes before parsing, so the stream reader always
        // receives UTF-8 input.
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString()
    {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any exception from serialization is caught and replaced by this placeholder, so a
            // marshalling failure does not escape toString.
            return "<FacetDesc /><!-- Error during serialization -->";
        }
    }

    /**
     * Trigger the checking mechanism for the configuration object. It checks that all required
     * properties are present and all checks are satisfied.
     * 
     * @param deep indicates if deep checking should be achieved (traversing the whole object) or not (only the root object is visible) 
     * @param errorContext passes some context of the root node if any. May be null. 
     * @throws TypedException if any check fails. The exception corresponding with the first failed check is thrown.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) {
            errorContext = "";
        }
        // Each attribute label is appended to the incoming context and then undone by restoring
        // prevContext, so labels do not pile up; with context "root: " a null id reports "root:
        // attribute 'id' of FacetDesc:  null is not allowed".
        String prevContext = errorContext;
        errorContext += "attribute 'id' of FacetDesc: ";
        // The null test must come before the length test below, which dereferences id; the same
        // order holds for virtualRoot and type.
        if (id == null) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
        }
        if (id.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
        }
        errorContext = prevContext;
        prevContext = errorContext;
        errorContext += "attribute 'virtualRoot' of FacetDesc: ";
        if (virtualRoot == null) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
        }
        if (virtualRoot.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
        }
        errorContext = prevContext;
        prevContext = errorContext;
        errorContext += "attribute 'type' of FacetDesc: ";
        if (type == null) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
        }
        if (type.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
        }
        errorContext = prevContext;
        // Children are checked only when deep is true; each receives the context with "in
        // FacetDesc: " appended, and the first failing child ends the whole check.
        if (deep && aggregationFunction != null) {
            prevContext = errorContext;
            errorContext += "in FacetDesc: ";
            for (AggregationFunction it : aggregationFunction) {
                it.check(deep, errorContext);
            }
            errorContext = prevContext;
        }
        prevContext = errorContext;
        errorContext += "attribute 'dimensions' of FacetDesc: ";
        // dimensions is a primitive, so there is no null case; 0 passes while -1 fails with "value
        // should be >= 0, but is -1".
        if (!(dimensions >= 0)) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 0, but is " + dimensions);
        }
        errorContext = prevContext;
        errorContext += "attribute 'referencesFacets' of FacetDesc: ";
        // The empty test runs first, so "" gets the empty-value message rather than the pattern
        // message; null skips both tests because the attribute is optional.
        if (referencesFacets != null && referencesFacets.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
        }
        // matches requires the whole string to fit the pattern: "color,size-2" passes, while
        // "color size" fails on the space.
        if (referencesFacets != null && !referencesFacets.matches("[-A-Za-z0-9_,]+")) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must match '[-A-Za-z0-9_,]+': " + referencesFacets);
        }
    }
}
