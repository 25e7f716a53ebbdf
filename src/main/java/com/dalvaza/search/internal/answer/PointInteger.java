/*
 * Holds two int coordinates and moves them to and from a tagged binary stream. fleaSerialize
 * writes x under field id 1 and y under id 2, then by default a terminator. fleaDeserialize reads
 * tags until the zero tag and fills whichever coordinates appear. The stream and byte-array
 * constructors run that read loop on the new instance, and toJSON renders both values as indented
 * text for toString.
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
 * A pair of int coordinates sent as two tagged fields.
 */
public class PointInteger implements FleaMessage {
  /**
   * The read switch matches the literal tags 16 and 32, and the writer passes the literal ids 1
   * and 2, so renumbering a field means changing both of those places, not only this enum.
   */
  public enum Fields {
    /**
     * Tags are id*16 plus type code 0 for int: x is 1*16+0 = 16 and y is 2*16+0 = 32.
     */
    x("x", "int", 1, 16),
    y("y", "int", 2, 32);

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

  public int x;
  public int y;

  public PointInteger withX(final int x) {
    this.x = x;
    return this;
  }

  public PointInteger withY(final int y) {
    this.y = y;
    return this;
  }

  public PointInteger() {
  }

  public PointInteger(final PointInteger origMessage) {
    // Normal fields
    this.x = origMessage.x;
    this.y = origMessage.y;
  }

  /**
   * A missing x or y tag leaves that coordinate at 0, indistinguishable from a sent zero.
   */
  public PointInteger(final FleaInputStream cis) throws IOException {
    fleaDeserialize(cis);
  }

  public PointInteger(final InputStream is) throws IOException {
    this(new FleaInputStream(is));
  }

  public PointInteger(final byte[] b) throws IOException {
    fleaDeserialize(b);
  }

  public void fleaSerialize(final FleaOutputStream cos, final boolean closeObject) throws IOException {
    cos.writeIntField(1, x);
    cos.writeIntField(2, y);
    // Passing false omits the terminator, so a reader of this output alone finds no zero tag to
    // end its loop until the caller writes one.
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
    // A repeated tag overwrites the earlier value, so the last x or y read wins.
    while (true) {
      final int codedTag = cis.readCodedTag();
      switch (codedTag) {
        case 0: return;
        case 16:
            this.x = cis.readIntField();
            break;
        case 32:
            this.y = cis.readIntField();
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

  public static PointInteger deserialize(final byte[] data) throws IOException {
    final PointInteger m = new PointInteger();
    m.fleaDeserialize(data);
    return m;
  }

  public String toJSON(final int baseIndentLevel) {
    final StringBuilder sb = new StringBuilder(baseIndentLevel);
    // The indent is four spaces per level, so level 2 gives 8 spaces; the builder argument only
    // sets initial capacity.
    for (int charId = 0; charId < baseIndentLevel * 4; charId++) {
        sb.append(" ");
    }
    final String indent = sb.toString();
    String result = "{";
    // Values are quoted and every line ends with a comma, so x=3 at level 0 yields the line
    // 'x': '3', inside the braces.
    result += "\n" + indent + "    'x': '" + x + "',";
    result += "\n" + indent + "    'y': '" + y + "',";
    result += "\n" + indent + "}";
    return result;
  }

  public String toString() {
    return toJSON(0);
  }

}
