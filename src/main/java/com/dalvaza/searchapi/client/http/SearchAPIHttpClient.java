package com.dalvaza.searchapi.client.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * HTTP client for one server, made with that server's base URL. A request with a null url goes to
 * the base URL; any other request url is resolved against it, so it may be absolute or relative.
 * An answer whose status is not 2xx throws {@link HTTPSearchFailedException}.
 */
public class SearchAPIHttpClient {
  /** One request: the url (null for the base URL) and either a query string or a body. */
  public static class Request {
    public final String url;
    public final String queryString;
    public final String body;
    public final String contentType;

    /** GET request; an empty or null query string adds nothing to the URL. */
    public Request(String url, String queryString) {
      this.url = url;
      this.queryString = queryString;
      this.body = null;
      this.contentType = null;
    }

    /** POST request sending body (UTF-8) with the given Content-Type. */
    public Request(String url, String body, String contentType) {
      this.url = url;
      this.queryString = null;
      this.body = body;
      this.contentType = contentType;
    }
  }

  /**
   * The base URL is not parsed until the first request, which then throws MalformedURLException,
   * an IOException.
   */
  public SearchAPIHttpClient(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public SearchAPIHttpClientResponse sendGET(Request request) throws IOException, HTTPSearchFailedException {
    String url = resolve(request.url).toString();
    // The query string is appended as is, so it must already be URL-encoded; "?" is added only
    // when it is non-empty.
    if (request.queryString != null && !request.queryString.isEmpty()) {
      url += "?" + request.queryString;
    }
    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
    conn.setRequestMethod("GET");
    return answer(conn);
  }

  public SearchAPIHttpClientResponse sendPOST(Request request) throws IOException, HTTPSearchFailedException {
    HttpURLConnection conn = (HttpURLConnection) resolve(request.url).openConnection();
    conn.setRequestMethod("POST");
    // Must precede getOutputStream, which otherwise throws ProtocolException.
    conn.setDoOutput(true);
    // Request headers must be set before the output stream is opened, because opening it connects.
    conn.setRequestProperty("Content-Type", request.contentType);
    // Closing the stream here ends the body before answer() reads the status. The body must not be
    // null, which it is for a GET-built Request.
    try (OutputStream os = conn.getOutputStream()) {
      os.write(request.body.getBytes(StandardCharsets.UTF_8));
    }
    return answer(conn);
  }

  private URL resolve(String url) throws IOException {
    return url == null ? new URL(baseUrl) : new URL(new URL(baseUrl), url);
  }

  /** Returns the body and headers of a 2xx answer; otherwise reads the error body and throws. */
  private static SearchAPIHttpClientResponse answer(HttpURLConnection conn) throws IOException, HTTPSearchFailedException {
    // This sends the request if it was not sent yet; -1, for an answer that is not valid HTTP,
    // falls into the failure branch.
    int code = conn.getResponseCode();
    if (code < 200 || code > 299) {
      String errorBody = null;
      // Null when the failed answer carried no body.
      InputStream es = conn.getErrorStream();
      if (es != null) {
        try (es) {
          ByteArrayOutputStream bos = new ByteArrayOutputStream();
          es.transferTo(bos);
          // Decoded as UTF-8 whatever charset the answer declares.
          errorBody = bos.toString(StandardCharsets.UTF_8);
        }
      }
      throw new HTTPSearchFailedException(code, errorBody, conn.getResponseMessage());
    }
    SearchAPIHttpClientResponse resp = new SearchAPIHttpClientResponse();
    for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
      // The status line is listed under a null key; it is not a header.
      if (header.getKey() == null) continue;
      for (String value : header.getValue()) {
        resp.responseHeaders.add(new SearchAPIHttpClientUtils.KeyValue(header.getKey(), value));
      }
    }
    // Handed over unread; the caller must close it.
    resp.is = conn.getInputStream();
    return resp;
  }

  private final String baseUrl;
}
