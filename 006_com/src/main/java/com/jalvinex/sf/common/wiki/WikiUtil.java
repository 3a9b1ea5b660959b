/*
 * Derives a page name from free link text.
 */
package com.jalvinex.sf.common.wiki;

/**
 * Wiki page name helpers.
 */
public class WikiUtil {

    /**
     * Makes a page name from link text: letters, digits and '_' are kept, anything else separates
     * words, and each word starts with a capital. "my page" and "My-Page" both give "MyPage".
     *
     * @param link the link text
     * @return the page name
     */
    public static String cleanLink(String link) {
        StringBuilder name = new StringBuilder();
        boolean wordStart = true;
        for (int i = 0; i < link.length(); i++) {
            char c = link.charAt(i);
            // An underscore is a word character and does not start a new word, so "foo_bar baz"
            // gives "Foo_barBaz". Text with no letters, digits or underscores gives an empty name.
            if (Character.isLetterOrDigit(c) || c == '_') {
                name.append(wordStart ? Character.toUpperCase(c) : c);
                wordStart = false;
            } else {
                wordStart = true;
            }
        }
        return name.toString();
    }
}
