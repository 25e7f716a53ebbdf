/*
 * Holds a single key and value string pair and converts it to and from the flea binary format,
 * with toJSON for text. Every byte and stream constructor reads through fleaDeserialize's tag
 * loop. Writing goes through fleaSerialize, which adds the object terminator unless told not to.
 */
package com.dalvaza.search.internal.answer;

public class FullHitInfo implements com.dalvaza.flea.FleaMessage {
   /**
    * Both fields are strings, so their tags 0x15 and 0x25 are ids 1 and 2 shifted left four bits
    * plus the string type code 5. The case labels in fleaDeserialize must match these tags.
    */
   public enum Fields {
      key("key","string",1,0x15),
      value("value","string",2,0x25);
      public final String fieldName;
      public final String fieldType;
      public final int fieldId;
      public final int fieldTag;

      private Fields(String fname, String ftype, int fid, int ftag) {
         this.fieldName = fname;
         this.fieldType = ftype;
         this.fieldId = fid;
         this.fieldTag = ftag;
      }
   }

   
   public String key;

   
   public String value;

   
   public FullHitInfo withKey(String key) {
      this.key = key;
      return this;
   }
   
   public FullHitInfo withValue(String value) {
      this.value = value;
      return this;
   }


   public FullHitInfo() {
   }
   /**
    * Copies both references; strings are immutable, so the two objects stay independent.
    */
   public FullHitInfo(FullHitInfo origMessage) {
      this.key = origMessage.key;
      this.value = origMessage.value;
   }


   public FullHitInfo(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException {
      fleaDeserialize(cis);
   }
   public FullHitInfo(java.io.InputStream is) throws java.io.IOException {
      this(new com.dalvaza.flea.FleaInputStream(is));
   }
   public FullHitInfo(byte[] b) throws java.io.IOException {
      fleaDeserialize(b);
   }

   public void fleaSerialize(com.dalvaza.flea.FleaOutputStream cos, boolean closeObject) throws java.io.IOException {
      cos.writeStringField(1,key);
      cos.writeStringField(2,value);
      if (closeObject) {
         cos.writeObjectTermination();
      }
   }

   public void fleaSerialize(com.dalvaza.flea.FleaOutputStream cos) throws java.io.IOException {
      fleaSerialize(cos,true);
   }

   public byte[] fleaSerialize() throws java.io.IOException {
      com.dalvaza.io.FastByteArrayOutputStream baos = new com.dalvaza.io.FastByteArrayOutputStream();
      fleaSerialize(new com.dalvaza.flea.FleaOutputStream(baos));
      return baos.toByteArray();
   }

   /**
    * Stops at a zero tag. A repeated key or value tag keeps the last one read, unknown tags are
    * skipped, and an absent field keeps its current value.
    */
   public void fleaDeserialize(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException {
      while (true) {
         int tag = cis.readCodedTag();
         if (tag == 0) {
            return;
         }
         switch (tag) {
            case 0x15: key = cis.readStringField(); break;
            case 0x25: value = cis.readStringField(); break;

            default:
                cis.skipField(tag);
                break;
         }
      }
   }

   public void fleaDeserialize(byte[] b) throws java.io.IOException {
      com.dalvaza.flea.FleaInputStream fis = new com.dalvaza.flea.FleaInputStream(new com.dalvaza.io.FastByteArrayInputStream(b));
      fleaDeserialize(fis);
   }
   public static FullHitInfo deserialize(byte[] data) throws java.io.IOException {
      FullHitInfo m = new FullHitInfo();
      m.fleaDeserialize(data);
      return m;
   }

   /**
    * At level 1, the key and value lines are indented 8 spaces and the closing brace 4. Values
    * print inside single quotes, so a null prints as 'null', and both lines end with a comma.
    */
   public String toJSON(int baseIndentLevel) {
      StringBuilder sb = new StringBuilder(baseIndentLevel);
      for (int i = 0; i < baseIndentLevel*4; i++) {
         sb.append(" ");
      }
      String indent = sb.toString();
      String s = "{";

      s += "\n" + indent + "    " + "'key': '" + this.key + "',";
      s += "\n" + indent + "    " + "'value': '" + this.value + "',";
      s += "\n" + indent + "}";
      return s;
   }
   public String toString() {
      return toJSON(0);
   }
} //end flea message FullHitInfo
