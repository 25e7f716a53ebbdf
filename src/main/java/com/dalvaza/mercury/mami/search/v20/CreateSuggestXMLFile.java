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

/**
 * JAXB binds the two public fields directly. The check method is the only place that enforces
 * their required status.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CreateSuggestXMLFile implements Checkable, Serializable {

	/**
	 * Name of the suggest to generate the XML file for (required).
	 * 
	 * @cfg.attrtag suggestName
	 */
	@XmlAttribute(name="suggestName")
     public String suggestName;


	/**
	 * Name of the suggest to generate the XML file for (required).
	 * 
	 * @cfg.attrtag suggestName
	 */
	public void setSuggestName(String suggestName) {
        this.suggestName = suggestName;
	}

	/**
	 * Name of the suggest to generate the XML file for (required).
	 * 
	 * @cfg.attrtag suggestName
	 */
	public String getSuggestName() {
		return suggestName;
	}

	/**
	 * Name of the suggest to generate the XML file for (required).
	 * 
	 * @cfg.attrtag suggestName
	 */
	public CreateSuggestXMLFile withSuggestName(String suggestName) {
        this.suggestName = suggestName;
		return this;
	}

	/**
	 * Path to the XML file to generate (required).
	 * 
	 * @cfg.attrtag outputFile
	 */
	@XmlAttribute(name="outputFile")
     public String outputFile;


	/**
	 * Path to the XML file to generate (required).
	 * 
	 * @cfg.attrtag outputFile
	 */
	public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
	}

	/**
	 * Path to the XML file to generate (required).
	 * 
	 * @cfg.attrtag outputFile
	 */
	public String getOutputFile() {
		return outputFile;
	}

	/**
	 * Path to the XML file to generate (required).
	 * 
	 * @cfg.attrtag outputFile
	 */
	public CreateSuggestXMLFile withOutputFile(String outputFile) {
        this.outputFile = outputFile;
		return this;
	}
	
	/**
     * Constructs a default instance for CreateSuggestXMLFile
     */
    public CreateSuggestXMLFile() {
    }
    
    /**
     * Copy constructor for CreateSuggestXMLFile
     */
    public CreateSuggestXMLFile(CreateSuggestXMLFile o) {
    	// Shallow field copy, which is complete because both fields are immutable strings.
    	this.suggestName = o.suggestName;
    	this.outputFile = o.outputFile;
    }
    
    public CreateSuggestXMLFile makeCopy() {
    	return new CreateSuggestXMLFile(this);
    }

    /**
     * Deserialize XML from a given input stream
     **/
    public static CreateSuggestXMLFile readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        
        XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        // Set before creating the reader so DOCTYPE and external entity references in the input
        // are not acted on.
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
        	throw new JAXBException("XMLStreamException " + e.toString());
        }
        @SuppressWarnings("unchecked")
        JAXBElement<CreateSuggestXMLFile> element =
            (JAXBElement<CreateSuggestXMLFile>) unmarshaller.unmarshal(xsr);
        return element.getValue();
    }

    /**
     * Serializes the object as an XML fragment
     **/
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        JAXBElement<CreateSuggestXMLFile> element = ObjectFactory.createCreateSuggestXMLFile(this);
        marshaller.marshal(element, os);
    }

    /**
     * Create an object from its XML representation
     **/
    public static CreateSuggestXMLFile fromString(String s) throws JAXBException, UnsupportedEncodingException {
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
            // Failures during serialization are swallowed and this fixed placeholder is returned
            // instead.
            return "<CreateSuggestXMLFile />" + "<!-- Error during serialization -->";
        }
    }

	/**
	 * Runs whatever the value of deep, since both attributes belong to this object itself.
	 */
	public void check(boolean deep, String __errorContext) throws TypedException {
		if(__errorContext == null) {
			__errorContext = "";
		}
		
		String prevContext;
		
		// The prefix names the failing attribute. For a missing suggestName the message is
		// "attribute 'suggestName' of CreateSuggestXMLFile:  null is not allowed", with two spaces
		// because both parts contribute one.
		prevContext = __errorContext;
		__errorContext += "attribute 'suggestName' of CreateSuggestXMLFile: ";
		if (suggestName == null) {
			MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(__errorContext + " null is not allowed");
		}
		// Reached only when the null test did not end the method. It rejects "" but accepts
		// whitespace-only names.
		if (this.suggestName.length() == 0) {
			MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(__errorContext + "empty value is not allowed");
		}
		
		// Resets to the caller's context so the outputFile message does not carry the suggestName
		// prefix.
		__errorContext = prevContext;
		__errorContext += "attribute 'outputFile' of CreateSuggestXMLFile: ";
		if (outputFile == null) {
			MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(__errorContext + " null is not allowed");
		}
		// Only the empty string is rejected here; the path's existence or form is not examined.
		if (this.outputFile.length() == 0) {
			MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(__errorContext + "empty value is not allowed");
		}
		
		
		
	
		
	}

}
