/*
 * Stand-in for the cracklib library's Rules class, written for PasswordUtil: applies one mangling
 * rule to a word.
 */
package org.solinger.cracklib;

/**
 * Applies word-mangling rules. A rule is a sequence of commands, applied left to right:
 * <pre>
 * :      no change
 * [      delete the first character
 * ]      delete the last character
 * sXY    replace every X by Y
 * @X     delete every X
 * </pre>
 * Wherever a character X is expected, "?c" stands for a class of characters: ?d digit,
 * ?p punctuation, ?s other symbol.
 */
public class Rules {

    /**
     * @param word the word
     * @param rule the rule
     * @return the mangled word, or null if it becomes empty
     * @throws IllegalArgumentException for an unknown command
     */
    public static String mangle(String word, String rule) {
        StringBuilder w = new StringBuilder(word);
        int i = 0;
        while (i < rule.length()) {
            char cmd = rule.charAt(i++);
            switch (cmd) {
            case ':':
                break;
            case '[':
                if (w.length() > 0) {
                    w.deleteCharAt(0);
                }
                break;
            case ']':
                if (w.length() > 0) {
                    w.deleteCharAt(w.length() - 1);
                }
                break;
            case 's': {
                String cls = charSpec(rule, i);
                i += cls.length();
                char to = rule.charAt(i++);
                for (int j = 0; j < w.length(); j++) {
                    if (matches(w.charAt(j), cls)) {
                        w.setCharAt(j, to);
                    }
                }
                break;
            }
            case '@': {
                String cls = charSpec(rule, i);
                i += cls.length();
                for (int j = w.length() - 1; j >= 0; j--) {
                    if (matches(w.charAt(j), cls)) {
                        w.deleteCharAt(j);
                    }
                }
                break;
            }
            // This stub knows only the five commands listed above and throws on any other, while
            // cracklib's own rule language also has commands such as reversing, duplicating or
            // changing the case of a word.
            default:
                throw new IllegalArgumentException("Unknown rule command '" + cmd + "' in " + rule);
            }
        }
        return w.length() > 0 ? w.toString() : null;
    }

    /**
     * @return the character spec at position i: "?c" or one character
     */
    private static String charSpec(String rule, int i) {
        return rule.charAt(i) == '?' ? rule.substring(i, i + 2) : rule.substring(i, i + 1);
    }

    private static boolean matches(char c, String spec) {
        if (spec.length() == 1) {
            return c == spec.charAt(0);
        }
        switch (spec.charAt(1)) {
        case 'd':
            return Character.isDigit(c);
        case 'p':
            return ".,:;'\"?!`".indexOf(c) >= 0;
        case 's':
            return !Character.isLetterOrDigit(c) && !Character.isWhitespace(c) && ".,:;'\"?!`".indexOf(c) < 0;
        default:
            throw new IllegalArgumentException("Unknown character class " + spec);
        }
    }
}
