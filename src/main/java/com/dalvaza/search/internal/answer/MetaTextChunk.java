/*
 * Holds one text piece, a string plus a byte and an int, and converts it to and from the Flea
 * binary form and to JSON-like text. fleaSerialize writes the three values under ids 1 to 3, then
 * a terminator unless closeObject is false. fleaDeserialize reads coded tags until 0, assigns each
 * known tag to its field and skips the rest. The stream and byte-array constructors do not call
 * the no-arg constructor first, so unread fields keep the Java defaults: null data and zeros.
 */
package com.dalvaza.search.internal.answer;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;

public class MetaTextChunk implements FleaMessage {
  /**
   * The switch in fleaDeserialize matches these fieldTag values (21, 33, 48), while the writer is
   * given the fieldId values 1, 2 and 3.
   */
  public enum Fields {
    data("data", "string", 1, 21),
    cut("cut", "ubyte", 2, 33),
    highlighted("highlighted", "int", 3, 48);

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

  public String data;
  /**
   * Java bytes are signed, so a stored bit pattern of 0xFF holds -1 here and toJSON prints it as
   * -1.
   */
  public byte cut;
  public int highlighted;

  public MetaTextChunk withData(final String data) {
    this.data = data;
    return this;
  }

  public MetaTextChunk withCut(final byte cut) {
    this.cut = cut;
    return this;
  }

  public MetaTextChunk withHighlighted(final int highlighted) {
    this.highlighted = highlighted;
    return this;
  }

  public MetaTextChunk() {
  }

  /**
   * All three values are copied; the String reference is shared, and Java strings cannot change.
   */
  public MetaTextChunk(final MetaTextChunk origMessage) {
    // Normal fields
    this.data = origMessage.data;
    this.cut = origMessage.cut;
    this.highlighted = origMessage.highlighted;
  }

  public MetaTextChunk(final FleaInputStream cis) throws IOException {
    fleaDeserialize(cis);
  }

  public MetaTextChunk(final InputStream is) throws IOException {
    this(new FleaInputStream(is));
  }

  public MetaTextChunk(final byte[] b) throws IOException {
    fleaDeserialize(b);
  }

  public void fleaSerialize(final FleaOutputStream cos, final boolean closeObject) throws IOException {
    cos.writeStringField(1, data);
    cos.writeUbyteField(2, cut);
    cos.writeIntField(3, highlighted);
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
   * A repeated tag overwrites the earlier value, and fields whose tag never appears keep whatever
   * they already held, so calling this on a filled object merges the stream into it.
   */
  public void fleaDeserialize(final FleaInputStream cis) throws IOException {
    while (true) {
      final int codedTag = cis.readCodedTag();
      switch (codedTag) {
        case 0: return;
        case 21:
            this.data = cis.readStringField();
            break;
        case 33:
            this.cut = cis.readUbyteField();
            break;
        case 48:
            this.highlighted = cis.readIntField();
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

  public static MetaTextChunk deserialize(final byte[] data) throws IOException {
    final MetaTextChunk m = new MetaTextChunk();
    m.fleaDeserialize(data);
    return m;
  }

  /**
   * At level 0 the fields sit at 4 spaces and the closing brace at none; data is concatenated
   * as-is, so a null string prints as the text null inside quotes.
   */
  public String toJSON(final int baseIndentLevel) {
    final StringBuilder sb = new StringBuilder(baseIndentLevel);
    for (int charId = 0; charId < baseIndentLevel * 4; charId++) {
        sb.append(" ");
    }
    final String indent = sb.toString();
    String result = "{";
    result += "\n" + indent + "    'data': '" + data + "',";
    result += "\n" + indent + "    'cut': '" + cut + "',";
    result += "\n" + indent + "    'highlighted': '" + highlighted + "',";
    result += "\n" + indent + "}";
    return result;
  }

  public String toString() {
    return toJSON(0);
  }

}
