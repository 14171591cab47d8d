/*
 * Each node maps one character to a child node and marks where an inserted word ends. autoComplete
 * walks the prefix, then collect gathers every word below that node depth-first.
 */
package com.briribex.urdu.english.Model_pro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/*
 * A prefix tree of words: autoComplete gives the inserted words that start with a prefix.
 */
public class AutoCompleteWordModel {
    /**
     * TreeMap keeps the children in character order, so results come sorted: after inserting cat
     * and car, the prefix ca gives car, then cat.
     */
    private final Map<Character, AutoCompleteWordModel> children = new TreeMap<>();
    private boolean isWord;

    public void insert(final String word) {
        AutoCompleteWordModel node = this;
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            AutoCompleteWordModel child = node.children.get(c);
            if (child == null) {
                child = new AutoCompleteWordModel();
                node.children.put(c, child);
            }
            node = child;
        }
        node.isWord = true;
    }

    public Collection<String> autoComplete(final String prefix) {
        List<String> words = new ArrayList<>();
        AutoCompleteWordModel node = this;
        // A missing character leaves node null, which gives an empty list; an empty prefix lists
        // every inserted word.
        for (int i = 0; i < prefix.length() && node != null; i++) {
            node = node.children.get(prefix.charAt(i));
        }
        if (node != null) {
            node.collect(new StringBuilder(prefix), words);
        }
        return words;
    }

    private void collect(StringBuilder word, List<String> words) {
        if (isWord) {
            words.add(word.toString());
        }
        for (Map.Entry<Character, AutoCompleteWordModel> child : children.entrySet()) {
            word.append(child.getKey());
            child.getValue().collect(word, words);
            // Drops the appended character so that the next sibling reuses the same builder.
            word.setLength(word.length() - 1);
        }
    }
}
