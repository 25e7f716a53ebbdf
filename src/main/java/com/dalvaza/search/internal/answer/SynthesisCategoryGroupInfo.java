/*
 * Holds one key/value pair of strings attached to a category group, encoded with the same
 * tagged-field scheme as SynthesisCategoryGroup: key is field 1 (tag 21) and value is field 2 (tag
 * 37), followed by a termination when serialized. Decoding reads tags until a tag of 0 and skips
 * unknown ones, and toJSON renders both strings single-quoted, with null shown as 'null'.
 */
package com.dalvaza.search.internal.answer;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;

public class SynthesisCategoryGroupInfo
  implements FleaMessage {
  public SynthesisCategoryGroupInfo withKey(String key) {
    this.key = key;
    return this;
  }

  public SynthesisCategoryGroupInfo withValue(String value) {
    this.value = value;
    return this;
  }



  /**
   * Both fields start null; no list defaults are needed here.
   */
  public SynthesisCategoryGroupInfo() {
  }

  /**
   * Copies the two string references; since strings are immutable, the copy behaves independently
   * of origMessage.
   */
  public SynthesisCategoryGroupInfo(SynthesisCategoryGroupInfo origMessage) {
    key = origMessage.key;
    value = origMessage.value;
  }


  /**
   * Decodes straight into the new object; unlike SynthesisCategoryGroup it does not call this(),
   * which here sets nothing.
   */
  public SynthesisCategoryGroupInfo(FleaInputStream cis) throws IOException {
    fleaDeserialize(cis);
  }

  public SynthesisCategoryGroupInfo(InputStream is) throws IOException {
    this(new FleaInputStream(is));
  }

  public SynthesisCategoryGroupInfo(byte[] b) throws IOException {
    fleaDeserialize(b);
  }

  /** the key of the information field. */
  public String key;

  /** the value of the information field. */
  public String value;

  public enum Fields {
    key  ("key", "string",  1, 21),
    value("value", "string",  2, 37);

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

  public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException {
    //start serializing object key
    cos.writeStringField(1, key);

    //start serializing object value
    cos.writeStringField(2, value);

    //terminate field if necessary
    if (closeObject){
      cos.writeObjectTermination();
    }
  }

  public void fleaSerialize(FleaOutputStream cos) throws IOException {
    fleaSerialize(cos, true);
  }

  public byte[] fleaSerialize() throws IOException {
    FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
    fleaSerialize(new FleaOutputStream(baos));
    return baos.toByteArray();
  }

  /**
   * Same loop as SynthesisCategoryGroup.fleaDeserialize: a repeated tag keeps its last value, a
   * missing one leaves the field as it was, and any tag other than 21, 37 or 0 is skipped.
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
        case 21:   //start deserializing object key
          key = cis.readStringField();
          break;

        case 37:   //start deserializing object value
          value = cis.readStringField();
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

  public static SynthesisCategoryGroupInfo deserialize(byte[] data) throws IOException {
    SynthesisCategoryGroupInfo m = new SynthesisCategoryGroupInfo();
    m.fleaDeserialize(data);
    return m;
  }

  /**
   * With baseIndentLevel 2, as SynthesisCategoryGroup passes for list elements, the indent is 8
   * spaces and the key and value lines start with 12.
   */
  public String toJSON(int baseIndentLevel) {
    StringBuilder sb = new StringBuilder(baseIndentLevel);
    for (int charId = 0; charId < baseIndentLevel * 4; charId++)
      sb.append(" ");
    String indent = sb.toString();
    String result;
    result = "{";
    result += "\n" + indent + "    'key': '" + key + "',";
    result += "\n" + indent + "    'value': '" + value + "',";
    result += "\n" + indent + "}";
    return result;
  }

  @Override public String toString() {
    return toJSON(0);
  }
}
