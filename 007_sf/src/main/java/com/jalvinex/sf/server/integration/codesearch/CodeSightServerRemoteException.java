package com.jalvinex.sf.server.integration.codesearch;

import com.galroto.ctf.common.exceptions.SfApplicationException;

/**
 * Indicates some remote error on the CodeSight Server side.
 */
public class CodeSightServerRemoteException extends SfApplicationException {

	/**
	 * Error message prefix.
	 */
	protected static final String ERR_MSG = "Error: ";

	// Creates a new instance of <code>CodeSightServerRemoteException</code>
	// with the specified detail error message.
	//
	// @param errMsg the detail error message.
	public CodeSightServerRemoteException(String errMsg) {
		// The message is prefixed with "Error: ", so "timeout" becomes "Error: timeout".
		super(ERR_MSG + errMsg);
	}

	// Creates a new instance of <code>CodeSightServerRemoteException</code>
	// with the specified detail error message encapsulating the given exception.
	//
	// @param errMsg the detail error message.
	// @param e initial exception.
	public CodeSightServerRemoteException(String errMsg, Exception e) {
		// Unlike the one-argument form, this passes the message through without the prefix.
		super(errMsg, e);
	}
}
