/*
 * Holds the shared settings of a search target (its name, two watchdog timeouts in milliseconds
 * and a virtual-partition count) as JAXB-mapped XML attributes, and concrete target types extend
 * it. Values are set through plain setters or through chainable with-methods. They are read from
 * XML by readFrom or fromString and turned back into text by toString through writeTo. check
 * validates the four attributes after they are set or loaded, and adds the attribute name to the
 * caller's error context so each reported message says which attribute failed.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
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
 * Set of configuration parameters for accessing a shard or hub.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="SearchTarget" abstract="true"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{exa:com.dalvaza.mercury.mami.search.v20}Base"&gt;
 *       &lt;sequence&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="watchDogConnectTimeoutMS" type="{exa:com.dalvaza.mercury.mami.search.v20}intgeSignedPrimitiveType" default="1000" /&gt;
 *       &lt;attribute name="nbVirtualPartitionPerSlice" type="{exa:com.dalvaza.mercury.mami.search.v20}positiveIntgeSignedPrimitiveType" /&gt;
 *       &lt;attribute name="watchDogReadTimeoutMS" type="{exa:com.dalvaza.mercury.mami.search.v20}intgeSignedPrimitiveType" default="5000" /&gt;
 *       &lt;attribute name="targetName" type="{exa:com.dalvaza.mercury.mami.search.v20}stringSearchTargetTargetNameFacetType" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class SearchTarget implements Checkable, Serializable {

   /* *
    * @param value
    * Required parameter
    */
   public void setTargetName(String value) {
      // No validation happens here; a null, empty or non-alphanumeric name is only reported later
      // by check.
      targetName = value;
   }

   /* *
    * @return
    * possible object is
    * {@link String }
    * */
   public String getTargetName() {
      return targetName;
   }

   /* **
    * @param value
    * Required parameter
    * @return
    * this object
    * **/
   public SearchTarget withTargetName(String value) {
      // Returns this same instance so calls can be chained, for example
      // withTargetName("main").withWatchDogReadTimeoutMS(2000).
      targetName = value;
      return this;
   }

   /* *
    * @param value
    * Required parameter
    */
   public void setWatchDogConnectTimeoutMS(int value) {
      // Negative values are stored as given; check is what reports them.
      watchDogConnectTimeoutMS = value;
   }

   /* *
    * @return
    * possible object is
    * {@link int }
    * */
   public int getWatchDogConnectTimeoutMS() {
      return watchDogConnectTimeoutMS;
   }

   /* **
    * @param value
    * Required parameter
    * @return
    * this object
    * **/
   public SearchTarget withWatchDogConnectTimeoutMS(int value) {
      watchDogConnectTimeoutMS = value;
      return this;
   }

   /* **
    * @param value
    * Optional parameter
    * @return
    * this object
    * **/
   public SearchTarget withWatchDogConnectTimeoutMS(Integer value) {
      // The argument is unboxed, so passing null throws NullPointerException rather than restoring
      // the default of 1000.
      watchDogConnectTimeoutMS = value;
      return this;
   }

   /* *
    * @param value
    * Required parameter
    */
   public void setWatchDogReadTimeoutMS(int value) {
      // Negative values are stored as given; check is what reports them.
      watchDogReadTimeoutMS = value;
   }

   /* *
    * @return
    * possible object is
    * {@link int }
    * */
   public int getWatchDogReadTimeoutMS() {
      return watchDogReadTimeoutMS;
   }

   /* **
    * @param value
    * Required parameter
    * @return
    * this object
    * **/
   public SearchTarget withWatchDogReadTimeoutMS(int value) {
      watchDogReadTimeoutMS = value;
      return this;
   }

   /* **
    * @param value
    * Optional parameter
    * @return
    * this object
    * **/
   public SearchTarget withWatchDogReadTimeoutMS(Integer value) {
      // The argument is unboxed, so passing null throws NullPointerException rather than restoring
      // the default of 5000.
      watchDogReadTimeoutMS = value;
      return this;
   }

   /* *
    * @param value
    * Required parameter
    */
   public void setNbVirtualPartitionPerSlice(int value) {
      // Any int is stored here; check later limits the value to the range 1 to 64.
      nbVirtualPartitionPerSlice = value;
   }

   /* *
    * @return
    * possible object is
    * {@link int }
    * */
   public int getNbVirtualPartitionPerSlice() {
      return nbVirtualPartitionPerSlice;
   }

   /* **
    * @param value
    * Required parameter
    * @return
    * this object
    * **/
   public SearchTarget withNbVirtualPartitionPerSlice(int value) {
      nbVirtualPartitionPerSlice = value;
      return this;
   }

   /* **
    * @param value
    * Optional parameter
    * @return
    * this object
    * **/
   public SearchTarget withNbVirtualPartitionPerSlice(Integer value) {
      // The argument is unboxed, so passing null throws NullPointerException rather than restoring
      // the default of 1.
      nbVirtualPartitionPerSlice = value;
      return this;
   }

   /**
    * Keeps the field initializers: no name, a 1000 ms connect timeout, a 5000 ms read timeout and
    * one virtual partition.
    */
   public SearchTarget() {
   }

   /* **
    * Copy constructor
    * */
   public SearchTarget(SearchTarget o) {
      // A null source name leaves this copy's name null too, since the field starts null; the
      // String itself is shared, which is harmless because strings are immutable.
      if (o.targetName != null) {
         targetName = o.targetName;
      }
      // The three ints are copied by value, so later changes to either object do not affect the
      // other.
      watchDogConnectTimeoutMS = o.watchDogConnectTimeoutMS;
      watchDogReadTimeoutMS = o.watchDogReadTimeoutMS;
      nbVirtualPartitionPerSlice = o.nbVirtualPartitionPerSlice;
   }

   public SearchTarget makeCopy() {
      return null;
   }

   public static SearchTarget readFrom(InputStream is) throws JAXBException {
      // TODO : better error management ?
      Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
      XMLInputFactory xif = XMLInputFactory.newFactory();
      // External entities and DTD processing are switched off on the StAX factory before the
      // reader is created, so the parser loads no external entity content.
      xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      XMLStreamReader xsr;
      try {
         xsr = xif.createXMLStreamReader(is);
      } catch (XMLStreamException e) {
         // Only the text of the StAX error is kept, wrapped in a JAXBException; the original
         // exception is not attached as the cause.
         throw new JAXBException("XMLStreamException " + e.toString());
      }
      // The generic cast is unchecked, so input that does not unmarshal to a JAXBElement holding a
      // SearchTarget fails with ClassCastException here or on the next line.
      JAXBElement<SearchTarget> element = (JAXBElement<SearchTarget>) unmarshaller.unmarshal(xsr);
      // A non-null value is an instance of a concrete subtype chosen by the element name, because
      // this class is abstract and cannot be instantiated.
      return element.getValue();
   }

   public void writeTo(OutputStream os) throws JAXBException, IOException {
      String tag = "SearchTarget";
      // Emits an empty SearchTarget element followed by an XML comment, as UTF-8 bytes and without
      // any attribute values; a subtype that overrides writeTo replaces this output.
      os.write(("<" + tag + " />" + "<!-- writeTo() method not overriden by concrete subtype -->").getBytes("UTF-8"));
   }

   public static SearchTarget fromString(String s) throws JAXBException, UnsupportedEncodingException {
      // Encodes the text as UTF-8 bytes and parses those, so the result matches what readFrom
      // gives for the same bytes.
      return SearchTarget.readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
   }

   @Override
   public String toString() {
      try {
         ByteArrayOutputStream bos = new ByteArrayOutputStream();
         // Dynamic dispatch picks the subtype's writeTo when it has one, so the text follows the
         // concrete class.
         writeTo(bos);
         return new String(bos.toByteArray(), "UTF-8");
      } catch (Exception e) {
         String tag = "SearchTarget";
         return "<" + tag + " />" + "<!-- Error during serialization -->";
      }
   }

   public void check(boolean deep, String errorContext) throws TypedException {
      // A null context is treated as empty so that concatenation does not produce the text "null".
      if (errorContext == null) errorContext = "";
      String prevContext = errorContext;
      // Each block adds its attribute name to the context and then restores the previous context,
      // so prefixes do not pile up; for example a caller context "in SearchTarget 'x': " with an
      // empty name gives "in SearchTarget 'x': attribute 'targetName' of SearchTarget: empty value
      // is not allowed".
      errorContext += "attribute 'targetName' of SearchTarget: ";
      // The length and pattern tests below dereference targetName, so they depend on this call not
      // returning when the name is null.
      if (targetName == null) MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + " null is not allowed");
      if (targetName.length() == 0)
         MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "empty value is not allowed");
      // The whole name must be one or more ASCII letters, digits or underscores: "shard_01"
      // passes, while "shard-01" and "shärd" are reported.
      if (!targetName.matches("[A-Za-z0-9_]+"))
         MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value must match '[A-Za-z0-9_]+': " + targetName);
      errorContext = prevContext;

      prevContext = errorContext;
      errorContext += "attribute 'watchDogConnectTimeoutMS' of SearchTarget: ";
      // Zero is accepted for both timeouts; only negative values are reported.
      if (watchDogConnectTimeoutMS < 0)
         MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 0, but is "
               + watchDogConnectTimeoutMS);
      errorContext = prevContext;

      prevContext = errorContext;
      errorContext += "attribute 'watchDogReadTimeoutMS' of SearchTarget: ";
      if (watchDogReadTimeoutMS < 0)
         MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 0, but is "
               + watchDogReadTimeoutMS);
      errorContext = prevContext;

      errorContext += "attribute 'nbVirtualPartitionPerSlice' of SearchTarget: ";
      // Valid counts run from 1 to 64 inclusive: 0 and 65 are both reported, while 1 (the default)
      // and 64 pass.
      if (nbVirtualPartitionPerSlice < 1)
         MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be >= 1, but is "
               + nbVirtualPartitionPerSlice);
      if (nbVirtualPartitionPerSlice > 64)
         MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext + "value should be <= 64, but is "
               + nbVirtualPartitionPerSlice);
   }

   /**
    * Maps to the targetName XML attribute; it stays null when the attribute is absent, and check
    * reports that case.
    */
   @XmlAttribute(name = "targetName")
   public String targetName;
   /**
    * When the attribute is absent, unmarshalling leaves this initializer in place, so 1000 ms acts
    * as the schema default.
    */
   @XmlAttribute(name = "watchDogConnectTimeoutMS")
   public int watchDogConnectTimeoutMS = 1000;
   /**
    * Holds the same value as the initializer above; keep the two in step if the default changes.
    */
   public static final int DEFAULT_WATCH_DOG_CONNECT_TIMEOUT_M_S = 1000;
   /**
    * When the attribute is absent, unmarshalling leaves the 5000 ms initializer in place as the
    * schema default.
    */
   @XmlAttribute(name = "watchDogReadTimeoutMS")
   public int watchDogReadTimeoutMS = 5000;
   public static final int DEFAULT_WATCH_DOG_READ_TIMEOUT_M_S = 5000;
   /**
    * The default of 1 is the lowest count that check accepts.
    */
   @XmlAttribute(name = "nbVirtualPartitionPerSlice")
   public int nbVirtualPartitionPerSlice = 1;
   public static final int DEFAULT_NB_VIRTUAL_PARTITION_PER_SLICE = 1;
}
