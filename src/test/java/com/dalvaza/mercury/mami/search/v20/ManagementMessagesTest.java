/*
 * Checks the search v20 management messages through the shared roundTrip helper, which reads each
 * message from XML, deep-checks it, writes it, reads the output again and copies it. The Get
 * requests carry nothing or an application id. The ByVersion requests carry a version and, in one
 * case, a StringValue. The Set requests wrap a whole SearchAPIConfigList, SearchLogicList,
 * SearchTargetList or SuggestConfig. Both tests then change a copy to show that the original still
 * writes the same text, and feed in an invalid value to see which error type and message the deep
 * check gives.
 */
package com.dalvaza.mercury.mami.search.v20;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.Checkable;
import com.dalvaza.util.TypedException;

import java.util.List;
import java.util.function.UnaryOperator;

import org.junit.jupiter.api.Test;

/** The Get and Set requests, the requests by version, and the global introspection answer. */
class ManagementMessagesTest {

  /**
   * Starts with a space so that it can be appended right after an element name, which puts that
   * element in the v20 namespace.
   */
  static final String NS = " xmlns=\"exa:com.dalvaza.mercury.mami.search.v20\"";

  /**
   * Lets fromString methods that throw checked exceptions be passed as method references, which
   * the java.util.function types do not allow.
   */
  interface Reader<T> {
    T read(String xml) throws Exception;
  }

  /** Reads and deep-checks a message, writes it, and checks that the re-read and the copy write the same; gives the re-read. */
  static <T extends Checkable> T roundTrip(String xml, Reader<T> reader, UnaryOperator<T> copier) throws Exception {
    T message = reader.read(xml);
    // The deep check throws on an invalid message, so every XML given to this helper must be
    // valid.
    message.check(true, "");
    String written = message.toString();
    T again = reader.read(written);
    // The written form must be stable: reading it again and writing it gives the same text.
    assertEquals(written, again.toString());
    // makeCopy must keep everything that toString writes.
    assertEquals(written, copier.apply(message).toString());
    return again;
  }

  @Test
  void requestsAreReadCheckedWrittenAndCopied() throws Exception {
    roundTrip("<GetSearchAPIConfigList" + NS + "/>", GetSearchAPIConfigList::fromString, GetSearchAPIConfigList::makeCopy);
    roundTrip("<GetSearchLogicList" + NS + "/>", GetSearchLogicList::fromString, GetSearchLogicList::makeCopy);
    roundTrip("<GetSearchTargetList" + NS + "/>", GetSearchTargetList::fromString, GetSearchTargetList::makeCopy);
    roundTrip("<GetSuggestConfig" + NS + "/>", GetSuggestConfig::fromString, GetSuggestConfig::makeCopy);
    roundTrip("<GetSuggestStatusList" + NS + "/>", GetSuggestStatusList::fromString, GetSuggestStatusList::makeCopy);
    roundTrip("<GetStaticReportStatusList" + NS + "/>", GetStaticReportStatusList::fromString, GetStaticReportStatusList::makeCopy);
    assertEquals("app1", roundTrip("<GetStaticReportList" + NS + " applicationId=\"app1\"/>",
        GetStaticReportList::fromString, GetStaticReportList::makeCopy).getApplicationId());

    assertEquals(11, roundTrip("<GetSearchAPIConfigListByVersion" + NS + " version=\"11\"/>",
        GetSearchAPIConfigListByVersion::fromString, GetSearchAPIConfigListByVersion::makeCopy).version);
    assertEquals(13, roundTrip("<GetSearchTargetListByVersion" + NS + " version=\"13\"/>",
        GetSearchTargetListByVersion::fromString, GetSearchTargetListByVersion::makeCopy).version);
    assertEquals(14, roundTrip("<GetSuggestConfigByVersion" + NS + " version=\"14\"/>",
        GetSuggestConfigByVersion::fromString, GetSuggestConfigByVersion::makeCopy).version);
    // StringValue belongs to the exa.bee namespace, so it needs its own xmlns even inside a v20
    // element.
    GetSearchLogicListByVersion logicsByVersion = roundTrip(
        "<GetSearchLogicListByVersion" + NS + " version=\"12\"><StringValue xmlns=\"exa:exa.bee\" value=\"sl0\"/></GetSearchLogicListByVersion>",
        GetSearchLogicListByVersion::fromString, GetSearchLogicListByVersion::makeCopy);
    assertEquals(12, logicsByVersion.version);
    assertEquals("sl0", logicsByVersion.stringValue.getValue());

    roundTrip("<SetSearchLogicList" + NS + "><SearchLogicList version=\"2\"/></SetSearchLogicList>",
        SetSearchLogicList::fromString, SetSearchLogicList::makeCopy);
    roundTrip("<SetSearchTargetList" + NS + "><SearchTargetList version=\"3\"/></SetSearchTargetList>",
        SetSearchTargetList::fromString, SetSearchTargetList::makeCopy);
    SetSearchAPIConfigList setApis = roundTrip("<SetSearchAPIConfigList" + NS + "><SearchAPIConfigList version=\"4\">"
        + "<SearchAPIConfig name=\"api\"><GeoCommand base=\"/geo\"/></SearchAPIConfig></SearchAPIConfigList></SetSearchAPIConfigList>",
        SetSearchAPIConfigList::fromString, SetSearchAPIConfigList::makeCopy);
    assertEquals(4, setApis.getSearchAPIConfigList().version);
    assertEquals("/geo", setApis.getSearchAPIConfigList().getSearchAPIConfig().get(0).getCommand().get(0).getBase());
    String setSuggestXml = "<SetSuggestConfig" + NS + "><SuggestConfig version=\"5\">"
        + "<StaticXMLSuggest suggestName=\"brands\" url=\"file:///brands.xml\" tokenizationConfig=\"tok1\"/></SuggestConfig></SetSuggestConfig>";
    SetSuggestConfig setSuggest = roundTrip(setSuggestXml, SetSuggestConfig::fromString, SetSuggestConfig::makeCopy);
    assertEquals(5, setSuggest.getSuggestConfig().version);
    String written = setSuggest.toString();
    // Changing the copy's version and its first suggest's name must leave the original's written
    // text unchanged, which shows the copy is deep down to the Suggest entries.
    SetSuggestConfig copy = setSuggest.makeCopy();
    copy.getSuggestConfig().withVersion(6L).getSuggest().get(0).withSuggestName("other");
    assertEquals(written, setSuggest.toString());

    // A space in tokenizationConfig breaks the pattern [A-Za-z0-9_]+.
    SetSuggestConfig bad = SetSuggestConfig.fromString(setSuggestXml.replace("tok1", "tok 1"));
    // A shallow check does not reach the attributes of the Suggest entries, so it passes here.
    bad.check(false, "req: ");
    TypedException e = assertThrows(TypedException.class, () -> bad.check(true, "req: "));
    assertEquals(MercuryErrors.SEARCH_CONF_SUGGEST_INVALID_VALUE, e.getType());
    // The message is the caller's prefix followed by one "in ...:" segment per level, from
    // SuggestConfig down to the rejected attribute and its value.
    assertEquals("req: in SuggestConfig: in Suggest 'brands': attribute 'tokenizationConfig' of StaticXMLSuggest: value must match '[A-Za-z0-9_]+': tok 1",
        e.getMessage());
  }

  static final String ANSWER_XML = """
      <GlobalIntrospectionAnswer xmlns="exa:com.dalvaza.mercury.mami.search.v20">
        <MetaDescList logic="sl0"><MetaDesc name="title" nameInConfig="title" type="text"/></MetaDescList>
        <FacetDescList logic="sl0"/>
        <PossibleSortsList logic="sl0"/>
        <ExprElementList logic="sl0"/>
        <QueryPrefixHandlerList logic="sl0">
          <KeywordPrefixHandler name="kw"/>
          <NumericalPrefixHandler name="price"/>
        </QueryPrefixHandlerList>
        <SearchLogicList version="1"/>
        <SearchTargetList version="1"/>
      </GlobalIntrospectionAnswer>
      """;

  @Test
  void globalIntrospectionAnswerCarriesItsPrefixHandlers() throws Exception {
    // The answer holds one description list per kind for logic sl0, plus a SearchLogicList and a
    // SearchTargetList.
    GlobalIntrospectionAnswer answer = roundTrip(ANSWER_XML, GlobalIntrospectionAnswer::fromString, GlobalIntrospectionAnswer::makeCopy);
    QueryPrefixHandlerList handlers = answer.getQueryPrefixHandlerList();
    assertEquals("sl0", handlers.getLogic());
    // Each handler keeps its concrete class and its place in the document.
    assertEquals(List.of(KeywordPrefixHandler.class, NumericalPrefixHandler.class),
        handlers.getQueryPrefixHandler().stream().map(Object::getClass).toList());
    assertEquals("title", answer.getMetaDescList().metaDesc.get(0).name);

    String written = answer.toString();
    GlobalIntrospectionAnswer copy = answer.makeCopy();
    // Changing the copy's logic, renaming a handler and emptying the MetaDesc list must not reach
    // the original.
    copy.getQueryPrefixHandlerList().withLogic("sl1").getQueryPrefixHandler().get(0).name = "kw2";
    copy.getMetaDescList().metaDesc.clear();
    assertEquals(written, answer.toString());

    // Renaming "price" to "kw" leaves two handlers named kw in the same list.
    GlobalIntrospectionAnswer bad = GlobalIntrospectionAnswer.fromString(ANSWER_XML.replace("\"price\"", "\"kw\""));
    TypedException e = assertThrows(TypedException.class, () -> bad.check(true, "ans: "));
    assertEquals(MercuryErrors.SEARCH_CONF_UQL_PREFIX_DUPLICATE, e.getType());
    // A duplicate is reported against the list as a whole, so the message after the prefix names
    // the duplicate without any path segments.
    assertEquals("ans: duplicate queryPrefixHandler: kw", e.getMessage());
  }
}
