package com.galroto.ctf.relationship.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.common.querygenerator.PostProcessor;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.relationship.RelationshipRole;
import com.jalvinex.sf.server.relationships.Relationship;
import com.jalvinex.sf.server.services.ServiceMetaData;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.relationship.GenericRelationshipList;
import com.jalvinex.sf.server.services.relationship.InvalidRelationshipException;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.relationship.Relatable;
import com.jalvinex.sf.server.services.relationship.RelationshipDO;
import com.jalvinex.sf.server.services.relationship.RelationshipList;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface for relationship service.
 */
public interface RelationshipService {

    /** Name for service */
    public static final String SERVICE_NAME = "RelationshipService";

    /** JNDI lookup name for service */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/RelationshipServiceImpl!com.galroto.ctf.relationship.service.RelationshipService";

    /** JNDI name for use with remote access */
    public static final String REMOTE_JNDI_NAME = "ejb:teamforge/core/RelationshipServiceImpl!com.galroto.ctf.relationship.service.RelationshipServiceRemote";

    /**
     * Creates a relationship between two objects.
     * 
     * @param source
     *            Source object for the relationship
     * @param target
     *            Target object for the relationship
     * @param relationship
     *            Relationship type
     * @param comment
     *            Relationship description.
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return A {@link RelationshipDO} object describing the created relationship.
     * @throws NoSuchObjectException
     *             If either of the objects does not exist.
     * @throws InvalidRelationshipException
     *             If this type of relationship is not allowed between these objects.
     */
    RelationshipDO createRelationship(Relatable source, Relatable target, Relationship relationship, String comment,
            UserSessionKey... sessionKeys) throws NoSuchObjectException, InvalidRelationshipException;

    /**
     * Creates a relationship between two objects.
     * 
     * @param source
     *            Source object for the relationship
     * @param target
     *            Target object for the relationship
     * @param relationship
     *            Relationship type
     * @param comment
     *            Relationship description.
     * @param name
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return A {@link RelationshipDO} object describing the created relationship.
     * @throws NoSuchObjectException
     *             If either of the objects does not exist.
     * @throws InvalidRelationshipException
     *             If this type of relationship is not allowed between these objects.
     */
    RelationshipDO createRelationship(Relatable source, Relatable target, Relationship relationship, String comment,
            String name, UserSessionKey... sessionKeys) throws NoSuchObjectException, InvalidRelationshipException;

    /**
     * Creates a relationship between two objects.
     * 
     * @param source
     * @param target
     * @param relationship
     * @param name
     * @param description
     * @param title
     * @param areAllVersions
     * @param startDate
     * @param endDate
     * @param forceCreate
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return A {@link RelationshipDO} object describing the created relationship.
     * @throws NoSuchObjectException
     *             If either of the objects does not exist.
     * @throws InvalidRelationshipException
     *             If this type of relationship is not allowed between these objects.
     */
    RelationshipDO createOrUpdateRelationship(Relatable source, Relatable target, Relationship relationship,
            String name, String description, String title, String areAllVersions, Date startDate, Date endDate,
            boolean forceCreate, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            InvalidRelationshipException;

    /**
     * Creates a generic relationship between two objects.
     * 
     * @param source
     *            Source object for the relationship
     * @param target
     *            Target object for the relationship
     * @param comment
     *            Relationship description.
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return A {@link RelationshipDO} object describing the created relationship.
     * @throws NoSuchObjectException
     *             If either of the objects does not exist.
     * @throws InvalidRelationshipException
     *             If this type of relationship is not allowed between these objects.
     */
    RelationshipDO createGenericRelationship(Relatable source, Relatable target, String comment,
            UserSessionKey... sessionKeys) throws NoSuchObjectException, InvalidRelationshipException;

    /**
     * Removes a generic relationship between two objects.
     * 
     * @param source
     * @param target
     * @param sessionKeys
     * @throws NoSuchObjectException
     * @throws NoSuchRelationshipException
     */
    void deleteGenericRelationship(Relatable source, Relatable target, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, NoSuchRelationshipException;

    /**
     * Removes a relationship between two objects.
     * <p/>
     * Note: This API will not delete a dependency relationship if there are sibling task relationship. To handle task
     * orchestration, use TaskService APIs
     * 
     * @param source
     *            Source object for the relationship
     * @param target
     *            Target object for the relationship
     * @param relationship
     *            Relationship type
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @throws NoSuchObjectException
     *             If either of the objects does not exist.
     * @throws NoSuchRelationshipException
     *             If this relationship does not exist.
     */
    void deleteRelationship(Relatable source, Relatable target, Relationship relationship, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, NoSuchRelationshipException;

    /**
     * Removes relationships of a specific type associated with the passed object. A <code>relationshipType</code> value
     * of <code>null</code> is interpreted to be a wildcard for matching all relationship types.
     * <p/>
     * Note: This API will not delete a dependency relationship if there are sibling task relationship. To handle task
     * orchestration, use TaskService APIs
     * 
     * @param relatable
     *            A <code>Relatable</code> object to delete the relationships of.
     * @param role
     *            Object role in relationships.
     * @param relationshipType
     *            Relationship type to match (<code>null</code> matches everything).
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @throws NoSuchObjectException
     *             If any of the objects from the object do not exist.
     * @throws InvalidRelationshipException
     *             If the relationship type is invalid or does not apply to the object.
     */
    void deleteAllRelationships(Relatable relatable, RelationshipRole role, Relationship relationshipType,
            UserSessionKey... sessionKeys) throws NoSuchObjectException, InvalidRelationshipException;

    /**
     * Removes all relationships of any type to/from the passed object.
     * <p/>
     * Note: This API will delete non dependency relationships and dependency relationship if there are no sibling task
     * relationship. To handle task orchestration, use TaskService APIs
     * 
     * @param relatable
     *            A <code>Relatable</code> object to delete the relationships of.
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @throws NoSuchObjectException
     *             If any of the objects from the object do not exist.
     * @throws InvalidRelationshipException
     *             If the relationship type is invalid or does not apply to the object.
     */
    void deleteAllRelationships(Relatable relatable, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            InvalidRelationshipException;

    /**
     * Removes all relationships of any type to/from the passed object.
     * 
     * @param relatable
     * @param areGenericsIncluded
     *            Indicates whether also generic relationships need to be removed (<code>true</code>) or only other
     *            relationship types (<code>false</code>).
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @throws NoSuchObjectException
     *             If any of the objects from the object do not exist.
     * @throws InvalidRelationshipException
     *             If the relationship type is invalid or does not apply to the object.
     */
    void deleteAllRelationships(Relatable relatable, boolean areGenericsIncluded, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, InvalidRelationshipException;

    /**
     * Removes all relationships created according to a project link.
     * 
     * @param projectLinkId
     * @param sessionKeys
     */
    void deleteRelationshipsForIAProjectLink(String projectLinkId, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    /**
     * Gets a <code>RelationshipDO</code> data object which describes the specific relationship between the two
     * objects.
     * 
     * @param source
     *            Source object for the relationship
     * @param target
     *            Target object for the relationship
     * @param relationship
     *            Relationship type
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return A <code>RelationshipDO</code> describing the relationship.
     * @throws NoSuchRelationshipException
     *             If this relationship does not exist.
     * @throws NoSuchObjectException
     *             If either of the objects does not exist.
     */
    RelationshipDO getRelationshipData(Relatable source, Relatable target, Relationship relationship,
            UserSessionKey... sessionKeys) throws NoSuchRelationshipException, NoSuchObjectException;

    /**
     * Gets an array of all objects in a relationship with an object limited by a list.
     * 
     * @param relatable
     *            An object in one side of the relationship
     * @param role
     *            The role of the other side of the relationship
     * @param relationship
     *            Relationship type to filter by. A <code>null</code> value is a wildcard matching everything.
     * @param filterObjects
     *            Array of objects to limit the list by. If <code>null</code> then no limitation is applied.
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return An array of <code>ObjectKey</code>s for the objects in the relationship.
     * @throws NoSuchObjectException
     *             If the passed object does not exist.
     */
    ObjectKey[] getRelatedObjects(Relatable relatable, RelationshipRole role, Relationship relationship,
            ObjectKey[] filterObjects, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * Gets a relationship list of all objects in a relationship with an object.
     * 
     * @param relatable
     *            An object in one side of the relationship
     * @param role
     *            The role of the other side of the relationship
     * @param relationship
     *            Relationship type to filter by. A <code>null</code> value is a wildcard matching everything.
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return A map describing the objects in the relationship.
     * @throws NoSuchObjectException
     *             If the passed object does not exist.
     */
    Map<String, String> getRelationshipList(Relatable relatable, RelationshipRole role, Relationship relationship,
            UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * Gets an untruncated query of all objects in a relationship with an object.
     * 
     * @param relatable
     *            An object in one side of the relationship
     * @param role
     *            The role of the other side of the relationship
     * @param relationship
     *            Relationship type to filter by. A <code>null</code> value is a wildcard matching everything.
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return An untruncated query for the objects in the relationship.
     * @throws NoSuchObjectException
     *             If the passed object does not exist.
     */
    Query getRelationshipListQuery(Relatable relatable, RelationshipRole role, Relationship relationship,
            UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * Gets a relationship list of all objects in a relationship with an object.
     * 
     * @param relatable
     *            An object in one side of the relationship
     * @param role
     *            The role of the other side of the relationship
     * @param relationship
     *            Relationship type to filter by. A <code>null</code> value is a wildcard matching everything.
     * @param relationshipList
     *            a <code>RelationshipList</code> defining the fields that need to be returned
     * @param postProcessor
     *            Optional post-processor giving access to the query the list is based upon. Please note that for
     *            performance reasons substantial changes in the query shall be avoided.
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return A <code>RelationshipList</code> describing the requested relationship list.
     * @throws NoSuchObjectException
     *             If the passed object does not exist.
     */
    RelationshipList getRelationshipList(Relatable relatable, RelationshipRole role, Relationship relationship,
            RelationshipList relationshipList, PostProcessor postProcessor, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    /**
     * Gets a list of all information of a specific relationship type a specific object participates in.
     * 
     * @param relatable
     *            An object in one side of the relationship
     * @param role
     *            The role of the other side of the relationship
     * @param relationship
     *            Relationship type to filter by. A <code>null</code> value is a wildcard matching everything.
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return A <code>DataList</code> with information on all objects in relationships of the specified type.
     * @throws NoSuchObjectException
     *             If the passed object does not exist.
     */
    DataList listRelationships(Relatable relatable, RelationshipRole role, Relationship relationship,
            UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * Gets the list of all related users. Works in the same way as <code>listRelationships</code> except that it returns
     * a list with only one value per user per relationship - otherwise the relationship data is the same.
     * 
     * @see #listRelationships(Relatable,RelationshipRole,Relationship,UserSessionKey[])
     * @param relatable
     *            An object in one side of the relationship
     * @param role
     *            The role of the other side of the relationship
     * @param relationship
     *            Relationship type to filter by. A <code>null</code> value is a wildcard matching everything.
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return A <code>List</code> with information on all users in relationships of the specified type.
     * @throws NoSuchObjectException
     *             If the passed object does not exist.
     * @throws InvalidRelationshipException
     */
    List getRelatedUsers(Relatable relatable, RelationshipRole role, Relationship relationship,
            UserSessionKey... sessionKeys) throws NoSuchObjectException, InvalidRelationshipException;

    /**
     * List object in generic relationships.
     * 
     * @param relatable
     *            The object (galroTo object) to list the relations for
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return A <code>GenericRelationshipList</code> with information on all objects in generic relationships.
     * @throws NoSuchObjectException
     */
    GenericRelationshipList listGenericRelationships(Relatable relatable, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    /**
     * List object in generic relationships has a certain relationship type.
     * 
     * @param relatable
     *            The object (galroTo object) to list the relations for
     * @param relationshipType
     *            The relationship type to list
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return A <code>GenericRelationshipList</code> with information on all objects in generic relationships.
     * @throws NoSuchObjectException
     */
    GenericRelationshipList listGenericRelationships(Relatable relatable, Integer relationshipType,
            UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * Declared like listGenericRelationships(Relatable, UserSessionKey...) and returns the same
     * GenericRelationshipList type, so the same code can handle both results. The sessionKeys
     * varargs may be left out. Callers then receive a zero-length array, not null, unless they
     * pass null explicitly. The other methods document these keys as optional source and target
     * sessions for systems using two repositories. A missing object comes back as the checked
     * NoSuchObjectException, so callers must catch or declare it.
     */
    GenericRelationshipList getRelationshipsHistory(Relatable relatable, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    /**
     * Gets a list of all information of relationship path of a specific relationship type a specific object
     * participates in.
     * 
     * @param relatable
     *            The compared object for comparison
     * @param role
     *            used to compare with.
     * @param parentRelationship
     *            the relationship type to compare with
     * @param childRelationship
     *            the relationship path to compare
     * @param sessionKeys
     *            The user sessionKeys
     * @return A <code>DataList</code> with information on all objects in relationships of the specified type.
     * @throws NoSuchObjectException
     *             If the passed object does not exist.
     */
    DataList listRelationships(Relatable relatable, RelationshipRole role, Relationship parentRelationship,
            Path childRelationship, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * Checks if two GalroTo objects are directly linked together using one or more relationships. Returns
     * <code>true</code> if they are directly linked, and <code>false</code> otherwise. If multiple links exist between
     * the two objects, they must all match the relationship type provided in the argument.
     * 
     * @param source
     *            Source object for the relationship
     * @param target
     *            Target object for the relationship
     * @param relationship
     *            Relationship type
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return <code>true</code> if a direct relationship of the specified type exists; <code>false</code> otherwise
     * @throws NoSuchObjectException
     *             If either of the objects does not exist.
     */
    boolean checkDirectLink(Relatable source, Relatable target, Relationship relationship, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    /**
     * Checks if one GalroTo object is transitively related to another GalroTo object with a given relationship
     * Returns <code>true</code> if the two objects are transitively related.
     * 
     * @param source
     *            Source object for the relationship
     * @param target
     *            Target object for the relationship
     * @param relationship
     *            Relationship type
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return <code>true</code> if the objects are transitively related; <code>false</code> otherwise
     * @throws NoSuchObjectException
     *             If either of the objects does not exist.
     */
    boolean checkTransitiveLink(Relatable source, Relatable target, Relationship relationship,
            UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * Creates a relationship between two GalroTo objects using the specified name and title.
     * 
     * @param source
     *            base object
     * @param target
     *            related object
     * @param relationshipName
     *            name of relationship
     * @param relationshipDescription
     *            description of relationship
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return <code>RelationshipDO</code> object
     * @throws NoSuchObjectException
     *             thrown if the object does not exist
     * @throws InvalidRelationshipException
     *             thrown if something bad happened
     */
    @SuppressWarnings({ "GalroToJavadoc" })
    public RelationshipDO createIntegratedAppRelationship(Relatable source, ObjectKey target, String relationshipName,
            String relationshipDescription, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            InvalidRelationshipException;

    /**
     * Creates a relationship between two GalroTo objects using the specified name and title.
     * 
     * @param source
     *            base object
     * @param target
     *            related object
     * @param relationshipName
     *            name of relationship
     * @param relationshipDescription
     *            description of relationship
     * @param targetTitle
     *            title for target.
     * @param relTitle
     * @param sessionKeys
     *            Optional session keys for source and target user session (Only for systems using two repositories)
     * @return <code>RelationshipDO</code> object
     * @throws NoSuchObjectException
     *             thrown if the object does not exist
     * @throws InvalidRelationshipException
     *             thrown if something bad happened
     */
    public RelationshipDO createIntegratedAppRelationshipWithTitles(Relatable source, String relTitle,
            ObjectKey target, String relationshipDescription, String relationshipName, String targetTitle,
            UserSessionKey... sessionKeys) throws NoSuchObjectException, InvalidRelationshipException;

    // internal helper methods

    /**
     * @param objectId
     * @param reason
     * @param sessionKeys
     * @throws NoSuchObjectException
     */
    void updateObjectTitleForIARelationship(ObjectKey objectId, String reason, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    /**
     * Initialize the service
     * 
     * @param serviceMetaData
     *            The service data to operate on.
     * @throws SfApplicationException
     */
    void initialize(ServiceMetaData serviceMetaData) throws SfApplicationException;

    /**
     * Deinitialize the service
     * 
     * @param serviceMetaData
     *            The service data to operate on.
     * @throws SfApplicationException
     */
    void deinitialize(ServiceMetaData serviceMetaData) throws SfApplicationException;

    /**
     * This is the only lookup in this interface that declares no checked exception, so a missing
     * parent object cannot be reported as NoSuchObjectException. Callers see only the returned
     * count or an unchecked exception. The type is a String rather than a Relationship, and
     * nothing here says that null matches every type, as it does for the Relationship parameters
     * elsewhere. Callers must pass the type text the implementation expects. The parent is an
     * ObjectKey rather than a Relatable, unlike the other relationship lookups. The result is an
     * int, so it cannot exceed Integer.MAX_VALUE. Leaving out sessionKeys gives an empty array,
     * not null.
     */
    int getRelationshipCount(ObjectKey parentObjectKey, String type, UserSessionKey... sessionKeys);
}
