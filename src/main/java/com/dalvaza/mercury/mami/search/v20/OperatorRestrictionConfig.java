/*
 * Groups a list of RestrictedOperator entries with one OperatorCountRestrictionConfig, as a JAXB
 * bean whose two fields become child elements in the v20 namespace. Both fields start non-null, as
 * an empty list and a default count config, so a fresh instance already carries the count
 * defaults. Copying goes deep through each child's makeCopy. readFrom, writeTo and their string
 * wrappers provide the XML round trip, and check descends into the children only when deep is
 * true.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class OperatorRestrictionConfig 
implements 
Checkable, Serializable
{

  @XmlElement(name = "RestrictedOperator", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
  public List<RestrictedOperator> restrictedOperator = new ArrayList<>();
      
  /**
   * Returns the live list rather than a copy, so edits made through it change this object.
   */
  public List<RestrictedOperator> getRestrictedOperator() {
    return restrictedOperator;  
  }
      
  /**
   * Appends to the existing list instead of replacing it, so calling with A and then with B leaves
   * [A, B]. Null entries are added as they are.
   */
  public OperatorRestrictionConfig withRestrictedOperator(RestrictedOperator... __values ) {
    for(RestrictedOperator __item : __values) {
      this.restrictedOperator.add(__item);     
    }
    return this;
  }
  /**
   * Also appends; a null collection makes addAll throw NullPointerException.
   */
  public OperatorRestrictionConfig withRestrictedOperator(Collection<RestrictedOperator> __values) {
    this.restrictedOperator.addAll(__values);  
    return this;  
  }
  
  
  /**
   * Preset so that the required element appears even if it is never set. A null value set later is
   * tolerated by both the copy constructor and check.
   */
  @XmlElement(name = "OperatorCountRestrictionConfig", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
  public OperatorCountRestrictionConfig operatorCountRestrictionConfig = new OperatorCountRestrictionConfig();
  
  public void setOperatorCountRestrictionConfig(OperatorCountRestrictionConfig value) {
    operatorCountRestrictionConfig = value;
  }
  
  public OperatorCountRestrictionConfig getOperatorCountRestrictionConfig() {
    return operatorCountRestrictionConfig;
  }
  
  public OperatorRestrictionConfig withOperatorCountRestrictionConfig(OperatorCountRestrictionConfig operatorCountRestrictionConfig) {
    this.operatorCountRestrictionConfig = operatorCountRestrictionConfig;
    return this;
  }

  public OperatorRestrictionConfig() {}
  
  /**
   * Each entry is duplicated with makeCopy, so editing a copied entry leaves o untouched. The list
   * comes from the field initializer, so a null list in o becomes an empty list here, while a null
   * count config stays null.
   */
  public OperatorRestrictionConfig(OperatorRestrictionConfig o) {
    if (o.restrictedOperator != null)
      for (RestrictedOperator it : o.restrictedOperator) {
        this.restrictedOperator.add(it.makeCopy());
    }
    if (o.operatorCountRestrictionConfig != null) {
      this.operatorCountRestrictionConfig = o.operatorCountRestrictionConfig.makeCopy();
    } else {
      this.operatorCountRestrictionConfig = null;
    }
  }
  
  public OperatorRestrictionConfig makeCopy() {
    return new OperatorRestrictionConfig(this);
  }
  
  /**
   * Works like OperatorCountRestrictionConfig.readFrom: DTDs and external entities are off, stream
   * errors become JAXBException, and the root element must map to this type.
   */
  public static OperatorRestrictionConfig readFrom(java.io.InputStream is) throws JAXBException {
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    } catch (XMLStreamException e) {
      throw new JAXBException("XMLStreamException "+e.toString());
    }
    JAXBElement<OperatorRestrictionConfig> jaxbRoot = (JAXBElement<OperatorRestrictionConfig>) unmarshaller.unmarshal(xsr);
    return jaxbRoot.getValue();
  }
  
  /**
   * ObjectFactory supplies the element wrapper, and the output is indented with no XML
   * declaration.
   */
  public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
    JAXBElement<OperatorRestrictionConfig> jaxbRoot = ObjectFactory.createOperatorRestrictionConfig((OperatorRestrictionConfig)this);
    marshaller.marshal(jaxbRoot, os);
  }
  
  public static OperatorRestrictionConfig fromString(String toDeserialize) throws JAXBException, java.io.UnsupportedEncodingException {
    return readFrom(new java.io.ByteArrayInputStream(toDeserialize.getBytes("UTF-8")));
  }
  
  /**
   * Returns a placeholder element if marshalling fails, so it never throws.
   */
  public String toString() {
    try {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(),"UTF-8");
    } catch (Exception e) {
      return "<OperatorRestrictionConfig /><!-- Error during serialization -->";
    }
  }

  
  
  /**
   * When deep is false this does nothing. When deep is true, each operator is checked with the
   * context extended by "in OperatorRestrictionConfig: ", and then the count config is checked
   * with the caller's unchanged context, so its messages lack that prefix. A null list or null
   * count config is skipped.
   */
  public void check(boolean deep, String context) throws TypedException {
    if(context==null)
      context = "";
    if (deep) { 
      if(this.restrictedOperator!=null) {
        String errorLocation = context;
        errorLocation += "in OperatorRestrictionConfig: ";
        for(RestrictedOperator it: this.restrictedOperator) {
          it.check(deep, errorLocation);
        }
      }
    }

    if (deep) { 
      if(this.operatorCountRestrictionConfig!=null) {
        this.operatorCountRestrictionConfig.check(deep,context);
      }
    }

  }


}
