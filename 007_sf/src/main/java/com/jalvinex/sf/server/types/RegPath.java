package com.jalvinex.sf.server.types;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * A registry path leads us to a key. The name of the key is the last segment of the
 * "/"-separated path string.
 */
public class RegPath
    implements Comparable, Serializable {
    //~ Static fields/initializers ---+----+--w--+---------+---------+---------+---------+---------+---------+---------+
    public static final String DELIMITER = "/";

    /**
     * Starts with "/" when built from a string; the root is "/" alone.
     */
    private String mPath;

    //~ Constructors ---+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+

    /**
     * RegPath.
     *
     * @param path String
     * @throws InvalidRegPathException Due to access of Invalid path.
     */
    public RegPath(final String path)
        throws InvalidRegPathException {
        // Only the leading slash is checked, so trailing or doubled slashes pass. A null path
        // throws NullPointerException.
        if (!path.startsWith(DELIMITER)) {
            throw new InvalidRegPathException(path);
        }
        mPath = path;
    }

    /**
     * RegPath.
     *
     * @param parentKeyPath RegPath Parent path.
     * @param name          String name.
     * @throws InvalidRegPathException Due to access of Invalid path.
     */
    public RegPath(final RegPath parentKeyPath, final String name)
        throws InvalidRegPathException {
        // An interior "/" is accepted and adds several levels at once: "/a" with "b/c" gives
        // "/a/b/c".
        if (name.startsWith(DELIMITER) || name.endsWith(DELIMITER)) {
            throw new InvalidRegPathException(name);
        }

        // The root already ends with the delimiter; this avoids "//name".
        if (parentKeyPath.toString().equals(ROOT.toString())) {
            mPath = parentKeyPath.toString() + name;
        }
        else {
            mPath = parentKeyPath.toString() + DELIMITER + name;
        }
    }

    /**
     * RegPath.
     *
     * @param ancestorKeyPath RegPath ancestor path.
     * @param subKeys         Names of the sub keys below the ancestor.
     */
    public RegPath(final RegPath ancestorKeyPath, final String subKeys[]) {
        // Sub keys are appended without any checks.
        mPath = ancestorKeyPath.toString();
        for (int i = 0; i < subKeys.length; i++) {
            String subKey = subKeys[i];
            mPath = (mPath.equals(DELIMITER) ? "" : mPath) + DELIMITER + subKey;
        }
    }
    //~ Methods ---+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+

    /**
     * getParentKeyPath.
     *
     * @return RegPath
     * @throws InvalidRegPathException Due to access of Invalid path.
     */
    public RegPath getParentKeyPath()
        throws InvalidRegPathException {
        // The root has no parent; "/a" gives ROOT and "/a/b" gives "/a".
        if (mPath.equals(DELIMITER)) {
            return null;
        }

        int index = mPath.lastIndexOf(DELIMITER);
        if (index < 0) {
            return null;
        }
        if (index == 0) {
            return ROOT;
        }

        return new RegPath(mPath.substring(0, index));
    }

    /**
     * getAncestorKeyPath.
     *
     * @param distance int
     * @return RegPath
     */
    public RegPath getAncestorKeyPath(final int distance) {
        if (distance == 0) {
            return this;
        }

        // Depth counts non-empty segments, and the ancestor is rebuilt from them, so doubled
        // slashes vanish. For "/a/b/c", distance 1 gives "/a/b", 3 gives ROOT and 4 throws. A
        // negative distance never reaches the break and returns the whole path rebuilt.
        final StringTokenizer tokenizer = new StringTokenizer(mPath, DELIMITER);
        final int depth = tokenizer.countTokens();
        if (tokenizer.countTokens() < distance) {
            throw new IllegalArgumentException("No registry mPath ancestor.");
        }

        if (depth == distance) {
            return ROOT;
        }

        String ancestorPath = "";
        int ancestorDepth = 0;
        while (tokenizer.hasMoreTokens()) {
            final String token = tokenizer.nextToken();
            ancestorPath += (DELIMITER + token);
            ancestorDepth++;
            if (ancestorDepth == depth - distance) {
                break;
            }
        }
        return new RegPath(ancestorPath);
    }

    /**
     * getKeyName Retrieves the tokenized name from the mPath {@link #getPath()}.
     *
     * @return String
     */
    public String getKeyName() {
        // The root has no name; "/a/b" gives "b".
        if (mPath.equals(DELIMITER)) {
            return null;
        }

        int index = mPath.lastIndexOf(DELIMITER);
        if (index < 0) {
            return null;
        }

        return mPath.substring(index + 1);
    }

    /**
     * getPath Retrieves the mPath, which is a unique representation for this association.
     *
     * @return String
     */
    public String getPath() {
        return mPath;
    }

    /**
     * toString Retrieves the mPath, which is a unique representation for this association.
     *
     * @return String
     */
    public String toString() {
        return mPath;
    }

    /**
     * RegPath.
     *
     * @param obj Object
     * @return boolean
     */
    public boolean equals(final Object obj) {
        if (obj instanceof RegPath) {
            return mPath.equals(obj.toString());
        }
        else {
            return false;
        }
    }

    public int hashCode() {
        return mPath.hashCode();
    }

    /**
     * RegPath.
     *
     * @param o Object
     * @return int
     */
    public int compareTo(final Object o) {
        // This path sorts before any argument that is not a RegPath.
        if (o instanceof RegPath) {
            final RegPath otherPath = (RegPath) o;
            return mPath.compareTo(otherPath.toString());
        }
        else {
            return -1;
        }
    }

    /**
     * Declared after DELIMITER. It is used by the parent lookups and by the two-argument
     * constructor's root test.
     */
    public static final RegPath ROOT = new RegPath(DELIMITER);
}
