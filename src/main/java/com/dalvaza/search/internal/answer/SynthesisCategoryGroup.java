/*
 * Holds one category group of a search answer's synthesis as a mutable message with public fields,
 * fluent with* setters and a binary encoding through the Flea streams. fleaSerialize writes every
 * field except firstCategory in ascending field-id order and then, by default, a termination;
 * fleaDeserialize reads tagged fields in any order until a tag of 0 and skips tags it does not
 * know, so fields absent from the input keep whatever value the object already had. The byte-array
 * and stream constructors first run the no-arg constructor, which gives the three lists empty
 * defaults, then decode. toJSON and toString render an indented, single-quoted text view built
 * from the same fields.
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
 * The with* setters assign and return this so calls chain; they store the given list or array
 * reference itself, not a copy, so later changes made by the caller show through in this object.
 */
public class SynthesisCategoryGroup
  implements FleaMessage {
  public SynthesisCategoryGroup withId(String id) {
    this.id = id;
    return this;
  }

  public SynthesisCategoryGroup withRoot(String root) {
    this.root = root;
    return this;
  }

  public SynthesisCategoryGroup withFirstCategory(SynthesisCategory firstCategory) {
    this.firstCategory = firstCategory;
    return this;
  }

  public SynthesisCategoryGroup withAggregationFunctions(List<SynthesisAggregationFunction> aggregationFunctions) {
    this.aggregationFunctions = aggregationFunctions;
    return this;
  }

  public SynthesisCategoryGroup withCount(long count) {
    this.count = count;
    return this;
  }

  public SynthesisCategoryGroup withGlob(long glob) {
    this.glob = glob;
    return this;
  }

  public SynthesisCategoryGroup withMultidimData(MultidimFacetData multidimData) {
    this.multidimData = multidimData;
    return this;
  }

  public SynthesisCategoryGroup withLongAggregationValues(long[] longAggregationValues) {
    this.longAggregationValues = longAggregationValues;
    return this;
  }

  public SynthesisCategoryGroup withDoubleAggregationValues(double[] doubleAggregationValues) {
    this.doubleAggregationValues = doubleAggregationValues;
    return this;
  }

  public SynthesisCategoryGroup withRefinable(boolean refinable) {
    this.refinable = refinable;
    return this;
  }

  public SynthesisCategoryGroup withRefinementPolicy(int refinementPolicy) {
    this.refinementPolicy = refinementPolicy;
    return this;
  }

  public SynthesisCategoryGroup withType(int type) {
    this.type = type;
    return this;
  }

  public SynthesisCategoryGroup withInfos(List<SynthesisCategoryGroupInfo> infos) {
    this.infos = infos;
    return this;
  }

  public SynthesisCategoryGroup withNbClippedCategories(int nbClippedCategories) {
    this.nbClippedCategories = nbClippedCategories;
    return this;
  }

  public SynthesisCategoryGroup withTotalClippedCategories(int totalClippedCategories) {
    this.totalClippedCategories = totalClippedCategories;
    return this;
  }

  public SynthesisCategoryGroup withStringAggregationValues(List<String> stringAggregationValues) {
    this.stringAggregationValues = stringAggregationValues;
    return this;
  }


  /**
   * Starts the three lists empty rather than null, because toJSON loops over aggregationFunctions,
   * infos and stringAggregationValues without a null check; the arrays and nested objects stay
   * null.
   */
  public SynthesisCategoryGroup() {
    aggregationFunctions = new ArrayList<SynthesisAggregationFunction>();
    infos = new ArrayList<SynthesisCategoryGroupInfo>();
    stringAggregationValues = new ArrayList<String>();
  }

  /**
   * Copies field by field: the two arrays are cloned element by element, firstCategory and
   * multidimData go through their own copy constructors, and each list becomes a new ArrayList
   * holding the same element objects, so elements stay shared with origMessage. A null list in
   * origMessage stays null here, and toJSON cannot render that copy.
   */
  public SynthesisCategoryGroup(SynthesisCategoryGroup origMessage) {
    id = origMessage.id;
    root = origMessage.root;
    firstCategory = (origMessage.firstCategory == null) ? null : new SynthesisCategory(origMessage.firstCategory);
    aggregationFunctions = (origMessage.aggregationFunctions == null) ? null : new ArrayList<SynthesisAggregationFunction>(origMessage.aggregationFunctions);
    count = origMessage.count;
    glob = origMessage.glob;
    multidimData = (origMessage.multidimData == null) ? null : new MultidimFacetData(origMessage.multidimData);
    if (origMessage.longAggregationValues != null){
      longAggregationValues = new long[origMessage.longAggregationValues.length];
      System.arraycopy(origMessage.longAggregationValues, 0, longAggregationValues, 0, origMessage.longAggregationValues.length);
    }
    if (origMessage.doubleAggregationValues != null){
      doubleAggregationValues = new double[origMessage.doubleAggregationValues.length];
      System.arraycopy(origMessage.doubleAggregationValues, 0, doubleAggregationValues, 0, origMessage.doubleAggregationValues.length);
    }
    refinable = origMessage.refinable;
    refinementPolicy = origMessage.refinementPolicy;
    type = origMessage.type;
    infos = (origMessage.infos == null) ? null : new ArrayList<SynthesisCategoryGroupInfo>(origMessage.infos);
    nbClippedCategories = origMessage.nbClippedCategories;
    totalClippedCategories = origMessage.totalClippedCategories;
    stringAggregationValues = (origMessage.stringAggregationValues == null) ? null : new ArrayList<String>(origMessage.stringAggregationValues);
  }


  /**
   * Runs the no-arg constructor first so fields whose tags never appear in the stream keep the
   * empty-list and zero defaults; decoding stops at the first tag of 0.
   */
  public SynthesisCategoryGroup(FleaInputStream cis) throws IOException {
    this();
    fleaDeserialize(cis);
  }

  public SynthesisCategoryGroup(InputStream is) throws IOException {
    this(new FleaInputStream(is));
  }

  /**
   * Same defaults as the stream constructor, then decodes the whole byte array through
   * fleaDeserialize(byte[]).
   */
  public SynthesisCategoryGroup(byte[] b) throws IOException {
    this();
    fleaDeserialize(b);
  }

  /** The id of the group. */
  public String id;

  /** The root of the group. */
  public String root;

  /** The first category; it is neither serialized nor deserialized. */
  public SynthesisCategory firstCategory;

  /** The category aggregation functions. */
  public List<SynthesisAggregationFunction> aggregationFunctions;

  /** The document count. */
  public long count;

  /**
   * Written as a long under field 6 (tag 96), copied by value, and shown in toJSON as a quoted
   * number.
   */
  public long glob;

  /** Multidimensional facet data. */
  public MultidimFacetData multidimData;

  /** Long values associated to aggregation. */
  public long[] longAggregationValues;

  /** Double values associated to aggregation. */
  public double[] doubleAggregationValues;

  /** Return can be refined => facet categories. */
  public boolean refinable;

  /** Refinement policy. */
  public int refinementPolicy;

  /** Type of the data (long or double). */
  public int type;

  /** Additional informations for categories. */
  public List<SynthesisCategoryGroupInfo> infos;

  /** Number of clipped categories. */
  public int nbClippedCategories;

  /** Total number of categories in group (when clipped). */
  public int totalClippedCategories;

  /** String values associated to aggregation. */
  public List<String> stringAggregationValues;

  /**
   * Lists the wire field id and coded tag for each member; fleaSerialize uses the ids and
   * fleaDeserialize switches on the tags as literals, so a change here must be matched in both
   * methods. In every entry the tag equals the id times 16 plus a number shared by entries of the
   * same fieldType, e.g. count: 5*16+0 = 80, id: 1*16+5 = 21. Ids 7 and 11 to 16 are not used.
   */
  public enum Fields {
    id   ("id", "string",  1, 21),
    root ("root", "string",  2, 37),
    firstCategory ("firstCategory", "object",  3, 54),
    aggregationFunctions ("aggregationFunctions", "objectarray",  4, 71),
    count ("count", "long",  5, 80),
    glob ("glob", "long",  6, 96),
    multidimData ("multidimData", "object",  8, 134),
    longAggregationValues ("longAggregationValues", "longarray",  9, 148),
    doubleAggregationValues ("doubleAggregationValues", "doublearray",  10, 170),
    refinable ("refinable", "boolean",  17, 273),
    refinementPolicy ("refinementPolicy", "int",  18, 288),
    type ("type", "int",  19, 304),
    infos ("infos", "objectarray",  20, 327),
    nbClippedCategories ("nbClippedCategories", "int",  21, 336),
    totalClippedCategories ("totalClippedCategories", "int",  22, 352),
    stringAggregationValues ("stringAggregationValues", "stringarray",  23, 376);

    public final String fieldName;
    public final String fieldType;
    public final int fieldId;
    public final int fieldTag;

    Fields(String name, String type, int id, int tag){
      fieldName = name;
      fieldType = type;
      fieldId = id;
      fieldTag = tag;
    }
  }

  /**
   * Writes the fields in ascending id order and omits firstCategory (id 3); the reader matches by
   * tag, not position, and the arrays and nested object are handed over even when null.
   */
  public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException {
    //start serializing object id
    cos.writeStringField(1, id);

    //start serializing object root
    cos.writeStringField(2, root);

    //start serializing object aggregationFunctions
    cos.writeObjectarrayField(4, aggregationFunctions);

    //start serializing object count
    cos.writeLongField(5, count);

    //start serializing object glob
    cos.writeLongField(6, glob);

    //start serializing object multidimData
    cos.writeObjectField(8, multidimData);

    //start serializing object longAggregationValues
    cos.writeLongarrayField(9, longAggregationValues);

    //start serializing object doubleAggregationValues
    cos.writeDoublearrayField(10, doubleAggregationValues);

    //start serializing object refinable
    cos.writeBooleanField(17, refinable);

    //start serializing object refinementPolicy
    cos.writeIntField(18, refinementPolicy);

    //start serializing object type
    cos.writeIntField(19, type);

    //start serializing object infos
    cos.writeObjectarrayField(20, infos);

    //start serializing object nbClippedCategories
    cos.writeIntField(21, nbClippedCategories);

    //start serializing object totalClippedCategories
    cos.writeIntField(22, totalClippedCategories);

    //start serializing object stringAggregationValues
    cos.writeStringarrayField(23, stringAggregationValues);

    //terminate field if necessary
    if (closeObject){
      // Only written when closeObject is true; both overloads below pass true, so a caller that
      // passes false must end the object itself.
      cos.writeObjectTermination();
    }
  }

  public void fleaSerialize(FleaOutputStream cos) throws IOException {
    fleaSerialize(cos, true);
  }

  /**
   * Encodes the whole message, termination included, into a fresh byte array that the byte[]
   * constructor or deserialize can read back.
   */
  public byte[] fleaSerialize() throws IOException {
    FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
    fleaSerialize(new FleaOutputStream(baos));
    return baos.toByteArray();
  }

  /**
   * Reads one coded tag per pass and dispatches on it, and tag 0 ends the loop. Each known tag
   * overwrites its field, so a tag repeated in the input leaves the last value, and a field whose
   * tag never appears keeps its current value rather than being reset. Unknown tags go to
   * skipField, so input carrying extra fields still decodes.
   */
  public void fleaDeserialize(FleaInputStream cis) throws IOException {
    boolean docontinue = true;

    int fieldTag = 0;
    while (docontinue){
      fieldTag = cis.readCodedTag();

      switch (fieldTag) {
        case 0:
          docontinue = false;
          break;
        case 21:   //start deserializing object id
          id = cis.readStringField();
          break;

        case 37:   //start deserializing object root
          root = cis.readStringField();
          break;

        // Tag 54 is firstCategory. Its payload is skipped without being read.
        case 54:   // firstCategory is no longer read
          cis.skipField(fieldTag);
          break;

        case 71:   //start deserializing object aggregationFunctions
          aggregationFunctions = cis.readObjectarrayField(SynthesisAggregationFunction.class);
          break;

        case 80:   //start deserializing object count
          count = cis.readLongField();
          break;

        case 96:   //start deserializing object glob
          glob = cis.readLongField();
          break;

        case 134:   //start deserializing object multidimData
          multidimData = cis.readObjectField(MultidimFacetData.class);
          break;

        case 148:   //start deserializing object longAggregationValues
          longAggregationValues = (long[])cis.readLongarrayField();
          break;

        case 170:   //start deserializing object doubleAggregationValues
          doubleAggregationValues = (double[])cis.readDoublearrayField();
          break;

        case 273:   //start deserializing object refinable
          refinable = cis.readBooleanField();
          break;

        case 288:   //start deserializing object refinementPolicy
          refinementPolicy = cis.readIntField();
          break;

        case 304:   //start deserializing object type
          type = cis.readIntField();
          break;

        case 327:   //start deserializing object infos
          infos = cis.readObjectarrayField(SynthesisCategoryGroupInfo.class);
          break;

        case 336:   //start deserializing object nbClippedCategories
          nbClippedCategories = cis.readIntField();
          break;

        case 352:   //start deserializing object totalClippedCategories
          totalClippedCategories = cis.readIntField();
          break;

        case 376:   //start deserializing object stringAggregationValues
          stringAggregationValues = cis.readStringarrayField();
          break;

        default:
          cis.skipField(fieldTag);
          break;
      }
    }
  }

  public void fleaDeserialize(byte[] b) throws IOException {
    FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
    fleaDeserialize(fis);
  }

  /**
   * Static equivalent of the byte[] constructor: fresh defaults, then a full decode.
   */
  public static SynthesisCategoryGroup deserialize(byte[] data) throws IOException {
    SynthesisCategoryGroup m = new SynthesisCategoryGroup();
    m.fleaDeserialize(data);
    return m;
  }

  /**
   * Builds an indented, single-quoted text form: indent is four spaces per baseIndentLevel, field
   * lines add four more, nested objects render at level+1 and list elements at level+2. For
   * baseIndentLevel 1 the indent is 4 spaces, each field line starts with 8 and a nested object's
   * own fields start with 12. Scalars are quoted even when numeric, e.g. count 7 gives 'count':
   * '7', a null id prints as 'null' in quotes, strings are inserted as is, and each entry ends
   * with a comma.
   */
  public String toJSON(int baseIndentLevel) {
    // The argument only sets the initial capacity; the loop below sets the length to four spaces
    // per level.
    StringBuilder sb = new StringBuilder(baseIndentLevel);
    for (int charId = 0; charId < baseIndentLevel * 4; charId++)
      sb.append(" ");
    String indent = sb.toString();
    String result;
    result = "{";
    result += "\n" + indent + "    'id': '" + id + "',";
    result += "\n" + indent + "    'root': '" + root + "',";
    if (firstCategory == null)
      result += "\n" + indent + "    'firstCategory': null,";
    else
      result += "\n" + indent + "    'firstCategory': " + firstCategory.toJSON(baseIndentLevel + 1) + ",";
    result += "\n" + indent + "    'aggregationFunctions': [";
    // aggregationFunctions must be non-null here, as must infos and stringAggregationValues below;
    // null elements print as a bare null.
    for (SynthesisAggregationFunction object : aggregationFunctions){
      if (object == null){
        result += "\n" + indent + "        null,";
      }else{
        result += "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
      }
    }
    result += "\n" + indent + "    ],";
    result += "\n" + indent + "    'count': '" + count + "',";
    result += "\n" + indent + "    'glob': '" + glob + "',";
    if (multidimData == null)
      result += "\n" + indent + "    'multidimData': null,";
    else
      result += "\n" + indent + "    'multidimData': " + multidimData.toJSON(baseIndentLevel + 1) + ",";
    // Unlike the lists, the arrays are checked for null and print as null; their elements are
    // written unquoted, one per line.
    if (longAggregationValues == null){
      result += "\n" + indent + "    'longAggregationValues': null,";
    }else{
      result += "\n" + indent + "    'longAggregationValues': [";
      for (long value : longAggregationValues){
          result += "\n" + indent + "        " + value + ",";
      }
      result += "\n" + indent + "    ],";
    }
    if (doubleAggregationValues == null){
      result += "\n" + indent + "    'doubleAggregationValues': null,";
    }else{
      result += "\n" + indent + "    'doubleAggregationValues': [";
      for (double value : doubleAggregationValues){
          result += "\n" + indent + "        " + value + ",";
      }
      result += "\n" + indent + "    ],";
    }
    result += "\n" + indent + "    'refinable': '" + refinable + "',";
    result += "\n" + indent + "    'refinementPolicy': '" + refinementPolicy + "',";
    result += "\n" + indent + "    'type': '" + type + "',";
    result += "\n" + indent + "    'infos': [";
    for (SynthesisCategoryGroupInfo object : infos){
      if (object == null){
        result += "\n" + indent + "        null,";
      }else{
        result += "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
      }
    }
    result += "\n" + indent + "    ],";
    result += "\n" + indent + "    'nbClippedCategories': '" + nbClippedCategories + "',";
    result += "\n" + indent + "    'totalClippedCategories': '" + totalClippedCategories + "',";
    result += "\n" + indent + "    'stringAggregationValues': [";
    for (String string : stringAggregationValues){
      if (string == null){
        result += "\n" + indent + "        null,";
      }else{
        result += "\n" + indent + "        '" + string + "',";
      }
    }
    result += "\n" + indent + "    ],";
    result += "\n" + indent + "}";
    return result;
  }

  /**
   * Same text as toJSON at indent level 0.
   */
  @Override public String toString() {
    return toJSON(0);
  }
}
