/*
 * Carries one search hit: strings such as url and source, numeric slice, did, score, mask, sort
 * and collapse count, five lists of nested messages, and a list of ranking strings. It supports
 * flea binary serialization and JSON-like text output. The no-arg constructor and every
 * deserializing constructor start with empty lists, and fleaDeserialize replaces a list only when
 * its tag appears. toJSON walks each list and calls the element's own toJSON two levels deeper.
 */
package com.dalvaza.search.internal.answer;

import java.util.ArrayList;
import java.util.List;

public class FullHit implements com.dalvaza.flea.FleaMessage {
   /**
    * Tags are fieldId<<4 plus a type code in the low four bits: 0 for int and long, 5 for string,
    * 7 for objectarray and 8 for stringarray. So groups (id 9) gives 0x97 and buildGroupSlice (id
    * 17) gives 0x110. Id 16 is unused, so any tag with that id falls to skipField on read.
    */
   public enum Fields {
      url("url","string",1,0x15),
      source("source","string",2,0x25),
      slice("slice","int",3,0x30),
      did("did","long",4,0x40),
      buildGroup("buildGroup","string",5,0x55),
      score("score","long",6,0x60),
      mask("mask","long",7,0x70),
      sort("sort","long",8,0x80),
      groups("groups","objectarray",9,0x97),
      facets("facets","objectarray",10,0xa7),
      mappedMeta("mappedMeta","objectarray",11,0xb7),
      unmappedMeta("unmappedMeta","objectarray",12,0xc7),
      index6HitAST("index6HitAST","string",13,0xd5),
      nCollapsed("nCollapsed","int",14,0xe0),
      infos("infos","objectarray",15,0xf7),
      buildGroupSlice("buildGroupSlice","int",17,0x110),
      index6HitRankings("index6HitRankings","stringarray",18,0x128);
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

   
   public String url;

   
   public String source;

   
   public int slice;

   
   public long did;

   
   public String buildGroup;

   
   public long score;

   
   public long mask;

   
   public long sort;

   
   public List<HitCategoryGroup> groups;

   
   public List<HitEnumFacet> facets;

   
   public List<MappedHitMeta> mappedMeta;

   
   public List<HitMeta> unmappedMeta;

   
   public String index6HitAST;

   
   public int nCollapsed;

   
   public List<FullHitInfo> infos;

   
   public int buildGroupSlice;

   
   public List<String> index6HitRankings;

   
   /**
    * Setters return this so calls can be chained.
    */
   public FullHit withUrl(String url) {
      this.url = url;
      return this;
   }
   
   public FullHit withSource(String source) {
      this.source = source;
      return this;
   }
   
   public FullHit withSlice(int slice) {
      this.slice = slice;
      return this;
   }
   
   public FullHit withDid(long did) {
      this.did = did;
      return this;
   }
   
   public FullHit withBuildGroup(String buildGroup) {
      this.buildGroup = buildGroup;
      return this;
   }
   
   public FullHit withScore(long score) {
      this.score = score;
      return this;
   }
   
   public FullHit withMask(long mask) {
      this.mask = mask;
      return this;
   }
   
   public FullHit withSort(long sort) {
      this.sort = sort;
      return this;
   }
   
   /**
    * Stores the caller's list itself, not a copy, so later changes to it appear in this hit and in
    * its serialized form. Passing null makes toJSON throw when it iterates groups; the same holds
    * for the other list setters.
    */
   public FullHit withGroups(List<HitCategoryGroup> groups) {
      this.groups = groups;
      return this;
   }
   
   public FullHit withFacets(List<HitEnumFacet> facets) {
      this.facets = facets;
      return this;
   }
   
   public FullHit withMappedMeta(List<MappedHitMeta> mappedMeta) {
      this.mappedMeta = mappedMeta;
      return this;
   }
   
   public FullHit withUnmappedMeta(List<HitMeta> unmappedMeta) {
      this.unmappedMeta = unmappedMeta;
      return this;
   }
   
   public FullHit withIndex6HitAST(String index6HitAST) {
      this.index6HitAST = index6HitAST;
      return this;
   }
   
   public FullHit withNCollapsed(int nCollapsed) {
      this.nCollapsed = nCollapsed;
      return this;
   }
   
   public FullHit withInfos(List<FullHitInfo> infos) {
      this.infos = infos;
      return this;
   }
   
   public FullHit withBuildGroupSlice(int buildGroupSlice) {
      this.buildGroupSlice = buildGroupSlice;
      return this;
   }
   
   public FullHit withIndex6HitRankings(List<String> index6HitRankings) {
      this.index6HitRankings = index6HitRankings;
      return this;
   }
             

   /**
    * Starts every list empty rather than null, because toJSON iterates them without null checks
    * and fleaDeserialize replaces only lists whose tags are present.
    */
   public FullHit() {
      groups = new ArrayList<HitCategoryGroup>();
      facets = new ArrayList<HitEnumFacet>();
      mappedMeta = new ArrayList<MappedHitMeta>();
      unmappedMeta = new ArrayList<HitMeta>();
      infos = new ArrayList<FullHitInfo>();
      index6HitRankings = new ArrayList<String>();
   }
   /**
    * Shallow copy: each non-null list becomes a new ArrayList holding the same element objects,
    * and a null list stays null. Adding to a copied list leaves the original alone, but mutating a
    * shared element changes both hits.
    */
   public FullHit(FullHit origMessage) {
      this.url = origMessage.url;
      this.source = origMessage.source;
      this.slice = origMessage.slice;
      this.did = origMessage.did;
      this.buildGroup = origMessage.buildGroup;
      this.score = origMessage.score;
      this.mask = origMessage.mask;
      this.sort = origMessage.sort;
      this.groups = (origMessage.groups == null ? null : new ArrayList<HitCategoryGroup>(origMessage.groups));
      this.facets = (origMessage.facets == null ? null : new ArrayList<HitEnumFacet>(origMessage.facets));
      this.mappedMeta = (origMessage.mappedMeta == null ? null : new ArrayList<MappedHitMeta>(origMessage.mappedMeta));
      this.unmappedMeta = (origMessage.unmappedMeta == null ? null : new ArrayList<HitMeta>(origMessage.unmappedMeta));
      this.index6HitAST = origMessage.index6HitAST;
      this.nCollapsed = origMessage.nCollapsed;
      this.infos = (origMessage.infos == null ? null : new ArrayList<FullHitInfo>(origMessage.infos));
      this.buildGroupSlice = origMessage.buildGroupSlice;
      this.index6HitRankings = (origMessage.index6HitRankings == null ? null : new ArrayList<String>(origMessage.index6HitRankings));
   }


   /**
    * Calls this() first so lists missing from the input stay empty rather than null.
    */
   public FullHit(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException {
      this();
      fleaDeserialize(cis);
   }
   /**
    * Wraps the raw stream and delegates to the FleaInputStream constructor, which also runs
    * this().
    */
   public FullHit(java.io.InputStream is) throws java.io.IOException {
      this(new com.dalvaza.flea.FleaInputStream(is));
   }
   public FullHit(byte[] b) throws java.io.IOException {
      this();
      fleaDeserialize(b);
   }

   /**
    * Emits all seventeen fields in ascending id order, skipping id 16. With closeObject false the
    * terminator is left to the caller.
    */
   public void fleaSerialize(com.dalvaza.flea.FleaOutputStream cos, boolean closeObject) throws java.io.IOException {
      cos.writeStringField(1,url);
      cos.writeStringField(2,source);
      cos.writeIntField(3,slice);
      cos.writeLongField(4,did);
      cos.writeStringField(5,buildGroup);
      cos.writeLongField(6,score);
      cos.writeLongField(7,mask);
      cos.writeLongField(8,sort);
      cos.writeObjectarrayField(9,groups);
      cos.writeObjectarrayField(10,facets);
      cos.writeObjectarrayField(11,mappedMeta);
      cos.writeObjectarrayField(12,unmappedMeta);
      cos.writeStringField(13,index6HitAST);
      cos.writeIntField(14,nCollapsed);
      cos.writeObjectarrayField(15,infos);
      cos.writeIntField(17,buildGroupSlice);
      cos.writeStringarrayField(18,index6HitRankings);
      if (closeObject) {
         cos.writeObjectTermination();
      }
   }

   public void fleaSerialize(com.dalvaza.flea.FleaOutputStream cos) throws java.io.IOException {
      fleaSerialize(cos,true);
   }

   /**
    * Serializes into a fresh in-memory buffer, terminator included, and returns its bytes.
    */
   public byte[] fleaSerialize() throws java.io.IOException {
      com.dalvaza.io.FastByteArrayOutputStream baos = new com.dalvaza.io.FastByteArrayOutputStream();
      fleaSerialize(new com.dalvaza.flea.FleaOutputStream(baos));
      return baos.toByteArray();
   }

   /**
    * Loops until a zero tag, and each known tag overwrites its field. A repeated tag leaves the
    * last value read, and a list tag replaces the whole list rather than appending to it. Unknown
    * tags, including any using id 16, are skipped.
    */
   public void fleaDeserialize(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException {
      while (true) {
         int tag = cis.readCodedTag();
         if (tag == 0) {
            return;
         }
         switch (tag) {
            case 0x15: url = cis.readStringField(); break;
            case 0x25: source = cis.readStringField(); break;
            case 0x30: slice = cis.readIntField(); break;
            case 0x40: did = cis.readLongField(); break;
            case 0x55: buildGroup = cis.readStringField(); break;
            case 0x60: score = cis.readLongField(); break;
            case 0x70: mask = cis.readLongField(); break;
            case 0x80: sort = cis.readLongField(); break;
            case 0x97: 
              groups = cis.readObjectarrayField(HitCategoryGroup.class);
              break;
            case 0xa7: 
              facets = cis.readObjectarrayField(HitEnumFacet.class);
              break;
            case 0xb7: 
              mappedMeta = cis.readObjectarrayField(MappedHitMeta.class);
              break;
            case 0xc7: 
              unmappedMeta = cis.readObjectarrayField(HitMeta.class);
              break;
            case 0xd5: index6HitAST = cis.readStringField(); break;
            case 0xe0: nCollapsed = cis.readIntField(); break;
            case 0xf7: 
              infos = cis.readObjectarrayField(FullHitInfo.class);
              break;
            case 0x110: buildGroupSlice = cis.readIntField(); break;
            case 0x128: 
              index6HitRankings = cis.readStringarrayField();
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
   /**
    * Uses the no-arg constructor so lists absent from the data come back empty, then reads the
    * bytes.
    */
   public static FullHit deserialize(byte[] data) throws java.io.IOException {
      FullHit m = new FullHit();
      m.fleaDeserialize(data);
      return m;
   }

   /**
    * Field lines sit at indent plus four spaces, and list items start at indent plus eight and are
    * rendered at baseIndentLevel + 2. At level 0, an item's opening brace is at 8 spaces, its own
    * fields at 12 and its closing brace at 8. Scalars are quoted, and every entry ends with a
    * comma.
    */
   public String toJSON(int baseIndentLevel) {
      StringBuilder sb = new StringBuilder(baseIndentLevel);
      for (int i = 0; i < baseIndentLevel*4; i++) {
         sb.append(" ");
      }
      String indent = sb.toString();
      String s = "{";

      s += "\n" + indent + "    " + "'url': '" + this.url + "',";
      s += "\n" + indent + "    " + "'source': '" + this.source + "',";
      s += "\n" + indent + "    " + "'slice': '" + this.slice + "',";
      s += "\n" + indent + "    " + "'did': '" + this.did + "',";
      s += "\n" + indent + "    " + "'buildGroup': '" + this.buildGroup + "',";
      s += "\n" + indent + "    " + "'score': '" + this.score + "',";
      s += "\n" + indent + "    " + "'mask': '" + this.mask + "',";
      s += "\n" + indent + "    " + "'sort': '" + this.sort + "',";
      s += "\n" + indent + "    " + "'groups': [";
      // Each list loop prints a null element as a bare null and any other element through its
      // toJSON. A null list itself throws NullPointerException at the loop.
      for (HitCategoryGroup x : this.groups) {
         if (x == null) {
            s += "\n" + indent + "        " + "null,";
         } else {
            s += "\n" + indent + "        " + x.toJSON(baseIndentLevel + 2) + ",";
         }
      }
      s += "\n" + indent + "    " + "],";
      s += "\n" + indent + "    " + "'facets': [";
      for (HitEnumFacet x : this.facets) {
         if (x == null) {
            s += "\n" + indent + "        " + "null,";
         } else {
            s += "\n" + indent + "        " + x.toJSON(baseIndentLevel + 2) + ",";
         }
      }
      s += "\n" + indent + "    " + "],";
      s += "\n" + indent + "    " + "'mappedMeta': [";
      for (MappedHitMeta x : this.mappedMeta) {
         if (x == null) {
            s += "\n" + indent + "        " + "null,";
         } else {
            s += "\n" + indent + "        " + x.toJSON(baseIndentLevel + 2) + ",";
         }
      }
      s += "\n" + indent + "    " + "],";
      s += "\n" + indent + "    " + "'unmappedMeta': [";
      for (HitMeta x : this.unmappedMeta) {
         if (x == null) {
            s += "\n" + indent + "        " + "null,";
         } else {
            s += "\n" + indent + "        " + x.toJSON(baseIndentLevel + 2) + ",";
         }
      }
      s += "\n" + indent + "    " + "],";
      s += "\n" + indent + "    " + "'index6HitAST': '" + this.index6HitAST + "',";
      s += "\n" + indent + "    " + "'nCollapsed': '" + this.nCollapsed + "',";
      s += "\n" + indent + "    " + "'infos': [";
      for (FullHitInfo x : this.infos) {
         if (x == null) {
            s += "\n" + indent + "        " + "null,";
         } else {
            s += "\n" + indent + "        " + x.toJSON(baseIndentLevel + 2) + ",";
         }
      }
      s += "\n" + indent + "    " + "],";
      s += "\n" + indent + "    " + "'buildGroupSlice': '" + this.buildGroupSlice + "',";
      s += "\n" + indent + "    " + "'index6HitRankings': [";
      // Ranking strings are wrapped in single quotes directly, with no escaping of quotes inside
      // them.
      for (String x : this.index6HitRankings) {
         if (x == null) {
            s += "\n" + indent + "        " + "null,";
         } else {
            s += "\n" + indent + "        " + "'" + x + "',";
         }
      }
      s += "\n" + indent + "    " + "],";
      s += "\n" + indent + "}";
      return s;
   }
   public String toString() {
      return toJSON(0);
   }
} //end flea message FullHit
