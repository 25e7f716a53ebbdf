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
 * JAXB binds the public fields directly. Each field initializer must match its DEFAULT_ constant,
 * because nothing in the code ties the two together.
 */
@XmlAccessorType(value=XmlAccessType.FIELD)
public  class IsAliveCommand	
    extends Command
    implements Checkable, Serializable
    {
    // Variable fields
    /** UQL Query to perform to an endpoint to see if it is alive 
    		 */
    @XmlAttribute( name="queryToPerform")	
      public String queryToPerform = "q=IsAliveQuery";
    /**
     * This has to stay equal to the queryToPerform initializer. A new instance starts from the
     * initializer, not from this constant.
     */
    public static final String DEFAULT_QUERY_TO_PERFORM = "q=IsAliveQuery";

    
    /** HTTP query to perform to an endpoint to see if it is alive 
    		 */
    @XmlAttribute( name="targetQueryCommand")	
      public String targetQueryCommand = "/search-api";
    public static final String DEFAULT_TARGET_QUERY_COMMAND = "/search-api";

    
    /** Should the endpoint wait for the reply to the query before replying to the IsAliveCommand 
    		 */
    @XmlAttribute( name="performQuerySynchronously")	
      public boolean performQuerySynchronously = false;
    public static final boolean DEFAULT_PERFORM_QUERY_SYNCHRONOUSLY = false;

    
    /** Delay period before running the query if it has to be asynchronous or if the query cannot be performed 
    		 */
    @XmlAttribute( name="asynchronousQueryDelayS")	
      public int asynchronousQueryDelayS = 5;
    /**
     * The value is in seconds, as the S suffix says. Nothing here checks the range, so zero or a
     * negative value is stored as given.
     */
    public static final int DEFAULT_ASYNCHRONOUS_QUERY_DELAY_S = 5;

    // Constructors
    /**
     * Create a new empty IsAliveCommand.
     */
    public IsAliveCommand() 
      {
      }
      
      /**
       * Copy constructor.
       */
      public IsAliveCommand(IsAliveCommand o)
        {
          // All four fields are Strings, which are immutable, or primitives, so copying them by
          // reference or value gives an independent copy.
          super(o);
		  this.queryToPerform = o.queryToPerform;
		  this.targetQueryCommand = o.targetQueryCommand;
		  this.performQuerySynchronously = o.performQuerySynchronously;
		  this.asynchronousQueryDelayS = o.asynchronousQueryDelayS;
  
        }
      
      
      /**
       * Override Command.makeCopy
       */
      @Override
      public IsAliveCommand makeCopy() 
        {
          return new IsAliveCommand(this);
        }
  
    // Methods
    
      @Override
      public IsAliveCommand withBase(String val) { 
        this.base = val; 
        return this;
      }
  
    /**
     * Set the queryToPerform property (UQL Query to perform to an endpoint to see if it is alive 
    		 )
     */
    public void setQueryToPerform(String val) {
      this.queryToPerform = val;
    }
    
    /**
     * Get the queryToPerform property (UQL Query to perform to an endpoint to see if it is alive 
    		 )
     * @return the queryToPerform property (UQL Query to perform to an endpoint to see if it is alive 
    		 )
     */
    public String getQueryToPerform() {
      return this.queryToPerform;
    }
    
    /**
     * Set the queryToPerform property (UQL Query to perform to an endpoint to see if it is alive 
    		 )
     */
     public IsAliveCommand withQueryToPerform(String val) {
      this.queryToPerform = val;
      return this;
    }
    
    /**
     * Set the targetQueryCommand property (HTTP query to perform to an endpoint to see if it is alive 
    		 )
     */
    public void setTargetQueryCommand(String val) {
      this.targetQueryCommand = val;
    }
    
    /**
     * Get the targetQueryCommand property (HTTP query to perform to an endpoint to see if it is alive 
    		 )
     * @return the targetQueryCommand property (HTTP query to perform to an endpoint to see if it is alive 
    		 )
     */
    public String getTargetQueryCommand() {
      return this.targetQueryCommand;
    }
    
    /**
     * Set the targetQueryCommand property (HTTP query to perform to an endpoint to see if it is alive 
    		 )
     */
     public IsAliveCommand withTargetQueryCommand(String val) {
      this.targetQueryCommand = val;
      return this;
    }
    
    /**
     * Set the performQuerySynchronously property (Should the endpoint wait for the reply to the query before replying to the IsAliveCommand 
    		 )
     */
    public void setPerformQuerySynchronously(boolean val) {
      this.performQuerySynchronously = val;
    }
    
    /**
     * Get the performQuerySynchronously property (Should the endpoint wait for the reply to the query before replying to the IsAliveCommand 
    		 )
     * @return the performQuerySynchronously property (Should the endpoint wait for the reply to the query before replying to the IsAliveCommand 
    		 )
     */
    public boolean isPerformQuerySynchronously() {
      return this.performQuerySynchronously;
    }
    
    /**
     * Set the performQuerySynchronously property (Should the endpoint wait for the reply to the query before replying to the IsAliveCommand 
    		 )
     */
     public IsAliveCommand withPerformQuerySynchronously(boolean val) {
      this.performQuerySynchronously = val;
      return this;
    }
        
    /**
     * Set the performQuerySynchronously property (Should the endpoint wait for the reply to the query before replying to the IsAliveCommand 
    		 )
     */
     public IsAliveCommand withPerformQuerySynchronously(Boolean val) {
      // Auto-unboxing a null Boolean throws NullPointerException. A null does not fall back to the
      // default.
      this.performQuerySynchronously = val;
      return this;
    }
    
    /**
     * Set the asynchronousQueryDelayS property (Delay period before running the query if it has to be asynchronous or if the query cannot be performed 
    		 )
     */
    public void setAsynchronousQueryDelayS(int val) {
      this.asynchronousQueryDelayS = val;
    }
    
    /**
     * Get the asynchronousQueryDelayS property (Delay period before running the query if it has to be asynchronous or if the query cannot be performed 
    		 )
     * @return the asynchronousQueryDelayS property (Delay period before running the query if it has to be asynchronous or if the query cannot be performed 
    		 )
     */
    public int getAsynchronousQueryDelayS() {
      return this.asynchronousQueryDelayS;
    }
    
    /**
     * Set the asynchronousQueryDelayS property (Delay period before running the query if it has to be asynchronous or if the query cannot be performed 
    		 )
     */
     public IsAliveCommand withAsynchronousQueryDelayS(int val) {
      this.asynchronousQueryDelayS = val;
      return this;
    }
        
    /**
     * Set the asynchronousQueryDelayS property (Delay period before running the query if it has to be asynchronous or if the query cannot be performed 
    		 )
     */
     public IsAliveCommand withAsynchronousQueryDelayS(Integer val) {
      // A null Integer throws NullPointerException when unboxed. It does not reset the field to
      // DEFAULT_ASYNCHRONOUS_QUERY_DELAY_S.
      this.asynchronousQueryDelayS = val;
      return this;
    }
    
  

          @Override
       public void accept(Command.Visitor visitor) throws TypedException {
         visitor.handle(this);
       }
  
  
        @Override
     public <T> T accept(Command.Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
      }
  
    public static IsAliveCommand readFrom(InputStream is) throws JAXBException {
      Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
      XMLInputFactory xif = XMLInputFactory.newFactory();
      // Both properties are set on the factory before the reader is created. This way no DTD is
      // processed and no external entity is fetched while the input is read.
      xif.setProperty(javax.xml.stream.XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      xif.setProperty(javax.xml.stream.XMLInputFactory.SUPPORT_DTD, false);
      XMLStreamReader xsr;
      try {
        xsr = xif.createXMLStreamReader(is);
      } catch(XMLStreamException e) {
        // Only the message text of the StAX error is kept. The original exception is not attached
        // as a cause.
        throw new JAXBException("XMLStreamException " + e.toString());
      }
              // The root element must map to IsAliveCommand. Any other bound root passes the
              // unmarshal but fails this cast with ClassCastException.
              IsAliveCommand loadedElement = (IsAliveCommand) ((JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
              return loadedElement;
    }
  
    @Override
    public void writeTo(OutputStream os) throws JAXBException,IOException {
      Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      // Fragment mode leaves out the XML declaration, so the output can be embedded in a larger
      // document or compared as plain text.
      marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
              JAXBElement<IsAliveCommand> element = ObjectFactory.createIsAliveCommand(this);
              marshaller.marshal(element, os);
        
    }
  
    public static IsAliveCommand fromString(String config) throws JAXBException, UnsupportedEncodingException {
      // A null config throws NullPointerException before any parsing starts.
      return readFrom(new ByteArrayInputStream(config.getBytes("UTF-8")));
    }
  
    @Override
    public String toString() {
      try {	
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        writeTo(bos);
        return new String(bos.toByteArray(), "UTF-8");
      } catch (Exception err) {
        return "<IsAliveCommand /><!-- Error during serialization -->";
      }
    }

  	@Override
  	public void check(boolean deep, String message) throws TypedException {
  		// Validation comes only from the superclass. None of the four attributes here is checked,
  		// so an empty query or a negative delay passes.
  		super.check(deep, message);
  		if ( message == null ) {
  			message = "";
  		}
  

      }
        
  }
