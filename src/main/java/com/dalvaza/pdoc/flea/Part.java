/*
 * Holds one part of a document as a FleaMessage, the element type of Document's parts list. It
 * carries naming and MIME strings, a list of custom Directive messages and a raw byte array.
 * fleaSerialize writes the nine fields in id order 1 to 9, nesting the directives as an object
 * array and writing the bytes as a ubytearray field. fleaDeserialize reads tagged fields back
 * until a zero tag. The copy constructor duplicates the byte array but shares the Directive
 * elements, and toJSON prints each byte on its own line.
 */
package com.dalvaza.pdoc.flea;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Part
implements FleaMessage
{

    // --------------------------------------
    // Fields
    // --------------------------------------

    public String name;
    public String filename;
    public String encoding;
    public String forcedMime;
    public String mimeHint;
    /**
     * Starts as an empty list from the no-arg and name constructors. After a deserializing
     * constructor whose stream lacks field 6 it is null.
     */
    public List<Directive> customDirectives;
    /**
     * withBytes stores the caller's array without copying, so changes made to that array
     * afterwards show in this Part.
     */
    public byte[] bytes;
    public String mime;
    public String encodingHint;



    // --------------------------------------
    // Accessors
    // --------------------------------------


    public Part withName(String name) { this.name = name; return this; }

    
    public Part withFilename(String filename) { this.filename = filename; return this; }

    
    public Part withEncoding(String encoding) { this.encoding = encoding; return this; }

    
    public Part withForcedMime(String forcedMime) { this.forcedMime = forcedMime; return this; }

    
    public Part withMimeHint(String mimeHint) { this.mimeHint = mimeHint; return this; }

    
    public Part withCustomDirectives(List<Directive> customDirectives) { this.customDirectives = customDirectives; return this; }

    
    public Part withBytes(byte[] bytes) { this.bytes = bytes; return this; }

    
    public Part withMime(String mime) { this.mime = mime; return this; }

    
    public Part withEncodingHint(String encodingHint) { this.encodingHint = encodingHint; return this; }

    

    // --------------------------------------
    // Constructors
    // --------------------------------------


    public Part()
    {

        // The only field given a default; every other field starts null.
        customDirectives = new ArrayList<Directive>(); 
    

    
    }


    /**
     * Sets only name and the empty directive list, so the other seven fields stay null.
     */
    public Part(String name)
    {
            this.name = name;
	
        customDirectives = new ArrayList<Directive>(); 
    

    }




    // --------------------------------------
    // Copy Constructor
    // --------------------------------------

    @SuppressWarnings("unchecked")

    public Part(Part origMessage)
    {
        super();

        name = origMessage.name;
        filename = origMessage.filename;
        encoding = origMessage.encoding;
        forcedMime = origMessage.forcedMime;
        mimeHint = origMessage.mimeHint;
        // The list is new but its Directive elements are shared: adding to the copy's list leaves
        // origMessage's list alone, while editing a Directive changes both.
        customDirectives = origMessage.customDirectives == null ? null : new ArrayList<Directive>(origMessage.customDirectives);
        // The byte array is copied element by element, so the copy's bytes are independent. A null
        // array leaves bytes null.
        if(origMessage.bytes != null) {
            bytes = new byte[origMessage.bytes.length];
            System.arraycopy(origMessage.bytes, 0, bytes, 0, origMessage.bytes.length);
        }
        mime = origMessage.mime;
        encodingHint = origMessage.encodingHint;
    }


    // --------------------------------------
    // Serialization/Flea
    // --------------------------------------

    // Deserializing constructors
    public Part(FleaInputStream cis) throws IOException { fleaDeserialize(cis); }
    public Part(InputStream is) throws IOException { this(new FleaInputStream(is)); }
    /**
     * Unlike Part(), this does not create customDirectives, so it stays null unless b carries
     * field 6.
     */
    public Part(byte[] b) throws IOException { fleaDeserialize(b); }

    public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException
    {
        cos.writeStringField(1, name);
        cos.writeStringField(2, filename);
        cos.writeStringField(3, encoding);
        cos.writeStringField(4, forcedMime);
        cos.writeStringField(5, mimeHint);
        // Field 6 nests each Directive inside this message, and field 7 goes through
        // writeUbytearrayField. Both are passed as they are, null included, when unset.
        cos.writeObjectarrayField(6, customDirectives);
        cos.writeUbytearrayField(7, bytes);
        cos.writeStringField(8, mime);
        cos.writeStringField(9, encodingHint);

        // With closeObject false the termination is not written, and the caller is left to write
        // it.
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
            // Zero ends this Part. The tags map to Fields: 21, 37, 53, 69 and 85 are 0x15 to 0x55,
            // 103 is 0x67, 117 is 0x75, 133 is 0x85 and 149 is 0x95. Unknown tags are skipped.
            int codedTag = cis.readCodedTag();
            if(codedTag == 0) return;
            switch(codedTag) {
            case 21:
                name = cis.readStringField();
                break;
            case 37:
                filename = cis.readStringField();
                break;
            case 53:
                encoding = cis.readStringField();
                break;
            case 69:
                forcedMime = cis.readStringField();
                break;
            case 85:
                mimeHint = cis.readStringField();
                break;
            // 103 is 0x67: this tag ends in 7 like the other object-array tags, not in 5 like the
            // string tags.
            case 103:
                customDirectives = cis.readObjectarrayField(Directive.class);
                break;
            case 117:
                // The array returned by readUbytearrayField replaces any bytes held before.
                bytes = cis.readUbytearrayField();
                break;
            case 133:
                mime = cis.readStringField();
                break;
            case 149:
                encodingHint = cis.readStringField();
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
    public static Part deserialize(byte [] data) throws IOException
    {
        // The no-arg constructor supplies an empty customDirectives, so a stream without field 6
        // leaves an empty list here rather than null.
        final Part m = new Part();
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
        for(int charId=0; charId<baseIndentLevel*4; charId++)
            sb.append(" ");
        String indent = sb.toString();

        // Build a string with an indent
        String result = "{";
            result +=  "\n" + indent + "    '" + "name" + "': '" + name + "',";
            result +=  "\n" + indent + "    '" + "filename" + "': '" + filename + "',";
            result +=  "\n" + indent + "    '" + "encoding" + "': '" + encoding + "',";
            result +=  "\n" + indent + "    '" + "forcedMime" + "': '" + forcedMime + "',";
            result +=  "\n" + indent + "    '" + "mimeHint" + "': '" + mimeHint + "',";
            if(customDirectives == null) {
                result += "\n" + indent + "    " + "'customDirectives': null,";
            } else {
                result += "\n" + indent + "    '"  + "customDirectives" + "': [";
                for(Directive object : customDirectives) {
                    if(object == null) {
                        result += "\n" + indent + "        null,";
                        continue;
                    }
                    // Directives render two levels deeper. At level 0 each one opens after 8
                    // spaces, and its name and value lines sit at 12.
                    result +=  "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
                }
                result += "\n" + indent + "    ],";
            }
            if(bytes == null) {
                result += "\n" + indent + "    " + "'bytes': null,";
            } else {
                result += "\n" + indent + "    '" + "bytes" + "': [";
                // Java bytes are signed, so each one prints as a decimal from -128 to 127, one per
                // line; a byte 0xFF shows as -1. An empty array gives just the two brackets.
                for(byte value : bytes) {
                    result += "\n" + indent + "        " + value + ",";
                }
                result += "\n" + indent + "    ],";
            }
            result +=  "\n" + indent + "    '" + "mime" + "': '" + mime + "',";
            result +=  "\n" + indent + "    '" + "encodingHint" + "': '" + encodingHint + "',";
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
        filename("filename", "string", 0x02, 0x25),
        encoding("encoding", "string", 0x03, 0x35),
        forcedMime("forcedMime", "string", 0x04, 0x45),
        mimeHint("mimeHint", "string", 0x05, 0x55),
        /**
         * customDirectives and bytes use tags 0x67 and 0x75. Each tag's high digit matches
         * fieldId, and the low digit is 7 for the object array but 5 for the byte array and every
         * string.
         */
        customDirectives("customDirectives", "objectarray", 0x06, 0x67),
        bytes("bytes", "ubytearray", 0x07, 0x75),
        mime("mime", "string", 0x08, 0x85),
        encodingHint("encodingHint", "string", 0x09, 0x95);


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
