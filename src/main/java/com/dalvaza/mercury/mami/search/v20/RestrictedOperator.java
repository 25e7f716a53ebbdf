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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.NoSuchElementException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * An operator that has a restricted usage.
 */
@SuppressWarnings("all")
@XmlAccessorType(XmlAccessType.FIELD)
public class RestrictedOperator implements Checkable, Serializable {
  ;
  /**
   * Each constant's text is exactly the string stored in the operator attribute; getEnum, isA,
   * isOneOf and check all compare against it case-sensitively, so renaming a constant's text
   * changes which configurations are accepted.
   */
  public enum Operator {
    AND("AND"),
    AT("AT"),
    FUZZYAND("FUZZYAND"),
    OR("OR"),
    XOR("XOR"),
    BOR("BOR"),
    NEAR("NEAR"),
    NOT("NOT"),
    NEXT("NEXT"),
    SEQUENCE("SEQUENCE"),
    SPLIT("SPLIT"),
    BUTNOT("BUTNOT"),
    INNERJOIN("INNERJOIN"),
    ALL("ALL"),
    OPT("OPT");
    private final String value;;
    
    Operator(String value) {
      this.value = value;
    }
    
    public String toString() {
      return value;
    }
    
    /**
     * Unlike getOperatorAsEnum, an unknown or null string raises IllegalArgumentException rather
     * than NoSuchElementException.
     */
    public static Operator getEnum(String str) {
      for (Operator item : values()) {
        if (item.value.equals(str))
        return item;
      }
      throw new IllegalArgumentException("Invalid Operator value: " + str);
      
    }
  }
  public static boolean isA(String str, Operator item) {
    return (str != null && item.value.equals(str));
    
  }
  /**
   * A null string is never one of the items, even when no items are given; with no items the
   * result is always false.
   */
  public static boolean isOneOf(String str, Operator ...items) {
    if (str == null)
    return false;
    for (Operator item: items) {
      if (item.value.equals(str))
      return true;
    }
    return false;
    
  }
  /**
   * Stores only the text of the constant, so a null item fails here with a NullPointerException
   * rather than clearing the field.
   */
  public void setOperator(Operator item) {
    this.operator = item.value;
    
  }
  /**
   * Returns null when no operator is set, but throws NoSuchElementException for a set value that
   * is not a known operator, such as lowercase "and".
   */
  public Operator getOperatorAsEnum() {
    if (this.operator == null)
    return null;
    for (Operator item: Operator.values()) {
      if (this.operator.equals(item.value))
      return item;
    }
    throw new java.util.NoSuchElementException();
    
  }
  
  /** 
   * the operator name. Must be a known operator. Otherwise an exception
   * is triggered.
   */
  @XmlAttribute(name = "operator")
  public String operator;
  
  /** 
   * This is the maximum arity of the operator that is allowed.
   * Other operator calls will trigger the action defined in the
   * attribute action.
   * By default the operator can be called with any arity.
   */
  @XmlAttribute(name = "maximumArity")
  public int maximumArity = DEFAULT_MAXIMUM_ARITY;
  /**
   * The value -1 stands for "any arity", so code reading maximumArity must treat negative values
   * as unlimited rather than as a limit.
   */
  public final static int DEFAULT_MAXIMUM_ARITY = -1;
  
  /** 
   * This attribute explains what to do if the call to this operator
   * is not conform to the definition (operator is used with an arity
   * greater the maximumArity). Valid values are
   *
   * <dl>
   * <dt>discard</dt>
   * <dd>the operator is removed and an error is logged to indicate the
   * issue</dd>
   * <dt>cleanup</dt>
   * <dd>the operator tree is collapsed if necessary in order to ensure the
   * correctness of the operator tree (thus this operator optimization rule
   * can generate errors if the automatic cleanup results in an invalid operator
   * tree). An error is logged to indicate the fact that the cleanup occurred.</dd>
   * <dt>textual</dt>
   * <dd>the operator and its children is transformed into a raw text,
   *  the words of the initial children are kept. An error is logged to indicate
   *  the fact that the semantic of the operator is lost (its children are kept
   *  but op: prefix of all operators are removed)</dd>
   * </dl>
   */
  @XmlAttribute(name = "action")
  public String action = DEFAULT_ACTION;
  /**
   * Must stay equal to the text of Action.DISCARD, otherwise a freshly built object would fail
   * check.
   */
  public final static String DEFAULT_ACTION = "discard";
  
  public enum Action {
    DISCARD("discard"),
    CLEANUP("cleanup"),
    TEXTUAL("textual");
    private final String value;;
    
    Action(String value) {
      this.value = value;
    }
    
    public String toString() {
      return value;
    }
    
    public static Action getEnum(String str) {
      for (Action item : values()) {
        if (item.value.equals(str))
        return item;
      }
      throw new IllegalArgumentException("Invalid Action value: " + str);
      
    }
  }
  public static boolean isA(String str, Action item) {
    return (str != null && item.value.equals(str));
    
  }
  public static boolean isOneOf(String str, Action ...items) {
    if (str == null)
    return false;
    for (Action item: items) {
      if (item.value.equals(str))
      return true;
    }
    return false;
    
  }
  public void setAction(Action item) {
    this.action = item.value;
    
  }
  /**
   * As with operators, null gives null while an unrecognised string throws NoSuchElementException.
   */
  public Action getActionAsEnum() {
    if (this.action == null)
    return null;
    for (Action item: Action.values()) {
      if (this.action.equals(item.value))
      return item;
    }
    throw new java.util.NoSuchElementException();
    
  }
  
  public void setOperator(String value) {
    this.operator = value;
  }
  
  public String getOperator() {
    return this.operator;
  }
  
  public RestrictedOperator withOperator(String value) {
    this.operator = value;
    return this;
  }
  
  public void setMaximumArity(int value) {
    this.maximumArity = value;
  }
  
  public int getMaximumArity() {
    return this.maximumArity;
  }
  
  public RestrictedOperator withMaximumArity(int value) {
    this.maximumArity = value;
    return this;
  }
  
  /**
   * Auto-unboxing means a null Integer throws NullPointerException here instead of resetting to
   * DEFAULT_MAXIMUM_ARITY.
   */
  public RestrictedOperator withMaximumArity(java.lang.Integer value) {
    this.maximumArity = value;
    return this;
  }
  public void setAction(String value) {
    this.action = value;
  }
  
  public String getAction() {
    return this.action;
  }
  
  public RestrictedOperator withAction(String value) {
    this.action = value;
    return this;
  }
  
  /** 
   * default constructor, mainly useful for serialization frameworks 
   */
  public RestrictedOperator() {
    super();
  }
  
  /** 
   * constructor with operator and maximum arity 
   */
  public RestrictedOperator(String operator, int maximumArity) {
    // The action keeps its default "discard" with this constructor.
    super();
    this.operator = operator;
    this.maximumArity = maximumArity;
  }
  
  /** 
   * constructor with all elements 
   */
  public RestrictedOperator(String operator, int maximumArity, String action) {
    super();
    this.operator = operator;
    this.maximumArity = maximumArity;
    this.action = action;
  }
  
  /** 
   * Clone / copy constructor 
   */
  public RestrictedOperator(RestrictedOperator o) {
    super();
    this.operator = o.operator;
    this.maximumArity = o.maximumArity;
    this.action = o.action;
  }
  
  /** 
   * Do a copy of this object.
   */
  public RestrictedOperator makeCopy()  {
    return new RestrictedOperator(this);
  }
  
  /** 
   * deserialize an element
   */
  public static RestrictedOperator readFrom(InputStream is) throws JAXBException {
    // External entities and DTDs are turned off on the stream reader so the parsed document cannot
    // pull in outside content.
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    }catch (XMLStreamException e) {
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    // The cast assumes the root element maps to RestrictedOperator; another root element would
    // give a ClassCastException here.
    JAXBElement<RestrictedOperator>  unmarshalledObject = (JAXBElement<RestrictedOperator>) unmarshaller.unmarshal(xsr);
    return (RestrictedOperator) unmarshalledObject.getValue();
    
  }
  
  /** 
   * Serialize an element to an output stream
   */
  public void writeTo(OutputStream os) throws JAXBException, java.io.IOException {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    // Fragment mode leaves out the XML declaration, so the output can be embedded in a larger
    // document.
    marshaller.setProperty("jaxb.formatted.output", true);
    marshaller.setProperty("jaxb.fragment", true);
    JAXBElement<RestrictedOperator>  m = ObjectFactory.createRestrictedOperator(this);
    marshaller.marshal(m, os);
    
  }
  
  /** 
   * create an element from a string 
   */
  public static RestrictedOperator fromString(String str) throws JAXBException, java.io.UnsupportedEncodingException {
    return (RestrictedOperator) readFrom(new ByteArrayInputStream(str.getBytes("UTF-8")));
    
  }
  
  /** 
   * serialize an element to a string. Please note that 
   * serialization uses UTF-8 encoding
   */
  public String toString() {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      this.writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
      
    }catch (Exception e) {
      // Never throws; a failed serialization yields this fixed placeholder, so toString cannot be
      // used to detect errors.
      return "<RestrictedOperator />"+"<!-- Error during serialization -->";
      
    }
  }
  
  @Override
  public void check(boolean deep, String theErrorContext) throws TypedException {
    String errorContext = theErrorContext == null ? "" : theErrorContext;
    {
      String previousErrorContext= errorContext;
      errorContext += "attribute 'operator' of RestrictedOperator: ";
      // MercuryErrors throws here, which is why the following length test can dereference operator
      // without a null guard.
      if (this.operator == null) {
        MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+" null is not allowed");
      }
      if (this.operator.length() == 0) {
        MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+" empty value is not allowed");
      }
{
        
        {
          // This list repeats the Operator enum; adding a constant there without adding it here
          // makes check reject the new operator.
          if (!(this.operator.equals("AND")
            || (this.operator.equals("AT")
            || (this.operator.equals("FUZZYAND")
            || (this.operator.equals("OR")
            || (this.operator.equals("XOR")
            || (this.operator.equals("BOR")
            || (this.operator.equals("NEAR")
            || (this.operator.equals("NOT")
            || (this.operator.equals("NEXT")
            || (this.operator.equals("SEQUENCE")
            || (this.operator.equals("SPLIT")
            || (this.operator.equals("BUTNOT")
            || (this.operator.equals("INNERJOIN")
            || (this.operator.equals("ALL")
            || this.operator.equals("OPT")))))))))))))))) {
            MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value must be one of 'AND', 'AT', 'FUZZYAND', 'OR', 'XOR', 'BOR', 'NEAR', 'NOT', 'NEXT', 'SEQUENCE', 'SPLIT', 'BUTNOT', 'INNERJOIN', 'ALL', 'OPT', but is '"+this.operator+"'");
          }
          
        }
      }
      
      errorContext = previousErrorContext;
    }
    
    {
      String previousErrorContext= errorContext;
      errorContext += "attribute 'action' of RestrictedOperator: ";
{
        
        // Unlike operator, a null action passes check; only an empty or unknown string is
        // rejected.
        if (this.action != null && this.action.length() ==0) {
          MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+" empty value is not allowed");
        }
        if (!(this.action == null || (this.action.equals("discard")
          || (this.action.equals("cleanup")
          || this.action.equals("textual"))))) {
          MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value must be one of 'discard', 'cleanup', 'textual', but is '"+this.action+"'");
        }
        
      }
      
      errorContext = previousErrorContext;
    }
    
  }
  
}
