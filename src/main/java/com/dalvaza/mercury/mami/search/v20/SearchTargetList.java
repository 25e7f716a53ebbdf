/*
 * Holds an ordered, versioned list of search targets and maps it to and from XML, where each
 * entry's element name selects one of three concrete target types. Lookup and removal by target
 * name walk the list in order and act on the first match, while the map view lets later duplicates
 * replace earlier ones. readFrom, fromString, writeTo and toString convert between XML and objects
 * through ObjectFactory's JAXB context. check runs the Versioned check first and, when deep is
 * set, then checks each target with its name added to the error context.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import exa.bee.config.Versioned;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A list of searchTargets.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="SearchTargetList"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{exa:com.dalvaza.mercury.mami.search.v20}Versioned"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{exa:com.dalvaza.mercury.mami.search.v20}SearchTarget" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SearchTargetList extends Versioned implements Checkable, Serializable {

   /**
    * Overrides the inherited method to return this list type, so setting the version can be
    * chained with withSearchTarget.
    */
   @Override
   public SearchTargetList withVersion(long value) {
      version = value;
      return this;
   }

   @Override
   public SearchTargetList withVersion(Long value) {
      // The argument is unboxed, so a null argument throws NullPointerException.
      version = value;
      return this;
   }

   /**
    * Gets the value of the searchTarget property. This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list is
    * present inside the JAXB object. This is why there is not a set method for the searchTarget property.
    * 
    * @return possible object is {@link SearchTarget }
    */
   public List<SearchTarget> getSearchTarget() {
      // Edits made through the returned list are not validated until check runs.
      return this.searchTarget;
   }

   /**
    * 
    * @return possible object is {@link SearchTarget }
    */
   public SearchTarget getSearchTargetByTargetName(String _lookup) {
      // Returns the first entry whose name equals the lookup; entries with a null name are
      // skipped, so a null lookup matches nothing and returns null.
      for (SearchTarget __v : searchTarget)
         if ((__v.targetName != null) && (__v.targetName.equals(_lookup))) return __v;
      return null;
   }

   public Map<String, SearchTarget> getSearchTargetAsMap() {
      Map<String, SearchTarget> map = new HashMap<String, SearchTarget>();
      // With duplicate names only the last entry survives, so two targets named "a" leave the
      // second in the map; a target with a null name is stored under the null key.
      for (SearchTarget __v : searchTarget)
         map.put(__v.targetName, __v);
      return map;
   }

   public boolean removeSearchTargetByTargetName(String _lookup) {
      // Removing through the iterator lets the list change during the walk without
      // ConcurrentModificationException, and the loop stops at the first match, so later
      // duplicates stay in place.
      for (ListIterator<SearchTarget> it = searchTarget.listIterator(); it.hasNext();) {
         String name = it.next().targetName;
         if (name != null && name.equals(_lookup)) {
            it.remove();
            return true;
         }
      }
      return false;
   }

   public SearchTargetList withSearchTarget(SearchTarget... __values) {
      // Appends in argument order without checking for null entries or duplicate names.
      for (SearchTarget __value : __values)
         this.searchTarget.add(__value);
      return this;
   }

   public SearchTargetList withSearchTarget(Collection<SearchTarget> __values) {
      // A null collection throws NullPointerException; elements are appended in the collection's
      // iteration order.
      this.searchTarget.addAll(__values);
      return this;
   }

   public SearchTargetList() {
   }

   /* **
    * Copy constructor
    * */
   public SearchTargetList(SearchTargetList o) {
      // Passes the source to the Versioned copy constructor before the list is filled.
      super(o);
      if (o.searchTarget != null) {
         for (SearchTarget it : o.searchTarget) {
            // Each element is replaced by whatever its own makeCopy returns, so the copy's
            // contents depend on the makeCopy of each concrete subtype.
            this.searchTarget.add(it.makeCopy());
         }
      }
   }

   @Override
   public SearchTargetList makeCopy() {
      return new SearchTargetList(this);
   }

   public static SearchTargetList readFrom(InputStream is) throws JAXBException {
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
      // The generic cast is unchecked, so input whose root is not this list type fails with
      // ClassCastException here or on the next line.
      JAXBElement<SearchTargetList> element = (JAXBElement<SearchTargetList>) unmarshaller.unmarshal(xsr);
      return element.getValue();
   }

   public void writeTo(OutputStream os) throws JAXBException, IOException {
      // A new marshaller is made on each call, because JAXB marshallers are not thread-safe and
      // none is kept in a field.
      Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      // Fragment mode leaves out the XML declaration, and formatted output adds line breaks and
      // indentation.
      marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
      // ObjectFactory wraps this object in a JAXBElement, which carries the element name that the
      // marshaller writes.
      JAXBElement<SearchTargetList> element = ObjectFactory.createSearchTargetList(this);
      marshaller.marshal(element, os);
   }

   public static SearchTargetList fromString(String s) throws JAXBException, UnsupportedEncodingException {
      return SearchTargetList.readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
   }

   @Override
   public String toString() {
      try {
         ByteArrayOutputStream bos = new ByteArrayOutputStream();
         writeTo(bos);
         return new String(bos.toByteArray(), "UTF-8");
      } catch (Exception e) {
         String tag = "SearchTargetList";
         return "<" + tag + " />" + "<!-- Error during serialization -->";
      }
   }

   @Override
   public void check(boolean deep, String errorContext) throws TypedException {
      // The base-class check runs first, with the caller's original context, before a null context
      // is changed to empty.
      super.check(deep, errorContext);
      if (errorContext == null) errorContext = "";
      // A shallow check (deep false) or a null list skips the per-target validation.
      if (deep && (searchTarget != null)) {
         errorContext += "in SearchTargetList: ";
         for (SearchTarget it : searchTarget) {
            String prevContext2 = errorContext;
            // Targets without a name are labelled 'unknown' in messages, as in "in
            // SearchTargetList: in SearchTarget 'unknown': ".
            String identifier = ((it.targetName != null) ? it.targetName : "unknown");
            errorContext += "in SearchTarget '" + identifier + "': ";
            it.check(deep, errorContext);
            // Restores the list-level prefix so that each target's messages name only that target.
            errorContext = prevContext2;
         }
      }
   }

   /**
    * Element name and class map one to one: reading LocalOnlySearchTarget, SimpleSearchTarget or
    * LegacySearchTarget builds that class, and writing an entry uses the name that matches its
    * class.
    */
   @XmlElements({
         @XmlElement(name = "LocalOnlySearchTarget", type = LocalOnlySearchTarget.class, namespace = "exa:com.dalvaza.mercury.mami.search.v20"),
         @XmlElement(name = "SimpleSearchTarget", type = SimpleSearchTarget.class, namespace = "exa:com.dalvaza.mercury.mami.search.v20"),
         @XmlElement(name = "LegacySearchTarget", type = LegacySearchTarget.class, namespace = "exa:com.dalvaza.mercury.mami.search.v20") })
   public List<SearchTarget> searchTarget = new ArrayList<SearchTarget>();
}
