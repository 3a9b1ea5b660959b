package com.jalvinex.sf.common.system.utils;

import com.jalvinex.sf.common.SfSystemException;

import java.util.Properties;

/**
 * The configuration properties when obfuscation is enabled ("obfuscation.obfEnabled"): values
 * that start with the prefix set in "obfuscation.prefix" are obfuscated. This build cannot turn
 * them back into plain values: reading one fails, all other values are read as they are.
 */
public class ObfuscatorProperties extends Properties {

    private static final String OBFUSCATION_PREFIX = "obfuscation.prefix";

    /**
     * @param properties the properties as loaded from the file; they are copied
     */
    public ObfuscatorProperties(Properties properties) {
        // putAll copies only the table entries, so defaults chained inside the given Properties
        // are not carried over.
        putAll(properties);
    }

    /**
     * @throws SfSystemException if the value is obfuscated
     */
    @Override
    public String getProperty(String key) {
        String value = super.getProperty(key);
        String prefix = super.getProperty(OBFUSCATION_PREFIX);
        // An empty or missing prefix turns the check off, since every value starts with "". The
        // prefix key is exempt because its value starts with itself. With prefix "X:", "X:abc"
        // throws and "abc" is returned.
        if (value != null && prefix != null && prefix.length() > 0 && !key.equals(OBFUSCATION_PREFIX)
                && value.startsWith(prefix)) {
            throw new SfSystemException("The setting " + key + " is obfuscated and cannot be read");
        }
        return value;
    }
}
