/*
 * Declares how callers create, read, edit, delete, list and reorder linked-application records,
 * either inside a project or site-wide, and fetch their icons. The two name constants let clients
 * find the implementing bean: the global name gives this interface and the remote name gives its
 * Remote sub-interface, which adds no methods. All but one method end in a UserSessionKey varargs
 * parameter, so a caller may pass zero, one or several keys. Failures reach the caller as the
 * checked exceptions each signature declares, and these differ per method.
 */
package com.galroto.ctf.linkedapplication.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.core.model.Item;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationList;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.LinkedApplicationKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Map;

public interface LinkedApplicationService {

	/**
	 * Portable global JNDI name in the form java:global/application/module/bean!interface. It
	 * names this local interface of the implementing bean.
	 */
	public static final String GLOBAL_JNDI_NAME =
			"java:global/teamforge/linked-application/LinkedApplicationServiceImpl!com.galroto.ctf." +
					"linkedapplication.service.LinkedApplicationService";

	/**
	 * Lookup name with the ejb: prefix, for remote clients. It has the same application, module
	 * and bean as the global name, but it names the Remote sub-interface.
	 */
	public static final String REMOTE_JNDI_NAME =
			"ejb:teamforge/linked-application/LinkedApplicationServiceImpl!com.galroto.ctf." +
					"linkedapplication.service.LinkedApplicationServiceRemote";

	void enableApplication(ProjectKey projectKey, FolderKey folderKey,
			UserSessionKey... sessionKeys);

	LinkedApplicationDO createLinkedApplication(ProjectKey projectKey, String name,
			String description, StoredFileDO storedFileDO, boolean enabled,
			UserSessionKey... sessionKeys) throws NoSuchObjectException, 
			RBACPermissionDeniedException, ObjectAlreadyExistsException;

	/**
	 * Create an application with the menu name specified
	 * 
	 * @param projectKey
	 * @param name
	 * @param description
	 * @param storedFileDO
	 * @param enabled
	 * @param showInLeftNavigationBar
	 * @param menuName
	 * @param sessionKeys
	 * @throws NoSuchObjectException
	 * @throws RBACPermissionDeniedException
	 * @throws ObjectAlreadyExistsException
	 */
	LinkedApplicationDO createLinkedApplication(ProjectKey projectKey, String name,
			String description, StoredFileDO storedFileDO, boolean enabled,
			boolean showInLeftNavigationBar, String menuName, UserSessionKey... sessionKeys) throws NoSuchObjectException, 
			RBACPermissionDeniedException, ObjectAlreadyExistsException;


	/**
	 * Unlike setLinkedApplicationData, this also takes a StoredFileDO, the type that
	 * getLinkedApplicationIconData returns, and it may also throw ObjectAlreadyExistsException.
	 * Both methods declare VersionMismatchException, which callers must handle.
	 */
	public void editLinkedApplicationData(LinkedApplicationDO linkedApplicationDataDO,
			StoredFileDO storedFileDO, UserSessionKey... sessionKeys)
			throws NoSuchObjectException, ObjectAlreadyExistsException,
			VersionMismatchException, FieldValueLengthException;

	/**
	 * Takes String keys, each mapped to a Boolean flag, instead of data objects, so one call can
	 * carry several entries.
	 */
	public void editLinkedApplicationVisibility(Map<String, Boolean> linkedApplicationDOs,
			UserSessionKey... userSessionKeys) throws NoSuchObjectException, ObjectAlreadyExistsException,
			VersionMismatchException, FieldValueLengthException;

	LinkedApplicationDO getLinkedApplicationData(LinkedApplicationKey linkedApplicationKey,
			UserSessionKey... sessionKeys) throws NoSuchObjectException;

	void setLinkedApplicationData(LinkedApplicationDO linkedApplicationDO,
			UserSessionKey... sessionKeys) throws NoSuchObjectException,
			VersionMismatchException, FieldValueLengthException;

	void deleteLinkedApplication(LinkedApplicationKey linkedApplicationKey,
			UserSessionKey... sessionKeys) throws NoSuchObjectException,
			RBACPermissionDeniedException, VersionMismatchException;

	LinkedApplicationList listLinkedApplications(ProjectKey projectKey,
			UserSessionKey... sessionKeys) throws RBACPermissionDeniedException;

	StoredFileDO getLinkedApplicationIconData(LinkedApplicationKey linkedApplicationKey,
			UserSessionKey... sessionKeys) throws NoSuchObjectException;

	/**
	 * Unlike the other editing methods, this declares no checked exceptions, so the compiler never
	 * prompts callers to handle its failures.
	 */
	void setLinkedApplicationDisplayOrder(ProjectKey projectKey,
			LinkedApplicationKey[] linkedApplicationKeys,
			UserSessionKey... sessionKeys);

	/**
	 * Site-wide variant: it takes no ProjectKey, and it takes a url String where the project-level
	 * create methods take a StoredFileDO.
	 */
	public LinkedApplicationDO createSiteLinkedApplication(String name,
			String description, String url, boolean enabled,
			UserSessionKey... userSessionKeys) throws NoSuchObjectException,
			RBACPermissionDeniedException, ObjectAlreadyExistsException;

	public LinkedApplicationList listSiteLinkedApplications(
			UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException;

	/**
	 * The only method here with no session-key parameter and no declared checked exceptions. It
	 * takes a core Item and a permanent flag.
	 */
	void prepareForDeleteLinkedApplication(Item item, boolean permanent);
}
