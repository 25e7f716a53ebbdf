/*
 * Stand-in for a security source (a sign-in service), for trying SecurityClientImpl by hand.
 * Run with the JDK's single-file launcher:
 *     java stubs/SecuritySourceStub.java <port> <usersFile>
 * It listens on 127.0.0.1:<port> and answers from the users file, one user a line:
 *     login password [key=value ...]        (blank lines and lines starting with # are skipped)
 * Any path names a source (e.g. http://127.0.0.1:<port>/directory):
 *   <source>            authenticate: form POST or GET with login, password, checkPassword;
 *                       answers <AuthenticationResult success=".." cause=".."/> (exa:com.dalvaza.security.sources.common)
 *   <source>/getInfo    POST of a KeyValue document (exa:exa.bee) holding key "login";
 *                       answers a KeyValue whose children are that user's key=value attributes
 *   <source>/reset      re-reads the users file
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SecuritySourceStub {
  /** login -> {"password" -> .., attribute -> value, ...} */
  static volatile Map<String, Map<String, String>> users;
  static Path usersFile;

  public static void main(String[] args) throws Exception {
    usersFile = Path.of(args[1]);
    load();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
    server.createContext("/", SecuritySourceStub::handle);
    server.start();
    System.out.println("SecuritySourceStub on http://127.0.0.1:" + args[0] + "/ with " + users.size() + " users from " + usersFile);
  }

  static void load() throws IOException {
    Map<String, Map<String, String>> m = new HashMap<>();
    for (String line : Files.readAllLines(usersFile)) {
      String[] f = line.trim().split("\\s+");
      if (f[0].isEmpty() || f[0].startsWith("#")) continue;
      Map<String, String> u = new LinkedHashMap<>();
      u.put("password", f.length > 1 ? f[1] : "");
      for (int i = 2; i < f.length; i++) u.put(f[i].substring(0, f[i].indexOf('=')), f[i].substring(f[i].indexOf('=') + 1));
      m.put(f[0], u);
    }
    users = m;
  }

  static void handle(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getPath();
      byte[] in = ex.getRequestBody().readAllBytes();
      if (path.endsWith("/reset")) {
        load();
        reply(ex, 200, "text/plain", "reloaded " + users.size() + " users");
      } else if (path.endsWith("/getInfo")) {
        Element root = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(in)).getDocumentElement();
        String login = null;
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
          if (n instanceof Element && "login".equals(((Element) n).getAttribute("key"))) login = ((Element) n).getAttribute("value");
        StringBuilder sb = new StringBuilder("<KeyValue xmlns=\"exa:exa.bee\">");
        Map<String, String> u = users.get(login);
        if (u != null)
          for (Map.Entry<String, String> e : u.entrySet())
            if (!e.getKey().equals("password")) sb.append("<KeyValue key=\"").append(esc(e.getKey())).append("\" value=\"").append(esc(e.getValue())).append("\"/>");
        reply(ex, 200, "text/xml", sb.append("</KeyValue>").toString());
      } else {
        String form = "POST".equals(ex.getRequestMethod()) ? new String(in, StandardCharsets.UTF_8) : ex.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        if (form != null)
          for (String pair : form.split("&"))
            if (!pair.isEmpty()) p.put(URLDecoder.decode(pair.split("=", 2)[0], StandardCharsets.UTF_8),
                URLDecoder.decode(pair.contains("=") ? pair.split("=", 2)[1] : "", StandardCharsets.UTF_8));
        Map<String, String> u = users.get(p.get("login"));
        String cause = u == null ? "Unknown login" : !"false".equals(p.get("checkPassword")) && !u.get("password").equals(p.get("password")) ? "Bad password" : null;
        reply(ex, 200, "text/xml", "<AuthenticationResult xmlns=\"exa:com.dalvaza.security.sources.common\" success=\"" + (cause == null) + "\""
            + (cause == null ? "" : " cause=\"" + esc(cause) + "\"") + "/>");
      }
      System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + ex.getResponseCode());
    } catch (Exception e) {
      reply(ex, 400, "text/plain", String.valueOf(e));
      System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> 400 " + e);
    }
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
