/*
 * Tests the binary serialization of search answers over Flea streams. An answer full of nested
 * hits, metadata, synthesis, spelling and stats is serialized, read back through three entry
 * points and compared by toString. Category synthesis trees, linked by firstChild and nextSibling,
 * go through serializeDerecursive and come back either as linked objects or as a stream of handler
 * events. Other tests decode minimal and hand-written byte streams, print trees with back links,
 * and round-trip multidim headers through their own framing.
 */
package com.dalvaza.search.internal.answer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvaza.flea.FleaOutputStream;
import com.dalvaza.io.FastByteArrayOutputStream;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Search answers and category synthesis trees. */
class AnswerRoundTripTest {

    /**
     * The title is the upper-cased relPath and the dimension is 1, so a round trip can check both
     * strings. The next link is passed in, which lets calls nest to build a sibling chain.
     */
    private static SynthesisCategory cat(String relPath, long count, SynthesisCategory firstChild, SynthesisCategory next) {
        return new SynthesisCategory().withRelPath(relPath).withTitle(relPath.toUpperCase()).withCount(count)
            .withDimension(1).withFirstChild(firstChild).withNextSibling(next);
    }

    /** The trees travel only through serializeDerecursive, so a synthesis inside a message has none. */
    private static CategorySynthesis synthesis(boolean trees) {
        // Top/a with children b and c, then Top/d; second group Geo with one node x.
        SynthesisCategory top = !trees ? null : cat("a", 5, cat("b", 3, null, cat("c", 2, null, null)), cat("d", -1, null, null));
        // The group list is wrapped in an ArrayList, which makes it mutable. The second group sets
        // no count.
        return new CategorySynthesis().withCategorySynthesis(new ArrayList<>(List.of(
            new SynthesisCategoryGroup().withId("g1").withRoot("Top").withCount(7).withFirstCategory(top)
                .withInfos(List.of(new SynthesisCategoryGroupInfo().withKey("k").withValue("v"))),
            new SynthesisCategoryGroup().withId("g2").withRoot("Geo").withFirstCategory(trees ? cat("x", 1, null, null) : null))));
    }

    /**
     * Packs edge values into one hit: a negative did, Long.MIN_VALUE, negative bytes and
     * coordinates, 1L << 40 beyond int range, and a string list holding both a null and an empty
     * string. It also nests a hit category two levels deep.
     */
    private static FullHit hit(String url, long score) {
        MetaText text = new MetaText().withElts(List.of(
            new MetaTextChunk().withData("hello ").withCut((byte) 1),
            new MetaTextChunk().withData("world").withHighlighted(1)));
        return new FullHit().withUrl(url).withSource("web").withDid(-42L).withScore(score).withSlice(3)
            .withGroups(List.of(new HitCategoryGroup().withName("Top").withRoot("Top").withRefinable(true)
                .withChildren(List.of(new HitCategory().withRelPath("a").withTitle("A")
                    .withChildren(List.of(new HitCategory().withRelPath("b").withState(2)))))))
            .withFacets(List.of(new HitEnumFacet().withName("color").withTitle("Red").withRelPath("red")))
            .withMappedMeta(List.of(new MappedHitMeta().withId(0).withStringValue("title " + url)
                .withLongValue(Long.MIN_VALUE).withDoubleValue(2.5).withBinaryValue(new byte[] {0, -1, 7})
                .withPointIntegerValue(new PointInteger().withX(-3).withY(4))
                .withPointDoubleValues(List.of(new PointDouble().withX(1.5).withY(-2.25)))
                .withTextValues(List.of(text))))
            .withUnmappedMeta(List.of(new HitMeta().withName("raw").withLongValues(new long[] {1, -2, 1L << 40})
                .withDoubleValues(new double[] {0.5}).withStringValues(Arrays.asList("s", null, ""))
                .withBinaryValues(List.of(new BinaryBlob().withValue(new byte[] {9})))
                .withPointIntegerValues(List.of(new PointInteger().withX(1).withY(2)))))
            .withInfos(List.of(new FullHitInfo().withKey("lang").withValue("en")));
    }

    private static SpellCheckSuggestion suggestion() {
        return new SpellCheckSuggestion().withNewString("hello world").withNhits(12)
            .withSubstrings(List.of(new SpellCheckSubStringSuggestion().withOffset(0).withLength(5).withStr("hello")));
    }

    @Test
    void answerHeaderAndFooterComeBackAsTheyWent() throws Exception {
        AnswerHeader header = new AnswerHeader().withMetaMapping(new MetaMapping().withElements(List.of(
            new MappingElement().withName("title"))));
        // nmatches is beyond int range, so it must travel as a long. The synthesis is built
        // without trees, as a message cannot carry them.
        Answer answer = new Answer().withNhits(2).withNmatches(1234567890123L).withEstimated(true).withLast(1)
            .withFullHits(new FullHits().withFullHits(List.of(hit("http://a", 10), hit("http://b", -5)))
                .withMetaMapping(header.metaMapping))
            .withCategorySynthesis(synthesis(false))
            .withRelatedTerms(List.of(new RelatedTerm().withTerm("planet")))
            .withQueryPhrases(List.of(new QueryPhrase().withPhrase("hello world")))
            .withSearchStats(new SearchStats().withStatus(1).withTotalTime(33).withCache("hit"))
            .withSpellSuggestions(List.of(suggestion()))
            .withMaskValueCounts("1:2");
        AnswerFooter footer = new AnswerFooter().withNhits(2).withCategorySynthesis(synthesis(false))
            .withSpellSuggestions(List.of(suggestion())).withRelatedTerms(List.of(new RelatedTerm().withTerm("earth")))
            .withSearchStats(new SearchStats().withNhits(2)).withStopWords(List.of("the"))
            .withSlicesInfo(new SlicesInfo().withSliceInfos(List.of(new SliceInfo().withSlice(0).withLastJobId(9)
                .withCheckpoints(List.of(new Checkpoint().withKey("cp").withValue("17"))))));

        // Static deserialize, the byte-array constructor and the stream constructor must all
        // rebuild the same printed answer.
        byte[] bytes = answer.fleaSerialize();
        for (Answer back : List.of(Answer.deserialize(bytes), new Answer(bytes),
                new Answer(new ByteArrayInputStream(bytes)))) {
            assertEquals(answer.toString(), back.toString());
        }
        Answer back = Answer.deserialize(bytes);
        FullHit hit = back.fullHits.fullHits.get(0);
        assertEquals(Long.MIN_VALUE, hit.mappedMeta.get(0).longValue);
        assertArrayEquals(new byte[] {0, -1, 7}, hit.mappedMeta.get(0).binaryValue);
        assertEquals(-3, hit.mappedMeta.get(0).pointIntegerValue.x);
        // The null and the empty string come back as distinct entries, in place.
        assertEquals(Arrays.asList("s", null, ""), hit.unmappedMeta.get(0).stringValues);
        assertEquals("b", hit.groups.get(0).children.get(0).children.get(0).relPath);
        assertEquals("planet", back.relatedTerms.get(0).term);
        assertEquals("hello world", back.queryPhrases.get(0).phrase);
        // A facet prints its fields in quoted 'key': 'value' form.
        assertTrue(back.toString().contains("'relPath': 'red'"));

        assertEquals(header.toString(), AnswerHeader.deserialize(header.fleaSerialize()).toString());
        AnswerFooter footerBack = AnswerFooter.deserialize(footer.fleaSerialize());
        assertEquals(footer.toString(), footerBack.toString());
        assertEquals("17", footerBack.slicesInfo.sliceInfos.get(0).checkpoints.get(0).value);
    }

    @Test
    void categoryTreesComeBackLinkedAndStreamed() throws Exception {
        FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
        // The trees are written through a FleaOutputStream over the buffer, and the bytes are
        // taken from the buffer after writing.
        synthesis(true).serializeDerecursive(new FleaOutputStream(baos));
        byte[] bytes = baos.toByteArray();

        // Decoding rebuilds the links. a's first child is b, b's next sibling is c, and c ends the
        // chain. a's next sibling is d, which keeps its count of -1 and has no children.
        CategorySynthesis linked = CategorySynthesis.deserializeDerecursive(bytes);
        SynthesisCategory a = linked.categorySynthesis.get(0).firstCategory;
        assertEquals("a", a.relPath);
        assertEquals("b", a.firstChild.relPath);
        assertEquals("c", a.firstChild.nextSibling.relPath);
        assertNull(a.firstChild.nextSibling.nextSibling);
        assertEquals("d", a.nextSibling.relPath);
        assertEquals(-1, a.nextSibling.count);
        assertNull(a.nextSibling.firstChild);
        assertEquals("x", linked.categorySynthesis.get(1).firstCategory.relPath);

        List<String> events = new ArrayList<>();
        // The handler gets start and end events per group and per category instead of linked
        // objects. startCategory also receives the path from the group root through the ancestors,
        // the path below the root, and the depth.
        CategorySynthesis.deserializeDerecursive(new ByteArrayInputStream(bytes), new CategorySynthesis.DeserializationHandler() {
            public void startCategoryGroup(SynthesisCategoryGroup group) { events.add("group " + group.id); }
            public void startCategory(SynthesisCategory c, String fromTop, String fromRoot, int depth) {
                events.add(c.relPath + " " + fromTop + " [" + fromRoot + "] " + depth);
            }
            public void endCategory() { events.add("end"); }
            public void endCategoryGroup(SynthesisCategoryGroup group) { events.add("/group " + group.id); }
        });
        // Trace: b sits under a in group Top, so it gets "Top/a", "a" and depth 1. Each "end"
        // follows a category's children, so a's end comes only after c's end, and d opens at depth
        // 0 again.
        assertEquals(List.of("group g1", "a Top [] 0", "b Top/a [a] 1", "end", "c Top/a [a] 1", "end", "end",
            "d Top [] 0", "end", "/group g1", "group g2", "x Geo [] 0", "end", "/group g2"), events);
    }

    @Test
    void answersWithoutListsOrWithUnreadFieldsDecodeAndPrint() throws Exception {
        // A one-byte input decodes and prints its lists rather than failing.
        assertTrue(new Answer(new byte[] {0}).toString().contains("'relatedTerms': ["));
        assertTrue(new FullHits(new byte[] {0}).toString().contains("'fullHits': ["));

        // Fields that are no longer read come first: a group's firstCategory and a category's parent.
        FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
        // The decoder must skip the object field written first and still read the root string
        // written after it.
        FleaOutputStream out = new FleaOutputStream(baos);
        out.writeObjectField(3, cat("old", 1, null, null));
        out.writeStringField(2, "Top");
        out.writeObjectTermination();
        assertEquals("Top", new SynthesisCategoryGroup(baos.toByteArray()).root);
        baos = new FastByteArrayOutputStream();
        out = new FleaOutputStream(baos);
        // The same skip for a hit category: the leading object field is passed over and relPath
        // "a" is read.
        out.writeObjectField(5, new HitCategory("p", "P", null));
        out.writeStringField(1, "a");
        out.writeObjectTermination();
        assertEquals("a", new HitCategory(baos.toByteArray()).relPath);

        // A tree linked both ways prints its links by name.
        HitCategoryGroup top = new HitCategoryGroup("Top", "Top");
        // b points up to a and to the group, and a points up to the group. These back links print
        // by name, 'a' and 'Top', rather than as nested objects.
        HitCategory a = new HitCategory("a", "A", null).withParentGroup(top);
        a.children.add(new HitCategory("b", "B", null).withParent(a).withParentGroup(top));
        top.children.add(a);
        assertTrue(top.toString().contains("'parent': 'a',"));
        assertTrue(top.toString().contains("'parentGroup': 'Top',"));
    }

    @Test
    void multidimHeadersUseTheCustomFraming() throws Exception {
        List<SynthesisCategory> headers = List.of(cat("h1", 1, cat("h1a", 2, null, null), null), cat("h2", 3, null, null));
        // Headers go through MultidimFacetData's own serialize and deserialize pair. They keep
        // their count, order and first-child links.
        List<SynthesisCategory> back = MultidimFacetData.headersCustomDeserialize(MultidimFacetData.headersCustomSerialize(headers));
        assertEquals(2, back.size());
        assertEquals("h1a", back.get(0).firstChild.relPath);
        assertEquals(3, back.get(1).count);
        // An empty header list round-trips to an empty list.
        assertTrue(MultidimFacetData.headersCustomDeserialize(MultidimFacetData.headersCustomSerialize(List.of())).isEmpty());
    }
}
