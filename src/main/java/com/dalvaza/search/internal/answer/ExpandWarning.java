/*
 * Holds a warning as an integer code plus three message strings, and converts it to and from the
 * flea binary format and a JSON-like text. fleaSerialize writes each field by id and, by default,
 * an object terminator. fleaDeserialize loops over coded tags until a zero tag and assigns the
 * matching field. The byte-array and stream constructors and the static deserialize all run
 * through that loop, and toString renders toJSON at indent level zero.
 */
package com.dalvaza.search.internal.answer;

public class ExpandWarning implements com.dalvaza.flea.FleaMessage {
   /**
    * fieldTag is fieldId shifted left four bits, with a type code in the low four bits. So code
    * (id 1, int) gives 0x10 and genericMessage (id 2, string) gives 0x25. These tags must equal
    * the case labels in fleaDeserialize.
    */
   public enum Fields {
      code("code","int",1,0x10),
      genericMessage("genericMessage","string",2,0x25),
      additionalMessage("additionalMessage","string",3,0x35),
      contextMessage("contextMessage","string",4,0x45);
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

   
   public int code;

   
   public String genericMessage;

   
   public String additionalMessage;

   
   public String contextMessage;

   
   public ExpandWarning withCode(int code) {
      this.code = code;
      return this;
   }
   
   public ExpandWarning withGenericMessage(String genericMessage) {
      this.genericMessage = genericMessage;
      return this;
   }
   
   public ExpandWarning withAdditionalMessage(String additionalMessage) {
      this.additionalMessage = additionalMessage;
      return this;
   }
   
   public ExpandWarning withContextMessage(String contextMessage) {
      this.contextMessage = contextMessage;
      return this;
   }


   public ExpandWarning() {
   }
   /**
    * Copies all four fields; strings are immutable, so the copy shares nothing mutable with the
    * original.
    */
   public ExpandWarning(ExpandWarning origMessage) {
      this.code = origMessage.code;
      this.genericMessage = origMessage.genericMessage;
      this.additionalMessage = origMessage.additionalMessage;
      this.contextMessage = origMessage.contextMessage;
   }


   public ExpandWarning(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException {
      fleaDeserialize(cis);
   }
   public ExpandWarning(java.io.InputStream is) throws java.io.IOException {
      this(new com.dalvaza.flea.FleaInputStream(is));
   }
   public ExpandWarning(byte[] b) throws java.io.IOException {
      fleaDeserialize(b);
   }

   /**
    * Writes the fields in id order; with closeObject false no terminator is written, so the caller
    * must end the object itself.
    */
   public void fleaSerialize(com.dalvaza.flea.FleaOutputStream cos, boolean closeObject) throws java.io.IOException {
      cos.writeIntField(1,code);
      cos.writeStringField(2,genericMessage);
      cos.writeStringField(3,additionalMessage);
      cos.writeStringField(4,contextMessage);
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
    * Reads tag after tag until a zero tag ends the object. An unknown tag goes to skipField, so
    * input carrying extra fields still parses. A field absent from the input keeps whatever value
    * this object already had.
    */
   public void fleaDeserialize(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException {
      while (true) {
         int tag = cis.readCodedTag();
         if (tag == 0) {
            return;
         }
         switch (tag) {
            case 0x10: code = cis.readIntField(); break;
            case 0x25: genericMessage = cis.readStringField(); break;
            case 0x35: additionalMessage = cis.readStringField(); break;
            case 0x45: contextMessage = cis.readStringField(); break;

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
   public static ExpandWarning deserialize(byte[] data) throws java.io.IOException {
      ExpandWarning m = new ExpandWarning();
      m.fleaDeserialize(data);
      return m;
   }

   /**
    * The indent is baseIndentLevel*4 spaces and each field line sits four spaces deeper. Values
    * are wrapped in single quotes, the int too, and a null string prints as 'null'. Every line,
    * the last included, ends with a comma. Level 1 puts fields at 8 spaces and the closing brace
    * at 4.
    */
   public String toJSON(int baseIndentLevel) {
      StringBuilder sb = new StringBuilder(baseIndentLevel);
      for (int i = 0; i < baseIndentLevel*4; i++) {
         sb.append(" ");
      }
      String indent = sb.toString();
      String s = "{";

      s += "\n" + indent + "    " + "'code': '" + this.code + "',";
      s += "\n" + indent + "    " + "'genericMessage': '" + this.genericMessage + "',";
      s += "\n" + indent + "    " + "'additionalMessage': '" + this.additionalMessage + "',";
      s += "\n" + indent + "    " + "'contextMessage': '" + this.contextMessage + "',";
      s += "\n" + indent + "}";
      return s;
   }
   public String toString() {
      return toJSON(0);
   }
} //end flea message ExpandWarning
