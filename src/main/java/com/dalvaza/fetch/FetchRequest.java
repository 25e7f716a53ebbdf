/*
 * Carries two strings, fetcher and url, as a FleaMessage that can be written to a Flea stream and
 * rebuilt from one. Callers fill it through the public fields, the chaining with-methods or the
 * constructors. fleaSerialize then emits field 1 and field 2 in that order, and fleaDeserialize
 * reads tagged fields back until it meets a zero tag. toJSON builds the indented text that
 * toString returns, and the Fields enum records each field's name, type, id and tag.
 */
package com.dalvaza.fetch;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;

public class FetchRequest
implements FleaMessage
{

    // --------------------------------------
    // Fields
    // --------------------------------------

    public String fetcher;
    public String url;



    // --------------------------------------
    // Accessors
    // --------------------------------------


    public FetchRequest withFetcher(String fetcher) { this.fetcher = fetcher; return this; }

    
    public FetchRequest withUrl(String url) { this.url = url; return this; }

    

    // --------------------------------------
    // Constructors
    // --------------------------------------


    public FetchRequest() {}

    public FetchRequest(String fetcher, String url)
    {
            this.fetcher = fetcher;
            this.url = url;
    }



    // --------------------------------------
    // Copy Constructor
    // --------------------------------------



    public FetchRequest(FetchRequest origMessage)
    {
        super();

        // Copying the references is enough because both fields are immutable Strings, so nothing
        // done to the copy reaches origMessage.
        fetcher = origMessage.fetcher;
        url = origMessage.url;
    }


    // --------------------------------------
    // Serialization/Flea
    // --------------------------------------

    // Deserializing constructors
    public FetchRequest(FleaInputStream cis) throws IOException { fleaDeserialize(cis); }
    /**
     * Wraps the raw stream in a FleaInputStream and delegates, so all three deserializing
     * constructors end in fleaDeserialize.
     */
    public FetchRequest(InputStream is) throws IOException { this(new FleaInputStream(is)); }
    public FetchRequest(byte[] b) throws IOException { fleaDeserialize(b); }

    public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException
    {
        // Ids 1 and 2 match fieldId in Fields, and a null field is passed to writeStringField
        // unchanged.
        cos.writeStringField(1, fetcher);
        cos.writeStringField(2, url);

        // With closeObject false no termination is written, and the caller takes over writing it.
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
        // Reads one coded tag per field until readCodedTag returns 0. Case 21 is 0x15 and case 37
        // is 0x25, the fieldTag values in Fields. Any other tag goes to skipField, so extra fields
        // in the stream are passed over. A field missing from the stream keeps whatever value this
        // object already held.
        while(true) {
            int codedTag = cis.readCodedTag();
            if(codedTag == 0) return;
            switch(codedTag) {
            case 21:
                fetcher = cis.readStringField();
                break;
            case 37:
                url = cis.readStringField();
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
    public static FetchRequest deserialize(byte [] data) throws IOException
    {
        // A fresh instance means any field absent from data comes back null.
        final FetchRequest m = new FetchRequest();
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
        // Indents by four spaces per level: baseIndentLevel 2 gives an 8-space indent, and the
        // field lines sit four spaces deeper, at 12.
        for(int charId=0; charId<baseIndentLevel*4; charId++)
            sb.append(" ");
        String indent = sb.toString();

        // Build a string with an indent
        String result = "{";
            // Values go between single quotes without escaping. Java concatenation turns a null
            // field into the text null, so it prints as 'null'.
            result +=  "\n" + indent + "    '" + "fetcher" + "': '" + fetcher + "',";
            result +=  "\n" + indent + "    '" + "url" + "': '" + url + "',";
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
        /**
         * 0x15 is 21 and 0x25 is 37 in decimal, the two case labels in fleaDeserialize. The high
         * hex digit of each tag equals its fieldId.
         */
        fetcher("fetcher", "string", 0x01, 0x15),
        url("url", "string", 0x02, 0x25);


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
