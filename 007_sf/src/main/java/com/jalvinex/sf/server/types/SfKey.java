package com.jalvinex.sf.server.types;

import java.io.Serializable;

/**
 * Common interface for any type of key used to locate an object in the SfServer. <p>
 */
public interface SfKey
    extends TypeHandler, Serializable, Comparable {

    /**
     * Get the guid represented by this <code>SfKey</code> object.
     *
     * @return The guid represented by this key.
     */
    public String getGuid();

    /**
     * Return the prefix used to identify these types of key.
     *
     * @return Prefix as a <code>String</code>.
     */
    public String getPrefix();

}
