package com.jalvinex.sf.common.filestorage;

import com.galroto.ctf.common.util.GuidGenerator;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.util.EncodingDetector;
import com.jalvinex.sf.common.util.FileUtil;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.types.GuidKey;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Provides a file storage mechanism.  Files are stored on disk under generated keys that can
 * later be used to look them up again.
 */
public class RawFileStorage {

    private File mRootDirectory;
    private File mDeletedFilesDirectory;

    public RawFileStorage(File fileStorageRoot) {
        mRootDirectory = fileStorageRoot;
        mRootDirectory.mkdirs();
        // The trash directory is a sibling of the storage root and not inside it. If the root has
        // no parent, the path resolves against the working directory.
        mDeletedFilesDirectory = new File(mRootDirectory.getParentFile(), "deleted_files");
        mDeletedFilesDirectory.mkdirs();
    }

    public GuidKey storeTextFile(String text) throws IOException {
        return storeTextFile(text, "utf-8");
    }

    public GuidKey storeTextFile(String text, String encoding) throws IOException {
        // Generate a prefix that will be used to generate the storage key and create a sub-directory
        char[] prefix = generatePrefix();

        // Generate the storage key
        GuidKey storageKey = generateKey(prefix);

        // Create the sub-directory
        File dir = buildDirectoryPath(mRootDirectory, prefix);
        mkFileStorageDirs(dir);

        // Open a file stream and write the data into the file
        File file = new File(dir, storageKey.getGuid());
        FileOutputStream fos = new FileOutputStream(file);
        try {
            OutputStreamWriter osw = new OutputStreamWriter(fos, encoding);
            try {
                // Empty text still produces a zero-length file, so the returned key always refers
                // to an existing file.
                if (!StringUtil.isEmpty(text)) {
                    osw.write(text);
                }
            }
            finally {
                // Closing the writer first flushes its encoded bytes before fos is closed below.
                osw.close();
            }
        }
        finally {
            fos.close();
        }

        // Return the storage key
        return storageKey;
    }

    /**
     * Get a file given the key
     *
     * @param storageKey the key
     * @param prefix the prefix
     * @return the generated file
     * @throws IOException exception
     */
    public File getFile(GuidKey storageKey,char[] prefix) throws IOException {

        // Create the sub-directory
        File dir = buildDirectoryPath(mRootDirectory, prefix);
        // This call creates the directory chain as a side effect, even though the returned file
        // may not exist yet.
        mkFileStorageDirs(dir);

        return new File(dir, storageKey.getGuid());
    }

    public GuidKey storeInputStream(InputStream inputStream) throws IOException {
        // Generate a prefix that will be used to generate the storage key and create a sub-directory
        char[] prefix = generatePrefix();

        // Generate a storage key
        GuidKey storageKey = generateKey(prefix);

        return storeInputStream(mRootDirectory, storageKey, inputStream);
    }

    private GuidKey storeInputStream(File rootDirectory, GuidKey storageKey,
            InputStream inputStream) throws IOException {
        // Create the sub-directory
        File dir = buildDirectoryPath(rootDirectory,
                storageKey.getGuid().substring(0, 4).toCharArray());
        mkFileStorageDirs(dir);

        // Move the file bytes from the input stream into the storage area
        // Open a file stream and write the data into the file
        File file = new File(dir, storageKey.getGuid());
        byte[] buf = new byte[4096];
        BufferedInputStream bis = new BufferedInputStream(inputStream, 4096);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                int byteCount;
                while ((byteCount = bis.read(buf, 0, buf.length)) != -1) {
                    bos.write(buf, 0, byteCount);
                }
            }
            finally {
                bos.close();
            }
        }
        finally {
            bis.close();
        }

        // Return the storage key
        return storageKey;
    }

    /**
     * We give ourselves 4 chances to create the storage directories, so directory creation
     * is wrapped in a method that retries several times.
     * @param dir the directory to create
     */
    private void mkFileStorageDirs(File dir) {
        for (int i = 0; i < 4; i++) {
            // The exists() check also covers the case where another thread or process created the
            // directory between attempts, which makes mkdirs() return false.
            if (dir.exists() || dir.mkdirs()) {
                return;
            }
        }
        // After four failed attempts, the method reports the failure as an unchecked exception
        // rather than an IOException.
        throw new SfSystemException("Unable to create file storage directories "+
                dir.getAbsolutePath());
    }

    public void deleteStoredFile(GuidKey storageKey) throws FileNotFoundException {
        // This throws FileNotFoundException before any trash directory is created if the key has
        // no stored file.
        File originalFile = fetchStoredFile(storageKey);
        File deletedDir = buildDirectoryPath(mDeletedFilesDirectory,
                storageKey.getGuid().substring(0, 4).toCharArray());
        mkFileStorageDirs(deletedDir);
        // The file keeps its guid and the same prefix layout inside the trash, which
        // fileInDeletedFiles relies on.
        File deletedFile = new File(deletedDir, storageKey.getGuid());
        // The file is moved to the trash rather than deleted, so its bytes stay on disk.
        if (!FileUtil.renameTo(originalFile, deletedFile)) {
            throw new SfSystemException("Failed to move file ("+originalFile.getAbsolutePath()+") " +
                    "to trash can ("+deletedFile.getAbsolutePath()+")");
        }
    }

    public File fetchStoredFile(GuidKey storageKey) throws FileNotFoundException {
        return fetchStoredFile(mRootDirectory, storageKey.getGuid());
    }

    public GuidKey copyStoredFile(GuidKey storageKey) throws IOException {
        // Figure out where the source file is located
        File existingFile = fetchStoredFile(storageKey);

        // Generate a prefix that will be used to generate the storage key and create a sub-directory
        char[] prefix = generatePrefix();

        // Generate the storage key
        GuidKey newStorageKey = generateKey(prefix);

        // Determine where on disk the stored file should be
        File dir = buildDirectoryPath(mRootDirectory, prefix);
        mkFileStorageDirs(dir);
        File file = new File(dir, newStorageKey.getGuid());

        // Copy from the existing file to the new file
        FileInputStream fis = new FileInputStream(existingFile);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] buf = new byte[4096];
                int byteCount;
                while ((byteCount = fis.read(buf, 0, buf.length)) != -1) {
                    fos.write(buf, 0, byteCount);
                }
            }
            finally {
                fos.close();
            }
        }
        finally {
            fis.close();
        }

        // Return the storage key
        return newStorageKey;
    }

    /**
     * Get the stored file
     *
     * @param rootDirectory the directory
     * @param storageString the string
     * @return the file
     * @throws FileNotFoundException if the file is not a readable regular file
     */
    private File fetchStoredFile(File rootDirectory,  String storageString)
            throws FileNotFoundException {
        // A storage string shorter than four characters throws StringIndexOutOfBoundsException
        // here instead of FileNotFoundException.
        File dir = buildDirectoryPath(rootDirectory,
                storageString.substring(0,4).toCharArray());
        File file = new File(dir, storageString);
        // Directories and unreadable entries are both reported as not found, so callers get a
        // single exception type.
        if (!file.canRead() || !file.isFile()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        return file;
    }

    /**
     * Writes a stored file to the given stream, given its storage string.
     *
     * @param storageString the document
     * @param outputStream the stream
     * @throws FileNotFoundException if the stored file cannot be found
     */
    public void outputFile(String storageString, OutputStream outputStream)
            throws FileNotFoundException, IOException {
        // Open the file for reading
        File document = fetchStoredFile(mRootDirectory, storageString);
        FileInputStream in = new FileInputStream(document);

        try {

            // The caller's stream is neither flushed nor closed here, because the caller owns it.
            byte[] byteBuffer = new byte[1024];
            int length;

            while ((length = in.read(byteBuffer)) != -1) {
                outputStream.write(byteBuffer, 0, length);
            }
        }
        finally {
            in.close();
        }
    }

    public void outputFile(GuidKey storageKey, OutputStream outputStream)
            throws FileNotFoundException, IOException {
        outputFile(storageKey.getGuid(), outputStream);
    }

    /**
     * Each directory level adds one more character of the prefix, so the prefix "abcd" under root
     * R gives R/a/ab/abc/abcd. An empty prefix yields the root itself.
     */
    private File buildDirectoryPath(File rootDirectory, char[] prefix) {
        StringBuffer path = new StringBuffer(rootDirectory.getAbsolutePath());
        for (int i = 0; i < prefix.length; i++) {
            path.append(File.separatorChar);
            path.append(prefix, 0, i+1);
        }
        return new File(path.toString());
    }

    public char[] generatePrefix() {
        // Generate a prefix that will be used to generate the storage key and create a sub-directory
        char[] prefix = new char[4];
        for (int i = 0; i < prefix.length; i++) {
            // Math.random() is below 1, so each character falls in 'a' to 'z'. This gives 26^4 =
            // 456,976 possible leaf directories.
            prefix[i] = (char)('a' + (int)(Math.random() * 26));
        }
        return prefix;
    }

    public GuidKey generateKey(char[] prefix) {
        return new GuidKey(GuidGenerator.newGuid(new String(prefix)));
    }

    /**
     * Output a number of files as a zip archive.
     * @param fileDescriptors the files in the archive
     * @param outputStream the stream that the archive will be written to
     * @throws IOException if the archive cannot be written
     */
    public void outputArchive(RawFileDescriptor[] fileDescriptors, OutputStream outputStream)
            throws IOException {
        // Closing the zip stream also closes the caller's outputStream. Two descriptors with the
        // same filename make putNextEntry throw a ZipException.
        ZipOutputStream zipOutput = new ZipOutputStream(outputStream);
        try {
            for (int i = 0; i < fileDescriptors.length; i++) {
                RawFileDescriptor fileDescriptor = fileDescriptors[i];
                ZipEntry entry = new ZipEntry(fileDescriptor.getFilename());
                zipOutput.putNextEntry(entry);
                // The entry's bytes are streamed straight into the open entry. A missing key
                // aborts the archive partway through with FileNotFoundException.
                outputFile(fileDescriptor.getKey(), zipOutput);
                zipOutput.closeEntry();
            }
            zipOutput.finish();
        }
        finally {
            zipOutput.close();
        }
    }

    public long getFileSize(GuidKey fileKey) throws FileNotFoundException {
        File storedFile = fetchStoredFile(fileKey);
        if (storedFile.exists()) {
            return storedFile.length();
        }
        else {
            throw new FileNotFoundException(storedFile.getPath());
        }
    }

    /**
     * Get the content of a given file as text using a specified encoding.
     * @param fileKey the Key of the file to fetch
     * @param fileEncoding the encoding for the returned text
     * @return the contents of the file as text
     * @throws FileNotFoundException if the file does not exist in the storage
     * @throws IOException if an error occurs reading the file
     * @throws UnsupportedEncodingException if the requested encoding is not supported
     */
    public String getFileText(final GuidKey fileKey, String fileEncoding)
            throws FileNotFoundException, IOException, UnsupportedEncodingException {
        // Read all of the data from the file into a byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            outputFile(fileKey, stream);
            return stream.toString(fileEncoding);
        }
        finally {
            stream.close();
        }
    }

    /**
     * Detect the file encoding, given a storage key.
     *
     * @param storageKey the key corresponding to the file
     * @return the detected encoding
     * @throws IOException if an error occurs reading the file
     */
    public String detectFileEncoding(GuidKey storageKey) throws IOException {
        String storageString = storageKey.getGuid();
        // Open the file for reading
        File document = fetchStoredFile(mRootDirectory, storageString);
        FileInputStream in = new FileInputStream(document);

        try {
            EncodingDetector encodingDetector = new EncodingDetector();
            return encodingDetector.detectEncoding(in);
        }
        finally {
            in.close();
        }
    }

    /**
     * Reads the specified number of bytes from the specified
     * point in the file.  Fewer bytes are returned if the end of the file is reached,
     * and null if the offset is at or beyond the end of the file.
     *
     * @param fileKey the key of the file to read
     * @param offset the position in the file at which
     *               to read the first byte
     * @param count the number of bytes to read
     * @return a byte array containing the data read
     * @throws IOException if a problem exists accessing the file
     */
    public byte[] read(GuidKey fileKey, long offset, int count)
            throws IOException {
        // This only serializes callers that hold the same GuidKey instance. Equal keys held in
        // different objects are not locked against each other.
        synchronized (fileKey) {
            // Open the file for reading
            File file = fetchStoredFile(fileKey);
            FileInputStream fis = new FileInputStream(file);
            // Get the channel so we can use it to get the size
            FileChannel fc = fis.getChannel();
            try {
                // Position the channel
                fc.position(offset);

                // Determine the number of bytes to actually read
                long fileSize = fc.size();
                if (offset >= fileSize) {
                    // Return null to indicate end of file
                    return null;
                }
                // The count is clipped to the bytes that remain. For example, a 10-byte file read
                // at offset 8 with count 5 returns 2 bytes.
                if (count > fileSize - offset) {
                    // Don't read as many bytes as requested
                    count = (int)(fileSize - offset);
                    if (count == 0) {
                        return null;
                    }
                }

                // Read the bytes and return the data as a byte array
                byte[] bf = new byte[count];
                int amountRead = 0;
                int result;
                // A single read may return fewer bytes than asked for, so the loop continues until
                // count bytes are in the buffer or the stream ends.
                while ((result = fis.read(bf, amountRead, count - amountRead)) != -1) {
                    amountRead += result;
                    if (amountRead >= count) {
                        break;
                    }
                }
                if (amountRead != count) {
                    throw new SfSystemException("Read " + amountRead + " bytes when expected to" +
                            " read " + count + " from " + fileKey.getGuid());
                }
                return bf;

            }
            finally {
                // Close both the file channel and the input stream
                fc.close();
                fis.close();
            }
        }
    }

    private File getTempRootDirectory() {
        // Temp files use the same prefix layout as permanent ones, but under a TEMP directory
        // inside the root. This means fetchStoredFile(GuidKey) does not find them.
        return new File(mRootDirectory, "TEMP");
    }

    /**
     * Creates a new empty temp file and returns the key.
     */
    public GuidKey createTempFile() throws IOException {
        // Generate a prefix that will be used to generate the storage key and create a sub-directory
        char[] prefix = generatePrefix();

        // Generate the storage key
        GuidKey storageKey = generateKey(prefix);

        // Create the sub-directory
        File dir = buildDirectoryPath(getTempRootDirectory(), prefix);
        mkFileStorageDirs(dir);

        File file = new File(dir, storageKey.getGuid());
        file.createNewFile();

        // Return the storage key
        return storageKey;
    }

    /**
     * Appends to a temp file.
     * @param fileKey the key of the temp file
     * @param data the data to be appended
     * @throws IOException if the append fails
     */
    public void appendToTempFile(GuidKey fileKey, byte[] data) throws IOException {
        synchronized (fileKey) {
            // Open the file for appending
            File file = fetchStoredFile(getTempRootDirectory(), fileKey.getGuid());
            // The second argument opens the file in append mode, so earlier chunks are kept.
            OutputStream fos = new FileOutputStream(file, true);
            try {
                fos.write(data);
            }
            finally {
                fos.close();
            }
        }

    }

    /**
     * Store the given input stream to a temp file.
     */
    public GuidKey storeTempInputStream(InputStream inputStream) throws IOException {
        // Generate a prefix that will be used to generate the storage key and create a sub-directory
        char[] prefix = generatePrefix();

        // Generate a storage key
        GuidKey storageKey = generateKey(prefix);

        return storeInputStream(getTempRootDirectory(), storageKey, inputStream);
    }

    public void storeSymLink(String symLinkName, String symLinkPath, GuidKey targetKey) {
        try {
            File target = fetchStoredFile(targetKey);
            Path linkPath = Paths.get(symLinkPath);
            // linkPath is the directory that will hold the link. The link itself is named
            // symLinkName inside it and points at the stored file's absolute path.
            Files.createDirectories(linkPath);
            // Any IOException, including a link that already exists, leaves no link and is not
            // reported to the caller.
            Files.createSymbolicLink(Paths.get(symLinkPath, symLinkName), Paths.get(target.getAbsolutePath()));
        } catch (IOException e) {
        }
    }

    public void deleteSymLink(String symLinkPath) {
        try {
            Files.deleteIfExists(Paths.get(symLinkPath));
        } catch (IOException e) {
        }
    }

    /**
     * Stores a permanent file from an existing temporary file.
     */
    public GuidKey copyTempFile(GuidKey fileKey) throws IOException {
        // Figure out where the source file is located
        File tempFile = fetchStoredFile(getTempRootDirectory(), fileKey.getGuid());

        // Open a stream to read the data and then pass along to the storeInputStream method
        FileInputStream fis = new FileInputStream(tempFile);
        try {
            // The data is copied into permanent storage under a new key. The temp file remains
            // until deleteTempFile is called.
            return storeInputStream(fis);
        }
        finally {
            fis.close();
        }
    }

    public void deleteTempFile(GuidKey fileKey) throws IOException {
        File file = fetchStoredFile(getTempRootDirectory(), fileKey.getGuid());
        file.delete();
    }

    public boolean fileExists(GuidKey fileId) {
        boolean fileExists;
        try {
            // Only the permanent root is checked. Files in the TEMP area or the trash count as
            // absent.
            fetchStoredFile(fileId);
            fileExists = true;
        } catch (FileNotFoundException e) {
            fileExists = false;
        }
        return fileExists;
    }

    public boolean fileInDeletedFiles(GuidKey fileId) {
        boolean fileExists;
        try {
            fetchStoredFile(mDeletedFilesDirectory, fileId.getGuid());
            fileExists = true;
        } catch (FileNotFoundException e) {
            fileExists = false;
        }
        return fileExists;
    }
}
