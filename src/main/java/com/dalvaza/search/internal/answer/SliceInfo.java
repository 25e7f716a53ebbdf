/*
 * Carries one slice's number, generation, job and commit counters, a list of Checkpoint messages
 * and an instance string, and converts them to and from the Flea tagged binary format.
 * Serialization writes the six fields in id order, with the checkpoints as one nested object-array
 * field. Deserialization loops over coded tags until tag 0, and toJSON prints each checkpoint
 * through its own toJSON two levels deeper.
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

public class SliceInfo implements FleaMessage {
  // Field descriptors: name, type, id and coded tag
  public static enum Fields {
  /**
   * Tags are fieldId * 16 plus a type code. Int and long add 0 (slice is 16), the object array
   * adds 7 (checkpoints is 5*16+7 = 87) and the string adds 5 (instance is 6*16+5 = 101).
   */
  slice("slice","int",1,16),
  internalGeneration("internalGeneration","long",2,32),
  lastJobId("lastJobId","long",3,48),
  lastCommit("lastCommit","long",4,64),
  checkpoints("checkpoints","objectarray",5,87),
  instance("instance","string",6,101);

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
  public int slice;
  public long internalGeneration;
  public long lastJobId;
  public long lastCommit;
  public List<Checkpoint> checkpoints;
  public String instance;
  // Fields generated as WITHERS
  public SliceInfo withSlice(final int slice) {
    this.slice = slice;
    return this;
  }
  public SliceInfo withInternalGeneration(final long internalGeneration) {
    this.internalGeneration = internalGeneration;
    return this;
  }
  public SliceInfo withLastJobId(final long lastJobId) {
    this.lastJobId = lastJobId;
    return this;
  }
  public SliceInfo withLastCommit(final long lastCommit) {
    this.lastCommit = lastCommit;
    return this;
  }
  public SliceInfo withCheckpoints(final List<Checkpoint> checkpoints) {
    this.checkpoints = checkpoints;
    return this;
  }
  public SliceInfo withInstance(final String instance) {
    this.instance = instance;
    return this;
  }


  /**
   * Only this constructor starts checkpoints as an empty list. The stream and byte-array
   * constructors leave it null unless the data carries tag 87, while deserialize(byte[]) begins
   * here and so yields an empty list in that case.
   */
  public SliceInfo() {
    // Fields initializations ...
    this.checkpoints = new java.util.ArrayList<Checkpoint>();
  }

  /**
   * The checkpoints list is copied into a new ArrayList, but the Checkpoint objects in it are
   * shared, so changing one through the copy also changes the original; a null list stays null.
   */
  public SliceInfo(final SliceInfo origMessage) {
    this.slice = origMessage.slice;
    this.internalGeneration = origMessage.internalGeneration;
    this.lastJobId = origMessage.lastJobId;
    this.lastCommit = origMessage.lastCommit;
    this.checkpoints = (origMessage.checkpoints==null ? null : new java.util.ArrayList<Checkpoint>(origMessage.checkpoints));
    this.instance = origMessage.instance;
  }
  public SliceInfo(final FleaInputStream cis) throws IOException {
    fleaDeserialize(cis);
  }
  public SliceInfo(final InputStream is) throws IOException {
    this(new FleaInputStream(is));
  }
  public SliceInfo(final byte[] b) throws IOException {
    fleaDeserialize(b);
  }

  public void fleaSerialize(final FleaOutputStream cos,final boolean closeObject) throws IOException {
    cos.writeIntField(1,this.slice);
    cos.writeLongField(2,this.internalGeneration);
    cos.writeLongField(3,this.lastJobId);
    cos.writeLongField(4,this.lastCommit);
    // Writes the whole list as a single field with id 5, which the reader expects as tag 87.
    cos.writeObjectarrayField(5,this.checkpoints);
    cos.writeStringField(6,this.instance);

    if (closeObject) cos.writeObjectTermination();
  }
  public void fleaSerialize(final FleaOutputStream cos) throws IOException {
    fleaSerialize(cos,true);
  }
  public byte[] fleaSerialize() throws IOException {
    final FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
    this.fleaSerialize(new FleaOutputStream(baos));
    return baos.toByteArray();
  }
  public void fleaDeserialize(final FleaInputStream cis) throws IOException {
    for(;;)
    {
      int codedTag = cis.readCodedTag();
      if (codedTag==0) break;
      switch(codedTag)
      {
        case 16 :
          this.slice = cis.readIntField();
          break;
        case 32 :
          this.internalGeneration = cis.readLongField();
          break;
        case 48 :
          this.lastJobId = cis.readLongField();
          break;
        case 64 :
          this.lastCommit = cis.readLongField();
          break;
        case 87 :
          // Assigns the list returned by the stream, replacing any earlier list instead of
          // appending to it.
          this.checkpoints = cis.readObjectarrayField(Checkpoint.class);
          break;
        case 101 :
          this.instance = cis.readStringField();
          break;

        default : cis.skipField(codedTag);
      }
    }
  }
  public void fleaDeserialize(final byte[] b) throws IOException {
    FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
    fleaDeserialize(fis);
  }

  public static SliceInfo deserialize(final byte[] data) throws IOException {
    SliceInfo m = new SliceInfo();
    m.fleaDeserialize(data);
    return m;
  }
  public String toJSON(final int baseIndentLevel) {
    // Indentation ...
    final StringBuilder sb = new StringBuilder(baseIndentLevel);
    for(int charId=0;charId < baseIndentLevel * 4;charId++)
    {
      sb.append (" ");
    }
    final String indent = sb.toString();
    // Start JSON printing ...
    String result = "{";
    result += "\n"+indent+"    "+"'slice': '"+(this.slice)+"',";
    result += "\n"+indent+"    "+"'internalGeneration': '"+(this.internalGeneration)+"',";
    result += "\n"+indent+"    "+"'lastJobId': '"+(this.lastJobId)+"',";
    result += "\n"+indent+"    "+"'lastCommit': '"+(this.lastCommit)+"',";
    result += "\n"+indent+"    "+"'checkpoints': [";
    // A null list prints as an empty pair of brackets, the same as an empty list, and null entries
    // print as null. Each checkpoint is rendered at baseIndentLevel + 2, so its braces fall at
    // (baseIndentLevel + 2) * 4 spaces, matching the 8 extra spaces written before it.
    if (this.checkpoints != null) 
      for(final Checkpoint object : this.checkpoints)
      {
        if (object == null)
          result += "\n"+indent+"        null,";
        else 
          result += "\n"+indent+"        "+object.toJSON(baseIndentLevel + 2) + ",";
      }
    result += "\n"+indent+"    "+"],";
    // A null instance prints as 'null' inside quotes.
    result += "\n"+indent+"    "+"'instance': '"+(this.instance)+"',";
    result += "\n"+indent+"}";
    return result;
  }
  public String toString() {
    return toJSON(0);
  }

}
