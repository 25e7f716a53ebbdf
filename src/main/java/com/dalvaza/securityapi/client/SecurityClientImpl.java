/*
 * Sends authentication, info and reset requests to a security source through the injected HTTP
 * client and decodes the XML replies with JAXB, while custom commands run locally through
 * introspection with no HTTP at all. authenticate builds a form-encoded parameter map, tries POST
 * first and falls back to GET on 405. It then either returns a failed result (401) or throws a
 * SecurityException whose error kind depends on the HTTP code. getInfo sends the key/value list as
 * XML to the source's /getInfo path. Both remote reads close the response stream in a finally
 * block once a response was obtained.
 */
package com.dalvaza.securityapi.client;

import com.dalvaza.mercury.component.tools.IntrospectionHelper;
import com.dalvaza.searchapi.client.http.HTTPSearchFailedException;
import com.dalvaza.searchapi.client.http.SearchAPIHttpClient;
import com.dalvaza.searchapi.client.http.SearchAPIHttpClientResponse;
import com.dalvaza.searchapi.client.http.SearchAPIHttpClientUtils;
import com.dalvaza.security.sources.common.AuthenticationResult;
import com.dalvaza.security.sources.common.CustomSecurityCommand;
import com.dalvaza.security.sources.common.CustomSecurityCommandAnswer;
import com.dalvaza.xml.JAXBHelper;

import exa.bee.KeyValue;

import jakarta.xml.bind.JAXBException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Calls to security sources via HTTP */
public class SecurityClientImpl implements SecurityClient {
  /**
   * The HTTP client is the only state, shared by every remote call made through this instance.
   */
  public SecurityClientImpl(SearchAPIHttpClient httpClient) {
    this.httpClient = httpClient;
  }

  @Override
  public AuthenticationResult authenticate(String securitySource, String login, String password, boolean checkPassword)
      throws com.dalvaza.security.sources.common.SecurityException
  {
    // Delegates with no optional parameters, so only login, checkPassword and, when checked, the
    // password are sent.
    return authenticate(securitySource, login, password, checkPassword, null);
  }
  /** Authenticate a login/password against a security source.
   * Security sources are identified by their URL.
   *
   * @param securitySource URL of the security source
   * @param login User login to authenticate
   * @param password User password to authenticate
   * @param checkPassword Whether to check password or to simply check the presence of the login in the directory
   * @param optParams Optional additional parameters passed to the security source (can be {@code null})
   * @return The authentication result returned by the security source
   * @throws SecurityException When some error happened
   */
  @Override
  public AuthenticationResult authenticate(
      String securitySource, String login, String password, boolean checkPassword, List<KeyValue> optParams)
      throws com.dalvaza.security.sources.common.SecurityException
  {
    Map<String, String> params = new HashMap<String, String>();
    // Bad input gives an unsuccessful result, not an exception, and nothing is sent; for example
    // login "" returns success false with cause "User login is mandatory".
    if (login == null || login.equals(""))
      return new AuthenticationResult().withSuccess(false).withCause("User login is mandatory");
    // A null password is accepted when checkPassword is false, because the password is then never
    // put in the request.
    if (checkPassword && password == null)
      return new AuthenticationResult().withSuccess(false).withCause("Password required but not provided");
    params.put("login", login);
    if (checkPassword) {
      params.put("password", password);
    }
    params.put("checkPassword", String.valueOf(checkPassword));
    // Optional parameters go in last, so a key such as "login" or "checkPassword" in optParams
    // overwrites the value set above, and a key repeated in optParams keeps its last value.
    if (optParams != null)
      for (KeyValue kv: optParams) {
        params.put(kv.getKey(), kv.getValue());
      }
    // The same encoded string is the POST body under the form content type and the query string of
    // the GET fallback.
    String queryString = SearchAPIHttpClientUtils.buildGETQueryString(params);
    SearchAPIHttpClientResponse resp = null;
    try {
      try {
        resp = httpClient.sendPOST(new SearchAPIHttpClient.Request(securitySource, queryString, "application/x-www-form-urlencoded"));
      } catch (HTTPSearchFailedException e) {
        // A 405 retries once as GET with the same parameters; any other HTTP failure, or a failure
        // of the GET itself, goes to the outer handler below.
        if (e.httpCode == 405) { // Try GET
          resp = httpClient.sendGET(new SearchAPIHttpClient.Request(securitySource, queryString));
        } else {
          throw e;
        }
      }
      final Object o2 = JAXBHelper.deserializeFromStream(resp.is);
      // A reply of any other JAXB type is rejected rather than cast, and the message names the
      // class that came back.
      if (!(o2 instanceof AuthenticationResult))
        throw new com.dalvaza.security.sources.common.SecurityException("Security source did not respond with a valid AuthenticationResult object, got "+o2.getClass());
      return (AuthenticationResult) o2;
    } catch (IOException e) {
      throw new com.dalvaza.security.sources.common.SecurityException(e.getMessage(), e);
    } catch (HTTPSearchFailedException e) {
      // 401 means the credentials were refused, so it is returned as a failed result carrying the
      // message; 404, 417 and 503 map to typed SecurityError values, and any other code gives an
      // untyped exception with the code appended.
      switch (e.httpCode) {
      case 401:
        return new AuthenticationResult().withSuccess(false).withCause(e.getMessage());
      case 404:
        throw new com.dalvaza.security.sources.common.SecurityException("Security source not found (HTTP code 404)", e,
            com.dalvaza.security.sources.common.SecurityException.SecurityError.SECURITY_SOURCE_NOT_FOUND);
      case 417:
        throw new com.dalvaza.security.sources.common.SecurityException("Security source has an invalid configuration (HTTP code 417)", e,
            com.dalvaza.security.sources.common.SecurityException.SecurityError.BAD_CONFIG_PARAMETERS);
      case 503:
        throw new com.dalvaza.security.sources.common.SecurityException("Security source unavailable (HTTP code 503)", e,
            com.dalvaza.security.sources.common.SecurityException.SecurityError.SECURITY_SOURCE_UNAVALAIBLE);
      default:
        if (e.getMessage() != null)
          throw new com.dalvaza.security.sources.common.SecurityException(e.getMessage()+" (HTTP code "+e.httpCode+")", e);
        else
          throw new com.dalvaza.security.sources.common.SecurityException("HTTP code "+e.httpCode, e);
      }
    } catch (JAXBException e) {
      throw new com.dalvaza.security.sources.common.SecurityException("Remote security source did not respond with a valid AuthenticationResult object", e);
    } finally {
      // resp is still null when the sends threw, so there is nothing to close; otherwise the
      // stream is closed whether parsing worked or not.
      if (resp != null) {
        try {
          resp.is.close();
        } catch (IOException e) {
          throw new com.dalvaza.security.sources.common.SecurityException(e.getMessage(), e);
        }
      }
    }
  }

  @Override
  public List<KeyValue> getInfo(String securitySource, List<KeyValue> kv) throws com.dalvaza.security.sources.common.SecurityException {
    SearchAPIHttpClientResponse resp = null;
    String request;
    try {
      // The list is wrapped as the children of one KeyValue root so it serializes as a single XML
      // document.
      request = JAXBHelper.serializeToString(KeyValue.newWithChildren(kv));
    } catch (JAXBException e) {
      throw new Error(e); // Can't happen
    }
    try {
      // The "/getInfo" suffix is appended straight to the source URL, and the body is XML rather
      // than the form encoding used by authenticate.
      resp = httpClient.sendPOST(new SearchAPIHttpClient.Request(securitySource+"/getInfo", request, "text/xml"));
      Object o = JAXBHelper.deserializeFromStream(resp.is);
      if (!(o instanceof KeyValue)) {
        throw new com.dalvaza.security.sources.common.SecurityException("Error while getting info on " + securitySource+": returned object is not a KeyValue.");
      } else {
        // The children of the returned root are the answer.
        return ((KeyValue) o).getKeyValue();
      }
    } catch (IOException e) {
      throw new com.dalvaza.security.sources.common.SecurityException("Failed to get info", e);
    } catch (HTTPSearchFailedException e) {
      // The message carries the HTTP code and the error body.
      throw new com.dalvaza.security.sources.common.SecurityException("Error while getting info on security source "+securitySource+" (HTTP code: "+e.httpCode+"): "+e.errorBody);
    } catch (JAXBException e) {
      throw new com.dalvaza.security.sources.common.SecurityException("failed to deserialize get info answer", e);
    } finally {
      if (resp != null) {
        try {
          resp.is.close();
        } catch (IOException e) {
          throw new com.dalvaza.security.sources.common.SecurityException(e.getMessage(), e);
        }
      }
    }
  }

  @Override
  public CustomSecurityCommandAnswer customCommand(CustomSecurityCommand command) throws com.dalvaza.security.sources.common.SecurityException {
    return execCustomCommand(command);
  }


  /**
   * Static, so it is usable without an instance: an introspector is set up from the command's
   * class id using the current thread's context class loader, and the named command runs on a
   * KeyValue wrapping the command's pairs.
   */
  public static CustomSecurityCommandAnswer execCustomCommand(CustomSecurityCommand command) throws com.dalvaza.security.sources.common.SecurityException
  {
    try {
      IntrospectionHelper helper = new IntrospectionHelper();
      helper.instantiateIntrospector(Thread.currentThread().getContextClassLoader(), command.getSecuritySourceClassId());
      // Input object is a simple KeyValue type.
      KeyValue inRoot = new KeyValue().withKeyValue(command.getKeyValue());
      return new CustomSecurityCommandAnswer().withKeyValue(helper.execute(null, command.getCommandName(), inRoot)).withSuccess(true);
    } catch (Exception e) { // sweep a lot of exceptions (runtime, problems in initialization...)
      throw new com.dalvaza.security.sources.common.SecurityException(command.getSecuritySourceClassId() + " is not Introspectable.", e,
          com.dalvaza.security.sources.common.SecurityException.SecurityError.BAD_CONFIG_PARAMETERS);
    }
  }

  @Override
  public void reset(String securitySource) throws com.dalvaza.security.sources.common.SecurityException {
    try {
      // A GET to source + "/reset" with an empty query; the response body is not read, and any
      // failure becomes a SecurityException.
      httpClient.sendGET(new SearchAPIHttpClient.Request(securitySource + "/reset", ""));
    } catch (Exception e) {
      throw new com.dalvaza.security.sources.common.SecurityException("Error while resetting security source " + securitySource, e);
    }
  }

  private SearchAPIHttpClient httpClient;
}
