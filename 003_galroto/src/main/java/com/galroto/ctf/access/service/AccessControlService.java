/*
 * Declares the contract of an access-control service: license state and user limits, site mode,
 * permission checks on projects, objects and folder paths, grants and admin assignments, listings
 * of users and groups, query restriction by permission, project access level and a per-user
 * resource cache. Two call styles recur: check methods return nothing and can report only through
 * their declared exceptions, while has methods answer with a boolean, except the plural site-wide
 * variant, which returns a set of strings. Most methods end in a UserSessionKey varargs, so
 * callers pass zero, one or several keys without building an array.
 */
package com.galroto.ctf.access.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.SiteModeUnsetException;
import com.galroto.ctf.common.server.access.ReadWriteStatus;
import com.jalvinex.sf.common.InvalidSiteModeException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.CannotEditProjectAccessException;
import com.jalvinex.sf.server.services.access.rbac.InvalidResourceException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.access.rbac.Resource;
import com.jalvinex.sf.server.services.access.rbac.RoleUserList;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.ProjectToolbarPreference;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public interface AccessControlService {

    /**
     * Portable java:global lookup name; the part after the bang names this interface, so a lookup
     * with it yields a reference typed as AccessControlService. Interface fields are implicitly
     * public, static and final whether or not the modifiers are written.
     */
    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/core/AccessControlServiceImpl!com.galroto.ctf.access.service.AccessControlService";

    /**
     * Lookup name in the ejb: namespace used by remote EJB clients; it names the same bean,
     * AccessControlServiceImpl, as GLOBAL_JNDI_NAME but exposes it through
     * AccessControlServiceRemote instead.
     */
    public final static String REMOTE_JNDI_NAME = "ejb:teamforge/core/AccessControlServiceImpl!com.galroto.ctf.access.service.AccessControlServiceRemote";

    /**
     * When a caller omits the trailing keys, the implementation receives a zero-length array; a
     * caller who writes a bare null as the only key argument passes a null array instead, so the
     * two cases are not the same.
     */
    public boolean hasLicenseExpired(UserSessionKey... sessionKeys);

    public ReadWriteStatus getReadWriteStatus(UserSessionKey... sessionKeys);

    public int getLicenseDaysRemaining(UserSessionKey... sessionKeys);

    /**
     * A call with no arguments binds to the varargs overload above, never to this one, because
     * this overload requires its boolean.
     */
    public int getLicenseDaysRemaining(boolean forceRecalculation);

    public void markLicenseExpired(boolean markAsExpired, UserSessionKey... sessionKeys);

    public void forceCalculateExpiration(UserSessionKey... sessionKeys);

    public Date getExpirationDate(UserSessionKey... sessionKeys);

    /**
     * Returns a raw Map, so keys and values arrive as Object and need casts; the String overload
     * below returns one int for a single named property instead of the whole map.
     */
    public Map getUserLimit(UserSessionKey... sessionKeys);

    public int getUserLimit(String propertyName);

    public void markNeedToCalculateUserLimit(UserSessionKey... sessionKeys);

    public void setReachedUserLimitDebugMode(boolean debugMode, UserSessionKey... sessionKeys);

    public boolean hasEnteredLicenseMode(UserSessionKey... sessionKeys);

    public boolean isUserInScmMode(UserSessionKey... sessionKeys);

    /**
     * The mode travels as a plain String both ways; reading declares SiteModeUnsetException and
     * writing declares InvalidSiteModeException, so checking the string is left to the
     * implementation.
     */
    public String getSiteMode(UserSessionKey... sessionKeys) throws SiteModeUnsetException;

    /**
     * Unlike the getter, this setter also declares RBACPermissionDeniedException.
     */
    public void setSiteMode(String mode, UserSessionKey... userSessionKeys)
        throws InvalidSiteModeException, RBACPermissionDeniedException;

    /**
     * The check overloads differ in whether the target is a Path extendedData or an ObjectKey,
     * whether a username is given and whether includeSiteWideRole is passed explicitly; where the
     * flag is absent its value is chosen by the implementation.
     */
    public void checkPermission(String username, ProjectPath path, Operation operation, Path extendedData,
        UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, InvalidUsernameException;

    public void checkPermission(String username, ProjectPath path, Operation operation, Path extendedData,
        boolean includeSiteWideRole, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, InvalidUsernameException;

    public void checkPermission(String username, ProjectPath path, Operation operation, ObjectKey objectKey,
        boolean includeSiteWideRole, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException,
        InvalidUsernameException;

    /**
     * The only hasPermission overload that takes neither session keys nor a username; like the one
     * at the end of this group it names its flag includeSiteWideCluster, not includeSiteWideRole.
     */
    public boolean hasPermission(ProjectPath projectPath, Operation operation, ObjectKey objectKey,
        boolean includeSiteWideCluster);

    /**
     * This and the next overload share their first two parameter types, so the static type of the
     * third argument, ObjectKey or Path, picks the overload at compile time.
     */
    public void checkPermission(ProjectPath path, Operation operation, ObjectKey objectKey, UserSessionKey... sessionKeys)
        throws RBACPermissionDeniedException;

    public void checkPermission(ProjectPath projectPath, Operation operation, Path extendedData, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException;

    public void checkPermission(String username, ProjectPath path, Operation operation, ObjectKey objectKey,
        UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, InvalidUsernameException;

    /**
     * Takes no username yet still declares InvalidUsernameException, so callers must catch it even
     * though they pass none.
     */
    public void checkGeneralPermission(ProjectPath path, Operation operation, UserSessionKey... sessionKeys)
        throws RBACPermissionDeniedException, InvalidUsernameException;

    /**
     * The username-taking hasPermission overloads declare InvalidUsernameException while the
     * session-only ones declare nothing, so switching between them changes what a caller must
     * catch.
     */
    public boolean hasPermission(String username, Operation operation, ObjectKey objectKey,
        UserSessionKey... sessionKeys) throws InvalidUsernameException;

    public boolean hasPermission(String username, ProjectPath path, Operation operation, ObjectKey objectKey,
        UserSessionKey... sessionKeys) throws InvalidUsernameException;

    public boolean hasPermission(String username, ProjectPath path, Operation operation, Path extendedData,
        UserSessionKey... sessionKeys) throws InvalidUsernameException;

    public boolean hasPermission(ProjectPath path, Operation operation, ObjectKey objectKey,
        UserSessionKey... sessionKeys);

    public boolean hasPermission(ProjectPath projectPath, Operation operation, Path extendedData, UserSessionKey... sessionKeys);

    public boolean hasPermission(ProjectPath projectPath, Operation operation, Path extendedData, boolean includeSiteWideCluster,
        UserSessionKey... sessionKeys);

    /**
     * refreshCache is the only cache switch among the view checks; the overload below omits it.
     * Both declare NoSuchObjectException for the ObjectKey.
     */
    public boolean hasViewPermission(String username, ObjectKey objectKey, boolean refreshCache, UserSessionKey... sessionKeys)
        throws InvalidUsernameException, NoSuchObjectException;

    public boolean hasViewPermission(String username, ObjectKey objectKey, UserSessionKey... sessionKeys) throws InvalidUsernameException,
        NoSuchObjectException;

    public boolean hasGeneralPermission(String username, ProjectPath projectPath, Operation generalOperation,
        UserSessionKey... sessionKeys) throws InvalidUsernameException;

    /**
     * Neither this nor the plural site-wide variant below declares a checked exception, unlike
     * their username-taking counterparts.
     */
    public boolean hasGeneralPermissionIgnoringLicense(ProjectPath projectPath, Operation generalOperation,
        UserSessionKey... sessionKeys);

    public boolean hasGeneralPermission(String username, ProjectPath projectPath, Operation generalOperation, FolderPath foldersPath,
        UserSessionKey... sessionKeys) throws InvalidUsernameException;

    public boolean hasGeneralPermission(ProjectPath projectPath, Operation generalOperation, FolderPath foldersPath,
        UserSessionKey... sessionKeys);

    public boolean hasPermissionInSiteWideCluster(String username, Operation operation, UserSessionKey... sessionKeys)
        throws InvalidUsernameException;

    /**
     * Takes several operations in one call and returns a Set of strings rather than a boolean;
     * what the strings hold is fixed by the implementation.
     */
    public Set<String> hasPermissionsInSiteWideClusterIgnoringLicense(Operation[] operations, UserSessionKey... sessionKeys);

    /**
     * Takes no session keys, and its target is a Resource rather than the Path or ObjectKey used
     * by the check methods, with InvalidResourceException declared alongside.
     */
    public void grantAccess(String username, ProjectPath projectPath, Operation operation, Resource extendedData)
        throws InvalidUsernameException, ObjectAlreadyExistsException, InvalidResourceException;

    /**
     * The FolderPath checks come in a username form and a form without one; only the username form
     * declares InvalidUsernameException, and neither takes session keys.
     */
    public void checkPermissionOnPath(String username, FolderPath path, Operation operation)
        throws RBACPermissionDeniedException, InvalidUsernameException;

    public void checkPermissionOnPath(FolderPath path, Operation operation) throws RBACPermissionDeniedException;

    public void makeProjectAdmin(String username, ProjectPath path, UserSessionKey... sessionKeys)
        throws InvalidUsernameException, ObjectAlreadyExistsException;

    /**
     * Unlike the other admin assignments, takes no session keys and identifies the admin by an
     * application name plus realmId and pageId strings.
     */
    public void makeIntegratedAppAdmin(String integratedAppName, ProjectPath path, String realmId, String pageId)
        throws ObjectAlreadyExistsException, InvalidUsernameException, NoSuchObjectException;

    /**
     * Assigning a group declares NoSuchObjectException, which the single-user form above does not;
     * removal below drops ObjectAlreadyExistsException.
     */
    public void makeProjectGroupAdmin(String groupName, ProjectPath path, UserSessionKey... sessionKeys)
        throws InvalidUsernameException, ObjectAlreadyExistsException, NoSuchObjectException;

    public void removeProjectGroupAdmin(String groupName, ProjectPath path, UserSessionKey... sessionKeys)
        throws InvalidUsernameException, NoSuchObjectException;

    /**
     * Takes a whole ProjectDO rather than a ProjectKey or path.
     */
    public RoleUserList getProjectGroupAdmins(ProjectDO project, UserSessionKey... sessionKeys);

    /**
     * Takes a username but declares no InvalidUsernameException, unlike most username-taking
     * methods here.
     */
    public boolean isUserProjectGroupAdmin(String username, ProjectKey projectKey, UserSessionKey... sessionKeys);

    public UserList listUsersWithPermissionInSiteWideRole(Operation operation);

    /**
     * caseInsensitiveSort and caseSensitiveSort are independent flags, so a caller can set both or
     * neither; the signature does not rank them. This overload and the next differ only in naming
     * the target by ObjectKey or by a project name string.
     */
    public UserList listUsersWithPermissionOnObject(ObjectKey objKey, Operation operation, boolean includeDefaultMembers,
        boolean includeSiteWideMembers, boolean getAdmins, boolean caseInsensitiveSort, boolean caseSensitiveSort, boolean minimal,
        UserSessionKey... sessionKeys) throws NoSuchObjectException;

    public UserList listUsersWithPermissionOnObject(String onProjectName, Operation operation, boolean includeDefaultMembers,
        boolean includeSiteWideMembers, boolean getAdmins, boolean caseInsensitiveSort, boolean caseSensitiveSort, boolean minimal,
        UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * The Filter-taking overloads also declare SearchQuerySyntaxException, and none of them takes
     * session keys.
     */
    public UserList listUsersWithPermissionOnObject(ObjectKey objKey, Operation operation, Filter filter,
        boolean includeDefaultMembers, boolean includeSiteWideMembers, boolean getAdmins, boolean caseInsensitiveSort,
        boolean caseSensitiveSort, boolean minimal) throws NoSuchObjectException,
        SearchQuerySyntaxException;

    public UserList listUsersWithPermissionOnObject(ObjectKey objKey, ProjectKey projectKey, FolderPath path, Operation operation,
        boolean includeDefaultMembers, boolean includeSiteWideMembers, boolean getAdmins, boolean caseInsensitiveSort,
        boolean caseSensitiveSort, boolean minimal) throws NoSuchObjectException;

    /**
     * begin and end bound a slice of the result; the signature does not say whether end is
     * inclusive.
     */
    public UserList listUsersWithPermissionOnObject(ObjectKey objKey, Operation operation, Filter filter,
        boolean includeDefaultMembers, boolean includeSiteWideMembers, boolean getAdmins, boolean caseInsensitiveSort,
        boolean caseSensitiveSort, boolean minimal, int begin, int end) throws NoSuchObjectException, SearchQuerySyntaxException;

    public UserList listUsersWithPermissionOnObject(ObjectKey objKey, ProjectKey projectKey, FolderPath pathOfDoc,
        Operation operation, Filter filter, boolean includeDefaultMembers, boolean includeSiteWideMembers, boolean getAdmins,
        boolean caseInsensitiveSort, boolean caseSensitiveSort, boolean minimal, int begin, int end) throws NoSuchObjectException,
        SearchQuerySyntaxException;

    public GroupList listGroupsWithGeneralPermission(Operation operation, ProjectPath path, boolean includeAdmins);

    public GroupList listGroupsWithGeneralPermission(Operation operation);

    /**
     * onlyActive and ensureComprehensiveSearch are independent switches; the paged overload below
     * trades the session keys for begin and end.
     */
    public UserList listUsersWithGeneralPermissionNoDefaultAccess(Operation operation, FolderPath folderPath, Filter filter,
        boolean onlyActive, boolean ensureComprehensiveSearch, UserSessionKey... sessionKeys) throws SearchQuerySyntaxException, NoSuchObjectException;

    public UserList listUsersWithGeneralPermissionNoDefaultAccess(Operation operation, FolderPath folderPath, Filter filter,
        boolean onlyActive, boolean ensureComprehensiveSearch, int begin, int end) throws SearchQuerySyntaxException, NoSuchObjectException;

    /**
     * Declares SearchQuerySyntaxException even though it takes no Filter, while the FolderPath
     * overload below declares nothing.
     */
    public UserList listUsersWithGeneralPermissionNoDefaultAccess(Operation operation, UserSessionKey... sessionKeys) throws SearchQuerySyntaxException;

    public UserList listUsersWithGeneralPermissionNoDefaultAccess(Operation operation, FolderPath folderPath,
        UserSessionKey... sessionKeys);

    public GroupList listGroupsWithGeneralPermission(Operation operation, FolderPath path, Filter filter, boolean onlyActive,
        UserSessionKey... sessionKeys) throws SearchQuerySyntaxException;

    public GroupList listGroupsWithGeneralPermission(Operation operation, FolderPath pathOfDoc, boolean onlyActive,
        UserSessionKey... sessionKeys);

    /**
     * Narrows by attachment location and revision given as strings, and takes no session keys.
     */
    public UserList listUsersWithGeneralPermissionNoDefaultAccess(Operation operation, FolderPath folderPath, String attachmentLocation,
        String attachmentRevision);

    public String[] getPluggablePermissionsForProject(FolderPath projectPath);

    /**
     * Every addPermissionCheckToQuery overload returns void, so any restriction it contributes
     * must be applied to the Query passed in. The four overloads taking a single path or none with
     * an operationName declare InvalidUsernameException; the remaining four declare only
     * RBACPermissionDeniedException.
     */
    public void addPermissionCheckToQuery(Query query, AbstractFields abstractFields, FieldElement fieldElement, ProjectPath path,
        String operationName, Operation operation) throws RBACPermissionDeniedException, InvalidUsernameException;

    public void addPermissionCheckToQuery(Query query, AbstractFields abstractFields, FieldElement fieldElement, String operationName,
        Operation operation) throws RBACPermissionDeniedException, InvalidUsernameException;

    public void addPermissionCheckToQuery(Query query, AbstractFields abstractFields, FieldElement fieldElement, String operationName,
        Operation operation, boolean includeSiteWideCluster) throws RBACPermissionDeniedException, InvalidUsernameException;

    public void addPermissionCheckToQuery(Query query, AbstractFields abstractFields, FieldElement fieldElement, ProjectPath path,
        String operationName, Operation operation, boolean includeSiteWideCluster) throws RBACPermissionDeniedException, InvalidUsernameException;

    /**
     * The path-array forms apply one check across several projects; allowPathAsRoot appears only
     * on the form below that also takes operationName.
     */
    public void addPermissionCheckToQuery(Query query, AbstractFields abstractFields, FieldElement fieldElement,
        ProjectPath[] pathArray, Operation operation) throws RBACPermissionDeniedException;

    public void addPermissionCheckToQuery(Query query, AbstractFields abstractFields, FieldElement fieldElement,
        ProjectPath[] pathArray, String operationName, Operation operation, boolean allowPathAsRoot)
        throws RBACPermissionDeniedException;

    public void addPermissionCheckToQuery(Query query, AbstractFields abstractFields, FieldElement fieldElement, ProjectPath path,
        Operation operation) throws RBACPermissionDeniedException;

    public void addPermissionCheckToQuery(Query query, AbstractFields abstractFields, FieldElement fieldElement,
        Operation operation) throws RBACPermissionDeniedException;

    /**
     * These three access-level changes share one parameter list and one exception set,
     * CannotEditProjectAccessException alongside NoSuchObjectException.
     */
    public void makeProjectPrivate(ProjectKey projectKey, UserSessionKey... sessionKeys) throws NoSuchObjectException,
        CannotEditProjectAccessException;

    public void makeProjectPublic(ProjectKey projectKey, UserSessionKey... sessionKeys) throws NoSuchObjectException,
        CannotEditProjectAccessException;

    public void makeProjectGatedCommunity(ProjectKey projectKey, UserSessionKey... sessionKeys)
        throws NoSuchObjectException, CannotEditProjectAccessException;

    /**
     * Takes no session keys and declares only NoSuchObjectException, unlike the three access-level
     * changes above.
     */
    public void initializeProjectAccessLevel(ProjectKey projectKey) throws NoSuchObjectException;

    /**
     * The boxed Integer return admits null, so unboxing it straight into an int can throw
     * NullPointerException.
     */
    public Integer getProjectAccessLevel(ProjectKey projectKey, UserSessionKey... sessionKeys);

    /**
     * Each following overload extends this one: maxResults and userFilter, then
     * includeSystemAdmins, then begin and end; none takes session keys.
     */
    public UserList listUsersWithAccess(ProjectKey projectKey, ObjectKey objectKey, FolderPath path,
        Operation operation) throws NoSuchObjectException;

    public UserList listUsersWithAccess(ProjectKey projectKey, ObjectKey objectKey, FolderPath path,
        Operation operation, int maxResults, Filter userFilter) throws NoSuchObjectException;

    public UserList listUsersWithAccess(ProjectKey projectKey, ObjectKey objectKey, FolderPath path,
        Operation operation, int maxResults, Filter userFilter, boolean includeSystemAdmins) throws NoSuchObjectException;

    public UserList listUsersWithAccess(ProjectKey projectKey, ObjectKey objectKey, FolderPath path,
        Operation operation, int maxResults, Filter userFilter, boolean includeSystemAdmins, int begin, int end)
        throws NoSuchObjectException;

    /**
     * Also returns a boxed Integer and takes no session keys.
     */
    public Integer getObjectVisibility(ProjectKey projectKey, FolderPath path, Operation operation);

    public void enableUserResourceCache(UserSessionKey... sessionKeys);

    public void disableUserResourceCache(UserSessionKey... sessionKeys);

    public int getUserResourceCacheSize(UserSessionKey... sessionKeys);

    public int getUserResourceCacheMaxSize(UserSessionKey... sessionKeys);

    public boolean isUserResourceCachingEnabled(UserSessionKey... sessionKeys);

    public void clearUserResourceCache(UserSessionKey... sessionKeys);

    public void setUserResourceCacheMaximumSize(int size, UserSessionKey... sessionKeys);

    /**
     * Returns a raw Map, so statistic names and values arrive as Object.
     */
    public Map getUserResourceCacheStatistics(UserSessionKey... sessionKeys);

    public void sendExpirationNotificationEmail(int numberOfDays);

    /**
     * Returns a raw Set, so elements arrive as Object; the flush method below takes the same
     * ProjectKey.
     */
    public Set getVisibleProjectButtonSet(ProjectKey projectKey, ProjectToolbarPreference projectToolbarPreference,
                                          UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * Its varargs parameter is named systemSessionKeys, as on isLicenseValid, rather than
     * sessionKeys.
     */
    public void flushVisibleProjectButtonsCache(ProjectKey projectKey, UserSessionKey... systemSessionKeys);

    /**
     * A call hasGeneralPermission(path, op) with no third argument resolves here, since the
     * FolderPath overload above needs its folder argument.
     */
    public boolean hasGeneralPermission(ProjectPath projectPath, Operation operation, UserSessionKey... sessionKeys);

    /**
     * Takes a UserKey rather than a username string and returns a raw Set.
     */
    public Set getViewPermForAllSiteAdministrationTools(UserKey userKey, UserSessionKey... sessionKeys)
        throws NoSuchObjectException;

    public boolean isLicenseValid(UserSessionKey... systemSessionKeys);
}
