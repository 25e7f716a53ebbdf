/*
 * Groups PossibleSort entries under a logic attribute, stored as repeated child elements in the
 * search namespace. The list starts empty and is shared with callers through getPossibleSort, and
 * the with* adders append to it. The copy constructor copies each element with makeCopy. check
 * validates logic and, when deep is set, passes the same context to every element's check.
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
import jakarta.xml.bind.annotation.XmlElement;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class PossibleSortsList implements Checkable, java.io.Serializable {

    /**
     * Required by check, but not limited to any value list here.
     */
    @XmlAttribute(name = "logic")
    public String logic;


    /**
     * required=true describes the schema JAXB uses; check does not reject an empty list. The list
     * exists from construction, so the adders work on a default-built object.
     */
    @XmlElement(name = "PossibleSort", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true) 
    public List<PossibleSort> possibleSort = new ArrayList<>();


    
    // Standard get/set --------------------------------------------------------------------------------------
    public void setLogic(String v) {
        this.logic = v;
    }
    public String getLogic() {
        return this.logic;
    }
    public PossibleSortsList withLogic(String v) {
        this.logic = v;
        return this;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this object.
     */
    public List<PossibleSort> getPossibleSort() {
        return this.possibleSort;
    }

    /**
     * Appends in argument order and keeps duplicates; a call with no arguments leaves the list
     * unchanged.
     */
    public PossibleSortsList withPossibleSort(PossibleSort... vals) {
        for (PossibleSort val: vals) {
            this.possibleSort.add(val);
        }
        return this;
    }

    /**
     * Passes the collection to addAll, so a null collection raises NullPointerException.
     */
    public PossibleSortsList withPossibleSort(Collection<PossibleSort> vals) {
        this.possibleSort.addAll(vals);
        return this;
    }


    public PossibleSortsList() {
    }

    // Constructor by copy
    public PossibleSortsList(PossibleSortsList that) {
        // Elements are copied through makeCopy, so editing a copied PossibleSort leaves the source
        // untouched; each entry must be non-null because makeCopy is called on it.
        this.logic = that.logic;
        // The null test covers the public field having been set to null; the new object then keeps
        // its own empty list.
        if (that.possibleSort != null) {
            for (PossibleSort it : that.possibleSort) {
                this.possibleSort.add(it.makeCopy());
            }
        }
    }

    public PossibleSortsList makeCopy() {
        return new PossibleSortsList(this);
    }

    public static PossibleSortsList readFrom(InputStream in) throws JAXBException {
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

        return (PossibleSortsList) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream out) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<PossibleSortsList> element = ObjectFactory.createPossibleSortsList(this);
        marshaller.marshal(element, out);
    }

    public static PossibleSortsList fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException {
        java.io.ByteArrayInputStream bis = new java.io.ByteArrayInputStream(s.getBytes("UTF-8"));      
        return readFrom(bis);
    }


    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<" + "PossibleSortsList" + " /><!-- Error during serialization -->";
        }
    }

    public void check(boolean deep, String errorContext) throws TypedException {
        if (errorContext == null) {
            errorContext = "";
        }

        errorContext += "attribute 'logic' of PossibleSortsList: "; 
        // logic must be non-null and non-empty whether or not deep is set.
        if (this.logic == null) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
        if (this.logic.length() == 0) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
        // Only a deep check visits the elements, and each must be non-null because check is called
        // on it.
        if (deep && this.possibleSort != null) {
            // The child context keeps the logic label. For example, from an empty context a null
            // expr in an element reads "attribute 'logic' of PossibleSortsList: in
            // PossibleSortsList: attribute 'expr' of PossibleSort:  null is not allowed".
            errorContext += "in PossibleSortsList: ";
            for (PossibleSort it : this.possibleSort) {
                it.check(deep, errorContext);
            }
        }
    }

}
