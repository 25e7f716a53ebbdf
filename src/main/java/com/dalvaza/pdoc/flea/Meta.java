/*
 * Holds a name, a value and an optional part string as a FleaMessage, the element type of
 * Document's metas list. Callers fill it through the fields, the with-methods or the two- and
 * three-argument constructors. fleaSerialize writes fields 1 to 3 in order, and fleaDeserialize
 * reads tagged fields back until a zero tag, skipping any tag it does not recognise. toJSON
 * renders the three fields as indented, quoted text for toString.
 */
package com.dalvaza.pdoc.flea;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;

public class Meta
implements FleaMessage
{

    // --------------------------------------
    // Fields
    // --------------------------------------

    public String name;
    public String value;
    /**
     * Can remain null, since the two-argument constructor never sets it.
     */
    public String part;



    // --------------------------------------
    // Accessors
    // --------------------------------------


    public Meta withName(String name) { this.name = name; return this; }

    
    public Meta withValue(String value) { this.value = value; return this; }

    
    public Meta withPart(String part) { this.part = part; return this; }

    

    // --------------------------------------
    // Constructors
    // --------------------------------------


    public Meta() {}

    /**
     * Leaves part null; the three-argument form or withPart sets it.
     */
    public Meta(String name, String value)
    {
            this.name = name;
            this.value = value;
    }



    public Meta(String name, String value, String part)
    {
            this.name = name;
            this.value = value;
            this.part = part;
    }


    // --------------------------------------
    // Copy Constructor
    // --------------------------------------



    public Meta(Meta origMessage)
    {
        super();

        // Strings are immutable, so copying the three references gives a copy that cannot be
        // changed through origMessage.
        name = origMessage.name;
        value = origMessage.value;
        part = origMessage.part;
    }


    // --------------------------------------
    // Serialization/Flea
    // --------------------------------------

    // Deserializing constructors
    public Meta(FleaInputStream cis) throws IOException { fleaDeserialize(cis); }
    /**
     * Wraps the stream in a FleaInputStream and then reads through the same tag loop as the other
     * deserializing constructors.
     */
    public Meta(InputStream is) throws IOException { this(new FleaInputStream(is)); }
    public Meta(byte[] b) throws IOException { fleaDeserialize(b); }

    public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException
    {
        // writeStringField is called for each field, null or not, in id order 1, 2, 3 as listed in
        // Fields.
        cos.writeStringField(1, name);
        cos.writeStringField(2, value);
        cos.writeStringField(3, part);

        // With closeObject false the termination is left out for the caller to add.
        if(closeObject) cos.writeObjectTermination();
    }
    public void fleaSerialize(FleaOutputStream cos) throws IOException { fleaSerialize(cos, true); }
    public byte[] fleaSerialize() throws IOException
    {
        FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
        fleaSerialize(new FleaOutputStream(baos));
        return baos.toByteArray();
    }

    public void fleaDeserialize(FleaInputStream cis) throws IOException
    {
        while(true) {
            int codedTag = cis.readCodedTag();
            // 0 ends the object. 21, 37 and 53 are the Fields tags 0x15, 0x25 and 0x35. Other tags
            // are skipped, and any field not present keeps its prior value.
            if(codedTag == 0) return;
            switch(codedTag) {
            case 21:
                name = cis.readStringField();
                break;
            case 37:
                value = cis.readStringField();
                break;
            case 53:
                part = cis.readStringField();
                break;
            default:
                cis.skipField(codedTag);
                break;
            }
        }
    }
    public void fleaDeserialize(byte[] b) throws IOException
    {
        FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
        fleaDeserialize(fis);
    }
    public static Meta deserialize(byte [] data) throws IOException
    {
        // A new Meta has all three fields null, so any field missing from data comes back null.
        final Meta m = new Meta();
        m.fleaDeserialize(data);
        return m;
    }





    // --------------------------------------
    // JSON-based serialization
    // --------------------------------------

    public String toJSON(int baseIndentLevel)
    {
        
        // Compute indent
        StringBuilder sb = new StringBuilder(baseIndentLevel);
        // Four spaces per level: toJSON(2), the level Document uses for its metas, gives an
        // 8-space indent with field lines at 12.
        for(int charId=0; charId<baseIndentLevel*4; charId++)
            sb.append(" ");
        String indent = sb.toString();

        // Build a string with an indent
        String result = "{";
            result +=  "\n" + indent + "    '" + "name" + "': '" + name + "',";
            result +=  "\n" + indent + "    '" + "value" + "': '" + value + "',";
            // A null part prints as 'null', the same text a null name or value gives.
            result +=  "\n" + indent + "    '" + "part" + "': '" + part + "',";
        result += "\n" + indent + "}";
        return result;
    }
    @Override
    public String toString()
    {
        return toJSON(0);
    }

    // --------------------------------------
    // Field information
    // --------------------------------------

    public enum Fields
    {
        name("name", "string", 0x01, 0x15),
        value("value", "string", 0x02, 0x25),
        /**
         * part's tag 0x35 is 53, the last case handled in fleaDeserialize.
         */
        part("part", "string", 0x03, 0x35);


        public final String fieldName;
        public final String fieldType;
        public final int fieldId;
        public final int fieldTag;
        Fields(String name, String typeName, int id, int tag)
        {
            fieldName = name;
            fieldType = typeName;
            fieldId = id;
            fieldTag = tag;
        }
    }


}
