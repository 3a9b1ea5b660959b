package com.jalvinex.sf.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * <pre>
 * Utility class for doing string manipulation.
 * </pre>
 *
 */
public class StringUtil {

	/**
	 * Empty string.
	 */
	public static final String EMPTY = "";

	/**
	 * String value for nothing is set.
	 */
	public static final String NONE = "None";

	/**
	 * The encoding to use when URL encoding.
	 */
	public static final String URL_ENCODING = "UTF-8";

	/**
	 * The string that separates a jsession id from the rest of a path.
	 */
	private static final String JSESSION_ID_SEPARATOR = ";";

	/** Array with characters that are considered unsafe for URLs.
	 * 
	 * Note: Characters not explicitly mentioned here won't be encoded, they are considered safe.
	 * */
	private static final Character[] UNSAFE_CHARACTERS = { ' ', '\"', '<', '>', '#', '%', '{', '}', '|', '\\', '^', '~',
			'[', ']', '`', '\'', '(', ')' };

	/**
	 * Map containing the JavaScript encoded values for the unsafe characters of a URL.
	 */
	private static final Map<Character, String> UNSAFE_CHARACTERS_ENCODE = new HashMap<Character, String>();
	static {
		for (Character unsafeChar : UNSAFE_CHARACTERS) {
			// The char widens to int, so each key maps to '%' plus lower-case hex: ' ' becomes
			// "%20" and '{' becomes "%7b". Every listed character is at least 0x20, so the hex
			// part is always two digits.
			UNSAFE_CHARACTERS_ENCODE.put(unsafeChar, '%' + Integer.toHexString(unsafeChar));
		}
	}

	/**
	 * URL regex pattern.
	 * 
	 * <pre>
	 * reserved    = ";" | "/" | "?" | ":" | "@" | "&" | "=" | "+" | "$" | ","
	 * unreserved  = alphanum | mark
	 * mark        = "-" | "_" | "." | "!" | "~" | "*" | "'" | "(" | ")"
	 * </pre>
	 * 
	 * NOTE: charset and arbitrary strings are considered to be valid and this matches most of the cases.
	 * 
	 */
	private static final String URL_PATTERN = "^(http|https|ftp)://[a-zA-Z0-9_/\\-\\.]+[a-zA-Z0-9_/\\&\\?\\=\\-\\.\\~\\%\\:]*";

	/**
	 * See if this string is empty or not.
	 * 
	 * @param s
	 *            String to check.
	 * 
	 * @return True if empty, false otherwise.
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * See if two strings are equal (including null cases).
	 * 
	 * @param s1
	 *            String to check.
	 * @param s2
	 *            String to check.
	 * 
	 * @return True if match, false otherwise.
	 */
	public static boolean isEqual(String s1, String s2) {
		// null and "" count as equal here. isEqual(null, "") is true, while isEqual("a", null) is
		// false.
		if (isEmpty(s1)) {
			return isEmpty(s2);
		} else {
			return (!isEmpty(s2) && s1.equals(s2));
		}
	}

	/**
	 * See if fullname fields string array is empty or not.
	 * 
	 * @param s
	 *            String to check.
	 * 
	 * @return True if empty, false otherwise.
	 */
	public static boolean isFieldsEmpty(String[] s) {
		// Only a one-element array is checked for content, so {"", ""} does not count as empty.
		return (s == null) || (s.length < 1) || ((s.length == 1) && isEmpty(s[0]));
	}

	/**
	 * Validates that the string is not empty, throws exception in place.
	 * 
	 * @param name
	 *            The name of the string.
	 * @param value
	 *            The value of the string.
	 * 
	 * @throws IllegalArgumentException
	 *             if the string is null or empty.
	 */
	public static void validateStringNotEmpty(String name, String value) throws IllegalArgumentException {
		// Trimming first makes a whitespace-only value fail the same way as null or "". For name
		// "title" the message is "title cannot be empty".
		if (value != null) {
			value = value.trim();
		}
		if (isEmpty(value)) {
			throw new java.lang.IllegalArgumentException(name + " cannot be empty");
		}
	}

	/**
	 * See if this string contains any non-Latin (Eastern, Asian, etc.) characters or not.
	 * 
	 * @param value
	 *            String to check.
	 * 
	 * @return True if it does have Non-Latin characters, false otherwise.
	 */
	public static boolean hasNonLatinCharacters(String value) {
		if (value == null) {
			return false;
		}

		char[] input = value.toCharArray();
		Character.UnicodeBlock unicodeBlock = null;
		// Each UTF-16 unit is checked on its own. Half of a surrogate pair falls in a surrogate
		// block, so any character beyond U+FFFF counts as non-Latin. Accented Latin letters and
		// general punctuation do not.
		for (char c : input) {
			unicodeBlock = Character.UnicodeBlock.of(c);
			if (unicodeBlock != Character.UnicodeBlock.BASIC_LATIN
					&& unicodeBlock != Character.UnicodeBlock.GENERAL_PUNCTUATION
					&& unicodeBlock != Character.UnicodeBlock.LATIN_1_SUPPLEMENT
					&& unicodeBlock != Character.UnicodeBlock.LATIN_EXTENDED_A
					&& unicodeBlock != Character.UnicodeBlock.LATIN_EXTENDED_B
					&& unicodeBlock != Character.UnicodeBlock.LATIN_EXTENDED_ADDITIONAL
					&& unicodeBlock != Character.UnicodeBlock.COMBINING_DIACRITICAL_MARKS) {
				return true;
			}
		}
		return false;
	}

	/**
	 * See if this string contains any multibyte characters or not.
	 * 
	 * @param value
	 *            String to check.
	 * 
	 * @return True if it does have any multibyte chars, false otherwise.
	 */
	public static boolean hasMultibyteCharacter(String value) {
		if (value == null) {
			return false;
		}

		char[] input = value.toCharArray();
		for (char c : input) {
			if (isMultibyteCharacter(c)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * See if this char is a multibyte or not.
	 * 
	 * @param value
	 *            Char to check.
	 * 
	 * @return True if it is a multibyte char, false otherwise.
	 */
	public static boolean isMultibyteCharacter(char value) {
		// Anything outside U+0000..U+007F counts here, so 'é' is multibyte just as a CJK character
		// is.
		return Character.UnicodeBlock.of(value) != Character.UnicodeBlock.BASIC_LATIN;
	}

	/**
	 * Checks if a character is a breakpoint for words.
	 * 
	 * @param value
	 *            Character to check.
	 * 
	 * @return True if it is a breakpoint, False otherwise
	 */
	public static boolean isBreakpointCharacter(char value) {

		// This check has to come before isLetterOrDigit. CJK characters are letters, and without
		// this check they would never be breakpoints.
		if (isMultibyteCharacter(value)) {
			// breakpoints for multibyte characters is everybody.
			return true;
		}

		if (Character.isLetterOrDigit(value)) {
			return false;
		}

		// These are some special characters we don't want to break in the middle of a word.
		if (value == '_' || value == '\'' || value == '(' || value == ')' || value == '{' || value == '}'
				|| value == '[' || value == ']') {

			return false;
		}

		return true;

	}

	/**
	 * Turn a string array into a string.
	 * 
	 * @param words
	 *            Words to append.
	 * @param separator
	 *            Separator between words.
	 * 
	 * @return Appended string.
	 */
	public static String join(String[] words, String separator) {
		if (words == null) {
			return EMPTY;
		}

		return join(words, separator, words.length);
	}

	/**
	 * Turn a string array into a string.
	 * 
	 * @param words
	 *            Words to append.
	 * @param separator
	 *            Separator between words.
	 * @param index
	 *            Number of words to append.
	 * 
	 * @return Appended string.
	 */
	public static String join(String[] words, String separator, int index) {
		if (words == null) {
			return EMPTY;
		}

		StringBuffer result = new StringBuffer();

		// index counts array slots, not words kept, so a value above words.length throws
		// ArrayIndexOutOfBoundsException. Null entries are skipped without a separator. A
		// separator is added only once the buffer holds text, so {"", "b"} joined by "," gives
		// "b".
		for (int i = 0; i < index; i++) {
			if (words[i] != null) {
				if (result.length() > 0)
					result.append(separator);
				result.append(words[i]);
			}
		}
		return result.toString();
	}

	/**
	 * Turn a string array into a string.
	 * 
	 * @param words
	 *            Words to append.
	 * 
	 * @return Appended string.
	 */
	public static String join(String[] words) {
		if (words == null) {
			return EMPTY;
		}

		StringBuffer result = new StringBuffer();

		for (String word : words) {
			if (word != null) {
				result.append(word);
			}
		}
		return result.toString();
	}

	/**
	 * Takes a list and converts its elements into a String with separator between them
	 * 
	 * @param columnList
	 *            the list to convert to a String
	 * @param separator
	 *            the string which is put between the elements of the list
	 * @return the joined string, or null if the list is null
	 */
	public static String listToString(List columnList, String separator) {
		if (columnList == null) {
			return null;
		}
		StringBuilder colsSB = new StringBuilder();
		for (int i = 0; i < columnList.size(); i++) {
			// Elements are not null-checked, so a null element throws NullPointerException. An
			// empty list gives an empty string, not null.
			colsSB.append(columnList.get(i).toString());
			if (i != columnList.size() - 1) {
				colsSB.append(separator);
			}
		}
		return colsSB.toString();
	}

	/**
	 * Change Unicode.
	 * 
	 * Some characters codes in Shift_JIS or MS936 don't map to a corresponding Unicode. We substitute for those
	 * alternative characters.
	 * 
	 * @param s
	 *            The String for converting
	 * @return The String after converting
	 */
	public static String changeUnicode(String s) {
		if (isEmpty(s)) {
			return s;
		}

		StringBuffer sb = new StringBuffer(s.length());

		// Each char is swapped for at most one other char, so the output is as long as the input,
		// which is why the buffer is sized to s.length(). Characters not listed pass through
		// unchanged.
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);

			switch (ch) {
			// Alternate characters for Shift_JIS
			case 0xff5e: // FF5E
				ch = 0x301c;
				break;
			case 0xff0d: // FF0D
				ch = 0x2212;
				break;
			case 0x2225: // 2225
				ch = 0x2016;
				break;
			case 0xffe0: // FFE0
				ch = 0x00a2;
				break;
			case 0xffe1: // FFE1
				ch = 0x00a3;
				break;
			case 0xffe2: // FFE2
				ch = 0x00ac;
				break;
			case 0x2015: // 2015
				ch = 0x2014;
				break;
			}
			sb.append(ch);
		}

		return sb.toString();
	}

	/**
	 * See if this char is a multibyte symbol or not.
	 * 
	 * @param value
	 *            Char to check.
	 * 
	 * @return True if it is a multibyte symbol, false otherwise.
	 */
	public static boolean isMultibyteSymbol(char value) {
		return Character.UnicodeBlock.of(value) == Character.UnicodeBlock.KATAKANA
				|| Character.UnicodeBlock.of(value) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
				|| Character.UnicodeBlock.of(value) == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| Character.UnicodeBlock.of(value) == Character.UnicodeBlock.MATHEMATICAL_OPERATORS;

	}

	/**
	 * Replace <code>'\r' | '\n'</code> with a space in strings.
	 * 
	 * @param s
	 *            string to clean up
	 * @return string with <code>'\r' | '\n'</code> replaced with a space.
	 */
	public static String replaceCRLF(String s) {
		return replaceCRLF(s, " ");
	}

	/**
	 * Remove <code>'\r' | '\n'</code> from strings.
	 * 
	 * @param s
	 *            string to clean up
	 * @return string with <code>'\r' | '\n'</code> removed.
	 */
	public static String removeCRLF(String s) {
		return replaceCRLF(s, null);
	}

	/**
	 * Replace <code>'\r' | '\n'</code> on strings with the given replace string. If the string to be replaced by is
	 * null, remove the <code>'\r' | '\n'</code>.
	 * 
	 * @param s
	 *            string to clean up
	 * @param r
	 *            string to replace <code>'\r' | '\n'</code> if found.
	 * @return string with <code>'\r' | '\n'</code> replaced or removed.
	 */
	public static String replaceCRLF(String s, String r) {

		if (isEmpty(s)) {
			return s;
		}

		StringBuilder sb = new StringBuilder();

		// '\r' and '\n' are handled one at a time, so a "\r\n" pair is replaced twice.
		// replaceCRLF("a\r\nb") gives "a  b" with two spaces, while removeCRLF gives "ab".
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\n' || c == '\r') {
				if (r != null) {
					sb.append(r);
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * remove the HTML code from string.
	 * 
	 * @param strHtml
	 *            the parameter string.
	 * @return the string after removing HTML code.
	 */
	public static String removeHtml(String strHtml) {
		if (!isEmpty(strHtml)) {
			// The match is non-greedy and '.' does not cross line breaks, so "<b>x</b>" becomes
			// "x" but a tag split over two lines stays. Any text between '<' and the next '>' is
			// removed too, so "a < b > c" becomes "a  c".
			return strHtml.replaceAll("\\<.*?\\>", "");
		}
		return strHtml;
	}

	/**
	 * Generate a sequence of 'a's.
	 * 
	 * @param length
	 *            number of 'a's appended after the first one.
	 * @return A string containing length + 1 'a's.
	 */
	public static String fixLengthSequence(int length) {
		StringBuffer sequence = new StringBuffer("a");
		// The buffer starts with one 'a', so a length of 0 or any negative value gives "a", and a
		// length of 3 gives "aaaa".
		for (int i = 0; i < length; i++) {
			sequence.append("a");
		}

		return sequence.toString();
	}

	/**
	 * See if a string is empty, null or containing only whitespace.
	 * 
	 * @param s
	 *            string that need empty-check.
	 * @return true if string is empty, null or conatining whitespace; false otherwise.
	 */
	public static boolean isEmptyContents(String s) {
		// trim() drops every char up to U+0020, so a string of control characters alone also
		// counts as empty.
		return (s == null || s.length() == 0 || EMPTY.equals(s.trim()));
	}

	/**
	 * Cut a string to required length.
	 * 
	 * @param source
	 *            the string to cut
	 * @param length
	 *            the length to cut to
	 * @param appendDots
	 *            if need to append "..." after cut.
	 * @return the substring of the string.
	 */
	public static String cutString(String source, int length, boolean appendDots) {
		// source must not be null. The dots are added beyond length, so cutString("abcdef", 3,
		// true) returns "abc...", which is 6 characters. A negative length throws
		// StringIndexOutOfBoundsException.
		if (source.length() > length) {
			String newString = source.substring(0, length);
			if (appendDots) {
				newString += "...";
			}
			return newString;
		} else
			return source;
	}

	/**
	 * Collapses multiple lines into a single line, for example "<code>dasdas\r\n\r\n   dasdasd</code>" will be
	 * converted into "<code>dasdas dasdasd</code>". Also truncates the line to a specific max length, appending an
	 * ellipsis ("...") if necessary.
	 * 
	 * @param s
	 *            the input string
	 * @param delim
	 *            the delimiter to use
	 * @param maxlength
	 *            the maximum length of the result string.
	 * @return the string converted as specified.
	 */
	public static String collapseLines(String s, String delim, int maxlength) {
		// Trimming runs before the line breaks are replaced, so leading or trailing breaks never
		// turn into a delimiter. The greedy \s* after a break also swallows the blank lines that
		// follow, so "a\r\n\r\n   b" with delim " " gives "a b". delim is a regex replacement
		// string, so '$' and '\' in it have to be escaped.
		if (s == null)
			return null;

		// trim the string spaces at beginning and end
		s = s.replaceAll("(^\\s*|\\s*$)", "");

		// replace each line break and the spaces around it with the delimiter
		s = s.replaceAll("\\s*(\\r\\n|\\r|\\n)\\s*", delim);

		// add ellipsis if truncated length is too long
		if (s.length() > maxlength) {
			// With maxlength 10, a longer result keeps 7 characters plus "...", which is exactly
			// 10 in all. At 3 or less there is no room for the ellipsis, so the text is only cut.
			// A negative maxlength throws StringIndexOutOfBoundsException.
			if (maxlength > 3) {
				s = s.substring(0, maxlength - 3) + "...";
			} else {
				s = s.substring(0, maxlength);
			}
		}

		return s;
	}

	/**
	 * Takes a string and returns a string indented with a certain number of spaces.
	 * 
	 * @param s
	 *            the input string
	 * @param amount
	 *            number of spaces to indent each line
	 * @return the indented string, each line ending with a newline
	 */
	public static String indent(String s, int amount) {
		if (s == null) {
			return null;
		}

		String prefix = fill(' ', amount);
		StringBuffer result = new StringBuffer();

		// remove the delimiters
		String[] lines = s.split("(\\r\\n|\\r|\\n)");

		// String.split drops trailing empty strings, so trailing line breaks are lost, while every
		// kept line, the last included, gets "\n". indent("a\nb\n", 2) gives "  a\n  b\n". An
		// empty input still yields one line: the bare prefix plus "\n".
		for (int i = 0; i < lines.length; i++) {
			result.append(prefix).append(lines[i]).append("\n");
		}

		return result.toString();
	}

	/**
	 * Generate a string containing multiple characters.
	 * 
	 * @param c
	 *            character to use
	 * @param length
	 *            number of times to repeat
	 * @return the repeated characters
	 */
	public static String fill(char c, int length) {
		// A negative length makes the StringBuffer constructor throw NegativeArraySizeException;
		// zero gives an empty string.
		StringBuffer result = new StringBuffer(length);
		for (int i = 0; i < length; i++) {
			result.append(c);
		}

		return result.toString();
	}

	/**
	 * Form encoding turns a space into '+', not "%20". As with encodeURIComponent, UTF-8 is always
	 * available, so the catch does not run.
	 */
	public static String encodeUrlParamValue(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * Encodes the unsafe characters of an URL path for JavaScript. This is necessary, because the URL is evaluated
	 * before it's setup as a parameter of a JavaScript function, containing unsafe characters.
	 * 
	 * @param path
	 *            the path that needs to be JavaScript encoded
	 * @return the encoded path
	 */
	public static String jsEncodePath(String path) {
		StringBuilder encodedPath = new StringBuilder();

		// '%' is itself in the table, so input that is already percent-encoded is encoded again:
		// "%20" becomes "%2520". A null path throws NullPointerException.
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (UNSAFE_CHARACTERS_ENCODE.containsKey(c)) {
				encodedPath.append(UNSAFE_CHARACTERS_ENCODE.get(c));
			} else {
				encodedPath.append(c);
			}
		}
		return encodedPath.toString();
	}

	/**
	 * Encodes the names and values of unencoded URL parameters. Each part between '&amp;' and '=' separators is URL
	 * encoded, the separators are kept. Note that KeywordExpressions probably shouldn't be passed-in to this method,
	 * as they have '=' embedded in them.
	 * 
	 * @param unencodedUrlParams
	 *            the unencoded URL parameters that need to have their values encoded. Should look something like:
	 *            param1=abc&param2=123&param3=xyz
	 * @return URL parameters string with values encoded, or an empty string for null or empty input
	 */
	public static String encodeUrlParams(String unencodedUrlParams) {
		// String.split drops trailing empty pieces, so "a=b&" comes back as "a=b" and "a=" comes
		// back as "a". Empty pieces in the middle are kept, so "a==b" stays "a==b". Each part is
		// form-encoded, so a space becomes '+'.
		if (unencodedUrlParams == null || unencodedUrlParams.length() <= 0) {
			return "";
		}

		StringBuilder buf = new StringBuilder();

		String[] urlParams = unencodedUrlParams.split("&");
		boolean firstParam = true;
		for (String urlParam : urlParams) {
			if (firstParam) {
				firstParam = false;
			} else {
				buf.append("&");
			}

			boolean firstPart = true;
			String[] urlParamParts = urlParam.split("=");
			for (String urlParamPart : urlParamParts) {
				if (firstPart) {
					firstPart = false;
				} else {
					buf.append("=");
				}

				buf.append(StringUtil.encodeUrlParamValue(urlParamPart));
			}
		}

		return buf.toString();
	}

	/**
	 * Gets the escaped help text to prevent JavaScript string errors if nothing is set for the text
	 * 
	 * @param helpText
	 *            the plain help text with a possibly empty or null value
	 * @return The escaped help text with empty string if the help text is empty or null
	 */
	public static String getEscapedHelpText(String helpText) {
		// if help text is null, keep it as empty string.
		return helpText == null ? "" : StringEscapeUtils.escapeJavaScript(helpText);
	}

	/**
	 * Split the input urlString into its path and queryString to be used in different ways. The string is split at
	 * every "?" character.
	 * 
	 * @param urlString
	 *            the input url to split into its path and queryString parts.
	 * @return the parts of the url between "?" characters
	 */
	public static String[] splitURLPathAndQueryString(String urlString) {
		// split takes a regex, hence the escaped '?'. Trailing empty parts are dropped, so "a?"
		// gives {"a"}, while "a?b?c" gives three parts. A null input throws NullPointerException.
		return urlString.toString().split("\\?");
	}

	/**
	 * Returns <code>true</code> if input is a valid URL, <code>false</code> otherwise. Validation is done by pattern
	 * matching using {@link #URL_PATTERN}.
	 * 
	 * @param url
	 *            the URL to validate
	 * @return <code>true</code> if input is a valid URL, <code>false</code> otherwise.
	 */
	public static boolean isValidURL(String url) {
		if (url == null)
			return false;

		return url.matches( URL_PATTERN);
	}

	public static String encodeURIComponent(String input){
		// URLEncoder form-encodes, so a space comes out as '+', which is turned into "%20" below.
		// A literal '+' in the input was already encoded as "%2B" and is left alone. The other
		// replacements undo the escaping of ! ' ( ) ~, so "a b(c)" becomes "a%20b(c)".
		String result = "";
	    try {
	    	// Java's native method will escape most reserved characters in the component, except the ones that Javascript excludes.
	    	result = URLEncoder.encode(input, "UTF-8")
	    	        .replaceAll("\\+", "%20")
	    	        .replaceAll("\\%21", "!")
	    	        .replaceAll("\\%27", "'")
	    	        .replaceAll("\\%28", "(")
	    	        .replaceAll("\\%29", ")")
	    	        .replaceAll("\\%7E", "~");          
	    } catch (UnsupportedEncodingException e) {
	        // UTF-8 is a charset every Java platform must support, so this fallback is not reached
	        // in practice.
	        result = input;
	    }
	    return result;
	}
	
	/**
	 * Removes the jsessionid included in some browser implementations.
	 * @param path the path that might contain the jsession id.
	 * @return the path without the jsession id.
	 */
	public static String removeJsessionId(String path){
		// Everything from the first ';' on is dropped, not only a jsessionid, so
		// "/a/b;jsessionid=X" gives "/a/b". A path without ';' comes back whole, and null gives
		// null.
		return StringUtils.substringBefore(path, JSESSION_ID_SEPARATOR);
	}
}
