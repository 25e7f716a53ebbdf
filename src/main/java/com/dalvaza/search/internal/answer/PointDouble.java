/*
 * Holds two double values, x and y, and converts them to and from the Flea binary form and to
 * JSON-like text. fleaSerialize writes x under id 1 and y under id 2, then a terminator unless
 * closeObject is false. fleaDeserialize reads coded tags until 0, taking tag 19 for x and 35 for y
 * and skipping any other. The no-arg constructor sets nothing, so a point decoded from a stream
 * that lacks either tag keeps 0.0 for that value.
 */
package com.dalvaza.search.internal.answer;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;

public class PointDouble implements FleaMessage {
  public enum Fields {
    x("x", "double", 1, 19),
    y("y", "double", 2, 35);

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

  public double x;
  public double y;

  public PointDouble withX(final double x) {
    this.x = x;
    return this;
  }

  public PointDouble withY(final double y) {
    this.y = y;
    return this;
  }

  public PointDouble() {
  }

  /**
   * Both values are primitives, so the copy shares nothing with the original.
   */
  public PointDouble(final PointDouble origMessage) {
    // Normal fields
    this.x = origMessage.x;
    this.y = origMessage.y;
  }

  public PointDouble(final FleaInputStream cis) throws IOException {
    fleaDeserialize(cis);
  }

  public PointDouble(final InputStream is) throws IOException {
    this(new FleaInputStream(is));
  }

  public PointDouble(final byte[] b) throws IOException {
    fleaDeserialize(b);
  }

  public void fleaSerialize(final FleaOutputStream cos, final boolean closeObject) throws IOException {
    cos.writeDoubleField(1, x);
    cos.writeDoubleField(2, y);
    if (closeObject) cos.writeObjectTermination();
  }

  public void fleaSerialize(final FleaOutputStream cos) throws IOException {
    fleaSerialize(cos, true);
  }

  /**
   * Encodes into an in-memory buffer with closeObject true and returns the buffer's bytes.
   */
  public byte[] fleaSerialize() throws IOException {
    final FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
    fleaSerialize(new FleaOutputStream(baos));
    return baos.toByteArray();
  }

  public void fleaDeserialize(final FleaInputStream cis) throws IOException {
    while (true) {
      final int codedTag = cis.readCodedTag();
      switch (codedTag) {
        case 0: return;
        // If x appears twice, the second value wins; NaN and infinities are stored as read, with
        // no range check.
        case 19:
            this.x = cis.readDoubleField();
            break;
        case 35:
            this.y = cis.readDoubleField();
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

  public static PointDouble deserialize(final byte[] data) throws IOException {
    final PointDouble m = new PointDouble();
    m.fleaDeserialize(data);
    return m;
  }

  /**
   * Values print by Java's double-to-string rules, so 1 prints as '1.0' and large values use
   * exponent form, such as '1.0E10'.
   */
  public String toJSON(final int baseIndentLevel) {
    final StringBuilder sb = new StringBuilder(baseIndentLevel);
    for (int charId = 0; charId < baseIndentLevel * 4; charId++) {
        sb.append(" ");
    }
    final String indent = sb.toString();
    String result = "{";
    result += "\n" + indent + "    'x': '" + x + "',";
    result += "\n" + indent + "    'y': '" + y + "',";
    result += "\n" + indent + "}";
    return result;
  }

  public String toString() {
    return toJSON(0);
  }

}
