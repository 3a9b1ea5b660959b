package com.galroto.ctf.auditing.service;

import com.galroto.ctf.auditing.IAuditChange;
import com.jalvinex.sf.server.types.RecentAccessType;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.auditing.dataobject.AuditHistoryData;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.auditing.AuditHistoryList;
import com.jalvinex.sf.server.services.auditing.AuditList;
import com.jalvinex.sf.server.services.auditing.RecentObjectList;
import com.jalvinex.sf.server.services.auditing.RecentProjectList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Audit entries, audit history queries and per-user recent-access lists. Recent-access lists are
 * bounded in three ways. pruneRecentAccessByMaxEntries trims every user to a maximum count.
 * pruneRecentAccessByMaxAgeAndMaxEntries also drops entries older than a cut-off date.
 * pruneRecentAccessForUser trims one user further when that user's preference is lower. The
 * listRecent methods without a count argument are documented as reading the maxcount settings
 * named in their comments.
 */
public interface AuditingService {

    /**
     * Portable java:global name: module core, bean AuditingServiceImpl. The text after the '!'
     * must equal this interface's fully qualified name.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/core/AuditingServiceImpl!com.galroto.ctf.auditing.service.AuditingService";
    /**
     * ejb: name for the AuditingServiceRemote view of the same bean. Change it together with
     * GLOBAL_JNDI_NAME.
     */
    String REMOTE_JNDI_NAME = "ejb:teamforge/core/AuditingServiceImpl!com.galroto.ctf.auditing.service.AuditingServiceRemote";
    /**
     * Here represents the <code>objectType</code> in <code>createObjectRecentAccess</code> or <code>listRecentObjects</code>
     * The value in table site.LOOKUP_OBJECTTYPES table when type is 'F' column CODE
     */

    String ACCESS_TYPE_OBJECTS = "objects";

    /**
     * Creates an auditing event entry. The ObjectKey can be a history key for
     * a historic event. The history key is registered first to ensure existence.
     * The returned Transaction key can be used to further refine the individual events.
     * <b>Note:</b> Only use the simple string constant for action such as
     * {@link com.galroto.ctf.auditing.SfAuditAction}.
     * <pre>
     *
     * Also added the field name, objecttypeid, changedvalues so we can
     * easily filter values in search
     *
     * </pre>
     */
    void createAuditEntry(ObjectKey objectKey, String action, Collection changes, String objectTypeName, AuditChangeStatus auditChangeStatus, UserSessionKey... usersessionkey);

    /**
     * Overload keyed by a transaction key string instead of an ObjectKey. It carries one changed
     * Object rather than a Collection of changes, and takes no object type name. The action and
     * AuditChangeStatus arguments have the same form in both overloads.
     */
    void createAuditEntry(String transactionKey, String action, Object object, AuditChangeStatus auditChangeStatus, UserSessionKey... usersessionkey);

    /**
     * Create or update recent access status on a given object for the
     * given User.
     *
     * @param userKey   user to context the access
     * @param objectKey object being viewed
     * @see #listRecentObjects
     */
    void updateRecentAccess(UserKey userKey, ObjectKey objectKey, UserSessionKey... usersessionkey);

    /**
     * Creates or updates recent access for the
     * given User including associated integrated app with the object.
     *
     * @param userKey       user to context the access
     * @param objectKey     object being viewed
     * @param integratedAppId integratedApp id
     * @see #listRecentObjects
     */
    void updateIntAppObjectRecentAccess(UserKey userKey, ObjectKey objectKey, String integratedAppId, UserSessionKey... usersessionkey);

    /**
     * Prune to the maximum number of entries for every user.  This will
     * remove older records over the maximum.
     *
     * @see #updateRecentAccess
     */
    void pruneRecentAccessByMaxEntries(UserSessionKey... usersessionkey);

    /**
     * Remove all entries over a certain lifespan.
     *
     * @param maximumAge full date after which entries are removed
     */
    void pruneRecentAccessByMaxAgeAndMaxEntries(Date maximumAge, UserSessionKey... usersessionkey);

    /**
     * List all the audit trail for a particular object's history.
     * <p/>
     *
     * @param objectKey
     * @return AuditList AuditDO[]
     */
    AuditList listAuditTrail(ObjectKey objectKey, UserSessionKey... usersessionkey);

    /**
     * Returns the list of <code>Audit</code> objects that fulfill the filter specified.
     * Note, exceptions are thrown at run time.
     * Note: The first entry in the list will be considered the latest one.
     *
     * @param filter      <code>Filter</code>
     * @param firstResult int
     * @param maxResults  int
     * @return AuditHistoryList AuditHistoryDO[]
     * @throws com.jalvinex.sf.server.services.search.SearchQuerySyntaxException ,com.galroto.ctf.common.exceptions.SfDetailedUserException
     */
    AuditHistoryList getAuditHistoryForAdminAndFrameworkEvents(Filter filter,
                                                               int firstResult, int maxResults, UserSessionKey... usersessionkey) throws SearchQuerySyntaxException;

    /**
     * Returns the count of <code>Audit</code> objects that fulfill the filter specified.
     * Note, exceptions are thrown at run time.
     * Note: The first entry in the list will be considered the latest one.
     *
     * @param filter <code>Filter</code>
     * @return AuditHistoryList AuditHistoryDO[]
     * @throws SearchQuerySyntaxException ,com.galroto.ctf.common.exceptions.SfDetailedUserException
     */
    int getAuditHistoryEntriesCountForAdminAndFrameworkEvents(Filter filter, UserSessionKey... usersessionkey) throws SearchQuerySyntaxException;

    /**
     * Returns the list of <code>Audit</code> objects that fulfill the filter specified.
     * Note, exceptions are thrown at run time.
     * Note: The first entry in the list will be considered the latest one.
     *
     * @param objectKey the object key
     * @param filter    <code>Filter</code>
     * @return AuditHistoryList AuditHistoryDO[]
     * @throws SearchQuerySyntaxException
     */
    AuditHistoryList getAuditHistory(ObjectKey objectKey, Filter filter, UserSessionKey... usersessionkey) throws SearchQuerySyntaxException;

    /**
     * When allDetails is false it returns top level keys (changednames and changedvalues).
     * When allDetails is true it returns every field.
     */
    AuditHistoryList getAuditHistory(ObjectKey objectKey, Filter filter, boolean allDetails, UserSessionKey... usersessionkey) throws SearchQuerySyntaxException;

    /**
     * Adds NoSuchObjectException to the checked exceptions of the plain getAuditHistory(ObjectKey,
     * Filter, ...). Switching a caller to this variant therefore requires handling it. A literal
     * null first argument is ambiguous with the Path overload and will not compile without a cast.
     */
    AuditHistoryList getAuditHistoryIncludeAssociationAndAttachment(ObjectKey objectKey, Filter filter, UserSessionKey... usersessionkey) throws SearchQuerySyntaxException, NoSuchObjectException;

    /**
     * Path-based form of getAuditHistory(ObjectKey, Filter, ...). A literal null first argument
     * matches both overloads and needs a cast to compile.
     */
    AuditHistoryList getAuditHistory(Path path, Filter filter, UserSessionKey... usersessionkey) throws SearchQuerySyntaxException;

    /**
     * Path-based form of the association-and-attachment variant. It declares the same two checked
     * exceptions as the ObjectKey form.
     */
    AuditHistoryList getAuditHistoryIncludeAssociationAndAttachment(Path path, Filter filter, UserSessionKey... usersessionkey) throws SearchQuerySyntaxException, NoSuchObjectException;

    /**
     * Returns the most recently accessed list of <code>Audit.RecentObjectDO</code>
     * objects for the user in context.
     * This is dependent on
     * "user.listRecentProjects.maxcount"
     * "user.listRecentRepos.maxcount"
     * "user.listRecentObjects.maxcount"
     *
     * @return RecentObjectList RecentObjectDO[]
     * @see #listRecentRepositories
     */
    RecentObjectList listRecentObjects(UserSessionKey... usersessionkey);

    /**
     * Same list as listRecentObjects(UserSessionKey...), but the caller supplies the
     * per-object-type cap. The int comes before the varargs, so a call with no arguments still
     * binds to the other overload.
     */
    RecentObjectList listRecentObjects(int maxPerObjectType, UserSessionKey... usersessionkey);

    /**
     * Returns the most recently accessed list of <code>Audit.RecentObjectDO</code>
     * objects (repositories) for the user in context.
     * This is dependent on
     * "user.listRecentProjects.maxcount"
     * "user.listRecentRepos.maxcount"
     * "user.listRecentObjects.maxcount"
     *
     * @return RecentObjectList RecentObjectDO[]
     * @see #listRecentObjects
     */
    RecentObjectList listRecentRepositories(UserSessionKey... usersessionkey);

    /**
     * Repository counterpart of listRecentObjects(int, ...). The per-object-type cap is passed in
     * by the caller.
     */
    RecentObjectList listRecentRepositories(int maxPerObjectType, UserSessionKey... usersessionkey);

    /**
     * Returns the list of the most recently accessed projects for the
     * user in context. This list is useful for providing convenient "recently viewed"
     * links in the prefs.
     * <p/>
     * This is dependent on
     * "user.listRecentProjects.maxcount"
     * "user.listRecentRepos.maxcount"
     * "user.listRecentObjects.maxcount"
     *
     * @return RecentProjectList
     */
    RecentProjectList listRecentProjects(UserSessionKey... usersessionkey);

    /**
     * Project counterpart. The no-count form is documented as depending on the maxcount settings,
     * while this one takes the cap from the caller.
     */
    RecentProjectList listRecentProjects(int maxPerObjectType, UserSessionKey... usersessionkey);

    /**
     * This method performs an additional pruning of the audit recent access in case user preference is set at
     * lower value.
     *
     * @param username
     * @param objectType
     * @param maxRecentcount user preference value
     */
    void pruneRecentAccessForUser(String username, RecentAccessType objectType, int maxRecentcount, UserSessionKey... usersessionkey);

    /**
     * Convenience method to check the auditing service status.
     *
     * @return String, Indicates whether the service passed internal tests.
     *         Returns "ok" or error information.
     */
    String status();


    /**
     * Paged history for an artifact id string. It returns a List of AuditHistoryData rather than
     * the AuditHistoryList returned by the other getAuditHistory overloads. Paging is driven by
     * firstResult and pageSize.
     */
    List<AuditHistoryData> getAuditHistory(String artifactId, int firstResult, int pageSize, UserSessionKey... serverSessionKey);

    /**
     * Total count keyed by the same artifactId string as the paged getAuditHistory(String, int,
     * int, ...). Callers pair the two to know when to stop requesting pages.
     */
    int getTotalAuditTransactionCount(String artifactId, UserSessionKey... serverSessionKey);
    /**
     * Artifact id and repository id are both plain strings, so swapping them still compiles. Keep
     * the artifact id first.
     */
    IAuditChange getLatestAuditChangeForObject(String artifactId, String repositoryId, UserSessionKey... sessionKeys);

}
