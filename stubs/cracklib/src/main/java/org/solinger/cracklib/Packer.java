/*
 * Stand-in for the cracklib library's Packer (dictionary look-up), written for PasswordUtil.
 * Reads a plain word list instead of a packed dictionary.
 */
package org.solinger.cracklib;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dictionary of words, looked up by exact match.
 */
public class Packer {

    private final List<String> words = new ArrayList<String>();

    /**
     * Reads the dictionary: a UTF-8 text file with one word per line. Words are lower-cased;
     * empty lines are skipped.
     *
     * @param name path of the word list
     * @throws IOException if the file cannot be read
     */
    public Packer(String name) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(name), "UTF-8"));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim().toLowerCase();
                if (line.length() > 0) {
                    words.add(line);
                }
            }
        } finally {
            in.close();
        }
        Collections.sort(words);
    }

    /**
     * @param word the word to look for
     * @return the index of the word in the sorted dictionary, or -1 if it is not there
     */
    public int find(String word) {
        int i = Collections.binarySearch(words, word);
        return i >= 0 ? i : -1;
    }
}
