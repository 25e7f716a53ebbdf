/*
 * A message holding an ordered list of MappingElement objects, sent to and from the flea format as
 * a single object-array field. Serialization passes the list to writeObjectarrayField under id 1,
 * and reading takes it back from readObjectarrayField given MappingElement.class when tag 23
 * appears. toJSON nests each element's own text two levels deeper.
 */
package com.dalvaza.search.internal.answer;

/**
 * MetaMapping Definition
 */
public class MetaMapping implements com.dalvaza.flea.FleaMessage
{
	/**
	 * elements is written under id 1 and read under tag 23; the enum, the write call and the case
	 * label must change together.
	 */
	public enum Fields
	{
		elements("elements", "objectarray", 1, 23);
		public final String fieldName;
		public final String fieldType;
		public final int fieldId;
		public final int fieldTag;

		Fields(String name, String type, int id, int tag)
		{
			fieldName = name;
			fieldType = type;
			fieldId = id;
			fieldTag = tag;
		}
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to that list show up here.
	 */
	public java.util.List<MappingElement> elements;
	public MetaMapping withElements(java.util.List<MappingElement> elements)
	{
		this.elements = elements;
		return this;
	}

	/**
	 * Default constructor.
	 */
	public MetaMapping()
	{
		// Unlike MappedHitMeta, the stream and byte[] constructors here run this first, so every
		// constructor except the copy constructor starts with an empty list.
		elements = new java.util.ArrayList<MappingElement>();
	}

	/**
	 * Copy Constructor.
	 */
	public MetaMapping(MetaMapping origMessage)
	{
		// Makes a new list holding the same MappingElement objects, so renaming an element through
		// one copy shows in the other.
		elements = (origMessage.elements == null) ? null : new java.util.ArrayList<MappingElement>(origMessage.elements);
	}

	/**
	 * Starts from the default constructor, so elements is empty if the stream has no tag 23.
	 */
	public MetaMapping(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException
	{
		this();
		fleaDeserialize(cis);
	}

	public MetaMapping(java.io.InputStream is) throws java.io.IOException
	{
		this(new com.dalvaza.flea.FleaInputStream(is));
	}

	public MetaMapping(byte[] b) throws java.io.IOException
	{
		this();
		fleaDeserialize(b);
	}


	@SuppressWarnings("unchecked")
	public void fleaSerialize(com.dalvaza.flea.FleaOutputStream cos, boolean closeObject) throws java.io.IOException
	{
		// The whole list goes out as one field with id 1.
		cos.writeObjectarrayField(1, elements);

		if(closeObject)
		{
			cos.writeObjectTermination();
		}
	}

	public void fleaSerialize(com.dalvaza.flea.FleaOutputStream cos) throws java.io.IOException
	{
		fleaSerialize(cos, true);
	}

	public byte[] fleaSerialize() throws java.io.IOException
	{
		com.dalvaza.io.FastByteArrayOutputStream baos = new com.dalvaza.io.FastByteArrayOutputStream();
		fleaSerialize(new com.dalvaza.flea.FleaOutputStream(baos));
		return baos.toByteArray();
	}

	public void fleaDeserialize(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException
	{
		while(true)
		{
			@SuppressWarnings({"unused", "RedundantSuppression"})
			final int taglength;
			switch(taglength = cis.readCodedTag())
			{
				case 0:
					return;

				// A later tag 23 replaces the list read earlier rather than appending to it.
				case 23: // Field: elements
					elements = cis.readObjectarrayField(MappingElement.class);
					break;
				default:
					cis.skipField(taglength);
			}
		}
	}

	public void fleaDeserialize(byte[] b) throws java.io.IOException
	{
		com.dalvaza.flea.FleaInputStream fis = new com.dalvaza.flea.FleaInputStream(new com.dalvaza.io.FastByteArrayInputStream(b));
		fleaDeserialize(fis);
	}

	public static MetaMapping deserialize(byte[] data) throws java.io.IOException
	{
		// Gives the same result as the byte[] constructor, since both start from the default
		// constructor.
		final MetaMapping m = new MetaMapping();
		m.fleaDeserialize(data);
		return m;
	}

	public String toJSON(int baseIndentLevel)
	{
		final StringBuilder sb = new StringBuilder(baseIndentLevel);
		for(int charId = 0; charId < (baseIndentLevel * 4); charId++)
		{
			sb.append(" ");
		}
		final String indent = sb.toString();
		String result = "{";
		result += "\n" + indent + "    'elements': [";
		// Each non-null element is rendered two levels deeper: at base level 0 the element's own
		// keys get 12 spaces and its closing brace 8.
		for(MappingElement object : elements)
		{
			if(object == null)
			{
				result += "\n" + indent + "        null,";
			}
			else
			{
				result += "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
			}
		}
		result += "\n" + indent + "    ],";
		result += "\n" + indent + "}";
		return result;
	}

	@Override
	public String toString()
	{
		return toJSON(0);
	}
}
