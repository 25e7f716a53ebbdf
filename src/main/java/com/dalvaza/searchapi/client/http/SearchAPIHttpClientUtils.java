package com.dalvaza.searchapi.client.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Helpers for {@link SearchAPIHttpClient} requests and answers. */
public class SearchAPIHttpClientUtils {
  /** A name and a value, such as one HTTP header. */
  public static class KeyValue {
    public KeyValue(String key, String value) {
      this.key = key;
      this.value = value;
    }

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }

    private final String key;
    private final String value;
  }

  /** Builds "k1=v1&k2=v2" with keys and values URL-encoded in UTF-8 (also a form body). */
  public static String buildGETQueryString(Map<String, String> params) {
    // Pairs follow the map's iteration order. An empty map gives "", for which sendGET adds no
    // "?".
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, String> e : params.entrySet()) {
      if (sb.length() > 0) sb.append('&');
      // URLEncoder writes a space as "+". A null key or value throws NullPointerException.
      sb.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
          .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
    }
    return sb.toString();
  }
}
