/*
 * Holds a list of SynthesisCategoryGroup objects and reads or writes it in two ways. The plain
 * path (fleaSerialize, fleaDeserialize, deserialize) treats the list as one object-array field
 * ending at tag 0. The derecursive path first writes or reads that same message. It then handles
 * one category tree per group on the same stream, in list order, through
 * SynthesisCategory.serializeCustom and deserializeCustom. Trees read back are either stored on
 * each group's firstCategory or passed to a DeserializationHandler as start and end callbacks, so
 * writer and reader must agree on group order.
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

/**
 * A message CategorySynthesis.
 */
public class CategorySynthesis implements FleaMessage
{
    /**
     * Callbacks for streaming the trees: per group, startCategoryGroup, then whatever category
     * calls SynthesisCategory.deserializeCustom makes, then endCategoryGroup.
     */
    public interface DeserializationHandler {
        void startCategoryGroup(SynthesisCategoryGroup   group) throws IOException;
        void startCategory(SynthesisCategory category, String pathFromTop,String pathFromGroupRoot,int categoryDepth) throws IOException;
        void endCategory() throws IOException;
        void endCategoryGroup(SynthesisCategoryGroup   group) throws IOException ;
    
    }
	 public enum Fields
    
{
	    /**
	     * Field id 1 on write, tag 23 on read; the switch in fleaDeserialize hard-codes 23.
	     */
	    categorySynthesis("categorySynthesis","objectarray",1,23)	;
	    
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
  	 public  List<SynthesisCategoryGroup>	categorySynthesis;

	 public CategorySynthesis withCategorySynthesis(List<SynthesisCategoryGroup> categorySynthesis){this.categorySynthesis =categorySynthesis;return this;}

	// empty constructor
	 public CategorySynthesis() {      
		// Only this constructor starts with an empty list. The stream and byte-array constructors
		// do not call it, so a message lacking tag 23 leaves the list null there, while
		// deserialize(byte[]) starts from here and keeps it empty.
		this.categorySynthesis = new ArrayList<SynthesisCategoryGroup>();  
	 }

	// copy constructor
	 public CategorySynthesis(CategorySynthesis origMessage)
	 {


// Shallow copy: a new ArrayList holding the same group objects, so adding or removing groups is
// independent but editing a group shows in both.
if (origMessage.categorySynthesis!= null){this.categorySynthesis =new ArrayList<SynthesisCategoryGroup>(origMessage.categorySynthesis);}
else
{this.categorySynthesis =null;}

	 }

	 /**
	  * Constructor that deserializes into current object. 
	  */
	
	 public CategorySynthesis(FleaInputStream  cis)  throws IOException  {
	        fleaDeserialize(cis);
	 }
	    
	 public CategorySynthesis(InputStream is)  throws IOException {
		 this(new FleaInputStream(is));
	 }
	    
	 public CategorySynthesis(byte[] b)  throws IOException  {
	        fleaDeserialize(b);
	    }

	 public void fleaSerialize(FleaOutputStream   cos,boolean closeObject) throws IOException {
		
		  cos.writeObjectarrayField(1, categorySynthesis);
		  
	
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
	                    
	            case 23:
	        		 // Replaces the whole list; a second tag 23 discards the list read before it.
	        		 categorySynthesis =cis.readObjectarrayField(SynthesisCategoryGroup.class);
	        		 break;
			 default:
				 cis.skipField(tag);
				 break;                
			 }
		 }
	 }


	public void fleaDeserialize(byte[] b) throws IOException {
		FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
		fleaDeserialize(fis);
	 }

	 public static CategorySynthesis deserialize(byte[] data) throws IOException{
		 CategorySynthesis m= new CategorySynthesis();
		 m.fleaDeserialize(data);
		 return m;
	 }
	 /**
	  * Order matters: fleaDeserialize must consume the message up to its tag 0 before the trees
	  * that follow it on the stream can be read.
	  */
	 private  void fleaDeserializeDerecursive(FleaInputStream   fis,DeserializationHandler h) throws IOException {
	        fleaDeserialize(fis);
	        for (SynthesisCategoryGroup   scg: categorySynthesis) {
	           // The path from the top starts from the group's root and the in-group path starts
	           // empty; both go to deserializeCustom with depth 0.
	           StringBuilder pathFromTop=new StringBuilder(scg.root);
	           StringBuilder pathFromGroupRoot=new StringBuilder();
	            h.startCategoryGroup(scg);
	            // The return value is not kept here, so with a handler the trees reach only the
	            // callbacks and this loop does not set firstCategory.
	            SynthesisCategory.deserializeCustom(fis, h, pathFromTop, pathFromGroupRoot, 0);
	            h.endCategoryGroup(scg);
	        }
	    }
	    
	    private static CategorySynthesis  deserializeDerecursive(FleaInputStream   fis,DeserializationHandler h) throws IOException {
	    	CategorySynthesis m= new CategorySynthesis();
	        m.fleaDeserializeDerecursive(fis,h);
	        return m;
	    }
	    public static CategorySynthesis deserializeDerecursive(InputStream stream,DeserializationHandler h) throws IOException{
	        return deserializeDerecursive(new FleaInputStream(stream),h);
	    }
	    public static CategorySynthesis deserializeDerecursive(byte[] data,DeserializationHandler h) throws IOException{
	        // The byte array goes through the InputStream overload, which wraps it in a
	        // FleaInputStream.
	        return deserializeDerecursive(new FastByteArrayInputStream(data),h);
	    }
	    private  void fleaDeserializeDerecursive(FleaInputStream   fis) throws IOException {
	        fleaDeserialize(fis);
	        for (SynthesisCategoryGroup   scg: categorySynthesis) {
	            // Without a handler, each tree read from the stream is kept on its group, matched
	            // purely by list position.
	            scg.firstCategory=SynthesisCategory.deserializeCustom(fis);
	        }
	    }
	    
	    private static CategorySynthesis  deserializeDerecursive(FleaInputStream   fis) throws IOException {
	    	CategorySynthesis m= new CategorySynthesis();
	        m.fleaDeserializeDerecursive(fis);
	        return m;
	    }
	    public static CategorySynthesis deserializeDerecursive(InputStream stream) throws IOException{
	        return deserializeDerecursive(new FleaInputStream(stream));
	    }
	    public static CategorySynthesis deserializeDerecursive(byte[] data) throws IOException{
	        return deserializeDerecursive(new FastByteArrayInputStream(data));
	    }
	    
	    
	    /**
	     * Mirror of fleaDeserializeDerecursive: the message with its termination first, then each
	     * group's firstCategory tree in list order, the order in which the reader assigns them
	     * back.
	     */
	    public void serializeDerecursive(FleaOutputStream   fos) throws IOException {
	        fleaSerialize(fos);
	        for (SynthesisCategoryGroup   sce:categorySynthesis)
	        {
	        	 SynthesisCategory.serializeCustom(sce.firstCategory,fos);
	        }
	    }

	 public String toJSON(int baseIndentLevel) {
		 StringBuilder sb=new StringBuilder(baseIndentLevel);
		 for (int charId=0;charId<baseIndentLevel*4;charId++) sb.append(" ");
		 String indent=sb.toString();
		 String result="{";
		 if (categorySynthesis==null) {
			 result=result+"\n"+indent+"    'categorySynthesis': null,";
		 } else {
			 result=result+"\n"+indent+"    'categorySynthesis': [";
			 // Null entries print as null; the rest render two levels deeper, one for the list
			 // bracket and one for the element.
			 for (SynthesisCategoryGroup object:categorySynthesis) {
				 if (object==null) {
					 result=result+"\n"+indent+"        null,";
					 continue;
				 }
				 result=result+"\n"+indent+"        "+object.toJSON(baseIndentLevel+2)+",";
			 }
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
