package com.galroto.ctf.releasemanagement.service;

import com.galroto.ctf.common.exceptions.InvalidApplPackageException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.application.domain.ApplPackageAttribute;
import com.galroto.ctf.common.server.application.domain.ApplPackageComponent;
import com.galroto.ctf.common.server.application.domain.SimpleApplPackageDO;
import com.jalvinex.sf.server.services.application.ApplPackageDO;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;
import java.util.Map;

/**
 * Release-management service for application packages, looked up through GLOBAL_JNDI_NAME. Unlike
 * EnvironmentService it defines no SERVICE_NAME. The JNDI name joins two string literals with +,
 * which Java still treats as a compile-time constant, so callers inline its value and must be
 * recompiled if it changes. The part after the ! must equal this interface's fully qualified name,
 * so moving or renaming the interface breaks the lookup unless the string changes with it.
 * Packages, attributes and components are addressed by key strings. The exception is
 * prepareForDeleteApplPackage, which takes an ItemKey, no session keys and no checked exceptions.
 * The attribute and component setters take an int version and declare VersionMismatchException, so
 * callers must supply a version and handle that exception. create takes a String userSessionKey as
 * well as the optional sessionKeys varargs, and the two must not be confused.
 */
public interface ApplPackageService {
    /** JNDI lookup name for service */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/release-management/ApplPackageServiceImpl!"
            + "com.galroto.ctf.releasemanagement.service.ApplPackageService";

    /**
     * 
     * @param userSessionKey
     * @param name
     * @param title
     * @param description
     * @param applicationKey
     * @param applicationVersionKey
     * @param statusKey
     * @param properties
     * @param components
     * @param sessionKeys
     * @return
     * @throws InvalidApplPackageException
     * @throws PermissionDeniedException
     */
    ApplPackageDO create(String userSessionKey, String name, String title, String description,
            String applicationKey, String applicationVersionKey, String statusKey,
            Map<String, String> properties, Map<String, String> components, UserSessionKey... sessionKeys)
            throws InvalidApplPackageException, PermissionDeniedException;

    /**
     * 
     * @param packageKeyString
     * @param name
     * @param value
     * @param sessionKeys
     * @return
     * @throws InvalidApplPackageException
     * @throws PermissionDeniedException
     */
    ApplPackageAttribute createApplPackageAttribute(String packageKeyString, String name, String value,
            UserSessionKey... sessionKeys) throws InvalidApplPackageException, PermissionDeniedException;

    /**
     * 
     * @param packageKeyString
     * @param sessionKeys
     * @return
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    ApplPackageDO getApplPackageData(String packageKeyString, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, PermissionDeniedException;

    /**
     * 
     * @param applPackageId
     * @param name
     * @param description
     * @param sessionKeys
     * @return
     * @throws InvalidApplPackageException
     * @throws PermissionDeniedException
     */
    ApplPackageComponent createApplPackageComponent(String applPackageId, String name, String description,
            UserSessionKey... sessionKeys) throws InvalidApplPackageException, PermissionDeniedException;

    /**
     * 
     * @param applicationPackage
     * @param sessionKeys
     * @throws NoSuchObjectException
     * @throws VersionMismatchException
     * @throws InvalidApplPackageException
     * @throws PermissionDeniedException
     */
    void setApplPackageData(ApplPackageDO applicationPackage, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, VersionMismatchException, InvalidApplPackageException,
            PermissionDeniedException;

    /**
     * 
     * @param applicationPackage
     * @param sessionKeys
     * @throws NoSuchObjectException
     * @throws VersionMismatchException
     * @throws InvalidApplPackageException
     * @throws PermissionDeniedException
     */
    void setApplPackageLock(ApplPackageDO applicationPackage, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, VersionMismatchException, InvalidApplPackageException,
            PermissionDeniedException;

    /**
     * 
     * @param applicationAttributeKey
     * @param value
     * @param version
     * @param sessionKeys
     * @throws InvalidApplPackageException
     * @throws NoSuchObjectException
     * @throws VersionMismatchException
     * @throws PermissionDeniedException
     */
    void setApplPackageAttributeData(String applicationAttributeKey, String value, int version,
            UserSessionKey... sessionKeys) throws InvalidApplPackageException, NoSuchObjectException,
            VersionMismatchException, PermissionDeniedException;

    /**
     * 
     * @param applicationComponentKeyString
     * @param value
     * @param version
     * @param sessionKeys
     * @throws InvalidApplPackageException
     * @throws NoSuchObjectException
     * @throws VersionMismatchException
     * @throws PermissionDeniedException
     */
    void setApplPackageComponentData(String applicationComponentKeyString, String value, int version,
            UserSessionKey... sessionKeys) throws InvalidApplPackageException, NoSuchObjectException,
            VersionMismatchException, PermissionDeniedException;

    /**
     * 
     * @param packageKeyString
     * @param sessionKeys
     * @throws NoSuchObjectException
     * @throws InvalidApplPackageException
     * @throws PermissionDeniedException
     */
    void deleteApplPackage(String packageKeyString, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            InvalidApplPackageException, PermissionDeniedException;

    /**
     * 
     * @param itemKey
     * @param forceDelete
     */
    void prepareForDeleteApplPackage(ItemKey itemKey, boolean forceDelete);

    /**
     * 
     * @param attributeKeyString
     * @param sessionKeys
     * @return
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    ApplPackageAttribute getApplPackageAttributeData(String attributeKeyString,
            UserSessionKey... sessionKeys) throws NoSuchObjectException, PermissionDeniedException;

    /**
     * 
     * @param componentKeyString
     * @param sessionKeys
     * @return
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    ApplPackageComponent getApplPackageComponentData(String componentKeyString, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, PermissionDeniedException;

    /**
     * 
     * @param attributeKeyString
     * @param sessionKeys
     * @throws NoSuchObjectException
     * @throws InvalidApplPackageException
     * @throws PermissionDeniedException
     */
    void deleteApplPackageAttribute(String attributeKeyString, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, InvalidApplPackageException, PermissionDeniedException;

    /**
     * 
     * @param componentKeyString
     * @param sessionKeys
     * @throws NoSuchObjectException
     * @throws InvalidApplPackageException
     * @throws PermissionDeniedException
     */
    void deleteApplPackageComponent(String componentKeyString, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, InvalidApplPackageException, PermissionDeniedException;

    /**
     * 
     * @param applicationKey
     * @param sessionKeys
     * @return
     * @throws InvalidApplPackageException
     * @throws InvalidProjectException
     * @throws PermissionDeniedException
     */
    List<SimpleApplPackageDO> getAllApplPackageDetailsForApplicationId(String applicationKey,
            UserSessionKey... sessionKeys) throws InvalidApplPackageException, InvalidProjectException,
            PermissionDeniedException;
    
	/**
	 * 
	 * @param applicationPackage
	 * @param sessionKeys
	 * @throws NoSuchObjectException
	 * @throws VersionMismatchException
	 * @throws InvalidApplPackageException
	 * @throws PermissionDeniedException
	 */
	void setPackageStatus(ApplPackageDO applicationPackage, UserSessionKey... sessionKeys)
			throws NoSuchObjectException, VersionMismatchException, InvalidApplPackageException, PermissionDeniedException;
}
