/*
 * A flea message pairing a key string with a value string. fleaSerialize writes key as field id 1
 * and value as id 2, then ends the object. fleaDeserialize loops over tags, taking 21 as key and
 * 37 as value, skipping others, and stopping at tag 0. The byte-array and stream constructors and
 * the static deserialize all lead into that loop.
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
 * A message Checkpoint.
 */
public class Checkpoint implements FleaMessage
{
	 public enum Fields
    
{
	    /**
	     * Id 1 pairs with tag 21 and id 2 with tag 37; the switch in fleaDeserialize repeats those
	     * tags, so a change here must be mirrored there.
	     */
	    key("key","string",1,21)	,
	    value("value","string",2,37)	;
	    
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
   /**
    * Key string. 
    */
 	 public  String	key;

	 public Checkpoint withKey(String key){this.key =key;return this;}
    /**
     * Value string
     */
 	 public  String	value;

	 public Checkpoint withValue(String value){this.value =value;return this;}

	// empty constructor
	 public Checkpoint() {        
	 }

	// copy constructor
	 public Checkpoint(Checkpoint origMessage)
	 {


		 // Strings are immutable, so sharing the references gives an independent copy.
		 this.key =origMessage.key;

		 this.value =origMessage.value;

	 }

	 /**
	  * Constructor that deserializes into current object. 
	  */
	
	 public Checkpoint(FleaInputStream  cis)  throws IOException  {
	        // Either field missing from the stream stays null.
	        fleaDeserialize(cis);
	 }
	    
	 public Checkpoint(InputStream is)  throws IOException {
		 this(new FleaInputStream(is));
	 }
	    
	 public Checkpoint(byte[] b)  throws IOException  {
	        fleaDeserialize(b);
	    }

	 public void fleaSerialize(FleaOutputStream   cos,boolean closeObject) throws IOException {
		
		
		  cos.writeStringField(1, key);
		
		
		  // Fields are written key then value, but the reader dispatches by tag, so it accepts
		  // them in either order.
		  cos.writeStringField(2, value);
		  
	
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
	                    
	            case 21:
	        		 key =cis.readStringField();
	        		 break;
			    
	            case 37:
	        		 value =cis.readStringField();
	        		 break;
			 default:
				 cis.skipField(tag);
				 // Unrecognised tags are skipped; a repeated 21 or 37 overwrites the earlier
				 // string.
				 break;                
			 }
		 }
	 }


	public void fleaDeserialize(byte[] b) throws IOException {
		FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
		fleaDeserialize(fis);
	 }

	 public static Checkpoint deserialize(byte[] data) throws IOException{
		 Checkpoint m= new Checkpoint();
		 m.fleaDeserialize(data);
		 return m;
	 }

	 public String toJSON(int baseIndentLevel) {
		 StringBuilder sb=new StringBuilder(baseIndentLevel);
		 for (int charId=0;charId<baseIndentLevel*4;charId++) sb.append(" ");
		 String indent=sb.toString();
		 String result="{";
		 // Values go inside single quotes exactly as they are, any quote characters included, and
		 // a null key prints as the word null: at level 0 that gives the line     'key': 'null',.
		 result=result+"\n"+indent+"    'key': '"+key+"',";
		 result=result+"\n"+indent+"    'value': '"+value+"',";
		 result=result+"\n"+indent+"}";
		 return result;
	 }

	 @Override
	 public String toString() {
		 return toJSON(0);
	 }
}
