/*
 * Tests SpellCheckClientImpl, built through SpellCheckClient.create, against a loopback HttpServer
 * that records the request path and decoded query parameters. The server then answers with
 * whatever status, Content-Type and body the answer method last stored in static volatile fields.
 * Before each test those fields are reset to an empty SpellCheckSuggestions document, so a test
 * only sets the answer it needs. One test works on UnmarshallerPool directly, borrowing beyond its
 * capacity.
 */
package com.dalvaza.spellcheckapi.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvaza.searchapi.client.http.HTTPSearchFailedException;
import com.dalvaza.searchapi.client.http.SearchAPIHttpClient;
import com.dalvaza.searchapi.xmlv10.client.SearchQuery;
import com.dalvaza.searchapi.xmlv10.client.SpellCheckSuggestion;
import com.dalvaza.searchapi.xmlv10.client.results.impl.UnmarshallerPool;
import com.sun.net.httpserver.HttpServer;

import jakarta.xml.bind.Unmarshaller;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** SpellCheckClientImpl against a spell-check server played by a server on 127.0.0.1. */
class SpellCheckClientImplTest {
  static HttpServer server;
  static String base;
  static SpellCheckClient client;
  /** What the server last received. */
  static volatile String path;
  static volatile Map<String, String> params;
  /** What the server answers next (a null type sends no Content-Type). */
  static volatile int code;
  static volatile String type, body;

  /**
   * Namespace the client's XML binding expects on SpellCheckSuggestions answers.
   */
  static final String NS = "exa:com.dalvaza.search.v10";

  @BeforeAll
  static void start() throws Exception {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", ex -> {
      Map<String, String> p = new HashMap<String, String>();
      // Only the query string is decoded; the client is expected to send query and lang there.
      // Decoding after splitting keeps an encoded "&" inside a value.
      for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
        String[] kv = pair.split("=", 2);
        p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
      }
      path = ex.getRequestURI().getPath();
      params = p;
      byte[] b = body.getBytes(StandardCharsets.UTF_8);
      // Leaving the header out lets a test check that a missing Content-Type is accepted.
      if (type != null) ex.getResponseHeaders().set("Content-Type", type);
      ex.sendResponseHeaders(code, b.length);
      ex.getResponseBody().write(b);
      ex.close();
    });
    server.start();
    // No trailing slash: requests are expected on exactly "/spell".
    base = "http://127.0.0.1:" + server.getAddress().getPort() + "/spell";
    client = SpellCheckClient.create(new SearchAPIHttpClient(base), Map.of());
  }

  @AfterAll
  static void stop() {
    server.stop(0);
  }

  @BeforeEach
  void answerEmpty() {
    answer(200, "text/xml", "<SpellCheckSuggestions xmlns=\"" + NS + "\"/>");
  }

  static void answer(int c, String t, String b) {
    code = c;
    type = t;
    body = b;
  }

  @Test
  void returnsSuggestionsWithSubstrings() throws Exception {
    // nhits 5000000000 is past the int range, so getNhits must carry a long.
    answer(200, "text/xml", "<SpellCheckSuggestions xmlns=\"" + NS + "\">"
        + "<SpellCheckSuggestion newStr=\"hello world\" nhits=\"5000000000\">"
        + "<SpellCheckSubStringSuggestion offset=\"0\" length=\"4\" str=\"hello\"/>"
        + "<SpellCheckSubStringSuggestion offset=\"5\" length=\"4\" str=\"world\"/>"
        + "</SpellCheckSuggestion>"
        + "<SpellCheckSuggestion newStr=\"help wild\" nhits=\"3\"/>"
        + "</SpellCheckSuggestions>");
    // Copied into a list so suggestions can be checked by index, in the order the server sent
    // them.
    List<SpellCheckSuggestion> sugs = new ArrayList<SpellCheckSuggestion>(client.spellCheck("helo wrld", "en"));
    assertEquals("/spell", path);
    assertEquals(Map.of("query", "helo wrld", "lang", "en"), params);

    assertEquals(2, sugs.size());
    SpellCheckSuggestion first = sugs.get(0);
    assertEquals("hello world", first.getSuggestedText());
    assertEquals(5000000000L, first.getNhits());
    assertEquals(2, first.getSubstrings().size());
    SpellCheckSuggestion.SubStringSuggestion second = first.getSubstrings().get(1);
    assertEquals(5, second.getOffset());
    assertEquals(4, second.getLength());
    assertEquals("world", second.getStr());
    assertEquals("help wild", sugs.get(1).getSuggestedText());
    assertTrue(sugs.get(1).getSubstrings().isEmpty());
  }

  @Test
  void spellChecksASearchQuery() throws Exception {
    // The SearchQuery overload sends the same two parameters; the "&" in the text must be encoded
    // and come back whole.
    assertTrue(client.spellCheck(new SearchQuery("bonjour & co", "fr")).isEmpty());
    assertEquals(Map.of("query", "bonjour & co", "lang", "fr"), params);
  }

  @Test
  void acceptsOnlyExactTextXml() throws Exception {
    // A charset parameter on text/xml is rejected with this exact message, while a missing header
    // below is accepted.
    answer(200, "text/xml; charset=UTF-8", "<SpellCheckSuggestions xmlns=\"" + NS + "\"/>");
    SpellCheckException e = assertThrows(SpellCheckException.class, () -> client.spellCheck("a", "en"));
    assertEquals("Unexpected response Content-Type: text/xml; charset=UTF-8", e.getMessage());

    answer(200, null, "<SpellCheckSuggestions xmlns=\"" + NS + "\"/>");
    assertTrue(client.spellCheck("a", "en").isEmpty());
  }

  @Test
  void unparsableAnswersFailWithoutDrainingThePool() {
    // A client of its own, whose pool of two unmarshallers sees more failures than it holds:
    // each failed one must be replaced, or the last call waits for ever.
    SpellCheckClient own = SpellCheckClient.create(new SearchAPIHttpClient(base), Map.of());
    // Covers a truncated document, a wrong root element and plain text, then one good answer that
    // must still be served within five seconds.
    assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
      for (String bad : List.of("<SpellCheckSuggestions", "<Other xmlns=\"" + NS + "\"/>", "not xml")) {
        answer(200, "text/xml", bad);
        assertThrows(SpellCheckException.class, () -> own.spellCheck("a", "en"));
      }
      answerEmpty();
      assertTrue(own.spellCheck("a", "en").isEmpty());
    });
  }

  @Test
  void unmarshallersHeldPastTheWaitAllGoBack() throws Exception {
    // The only unmarshaller is held for over ten seconds, so the pool makes one more; giving both
    // back must not wait on the full queue.
    UnmarshallerPool pool = new UnmarshallerPool(1);
    // With capacity 1, the second borrow must still return an unmarshaller instead of blocking.
    Unmarshaller held = pool.borrowUnmarshaller();
    Unmarshaller extra = pool.borrowUnmarshaller();
    assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
      pool.returnUnmarshaller(held);
      pool.returnUnmarshaller(extra);
    });
    // After both are returned, the test expects getCurrentCapacity to report 1.
    assertEquals(1, pool.getCurrentCapacity());
  }

  @Test
  void failsOnNon2xxAnswer() {
    answer(503, "text/plain", "down");
    SpellCheckException e = assertThrows(SpellCheckException.class, () -> client.spellCheck("a", "en"));
    // A non-2xx status is expected as a SpellCheckException whose cause is the
    // HTTPSearchFailedException carrying that status.
    assertEquals(503, assertInstanceOf(HTTPSearchFailedException.class, e.getCause()).httpCode);
  }
}
