package com.galroto.ctf.releasemanagement.service;

import com.galroto.ctf.common.exceptions.InvalidEnvironmentException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.application.domain.Environment;
import com.galroto.ctf.common.server.application.domain.EnvironmentType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Release-management service for environments and environment types. The JNDI name joins two
 * literals with +, which is still a compile-time constant, so callers inline it and need
 * recompiling when it changes. The text after the ! must match this interface's fully qualified
 * name. createEnvironment and setEnvironmentData refer to their type by an environmentTypeId
 * string. The list methods return Iterable rather than List, so callers can only iterate and get
 * no size or index access through this type. prepareForDeleteEnvironment takes the boolean first
 * and the key string second, the reverse of prepareForDeleteApplPackage, and like it takes no
 * session keys.
 */
public interface EnvironmentService {

    /** Name for service */
    public static final String SERVICE_NAME = "EnvironmentService";

    /** JNDI lookup name for service */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/release-management/EnvironmentServiceImpl!"
            + "com.galroto.ctf.releasemanagement.service.EnvironmentService";

    /**
     * @param serviceMetaData
     * @param parent
     * @param sessionKeys
     */
    void initialize(ProjectKey serviceMetaData, FolderKey parent, UserSessionKey... sessionKeys);

    /**
     * 
     * @param name
     * @param title
     * @param description
     * @param rank
     * @param environmentTypeId
     * @param sessionKeys
     * @return
     * @throws InvalidEnvironmentException
     * @throws PermissionDeniedException
     */
    Environment createEnvironment(String name, String title, String description, int rank, String environmentTypeId,
            UserSessionKey... sessionKeys) throws InvalidEnvironmentException, PermissionDeniedException;

    /**
     * 
     * @param environmentId
     * @param sessionKeys
     * @return
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    Environment getEnvironment(String environmentId, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            PermissionDeniedException;

    /**
     * 
     * @param environmentId
     * @param name
     * @param title
     * @param description
     * @param rank
     * @param environmentTypeId
     * @param version
     * @param sessionKeys
     * @throws VersionMismatchException
     * @throws NoSuchObjectException
     * @throws InvalidEnvironmentException
     * @throws PermissionDeniedException
     */
    void setEnvironmentData(String environmentId, String name, String title, String description, int rank,
            String environmentTypeId, int version, UserSessionKey... sessionKeys) throws VersionMismatchException,
            NoSuchObjectException, InvalidEnvironmentException, PermissionDeniedException;

    /**
     * 
     * @param parameter
     * @param sessionKeys
     * @throws NoSuchObjectException
     * @throws InvalidEnvironmentException
     * @throws PermissionDeniedException
     */
    void deleteEnvironment(String parameter, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            InvalidEnvironmentException, PermissionDeniedException;

    /**
     * @param force
     * @param environmentParam
     * @throws NoSuchObjectException
     * @throws InvalidEnvironmentException
     * @throws PermissionDeniedException
     */
    void prepareForDeleteEnvironment(boolean force, String environmentParam) throws NoSuchObjectException,
            InvalidEnvironmentException, PermissionDeniedException;

    /**
     * 
     * @param name
     * @param title
     * @param description
     * @param rank
     * @param details
     * @param sessionKeys
     * @return
     * @throws InvalidEnvironmentException
     * @throws PermissionDeniedException
     */
    EnvironmentType createEnvironmentType(String name, String title, String description, int rank, String details,
            UserSessionKey... sessionKeys) throws InvalidEnvironmentException, PermissionDeniedException;

    /**
     * 
     * @param environmentTypeId
     * @param sessionKeys
     * @return
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    EnvironmentType getEnvironmentType(String environmentTypeId, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, PermissionDeniedException;

    /**
     * 
     * @param environmentTypeId
     * @param name
     * @param title
     * @param description
     * @param rank
     * @param details
     * @param version
     * @param sessionKeys
     * @throws VersionMismatchException
     * @throws NoSuchObjectException
     * @throws InvalidEnvironmentException
     * @throws PermissionDeniedException
     */
    void setEnvironmentTypeData(String environmentTypeId, String name, String title, String description, int rank,
            String details, int version, UserSessionKey... sessionKeys) throws VersionMismatchException,
            NoSuchObjectException, InvalidEnvironmentException, PermissionDeniedException;

    /**
     * 
     * @param parameter
     * @param sessionKeys
     * @throws NoSuchObjectException
     * @throws InvalidEnvironmentException
     * @throws PermissionDeniedException
     */
    void deleteEnvironmentType(String parameter, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            InvalidEnvironmentException, PermissionDeniedException;

    /**
     * @param projectId
     * @param sessionKeys
     * @return
     * @throws PermissionDeniedException
     * @throws InvalidProjectException
     */
    Iterable<Environment> getAllEnvironments(String projectId, UserSessionKey... sessionKeys)
            throws PermissionDeniedException, InvalidProjectException;
    
    /**
     * 
     * @param projectId
     * @param sessionKeys
     * @return
     * @throws PermissionDeniedException
     * @throws InvalidProjectException
     */
    Iterable<EnvironmentType> getAllEnvironmentTypes(String projectId, UserSessionKey... sessionKeys)
            throws PermissionDeniedException, InvalidProjectException;

    /**
     * @param environmentTypeId
     * @param sessionKeys
     * @return
     * @throws InvalidEnvironmentException
     * @throws InvalidProjectException
     * @throws PermissionDeniedException
     */
    Iterable<Environment> getEnvironmentsForEnvironmentType(String environmentTypeId, UserSessionKey... sessionKeys)
            throws InvalidEnvironmentException, InvalidProjectException, PermissionDeniedException;

}
