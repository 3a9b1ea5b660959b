package com.jalvinex.sf.common.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class EncodingDetectorTest {

    private static String detect(byte[] bytes) throws Exception {
        return new EncodingDetector().detectEncoding(new ByteArrayInputStream(bytes));
    }

    @Test
    public void tellsEncodingsApart() throws Exception {
        assertEquals("US-ASCII", detect("plain".getBytes("US-ASCII")));
        assertEquals("UTF-8", detect("Grüße".getBytes("UTF-8")));
        assertEquals("ISO-8859-1", detect("Grüße".getBytes("ISO-8859-1")));
        assertEquals("UTF-16LE", detect(new byte[] {(byte) 0xFF, (byte) 0xFE, 'a', 0}));
        assertEquals("UTF-8", detect(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'a'}));
    }
}
