package com.jalvinex.sf.common.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filters out all files that donot have any of the specified suffixes by which it was created.
 * 
 */
public class FilenameSuffixFilter
    implements FilenameFilter
{
    private String[] mSuffixes;

    /**
     * The array is kept as passed; a null array makes accept throw NullPointerException.
     */
    public FilenameSuffixFilter(String[] suffixes)
    {
        mSuffixes = suffixes;
    }

    public boolean accept(File dir, String name)
    {
        // Loop through all of the suffixes, if any of them match,
        // stop looping and return true.
        for (int i = 0; i < mSuffixes.length; i++)
        {
            String suffix = mSuffixes[i];
            // The match is case-sensitive, and the dir argument is ignored.
            if (name.endsWith(suffix))
            {
                return true;
            }
        }
        return false;
    }
}
