/*
 * Holds one node of a category tree in a search answer and converts it to and from the Flea binary
 * format and to an indented, JSON-like text. fleaSerialize writes relPath, title, children, state
 * and data under field ids 1, 2, 4, 7 and 8. fleaDeserialize reads them back by matching the coded
 * tags in Fields and nests child nodes through readObjectarrayField. The group, parent and
 * parentGroup fields exist only in memory: they are never written, and toJSON shows the two links
 * by name only.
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
 * Category for Categorisation
 */
public class HitCategory implements FleaMessage
{
    /**
     * Relative path in category/facet hierarchy
     */
    public String relPath;
    /**
     * User-readable category title
     */
    public String title;
    /**
     * Stays in memory only: fleaSerialize has no write for it and its tag 48 is skipped on read,
     * so a deserialized category has group 0.
     */
    public int group;
    /**
     * Items in a category, if applicable
     */
    public List<HitCategory> children;
    
    /**
     * Back link to the enclosing category. It is not serialized, so categories read from bytes
     * have a null parent, and setting it does not add this node to the parent's children.
     */
    public HitCategory parent;
    
    /**
     * Back link to the owning group, also left out of the binary form and null after
     * deserialization.
     */
    public HitCategoryGroup parentGroup;
    
    /**
     * State (0: not selected, 1: selected or must exclude for excluded root categories, 2: indeterminate)
     */
    public int state;
    /**
     * JSON context data
     */
    public String data;

    /**
     * Each with* setter assigns and returns this for chaining; withChildren keeps the caller's
     * list itself, and withParent and withParentGroup leave the other side of the link unchanged.
     */
    public HitCategory withRelPath(String relPath) {
        this.relPath = relPath;
        return this;
    }
    public HitCategory withTitle(String title) {
        this.title = title;
        return this;
    }
    public HitCategory withGroup(int group) {
        this.group = group;
        return this;
    }
    public HitCategory withChildren(List<HitCategory> children) {
        this.children = children;
        return this;
    }
    public HitCategory withParent(HitCategory parent) {
        this.parent = parent;
        return this;
    }
    public HitCategory withParentGroup(HitCategoryGroup parentGroup) {
        this.parentGroup = parentGroup;
        return this;
    }
    public HitCategory withState(int state) {
        this.state = state;
        return this;
    }
    public HitCategory withData(String data) {
        this.data = data;
        return this;
    }
    /**
     * children starts as an empty list so toJSON, which loops over it, works on a fresh instance;
     * group and state start at 0.
     */
    public HitCategory() {
        this.children = new ArrayList<>();
    }
    
    public HitCategory(String relPath, String title, String data) {
        this.relPath = relPath;
        this.title = title;
        this.children = new ArrayList<>();
        this.data = data;
    }
    
    /**
     * Copies field by field over every Fields constant. The children list is a new ArrayList
     * holding the same child objects, and parent and parentGroup go through their own copy
     * constructors, so copying walks up the whole parent chain, one new HitCategory per ancestor.
     */
    public HitCategory(HitCategory origMessage){
        for( Fields f : Fields.values()){
            switch(f){
              case relPath:
                this.relPath = origMessage.relPath; break;

              case title:
                this.title = origMessage.title; break;

              case group:
                this.group = origMessage.group; break;

              case children:
                this.children = origMessage.children == null ? null : new ArrayList<HitCategory>(origMessage.children); break;

              case parent:
                this.parent = origMessage.parent == null ? null : new HitCategory(origMessage.parent); break;

              case parentGroup:
                this.parentGroup = origMessage.parentGroup == null ? null : new HitCategoryGroup(origMessage.parentGroup); break;

              case state:
                this.state = origMessage.state; break;

              case data:
                this.data = origMessage.data; break;
            }
        }
    }

    /**
     * Starts from the no-argument constructor, so children stays empty unless the stream carries
     * tag 71.
     */
    public HitCategory(FleaInputStream cis) throws IOException
    {
        this();
        this.fleaDeserialize(cis);
    }

    public HitCategory(InputStream is) throws IOException
    {
        this(new FleaInputStream(is));
    }

    /**
     * Like the stream constructor, children is empty unless the bytes contain a children field.
     */
    public HitCategory(byte b[]) throws IOException
    {
        this();
        this.fleaDeserialize(b);
    }

    /**
     * Writes fields in id order; with closeObject false the termination is left out so the caller
     * must write it later.
     */
    public void fleaSerialize(final FleaOutputStream cos, final boolean closeObject) throws IOException
    {
        cos.writeStringField(1, this.relPath);
        cos.writeStringField(2, this.title);
        cos.writeObjectarrayField(4, this.children);
        cos.writeIntField(7, this.state);
        cos.writeStringField(8, this.data);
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
     * Reads coded tags until readCodedTag returns 0, assigning each known field. Fields absent
     * from the stream keep their current values, so calling this on a populated object merges
     * rather than resets. Each case equals the matching Fields.fieldTag: relPath, written as id 1
     * with string type 5, arrives as (1 << 4) | 5 = 21, and data as (8 << 4) | 5 = 133.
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
                this.relPath = cis.readStringField();
                break;

              case 37 :
                this.title = cis.readStringField();
                break;

              // Tags 48 (group), 86 (parent) and 102 (parentGroup) are skipped without being
              // stored.
              case 48 :
                cis.skipField(codedTag);
                break;

              case 71 :
                // Replaces the whole list; each child is parsed as a nested HitCategory, so its
                // parent and parentGroup stay null.
                this.children = cis.readObjectarrayField(HitCategory.class);
                break;

              case 86 :
                cis.skipField(codedTag);
                break;

              case 102 :
                cis.skipField(codedTag);
                break;

              case 112 :
                this.state = cis.readIntField(); 
                break;

              case 133 :
                this.data = cis.readStringField();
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

    public static HitCategory deserialize(final byte data[]) throws IOException
    {
        final HitCategory m = new HitCategory();
        m.fleaDeserialize(data);
        return (m);
    }

    /**
     * Describes each field by name, type name, id and coded tag. The tag puts the id above a
     * four-bit type code, which the type names pair as 0 int, 5 string, 6 object and 7
     * objectarray.
     */
    public enum Fields
    {
        relPath("relPath","string",1, ((1 << 4) | 5)),
        title("title","string",2, ((2 << 4) | 5)),
        group("group","int",3, ((3 << 4) | 0)),
        children("children","objectarray",4, ((4 << 4) | 7)),
        parent("parent","object",5, ((5 << 4) | 6)),
        parentGroup("parentGroup","object",6, ((6 << 4) | 6)),
        state("state","int",7, ((7 << 4) | 0)),
        data("data","string",8, ((8 << 4) | 5));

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
     * Prints every value single-quoted, numbers included, one per line with a trailing comma,
     * indented by baseIndentLevel times four spaces plus four. Children render at baseIndentLevel
     * + 2, so at level 0 a child's fields sit twelve spaces in. Null strings print as 'null';
     * children must be non-null or the loop throws NullPointerException.
     */
    public String toJSON(int baseIndentLevel) {
        StringBuilder sb = new StringBuilder(baseIndentLevel);
        for (int charId = 0; charId < baseIndentLevel*4; charId++) {
            sb.append(" ");
        }
        String indent = sb.toString();
        String result = "{";
        result += "\n" + indent +  ("    'relPath': "  + "'" + relPath  + "'" + ",");
        result += "\n" + indent +  ("    'title': "  + "'" + title  + "'" + ",");
        result += "\n" + indent +  ("    'group': "  + "'" + group  + "'" + ",");
        result += "\n" + indent + "    'children': [";
        
        for(HitCategory object : children){
            if( object == null ){
                result += "\n" + indent  + "        null" + ",";
            } else{
                result += "\n" + indent  + "        " + object.toJSON(baseIndentLevel + 2) + ",";
            }
        }
        
        result += "\n" + indent + "    ],";
        if( parent == null ){
            result += "\n" + indent + "    'parent': null,";
        } else {
            // The parent is rendered by its relPath and the parent group by its name only, since
            // their children lists include this category.
            result += "\n" + indent + "    'parent': " + "'" + parent.relPath + "'" + ",";
        }
        if( parentGroup == null ){
            result += "\n" + indent + "    'parentGroup': null,";
        } else {
            result += "\n" + indent + "    'parentGroup': " + "'" + parentGroup.name + "'" + ",";
        }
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
