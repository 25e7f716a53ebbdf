/*
 * Carries a single long, pathsNum, as a flea message. fleaSerialize writes it as field id 1 and
 * terminates the object; fleaDeserialize reads tags until 0, storing tag 16 into pathsNum and
 * skipping the rest; toJSON prints it quoted.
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
 * A message ExpandAnswerFooter.
 */
public class ExpandAnswerFooter implements FleaMessage
{
	 public enum Fields
    
{
	    /**
	     * Field id 1 for writing, tag 16 for reading; the switch in fleaDeserialize hard-codes 16,
	     * so keep both sides together.
	     */
	    pathsNum("pathsNum","long",1,16)	;
	    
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
  	  * A primitive, so a message without tag 16 reads back as 0, the same as an explicit 0.
  	  */
  	 public  long	pathsNum;

	 public ExpandAnswerFooter withPathsNum(long pathsNum){this.pathsNum =pathsNum;return this;}

	// empty constructor
	 public ExpandAnswerFooter() {        
	 }

	// copy constructor
	 public ExpandAnswerFooter(ExpandAnswerFooter origMessage)
	 {


		 // Copying a primitive long is already a full copy.
		 this.pathsNum =origMessage.pathsNum;

	 }

	 /**
	  * Constructor that deserializes into current object. 
	  */
	 public ExpandAnswerFooter(FleaInputStream  cis)  throws IOException  {
	        fleaDeserialize(cis);
	 }
	    
	 public ExpandAnswerFooter(InputStream is)  throws IOException {
		 this(new FleaInputStream(is));
	 }
	    
	 public ExpandAnswerFooter(byte[] b)  throws IOException  {
	        fleaDeserialize(b);
	    }

	 public void fleaSerialize(FleaOutputStream   cos,boolean closeObject) throws IOException {
		
		
		  cos.writeLongField(1, pathsNum);
		
	
	        // With closeObject false no termination is written, leaving the caller to end the
	        // object; the one-argument and no-argument forms both pass true.
	        if (closeObject)
	            cos.writeObjectTermination();
	 }
	
	 public  void fleaSerialize(FleaOutputStream  cos) throws IOException {
		 fleaSerialize(cos,true);
	 }

	 /**
	  * Serializes into a fresh in-memory buffer and returns its bytes, which deserialize(byte[])
	  * can read back.
	  */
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
	                    
	            case 16:
	        		 pathsNum =cis.readLongField();
	        		 break;
			 default:
				 // Unknown tags are skipped; a repeated tag 16 keeps the last value.
				 cis.skipField(tag);
				 break;                
			 }
		 }
	 }


	public void fleaDeserialize(byte[] b) throws IOException {
		FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
		fleaDeserialize(fis);
	 }

	 public static ExpandAnswerFooter deserialize(byte[] data) throws IOException{
		 ExpandAnswerFooter m= new ExpandAnswerFooter();
		 m.fleaDeserialize(data);
		 return m;
	 }

	 public String toJSON(int baseIndentLevel) {
		 StringBuilder sb=new StringBuilder(baseIndentLevel);
		 for (int charId=0;charId<baseIndentLevel*4;charId++) sb.append(" ");
		 String indent=sb.toString();
		 String result="{";
		 // The number is quoted like a string: pathsNum 42 at level 0 gives the line
		 // 'pathsNum': '42',.
		 result=result+"\n"+indent+"    'pathsNum': '"+pathsNum+"',";
		 result=result+"\n"+indent+"}";
		 return result;
	 }

	 @Override
	 public String toString() {
		 return toJSON(0);
	 }
}
