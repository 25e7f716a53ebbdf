/*
 * Holds one query-prefix configuration that adds a keywordField, a document property name
 * defaulting to "keywordv2", to the inherited prefix settings, and converts it to and from XML
 * through JAXB. Instances start empty and are filled through the chaining with* methods or parsed
 * by readFrom or fromString. makeCopy copies them, and check validates them, rejecting a null or
 * empty keywordField after the parent's checks. The with* overrides only narrow the return type so
 * chained calls keep the subclass type. writeTo and toString emit the same XML fragment that
 * readFrom parses back.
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(value=XmlAccessType.FIELD)
public  class KeywordPrefixHandler	
    extends com.dalvaza.mercury.mami.search.v20.QueryPrefixHandler
    implements Checkable, Serializable
    {
    // Variable fields
    /** Name of documentProperty to search by default in case it is different from the prefix name if any 
    		 */
    @XmlAttribute( name="keywordField")	
      public String keywordField = "keywordv2";
    /**
     * Kept equal to the field initializer, so a handler built with the no-arg constructor passes
     * the keywordField checks in check.
     */
    public static final String DEFAULT_KEYWORD_FIELD = "keywordv2";

    // Constructors
    /**
     * Create a new empty KeywordPrefixHandler.
     */
    public KeywordPrefixHandler() 
      {
      }
      
      /**
       * Copy constructor.
       */
      public KeywordPrefixHandler(KeywordPrefixHandler o)
        {
          // Inherited prefix settings are copied first; keywordField is a String, so sharing the
          // reference with the source cannot let later changes to one handler reach the other.
          super(o);
		  this.keywordField = o.keywordField;
  
        }
      
      
      /**
       * Override QueryPrefixHandler.makeCopy
       */
      @Override
      public KeywordPrefixHandler makeCopy() 
        {
          // Goes through the copy constructor, so the result is a KeywordPrefixHandler that
          // carries keywordField.
          return new KeywordPrefixHandler(this);
        }
  
    // Methods
    
      @Override
      public KeywordPrefixHandler withName(String val) { 
        this.name = val; 
        return this;
      }
  
      @Override
      public KeywordPrefixHandler withAliases(String val) { 
        this.aliases = val; 
        return this;
      }
  
      @Override
      public KeywordPrefixHandler withQueryExpansionConfig(String val) { 
        this.queryExpansionConfig = val; 
        return this;
      }
  
      @Override
      public KeywordPrefixHandler withDataModelState(String val) { 
        this.dataModelState = val; 
        return this;
      }
  
      public KeywordPrefixHandler withFromDataModel(QueryPrefixHandler val) {
        // Unlike the sibling setters, this stores through the inherited fromDataModel holder
        // instead of assigning a field, so that holder must already exist when this is called.
        this.fromDataModel.setQueryPrefixHandler(val); 
        return this;
      }
  
      @Override
      public KeywordPrefixHandler withDataModelClass(String val) { 
        this.dataModelClass = val; 
        return this;
      }
  
      @Override
      public KeywordPrefixHandler withDataModelProperty(String val) { 
        this.dataModelProperty = val; 
        return this;
      }
  
      @Override
      public KeywordPrefixHandler withPrefixMatch(boolean val) { 
        this.prefixMatch = val; 
        return this;
      }
  
      /**
       * Unboxing a null Boolean throws NullPointerException, so this overload needs a non-null
       * argument.
       */
      @Override
      public KeywordPrefixHandler withPrefixMatch(Boolean val) { 
        this.prefixMatch = val; 
        return this;
      }
  
    /**
     * Set the keywordField property (Name of documentProperty to search by default in case it is different from the prefix name if any 
    		 )
     */
    public void setKeywordField(String val) {
      this.keywordField = val;
    }
    
    /**
     * Get the keywordField property (Name of documentProperty to search by default in case it is different from the prefix name if any 
    		 )
     * @return the keywordField property (Name of documentProperty to search by default in case it is different from the prefix name if any 
    		 )
     */
    public String getKeywordField() {
      return this.keywordField;
    }
    
    /**
     * Set the keywordField property (Name of documentProperty to search by default in case it is different from the prefix name if any 
    		 )
     */
     public KeywordPrefixHandler withKeywordField(String val) {
      this.keywordField = val;
      return this;
    }
    
  

          @Override
       public void accept(QueryPrefixHandler.Visitor visitor) throws TypedException {
         // Double dispatch: because this is KeywordPrefixHandler, the visitor's handle overload
         // for that type is the one called.
         visitor.handle(this);
       }
  
  
        @Override
     public <T> T accept(QueryPrefixHandler.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
      }
  
    public static KeywordPrefixHandler readFrom(InputStream is) throws JAXBException {
      Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
      XMLInputFactory xif = XMLInputFactory.newFactory();
      // External entity support and DTD support are turned off on the factory before the reader is
      // created from it, so they apply to this parse.
      xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
      XMLStreamReader xsr;
      try {
        xsr = xif.createXMLStreamReader(is);
      } catch(XMLStreamException e) {
        // Wrapping the StAX error leaves JAXBException as the only checked exception that readFrom
        // callers must handle.
        throw new JAXBException("XMLStreamException " + e.toString());
      }
              // Unmarshalling yields a JAXBElement wrapper; if the root element maps to another
              // type, this cast throws ClassCastException.
              KeywordPrefixHandler loadedElement = (KeywordPrefixHandler) ((JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
              return loadedElement;
    }
  
    @Override
    public void writeTo(OutputStream os) throws JAXBException,IOException {
      Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      // Fragment mode leaves out the XML declaration, so the output can be embedded inside a
      // larger document.
      marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
              // The class has no root-element annotation, so ObjectFactory wraps it in a
              // JAXBElement that supplies the element name.
              JAXBElement<KeywordPrefixHandler> element = ObjectFactory.createKeywordPrefixHandler(this);
              marshaller.marshal(element, os);
        
    }
  
    public static KeywordPrefixHandler fromString(String config) throws JAXBException, UnsupportedEncodingException {
      // Encodes as UTF-8, which is what an XML parser assumes when the text carries no encoding
      // declaration.
      return readFrom(new ByteArrayInputStream(config.getBytes("UTF-8")));
    }
  
    @Override
    public String toString() {
      try {	
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        writeTo(bos);
        return new String(bos.toByteArray(), "UTF-8");
      } catch (Exception err) {
        // Any serialization failure yields this fixed placeholder, so printing a handler never
        // throws because of XML errors.
        return "<KeywordPrefixHandler /><!-- Error during serialization -->";
      }
    }

  	@Override
  	public void check(boolean deep, String message) throws TypedException {
  		// Parent checks run first and receive the caller's message as given, before a null message
  		// is replaced by an empty string.
  		super.check(deep, message);
  		if ( message == null ) {
  			message = "";
  		}
  		
        // With an empty incoming message, a null field reports "attribute 'keywordField' of
        // KeywordPrefixHandler:  null is not allowed"; the double space comes from the leading
        // space in that suffix.
        message = message + "attribute '" + "keywordField" + "' of KeywordPrefixHandler: ";
        if(this.keywordField == null) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( message + " null is not allowed");
        }
        // The null test comes first because length() dereferences the field.
        if(this.keywordField.length() == 0) {
            MercuryErrors.throwSEARCH_CONF_UQL_PREFIX_INVALID_VALUE( message + "empty value is not allowed");
        }
        

      }
        
  }
