/*
 * Holds one name and value string pair as a FleaMessage, the element type of Document.directives
 * and Part.customDirectives. The pair is set through the public fields, the with-methods or the
 * two-argument constructor. fleaSerialize writes it as fields 1 and 2, and fleaDeserialize reads
 * it back by looping over tagged fields until a zero tag, skipping any tag it does not know.
 * toJSON gives the indented text form that toString uses.
 */
package com.dalvaza.pdoc.flea;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;

public class Directive
implements FleaMessage
{

    // --------------------------------------
    // Fields
    // --------------------------------------

    public String name;
    public String value;



    // --------------------------------------
    // Accessors
    // --------------------------------------


    public Directive withName(String name) { this.name = name; return this; }

    
    public Directive withValue(String value) { this.value = value; return this; }

    

    // --------------------------------------
    // Constructors
    // --------------------------------------


    public Directive() {}

    public Directive(String name, String value)
    {
            this.name = name;
            this.value = value;
    }



    // --------------------------------------
    // Copy Constructor
    // --------------------------------------



    public Directive(Directive origMessage)
    {
        super();

        // Both fields are immutable Strings, so copying the references yields an independent
        // Directive.
        name = origMessage.name;
        value = origMessage.value;
    }


    // --------------------------------------
    // Serialization/Flea
    // --------------------------------------

    // Deserializing constructors
    public Directive(FleaInputStream cis) throws IOException { fleaDeserialize(cis); }
    public Directive(InputStream is) throws IOException { this(new FleaInputStream(is)); }
    /**
     * Reads through fleaDeserialize(byte[]), which wraps b in a FastByteArrayInputStream, so
     * fields missing from b stay null.
     */
    public Directive(byte[] b) throws IOException { fleaDeserialize(b); }

    public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException
    {
        // Ids 1 and 2 equal fieldId of Fields.name and Fields.value, whose tags 0x15 and 0x25 are
        // the values fleaDeserialize switches on.
        cos.writeStringField(1, name);
        cos.writeStringField(2, value);

        // Skipped when closeObject is false, which leaves the termination for the caller.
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
            // A coded tag of 0 ends this object. Every other tag is either one of the two known
            // fields or is handed to skipField.
            int codedTag = cis.readCodedTag();
            if(codedTag == 0) return;
            switch(codedTag) {
            // 21 is 0x15, the tag listed for name in Fields.
            case 21:
                name = cis.readStringField();
                break;
            // 37 is 0x25, the tag listed for value.
            case 37:
                value = cis.readStringField();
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
    public static Directive deserialize(byte [] data) throws IOException
    {
        // Starts from the no-arg constructor, so both fields begin null and stay null unless data
        // carries them.
        final Directive m = new Directive();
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
        // baseIndentLevel counts steps of four spaces. At level 0 the indent is empty, so the
        // fields print four spaces in.
        for(int charId=0; charId<baseIndentLevel*4; charId++)
            sb.append(" ");
        String indent = sb.toString();

        // Build a string with an indent
        String result = "{";
            // String concatenation turns a null name or value into the text null, which then shows
            // as 'null'.
            result +=  "\n" + indent + "    '" + "name" + "': '" + name + "',";
            result +=  "\n" + indent + "    '" + "value" + "': '" + value + "',";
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
        value("value", "string", 0x02, 0x25);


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
