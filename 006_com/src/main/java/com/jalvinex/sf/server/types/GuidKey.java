/*
 * Wraps a guid string as a key, and through its TypeHandler methods turns such keys into strings
 * and back. Each key also keeps a prefix: the public constructor takes it from the guid's type
 * code, newKey and typeHandler use the fixed "guid" prefix, and subclasses pass their own. The
 * prefix is only reported through getPrefix and never enters a comparison.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.common.util.GuidGenerator;

/**
 * A key that is nothing but a guid, for things that are not site objects with an
 * <code>ObjectType</code>: stored raw files, sessions, transactions and the like.
 * <p>
 * Unlike <code>ObjectKey</code>, the guid is not checked against the prefix, so a key can be
 * built around any string. The guid is the basis of equals, hashCode, toString and compareTo.
 */
public class GuidKey
    implements SfKey {

    static final long serialVersionUID = -6652330815212750924L;

    /**
     * Prefix that GuidGenerator.newGuid() puts on the guids it makes without a type code.
     */
    private static final String GUID_PREFIX = "guid";

    private final String mPrefix;

    private final String mGuid;

    /**
     * Key for an existing guid. The prefix is taken to be the type code at the start of the
     * guid (its first GuidGenerator.TYPE_CODE_LENGTH characters), or the whole guid if it is
     * shorter than that.
     *
     * @param guid the guid; must not be null
     */
    public GuidKey(String guid) {
        // typeCodeOf runs before the two-argument constructor. A null guid therefore yields a null
        // prefix there and is then rejected by the null check with IllegalArgumentException.
        this(typeCodeOf(guid), guid);
    }

    /**
     * Key for a guid whose prefix is given by the caller. Both are kept as they are; the guid is
     * not required to start with the prefix.
     *
     * @param prefix the prefix that identifies this kind of key
     * @param guid   the guid; must not be null
     */
    protected GuidKey(String prefix, String guid) {
        if (guid == null) {
            throw new IllegalArgumentException("guid must not be null");
        }
        mPrefix = prefix;
        mGuid = guid;
    }

    private static String typeCodeOf(String guid) {
        // A guid of TYPE_CODE_LENGTH characters or fewer is used whole as its own prefix rather
        // than being cut; null is handed back for the constructor to reject.
        if (guid == null || guid.length() <= GuidGenerator.TYPE_CODE_LENGTH) {
            return guid;
        }
        return guid.substring(GuidGenerator.TYPE_CODE_START, GuidGenerator.TYPE_CODE_END);
    }

    /**
     * Creates a key around a newly generated guid with the "guid" prefix.
     *
     * @return the new key
     */
    public static GuidKey newKey() {
        return new GuidKey(GUID_PREFIX, GuidGenerator.newGuid());
    }

    /**
     * The handler SfType finds when a value is converted for the "GuidKey" type, for example by
     * the auditing code. Its own guid plays no part in the conversions.
     */
    public static TypeHandler typeHandler() {
        return new GuidKey(GUID_PREFIX, GUID_PREFIX + "0000");
    }

    public String getGuid() {
        return mGuid;
    }

    public String getPrefix() {
        return mPrefix;
    }

    /* Implementation of TypeHandler: */

    /**
     * Subclasses override this to build a key of their own class. A null string gives null.
     */
    public Object convertFromString(String guid) {
        if (guid == null) {
            return null;
        }
        // Uses the one-argument constructor, so the new key's prefix comes from the string's type
        // code and is not copied from this handler.
        return new GuidKey(guid);
    }

    public String convertToString(Object object) {
        // Any SfKey is accepted, not only a GuidKey. Anything else, null included, throws
        // InvalidConversionException.
        if (object instanceof SfKey) {
            return ((SfKey) object).getGuid();
        }
        throw new InvalidConversionException();
    }

    /**
     * Guid keys are equal when their guids are; the class and the prefix are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the test is instanceof, a subclass instance holding the same guid counts as
        // equal here.
        if (!(obj instanceof GuidKey)) {
            return false;
        }
        return mGuid.equals(((GuidKey) obj).getGuid());
    }

    @Override
    public int hashCode() {
        return mGuid.hashCode();
    }

    /**
     * Keys sort by their guids. The argument must be an SfKey, or this throws ClassCastException.
     */
    public int compareTo(Object o) {
        // A null argument throws NullPointerException. Order is String order on the guids, which
        // is case-sensitive.
        return mGuid.compareTo(((SfKey) o).getGuid());
    }

    @Override
    public String toString() {
        return mGuid;
    }
}
