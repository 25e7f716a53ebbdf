/*
 * Runs four steps in turn from the command-line arguments and prints each result. It parses and
 * checks a search logic configuration, round-trips three Flea messages through serialize and
 * deserialize, authenticates a login against a security source, and asks a spell-check service for
 * suggestions on a query. args must hold at least six entries. args[1] is both the HTTP client's
 * base and the first argument to authenticate.
 */
package examples;

import com.dalvaza.fetch.FetchRequest;
import com.dalvaza.mercury.mami.search.v20.SearchLogicList;
import com.dalvaza.pdoc.flea.Document;
import com.dalvaza.pdoc.flea.Part;
import com.dalvaza.search.internal.answer.Answer;
import com.dalvaza.search.internal.answer.FullHit;
import com.dalvaza.search.internal.answer.FullHits;
import com.dalvaza.search.internal.answer.RelatedTerm;
import com.dalvaza.searchapi.client.http.SearchAPIHttpClient;
import com.dalvaza.searchapi.xmlv10.client.SpellCheckSuggestion;
import com.dalvaza.securityapi.client.SecurityClientImpl;
import com.dalvaza.security.sources.common.AuthenticationResult;
import com.dalvaza.spellcheckapi.client.SpellCheckClient;
import com.dalvaza.util.TypedException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Calls each job of the library as a caller would and prints what came back. Arguments:
 * configFile securitySourceUrl login password spellCheckUrl query
 */
public class Example {
  public static void main(String[] args) throws Exception {
    System.out.println("== Configuration: " + args[0]);
    try (InputStream is = new FileInputStream(args[0])) {
      SearchLogicList logics = SearchLogicList.readFrom(is);
      // A TypedException thrown anywhere in this block is printed rather than ending the run, so
      // the later steps still execute. Any other exception leaves main. check is asked to be deep,
      // with an empty error context.
      logics.check(true, "");
      System.out.println(logics);
    } catch (TypedException e) {
      System.out.println("invalid: " + e.getType() + ": " + e.getMessage());
    }

    System.out.println("== Flea messages");
    Answer answer = new Answer().withNhits(1).withLast(0)
        .withFullHits(new FullHits().withFullHits(List.of(new FullHit().withUrl("http://example.org/").withScore(42))))
        .withRelatedTerms(List.of(new RelatedTerm().withTerm("example")));
    // Each message is serialized and then read back, so the printed value shows what survives the
    // round trip.
    System.out.println("Answer " + Answer.deserialize(answer.fleaSerialize()));
    Document doc = new Document().withUri("file:///hello.txt")
        .withParts(List.of(new Part().withName("master").withBytes("hello".getBytes("UTF-8"))));
    System.out.println("Document " + Document.deserialize(doc.fleaSerialize()));
    System.out.println("FetchRequest " + FetchRequest.deserialize(new FetchRequest("http", "http://example.org/").fleaSerialize()));

    System.out.println("== Security source " + args[1]);
    SecurityClientImpl security = new SecurityClientImpl(new SearchAPIHttpClient(args[1]));
    AuthenticationResult result = security.authenticate(args[1], args[2], args[3], true);
    System.out.println(args[2] + ": success=" + result.isSuccess() + " cause=" + result.getCause());

    System.out.println("== Spell check " + args[4] + " of '" + args[5] + "'");
    SpellCheckClient spellCheck = SpellCheckClient.create(new SearchAPIHttpClient(args[4]), Map.of());
    // Suggestions are requested with the language code "en". Each one prints its text and hit
    // count, then its substrings indented below it.
    for (SpellCheckSuggestion s : spellCheck.spellCheck(args[5], "en")) {
      System.out.println("suggestion '" + s.getSuggestedText() + "' nhits=" + s.getNhits());
      for (SpellCheckSuggestion.SubStringSuggestion sub : s.getSubstrings()) {
        System.out.println("  offset=" + sub.getOffset() + " length=" + sub.getLength() + " -> " + sub.getStr());
      }
    }
  }
}
