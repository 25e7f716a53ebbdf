package com.dalvaza.xml;

import com.dalvaza.security.sources.common.AuthenticationResult;

import exa.bee.KeyValue;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * JAXB contexts shared by the clients: one cached context per context path, and the context of the
 * documents exchanged with security sources ({@link AuthenticationResult}, {@link KeyValue}), which
 * {@link #deserializeFromStream} and {@link #serializeToString} use.
 */
public class JAXBHelper {
  /**
   * A plain HashMap. It is guarded because every access goes through a synchronized method.
   */
  private static final Map<String, JAXBContext> contexts = new HashMap<String, JAXBContext>();
  private static JAXBContext securityContext;

  /** The context over the colon-separated packages of contextPath, created once per path. */
  public static synchronized JAXBContext getJAXBContext(String contextPath) throws JAXBException {
    JAXBContext jc = contexts.get(contextPath);
    if (jc == null) {
      // Built once per path and shared, since a JAXBContext is thread-safe and costly to create.
      // Keys are the paths as given, so "a:b" and "b:a" get two contexts.
      jc = JAXBContext.newInstance(contextPath);
      contexts.put(contextPath, jc);
    }
    return jc;
  }

  /**
   * Created on first use; being synchronized, it is built only once.
   */
  private static synchronized JAXBContext getSecurityContext() throws JAXBException {
    if (securityContext == null) {
      securityContext = JAXBContext.newInstance(AuthenticationResult.class, KeyValue.class);
    }
    return securityContext;
  }

  /** Reads one root element (an AuthenticationResult or a KeyValue) and returns its object. */
  public static Object deserializeFromStream(InputStream is) throws JAXBException {
    XMLInputFactory xif = XMLInputFactory.newFactory();
    // No DTD is processed and no external entity is fetched while the input is read.
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    XMLStreamReader xsr;
    try {
      xsr = xif.createXMLStreamReader(is);
    } catch (XMLStreamException e) {
      // The original exception survives only as text in the message.
      throw new JAXBException("XMLStreamException " + e.toString());
    }
    // A new unmarshaller on every call, because Unmarshaller is not thread-safe; only the context
    // is shared.
    return getSecurityContext().createUnmarshaller().unmarshal(xsr);
  }

  /** Writes o (an AuthenticationResult or a KeyValue) as an XML document. */
  public static String serializeToString(Object o) throws JAXBException {
    // A new marshaller on every call for the same reason. o must be a root-element class of this
    // context.
    Marshaller marshaller = getSecurityContext().createMarshaller();
    StringWriter sw = new StringWriter();
    marshaller.marshal(o, sw);
    return sw.toString();
  }
}
