package com.galroto.ctf.applicationregistry.service;

import com.galroto.ctf.common.exceptions.InvalidObjectGuidException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.apps.sfmain.application.ApplicationDefIF;
import com.jalvinex.sf.server.services.application.ApplicationExportHandleDO;
import com.jalvinex.sf.server.services.application.ApplicationImportHandleDO;
import com.jalvinex.sf.server.services.application.ApplicationManagerIF;
import com.jalvinex.sf.server.services.application.BeanMemberDef;
import com.jalvinex.sf.server.services.application.EntityBeanDef;
import com.jalvinex.sf.server.services.application.NoSuchApplicationException;
import com.jalvinex.sf.server.services.application.NoSuchBeanException;
import com.jalvinex.sf.server.services.application.NoSuchBeanMemberException;
import com.jalvinex.sf.server.services.application.NoSuchObjectTypeException;
import com.jalvinex.sf.server.services.application.NoSuchPreferenceException;
import com.jalvinex.sf.server.services.application.NoSuchRelationshipTypeException;
import com.jalvinex.sf.server.services.application.NoSuchTableException;
import com.jalvinex.sf.server.services.application.RelationshipTypeDO;
import com.jalvinex.sf.server.services.application.TableSchemaDef;
import com.jalvinex.sf.server.services.applicationexport.NoSuchExportHandleException;
import com.jalvinex.sf.server.services.applicationimport.NoSuchImportHandleException;
import com.jalvinex.sf.server.services.messaging.MessagingTemplateDO;
import com.jalvinex.sf.server.services.monitoring.AutoMonitoringDescriptor;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ObjectTypeKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Exposes <code>ApplicationRegistryService</code> via a Java Interface.
 *
 */
public interface ApplicationRegistryService {


    /*** Global JNDI name  */
    final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/ApplicationRegistryServiceImpl!com.galroto.ctf.applicationregistry.service.ApplicationRegistryService";

 
    /**
     * Returns the list of all the application names registered with the system.
     *
     * @return the list of all the application names registered with the system.
     */
    public String[] getApplicationNames();


    /**
     * Returns a list of all object types for the given application.
     *
     * @param applicationName the name of the application.
     * @return a list of all object types for the given application.
     */
    public List getObjectTypes(String applicationName);


    /**
     * Returns the <code>ApplicationManagerIF</code> for the given application name.
     *
     * @param applicationName the name of the application.
     * @return the <code>ApplicationManagerIF</code> for the given application name.
     * @throws com.jalvinex.sf.server.services.application.NoSuchApplicationException
     */
    public ApplicationManagerIF getApplicationManager(String applicationName) throws NoSuchApplicationException;


    /**
     * Returns the root folder name for the given application.  This will throw an exception if
     * the application does not have a root folder.
     *
     * @param applicationName the name of the application.
     * @return the root folder name for the given application.
     */
    public String getApplicationRootFolderName(String applicationName, UserSessionKey... sessionKeys);


    /**
     * Returns the export handle name for the given object type.
     *
     * @param objectType the type of the object to return the export handle name for.
     * @return the export handle name for the given object type.
     * @throws NoSuchObjectTypeException
     */
    public String getExportHandleName(ObjectType objectType) throws NoSuchObjectTypeException;


    /**
     * Returns all the data stored in the ApplicationImportHandleDO for the specified
     * application name and handle name.
     *
     * @param applicationName the name of the application.
     * @param importHandleName the name of the import handle.
     * @return all the data stored in the ApplicationImportHandleDO for the specified
     * application name and handle name.
     * @throws NoSuchApplicationException
     * @throws com.jalvinex.sf.server.services.applicationimport.NoSuchImportHandleException
     */
    public ApplicationImportHandleDO getApplicationImportHandleData(String applicationName, String importHandleName)
            throws NoSuchApplicationException, NoSuchImportHandleException;


    /**
     * Returns all the application export handle names for the specified application
     *
     * @param applicationName the name of the application.
     * @return all the application export handle names for the specified application
     * @throws NoSuchApplicationException
     */
    public String[] getApplicationExportHandleNames(String applicationName) throws NoSuchApplicationException;


    /**
     * Returns all the data stored in the ApplicationExportHandleDO for the specified
     * application name and handle name.
     *
     * @param applicationName the name of the application.
     * @param exportHandleName the name of the export handle.
     * @return all the data stored in the ApplicationExportHandleDO for the specified
     * application name and handle name.
     * @throws NoSuchApplicationException
     * @throws com.jalvinex.sf.server.services.applicationexport.NoSuchExportHandleException
     */
    public ApplicationExportHandleDO getApplicationExportHandleData(String applicationName, String exportHandleName)
            throws NoSuchApplicationException, NoSuchExportHandleException;


    /**
     * Returns all the application import handle names for the specified application
     *
     * @param applicationName the name of the application.
     * @return all the application import handle names for the specified application
     * @throws NoSuchApplicationException
     */
    public String[] getApplicationImportHandleNames(String applicationName) throws NoSuchApplicationException;


    /**
     * Returns a HashMap of all the application preferences for the specified application.
     *
     * @param applicationName the name of an application.
     * @return a HashMap of all the application preferences for the specified application.
     * @throws NoSuchApplicationException
     */
    public HashMap getPreferences(String applicationName) throws NoSuchApplicationException;


    /**
     * Returns a preference value for a preference name specified by an application.
     *
     * @param applicationName the name of an application.
     * @param preferenceName name of the preference.
     * @return a preference value for a preference name specified by an application.
     * @throws NoSuchApplicationException
     * @throws NoSuchPreferenceException
     */
    public String getPreferenceValue(String applicationName, String preferenceName)
            throws NoSuchApplicationException, NoSuchPreferenceException;


    /**
     * Returns an array of application entity bean names for the specified application.
     *
     * @param applicationName the name of an application.
     * @return an array of application entity bean names for the specified application.
     * @throws NoSuchApplicationException
     */
    public String[] getEntityBeanNames(String applicationName) throws NoSuchApplicationException;


    /**
     * Returns an array of table names for the specified application.
     *
     * @param applicationName the name of an application.
     * @return an array of table names for the specified application.
     * @throws NoSuchApplicationException
     */
    public String[] getTableNames(String applicationName) throws NoSuchApplicationException;


    /**
     * Returns an object key from the string form of an object id. Use this method instead of ObjectKey.fromString
     * to validate the object.
     *
     * @param objectIdString the string form of an object id.
     * @return an object key from the string form of an object id.
     */
    public ObjectKey getObjectKeyFromGuid(String objectIdString) throws InvalidObjectGuidException;


    /**
     * Returns an ObjectType associated with the specified ObjectTypeKey.
     *
     * @param objectTypeKey an object type key.
     * @return an ObjectType associated with the specified ObjectTypeKey.
     */
    public ObjectType getObjectTypeFromKey(ObjectTypeKey objectTypeKey);


    /**
     * Returns the application name associated with a specified ObjectType.
     *
     * @param objectType an object type.
     * @return the application name associated with a specified ObjectType.
     */
    public String getApplicationFromObjectType(ObjectType objectType);


    /**
     * Returns an array of messaging template names in the given application.
     *
     * @param applicationName the name of an application.
     * @return array of messaging template names in the given application.
     */
    public String[] getMessagingTemplateNames(String applicationName);


    /**
     * Returns data for a messaging template specified by an application name and template name.
     *
     * @param applicationName the name of an application.
     * @param templateName name of the template.
     * @return data for a messaging template specified by an application name and template name.
     * @throws NoSuchObjectException
     */
    public MessagingTemplateDO getMessagingTemplateData(String applicationName, String templateName)
            throws NoSuchObjectException;


    /**
     * Returns data for a default messaging template specified by an application name and locale.
     *
     * @param applicationName the name of an application.
     * @param locale the locale.
     * @return data for a default messaging template specified by an application name and locale.
     * @throws NoSuchObjectException
     */
    public MessagingTemplateDO getMessagingTemplateData(String applicationName, Locale locale)
            throws NoSuchObjectException;


    /**
     * Returns a map of all available resource descriptions.
     *
     * @param operation an operation.
     * @return a map of all available resource descriptions.
     */
    public HashMap getAvailableResourceDescriptions(Operation operation);


    /**
     * Returns an instance of the ApplicationDefIF for the specified definition name.
     *
     * @param applicationDefName the name of an application definition.  Can be either be the full class name or
     * just the last part of the full class name.
     * @return an instance of the ApplicationDefIF for the specified definition name.
     */
    public ApplicationDefIF getApplicationDef(String applicationDefName);


    /**
     * Returns a map of object type and application.
     *
     * @return a map of object type and application.
     */
    public Map getObjectTypeApplicationMap();


    /**
     * Stores template applications of a child projects by the specified
     * application definition IL
     *
     * @param applicationDef an application definition.
     */
    public void cacheTemplateApplicationNames(ApplicationDefIF applicationDef);


    /**
     * Returns stored applications as a list of object type prefixes.
     *
     * @return stored applications as a list of object type prefixes.
     */
    public List getObjectTypePrefixList();


    /**
     * Returns an RelationshipTypeDO object for the specified relationship type name.
     *
     * @param relationshipName the name of a relationship type.
     * @return an RelationshipTypeDO object for the specified relationship type name.
     * @throws NoSuchRelationshipTypeException
     */
    public RelationshipTypeDO getRelationshipTypeData(String relationshipName) throws NoSuchRelationshipTypeException;


    /**
     * Returns an ObjectTypeKey associated with the specified ObjectType.
     *
     * @param objectType an object type.
     * @return an ObjectTypeKey associated with the specified ObjectType.
     */
    public ObjectTypeKey getObjectTypeKey(ObjectType objectType);


    /**
     * Returns an EntityBeanDef bean for the specified application name and
     * entity bean name.
     *
     * @param applicationName the name of an application.
     * @param entityBeanName the name of an entity bean.
     * @return an EntityBeanDef for the specified application name and
     * entity bean name.
     * @throws NoSuchApplicationException
     * @throws NoSuchBeanException
     */
    public EntityBeanDef getEntityBeanDef(String applicationName, String entityBeanName)
            throws NoSuchApplicationException, NoSuchBeanException;


    /**
     * Returns a BeanMemberDef bean for the specified application name,
     * bean name and bean member name.
     *
     * @param applicationName the name of an application.
     * @param beanName name of a bean.
     * @param beanMemberName name of a bean member.
     * @return a BeanMemberDef bean for the specified application name, bean name and bean member name.
     * @throws NoSuchApplicationException
     * @throws NoSuchBeanException
     * @throws NoSuchBeanMemberException
     */
    public BeanMemberDef getBeanMemberDef(String applicationName, String beanName, String beanMemberName)
            throws NoSuchApplicationException, NoSuchBeanException, NoSuchBeanMemberException;


    /**
     * Returns a TableSchemaDef bean for the specified application name and table name.
     *
     * @param applicationName the name of an application.
     * @param tableName the name of a table.
     * @return a  TableSchemaDef bean for the specified application name and table name.
     * @throws NoSuchApplicationException
     * @throws NoSuchTableException
     */
    public TableSchemaDef getTableSchemaDef(String applicationName, String tableName)
            throws NoSuchApplicationException, NoSuchTableException;


    /**
     * Creates and returns an ObjectKey bean with the specified object id.
     *
     * @param objectId the object id of an object.
     * @return an ObjectKey bean with the specified object id.
     */
    public ObjectKey getObjectKey(String objectId);


    /**
     * Returns the site-wide <code>AutoMonitoringDescriptor</code> for the
     * given object type and operation.  Returns null if one cannot be found
     * registered with Application.
     *
     * @param objectType the object type that the operation operates on.
     * @param operationName the name of the operation.
     * @return the site-wide <code>AutoMonitoringDescriptor</code> for the given object type and operation.
     */
    public AutoMonitoringDescriptor getAutoMonitoringDescriptor(ObjectType objectType, String operationName);


    /**
     * Returns a map of all available resource paths.
     *
     * @param operation an operation.
     * @return a map of all available resource paths.
     */
    public HashMap getAvailableResourcePaths(Operation operation);


    /**
     * Returns a map of all available resource types.
     *
     * @param operation an operation.
     * @return a map of all available resource types.
     */
    public HashMap getAvailableResourceTypes(Operation operation);


}
