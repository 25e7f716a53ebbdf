/*
 * Carries a facet description made of an int, a list of SynthesisCategory headers, four numeric
 * arrays, a second int and two string lists, and converts it to and from the Flea binary form and
 * to JSON-like text. fleaSerialize writes every field in id order, but headers is first packed by
 * headersCustomSerialize into one byte array and written as a ubyte array. fleaDeserialize reads
 * that byte array back and unpacks it with headersCustomDeserialize. The two static helpers must
 * stay in step, since both use a ref32 count followed by that many SynthesisCategory entries in
 * custom form.
 */
package com.dalvaza.search.internal.answer;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Multidimensional facet construction description
 */
public class MultidimFacetData implements FleaMessage {
  /**
   * The fieldTag values are the case labels that fleaDeserialize matches, and fieldId is the id
   * fleaSerialize passes; for headers, tag 37 carries the byte array built by
   * headersCustomSerialize.
   */
  public enum Fields {
    nDims("nDims", "int", 1, 16),
    headers("headers", "objectarray", 2, 37),
    sparseOffsetDeltas("sparseOffsetDeltas", "longarray", 3, 52),
    counts("counts", "longarray", 4, 68),
    longAggregationValues("longAggregationValues", "longarray", 5, 84),
    doubleAggregationValues("doubleAggregationValues", "doublearray", 6, 106),
    type("type", "int", 7, 112),
    curRefinementTitles("curRefinementTitles", "stringarray", 8, 136),
    subFacetIds("subFacetIds", "stringarray", 9, 152);

    public final String fieldName;
    public final String fieldType;
    public final int fieldId;
    public final int fieldTag;

    private Fields(final String name, final String type, final int id, final int tag) {
      this.fieldName = name;
      this.fieldType = type;
      this.fieldId = id;
      this.fieldTag = tag;
    }
  }

  public int nDims;
  public List<SynthesisCategory> headers;
  /**
   * The array fields have no initial value in any constructor here and stay null until set or
   * read; toJSON prints null for them, and fleaSerialize passes null on to the writer.
   */
  public long[] sparseOffsetDeltas;
  public long[] counts;
  public long[] longAggregationValues;
  public double[] doubleAggregationValues;
  public int type;
  public List<String> curRefinementTitles;
  public List<String> subFacetIds;

  public MultidimFacetData withNDims(final int nDims) {
    this.nDims = nDims;
    return this;
  }

  public MultidimFacetData withHeaders(final List<SynthesisCategory> headers) {
    this.headers = headers;
    return this;
  }

  public MultidimFacetData withSparseOffsetDeltas(final long[] sparseOffsetDeltas) {
    this.sparseOffsetDeltas = sparseOffsetDeltas;
    return this;
  }

  public MultidimFacetData withCounts(final long[] counts) {
    this.counts = counts;
    return this;
  }

  public MultidimFacetData withLongAggregationValues(final long[] longAggregationValues) {
    this.longAggregationValues = longAggregationValues;
    return this;
  }

  public MultidimFacetData withDoubleAggregationValues(final double[] doubleAggregationValues) {
    this.doubleAggregationValues = doubleAggregationValues;
    return this;
  }

  public MultidimFacetData withType(final int type) {
    this.type = type;
    return this;
  }

  public MultidimFacetData withCurRefinementTitles(final List<String> curRefinementTitles) {
    this.curRefinementTitles = curRefinementTitles;
    return this;
  }

  public MultidimFacetData withSubFacetIds(final List<String> subFacetIds) {
    this.subFacetIds = subFacetIds;
    return this;
  }

  public MultidimFacetData() {
    this.headers = new ArrayList<SynthesisCategory>();
    this.curRefinementTitles = new ArrayList<String>();
    this.subFacetIds = new ArrayList<String>();
  }

  /**
   * The primitive arrays are copied element by element and the lists get new ArrayLists, so
   * writing into or resizing the copy leaves the original alone; the SynthesisCategory objects in
   * headers are still shared. Null arrays stay null because each array is only assigned when the
   * source has one.
   */
  public MultidimFacetData(final MultidimFacetData origMessage) {
    // Normal fields
    this.nDims = origMessage.nDims;
    this.headers = (origMessage.headers == null) ? null
                                         : new ArrayList<SynthesisCategory>(origMessage.headers);
    if (origMessage.sparseOffsetDeltas != null) {
      this.sparseOffsetDeltas = new long[origMessage.sparseOffsetDeltas.length];
      System.arraycopy(origMessage.sparseOffsetDeltas, 0, this.sparseOffsetDeltas, 0, origMessage.sparseOffsetDeltas.length);
    }
    if (origMessage.counts != null) {
      this.counts = new long[origMessage.counts.length];
      System.arraycopy(origMessage.counts, 0, this.counts, 0, origMessage.counts.length);
    }
    if (origMessage.longAggregationValues != null) {
      this.longAggregationValues = new long[origMessage.longAggregationValues.length];
      System.arraycopy(origMessage.longAggregationValues, 0, this.longAggregationValues, 0, origMessage.longAggregationValues.length);
    }
    if (origMessage.doubleAggregationValues != null) {
      this.doubleAggregationValues = new double[origMessage.doubleAggregationValues.length];
      System.arraycopy(origMessage.doubleAggregationValues, 0, this.doubleAggregationValues, 0, origMessage.doubleAggregationValues.length);
    }
    this.type = origMessage.type;
    this.curRefinementTitles = (origMessage.curRefinementTitles == null) ? null
                                         : new ArrayList<String>(origMessage.curRefinementTitles);
    this.subFacetIds = (origMessage.subFacetIds == null) ? null
                                         : new ArrayList<String>(origMessage.subFacetIds);
  }

  /**
   * Starts from the default constructor, so absent list fields come back empty.
   */
  public MultidimFacetData(final FleaInputStream cis) throws IOException {
    this();
    // Tags missing from the stream leave the arrays null and nDims and type at 0.
    fleaDeserialize(cis);
  }

  public MultidimFacetData(final InputStream is) throws IOException {
    this(new FleaInputStream(is));
  }

  public MultidimFacetData(final byte[] b) throws IOException {
    this();
    fleaDeserialize(b);
  }

  public void fleaSerialize(final FleaOutputStream cos, final boolean closeObject) throws IOException {
    cos.writeIntField(1, nDims);
    // headers must be non-null here, since headersCustomSerialize calls size() on it; an empty
    // list still yields a count of 0 and no entries.
    byte[] tmp = headersCustomSerialize(headers);
    cos.writeUbytearrayField(2, tmp);
    cos.writeLongarrayField(3, sparseOffsetDeltas);
    cos.writeLongarrayField(4, counts);
    cos.writeLongarrayField(5, longAggregationValues);
    cos.writeDoublearrayField(6, doubleAggregationValues);
    cos.writeIntField(7, type);
    cos.writeStringarrayField(8, curRefinementTitles);
    cos.writeStringarrayField(9, subFacetIds);
    if (closeObject) cos.writeObjectTermination();
  }

  public void fleaSerialize(final FleaOutputStream cos) throws IOException {
    fleaSerialize(cos, true);
  }

  public byte[] fleaSerialize() throws IOException {
    final FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
    fleaSerialize(new FleaOutputStream(baos));
    return baos.toByteArray();
  }

  public void fleaDeserialize(final FleaInputStream cis) throws IOException {
    while (true) {
      // A coded tag of 0 ends this object; any tag not listed goes to skipField so unknown fields
      // are stepped over, and a repeated tag overwrites the earlier value.
      final int codedTag = cis.readCodedTag();
      switch (codedTag) {
        case 0: return;
        case 16:
            this.nDims = cis.readIntField();
            break;
        // The braces give tmp its own scope in this case. The decoded list replaces the whole
        // headers list, including the empty one set by the no-arg constructor.
        case 37: {
          byte[] tmp = cis.readUbytearrayField();
          this.headers = headersCustomDeserialize(tmp);
            break; }
        case 52:
            this.sparseOffsetDeltas = cis.readLongarrayField();
            break;
        case 68:
            this.counts = cis.readLongarrayField();
            break;
        case 84:
            this.longAggregationValues = cis.readLongarrayField();
            break;
        case 106:
            this.doubleAggregationValues = cis.readDoublearrayField();
            break;
        case 112:
            this.type = cis.readIntField();
            break;
        case 136:
            this.curRefinementTitles = cis.readStringarrayField();
            break;
        case 152:
            this.subFacetIds = cis.readStringarrayField();
            break;
        default:
            cis.skipField(codedTag);
            break;
      }
    }
  }

  public void fleaDeserialize(final byte[] b) throws IOException {
    final FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
    fleaDeserialize(fis);
  }

  public static MultidimFacetData deserialize(final byte[] data) throws IOException {
    final MultidimFacetData m = new MultidimFacetData();
    m.fleaDeserialize(data);
    return m;
  }

  /**
   * Writes a ref32 count, then each category through SynthesisCategory.serializeCustom into the
   * same stream; for three headers the buffer holds the count 3 followed by three encoded
   * categories in list order.
   */
  public static byte[] headersCustomSerialize(final List<SynthesisCategory> headers) throws IOException {
    final FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
    FleaOutputStream fos = new FleaOutputStream(baos);
    fos.writeRef32(headers.size());
    for(SynthesisCategory sc : headers) {
      SynthesisCategory.serializeCustom(sc, fos);
    }
    return baos.toByteArray();
  }

  /**
   * Reads the ref32 count and then calls SynthesisCategory.deserializeCustom that many times, so
   * the order matches the order written. A count of 0, or any value below 1, gives an empty list,
   * and bytes left after the last category are not read.
   */
  public static List<SynthesisCategory> headersCustomDeserialize(final byte[] in) throws IOException {
    List<SynthesisCategory> headers = new ArrayList<SynthesisCategory>();
    FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(in));
    int size = fis.readRef32();
    for(int i=0; i<size; i++) {
      headers.add(SynthesisCategory.deserializeCustom(fis));
    }
    return headers;
  }

  /**
   * Indents by baseIndentLevel*4 spaces and renders each header through SynthesisCategory.toJSON
   * with level baseIndentLevel+2. The three lists are iterated with no null branch, so they must
   * be non-null when this runs.
   */
  public String toJSON(final int baseIndentLevel) {
    final StringBuilder sb = new StringBuilder(baseIndentLevel);
    for (int charId = 0; charId < baseIndentLevel * 4; charId++) {
        sb.append(" ");
    }
    final String indent = sb.toString();
    String result = "{";
    result += "\n" + indent + "    'nDims': '" + nDims + "',";
    result += "\n" + indent + "    'headers': [";
    for (final SynthesisCategory object: headers) {
      if (object == null) {
        result += "\n" + indent + "        null,";
      } else {
        result += "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
      }
    }
    result += "\n" + indent + "    ],";
    // Each array gets a null check, so a missing array prints as null rather than as a list, while
    // an empty array prints only its opening and closing lines.
    if (sparseOffsetDeltas == null) {
      result += "\n" + indent + "    'sparseOffsetDeltas': null,";
    } else {
      result += "\n" + indent + "    'sparseOffsetDeltas': [";
      for (final long value: sparseOffsetDeltas) {
        result += "\n" + indent + "        " + value + ",";
      }
      result += "\n" + indent + "    ],";
    }
    if (counts == null) {
      result += "\n" + indent + "    'counts': null,";
    } else {
      result += "\n" + indent + "    'counts': [";
      for (final long value: counts) {
        result += "\n" + indent + "        " + value + ",";
      }
      result += "\n" + indent + "    ],";
    }
    if (longAggregationValues == null) {
      result += "\n" + indent + "    'longAggregationValues': null,";
    } else {
      result += "\n" + indent + "    'longAggregationValues': [";
      for (final long value: longAggregationValues) {
        result += "\n" + indent + "        " + value + ",";
      }
      result += "\n" + indent + "    ],";
    }
    if (doubleAggregationValues == null) {
      result += "\n" + indent + "    'doubleAggregationValues': null,";
    } else {
      result += "\n" + indent + "    'doubleAggregationValues': [";
      for (final double value: doubleAggregationValues) {
        result += "\n" + indent + "        " + value + ",";
      }
      result += "\n" + indent + "    ],";
    }
    // nDims and type are ints but are wrapped in single quotes like the other scalars, e.g.
    // 'type': '0' for a fresh object.
    result += "\n" + indent + "    'type': '" + type + "',";
    result += "\n" + indent + "    'curRefinementTitles': [";
    for (final String string: curRefinementTitles) {
      if (string == null) {
        result += "\n" + indent + "        null,";
      } else {
        result += "\n" + indent + "        '" + string + "',";
      }
    }
    result += "\n" + indent + "    ],";
    result += "\n" + indent + "    'subFacetIds': [";
    for (final String string: subFacetIds) {
      if (string == null) {
        result += "\n" + indent + "        null,";
      } else {
        result += "\n" + indent + "        '" + string + "',";
      }
    }
    result += "\n" + indent + "    ],";
    result += "\n" + indent + "}";
    return result;
  }

  public String toString() {
    return toJSON(0);
  }

}
