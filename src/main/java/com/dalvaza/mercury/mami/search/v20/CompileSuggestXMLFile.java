/*
 * Holds three attributes for compiling a suggest XML file: an input file, an output directory and
 * a tokenization config name. XML reading and writing go through the shared ObjectFactory context.
 * check is the only place with rules. It tests the three attributes in declaration order, each
 * against null and emptiness, and also tests the config name against a character pattern. Each
 * error message carries the caller's context, then the attribute and class name.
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
import java.io.OutputStream;
import java.io.Serializable;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings("all")
public class CompileSuggestXMLFile implements Checkable, Serializable {
    /**
     * No default is given, so the field stays null when the XML lacks the attribute, and check
     * rejects that.
     */
    @XmlAttribute(name = "outputDirectory")
    public String outputDirectory;
    public void setOutputDirectory(String _outputDirectory) { this.outputDirectory = _outputDirectory; }
    public String getOutputDirectory() { return this.outputDirectory; }
    public CompileSuggestXMLFile withOutputDirectory(String _outputDirectory) { this.outputDirectory = _outputDirectory; return this; }
    @XmlAttribute(name = "inputFile")
    public String inputFile;
    public void setInputFile(String _inputFile) { this.inputFile = _inputFile; }
    public String getInputFile() { return this.inputFile; }
    public CompileSuggestXMLFile withInputFile(String _inputFile) { this.inputFile = _inputFile; return this; }
    @XmlAttribute(name = "tokenizationConfig")
    public String tokenizationConfig;
    public void setTokenizationConfig(String _tokenizationConfig) { this.tokenizationConfig = _tokenizationConfig; }
    public String getTokenizationConfig() { return this.tokenizationConfig; }
    public CompileSuggestXMLFile withTokenizationConfig(String _tokenizationConfig) { this.tokenizationConfig = _tokenizationConfig; return this; }

    public CompileSuggestXMLFile() {
    }

    /**
     * Copies the three string references. Strings are immutable, so the copy's setters cannot
     * affect the source.
     */
    public CompileSuggestXMLFile(CompileSuggestXMLFile o) {
        outputDirectory = o.outputDirectory;
        inputFile = o.inputFile;
        tokenizationConfig = o.tokenizationConfig;
    }

    public CompileSuggestXMLFile makeCopy() {
        return new CompileSuggestXMLFile(this);
    }

    public static CompileSuggestXMLFile readFrom(java.io.InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

        XMLInputFactory xif = XMLInputFactory.newFactory();
        // no external entities and no DTDs, against XXE
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);

        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        JAXBElement<CompileSuggestXMLFile> element = (JAXBElement<CompileSuggestXMLFile>)unmarshaller.unmarshal(xsr);
        return element.getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, java.io.IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty("jaxb.formatted.output", true);
        // Fragment mode omits the XML declaration, and formatted output indents nested content.
        marshaller.setProperty("jaxb.fragment", true);
        JAXBElement<CompileSuggestXMLFile> element = ObjectFactory.createCompileSuggestXMLFile(this);
        marshaller.marshal(element, os);
    }

    public static CompileSuggestXMLFile fromString(String string) throws JAXBException, java.io.UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(string.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any exception raised during marshalling ends here, so toString does not throw.
            return "<CompileSuggestXMLFile />" + "<!-- Error during serialization -->";
        }
    }

    public void check(boolean recurse, String context) throws TypedException {
        String errorContext = context;
        if (errorContext == null) {
            errorContext = "";
        }
        // prevContext keeps the caller's prefix, so each attribute's message starts from that
        // prefix rather than from the previous attribute's text. With context "cfg: ", the second
        // message begins "cfg: attribute 'inputFile' of CompileSuggestXMLFile: ".
        String prevContext = errorContext;
        errorContext += "attribute 'outputDirectory' of CompileSuggestXMLFile: ";
        // Each attribute is tested for null before emptiness, so a missing attribute gets the null
        // message rather than the empty one.
        if (outputDirectory == null) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + " null is not allowed");
        if (outputDirectory.length() == 0) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "empty value is not allowed");

        errorContext = prevContext;
        prevContext = errorContext;
        errorContext += "attribute 'inputFile' of CompileSuggestXMLFile: ";
        if (inputFile == null) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + " null is not allowed");
        if (inputFile.length() == 0) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "empty value is not allowed");

        errorContext = prevContext;
        errorContext += "attribute 'tokenizationConfig' of CompileSuggestXMLFile: ";
        if (tokenizationConfig == null) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + " null is not allowed");
        if (tokenizationConfig.length() == 0) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "empty value is not allowed");
        // The pattern must match the whole value. "search_v2" passes, while "search-v2" fails
        // because the hyphen is outside the character class. An empty value is already reported by
        // the test above.
        if (!tokenizationConfig.matches("[A-Za-z0-9_]+")) MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE(errorContext + "value must match '[A-Za-z0-9_]+': " + tokenizationConfig);
    }
}
