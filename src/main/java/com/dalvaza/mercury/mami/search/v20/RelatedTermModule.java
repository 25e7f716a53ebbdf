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
 * <p>
 * Extends a query by searching for additional related terms. The following example shows how to match "Jim Henson" even if the
 * query is "Jim":
 * </p>
 *
 * <pre>
 * {@code
 * <RelatedTermModule minSpan="1" maxSpan="1">
 *  <Policies>
 *    <RestrictedNode node="CategoryValue" maximumCount="0" action="discard"/>
 *    <RestrictedNode node="TrueNode" maximumCount="1" action="discard"/>
 *    <RestrictedNode node="FalseNode" maximumCount="1" action="discard"/>
 *    <RestrictedNode node="NumericalValue" maximumCount="1" action="discard"/>
 *    <RestrictedNode node="AlphanumValue" maximumCount="3" action="discard"/>
 *    <RestrictedNode node="AlphanumBWPattern" maximumCount="2" action="cleanup"/>
 *  </Policies>
 * </RelatedTermModule>
 * }
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RelatedTermModule extends QueryExpansionModule implements Checkable, Serializable {

    /**
     * A span is a group of consecutive terms in the query. For example, the query "Jim Henson" contains a span of two consecutive
     * terms ("Jim Henson"), as well as two spans of only one term ("Jim" and "Henson").
     */
    @XmlAttribute(name = "minSpan", required = false)
    public int minSpan = DEFAULT_MIN_SPAN;

    /** Default value for attribute minSpan; see explanation of minSpan for more details. */
    public static final int DEFAULT_MIN_SPAN = 3;

    /** Maximum number of consecutive terms to analyze. */
    @XmlAttribute(name = "maxSpan", required = false)
    public int maxSpan = DEFAULT_MAX_SPAN;

    /** Default value for attribute maxSpan; see explanation of maxSpan for details. */
    public static final int DEFAULT_MAX_SPAN = 6;

    /**
     * If true, only matches the longest possible pattern. For example, if this option is "false", the query "Jim Henson" would
     * produce the following expanded query: "Jim OR Jim Henson OR Henson".
     */
    @XmlAttribute(name = "keepLongestMatch", required = false)
    public boolean keepLongestMatch = DEFAULT_KEEP_LONGEST_MATCH;

    /** Default value for attribute KeepLongestMatch; see explanation of keepLongestMatch for more details. */
    public static final boolean DEFAULT_KEEP_LONGEST_MATCH = true;

    /**
     * Analyze all words to find a part-of-speech. If this option is set, then word disambiguation will be applied to the query.
     * For example, "football team" might be analyzed into "* football * team".
     */
    @XmlAttribute(name = "withPartOfSpeech", required = false)
    public boolean withPartOfSpeech = DEFAULT_WITH_PART_OF_SPEECH;

    /** Default value for attribute withPartOfSpeech; see explanation of withPartOfSpeech for details. */
    public static final boolean DEFAULT_WITH_PART_OF_SPEECH = true;

    /** Sets the name of this module and returns it. */
    @Override
    public RelatedTermModule withName(String name) {
        // Returns this subclass type rather than the parent type, so chained fluent calls keep
        // access to the span and part-of-speech setters.
        this.name = name;
        return this;
    }

    // Setter and fluent setter for minSpan field

    /** A span is a group of consecutive terms in the query. For example, the query "Jim Henson" contains a span of two consecutive terms ("Jim Henson"), as well as two spans of only one term ("Jim" and "Henson").
	*/
    public void setMinSpan(int minSpan) {
        this.minSpan = minSpan;
    }

    /** A span is a group of consecutive terms in the query. For example, the query "Jim Henson" contains a span of two consecutive terms ("Jim Henson"), as well as two spans of only one term ("Jim" and "Henson").
	*/
    public int getMinSpan() {
        return minSpan;
    }

    /** A span is a group of consecutive terms in the query. For example, the query "Jim Henson" contains a span of two consecutive terms ("Jim Henson"), as well as two spans of only one term ("Jim" and "Henson").
	*/
    public RelatedTermModule withMinSpan(int minSpan) {
        this.minSpan = minSpan;
        return this;
    }

    /** A span is a group of consecutive terms in the query. For example, the query "Jim Henson" contains a span of two consecutive terms ("Jim Henson"), as well as two spans of only one term ("Jim" and "Henson").
	*/
    public RelatedTermModule withMinSpan(Integer minSpan) {
        // Auto-unboxing of the Integer argument throws a NullPointerException on null, and in that
        // case the previous minSpan is kept.
        this.minSpan = minSpan;
        return this;
    }

    // Setter and fluent setter for maxSpan field

    /** Maximum number of consecutive terms to analyze.
	*/
    public void setMaxSpan(int maxSpan) {
        this.maxSpan = maxSpan;
    }

    /** Maximum number of consecutive terms to analyze.
	*/
    public int getMaxSpan() {
        return maxSpan;
    }

    /** Maximum number of consecutive terms to analyze.
	*/
    public RelatedTermModule withMaxSpan(int maxSpan) {
        this.maxSpan = maxSpan;
        return this;
    }

    /** Maximum number of consecutive terms to analyze.
	*/
    public RelatedTermModule withMaxSpan(Integer maxSpan) {
        // Auto-unboxing of the Integer argument throws a NullPointerException on null, and in that
        // case maxSpan is left unchanged.
        this.maxSpan = maxSpan;
        return this;
    }

    // Setter and fluent setter for keepLongestMatch field

    /** If true, only matches the longest possible pattern. For example, if this option is "false", the query "Jim Henson" would produce the following expanded query: "Jim OR Jim Henson OR Henson".
	*/
    public void setKeepLongestMatch(boolean keepLongestMatch) {
        this.keepLongestMatch = keepLongestMatch;
    }

    /** If true, only matches the longest possible pattern. For example, if this option is "false", the query "Jim Henson" would produce the following expanded query: "Jim OR Jim Henson OR Henson".
	*/
    public boolean isKeepLongestMatch() {
        return keepLongestMatch;
    }

    /** If true, only matches the longest possible pattern. For example, if this option is "false", the query "Jim Henson" would produce the following expanded query: "Jim OR Jim Henson OR Henson".
	*/
    public RelatedTermModule withKeepLongestMatch(boolean keepLongestMatch) {
        this.keepLongestMatch = keepLongestMatch;
        return this;
    }

    /** If true, only matches the longest possible pattern. For example, if this option is "false", the query "Jim Henson" would produce the following expanded query: "Jim OR Jim Henson OR Henson".
	*/
    public RelatedTermModule withKeepLongestMatch(Boolean keepLongestMatch) {
        // A null Boolean throws a NullPointerException on unboxing; keepLongestMatch is not reset
        // to its default.
        this.keepLongestMatch = keepLongestMatch;
        return this;
    }

    // Setter and fluent setter for withPartOfSpeech field

    /** Analyze all words to find a part-of-speech. If this option is set, then word disambiguation will be applied to the query. For example, "football team" might be analyzed into "* football * team".
	*/
    public void setWithPartOfSpeech(boolean withPartOfSpeech) {
        this.withPartOfSpeech = withPartOfSpeech;
    }

    /** Analyze all words to find a part-of-speech. If this option is set, then word disambiguation will be applied to the query. For example, "football team" might be analyzed into "* football * team".
	*/
    public boolean isWithPartOfSpeech() {
        return withPartOfSpeech;
    }

    /** Analyze all words to find a part-of-speech. If this option is set, then word disambiguation will be applied to the query. For example, "football team" might be analyzed into "* football * team".
	*/
    public RelatedTermModule withWithPartOfSpeech(boolean withPartOfSpeech) {
        this.withPartOfSpeech = withPartOfSpeech;
        return this;
    }

    /** Analyze all words to find a part-of-speech. If this option is set, then word disambiguation will be applied to the query. For example, "football team" might be analyzed into "* football * team".
	*/
    public RelatedTermModule withWithPartOfSpeech(Boolean withPartOfSpeech) {
        // A null Boolean throws a NullPointerException on unboxing; withPartOfSpeech is not reset
        // to its default.
        this.withPartOfSpeech = withPartOfSpeech;
        return this;
    }

    public RelatedTermModule() {
    }

    /**
     * Copy constructor used by makeCopy. Every field declared in this class must be copied here,
     * or copies silently fall back to the defaults.
     */
    public RelatedTermModule(RelatedTermModule o) {
        // The parent copies the inherited state, including the name set through withName.
        super(o);
        minSpan = o.minSpan;
        maxSpan = o.maxSpan;
        keepLongestMatch = o.keepLongestMatch;
        withPartOfSpeech = o.withPartOfSpeech;
    }
    @Override
    public RelatedTermModule makeCopy() {
        // Copying through the constructor keeps the runtime type RelatedTermModule, so the copy
        // can be used wherever the original was.
        return new RelatedTermModule(this);
    }

    /** Reads an object of type {@link RelatedTermModule} from an XML input stream */
    public static RelatedTermModule readFrom(InputStream is) throws JAXBException {
        // A fresh unmarshaller is created on every call because JAXB unmarshallers are not safe to
        // share between threads.
        Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

        // External entities and DTDs are disabled so untrusted input cannot pull in external resources
        final XMLInputFactory xif = XMLInputFactory.newFactory();
        // The factory comes from newFactory, which can return a different provider each time, so
        // both properties must be set on every call.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        final XMLStreamReader xsr;
        try {
            xsr = xif.createXMLStreamReader(is);
        } catch (XMLStreamException e) {
            // The stream error is wrapped so callers only have to handle JAXBException. Only the
            // message text is kept, not the cause.
            throw new JAXBException("XMLStreamException " + e.toString());
        }

        // The cast is unchecked. Input whose root element maps to another type fails with a
        // ClassCastException, not a JAXBException.
        return ((JAXBElement<RelatedTermModule>)unmarshaller.unmarshal(xsr)).getValue();
    }

    /** Writes an object of type {@link RelatedTermModule} to a {@link OutputStream} */
    @Override
    public void writeTo(OutputStream os) throws JAXBException, IOException {
        Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
        // With JAXB_FRAGMENT set, no XML declaration is written, so the output can be embedded
        // inside a larger document.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
        // Wrapping in a JAXBElement supplies the root element name that this class does not
        // declare.
        JAXBElement<RelatedTermModule> element = ObjectFactory.createRelatedTermModule(this);
        marshaller.marshal(element, os);
    }

    /** Reads an object of type {@link RelatedTermModule} from a {@link String} */
    public static RelatedTermModule fromString(String s) throws JAXBException, UnsupportedEncodingException {
      // The string is encoded as UTF-8, which matches the UTF-8 decoding in toString, so
      // fromString(toString()) round-trips the fields.
      return RelatedTermModule.readFrom(new ByteArrayInputStream(s.getBytes("UTF-8"))); // $Policy-Encoding$
    }

    /**
     * Overrides the default implementation inherited from {@link Object}
     *
     * @return a {@link String} that represents the object as XML.
     */
    @Override
    public String toString() {
        // toString must never throw. Any serialization failure is turned into a placeholder XML
        // comment instead.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            this.writeTo(bos);
            return new String(bos.toByteArray(), "UTF-8"); // $Policy-Encoding$
        } catch (Exception e) {
            return "<RelatedTermModule /><!-- Error during serialization -->";
        }
    }

    /**
     * Checks preconditions and class invariants on the object.
     */
    @Override
    public void check(boolean deep, String errorContext) throws TypedException {
        super.check(deep, errorContext);
        // A null context is treated as empty so that the concatenation below never produces the
        // text "null".
        if (errorContext == null) errorContext = "";
        // The base context is saved so that each attribute's prefix replaces the previous one
        // rather than piling up after it.
        final String prevContext = errorContext;
        errorContext += "attribute '" + "minSpan" + "' of RelatedTermModule: ";
        // Only negative values are rejected. minSpan greater than maxSpan is not checked here, and
        // 0 passes for both values.
        if (minSpan < 0) MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext + "value should be >= 0, but is " + minSpan);
        errorContext = prevContext;
        errorContext += "attribute '" + "maxSpan" + "' of RelatedTermModule: ";
        if (maxSpan < 0) MercuryErrors.throwSEARCH_CONF_UQL_INVALID_VALUE(errorContext + "value should be >= 0, but is " + maxSpan);
    }

    /* JAXB Visitor interface */
    @Override
    public void accept(Visitor visitor) throws TypedException {
        visitor.handle(this);
    }

    /* JAXB Transformer interface */
    @Override
    public <T> T accept(Transformer<T> transformer, T[] t) throws TypedException {
        return transformer.handle(this);
    }

}
