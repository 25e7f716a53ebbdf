/*
 * Represents a weekly report in a StaticReportList, adding only an XML root element and chaining
 * return types to StaticReport. The with* methods set or append to the inherited timestamps and
 * result list, and copying and validation are left to StaticReport. readFrom and fromString parse
 * XML through the package's JAXB context with DTDs and external entities turned off; writeTo and
 * toString write it back under the WeeklyStaticReport element.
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Collection;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The weekly report of a StaticReportList. Adds no fields of its own. It gives the inherited
 * setters a WeeklyStaticReport return type for chaining and has its own XML root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WeeklyStaticReport extends StaticReport implements Checkable, Serializable {

    public WeeklyStaticReport withStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
        return this;
    }

    /**
     * Takes the boxed form, so callers holding a Long can chain without unboxing it first.
     */
    public WeeklyStaticReport withStartTimestamp(Long startTimestamp) {
        this.startTimestamp = startTimestamp;
        return this;
    }

    public WeeklyStaticReport withEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
        return this;
    }

    public WeeklyStaticReport withEndTimestamp(Long endTimestamp) {
        this.endTimestamp = endTimestamp;
        return this;
    }

    /**
     * Appends to the inherited result list in argument order and keeps the results already there;
     * called with no arguments, it changes nothing.
     */
    public WeeklyStaticReport withStaticReportResult(StaticReportResult... __values) {
        for (StaticReportResult __value : __values) {
            staticReportResult.add(__value);
        }
        return this;
    }

    /**
     * Appends in the collection's iteration order; a null collection makes addAll throw
     * NullPointerException.
     */
    public WeeklyStaticReport withStaticReportResult(Collection<StaticReportResult> __values) {
        this.staticReportResult.addAll(__values);
        return this;
    }

    public WeeklyStaticReport() {
    }

    public WeeklyStaticReport(WeeklyStaticReport o) {
        // This class declares no fields, so copying is left entirely to StaticReport's copy
        // constructor.
        super(o);
    }

    public WeeklyStaticReport makeCopy() {
        return new WeeklyStaticReport(this);
    }

    public static WeeklyStaticReport readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // These literal keys are the standard StAX names behind
        // XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES and SUPPORT_DTD, so this reader turns
        // off the same features as the constant-based readers.
        xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
        xif.setProperty("javax.xml.stream.supportDTD", false);
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        }
        catch(XMLStreamException e) {
            throw new JAXBException("XMLStreamException "+ e.toString());
        }
        // If the root element binds to another type, the implicit cast to WeeklyStaticReport on
        // return throws ClassCastException.
        return ((JAXBElement<WeeklyStaticReport>) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // Fragment mode leaves out the XML declaration, so the output can be embedded in a larger
        // document.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.valueOf(true));
        // The root element is built by the WeeklyStaticReport factory method, so readFrom on this
        // class reads it back as the same subtype.
        JAXBElement<WeeklyStaticReport> element = ObjectFactory.createWeeklyStaticReport(this);
        marshaller.marshal(element, os);
    }

    public static WeeklyStaticReport fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    public String toString() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // A serialization failure is not propagated; the caller gets this fixed placeholder
            // instead.
            return "<WeeklyStaticReport /><!-- Error during serialization -->";
        }
    }

    public void check(boolean deep, String errorContext) throws TypedException {
        // All validation rules come from StaticReport; this class adds none.
        super.check(deep, errorContext);
        if (errorContext==null) errorContext = "";
    }

}
