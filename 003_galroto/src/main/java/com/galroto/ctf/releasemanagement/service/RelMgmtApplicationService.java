package com.galroto.ctf.releasemanagement.service;

import com.galroto.ctf.common.exceptions.InvalidApplicationException;
import com.galroto.ctf.common.exceptions.InvalidProjectException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.OrchestrateException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.application.domain.ApplicationAttribute;
import com.galroto.ctf.common.server.application.domain.ApplicationComponent;
import com.galroto.ctf.common.server.application.domain.ApplicationComponentDO;
import com.galroto.ctf.common.server.application.domain.SimpleApplStatusDO;
import com.jalvinex.sf.server.services.application.ApplicationDO;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.types.ApplicationKey;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;
import java.util.Map;

/**
 * Interface for CA Orchestrate application service.
 */
public interface RelMgmtApplicationService {

    /**
     * create takes two kinds of session key: a String userSessionKey among the ordinary parameters
     * and the optional parentUserSessionKey varargs at the end. Leaving the varargs out yields an
     * empty array, not null. properties is a map of strings, but components is a list of
     * ApplicationComponentDO, unlike the String map that ApplPackageService.create takes for its
     * components. Besides the validation and permission exceptions it declares
     * OrchestrateException. The component create, update and delete methods declare it as well, so
     * their callers must handle it; no other method here does. GLOBAL_JNDI_NAME is declared at the
     * end of the interface. Interface fields are implicitly public, static and final, so its
     * position does not matter. As a constant expression built with +, its value is inlined into
     * callers. addField and setField take fieldType and sortOrient as plain ints and the field
     * values as an array.
     */
    ApplicationDO create(String name, String title, String description, String projectId, String subproject,
            String applicationType, String userSessionKey, Map<String, String> properties,
            List<ApplicationComponentDO> components, UserSessionKey... parentUserSessionKey)
            throws InvalidApplicationException, PermissionDeniedException, OrchestrateException;

    /**
     * 
     * @param applicationKeyString
     * @param name
     * @param value
     * @param parentUserSessionKey
     * @return
     * @throws InvalidApplicationException
     * @throws PermissionDeniedException
     * @throws NoSuchObjectException
     */
    ApplicationAttribute createApplicationAttribute(String applicationKeyString, String name, String value,
            UserSessionKey... parentUserSessionKey) throws InvalidApplicationException, PermissionDeniedException,
            NoSuchObjectException;

    /**
     * 
     * @param applicationKeyString
     * @param parentUserSessionKey
     * @return
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    ApplicationDO getApplicationData(String applicationKeyString, UserSessionKey... parentUserSessionKey)
            throws NoSuchObjectException, PermissionDeniedException;

    /**
     * 
     * @param applicationKeyString
     * @param name
     * @param description
     * @param componentType
     * @param parentUserSessionKey
     * @return
     * @throws InvalidApplicationException
     * @throws PermissionDeniedException
     * @throws NoSuchObjectException
     * @throws OrchestrateException
     */
    ApplicationComponent createApplicationComponent(String applicationKeyString, String name, String description,
            String componentType, UserSessionKey... parentUserSessionKey) throws InvalidApplicationException,
            PermissionDeniedException, NoSuchObjectException, OrchestrateException;

    /**
     * 
     * @param application
     * @param parentUserSessionKey
     * @throws NoSuchObjectException
     * @throws VersionMismatchException
     * @throws InvalidApplicationException
     * @throws PermissionDeniedException
     */
    void setApplicationData(ApplicationDO application, UserSessionKey... parentUserSessionKey)
            throws NoSuchObjectException, VersionMismatchException, InvalidApplicationException,
            PermissionDeniedException;

    /**
     * 
     * @param applicationAttributeKey
     * @param name
     * @param value
     * @param description
     * @param version
     * @param parentUserSessionKey
     * @throws InvalidApplicationException
     * @throws NoSuchObjectException
     * @throws VersionMismatchException
     * @throws PermissionDeniedException
     */
    void setApplicationAttributeData(String applicationAttributeKey, String name, String value, String description,
            int version, UserSessionKey... parentUserSessionKey) throws InvalidApplicationException,
            NoSuchObjectException, VersionMismatchException, PermissionDeniedException;

    /**
     * 
     * @param applicationComponentKeyString
     * @param name
     * @param description
     * @param componentType
     * @param value
     * @param version
     * @param parentUserSessionKey
     * @throws InvalidApplicationException
     * @throws NoSuchObjectException
     * @throws VersionMismatchException
     * @throws PermissionDeniedException
     * @throws OrchestrateException
     */
    void setApplicationComponentData(String applicationComponentKeyString, String name, String description,
            String componentType, String value, int version, UserSessionKey... parentUserSessionKey)
            throws InvalidApplicationException, NoSuchObjectException, VersionMismatchException,
            PermissionDeniedException, OrchestrateException;

    /**
     * 
     * @param applicationKeyString
     * @param parentUserSessionKey
     * @throws NoSuchObjectException
     * @throws InvalidApplicationException
     * @throws PermissionDeniedException
     */
    void deleteApplication(String applicationKeyString, UserSessionKey... parentUserSessionKey)
            throws NoSuchObjectException, InvalidApplicationException, PermissionDeniedException;

    /**
     * 
     * @param applicationKey
     * @param forceDelete
     */
    void prepareForDeleteApplication(ApplicationKey applicationKey, boolean forceDelete);

    /**
     * 
     * @param applicationAttributeKeyString
     * @param parentUserSessionKey
     * @return
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    ApplicationAttribute getApplicationAttributeData(String applicationAttributeKeyString,
            UserSessionKey... parentUserSessionKey) throws NoSuchObjectException, PermissionDeniedException;

    /**
     * 
     * @param applicationComponentKeyString
     * @param parentUserSessionKey
     * @return
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    ApplicationComponent getApplicationComponentData(String applicationComponentKeyString,
            UserSessionKey... parentUserSessionKey) throws NoSuchObjectException, PermissionDeniedException;

    /**
     * 
     * @param applicationAttributeKeyString
     * @param parentUserSessionKey
     * @throws NoSuchObjectException
     * @throws InvalidApplicationException
     * @throws PermissionDeniedException
     */
    void deleteApplicationAttribute(String applicationAttributeKeyString, UserSessionKey... parentUserSessionKey)
            throws NoSuchObjectException, InvalidApplicationException, PermissionDeniedException;

    /**
     * 
     * @param applicationComponentKeyString
     * @param parentUserSessionKey
     * @throws NoSuchObjectException
     * @throws InvalidApplicationException
     * @throws PermissionDeniedException
     * @throws OrchestrateException
     */
    void deleteApplicationComponent(String applicationComponentKeyString, UserSessionKey... parentUserSessionKey)
            throws NoSuchObjectException, InvalidApplicationException, PermissionDeniedException, OrchestrateException;

    /**
     * 
     * @param applicationKey
     * @param parentUserSessionKey
     * @return
     * @throws NoSuchObjectException
     * @throws InvalidProjectException
     * @throws PermissionDeniedException
     */
    List<ApplicationDO> getAllApplicationDetailsForProject(String applicationKey,
            UserSessionKey... parentUserSessionKey) throws NoSuchObjectException, InvalidProjectException,
            PermissionDeniedException;

    /**
     * 
     * @param title
     * @param description
     * @param name
     * @param fieldType
     * @param sortOrient
     * @param required
     * @param hidden
     * @param readOnly
     * @param fieldValues
     * @param defaultValue
     * @param helpText
     * @param parentUserSessionKey
     * @return
     * @throws InvalidApplicationException
     * @throws PermissionDeniedException
     * @throws NoSuchObjectException
     */
    FieldDO addField(String title, String description, String name, int fieldType, int sortOrient, boolean required,
            boolean hidden, boolean readOnly, FieldValueDO[] fieldValues, String defaultValue,
            String helpText, UserSessionKey... parentUserSessionKey) throws InvalidApplicationException,
            PermissionDeniedException, NoSuchObjectException;

    /**
     * 
     * @param fieldKey
     * @param parentUserSessionKey
     * @throws NoSuchObjectException
     * @throws InvalidApplicationException
     * @throws PermissionDeniedException
     */
    void deleteField(FieldKey fieldKey, UserSessionKey... parentUserSessionKey) throws NoSuchObjectException,
            InvalidApplicationException, PermissionDeniedException;

    /**
     * 
     * @param fieldKeyString
     * @param parentUserSessionKey
     * @return
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    FieldDO getFieldData(FieldKey fieldKeyString, UserSessionKey... parentUserSessionKey)
            throws NoSuchObjectException, PermissionDeniedException;

    /**
     * 
     * @param fieldKeyString
     * @param name
     * @param fieldType
     * @param sortOrient
     * @param required
     * @param hidden
     * @param readOnly
     * @param fieldValues
     * @param defaultValue
     * @param helpText
     * @param parentUserSessionKey
     * @throws InvalidApplicationException
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     * @throws VersionMismatchException
     */
    void setField(FieldKey fieldKeyString, String name, int fieldType, int sortOrient, boolean required,
            boolean hidden, boolean readOnly, FieldValueDO[] fieldValues, String defaultValue,
            String helpText, UserSessionKey... parentUserSessionKey) throws InvalidApplicationException,
            NoSuchObjectException, PermissionDeniedException, VersionMismatchException;

    /**
     * 
     * @param applicationKeyString
     * @param parentUserSessionKey
     * @return
     * @throws InvalidApplicationException
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    FieldDO[] listAllFields(String applicationKeyString, UserSessionKey... parentUserSessionKey)
            throws InvalidApplicationException, NoSuchObjectException, PermissionDeniedException;

    /**
     * 
     * @param appKey
     * @param name
     * @param description
     * @param parentUserSessionKey
     * @return
     * @throws InvalidApplicationException
     * @throws PermissionDeniedException
     */
    public SimpleApplStatusDO createApplicationStatus(String appKey, String name, String description,
            UserSessionKey... parentUserSessionKey) throws InvalidApplicationException, PermissionDeniedException;

    /**
     * 
     * @param applicationAttributeKey
     * @param name
     * @param title
     * @param description
     * @param version
     * @param parentUserSessionKey
     * @throws InvalidApplicationException
     * @throws NoSuchObjectException
     * @throws VersionMismatchException
     * @throws PermissionDeniedException
     */
    void setApplicationStatusData(String applicationAttributeKey, String name, String title, String description,
            int version, UserSessionKey... parentUserSessionKey) throws InvalidApplicationException,
            NoSuchObjectException, VersionMismatchException, PermissionDeniedException;

    /**
     * 
     * @param statusKey
     * @param parentUserSessionKey
     * @return
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    SimpleApplStatusDO getApplicationStatusData(String statusKey, UserSessionKey... parentUserSessionKey)
            throws NoSuchObjectException, PermissionDeniedException;

    /**
     * 
     * @param statusKeyString
     * @param parentUserSessionKey
     * @throws NoSuchObjectException
     * @throws InvalidApplicationException
     * @throws PermissionDeniedException
     */
    void deleteApplicationStatus(String statusKeyString, UserSessionKey... parentUserSessionKey)
            throws NoSuchObjectException, InvalidApplicationException, PermissionDeniedException;

    /**
     * 
     * @param appKey
     * @param parentUserSessionKey
     * @return
     * @throws PermissionDeniedException
     * @throws NoSuchObjectException
     * @throws InvalidProjectException
     * @throws InvalidApplicationException
     */
    public List<SimpleApplStatusDO> listAllApplicationStatuses(String appKey, UserSessionKey... parentUserSessionKey)
            throws PermissionDeniedException, NoSuchObjectException, InvalidProjectException,
            InvalidApplicationException;

    /**
     * 
     * @param parentObjectKey
     */
    void prepareForDeleteStatues(String parentObjectKey);

    /**
     * JNDI lookup name for service
     */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/release-management/RelMgmtApplicationServiceImpl!"
            + "com.galroto.ctf.releasemanagement.service.RelMgmtApplicationService";
}
