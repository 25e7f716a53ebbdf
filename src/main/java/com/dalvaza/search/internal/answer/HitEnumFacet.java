/*
 * Holds one flat facet value of a search answer, with no children or back links, and converts it
 * to and from the Flea binary format and an indented, JSON-like text. fleaSerialize writes its six
 * fields under ids 1 to 6. fleaDeserialize assigns them by coded tags 21, 37, 53, 69, 80 and 101
 * and skips any other tag. The constructors and with* setters only assign fields, so any
 * combination can be built before serializing.
 */
package com.dalvaza.search.internal.answer;

import com.dalvaza.flea.FleaInputStream;
import com.dalvaza.flea.FleaMessage;
import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayInputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;

public class HitEnumFacet implements FleaMessage {
    public String name;
    /**
     * Root from which the hierarchy starts if drilldown
     */
    public String virtualRoot;
    public String title;
    /**
     * path in hierarchy built from virtualRoot (if applicable)
     */
    public String relPath;
    /**
     * 0: not selected, 1: selected or must exclude for excluded root categories, 2: indeterminate
     */
    public int state; 
    public String data; //JSON context data
    /**
     * Setters assign and return this for chaining; nothing is checked, so state may hold values
     * other than 0, 1 and 2.
     */
    public HitEnumFacet withName(String name) {
        this.name = name;
        return this;
    }
    public HitEnumFacet withVirtualRoot(String virtualRoot) {
        this.virtualRoot = virtualRoot;
        return this;
    }
    public HitEnumFacet withTitle(String title) {
        this.title = title;
        return this;
    }
    public HitEnumFacet withRelPath(String relPath) {
        this.relPath = relPath;
        return this;
    }
    public HitEnumFacet withState(int state) {
        this.state = state;
        return this;
    }
    public HitEnumFacet withData(String data) {
        this.data = data;
        return this;
    }
    public HitEnumFacet() {
        super();
    }
    
    /**
     * virtualRoot and relPath stay null and state 0.
     */
    public HitEnumFacet(String name, String title, String data) {
        super();
        this.name = name;
        this.title = title;
        this.data = data;
    }
    
    /**
     * Copies all six fields over Fields.values(); the strings are immutable, so sharing them
     * leaves the copy independent.
     */
    public HitEnumFacet(HitEnumFacet origMessage){
        for( Fields f : Fields.values()){
            switch(f){
              case name:
                this.name = origMessage.name; break;

              case virtualRoot:
                this.virtualRoot = origMessage.virtualRoot; break;

              case title:
                this.title = origMessage.title; break;

              case relPath:
                this.relPath = origMessage.relPath; break;

              case state:
                this.state = origMessage.state; break;

              case data:
                this.data = origMessage.data; break;
            }
        }
    }

    /**
     * Parses into the new instance; fields missing from the stream keep their null or 0 defaults.
     */
    public HitEnumFacet(FleaInputStream cis) throws IOException
    {
        super();
        this.fleaDeserialize(cis);
    }

    public HitEnumFacet(InputStream is) throws IOException
    {
        this(new FleaInputStream(is));
    }

    /**
     * No list needs creating here, so parsing starts without calling this().
     */
    public HitEnumFacet(byte b[]) throws IOException
    {
        this.fleaDeserialize(b);
    }

    /**
     * Writes every field in id order, state as an int with id 5; with closeObject false the
     * termination is left for the caller.
     */
    public void fleaSerialize(final FleaOutputStream cos, final boolean closeObject) throws IOException
    {
        cos.writeStringField(1, this.name);
        cos.writeStringField(2, this.virtualRoot);
        cos.writeStringField(3, this.title);
        cos.writeStringField(4, this.relPath);
        cos.writeIntField(5, this.state);
        cos.writeStringField(6, this.data);
        if (closeObject) {
            cos.writeObjectTermination();
        }
    }

    public void fleaSerialize(final FleaOutputStream cos) throws IOException
    {
        this.fleaSerialize(cos,true);
    }

    /**
     * Returns one complete, terminated message, the input deserialize and the byte[] constructor
     * expect.
     */
    public byte[] fleaSerialize() throws IOException
    {
        final FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
        this.fleaSerialize(new FleaOutputStream(baos));
        return (baos.toByteArray());
    }

    /**
     * Loops until readCodedTag returns 0, assigning each recognized field; fields not in the
     * stream keep this object's earlier values, so reuse can mix old and new. Tags follow (id <<
     * 4) | type: title is (3 << 4) | 5 = 53 and state is (5 << 4) | 0 = 80.
     */
    public void fleaDeserialize(final FleaInputStream cis) throws IOException
    {
        while (true)
        {
            final int codedTag = cis.readCodedTag();

            if (codedTag == 0) {
                return;
            }

            switch(codedTag) {
              case 21 :
                this.name = cis.readStringField();
                break;

              case 37 :
                this.virtualRoot = cis.readStringField();
                break;

              case 53 :
                this.title = cis.readStringField();
                break;

              case 69 :
                this.relPath = cis.readStringField();
                break;

              case 80 :
                this.state = cis.readIntField();
                break;

              case 101 :
                this.data = cis.readStringField();
                break;

              // Unknown tags go to skipField and the loop continues with the next tag.
              default:
                cis.skipField(codedTag);
                break;

            }
        }

    }

    public void fleaDeserialize(final byte b[]) throws IOException
    {
        final FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
        this.fleaDeserialize(fis);
    }

    /**
     * Parses into a fresh instance, so no earlier values survive.
     */
    public static HitEnumFacet deserialize(final byte data[]) throws IOException
    {
        final HitEnumFacet m = new HitEnumFacet();
        m.fleaDeserialize(data);
        return (m);
    }

    public enum Fields
    {
        name("name","string",1, ((1 << 4) | 5)),
        virtualRoot("virtualRoot","string",2, ((2 << 4) | 5)),
        title("title","string",3, ((3 << 4) | 5)),
        relPath("relPath","string",4, ((4 << 4) | 5)),
        state("state","int",5, ((5 << 4) | 0)),
        data("data","string",6, ((6 << 4) | 5));

        public final String fieldName;
        public final String fieldType;
        public final int fieldId;
        public final int fieldTag;

        Fields(final String fieldName, final String fieldType, final int fieldId, final int fieldTag)
        {
            this.fieldName = fieldName;
            this.fieldType = fieldType;
            this.fieldId = fieldId;
            this.fieldTag = fieldTag;
        }

    }


    /**
     * Prints each field on its own line as a single-quoted value with a trailing comma, indented
     * by baseIndentLevel times four spaces plus four, twelve at level 2. Null strings print as
     * 'null' and state prints quoted, such as '1'.
     */
    public String toJSON(int baseIndentLevel) {
        StringBuilder sb = new StringBuilder(baseIndentLevel);
        for (int charId = 0; charId < baseIndentLevel*4; charId++) {
            sb.append(" ");
        }
        String indent = sb.toString();
        String result = "{";
        result += "\n" + indent +  ("    'name': "  + "'" + name  + "'" + ",");
        result += "\n" + indent +  ("    'virtualRoot': "  + "'" + virtualRoot  + "'" + ",");
        result += "\n" + indent +  ("    'title': "  + "'" + title  + "'" + ",");
        result += "\n" + indent +  ("    'relPath': "  + "'" + relPath  + "'" + ",");
        result += "\n" + indent +  ("    'state': "  + "'" + state  + "'" + ",");
        result += "\n" + indent +  ("    'data': "  + "'" + data  + "'" + ",");
        result += "\n" + indent + "}";
        return result;
    }

    @Override
    public String toString() {
        return toJSON(0);
    }

}
