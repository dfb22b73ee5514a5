/*
 * Tests the auto-complete word store: a Trie built with add, a TrieLoader that fills a trie from a
 * stream, and the case rule that shapes suggestions. The loader tests make AsyncTask run inline,
 * so only the delivery on the main looper is left for idle to run.
 */
package app.dictionary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Test
    public void trieFindsWordsUnderPrefix() {
        Trie trie = new Trie();
        for (String w : new String[]{"cat", "car", "ca", "dog"}) {
            trie.add(w);
        }
        // The node reached by c and then a lists its own word ca as well as both longer words,
        // while the root lists all four.
        Trie ca = trie.children.get('c').children.get('a');
        assertEquals(Set.of("ca", "cat", "car"), new HashSet<>(ca.getWords()));
        assertEquals(4, trie.getWords().size());
    }

    @Test
    public void loaderReplacesEmptyTrieOnceLoaded() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Leading and trailing blanks and newlines are dropped, so this stream yields exactly the
        // and that.
        TrieLoader loader = new TrieLoader(new ByteArrayInputStream("  the \nthat\n".getBytes()));
        // Until the main looper runs, the loader exposes an empty trie.
        assertTrue(loader.trie.getWords().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Set.of("the", "that"), new HashSet<>(loader.trie.getWords()));
    }

    @Test
    public void failingStreamGivesEmptyTrieAndLogs() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The stream's read throws, so loading fails: the trie stays empty and the error message
        // is logged.
        TrieLoader loader = new TrieLoader(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.trie.getWords().isEmpty());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Cannot load auto-complete trie")));
    }

    @Test
    public void caseFollowsTypedText() {
        // Case is copied position by position from the typed text, and the result keeps the word's
        // length: Ab over abc gives Abc, and aBCD gives aBC.
        assertEquals("Abc", CaseUtils.applyCase("Ab", "abc"));
        assertEquals("aBC", CaseUtils.applyCase("aBCD", "abc"));
    }
}
