package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.KeyValue;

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
 * JAXB binds the public fields of this class and its superclass directly. The with* overrides only
 * narrow return types for chaining.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CustomPrefixHandler extends QueryPrefixHandler implements Checkable, Serializable {

	/**
	 * The element lives in the exa:exa.bee namespace, unlike the namespace used by the other
	 * elements of this package.
	 */
	@XmlElement(name="KeyValue", namespace="exa:exa.bee", required=true)
    public List<KeyValue> keyValue = 
    		new ArrayList<KeyValue>();

	
	@Override
	public CustomPrefixHandler withName(String name) {
		super.name = name;
		return this;
	}


	
	@Override
	public CustomPrefixHandler withAliases(String aliases) {
		super.aliases = aliases;
		return this;
	}


	
	@Override
	public CustomPrefixHandler withQueryExpansionConfig(String queryExpansionConfig) {
		super.queryExpansionConfig = queryExpansionConfig;
		return this;
	}


	
	@Override
	public CustomPrefixHandler withDataModelState(String dataModelState) {
		super.dataModelState = dataModelState;
		return this;
	}


	
	/**
	 * Unlike the other with* methods, this does not assign a field. It calls into the inherited
	 * fromDataModel holder, so it throws NullPointerException if that holder is null.
	 */
	public CustomPrefixHandler withFromDataModel(QueryPrefixHandler fromDataModel) {
		super.fromDataModel.setQueryPrefixHandler(fromDataModel);
		return this;
	}


	
	@Override
	public CustomPrefixHandler withDataModelClass(String dataModelClass) {
		super.dataModelClass = dataModelClass;
		return this;
	}


	
	@Override
	public CustomPrefixHandler withDataModelProperty(String dataModelProperty) {
		super.dataModelProperty = dataModelProperty;
		return this;
	}


	
	@Override
	public CustomPrefixHandler withPrefixMatch(boolean prefixMatch) {
		super.prefixMatch = prefixMatch;
		return this;
	}


	
	/**
	 * The boxed overload stores null unchanged, leaving prefixMatch unset.
	 */
	@Override
	public CustomPrefixHandler withPrefixMatch(Boolean prefixMatch) {
		super.prefixMatch = prefixMatch;
		return this;
	}


	
	/**
	 * Key/value parameters of the custom prefix handler.
	 * 
	 * @cfg.outertag KeyValue keyValue
	 */
	public List<KeyValue> getKeyValue() {
		// Returns the live list; changes made through it alter this handler and its XML.
		return keyValue;
	}

	
	/**
	 * Key/value parameters of the custom prefix handler.
	 * 
	 * @cfg.outertag KeyValue keyValue
	 */
	public CustomPrefixHandler withKeyValue(KeyValue... __values) {
		// Appends after existing parameters without removing duplicate keys. A null array throws
		// NullPointerException.
		for (KeyValue __value: __values) {
			this.keyValue.add(__value);
		}

		return this;
	}

	
	/**
	 * Key/value parameters of the custom prefix handler.
	 * 
	 * @cfg.outertag KeyValue keyValue
	 */
	public CustomPrefixHandler withKeyValue(Collection<KeyValue> __values) {
		// Adds to the existing list rather than replacing it.
		this.keyValue.addAll(__values);
		return this;
	}

	/**
	 * Class name of the handler.
	 * 
	 * @cfg.attrtag classId
	 */
	@XmlAttribute(name="classId")
    public String classId;


	/**
	 * Class name of the handler.
	 * 
	 * @cfg.attrtag classId
	 */
	public void setClassId(String classId) {
        this.classId = classId;
	}

	/**
	 * Class name of the handler.
	 * 
	 * @cfg.attrtag classId
	 */
	public String getClassId() {
		return classId;
	}

	/**
	 * Class name of the handler.
	 * 
	 * @cfg.attrtag classId
	 */
	public CustomPrefixHandler withClassId(String classId) {
        this.classId = classId;
		return this;
	}
	
	/**
     * Constructs a default instance for CustomPrefixHandler
     */
    public CustomPrefixHandler() {
    }
    
    /**
     * Copy constructor for CustomPrefixHandler
     */
    public CustomPrefixHandler(CustomPrefixHandler o) {
    	// Inherited fields are copied first, then each KeyValue is copied through makeCopy so the
    	// copies share no parameters.
    	super(o);
    	if(o.keyValue != null) {
    		for (KeyValue it: o.keyValue) {
    			this.keyValue.add(it.makeCopy());
    		}
    	}
    	this.classId = o.classId;
    }
    
    @Override
    public CustomPrefixHandler makeCopy() {
    	return new CustomPrefixHandler(this);
    }

    /**
     * Deserialize XML from a given input stream
     **/
    public static CustomPrefixHandler readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        // Set before the reader is created, so DOCTYPE and external entities in the input are not
        // resolved.
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
        	throw new JAXBException("XMLStreamException " + e.toString());
        }
        @SuppressWarnings("unchecked")
        JAXBElement<CustomPrefixHandler> element =
            (JAXBElement<CustomPrefixHandler>) unmarshaller.unmarshal(xsr);
        // The unchecked cast means a root of another bound type fails here with
        // ClassCastException.
        return element.getValue();
    }

    /**
     * Serializes the object as an XML fragment
     **/
    @Override
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        // The marshaller is created per call, so concurrent writeTo calls do not share it.
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<CustomPrefixHandler> element = ObjectFactory.createCustomPrefixHandler(this);
        marshaller.marshal(element, os);
    }

    /**
     * Create an object from its XML representation
     **/
    public static CustomPrefixHandler fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    /**
     * Serialize the object as an UTF-8 String
     **/
    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<CustomPrefixHandler />" + "<!-- Error during serialization -->";
        }
    }

	@Override
	public void check(boolean deep, String __errorContext) throws TypedException {
		// Superclass rules run first and receive the raw, possibly null, context. classId is not
		// validated here.
		super.check(deep, __errorContext);
		if(__errorContext == null) {
			__errorContext = "";
		}
		
		
		
		// Only with deep, each KeyValue is checked under the prefix "in CustomPrefixHandler: ".
		// The first failing entry stops the loop.
		if(deep && this.keyValue != null) {
			String prevContext = __errorContext;
			__errorContext += "in CustomPrefixHandler: ";
			for (KeyValue it: this.keyValue) {
				it.check(deep, __errorContext);
			}
			__errorContext = prevContext;
		}		
	
		
	}

    /**
     * Invoke the appropriate visit method of the visitor.
     *
     * @param v Visitor instance
     * @exception TypedException Thrown when an error occurred
     */
    @Override
    public void accept(Visitor v) throws TypedException {
        // Double dispatch: the static type of this selects the visitor's CustomPrefixHandler
        // overload.
        v.handle(this);
    }

    /**
     * Invoke the appropriate handle method of the specified transformer.
     *
     * @param tt Transformer instance
     * @param t Variable or array, used to determine return type from the transformer
     * @exception TypedException Thrown when an error occurred
     */
    @Override
    @SuppressWarnings("unused")
    public <T> T accept(Transformer<T> tt, T[] t) throws TypedException {
        // The array t is never read. It exists only so callers can fix T at the call site.
        return tt.handle(this);
    }

}
