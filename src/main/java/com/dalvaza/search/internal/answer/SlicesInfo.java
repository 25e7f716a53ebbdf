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
 * Flea message holding a list of SliceInfo entries, written as field 1 and read back from coded
 * tag 23.
 */
public class SlicesInfo implements FleaMessage {
	public List<SliceInfo> sliceInfos;
	public SlicesInfo withSliceInfos(java.util.List<SliceInfo> sliceInfos_) { this.sliceInfos = sliceInfos_; return this; }
	
	public enum Fields {
		/**
		 * The field id is what fleaSerialize writes; the tag is what fleaDeserialize matches, so
		 * both must change together.
		 */
		sliceInfos("sliceInfos", "objectarray", 1, 23);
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
	public SlicesInfo() {
		sliceInfos = new ArrayList<SliceInfo>();
	}

	/**
	 * Copy Constructor.
	 * Construct a new instance, copying the fields from an instance of the same type.
	 */
	public SlicesInfo(SlicesInfo origMessage) {
		// The copy gets its own list but shares the SliceInfo elements; a null list stays null.
		this.sliceInfos = origMessage.sliceInfos == null ? null : new ArrayList<SliceInfo>(origMessage.sliceInfos);
	}

	/**
	 * Constructs a new message using a flea input stream as underlying stream.
	 */
	public SlicesInfo(FleaInputStream cis) throws IOException {
		// This path skips the no-arg constructor, so sliceInfos stays null unless tag 23 appears
		// in the stream.
		fleaDeserialize(cis);
	}
			
	/**
	 * Constructs a new message using an InputStream.
	 */
	public SlicesInfo(InputStream is) throws IOException {
		this(new FleaInputStream(is));
	}
	
	/**
	 * Constructs a new message from a byte array.
	 */
	public SlicesInfo(byte[] b) throws IOException {
		fleaDeserialize(b);	
	}
	
	/**
	 * Serializes this message into a flea output stream.
	 * If closeObject is set, an object termination is written after the fields.
	 */
	public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException {
		cos.writeObjectarrayField(1, sliceInfos);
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
		// Reads tags until a zero tag, the object termination written by fleaSerialize; unknown
		// tags are skipped so newer senders stay readable.
		while(true) {
			final int codedTag = cis.readCodedTag();
			if(codedTag == 0) {
				break;
			}
			switch(codedTag) {
				case 23:
					// A repeated tag replaces the list rather than appending to it.
					sliceInfos = cis.readObjectarrayField(SliceInfo.class);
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
	public static SlicesInfo deserialize(byte[] data) throws IOException {
		// Starting from the no-arg constructor means a message without tag 23 yields an empty
		// list, not null.
		SlicesInfo m = new SlicesInfo();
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
		result+="\n"+indent+"    'sliceInfos': [";
		// A null sliceInfos, which the stream and copy constructors can produce, prints as an
		// empty array.
		for(SliceInfo object: this.sliceInfos == null ? new ArrayList<SliceInfo>() : this.sliceInfos) {
			if ( object == null ) { result+="\n"+indent+"        null,"; continue; }
			result+="\n"+indent+"        "+object.toJSON(baseIndentLevel+2)+",";
		}
		result+="\n"+indent+"    ],";
		result+="\n"+indent+"}";
		return result;
	}

	@Override
	public String toString()
	{
		return toJSON(0);
	}
}
