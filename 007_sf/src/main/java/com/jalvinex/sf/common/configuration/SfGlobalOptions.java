package com.jalvinex.sf.common.configuration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * An in-memory copy of global option keys and values.
 */
public class SfGlobalOptions {

    /**
     * Shared by every instance; null until setOptions gives it a value, which is what
     * isInitialized tests.
     */
    private static Properties smConfigProperties = null;

    /**
     * Construction fails before setOptions, and the getters check again because setOptions may
     * later be given null.
     */
    SfGlobalOptions() {
        if (!SfGlobalOptions.isInitialized()) {
            throw new GlobalOptionsNotInitializedException();
        }
    }

    @Override
    public String toString() {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        try {
            // store also writes comment and timestamp header lines; an IOException is dropped, so
            // the text so far is returned.
            smConfigProperties.store(s, "");
        } catch (IOException e) {}
        return s.toString();
    }

    static void setOptions(Properties properties) {
        smConfigProperties = properties;
    }

    /**
     * Returns the value of the given option.
     * @param optionKey option key
     * @return option value, or null if the option is not set
     */
    public String getOption(String optionKey) {

        if (!isInitialized()) {
            throw new GlobalOptionsNotInitializedException();
        }
        return smConfigProperties.getProperty(optionKey);
    }

    /**
     * Checks whether the given option is set.
     * @param optionKey option key
     * @return true if the option has a value
     */
    public boolean hasOption(String optionKey) {
        if (!isInitialized()) {
            throw new GlobalOptionsNotInitializedException();
        }
        // A key whose value is an empty string still counts as set.
        return smConfigProperties.getProperty(optionKey) != null;
    }

    static boolean isInitialized() {
        return !(smConfigProperties == null);
    }
}
