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
 * Flea message for a whole-query suggestion: the rewritten string, its substring edits and a long
 * hit count.
 */
public class SpellCheckSuggestion implements FleaMessage {
	public String newString;
	public SpellCheckSuggestion withNewString(String newString_) { this.newString = newString_; return this; }
	public List<SpellCheckSubStringSuggestion> substrings;
	public SpellCheckSuggestion withSubstrings(java.util.List<SpellCheckSubStringSuggestion> substrings_) { this.substrings = substrings_; return this; }
	public long nhits;
	public SpellCheckSuggestion withNhits(long nhits_) { this.nhits = nhits_; return this; }
	
	public enum Fields {
		/**
		 * newString and the spell-check substring str share the wire form here only through these
		 * ids and tags; keep each pair consistent with the switch below.
		 */
		newString("newString", "string", 1, 21),
		substrings("substrings", "objectarray", 2, 39),
		nhits("nhits", "long", 3, 48);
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
	 * Construct a new instance using the default constructor for a list field.
	 */
	public SpellCheckSuggestion() {
		// Only the no-arg constructor guarantees a non-null substrings list; toJSON relies on it.
		substrings = new ArrayList<SpellCheckSubStringSuggestion>();
	}

	/**
	 * Copy Constructor.
	 * Construct a new instance, copying the fields from an instance of the same type.
	 */
	public SpellCheckSuggestion(SpellCheckSuggestion origMessage) {
		this.newString = origMessage.newString;
		// New list, same SpellCheckSubStringSuggestion objects, so edits to an element show in
		// both copies.
		this.substrings = origMessage.substrings == null ? null : new ArrayList<SpellCheckSubStringSuggestion>(origMessage.substrings);
		this.nhits = origMessage.nhits;
	}

	/**
	 * Constructs a new message using a flea input stream as underlying stream.
	 */
	public SpellCheckSuggestion(FleaInputStream cis) throws IOException {
		this();
		fleaDeserialize(cis);
	}
			
	/**
	 * Constructs a new message using an InputStream.
	 */
	public SpellCheckSuggestion(InputStream is) throws IOException {
		this(new FleaInputStream(is));
	}
	
	/**
	 * Constructs a new message from a byte array.
	 */
	public SpellCheckSuggestion(byte[] b) throws IOException {
		this();
		fleaDeserialize(b);	
	}
	
	/**
	 * Serializes this message into a flea output stream.
	 * If closeObject is set, an object termination is written after the fields.
	 */
	public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException {
		cos.writeStringField(1, newString);
		cos.writeObjectarrayField(2, substrings);
		// nhits is a long; readers must use readLongField under tag 48 to match.
		cos.writeLongField(3, nhits);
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
		// Reads until the zero termination tag; unknown tags are skipped for forward
		// compatibility.
		while(true) {
			final int codedTag = cis.readCodedTag();
			if(codedTag == 0) {
				break;
			}
			switch(codedTag) {
				case 21:
					newString = cis.readStringField();
					break;
				case 39:
					// Replaces the whole list each time tag 39 is seen.
					substrings = cis.readObjectarrayField(SpellCheckSubStringSuggestion.class);
					break;
				case 48:
					nhits = cis.readLongField();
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
	public static SpellCheckSuggestion deserialize(byte[] data) throws IOException {
		SpellCheckSuggestion m = new SpellCheckSuggestion();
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
		result+="\n"+indent+"    'newString': '"+newString+"',";
		result+="\n"+indent+"    'substrings': [";
		// Null elements print as null entries; a null list throws NullPointerException.
		for(SpellCheckSubStringSuggestion object: this.substrings) {
			if ( object == null ) { result+="\n"+indent+"        null,"; continue; }
			// Nested objects indent two levels deeper, 8 extra spaces, to sit under the list
			// bracket.
			result+="\n"+indent+"        "+object.toJSON(baseIndentLevel+2)+",";
		}
		result+="\n"+indent+"    ],";
		result+="\n"+indent+"    'nhits': '"+nhits+"',";
		result+="\n"+indent+"}";
		return result;
	}

	@Override
	public String toString()
	{
		return toJSON(0);
	}
}
