/*
 * Asks a spell-check service over HTTP for suggestions for a query in a given language and checks
 * that the reply is declared as text/xml. It unmarshals the reply with an unmarshaller borrowed
 * from a small pool held by the client, then copies each suggestion and its substring corrections
 * into SpellCheckSuggestionImpl objects. The SearchQuery overload only extracts the query text and
 * language and delegates.
 */
package com.dalvaza.spellcheckapi.client;

import com.dalvaza.search.v10.SpellCheckSubStringSuggestion;
import com.dalvaza.search.v10.SpellCheckSuggestions;
import com.dalvaza.searchapi.client.http.SearchAPIHttpClient;
import com.dalvaza.searchapi.client.http.SearchAPIHttpClientResponse;
import com.dalvaza.searchapi.client.http.SearchAPIHttpClientUtils;
import com.dalvaza.searchapi.xmlv10.client.SearchQuery;
import com.dalvaza.searchapi.xmlv10.client.SpellCheckSuggestion;
import com.dalvaza.searchapi.xmlv10.client.results.impl.SpellCheckSuggestionImpl;
import com.dalvaza.searchapi.xmlv10.client.results.impl.UnmarshallerPool;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Spell check suggestions client. */
class SpellCheckClientImpl implements SpellCheckClient
{
  /** Construct the client using the provided HTTP client */
  SpellCheckClientImpl(SearchAPIHttpClient httpClient, Map<String, String> options) throws IllegalArgumentException {
    // The options map is accepted but not read.
    this.httpClient = httpClient;
  }

  @Override
  public Collection<SpellCheckSuggestion> spellCheck(String q, String lang) throws SpellCheckException {
    Map<String, String> params = new HashMap<String, String>();
    params.put("query", q);
    params.put("lang", lang);
    String qs = SearchAPIHttpClientUtils.buildGETQueryString(params);
    SearchAPIHttpClientResponse resp = null;
    try {
      // Any failure of the send, checked or unchecked, becomes a SpellCheckException before the
      // headers are inspected.
      resp = httpClient.sendGET(new SearchAPIHttpClient.Request(null, qs));
    } catch (Exception e) {
      throw new SpellCheckException("Failed to get spellcheck answer", e);
    }
    for (SearchAPIHttpClientUtils.KeyValue header: resp.responseHeaders) {
      final String name = header.getKey();
      final String value = header.getValue();
      // Header names are compared ignoring case, but the value must be exactly "text/xml", so
      // "text/xml; charset=UTF-8" is rejected; a reply with no content-type header passes.
      if ("content-type".equalsIgnoreCase(name)) {
        if (!value.equals("text/xml")) {
          throw new SpellCheckException("Unexpected response Content-Type: " + value);
        }
      }
    }
    SpellCheckSuggestions sugs = null;
    Unmarshaller unmarshaller = null;
    try {
      try {
        // Blocks until an unmarshaller is free; when none turns up within 10 seconds, the pool
        // queues a newly created one and the wait repeats.
        unmarshaller = unmarshallerPool.borrowUnmarshaller();
        sugs = ((JAXBElement<SpellCheckSuggestions>) unmarshaller.unmarshal(resp.is)).getValue();
        // The unmarshaller goes back only after a successful parse; on a JAXBException, invalidate
        // queues a fresh one in its place so the pool does not shrink.
        unmarshallerPool.returnUnmarshaller(unmarshaller);
      } catch (JAXBException e) {
        unmarshallerPool.invalidateUnmarshaller(unmarshaller);
        throw new SpellCheckException("Error while parsing the response, the content is probably invalid", e);
      }
    } catch (InterruptedException e) {
      throw new SpellCheckException("Error while parsing the response, the content is probably invalid", e);
    }
    List<SpellCheckSuggestion> results = new ArrayList<SpellCheckSuggestion>();
    // Results keep the order in which the service listed its suggestions.
    for (com.dalvaza.search.v10.SpellCheckSuggestion s : sugs.getSpellCheckSuggestion()) {
      SpellCheckSuggestionImpl suggestion = new SpellCheckSuggestionImpl();
      suggestion.setSuggestedText(s.getNewStr());
      suggestion.setNhits(s.getNhits());
      for (SpellCheckSubStringSuggestion sub : s.getSpellCheckSubStringSuggestion()) {
        SpellCheckSuggestionImpl.SpellCheckSubStringSuggestionImpl ss =
            suggestion.new SpellCheckSubStringSuggestionImpl();
        // Offset and length are cast to int.
        ss.setOffset((int)sub.getOffset());
        ss.setLength((int)sub.getLength());
        ss.setStr(sub.getStr());
        suggestion.getSubstrings().add(ss);
      }
      results.add(suggestion);
    }
    return results;
  }

  @Override
  public Collection<SpellCheckSuggestion> spellCheck(SearchQuery query)
      throws SpellCheckException {
    return spellCheck(query.getQuery(), query.getLanguage());
  }

  // fields
  private SearchAPIHttpClient httpClient;
  /**
   * Each client builds its own pool of two unmarshallers when it is constructed.
   */
  private UnmarshallerPool unmarshallerPool = new UnmarshallerPool(2);
}
