package com.jalvinex.sf.server.services.auditing;

import java.util.Collection;

/**
 * An object that can report its changes relative to another version of itself.
 */
public interface Auditable {
    /**
     * Returns this object's changes relative to oldVersion. The collection's element type is not
     * fixed here.
     */
    Collection getAuditingChanges(Auditable oldVersion);
}
