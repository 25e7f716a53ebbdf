package com.dalvaza.mercury.mami.search.v20;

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

/**
 * A query expansion module that adds language and resourceDir. Neither has a default, so both stay
 * null until they are set or unmarshalled.
 */
@XmlAccessorType(value=XmlAccessType.FIELD)
public  class LemmatizationModule	
    extends com.dalvaza.mercury.mami.search.v20.QueryExpansionModule
    implements Checkable, Serializable
    {
    // Variable fields
    /** Manage queries in this language using lemmatization 
    		 */
    @XmlAttribute( name="language")	
      public String language;
    
    /** Directory which contains all lemmatizator resource files 
    		 */
    @XmlAttribute( name="resourceDir")	
      public String resourceDir;

    // Constructors
    /**
     * Create a new empty LemmatizationModule.
     */
    public LemmatizationModule() 
      {
      }
      
      /**
       * Copy constructor.
       */
      public LemmatizationModule(LemmatizationModule o)
        {
          super(o);
		  // Both fields are Strings. Copying the references is enough because Strings are
		  // immutable.
		  this.language = o.language;
		  this.resourceDir = o.resourceDir;
  
        }
      
      
      /**
       * Override QueryExpansionModule.makeCopy
       */
      @Override
      public LemmatizationModule makeCopy() 
        {
          return new LemmatizationModule(this);
        }
  
    // Methods
    
      @Override
      public LemmatizationModule withName(String val) { 
        // This overrides the inherited setter only to return this subtype, so chained calls can
        // reach withLanguage and withResourceDir.
        this.name = val; 
        return this;
      }
  
    /**
     * Set the language property (Manage queries in this language using lemmatization 
    		 )
     */
    public void setLanguage(String val) {
      this.language = val;
    }
    
    /**
     * Get the language property (Manage queries in this language using lemmatization 
    		 )
     * @return the language property (Manage queries in this language using lemmatization 
    		 )
     */
    public String getLanguage() {
      return this.language;
    }
    
    /**
     * Set the language property (Manage queries in this language using lemmatization 
    		 )
     */
     public LemmatizationModule withLanguage(String val) {
      this.language = val;
      return this;
    }
    
    /**
     * Set the resourceDir property (Directory which contains all lemmatizator resource files 
    		 )
     */
    public void setResourceDir(String val) {
      this.resourceDir = val;
    }
    
    /**
     * Get the resourceDir property (Directory which contains all lemmatizator resource files 
    		 )
     * @return the resourceDir property (Directory which contains all lemmatizator resource files 
    		 )
     */
    public String getResourceDir() {
      return this.resourceDir;
    }
    
    /**
     * Set the resourceDir property (Directory which contains all lemmatizator resource files 
    		 )
     */
     public LemmatizationModule withResourceDir(String val) {
      this.resourceDir = val;
      return this;
    }
    
  

          @Override
       public void accept(QueryExpansionModule.Visitor visitor) throws TypedException {
         visitor.handle(this);
       }
  
  
        @Override
     public <T> T accept(QueryExpansionModule.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
      }
  
    public static LemmatizationModule readFrom(InputStream is) throws JAXBException {
      Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
      XMLInputFactory xif = XMLInputFactory.newFactory();
      // These settings have to be applied before createXMLStreamReader. A reader takes the factory
      // settings that are in place when it is created.
      xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
      XMLStreamReader xsr;
      try {
        xsr = xif.createXMLStreamReader(is);
      } catch(XMLStreamException e) {
        throw new JAXBException("XMLStreamException " + e.toString());
      }
              // The unmarshaller returns a JAXBElement wrapper. A root element bound to another
              // class fails this cast with ClassCastException.
              LemmatizationModule loadedElement = (LemmatizationModule) ((JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
              return loadedElement;
    }
  
    @Override
    public void writeTo(OutputStream os) throws JAXBException,IOException {
      Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
              // The ObjectFactory wrapper supplies the root element name, because this class
              // declares no root element annotation of its own.
              JAXBElement<LemmatizationModule> element = ObjectFactory.createLemmatizationModule(this);
              marshaller.marshal(element, os);
        
    }
  
    public static LemmatizationModule fromString(String config) throws JAXBException, UnsupportedEncodingException {
      return readFrom(new ByteArrayInputStream(config.getBytes("UTF-8")));
    }
  
    @Override
    public String toString() {
      try {	
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        writeTo(bos);
        return new String(bos.toByteArray(), "UTF-8");
      } catch (Exception err) {
        // toString never throws. Any marshalling or encoding failure is replaced by this fixed
        // placeholder.
        return "<LemmatizationModule /><!-- Error during serialization -->";
      }
    }

  	@Override
  	public void check(boolean deep, String message) throws TypedException {
  		// Only inherited checks run. A null or empty language or resourceDir passes check() and is
  		// written out unvalidated.
  		super.check(deep, message);
  		if ( message == null ) {
  			message = "";
  		}
  

      }
        
  }
