/*
 * Describes a search target as an explicit list of TargetSlices elements, on top of the settings
 * it inherits from SearchTarget: target name, watchdog connect and read timeouts, and virtual
 * partitions per slice. The slice list is a mutable ArrayList. getTargetSlices hands it out
 * directly, and the with-methods append to it rather than replace it. Copying calls the parent
 * copy and then deep-copies each slice with makeCopy. check runs the parent check and then
 * validates every slice under a context prefix when deep is set. XML reading and writing use
 * ObjectFactory's JAXB context, with external entities and DTDs disabled on input.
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

/**
 * Target used to list directly target slices
 *
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
public class SimpleSearchTarget extends SearchTarget implements Checkable, Serializable {

/**
 * List of target slices
 */
     
@XmlElement(name = "TargetSlices", namespace="exa:com.dalvaza.mercury.mami.search.v20", required = true)
public List<TargetSlices> targetSlices = new ArrayList<TargetSlices>()
;
    /**
     * This and the following overrides only narrow the return type, so chains keep access to the
     * slice methods.
     */
    @Override
    public SimpleSearchTarget withTargetName(String targetName) {
        this.targetName = targetName;
        return this;
    }

    @Override
    public SimpleSearchTarget withWatchDogConnectTimeoutMS(int watchDogConnectTimeoutMS) {
        this.watchDogConnectTimeoutMS = watchDogConnectTimeoutMS;
        return this;
    }

    @Override
    public SimpleSearchTarget withWatchDogConnectTimeoutMS(Integer watchDogConnectTimeoutMS) {
        this.watchDogConnectTimeoutMS = watchDogConnectTimeoutMS;
        return this;
    }

    @Override
    public SimpleSearchTarget withWatchDogReadTimeoutMS(int watchDogReadTimeoutMS) {
        this.watchDogReadTimeoutMS = watchDogReadTimeoutMS;
        return this;
    }

    @Override
    public SimpleSearchTarget withWatchDogReadTimeoutMS(Integer watchDogReadTimeoutMS) {
        this.watchDogReadTimeoutMS = watchDogReadTimeoutMS;
        return this;
    }

    @Override
    public SimpleSearchTarget withNbVirtualPartitionPerSlice(int nbVirtualPartitionPerSlice) {
        this.nbVirtualPartitionPerSlice = nbVirtualPartitionPerSlice;
        return this;
    }

    @Override
    public SimpleSearchTarget withNbVirtualPartitionPerSlice(Integer nbVirtualPartitionPerSlice) {
        this.nbVirtualPartitionPerSlice = nbVirtualPartitionPerSlice;
        return this;
    }

     /**
      * Returns the backing list itself, not a copy; there is no setter, so adding to or clearing
      * the result is how callers change the slices directly.
      */
     public List<TargetSlices> getTargetSlices() {
        return targetSlices;
    }

     /**
      * Each value is appended in order, and duplicates and null elements are kept as given;
      * repeated calls add more slices, and a null array throws NullPointerException.
      */
     public SimpleSearchTarget withTargetSlices(TargetSlices... __values) {
        for (TargetSlices __value: __values) {
            targetSlices.add(__value);
        }
        return this;
    }

    /**
     * addAll appends to the existing slices, and a null collection throws NullPointerException.
     */
    public SimpleSearchTarget withTargetSlices(Collection<TargetSlices> __values) {
        targetSlices.addAll(__values);
        return this;
    }


/**
 *Create an instance of {@link SimpleSearchTarget}
 */
public SimpleSearchTarget() {}

/**
 * Create a copy of {@link SimpleSearchTarget}
 */
public SimpleSearchTarget(SimpleSearchTarget o) {
        // The parent constructor copies the inherited settings; by this point the field
        // initializer has already created an empty list, so the slices are appended to it.
        super(o);
        // A null source list leaves the copy with an empty list, not null.
        if (o.targetSlices != null) {
            for (TargetSlices it: o.targetSlices) {
                // Each slice is copied with makeCopy, so the copy shares no slice objects with the
                // source; a null element makes this line throw NullPointerException.
                this.targetSlices.add(it.makeCopy());
            }
        }

    }

    /**
 * Make a copy of {@link SimpleSearchTarget}
 */
    @Override
    public SimpleSearchTarget makeCopy() {
        return new SimpleSearchTarget(this);
    }

/**
 * Create an instance of {@link SimpleSearchTarget} from an {@link java.io.InputStream}
 */
public static SimpleSearchTarget readFrom(InputStream is) throws JAXBException {
        // A new Unmarshaller is made per call from ObjectFactory's shared context.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Disable XXE
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        // These properties must be set before the reader is created, because the factory applies
        // them only to readers it creates afterwards.
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException "+e.toString());
        }
        // The root element must be bound to SimpleSearchTarget; any other root makes this cast
        // throw ClassCastException.
        return (SimpleSearchTarget)((JAXBElement<?>)unmarshaller.unmarshal(xsr)).getValue();
      }

    /**
     * Overrides the inherited writeTo so the root element comes from this class's ObjectFactory
     * wrapper.
     */
    @Override
public void writeTo(OutputStream os) throws JAXBException, IOException {
      Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      // Fragment mode writes no XML declaration, and formatted output indents the nested
      // TargetSlices elements.
      marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
      JAXBElement<SimpleSearchTarget> element = ObjectFactory.createSimpleSearchTarget(this);
      marshaller.marshal(element, os);
    }

/**
 * Create an instance of {@link SimpleSearchTarget} from a String
 */
public static SimpleSearchTarget fromString(String s) throws JAXBException, UnsupportedEncodingException {
      // The text is encoded as UTF-8 bytes and parsed by readFrom.
      return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Any write error produces a fixed placeholder element instead of an exception.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
        return "<SimpleSearchTarget /><!-- Error during serialization -->";
        }
    }

@Override
public void check(boolean deep, String errorContext) throws TypedException {
// The parent check gets the caller's context as passed, before the null normalization and prefix
// below.
super.check(deep, errorContext);
        if (errorContext == null) errorContext = "";
        if (deep && targetSlices != null) {
            // The prefix is added once, before the loop, so every slice message begins with the
            // caller's context and then this label; a context of "conf: " becomes "conf: in
            // SimpleSearchTarget: ". A shallow check or an empty list checks no slices.
            errorContext += "in SimpleSearchTarget: ";
            for (TargetSlices it: targetSlices) {
                // Each slice is checked in list order with the same prefixed context; a null
                // element throws NullPointerException here.
                it.check(deep, errorContext);
            }
        }
    }
}
