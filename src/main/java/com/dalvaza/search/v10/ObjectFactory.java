/*
 * Maps the search schema's XML namespace onto Java classes for the Jakarta XML Binding runtime.
 * The no-argument methods return new, empty instances of each bound class, including nested
 * classes such as QueryParameters.Hits or Answer.Words. The one-argument methods wrap a caller's
 * object in a JAXBElement with a fixed element name, so it can be marshalled as a top-level
 * element or recognised as one when reading. The static QName constants hold those names, and only
 * the wrapping methods read them. The class keeps no instance state, so every instance behaves the
 * same and none of the methods depends on another having been called first.
 */
package com.dalvaza.search.v10;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _SuggestionChoice_QNAME = new QName("exa:com.dalvaza.search.v10", "SuggestionChoice");
    private final static QName _SW_QNAME = new QName("exa:com.dalvaza.search.v10", "SW");
    private final static QName _QueryParsingInfo_QNAME = new QName("exa:com.dalvaza.search.v10", "QueryParsingInfo");
    private final static QName _MetaBytes_QNAME = new QName("exa:com.dalvaza.search.v10", "MetaBytes");
    private final static QName _AggregationFunction_QNAME = new QName("exa:com.dalvaza.search.v10", "AggregationFunction");
    private final static QName _MetaNamesNS_QNAME = new QName("exa:com.dalvaza.search.v10", "MetaNamesNS");
    private final static QName _Keyword_QNAME = new QName("exa:com.dalvaza.search.v10", "Keyword");
    private final static QName _FullHitFieldSpec_QNAME = new QName("exa:com.dalvaza.search.v10", "FullHitFieldSpec");
    private final static QName _SpellCheckSubStringSuggestion_QNAME = new QName("exa:com.dalvaza.search.v10", "SpellCheckSubStringSuggestion");
    private final static QName _MatchingWord_QNAME = new QName("exa:com.dalvaza.search.v10", "MatchingWord");
    private final static QName _Query_QNAME = new QName("exa:com.dalvaza.search.v10", "Query");
    private final static QName _Stats_QNAME = new QName("exa:com.dalvaza.search.v10", "Stats");
    private final static QName _Meta_QNAME = new QName("exa:com.dalvaza.search.v10", "Meta");
    private final static QName _Category_QNAME = new QName("exa:com.dalvaza.search.v10", "Category");
    private final static QName _QueryParsingError_QNAME = new QName("exa:com.dalvaza.search.v10", "QueryParsingError");
    /**
     * Names the top-level TickTime element only. Answer.TickTime is a separate nested class with
     * its own no-argument factory further down, and no element name is declared for it in this
     * class.
     */
    private final static QName _TickTime_QNAME = new QName("exa:com.dalvaza.search.v10", "TickTime");
    private final static QName _SpellCheckSuggestion_QNAME = new QName("exa:com.dalvaza.search.v10", "SpellCheckSuggestion");
    private final static QName _Suggestion_QNAME = new QName("exa:com.dalvaza.search.v10", "Suggestion");
    private final static QName _Hit_QNAME = new QName("exa:com.dalvaza.search.v10", "Hit");
    private final static QName _SWListConfig_QNAME = new QName("exa:com.dalvaza.search.v10", "SWListConfig");
    private final static QName _QueryParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "QueryParameters");
    private final static QName _AggregationValue_QNAME = new QName("exa:com.dalvaza.search.v10", "AggregationValue");
    private final static QName _SuggestionsParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "SuggestionsParameters");
    private final static QName _SpellCheckSuggestions_QNAME = new QName("exa:com.dalvaza.search.v10", "SpellCheckSuggestions");
    private final static QName _TickClientEvent_QNAME = new QName("exa:com.dalvaza.search.v10", "TickClientEvent");
    private final static QName _MetaUtils_QNAME = new QName("exa:com.dalvaza.search.v10", "MetaUtils");
    private final static QName _QueryGroup_QNAME = new QName("exa:com.dalvaza.search.v10", "QueryGroup");
    private final static QName _QueryPhrase_QNAME = new QName("exa:com.dalvaza.search.v10", "QueryPhrase");
    private final static QName _SWConfig_QNAME = new QName("exa:com.dalvaza.search.v10", "SWConfig");
    private final static QName _MetaString_QNAME = new QName("exa:com.dalvaza.search.v10", "MetaString");
    private final static QName _Category2D_QNAME = new QName("exa:com.dalvaza.search.v10", "Category2D");
    private final static QName _CollapseParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "CollapseParameters");
    private final static QName _HitsParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "HitsParameters");
    private final static QName _AnswerGroup_QNAME = new QName("exa:com.dalvaza.search.v10", "AnswerGroup");
    private final static QName _Sort_QNAME = new QName("exa:com.dalvaza.search.v10", "Sort");
    /**
     * Belongs to the top-level Time class. The nested Answer.Time shares the simple name but is a
     * different type, and no element name is declared for it here.
     */
    private final static QName _Time_QNAME = new QName("exa:com.dalvaza.search.v10", "Time");
    private final static QName _ParsingParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "ParsingParameters");
    private final static QName _TermParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "TermParameters");
    private final static QName _RankingParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "RankingParameters");
    private final static QName _PatternParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "PatternParameters");
    private final static QName _Refinement_QNAME = new QName("exa:com.dalvaza.search.v10", "Refinement");
    private final static QName _SlicesParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "SlicesParameters");
    private final static QName _TextSeg_QNAME = new QName("exa:com.dalvaza.search.v10", "TextSeg");
    /**
     * Pairs with the top-level TimeoutParameters class, not with QueryParameters.Timeout. The
     * nested class has a factory below but no element name of its own.
     */
    private final static QName _TimeoutParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "TimeoutParameters");
    private final static QName _HighlightRegexp_QNAME = new QName("exa:com.dalvaza.search.v10", "HighlightRegexp");
    private final static QName _MetaText_QNAME = new QName("exa:com.dalvaza.search.v10", "MetaText");
    private final static QName _Answer_QNAME = new QName("exa:com.dalvaza.search.v10", "Answer");
    private final static QName _MetaValuesNS_QNAME = new QName("exa:com.dalvaza.search.v10", "MetaValuesNS");
    private final static QName _TextCut_QNAME = new QName("exa:com.dalvaza.search.v10", "TextCut");
    private final static QName _IndexSearchParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "IndexSearchParameters");
    private final static QName _Group_QNAME = new QName("exa:com.dalvaza.search.v10", "Group");
    private final static QName _VirtualFieldSpec_QNAME = new QName("exa:com.dalvaza.search.v10", "VirtualFieldSpec");
    private final static QName _KeywordsParameters_QNAME = new QName("exa:com.dalvaza.search.v10", "KeywordsParameters");
    /**
     * All these constants are static and final, so each QName is built once when the class
     * initialises. The same object is then shared by every wrapper the matching method creates,
     * and QName itself cannot be changed after construction.
     */
    private final static QName _TickSliceTime_QNAME = new QName("exa:com.dalvaza.search.v10", "TickSliceTime");

    /**
     * Returns a new QueryParameters.Hits with whatever defaults its own constructor sets. Like
     * every nested-class factory here it has no one-argument counterpart, so this class offers no
     * way to wrap it as a named top-level element. It would normally sit inside a QueryParameters
     * instead.
     */
    public QueryParameters.Hits createQueryParametersHits() {
        return new QueryParameters.Hits();
    }

    /**
     * Each no-argument factory builds a new object on every call and keeps no reference to it, so
     * two calls never return the same instance. The caller owns the result and fills it in.
     * Nothing here sets fields beyond what the class's own constructor does.
     */
    public TickTime createTickTime() {
        return new TickTime();
    }

    public MetaUtils createMetaUtils() {
        return new MetaUtils();
    }

    /**
     * Suggestion.Choices is nested inside Suggestion and is a different class from
     * SuggestionChoice, which the next-but-one method creates. Only SuggestionChoice has an
     * element name declared in this class.
     */
    public Suggestion.Choices createSuggestionChoices() {
        return new Suggestion.Choices();
    }

    public QueryParsingError createQueryParsingError() {
        return new QueryParsingError();
    }

    public SuggestionChoice createSuggestionChoice() {
        return new SuggestionChoice();
    }

    public MatchingWord createMatchingWord() {
        return new MatchingWord();
    }

    public QueryParameters.Pattern createQueryParametersPattern() {
        return new QueryParameters.Pattern();
    }

    /**
     * Creates the class named SW as it stands. SWConfig and SWListConfig are separate classes with
     * their own factories and element names, so none of the three can stand in for another where a
     * field is typed to one of them.
     */
    public SW createSW() {
        return new SW();
    }

    public TextCut createTextCut() {
        return new TextCut();
    }

    public SWListConfig createSWListConfig() {
        return new SWListConfig();
    }

    /**
     * Query.Sorts is the nested class inside Query, not the top-level Sort built by createSort.
     * The two are distinct types, so code filling a Query's sort data must use this one wherever
     * Query's fields expect it.
     */
    public Query.Sorts createQuerySorts() {
        return new Query.Sorts();
    }

    public AnswerGroup.Categories createAnswerGroupCategories() {
        return new AnswerGroup.Categories();
    }

    /**
     * Hit.Groups, Answer.Groups and QueryParameters.Groups share a simple name but are three
     * distinct nested classes, each with its own factory in this class. None of them is the
     * top-level Group, which alone has a declared element name.
     */
    public Hit.Groups createHitGroups() {
        return new Hit.Groups();
    }

    public QueryParameters.Term createQueryParametersTerm() {
        return new QueryParameters.Term();
    }

    /**
     * Answer.Time is nested in Answer and unrelated by name resolution to the top-level Time
     * returned by createTime. Importing the wrong one is easy because the simple names match.
     */
    public Answer.Time createAnswerTime() {
        return new Answer.Time();
    }

    public QueryParsingInfo createQueryParsingInfo() {
        return new QueryParsingInfo();
    }

    /**
     * Answer has many nested classes with factories below, among them Args, Words, Hits, Groups,
     * Phrases and Promoted. Those factories only return empty instances and never attach them to
     * any Answer, so linking them to an Answer is left to the caller.
     */
    public Answer createAnswer() {
        return new Answer();
    }

    public Category2D createCategory2D() {
        return new Category2D();
    }

    /**
     * QueryParameters.Collapse is nested and distinct from the top-level CollapseParameters, which
     * has both a factory and a declared element name.
     */
    public QueryParameters.Collapse createQueryParametersCollapse() {
        return new QueryParameters.Collapse();
    }

    public Suggestion createSuggestion() {
        return new Suggestion();
    }

    public AnswerGroup.Categories2D createAnswerGroupCategories2D() {
        return new AnswerGroup.Categories2D();
    }

    public TextSeg createTextSeg() {
        return new TextSeg();
    }

    public SpellCheckSuggestion createSpellCheckSuggestion() {
        return new SpellCheckSuggestion();
    }

    public SuggestionsParameters createSuggestionsParameters() {
        return new SuggestionsParameters();
    }

    public HighlightRegexp createHighlightRegexp() {
        return new HighlightRegexp();
    }

    /**
     * Answer.MergedQuery is its own nested class and not a Query. Passing it where a Query is
     * expected, such as createQuery(Query), is not accepted by the parameter type.
     */
    public Answer.MergedQuery createAnswerMergedQuery() {
        return new Answer.MergedQuery();
    }

    public Refinement createRefinement() {
        return new Refinement();
    }

    public Category createCategory() {
        return new Category();
    }

    public QueryParameters.Parsing createQueryParametersParsing() {
        return new QueryParameters.Parsing();
    }

    public Answer.Phrases createAnswerPhrases() {
        return new Answer.Phrases();
    }

    public QueryParameters.Ranking createQueryParametersRanking() {
        return new QueryParameters.Ranking();
    }

    public Answer.SpellcheckSuggestions createAnswerSpellcheckSuggestions() {
        return new Answer.SpellcheckSuggestions();
    }

    public Query createQuery() {
        return new Query();
    }

    public TickClientEvent createTickClientEvent() {
        return new TickClientEvent();
    }

    public MetaString createMetaString() {
        return new MetaString();
    }

    public Keyword createKeyword() {
        return new Keyword();
    }

    public AnswerGroup createAnswerGroup() {
        return new AnswerGroup();
    }

    public QueryParameters.Suggestions createQueryParametersSuggestions() {
        return new QueryParameters.Suggestions();
    }

    public Answer.Args createAnswerArgs() {
        return new Answer.Args();
    }

    public Answer.Words createAnswerWords() {
        return new Answer.Words();
    }

    public SWConfig createSWConfig() {
        return new SWConfig();
    }

    /**
     * QueryParameters.Timeout and the TimeoutParameters created just below are different classes.
     * Only the latter can be wrapped with a named element through this class.
     */
    public QueryParameters.Timeout createQueryParametersTimeout() {
        return new QueryParameters.Timeout();
    }

    public TimeoutParameters createTimeoutParameters() {
        return new TimeoutParameters();
    }

    /**
     * QueryParameters.Slices is nested, while SlicesParameters, created further down, is top-level
     * and has an element name. TickTime.Slices is a third, unrelated class with the same simple
     * name.
     */
    public QueryParameters.Slices createQueryParametersSlices() {
        return new QueryParameters.Slices();
    }

    public MetaNamesNS createMetaNamesNS() {
        return new MetaNamesNS();
    }

    public TermParameters createTermParameters() {
        return new TermParameters();
    }

    public Sort createSort() {
        return new Sort();
    }

    /**
     * MetaContainer itself gets no factory here; only its nested Metas class does. Within this
     * class, this method is the single way to obtain a MetaContainer.Metas.
     */
    public MetaContainer.Metas createMetaContainerMetas() {
        return new MetaContainer.Metas();
    }

    public ParsingParameters createParsingParameters() {
        return new ParsingParameters();
    }

    public Time createTime() {
        return new Time();
    }

    public Answer.Regexps createAnswerRegexps() {
        return new Answer.Regexps();
    }

    public MetaText createMetaText() {
        return new MetaText();
    }

    public AggregationFunction createAggregationFunction() {
        return new AggregationFunction();
    }

    public Answer.Groups createAnswerGroups() {
        return new Answer.Groups();
    }

    public Hit createHit() {
        return new Hit();
    }

    public SpellCheckSuggestions createSpellCheckSuggestions() {
        return new SpellCheckSuggestions();
    }

    public QueryParameters createQueryParameters() {
        return new QueryParameters();
    }

    public PatternParameters createPatternParameters() {
        return new PatternParameters();
    }

    public AggregationValue createAggregationValue() {
        return new AggregationValue();
    }

    public HitsParameters createHitsParameters() {
        return new HitsParameters();
    }

    public Query.Refinements createQueryRefinements() {
        return new Query.Refinements();
    }

    public QueryParameters.VirtualFields createQueryParametersVirtualFields() {
        return new QueryParameters.VirtualFields();
    }

    public IndexSearchParameters createIndexSearchParameters() {
        return new IndexSearchParameters();
    }

    public Meta createMeta() {
        return new Meta();
    }

    public QueryParameters.Index createQueryParametersIndex() {
        return new QueryParameters.Index();
    }

    /**
     * TickTime.Events is nested in the top-level TickTime, not in Answer.TickTime. The factory
     * returns it unattached to any TickTime object.
     */
    public TickTime.Events createTickTimeEvents() {
        return new TickTime.Events();
    }

    public SlicesParameters createSlicesParameters() {
        return new SlicesParameters();
    }

    public Group createGroup() {
        return new Group();
    }

    public CollapseParameters createCollapseParameters() {
        return new CollapseParameters();
    }

    public Query.Args createQueryArgs() {
        return new Query.Args();
    }

    public MetaValuesNS createMetaValuesNS() {
        return new MetaValuesNS();
    }

    public Stats createStats() {
        return new Stats();
    }

    public QueryGroup createQueryGroup() {
        return new QueryGroup();
    }

    public Answer.Parsing createAnswerParsing() {
        return new Answer.Parsing();
    }

    public SpellCheckSubStringSuggestion createSpellCheckSubStringSuggestion() {
        return new SpellCheckSubStringSuggestion();
    }

    public QueryParameters.Groups createQueryParametersGroups() {
        return new QueryParameters.Groups();
    }

    public QueryParameters.Keywords createQueryParametersKeywords() {
        return new QueryParameters.Keywords();
    }

    /**
     * Answer.TickTime, not the top-level TickTime from createTickTime. Because the simple names
     * match, a wrong import would still compile wherever only the simple name is used, so check
     * which one a field expects.
     */
    public Answer.TickTime createAnswerTickTime() {
        return new Answer.TickTime();
    }

    public Answer.Keywords createAnswerKeywords() {
        return new Answer.Keywords();
    }

    public MetaBytes createMetaBytes() {
        return new MetaBytes();
    }

    public QueryParsingInfo.Errors createQueryParsingInfoErrors() {
        return new QueryParsingInfo.Errors();
    }

    public TickSliceTime createTickSliceTime() {
        return new TickSliceTime();
    }

    /**
     * Answer.Hits is one of three hits-related types here, alongside QueryParameters.Hits and the
     * top-level HitsParameters. Only HitsParameters has an element name declared in this class.
     */
    public Answer.Hits createAnswerHits() {
        return new Answer.Hits();
    }

    public FullHitFieldSpec createFullHitFieldSpec() {
        return new FullHitFieldSpec();
    }

    public QueryPhrase createQueryPhrase() {
        return new QueryPhrase();
    }

    /**
     * Query.StopWordsConfig is a nested class of Query and is distinct from the top-level SWConfig
     * and SWListConfig, each of which has its own factory and element name.
     */
    public Query.StopWordsConfig createQueryStopWordsConfig() {
        return new Query.StopWordsConfig();
    }

    public KeywordsParameters createKeywordsParameters() {
        return new KeywordsParameters();
    }

    public QueryParameters.Fields createQueryParametersFields() {
        return new QueryParameters.Fields();
    }

    /**
     * TickTime.Slices belongs to the top-level TickTime and is unrelated by type to
     * QueryParameters.Slices or SlicesParameters.
     */
    public TickTime.Slices createTickTimeSlices() {
        return new TickTime.Slices();
    }

    public RankingParameters createRankingParameters() {
        return new RankingParameters();
    }

    public Answer.Suggestions createAnswerSuggestions() {
        return new Answer.Suggestions();
    }

    public Answer.Promoted createAnswerPromoted() {
        return new Answer.Promoted();
    }

    /**
     * Last of the no-argument factories. Every top-level class with a declared element below has
     * exactly one factory in this group, while the nested classes above have a factory but no
     * declaration.
     */
    public VirtualFieldSpec createVirtualFieldSpec() {
        return new VirtualFieldSpec();
    }

    /**
     * Each one-argument overload shares its name with the no-argument factory for the same class
     * and differs only by its parameter. Calling createSuggestionChoice() builds an empty object,
     * while createSuggestionChoice(x) wraps the x the caller passes.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "SuggestionChoice")
    public JAXBElement<SuggestionChoice> createSuggestionChoice(SuggestionChoice value) {
        // The third constructor argument is the scope. Null makes the element global, valid at any
        // position in a document, matching the annotation's default scope. A null value is
        // accepted, and the resulting element reports isNil() as true.
        return new JAXBElement<SuggestionChoice>(_SuggestionChoice_QNAME, SuggestionChoice.class, null, value);
    }

    /**
     * The second argument, SW.class, is the element's declared type. If the value passed is of a
     * subclass, the marshaller records the actual type with an xsi:type attribute so it can be
     * restored when read back.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "SW")
    public JAXBElement<SW> createSW(SW value) {
        return new JAXBElement<SW>(_SW_QNAME, SW.class, null, value);
    }

    /**
     * Same pattern: the constant above supplies the name, the annotation registers the same name
     * for reading, and the declared type is QueryParsingInfo.class.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "QueryParsingInfo")
    public JAXBElement<QueryParsingInfo> createQueryParsingInfo(QueryParsingInfo value) {
        return new JAXBElement<QueryParsingInfo>(_QueryParsingInfo_QNAME, QueryParsingInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "MetaBytes")
    public JAXBElement<MetaBytes> createMetaBytes(MetaBytes value) {
        return new JAXBElement<MetaBytes>(_MetaBytes_QNAME, MetaBytes.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "AggregationFunction")
    public JAXBElement<AggregationFunction> createAggregationFunction(AggregationFunction value) {
        return new JAXBElement<AggregationFunction>(_AggregationFunction_QNAME, AggregationFunction.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "MetaNamesNS")
    public JAXBElement<MetaNamesNS> createMetaNamesNS(MetaNamesNS value) {
        return new JAXBElement<MetaNamesNS>(_MetaNamesNS_QNAME, MetaNamesNS.class, null, value);
    }

    /**
     * The element name comes from the method called, not from the value's runtime class. Whatever
     * object reaches createKeyword, the wrapper always carries the Keyword name.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Keyword")
    public JAXBElement<Keyword> createKeyword(Keyword value) {
        return new JAXBElement<Keyword>(_Keyword_QNAME, Keyword.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "FullHitFieldSpec")
    public JAXBElement<FullHitFieldSpec> createFullHitFieldSpec(FullHitFieldSpec value) {
        return new JAXBElement<FullHitFieldSpec>(_FullHitFieldSpec_QNAME, FullHitFieldSpec.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "SpellCheckSubStringSuggestion")
    public JAXBElement<SpellCheckSubStringSuggestion> createSpellCheckSubStringSuggestion(SpellCheckSubStringSuggestion value) {
        return new JAXBElement<SpellCheckSubStringSuggestion>(_SpellCheckSubStringSuggestion_QNAME, SpellCheckSubStringSuggestion.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "MatchingWord")
    public JAXBElement<MatchingWord> createMatchingWord(MatchingWord value) {
        return new JAXBElement<MatchingWord>(_MatchingWord_QNAME, MatchingWord.class, null, value);
    }

    /**
     * Worked example: createQuery(q) returns an element named Query in the schema namespace, with
     * declared type Query.class, global scope and value q. Marshalling it writes q's content
     * inside a Query start and end tag.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Query")
    public JAXBElement<Query> createQuery(Query value) {
        return new JAXBElement<Query>(_Query_QNAME, Query.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Stats")
    public JAXBElement<Stats> createStats(Stats value) {
        return new JAXBElement<Stats>(_Stats_QNAME, Stats.class, null, value);
    }

    /**
     * Meta, MetaString, MetaText and MetaBytes each have their own name, and the wrapper used
     * picks which one appears. Wrapping an object with createMeta writes a Meta element even if
     * the object would also fit another wrapper.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Meta")
    public JAXBElement<Meta> createMeta(Meta value) {
        return new JAXBElement<Meta>(_Meta_QNAME, Meta.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Category")
    public JAXBElement<Category> createCategory(Category value) {
        return new JAXBElement<Category>(_Category_QNAME, Category.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "QueryParsingError")
    public JAXBElement<QueryParsingError> createQueryParsingError(QueryParsingError value) {
        return new JAXBElement<QueryParsingError>(_QueryParsingError_QNAME, QueryParsingError.class, null, value);
    }

    /**
     * Takes the top-level TickTime type. Answer.TickTime has no wrapper in this class.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "TickTime")
    public JAXBElement<TickTime> createTickTime(TickTime value) {
        return new JAXBElement<TickTime>(_TickTime_QNAME, TickTime.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "SpellCheckSuggestion")
    public JAXBElement<SpellCheckSuggestion> createSpellCheckSuggestion(SpellCheckSuggestion value) {
        return new JAXBElement<SpellCheckSuggestion>(_SpellCheckSuggestion_QNAME, SpellCheckSuggestion.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Suggestion")
    public JAXBElement<Suggestion> createSuggestion(Suggestion value) {
        return new JAXBElement<Suggestion>(_Suggestion_QNAME, Suggestion.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Hit")
    public JAXBElement<Hit> createHit(Hit value) {
        return new JAXBElement<Hit>(_Hit_QNAME, Hit.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "SWListConfig")
    public JAXBElement<SWListConfig> createSWListConfig(SWListConfig value) {
        return new JAXBElement<SWListConfig>(_SWListConfig_QNAME, SWListConfig.class, null, value);
    }

    /**
     * Only the top-level QueryParameters has a named element. Its nested classes such as Hits,
     * Ranking or Timeout can appear only inside it as far as this class is concerned.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "QueryParameters")
    public JAXBElement<QueryParameters> createQueryParameters(QueryParameters value) {
        return new JAXBElement<QueryParameters>(_QueryParameters_QNAME, QueryParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "AggregationValue")
    public JAXBElement<AggregationValue> createAggregationValue(AggregationValue value) {
        return new JAXBElement<AggregationValue>(_AggregationValue_QNAME, AggregationValue.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "SuggestionsParameters")
    public JAXBElement<SuggestionsParameters> createSuggestionsParameters(SuggestionsParameters value) {
        return new JAXBElement<SuggestionsParameters>(_SuggestionsParameters_QNAME, SuggestionsParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "SpellCheckSuggestions")
    public JAXBElement<SpellCheckSuggestions> createSpellCheckSuggestions(SpellCheckSuggestions value) {
        return new JAXBElement<SpellCheckSuggestions>(_SpellCheckSuggestions_QNAME, SpellCheckSuggestions.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "TickClientEvent")
    public JAXBElement<TickClientEvent> createTickClientEvent(TickClientEvent value) {
        return new JAXBElement<TickClientEvent>(_TickClientEvent_QNAME, TickClientEvent.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "MetaUtils")
    public JAXBElement<MetaUtils> createMetaUtils(MetaUtils value) {
        return new JAXBElement<MetaUtils>(_MetaUtils_QNAME, MetaUtils.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "QueryGroup")
    public JAXBElement<QueryGroup> createQueryGroup(QueryGroup value) {
        return new JAXBElement<QueryGroup>(_QueryGroup_QNAME, QueryGroup.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "QueryPhrase")
    public JAXBElement<QueryPhrase> createQueryPhrase(QueryPhrase value) {
        return new JAXBElement<QueryPhrase>(_QueryPhrase_QNAME, QueryPhrase.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "SWConfig")
    public JAXBElement<SWConfig> createSWConfig(SWConfig value) {
        return new JAXBElement<SWConfig>(_SWConfig_QNAME, SWConfig.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "MetaString")
    public JAXBElement<MetaString> createMetaString(MetaString value) {
        return new JAXBElement<MetaString>(_MetaString_QNAME, MetaString.class, null, value);
    }

    /**
     * Category2D has its own element name, separate from Category. AnswerGroup.Categories2D, by
     * contrast, is a nested class with a factory but no name.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Category2D")
    public JAXBElement<Category2D> createCategory2D(Category2D value) {
        return new JAXBElement<Category2D>(_Category2D_QNAME, Category2D.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "CollapseParameters")
    public JAXBElement<CollapseParameters> createCollapseParameters(CollapseParameters value) {
        return new JAXBElement<CollapseParameters>(_CollapseParameters_QNAME, CollapseParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "HitsParameters")
    public JAXBElement<HitsParameters> createHitsParameters(HitsParameters value) {
        return new JAXBElement<HitsParameters>(_HitsParameters_QNAME, HitsParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "AnswerGroup")
    public JAXBElement<AnswerGroup> createAnswerGroup(AnswerGroup value) {
        return new JAXBElement<AnswerGroup>(_AnswerGroup_QNAME, AnswerGroup.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Sort")
    public JAXBElement<Sort> createSort(Sort value) {
        return new JAXBElement<Sort>(_Sort_QNAME, Sort.class, null, value);
    }

    /**
     * Wraps the top-level Time class under the Time element name; Answer.Time cannot be wrapped
     * here.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Time")
    public JAXBElement<Time> createTime(Time value) {
        return new JAXBElement<Time>(_Time_QNAME, Time.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "ParsingParameters")
    public JAXBElement<ParsingParameters> createParsingParameters(ParsingParameters value) {
        return new JAXBElement<ParsingParameters>(_ParsingParameters_QNAME, ParsingParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "TermParameters")
    public JAXBElement<TermParameters> createTermParameters(TermParameters value) {
        return new JAXBElement<TermParameters>(_TermParameters_QNAME, TermParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "RankingParameters")
    public JAXBElement<RankingParameters> createRankingParameters(RankingParameters value) {
        return new JAXBElement<RankingParameters>(_RankingParameters_QNAME, RankingParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "PatternParameters")
    public JAXBElement<PatternParameters> createPatternParameters(PatternParameters value) {
        return new JAXBElement<PatternParameters>(_PatternParameters_QNAME, PatternParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Refinement")
    public JAXBElement<Refinement> createRefinement(Refinement value) {
        return new JAXBElement<Refinement>(_Refinement_QNAME, Refinement.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "SlicesParameters")
    public JAXBElement<SlicesParameters> createSlicesParameters(SlicesParameters value) {
        return new JAXBElement<SlicesParameters>(_SlicesParameters_QNAME, SlicesParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "TextSeg")
    public JAXBElement<TextSeg> createTextSeg(TextSeg value) {
        return new JAXBElement<TextSeg>(_TextSeg_QNAME, TextSeg.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "TimeoutParameters")
    public JAXBElement<TimeoutParameters> createTimeoutParameters(TimeoutParameters value) {
        return new JAXBElement<TimeoutParameters>(_TimeoutParameters_QNAME, TimeoutParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "HighlightRegexp")
    public JAXBElement<HighlightRegexp> createHighlightRegexp(HighlightRegexp value) {
        return new JAXBElement<HighlightRegexp>(_HighlightRegexp_QNAME, HighlightRegexp.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "MetaText")
    public JAXBElement<MetaText> createMetaText(MetaText value) {
        return new JAXBElement<MetaText>(_MetaText_QNAME, MetaText.class, null, value);
    }

    /**
     * When a document's root is matched through one of these declarations, unmarshalling returns
     * it wrapped in a JAXBElement, and callers read the Answer with getValue(). Marshalling an
     * Answer without this wrapper lacks an element name unless the class carries one itself.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Answer")
    public JAXBElement<Answer> createAnswer(Answer value) {
        return new JAXBElement<Answer>(_Answer_QNAME, Answer.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "MetaValuesNS")
    public JAXBElement<MetaValuesNS> createMetaValuesNS(MetaValuesNS value) {
        return new JAXBElement<MetaValuesNS>(_MetaValuesNS_QNAME, MetaValuesNS.class, null, value);
    }

    /**
     * TextCut and TextSeg are separate classes with separate names. Choosing the wrapper chooses
     * the tag written.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "TextCut")
    public JAXBElement<TextCut> createTextCut(TextCut value) {
        return new JAXBElement<TextCut>(_TextCut_QNAME, TextCut.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "IndexSearchParameters")
    public JAXBElement<IndexSearchParameters> createIndexSearchParameters(IndexSearchParameters value) {
        return new JAXBElement<IndexSearchParameters>(_IndexSearchParameters_QNAME, IndexSearchParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "Group")
    public JAXBElement<Group> createGroup(Group value) {
        return new JAXBElement<Group>(_Group_QNAME, Group.class, null, value);
    }

    /**
     * Same three-part wrapper as the others: fixed name, declared type VirtualFieldSpec.class and
     * global scope. Only the value differs between calls.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "VirtualFieldSpec")
    public JAXBElement<VirtualFieldSpec> createVirtualFieldSpec(VirtualFieldSpec value) {
        return new JAXBElement<VirtualFieldSpec>(_VirtualFieldSpec_QNAME, VirtualFieldSpec.class, null, value);
    }

    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "KeywordsParameters")
    public JAXBElement<KeywordsParameters> createKeywordsParameters(KeywordsParameters value) {
        return new JAXBElement<KeywordsParameters>(_KeywordsParameters_QNAME, KeywordsParameters.class, null, value);
    }

    /**
     * Last declaration; its name attribute must keep matching the local part of the TickSliceTime
     * constant above.
     */
    @XmlElementDecl(namespace = "exa:com.dalvaza.search.v10", name = "TickSliceTime")
    public JAXBElement<TickSliceTime> createTickSliceTime(TickSliceTime value) {
        // Each call builds a new JAXBElement, so wrappers are never shared between callers even
        // though their QName is.
        return new JAXBElement<TickSliceTime>(_TickSliceTime_QNAME, TickSliceTime.class, null, value);
    }

}
