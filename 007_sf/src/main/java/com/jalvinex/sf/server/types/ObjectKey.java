package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.relationship.Relatable;

import java.lang.reflect.Constructor;

/**
 * Base class for <code>ObjectKey</code> implementations.
 * <p>
 * The <i> guid </i> represents a unique identifier for this object within this instance
 * of the site. The format of the <i> guid </i> is a short prefix
 * encoding the object type and an arbitrary string of characters.
 */
public abstract class ObjectKey
    implements SfKey, Relatable {
    //~ Static fields/initializers ---+----+--w--+---------+---------+---------+---------+---------+---------+---------+
    static final long serialVersionUID = -284785231815924483L;

    /**
     * The guid; fixed at construction except through unsafeSetGuid, and the basis of equals,
     * hashCode, toString and compareTo.
     */
    private String mId;
    private static final transient Logger smLogger = Logger.getLogger(ObjectKey.class);

    //~ Constructors ---+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+
    protected ObjectKey(final String id) {
        // getObjectType() runs here, before any subclass field initializers, so subclasses must
        // answer it without instance state. A null id throws NullPointerException; an id lacking
        // the type prefix throws SfSystemException.
        if (!id.startsWith(getObjectType().getPrefix())) {
            throw new SfSystemException("Invalid id: " + id);
        }
        mId = id;
    }

    //~ Methods ---+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+
    public abstract ObjectType getObjectType();

    /**
     * This is used for custom object types.  Used to create the ObjectKeys from info
     * saved in the DB.
     *
     * @param keyClass Class of the ObjectKey to be created.
     * @param guid     SfKey String to be used to create the ObjectKey.
     * @return New ObjectKey of the type requested, and for the guid requested.
     */
    public static ObjectKey createObjectKey(final String keyClass, final String guid) {
        // keyClass must name an ObjectKey subclass with a public String constructor. Any failure,
        // including the prefix check in that constructor, surfaces as SfSystemException.
        try {
            Class clazz = Class.forName(keyClass);  // find the Object class
            Constructor constructor = clazz.getConstructor(new Class[]{String.class});
            return (ObjectKey) constructor.newInstance(new Object[]{guid});
        }
        catch (Exception e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Keys of integrated application objects are compared by their glpl id, all others by their guid.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof ObjectKey) {
            ObjectKey otherKey = (ObjectKey) obj;
            String thisId = mId;
            String otherId = otherKey.getGuid();

            // Integrated application keys use their glpl id on their own side only, so a mixed
            // pair compares a glpl id against a plain guid.
            if (this instanceof IntegratedAppObjectKeyInterface) {
                thisId = ((IntegratedAppObjectKeyInterface) this).getGlplId();
            }
            if (obj instanceof IntegratedAppObjectKeyInterface) {
                otherId = ((IntegratedAppObjectKeyInterface) otherKey).getGlplId();
            }
            return thisId.equals(otherId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        String id = mId;
        if (this instanceof IntegratedAppObjectKeyInterface) {
            id = ((IntegratedAppObjectKeyInterface) this).getGlplId();
        }
        if ("".equals(id)) {
            return 0;
        }
        return id.hashCode();
    }

    public String getGuid() {
        return mId;
    }

    /**
     * Get the prefix used to identify the object stored in this key.
     *
     * @return The prefix stored in this key.
     */
    public String getPrefix() {
        return getObjectType().getPrefix();
    }

    public String toString() {
        return mId;
    }

    /**
     * Skips the prefix check. Changing the guid changes hashCode, so a key held in a hash-based
     * collection can no longer be found there.
     */
    public void unsafeSetGuid(final String guid) {
        mId = guid;
    }

    /* Implementation of TypeHandler: */
    public final String convertToString(final Object object) {
        if (object instanceof ObjectKey) {
            return ((ObjectKey) object).getGuid();
        }

        throw new InvalidConversionException();
    }

    public int compareTo(final Object o) {

        // The argument must be an SfKey, or this throws ClassCastException.
        SfKey key2 = (SfKey) o;
        String guid2 = key2.getGuid();

        // Guids of equal length sort lexically.
        if (getGuid().length() == guid2.length()) {
            return getGuid().compareTo(guid2);
        }

        String prefix1 = getPrefix();
        String prefix2 = key2.getPrefix();
        int result = prefix1.compareTo(prefix2);

        if (result == 0) {
            // glpl-prefixed guids keep lexical order; their suffix is not parsed as a number.
            if (prefix1.startsWith("glpl")) {
                return (getGuid().compareTo(guid2));
            }
            else {
                // Numeric suffix order: "abc9" precedes "abc10", although lexically it would
                // follow. A suffix that is not an integer throws NumberFormatException.
                Integer suffix1 = new Integer(getGuid().substring(prefix1.length()));
                Integer suffix2 = new Integer(guid2.substring(prefix2.length()));
                return suffix1.compareTo(suffix2);
            }
        }

        return result;
    }

}
