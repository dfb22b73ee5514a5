package app.dictionary;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Trie node to contain a collection of words or letters, indexed by each
 * letter. In this particular implementation, every node, even if it is flagged
 * as a word, may also have child letter nodes.
 */
public final class Trie {

    /**
     * Prefix of the Trie node. Root node has this parameter equal to null.
     */
    public String prefix = null;
    /**
     * Used to detect if a Trie node is a word or not.
     */
    public boolean isWord = false;
    /**
     * Used to speed up reference of children of this node.
     */
    public final HashMap<Character, Trie> children;

    /**
     * Constructor for the root element
     */
    public Trie() {
        children = new HashMap<Character, Trie>();
    }

    /**
     * Constructor for non-root elements
     *
     * @param prefix - prefix of a word or letter after root
     */
    public Trie(String prefix) {
        this.prefix = prefix;
        children = new HashMap<Character, Trie>();
    }

    /**
     * Add a word to the Trie
     *
     * @param word - word to add
     */
    public final void add(String word) {
        if (word == null)
            throw new IllegalArgumentException("Cannot add null to a Trie");
        // Walks or creates one child per char; each new node's prefix is the whole path, e.g.
        // adding "cat" makes "c", "ca", "cat".
        Trie t = this;
        for (char c : word.toCharArray()) {
            if (!t.children.containsKey(c)) {
                String newPrefix;
                if (t.prefix == null) {
                    newPrefix = Character.toString(c);
                } else {
                    newPrefix = t.prefix + c;
                }
                t.children.put(c, new Trie(newPrefix));
            }
            t = t.children.get(c);
        }
        // Only the last node is flagged, so adding a word twice changes nothing; an empty word
        // flags the root itself.
        t.isWord = true;
    }

    /**
     * Get all the words in the Trie as a list.
     *
     * @return List of words
     */
    public final Collection<String> getWords() {
        // Depth first; child order follows HashMap iteration, so the result is not sorted.
        // Recursion depth equals the longest word length.
        List<String> words = new ArrayList<String>();
        if (isWord) {
            words.add(prefix == null ? "" : prefix);
        }
        for (Map.Entry<Character, Trie> entry : children.entrySet()) {
            words.addAll(entry.getValue().getWords());
        }
        return words;
    }
}
