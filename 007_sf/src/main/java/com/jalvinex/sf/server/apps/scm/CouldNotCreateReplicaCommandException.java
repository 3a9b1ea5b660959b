/*
 * Application exception carrying a reason text and, through the second constructor, a cause passed
 * unchanged to the superclass.
 */
package com.jalvinex.sf.server.apps.scm;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class CouldNotCreateReplicaCommandException extends SfApplicationException {

    public CouldNotCreateReplicaCommandException(String reason) {
        super(reason);
    }
    public CouldNotCreateReplicaCommandException(String reason, Exception e) {
        super(reason, e);
    }
}
