/*
 * Holds a list of MetaTextChunk messages and converts it to and from the Flea binary form and to
 * indented, JSON-like text. fleaSerialize writes the whole list under field id 1 and, by default,
 * an object terminator. fleaDeserialize loops over coded tags until it reads 0, fills elts on tag
 * 23 and hands any other tag to skipField. The InputStream, stream and byte-array constructors all
 * start from the no-arg constructor and then read.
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

public class MetaText implements FleaMessage {
  /**
   * Each constant pairs the field id passed to the writer with the coded tag that the reader's
   * switch matches, here 1 and 23 for elts.
   */
  public enum Fields {
    elts("elts", "objectarray", 1, 23);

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

  public List<MetaTextChunk> elts;

  public MetaText withElts(final List<MetaTextChunk> elts) {
    this.elts = elts;
    return this;
  }

  public MetaText() {
    this.elts = new ArrayList<MetaTextChunk>();
  }

  /**
   * Builds a new ArrayList, so adding or removing items in either message leaves the other
   * unchanged, but both lists point to the same MetaTextChunk objects; a null list stays null.
   */
  public MetaText(final MetaText origMessage) {
    // Normal fields
    this.elts = (origMessage.elts == null) ? null
                                         : new ArrayList<MetaTextChunk>(origMessage.elts);
  }

  /**
   * Only fields present on the stream are set; if no elts tag arrives, elts stays empty as the
   * default constructor leaves it.
   */
  public MetaText(final FleaInputStream cis) throws IOException {
    this();
    fleaDeserialize(cis);
  }

  public MetaText(final InputStream is) throws IOException {
    this(new FleaInputStream(is));
  }

  public MetaText(final byte[] b) throws IOException {
    this();
    fleaDeserialize(b);
  }

  /**
   * With closeObject false no terminator is written, and the caller must end the object itself.
   */
  public void fleaSerialize(final FleaOutputStream cos, final boolean closeObject) throws IOException {
    cos.writeObjectarrayField(1, elts);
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
      final int codedTag = cis.readCodedTag();
      switch (codedTag) {
        case 0: return;
        // If this tag appears more than once, the last list read replaces the earlier one.
        case 23:
            this.elts = cis.readObjectarrayField(MetaTextChunk.class);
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

  public static MetaText deserialize(final byte[] data) throws IOException {
    final MetaText m = new MetaText();
    m.fleaDeserialize(data);
    return m;
  }

  /**
   * Each line is indented by baseIndentLevel*4 spaces; at level 1 the 'elts' line sits at 8 spaces
   * and each chunk starts at 12, rendered with level 3 so its fields land at 16 spaces and its
   * closing brace back at 12.
   */
  public String toJSON(final int baseIndentLevel) {
    final StringBuilder sb = new StringBuilder(baseIndentLevel);
    for (int charId = 0; charId < baseIndentLevel * 4; charId++) {
        sb.append(" ");
    }
    final String indent = sb.toString();
    String result = "{";
    result += "\n" + indent + "    'elts': [";
    for (final MetaTextChunk object: elts) {
      if (object == null) {
        result += "\n" + indent + "        null,";
      } else {
        result += "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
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
