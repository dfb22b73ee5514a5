package app.dictionary;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Holds a Trie that starts empty and is replaced on the main thread once loading finishes, so
 * lookups before then find no words.
 */
public final class TrieLoader {

    public Trie trie = new Trie();

    public static TrieLoader instance;

    /**
     * Starts loading the word list in the background.
     *
     * @param dictionary the InputStream providing the word list from a dictionary.  The
     *            stream must be available to read even after this method returns; it is closed once read.
     */
    public TrieLoader(InputStream dictionary) {
        LoadTrieTask task = new LoadTrieTask();
        // AsyncTask.execute must be called on the main thread; the stream is read later on a
        // worker thread.
        task.execute(dictionary);
    }

    public final class LoadTrieTask extends AsyncTask<InputStream, Void, Trie> {
        @Override
        public final Trie doInBackground(InputStream... dictionaries) {
            try (InputStream dictionary = dictionaries[0]) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(dictionary, "UTF-8"));
                Trie trie = new Trie();

                String word;
                while ((word = reader.readLine()) != null) {
                    // Remove surrounding whitespace, if any
                    word = word.trim();
                    trie.add(word);
                }
                return trie;
            } catch (Exception ex) {
                StringWriter writer = new StringWriter();
                ex.printStackTrace(new PrintWriter(writer, true));
                Log.d("pakplagetypelog_" + LoadTrieTask.class.getName(), "Cannot load auto-complete trie for English: " + writer.getBuffer().toString());
                return new Trie();
            }
        }

        @Override
        public final void onPostExecute(Trie trie) {
            TrieLoader.this.trie = trie;
        }
    }
}
