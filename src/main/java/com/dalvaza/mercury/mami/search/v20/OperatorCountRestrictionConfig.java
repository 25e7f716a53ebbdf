/*
 * Holds two integer operator-count limits and an action string as a JAXB-bound bean, with all
 * three values carried as XML attributes. Values are set through plain setters or chainable
 * with-methods, copied field by field, and moved to and from XML through readFrom and writeTo.
 * fromString and toString wrap that XML path as UTF-8 strings. The action is kept as raw text so
 * any spelling unmarshals; check later rejects bad spellings, and the enum helpers convert between
 * the text and Action.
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

import java.io.Serializable;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class OperatorCountRestrictionConfig 
implements 
Checkable, Serializable
{

  /**
   * Each constant carries the exact XML spelling of the action attribute, and toString returns
   * that spelling rather than the constant name, so CLEANUP prints as cleanup.
   */
  public enum Action {
     DISCARD("discard")
    ,CLEANUP("cleanup")
    ;
    private final String value;
    private Action(String v) {
      value = v;
    }
    public String toString() {
       return value;
    }
    /**
     * Matching is case-sensitive, so "Discard" does not match DISCARD. A null or unknown value
     * ends in IllegalArgumentException, never a null result.
     */
    public static Action getEnum(String v) {
      for (Action item : values()) {
        if (item.value.equals(v)) {
          return item;
        }
      }
      throw new IllegalArgumentException("Invalid Action value: " + v);
    }
  }

  /**
   * A null n gives false instead of an exception, but a null tr throws NullPointerException.
   */
  public static boolean isA(String n, Action tr) {
    return n!=null && tr.value.equals(n);
  }

  /**
   * A null n, or calling it with no constants at all, gives false.
   */
  public static boolean isOneOf(String n, Action... tr) {
    if(n==null)
      return false;
    for(Action t: tr)
      if(t.value.equals(n))
        return true;
    return false;
  }

  /**
   * Starts equal to DEFAULT_MAXIMUM_OPERATOR_COUNT. check never tests either count field, so any
   * int, including negatives, is kept.
   */
  @XmlAttribute(name = "maximumOperatorCount")
  public int maximumOperatorCount = -1;
  public static final int DEFAULT_MAXIMUM_OPERATOR_COUNT = -1;
  
  public void setMaximumOperatorCount(int value) {
    maximumOperatorCount = value;
  }
  
  public int getMaximumOperatorCount() {
    return maximumOperatorCount;
  }
  
  public OperatorCountRestrictionConfig withMaximumOperatorCount(int maximumOperatorCount) {
    this.maximumOperatorCount = maximumOperatorCount;
    return this;
  }
  
  /**
   * The argument is unboxed, so a null Integer throws NullPointerException rather than restoring
   * the default.
   */
  public OperatorCountRestrictionConfig withMaximumOperatorCount(Integer maximumOperatorCount) {
    this.maximumOperatorCount = maximumOperatorCount;
    return this;
  }
  
  
  @XmlAttribute(name = "maximumProximityOperatorCount")
  public int maximumProximityOperatorCount = -1;
  public static final int DEFAULT_MAXIMUM_PROXIMITY_OPERATOR_COUNT = -1;
  
  public void setMaximumProximityOperatorCount(int value) {
    maximumProximityOperatorCount = value;
  }
  
  public int getMaximumProximityOperatorCount() {
    return maximumProximityOperatorCount;
  }
  
  public OperatorCountRestrictionConfig withMaximumProximityOperatorCount(int maximumProximityOperatorCount) {
    this.maximumProximityOperatorCount = maximumProximityOperatorCount;
    return this;
  }
  
  public OperatorCountRestrictionConfig withMaximumProximityOperatorCount(Integer maximumProximityOperatorCount) {
    this.maximumProximityOperatorCount = maximumProximityOperatorCount;
    return this;
  }
  
  
  /**
   * Stored as plain text, so unmarshalling accepts any value. Only check and getActionAsEnum
   * enforce the two spellings, and check lets null through.
   */
  @XmlAttribute(name = "action")
  public String action = "discard";
  
  public static final String DEFAULT_ACTION = "discard";
  
  public void setAction(String value) {
    action = value;
  }
  
  /**
   * Stores the enum's spelling, so setAction(Action.CLEANUP) leaves action equal to "cleanup". A
   * null tr throws NullPointerException.
   */
  public void setAction(Action tr) {
    action = tr.value;
  }
    
  public String getAction() {
    return action;
  }
  
  /**
   * A null action yields null, and an unknown one throws NoSuchElementException. Action.getEnum
   * throws IllegalArgumentException for the same unknown text.
   */
  public Action getActionAsEnum() {
    if (this.action==null) {
      return null;
    }
    for (Action tr : Action.values()) {
      if (this.action.equals(tr.value)) {
        return tr;
      }
    }
    throw new java.util.NoSuchElementException();
  }
  
  public OperatorCountRestrictionConfig withAction(String action) {
    this.action = action;
    return this;
  }

  public OperatorCountRestrictionConfig() {}
  
  /**
   * The ints are copied by value and the immutable String is shared, so later changes to either
   * object leave the other unchanged.
   */
  public OperatorCountRestrictionConfig(OperatorCountRestrictionConfig o) {
    this.maximumOperatorCount = o.maximumOperatorCount;
    this.maximumProximityOperatorCount = o.maximumProximityOperatorCount;
    this.action = o.action;
  }
  
  public OperatorCountRestrictionConfig makeCopy() {
    return new OperatorCountRestrictionConfig(this);
  }
  
  /**
   * The StAX reader has DTD support and external entities switched off, so those constructs are
   * not processed. A stream error is rethrown as a JAXBException that carries only its text. The
   * unchecked cast needs the root element to map to this type, otherwise assigning the value fails
   * with ClassCastException.
   */
  public static OperatorCountRestrictionConfig readFrom(java.io.InputStream is) throws JAXBException {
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
    JAXBElement<OperatorCountRestrictionConfig> jaxbRoot = (JAXBElement<OperatorCountRestrictionConfig>) unmarshaller.unmarshal(xsr);
    return jaxbRoot.getValue();
  }
  
  /**
   * The class has no root-element annotation, so ObjectFactory wraps it in a JAXBElement.
   * JAXB_FRAGMENT leaves out the XML declaration.
   */
  public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
    JAXBElement<OperatorCountRestrictionConfig> jaxbRoot = ObjectFactory.createOperatorCountRestrictionConfig((OperatorCountRestrictionConfig)this);
    marshaller.marshal(jaxbRoot, os);
  }
  
  public static OperatorCountRestrictionConfig fromString(String toDeserialize) throws JAXBException, java.io.UnsupportedEncodingException {
    return readFrom(new java.io.ByteArrayInputStream(toDeserialize.getBytes("UTF-8")));
  }
  
  /**
   * Any marshalling failure is swallowed and replaced by a fixed placeholder, so toString never
   * throws.
   */
  public String toString() {
    try {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(),"UTF-8");
    } catch (Exception e) {
      return "<OperatorCountRestrictionConfig /><!-- Error during serialization -->";
    }
  }

  
  
  /**
   * Only action is validated, and deep has no effect here. The context is extended first so that
   * every message names the attribute. For example, null passes both tests, "" is reported as
   * empty, and "purge" is reported as not one of the allowed values.
   */
  public void check(boolean deep, String context) throws TypedException {
    if(context==null)
      context = "";
    
      // ------ attribute action ------
      context += "attribute 'action' of OperatorCountRestrictionConfig: ";
      
      if(this.action!=null) {
      if ( this.action.length() == 0) {
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(context + " empty value is not allowed");
    }
    }
      

      if(this.action!=null) {
      if (!(this.action.equals("discard") || this.action.equals("cleanup"))) {
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(context + "value must be one of 'discard', 'cleanup', but is '"+this.action+"'");
    }
    }
      
    
    
  }


}
