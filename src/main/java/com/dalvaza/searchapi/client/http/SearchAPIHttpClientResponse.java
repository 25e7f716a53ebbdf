package com.dalvaza.searchapi.client.http;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A successful answer of {@link SearchAPIHttpClient}: its body, which the caller closes, and its
 * headers, one entry per header value.
 */
public class SearchAPIHttpClientResponse {
  public InputStream is;
  /**
   * Starts empty, so callers can iterate even over an answer with no headers.
   */
  public List<SearchAPIHttpClientUtils.KeyValue> responseHeaders = new ArrayList<SearchAPIHttpClientUtils.KeyValue>();
}
