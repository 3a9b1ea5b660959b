/*
 * Reports that one particular version of an object could not be found.
 */
package com.jalvinex.sf.common.util;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.types.VersionedObject;

public class NoSuchVersionedObjectException extends NoSuchObjectException {
    public NoSuchVersionedObjectException(VersionedObject versionedObject) {
        // The argument must be non-null, since both getters are called to build the message.
        super("No such object (" + versionedObject.getObjectKey() + ") version (" + versionedObject.getVersionNumber() + ")");
    }
}
