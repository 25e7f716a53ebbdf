/*
 * Tests the XML binding of static report lists and static report statuses. Documents are parsed
 * from a stream or a string, checked, read through getters, casts and public fields, then written
 * out and reparsed to the same text. A deep copy is edited at several depths to show the original
 * still prints as before. A parameterized test breaks one status attribute at a time and expects a
 * shallow check to pass but a deep check to throw with the fault's path. A last test expects a
 * report generation request with a negative start to fail its deep check.
 */
package com.dalvaza.mercury.mami.search.v20;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.TypedException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** StaticReportList documents with their report results, and report statuses. */
class StaticReportListTest {

  /**
   * One daily and one weekly report, each holding two results of different kinds; the casts and
   * the get(0)/get(1) lookups below depend on this order of reports and results.
   */
  static final String XML = """
      <StaticReportList xmlns="exa:com.dalvaza.mercury.mami.search.v20" minDayTimestamp="1699833600" maxDayTimestamp="1700000000">
        <DailyStaticReport startTimestamp="1700000000" endTimestamp="1700086400">
          <StaticTopQueryReportResult>
            <TopQuery query="laptop" nbRes="120" timeTotal="35" count="12"/>
            <TopQuery query="phone" nbRes="80" timeTotal="20" count="7"/>
          </StaticTopQueryReportResult>
          <StaticAllQueryCountReportResult count="250"/>
        </DailyStaticReport>
        <WeeklyStaticReport startTimestamp="1699833600" endTimestamp="1700438400">
          <StaticTopOpenedDocReportResult><TopOpenedDoc uri="doc://1" fileName="a.pdf" count="3"/></StaticTopOpenedDocReportResult>
          <StaticUniqueUserCountReportResult count="40"/>
        </WeeklyStaticReport>
      </StaticReportList>
      """;

  /**
   * The parameterized test swaps exact substrings of this text, so each valid fragment it names
   * must appear here. If one did not, replace would leave the document valid and no exception
   * would come. The first status carries every attribute that has a rule, including the nested
   * build date.
   */
  static final String STATUS_XML = """
      <StaticReportStatusList xmlns="exa:com.dalvaza.mercury.mami.search.v20">
        <StaticReportStatus applicationId="app1" status="Building" startTime="1700000000" currentJobElapsed="12">
          <StaticReportBuildStatus buildDate="1699990000"/>
        </StaticReportStatus>
        <StaticReportStatus applicationId="app2" status="Error" message="no log"/>
      </StaticReportStatusList>
      """;

  @Test
  void readsChecksWritesAndCopiesAStaticReportListAndItsStatuses() throws Exception {
    StaticReportList list = StaticReportList.readFrom(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
    // An empty prefix, and a deep check (true) that must not throw on this valid input.
    list.check(true, "");

    assertEquals(1699833600L, list.getMinDayTimestamp());
    DailyStaticReport daily = (DailyStaticReport) list.getStaticReport().get(0);
    assertEquals(1700086400L, daily.getEndTimestamp());
    StaticTopQueryReportResult top = (StaticTopQueryReportResult) daily.getStaticReportResult().get(0);
    // Each TopQuery is flattened to "query nbRes timeTotal count", so the first becomes "laptop
    // 120 35 12". This shows every numeric attribute lands in its own field and the list keeps
    // document order.
    assertEquals(List.of("laptop 120 35 12", "phone 80 20 7"),
        top.topQuery.stream().map(q -> q.query + " " + q.nbRes + " " + q.timeTotal + " " + q.count).toList());
    assertEquals(250, ((StaticAllQueryCountReportResult) daily.getStaticReportResult().get(1)).count);
    WeeklyStaticReport weekly = (WeeklyStaticReport) list.getStaticReport().get(1);
    assertEquals("a.pdf", ((StaticTopOpenedDocReportResult) weekly.getStaticReportResult().get(0)).topOpenedDoc.get(0).fileName);
    assertEquals(40, ((StaticUniqueUserCountReportResult) weekly.getStaticReportResult().get(1)).count);

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    list.writeTo(out);
    String written = out.toString(StandardCharsets.UTF_8);
    // Reparsing the written text and printing it again must give the same text, so writeTo and
    // toString agree for this document.
    assertEquals(written, StaticReportList.fromString(written).toString());

    StaticReportList copy = list.makeCopy();
    assertEquals(written, copy.toString());
    // Each edit below reaches a different depth of the copy: a nested TopQuery, a result's count,
    // a report attribute and its result list, the second report's list, and the root attribute.
    // The original still printing as written shows that the copy shares none of these objects.
    StaticReport dailyCopy = copy.getStaticReport().get(0);
    ((StaticTopQueryReportResult) dailyCopy.getStaticReportResult().get(0)).topQuery.get(1).count = 1;
    ((StaticAllQueryCountReportResult) dailyCopy.getStaticReportResult().get(1)).count = 1;
    // withStartTimestamp returns the report itself, which lets the call chain on to its result
    // list.
    dailyCopy.withStartTimestamp(1L).getStaticReportResult().remove(1);
    copy.getStaticReport().get(1).getStaticReportResult().clear();
    copy.withMaxDayTimestamp(1L);
    assertEquals(written, list.toString());

    StaticReportStatusList statuses = StaticReportStatusList.fromString(STATUS_XML);
    statuses.check(true, "");
    StaticReportStatus app1 = statuses.staticReportStatus.get(0);
    // The status text "Building" maps to the BUILDING constant.
    assertEquals(StaticReportStatus.Status.BUILDING, app1.getStatusAsEnum());
    assertEquals(1699990000L, app1.getStaticReportBuildStatus().buildDate);
    assertEquals("no log", statuses.staticReportStatus.get(1).getMessage());
    String writtenStatuses = statuses.toString();
    assertEquals(writtenStatuses, StaticReportStatusList.fromString(writtenStatuses).toString());
    StaticReportStatusList statusesCopy = statuses.makeCopy();
    // withStatus returns the status itself, so the chain goes on to change the copy's nested build
    // date.
    statusesCopy.staticReportStatus.get(0).withStatus("Idle").getStaticReportBuildStatus().buildDate = 0;
    assertEquals(writtenStatuses, statuses.toString());
  }

  /** A status, its times and its build date fail a deep check, with the application named in front. */
  @ParameterizedTest
  @CsvSource(delimiter = '|', value = {
      "status=\"Building\"|status=\"Done\"|'app1': attribute 'status' of StaticReportStatus: value must be one of 'Idle', 'Pending', 'Building', 'Error', but is 'Done'",
      "status=\"Error\"|status=\"\"|'app2': attribute 'status' of StaticReportStatus:  empty value is not allowed",
      "startTime=\"1700000000\"|startTime=\"-1\"|'app1': attribute 'startTime' of StaticReportStatus: value should be >= 0, but is -1",
      "currentJobElapsed=\"12\"|currentJobElapsed=\"-12\"|'app1': attribute 'currentJobElapsed' of StaticReportStatus: value should be >= 0, but is -12",
      "buildDate=\"1699990000\"|buildDate=\"-5\"|'app1': attribute 'buildDate' of StaticReportBuildStatus: value should be >= 0, but is -5",
  })
  void invalidStatusFailsDeepCheckWithItsPlace(String valid, String invalid, String message) throws Exception {
    // Only the fragment named by the case changes. For example, status="Done" replaces
    // status="Building" on app1.
    StaticReportStatusList statuses = StaticReportStatusList.fromString(STATUS_XML.replace(valid, invalid));
    // A shallow check (false) passes on these broken values, so none of these rules is enforced
    // without a deep check.
    statuses.check(false, "st: ");
    TypedException e = assertThrows(TypedException.class, () -> statuses.check(true, "st: "));
    assertEquals(MercuryErrors.SEARCH_CONF_INVL_VALUE, e.getType());
    // The path is the caller's prefix, then the list, then the status quoted by its applicationId,
    // then the attribute rule. The empty-value message has a double space after the colon, and the
    // expected text keeps it.
    assertEquals("st: in StaticReportStatusList: in StaticReportStatus " + message, e.getMessage());
  }

  /** A report generation request refuses a negative start. */
  @Test
  void generateReportRequestRefusesNegativeStart() throws Exception {
    // The request is the root of its own document, so the expected message has no "in ..." segment
    // before the attribute.
    GenerateStaticApplicationReport request = GenerateStaticApplicationReport.fromString(
        "<GenerateStaticApplicationReport xmlns=\"exa:com.dalvaza.mercury.mami.search.v20\" applicationId=\"app1\" fromTimestamp=\"-1\"/>");
    assertEquals("app1", request.applicationId);
    TypedException e = assertThrows(TypedException.class, () -> request.check(true, "req: "));
    assertEquals(MercuryErrors.SEARCH_CONF_INVL_VALUE, e.getType());
    // The rule is reported under GenerateStaticReport rather than the request's element name.
    assertEquals("req: attribute 'fromTimestamp' of GenerateStaticReport: value should be >= 0, but is -1", e.getMessage());
  }
}
