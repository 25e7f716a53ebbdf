/*
 * Wraps a list of FullHit messages together with one MetaMapping, handling flea binary reading and
 * writing plus JSON-like text. fleaDeserialize reads the hits with
 * readObjectarrayField(FullHit.class) and the mapping with readObjectField. toJSON renders each
 * hit two levels deeper and the mapping one level deeper. The no-arg and deserializing
 * constructors start fullHits empty, but metaMapping stays null until its tag is read.
 */
package com.dalvaza.search.internal.answer;

import java.util.ArrayList;
import java.util.List;

public class FullHits implements com.dalvaza.flea.FleaMessage {
   /**
    * Each tag is the id shifted left four bits plus a type code: fullHits has the objectarray code
    * 7 (0x17) and metaMapping the object code 6 (0x26).
    */
   public enum Fields {
      fullHits("fullHits","objectarray",1,0x17),
      metaMapping("metaMapping","object",2,0x26);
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

   
   public List<FullHit> fullHits;

   
   public MetaMapping metaMapping;

   
   public FullHits withFullHits(List<FullHit> fullHits) {
      this.fullHits = fullHits;
      return this;
   }
   
   public FullHits withMetaMapping(MetaMapping metaMapping) {
      this.metaMapping = metaMapping;
      return this;
   }
             

   public FullHits() {
      fullHits = new ArrayList<FullHit>();
   }
   /**
    * The hit list is copied shallowly, so the FullHit elements are shared, while metaMapping is
    * rebuilt through its own copy constructor. Either stays null if the source's is null.
    */
   public FullHits(FullHits origMessage) {
      this.fullHits = (origMessage.fullHits == null ? null : new ArrayList<FullHit>(origMessage.fullHits));
      this.metaMapping = (origMessage.metaMapping == null ? null : new MetaMapping(origMessage.metaMapping));
   }


   public FullHits(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException {
      this();
      fleaDeserialize(cis);
   }
   public FullHits(java.io.InputStream is) throws java.io.IOException {
      this(new com.dalvaza.flea.FleaInputStream(is));
   }
   /**
    * this() runs first so fullHits is empty, not null, when the input lacks tag 0x17.
    */
   public FullHits(byte[] b) throws java.io.IOException {
      this();
      fleaDeserialize(b);
   }

   public void fleaSerialize(com.dalvaza.flea.FleaOutputStream cos, boolean closeObject) throws java.io.IOException {
      cos.writeObjectarrayField(1,fullHits);
      cos.writeObjectField(2,metaMapping);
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
    * Stops at a zero tag; a fullHits tag replaces the whole list, a repeated metaMapping tag keeps
    * the last one, and unknown tags are skipped.
    */
   public void fleaDeserialize(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException {
      while (true) {
         int tag = cis.readCodedTag();
         if (tag == 0) {
            return;
         }
         switch (tag) {
            case 0x17: 
              fullHits = cis.readObjectarrayField(FullHit.class);
              break;
            case 0x26: 
              metaMapping = cis.readObjectField(MetaMapping.class);
              break;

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
   public static FullHits deserialize(byte[] data) throws java.io.IOException {
      FullHits m = new FullHits();
      m.fleaDeserialize(data);
      return m;
   }

   /**
    * fullHits must be non-null because the loop iterates it, while metaMapping is checked and
    * printed as a bare null when absent. At level 0, each hit is rendered at level 2 with its
    * fields at 12 spaces, and the mapping is rendered at level 1.
    */
   public String toJSON(int baseIndentLevel) {
      StringBuilder sb = new StringBuilder(baseIndentLevel);
      for (int i = 0; i < baseIndentLevel*4; i++) {
         sb.append(" ");
      }
      String indent = sb.toString();
      String s = "{";

      s += "\n" + indent + "    " + "'fullHits': [";
      for (FullHit x : this.fullHits) {
         if (x == null) {
            s += "\n" + indent + "        " + "null,";
         } else {
            s += "\n" + indent + "        " + x.toJSON(baseIndentLevel + 2) + ",";
         }
      }
      s += "\n" + indent + "    " + "],";
      if (this.metaMapping == null) {
         s += "\n" + indent + "    " + "'metaMapping': null,";
      } else {
         s += "\n" + indent + "    " + "'metaMapping': " + this.metaMapping.toJSON(baseIndentLevel + 1) + ",";
      }
      s += "\n" + indent + "}";
      return s;
   }
   public String toString() {
      return toJSON(0);
   }
} //end flea message FullHits
