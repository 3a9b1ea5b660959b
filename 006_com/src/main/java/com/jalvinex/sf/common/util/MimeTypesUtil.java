/*
 * Builds one shared MimetypesFileTypeMap when the class loads, filling it from the files named in
 * the configuration. getMappedMimeType answers content-type lookups by file name from that map, so
 * every lookup depends on the static block having succeeded.
 */
package com.jalvinex.sf.common.util;

import com.galroto.ctf.configuration.service.ConfigurationService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.activation.MimetypesFileTypeMap;

public class MimeTypesUtil {

	public static final String TEXT_PLAIN = "text/plain";
	public static final String TEXT_HTML = "text/html";
	public static final String APPLICATION_HTML = "application/html";
	public static final String TEXT_XHTML = "text/x-html";
	public static final String APPLICATION_XHTML = "application/x-html";
	public static final String APPLICATION_ZIP = "application/zip";
	public static final String IMAGE_GIF = "image/gif";
	public static final String IMAGE_JPEG = "image/jpeg";
	public static final String IMAGE_PNG = "image/png";

	private static final MimetypesFileTypeMap smMimeTypesMap;

	// Loads every configured (comma separated) mime type file, skipping lines starting with '#'
	static {
	    smMimeTypesMap = new MimetypesFileTypeMap();
	    ConfigurationService configService = ServiceUtil.getConfigurationService();
	    ConfigurationDO configData = configService.getConfiguration();
	    String mimeTypeFiles = configData.getMimeTypeFiles();
	    BufferedReader br = null;
	    // A missing setting throws from the static initializer, so the class fails to initialize
	    // and every later use of it fails as well.
	    if (mimeTypeFiles == null) {
	        throw new SfSystemException("Mime mappings file not configured.");
	    }
	    try {
	        // Paths are not trimmed, so "a.types, b.types" tries to open " b.types" with its
	        // leading space.
	        String[] mimeFiles = mimeTypeFiles.split(",");
	        for (String mimeFile : mimeFiles) {
	            br = new BufferedReader(new FileReader(mimeFile));
	            String mimeEntry;
	            while ((mimeEntry = br.readLine()) != null) {
	                if (!mimeEntry.startsWith("#")) {
	                    // Each remaining line is handed whole to addMimeTypes, which reads it in
	                    // mime.types form: a type followed by its extensions.
	                    smMimeTypesMap.addMimeTypes(mimeEntry);
	                }
	            }
	            FileUtil.close(br);
	        }
	    } catch (IOException e) {
            // An unreadable or missing file likewise aborts class initialization.
            throw new SfSystemException(e);
	    } finally {
            FileUtil.close(br);
	    }
	}

    public static final String getMappedMimeType(String fileName) {
		// Matching is by the name's extension. A name with no mapping gets the map's default type,
		// application/octet-stream.
		return smMimeTypesMap.getContentType(fileName);
    }


}
