/*
 * Lazily builds one shared cracklib Packer over the configured word list and hands it out. The
 * first successful getInstance call fixes the dictionary for the life of the class.
 */
package com.jalvinex.sf.common.util;

import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.configuration.SfPaths;

import java.io.File;
import java.io.IOException;

import org.solinger.cracklib.Packer;

/**
 * Loads the dictionary of words that passwords must not be based on, once, from the word list
 * named by the "ctf.dictionary.source" setting (a path relative to the runtime configuration
 * directory, or absolute).
 */
public class PasswordDictLoader {

    /**
     * Null until a load succeeds; a failed load leaves it null, so the next call tries again.
     */
    private static PasswordDictLoader smInstance;

    private final Packer mPacker;

    private PasswordDictLoader(Packer packer) {
        mPacker = packer;
    }

    /**
     * @return the loader, with the dictionary read on the first call
     * @throws IOException if no dictionary is configured or it cannot be read
     */
    public static synchronized PasswordDictLoader getInstance() throws IOException {
        // The whole method is synchronized, so concurrent first calls build only one Packer.
        if (smInstance == null) {
            String source = SfConfiguration.getConfiguration().getDictionarySource();
            if (StringUtil.isEmpty(source)) {
                throw new IOException("No password dictionary is configured");
            }
            File file = new File(source);
            // A relative source is resolved against the runtime configuration directory, so
            // "dict/words" becomes runtimeConfDir/dict/words. An absolute path is used as is.
            if (!file.isAbsolute()) {
                file = new File(SfPaths.runtimeConfDir(), source);
            }
            smInstance = new PasswordDictLoader(new Packer(file.getPath()));
        }
        return smInstance;
    }

    /**
     * @return the dictionary
     */
    public Packer getPacker() {
        return mPacker;
    }
}
