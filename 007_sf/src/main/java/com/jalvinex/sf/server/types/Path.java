package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.services.relationship.Relatable;

/**
 * All paths, such as item paths and project path, implement this interface.
 * A path uniquely identifies an item or project within a site.
 */
public interface Path extends Relatable {
    //~ Static fields/initializers ---+----+--w--+---------+---------+---------+---------+---------+---------+---------+
    public static final String TOKEN_DELIMITER = ".";
    /**
     * One or more consecutive '.' or '$' characters, so the deleted-item token splits like a
     * normal delimiter: "a.$b" yields "a" and "b".
     */
    public static final String TOKEN_DELIMITER_REGEX = "(\\.|\\$)+";
    public static final char TOKEN_DELIMITER_CHAR = TOKEN_DELIMITER.charAt(0);
    public static final String PATH_SEPARATOR = "/";
    public static final char PATH_SEPARATOR_CHAR = PATH_SEPARATOR.charAt(0);

    //~ Methods ---+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+

    /**
     * Return the String representation of the path.
     *
     * @return String representation of the Path.
     */
    String getPathString();
}
