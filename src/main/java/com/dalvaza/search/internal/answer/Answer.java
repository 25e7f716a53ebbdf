/*
 * Holds one search result message and converts it to and from the Flea tagged binary format, and
 * also to an indented text dump. fleaSerialize writes all thirteen fields in id order through a
 * FleaOutputStream. fleaDeserialize reads tagged values back in any order until readCodedTag
 * returns 0. The byte-array, InputStream and static entry points only wrap the data in the
 * matching stream and delegate to those two methods. Nested messages are copied through their own
 * copy constructors and printed through their own toJSON, one or two indent levels deeper.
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

public class Answer implements FleaMessage {
    /**
     * Each constant gives a field's name, type label, wire id and coded tag, and every fieldTag
     * equals fieldId times 16 plus a value shared by all fields of the same type label here, e.g.
     * nmatches 2*16+0=32, estimated 3*16+1=49, relatedTerms 8*16+7=135, maskValueCounts
     * 12*16+5=197. fleaSerialize and the fleaDeserialize switch repeat these numbers as literals
     * instead of reading this enum, so a change to any id or tag must be made in all three places.
     */
    public static enum Fields {
        nhits("nhits", "long", 1, 16),
        nmatches("nmatches", "long", 2, 32),
        estimated("estimated", "boolean", 3, 49),
        first("first", "int", 4, 64),
        last("last", "int", 5, 80),
        fullHits("fullHits", "object", 6, 102),
        categorySynthesis("categorySynthesis", "object", 7, 118),
        relatedTerms("relatedTerms", "objectarray", 8, 135),
        queryPhrases("queryPhrases", "objectarray", 9, 151),
        searchStats("searchStats", "object", 10, 166),
        spellSuggestions("spellSuggestions", "objectarray", 11, 183),
        maskValueCounts("maskValueCounts", "string", 12, 197),
        autocorrected("autocorrected", "boolean", 13, 209);


        private Fields(final String fieldName, final String fieldType, final int fieldId, final int fieldTag) {
            this.fieldName = fieldName;
            this.fieldType = fieldType;
            this.fieldId = fieldId;
            this.fieldTag = fieldTag;
        }

        public final String fieldName;

        public final String fieldType;

        public final int fieldId;

        public final int fieldTag;
    }

    /**
     * Each with* setter assigns one field and returns this so calls can be chained; the list
     * setters keep the caller's list object itself, so later edits to that list show up in this
     * message and in its next serialization.
     */
    public Answer withNhits(long nhits) { this.nhits = nhits; return this; }
    public Answer withNmatches(long nmatches) { this.nmatches = nmatches; return this; }
    public Answer withEstimated(boolean estimated) { this.estimated = estimated; return this; }
    public Answer withFirst(int first) { this.first = first; return this; }
    public Answer withLast(int last) { this.last = last; return this; }
    public Answer withFullHits(FullHits fullHits) { this.fullHits = fullHits; return this; }
    public Answer withCategorySynthesis(CategorySynthesis categorySynthesis) { this.categorySynthesis = categorySynthesis; return this; }
    public Answer withRelatedTerms(java.util.List<RelatedTerm> relatedTerms) { this.relatedTerms = relatedTerms; return this; }
    public Answer withQueryPhrases(java.util.List<QueryPhrase> queryPhrases) { this.queryPhrases = queryPhrases; return this; }
    public Answer withSearchStats(SearchStats searchStats) { this.searchStats = searchStats; return this; }
    public Answer withSpellSuggestions(java.util.List<SpellCheckSuggestion> spellSuggestions) { this.spellSuggestions = spellSuggestions; return this; }
    public Answer withMaskValueCounts(String maskValueCounts) { this.maskValueCounts = maskValueCounts; return this; }
    public Answer withAutocorrected(boolean autocorrected) { this.autocorrected = autocorrected; return this; }


    public long nhits ;
    public long nmatches ;
    public boolean estimated ;
    public int first ;
    public int last ;
    public FullHits fullHits ;
    public CategorySynthesis categorySynthesis ;
    public List<RelatedTerm> relatedTerms ;
    public List<QueryPhrase> queryPhrases ;
    public SearchStats searchStats ;
    public List<SpellCheckSuggestion> spellSuggestions ;
    public String maskValueCounts ;
    public boolean autocorrected ;

    /**
     * Only this constructor pre-fills the three lists. The stream and byte-array constructors
     * leave a list null when its tag is absent, and toJSON prints a null list as empty.
     */
    public Answer() {
        super();
        relatedTerms = new ArrayList<RelatedTerm>();
        queryPhrases = new ArrayList<QueryPhrase>();
        spellSuggestions = new ArrayList<SpellCheckSuggestion>();
    }

    /**
     * FullHits, CategorySynthesis and SearchStats are copied through their own copy constructors.
     * The three lists become new ArrayLists holding the same element objects, so adding or
     * removing elements in the copy leaves origMessage alone, but changing an element's contents
     * affects both.
     */
    public Answer(Answer origMessage) {
        super();
        nhits = origMessage.nhits;
        nmatches = origMessage.nmatches;
        estimated = origMessage.estimated;
        first = origMessage.first;
        last = origMessage.last;
        fullHits = origMessage.fullHits == null ?  null : new FullHits(origMessage.fullHits);
        categorySynthesis = origMessage.categorySynthesis == null ?  null : new CategorySynthesis(origMessage.categorySynthesis);
        relatedTerms = origMessage.relatedTerms == null ?  null : new ArrayList<RelatedTerm>(origMessage.relatedTerms);
        queryPhrases = origMessage.queryPhrases == null ?  null : new ArrayList<QueryPhrase>(origMessage.queryPhrases);
        searchStats = origMessage.searchStats == null ?  null : new SearchStats(origMessage.searchStats);
        spellSuggestions = origMessage.spellSuggestions == null ?  null : new ArrayList<SpellCheckSuggestion>(origMessage.spellSuggestions);
        maskValueCounts = origMessage.maskValueCounts;
        autocorrected = origMessage.autocorrected;
    }

    /**
     * Nothing is set before reading, so a scalar whose tag is absent from the stream stays 0 or
     * false, and an object or string stays null.
     */
    public Answer(FleaInputStream cis) throws IOException {
        fleaDeserialize(cis);
    }

    /**
     * The raw stream is wrapped in a FleaInputStream and handed to the constructor above, so
     * reading stops at the same end tag.
     */
    public Answer(InputStream is) throws IOException {
        this(new FleaInputStream(is));
    }

    /**
     * Unlike the static deserialize, this does not start from the no-arg constructor, so defaults
     * follow the same rule as the stream constructor.
     */
    public Answer(byte[] b) throws IOException {
        fleaDeserialize(b);
    }

    /**
     * Writes the wire ids 1 to 13, not the coded tags that fleaDeserialize switches on, in the
     * same order as the fields are declared in Fields. With closeObject false no object
     * termination is written, and the caller must end the object itself before anything reads it
     * back.
     */
    public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException {
        cos.writeLongField( 1, nhits);
        cos.writeLongField( 2, nmatches);
        cos.writeBooleanField( 3, estimated);
        cos.writeIntField( 4, first);
        cos.writeIntField( 5, last);
        cos.writeObjectField( 6, fullHits);
        cos.writeObjectField( 7, categorySynthesis);
        cos.writeObjectarrayField( 8, relatedTerms);
        cos.writeObjectarrayField( 9, queryPhrases);
        cos.writeObjectField( 10, searchStats);
        cos.writeObjectarrayField( 11, spellSuggestions);
        cos.writeStringField( 12, maskValueCounts);
        cos.writeBooleanField( 13, autocorrected);
        if (closeObject)
            cos.writeObjectTermination();
    }

    public void fleaSerialize(FleaOutputStream cos) throws IOException {
        fleaSerialize(cos, true);
    }

    /**
     * Serializes into a fresh in-memory buffer, with the termination included, and returns its
     * bytes.
     */
    public byte[] fleaSerialize() throws IOException {
        FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
        fleaSerialize(new FleaOutputStream(baos));
        return baos.toByteArray();
    }

    /**
     * Reads tag and value pairs until readCodedTag returns 0. Tags may come in any order, and a
     * repeated tag overwrites the earlier value. Fields whose tag never appears keep whatever this
     * instance already held, so calling this on a used instance merges new values into the old
     * ones rather than resetting them.
     */
    public void fleaDeserialize(FleaInputStream cis) throws IOException {
        for(;;) {
            int codedTag = cis.readCodedTag();
            if (codedTag == 0)
                break;
            switch(codedTag) {
                // Case labels are the fieldTag values from Fields, e.g. 166 for searchStats, so
                // each label must match the tag that writeObjectField and the other writers
                // produce for that id.
                case 16:
                    nhits = cis.readLongField();
                    break;
                case 32:
                    nmatches = cis.readLongField();
                    break;
                case 49:
                    estimated = cis.readBooleanField();
                    break;
                case 64:
                    first = cis.readIntField();
                    break;
                case 80:
                    last = cis.readIntField();
                    break;
                case 102:
                    fullHits = cis.readObjectField(FullHits.class);
                    break;
                case 118:
                    categorySynthesis = cis.readObjectField(CategorySynthesis.class);
                    break;
                case 135:
                    relatedTerms = cis.readObjectarrayField(RelatedTerm.class);
                    break;
                case 151:
                    queryPhrases = cis.readObjectarrayField(QueryPhrase.class);
                    break;
                case 166:
                    searchStats = cis.readObjectField(SearchStats.class);
                    break;
                case 183:
                    spellSuggestions = cis.readObjectarrayField(SpellCheckSuggestion.class);
                    break;
                case 197:
                    maskValueCounts = cis.readStringField();
                    break;
                case 209:
                    autocorrected = cis.readBooleanField();
                    break;
                // A tag not listed above is passed to skipField instead of ending the loop, so
                // data carrying extra fields can still be read.
                default:
                    cis.skipField(codedTag);
                    break;
            }
        }
    }
    /**
     * Wraps the array in an in-memory stream and reads it with the tag loop above.
     */
    public void fleaDeserialize(byte[] b) throws IOException {
        FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
        fleaDeserialize(fis);
    }
    /**
     * Starts from new Answer(), so data without a relatedTerms, queryPhrases or spellSuggestions
     * tag gives empty lists here. new Answer(byte[]) leaves those lists null instead.
     */
    public static Answer deserialize(byte[] data) throws IOException { Answer m = new Answer(); m.fleaDeserialize(data); return m; }
    @Override
    public String toString() {
    	// Same text as toJSON at indent level 0.
    	return toJSON(0);
    }

    /**
     * Builds a JSON-like dump in which keys and scalar values sit in single quotes, so nhits 42
     * prints as 'nhits': '42' and a null maskValueCounts prints as 'null' inside quotes. Every
     * entry ends with a comma, the last one too.
     */
    public String toJSON(int baseIndentLevel) {
        // The constructor argument is only an initial capacity. The indent is four spaces per
        // level, so level 2 gives 8 spaces, and each field line adds its own four more.
        final StringBuilder sb = new StringBuilder(baseIndentLevel);
        for (int i = 0 ; i < baseIndentLevel * 4 ; i++) { sb.append(" "); }
        final String indent = sb.toString();
        String result = "{";
        
        result += "\n"+indent+"    'nhits': '" + nhits + "',";
        result += "\n"+indent+"    'nmatches': '" + nmatches + "',";
        result += "\n"+indent+"    'estimated': '" + estimated + "',";
        result += "\n"+indent+"    'first': '" + first + "',";
        result += "\n"+indent+"    'last': '" + last + "',";
        // A null nested object prints as bare null, unquoted, unlike a null string field.
        if (fullHits == null) {
            result += "\n"+indent+"    'fullHits': null,";
        } else {
            // A nested object is printed one level deeper, and list elements below are printed two
            // levels deeper, so their closing braces line up under the entry lines that open them.
            result += "\n"+indent+"    'fullHits': " +fullHits.toJSON(baseIndentLevel + 1) + ",";
        }
        if (categorySynthesis == null) {
            result += "\n"+indent+"    'categorySynthesis': null,";
        } else {
            result += "\n"+indent+"    'categorySynthesis': " +categorySynthesis.toJSON(baseIndentLevel + 1) + ",";
        }
        result += "\n"+indent+"    'relatedTerms': [";
        // A null element inside a list prints as bare null and its toJSON is never called.
        for(RelatedTerm relatedTerm : relatedTerms == null ? new ArrayList<RelatedTerm>() : relatedTerms) {
        	if (relatedTerm == null) {
        		result += "\n"+indent+"        null,";
        	} else {
        		result += "\n"+indent+"        " + relatedTerm.toJSON(baseIndentLevel + 2)+ ",";
        	}
        }
        result += "\n"+indent+"    ],";
        result += "\n"+indent+"    'queryPhrases': [";
        for(QueryPhrase queryPhrase : queryPhrases == null ? new ArrayList<QueryPhrase>() : queryPhrases) {
        	if (queryPhrase == null) {
        		result += "\n"+indent+"        null,";
        	} else {
        		result += "\n"+indent+"        " + queryPhrase.toJSON(baseIndentLevel + 2)+ ",";
        	}
        }
        result += "\n"+indent+"    ],";
        if (searchStats == null) {
            result += "\n"+indent+"    'searchStats': null,";
        } else {
            result += "\n"+indent+"    'searchStats': " +searchStats.toJSON(baseIndentLevel + 1) + ",";
        }
        result += "\n"+indent+"    'spellSuggestions': [";
        for(SpellCheckSuggestion spellSuggestion : spellSuggestions == null ? new ArrayList<SpellCheckSuggestion>() : spellSuggestions) {
        	if (spellSuggestion == null) {
        		result += "\n"+indent+"        null,";
        	} else {
        		result += "\n"+indent+"        " + spellSuggestion.toJSON(baseIndentLevel + 2)+ ",";
        	}
        }
        result += "\n"+indent+"    ],";
        result += "\n"+indent+"    'maskValueCounts': '" + maskValueCounts + "',";
        result += "\n"+indent+"    'autocorrected': '" + autocorrected + "',";
        result += "\n"+indent+"}";
        return result;
    }

}
