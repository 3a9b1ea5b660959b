/*
 * Hashes passwords, checks a password against stored hashes in two crypt formats, reports the
 * older format as deprecated, and applies password rules: required character kinds, minimum
 * length, forbidden words, username and dictionary checks.
 */
package com.jalvinex.sf.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Password hashing, checking and policy.
 */
public class PasswordUtilTest {

    @Test
    public void hashesAndChecksPasswords() throws Exception {
        String hash = PasswordUtil.generatePasswordHash("s3cret!".toCharArray());
        // The "$6$" prefix marks the SHA-512 crypt format, and "rounds=10000" records the round
        // count inside the hash.
        assertTrue(hash.startsWith("$6$rounds=10000$"));
        assertTrue(PasswordUtil.passwordMatches("s3cret!".toCharArray(), hash));
        // Dropping one character is enough to fail.
        assertFalse(PasswordUtil.passwordMatches("s3cret".toCharArray(), hash));
        assertFalse(PasswordUtil.usesDeprecatedMethod(hash));
        // a hash made elsewhere ("openssl passwd -6", default rounds)
        assertTrue(PasswordUtil.passwordMatches("password".toCharArray(),
                "$6$abcdefgh$yVfUwsw5T.JApa8POvClA1pQ5peiq97DUNyXCZN5IrF.BMSkiaLQ5kvpuEm/VQ1Tvh/KV2TcaWh8qinoW5dhA1"));
    }

    @Test
    public void checksLegacyMd5Hashes() throws Exception {
        // MD5 crypt of "password" with salt "saltstri", as "openssl passwd -1" makes it
        String md5 = "$1$saltstri$qQY4WxjABChYG1ccLpfkz/";
        // "$1$" marks the MD5 crypt format. It still counts as valid and still matches, but
        // usesDeprecatedMethod reports it.
        assertTrue(PasswordUtil.isValidEncryptedPassword(md5));
        assertTrue(PasswordUtil.passwordMatches("password".toCharArray(), md5));
        assertFalse(PasswordUtil.passwordMatches("Password".toCharArray(), md5));
        assertTrue(PasswordUtil.usesDeprecatedMethod(md5));
    }

    @Test
    public void enforcesPolicy() {
        // The arguments are the password, three flags, a space-separated list of forbidden words
        // and a minimum length of 8. The four failures after this each change one thing from the
        // passing "Abc1!xyz": no capital, no special character, no digit, then a forbidden word.
        assertTrue(PasswordUtil.isValidPassword("Abc1!xyz", true, true, true, "acme", 8));
        assertFalse(PasswordUtil.isValidPassword("abc1!xyz", true, true, true, null, 8));
        assertFalse(PasswordUtil.isValidPassword("Abc1xyzw", true, true, true, null, 8));
        assertFalse(PasswordUtil.isValidPassword("Abc!xyzw", true, true, true, null, 8));
        // "Acme" matches "acme" from the list "foo acme", whatever its case.
        assertFalse(PasswordUtil.isValidPassword("Abc1!Acme", true, true, true, "foo acme", 8));
        // Six characters is below the minimum of 8.
        assertFalse(PasswordUtil.isValidPassword("Abc1!x", true, true, true, null, 8));
        assertTrue(PasswordUtil.isUserNameInPassword("xJDoe1", "jdoe", false));
        // With the last flag true, the mixed-case "JDoe" no longer counts as the username "jdoe".
        assertFalse(PasswordUtil.isUserNameInPassword("xJDoe1", "jdoe", true));
    }

    @Test
    public void findsDictionaryWordsBehindDisguises() {
        // Each word is disguised differently: a capital letter, trailing digits, digits for
        // letters, or the word reversed.
        assertTrue(PasswordUtil.isDictionaryWord("Monkey", true, false));
        assertTrue(PasswordUtil.isDictionaryWord("monkey99", true, false));
        assertTrue(PasswordUtil.isDictionaryWord("p4ssw0rd", true, false));
        assertTrue(PasswordUtil.isDictionaryWord("yeknom", true, false));
        assertFalse(PasswordUtil.isDictionaryWord("zq8Vt!rm", true, false));
        // only when the policy asks for it
        assertFalse(PasswordUtil.isDictionaryWord("monkey", true, true));
        assertFalse(PasswordUtil.isDictionaryWord("monkey", false, false));
    }
}
