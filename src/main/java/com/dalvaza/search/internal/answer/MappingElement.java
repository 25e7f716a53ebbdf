/*
 * A one-field message carrying a name string. It has a Fields table, a chaining setter,
 * constructors that copy or read from a flea stream, a writer that emits field 1, a tag-reading
 * loop, and toJSON text output.
 */
package com.dalvaza.search.internal.answer;

/**
 * MappingElement Definition
 */
public class MappingElement implements com.dalvaza.flea.FleaMessage
{
	/**
	 * The name is written with id 1 and read back under tag 21, so the case label in
	 * fleaDeserialize must match fieldTag.
	 */
	public enum Fields
	{
		name("name", "string", 1, 21);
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

	public String name;
	public MappingElement withName(String name)
	{
		this.name = name;
		return this;
	}

	/**
	 * Default constructor.
	 */
	public MappingElement()
	{
	}

	/**
	 * Constructor with required attributes.
	 */
	public MappingElement(String name)
	{
		this.name = name;
	}

	/**
	 * Copy Constructor.
	 */
	public MappingElement(MappingElement origMessage)
	{
		// Copying the reference is enough since String is immutable.
		name = origMessage.name;
	}

	public MappingElement(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException
	{
		fleaDeserialize(cis);
	}

	public MappingElement(java.io.InputStream is) throws java.io.IOException
	{
		this(new com.dalvaza.flea.FleaInputStream(is));
	}

	public MappingElement(byte[] b) throws java.io.IOException
	{
		fleaDeserialize(b);
	}


	/**
	 * Field 1 is written even when name is null; a termination is written only when closeObject is
	 * true, which the other two overloads always pass.
	 */
	@SuppressWarnings("unchecked")
	public void fleaSerialize(com.dalvaza.flea.FleaOutputStream cos, boolean closeObject) throws java.io.IOException
	{
		cos.writeStringField(1, name);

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
			// Tag 0 ends the object and any other unknown tag goes to skipField. If tag 21 appears
			// twice, the last name read is kept.
			switch(taglength = cis.readCodedTag())
			{
				case 0:
					return;

				case 21: // Field: name
					name = cis.readStringField();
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

	/**
	 * Gives the same result as the byte[] constructor, since this class has no lists to create
	 * first.
	 */
	public static MappingElement deserialize(byte[] data) throws java.io.IOException
	{
		final MappingElement m = new MappingElement();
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
		// A null name prints as 'null' inside quotes.
		result += "\n" + indent + "    'name': '" + name + "',";
		result += "\n" + indent + "}";
		return result;
	}

	@Override
	public String toString()
	{
		return toJSON(0);
	}
}
