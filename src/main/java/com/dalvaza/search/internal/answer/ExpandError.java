/*
 * An error report as a flea message: an int code plus generic, additional and context message
 * strings. fleaSerialize writes the four fields as ids 1 to 4 and terminates the object.
 * fleaDeserialize maps tags 16, 37, 53 and 69 back onto them until tag 0, skipping anything else.
 * Each constructor that takes bytes or a stream leads into that loop, and toJSON renders all four
 * fields quoted.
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
 * A message ExpandError.
 */
public class ExpandError implements FleaMessage
{
	 public enum Fields
    
{
	    /**
	     * Each entry pairs the id used when writing with the tag matched when reading; the switch
	     * in fleaDeserialize hard-codes these tags, so edits must touch both places.
	     */
	    code("code","int",1,16)	,
	    genericMessage("genericMessage","string",2,37)	,
	    additionalMessage("additionalMessage","string",3,53)	,
	    contextMessage("contextMessage","string",4,69)	;
	    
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
    * Error code. 
    */
 	 public  int	code;

	 public ExpandError withCode(int code){this.code =code;return this;}
   /**
    * Error message. 
    */
 	 public  String	genericMessage;

	 public ExpandError withGenericMessage(String genericMessage){this.genericMessage =genericMessage;return this;}
    /**
     * More message.
     */
 	 public  String	additionalMessage;

	 public ExpandError withAdditionalMessage(String additionalMessage){this.additionalMessage =additionalMessage;return this;}
   /**
    * Context message. 
    */
 	 public  String	contextMessage;

	 public ExpandError withContextMessage(String contextMessage){this.contextMessage =contextMessage;return this;}

	// empty constructor
	 public ExpandError() {        
	 }

	// copy constructor
	 public ExpandError(ExpandError origMessage)
	 {


		 // All four fields are an int or immutable strings, so plain assignment gives an
		 // independent copy.
		 this.code =origMessage.code;

		 this.genericMessage =origMessage.genericMessage;

		 this.additionalMessage =origMessage.additionalMessage;

		 this.contextMessage =origMessage.contextMessage;

	 }

	 /**
	  * Constructor that deserializes into current object. 
	  */
	
	 public ExpandError(FleaInputStream  cis)  throws IOException  {
	        // A stream lacking tag 16 leaves code at 0, and any missing message field stays null.
	        fleaDeserialize(cis);
	 }
	    
	 public ExpandError(InputStream is)  throws IOException {
		 this(new FleaInputStream(is));
	 }
	    
	 public ExpandError(byte[] b)  throws IOException  {
	        fleaDeserialize(b);
	    }

	 public void fleaSerialize(FleaOutputStream   cos,boolean closeObject) throws IOException {
		
		
		  // Write order is id 1 to 4, but the reader dispatches on each tag, so it does not depend
		  // on the order fields arrive in.
		  cos.writeIntField(1, code);
		
		
		  cos.writeStringField(2, genericMessage);
		
		
		  cos.writeStringField(3, additionalMessage);
		
		
		  cos.writeStringField(4, contextMessage);
		  
	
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
	                    
	            case 16:
	        		 code =cis.readIntField();
	        		 break;
			    
	            case 37:
	        		 genericMessage =cis.readStringField();
	        		 break;
			    
	            case 53:
	        		 additionalMessage =cis.readStringField();
	        		 break;
			    
	            case 69:
	        		 contextMessage =cis.readStringField();
	        		 break;
			 default:
				 // Other tags are skipped, and a repeated tag replaces the earlier value.
				 cis.skipField(tag);
				 break;                
			 }
		 }
	 }


	public void fleaDeserialize(byte[] b) throws IOException {
		FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
		fleaDeserialize(fis);
	 }

	 public static ExpandError deserialize(byte[] data) throws IOException{
		 ExpandError m= new ExpandError();
		 m.fleaDeserialize(data);
		 return m;
	 }

	 public String toJSON(int baseIndentLevel) {
		 StringBuilder sb=new StringBuilder(baseIndentLevel);
		 for (int charId=0;charId<baseIndentLevel*4;charId++) sb.append(" ");
		 String indent=sb.toString();
		 String result="{";
		 // Every value, the int code included, goes inside single quotes as it is, and a null
		 // message prints as 'null'.
		 result=result+"\n"+indent+"    'code': '"+code+"',";
		 result=result+"\n"+indent+"    'genericMessage': '"+genericMessage+"',";
		 result=result+"\n"+indent+"    'additionalMessage': '"+additionalMessage+"',";
		 result=result+"\n"+indent+"    'contextMessage': '"+contextMessage+"',";
		 // With baseIndentLevel 1 the fields sit at 8 spaces and this closing brace at 4.
		 result=result+"\n"+indent+"}";
		 return result;
	 }

	 @Override
	 public String toString() {
		 return toJSON(0);
	 }
}
