package com.dalvaza.spellcheckapi.client;

import com.dalvaza.searchapi.client.http.SearchAPIHttpClient;
import com.dalvaza.searchapi.xmlv10.client.SearchQuery;
import com.dalvaza.searchapi.xmlv10.client.SpellCheckSuggestion;

import java.util.Collection;
import java.util.Map;

/** Asks a spell-check server for suggestions on a query. */
public interface SpellCheckClient {
  /** A client for the spell-check server that httpClient was made for. */
  static SpellCheckClient create(SearchAPIHttpClient httpClient, Map<String, String> options) {
    // Each call builds a new client around the given httpClient; options are passed on as given.
    return new SpellCheckClientImpl(httpClient, options);
  }

  Collection<SpellCheckSuggestion> spellCheck(String q, String lang) throws SpellCheckException;

  Collection<SpellCheckSuggestion> spellCheck(SearchQuery query) throws SpellCheckException;
}
