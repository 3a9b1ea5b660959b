package com.galroto.ctf.appregistry.service;

import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.application.BeanMemberDef;
import com.jalvinex.sf.server.services.application.EntityBeanDef;
import com.jalvinex.sf.server.services.application.NoSuchApplicationException;
import com.jalvinex.sf.server.services.application.NoSuchBeanException;
import com.jalvinex.sf.server.services.application.NoSuchBeanMemberException;
import com.jalvinex.sf.server.services.application.NoSuchRelationshipTypeException;
import com.jalvinex.sf.server.services.application.NoSuchTableException;
import com.jalvinex.sf.server.services.application.RelationshipTypeDO;
import com.jalvinex.sf.server.services.application.TableSchemaDef;
import com.jalvinex.sf.server.services.monitoring.AutoMonitoringDescriptor;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ObjectTypeKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.HashMap;

/**
 * Every method ends in a UserSessionKey varargs parameter, so callers may leave the key out or
 * pass several. GLOBAL_JNDI_NAME is a fixed string in the portable EJB form that joins the bean
 * name to this interface's fully qualified name after '!'; it is not derived from the class, so
 * renaming or moving the interface requires editing it by hand. The name-based lookups for
 * relationship types, entity beans, bean members and tables declare checked NoSuch*Exception
 * types, so callers must handle a missing name. getObjectKey, getObjectTypeKey and
 * getAutoMonitoringDescriptor declare no checked exception, so a caller cannot use one to detect
 * an absent object. Both getAvailable* methods return a raw HashMap, so the compiler does not
 * check key and value types and callers must cast what they read out.
 */
public interface RestrictedAppRegistryService {
    /**
     * Global JNDI name of this service.
     */
    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/core/RestrictedAppRegistryServiceImpl!com.galroto.ctf.appregistry.service.RestrictedAppRegistryService";

    /**
     * Return the relationship type data for the given relationship type name.
     *
     * @param relationshipTypeName relationship type name
     * @param sessionKey           user session key
     * @return relationship type data
     */
    RelationshipTypeDO getRelationshipTypeData(String relationshipTypeName,
                                               UserSessionKey... sessionKey)
            throws NoSuchRelationshipTypeException;

    /**
     * Return the authorization key corresponding to the given object type. get ObjectTypeKey, given its ObjectType.
     *
     * @param objectType
     * @param sessionKey user session key
     * @return object type key
     */
    ObjectTypeKey getObjectTypeKey(ObjectType objectType, UserSessionKey... sessionKey);

    /**
     * Given a bean name, return the data bean definition object.
     *
     * @param applicationName Application that owns the bean.
     * @param beanName        Name of the bean.
     * @param sessionKey      user session key
     * @return reference to new entity definition object
     */
    EntityBeanDef getEntityBeanDef(String applicationName, String beanName, UserSessionKey... sessionKey)
            throws NoSuchApplicationException, NoSuchBeanException;

    /**
     * Given a bean name and member name, return the bean member definition object.
     *
     * @param applicationName Application that owns the bean.
     * @param beanName        Name of the bean.
     * @param memberName      Name of the member in the bean
     * @param sessionKey      user session key
     * @return reference to new bean member definition
     */
    BeanMemberDef getBeanMemberDef(String applicationName, String beanName,
                                   String memberName, UserSessionKey... sessionKey)
            throws NoSuchApplicationException, NoSuchBeanException, NoSuchBeanMemberException;

    /**
     * Given a table name, return the table schema definition.
     *
     * @param tableName  Name of the table.
     * @param sessionKey user session key
     * @return TableSchemaDef representing the table.
     */
    TableSchemaDef getTableSchemaDef(String tableName, UserSessionKey... sessionKey)
            throws NoSuchApplicationException, NoSuchTableException;

    /**
     * Returns the ObjectKey instance associated with the single, unique ApplicationObject with the specified name.
     *
     * @param objectName name of the user application object
     * @param sessionKey user session key
     * @return key associated with the user application object with the given name.
     */
    ObjectKey getObjectKey(String objectName, UserSessionKey... sessionKey);

    /**
     * Returns a descriptor that describes this object's auto monitoring properties.
     *
     * @param objectType type of object to check events for
     * @param objectPath path of the project to check events for
     * @param sessionKey user session key
     * @return auto-monitoring descriptor
     */
    AutoMonitoringDescriptor getAutoMonitoringDescriptor(ObjectType objectType, String objectPath,
                                                         UserSessionKey... sessionKey);

    /**
     * Return all possible base scope paths for a particular operation
     *
     * @param operation  operation to check permissions for
     * @param sessionKey user session key
     * @return hash map of resource paths
     */
    HashMap getAvailableResourcePaths(Operation operation, UserSessionKey... sessionKey);

    /**
     * Given an operation, return all the pairs of resource type keys and their printable names.
     *
     * @param operation  operation to use for this permission
     * @param sessionKey key of session object
     * @return map of resource types
     */
    HashMap getAvailableResourceTypes(Operation operation, UserSessionKey... sessionKey);

}
