/*
 * A message record with many optional value slots (scalars, arrays, single points and lists of
 * nested messages) that it writes to and reads from the flea stream format and renders as text.
 * Fields are public and can be set directly or through chaining with* setters that return this.
 * fleaSerialize writes every field in field-id order, 1 to 17. fleaDeserialize reads coded tags in
 * a loop and dispatches each to its field until it reads tag 0. The Fields enum lists each field's
 * id and tag, and toJSON renders the same fields as indented text, which toString calls at level
 * 0.
 */
package com.dalvaza.search.internal.answer;

/**
 * MappedHitMeta Definition
 */
public class MappedHitMeta implements com.dalvaza.flea.FleaMessage
{
	/**
	 * Each constant pairs the id passed to the write calls in fleaSerialize (fieldId) with the
	 * value matched by the switch in fleaDeserialize (fieldTag). Changing a field's id or tag
	 * means updating the enum, the write call and the case label together, or the field will no
	 * longer round-trip; fieldType is a text label of the field's wire kind.
	 */
	public enum Fields
	{
		id("id", "int", 1, 16), multiValued("multiValued", "boolean", 2, 33), longValue("longValue", "long", 3, 48), doubleValue("doubleValue", "double", 4, 67), stringValue("stringValue", "string", 5, 85), binaryValue("binaryValue", "ubytearray", 6, 101), pointIntegerValue("pointIntegerValue", "object", 7, 118), pointDoubleValue("pointDoubleValue", "object", 8, 134), longValues("longValues", "longarray", 9, 148), doubleValues("doubleValues", "doublearray", 10, 170), stringValues("stringValues", "stringarray", 11, 184), binaryValues("binaryValues", "objectarray", 12, 199), textValues("textValues", "objectarray", 13, 215), pointIntegerValues("pointIntegerValues", "objectarray", 14, 231), pointDoubleValues("pointDoubleValues", "objectarray", 15, 247), xmlSafe("xmlSafe", "boolean", 16, 257), type("type", "int", 17, 272);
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

	public int id;
	/**
	 * Each with* setter stores its argument as given, with no copying of arrays or lists, and
	 * returns this so calls chain, e.g. new
	 * MappedHitMeta().withId(3).withType(1).withLongValue(42L).
	 */
	public MappedHitMeta withId(int id)
	{
		this.id = id;
		return this;
	}

	public boolean multiValued;
	public MappedHitMeta withMultiValued(boolean multiValued)
	{
		this.multiValued = multiValued;
		return this;
	}

	public long longValue;
	public MappedHitMeta withLongValue(long longValue)
	{
		this.longValue = longValue;
		return this;
	}

	public double doubleValue;
	public MappedHitMeta withDoubleValue(double doubleValue)
	{
		this.doubleValue = doubleValue;
		return this;
	}

	public String stringValue;
	public MappedHitMeta withStringValue(String stringValue)
	{
		this.stringValue = stringValue;
		return this;
	}

	/**
	 * The setter keeps the caller's array, so later writes through the caller's reference show up
	 * here; only the copy constructor makes a separate array.
	 */
	public byte[] binaryValue;
	public MappedHitMeta withBinaryValue(byte[] binaryValue)
	{
		this.binaryValue = binaryValue;
		return this;
	}

	public PointInteger pointIntegerValue;
	public MappedHitMeta withPointIntegerValue(PointInteger pointIntegerValue)
	{
		this.pointIntegerValue = pointIntegerValue;
		return this;
	}

	public PointDouble pointDoubleValue;
	public MappedHitMeta withPointDoubleValue(PointDouble pointDoubleValue)
	{
		this.pointDoubleValue = pointDoubleValue;
		return this;
	}

	public long[] longValues;
	public MappedHitMeta withLongValues(long[] longValues)
	{
		this.longValues = longValues;
		return this;
	}

	public double[] doubleValues;
	public MappedHitMeta withDoubleValues(double[] doubleValues)
	{
		this.doubleValues = doubleValues;
		return this;
	}

	public java.util.List<String> stringValues;
	public MappedHitMeta withStringValues(java.util.List<String> stringValues)
	{
		this.stringValues = stringValues;
		return this;
	}

	public java.util.List<BinaryBlob> binaryValues;
	public MappedHitMeta withBinaryValues(java.util.List<BinaryBlob> binaryValues)
	{
		this.binaryValues = binaryValues;
		return this;
	}

	public java.util.List<MetaText> textValues;
	public MappedHitMeta withTextValues(java.util.List<MetaText> textValues)
	{
		this.textValues = textValues;
		return this;
	}

	public java.util.List<PointInteger> pointIntegerValues;
	public MappedHitMeta withPointIntegerValues(java.util.List<PointInteger> pointIntegerValues)
	{
		this.pointIntegerValues = pointIntegerValues;
		return this;
	}

	public java.util.List<PointDouble> pointDoubleValues;
	public MappedHitMeta withPointDoubleValues(java.util.List<PointDouble> pointDoubleValues)
	{
		this.pointDoubleValues = pointDoubleValues;
		return this;
	}

	public boolean xmlSafe;
	public MappedHitMeta withXmlSafe(boolean xmlSafe)
	{
		this.xmlSafe = xmlSafe;
		return this;
	}

	public int type;
	public MappedHitMeta withType(int type)
	{
		this.type = type;
		return this;
	}

	/**
	 * Default constructor.
	 */
	public MappedHitMeta()
	{
		// The five list fields start as empty lists so callers can add to them at once; arrays,
		// points and strings stay null and primitives stay zero or false.
		stringValues = new java.util.ArrayList<String>();
		binaryValues = new java.util.ArrayList<BinaryBlob>();
		textValues = new java.util.ArrayList<MetaText>();
		pointIntegerValues = new java.util.ArrayList<PointInteger>();
		pointDoubleValues = new java.util.ArrayList<PointDouble>();
	}

	/**
	 * Constructor with required attributes.
	 */
	public MappedHitMeta(int id, int type)
	{
		// Sets id and type and creates the same empty lists as the default constructor; every
		// other field keeps its default.
		this.id = id;
		stringValues = new java.util.ArrayList<String>();
		binaryValues = new java.util.ArrayList<BinaryBlob>();
		textValues = new java.util.ArrayList<MetaText>();
		pointIntegerValues = new java.util.ArrayList<PointInteger>();
		pointDoubleValues = new java.util.ArrayList<PointDouble>();
		this.type = type;
	}

	/**
	 * Constructor with required attributes.
	 */
	public MappedHitMeta(int id, int type, String stringValue)
	{
		// Same as the two-argument form plus stringValue; note the argument order is id, type,
		// then stringValue.
		this.id = id;
		this.stringValue = stringValue;
		stringValues = new java.util.ArrayList<String>();
		binaryValues = new java.util.ArrayList<BinaryBlob>();
		textValues = new java.util.ArrayList<MetaText>();
		pointIntegerValues = new java.util.ArrayList<PointInteger>();
		pointDoubleValues = new java.util.ArrayList<PointDouble>();
		this.type = type;
	}

	/**
	 * Copy Constructor.
	 */
	public MappedHitMeta(MappedHitMeta origMessage)
	{
		// Primitives and the immutable String are assigned directly.
		id = origMessage.id;
		multiValued = origMessage.multiValued;
		longValue = origMessage.longValue;
		doubleValue = origMessage.doubleValue;
		stringValue = origMessage.stringValue;
		// Each non-null array is copied into a new array of the same length, so edits to one
		// object's arrays don't reach the other; a null array leaves the field null.
		if(origMessage.binaryValue != null)
		{
			binaryValue = new byte[origMessage.binaryValue.length];
			System.arraycopy(origMessage.binaryValue, 0, binaryValue, 0, origMessage.binaryValue.length);
		}
		// Single points are duplicated through their own copy constructors, and a null point stays
		// null.
		pointIntegerValue = (origMessage.pointIntegerValue == null) ? null : new PointInteger(origMessage.pointIntegerValue);
		pointDoubleValue = (origMessage.pointDoubleValue == null) ? null : new PointDouble(origMessage.pointDoubleValue);
		if(origMessage.longValues != null)
		{
			longValues = new long[origMessage.longValues.length];
			System.arraycopy(origMessage.longValues, 0, longValues, 0, origMessage.longValues.length);
		}
		if(origMessage.doubleValues != null)
		{
			doubleValues = new double[origMessage.doubleValues.length];
			System.arraycopy(origMessage.doubleValues, 0, doubleValues, 0, origMessage.doubleValues.length);
		}
		// Each list becomes a new ArrayList holding the same element references, so adding or
		// removing items is independent, but an element mutated through one list is seen through
		// the other.
		stringValues = (origMessage.stringValues == null) ? null : new java.util.ArrayList<String>(origMessage.stringValues);
		binaryValues = (origMessage.binaryValues == null) ? null : new java.util.ArrayList<BinaryBlob>(origMessage.binaryValues);
		textValues = (origMessage.textValues == null) ? null : new java.util.ArrayList<MetaText>(origMessage.textValues);
		pointIntegerValues = (origMessage.pointIntegerValues == null) ? null : new java.util.ArrayList<PointInteger>(origMessage.pointIntegerValues);
		pointDoubleValues = (origMessage.pointDoubleValues == null) ? null : new java.util.ArrayList<PointDouble>(origMessage.pointDoubleValues);
		xmlSafe = origMessage.xmlSafe;
		type = origMessage.type;
	}

	/**
	 * Unlike the default constructor, this does not create the lists first, so a list field whose
	 * tag is absent from the stream stays null; the byte[] constructor behaves the same, while the
	 * static deserialize starts from empty lists.
	 */
	public MappedHitMeta(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException
	{
		fleaDeserialize(cis);
	}

	public MappedHitMeta(java.io.InputStream is) throws java.io.IOException
	{
		// Wraps the plain stream and delegates to the FleaInputStream constructor.
		this(new com.dalvaza.flea.FleaInputStream(is));
	}

	public MappedHitMeta(byte[] b) throws java.io.IOException
	{
		fleaDeserialize(b);
	}


	/**
	 * Writes all seventeen fields on every call, including nulls and zero defaults, leaving their
	 * encoding to the stream's write methods. With closeObject false no termination is written, so
	 * the caller must end the object itself; the other two overloads always pass true.
	 */
	@SuppressWarnings("unchecked")
	public void fleaSerialize(com.dalvaza.flea.FleaOutputStream cos, boolean closeObject) throws java.io.IOException
	{
		cos.writeIntField(1, id);
		cos.writeBooleanField(2, multiValued);
		cos.writeLongField(3, longValue);
		cos.writeDoubleField(4, doubleValue);
		cos.writeStringField(5, stringValue);
		cos.writeUbytearrayField(6, binaryValue);
		cos.writeObjectField(7, pointIntegerValue);
		cos.writeObjectField(8, pointDoubleValue);
		cos.writeLongarrayField(9, longValues);
		cos.writeDoublearrayField(10, doubleValues);
		cos.writeStringarrayField(11, stringValues);
		cos.writeObjectarrayField(12, binaryValues);
		cos.writeObjectarrayField(13, textValues);
		cos.writeObjectarrayField(14, pointIntegerValues);
		cos.writeObjectarrayField(15, pointDoubleValues);
		cos.writeBooleanField(16, xmlSafe);
		cos.writeIntField(17, type);

		if(closeObject)
		{
			cos.writeObjectTermination();
		}
	}

	public void fleaSerialize(com.dalvaza.flea.FleaOutputStream cos) throws java.io.IOException
	{
		fleaSerialize(cos, true);
	}

	/**
	 * Serializes into an in-memory buffer and returns its bytes; the object is terminated because
	 * the one-argument overload passes closeObject true.
	 */
	public byte[] fleaSerialize() throws java.io.IOException
	{
		com.dalvaza.io.FastByteArrayOutputStream baos = new com.dalvaza.io.FastByteArrayOutputStream();
		fleaSerialize(new com.dalvaza.flea.FleaOutputStream(baos));
		return baos.toByteArray();
	}

	/**
	 * Loops until readCodedTag returns 0. Fields whose tags never appear keep their current
	 * values, so calling this on an already populated object overwrites only the fields present,
	 * and a tag repeated in the stream leaves the last value read.
	 */
	public void fleaDeserialize(com.dalvaza.flea.FleaInputStream cis) throws java.io.IOException
	{
		while(true)
		{
			@SuppressWarnings({"unused", "RedundantSuppression"})
			final int taglength;
			// Case labels must equal the fieldTag values in Fields; any other nonzero tag is
			// passed to skipField along with the tag.
			switch(taglength = cis.readCodedTag())
			{
				case 0:
					return;

				case 16: // Field: id
					id = cis.readIntField();
					break;
				case 33: // Field: multiValued
					multiValued = cis.readBooleanField();
					break;
				case 48: // Field: longValue
					longValue = cis.readLongField();
					break;
				case 67: // Field: doubleValue
					doubleValue = cis.readDoubleField();
					break;
				case 85: // Field: stringValue
					stringValue = cis.readStringField();
					break;
				case 101: // Field: binaryValue
					binaryValue = cis.readUbytearrayField();
					break;
				case 118: // Field: pointIntegerValue
					pointIntegerValue = cis.readObjectField(PointInteger.class);
					break;
				case 134: // Field: pointDoubleValue
					pointDoubleValue = cis.readObjectField(PointDouble.class);
					break;
				case 148: // Field: longValues
					longValues = cis.readLongarrayField();
					break;
				case 170: // Field: doubleValues
					doubleValues = cis.readDoublearrayField();
					break;
				case 184: // Field: stringValues
					stringValues = cis.readStringarrayField();
					break;
				case 199: // Field: binaryValues
					binaryValues = cis.readObjectarrayField(BinaryBlob.class);
					break;
				case 215: // Field: textValues
					textValues = cis.readObjectarrayField(MetaText.class);
					break;
				case 231: // Field: pointIntegerValues
					pointIntegerValues = cis.readObjectarrayField(PointInteger.class);
					break;
				case 247: // Field: pointDoubleValues
					pointDoubleValues = cis.readObjectarrayField(PointDouble.class);
					break;
				case 257: // Field: xmlSafe
					xmlSafe = cis.readBooleanField();
					break;
				case 272: // Field: type
					type = cis.readIntField();
					break;
				default:
					cis.skipField(taglength);
			}
		}
	}

	/**
	 * Wraps the byte array in an in-memory stream and reads it like any other stream.
	 */
	public void fleaDeserialize(byte[] b) throws java.io.IOException
	{
		com.dalvaza.flea.FleaInputStream fis = new com.dalvaza.flea.FleaInputStream(new com.dalvaza.io.FastByteArrayInputStream(b));
		fleaDeserialize(fis);
	}

	/**
	 * Starts from the default constructor, so list fields missing from the data come back as empty
	 * lists rather than null.
	 */
	public static MappedHitMeta deserialize(byte[] data) throws java.io.IOException
	{
		final MappedHitMeta m = new MappedHitMeta();
		m.fleaDeserialize(data);
		return m;
	}

	/**
	 * Builds indented, JSON-like text in which keys and scalar values sit in single quotes and
	 * every entry, the last included, ends with a comma. The indent is four spaces per level:
	 * baseIndentLevel 2 puts 8 spaces before the closing brace and 12 before each key.
	 */
	public String toJSON(int baseIndentLevel)
	{
		// The constructor argument is only an initial capacity; the loop appends baseIndentLevel *
		// 4 spaces.
		final StringBuilder sb = new StringBuilder(baseIndentLevel);
		for(int charId = 0; charId < (baseIndentLevel * 4); charId++)
		{
			sb.append(" ");
		}
		final String indent = sb.toString();
		String result = "{";
		result += "\n" + indent + "    'id': '" + id + "',";
		result += "\n" + indent + "    'multiValued': '" + multiValued + "',";
		result += "\n" + indent + "    'longValue': '" + longValue + "',";
		result += "\n" + indent + "    'doubleValue': '" + doubleValue + "',";
		// stringValue is concatenated as is, so a null value prints as 'null' inside quotes,
		// unlike the object fields below that print a bare null.
		result += "\n" + indent + "    'stringValue': '" + stringValue + "',";
		if(binaryValue == null)
		{
			result += "\n" + indent + "    'binaryValue': null,";
		}
		else
		{
			result += "\n" + indent + "    'binaryValue': [";
			// Each array element gets its own line, eight spaces past the base indent.
			for(byte value : binaryValue)
			{
				result += "\n" + indent + "        " + value + ",";
			}
			result += "\n" + indent + "    ],";
		}
		if(pointIntegerValue == null)
		{
			result += "\n" + indent + "    'pointIntegerValue': null,";
		}
		else
		{
			// A single nested point renders one level deeper, while list elements below render two
			// levels deeper because they also sit inside brackets.
			result += "\n" + indent + "    'pointIntegerValue': " + pointIntegerValue.toJSON(baseIndentLevel + 1) + ",";
		}
		if(pointDoubleValue == null)
		{
			result += "\n" + indent + "    'pointDoubleValue': null,";
		}
		else
		{
			result += "\n" + indent + "    'pointDoubleValue': " + pointDoubleValue.toJSON(baseIndentLevel + 1) + ",";
		}
		if(longValues == null)
		{
			result += "\n" + indent + "    'longValues': null,";
		}
		else
		{
			result += "\n" + indent + "    'longValues': [";
			for(long value : longValues)
			{
				result += "\n" + indent + "        " + value + ",";
			}
			result += "\n" + indent + "    ],";
		}
		if(doubleValues == null)
		{
			result += "\n" + indent + "    'doubleValues': null,";
		}
		else
		{
			result += "\n" + indent + "    'doubleValues': [";
			for(double value : doubleValues)
			{
				result += "\n" + indent + "        " + value + ",";
			}
			result += "\n" + indent + "    ],";
		}
		// A null list, which the copy constructor, setters and stream constructors allow, renders
		// as null. The same holds for the four list fields below.
		if(stringValues == null)
		{
			result += "\n" + indent + "    'stringValues': null,";
		}
		else
		{
			result += "\n" + indent + "    'stringValues': [";
			// Null entries in a list print as bare null; non-null strings are quoted.
			for(String string : stringValues)
			{
				if(string == null)
				{
					result += "\n" + indent + "        null,";
				}
				else
				{
					result += "\n" + indent + "        '" + string + "',";
				}
			}
			result += "\n" + indent + "    ],";
		}
		if(binaryValues == null)
		{
			result += "\n" + indent + "    'binaryValues': null,";
		}
		else
		{
			result += "\n" + indent + "    'binaryValues': [";
			for(BinaryBlob object : binaryValues)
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
		}
		if(textValues == null)
		{
			result += "\n" + indent + "    'textValues': null,";
		}
		else
		{
			result += "\n" + indent + "    'textValues': [";
			for(MetaText object : textValues)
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
		}
		if(pointIntegerValues == null)
		{
			result += "\n" + indent + "    'pointIntegerValues': null,";
		}
		else
		{
			result += "\n" + indent + "    'pointIntegerValues': [";
			for(PointInteger object : pointIntegerValues)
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
		}
		if(pointDoubleValues == null)
		{
			result += "\n" + indent + "    'pointDoubleValues': null,";
		}
		else
		{
			result += "\n" + indent + "    'pointDoubleValues': [";
			for(PointDouble object : pointDoubleValues)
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
		}
		result += "\n" + indent + "    'xmlSafe': '" + xmlSafe + "',";
		result += "\n" + indent + "    'type': '" + type + "',";
		result += "\n" + indent + "}";
		return result;
	}

	@Override
	public String toString()
	{
		// At level 0 the keys get four spaces and the closing brace none.
		return toJSON(0);
	}
}
