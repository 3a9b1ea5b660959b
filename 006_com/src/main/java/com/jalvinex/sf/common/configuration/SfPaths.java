/*
 * Resolves the server's directories from system properties on every call, with nothing cached:
 * runtimeDir is the base for conf and version, and dataDir falls back to it. Every path is joined
 * with File.separator.
 */
package com.jalvinex.sf.common.configuration;

import com.jalvinex.sf.common.SfSystemException;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Where the server's files are. The runtime directory holds "conf" (settings) and "version"
 * (version files); it is named by the system property {@value #RUNTIME_DIR_PROPERTY}, else it is
 * the "runtime" directory on the class path. The data directory is named by the system property
 * {@value #DATA_DIR_PROPERTY}, else it is "data" in the runtime directory.
 */
public class SfPaths {

    public static final String RUNTIME_DIR_PROPERTY = "app.runtime";

    public static final String DATA_DIR_PROPERTY = "app.data";

    /**
     * Private constructor: there are no instances, and all members are static.
     */
    private SfPaths() {
    }

    /**
     * @return the runtime directory
     * @throws SfSystemException if it is not set and not on the class path as a directory
     */
    public static String runtimeDir() {
        // Read on every call, so changing the system property later changes every derived path.
        String dir = System.getProperty(RUNTIME_DIR_PROPERTY);
        if (dir != null) {
            return dir;
        }
        URL url = SfPaths.class.getResource("/runtime");
        // Only a directory URL with the file protocol works; inside a jar the resource has the
        // protocol "jar" and this throws.
        if (url == null || !"file".equals(url.getProtocol())) {
            throw new SfSystemException("The runtime directory is not set (system property " + RUNTIME_DIR_PROPERTY + ")");
        }
        try {
            return new File(url.toURI()).getPath();
        } catch (URISyntaxException e) {
            throw new SfSystemException(e);
        }
    }

    public static String runtimeConfDir() {
        // E.g. app.runtime=/opt/app on Unix gives /opt/app/conf.
        return runtimeDir() + File.separator + "conf";
    }

    /**
     * @param fileName name of a file in the runtime configuration directory
     * @return its path
     */
    public static String runtimeConfPath(String fileName) {
        return runtimeConfDir() + File.separator + fileName;
    }

    public static String versionDir() {
        return runtimeDir() + File.separator + "version";
    }

    public static String dataDir() {
        String dir = System.getProperty(DATA_DIR_PROPERTY);
        // With app.data set, runtimeDir is not consulted, so a missing runtime directory raises no
        // exception here.
        return (dir != null) ? dir : runtimeDir() + File.separator + "data";
    }
}
