/*
 * Tests the XML binding of suggest configurations and suggest status lists. The main test parses a
 * document with four kinds of suggest and two dispatchers and checks it deeply. It reads values
 * through name lookups and casts, round-trips the document through writeTo and fromString, and
 * edits a deep copy to show the original is untouched. It does the same for statuses and ends with
 * a status value outside the allowed set. One parameterized test breaks one rule at a time and
 * expects a shallow check to pass while a deep check throws a given error type and path; another
 * shows duplicate names fail even the shallow check.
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
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** SuggestConfig documents (suggests, dispatchers, build configs, triggers) and suggest statuses. */
class SuggestConfigTest {

  /**
   * Suggests appear in the order brands, titles, queries, cats, and dispatchers in the order main,
   * cats_only; the copy edits below index these lists by position. The designedForLogics element
   * resets the default namespace to empty and holds its value in the bee namespace.
   */
  static final String XML = """
      <SuggestConfig xmlns="exa:com.dalvaza.mercury.mami.search.v20" xmlns:bee="exa:exa.bee" version="3">
        <StaticXMLSuggest suggestName="brands" url="file:///brands.xml" tokenizationConfig="tok1"/>
        <IndexFieldSuggest suggestName="titles" logic="sl0" target="hub" indexField="title">
          <SuggestQueryConfig distance="1" autocomplete="true"/>
          <SimpleSuggestBuildTrigger startTimestamp="1000" endTimestamp="9000" repeatInterval="3600"/>
          <SuggestBuildConfig tokenizationConfig="tok1" maxSuggestions="20" subExpr="true" securityModel="enovia"/>
        </IndexFieldSuggest>
        <QueryReportingSuggest suggestName="queries">
          <CronSuggestBuildTrigger cronExpression="0 0 3 * * ?" startTimestamp="500"/>
          <SuggestBuildConfig tokenizationConfig="tok1"/>
        </QueryReportingSuggest>
        <CategoryPathSuggest suggestName="cats" logic="sl0" target="hub" indexField="categories" root="Top/Products" rootForm="lowercase">
          <SuggestBuildConfig tokenizationConfig="tok2"/>
        </CategoryPathSuggest>
        <SuggestDispatcher name="main" matchWholeQuery="true" maxNbResults="8">
          <PrefixHandlerSuggestPair prefixHandler="title" suggestName="titles" maxNbResults="5"/>
          <PrefixHandlerSuggestPair prefixHandler="brand" suggestName="brands" useInDefaultSuggest="true"/>
          <designedForLogics xmlns=""><bee:StringValue value="sl0"/></designedForLogics>
        </SuggestDispatcher>
        <SuggestDispatcher name="cats_only" useWithUnknownPrefix="true">
          <PrefixHandlerSuggestPair prefixHandler="cat" suggestName="cats"/>
        </SuggestDispatcher>
      </SuggestConfig>
      """;

  /**
   * "Building" occurs only in the titles status, so replacing it later changes that one status
   * alone.
   */
  static final String STATUS_XML = """
      <SuggestStatusList xmlns="exa:com.dalvaza.mercury.mami.search.v20">
        <SuggestStatus suggestName="titles" status="Building" startTime="1000" currentJobElapsed="42">
          <SuggestBuildStatus nbExportedEntries="100" nbCompiledEntries="90" nbDroppedEntries="10" buildDate="1700000000" totalTime="65"/>
        </SuggestStatus>
        <SuggestStatus suggestName="brands" status="Error" message="no file"/>
      </SuggestStatusList>
      """;

  @Test
  void readsChecksWritesAndCopiesASuggestConfigAndItsStatuses() throws Exception {
    SuggestConfig config = SuggestConfig.readFrom(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
    config.check(true, "");

    // The version attribute is read as a number, not kept as text.
    assertEquals(3, config.version);
    IndexFieldSuggest titles = (IndexFieldSuggest) config.getSuggestBySuggestName("titles");
    assertEquals("title", titles.getIndexField());
    // The titles suggest has no query attribute, so the getter falls back to
    // SearchBasedSuggest.DEFAULT_QUERY.
    assertEquals(SearchBasedSuggest.DEFAULT_QUERY, titles.getQuery());
    assertEquals(1, titles.getSuggestQueryConfig().distance);
    assertEquals(3600, ((SimpleSuggestBuildTrigger) titles.getSuggestBuildTrigger()).getRepeatInterval());
    // The lowercase securityModel text maps to its enum constant; a parameterized case shows that
    // a capitalized form is rejected.
    assertEquals(SuggestBuildConfig.SecurityModel.ENOVIA, titles.getSuggestBuildConfig().getSecurityModelAsEnum());
    assertEquals(20, titles.getSuggestBuildConfig().maxSuggestions);
    // The queries suggest is reached through BuildableSuggest, the type that exposes the build
    // trigger, and then narrowed to the cron trigger.
    assertEquals("0 0 3 * * ?", ((CronSuggestBuildTrigger) ((BuildableSuggest) config.getSuggestBySuggestName("queries")).getSuggestBuildTrigger()).getCronExpression());
    assertEquals("Top/Products", ((CategoryPathSuggest) config.getSuggestBySuggestName("cats")).root);
    SuggestDispatcher main = config.getSuggestDispatcherByName("main");
    // Each pair is flattened to "prefixHandler suggestName maxNbResults". The brand pair has no
    // maxNbResults attribute, so its field reads 0, giving "brand brands 0".
    assertEquals(List.of("title titles 5", "brand brands 0"),
        main.getPrefixHandlerSuggestPair().stream().map(p -> p.prefixHandler + " " + p.suggestName + " " + p.maxNbResults).toList());
    assertEquals(List.of("sl0"), main.getDesignedForLogics().asList());
    // Only cats_only sets useWithUnknownPrefix, and the flag reads back as true.
    assertEquals(true, config.getSuggestDispatcherByName("cats_only").isUseWithUnknownPrefix());

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    config.writeTo(out);
    String written = out.toString(StandardCharsets.UTF_8);
    assertEquals(written, SuggestConfig.fromString(written).toString());

    SuggestConfig copy = config.makeCopy();
    assertEquals(written, copy.toString());
    // Position 1 is titles, because brands comes first in the document.
    IndexFieldSuggest titlesCopy = (IndexFieldSuggest) copy.getSuggest().get(1);
    // Like the edits that follow, this changes a different depth of the copy: logic and query
    // distance, trigger interval, build config, a dispatcher pair, the dispatcher's logics and
    // name, and the suggest list itself. The original must still print as written.
    titlesCopy.withLogic("sl1").getSuggestQueryConfig().distance = 2;
    ((SimpleSuggestBuildTrigger) titlesCopy.getSuggestBuildTrigger()).withRepeatInterval(60);
    titlesCopy.getSuggestBuildConfig().withMaxSuggestions(1);
    SuggestDispatcher mainCopy = copy.getSuggestDispatcher().get(0);
    mainCopy.getPrefixHandlerSuggestPair().get(0).withSuggestName("brands");
    // Builds a fresh StringValue for the copy's designed-for logics and chains on to a rename.
    mainCopy.withDesignedForLogics(new StringValue().withValue("sl1")).withName("main2");
    copy.getSuggest().remove(0);
    assertEquals(written, config.toString());

    SuggestStatusList statuses = SuggestStatusList.fromString(STATUS_XML);
    statuses.check(true, "");
    SuggestStatus building = statuses.getSuggestStatusBySuggestName("titles");
    assertEquals(SuggestStatus.Status.BUILDING, building.getStatusAsEnum());
    assertEquals(90, building.getSuggestBuildStatus().getNbCompiledEntries());
    assertEquals("no file", statuses.getSuggestStatusBySuggestName("brands").getMessage());
    String writtenStatuses = statuses.toString();
    assertEquals(writtenStatuses, SuggestStatusList.fromString(writtenStatuses).toString());
    SuggestStatusList statusesCopy = statuses.makeCopy();
    // The build status is changed through a setter rather than a with method, on the copy's first
    // status.
    statusesCopy.getSuggestStatus().get(0).withStatus("Idle").getSuggestBuildStatus().setBuildDate(0);
    assertEquals(writtenStatuses, statuses.toString());
    // A build status printed alone must parse as its own root document; its totalTime of 65
    // survives the round trip.
    SuggestBuildStatus buildStatus = SuggestBuildStatus.fromString(building.getSuggestBuildStatus().toString());
    assertEquals(65, buildStatus.getTotalTime());

    // Only the titles status contains "Building", so this yields exactly one invalid status.
    SuggestStatusList badStatus = SuggestStatusList.fromString(STATUS_XML.replace("Building", "Done"));
    TypedException e = assertThrows(TypedException.class, () -> badStatus.check(true, "st: "));
    assertEquals(MercuryErrors.SEARCH_CONF_SUGGEST_INVALID_VALUE, e.getType());
    // The message lists all eight allowed status values in order, behind the path prefix, the list
    // and the suggest name.
    assertEquals("st: in SuggestStatusList: in SuggestStatus 'titles': attribute 'status' of SuggestStatus: value must be one of "
        + "'Idle', 'Pending', 'Exporting', 'Sorting', 'Computing', 'Building', 'Error', 'Syncing', but is 'Done'", e.getMessage());
  }

  /** Rules of a suggest, its build config, its trigger and of the dispatcher pairs; a shallow check skips them. */
  @ParameterizedTest
  @CsvSource(delimiter = '|', value = {
      "suggestName=\"titles\"|suggestName=\"ti tles\"|SEARCH_CONF_SUGGEST_INVALID_NAME|in SuggestConfig: in Suggest 'ti tles': attribute 'suggestName' of Suggest: value must match '[A-Za-z0-9_]+': ti tles",
      "indexField=\"title\"|indexField=\"\"|SEARCH_CONF_SUGGEST_INVALID_INDEX_FIELD|in SuggestConfig: in Suggest 'titles': attribute 'indexField' of SearchBasedSuggest: empty value is not allowed",
      "logic=\"sl0\" target=\"hub\" indexField=\"title\"|target=\"hub\" indexField=\"title\"|SEARCH_CONF_SUGGEST_INVALID_SEARCH_LOGIC|in SuggestConfig: in Suggest 'titles': attribute 'logic' of SearchBasedSuggest:  null is not allowed",
      "url=\"file:///brands.xml\"|url=\"\"|SEARCH_CONF_SUGGEST_INVALID_URL|in SuggestConfig: in Suggest 'brands': attribute 'url' of StaticXMLSuggest: empty value is not allowed",
      "root=\"Top/Products\"|root=\"Products\"|SEARCH_CONF_SUGGEST_INVALID_VALUE|in SuggestConfig: in Suggest 'cats': attribute 'root' of CategorySuggest: value must start with 'Top/': Products",
      "subExpr=\"true\"|subExpr=\"true\" subString=\"true\"|SEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG|in SuggestConfig: in Suggest 'titles': attribute 'subExpr' of SuggestBuildConfig: 'subExpr=\"true\"' needs 'subString=\"false\"'",
      "maxSuggestions=\"20\"|maxSuggestions=\"0\"|SEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG|in SuggestConfig: in Suggest 'titles': attribute 'maxSuggestions' of SuggestBuildConfig: value should be >= 1, but is 0",
      "securityModel=\"enovia\"|securityModel=\"Enovia\"|SEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG|in SuggestConfig: in Suggest 'titles': attribute 'securityModel' of SuggestBuildConfig: value must be one of 'default', 'enovia', but is 'Enovia'",
      "tokenizationConfig=\"tok2\"|tokenizationConfig=\"tok 2\"|SEARCH_CONF_SUGGEST_INVALID_BUILD_CONFIG|in SuggestConfig: in Suggest 'cats': attribute 'tokenizationConfig' of SuggestBuildConfig: value must match '[A-Za-z0-9_]+': tok 2",
      "repeatInterval=\"3600\"|repeatInterval=\"0\"|SEARCH_CONF_SUGGEST_INVALID_SCHEDULING_CONFIG|in SuggestConfig: in Suggest 'titles': attribute 'repeatInterval' of SimpleSuggestBuildTrigger: value should be >= 1, but is 0",
      "endTimestamp=\"9000\"|endTimestamp=\"-9000\"|SEARCH_CONF_SUGGEST_INVALID_SCHEDULING_CONFIG|in SuggestConfig: in Suggest 'titles': attribute 'endTimestamp' of SuggestBuildTrigger: value should be >= 0, but is -9000",
      "startTimestamp=\"500\"|startTimestamp=\"-1\"|SEARCH_CONF_SUGGEST_INVALID_SCHEDULING_CONFIG|in SuggestConfig: in Suggest 'queries': attribute 'startTimestamp' of SuggestBuildTrigger: value should be >= 0, but is -1",
      "name=\"main\"|name=\"main-1\"|SEARCH_CONF_SUGGEST_DISPATCHER_INVALID_NAME|in SuggestConfig: in SuggestDispatcher 'main-1': attribute 'name' of SuggestDispatcher: value must match '[A-Za-z0-9_]+': main-1",
      "prefixHandler=\"cat\"|prefixHandler=\"\"|SEARCH_CONF_SUGGEST_DISPATCHER_INVALID_PREFIX|in SuggestConfig: in SuggestDispatcher 'cats_only': in SuggestDispatcher: attribute 'prefixHandler' of PrefixHandlerSuggestPair: empty value is not allowed",
      "suggestName=\"cats\"/>|/>|SEARCH_CONF_SUGGEST_DISPATCHER_INVALID_SUGGEST|in SuggestConfig: in SuggestDispatcher 'cats_only': in SuggestDispatcher: attribute 'suggestName' of PrefixHandlerSuggestPair:  null is not allowed",
      "suggestName=\"titles\" maxNbResults=\"5\"|suggestName=\"titles-fr\" maxNbResults=\"5\"|SEARCH_CONF_SUGGEST_DISPATCHER_INVALID_SUGGEST|in SuggestConfig: in SuggestDispatcher 'main': in SuggestDispatcher: attribute 'suggestName' of PrefixHandlerSuggestPair: value must match '[A-Za-z0-9_]+': titles-fr",
      "maxNbResults=\"8\"|maxNbResults=\"-8\"|SEARCH_CONF_SUGGEST_INVALID_VALUE|in SuggestConfig: in SuggestDispatcher 'main': attribute 'maxNbResults' of SuggestDispatcher: value should be >= 0, but is -8",
  })
  void invalidSuggestOrDispatcherFailsDeepCheckWithItsPlace(String valid, String invalid, MercuryErrors type, String message) throws Exception {
    // String.replace changes every match. In the first case, suggestName="titles" is also the main
    // dispatcher's first pair, so both are renamed, and the expected error comes from the suggest.
    // In the "suggestName=\"cats\"/>" case, only the cat pair ends its tag right after that
    // attribute, so the pair alone loses its suggestName and the check reports null.
    SuggestConfig config = SuggestConfig.fromString(XML.replace(valid, invalid));
    // A shallow check (false) must pass on every one of these broken values.
    config.check(false, "conf: ");
    TypedException e = assertThrows(TypedException.class, () -> config.check(true, "conf: "));
    assertEquals(type, e.getType());
    // Each deep-check message begins with "in SuggestConfig:", then the suggest or dispatcher
    // quoted by its name as it now reads (e.g. 'ti tles', 'main-1'). Pair errors add a second "in
    // SuggestDispatcher:" segment.
    assertEquals("conf: " + message, e.getMessage());
  }

  /** Two suggests or two dispatchers under one name fail even a shallow check. */
  @ParameterizedTest
  @CsvSource(delimiter = '|', value = {
      "suggestName=\"cats\"|suggestName=\"brands\"|SEARCH_CONF_SUGGEST_DUPLICATE_NAME|conf: duplicate suggest: brands",
      "name=\"cats_only\"|name=\"main\"|SEARCH_CONF_SUGGEST_DISPATCHER_DUPLICATE_NAME|conf: duplicate suggestDispatcher: main",
  })
  void duplicateNamesFailCheck(String valid, String invalid, MercuryErrors type, String message) throws Exception {
    // Renaming cats to brands also renames the cat pair's suggestName, but the error comes from
    // the two suggests now sharing a name. Renaming cats_only to main gives two dispatchers named
    // main.
    SuggestConfig config = SuggestConfig.fromString(XML.replace(valid, invalid));
    // Duplicates are caught by the shallow check, and their messages carry no "in SuggestConfig:"
    // segment.
    TypedException e = assertThrows(TypedException.class, () -> config.check(false, "conf: "));
    assertEquals(type, e.getType());
    assertEquals(message, e.getMessage());
  }
}
