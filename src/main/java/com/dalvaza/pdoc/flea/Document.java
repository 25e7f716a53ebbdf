/*
 * Describes a document as a FleaMessage: three strings (source, uri and stamp), an int flag, and
 * three lists holding Directive, Meta and Part messages. fleaSerialize writes the scalars as
 * fields 1 to 4 and passes each list to writeObjectarrayField as fields 5 to 7, so the nested
 * messages travel inside this one. fleaDeserialize reads them back with readObjectarrayField and
 * the element class. toJSON walks the lists and calls each element's own toJSON two levels deeper,
 * which gives the nested indented view behind toString.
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

public class Document
implements FleaMessage
{

    // --------------------------------------
    // Fields
    // --------------------------------------

    public String source;
    public String uri;
    public String stamp;
    /**
     * A plain int, so it is 0 when never set or when a deserialized stream lacks field 4.
     */
    public int flag;
    /**
     * The lists start empty from the no-arg constructor but can be null, for example after a
     * with-method is given null. toJSON and the copy constructor both handle a null list.
     */
    public List<Directive> directives;
    public List<Meta> metas;
    public List<Part> parts;



    // --------------------------------------
    // Accessors
    // --------------------------------------


    public Document withSource(String source) { this.source = source; return this; }

    
    public Document withUri(String uri) { this.uri = uri; return this; }

    
    public Document withStamp(String stamp) { this.stamp = stamp; return this; }

    
    public Document withFlag(int flag) { this.flag = flag; return this; }

    
    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show in this
     * Document.
     */
    public Document withDirectives(List<Directive> directives) { this.directives = directives; return this; }

    
    public Document withMetas(List<Meta> metas) { this.metas = metas; return this; }

    
    public Document withParts(List<Part> parts) { this.parts = parts; return this; }

    

    // --------------------------------------
    // Constructors
    // --------------------------------------


    public Document() {

        // Only this constructor creates the empty lists. The deserializing constructors do not
        // call it, so there the lists stay null unless the stream carries fields 5 to 7.
        directives = new ArrayList<Directive>(); 
        metas = new ArrayList<Meta>(); 
        parts = new ArrayList<Part>(); 
    }






    // --------------------------------------
    // Copy Constructor
    // --------------------------------------

    @SuppressWarnings("unchecked")

    public Document(Document origMessage)
    {
        super();

        source = origMessage.source;
        uri = origMessage.uri;
        stamp = origMessage.stamp;
        flag = origMessage.flag;
        // Each list becomes a new ArrayList holding the same element references. Adding or
        // removing items is independent of origMessage, but the Directive, Meta and Part objects
        // are shared. A null list stays null.
        directives = origMessage.directives == null ? null : new ArrayList<Directive>(origMessage.directives);
        metas = origMessage.metas == null ? null : new ArrayList<Meta>(origMessage.metas);
        parts = origMessage.parts == null ? null : new ArrayList<Part>(origMessage.parts);
    }


    // --------------------------------------
    // Serialization/Flea
    // --------------------------------------

    // Deserializing constructors
    public Document(FleaInputStream cis) throws IOException { fleaDeserialize(cis); }
    public Document(InputStream is) throws IOException { this(new FleaInputStream(is)); }
    public Document(byte[] b) throws IOException { fleaDeserialize(b); }

    public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException
    {
        cos.writeStringField(1, source);
        cos.writeStringField(2, uri);
        cos.writeStringField(3, stamp);
        // Field 4 carries flag; its tag in Fields is 0x40.
        cos.writeIntField(4, flag);
        // Each list goes out as one field containing the nested messages. A null list is passed to
        // writeObjectarrayField as it is.
        cos.writeObjectarrayField(5, directives);
        cos.writeObjectarrayField(6, metas);
        cos.writeObjectarrayField(7, parts);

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
            // Zero ends the object. The case labels are the decimal forms of the Fields tags:
            // 21=0x15, 37=0x25, 53=0x35, 64=0x40, 87=0x57, 103=0x67 and 119=0x77.
            if(codedTag == 0) return;
            switch(codedTag) {
            case 21:
                source = cis.readStringField();
                break;
            case 37:
                uri = cis.readStringField();
                break;
            case 53:
                stamp = cis.readStringField();
                break;
            case 64:
                flag = cis.readIntField();
                break;
            case 87:
                // The list read here replaces the current one outright, so items added beforehand
                // are dropped.
                directives = cis.readObjectarrayField(Directive.class);
                break;
            case 103:
                metas = cis.readObjectarrayField(Meta.class);
                break;
            case 119:
                parts = cis.readObjectarrayField(Part.class);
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
    public static Document deserialize(byte [] data) throws IOException
    {
        // Going through the no-arg constructor gives empty lists, so a stream without fields 5 to
        // 7 yields empty lists here. The Document(byte[]) constructor leaves them null instead.
        final Document m = new Document();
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
            result +=  "\n" + indent + "    '" + "source" + "': '" + source + "',";
            result +=  "\n" + indent + "    '" + "uri" + "': '" + uri + "',";
            result +=  "\n" + indent + "    '" + "stamp" + "': '" + stamp + "',";
            // flag is quoted like the strings, so a flag of 3 prints as '3'.
            result += "\n" + indent + "    '" + "flag" + "': '" + flag + "',";
            // A null list prints as the word null, while an empty list prints as an opening and a
            // closing bracket with nothing between them.
            if(directives == null) {
                result += "\n" + indent + "    " + "'directives': null,";
            } else {
                result += "\n" + indent + "    '"  + "directives" + "': [";
                for(Directive object : directives) {
                    if(object == null) {
                        result += "\n" + indent + "        null,";
                        continue;
                    }
                    // Elements render at baseIndentLevel + 2. At level 0 each element's opening
                    // brace comes after 8 spaces and its fields sit at 12, four spaces past this
                    // document's field lines. A null element prints as a bare null.
                    result +=  "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
                }
                result += "\n" + indent + "    ],";
            }
            if(metas == null) {
                result += "\n" + indent + "    " + "'metas': null,";
            } else {
                result += "\n" + indent + "    '"  + "metas" + "': [";
                for(Meta object : metas) {
                    if(object == null) {
                        result += "\n" + indent + "        null,";
                        continue;
                    }
                    result +=  "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
                }
                result += "\n" + indent + "    ],";
            }
            if(parts == null) {
                result += "\n" + indent + "    " + "'parts': null,";
            } else {
                result += "\n" + indent + "    '"  + "parts" + "': [";
                for(Part object : parts) {
                    if(object == null) {
                        result += "\n" + indent + "        null,";
                        continue;
                    }
                    result +=  "\n" + indent + "        " + object.toJSON(baseIndentLevel + 2) + ",";
                }
                result += "\n" + indent + "    ],";
            }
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
        source("source", "string", 0x01, 0x15),
        uri("uri", "string", 0x02, 0x25),
        stamp("stamp", "string", 0x03, 0x35),
        flag("flag", "int", 0x04, 0x40),
        /**
         * The list tags end in 7 and the int tag in 0, while the string tags end in 5. In every
         * entry the high hex digit equals fieldId.
         */
        directives("directives", "objectarray", 0x05, 0x57),
        metas("metas", "objectarray", 0x06, 0x67),
        parts("parts", "objectarray", 0x07, 0x77);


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
