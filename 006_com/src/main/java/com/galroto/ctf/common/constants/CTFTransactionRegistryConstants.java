package com.galroto.ctf.common.constants;

/**
 * Keys for the transaction registry. The javadoc on each constant names the value kept under that
 * key.
 */
public enum CTFTransactionRegistryConstants {
		
	
	/**
	 * Current transaction key
	 */
	CTF_TRANSACTION_KEY,
		
	/**
	 * Current Saturn User Pojo <tt>SaturnUserPojo</tt>
	 */
	CTF_CURRENT_USER_POJO_SATURN,
	
	/**
	 * Current User Pojo <tt>userPojo</tt>
	 */
	CTF_CURRENT_USER_KEY,


	/**
	 * User Session Pojo
	 */
	CTF_USER_SESSION_KEY,
	
	/**
	 * Boolean value to indicate whether transaction monitoring should be bypassed
	 * for the current transaction.
	 */
	CTF_BYPASS_MONITORING,
	
}
