/*
 * Stores text and binary content on disk under keys, reads it back in full or by byte range,
 * reports size and encoding, and moves deleted files aside.
 */
package com.jalvinex.sf.common.filestorage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvinex.sf.server.types.GuidKey;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Raw file storage on disk.
 */
public class RawFileStorageTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void storesReadsAndDeletesFiles() throws Exception {
        // Every file lives under a "files" folder in a per-test temporary directory, so nothing is
        // shared between runs.
        RawFileStorage storage = new RawFileStorage(new File(tmp.getRoot(), "files"));
        // The umlauts and ß take more than one byte each in UTF-8, so reading with the same
        // charset proves the bytes went through unchanged.
        GuidKey text = storage.storeTextFile("Grüße", "utf-8");
        assertEquals("Grüße", storage.getFileText(text, "utf-8"));
        // The detected name is upper case, even though the file was stored as "utf-8".
        assertEquals("UTF-8", storage.detectFileEncoding(text));

        GuidKey bin = storage.storeInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5}));
        assertEquals(5, storage.getFileSize(bin));
        // The arguments are key, start offset and length: offset 2 with length 2 gives bytes 3 and
        // 4.
        assertArrayEquals(new byte[] {3, 4}, storage.read(bin, 2, 2));
        // A length past the end is cut to what is left: from offset 4 only byte 5 remains.
        assertArrayEquals(new byte[] {5}, storage.read(bin, 4, 10));
        // An offset equal to the size (5) gives null, not an empty array.
        assertNull(storage.read(bin, 5, 1));

        storage.deleteStoredFile(bin);
        assertFalse(storage.fileExists(bin));
        // Deleting removes the file from the live store but keeps it among deleted files. The
        // other stored file is unaffected.
        assertTrue(storage.fileInDeletedFiles(bin));
        assertTrue(storage.fileExists(text));
    }
}
