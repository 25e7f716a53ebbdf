/*
 * Fills the read-only SpellCheckSuggestion view from mutable state: setters set the suggested text
 * and hit count, and spans are added to the list that getSubstrings returns, which has no setter.
 */
package com.dalvaza.searchapi.xmlv10.client.results.impl;

import com.dalvaza.searchapi.xmlv10.client.SpellCheckSuggestion;

import java.util.ArrayList;
import java.util.List;

/** A {@link SpellCheckSuggestion} filled from a spell-check server's answer. */
public class SpellCheckSuggestionImpl implements SpellCheckSuggestion {
  /** One replaced span of the original query, belonging to its suggestion. */
  public class SpellCheckSubStringSuggestionImpl implements SpellCheckSuggestion.SubStringSuggestion {
    @Override
    public int getOffset() {
      return offset;
    }

    public void setOffset(int offset) {
      this.offset = offset;
    }

    @Override
    public int getLength() {
      return length;
    }

    public void setLength(int length) {
      this.length = length;
    }

    @Override
    public String getStr() {
      return str;
    }

    public void setStr(String str) {
      this.str = str;
    }

    /**
     * Offset and length place the replaced span in the original query, and str is its suggested
     * text; the setters store any value as given.
     */
    private int offset;
    private int length;
    private String str;
  }

  @Override
  public String getSuggestedText() {
    return suggestedText;
  }

  public void setSuggestedText(String suggestedText) {
    this.suggestedText = suggestedText;
  }

  @Override
  public long getNhits() {
    return nhits;
  }

  public void setNhits(long nhits) {
    this.nhits = nhits;
  }

  @Override
  public List<SpellCheckSuggestion.SubStringSuggestion> getSubstrings() {
    return substrings;
  }

  private String suggestedText;
  /**
   * Zero until setNhits is called.
   */
  private long nhits;
  /**
   * Created empty and final, so getSubstrings never returns null and callers add spans to this
   * same list, in order, with duplicates kept.
   */
  private final List<SpellCheckSuggestion.SubStringSuggestion> substrings = new ArrayList<SpellCheckSuggestion.SubStringSuggestion>();
}
