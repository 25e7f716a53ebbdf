/*
 * Holds a spell check command's configuration as a JAXB-bound bean that adds no fields of its own:
 * every with* method sets a field inherited from BaseSearchCommand and returns this for chaining.
 * Custom runner factory parameters are collected in a lazily created holder that later calls
 * extend rather than replace. readFrom and fromString parse XML through ObjectFactory's shared
 * context with entity and DTD handling off, while writeTo and toString produce formatted XML
 * fragments. check defers to the parent's rules, and the four accept overloads let visitors and
 * transformers of both BaseSearchCommand and Command reach this concrete type.
 */
package com.dalvaza.mercury.mami.search.v20;

import com.dalvaza.util.Checkable;

import exa.bee.KeyValue;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

@XmlAccessorType(XmlAccessType.FIELD)
public class SpellCheckCommand
  extends BaseSearchCommand
  implements Checkable, Serializable
{
  /**
   * Fluent setters for inherited fields; each assigns one value and returns this.
   */
  public SpellCheckCommand withDefaultLogic(String defaultLogic)
  {
    super.defaultLogic = defaultLogic;
    return this;
  }

  public SpellCheckCommand withDefaultTarget(String defaultTarget)
  {
    super.defaultTarget = defaultTarget;
    return this;
  }

  public SpellCheckCommand withTargetReporting(String targetReporting)
  {
    super.targetReporting = targetReporting;
    return this;
  }

  @Deprecated
  public SpellCheckCommand withCustomRunnerFactoryClassId(String customRunnerFactoryClassId)
  {
    super.customRunnerFactoryClassId = customRunnerFactoryClassId;
    return this;
  }

  @Deprecated
  public SpellCheckCommand withCustomRunnerFactoryParams(KeyValue...__values)
  {
    // The holder is created on first use, so a command never given parameters keeps it null, and
    // later calls add to it instead of replacing earlier entries.
    if(customRunnerFactoryParams == null)
    {
      customRunnerFactoryParams = new CustomRunnerFactoryParams();
    }
    // Values are added one at a time in argument order; calling with no arguments still leaves an
    // empty holder behind.
    for(KeyValue __value: __values)
      customRunnerFactoryParams.getKeyValue().add(__value);
    return this;
  }

  public SpellCheckCommand withCustomRunnerFactoryParams(java.util.Collection<KeyValue> __values)
  {
    if(customRunnerFactoryParams == null)
    {
      customRunnerFactoryParams = new CustomRunnerFactoryParams();
    }

    // Same lazy creation as the varargs form; the whole collection is added in one addAll call,
    // keeping entries already present.
    customRunnerFactoryParams.getKeyValue().addAll(__values);
    return this;
  }

  public SpellCheckCommand withMaxConcurrentQueries(int maxConcurrentQueries)
  {
    super.maxConcurrentQueries = maxConcurrentQueries;
    return this;
  }

  /**
   * Boxed overloads mirror the primitive ones for callers holding wrapper values.
   */
  public SpellCheckCommand withMaxConcurrentQueries(Integer maxConcurrentQueries)
  {
    super.maxConcurrentQueries = maxConcurrentQueries;
    return this;
  }

  public SpellCheckCommand withMaxConcurrentQueriesByUser(int maxConcurrentQueriesByUser)
  {
    super.maxConcurrentQueriesByUser = maxConcurrentQueriesByUser;
    return this;
  }

  public SpellCheckCommand withMaxConcurrentQueriesByUser(Integer maxConcurrentQueriesByUser)
  {
    super.maxConcurrentQueriesByUser = maxConcurrentQueriesByUser;
    return this;
  }

  public SpellCheckCommand withMaxConcurrentQueriesByUserRatio(double maxConcurrentQueriesByUserRatio)
  {
    super.maxConcurrentQueriesByUserRatio = maxConcurrentQueriesByUserRatio;
    return this;
  }

  public SpellCheckCommand withUserQueriesQueueTimeoutS(int userQueriesQueueTimeoutS)
  {
    super.userQueriesQueueTimeoutS = userQueriesQueueTimeoutS;
    return this;
  }

  public SpellCheckCommand withUserQueriesQueueTimeoutS(Integer userQueriesQueueTimeoutS)
  {
    super.userQueriesQueueTimeoutS = userQueriesQueueTimeoutS;
    return this;
  }

  public SpellCheckCommand withUserQueriesQueueSize(int userQueriesQueueSize)
  {
    super.userQueriesQueueSize = userQueriesQueueSize;
    return this;
  }

  public SpellCheckCommand withUserQueriesQueueSize(Integer userQueriesQueueSize)
  {
    super.userQueriesQueueSize = userQueriesQueueSize;
    return this;
  }

  public SpellCheckCommand withMaxWaitingQueries(int maxWaitingQueries)
  {
    super.maxWaitingQueries = maxWaitingQueries;
    return this;
  }

  public SpellCheckCommand withMaxWaitingQueries(Integer maxWaitingQueries)
  {
    super.maxWaitingQueries = maxWaitingQueries;
    return this;
  }

  public SpellCheckCommand withBase(String base)
  {
    super.base = base;
    return this;
  }

  /** @hidden */
  public SpellCheckCommand()
  {
  }

  /** @hidden */
  public SpellCheckCommand(SpellCheckCommand o)
  {
    // Only the parent copy constructor is needed, since this class declares no state.
    super(o);
  }

  public SpellCheckCommand makeCopy()
  {
    return new SpellCheckCommand(this);
  }

  /** Deserialize an instance of SpellCheckCommand from an input stream.
    *
    * @param is    an input stream
    * @return an initialized instance of SpellCheckCommand
    * @throws jakarta.xml.bind.JAXBException when the deserialized stream contains errors like schema validation or Java validation
    */
  public static SpellCheckCommand readFrom(InputStream is)
    throws JAXBException
  {

    Unmarshaller unmarshaller = ObjectFactory.getContext().createUnmarshaller();

    // External entities and DTD support are disabled on the factory before the reader is created,
    // so the parser does not fetch or expand declarations from the input.
    XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try
    {
      xsr = xif.createXMLStreamReader(is);
    }
    catch(XMLStreamException e)
    {
      // Wraps the stream error as JAXBException, keeping only its text, so callers handle one
      // checked type.
      throw new JAXBException("XMLStreamException "+e.toString());
    }

    // The result must be a JAXBElement wrapping a SpellCheckCommand; the wrapper is dropped and
    // its value returned.
    return ((JAXBElement<SpellCheckCommand>)unmarshaller.unmarshal(xsr)).getValue();
  }

  public void writeTo(OutputStream os)
    throws JAXBException, IOException
  {
    Marshaller marshaller = ObjectFactory.getContext().createMarshaller();
    // Indented output with no XML declaration, so the text can be logged or embedded in another
    // document.
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);

    // ObjectFactory supplies the element name for the wrapper, which marshalling needs to write a
    // root element.
    JAXBElement<SpellCheckCommand> element = ObjectFactory.createSpellCheckCommand(this);

    marshaller.marshal(element, os);
  }

  public static SpellCheckCommand fromString(String s)
    throws JAXBException, UnsupportedEncodingException
  {
    // UTF-8 bytes feed the same reader setup used for streams.
    return readFrom(new ByteArrayInputStream(s.getBytes("UTF-8")));
  }

  public String toString()
  {
    try
    {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      writeTo(bos);
      // The byte buffer is decoded as UTF-8, the marshaller's default encoding.
      return new String(bos.toByteArray(), "UTF-8");
    }
    catch(Exception e)
    {
      // Any exception, including marshalling errors, yields a placeholder element plus a comment,
      // so toString never throws.
      return "<SpellCheckCommand />" + "<!-- Error during serialization -->";
    }
  }

  public void check(boolean deep, String errorContext)
    throws com.dalvaza.util.TypedException
  {
    // All validation comes from the parent; this class adds no rules of its own.
    super.check(deep, errorContext);
    if(null == errorContext)
    {
      errorContext = "";
    }
  }

  /**
   * Each accept overload calls handle(this), letting overload resolution pick the visitor or
   * transformer method for SpellCheckCommand.
   */
  public void accept(BaseSearchCommand.Visitor visitor)
    throws com.dalvaza.util.TypedException
  {
    visitor.handle(this);
  }

  public void accept(Command.Visitor visitor)
    throws com.dalvaza.util.TypedException
  {
    visitor.handle(this);
  }

  /**
   * Returns the transformer's result for this command directly.
   */
  public <T> T accept(BaseSearchCommand.Transformer<T> transformer, T[] t)
    throws com.dalvaza.util.TypedException
  {
    return transformer.handle(this);
  }

  public <T> T accept(Command.Transformer<T> transformer, T[] t)
    throws com.dalvaza.util.TypedException
  {
    return transformer.handle(this);
  }
}
