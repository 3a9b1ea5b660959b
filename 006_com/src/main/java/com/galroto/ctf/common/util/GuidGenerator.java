package com.galroto.ctf.common.util;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds fixed-length string ids from a type code, a counter digit, the low 64 UUID bits and a
 * counter. The counter is static, so every caller shares it.
 */
public class GuidGenerator {

	private static AtomicInteger smCounter = new AtomicInteger();

	/**
	 * Position in GUID where type code begins.
	 */
	public static final int TYPE_CODE_START = 0;

	/**
	 * Number of characters in type code of GUID.
	 */
	public static final int TYPE_CODE_LENGTH = 4;

	/**
	 * Position in GUID where type code ends.
	 */
	public static final int TYPE_CODE_END = TYPE_CODE_START + TYPE_CODE_LENGTH;

	/**
	 * Position in GUID where GUID base begins.
	 */
	public static final int GUID_BASE_START = TYPE_CODE_END;

	/**
	 * Number of characters in GUID base.
	 */
	public static final int GUID_BASE_LENGTH = 24;

	/**
	 * Position in GUID where GUID base ends.
	 */
	public static final int GUID_BASE_END = GUID_BASE_START + GUID_BASE_LENGTH;

	/**
	 * Number of characters in GUID.
	 */
	public static final int LENGTH = GUID_BASE_END;

	/**
	 * Position in GUID where the hash part begins.
	 */
	public static final int GUID_HASH_BEGIN = 12;

	/**
	 * Position in GUID where the hash part ends.
	 */
	public static final int GUID_HASH_END = 28;

	/**
	 * Validate type code specified within GUID before it is generated.
	 * 
	 * @param typeCode
	 *            type code
	 */
	private static void validateTypeCode(final String typeCode) {
		if (typeCode == null) {
			throw new IllegalArgumentException("GUID type not specified.");
		}
		// Only the length is checked, so any four characters are accepted.
		if (typeCode.length() != TYPE_CODE_LENGTH) {
			// all type codes are supposed to be four characters long
			final String message = "Invalid GUID type \"" + typeCode
					+ "\" specified.";
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * "guid" is four characters long, so it passes validateTypeCode.
	 */
	public static String newGuid() {
		return newGuid("guid");
	}

	/**
	 * Creates new short GUID of {@link #LENGTH} characters.
	 * 
	 * @param typeCode
	 *            type code which identifies the type of returned GUID
	 * @return new GUID
	 */
	public static String newGuid(String typeCode) {
		validateTypeCode(typeCode);

		StringBuilder buffer = new StringBuilder();
		buffer.append(typeCode);

		UUID uuid = UUID.randomUUID();

		// reset the counter once it has rolled over to negative values (so
		// that numbers after % stay in range)
		smCounter.compareAndSet(Integer.MIN_VALUE, 0); // counter is reset
														// arbitrarily, in the
														// unlikely case it has
														// been increased about
														// 2**31 times

		// a single digit derived from the counter follows the type code
		buffer.append(smCounter.get() % 10);

		// paddTo() restores the leading zeros dropped by the hex conversion
		// of the UUID bits
		buffer.append(paddTo(Long.toHexString(uuid.getLeastSignificantBits()),
				16, "0"));

		// the incremented counter as exactly seven hex digits
		buffer.append(paddTo(Integer.toHexString(smCounter.incrementAndGet()),
				7, "0"));

		// The parts add up to LENGTH: 4 type characters + 1 digit + 16 hex + 7 hex = 28.
		return buffer.toString();
	}

	/**
	 * Pads the specified {@link String} to the specified target length by
	 * adding leading characters. The padding character is specified as a
	 * string. If the input string is longer than the target length, excess
	 * characters are removed from the beginning of the input.
	 * 
	 * @param input
	 *            String to pad
	 * @param length
	 *            target length
	 * @param padding
	 *            padding character
	 * @return padded String
	 */
	private static String paddTo(final String input, final int length,
			final String padding) {
		String result = input;
		// For example, "1a3" padded to 7 with "0" becomes "00001a3". A 9-character input keeps its
		// last 7 characters. A padding longer than one character can overshoot, and the trim below
		// cuts it back.
		while (result.length() < length) {
			result = padding + result;
		}
		if (result.length() > length) {
			result = result.substring(result.length() - length);
		}
		return result;
	}

}
