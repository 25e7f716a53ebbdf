/*
 * Carries one query phrase string and moves it to and from a tagged binary stream. fleaSerialize
 * writes the phrase under field id 1 plus, by default, a terminator, and fleaDeserialize reads
 * tags until the zero tag. The stream and byte-array constructors and the static deserialize all
 * fill a fresh instance through that read loop, and toJSON renders the phrase as indented text for
 * toString.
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
 * A phrase of the query, sent as one tagged string field.
 */
public class QueryPhrase implements FleaMessage {
  /**
   * The read switch matches the literal tag 21 and the writer passes the literal id 1, so this
   * enum is not consulted when encoding or decoding.
   */
  public enum Fields {
    /**
     * The tag is id*16 plus type code 5 for string: 1*16+5 = 21.
     */
    phrase("phrase", "string", 1, 21);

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

  public String phrase;

  public QueryPhrase withPhrase(final String phrase) {
    this.phrase = phrase;
    return this;
  }

  public QueryPhrase() {
  }

  public QueryPhrase(final QueryPhrase origMessage) {
    // Normal fields
    this.phrase = origMessage.phrase;
  }

  public QueryPhrase(final FleaInputStream cis) throws IOException {
    fleaDeserialize(cis);
  }

  public QueryPhrase(final InputStream is) throws IOException {
    this(new FleaInputStream(is));
  }

  public QueryPhrase(final byte[] b) throws IOException {
    fleaDeserialize(b);
  }

  public void fleaSerialize(final FleaOutputStream cos, final boolean closeObject) throws IOException {
    cos.writeStringField(1, phrase);
    // With closeObject false no zero tag is written, so the caller must end the object before
    // fleaDeserialize can stop.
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

  /**
   * Stops at the zero tag; unknown tags are skipped.
   */
  public void fleaDeserialize(final FleaInputStream cis) throws IOException {
    while (true) {
      final int codedTag = cis.readCodedTag();
      switch (codedTag) {
        case 0: return;
        case 21:
            // If tag 21 appears more than once, the last string read replaces the earlier ones.
            this.phrase = cis.readStringField();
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

  public static QueryPhrase deserialize(final byte[] data) throws IOException {
    final QueryPhrase m = new QueryPhrase();
    m.fleaDeserialize(data);
    return m;
  }

  public String toJSON(final int baseIndentLevel) {
    final StringBuilder sb = new StringBuilder(baseIndentLevel);
    for (int charId = 0; charId < baseIndentLevel * 4; charId++) {
        sb.append(" ");
    }
    final String indent = sb.toString();
    String result = "{";
    // A null phrase prints as 'null' through string concatenation, which looks the same as the
    // text null.
    result += "\n" + indent + "    'phrase': '" + phrase + "',";
    result += "\n" + indent + "}";
    return result;
  }

  public String toString() {
    return toJSON(0);
  }

}
