/*
 * Describes a deprecated search target that adds a list of ContentGroupConfig entries to the
 * inherited SearchTarget attributes, and converts it to and from XML through JAXB. The with*
 * overrides set inherited attributes and return this class for chaining, while
 * withContentGroupConfig appends entries. makeCopy goes through the copy constructor, which adds
 * each source entry through its own makeCopy. check descends into the entries only when deep is
 * true. writeTo and toString produce the fragment that readFrom and fromString parse.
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

@Deprecated
@XmlAccessorType(value=XmlAccessType.FIELD)
public  class LegacySearchTarget	
    extends SearchTarget
    implements Checkable, Serializable
    {
    
      /**
       * Set the targetName attribute of a SearchTarget
       */
       @Override
       public LegacySearchTarget withTargetName(String val) {
        // Each override in this block only narrows the return type; the value goes into the
        // inherited field exactly as the parent's setter would put it.
        this.targetName = val; 
        return this;
      }
      /**
       * Set the watchDogConnectTimeoutMS attribute of a SearchTarget
       */
       @Override
       public LegacySearchTarget withWatchDogConnectTimeoutMS(int val) {
        this.watchDogConnectTimeoutMS = val; 
        return this;
      }
      /**
       * Set the watchDogConnectTimeoutMS attribute of a SearchTarget
       */
       @Override
       public LegacySearchTarget withWatchDogConnectTimeoutMS(Integer val) {
        // Unboxing a null Integer throws NullPointerException, so each boxed overload here needs a
        // non-null argument.
        this.watchDogConnectTimeoutMS = val; 
        return this;
      }
      /**
       * Set the watchDogReadTimeoutMS attribute of a SearchTarget
       */
       @Override
       public LegacySearchTarget withWatchDogReadTimeoutMS(int val) {
        this.watchDogReadTimeoutMS = val; 
        return this;
      }
      /**
       * Set the watchDogReadTimeoutMS attribute of a SearchTarget
       */
       @Override
       public LegacySearchTarget withWatchDogReadTimeoutMS(Integer val) {
        this.watchDogReadTimeoutMS = val; 
        return this;
      }
      /**
       * Set the nbVirtualPartitionPerSlice attribute of a SearchTarget
       */
       @Override
       public LegacySearchTarget withNbVirtualPartitionPerSlice(int val) {
        this.nbVirtualPartitionPerSlice = val; 
        return this;
      }
      /**
       * Set the nbVirtualPartitionPerSlice attribute of a SearchTarget
       */
       @Override
       public LegacySearchTarget withNbVirtualPartitionPerSlice(Integer val) {
        this.nbVirtualPartitionPerSlice = val; 
        return this;
      }

    // Variable fields
    @XmlElement( namespace = "exa:com.dalvaza.mercury.mami.search.v20", name="ContentGroupConfig", required=true)	
      public List<ContentGroupConfig> contentGroupConfig = new ArrayList<ContentGroupConfig>();

    // Constructors
    /**
     * Create a new empty LegacySearchTarget.
     */
    public LegacySearchTarget() 
      {
      }
      
      /**
       * Copy constructor; content group configs are copied deeply.
       */
      public LegacySearchTarget(LegacySearchTarget o)
        {
          // Inherited attributes are copied first; the list then starts as the empty ArrayList
          // from the field initializer and is filled below.
          super(o);
      
        // A null source list leaves the copy with an empty list rather than null.
        if(o.contentGroupConfig != null) {
	      for(ContentGroupConfig it: o.contentGroupConfig) {
	          // Entries are added through their makeCopy instead of by reference.
	          this.contentGroupConfig.add(it.makeCopy());
	        }
		} 
        }
      
      
      /**
       * Override SearchTarget.makeCopy
       */
      @Override
      public LegacySearchTarget makeCopy() 
        {
          return new LegacySearchTarget(this);
        }
  
    // Methods
    
  
    /**
     * Get the contentGroupConfig property (Legacy Search target config handled by the current DocumentEndpoint 
    		 )
     */
    public List<ContentGroupConfig> getContentGroupConfig() {
      // Returns the live list, so adding or removing through it changes this target directly.
      return this.contentGroupConfig;
    }
    
    /**
     * Set the contentGroupConfig property (Legacy Search target config handled by the current DocumentEndpoint 
    		 )
     */
     public LegacySearchTarget withContentGroupConfig(ContentGroupConfig ... val) {
      // Appends to the existing entries rather than replacing them; two calls with one entry each
      // leave two entries.
      for (ContentGroupConfig v : val) {
        this.contentGroupConfig.add(v);
      }
      return this;
    }
    
           /**
         * Set the contentGroupConfig property (Legacy Search target config handled by the current DocumentEndpoint 
        		 )
         */
        public LegacySearchTarget withContentGroupConfig(Collection<ContentGroupConfig> val) {
          // Also appends; ArrayList.addAll throws NullPointerException when given a null
          // collection.
          contentGroupConfig.addAll(val);
          return this;
        }
  
    public static LegacySearchTarget readFrom(InputStream is) throws JAXBException {
      Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
      XMLInputFactory xif = XMLInputFactory.newFactory();
      xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      // Both DTD support and external entity support are disabled on the factory before the stream
      // reader is created.
      xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
      XMLStreamReader xsr;
      try {
        xsr = xif.createXMLStreamReader(is);
      } catch(XMLStreamException e) {
        // Converting the StAX error keeps JAXBException as the single checked exception that
        // readFrom callers handle.
        throw new JAXBException("XMLStreamException " + e.toString());
      }
              // The unmarshaller returns a JAXBElement; a root element bound to a different class
              // makes this cast throw ClassCastException.
              LegacySearchTarget loadedElement = (LegacySearchTarget) ((JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
              return loadedElement;
    }
  
    @Override
    public void writeTo(OutputStream os) throws JAXBException,IOException {
      Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      // Fragment mode omits the XML declaration so the output can sit inside another document.
      marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
              // Without a root-element annotation, the target must be wrapped by ObjectFactory in
              // a JAXBElement that names the element.
              JAXBElement<LegacySearchTarget> element = ObjectFactory.createLegacySearchTarget(this);
              marshaller.marshal(element, os);
        
    }
  
    public static LegacySearchTarget fromString(String config) throws JAXBException, UnsupportedEncodingException {
      // UTF-8 matches the encoding an XML parser assumes when no declaration is present.
      return readFrom(new ByteArrayInputStream(config.getBytes("UTF-8")));
    }
  
    @Override
    public String toString() {
      try {	
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        writeTo(bos);
        return new String(bos.toByteArray(), "UTF-8");
      } catch (Exception err) {
        // Serialization errors are swallowed into this placeholder, so toString does not throw
        // because of them.
        return "<LegacySearchTarget /><!-- Error during serialization -->";
      }
    }

  	@Override
  	public void check(boolean deep, String message) throws TypedException {
  		// The parent sees the caller's original message, which may still be null at this point.
  		super.check(deep, message);
  		if ( message == null ) {
  			message = "";
  		}
  
        // A shallow check validates nothing beyond the parent's checks; only a deep check visits
        // the entries.
        if (deep) {
          if(this.contentGroupConfig != null) {
            // The prefix is added once before the loop, so every entry receives the same message;
            // with a null incoming message, each entry sees "in LegacySearchTarget: ".
            message = message + "in LegacySearchTarget: ";
            for(com.dalvaza.mercury.mami.search.v20.ContentGroupConfig it: this.contentGroupConfig) {
              // Entries are checked in list order, and the first check that throws stops the loop.
              it.check(deep, message);
            }
          }
        
      }
        }
        
  }
