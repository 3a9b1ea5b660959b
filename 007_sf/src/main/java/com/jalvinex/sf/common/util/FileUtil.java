/*
 * Two static helpers that turn I/O failures into silent outcomes: closing ignores errors, and
 * moving reports failure as false.
 */
package com.jalvinex.sf.common.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Static file helpers: quiet closing of streams and moving files.
 */
public class FileUtil {

	/**
	 * Closes the given stream or reader, ignoring null and any error on close. Meant for finally
	 * blocks, where a close failure must not hide the original exception.
	 * 
	 * @param closeable
	 *            the stream or reader to close, may be null
	 */
	public static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				// nothing more can be done about a failed close
			}
		}
	}

	/**
	 * Moves a file. Unlike {@link File#renameTo(File)} this also works when the target is on
	 * another file system, where the file is copied and the source deleted.
	 * 
	 * @param source
	 *            the file to move
	 * @param target
	 *            the new location, which must not exist yet
	 * @return true if the file was moved, false otherwise
	 */
	public static boolean renameTo(File source, File target) {
		try {
			// No copy options are passed, so an existing target makes Files.move throw
			// FileAlreadyExistsException, which becomes false like any other IOException and
			// leaves the caller without the cause. A null argument throws NullPointerException,
			// which is not caught.
			Files.move(source.toPath(), target.toPath());
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
