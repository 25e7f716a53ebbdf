/*
 * Represents a command for the security manager that has no fields of its own; it relies on
 * Command for its state and adds XML conversion, copying, checking and visitor dispatch for this
 * type. Its XML methods go through ObjectFactory's JAXB context in the same way as the other
 * search types. accept passes this object to a visitor or transformer, so the handler is chosen by
 * the SecurityCommand type.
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

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Commands sent to security frontend to control the security manager
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="SecurityCommand"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{exa:com.dalvaza.mercury.mami.search.v20}Command"&gt;
 *       &lt;sequence&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SecurityCommand extends Command implements Checkable, Serializable {

   @Override
   public SecurityCommand withBase(String value) {
      // Sets the inherited base field and returns this type, so chained calls keep the
      // SecurityCommand type.
      base = value;
      return this;
   }

   public SecurityCommand() {
   }

   /* **
    * Copy constructor
    * */
   public SecurityCommand(SecurityCommand o) {
      // Only Command's state exists to copy, so the superclass constructor does all the work.
      super(o);
   }

   @Override
   public SecurityCommand makeCopy() {
      return new SecurityCommand(this);
   }

   public static SecurityCommand readFrom(InputStream is) throws JAXBException {
      // TODO : better error management ?
      Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
      XMLInputFactory xif = XMLInputFactory.newFactory();
      // External entities and DTD processing are turned off before the stream reader is created.
      xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      XMLStreamReader xsr;
      try {
         xsr = xif.createXMLStreamReader(is);
      } catch (XMLStreamException e) {
         throw new JAXBException("XMLStreamException " + e.toString());
      }
      // The generic cast is unchecked, so input whose root is not a SecurityCommand fails with
      // ClassCastException here or on the next line.
      JAXBElement<SecurityCommand> element = (JAXBElement<SecurityCommand>) unmarshaller.unmarshal(xsr);
      return element.getValue();
   }

   @Override
   public void writeTo(OutputStream os) throws JAXBException, IOException {
      Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      // Fragment mode leaves out the XML declaration, and formatted output adds indentation.
      marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
      JAXBElement<SecurityCommand> element = ObjectFactory.createSecurityCommand(this);
      marshaller.marshal(element, os);
   }

   public static SecurityCommand fromString(String s) throws JAXBException, UnsupportedEncodingException {
      return SecurityCommand.readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
   }

   @Override
   public String toString() {
      try {
         ByteArrayOutputStream bos = new ByteArrayOutputStream();
         writeTo(bos);
         return new String(bos.toByteArray(), "UTF-8");
      } catch (Exception e) {
         String tag = "SecurityCommand";
         return "<" + tag + " />" + "<!-- Error during serialization -->";
      }
   }

   @Override
   public void check(boolean deep, String errorContext) throws TypedException {
      // All validation comes from Command, since this type adds no attributes; the context
      // normalisation on the next line does not affect this call.
      super.check(deep, errorContext);
      if (errorContext == null) errorContext = "";
   }

   @Override
   public void accept(Visitor visitor) throws TypedException {
      // Double dispatch: the call resolves to the visitor's handle overload for SecurityCommand,
      // because this has that static type here.
      visitor.handle(this);
   }

   @Override
   public <T> T accept(Transformer<T> transformer, T t[]) throws TypedException {
      // Returns whatever the transformer's SecurityCommand handler produces for this command.
      return transformer.handle(this);
   }
}
