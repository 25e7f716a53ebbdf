/*
 * Holds a named group of top-level categories and converts it to and from the Flea binary format
 * and to an indented, JSON-like text. fleaSerialize writes name, root, children and refinable
 * under ids 1 to 4, and fleaDeserialize matches their coded tags 21, 37, 55 and 65, parsing
 * children as nested HitCategory objects. Because HitCategory leaves its parent and parentGroup
 * links out of the binary form, categories read back through a group have those links null until
 * set again.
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

public class HitCategoryGroup implements FleaMessage
{
    public String name;
    public String root;
    public List<HitCategory> children;
    public boolean refinable;

    public HitCategoryGroup withName(String name) {
        this.name = name;
        return this;
    }
    public HitCategoryGroup withRoot(String root) {
        this.root = root;
        return this;
    }
    /**
     * Stores the given list itself and does not set parentGroup on its categories.
     */
    public HitCategoryGroup withChildren(List<HitCategory> children) {
        this.children = children;
        return this;
    }
    public HitCategoryGroup withRefinable(boolean refinable) {
        this.refinable = refinable;
        return this;
    }
    /**
     * children starts empty so toJSON can iterate it on a new instance.
     */
    public HitCategoryGroup() {
        this.children = new ArrayList<>();
    }
    
    public HitCategoryGroup(String name, String root) {
        this.name = name;
        this.root = root;
        this.children = new ArrayList<>();
    }
    
    /**
     * Makes a new ArrayList holding the same HitCategory objects: adding or removing in the copy
     * leaves the original list alone, but changes to a child show through both.
     */
    public HitCategoryGroup(HitCategoryGroup origMessage){
        for( Fields f : Fields.values()){
            switch(f){
              case name:
                this.name = origMessage.name; break;

              case root:
                this.root = origMessage.root; break;

              case children:
                this.children = origMessage.children == null ? null : new ArrayList<HitCategory>(origMessage.children); break;

              case refinable:
                this.refinable = origMessage.refinable; break;
            }
        }
    }

    /**
     * Starts from the no-argument constructor, so children is empty when the stream has no tag
     * 55.
     */
    public HitCategoryGroup(FleaInputStream cis) throws IOException
    {
        this();
        this.fleaDeserialize(cis);
    }

    public HitCategoryGroup(InputStream is) throws IOException
    {
        this(new FleaInputStream(is));
    }

    /**
     * The children list is empty here unless the bytes include a children field.
     */
    public HitCategoryGroup(byte b[]) throws IOException
    {
        this();
        this.fleaDeserialize(b);
    }

    /**
     * Writes all four fields in id order; with closeObject false the termination is left for the
     * caller.
     */
    public void fleaSerialize(final FleaOutputStream cos, final boolean closeObject) throws IOException
    {
        cos.writeStringField(1, this.name);
        cos.writeStringField(2, this.root);
        cos.writeObjectarrayField(3, this.children);
        cos.writeBooleanField(4, this.refinable);
        if (closeObject) {
            cos.writeObjectTermination();
        }
    }

    public void fleaSerialize(final FleaOutputStream cos) throws IOException
    {
        this.fleaSerialize(cos,true);
    }

    public byte[] fleaSerialize() throws IOException
    {
        final FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
        this.fleaSerialize(new FleaOutputStream(baos));
        return (baos.toByteArray());
    }

    /**
     * Reads until readCodedTag returns 0 and assigns only fields present, so on an existing object
     * the rest keep their values. children is (3 << 4) | 7 = 55 and refinable is (4 << 4) | 1 =
     * 65; other tags go to skipField.
     */
    public void fleaDeserialize(final FleaInputStream cis) throws IOException
    {
        while (true)
        {
            int codedTag = cis.readCodedTag();
            if (codedTag == 0) {
                return;
            }
            switch(codedTag) {
              case 21 :
                this.name = cis.readStringField();
                break;

              case 37 :
                this.root = cis.readStringField();
                break;

              case 55 :
                this.children = cis.readObjectarrayField(HitCategory.class);
                break;

              case 65 :
                this.refinable = cis.readBooleanField();
                break;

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
     * Starts from a fresh group, so missing fields keep defaults: null strings, empty children,
     * refinable false.
     */
    public static HitCategoryGroup deserialize(final byte data[]) throws IOException
    {
        final HitCategoryGroup m = new HitCategoryGroup();
        m.fleaDeserialize(data);
        return (m);
    }

    /**
     * Each tag is the id shifted left four bits with the type code below, here 5 string, 7
     * objectarray and 1 boolean.
     */
    public enum Fields
    {
        name("name","string",1, ((1 << 4) | 5)),
        root("root","string",2, ((2 << 4) | 5)),
        children("children","objectarray",3, ((3 << 4) | 7)),
        refinable("refinable","boolean",4, ((4 << 4) | 1));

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
     * Same layout as HitCategory.toJSON; children render at baseIndentLevel + 2, so at level 1
     * their fields sit sixteen spaces in, and children must be non-null.
     */
    public String toJSON(int baseIndentLevel) {
        StringBuilder sb = new StringBuilder(baseIndentLevel);
        for (int charId = 0; charId < baseIndentLevel*4; charId++) {
            sb.append(" ");
        }
        String indent = sb.toString();
        String result = "{";
        result += "\n" + indent +  ("    'name': "  + "'" + name  + "'" + ",");
        result += "\n" + indent +  ("    'root': "  + "'" + root  + "'" + ",");
        result += "\n" + indent + "    'children': [";
        
        for(HitCategory object : children){
            if( object == null ){
                result += "\n" + indent  + "        null" + ",";
            } else{
                result += "\n" + indent  + "        " + object.toJSON(baseIndentLevel + 2) + ",";
            }
        }
        
        result += "\n" + indent + "    ],";
        result += "\n" + indent +  ("    'refinable': "  + "'" + refinable  + "'" + ",");
        result += "\n" + indent + "}";
        return result;
    }

    @Override
    public String toString() {
        return toJSON(0);
    }

}
