/*
 * Carries a build-group name and an ordered list of BuildGroupException entries as a JAXB-mapped
 * object. XML reaches it through readFrom or fromString and leaves through writeTo or toString,
 * all of which use the context shared by ObjectFactory. makeCopy gives an independent deep copy.
 * check descends into the exception entries only when asked for a deep check.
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
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class BuildGroupConfig implements Checkable, Serializable {
    /**
     * Created empty so the with-methods can append at once; getBuildGroupException hands out this
     * live list, not a copy.
     */
    @XmlElement(name = "BuildGroupException", namespace = "exa:com.dalvaza.mercury.mami.search.v20", required = true)
    public List<BuildGroupException> buildGroupException = new ArrayList<>();

    @XmlAttribute(name = "buildGroup")
    public String buildGroup;

    public List<BuildGroupException> getBuildGroupException() {
        return buildGroupException;
    }

    /**
     * Both withBuildGroupException overloads append to the existing list instead of replacing it.
     */
    public BuildGroupConfig withBuildGroupException(final BuildGroupException... __values) {
        for (BuildGroupException __value: __values) {
            buildGroupException.add(__value);
        }
        return this;
    }

    public BuildGroupConfig withBuildGroupException(final Collection<BuildGroupException> __values) {
        buildGroupException.addAll(__values);
        return this;
    }

    public void setBuildGroup(String __value) {
        this.buildGroup = __value;
    }

    public String getBuildGroup() {
        return buildGroup;
    }

    public BuildGroupConfig withBuildGroup(String __value) {
        this.buildGroup = __value;
        return this;
    }

    public BuildGroupConfig() {
        super();
    }

    /**
     * Each exception entry is copied with its own makeCopy into this instance's new list; a null
     * list in o leaves the copy with an empty list.
     */
    public BuildGroupConfig(BuildGroupConfig o) {
        super();
        if(null != o.buildGroupException) {
            final Iterator<BuildGroupException> it = o.buildGroupException.iterator();
            while(it.hasNext()) {
                this.buildGroupException.add(it.next().makeCopy());
            }
        }
        this.buildGroup = o.buildGroup;
    }

    public BuildGroupConfig makeCopy() {
        return new BuildGroupConfig(this);
    }

    /**
     * DTDs and external entities are disabled on the stream reader, and stream errors become
     * JAXBException. A root that is not a JAXBElement holding a BuildGroupConfig throws
     * ClassCastException.
     */
    public static BuildGroupConfig readFrom(final InputStream is) throws JAXBException {
        final Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        final XMLInputFactory xif = XMLInputFactory.newFactory();
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        final XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        return (BuildGroupConfig)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
    }

    /**
     * Output is indented and, being a fragment, carries no XML declaration. The object is wrapped
     * by ObjectFactory.createBuildGroupConfig because the class has no XmlRootElement annotation
     * to name the root element.
     */
    public void writeTo(final OutputStream os) throws JAXBException, IOException {
        final Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        final JAXBElement<BuildGroupConfig> element = ObjectFactory.createBuildGroupConfig(this);
        marshaller.marshal(element, os);
    }

    public static BuildGroupConfig fromString(String text) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(text.getBytes("UTF-8")));
    }

    /**
     * Falls back to a fixed marker string when writeTo fails, so toString never throws.
     */
    @Override
    public String toString() {
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<BuildGroupConfig /><!-- Error during serialization -->";
        }
    }

    /**
     * No shallow check exists here: with deep false the method does nothing, and with deep true
     * each entry is checked under the caller's context plus 'in BuildGroupConfig: '.
     */
    @Override
    public void check(final boolean deep, String errorContext) throws TypedException {
        if (null == errorContext) { errorContext = ""; }

        if (deep && null!= buildGroupException) {
            final String prevContext = errorContext;
            errorContext = errorContext + "in BuildGroupConfig: ";
            final Iterator<BuildGroupException> it = buildGroupException.iterator();
            while(it.hasNext()) {
                it.next().check(deep, errorContext);
            }
            errorContext = prevContext;
        }
    }
}
