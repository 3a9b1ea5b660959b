package com.galroto.ctf.filestorage.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.server.services.ServiceMetaData;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Internal API for manipulating StoredFileDOs.
 */
public interface FileStorageService {

  /**
   * Interface fields are implicitly public, static and final, so the explicit modifiers change
   * nothing. The string is the service's registered name and is separate from the JNDI name below,
   * so renaming one does not update the other.
   */
  static final String SERVICE_NAME = "FileStorageService";
  /**
   * Portable java:global name in the form application/module/bean!interface: application
   * "teamforge", module "core", bean "FileStorageServiceImpl", then this interface's fully
   * qualified name. Moving or renaming the interface, or renaming the implementing bean or its
   * module, breaks lookups that use this string. This interface declares only a java:global name
   * and no remote name.
   */
  String GLOBAL_JNDI_NAME = "java:global/teamforge/core/FileStorageServiceImpl!com.galroto.ctf.filestorage.service.FileStorageService";

  /**
   * Start the service, must be called before using service.
   * @param serviceMetaData
   * @throws SfApplicationException
   */
  void start(ServiceMetaData serviceMetaData) throws SfApplicationException;

  /**
   * Stop the service, must be called after using service.
   * @param serviceMetaData
   * @throws SfApplicationException
   */
  void stop(ServiceMetaData serviceMetaData) throws SfApplicationException;

  /**
   * Return service status.
   * @param serviceMetaData
   * @param userSessionKeys
   * @return
   * @throws SfApplicationException
   */
  String status(ServiceMetaData serviceMetaData, UserSessionKey... userSessionKeys) throws SfApplicationException;

  /**
   * Create a StoredFileDO data object.
   * @param fileRecordGuidKey
   * @param fileName
   * @param fileDescription
   * @param fileSize
   * @param userSessionKeys
   * @return StoredFileDO
   */
  StoredFileDO createStoredFile(GuidKey fileRecordGuidKey, String fileName, String fileDescription, long fileSize, UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException;

  /**
   * Delete a file with a matching StoredFileKey.
   * @param storedFileKey
   * @param userSessionKeys
   * @throws NoSuchObjectException
   */
  void deleteFile(StoredFileKey storedFileKey, UserSessionKey... userSessionKeys) throws NoSuchObjectException;

  /**
   * Retrieve StoredFileDO field data from server database.
   * @param storedFileKey
   * @param userSessionKeys
   * @return StoredFileDO
   * @throws NoSuchObjectException
   */
  StoredFileDO getStoredFileData(StoredFileKey storedFileKey, UserSessionKey... userSessionKeys) throws NoSuchObjectException;

  /**
   * Return the StoredFileKey corresponding to a GuidKey unique id.
   * @param fileRecordGuidKey
   * @param userSessionKeys
   * @return
   * @throws NoSuchObjectException
   */
  StoredFileKey getStoredFileKey(GuidKey fileRecordGuidKey, UserSessionKey... userSessionKeys) throws NoSuchObjectException;

  /**
   * Return handle to raw file storage repository.
   * @param userSessionKeys
   * @return RawFileStorage
   */
  RawFileStorage getRawFileStorage(UserSessionKey... userSessionKeys);

  /**
   * Return the disk space used for a given project.
   * @param projectKey
   * @param userSessionKeys
   * @return
   */
  long getProjectDiskUsage(ProjectKey projectKey, UserSessionKey... userSessionKeys);

  /**
   * Retrieve a stored object, null if no object available at this location.
   * @param fileCategoryKey
   * @param fileKey
   * @param userSessionKeys
   * @return Object
   */
  Object getFileObject(String fileCategoryKey, String fileKey, UserSessionKey... userSessionKeys);

  /**
   * Overwrite a string identified file object, optional params.
   * @param fileCategoryKey
   * @param fileKey
   * @param fileObject
   * @param userSessionKeys
   */
  void putFileObject(String fileCategoryKey, String fileKey, Object fileObject, UserSessionKey... userSessionKeys);

  /**
   * Delete a string identified file object, optional params.
   * @param fileCategoryKey
   * @param fileKey
   * @param userSessionKeys
   */
  void removeFileObject(String fileCategoryKey, String fileKey, UserSessionKey... userSessionKeys);

}
