/*
 * Round-trips Flea messages through fleaSerialize and deserialize and checks the wire rules every
 * reader depends on. A Document with directives, metas and a binary part, a FetchRequest, and an
 * Answer full of extreme numbers, nulls and empty values each come back field for field. One test
 * writes a field of each value type under ids that FetchRequest does not read, then writes the
 * request itself into the same stream, and expects the reader to skip the extra fields. It also
 * expects EOFException on a message left unterminated and IOException on an unknown type code.
 */
package com.dalvaza.flea;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvaza.fetch.FetchRequest;
import com.dalvaza.io.FastByteArrayOutputStream;
import com.dalvaza.pdoc.flea.Directive;
import com.dalvaza.pdoc.flea.Document;
import com.dalvaza.pdoc.flea.Meta;
import com.dalvaza.pdoc.flea.Part;
import com.dalvaza.search.internal.answer.Answer;
import com.dalvaza.search.internal.answer.PointDouble;
import com.dalvaza.search.internal.answer.RelatedTerm;
import com.dalvaza.search.internal.answer.SearchStats;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Pushed documents, fetch requests, and the wire rules all messages rest on. */
class FleaWireTest {

    @Test
    void documentWithPartsRoundTrips() throws Exception {
        // The thumb part's bytes 0, 0xff and 0x80 are not valid UTF-8, and "héllo" needs a
        // two-byte character, so both arrays show that part contents travel as raw bytes.
        Document doc = new Document().withUri("file:///a.txt").withSource("fs").withStamp("s1").withFlag(-2)
            .withDirectives(List.of(new Directive().withName("action").withValue("push")))
            .withMetas(List.of(new Meta().withName("title").withValue("A").withPart("master")))
            .withParts(List.of(new Part().withName("master").withMime("text/plain").withBytes("héllo".getBytes("UTF-8")),
                new Part().withName("thumb").withBytes(new byte[] {0, (byte) 0xff, (byte) 0x80})
                    .withCustomDirectives(List.of(new Directive().withName("d").withValue("v")))));
        Document back = Document.deserialize(doc.fleaSerialize());
        // Comparing the toString output covers every field toString prints at once, and the byte
        // assertions below pin the part contents exactly.
        assertEquals(doc.toString(), back.toString());
        assertEquals(2, back.parts.size());
        assertArrayEquals(new byte[] {0, (byte) 0xff, (byte) 0x80}, back.parts.get(1).bytes);
        assertEquals("héllo", new String(back.parts.get(0).bytes, "UTF-8"));
    }

    @Test
    void fetchRequestRoundTrips() throws Exception {
        FetchRequest back = FetchRequest.deserialize(new FetchRequest("http-fetcher", "http://example.org/x?q=1").fleaSerialize());
        assertEquals("http-fetcher", back.fetcher);
        assertEquals("http://example.org/x?q=1", back.url);
    }

    @Test
    void unknownFieldsOfEveryTypeAreSkipped() throws Exception {
        FastByteArrayOutputStream baos = new FastByteArrayOutputStream();
        FleaOutputStream out = new FleaOutputStream(baos);
        // Ids 3 to 10 and 300 each carry one writable type, including arrays with a null entry,
        // and the reader has to skip every one of them by its type.
        out.writeLongField(3, -7);
        out.writeBooleanField(4, true);
        out.writeDoubleField(5, 1.5);
        out.writeLongarrayField(6, new long[] {1, -1});
        out.writeStringField(7, "skip me");
        out.writeObjectField(8, new FetchRequest("f", "u"));
        out.writeObjectarrayField(9, Arrays.asList(new PointDouble(), null));
        out.writeStringarrayField(10, Arrays.asList("a", null));
        out.writeDoublearrayField(300, new double[] {2.5}); // id above 15: a tag of several bytes
        // The known fields follow the unknown ones in the same stream, so they read back correctly
        // only if each skip consumed exactly its own field.
        new FetchRequest("fetcher", "url").fleaSerialize(out);
        FetchRequest back = FetchRequest.deserialize(baos.toByteArray());
        assertEquals("fetcher", back.fetcher);
        assertEquals("url", back.url);

        FastByteArrayOutputStream open = new FastByteArrayOutputStream();
        // Passing false leaves the message without its termination, so the reader runs out of
        // bytes and throws EOFException.
        new FetchRequest("f", "u").fleaSerialize(new FleaOutputStream(open), false);
        assertThrows(EOFException.class, () -> FetchRequest.deserialize(open.toByteArray()), "no termination");
        // An unknown field id is skipped, but a tag with an unknown type code ends the read with
        // an IOException.
        assertThrows(IOException.class, () -> FetchRequest.deserialize(new byte[] {0x32, 0}), "type code 2 is unknown");
    }

    @Test
    void valuesComeBackAsTheyWent() throws Exception {
        // MIN_VALUE, MAX_VALUE and -1 probe the sign and width handling of the integer encodings,
        // and the related terms include a null entry and an entry with no term.
        Answer answer = new Answer().withNhits(Long.MIN_VALUE).withFirst(Integer.MIN_VALUE).withLast(-1)
            .withRelatedTerms(Arrays.asList(new RelatedTerm().withTerm("t"), null, new RelatedTerm()))
            .withSearchStats(new SearchStats().withIlistsIOSize(Long.MAX_VALUE).withCache(""));
        // Cleared so that the test sees a null list come back as null rather than as an empty
        // list.
        answer.queryPhrases = null;
        Answer back = new Answer(answer.fleaSerialize());
        assertEquals(Long.MIN_VALUE, back.nhits);
        assertEquals(Integer.MIN_VALUE, back.first);
        assertEquals(-1, back.last);
        assertEquals(3, back.relatedTerms.size());
        assertNull(back.relatedTerms.get(1));
        assertNull(back.relatedTerms.get(2).term);
        assertNull(back.queryPhrases);
        assertNull(back.fullHits);
        assertNull(back.maskValueCounts);
        // Unlike the three lists above, spellSuggestions reads back as an empty list, not as null.
        assertTrue(back.spellSuggestions.isEmpty());
        assertEquals(Long.MAX_VALUE, back.searchStats.ilistsIOSize);
        // An empty string stays empty and does not turn into null.
        assertEquals("", back.searchStats.cache);
    }
}
