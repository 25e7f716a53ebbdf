/*
 * Reads a SearchAPIConfigList holding one SearchAPIConfig with five commands, two search caches
 * and is-alive queries. It checks that lookups by name and base, defaults, visitor dispatch,
 * writing, re-reading and deep copying all agree with the document. Invalid values are then put in
 * by text replacement. Each deep check must then fail with SEARCH_CONF_INVL_VALUE and a message
 * that traces the path from the list down to the rejected attribute.
 */
package com.dalvaza.mercury.mami.search.v20;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.TypedException;

import exa.bee.StringValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** SearchAPIConfigList documents, the commands of a SearchAPIConfig and their caches. */
class SearchAPIConfigListTest {

  /**
   * isAliveQueries resets the default namespace to none, so its StringValue children carry the bee
   * prefix.
   */
  static final String XML = """
      <SearchAPIConfigList xmlns="exa:com.dalvaza.mercury.mami.search.v20" xmlns:bee="exa:exa.bee" version="7">
        <SearchAPIConfig name="api" extraClassPath="lib/ext">
          <SearchCommand base="/search" defaultLogic="sl0" defaultTarget="hub" maxWaitingQueries="20" isAliveSynchronous="false" isAliveAsynchronousDelayS="30">
            <TimeBasedSearchCache name="short" expiryTimeS="60" maxCachedQueries="500">
              <WarmUpQuery args="q=warm"/>
            </TimeBasedSearchCache>
            <ConsistentSearchCache name="steady" warmupDelayS="10"/>
            <isAliveQueries xmlns=""><bee:StringValue value="q=alive"/><bee:StringValue value="q=ping"/></isAliveQueries>
          </SearchCommand>
          <SuggestCommand base="/suggest" tokenizationConfig="tok1" autocomplete="true"/>
          <SpellCheckCommand base="/spellcheck" defaultLogic="sl0"/>
          <DocumentFetchCommand base="/fetch"/>
          <GeoCommand base="/geo"/>
        </SearchAPIConfig>
      </SearchAPIConfigList>
      """;

  @Test
  void readsChecksWritesCopiesAndVisitsASearchAPIConfigList() throws Exception {
    SearchAPIConfigList list = SearchAPIConfigList.readFrom(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
    // The deep check throws if any nested value breaks a rule, so this document has to stay valid
    // for every assertion that follows.
    list.check(true, "");

    assertEquals(7, list.version);
    SearchAPIConfig api = list.getSearchAPIConfigByName("api");
    assertEquals("lib/ext", api.getExtraClassPath());
    SearchCommand search = (SearchCommand) api.getCommandByBase("/search");
    assertEquals(20, search.getMaxWaitingQueries());
    // The XML sets no maxConcurrentQueriesByUser, so the getter returns the class default.
    assertEquals(BaseSearchCommand.DEFAULT_MAX_CONCURRENT_QUERIES_BY_USER, search.getMaxConcurrentQueriesByUser());
    assertEquals(List.of("q=alive", "q=ping"), search.getIsAliveQueries().asList());
    // Caches are looked up by name and have to be cast to their concrete type to reach their own
    // fields.
    TimeBasedSearchCache shortCache = (TimeBasedSearchCache) search.getSearchCacheByName("short");
    assertEquals(60, shortCache.expiryTimeS);
    assertEquals("q=warm", shortCache.warmUpQuery.get(0).args);
    assertEquals(10, ((ConsistentSearchCache) search.getSearchCacheByName("steady")).warmupDelayS);
    assertEquals("tok1", ((SuggestCommand) api.getCommandByBase("/suggest")).tokenizationConfig);

    List<String> seen = new ArrayList<>();
    // The visitor needs one handle method per command type, including the types this document does
    // not use; each method records the command's kind and base.
    Command.Visitor visitor = new Command.Visitor() {
      public void handle(SecurityCommand c) { seen.add("security " + c.base); }
      public void handle(SuggestCommand c) { seen.add("suggest " + c.base); }
      public void handle(DictionaryCommand c) { seen.add("dictionary " + c.base); }
      public void handle(GeoCommand c) { seen.add("geo " + c.base); }
      public void handle(IsAliveCommand c) { seen.add("isAlive " + c.base); }
      public void handle(SearchCommand c) { seen.add("search " + c.base); }
      public void handle(QueryExpansionCommand c) { seen.add("queryExpansion " + c.base); }
      public void handle(SpellCheckCommand c) { seen.add("spellCheck " + c.base); }
      public void handle(DocumentFetchCommand c) { seen.add("fetch " + c.base); }
      public void handle(PreviewCommand c) { seen.add("preview " + c.base); }
      public void handle(ThumbnailCommand c) { seen.add("thumbnail " + c.base); }
    };
    for (Command command : api.getCommand()) {
      command.accept(visitor);
    }
    // Commands are visited in document order, and only the five that are present get recorded.
    assertEquals(List.of("search /search", "suggest /suggest", "spellCheck /spellcheck", "fetch /fetch", "geo /geo"), seen);

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    list.writeTo(out);
    String written = out.toString(StandardCharsets.UTF_8);
    // Writing the re-read list gives the same text, so the written form is stable.
    assertEquals(written, SearchAPIConfigList.fromString(written).toString());

    // The changes below touch different levels of the copy: cache fields, warm-up queries,
    // is-alive queries, the command list, the name and the version. The original must still write
    // the same text, which needs a deep copy at each of these levels.
    SearchAPIConfigList copy = list.makeCopy();
    assertEquals(written, copy.toString());
    SearchAPIConfig apiCopy = copy.getSearchAPIConfig().get(0);
    SearchCommand searchCopy = (SearchCommand) apiCopy.getCommand().get(0);
    ((TimeBasedSearchCache) searchCopy.getSearchCache().get(0)).expiryTimeS = 1;
    searchCopy.getSearchCache().get(0).warmUpQuery.get(0).args = "q=other";
    searchCopy.withIsAliveQueries(new StringValue().withValue("q=more")).withDefaultLogic("sl1");
    apiCopy.getCommand().get(1).withBase("/suggest2");
    // Index 4 is the GeoCommand, the last of the five commands.
    apiCopy.getCommand().remove(4);
    apiCopy.withName("api2");
    copy.withVersion(8L);
    assertEquals(written, list.toString());

    // A negative expiry time breaks the cache's lower bound of 0.
    SearchAPIConfigList bad = SearchAPIConfigList.fromString(XML.replace("expiryTimeS=\"60\"", "expiryTimeS=\"-1\""));
    TypedException e = assertThrows(TypedException.class, () -> bad.check(true, "conf: "));
    assertEquals(MercuryErrors.SEARCH_CONF_INVL_VALUE, e.getType());
    // Each level adds an "in ...:" segment and names its entry by name or base, so the message
    // leads down to the attribute and its value.
    assertEquals("conf: in SearchAPIConfigList: in SearchAPIConfig 'api': in SearchAPIConfig: in Command '/search': "
        + "in SearchCommand: in SearchCache 'short': attribute 'expiryTimeS' of TimeBasedSearchCache: value should be >= 0, but is -1",
        e.getMessage());
  }

  /** Names, duplicates and the limits of the commands fail the check, with the failing place named. */
  @ParameterizedTest
  @CsvSource(delimiter = '|', value = {
      "name=\"api\"|name=\"my-api\"|conf: in SearchAPIConfigList: in SearchAPIConfig 'my-api': attribute 'name' of SearchAPIConfig: value must match '[A-Za-z0-9_]+': my-api",
      "base=\"/geo\"|base=\"/fetch\"|conf: in SearchAPIConfigList: in SearchAPIConfig 'api': duplicate command: /fetch",
      "name=\"steady\"|name=\"short\"|conf: in SearchAPIConfigList: in SearchAPIConfig 'api': in SearchAPIConfig: in Command '/search': duplicate searchCache: short",
      "maxWaitingQueries=\"20\"|maxWaitingQueries=\"0\"|conf: in SearchAPIConfigList: in SearchAPIConfig 'api': in SearchAPIConfig: in Command '/search': attribute 'maxWaitingQueries' of BaseSearchCommand: value should be >= 1, but is 0",
      "isAliveAsynchronousDelayS=\"30\"|isAliveAsynchronousDelayS=\"0\"|conf: in SearchAPIConfigList: in SearchAPIConfig 'api': in SearchAPIConfig: in Command '/search': attribute 'isAliveAsynchronousDelayS' of SearchCommand: value should be >= 1, but is 0",
      "tokenizationConfig=\"tok1\"|tokenizationConfig=\"tok-1\"|conf: in SearchAPIConfigList: in SearchAPIConfig 'api': in SearchAPIConfig: in Command '/suggest': attribute 'tokenizationConfig' of SuggestCommand: value must match '[A-Za-z0-9_]+': tok-1",
  })
  void invalidConfigFailsCheckWithItsPlace(String valid, String invalid, String message) throws Exception {
    // String.replace changes every occurrence, so each row's first column must appear only once in
    // XML to hit the intended attribute. For example, base="/geo" turned into base="/fetch" leaves
    // two commands on /fetch.
    SearchAPIConfigList list = SearchAPIConfigList.fromString(XML.replace(valid, invalid));
    TypedException e = assertThrows(TypedException.class, () -> list.check(true, "conf: "));
    // Every row here shares one error type, whichever rule fails.
    assertEquals(MercuryErrors.SEARCH_CONF_INVL_VALUE, e.getType());
    // For an invalid name, the path already shows the new value, as in SearchAPIConfig 'my-api'.
    assertEquals(message, e.getMessage());
  }
}
