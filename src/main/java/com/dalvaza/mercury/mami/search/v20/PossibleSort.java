/*
 * Describes one sort option through four string attributes, of which check requires only expr.
 * Instances are built empty and filled through chained with* calls, or read from XML by readFrom
 * and fromString. They are written back by writeTo and toString using the shared JAXB context and
 * an ObjectFactory wrapper. makeCopy gives a field-by-field copy, and PossibleSortsList calls it
 * when copying its elements.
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * With no superclass, check here is the whole validation and the copy constructor copies every
 * field itself.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PossibleSort implements Checkable, java.io.Serializable {

    @XmlAttribute(name = "expr")
    public String expr;


    @XmlAttribute(name = "type")
    public String type;


    @XmlAttribute(name = "dataModelClass")
    public String dataModelClass;


    @XmlAttribute(name = "dataModelProperty")
    public String dataModelProperty;


    
    // Standard get/set --------------------------------------------------------------------------------------
    public void setExpr(String v) {
        this.expr = v;
    }
    public String getExpr() {
        return this.expr;
    }
    public PossibleSort withExpr(String v) {
        this.expr = v;
        return this;
    }

    public void setType(String v) {
        this.type = v;
    }
    public String getType() {
        return this.type;
    }
    public PossibleSort withType(String v) {
        this.type = v;
        return this;
    }

    public void setDataModelClass(String v) {
        this.dataModelClass = v;
    }
    public String getDataModelClass() {
        return this.dataModelClass;
    }
    public PossibleSort withDataModelClass(String v) {
        this.dataModelClass = v;
        return this;
    }

    public void setDataModelProperty(String v) {
        this.dataModelProperty = v;
    }
    public String getDataModelProperty() {
        return this.dataModelProperty;
    }
    public PossibleSort withDataModelProperty(String v) {
        this.dataModelProperty = v;
        return this;
    }


    /**
     * Leaves all four attributes null, so an object built this way fails check until expr is set.
     */
    public PossibleSort() {
    }

    // Constructor by copy
    public PossibleSort(PossibleSort that) {
        // All four fields are immutable strings, so copying the references yields a separate
        // object with equal values.
        this.expr = that.expr;
        this.type = that.type;
        this.dataModelClass = that.dataModelClass;
        this.dataModelProperty = that.dataModelProperty;
    }

    public PossibleSort makeCopy() {
        return new PossibleSort(this);
    }

    public static PossibleSort readFrom(InputStream in) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();

        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(in);
        } catch(XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        // The root element's JAXBElement value is unwrapped and cast; XML whose root binds to
        // another class throws ClassCastException.
        return (PossibleSort) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream out) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<PossibleSort> element = ObjectFactory.createPossibleSort(this);
        marshaller.marshal(element, out);
    }

    public static PossibleSort fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        java.io.ByteArrayInputStream bis = new java.io.ByteArrayInputStream(s.getBytes("UTF-8"));      
        return readFrom(bis);
    }


    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any exception during writeTo produces this placeholder element instead of
            // propagating.
            return "<" + "PossibleSort" + " /><!-- Error during serialization -->";
        }
    }

    /**
     * deep has no effect here because nothing nests, and type, dataModelClass and
     * dataModelProperty are never tested.
     */
    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) {
            errorContext = "";
        }

        // errorContext is a local reference, so appending the label leaves the caller's string
        // unchanged; each element checked by PossibleSortsList therefore starts from the same
        // prefix.
        errorContext += "attribute 'expr' of PossibleSort: "; 
        // Null and empty values give different messages; with an empty context and a null expr the
        // text is "attribute 'expr' of PossibleSort:  null is not allowed", with two spaces before
        // "null".
        if (this.expr == null) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
        if (this.expr.length() == 0) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
    }

}
