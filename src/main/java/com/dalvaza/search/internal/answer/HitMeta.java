/*
 * Holds the values of one meta field for a search hit in several typed slots, and converts it to
 * and from the Flea tagged binary format and a JSON-like text. fleaSerialize passes every slot to
 * the stream with its numeric field id in a fixed order. fleaDeserialize reads coded tags until a
 * zero tag and fills the slot whose coded tag matches. The Fields enum records each slot's name,
 * wire type, id and coded tag, and its coded tags must agree with the case labels in
 * fleaDeserialize. The copy and stream constructors build on these readers and copy rules.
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
 * HitMeta associates values with meta fields
 */
public class HitMeta implements FleaMessage {

    /**
     * Meta field associated with this HitMeta
     */
    public String name;

    /**
     * Indicates if the string values can be safely serialized/deserialized in XML
     */
    public boolean xmlSafe;

    /**
     * If typeOf(meta) == long, store values here
     */
    public long[] longValues;

    /**
     * If typeOf(meta) == double, store values here
     */
    public double[] doubleValues;

    /**
     * If typeOf(meta) == string, store values here
     */
    public List<String> stringValues;

    /**
     * If typeOf(meta) == string, store text values here
     */
    public List<MetaText> textValues;

    /**
     * If typeOf(meta) == binary, use this field
     */
    public List<BinaryBlob> binaryValues;

    /**
     * If typeOf(meta) == point_integer, store the point values here
     */
    public List<PointInteger> pointIntegerValues;

    /**
     * If typeOf(meta) == point_double, store the point values here
     */
    public List<PointDouble> pointDoubleValues;

    /**
     * Each constant pairs the id given to the write calls in fleaSerialize with the coded tag that
     * readCodedTag returns for that field and that fleaDeserialize switches on; changing one side
     * without the other makes that field unreadable, and it falls to skipField.
     */
    public enum Fields {
        name("name", "string", 1, '\u0015' /* 21 */),
        xmlSafe("xmlSafe", "boolean", 3, '1' /* 49 */),
        longValues("longValues", "longarray", 5, 'T' /* 84 */),
        doubleValues("doubleValues", "doublearray", 6, 'j' /* 106 */),
        stringValues("stringValues", "stringarray", 7, 'x' /* 120 */),
        textValues("textValues", "objectarray", 8, '\u0087' /* 135 */),
        binaryValues("binaryValues", "objectarray", 9, '\u0097' /* 151 */),
        pointIntegerValues("pointIntegerValues", "objectarray", 10, '\u00a7' /* 167 */),
        pointDoubleValues("pointDoubleValues", "objectarray", 11, '\u00b7' /* 183 */);

        public final String fieldName;
        public final String fieldType;
        public final int fieldId;
        public final int fieldTag;
        /**
         * The parameter named tag lands in fieldId and TAG lands in fieldTag, so the third
         * constructor argument is the plain id and the fourth is the coded tag.
         */
        Fields(final String name, final String type, final int tag, final int TAG) {
             fieldName = name; fieldType = type; fieldId = tag; fieldTag = TAG;
        }
    }

    /**
     * Each with-method stores the reference it is given and returns this, so calls chain, as in
     * new HitMeta().withName(n).withLongValues(v); later changes to the passed array or list show
     * through this object.
     */
    public HitMeta withName(String name) {
        this.name = name;
        return this;
    }

    public HitMeta withXmlSafe(boolean xmlSafe) {
        this.xmlSafe = xmlSafe;
        return this;
    }

    public HitMeta withLongValues(long[] longValues) {
        this.longValues = longValues;
        return this;
    }

    public HitMeta withDoubleValues(double[] doubleValues) {
        this.doubleValues = doubleValues;
        return this;
    }

    public HitMeta withStringValues(List<String> stringValues) {
        this.stringValues = stringValues;
        return this;
    }

    public HitMeta withTextValues(List<MetaText> textValues) {
        this.textValues = textValues;
        return this;
    }

    public HitMeta withBinaryValues(List<BinaryBlob> binaryValues) {
        this.binaryValues = binaryValues;
        return this;
    }

    public HitMeta withPointIntegerValues(List<PointInteger> pointIntegerValues) {
        this.pointIntegerValues = pointIntegerValues;
        return this;
    }

    public HitMeta withPointDoubleValues(List<PointDouble> pointDoubleValues) {
        this.pointDoubleValues = pointDoubleValues;
        return this;
    }

    public HitMeta() {
    }

    /**
     * Arrays are copied element by element, so the copy's longValues and doubleValues are
     * independent; lists become new ArrayLists that still share their MetaText, BinaryBlob and
     * point objects, so changing such an element is seen by both messages. Null slots stay null.
     */
    public HitMeta(final HitMeta origMessage) {
        name = origMessage.name;
        xmlSafe = origMessage.xmlSafe;
        if (origMessage.longValues != null) {
            longValues = new long[origMessage.longValues.length];
            System.arraycopy(origMessage.longValues, 0, longValues, 0, origMessage.longValues.length);
        }
        if (origMessage.doubleValues != null) {
            doubleValues = new double[origMessage.doubleValues.length];
            System.arraycopy(origMessage.doubleValues, 0, doubleValues, 0, origMessage.doubleValues.length);
        }
        stringValues = (origMessage.stringValues == null) ? null : new ArrayList<String>(origMessage.stringValues);
        textValues = (origMessage.textValues == null) ? null : new ArrayList<MetaText>(origMessage.textValues);
        binaryValues = (origMessage.binaryValues == null) ? null : new ArrayList<BinaryBlob>(origMessage.binaryValues);
        pointIntegerValues = (origMessage.pointIntegerValues == null) ? null : new ArrayList<PointInteger>(origMessage.pointIntegerValues);
        pointDoubleValues = (origMessage.pointDoubleValues == null) ? null : new ArrayList<PointDouble>(origMessage.pointDoubleValues);
    }

    /**
     * Fields absent from the input keep their defaults, null for arrays and lists and false for
     * xmlSafe.
     */
    public HitMeta(final FleaInputStream cis) throws IOException {
        fleaDeserialize(cis);
    }

    public HitMeta(final InputStream is) throws IOException {
        this(new FleaInputStream(is));
    }

    /**
     * Wraps the bytes in an in-memory stream and reads them the same way as the stream
     * constructor.
     */
    public HitMeta(final byte[] b) throws IOException {
        fleaDeserialize(b);
    }

    /**
     * Passing false for closeObject skips the termination marker, leaving the object open for the
     * caller to end.
     */
    public void fleaSerialize(final FleaOutputStream cos, boolean closeObject) throws IOException {
        cos.writeStringField(1, name);
        cos.writeBooleanField(3, xmlSafe);
        cos.writeLongarrayField(5, longValues);
        cos.writeDoublearrayField(6, doubleValues);
        cos.writeStringarrayField(7, stringValues);
        cos.writeObjectarrayField(8, textValues);
        cos.writeObjectarrayField(9, binaryValues);
        cos.writeObjectarrayField(10, pointIntegerValues);
        cos.writeObjectarrayField(11, pointDoubleValues);
        if (closeObject) { cos.writeObjectTermination(); }
    }

    /**
     * Writes the termination marker, which fleaDeserialize needs as its zero tag to stop reading.
     */
    public void fleaSerialize(final FleaOutputStream cos) throws IOException {
        fleaSerialize(cos, true);
    }

    /**
     * Serializes into an in-memory buffer, so the returned bytes hold one complete terminated
     * object that deserialize(byte[]) reads back.
     */
    public byte[] fleaSerialize() throws IOException {
        FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
        fleaSerialize(new FleaOutputStream(baos));
        return baos.toByteArray();
    }

    /**
     * Each field read overwrites the slot, so a repeated tag keeps its last value, and slots not
     * in the input keep whatever the instance already held; calling this on a filled object
     * therefore merges rather than resets.
     */
    public void fleaDeserialize(final FleaInputStream cis) throws IOException {
        while(true) {
            int codedTag = cis.readCodedTag();
            // A zero coded tag marks the end of the object and is the only way out of the loop.
            if (codedTag == 0) { return; }
            switch(codedTag) {
            case 21: { name = cis.readStringField(); } break;
            case 49: { xmlSafe = cis.readBooleanField(); } break;
            case 84: { longValues = cis.readLongarrayField(); } break;
            case 106: { doubleValues = cis.readDoublearrayField(); } break;
            case 120: { stringValues = cis.readStringarrayField(); } break;
            case 135: { textValues = cis.readObjectarrayField(MetaText.class); } break;
            case 151: { binaryValues = cis.readObjectarrayField(BinaryBlob.class); } break;
            case 167: { pointIntegerValues = cis.readObjectarrayField(PointInteger.class); } break;
            case 183: { pointDoubleValues = cis.readObjectarrayField(PointDouble.class); } break;
            // Unknown tags are skipped instead of failing, so input carrying extra fields still
            // reads.
            default: cis.skipField(codedTag); break;
            }
        }

    }

    public void fleaDeserialize(final byte[] b) throws IOException {
        FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
        fleaDeserialize(fis);
    }

    /**
     * Starts from an empty instance, so any field missing from data stays null or false.
     */
    public static HitMeta deserialize(final byte[] data) throws IOException {
        HitMeta m = new HitMeta();
        m.fleaDeserialize(data);
        return m;
    }

    /**
     * Builds text with single-quoted keys and values and a trailing comma after every entry;
     * nested objects are rendered at baseIndentLevel + 2.
     */
    public String toJSON(final int baseIndentLevel) {
        StringBuilder sb = new StringBuilder(baseIndentLevel);
        // Appends four spaces per level; for level 1 the indent is 4 spaces, field lines sit at 8
        // and array elements at 12.
        for (int charId = 0; charId < (baseIndentLevel * 4); ++charId) { sb.append(" "); }
        String indent = sb.toString();
        String result = "{";
        // String concatenation turns a null name into the text null inside quotes, unlike null
        // list slots, which print bare null.
        result += "\n" + indent + "    'name': '" + name + "',";
        // The boolean is written inside quotes, so xmlSafe appears as the string 'true' or
        // 'false'.
        result += "\n" + indent + "    'xmlSafe': '" + xmlSafe + "',";
        if (longValues == null) result += "\n" + indent + "    'longValues': null,";
        else {
            result += "\n" + indent + "    'longValues': [";
            for (final long value : longValues) { result += "\n" + indent + "        " + value + ","; }
            result += "\n" + indent + "    ],";
        }
        if (doubleValues == null) result += "\n" + indent + "    'doubleValues': null,";
        else {
            result += "\n" + indent + "    'doubleValues': [";
            for (final double value : doubleValues) { result += "\n" + indent + "        " + value + ","; }
            result += "\n" + indent + "    ],";
        }
        if (stringValues == null) result += "\n" + indent + "    'stringValues': null,";
        else {
            result += "\n" + indent + "    'stringValues': [";
            for (final String string : stringValues) {
                // Null list elements are written as bare null, so they stay distinct from a string
                // whose text is null, which prints quoted.
                if (string == null) result += "\n" + indent + "        null,";
                else result += "\n" + indent + "        '" + string + "',";
            }
            result += "\n" + indent + "    ],";
        }
        if (textValues == null) result += "\n" + indent + "    'textValues': null,";
        else {
            result += "\n" + indent + "    'textValues': [";
            // With base level 0, each element line starts at 8 spaces and the nested object's own
            // fields start at 12, since its toJSON gets level 2.
            for (final MetaText object : textValues) {
                if (object == null) result += "\n" + indent + "        null,";
                else result += "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
            }
            result += "\n" + indent + "    ],";
        }
        if (binaryValues == null) result += "\n" + indent + "    'binaryValues': null,";
        else {
            result += "\n" + indent + "    'binaryValues': [";
            for (final BinaryBlob object : binaryValues) {
                if (object == null) result += "\n" + indent + "        null,";
                else result += "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
            }
            result += "\n" + indent + "    ],";
        }
        if (pointIntegerValues == null) result += "\n" + indent + "    'pointIntegerValues': null,";
        else {
            result += "\n" + indent + "    'pointIntegerValues': [";
            for (final PointInteger object : pointIntegerValues) {
                if (object == null) result += "\n" + indent + "        null,";
                else result += "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
            }
            result += "\n" + indent + "    ],";
        }
        if (pointDoubleValues == null) result += "\n" + indent + "    'pointDoubleValues': null,";
        else {
            result += "\n" + indent + "    'pointDoubleValues': [";
            for (final PointDouble object : pointDoubleValues) {
                if (object == null) result += "\n" + indent + "        null,";
                else result += "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
            }
            result += "\n" + indent + "    ],";
        }
        // The closing brace sits at the base indent with no comma, leaving any separator to the
        // caller, as the list loops here do.
        result += "\n" + indent + "}";
        return result;
    }

    @Override
    public String toString() {
        // Level 0 puts the top-level fields at four spaces.
        return toJSON(0);
    }
}
