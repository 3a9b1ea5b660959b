/*
 * Reads one sample from the start of a stream and picks an encoding in a fixed order: byte order
 * mark first, then pure ASCII, then a strict UTF-8 decode, with ISO-8859-1 as the fallback because
 * it accepts any byte sequence.
 */
package com.jalvinex.sf.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

/**
 * Guesses the character encoding of a text stream.
 */
public class EncodingDetector {

	/**
	 * How many bytes at the start of the stream are looked at.
	 */
	private static final int SAMPLE_SIZE = 64 * 1024;

	/**
	 * Detects the encoding from a byte order mark (UTF-8, UTF-16BE, UTF-16LE); without one, the
	 * text is "US-ASCII" if all bytes are below 0x80, "UTF-8" if it decodes as UTF-8, else
	 * "ISO-8859-1". Reads at most the first 64 KB and does not close the stream.
	 * 
	 * @param in
	 *            the stream to read
	 * @return the name of the detected encoding
	 * @throws IOException
	 *             if the stream cannot be read
	 */
	public String detectEncoding(InputStream in) throws IOException {
		byte[] buf = new byte[SAMPLE_SIZE];
		int len = 0;
		int n;
		// read may return fewer bytes than asked for, so the loop keeps filling the rest of the
		// buffer. It stops when the buffer is full or when read returns -1 or 0.
		while (len < buf.length && (n = in.read(buf, len, buf.length - len)) > 0) {
			len += n;
		}
		if (len >= 3 && (buf[0] & 0xFF) == 0xEF && (buf[1] & 0xFF) == 0xBB && (buf[2] & 0xFF) == 0xBF) {
			return "UTF-8";
		}
		if (len >= 2 && (buf[0] & 0xFF) == 0xFE && (buf[1] & 0xFF) == 0xFF) {
			return "UTF-16BE";
		}
		if (len >= 2 && (buf[0] & 0xFF) == 0xFF && (buf[1] & 0xFF) == 0xFE) {
			return "UTF-16LE";
		}
		boolean ascii = true;
		for (int i = 0; i < len && ascii; i++) {
			// Java bytes are signed, so any value of 0x80 or above is negative. An empty stream
			// counts as ASCII.
			ascii = buf[i] >= 0;
		}
		if (ascii) {
			return "US-ASCII";
		}
		// A multibyte sequence cut off at the end of a full sample does not count against UTF-8.
		int end = len;
		if (len == SAMPLE_SIZE) {
			int i = len - 1;
			// Steps back over at most three continuation bytes (10xxxxxx). If the byte it reaches
			// is a lead byte (11xxxxxx), decoding stops just before it. For a sample ending in E2
			// 82, i moves from the 82 to the E2 and end becomes len - 2.
			while (i > len - 4 && (buf[i] & 0xC0) == 0x80) {
				i--;
			}
			if ((buf[i] & 0xC0) == 0xC0) {
				end = i;
			}
		}
		try {
			Charset.forName("UTF-8").newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(buf, 0, end));
			return "UTF-8";
		} catch (CharacterCodingException e) {
			return "ISO-8859-1";
		}
	}
}
