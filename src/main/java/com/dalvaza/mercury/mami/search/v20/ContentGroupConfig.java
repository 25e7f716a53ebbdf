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
 * Field access means JAXB reads and writes the public fields directly. Getters, setters and the
 * with* methods are never consulted when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ContentGroupConfig implements Checkable, Serializable {

	@XmlElement(name="BuildGroupConfig", namespace="exa:com.dalvaza.mercury.mami.search.v20", required=true)
    public List<BuildGroupConfig> buildGroupConfig = 
    		new ArrayList<BuildGroupConfig>();

	
	/**
	 * Build group configurations of this content group.
	 * 
	 * @cfg.outertag BuildGroupConfig buildGroupConfig
	 */
	public List<BuildGroupConfig> getBuildGroupConfig() {
		// Returns the live list, not a copy. Changes made through it alter this object and what
		// writeTo emits.
		return buildGroupConfig;
	}

	
	/**
	 * Build group configurations of this content group.
	 * 
	 * @cfg.outertag BuildGroupConfig buildGroupConfig
	 */
	public ContentGroupConfig withBuildGroupConfig(BuildGroupConfig... __values) {
		// Appends in argument order after any existing entries and does not filter duplicates. A
		// null array throws NullPointerException.
		for (BuildGroupConfig __value: __values) {
			this.buildGroupConfig.add(__value);
		}

		return this;
	}

	
	/**
	 * Build group configurations of this content group.
	 * 
	 * @cfg.outertag BuildGroupConfig buildGroupConfig
	 */
	public ContentGroupConfig withBuildGroupConfig(Collection<BuildGroupConfig> __values) {
		// Appends to the current list rather than replacing it. A null collection throws
		// NullPointerException.
		this.buildGroupConfig.addAll(__values);
		return this;
	}

	/**
	 * Name of the content group.
	 * 
	 * @cfg.attrtag contentGroup
	 */
	@XmlAttribute(name="contentGroup")
    public String contentGroup;
	

	/**
	 * Name of the content group.
	 * 
	 * @cfg.attrtag contentGroup
	 */
	public void setContentGroup(String contentGroup) {
        this.contentGroup = contentGroup;
	}

	/**
	 * Name of the content group.
	 * 
	 * @cfg.attrtag contentGroup
	 */
	public String getContentGroup() {
		return contentGroup;
	}

	/**
	 * Name of the content group.
	 * 
	 * @cfg.attrtag contentGroup
	 */
	public ContentGroupConfig withContentGroup(String contentGroup) {
        this.contentGroup = contentGroup;
		return this;
	}

	/**
	 * The type of content group.
	 * 
	 * @cfg.attrtag type
	 */
	@XmlAttribute(name="type")
    public String type;


	/**
	 * The type of content group.
	 * 
	 * @cfg.attrtag type
	 */
	public void setType(String type) {
        this.type = type;
	}

	/**
	 * The type of content group.
	 * 
	 * @cfg.attrtag type
	 */
	public String getType() {
		return type;
	}

	/**
	 * The type of content group.
	 * 
	 * @cfg.attrtag type
	 */
	public ContentGroupConfig withType(String type) {
        this.type = type;
		return this;
	}
	
	/**
     * Constructs a default instance for ContentGroupConfig
     */
    public ContentGroupConfig() {
    }
    
    /**
     * Copy constructor for ContentGroupConfig
     */
    public ContentGroupConfig(ContentGroupConfig o) {
    	// Deep copy: each BuildGroupConfig is copied through makeCopy, so the two configs share no
    	// children. The null test covers a list field set to null. A null element inside the list
    	// would throw.
    	if(o.buildGroupConfig != null) {
    		for (BuildGroupConfig it: o.buildGroupConfig) {
    			this.buildGroupConfig.add(it.makeCopy());
    		}
    	}
    	this.contentGroup = o.contentGroup;
    	this.type = o.type;
    }
    
    public ContentGroupConfig makeCopy() {
    	return new ContentGroupConfig(this);
    }

    /**
     * Deserialize XML from a given input stream
     **/
    public static ContentGroupConfig readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Both options are set before the reader is created. As a result, input with a DOCTYPE or
        // external entity references is not expanded from outside sources.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
        	// Wraps the error so callers handle only JAXBException. Only the message text
        	// survives, because the cause is not chained.
        	throw new JAXBException("XMLStreamException " + e.toString());
        }
        // The cast is unchecked at runtime. If the root element binds to a different type, the
        // ClassCastException appears at getValue() below.
        @SuppressWarnings("unchecked")
        JAXBElement<ContentGroupConfig> element =
            (JAXBElement<ContentGroupConfig>) unmarshaller.unmarshal(xsr);
        return element.getValue();
    }

    /**
     * Serializes the object as an XML fragment
     **/
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode leaves out the XML declaration, so the output can be embedded inside a
        // larger document.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<ContentGroupConfig> element = ObjectFactory.createContentGroupConfig(this);
        marshaller.marshal(element, os);
    }

    /**
     * Create an object from its XML representation
     **/
    public static ContentGroupConfig fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    /**
     * Serialize the object as an UTF-8 String
     **/
    @Override
    public String toString() {
        // Never throws. Any marshalling failure is swallowed and replaced by an empty element
        // followed by an error comment.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<ContentGroupConfig />" + "<!-- Error during serialization -->";
        }
    }

	public void check(boolean deep, String __errorContext) throws TypedException {
		// A null context is treated as empty, so messages never start with "null".
		if(__errorContext == null) {
			__errorContext = "";
		}
		
		
		
		// Children are validated only when deep is true. Each child's messages get the prefix "in
		// ContentGroupConfig: ". contentGroup and type are not validated here.
		if(deep && this.buildGroupConfig != null) {
			String prevContext = __errorContext;
			__errorContext += "in ContentGroupConfig: ";
			for (BuildGroupConfig it: this.buildGroupConfig) {
				it.check(deep, __errorContext);
			}
			__errorContext = prevContext;
		}		
	
		
	}

}
