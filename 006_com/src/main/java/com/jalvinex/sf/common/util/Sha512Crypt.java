/*
 * Creates and checks SHA-512 crypt strings with commons-codec's Sha2Crypt. The salt and round
 * count travel inside the returned string, so verifyPassword needs only the password and the
 * stored hash.
 */
package com.jalvinex.sf.common.util;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.regex.Pattern;

import org.apache.commons.codec.digest.Sha2Crypt;

/**
 * SHA-512 crypt password hashes ("$6$rounds=N$salt$hash", the glibc crypt format).
 */
public class Sha512Crypt {

    /**
     * The 64 characters allowed in a crypt salt; a random salt of 16 of them carries 96 bits.
     */
    private static final String SALT_CHARS = "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     * An optional rounds part, 1 to 16 salt characters, then the 86-character encoded digest.
     */
    private static final Pattern HASH_FORMAT = Pattern.compile("^\\$6\\$(rounds=\\d+\\$)?[./0-9A-Za-z]{1,16}\\$[./0-9A-Za-z]{86}$");

    private static final SecureRandom smRandom = new SecureRandom();

    /**
     * Hashes a password.
     *
     * @param password the password (hashed as UTF-8)
     * @param salt up to 16 salt characters, or null for a random salt
     * @param rounds number of rounds
     * @return the hash in the form "$6$rounds=N$salt$hash"
     */
    public static String sha512Crypt(String password, String salt, int rounds) {
        if (salt == null) {
            StringBuilder s = new StringBuilder();
            // Sixteen is the most salt characters the format holds.
            for (int i = 0; i < 16; i++) {
                s.append(SALT_CHARS.charAt(smRandom.nextInt(SALT_CHARS.length())));
            }
            salt = s.toString();
        }
        // password must not be null. Sha2Crypt reads the round count and the salt from this prefix
        // string.
        return Sha2Crypt.sha512Crypt(password.getBytes(StandardCharsets.UTF_8), "$6$rounds=" + rounds + "$" + salt);
    }

    /**
     * @param password the password to check
     * @param hash a hash made by {@link #sha512Crypt(String, String, int)}
     * @return true if the password hashes with the salt and rounds of the hash to the hash
     */
    public static boolean verifyPassword(String password, String hash) {
        if (!verifyHashTextFormat(hash)) {
            return false;
        }
        // The stored hash is passed as the salt spec, so its salt and rounds are reused and the
        // result equals the hash only for the same password. A null or malformed hash returns
        // false rather than throwing.
        return Sha2Crypt.sha512Crypt(password.getBytes(StandardCharsets.UTF_8), hash).equals(hash);
    }

    /**
     * @param hash a string
     * @return true if the string has the form of a SHA-512 crypt hash
     */
    public static boolean verifyHashTextFormat(String hash) {
        return hash != null && HASH_FORMAT.matcher(hash).matches();
    }
}
