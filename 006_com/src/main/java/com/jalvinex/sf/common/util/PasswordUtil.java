/*
 * Hashes, verifies and vets user passwords. New hashes are SHA-512 crypt strings made by
 * Sha512Crypt. passwordMatches also verifies MD5 crypt strings of the form $1$salt$digest, which
 * md5Crypt computes with the help of generateMd5Salt, encode and byteToInt. The policy checks
 * (rules, forbidden words, username, dictionary) each come in two forms: one takes the policy
 * values directly, and the other reads them from the configuration fetched with a user session key
 * and then delegates. A nested helper decrypts Base64 DES-encrypted text with a fixed key and IV.
 */
package com.jalvinex.sf.common.util;

import com.galroto.ctf.common.exceptions.InvalidPasswordException;
import com.galroto.ctf.configuration.service.ConfigurationService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.axis.encoding.Base64;
import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.solinger.cracklib.CrackLib;
import org.solinger.cracklib.Packer;
import org.solinger.cracklib.Rules;

public class PasswordUtil {
    /**
     * Shared by isDictionaryWord and DESDecryption to log the exceptions they swallow.
     */
    private static final Logger smLogger = Logger.getLogger(PasswordUtil.class);

    /**
     * Generates a random hashed password (SHA-512) of the requested length.
     *
     * @param length
     *            The length of the password.
     * @return A String representation of the hashed password.
     */
    public static String generateRandomHashedPassword(int length) {
        // Draws length characters from code points 32 to 126 (the end bound 127 is exclusive), so
        // spaces and ASCII punctuation can appear. The plain text is discarded after hashing, so
        // no caller ever learns the password that matches the returned hash.
        String password = RandomStringUtils.random(length, 32, 127, false, false, null, new SecureRandom());
        return generatePasswordHash(password.toCharArray());
    }

    /**
     * Compares whether the password matches the hashed password
     *
     * @param password
     *            The password as a character array
     * @param hashedPassword
     *            The hashed password.
     * @return <code>true</code> if hashing the password is equal to the given
     *         hashed password, <code>false</code> otherwise.
     */
    public static boolean passwordMatches(char[] password, String hashedPassword)
            throws InvalidPasswordException {
        // A null hash never matches, and no exception is thrown for it.
        if (hashedPassword == null) {
            return false;
        }
        // Hashes with the $6$ prefix go to Sha512Crypt. Anything else is treated as MD5 crypt and
        // must pass the format check in extractSaltFromPassword, which throws
        // InvalidPasswordException otherwise.
        if (hashedPassword.startsWith("$6$")) {
            return Sha512Crypt.verifyPassword(new String(password), hashedPassword);
        }
        // MD5
        String salt = extractSaltFromPassword(hashedPassword);
        try {
            // Recomputing with the stored salt rebuilds the whole $1$salt$digest string, so a
            // plain string comparison decides the match. getBytes uses the platform default
            // charset, which salts made by generateMd5Salt pass through unchanged because they are
            // ASCII.
            String processedPassword = md5Crypt(password, salt.getBytes());
            return hashedPassword.equals(processedPassword);
        } catch (NoSuchAlgorithmException e) {
            // The checked exception becomes the unchecked SfSystemException, so
            // InvalidPasswordException is the only checked exception callers must handle.
            throw new SfSystemException("MD5 algorithm not available");
        }
    }

    /**
     * Whether this password was hashed using a deprecated method.
     *
     * @param hashedPassword
     *            The hashed password
     * @return <code>true</code> if the password was hashed using a deprecated
     *         method, <code>false</code> otherwise.
     */
    public static boolean usesDeprecatedMethod(String hashedPassword) {
        // any other than SHA 512 is deprecated which it admittedly isn't but
        // good enough
        return !hashedPassword.startsWith("$6$");
    }

    /**
     * Method to perform MD5 crypt password encryption. The result has $1$
     * followed by the salt followed by $ followed by the encoded digest.
     *
     * @param passwordChars
     *            a password in the form of a char[]
     * @param saltBytes
     *            as salt in the form of a byte[]
     * @return The encrypted password including the $1$salt$ prefix
     * @throws NoSuchAlgorithmException
     *             if the MD5 algorithm is not available.
     */
    public static String md5Crypt(char[] passwordChars, byte[] saltBytes) throws NoSuchAlgorithmException {
        // MD5 algorithm is hopefully prevalent across systems
        MessageDigest md = MessageDigest.getInstance("MD5");
        // the magic string "$1$" as bytes
        byte[] magicBytes = new byte[] { 0x24, 0x31, 0x24 };

        // Only the low 8 bits of each char are kept: U+0141 and U+0041 both give the byte 0x41.
        // ASCII passwords are unaffected.
        byte[] passwordBytes = new byte[passwordChars.length];
        for (int i = 0; i < passwordChars.length; i++) {
            final char c = passwordChars[i];
            passwordBytes[i] = (byte) c;
        }

        // The first digest is not part of the output itself; it only serves as filler material for
        // the second digest below.
        md.reset();
        // The password as a byte array followed by the salt followed by the
        // password a second time
        md.update(passwordBytes);
        md.update(saltBytes);
        md.update(passwordBytes);
        byte[] buffer = md.digest();
        md.reset();
        // The password as a byte array followed by the magic bytes followed by
        // the salt bytes
        md.update(passwordBytes);
        md.update(magicBytes);
        md.update(saltBytes);
        // for each byte of the password add a repeating value of the first
        // digest once
        for (int i = 0; i < passwordBytes.length; i++) {
            // The 16-byte first digest is repeated to cover the password length. A 20-byte
            // password takes digest bytes 0 to 15 and then bytes 0 to 3.
            md.update(buffer[i % buffer.length]);
        }
        int i;
        // For each bit (length of password to 1), if bit is odd, add a zero
        // byte, else add the first byte of the original password byte array
        for (i = passwordBytes.length; i > 0; i >>>= 1) {
            // Walks the bits of the length from lowest to highest. For length 5 (binary 101) it
            // adds a zero byte, then password byte 0, then a zero byte. An empty password skips
            // this loop, so passwordBytes[0] is never read in that case.
            if ((i % 2) != 0) {
                md.update((byte) 0);
            } else {
                md.update(passwordBytes[0]);
            }
        }
        // Wipe the previous digest
        wipeByteArray(buffer);
        // This second digest seeds the 1000 strengthening rounds.
        buffer = md.digest();
        // 1000 times just to make life slow for hackers
        for (i = 0; i < 1000; i++) {
            // catch new MD5 with the resulting hash for each result of each
            // possible thing to add (below)
            md.reset();
            // start with the password if i is odd else the previous digest
            if ((i % 2) > 0) {
                // Traced: round 0 hashes the digest then the password. Round 1 hashes password,
                // salt, password, digest. Rounds that are multiples of 3 drop the salt, and rounds
                // that are multiples of 7 drop the middle password.
                md.update(passwordBytes);
            } else {
                md.update(buffer);
            }
            // if i is not divisible by 3, add the salt bytes
            if ((i % 3) > 0) {
                md.update(saltBytes);
            }
            // if i is not divisible by 7, add the password bytes
            if ((i % 7) > 0) {
                md.update(passwordBytes);
            }
            // see above
            if ((i % 2) > 0) {
                md.update(buffer);
            } else {
                md.update(passwordBytes);
            }
            // Wipe the previous digest
            wipeByteArray(buffer);
            // Each round's digest feeds the next one, so changing the count or order of rounds
            // would change every stored hash.
            buffer = md.digest();
        }

        // Wipe the passwordBytes
        wipeByteArray(passwordBytes);

        // The result is $1$ followed by the salt, a $ and the encoded digest
        String processedPassword = "$1$" + new String(saltBytes) + "$"

                // the byte data to character set transformation
                + encode((byteToInt(buffer[12])) & 0x3F)
                + encode(((byteToInt(buffer[12]) >>> 6) | (byteToInt(buffer[6]) << 2))
                        & 0x3F) + encode(((byteToInt((buffer[6])) >>> 4) | (byteToInt(buffer[0]) << 4))
                        & 0x3F) + encode((byteToInt(buffer[0])) >>> 2) + encode((byteToInt(buffer[13])) & 0x3F)
                + encode(((byteToInt(buffer[13]) >>> 6) | (byteToInt(buffer[7]) << 2))
                        & 0x3F) + encode(((byteToInt(buffer[7]) >>> 4) | (byteToInt(buffer[1]) << 4))
                        & 0x3F) + encode((byteToInt(buffer[1])) >>> 2) + encode((byteToInt(buffer[14])) & 0x3F)
                + encode(((byteToInt(buffer[14]) >>> 6) | (byteToInt(buffer[8]) << 2))
                        & 0x3F) + encode(((byteToInt(buffer[8]) >>> 4) | (byteToInt(buffer[2]) << 4))
                        & 0x3F) + encode((byteToInt(buffer[2])) >>> 2) + encode((byteToInt(buffer[15])) & 0x3F)
                + encode(((byteToInt(buffer[15]) >>> 6) | (byteToInt(buffer[9]) << 2))
                        & 0x3F) + encode(((byteToInt(buffer[9]) >>> 4) | (byteToInt(buffer[3]) << 4))
                        & 0x3F) + encode((byteToInt(buffer[3])) >>> 2) + encode((byteToInt(buffer[5])) & 0x3F)
                + encode(((byteToInt(buffer[5]) >>> 6) | (byteToInt(buffer[10]) << 2))
                        & 0x3F) + encode(((byteToInt(buffer[10]) >>> 4) | (byteToInt(buffer[4]) << 4))
                        & 0x3F) + encode((byteToInt(buffer[4])) >>> 2) + encode((byteToInt(buffer[11])) & 0x3F)
                + encode((byteToInt(buffer[11])) >>> 6);

        // Wipe the buffer
        wipeByteArray(buffer);

        // The 16 digest bytes were encoded as five three-byte groups (12,6,0; 13,7,1; 14,8,2;
        // 15,9,3; 5,10,4), each giving four 6-bit characters with the low bits first, plus byte 11
        // as two characters. That makes 22 characters, so an 8-byte salt yields a 34-character
        // result.
        return processedPassword;
    }

    /**
     * Returns populated byte array of fixed size. This will be used as the salt
     * to encrypt the password with.
     *
     * @return random salt byte array
     */
    private static byte[] generateMd5Salt() {
        SecureRandom random = new SecureRandom();
        // Eight bytes, which become the eight-character salt of the $1$ string.
        byte[] salt = new byte[8];
        // encode for cheapness
        for (int i = 0; i < salt.length; i++) {
            // Each salt byte is one of the 64 characters of the encode alphabet, which contains no
            // '$'. This lets extractSaltFromPassword find where the salt ends.
            salt[i] = (byte) encode(random.nextInt(64));
        }
        return salt;
    }

    /**
     * Extract the salt from a password of the format $1$salt$password
     *
     * @param encryptedPassword
     *            the full password as stored by TF.
     * @return The salt between the leading $1$ and the next $.
     */
    private static String extractSaltFromPassword(String encryptedPassword) throws InvalidPasswordException {

        // Rejects strings that Sha512Crypt.verifyHashTextFormat does not accept and that are not a
        // $1$ string of at least 26 characters.
        if (!isValidEncryptedPassword(encryptedPassword)) {
            throw new InvalidPasswordException();
        }

        // Takes the text from index 3 up to the next '$': "$1$abcdefgh$..." gives "abcdefgh". If
        // no '$' follows index 3, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        return encryptedPassword.substring(3,
                encryptedPassword.indexOf("$", 3));
    }

    /**
     * Does the password have the right format to be an encrypted password i.e. 
     * $xx$xxxxxxxxxxxxxxxxxxxx
     *
     * @param encryptedPassword
     *            the full password as stored by TF.
     * @return
     *            true if is good password
     */
    public static boolean isValidEncryptedPassword(String encryptedPassword) {

        // 26 is the length of the shortest md5Crypt output: "$1$", an empty salt, "$" and the 22
        // digest characters.
        return (Sha512Crypt.verifyHashTextFormat(encryptedPassword)
                    || (encryptedPassword.length() >= 26 && "$1$".equals(encryptedPassword.substring(0, 3))));
    }


    /**
     * Encrypt the password as char[] with a random salt into an MD5 hashed string.
     *
     * @param password
     *            the password as a char[]
     * @return The encrypted password
     */
    private static String generatePasswordMd5String(char[] password) {

        // encrypt the password
        byte[] salt = generateMd5Salt();

        try {
            // Each call draws a fresh salt, so hashing the same password twice produces
            // differently salted strings.
            return md5Crypt(password, salt);
        } catch (NoSuchAlgorithmException e) {
            // NoSuchAlgorithmException is rethrown unchecked.
            throw new SfSystemException(e);
        }
    }

    /**
     * Method that creates a hashed password.
     *
     * @param password
     *            the new password
     * @return A String representation of the hashed password.
     */
    public static String generatePasswordHash(char[] password) {

        // A null salt argument and 10000 rounds are passed on to Sha512Crypt.
        return Sha512Crypt.sha512Crypt(new String(password), null, 10000);
    }

    /**
     * Convert the byte to an unsigned int value for use in encoding the digest.
     *
     * @param b
     *            the byte value to convert.
     */
    private static int byteToInt(byte b) {
        // Masking stops sign extension: byte -1 becomes 255 rather than -1, so the shifts in
        // md5Crypt see 8 unsigned bits.
        return b & 0xFF;
    }

    /**
     * Encode the number to it's character equivalent.
     *
     * @param i
     *            Number to encode.
     * @return Character encoding of integer.
     */
    private static char encode(int i) {
        // i must lie in 0 to 63; for example, 0 gives '.' and 63 gives 'z'. md5Crypt masks or
        // shifts every value into that range, and a larger value would throw
        // StringIndexOutOfBoundsException.
        return "./0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
                .charAt(i);
    }

    /**
     * Wipes the byte array (for security reasons)
     *
     * @param b
     *            the b
     */
    private static void wipeByteArray(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            b[i] = 0;
        }
    }

    /**
     * Enforces password policies that do not need to be checked against any
     * user details.
     *
     * @param password
     *            the password to check
     * @param requiresMixedCase
     *            whether {@link #isPasswordMixedCase(String)} must hold.
     * @param requiresNonAlphaNum
     *            whether {@link #doesPasswordHaveNonAlphnum(String)} must hold.
     * @param requiresRequiresNumber
     *            whether {@link #doesPasswordHaveNumbers(String)} must hold.
     * @param forbiddenPassword
     *            the forbidden words passed to
     *            {@link #isForbiddenString(String, String)}.
     * @param minimumPasswordLength
     *            the length passed to
     *            {@link #isPasswordMinimumLength(String, int)}.
     * @return True if the the password is valid with the other provided
     *         parameters
     */
    public static boolean isValidPassword(String password,
            boolean requiresMixedCase, boolean requiresNonAlphaNum,
            boolean requiresRequiresNumber, String forbiddenPassword,
            int minimumPasswordLength) {
        // Rules are checked in this order, and the first failure returns false. The length check
        // runs last and gives the final answer, so "password" with mixed case required fails
        // before its length is ever examined.
        if (requiresMixedCase && !isPasswordMixedCase(password)) {
            return false;
        }
        if (requiresNonAlphaNum && !doesPasswordHaveNonAlphnum(password)) {
            return false;
        }
        if (requiresRequiresNumber && !doesPasswordHaveNumbers(password)) {
            return false;
        }
        // An empty forbidden list skips the word check entirely.
        if (!StringUtil.isEmpty(forbiddenPassword)
                && isForbiddenString(password, forbiddenPassword)) {
            return false;
        }

        return isPasswordMinimumLength(password, minimumPasswordLength);
    }

    /**
     * Enforces password policies that do not need to be checked against any
     * user details.
     *
     * @param password
     *            the password to check
     * @param userSessionKey
     *            a userSessionKey with privileges to retrieve the configDO
     *            necessary for all of the password related settings.
     * @return True if the the password is valid.
     */
    public static boolean isValidPassword(String password, UserSessionKey userSessionKey) {
        ConfigurationService configService = ServiceUtil.getConfigurationService();
        // Every policy value comes from the one configuration object fetched for this session.
        ConfigurationDO configDO = configService.getConfiguration(userSessionKey);

        boolean requiresMixedCase = configDO.getPasswordRequiresMixedCase();
        boolean requiresNonAlphaNum = configDO.getPasswordRequiresNonAlphaNum();
        boolean requiresRequiresNumber = configDO.getPasswordRequiresNumber();
        int minimumPasswordLength = configDO.getMinimumPasswordLength();

        return isValidPassword(password, requiresMixedCase, requiresNonAlphaNum,
                requiresRequiresNumber, configDO.getForbiddenPassword(), minimumPasswordLength);
    }

    /**
     * Checks if the length of the string is the same or more than the minimum
     * length given by the administrator.
     *
     * @param password the string to check
     * @param minimumPasswordLength
     * @return <code>true</code> if the string length is valid,
     * <code>false</code> otherwise
     */
    public static boolean isPasswordMinimumLength(String password, int minimumPasswordLength) {
        // A minimum of zero or less accepts every password, including the empty one.
        return (password.length() >= minimumPasswordLength);
    }

    /**
     * Checks if the length of the string is the same or more than the minimum
     * length given by the administrator.
     *
     * @param password the string to check
     * @param userSessionKey
     * @return <code>true</code> if the string length is valid,
     * <code>false</code> otherwise
     */
    public static boolean isPasswordMinimumLength(String password, UserSessionKey userSessionKey) {
        ConfigurationService configService = ServiceUtil.getConfigurationService();
        ConfigurationDO configDO = configService.getConfiguration(userSessionKey);
        return isPasswordMinimumLength(password, configDO.getMinimumPasswordLength());
    }

    /**
     * Checks if the password contains a mixure of capitals and lowercase
     * letters
     *
     * @param password
     *            The password to check.
     * @return <code>false</code> if string is all same case (upper or lower)
     */
    public static boolean isPasswordMixedCase(String password) {
        // True only if lower-casing and upper-casing both change the string. "Ab1" passes, while
        // "abc", "ABC" and "123" all fail.
        return !(password.equals(password.toLowerCase()) || password
                .equals(password.toUpperCase()));
    }

    /**
     * Does the password contain at least one number?
     *
     * @param password
     *            The password to check.
     * @return <code>true</code> if string contains numbers (0-9)
     */
    public static boolean doesPasswordHaveNumbers(String password) {
        // if the replace all does not return the same string then there are
        // numbers
        return !password.equals(password.replaceAll("[0-9]", ""));
    }

    /**
     * Method test to see if any non alphanumero's exist in the string.
     *
     * @param password
     *            The string to search for any non-alphanumeric characters.
     * @return <code>true</code> if string contains non-alphanumerics,
     * <code>false</code> otherwise
     */
    public static boolean doesPasswordHaveNonAlphnum(String password) {
        // remove all the alphanumerics and see how long the string returned is
        String replaced = password.replaceAll("[a-zA-Z0-9]", "");
        // Only ASCII letters and digits are removed, so "abcé" counts as having a non-alphanumeric
        // character.
        return replaced.length() > 0;
    }

    /**
     * Does the password have the username in it?
     *
     * @param password
     *            the password to be checked.
     * @param username
     *            the username
     * @param allowUsernameInPassword
     *            whether the username may appear in the password
     * @return <code>true</code> if usename is present in the password and the
     * allowUsernameInPassword is false, <code>false</code> otherwise
     */
    public static boolean isUserNameInPassword(String password, String username, boolean allowUsernameInPassword) {

        // Both sides are lower-cased, so the username "builder" is found in "myBUILDER1".
        String lcPassword = password.toLowerCase();

        // When usernames are allowed, the password is not examined at all and the method returns
        // false.
        if (!allowUsernameInPassword && lcPassword.contains(username.toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * Does the password have the username in it?
     *
     * @param password
     *            the password to be checked.
     * @param username
     *            the username
     * @param userSessionKey
     *            a userSessionKey with privileges to retrieve the configDO
     *            necessary for all of the password related settings.
     * @return <code>true</code> if usename is present in the password and the
     * allowUsernameInPassword is false, <code>false</code> otherwise
     */
    public static boolean isUserNameInPassword(String password, String username, UserSessionKey userSessionKey) {

        ConfigurationService configService = ServiceUtil.getConfigurationService();
        ConfigurationDO configDO = configService.getConfiguration(userSessionKey);

        return isUserNameInPassword(password, username, configDO.getAllowUsernameInPassword());
    }

    /**
     * Does the password contain any of the words entered at the forbidden
     * String field
     *
     * @param password
     *            The password to check.
     * @param forbiddenPasswords
     *            Space separated forbidden words
     * @return true or false
     */

    public static boolean isForbiddenString(String password,
            String forbiddenPasswords) {
        // Lower-casing both strings makes the match case-insensitive. A null in either argument
        // throws NullPointerException here.
        forbiddenPasswords = forbiddenPasswords.toLowerCase();
        String lcPassword = password.toLowerCase();

        boolean forbiddenWordFound = false;

        if (!StringUtil.isEmpty(forbiddenPasswords)) {
            // A list containing spaces is split into words, and any word found anywhere in the
            // password is a hit: "secret admin" rejects "MyAdmin1" because it contains "admin".
            if (forbiddenPasswords.contains(" ")) {
                String[] forbiddenPwdArr = forbiddenPasswords.split(" ");
                for (int i = 0; i < forbiddenPwdArr.length; i++) {
                    String forbiddenPwd = forbiddenPwdArr[i].toLowerCase();
                    if (lcPassword.indexOf(forbiddenPwd) != -1) {
                        forbiddenWordFound = true;
                        break;
                    }
                }
            } else {
                // A single word is matched as a substring in the same way.
                if (lcPassword.indexOf(forbiddenPasswords) != -1) {
                    forbiddenWordFound = true;
                } else {
                    forbiddenWordFound = false;
                }
            }
        }
        return forbiddenWordFound;
    }

    /**
     * Does the password contain any of the words entered at the forbidden
     * String field
     *
     * @param password
     *            The password to check.
     * @param userSessionKey
     *            a userSessionKey with privileges to retrieve the configDO
     *            necessary for the forbidden passwords.
     * @return true or false
     */
    public static boolean isForbiddenString(String password,
            UserSessionKey userSessionKey) {

        ConfigurationService configService = ServiceUtil.getConfigurationService();
        ConfigurationDO configDO = configService.getConfiguration(userSessionKey);

        String forbiddenPasswords = configDO.getForbiddenPassword();

        return isForbiddenString(password, forbiddenPasswords);
    }

    /**
     * Returns the word which is matched when comparing password with forbidden
     * string
     *
     * @param password
     *            The password to check
     * @param userSessionKey
     *            the user session key
     * @return matched word
     */

    public static String getForbiddenMatchWord(String password,
            UserSessionKey userSessionKey) {

        ConfigurationService configService = ServiceUtil.getConfigurationService();
        ConfigurationDO configDO = configService.getConfiguration(userSessionKey);

        // Matches the same way as isForbiddenString, but returns the matched word as written in
        // the configuration, such as "Admin" rather than "admin". A null result means no match or
        // an empty list.
        String forbiddenPasswords = configDO.getForbiddenPassword();
        String lcPassword = password.toLowerCase();
        String forbiddenWord = null;

        if (!StringUtil.isEmpty(forbiddenPasswords)) {
            if (forbiddenPasswords.contains(" ")) {
                String[] forbiddenPwdArr = forbiddenPasswords.split(" ");
                for (int i = 0; i < forbiddenPwdArr.length; i++) {
                    String forbiddenPwd = forbiddenPwdArr[i].toLowerCase();
                    if (lcPassword.indexOf(forbiddenPwd) != -1) {
                        forbiddenWord = forbiddenPwdArr[i];
                        break;
                    }
                }
            } else {
                String lcforbiddenPasswords = forbiddenPasswords.toLowerCase();
                if (lcPassword.indexOf(lcforbiddenPasswords) != -1) {
                    forbiddenWord = forbiddenPasswords;
                }
            }
            return forbiddenWord;
        }
        return forbiddenWord;
    }

    /**
     * Reads both switches from the session's configuration and delegates to the three-argument
     * form.
     */
    public static boolean isDictionaryWord(String password, UserSessionKey userSessionKey) {
        ConfigurationService configService = ServiceUtil.getConfigurationService();
        ConfigurationDO configDO = configService.getConfiguration(userSessionKey);

        return isDictionaryWord(password, configDO.getRequirePasswordSecurity(), configDO.getAllowPasswordDictionaryWord());
    }

    /**
     * Returns true only when checking is switched on (security required and dictionary words not
     * allowed) and the password, or its reverse, reduces under some CrackLib destructor rule to a
     * word in the packed dictionary.
     */
    public static boolean isDictionaryWord(String password, boolean requirePasswordSecurity,
            boolean allowPasswordDictionaryWord) {
        if (requirePasswordSecurity && !allowPasswordDictionaryWord) {
            String lcPassword = password.toLowerCase();
            // An empty password is never reported as a dictionary word.
            if (!StringUtil.isEmpty(lcPassword)) {
                try {
                    Packer p = PasswordDictLoader.getInstance().getPacker();
                    String[] destructors = CrackLib.destructors;
                    String baseWord = null;
                    boolean reversed = false;
                    boolean baseWordFound = false;
                    // The reversed password is tried as well, so a dictionary word typed backwards
                    // is also caught.
                    String[] testStrings = new String[] { lcPassword, StringUtils.reverse(lcPassword) };
                    for (int i = 0; !baseWordFound && i < 2; i++) {
                        String testString = testStrings[i];
                        for (int j = 0; j < destructors.length; j++) {
                            // A null result from mangle is skipped and the next rule is tried.
                            baseWord = Rules.mangle(testString, destructors[j]);
                            // A result of -1 from find means the word is absent from the packed
                            // dictionary.
                            if (baseWord != null && p.find(baseWord) != -1) {
                                baseWordFound = true;
                                break;
                            }
                        }
                    }
                    if (baseWordFound) {
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    // if there is an exception a false is returned.  This would
                    // probably be a critical error, though.
                    smLogger.error(e.getMessage(), e);
                    // Any failure, such as the dictionary not loading, is logged and the password
                    // is treated as not a dictionary word, so the check passes.
                    return false;
                }
            }
        }

        return false;

    }

    /**
     * Decrypts password that has be DES encrypted and converted to base64.
     *
     * @param desPassword
     *            the des password
     * @return String
     */
    public static String decryptDESPassword(String desPassword) {
        // A new stateless helper is created for each call.
        DESDecryption des = new DESDecryption();
        return des.decrypt(desPassword);
    }

    public static class DESDecryption {
        /**
         * @param desPassword
         *            A DES password (String)
         * @return the decrypted password.
         */
        public String decrypt(String desPassword) {
            try {
                // Both the input and the key constant are Base64 text.
                byte[] inpBytes = Base64.decode(desPassword);

                byte[] keyBytes = Base64.decode(CRYPT_SECRET_KEY);

                // The decoded key must be the 8 bytes that DES uses.
                SecretKey key = new SecretKeySpec(keyBytes, "DES");
                Cipher cipher = Cipher.getInstance(CRYPT_XFORM);
                // CBC decryption needs the same IV that was used for encryption. IV is a fixed
                // constant, so whoever encrypts must use it too.
                IvParameterSpec ips = new IvParameterSpec(IV);

                cipher.init(Cipher.DECRYPT_MODE, key, ips);
                byte[] outpBytes = cipher.doFinal(inpBytes);

                // The decrypted bytes are turned into text using the platform default charset.
                return new String(outpBytes);

            } catch (Exception e) {
                // if there is an exception a null is returned. This would
                // probably be a critical error, though.
                smLogger.error(e.getMessage(), e);
                // Bad Base64, a wrong key, a padding error or any other failure is logged and
                // yields null, so callers must check for null.
                return null;
            }
        }
    }

    /**
     * Eight bytes, the DES block size that the IV must match in CBC mode.
     */
    private static final byte[] IV = { 87, 87, 66, 65, 76, 76, 79, 67 };
    private static final String CRYPT_SECRET_KEY = "REPLACE_WITH_BASE64_DES_KEY";
    /**
     * CBC with PKCS5 padding: the ciphertext is a multiple of 8 bytes, and doFinal strips the
     * padding.
     */
    private static final String CRYPT_XFORM = "DES/CBC/PKCS5Padding";
}
