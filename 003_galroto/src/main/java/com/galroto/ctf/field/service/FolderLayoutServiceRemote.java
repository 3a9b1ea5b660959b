/*
 * This is the type named at the end of FolderLayoutService.REMOTE_JNDI_NAME, and it inherits every
 * FolderLayoutService operation without adding any.
 */
package com.galroto.ctf.field.service;

public interface FolderLayoutServiceRemote extends FolderLayoutService {
	
}
