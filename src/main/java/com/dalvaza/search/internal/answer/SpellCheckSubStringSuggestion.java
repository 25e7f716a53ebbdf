package com.dalvaza.search.internal.answer;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Flea message for one substring suggestion: offset and length are plain ints, str is the
 * replacement text.
 */
public class SpellCheckSubStringSuggestion implements FleaMessage {
	public int offset;
	public SpellCheckSubStringSuggestion withOffset(int offset_) { this.offset = offset_; return this; }
	public int length;
	public SpellCheckSubStringSuggestion withLength(int length_) { this.length = length_; return this; }
	public String str;
	public SpellCheckSubStringSuggestion withStr(String str_) { this.str = str_; return this; }
	
	public enum Fields {
		/**
		 * Tags 16, 32 and 53 in fleaDeserialize must match these tag values; ids 1 to 3 are what
		 * fleaSerialize writes.
		 */
		offset("offset", "int", 1, 16),
		length("length", "int", 2, 32),
		str("str", "string", 3, 53);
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
	public SpellCheckSubStringSuggestion() {
	}

	/**
	 * Copy Constructor.
	 * Construct a new instance, copying the fields from an instance of the same type.
	 */
	public SpellCheckSubStringSuggestion(SpellCheckSubStringSuggestion origMessage) {
		this.offset = origMessage.offset;
		this.length = origMessage.length;
		this.str = origMessage.str;
	}

	/**
	 * Constructs a new message using a flea input stream as underlying stream.
	 */
	public SpellCheckSubStringSuggestion(FleaInputStream cis) throws IOException {
		// Fields absent from the stream keep Java defaults: 0 for offset and length, null for str.
		fleaDeserialize(cis);
	}
			
	/**
	 * Constructs a new message using an InputStream.
	 */
	public SpellCheckSubStringSuggestion(InputStream is) throws IOException {
		this(new FleaInputStream(is));
	}
	
	/**
	 * Constructs a new message from a byte array.
	 */
	public SpellCheckSubStringSuggestion(byte[] b) throws IOException {
		fleaDeserialize(b);	
	}
	
	/**
	 * Serializes this message into a flea output stream.
	 * If closeObject is set, an object termination is written after the fields.
	 */
	public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException {
		cos.writeIntField(1, offset);
		cos.writeIntField(2, length);
		// Written even when str is null; how that is encoded is up to FleaOutputStream.
		cos.writeStringField(3, str);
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
		// Loop ends on tag 0; a later duplicate of a tag overwrites the earlier value.
		while(true) {
			final int codedTag = cis.readCodedTag();
			if(codedTag == 0) {
				break;
			}
			switch(codedTag) {
				case 16:
					offset = cis.readIntField();
					break;
				case 32:
					length = cis.readIntField();
					break;
				case 53:
					str = cis.readStringField();
					break;
				default:
					// Unknown tags are skipped, so fields added by a sender do not break this
					// reader.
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
	public static SpellCheckSubStringSuggestion deserialize(byte[] data) throws IOException {
		SpellCheckSubStringSuggestion m = new SpellCheckSubStringSuggestion();
		m.fleaDeserialize(data);
		return m;
	}
	public String toJSON(int baseIndentLevel) {
		StringBuilder sb=new StringBuilder(baseIndentLevel);
		for (int charId=0;charId< baseIndentLevel*4;charId++) {
			sb.append(" ");
		}

		String indent=sb.toString();
		String result = "{";
		result+="\n"+indent+"    'offset': '"+offset+"',";
		result+="\n"+indent+"    'length': '"+length+"',";
		// A null str prints as 'null', the same as the string "null"; quotes inside str are not
		// escaped.
		result+="\n"+indent+"    'str': '"+str+"',";
		result+="\n"+indent+"}";
		return result;
	}

	@Override
	public String toString()
	{
		return toJSON(0);
	}
}
