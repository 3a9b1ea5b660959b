package com.galroto.ctf.common.exceptions;

/**
 * Indicates there are no pending changes to approve. An
 * application-specific subclass of {@link Exception}.
 *
 */
public class NoPendingChangesException extends SfApplicationException {
	private static final String CODE_NO_PENDING_CHANGES = "No Pending changes to approve.";

	/**
	 * Takes no arguments; the message is always the fixed text above.
	 */
	public NoPendingChangesException() {
		super(CODE_NO_PENDING_CHANGES);
	}
}
