package com.dalvaza.searchapi.xmlv10.client;

import java.util.List;

/**
 * One suggested rewrite of a query: the whole suggested text, its hit count, and the substrings of
 * the original query it replaces.
 */
public interface SpellCheckSuggestion {
  /** One replaced span of the original query and the text suggested for it. */
  interface SubStringSuggestion {
    int getOffset();

    int getLength();

    String getStr();
  }

  String getSuggestedText();

  long getNhits();

  List<SubStringSuggestion> getSubstrings();
}
