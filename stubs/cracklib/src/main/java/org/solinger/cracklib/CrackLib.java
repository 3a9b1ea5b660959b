/*
 * Stand-in for the cracklib library's CrackLib class, written for PasswordUtil: only the rule list
 * that it applies to a password before looking it up in the dictionary.
 */
package org.solinger.cracklib;

/**
 * Password checking rules.
 */
public class CrackLib {

    /**
     * Rules (see {@link Rules}) that undo common ways of disguising a dictionary word: the word
     * itself, junk cut from either end, digits or symbols purged, and digits and symbols that stand
     * for letters turned back into them.
     */
    public static final String[] destructors = {
        ":",
        "[", "]", "[[", "]]", "[[[", "]]]", "[]", "[[]]",
        "@?d", "@?p", "@?s", "@?d@?p@?s",
        "s0o", "s1i", "s1l", "s3e", "s4a", "s5s", "s7t", "s$s", "s@a", "s!i",
        "s0os1is3es4as5s", "s0os1ls3es4as5s", "s0os1is3es4as5s]", "s0os1ls3es4as5s]",
        "s0os1is3es4as5ss$ss@as!i", "s0os1ls3es4as5ss$ss@as!i"
    };
}
