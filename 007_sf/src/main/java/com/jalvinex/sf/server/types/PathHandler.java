package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.util.StringUtil;

import java.util.StringTokenizer;

/**
 * TypeHandler for <code>Path</code>
 */
public class PathHandler
    implements TypeHandler {

    /**
     * Validate that the object reference is a Path and not something else.
     */
    public boolean validate(Object object) {
        return object instanceof Path;
    }

    /**
     * Create an object of the Path type passed in the "string"
     * argument.  Appears to expect the string formatted like this:
     * <p/>
     * /projectPath/folderPath/itemName
     * <p/>
     * In order to create an ItemPath.
     */
    public Object convertFromString(final String string) {
        try {
            // Empty segments are skipped, so "/p/f/i" and "p//f/i" both give p, f, i, and tokens
            // after the third are ignored. An empty or "/"-only string throws on nextToken,
            // reported as InvalidConversionException.
            StringTokenizer tokenizer = new StringTokenizer(string, Path.PATH_SEPARATOR);
            String projectPath = tokenizer.nextToken();
            String folderPath = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : null;
            String itemName = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : null;
            if (!StringUtil.isEmpty(itemName)) {
                return new ItemPath(projectPath, folderPath, itemName);
            }
            else if (!StringUtil.isEmpty(folderPath)) {
                return new FolderPath(projectPath, folderPath);
            }
            else if (!StringUtil.isEmpty(projectPath)) {
                return new ProjectPath(projectPath);
            }
        }
        catch (Exception e) {
            throw new InvalidConversionException("Error converting from a string to object: ", string, e);
        }
        throw new InvalidConversionException("Error converting from a string to object: ", string);
    }

    public String convertToString(final Object object) {
        try {
            // A non-Path object fails the cast and is reported as InvalidConversionException. The
            // result is toString(), not getPathString().
            Path path = (Path) object;
            return path.toString();
        }
        catch (Exception e) {
            throw new InvalidConversionException("Error converting from object to string: ", object, e);
        }
    }
}
