package com.dalvaza.searchapi.xmlv10.client;

/** A query text and the language it is written in. */
public class SearchQuery {
  /**
   * Both values are stored as given; null is not rejected.
   */
  public SearchQuery(String query, String language) {
    this.query = query;
    this.language = language;
  }

  public String getQuery() {
    return query;
  }

  public String getLanguage() {
    return language;
  }

  private final String query;
  private final String language;
}
