/*
 * Holds the closing summary of a search result and converts it to and from the Flea tagged binary
 * format, and also to an indented text dump, with the same machinery as Answer. It carries counts
 * and flags, nested statistics and suggestions, several query and execution strings, a stop word
 * list and SlicesInfo, but no fullHits or queryPhrases. fleaSerialize writes all seventeen fields
 * in id order, and fleaDeserialize reads tagged values in any order until readCodedTag returns 0,
 * passing unknown tags to skipField. Same-named fields have different ids and tags than in Answer;
 * for example, autocorrected is id 6, tag 97 here and id 13, tag 209 there. Bytes written by one
 * class therefore do not map field for field onto the other, and tag 197 is maskValueCounts there
 * but searchContext here.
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

public class AnswerFooter implements FleaMessage {
    /**
     * Follows the same rule as Answer's table: fieldTag is fieldId times 16 plus a value shared by
     * all fields of one type label, e.g. searchStats 9*16+6=150, stopWords 15*16+8=248, slicesInfo
     * 16*16+6=262, executor 17*16+5=277. The write calls and the deserialize switch repeat these
     * numbers literally, so all three must change together.
     */
    public static enum Fields {
        nhits("nhits", "long", 1, 16),
        nmatches("nmatches", "long", 2, 32),
        estimated("estimated", "boolean", 3, 49),
        first("first", "int", 4, 64),
        last("last", "int", 5, 80),
        autocorrected("autocorrected", "boolean", 6, 97),
        categorySynthesis("categorySynthesis", "object", 7, 118),
        relatedTerms("relatedTerms", "objectarray", 8, 135),
        searchStats("searchStats", "object", 9, 150),
        spellSuggestions("spellSuggestions", "objectarray", 10, 167),
        maskValueCounts("maskValueCounts", "string", 11, 181),
        searchContext("searchContext", "string", 12, 197),
        queryASTJson("queryASTJson", "string", 13, 213),
        ellql("ellql", "string", 14, 229),
        stopWords("stopWords", "stringarray", 15, 248),
        slicesInfo("slicesInfo", "object", 16, 262),
        executor("executor", "string", 17, 277);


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
     * Each setter assigns one field and returns this for chaining; withRelatedTerms,
     * withSpellSuggestions and withStopWords keep the caller's list object, so later edits to it
     * are visible here.
     */
    public AnswerFooter withNhits(long nhits) { this.nhits = nhits; return this; }
    public AnswerFooter withNmatches(long nmatches) { this.nmatches = nmatches; return this; }
    public AnswerFooter withEstimated(boolean estimated) { this.estimated = estimated; return this; }
    public AnswerFooter withFirst(int first) { this.first = first; return this; }
    public AnswerFooter withLast(int last) { this.last = last; return this; }
    public AnswerFooter withAutocorrected(boolean autocorrected) { this.autocorrected = autocorrected; return this; }
    public AnswerFooter withCategorySynthesis(CategorySynthesis categorySynthesis) { this.categorySynthesis = categorySynthesis; return this; }
    public AnswerFooter withRelatedTerms(java.util.List<RelatedTerm> relatedTerms) { this.relatedTerms = relatedTerms; return this; }
    public AnswerFooter withSearchStats(SearchStats searchStats) { this.searchStats = searchStats; return this; }
    public AnswerFooter withSpellSuggestions(java.util.List<SpellCheckSuggestion> spellSuggestions) { this.spellSuggestions = spellSuggestions; return this; }
    public AnswerFooter withMaskValueCounts(String maskValueCounts) { this.maskValueCounts = maskValueCounts; return this; }
    public AnswerFooter withSearchContext(String searchContext) { this.searchContext = searchContext; return this; }
    public AnswerFooter withQueryASTJson(String queryASTJson) { this.queryASTJson = queryASTJson; return this; }
    public AnswerFooter withEllql(String ellql) { this.ellql = ellql; return this; }
    public AnswerFooter withStopWords(java.util.List<String> stopWords) { this.stopWords = stopWords; return this; }
    public AnswerFooter withSlicesInfo(SlicesInfo slicesInfo) { this.slicesInfo = slicesInfo; return this; }
    public AnswerFooter withExecutor(String executor) { this.executor = executor; return this; }


    public long nhits ;
    public long nmatches ;
    public boolean estimated ;
    public int first ;
    public int last ;
    public boolean autocorrected ;
    public CategorySynthesis categorySynthesis ;
    public List<RelatedTerm> relatedTerms ;
    public SearchStats searchStats ;
    public List<SpellCheckSuggestion> spellSuggestions ;
    public String maskValueCounts ;
    public String searchContext ;
    public String queryASTJson ;
    public String ellql ;
    public java.util.List<String> stopWords ;
    public SlicesInfo slicesInfo ;
    public String executor ;

    /**
     * Only this constructor creates the three lists. Instances built from a stream or byte array
     * keep relatedTerms, spellSuggestions and stopWords null when those tags never appear, and
     * toJSON prints a null one as empty.
     */
    public AnswerFooter() {
        super();
        relatedTerms = new ArrayList<RelatedTerm>();
        spellSuggestions = new ArrayList<SpellCheckSuggestion>();
        stopWords = new ArrayList<String>();
    }

    /**
     * CategorySynthesis, SearchStats and SlicesInfo go through their own copy constructors, while
     * the three lists are copied into new ArrayLists that share element objects. Since stopWords
     * holds immutable Strings, the copy's stop words are fully independent, but a RelatedTerm or
     * SpellCheckSuggestion changed in one message changes in both.
     */
    public AnswerFooter(AnswerFooter origMessage) {
        super();
        nhits = origMessage.nhits;
        nmatches = origMessage.nmatches;
        estimated = origMessage.estimated;
        first = origMessage.first;
        last = origMessage.last;
        autocorrected = origMessage.autocorrected;
        categorySynthesis = origMessage.categorySynthesis == null ?  null : new CategorySynthesis(origMessage.categorySynthesis);
        relatedTerms = origMessage.relatedTerms == null ?  null : new ArrayList<RelatedTerm>(origMessage.relatedTerms);
        searchStats = origMessage.searchStats == null ?  null : new SearchStats(origMessage.searchStats);
        spellSuggestions = origMessage.spellSuggestions == null ?  null : new ArrayList<SpellCheckSuggestion>(origMessage.spellSuggestions);
        maskValueCounts = origMessage.maskValueCounts;
        searchContext = origMessage.searchContext;
        queryASTJson = origMessage.queryASTJson;
        ellql = origMessage.ellql;
        stopWords = origMessage.stopWords == null ?  null : new ArrayList<String>(origMessage.stopWords);
        slicesInfo = origMessage.slicesInfo == null ?  null : new SlicesInfo(origMessage.slicesInfo);
        executor = origMessage.executor;
    }

    /**
     * No field is set first, so any tag missing from the stream leaves scalars at 0 or false and
     * the strings and nested objects null.
     */
    public AnswerFooter(FleaInputStream cis) throws IOException {
        fleaDeserialize(cis);
    }

    /**
     * Wraps the raw stream in a FleaInputStream and reads through the constructor above.
     */
    public AnswerFooter(InputStream is) throws IOException {
        this(new FleaInputStream(is));
    }

    /**
     * Does not go through the no-arg constructor, unlike the static deserialize below.
     */
    public AnswerFooter(byte[] b) throws IOException {
        fleaDeserialize(b);
    }

    /**
     * Writes wire ids 1 to 17, the same order as the Fields table. The reader switches on the
     * coded tags, not these ids. With closeObject false no object termination is written, and the
     * caller must end the object itself.
     */
    public void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException {
        cos.writeLongField( 1, nhits);
        cos.writeLongField( 2, nmatches);
        cos.writeBooleanField( 3, estimated);
        cos.writeIntField( 4, first);
        cos.writeIntField( 5, last);
        cos.writeBooleanField( 6, autocorrected);
        cos.writeObjectField( 7, categorySynthesis);
        cos.writeObjectarrayField( 8, relatedTerms);
        cos.writeObjectField( 9, searchStats);
        cos.writeObjectarrayField( 10, spellSuggestions);
        cos.writeStringField( 11, maskValueCounts);
        cos.writeStringField( 12, searchContext);
        cos.writeStringField( 13, queryASTJson);
        cos.writeStringField( 14, ellql);
        cos.writeStringarrayField( 15, stopWords);
        cos.writeObjectField( 16, slicesInfo);
        cos.writeStringField( 17, executor);
        if (closeObject)
            cos.writeObjectTermination();
    }

    public void fleaSerialize(FleaOutputStream cos) throws IOException {
        fleaSerialize(cos, true);
    }

    /**
     * Serializes into a new in-memory buffer with the termination included and returns its bytes.
     */
    public byte[] fleaSerialize() throws IOException {
        FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
        fleaSerialize(new FleaOutputStream(baos));
        return baos.toByteArray();
    }

    /**
     * Loops until readCodedTag returns 0. A repeated tag overwrites the earlier value, and any
     * field whose tag does not appear keeps its current value. Running this on an already filled
     * instance therefore merges instead of resetting.
     */
    public void fleaDeserialize(FleaInputStream cis) throws IOException {
        for(;;) {
            int codedTag = cis.readCodedTag();
            if (codedTag == 0)
                break;
            switch(codedTag) {
                // Each label is a fieldTag from Fields, e.g. 97 for autocorrected, and it must
                // match the tag the matching writer emits for that field's id.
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
                case 97:
                    autocorrected = cis.readBooleanField();
                    break;
                case 118:
                    categorySynthesis = cis.readObjectField(CategorySynthesis.class);
                    break;
                case 135:
                    relatedTerms = cis.readObjectarrayField(RelatedTerm.class);
                    break;
                case 150:
                    searchStats = cis.readObjectField(SearchStats.class);
                    break;
                case 167:
                    spellSuggestions = cis.readObjectarrayField(SpellCheckSuggestion.class);
                    break;
                case 181:
                    maskValueCounts = cis.readStringField();
                    break;
                case 197:
                    searchContext = cis.readStringField();
                    break;
                case 213:
                    queryASTJson = cis.readStringField();
                    break;
                case 229:
                    ellql = cis.readStringField();
                    break;
                // 248 is the only stringarray field, so it alone uses readStringarrayField.
                case 248:
                    stopWords = cis.readStringarrayField();
                    break;
                case 262:
                    slicesInfo = cis.readObjectField(SlicesInfo.class);
                    break;
                case 277:
                    executor = cis.readStringField();
                    break;
                // An unlisted tag goes to skipField instead of stopping the loop, so data with
                // extra fields can still be read.
                default:
                    cis.skipField(codedTag);
                    break;
            }
        }
    }
    /**
     * Wraps the array in an in-memory stream and reuses the tag loop.
     */
    public void fleaDeserialize(byte[] b) throws IOException {
        FleaInputStream fis = new FleaInputStream(new FastByteArrayInputStream(b));
        fleaDeserialize(fis);
    }
    /**
     * Starts from new AnswerFooter(), so when the relatedTerms, spellSuggestions or stopWords tag
     * is absent the result holds an empty list. new AnswerFooter(byte[]) would leave that list
     * null.
     */
    public static AnswerFooter deserialize(byte[] data) throws IOException { AnswerFooter m = new AnswerFooter(); m.fleaDeserialize(data); return m; }
    @Override
    public String toString() {
    	// Same text as toJSON at indent level 0.
    	return toJSON(0);
    }

    /**
     * Produces a JSON-like dump in which keys and scalar values are in single quotes, so first 10
     * prints as 'first': '10' and a null executor prints as 'null' inside quotes. Every entry,
     * including the last, ends with a comma.
     */
    public String toJSON(int baseIndentLevel) {
        // The argument sets only the builder's initial capacity. The indent is four spaces per
        // level, so a footer printed at level 1 starts its field lines at 8 spaces.
        final StringBuilder sb = new StringBuilder(baseIndentLevel);
        for (int i = 0 ; i < baseIndentLevel * 4 ; i++) { sb.append(" "); }
        final String indent = sb.toString();
        String result = "{";
        
        result += "\n"+indent+"    'nhits': '" + nhits + "',";
        result += "\n"+indent+"    'nmatches': '" + nmatches + "',";
        result += "\n"+indent+"    'estimated': '" + estimated + "',";
        result += "\n"+indent+"    'first': '" + first + "',";
        result += "\n"+indent+"    'last': '" + last + "',";
        result += "\n"+indent+"    'autocorrected': '" + autocorrected + "',";
        // A null nested object prints as bare null, while nested values print at one level deeper.
        if (categorySynthesis == null) {
            result += "\n"+indent+"    'categorySynthesis': null,";
        } else {
            result += "\n"+indent+"    'categorySynthesis': " +categorySynthesis.toJSON(baseIndentLevel + 1) + ",";
        }
        result += "\n"+indent+"    'relatedTerms': [";
        // List elements print two levels deeper to sit under the list's opening line, and a null
        // element prints as bare null without a toJSON call.
        for(RelatedTerm relatedTerm : relatedTerms == null ? new ArrayList<RelatedTerm>() : relatedTerms) {
        	if (relatedTerm == null) {
        		result += "\n"+indent+"        null,";
        	} else {
        		result += "\n"+indent+"        " + relatedTerm.toJSON(baseIndentLevel + 2)+ ",";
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
        result += "\n"+indent+"    'searchContext': '" + searchContext + "',";
        result += "\n"+indent+"    'queryASTJson': '" + queryASTJson + "',";
        result += "\n"+indent+"    'ellql': '" + ellql + "',";
        // Stop words are plain strings, so each is printed inline in single quotes instead of
        // through toJSON, and a null entry prints as bare null.
        result += "\n"+indent+"    'stopWords': [";
        for(String stopWord : stopWords == null ? new ArrayList<String>() : stopWords) {
        	if (stopWord == null) {
        		result += "\n"+indent+"        null,";
        	} else {
        		result += "\n"+indent+"        '" + stopWord+ "',";
        	}
        }
        result += "\n"+indent+"    ],";
        // slicesInfo follows the nested object rule: null prints bare, and otherwise its own
        // toJSON runs one level deeper.
        if (slicesInfo == null) {
            result += "\n"+indent+"    'slicesInfo': null,";
        } else {
            result += "\n"+indent+"    'slicesInfo': " +slicesInfo.toJSON(baseIndentLevel + 1) + ",";
        }
        result += "\n"+indent+"    'executor': '" + executor + "',";
        result += "\n"+indent+"}";
        return result;
    }

}
