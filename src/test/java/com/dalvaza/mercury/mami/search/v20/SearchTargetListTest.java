/*
 * Reads a SearchTargetList holding a simple target with two slice groups and a local-only target.
 * It checks lookups by target name, the defaults of unset attributes, writing, re-reading and deep
 * copying. Each parameterized row breaks one target or slice value. A shallow check lets that
 * value through, and a deep check rejects it with SEARCH_CONF_INVL_VALUE and a message naming the
 * target.
 */
package com.dalvaza.mercury.mami.search.v20;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dalvaza.mercury.errors.MercuryErrors;
import com.dalvaza.util.TypedException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** SearchTargetList documents and the check rules of their targets. */
class SearchTargetListTest {

  /**
   * The second TargetSlices sets no power and the hub sets no connect timeout, so both fall back
   * to class defaults; local_only's connect timeout of 0 sits on its lower bound.
   */
  static final String XML = """
      <SearchTargetList xmlns="exa:com.dalvaza.mercury.mami.search.v20" version="4">
        <SimpleSearchTarget targetName="hub_main" watchDogReadTimeoutMS="8000" nbVirtualPartitionPerSlice="4">
          <TargetSlices buildGroups="bg0" slices="0-3" instances="i0,i1" power="2"/>
          <TargetSlices buildGroups="bg1" slices="4-7"/>
        </SimpleSearchTarget>
        <LocalOnlySearchTarget targetName="local_only" buildGroups="bg0" watchDogConnectTimeoutMS="0"/>
      </SearchTargetList>
      """;

  @Test
  void readsChecksWritesAndCopiesASearchTargetList() throws Exception {
    SearchTargetList list = SearchTargetList.readFrom(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
    list.check(true, "");

    assertEquals(4, list.version);
    SimpleSearchTarget hub = (SimpleSearchTarget) list.getSearchTargetByTargetName("hub_main");
    assertEquals(8000, hub.getWatchDogReadTimeoutMS());
    // hub_main does not set this attribute, so the getter returns the SearchTarget default.
    assertEquals(SearchTarget.DEFAULT_WATCH_DOG_CONNECT_TIMEOUT_M_S, hub.getWatchDogConnectTimeoutMS());
    assertEquals(4, hub.getNbVirtualPartitionPerSlice());
    assertEquals("4-7", hub.getTargetSlices().get(1).getSlices());
    assertEquals(TargetSlices.DEFAULT_POWER, hub.getTargetSlices().get(1).getPower());
    assertEquals("bg0", ((LocalOnlySearchTarget) list.getSearchTargetByTargetName("local_only")).getBuildGroups());

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    list.writeTo(out);
    String written = out.toString(StandardCharsets.UTF_8);
    // Writing the re-read list gives the same text, so the written form is stable.
    assertEquals(written, SearchTargetList.fromString(written).toString());

    // The changes below touch the copy's target names, timeouts, slices, build groups and version,
    // and the original must still write the same text.
    SearchTargetList copy = list.makeCopy();
    assertEquals(written, copy.toString());
    SimpleSearchTarget hubCopy = (SimpleSearchTarget) copy.getSearchTarget().get(0);
    hubCopy.withTargetName("other").withWatchDogReadTimeoutMS(1);
    hubCopy.getTargetSlices().get(0).setPower(0);
    hubCopy.getTargetSlices().remove(1);
    ((LocalOnlySearchTarget) copy.getSearchTarget().get(1)).setBuildGroups("bg9");
    copy.withVersion(5L);
    assertEquals(written, list.toString());
  }

  /** A target's own attributes and its slices fail a deep check, with the target named in front. */
  @ParameterizedTest
  @CsvSource(delimiter = '|', value = {
      "targetName=\"local_only\"|targetName=\"local-only\"|conf: in SearchTargetList: in SearchTarget 'local-only': attribute 'targetName' of SearchTarget: value must match '[A-Za-z0-9_]+': local-only",
      "targetName=\"local_only\"|targetName=\"\"|conf: in SearchTargetList: in SearchTarget '': attribute 'targetName' of SearchTarget: empty value is not allowed",
      "watchDogConnectTimeoutMS=\"0\"|watchDogConnectTimeoutMS=\"-1\"|conf: in SearchTargetList: in SearchTarget 'local_only': attribute 'watchDogConnectTimeoutMS' of SearchTarget: value should be >= 0, but is -1",
      "nbVirtualPartitionPerSlice=\"4\"|nbVirtualPartitionPerSlice=\"65\"|conf: in SearchTargetList: in SearchTarget 'hub_main': attribute 'nbVirtualPartitionPerSlice' of SearchTarget: value should be <= 64, but is 65",
      "power=\"2\"|power=\"-2\"|conf: in SearchTargetList: in SearchTarget 'hub_main': in SimpleSearchTarget: attribute 'power' of TargetSlices: value should be >= 0, but is -2",
  })
  void invalidTargetFailsDeepCheckOnlyWithItsPlace(String valid, String invalid, String message) throws Exception {
    SearchTargetList list = SearchTargetList.fromString(XML.replace(valid, invalid));
    // A target's own attributes are checked only by a deep check, so this shallow check passes on
    // every row.
    list.check(false, "conf: ");
    TypedException e = assertThrows(TypedException.class, () -> list.check(true, "conf: "));
    assertEquals(MercuryErrors.SEARCH_CONF_INVL_VALUE, e.getType());
    // A range message names both the bound and the value, as with an nbVirtualPartitionPerSlice of
    // 65 against the maximum of 64.
    assertEquals(message, e.getMessage());
  }
}
