package com.jalvinex.sf.common.access;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Exception to raise when an operation cluster doesn't exist
 */
public class NoSuchOperationClusterException extends SfApplicationException {

    /**
     * The message is fixed and does not say which cluster was missing.
     */
    public NoSuchOperationClusterException() {
        super("No Such Operation Cluster");
    }
}
