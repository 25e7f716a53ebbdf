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
 * Binds a required logic attribute and a list of ExprElement children in the mercury search
 * namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ExprElementList
       implements Checkable, Serializable
{
    /**
     * logic="&lt;string&gt;" [use="required"] 
     */
    @XmlAttribute(name="logic")
    public String logic;
    /**
     * exprElement="&lt;element ExprElement&gt;"
     */
    @XmlElement(name="ExprElement", namespace="exa:com.dalvaza.mercury.mami.search.v20", required=true)
    public List<ExprElement> exprElement = new ArrayList<ExprElement>();

    public void setLogic(String logic) {
        this.logic = logic;
    }
    
    public String getLogic() {
        return logic;
    }
    
    public ExprElementList withLogic(String logic) {
        this.logic = logic;
        return this;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this object.
     */
    public List<ExprElement> getExprElement() {
        return exprElement;
    }
    
    public ExprElementList withExprElement(ExprElement... __values) {
        for (ExprElement __value : __values) {
            exprElement.add(__value);
        }
        return this;
    }
    
    public ExprElementList withExprElement(Collection<ExprElement> __values) {
        // A null collection throws NullPointerException from addAll.
        exprElement.addAll(__values);
        return this;
    }
    
    public ExprElementList() {
    }
    
    /** 
     * Creates a new object by copying all properties from the given object
     * @param o object to copy
     */
    public ExprElementList(ExprElementList o) {

         logic = o.logic;

         // The null test covers a list field set to null through the public field. Each child is
         // copied through makeCopy, so the new list never shares ExprElement instances with o.
         if (o.exprElement != null) {
            for (ExprElement it : o.exprElement) {
                this.exprElement.add(it.makeCopy());
            }
        }

    }
    
    /**
     * Creates a new object by copying all values from this one.
     * @return a new object that is a copy of this one
     */
    public ExprElementList makeCopy() {
        return new ExprElementList(this);
    }

    public static ExprElementList readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // Same wrapped-result cast as ExprElement.readFrom: the root must map to ExprElementList.
        return (ExprElementList) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) 
            throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode leaves out the XML declaration.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<ExprElementList> element = ObjectFactory.createExprElementList(this);
        marshaller.marshal(element, os);
    }

    public static ExprElementList fromString(String s) 
            throws JAXBException, UnsupportedEncodingException {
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
            // Any serialization failure becomes this placeholder and is not rethrown.
            return "<ExprElementList /><!-- Error during serialization -->";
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
        errorContext += "attribute 'logic' of ExprElementList: ";
        // Null is tested before the length test below, which dereferences logic.
        if (logic == null) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
        }
        if (logic.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
        }
        // Children are checked only when deep is true. An empty list passes. The context is not
        // reset after the logic prefix, so with a null errorContext a child error starts
        // "attribute 'logic' of ExprElementList: in ExprElementList: attribute 'type' of
        // ExprElement: ".
        if (deep && exprElement != null) {
            errorContext += "in ExprElementList: ";
            for (ExprElement it : exprElement) {
                it.check(deep, errorContext);
            }
        }
    }
}
