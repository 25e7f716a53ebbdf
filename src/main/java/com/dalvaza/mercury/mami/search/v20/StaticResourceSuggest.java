/*
 * Describes a suggest source backed by a static resource, adding url and tokenizationConfig
 * attributes to the fields inherited from Suggest. The fluent setters override the inherited ones
 * only to return this subtype, so a chain keeps access to withUrl and withTokenizationConfig. XML
 * conversion follows the same pattern as the other bound types here, using this type's root
 * element. check runs the inherited checks before its own, and the two accept methods route
 * visitors and transformers to the handler for this class.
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

@XmlAccessorType (XmlAccessType.FIELD)
public class StaticResourceSuggest extends Suggest
    implements Checkable, Serializable
{

    @XmlAttribute(name = "url")
    public String url;
    
    @XmlAttribute(name = "tokenizationConfig")
    public String tokenizationConfig;
    
    // fluent setters
    @Override
    public StaticResourceSuggest withSuggestName(String _suggestName) {
        this.suggestName = _suggestName;
        return this;
    }
    
    @Override
    public StaticResourceSuggest withWhiteListURL(String _whiteListURL) {
        this.whiteListURL = _whiteListURL;
        return this;
    }
    
    @Override
    public StaticResourceSuggest withBlackListURL(String _blackListURL) {
        this.blackListURL = _blackListURL;
        return this;
    }
    
    @Override
    public StaticResourceSuggest withSuggestQueryConfig(SuggestQueryConfig _suggestQueryConfig) {
        this.suggestQueryConfig = _suggestQueryConfig;
        return this;
    }
    
    public void setUrl(String _url) {
        this.url = _url;
    }

    public String getUrl() {
        return url;
    }

    public StaticResourceSuggest withUrl(String _url) {
        this.url = _url;
        return this;
    }
    public void setTokenizationConfig(String _tokenizationConfig) {
        this.tokenizationConfig = _tokenizationConfig;
    }

    public String getTokenizationConfig() {
        return tokenizationConfig;
    }

    public StaticResourceSuggest withTokenizationConfig(String _tokenizationConfig) {
        this.tokenizationConfig = _tokenizationConfig;
        return this;
    }

    // ctors
    public StaticResourceSuggest( ) {
        super();
    }

    // copy ctor
    public StaticResourceSuggest(final StaticResourceSuggest other) {
        // The Suggest copy constructor copies the inherited fields; both strings here can be
        // shared because Java strings are immutable.
        super(other);
        url = other.url;
        tokenizationConfig = other.tokenizationConfig;
    }

    @Override
    public StaticResourceSuggest makeCopy() {
        return new StaticResourceSuggest(this);
    }

    // reads StaticResourceSuggest from InputStream
    public static StaticResourceSuggest readFrom(InputStream is) throws JAXBException {
        final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        
       
        XMLInputFactory xif = XMLInputFactory.newFactory();
       
        // External entities and DTD support are disabled before the stream reader is created, in
        // the same way as the other readers in this package.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        
        XMLStreamReader xsr;
		try {
			xsr = xif.createXMLStreamReader (is);
		} catch (XMLStreamException e) {
			throw new JAXBException("XMLStreamException " + e.toString() );
		}
        
        // The unwrapped root value is cast to this class, so XML whose root maps to another
        // Suggest type throws ClassCastException.
        return (StaticResourceSuggest) ((JAXBElement)unmarshaller.unmarshal( xsr )).getValue();
    }

    // writes StaticResourceSuggest to OutputStream
    @Override
    public void writeTo(final OutputStream os) throws JAXBException, IOException {
        final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // Uses this type's own root element, so the output names StaticResourceSuggest rather than
        // the base type.
        final JAXBElement<StaticResourceSuggest> element = ObjectFactory.createStaticResourceSuggest(this);
        marshaller.marshal(element, os);
    }

    // creates StaticResourceSuggest from String
    public static StaticResourceSuggest fromString(String s) throws JAXBException, UnsupportedEncodingException  {
        return readFrom( new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    
    // returns a string representation of this object
    @Override
    public String toString() {
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String( bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<StaticResourceSuggest />" + "<!-- Error during serialization -->";
        }
    }

    @Override
    public void check( boolean deep, String errorMessage) throws TypedException {
        // The inherited checks run first and receive the caller's message before it is turned from
        // null into an empty string.
        super.check(deep, errorMessage);
        if(errorMessage == null) {
            errorMessage = "";
        }
        
        {
            final String prevContext = errorMessage;
            errorMessage += "attribute \'url\' of " + "StaticResourceSuggest: ";
                // url is required: a null value and an empty value are each reported through the
                // URL-specific error, with separate messages.
                if(url == null) {
                    MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_URL( errorMessage+ "" + " null is not allowed");
                            }
                    if(url.length()==0) {
                        MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_URL( errorMessage+ "" + "empty value is not allowed");
                            }
                        errorMessage = prevContext;
                    }
            
        {
            final String prevContext = errorMessage;
            errorMessage += "attribute \'tokenizationConfig\' of " + "StaticResourceSuggest: ";
                // tokenizationConfig is required and is reported through the general suggest value
                // error; the null and empty tests come before the pattern test.
                if(tokenizationConfig == null) {
                    MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorMessage+ "" + " null is not allowed");
                            }
                    if(tokenizationConfig.length()==0) {
                        MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorMessage+ "" + "empty value is not allowed");
                        }
                    // The whole value must consist of ASCII letters, digits and underscores.
                    // "std_v2" passes, while "std-v2" or "std v2" is reported with the value
                    // appended.
                    if(!tokenizationConfig.matches("[A-Za-z0-9_]+")) {
                        MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_VALUE( errorMessage+ "value must match " + "\'[A-Za-z0-9_]+\': " + tokenizationConfig);
                            }
                        errorMessage = prevContext;
                    }
            
    }
    
    @Override
    public void accept(Visitor v) throws TypedException {
        v.handle(this);
    }

    @Override
    public <T> T accept( Transformer<T> t, T[] _args) throws TypedException {
        // Hands only this object to the transformer; _args is not passed on.
        return t.handle(this);
    }
}
