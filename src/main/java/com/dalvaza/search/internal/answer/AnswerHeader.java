/*
 * Wraps one MetaMapping as a flea message and moves it between bytes, streams, a copy and an
 * indented text dump. Writing goes through fleaSerialize(FleaOutputStream, boolean). Each
 * byte-array or stream entry point leads into that method or into
 * fleaDeserialize(FleaInputStream), which loops over tagged fields until tag 0. The enum records,
 * for the single field, the id passed when writing and the tag matched when reading, so those two
 * numbers must change together.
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
 * A message AnswerHeader.
 */
public class AnswerHeader implements FleaMessage
{
	 public enum Fields
    
{
	    /**
	     * Field id 1 is what fleaSerialize writes and tag 22 is what fleaDeserialize matches; the
	     * switch there hard-codes 22 rather than reading it from this entry, so both places need
	     * editing together.
	     */
	    metaMapping("metaMapping","object",1,22)	;
	    
    	 final public String fieldName;
	    final public String fieldType;
	    final public int fieldId;
	    final public int fieldTag;
	    Fields(String in_fieldName,String in_fieldType,int in_fieldId,int in_fieldTag){
	         this.fieldName			=in_fieldName;
	         this.fieldType		=in_fieldType;
	         this.fieldId	=in_fieldId;
	         this.fieldTag		=in_fieldTag;
	    }
	};
  	 public  MetaMapping	metaMapping;

	 public AnswerHeader withMetaMapping(MetaMapping metaMapping){this.metaMapping =metaMapping;return this;}

	// empty constructor
	 public AnswerHeader() {        
	 }

	// copy constructor
	 public AnswerHeader(AnswerHeader origMessage)
	 {


		 // Deep copy: a non-null mapping goes through the MetaMapping copy constructor, so editing
		 // the copy's mapping leaves the original alone.
		 this.metaMapping =origMessage.metaMapping==null? null: new MetaMapping(origMessage.metaMapping);

	 }

	 /**
	  * Constructor that deserializes into current object. 
	  */
	 public AnswerHeader(FleaInputStream  cis)  throws IOException  {
	        // Fields absent from the stream keep their defaults, so without tag 22 metaMapping
	        // stays null.
	        fleaDeserialize(cis);
	 }
	    
	 public AnswerHeader(InputStream is)  throws IOException {
		 this(new FleaInputStream(is));
	 }
	    
	 public AnswerHeader(byte[] b)  throws IOException  {
	        fleaDeserialize(b);
	    }

	 public void fleaSerialize(FleaOutputStream   cos,boolean closeObject) throws IOException {
		
		  cos.writeObjectField(1, metaMapping);
		  
	
	        // Passing false writes no termination, leaving the caller to end the object before a
	        // reader's loop can reach its terminating tag 0.
	        if (closeObject)
	            cos.writeObjectTermination();
	 }
	
	 public  void fleaSerialize(FleaOutputStream  cos) throws IOException {
		 fleaSerialize(cos,true);
	 }

	 public byte[] fleaSerialize() throws IOException {
		 FastByteArrayOutputStream baos=new FastByteArrayOutputStream( );
		 fleaSerialize(
			   new FleaOutputStream(baos));
		 return baos.toByteArray();
	 }

	 // read fields from the stream into this object, until the terminating tag 0
	 public  void fleaDeserialize(FleaInputStream cis) throws IOException {
		 while (true) {
			 int tag=cis.readCodedTag();
	                
			 if (tag==0) {
				 return;
			 }
			 switch(tag) {
	                    
	            case 22:
	        		 metaMapping =(MetaMapping )cis.readObjectField(MetaMapping.class);
	        		 break;
			 // Unknown tags are skipped rather than rejected, so streams carrying extra fields
			 // still read; a repeated tag 22 overwrites the earlier mapping, last one wins.
			 default:
				 cis.skipField(tag);
				 break;                
			 }
		 }
	 }


	/**
	 * Reads into this object without clearing it first, so fields absent from b keep whatever they
	 * already held.
	 */
	public void fleaDeserialize(byte[] b) throws IOException {
		FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
		fleaDeserialize(fis);
	 }

	 public static AnswerHeader deserialize(byte[] data) throws IOException{
		 AnswerHeader m= new AnswerHeader();
		 m.fleaDeserialize(data);
		 return m;
	 }

	 public String toJSON(int baseIndentLevel) {
		 StringBuilder sb=new StringBuilder(baseIndentLevel);
		 // Four spaces per level: baseIndentLevel 2 gives an 8-space indent, the field line then
		 // sits at 12 spaces and the closing brace at 8.
		 for (int charId=0;charId<baseIndentLevel*4;charId++) sb.append(" ");
		 String indent=sb.toString();
		 String result="{";
		 if (metaMapping==null) {
			 result=result+"\n"+indent+"    'metaMapping': null,";
		 } else {
			 // The nested mapping is rendered one level deeper so its own braces line up under
			 // this field.
			 result=result+"\n"+indent+"    'metaMapping': "+metaMapping.toJSON(baseIndentLevel+1)+",";
		 }
		 result=result+"\n"+indent+"}";
		 return result;
	 }

	 @Override
	 public String toString() {
		 return toJSON(0);
	 }
}
