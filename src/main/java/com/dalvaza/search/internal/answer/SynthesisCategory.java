/*
 * Holds one node of a category tree (paths, title, counts, score, mask and aggregation arrays) and
 * converts it to and from the Flea tagged binary format. fleaSerialize writes each scalar and
 * array field under its numeric id and, by default, an object terminator. fleaDeserialize reads
 * coded tags until a zero tag and dispatches on them. Tree links are never inside a single record:
 * serializeCustom frames siblings and children with marker bytes, and the two deserializeCustom
 * methods read that framing back, either into a linked tree or as start/end callbacks that carry
 * slash-joined paths. The copy constructor clones the whole subtree reachable from a node.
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
 * A node's children are reached by following firstChild and then each child's nextSibling chain,
 * so a whole level is a singly linked list.
 */
public class SynthesisCategory implements FleaMessage {
    public int state;
    public long mask;
    public long globalCount;
    public long count;
    public long score;
    public String relPath;
    public String title;
    public String data;
    /**
     * Besides being serialized as field 14, the handler-based deserializeCustom passes this value
     * as parentDimension when it reports each child of this node.
     */
    public int dimension;
    /**
     * Left out of fleaSerialize's output, so a single record never carries it; only the custom
     * framing rebuilds it.
     */
    public SynthesisCategory firstChild;
    public SynthesisCategory nextSibling;
    public int nbClippedChildren;

    public List<String> stringAggregationValues;
    public long[] longAggregationValues;
    public double[] doubleAggregationValues;

    /**
     * Each fieldTag equals fieldId times 16 plus a code per type, and these tags are the values
     * fleaDeserialize switches on. For example relPath is 1*16+5=21, count is 3*16+0=48,
     * longAggregationValues is 9*16+4=148 and firstChild is 15*16+6=246.
     */
    public static enum Fields {
        relPath ("relPath", "string", 1, 21),
        title ("title", "string", 2, 37),
        count ("count", "long", 3, 48),
        score ("score", "long", 4, 64),
        state ("state", "int", 5, 80),
        mask ("mask", "long", 7, 112),
        globalCount ("globalCount", "long", 8, 128),
        longAggregationValues ("longAggregationValues", "longarray", 9, 148),
        doubleAggregationValues ("doubleAggregationValues", "doublearray", 10, 170),
        dimension ("dimension", "int", 14, 224),
        firstChild ("firstChild", "object", 15, 246),
        nextSibling ("nextSibling", "object", 16, 262),
        nbClippedChildren ("nbClippedChildren", "int", 17, 272),
        data ("data", "string", 18, 293),
        stringAggregationValues ("stringAggregationValues", "stringarray", 19, 312);

        public final String fieldName, fieldType;
        public final int fieldId, fieldTag;

        private Fields(final String name, final String type, final int id, final int tag) {
            fieldName = name;
            fieldType = type;
            fieldId = id;
            fieldTag = tag;
        }
    }

    public SynthesisCategory withRelPath(final String relPath) {
        this.relPath = relPath;
        return this;
    }
    public SynthesisCategory withTitle(final String title) {
        this.title = title;
        return this;
    }
    public SynthesisCategory withCount(final long count) {
        this.count = count;
        return this;
    }
    public SynthesisCategory withScore(final long score) {
        this.score = score;
        return this;
    }
    public SynthesisCategory withState(final int state) {
        this.state = state;
        return this;
    }
    public SynthesisCategory withMask(final long mask) {
        this.mask = mask;
        return this;
    }
    public SynthesisCategory withGlobalCount(final long globalCount) {
        this.globalCount = globalCount;
        return this;
    }
    public SynthesisCategory withLongAggregationValues(final long[] longAggregationValues) {
        this.longAggregationValues = longAggregationValues;
        return this;
    }
    public SynthesisCategory withDoubleAggregationValues(final double[] doubleAggregationValues) {
        this.doubleAggregationValues = doubleAggregationValues;
        return this;
    }
    public SynthesisCategory withDimension(final int dimension) {
        this.dimension = dimension;
        return this;
    }
    public SynthesisCategory withFirstChild(final SynthesisCategory firstChild) {
        this.firstChild = firstChild;
        return this;
    }
    public SynthesisCategory withNextSibling(final SynthesisCategory nextSibling) {
        this.nextSibling = nextSibling;
        return this;
    }
    public SynthesisCategory withNbClippedChildren(final int nbClippedChildren) {
        this.nbClippedChildren = nbClippedChildren;
        return this;
    }
    public SynthesisCategory withData(final String data) {
        this.data = data;
        return this;
    }
    public SynthesisCategory withStringAggregationValues(final List<String> stringAggregationValues) {
        this.stringAggregationValues = stringAggregationValues;
        return this;
    }
    /**
     * The list constructors start stringAggregationValues as an empty list. The FleaInputStream
     * and byte[] constructors keep it empty unless the stream carries field 19.
     */
    public SynthesisCategory(final String relPath, final String title, final long count, final long score, final String data) {
        this.relPath = relPath;
        this.title = title;
        this.count = count;
        this.score = score;
        this.data = data;
        stringAggregationValues = new ArrayList<String>();
    }
    public SynthesisCategory(final String relPath, final String title, final long count, final long score, final int state, final String data) {
        this.relPath = relPath;
        this.title = title;
        this.count = count;
        this.score = score;
        this.state = state;
        this.data = data;
        stringAggregationValues = new ArrayList<String>();
    }
    public SynthesisCategory() {
        stringAggregationValues = new ArrayList<String>();
    }
    /**
     * Recursion runs through both firstChild and nextSibling, so copying a node also copies all of
     * its descendants and every later sibling. Stack depth grows with tree depth plus
     * sibling-chain length. Arrays and the list get fresh containers, while Strings are shared.
     */
    public SynthesisCategory(final SynthesisCategory origMessage) {
        this.relPath = origMessage.relPath;
        this.title = origMessage.title;
        this.count = origMessage.count;
        this.score = origMessage.score;
        this.state = origMessage.state;
        this.mask = origMessage.mask;
        this.globalCount = origMessage.globalCount;
        if (origMessage.longAggregationValues != null) {
            this.longAggregationValues = new long[origMessage.longAggregationValues.length];
            System.arraycopy(origMessage.longAggregationValues, 0, this.longAggregationValues, 0, origMessage.longAggregationValues.length);
        }
        if (origMessage.doubleAggregationValues != null) {
            this.doubleAggregationValues = new double[origMessage.doubleAggregationValues.length];
            System.arraycopy(origMessage.doubleAggregationValues, 0, this.doubleAggregationValues, 0, origMessage.doubleAggregationValues.length);
        }
        this.dimension = origMessage.dimension;
        this.firstChild = origMessage.firstChild == null ? null : new SynthesisCategory(origMessage.firstChild);
        this.nextSibling = origMessage.nextSibling == null ? null : new SynthesisCategory(origMessage.nextSibling);
        this.nbClippedChildren = origMessage.nbClippedChildren;
        this.data = origMessage.data;
        // A null list in the source stays null here rather than becoming empty.
        this.stringAggregationValues = origMessage.stringAggregationValues == null ? null : new ArrayList<String>(origMessage.stringAggregationValues);
    }
    /**
     * this() runs first so stringAggregationValues starts as an empty list. Any field absent from
     * the stream keeps its Java default, for example 0 or null.
     */
    public SynthesisCategory(final FleaInputStream cis) throws IOException {
        this();
        fleaDeserialize(cis);
    }
    public SynthesisCategory(final InputStream is) throws IOException {
        this(new FleaInputStream(is));
    }
    public SynthesisCategory(final byte[] b) throws IOException {
        this();
        fleaDeserialize(b);
    }
    /**
     * Writes field ids in ascending order, but ids 6, 11 to 13, 15 and 16 are never written. With
     * closeObject false the record stays open, so a caller can append further fields before
     * writing the terminator itself.
     */
    public void fleaSerialize(final FleaOutputStream cos, final boolean closeObject) throws IOException {
        cos.writeStringField(1, relPath);
        cos.writeStringField(2, title);
        cos.writeLongField(3, count);
        cos.writeLongField(4, score);
        cos.writeIntField(5, state);
        cos.writeLongField(7, mask);
        cos.writeLongField(8, globalCount);
        cos.writeLongarrayField(9, longAggregationValues);
        cos.writeDoublearrayField(10, doubleAggregationValues);
        cos.writeIntField(14, dimension);
        cos.writeIntField(17, nbClippedChildren);
        cos.writeStringField(18, data);
        cos.writeStringarrayField(19, stringAggregationValues);
        // The terminator is what lets fleaDeserialize see a zero tag and stop; without it a reader
        // keeps consuming the following bytes as fields of this object.
        if (closeObject) {
            cos.writeObjectTermination();
        }
    }
    /**
     * Always closes the object, which the custom framing relies on to separate node records.
     */
    public void fleaSerialize(final FleaOutputStream cos) throws IOException {
        fleaSerialize(cos, true);
    }
    /**
     * Produces one complete, terminated record that the byte[] constructor or deserialize can read
     * back.
     */
    public byte[] fleaSerialize() throws IOException {
        final FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
        fleaSerialize(new FleaOutputStream(baos));
        return baos.toByteArray();
    }
    /**
     * Reads tags rather than raw field ids: tag 48 sets count and tag 293 sets data. A repeated
     * tag overwrites the earlier value, and any tag not listed is skipped, so a record with extra
     * fields still parses.
     */
    public void fleaDeserialize(final FleaInputStream cis) throws IOException {
        while (true) {
            final int codedTag = cis.readCodedTag();
            // A zero tag is the object terminator written by writeObjectTermination.
            if (codedTag == 0) {
                break; // End of object
            }
            switch (codedTag) {
            default:
                cis.skipField(codedTag);
                break;
            case 21:
                relPath = cis.readStringField(); 
                break;
            case 37:
                title = cis.readStringField(); 
                break;
            case 48:
                count = cis.readLongField(); 
                break;
            case 64:
                score = cis.readLongField(); 
                break;
            case 80:
                state = cis.readIntField(); 
                break;
            case 112:
                mask = cis.readLongField(); 
                break;
            case 128:
                globalCount = cis.readLongField(); 
                break;
            case 148:
                longAggregationValues = cis.readLongarrayField(); 
                break;
            case 170:
                doubleAggregationValues = cis.readDoublearrayField(); 
                break;
            case 224:
                dimension = cis.readIntField(); 
                break;
            // fleaSerialize never emits these tags, so their payload is skipped; tree links are
            // rebuilt from the custom framing instead.
            case 246: // firstChild
            case 262: // nextSibling
                cis.skipField(codedTag);
                break;
            case 272:
                nbClippedChildren = cis.readIntField(); 
                break;
            case 293:
                data = cis.readStringField(); 
                break;
            case 312:
                stringAggregationValues = cis.readStringarrayField(); 
                break;
            }
        }
    }
    /**
     * Wraps the array in a stream and reads one object, stopping at the first terminator, so any
     * bytes after it are ignored.
     */
    public void fleaDeserialize(final byte[] b) throws IOException {
        final FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
        fleaDeserialize(fis);
    }
    /**
     * Same result as the byte[] constructor, offered as a static factory.
     */
    public static SynthesisCategory deserialize(final byte[] data) throws IOException {
        final SynthesisCategory m = new SynthesisCategory();
        m.fleaDeserialize(data);
        return m;
    }
    
    /**
     * Reads a framed sibling run and reports it through callbacks instead of building links. A
     * byte of 1 announces a node record; any other byte ends the run. startCategory receives the
     * parent's paths before they are extended, and endCategory fires only after all descendants
     * are reported.
     */
    public static void deserializeCustom(final FleaInputStream fis, final CategorySynthesis.DeserializationHandler h, final StringBuilder pathFromTop, final StringBuilder pathFromGroupRoot, int parentDimension) throws IOException {
        while (fis.readRawByte() == 1) { // Node
            final SynthesisCategory sc = new SynthesisCategory();
            sc.fleaDeserialize(fis);
            h.startCategory(sc, pathFromTop.toString(), pathFromGroupRoot.toString(), parentDimension);

            // The builders are shared across the recursion, so their lengths are saved here and
            // restored afterwards. That way each sibling sees its parent's paths rather than the
            // previous sibling's.
            final int oldPathFromTopLength = pathFromTop.length();
            final int oldPathFromGroupRootLength = pathFromGroupRoot.length();
            pathFromTop.append('/').append(sc.relPath);
            // pathFromGroupRoot gets no leading slash. With parent paths "" and "", a node "a"
            // gives its children "/a" and "a", and a grandchild under "b" sees "/a/b" and "a/b".
            if (pathFromGroupRoot.length() > 0) {
                pathFromGroupRoot.append('/');
            }
            pathFromGroupRoot.append(sc.relPath);
            // The recursive call consumes this node's whole child run, including that run's end
            // byte, before the loop reads the next sibling marker.
            deserializeCustom(fis, h, pathFromTop, pathFromGroupRoot, sc.dimension);
            pathFromTop.setLength(oldPathFromTopLength);
            pathFromGroupRoot.setLength(oldPathFromGroupRootLength);
            h.endCategory();
        }
    }

    
    /**
     * Rebuilds a linked tree from the framing that serializeCustom writes. It returns the first
     * node of the run, or null when the first byte read is not 1, which is how a node with no
     * children gets a null firstChild.
     */
    public static SynthesisCategory deserializeCustom(final FleaInputStream fis) throws IOException {
        SynthesisCategory ret = null;
        SynthesisCategory prev = null;
        
        while (fis.readRawByte() == 1) { // Node
            final SynthesisCategory cat = new SynthesisCategory();
            cat.fleaDeserialize(fis);
            // Children are read immediately after the parent's record, because serializeCustom
            // writes each node's child run before moving to its next sibling.
            cat.firstChild = deserializeCustom(fis);
            if (prev == null) {
                ret = cat;
            } else {
                prev.nextSibling = cat;
            }
            cat.nextSibling = null;
            prev = cat;
        }
        return ret;
    }
    
    /**
     * Writes 1 and a terminated record for each sibling, then that sibling's child run, and ends
     * the run with 0. A null node writes only 0. For a node A with a single child B the bytes are
     * 1 A 1 B 0 0 0: B's empty child run, B's run end, then A's run end.
     */
    public static void serializeCustom(final SynthesisCategory node, final FleaOutputStream fos) throws IOException {
        for (SynthesisCategory cur = node; cur != null; cur = cur.nextSibling) {
            fos.write(1); // node
            cur.fleaSerialize(fos);
            serializeCustom(cur.firstChild, fos);
        }
        fos.write(0);
    }
    
    /**
     * Builds single-quoted, indented text by recursion. Each nested firstChild or nextSibling is
     * printed one level deeper, so siblings appear nested inside the previous sibling rather than
     * side by side.
     */
    public String toJSON(final int baseIndentLevel) {
        final StringBuilder sb = new StringBuilder(baseIndentLevel);
        // Four spaces per level: level 2 gives an 8-space indent, and fields sit 4 spaces further
        // in.
        for (int charId = 0; charId < baseIndentLevel * 4; charId++) {
            sb.append(" ");
            }
        final String indent = sb.toString();
        String result = "{";
        result+="\n"+indent+"    'relPath': '"+relPath+"',";
        result+="\n"+indent+"    'title': '"+title+"',";
        // Numeric scalars are printed inside quotes like strings, while array elements are printed
        // bare.
        result+="\n"+indent+"    'count': '"+count+"',";
        result+="\n"+indent+"    'score': '"+score+"',";
        result+="\n"+indent+"    'state': '"+state+"',";
        result+="\n"+indent+"    'mask': '"+mask+"',";
        result+="\n"+indent+"    'globalCount': '"+globalCount+"',";
        if (longAggregationValues == null) {
            result+="\n"+indent+"    'longAggregationValues': null,";
        } else {
            result+="\n"+indent+"    'longAggregationValues': [";
            for (final long value : longAggregationValues) {
                result+="\n"+indent+"        "+value+",";
            }
            result+="\n"+indent+"    ],";
        }
        if (doubleAggregationValues == null) {
            result+="\n"+indent+"    'doubleAggregationValues': null,";
        } else {
            result+="\n"+indent+"    'doubleAggregationValues': [";
            for (final double value : doubleAggregationValues) {
                result+="\n"+indent+"        "+value+",";
            }
            result+="\n"+indent+"    ],";
        }
        result+="\n"+indent+"    'dimension': '"+dimension+"',";
        if (firstChild == null) {
            result+="\n"+indent+"    'firstChild': null,";
        } else {
            result+="\n"+indent+"    'firstChild': "+firstChild.toJSON(baseIndentLevel+1)+",";
        }
        if (nextSibling == null) {
            result+="\n"+indent+"    'nextSibling': null,";
        } else {
            result+="\n"+indent+"    'nextSibling': "+nextSibling.toJSON(baseIndentLevel+1)+",";
        }
        result+="\n"+indent+"    'nbClippedChildren': '"+nbClippedChildren+"',";
        result+="\n"+indent+"    'data': '"+data+"',";
        result+="\n"+indent+"    'stringAggregationValues': [";
        // Null elements are printed as a bare null; other elements are wrapped in single quotes as
        // they stand.
        for (final String string : stringAggregationValues) {
            if (string == null) {
                result+="\n"+indent+"        null,";
            } else {
                result+="\n"+indent+"        '"+string+"',";
            }
        }
        result+="\n"+indent+"    ],";
        result+="\n"+indent+"}";
        return result;
    }
    /**
     * Starts at indent level 0, so the top-level fields are indented by four spaces.
     */
    public String toString() {
        return toJSON(0);
    }
}
