/*
 * Signals a conflict among pending changes, always passing the fixed message below to
 * SfApplicationException.
 */
package com.galroto.ctf.common.exceptions;

public class PendingChangesConflictException extends SfApplicationException {
	
	private static final String CODE_PENDING_CHANGE_CONFLICT = "Pending Changes Conflict";
	
	public PendingChangesConflictException() {
		super(CODE_PENDING_CHANGE_CONFLICT);
	}

}
