/*
 * Reads a SearchLogicList of two logics that use many kinds of query prefix handler and query
 * expansion module, with content from the v30 search and v10 analysis namespaces. It checks that
 * the parsed tree, writing, re-reading and deep copying agree with the document. Each
 * parameterized row breaks one value, and the deep check must then fail with the error type of the
 * level that holds it and the path to that value. Further tests show that a shallow check sees
 * only duplicate logic names, and that visitors and transformers reach the overload for each
 * concrete handler and module class.
 */
package com.dalvaza.mercury.mami.search.v20;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dalvaza.indexing.analysis.v10.Lemmatizer;
import com.dalvaza.indexing.analysis.v10.NamedEntitiesMatcher;
import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.TypedException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** SearchLogicList documents, and the check rules and dispatch they rest on. */
class SearchLogicListTest {

  /**
   * Five namespaces are in play: v20 by default, v30 for relevance, sort, virtual fields and
   * facets, an for the semantic processors, and bee for key-value pairs. fromDataModel resets the
   * default namespace, so the handler inside it needs the v20 prefix.
   */
  static final String XML = """
      <SearchLogicList xmlns="exa:com.dalvaza.mercury.mami.search.v20" xmlns:v20="exa:com.dalvaza.mercury.mami.search.v20" xmlns:v30="exa:com.dalvaza.search.v30"
          xmlns:an="exa:com.dalvaza.indexing.analysis.v10" xmlns:bee="exa:exa.bee" version="7">
        <SearchLogic name="sl0" tokenizationConfig="tok_en" sliceDownAction="error" searchLimitReportMode="global">
          <UQLConfig>
            <FullTextPrefixHandler name="text" aliases="t,txt" indexFields="text,title" matchingMode="lowercase">
              <fromDataModel xmlns=""><v20:RawTextPrefixHandler name="raw" kind="3"/></fromDataModel>
            </FullTextPrefixHandler>
            <CategoryPrefixHandler name="cat" indexField="categories" root="Top"/>
            <DynamicDatePrefixHandler name="date" meta="last_modified" defaultOperator="ge"/>
            <MultiQueryPrefixHandler name="everywhere" uqlQueries="text:%s OR title:%s">
              <KeywordPrefixHandler name="kw"/>
              <DynamicNumericalPrefixHandler name="price" meta="price" defaultOperator="range"/>
            </MultiQueryPrefixHandler>
            <CustomPrefixHandler name="near" classId="com.example.Near"><bee:KeyValue key="radius" value="10"/></CustomPrefixHandler>
            <SynonymsModule name="synonyms" resourceFile="synonyms.xml"/>
            <SemanticProcessorModule name="semantic" annotation="entities" indexKind="4">
              <an:Lemmatizer/>
              <an:NamedEntitiesMatcher/>
            </SemanticProcessorModule>
          </UQLConfig>
          <v30:RelevanceConfig/>
          <v30:Sort/>
          <v30:VirtualFieldDefinition name="vf_score"/>
          <v30:FacetsConfig/>
          <PostFilterConfig additionalHits="5"/>
          <QueryRestrictionConfig>
            <NodeRestrictionConfig><RestrictedNode node="AlphanumBWPattern" maximumCount="3" action="cleanup"/></NodeRestrictionConfig>
            <OperatorRestrictionConfig><RestrictedOperator operator="NEAR" maximumArity="4"/></OperatorRestrictionConfig>
          </QueryRestrictionConfig>
        </SearchLogic>
        <SearchLogic name="sl1" tokenizationConfig="tok_fr">
          <UQLConfig>
            <EnumFacetPrefixHandler name="lang" enumFacetId="language" mode="tolower"/>
            <TemplatePrefixHandler name="tpl"/>
            <UnitsOfMeasurementPrefixHandler name="uom"/>
            <StemmingModule name="stem"/>
          </UQLConfig>
          <ContentRestriction queryString="public:true"/>
        </SearchLogic>
      </SearchLogicList>
      """;

  static SearchLogicList read(String xml) throws Exception {
    return SearchLogicList.fromString(xml);
  }

  /**
   * Runs the check with the "conf: " prefix that every expected message starts with, and returns
   * what it throws; the test fails if nothing is thrown.
   */
  static TypedException failing(SearchLogicList list, boolean deep) {
    return assertThrows(TypedException.class, () -> list.check(deep, "conf: "));
  }

  @Test
  void readsChecksWritesAndCopiesASearchLogicList() throws Exception {
    SearchLogicList list = SearchLogicList.readFrom(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
    // A deep check, so the later replacement tests can rely on this document being valid as a
    // whole.
    list.check(true, "");

    assertEquals(7, list.version);
    SearchLogic sl0 = list.getSearchLogicByName("sl0");
    assertEquals("error", sl0.getSliceDownAction());
    List<QueryPrefixHandler> handlers = sl0.getUQLConfig().getQueryPrefixHandler();
    // Only prefix handlers appear in this list, in document order; SynonymsModule and
    // SemanticProcessorModule go to the query expansion modules instead.
    assertEquals(List.of("text", "cat", "date", "everywhere", "near"), handlers.stream().map(QueryPrefixHandler::getName).toList());
    // The handler inside fromDataModel is parsed into its own concrete class.
    assertInstanceOf(RawTextPrefixHandler.class, handlers.get(0).getFromDataModel().getQueryPrefixHandler());
    assertEquals("ge", ((DynamicDatePrefixHandler) handlers.get(2)).defaultOperator);
    MultiQueryPrefixHandler multi = (MultiQueryPrefixHandler) handlers.get(3);
    // Children of a MultiQueryPrefixHandler also keep their concrete classes; index 1 is the price
    // handler.
    assertInstanceOf(DynamicNumericalPrefixHandler.class, multi.queryPrefixHandler.get(1));
    assertEquals("radius", ((CustomPrefixHandler) handlers.get(4)).keyValue.get(0).getKey());
    // The index is 1 because SynonymsModule comes first in the UQLConfig.
    SemanticProcessorModule semantic = (SemanticProcessorModule) sl0.getUQLConfig().getQueryExpansionModule().get(1);
    // Elements from the analysis namespace become the analysis classes, in document order.
    assertInstanceOf(Lemmatizer.class, semantic.semanticProcessor.get(0));
    assertInstanceOf(NamedEntitiesMatcher.class, semantic.semanticProcessor.get(1));
    assertNotNull(sl0.getRelevanceConfig());
    assertEquals("vf_score", sl0.getVirtualFieldDefinitionByName("vf_score").name);
    assertEquals(3, sl0.getQueryRestrictionConfig().getNodeRestrictionConfig().restrictedNode.get(0).maximumCount);
    assertEquals("public:true", list.getSearchLogicByName("sl1").getContentRestriction().queryString);

    // Written, read again and written again: the same document.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    list.writeTo(out);
    String written = out.toString(StandardCharsets.UTF_8);
    // Reading the text again and writing it gives the same text, so nothing is lost or reordered.
    assertEquals(written, read(written).toString());

    // The copy is equal but shares nothing that the original would see change.
    SearchLogicList copy = list.makeCopy();
    assertEquals(written, copy.toString());
    // The changes below reach every nested level of sl0: a handler, the handler inside
    // fromDataModel, a MultiQuery child, a key-value pair, the semantic processors, a restriction
    // node and the virtual fields. Last of all, sl1 is removed.
    SearchLogic c0 = copy.getSearchLogicByName("sl0");
    c0.setSliceDownAction("ignore");
    c0.getUQLConfig().getQueryPrefixHandler().get(0).setName("other");
    c0.getUQLConfig().getQueryPrefixHandler().get(0).getFromDataModel().getQueryPrefixHandler().setName("other");
    ((MultiQueryPrefixHandler) c0.getUQLConfig().getQueryPrefixHandler().get(3)).queryPrefixHandler.get(0).setName("other");
    ((CustomPrefixHandler) c0.getUQLConfig().getQueryPrefixHandler().get(4)).keyValue.get(0).withValue("99");
    ((SemanticProcessorModule) c0.getUQLConfig().getQueryExpansionModule().get(1)).semanticProcessor.clear();
    c0.getQueryRestrictionConfig().getNodeRestrictionConfig().restrictedNode.get(0).maximumCount = 9;
    c0.getVirtualFieldDefinition().clear();
    copy.getSearchLogic().remove(1);
    // The original still writes the same text, so makeCopy copied each of these levels instead of
    // sharing it.
    assertEquals(written, list.toString());
  }

  /** Each level raises its own error type, with the path to the faulty value in front of it. */
  @ParameterizedTest
  @CsvSource(delimiter = '|', value = {
      "name=\"sl1\"|name=\"\"|SEARCH_CONF_INVL_VALUE|conf: in SearchLogicList: in SearchLogic '': attribute 'name' of SearchLogic: empty value is not allowed",
      "sliceDownAction=\"error\"|sliceDownAction=\"maybe\"|SEARCH_CONF_INVL_VALUE|conf: in SearchLogicList: in SearchLogic 'sl0': attribute 'sliceDownAction' of SearchLogic: value must be one of 'error', 'ignore', but is 'maybe'",
      "defaultOperator=\"range\"|defaultOperator=\"between\"|SEARCH_CONF_UQL_PREFIX_INVALID_VALUE|conf: in SearchLogicList: in SearchLogic 'sl0': in UQLConfig: in QueryPrefixHandler 'everywhere': in MultiQueryPrefixHandler: in QueryPrefixHandler 'price': attribute 'defaultOperator' of DynamicNumericalPrefixHandler: value must be one of 'eq', 'le', 'lt', 'ge', 'gt', 'ne', 'range', but is 'between'",
      "name=\"cat\"|name=\"date\"|SEARCH_CONF_UQL_PREFIX_DUPLICATE|conf: in SearchLogicList: in SearchLogic 'sl0': duplicate queryPrefixHandler: date",
      "name=\"stem\"||SEARCH_CONF_UQL_INVALID_VALUE|conf: in SearchLogicList: in SearchLogic 'sl1': in UQLConfig: in QueryExpansionModule 'unknown': attribute 'name' of QueryExpansionModule:  null is not allowed",
      "annotation=\"entities\"|annotation=\"\"|SEARCH_CONF_UQL_INVALID_VALUE|conf: in SearchLogicList: in SearchLogic 'sl0': in UQLConfig: in QueryExpansionModule 'semantic': attribute 'annotation' of SemanticProcessorModule: empty value is not allowed",
      "node=\"AlphanumBWPattern\"|node=\"Anything\"|SEARCH_CONF_INVL_VALUE|conf: in SearchLogicList: in SearchLogic 'sl0': in NodeRestrictionConfig: attribute 'node' of RestrictedNode: value must be one of 'AlphanumValue', 'AlphanumBWPattern', 'NumericalValue', 'CategoryValue', 'TrueNode', 'FalseNode', 'NoOp', but is 'Anything'",
  })
  void invalidValueFailsDeepCheckWithItsTypeAndPlace(String valid, String invalid, MercuryErrors type, String message) throws Exception {
    // CsvSource turns an empty column into null, and mapping that to "" deletes the attribute
    // outright. For the stem row the module is left with no name, and the message shows it as
    // 'unknown' and rejects null.
    SearchLogicList list = read(XML.replace(valid, invalid == null ? "" : invalid));
    TypedException e = failing(list, true);
    // The error type depends on the level that holds the value. SearchLogic and restriction
    // attributes give SEARCH_CONF_INVL_VALUE, prefix handlers give the UQL prefix types, and
    // expansion modules give SEARCH_CONF_UQL_INVALID_VALUE.
    assertEquals(type, e.getType());
    // In the cat-to-date row, the duplicate handler is reported from the SearchLogic, and the path
    // has no UQLConfig segment.
    assertEquals(message, e.getMessage());
  }

  /** A shallow check looks at the list itself (duplicate names) but not into the logics. */
  @Test
  void shallowCheckSkipsTheEntriesButNotTheDuplicateNames() throws Exception {
    // Both invalid values sit inside the logics: a kind of 300 on the raw handler of sl0 and an
    // empty name on sl1. The shallow check below therefore passes.
    SearchLogicList badInside = read(XML.replace("kind=\"3\"", "kind=\"300\"").replace("name=\"sl1\"", "name=\"\""));
    badInside.check(false, "conf: ");
    // The deep check does fail, and its error type shows that it reached the raw handler inside
    // fromDataModel.
    assertEquals(MercuryErrors.SEARCH_CONF_UQL_PREFIX_INVALID_VALUE, failing(badInside, true).getType());

    // Gives the list two logics named sl0.
    SearchLogicList twice = read(XML.replace("name=\"sl1\"", "name=\"sl0\""));
    // Duplicate names are a rule of the list itself, so both the shallow and the deep check raise
    // SEARCH_CONF_DUPLICATE_LOGIC.
    for (boolean deep : new boolean[] {false, true}) {
      TypedException e = failing(twice, deep);
      assertEquals(MercuryErrors.SEARCH_CONF_DUPLICATE_LOGIC, e.getType());
      assertEquals(true, e.getMessage().startsWith("conf: ") && e.getMessage().endsWith("duplicate searchLogic: sl0"), e.getMessage());
    }
  }

  /** Visitors and transformers reach the overload of each handler's and module's concrete type. */
  @Test
  void visitorsDispatchOnTheConcreteType() throws Exception {
    SearchLogicList list = read(XML);
    List<String> seen = new ArrayList<>();
    // A proxy serves as the visitor: each call records the simple name of the called method's
    // parameter type, which shows which overload the handler's accept chose.
    QueryPrefixHandler.Visitor visitor = (QueryPrefixHandler.Visitor) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {QueryPrefixHandler.Visitor.class}, (p, m, a) -> seen.add(m.getParameterTypes()[0].getSimpleName()));
    // The module transformer returns the overload's parameter type together with the module's
    // name, so one string shows both the dispatch and which module was passed in.
    QueryExpansionModule.Transformer<String> modules = (QueryExpansionModule.Transformer<String>) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {QueryExpansionModule.Transformer.class}, (p, m, a) -> m.getParameterTypes()[0].getSimpleName() + ":" + ((QueryExpansionModule) a[0]).name);
    for (SearchLogic logic : list.getSearchLogic()) {
      for (QueryPrefixHandler h : logic.getUQLConfig().getQueryPrefixHandler()) {
        // Only top-level handlers are visited here, and the MultiQueryPrefixHandler's children are
        // not reached, which is why the expected list has no KeywordPrefixHandler.
        h.accept(visitor);
      }
      for (QueryExpansionModule m : logic.getUQLConfig().getQueryExpansionModule()) {
        seen.add(m.accept(modules, new String[0]));
      }
    }
    // A MultiQuery child is dispatched on its own; index 1 is the price handler, and the
    // transformer returns the name of the overload's parameter type.
    MultiQueryPrefixHandler multi = (MultiQueryPrefixHandler) list.getSearchLogic().get(0).getUQLConfig().getQueryPrefixHandler().get(3);
    String inner = multi.queryPrefixHandler.get(1).accept((QueryPrefixHandler.Transformer<String>) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {QueryPrefixHandler.Transformer.class}, (p, m, a) -> m.getParameterTypes()[0].getSimpleName()), new String[0]);

    // Within each logic, the handlers come first and then the modules, each group in document
    // order.
    assertEquals(List.of("FullTextPrefixHandler", "CategoryPrefixHandler", "DynamicDatePrefixHandler", "MultiQueryPrefixHandler",
        "CustomPrefixHandler", "SynonymsModule:synonyms", "SemanticProcessorModule:semantic", "EnumFacetPrefixHandler",
        "TemplatePrefixHandler", "UnitsOfMeasurementPrefixHandler", "StemmingModule:stem"), seen);
    assertEquals("DynamicNumericalPrefixHandler", inner);
  }
}
