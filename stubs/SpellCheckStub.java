/*
 * Stand-in for a spell-check server, for trying SpellCheckClientImpl by hand.
 * Run with the JDK's single-file launcher:
 *     java stubs/SpellCheckStub.java <port> <wordListFile>
 * It listens on 127.0.0.1:<port> and reads the word list, one word a line (blank lines and lines
 * starting with # are skipped). Any path answers GET ?query=..&lang=.. (lang is accepted, not used:
 * there is one list). Each word of the query (a run of letters) missing from the list, ignoring
 * case, is replaced by the listed word at the smallest edit distance (Levenshtein; ties go to the
 * first in the list). The answer, Content-Type text/xml, has one suggestion: the corrected query,
 * its hit count (here: the number of words corrected) and one substring per corrected word (its
 * offset and length in the query, its replacement):
 *     <SpellCheckSuggestions xmlns="exa:com.dalvaza.search.v10">
 *       <SpellCheckSuggestion newStr=".." nhits="..">
 *         <SpellCheckSubStringSuggestion offset=".." length=".." str=".."/> ...
 *       </SpellCheckSuggestion>
 *     </SpellCheckSuggestions>
 * and an empty SpellCheckSuggestions when no word needs correcting.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpellCheckStub {
  static final List<String> words = new ArrayList<>();

  public static void main(String[] args) throws Exception {
    for (String line : Files.readAllLines(Path.of(args[1]))) {
      String w = line.trim();
      if (!w.isEmpty() && !w.startsWith("#")) words.add(w.toLowerCase());
    }
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/", SpellCheckStub::handle);
    server.start();
    System.out.println("SpellCheckStub on http://127.0.0.1:" + args[0] + "/ with " + words.size() + " words from " + args[1]);
  }

  static void handle(HttpExchange ex) throws IOException {
    try {
      Map<String, String> p = new HashMap<>();
      String form = ex.getRequestURI().getRawQuery();
      if (form != null)
        for (String pair : form.split("&"))
          if (!pair.isEmpty()) p.put(URLDecoder.decode(pair.split("=", 2)[0], StandardCharsets.UTF_8),
              URLDecoder.decode(pair.contains("=") ? pair.split("=", 2)[1] : "", StandardCharsets.UTF_8));
      String q = p.get("query");
      if (q == null) throw new IllegalArgumentException("missing parameter query");
      StringBuilder newStr = new StringBuilder(), subs = new StringBuilder();
      int last = 0, fixed = 0;
      Matcher m = Pattern.compile("\\p{L}+").matcher(q);
      while (m.find()) {
        String best = closest(m.group().toLowerCase());
        if (best == null) continue;
        newStr.append(q, last, m.start()).append(best);
        last = m.end();
        fixed++;
        subs.append("<SpellCheckSubStringSuggestion offset=\"").append(m.start()).append("\" length=\"")
            .append(m.end() - m.start()).append("\" str=\"").append(esc(best)).append("\"/>");
      }
      newStr.append(q.substring(last));
      StringBuilder sb = new StringBuilder("<SpellCheckSuggestions xmlns=\"exa:com.dalvaza.search.v10\">");
      if (fixed > 0)
        sb.append("<SpellCheckSuggestion newStr=\"").append(esc(newStr.toString())).append("\" nhits=\"").append(fixed).append("\">")
            .append(subs).append("</SpellCheckSuggestion>");
      reply(ex, 200, "text/xml", sb.append("</SpellCheckSuggestions>").toString());
      System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + fixed + " corrected");
    } catch (Exception e) {
      reply(ex, 400, "text/plain", String.valueOf(e));
      System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> 400 " + e);
    }
  }

  /** The listed word nearest to w, or null when w is listed (or the list is empty). */
  static String closest(String w) {
    if (words.contains(w)) return null;
    String best = null;
    int bestDist = Integer.MAX_VALUE;
    for (String c : words) {
      int d = distance(w, c);
      if (d < bestDist) {
        best = c;
        bestDist = d;
      }
    }
    return best;
  }

  /** Levenshtein distance: fewest single-character insertions, deletions and substitutions. */
  static int distance(String a, String b) {
    int[] prev = new int[b.length() + 1], cur = new int[b.length() + 1];
    for (int j = 0; j <= b.length(); j++) prev[j] = j;
    for (int i = 1; i <= a.length(); i++) {
      cur[0] = i;
      for (int j = 1; j <= b.length(); j++)
        cur[j] = Math.min(Math.min(cur[j - 1], prev[j]) + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
      int[] t = prev;
      prev = cur;
      cur = t;
    }
    return prev[b.length()];
  }

  static String esc(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  static void reply(HttpExchange ex, int code, String type, String body) throws IOException {
    byte[] b = body.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(code, b.length);
    ex.getResponseBody().write(b);
    ex.close();
  }
}
