/*
 * Tests SecurityClientImpl against an in-process HttpServer on a free loopback port, whose one
 * handler chooses its answer from the request path. "/code/N" answers status N, "/getonly" refuses
 * POST with 405, "/wrong/getInfo" answers an AuthenticationResult, other "/getInfo" paths echo a
 * mail value, "/reset" answers empty, and every other path is read as an authentication form. The
 * handler records method, path, Content-Type, decoded parameters and a request count in static
 * volatile fields. Each test reads those fields right after its client call, so the shared server
 * and client rely on calls running one after another.
 */
package com.dalvaza.securityapi.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvaza.searchapi.client.http.SearchAPIHttpClient;
import com.dalvaza.security.sources.common.AuthenticationResult;
import com.dalvaza.security.sources.common.CustomSecurityCommand;
import com.dalvaza.security.sources.common.CustomSecurityCommandAnswer;
import com.dalvaza.security.sources.common.SecurityException;
import com.dalvaza.security.sources.common.SecurityException.SecurityError;
import com.dalvaza.xml.JAXBHelper;
import com.sun.net.httpserver.HttpServer;

import exa.bee.KeyValue;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** SecurityClientImpl against a security source played by a server on 127.0.0.1. */
class SecurityClientImplTest {
  static HttpServer server;
  static SecurityClientImpl client;
  static String base;
  /** What the server last received. */
  static volatile String method, path, contentType;
  static volatile Map<String, String> params;
  /**
   * Incremented once per request reaching the handler; a test compares it before and after calls
   * to prove the client answered locally without any HTTP request.
   */
  static volatile int requests;

  /**
   * Namespace written into the hand-built AuthenticationResult answers so the client's XML binding
   * recognises them.
   */
  static final String NS = "exa:com.dalvaza.security.sources.common";

  @BeforeAll
  static void start() throws Exception {
    // Port 0 lets the OS pick a free port, read back below to build base; backlog 0 takes the
    // system default.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", ex -> {
      requests++;
      method = ex.getRequestMethod();
      path = ex.getRequestURI().getPath();
      contentType = ex.getRequestHeaders().getFirst("Content-Type");
      // The body is read before routing so the getInfo branch can parse it and the form branch can
      // decode a POST body.
      byte[] in = ex.getRequestBody().readAllBytes();
      int code = 200;
      String out;
      try {
        if (path.startsWith("/code/")) {
          // "/code/401".split("/") gives ["", "code", "401"], so index 2 is the status to answer.
          code = Integer.parseInt(path.split("/")[2]);
          out = "refused by source";
        } else if (path.equals("/getonly") && method.equals("POST")) {
          code = 405;
          out = "";
        } else if (path.equals("/wrong/getInfo")) {
          out = "<AuthenticationResult xmlns=\"" + NS + "\" success=\"true\"/>";
        } else if (path.endsWith("/getInfo")) {
          // A body that is not a KeyValue fails this cast; the catch below turns that into a 500.
          KeyValue asked = (KeyValue) JAXBHelper.deserializeFromStream(new ByteArrayInputStream(in));
          out = JAXBHelper.serializeToString(new KeyValue().withKeyValue(
              new KeyValue().withKey("mail").withValue(asked.getKeyValue().get(0).getValue() + "@example.com")));
        } else if (path.endsWith("/reset")) {
          out = "";
        } else {
          // A POST form comes in the body and a GET form in the raw query; a GET with no query
          // makes form null and ends in the 500 branch.
          String form = method.equals("POST") ? new String(in, StandardCharsets.UTF_8) : ex.getRequestURI().getRawQuery();
          Map<String, String> p = new HashMap<String, String>();
          for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            // Splitting before decoding keeps encoded "&" and "=" inside values, so "a b&c" comes
            // back whole; limit 2 keeps any later "=" in the value, and a pair with no "=" throws,
            // giving a 500.
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
          }
          params = p;
          // Success needs password "secret" unless checkPassword is "false", so ("alice",
          // "ignored", false) succeeds.
          boolean ok = "secret".equals(p.get("password")) || "false".equals(p.get("checkPassword"));
          out = "<AuthenticationResult xmlns=\"" + NS + "\" success=\"" + ok + "\"" + (ok ? "" : " cause=\"Bad password\"") + "/>";
        }
      } catch (Exception e) {
        // Any handler failure becomes a 500 carrying the exception text, so a test sees an error
        // instead of a stalled exchange.
        code = 500;
        out = e.toString();
      }
      byte[] b = out.getBytes(StandardCharsets.UTF_8);
      // A length of -1 tells HttpServer no body follows; 0 would mean a chunked body.
      ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
      ex.getResponseBody().write(b);
      ex.close();
    });
    server.start();
    // The trailing "/" lets a relative source such as "dir" resolve to path "/dir".
    base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    client = new SecurityClientImpl(new SearchAPIHttpClient(base));
  }

  @AfterAll
  static void stop() {
    server.stop(0);
  }

  @Test
  void authenticatesGetsInfoAndResets() throws Exception {
    // Expected form: login, password and checkPassword="true", sent as a urlencoded POST to the
    // source path.
    AuthenticationResult good = client.authenticate("dir", "alice", "secret", true);
    assertTrue(good.isSuccess());
    assertEquals("POST", method);
    assertEquals("/dir", path);
    assertEquals("application/x-www-form-urlencoded", contentType);
    assertEquals(Map.of("login", "alice", "password", "secret", "checkPassword", "true"), params);

    // An absolute URL as source must reach the same "/dir" path as the relative name.
    AuthenticationResult bad = client.authenticate(base + "dir", "alice", "wrong", true);
    assertFalse(bad.isSuccess());
    assertEquals("Bad password", bad.getCause());

    // getInfo posts to "<source>/getInfo" and returns the answer's children.
    List<KeyValue> info = client.getInfo("dir", List.of(new KeyValue().withKey("login").withValue("alice")));
    assertEquals("/dir/getInfo", path);
    assertEquals("mail", info.get(0).getKey());
    assertEquals("alice@example.com", info.get(0).getValue());

    // reset is expected to use GET on "<source>/reset".
    client.reset("dir");
    assertEquals("GET", method);
    assertEquals("/dir/reset", path);
  }

  @Test
  void checksLoginAndPasswordLocallyAndSendsOnlyWhatIsAsked() throws Exception {
    // Snapshot of the request count; the three rejections below must leave it unchanged.
    int before = requests;
    assertFalse(client.authenticate("dir", "", "secret", true).isSuccess());
    assertFalse(client.authenticate("dir", null, "secret", true).isSuccess());
    AuthenticationResult noPassword = client.authenticate("dir", "alice", null, true);
    assertFalse(noPassword.isSuccess());
    assertEquals("Password required but not provided", noPassword.getCause());
    assertEquals(before, requests);

    // With checkPassword false the given password is expected to be left out of the form entirely.
    assertTrue(client.authenticate("dir", "alice", "ignored", false).isSuccess());
    assertEquals(Map.of("login", "alice", "checkPassword", "false"), params);

    // Optional parameters come last and override the ones set before.
    client.authenticate("dir", "alice", "secret", true,
        List.of(new KeyValue().withKey("login").withValue("bob"), new KeyValue().withKey("realm").withValue("a b&c")));
    assertEquals(Map.of("login", "bob", "password", "secret", "checkPassword", "true", "realm", "a b&c"), params);
  }

  @Test
  void retriesAsGetWhenPostIsRefused() throws Exception {
    // The POST gets a 405, and the GET retry is expected to carry the same three parameters in its
    // query.
    assertTrue(client.authenticate("getonly", "alice", "secret", true).isSuccess());
    assertEquals("GET", method);
    assertEquals(Map.of("login", "alice", "password", "secret", "checkPassword", "true"), params);
  }

  @Test
  void mapsHttpErrors() throws Exception {
    // A 401 is expected as an unsuccessful result with cause "Unauthorized", not as an exception.
    AuthenticationResult refused = client.authenticate("code/401", "alice", "secret", true);
    assertFalse(refused.isSuccess());
    assertEquals("Unauthorized", refused.getCause());

    // 404, 417 and 503 map to distinct SecurityError values; a 500 maps to no error code, only a
    // message.
    assertEquals(SecurityError.SECURITY_SOURCE_NOT_FOUND,
        assertThrows(SecurityException.class, () -> client.authenticate("code/404", "a", "p", true)).getError());
    assertEquals(SecurityError.BAD_CONFIG_PARAMETERS,
        assertThrows(SecurityException.class, () -> client.authenticate("code/417", "a", "p", true)).getError());
    assertEquals(SecurityError.SECURITY_SOURCE_UNAVALAIBLE,
        assertThrows(SecurityException.class, () -> client.authenticate("code/503", "a", "p", true)).getError());
    SecurityException other = assertThrows(SecurityException.class, () -> client.authenticate("code/500", "a", "p", true));
    assertNull(other.getError());
    assertEquals("Internal Server Error (HTTP code 500)", other.getMessage());

    SecurityException infoFailed = assertThrows(SecurityException.class, () -> client.getInfo("code/500", List.of()));
    // getInfo failures use a different message form, "(HTTP code: 500)" followed by the source's
    // body.
    assertTrue(infoFailed.getMessage().endsWith("(HTTP code: 500): refused by source"), infoFailed.getMessage());
    assertThrows(SecurityException.class, () -> client.reset("code/503"));
  }

  @Test
  void getInfoRejectsAnswerThatIsNotKeyValue() {
    SecurityException e = assertThrows(SecurityException.class, () -> client.getInfo("wrong", List.of()));
    assertTrue(e.getMessage().endsWith("returned object is not a KeyValue."), e.getMessage());
  }

  /** A security-source class with one command. */
  public static class CountingSource {
    /**
     * Answers with the number of child KeyValues received, e.g. children "a" and "b" give "2".
     */
    public KeyValue count(KeyValue in) {
      return new KeyValue().withKey("count").withValue(String.valueOf(in.getKeyValue().size()));
    }
  }

  @Test
  void runsCustomCommandsOnClassesInThisJvm() throws Exception {
    // No handler branch serves this: the command is expected to run on the named class inside this
    // JVM, and an unknown class name maps to BAD_CONFIG_PARAMETERS.
    CustomSecurityCommandAnswer answer = client.customCommand(new CustomSecurityCommand()
        .withSecuritySourceClassId(CountingSource.class.getName()).withCommandName("count")
        .withKeyValue(new KeyValue().withKey("a"), new KeyValue().withKey("b")));
    assertTrue(answer.isSuccess());
    assertEquals("2", answer.getKeyValue().getValue());

    SecurityException e = assertThrows(SecurityException.class, () -> client.customCommand(new CustomSecurityCommand()
        .withSecuritySourceClassId("com.example.NoSuchSource").withCommandName("count")));
    assertEquals(SecurityError.BAD_CONFIG_PARAMETERS, e.getError());
  }
}
