/*
 * Adds no fields to StaticReport: it re-types the inherited builder methods so chained calls keep
 * returning MonthlyStaticReport, and gives the class its own XML entry points. readFrom and
 * fromString parse with a StAX reader that has DTD and external-entity support switched off, then
 * unwrap the JAXBElement; writeTo and toString serialize through
 * ObjectFactory.createMonthlyStaticReport. Copying and validation are left entirely to
 * StaticReport.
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

@XmlAccessorType(XmlAccessType.FIELD)
public class MonthlyStaticReport extends StaticReport implements Checkable, Serializable {


    /**
     * The long and Long overloads assign the same inherited field and differ only in the argument
     * type the caller passes.
     */
    public MonthlyStaticReport withStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
        return this;
    }

    public MonthlyStaticReport withStartTimestamp(Long startTimestamp) {
        this.startTimestamp = startTimestamp;
        return this;
    }

    public MonthlyStaticReport withEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
        return this;
    }

    public MonthlyStaticReport withEndTimestamp(Long endTimestamp) {
        this.endTimestamp = endTimestamp;
        return this;
    }

    /**
     * Appends to the inherited result list in argument order; the Collection overload adds
     * elements in the collection's iteration order.
     */
    public MonthlyStaticReport withStaticReportResult(StaticReportResult... __values) {
        for (StaticReportResult  __value: __values) {
            this.staticReportResult.add(__value);
        }
        return this;
    }

    public MonthlyStaticReport withStaticReportResult(Collection<StaticReportResult> __values) {
        this.staticReportResult.addAll(__values);
        return this;
    }

    public MonthlyStaticReport() {
        super();
    }

    /**
     * All state lives in StaticReport, so its copy constructor performs the whole copy.
     */
    public MonthlyStaticReport(MonthlyStaticReport o) {
        super(o);
    }

    /**
     * Covariant override so that makeCopy on this type returns a MonthlyStaticReport rather than
     * the base type.
     */
    @Override
    public MonthlyStaticReport makeCopy() {
        return new MonthlyStaticReport(this);
    }

    public static MonthlyStaticReport readFrom(InputStream is) throws JAXBException {
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // Disable DTD and external entities resolution
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);        
        XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            throw new JAXBException("XMLStreamException " + e.toString());
        }
        // A root element bound to another class makes this cast throw ClassCastException.
        return (MonthlyStaticReport) ((JAXBElement) unmarshaller.unmarshal(xsr)).getValue();
    }

    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        marshaller.setProperty("jaxb.formatted.output", true);
        // Fragment mode omits the XML declaration, and formatted output adds indentation.
        marshaller.setProperty("jaxb.fragment", true);
        JAXBElement<MonthlyStaticReport> element = ObjectFactory.createMonthlyStaticReport(this);
        marshaller.marshal(element, os);
    }

    public static MonthlyStaticReport fromString(String s) throws JAXBException, UnsupportedEncodingException {
        return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    @Override
    public String toString() {
        // Any serialization failure is caught and turned into a placeholder element, so toString
        // never throws.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "<MonthlyStaticReport /><!-- Error during serialization -->";
        }
    }


    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        // Validation comes entirely from StaticReport, which receives the caller's context
        // unchanged.
        super.check(deep, errorContext);
        if (errorContext == null) {
            errorContext = "";
        }
    }

}
