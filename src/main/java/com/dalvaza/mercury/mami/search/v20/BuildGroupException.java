/*
 * Holds one build-group exception entry, with an integer slice, a slice instance name, an enabled
 * flag and a power, bound to XML attributes through JAXB field access. Values are set through
 * plain setters or chained with* methods, copied with the copy constructor or makeCopy(), and read
 * or written as XML through the shared ObjectFactory context. fromString() and toString() wrap
 * readFrom() and writeTo() over UTF-8 byte buffers. check() validates the fields in a fixed order
 * and reports the first failure through MercuryErrors, with a message that names the attribute.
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

import java.io.Serializable;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class BuildGroupException implements Checkable, Serializable
{
  /**
   * Written as the XML attribute "slice"; check() requires it to be 0 or more.
   */
  @XmlAttribute(name="slice")
  public int slice;

  public void setSlice(int slice)
  {
    this.slice = slice;
  }

  public int getSlice()
  {
    return slice;
  }

  public BuildGroupException withSlice(int slice)
  {
    this.slice = slice;
    return this;
  }

  /**
   * The Integer argument is unboxed on assignment, so passing null throws NullPointerException
   * instead of leaving the field unchanged.
   */
  public BuildGroupException withSlice(Integer slice)
  {
    this.slice = slice;
    return this;
  }


  /**
   * check() requires a non-empty value of ASCII letters, digits and underscores only: "main_1"
   * passes, while "main-1" or "" is reported.
   */
  @XmlAttribute(name="sliceInstance")
  public String sliceInstance;

  public void setSliceInstance(String sliceInstance)
  {
    this.sliceInstance = sliceInstance;
  }

  public String getSliceInstance()
  {
    return sliceInstance;
  }

  public BuildGroupException withSliceInstance(String sliceInstance)
  {
    this.sliceInstance = sliceInstance;
    return this;
  }


  @XmlAttribute(name="enabled")
  public boolean enabled = false;
  /**
   * Same value as the field initializer above, so a freshly built instance reports this default
   * until a setter changes it.
   */
  public static final boolean DEFAULT_ENABLED = false;

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public BuildGroupException withEnabled(boolean enabled)
  {
    this.enabled = enabled;
    return this;
  }

  public BuildGroupException withEnabled(Boolean enabled)
  {
    this.enabled = enabled;
    return this;
  }


  /**
   * Starts at 1; check() only rejects negatives, so 0 is accepted.
   */
  @XmlAttribute(name="power")
  public int power = 1;
  public static final int DEFAULT_POWER = 1;

  public void setPower(int power)
  {
    this.power = power;
  }

  public int getPower()
  {
    return power;
  }

  public BuildGroupException withPower(int power)
  {
    this.power = power;
    return this;
  }

  public BuildGroupException withPower(Integer power)
  {
    this.power = power;
    return this;
  }


  public BuildGroupException()
  {
  }

  /**
   * Copy constructor
   */
  public BuildGroupException(BuildGroupException o)
  {
    // Copies all four fields. The sliceInstance reference is shared between the two objects, which
    // cannot matter because strings are immutable.
    slice = o.slice;
    sliceInstance = o.sliceInstance;
    enabled = o.enabled;
    power = o.power;
  }

  public BuildGroupException makeCopy()
  {
    return new BuildGroupException(this);
  }

  public static BuildGroupException readFrom(java.io.InputStream is) throws JAXBException
  {
    // Every call builds a new unmarshaller and a new StAX factory. Turning off external entities
    // and DTD support means the reader neither resolves external entities nor processes DTDs
    // before JAXB sees the stream.
    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();
    XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    XMLStreamReader xsr;
    try
    {
      xsr = xif.createXMLStreamReader(is);
    }
    catch (XMLStreamException e)
    {
      // Wraps the StAX failure so that callers only have to handle JAXBException.
      throw new JAXBException("XMLStreamException "+e.toString());
    }
    // The unmarshalled root is a JAXBElement. If the document's root maps to some other type, this
    // cast throws ClassCastException.
    return (BuildGroupException)((JAXBElement)unmarshaller.unmarshal(xsr)).getValue();
  }

  public void writeTo(java.io.OutputStream os) throws JAXBException, java.io.IOException
  {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    // Fragment mode leaves out the XML declaration, and formatted output indents the element.
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
    JAXBElement<BuildGroupException> element = ObjectFactory.createBuildGroupException(this);
    marshaller.marshal(element, os);
  }

  public static BuildGroupException fromString(String s) throws JAXBException, java.io.UnsupportedEncodingException
  {
    return readFrom(new java.io.ByteArrayInputStream(s.getBytes("UTF-8")));
  }

  @Override
  public String toString()
  {
    try
    {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      writeTo(bos);
      return new String(bos.toByteArray(), "UTF-8");
    }
    catch (Exception e)
    {
      // Any serialization failure is turned into this fixed marker, so toString() never throws.
      return "<BuildGroupException /><!-- Error during serialization -->";
    }
  }

  public void check(boolean deep, String errorContext) throws TypedException
  {
    if (errorContext==null)
      errorContext = ""; // We accept null strings for an empty string
    // errorContext is restored from prevContext after each attribute, so every message carries
    // only its own attribute's prefix. Example: context "conf: " with slice = -1 gives "conf:
    // attribute 'slice' of BuildGroupException: value should be >= 0, but is -1".
    String prevContext = errorContext;
    // Attribute 'slice'
    errorContext += "attribute 'slice' of BuildGroupException: ";
    if (slice<0)
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 0, but is "+slice);

    errorContext = prevContext;
    prevContext = errorContext;
    // Attribute 'sliceInstance'
    errorContext += "attribute 'sliceInstance' of BuildGroupException: ";
    // The null test comes first because length() and matches() would both dereference
    // sliceInstance.
    if (sliceInstance == null)
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+" null is not allowed");
    if (sliceInstance.length()==0)
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"empty value is not allowed");
    if (!sliceInstance.matches("[A-Za-z0-9_]+"))
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value must match '[A-Za-z0-9_]+': "+sliceInstance);

    errorContext = prevContext;
    // Attribute 'power'
    errorContext += "attribute 'power' of BuildGroupException: ";
    if (power<0)
      MercuryErrors.throwSEARCH_CONF_INVL_VALUE(errorContext+"value should be >= 0, but is "+power);

  }
}
