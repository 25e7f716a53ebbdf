/*
 * Carries one byte array as a flea message, with the same round trip as the other messages here.
 * fleaSerialize writes field id 1 and ends the object, fleaDeserialize reads tagged fields until
 * tag 0 and skips tags it does not know, and toJSON prints the bytes one per line.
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
 * A message BinaryBlob.
 */
public class BinaryBlob implements FleaMessage
{
	 public enum Fields
    
{
	    /**
	     * Written under field id 1 and matched on read as tag 21; keep the two in step with the
	     * hard-coded case in fleaDeserialize.
	     */
	    value("value","ubytearray",1,21)	;
	    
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
 	 public  byte[]	value;

	 /**
	  * Stores the caller's array itself, not a copy, so later writes to that array show up in this
	  * message.
	  */
	 public BinaryBlob withValue(byte[] value){this.value =value;return this;}

	// empty constructor
	 public BinaryBlob() {        
	 }

	// copy constructor
	 public BinaryBlob(BinaryBlob origMessage)
	 {

// Unlike withValue, this copies the bytes into a fresh array of the same length; a null value is
// left null.
if (origMessage.value!= null){this.value =new byte[origMessage.value.length];System.arraycopy(origMessage.value,0,this.value,0,origMessage.value.length);}

	 }

	 /**
	  * Constructor that deserializes into current object. 
	  */
	 public BinaryBlob(FleaInputStream  cis)  throws IOException  {
	        fleaDeserialize(cis);
	 }
	    
	 public BinaryBlob(InputStream is)  throws IOException {
		 this(new FleaInputStream(is));
	 }
	    
	 public BinaryBlob(byte[] b)  throws IOException  {
	        // Goes through fleaDeserialize(byte[]), which wraps the array in a
	        // FastByteArrayInputStream; with no tag 21 in the data, value stays null.
	        fleaDeserialize(b);
	    }

	 public void fleaSerialize(FleaOutputStream   cos,boolean closeObject) throws IOException {
		
		
		  cos.writeUbytearrayField(1, value);
		  
	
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
	        		 value =cis.readUbytearrayField();
	        		 break;
			 default:
				 // Any other tag is skipped, and a second tag 21 replaces the array read earlier.
				 cis.skipField(tag);
				 break;                
			 }
		 }
	 }


	public void fleaDeserialize(byte[] b) throws IOException {
		FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
		fleaDeserialize(fis);
	 }

	 public static BinaryBlob deserialize(byte[] data) throws IOException{
		 BinaryBlob m= new BinaryBlob();
		 m.fleaDeserialize(data);
		 return m;
	 }

	 public String toJSON(int baseIndentLevel) {
		 StringBuilder sb=new StringBuilder(baseIndentLevel);
		 for (int charId=0;charId<baseIndentLevel*4;charId++) sb.append(" ");
		 String indent=sb.toString();
		 String result="{";
		 if (this.value==null) {
			 result=result+"\n"+indent+"    'value': null,";
		 } else {
			 result=result+"\n"+indent+"    'value': [";
			 // Java bytes are signed, so each prints in -128..127: a byte with bits 0xFF shows as
			 // -1 and 0x10 as 16.
			 for (byte value:this.value) {
				 result=result+"\n"+indent+"        "+value+",";
			 }
			 // An empty array still prints the opening and closing bracket lines with nothing
			 // between them.
			 result=result+"\n"+indent+"    ],";
		 }
		 result=result+"\n"+indent+"}";
		 return result;
	 }

	 @Override
	 public String toString() {
		 return toJSON(0);
	 }
}
