/*
 * Holds per-search counters and timings as a mutable record with public fields and chainable with*
 * setters, and converts it to and from the Flea tagged binary format. fleaSerialize writes all 26
 * fields in ascending id order and, by default, ends the object with a termination.
 * fleaDeserialize reads coded tags until it meets tag 0, assigns each recognized tag's value and
 * hands any other tag to skipField. The Fields enum mirrors the same id and tag pairs used in
 * those two methods, and toJSON renders the current values as indented text for toString.
 */
package com.dalvaza.search.internal.answer;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fields are public and unchecked, so any caller can change them between serialization calls; the
 * enum, the serializer and the deserializer stay in step only if all three are edited together.
 */
public class SearchStats implements FleaMessage {
  // Field descriptors: name, type, id and coded tag
  public static enum Fields {
  /**
   * The coded tag is fieldId times 16 plus a low type code. Int and long fields add 0 (status is
   * 1*16 = 16, queueTime is 2*16 = 32), and the string field adds 5 (cache is 27*16+5 = 437). The
   * same numbers are the case labels in fleaDeserialize, so a changed id or type must also change
   * there and in fleaSerialize.
   */
  status("status","int",1,16),
  queueTime("queueTime","long",2,32),
  queryProcessingElapsedTime("queryProcessingElapsedTime","long",3,48),
  queryProcessingCPUTime("queryProcessingCPUTime","long",4,64),
  queryExecElapsedTime("queryExecElapsedTime","long",5,80),
  queryExecSearcherCPUTime("queryExecSearcherCPUTime","long",6,96),
  queryExecIndexCPUTime("queryExecIndexCPUTime","long",7,112),
  synthesisAndFullHitsElapsedTime("synthesisAndFullHitsElapsedTime","long",8,128),
  synthesisSearcherCPUTime("synthesisSearcherCPUTime","long",9,144),
  synthesisIndexCPUTime("synthesisIndexCPUTime","long",10,160),
  fullHitsSearcherCPUTime("fullHitsSearcherCPUTime","long",11,176),
  fullHitsIndexCPUTime("fullHitsIndexCPUTime","long",12,192),
  totalTime("totalTime","long",13,208),
  ilistsNumber("ilistsNumber","int",14,224),
  ilistsTotalSize("ilistsTotalSize","long",15,240),
  ilistsUsedSize("ilistsUsedSize","long",16,256),
  ilistsIOs("ilistsIOs","int",17,272),
  ilistsIOSize("ilistsIOSize","long",18,288),
  ilistsCacheHits("ilistsCacheHits","int",19,304),
  categorySynthesisTotalDidCids("categorySynthesisTotalDidCids","long",20,320),
  categorySynthesisUsedDidCids("categorySynthesisUsedDidCids","long",21,336),
  categorySynthesisRetrievedCids("categorySynthesisRetrievedCids","long",22,352),
  categorySynthesisSelectedCids("categorySynthesisSelectedCids","long",23,368),
  /**
   * Ids continue at 25 after 23, so tags jump from 368 to 400; no field here uses id 24 or tag
   * 384.
   */
  nhits("nhits","long",25,400),
  nmatches("nmatches","long",26,416),
  cache("cache","string",27,437);

  private Fields(String fieldName,String fieldType, int fieldId,int fieldTag) {
    this.fieldName = fieldName;
    this.fieldType = fieldType;
    this.fieldId = fieldId;
    this.fieldTag = fieldTag;
  }
  public final String fieldName;
  public final String fieldType;
  public final int fieldId;
  public final int fieldTag;
  }
  // FIELDS...
  public int status;
  public long queueTime;
  public long queryProcessingElapsedTime;
  public long queryProcessingCPUTime;
  public long queryExecElapsedTime;
  public long queryExecSearcherCPUTime;
  public long queryExecIndexCPUTime;
  public long synthesisAndFullHitsElapsedTime;
  public long synthesisSearcherCPUTime;
  public long synthesisIndexCPUTime;
  public long fullHitsSearcherCPUTime;
  public long fullHitsIndexCPUTime;
  public long totalTime;
  public int ilistsNumber;
  public long ilistsTotalSize;
  public long ilistsUsedSize;
  public int ilistsIOs;
  public long ilistsIOSize;
  public int ilistsCacheHits;
  public long categorySynthesisTotalDidCids;
  public long categorySynthesisUsedDidCids;
  public long categorySynthesisRetrievedCids;
  public long categorySynthesisSelectedCids;
  public long nhits;
  public long nmatches;
  public String cache;
  // Fields generated as WITHERS
  public SearchStats withStatus(final int status) {
    this.status = status;
    return this;
  }
  /**
   * Like withStatus above, each with* method assigns its field on this instance and returns the
   * same object, so calls chain on one mutable record rather than producing copies.
   */
  public SearchStats withQueueTime(final long queueTime) {
    this.queueTime = queueTime;
    return this;
  }
  public SearchStats withQueryProcessingElapsedTime(final long queryProcessingElapsedTime) {
    this.queryProcessingElapsedTime = queryProcessingElapsedTime;
    return this;
  }
  public SearchStats withQueryProcessingCPUTime(final long queryProcessingCPUTime) {
    this.queryProcessingCPUTime = queryProcessingCPUTime;
    return this;
  }
  public SearchStats withQueryExecElapsedTime(final long queryExecElapsedTime) {
    this.queryExecElapsedTime = queryExecElapsedTime;
    return this;
  }
  public SearchStats withQueryExecSearcherCPUTime(final long queryExecSearcherCPUTime) {
    this.queryExecSearcherCPUTime = queryExecSearcherCPUTime;
    return this;
  }
  public SearchStats withQueryExecIndexCPUTime(final long queryExecIndexCPUTime) {
    this.queryExecIndexCPUTime = queryExecIndexCPUTime;
    return this;
  }
  public SearchStats withSynthesisAndFullHitsElapsedTime(final long synthesisAndFullHitsElapsedTime) {
    this.synthesisAndFullHitsElapsedTime = synthesisAndFullHitsElapsedTime;
    return this;
  }
  public SearchStats withSynthesisSearcherCPUTime(final long synthesisSearcherCPUTime) {
    this.synthesisSearcherCPUTime = synthesisSearcherCPUTime;
    return this;
  }
  public SearchStats withSynthesisIndexCPUTime(final long synthesisIndexCPUTime) {
    this.synthesisIndexCPUTime = synthesisIndexCPUTime;
    return this;
  }
  public SearchStats withFullHitsSearcherCPUTime(final long fullHitsSearcherCPUTime) {
    this.fullHitsSearcherCPUTime = fullHitsSearcherCPUTime;
    return this;
  }
  public SearchStats withFullHitsIndexCPUTime(final long fullHitsIndexCPUTime) {
    this.fullHitsIndexCPUTime = fullHitsIndexCPUTime;
    return this;
  }
  public SearchStats withTotalTime(final long totalTime) {
    this.totalTime = totalTime;
    return this;
  }
  public SearchStats withIlistsNumber(final int ilistsNumber) {
    this.ilistsNumber = ilistsNumber;
    return this;
  }
  public SearchStats withIlistsTotalSize(final long ilistsTotalSize) {
    this.ilistsTotalSize = ilistsTotalSize;
    return this;
  }
  public SearchStats withIlistsUsedSize(final long ilistsUsedSize) {
    this.ilistsUsedSize = ilistsUsedSize;
    return this;
  }
  public SearchStats withIlistsIOs(final int ilistsIOs) {
    this.ilistsIOs = ilistsIOs;
    return this;
  }
  public SearchStats withIlistsIOSize(final long ilistsIOSize) {
    this.ilistsIOSize = ilistsIOSize;
    return this;
  }
  public SearchStats withIlistsCacheHits(final int ilistsCacheHits) {
    this.ilistsCacheHits = ilistsCacheHits;
    return this;
  }
  public SearchStats withCategorySynthesisTotalDidCids(final long categorySynthesisTotalDidCids) {
    this.categorySynthesisTotalDidCids = categorySynthesisTotalDidCids;
    return this;
  }
  public SearchStats withCategorySynthesisUsedDidCids(final long categorySynthesisUsedDidCids) {
    this.categorySynthesisUsedDidCids = categorySynthesisUsedDidCids;
    return this;
  }
  public SearchStats withCategorySynthesisRetrievedCids(final long categorySynthesisRetrievedCids) {
    this.categorySynthesisRetrievedCids = categorySynthesisRetrievedCids;
    return this;
  }
  public SearchStats withCategorySynthesisSelectedCids(final long categorySynthesisSelectedCids) {
    this.categorySynthesisSelectedCids = categorySynthesisSelectedCids;
    return this;
  }
  public SearchStats withNhits(final long nhits) {
    this.nhits = nhits;
    return this;
  }
  public SearchStats withNmatches(final long nmatches) {
    this.nmatches = nmatches;
    return this;
  }
  public SearchStats withCache(final String cache) {
    this.cache = cache;
    return this;
  }


  /**
   * Status codes for the status field. Because an int field defaults to 0, a new record, or one
   * decoded from data without tag 16, reads as STATUS_OK.
   */
  public static final int STATUS_OK = 0;
  public static final int STATUS_ERROR = 1;
  public static final int STATUS_TIMEOUT = 2;
  public static final int STATUS_LIMITS = 3;
  public static final int STATUS_FROM_CACHE = 4;

  /**
   * Leaves every numeric field at 0 and cache null; deserialize(byte[]) relies on this starting
   * state before overlaying decoded fields.
   */
  public SearchStats() {
  }

  /**
   * Copies field by field; the cache String is shared, which is harmless because Strings are
   * immutable, and a null origMessage throws NullPointerException on the first read.
   */
  public SearchStats(final SearchStats origMessage) {
    this.status = origMessage.status;
    this.queueTime = origMessage.queueTime;
    this.queryProcessingElapsedTime = origMessage.queryProcessingElapsedTime;
    this.queryProcessingCPUTime = origMessage.queryProcessingCPUTime;
    this.queryExecElapsedTime = origMessage.queryExecElapsedTime;
    this.queryExecSearcherCPUTime = origMessage.queryExecSearcherCPUTime;
    this.queryExecIndexCPUTime = origMessage.queryExecIndexCPUTime;
    this.synthesisAndFullHitsElapsedTime = origMessage.synthesisAndFullHitsElapsedTime;
    this.synthesisSearcherCPUTime = origMessage.synthesisSearcherCPUTime;
    this.synthesisIndexCPUTime = origMessage.synthesisIndexCPUTime;
    this.fullHitsSearcherCPUTime = origMessage.fullHitsSearcherCPUTime;
    this.fullHitsIndexCPUTime = origMessage.fullHitsIndexCPUTime;
    this.totalTime = origMessage.totalTime;
    this.ilistsNumber = origMessage.ilistsNumber;
    this.ilistsTotalSize = origMessage.ilistsTotalSize;
    this.ilistsUsedSize = origMessage.ilistsUsedSize;
    this.ilistsIOs = origMessage.ilistsIOs;
    this.ilistsIOSize = origMessage.ilistsIOSize;
    this.ilistsCacheHits = origMessage.ilistsCacheHits;
    this.categorySynthesisTotalDidCids = origMessage.categorySynthesisTotalDidCids;
    this.categorySynthesisUsedDidCids = origMessage.categorySynthesisUsedDidCids;
    this.categorySynthesisRetrievedCids = origMessage.categorySynthesisRetrievedCids;
    this.categorySynthesisSelectedCids = origMessage.categorySynthesisSelectedCids;
    this.nhits = origMessage.nhits;
    this.nmatches = origMessage.nmatches;
    this.cache = origMessage.cache;
  }
  /**
   * Decodes straight into the fresh object, so any field whose tag is absent from the stream keeps
   * its default of 0 or null.
   */
  public SearchStats(final FleaInputStream cis) throws IOException {
    fleaDeserialize(cis);
  }
  /**
   * Wraps the raw stream and delegates to the FleaInputStream constructor.
   */
  public SearchStats(final InputStream is) throws IOException {
    this(new FleaInputStream(is));
  }
  /**
   * Gives the same result as the static deserialize(byte[]), since both start from default field
   * values.
   */
  public SearchStats(final byte[] b) throws IOException {
    fleaDeserialize(b);
  }

  /**
   * Writes every field unconditionally, zeros included, in ascending id order. The ids passed here
   * must match the Fields enum and the decode tags; for example, id 27 here is read back as tag
   * 437.
   */
  public void fleaSerialize(final FleaOutputStream cos,final boolean closeObject) throws IOException {
    cos.writeIntField(1,this.status);
    cos.writeLongField(2,this.queueTime);
    cos.writeLongField(3,this.queryProcessingElapsedTime);
    cos.writeLongField(4,this.queryProcessingCPUTime);
    cos.writeLongField(5,this.queryExecElapsedTime);
    cos.writeLongField(6,this.queryExecSearcherCPUTime);
    cos.writeLongField(7,this.queryExecIndexCPUTime);
    cos.writeLongField(8,this.synthesisAndFullHitsElapsedTime);
    cos.writeLongField(9,this.synthesisSearcherCPUTime);
    cos.writeLongField(10,this.synthesisIndexCPUTime);
    cos.writeLongField(11,this.fullHitsSearcherCPUTime);
    cos.writeLongField(12,this.fullHitsIndexCPUTime);
    cos.writeLongField(13,this.totalTime);
    cos.writeIntField(14,this.ilistsNumber);
    cos.writeLongField(15,this.ilistsTotalSize);
    cos.writeLongField(16,this.ilistsUsedSize);
    cos.writeIntField(17,this.ilistsIOs);
    cos.writeLongField(18,this.ilistsIOSize);
    cos.writeIntField(19,this.ilistsCacheHits);
    cos.writeLongField(20,this.categorySynthesisTotalDidCids);
    cos.writeLongField(21,this.categorySynthesisUsedDidCids);
    cos.writeLongField(22,this.categorySynthesisRetrievedCids);
    cos.writeLongField(23,this.categorySynthesisSelectedCids);
    cos.writeLongField(25,this.nhits);
    cos.writeLongField(26,this.nmatches);
    cos.writeStringField(27,this.cache);

    // With closeObject false no termination is written, so the caller must end the object on the
    // stream itself; the one-argument overload passes true.
    if (closeObject) cos.writeObjectTermination();
  }
  public void fleaSerialize(final FleaOutputStream cos) throws IOException {
    fleaSerialize(cos,true);
  }
  /**
   * Encodes a complete, terminated object into an in-memory buffer and returns the buffer's bytes.
   */
  public byte[] fleaSerialize() throws IOException {
    final FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
    this.fleaSerialize(new FleaOutputStream(baos));
    return baos.toByteArray();
  }
  /**
   * Overlays values onto this instance rather than clearing it first. Fields whose tags do not
   * appear keep whatever they held, and a tag that appears twice leaves the last value read.
   */
  public void fleaDeserialize(final FleaInputStream cis) throws IOException {
    for(;;)
    {
      int codedTag = cis.readCodedTag();
      // Tag 0 ends the object. The loop has no other exit except an exception thrown by one of the
      // reads.
      if (codedTag==0) break;
      switch(codedTag)
      {
        case 16 :
          this.status = cis.readIntField();
          break;
        case 32 :
          this.queueTime = cis.readLongField();
          break;
        case 48 :
          this.queryProcessingElapsedTime = cis.readLongField();
          break;
        case 64 :
          this.queryProcessingCPUTime = cis.readLongField();
          break;
        case 80 :
          this.queryExecElapsedTime = cis.readLongField();
          break;
        case 96 :
          this.queryExecSearcherCPUTime = cis.readLongField();
          break;
        case 112 :
          this.queryExecIndexCPUTime = cis.readLongField();
          break;
        case 128 :
          this.synthesisAndFullHitsElapsedTime = cis.readLongField();
          break;
        case 144 :
          this.synthesisSearcherCPUTime = cis.readLongField();
          break;
        case 160 :
          this.synthesisIndexCPUTime = cis.readLongField();
          break;
        case 176 :
          this.fullHitsSearcherCPUTime = cis.readLongField();
          break;
        case 192 :
          this.fullHitsIndexCPUTime = cis.readLongField();
          break;
        case 208 :
          this.totalTime = cis.readLongField();
          break;
        case 224 :
          this.ilistsNumber = cis.readIntField();
          break;
        case 240 :
          this.ilistsTotalSize = cis.readLongField();
          break;
        case 256 :
          this.ilistsUsedSize = cis.readLongField();
          break;
        case 272 :
          this.ilistsIOs = cis.readIntField();
          break;
        case 288 :
          this.ilistsIOSize = cis.readLongField();
          break;
        case 304 :
          this.ilistsCacheHits = cis.readIntField();
          break;
        case 320 :
          this.categorySynthesisTotalDidCids = cis.readLongField();
          break;
        case 336 :
          this.categorySynthesisUsedDidCids = cis.readLongField();
          break;
        case 352 :
          this.categorySynthesisRetrievedCids = cis.readLongField();
          break;
        case 368 :
          this.categorySynthesisSelectedCids = cis.readLongField();
          break;
        case 400 :
          this.nhits = cis.readLongField();
          break;
        case 416 :
          this.nmatches = cis.readLongField();
          break;
        // 437 is 27*16+5, the string type code, so cache is read with readStringField rather than
        // a numeric reader.
        case 437 :
          this.cache = cis.readStringField();
          break;

        // Any other tag is handed to skipField together with its type bits rather than raising an
        // error, and the loop then reads the next tag.
        default : cis.skipField(codedTag);
      }
    }
  }
  /**
   * Wraps the array in an in-memory stream and decodes it into this instance, overlaying existing
   * values.
   */
  public void fleaDeserialize(final byte[] b) throws IOException {
    FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
    fleaDeserialize(fis);
  }

  /**
   * Starts from a no-argument instance, so fields absent from data come back as 0 or null.
   */
  public static SearchStats deserialize(final byte[] data) throws IOException {
    SearchStats m = new SearchStats();
    m.fleaDeserialize(data);
    return m;
  }
  /**
   * Builds a JSON-like block whose closing brace sits at baseIndentLevel * 4 spaces and whose
   * entries sit 4 spaces deeper; for level 1 the brace gets 4 spaces and each entry 8. Every
   * value, numbers included, is wrapped in single quotes, and every entry, the last included, ends
   * with a comma.
   */
  public String toJSON(final int baseIndentLevel) {
    // Indentation ...
    final StringBuilder sb = new StringBuilder(baseIndentLevel);
    // The StringBuilder capacity is only a starting size; the loop appends one space per
    // iteration, four per level.
    for(int charId=0;charId < baseIndentLevel * 4;charId++)
    {
      sb.append (" ");
    }
    final String indent = sb.toString();
    // Start JSON printing ...
    String result = "{";
    result += "\n"+indent+"    "+"'status': '"+(this.status)+"',";
    result += "\n"+indent+"    "+"'queueTime': '"+(this.queueTime)+"',";
    result += "\n"+indent+"    "+"'queryProcessingElapsedTime': '"+(this.queryProcessingElapsedTime)+"',";
    result += "\n"+indent+"    "+"'queryProcessingCPUTime': '"+(this.queryProcessingCPUTime)+"',";
    result += "\n"+indent+"    "+"'queryExecElapsedTime': '"+(this.queryExecElapsedTime)+"',";
    result += "\n"+indent+"    "+"'queryExecSearcherCPUTime': '"+(this.queryExecSearcherCPUTime)+"',";
    result += "\n"+indent+"    "+"'queryExecIndexCPUTime': '"+(this.queryExecIndexCPUTime)+"',";
    result += "\n"+indent+"    "+"'synthesisAndFullHitsElapsedTime': '"+(this.synthesisAndFullHitsElapsedTime)+"',";
    result += "\n"+indent+"    "+"'synthesisSearcherCPUTime': '"+(this.synthesisSearcherCPUTime)+"',";
    result += "\n"+indent+"    "+"'synthesisIndexCPUTime': '"+(this.synthesisIndexCPUTime)+"',";
    result += "\n"+indent+"    "+"'fullHitsSearcherCPUTime': '"+(this.fullHitsSearcherCPUTime)+"',";
    result += "\n"+indent+"    "+"'fullHitsIndexCPUTime': '"+(this.fullHitsIndexCPUTime)+"',";
    result += "\n"+indent+"    "+"'totalTime': '"+(this.totalTime)+"',";
    result += "\n"+indent+"    "+"'ilistsNumber': '"+(this.ilistsNumber)+"',";
    result += "\n"+indent+"    "+"'ilistsTotalSize': '"+(this.ilistsTotalSize)+"',";
    result += "\n"+indent+"    "+"'ilistsUsedSize': '"+(this.ilistsUsedSize)+"',";
    result += "\n"+indent+"    "+"'ilistsIOs': '"+(this.ilistsIOs)+"',";
    result += "\n"+indent+"    "+"'ilistsIOSize': '"+(this.ilistsIOSize)+"',";
    result += "\n"+indent+"    "+"'ilistsCacheHits': '"+(this.ilistsCacheHits)+"',";
    result += "\n"+indent+"    "+"'categorySynthesisTotalDidCids': '"+(this.categorySynthesisTotalDidCids)+"',";
    result += "\n"+indent+"    "+"'categorySynthesisUsedDidCids': '"+(this.categorySynthesisUsedDidCids)+"',";
    result += "\n"+indent+"    "+"'categorySynthesisRetrievedCids': '"+(this.categorySynthesisRetrievedCids)+"',";
    result += "\n"+indent+"    "+"'categorySynthesisSelectedCids': '"+(this.categorySynthesisSelectedCids)+"',";
    result += "\n"+indent+"    "+"'nhits': '"+(this.nhits)+"',";
    result += "\n"+indent+"    "+"'nmatches': '"+(this.nmatches)+"',";
    // A null cache concatenates as the text null, so it prints as 'null' inside quotes and cannot
    // be told apart from the string "null".
    result += "\n"+indent+"    "+"'cache': '"+(this.cache)+"',";
    result += "\n"+indent+"}";
    return result;
  }
  /**
   * toJSON at level 0 puts the braces in column 0 and indents each entry by 4 spaces.
   */
  public String toString() {
    return toJSON(0);
  }

}
