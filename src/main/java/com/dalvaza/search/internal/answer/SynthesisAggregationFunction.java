package com.dalvaza.search.internal.answer;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Flea message describing one aggregation: an id, the field it reads, the function name and an int
 * valueType.
 */
public class SynthesisAggregationFunction implements FleaMessage {
	public String id;
	public SynthesisAggregationFunction withId(String id_) { this.id = id_; return this; }
	public String field;
	public SynthesisAggregationFunction withField(String field_) { this.field = field_; return this; }
	public String functionName;
	public SynthesisAggregationFunction withFunctionName(String functionName_) { this.functionName = functionName_; return this; }
	public int valueType;
	public SynthesisAggregationFunction withValueType(int valueType_) { this.valueType = valueType_; return this; }
	
	public enum Fields {
		/**
		 * Field ids 1 to 4 are written, tags 21, 37, 53 and 64 are read; change id and tag
		 * together.
		 */
		id("id", "string", 1, 21),
		field("field", "string", 2, 37),
		functionName("functionName", "string", 3, 53),
		valueType("valueType", "int", 4, 64);
		/**
		 * @ignore
		 */
		public final String fieldName;
		/**
		 * @ignore
		 */
		public final String fieldType;
		/**
		 * @ignore
		 */
		public final int fieldId;
		/**
		 * @ignore
		 */
		public final int fieldTag;
		/**
		 * @ignore
		 */
		private Fields(String fieldName_, String fieldType_, int fieldId_, int fieldTag_)
		{
			this.fieldName = fieldName_;
			this.fieldType = fieldType_;
			this.fieldId = fieldId_;
			this.fieldTag = fieldTag_;
		}
	}

	/**
	 * Construct a new instance with default field values.
	 */
	public SynthesisAggregationFunction() {
	}

	/**
	 * Copy Constructor.
	 * Construct a new instance, copying the fields from an instance of the same type.
	 */
	public SynthesisAggregationFunction(SynthesisAggregationFunction origMessage) {
		this.id = origMessage.id;
		this.field = origMessage.field;
		this.functionName = origMessage.functionName;
		// exprCache is not copied, so the copy rebuilds its expression on first use.
		this.valueType = origMessage.valueType;
	}

	/**
	 * Constructs a new message using a flea input stream as underlying stream.
	 */
	public SynthesisAggregationFunction(FleaInputStream cis) throws IOException {
		fleaDeserialize(cis);
	}
			
	/**
	 * Constructs a new message using an InputStream.
	 */
	public SynthesisAggregationFunction(InputStream is) throws IOException {
		this(new FleaInputStream(is));
	}
	
	/**
	 * Constructs a new message from a byte array.
	 */
	public SynthesisAggregationFunction(byte[] b) throws IOException {
		fleaDeserialize(b);	
	}
	
	/**
	 * Serializes this message into a flea output stream.
	 * If closeObject is set, an object termination is written after the fields.
	 */
	public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException {
		cos.writeStringField(1, id);
		cos.writeStringField(2, field);
		cos.writeStringField(3, functionName);
		cos.writeIntField(4, valueType);
		if(closeObject) {
			cos.writeObjectTermination();
		}
	}

	public void fleaSerialize(FleaOutputStream cos) throws IOException {
		fleaSerialize(cos, true);
	}

	public byte[] fleaSerialize() throws IOException
	{
	     FastByteArrayOutputStream baos=new FastByteArrayOutputStream();
	     fleaSerialize(new FleaOutputStream(baos));
	     return baos.toByteArray();
	}

	/**
	 * Deserializes a flea serialization message from a coded input stream.
	 */
	public void fleaDeserialize(FleaInputStream cis) throws IOException {
		// Stops on tag 0; a duplicate tag keeps the last value, unknown tags are skipped.
		while(true) {
			final int codedTag = cis.readCodedTag();
			if(codedTag == 0) {
				break;
			}
			switch(codedTag) {
				case 21:
					id = cis.readStringField();
					break;
				case 37:
					field = cis.readStringField();
					break;
				case 53:
					functionName = cis.readStringField();
					break;
				case 64:
					valueType = cis.readIntField();
					break;
				default:
					cis.skipField(codedTag);
			}
		}
	}

	/**
	 * Deserializes a flea serialization object from a byte array.
	 */
	public void fleaDeserialize(byte[] b) throws IOException {
		final FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
		fleaDeserialize(fis);
	}
	
	/**
	 * Deserializes a flea serialization object from a byte array.
	 */
	public static SynthesisAggregationFunction deserialize(byte[] data) throws IOException {
		SynthesisAggregationFunction m = new SynthesisAggregationFunction();
		m.fleaDeserialize(data);
		return m;
	}
	// Custom accessors
	private String exprCache=null;
	/**
	 * Builds functionName(field), for example "sum" and "price" give "sum(price)"; null parts
	 * print as "null".
	 */
	public String getExpr() {
		// Cached value is never cleared, so set functionName and field before the first call,
		// including before deserializing into this object again.
		if (exprCache!=null) {
			return exprCache;
		}
		StringBuilder b=new StringBuilder();
		b.append(functionName);
		b.append('(');
		b.append(field);
		b.append(')');
		exprCache=b.toString();
		return exprCache;
	}
	public String toJSON(int baseIndentLevel) {
		// Capacity is only a hint; the indent is 4 spaces per level, e.g. level 2 gives 8 spaces.
		StringBuilder sb=new StringBuilder(baseIndentLevel);
		for (int charId=0;charId< baseIndentLevel*4;charId++) {
			sb.append(" ");
		}

		String indent=sb.toString();
		String result = "{";
		result+="\n"+indent+"    'id': '"+id+"',";
		result+="\n"+indent+"    'field': '"+field+"',";
		result+="\n"+indent+"    'functionName': '"+functionName+"',";
		result+="\n"+indent+"    'valueType': '"+valueType+"',";
		result+="\n"+indent+"}";
		return result;
	}

	@Override
	public String toString()
	{
		return toJSON(0);
	}
}
