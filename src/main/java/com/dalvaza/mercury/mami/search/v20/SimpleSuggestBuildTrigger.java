package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/** Suggest building trigger that build the dictionary at various intervals. */
@XmlAccessorType(XmlAccessType.FIELD)
public class SimpleSuggestBuildTrigger
  extends SuggestBuildTrigger
  implements Checkable, Serializable
{
  public SimpleSuggestBuildTrigger withStartTimestamp(long startTimestamp)
  {
    super.startTimestamp = startTimestamp;
    return this;
  }

  public SimpleSuggestBuildTrigger withStartTimestamp(Long startTimestamp)
  {
    super.startTimestamp = startTimestamp;
    return this;
  }

  public SimpleSuggestBuildTrigger withEndTimestamp(long endTimestamp)
  {
    super.endTimestamp = endTimestamp;
    return this;
  }

  public SimpleSuggestBuildTrigger withEndTimestamp(Long endTimestamp)
  {
    super.endTimestamp = endTimestamp;
    return this;
  }

  /** Specifies the rebuild interval for this suggest dictionary. This property is required. */
  public void setRepeatInterval(long repeatInterval) { this.repeatInterval = repeatInterval; }
  /** Specifies the rebuild interval for this suggest dictionary. This property is required. */
  public long getRepeatInterval() { return this.repeatInterval; }
  /** Specifies the rebuild interval for this suggest dictionary. This property is required. */
  public SimpleSuggestBuildTrigger withRepeatInterval(long repeatInterval)
  {
    this.repeatInterval = repeatInterval;
    return this;
  }
  /** Specifies the rebuild interval for this suggest dictionary. This property is required. */
  public SimpleSuggestBuildTrigger withRepeatInterval(Long repeatInterval)
  {
    // Unboxing a null Long into the primitive field throws NullPointerException.
    this.repeatInterval = repeatInterval;
    return this;
  }

  /** @hidden */
  public SimpleSuggestBuildTrigger()
  {
    // Nothing to do
  }

  /** @hidden */
  public SimpleSuggestBuildTrigger(SimpleSuggestBuildTrigger o)
  {
    super(o);
    // This copies the only field the class adds; the superclass constructor copies the rest.
    this.repeatInterval = o.repeatInterval;
  }

  public SimpleSuggestBuildTrigger makeCopy()
  {
    return new SimpleSuggestBuildTrigger(this);
  }

  /** Deserialize an instance of SimpleSuggestBuildTrigger from an input stream.
    *
    * @param is    an input stream
    * @return an initialized instance of SimpleSuggestBuildTrigger
    * @throws jakarta.xml.bind.JAXBException when the deserialized stream contains errors like schema validation or Java validation
    */
  public static SimpleSuggestBuildTrigger readFrom(InputStream is)
    throws JAXBException
  {

    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

    XMLInputFactory xif = XMLInputFactory.newFactory();
    // External entities and DTD support are turned off, so input that depends on a DTD or on
    // externally declared entities is not resolved while parsing.
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try
    {
      xsr = xif.createXMLStreamReader(is);
    }
    catch(XMLStreamException e)
    {
      // Stream-creation failures are rethrown as JAXBException so callers handle one exception
      // type; only the text of the original exception is kept.
      throw new JAXBException("XMLStreamException "+e.toString());
    }

    // The generic cast is unchecked. If the root element maps to another type, the failure shows
    // up on return as ClassCastException, not JAXBException.
    return ((JAXBElement<SimpleSuggestBuildTrigger>)unmarshaller.unmarshal(xsr)).getValue();
  }

  public void writeTo(OutputStream os)
    throws JAXBException, IOException
  {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    // Fragment mode omits the XML declaration, so the output can be embedded in a larger document.
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);

    JAXBElement<SimpleSuggestBuildTrigger> element = ObjectFactory.createSimpleSuggestBuildTrigger(this);

    marshaller.marshal(element, os);
  }

  public static SimpleSuggestBuildTrigger fromString(String s)
    throws JAXBException, UnsupportedEncodingException
  {
    return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
  }

  public String toString()
  {
    try
    {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    }
    catch(Exception e)
    {
      // toString never throws. Any serialization failure yields an empty element followed by an
      // error comment.
      return "<SimpleSuggestBuildTrigger />" + "<!-- Error during serialization -->";
    }
  }

  public void check(boolean deep, String errorContext)
    throws com.dalvaza.util.TypedException
  {
    // The superclass is checked first, with the caller's context as given (possibly null). The
    // attribute prefix is added only afterwards, for this class's own rule.
    super.check(deep, errorContext);
    if(null == errorContext)
    {
      errorContext = "";
    }

    errorContext += "attribute 'repeatInterval' of SimpleSuggestBuildTrigger: ";
    // repeatInterval is a primitive long that starts at 0, so a trigger built without setting it
    // fails here; zero and negative values are both rejected. With errorContext "x" the message
    // reads "xattribute 'repeatInterval' of SimpleSuggestBuildTrigger: value should be >= 1, but
    // is 0".
    if(repeatInterval < 1)
    {
      com.dalvaza.mercury.errors.MercuryErrors.throwSEARCH_CONF_SUGGEST_INVALID_SCHEDULING_CONFIG(errorContext + "value should be >= 1, but is " + this.repeatInterval);
    }

  }

  /** Specifies the rebuild interval for this suggest dictionary. This property is required. */
  @XmlAttribute(name = "repeatInterval")
  public long repeatInterval;
}
