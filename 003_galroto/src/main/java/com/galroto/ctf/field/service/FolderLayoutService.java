package com.galroto.ctf.field.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.server.services.field.FolderLayoutDO;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderLayoutKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;

/**
 * Service for tracker field layouts. deleteFolderLayout has three overloads that take a String, a
 * FolderKey or a FolderLayoutKey. A bare null literal as the only argument matches all three and
 * does not compile, so callers must cast it. createFolderLayout comes in two forms, one with an
 * int position and one without, and both declare the same checked exceptions.
 */
public interface FolderLayoutService {

	/**
	 * Implicitly public, static and final. The value equals the interface's simple name but does
	 * not follow a rename automatically.
	 */
	public final static String SERVICE_NAME = "FolderLayoutService";

	/**
	 * Global JNDI name in the tracker module, in the form
	 * java:global/<app>/<module>/<bean>!<interface>. The part after '!' must match this
	 * interface's fully qualified name.
	 */
	public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/tracker/FolderLayoutServiceImpl!com.galroto.ctf.field.service.FolderLayoutService";
	
	/**
	 * Remote name selecting the FolderLayoutServiceRemote view of the same bean. It must change
	 * with that interface's name.
	 */
	public final static String REMOTE_JNDI_NAME = "ejb:teamforge/tracker/FolderLayoutServiceImpl!com.galroto.ctf.field.service.FolderLayoutServiceRemote";

	/**
	 * changes the label of a FolderLayout
	 * 
	 * @param folderLayoutKey
	 * @param labelName
	 * @param sessionKeys
	 * @throws NoSuchObjectException
	 */
	void changeFolderLayoutLabel(FolderLayoutKey folderLayoutKey, String labelName,
			UserSessionKey... sessionKeys) throws NoSuchObjectException;

	
	/**
	 * Creates a new tracker field layout for the passed in field and position
	 * 
	 * @param folderKey
	 * @param fieldKey
	 * @param label
	 * @param layoutName
	 * @param position
	 * @param type
	 * @param sessionKeys
	 * @return FolderLayoutDO
	 * @throws NoSuchObjectException
	 * @throws ObjectAlreadyExistsException
	 */
	FolderLayoutDO createFolderLayout(FolderKey folderKey,
			FieldKey fieldKey, String label, String layoutName, int position, String type,
			UserSessionKey... sessionKeys) throws NoSuchObjectException, ObjectAlreadyExistsException;

	/**
	 * Creates a new tracker field layout for the passed in field and label
	 * 
	 * @param folderKey
	 * @param fieldKey
	 * @param label
	 * @param layoutName
	 * @param type
	 * @param sessionKeys
	 * @return FolderLayoutDO
	 * @throws NoSuchObjectException
	 * @throws ObjectAlreadyExistsException
	 */
	FolderLayoutDO createFolderLayout(FolderKey folderKey,
			FieldKey fieldKey, String label, String layoutName, String type,
			UserSessionKey... sessionKeys) throws NoSuchObjectException, ObjectAlreadyExistsException;
	
	/**
	 * Get the FolderLayout object for the given {@link fieldLayoutKey}
	 * 
	 * @param fieldLayoutKey
	 * @param sessionKeys
	 * @return
	 * @throws NoSuchObjectException
	 */
	FolderLayoutDO getFolderLayoutData(FolderLayoutKey fieldLayoutKey, UserSessionKey... sessionKeys)
			throws NoSuchObjectException;                                   

	
	/**
	 * Delete FieldLayouts with the passed in name
	 * 
	 * @param layoutName
	 * @param sessionKeys
	 * @throws NoSuchObjectException
	 */
	void deleteFolderLayout(String layoutName, UserSessionKey... sessionKeys) throws NoSuchObjectException;
	
	/**
	 * 
	 * @param folderKey
	 * @param sessionKeys
	 * @throws NoSuchObjectException
	 */
	void deleteFolderLayout(FolderKey folderKey, UserSessionKey... sessionKeys) throws NoSuchObjectException;

	
	/**
	 * Get Tracker Field Layouts for the given folder.
	 * 
	 * @param folderKey
	 * @param sessionKeys
	 * @return List
	 */
	List<FolderLayoutDO> getFolderLayout(FolderKey folderKey, UserSessionKey... sessionKeys);
	
	/**
	 * 
	 * @param folderKey
	 * @param layoutName
	 * @param sessionKeys
	 * @return
	 * @throws NoSuchObjectException
	 */
	List<FolderLayoutDO> getFolderLayoutByFolderAndName(FolderKey folderKey, String layoutName, UserSessionKey... sessionKeys)
			throws NoSuchObjectException;

	/**
	 * Delete a tracker field layout.
	 * 
	 * @param fieldLayoutKey
	 * @param sessionKeys
	 */
	void deleteFolderLayout(FolderLayoutKey fieldLayoutKey, UserSessionKey... sessionKeys);
	

	/**
	 * Replaces the field lists for the tracker with the new ones
	 * indicated in the passed in FolderLayoutDO list
	 * 
	 * @param folderKey
	 * @param folderLayouts
	 * @param sessionKeys
	 * @throws NoSuchObjectException
	 */
	void setFolderLayout(FolderKey folderKey, List<FolderLayoutDO> folderLayouts,
			UserSessionKey... sessionKeys) throws NoSuchObjectException;
	
	
	/**
	 * Copy tracker layout from source to the target folder
	 * 
	 * @param fromFolderKey
	 * @param toFolderKey
	 * @param sessionKeys
	 */
	void copyLayout(FolderKey fromFolderKey, FolderKey toFolderKey, UserSessionKey... sessionKeys);
}
