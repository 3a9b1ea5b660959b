/*
 * Declares the service contract for projects, folders and items. It covers creating, reading,
 * updating, moving and deleting them, and also handles project membership, membership requests,
 * parent and group links, transaction context and keys, locks, preferences and broadcast messages.
 * Most operations end in a UserSessionKey varargs parameter, so a caller may pass zero, one or
 * several session keys without an extra overload. Results come back in three forms: data objects
 * such as ProjectDO, FolderDO and ItemDO and their list wrappers, IProject, IFolder and IItem
 * handles, or model entities from the Local methods. Two string constants give the JNDI names
 * under which the local and remote views are looked up.
 */
package com.galroto.ctf.core.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.InvalidRequestStateException;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.model.FolderPreference;
import com.galroto.ctf.core.IFolder;
import com.galroto.ctf.core.IItem;
import com.galroto.ctf.core.IProject;
import com.galroto.ctf.core.model.Folder;
import com.galroto.ctf.core.model.Item;
import com.galroto.ctf.core.model.Project;
import com.jalvinex.sf.common.BadParameterException;
import com.jalvinex.sf.common.ChangeParentNotAllowedException;
import com.jalvinex.sf.common.ChildProjectsFoundException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.InvalidParentProjectException;
import com.jalvinex.sf.common.InvalidParentProjectIdException;
import com.jalvinex.sf.common.InvalidProjectGroupMemberException;
import com.jalvinex.sf.common.InvalidProjectIdException;
import com.jalvinex.sf.common.ParentProjectPermissionDeniedException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.SelfParentException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.core.LockInfo;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.PostProcessorFilter;
import com.jalvinex.sf.server.apps.sfmain.core.ProjectAdminsInfo;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.ApplicationTemplatingException;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.authentication.InvalidSessionKeyException;
import com.jalvinex.sf.server.services.tracker.FolderPreferenceDO;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.DetailedProjectList;
import com.jalvinex.sf.server.services.core.ExtraDetailedProjectList;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ItemList;
import com.jalvinex.sf.server.services.core.MostActiveProjectList;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.PathList;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.core.ProjectMembershipRequestList;
import com.jalvinex.sf.server.services.core.ProjectRequestDO;
import com.jalvinex.sf.server.services.core.ProjectRequestList;
import com.jalvinex.sf.server.services.core.RemoveOnlyProjectAdminException;
import com.jalvinex.sf.server.services.core.VersionInformationList;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.messaging.MessagingTemplateDO;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FolderPreferenceKey;
import com.jalvinex.sf.server.types.FolderType;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectMembershipRequestKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.SessionKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TransactionKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.VersionedObject;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Core Service.
 */
public interface CoreService
{

    /**
     * JNDI name to be used to get a reference to a local client. Fully Qualified JNDI name is: <br>
     * 
     * <pre>
     * java:global/teamforge/core/CoreServiceImpl!com.galroto.ctf.core.service.CoreService
     * </pre>
     * 
     */
    public static String GLOBAL_JNDI_NAME = "java:global/teamforge/core/CoreServiceImpl!com.galroto.ctf.core.service.CoreService";

    /**
     * JNDI name to be used to get a reference to a remote client. Fully Qualified JNDI name is: <br>
     * 
     * <pre>
     * ejb:teamforge/core/CoreServiceImpl!com.galroto.ctf.core.service.CoreServiceRemote
     * </pre>
     * 
     */
    public static String REMOTE_JNDI_NAME = "ejb:teamforge/core/CoreServiceImpl!com.galroto.ctf.core.service.CoreServiceRemote";

    /**
     * Takes no arguments, returns nothing and declares no checked exception, so a caller learns
     * its effect only through later reads on this service.
     */
    public void flushPendingChanges();

    /**
     * The only method here declaring SfApplicationException, the application-level checked
     * exception, so any caller of start must catch or rethrow it.
     */
    public void start() throws SfApplicationException;

    /**
     * Root-level creation: unlike the overloads taking a parent ProjectKey, it declares no
     * NoSuchObjectException, since it references no existing object by key. Because the session
     * keys are varargs, createProject(title, id, description) with no keys compiles and passes an
     * empty array.
     */
    public ProjectDO createProject(String title, String id, String description,
        UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
        ObjectAlreadyExistsException, BadParameterException, InvalidNameException;

    /**
     * Takes the same three strings and declares the same four exceptions as the root-level
     * createProject, but has no session-key parameter, so no session can be passed explicitly on
     * this path.
     */
    public ProjectDO createProjectWithoutHomePage(String title, String id,
        String description) throws RBACPermissionDeniedException, ObjectAlreadyExistsException,
        BadParameterException, InvalidNameException;

    /**
     * Adding the parent key brings in NoSuchObjectException, which the root-level overload lacks.
     * This overload takes no session keys.
     */
    public ProjectDO createProject(ProjectKey parentProjectKey, String title, String id,
        String description) throws RBACPermissionDeniedException, NoSuchObjectException,
        ObjectAlreadyExistsException, BadParameterException, InvalidNameException;

    /**
     * The only createProject overload declaring InvalidUsernameException, and the only one taking
     * a template name as a plain String rather than a ProjectKey.
     */
    public ProjectDO createProject(ProjectKey parentProjectKey, String title, String id,
        String description, String templateName) throws RBACPermissionDeniedException,
        NoSuchObjectException, ObjectAlreadyExistsException, BadParameterException,
        InvalidUsernameException, InvalidNameException;

    /**
     * Returns a ProjectRequestDO rather than a ProjectDO, so the caller receives a request record
     * that later goes through approveProjectRequest or rejectProjectRequest. It does not receive a
     * project.
     */
    public ProjectRequestDO createProjectRequest(String title, String id,
        String description, ProjectKey templateProjectKey, UserSessionKey... userSessionKeys)
        throws ObjectAlreadyExistsException, BadParameterException,
        RBACPermissionDeniedException, InvalidNameException;

    /**
     * Same as the previous overload plus an attributes Map declared without type arguments. Its
     * key and value types are therefore not checked at compile time, and the caller must supply
     * whatever entries the implementation reads.
     */
    public ProjectRequestDO createProjectRequest(String title, String id,
        String description, ProjectKey templateProjectKey, Map attributes,
        UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException,
        BadParameterException, RBACPermissionDeniedException, InvalidNameException;

    /**
     * Looks a request up by the RequestKey. It declares only NoSuchObjectException, so an unknown
     * key is the one checked failure a caller must handle.
     */
    public ProjectRequestDO getProjectRequestData(RequestKey requestKey,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    /**
     * Takes its own templateProjectKey in addition to the one given at request time. Along with
     * the creation exceptions it declares InvalidRequestStateException and
     * ApplicationTemplatingException, so approval can fail on request state and on template
     * application as well as on naming or duplicates.
     */
    public ProjectDO approveProjectRequest(RequestKey requestKey, String message,
        ProjectKey templateProjectKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException, RBACPermissionDeniedException, ObjectAlreadyExistsException,
        InvalidRequestStateException, BadParameterException, InvalidNameException,
        ApplicationTemplatingException;

    /**
     * Shares InvalidRequestStateException with approveProjectRequest, so a caller handling both
     * outcomes can treat the state check alike. It returns nothing.
     */
    public void rejectProjectRequest(RequestKey requestKey, String message,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException,
        RBACPermissionDeniedException, InvalidRequestStateException;

    /**
     * The username overload declares InvalidUsernameException in addition to
     * NoSuchObjectException. The UserKey overload below does not, because no name has to be
     * resolved.
     */
    public boolean isProjectMember(ProjectKey projectKey, String username,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException,
        InvalidUsernameException;

    public boolean isProjectMember(ProjectKey projectKey, UserKey userKey,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    /**
     * Works on project ids as Strings, not ProjectKeys, so failures come back as the id-specific
     * exceptions InvalidProjectIdException and InvalidParentProjectIdException. It also declares
     * SelfParentException, for the case where the same id is passed in both positions.
     */
    public void addProjectParent(String projectId, String parentProjectId,
        UserSessionKey... userSessionKeys) throws SelfParentException,
        InvalidParentProjectException, ParentProjectPermissionDeniedException,
        InvalidProjectIdException, InvalidParentProjectIdException,
        RBACPermissionDeniedException, ChangeParentNotAllowedException,
        ParentRoleUsedInChildProjectsException;

    /**
     * Takes only the child project id and removes parent links as a whole. It declares
     * ParentRoleUsedInChildProjectsException, which addProjectParent also declares.
     */
    public void removeProjectParents(String projectId, UserSessionKey... userSessionKeys)
        throws InvalidProjectIdException, RBACPermissionDeniedException,
        ParentRoleUsedInChildProjectsException;

    /**
     * Unlike removeProjectMember, adding declares RBACPermissionDeniedException, so a permission
     * check is part of this call's declared failure modes.
     */
    public void addProjectMember(ProjectKey projectKey, String username,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException,
        InvalidUsernameException, RBACPermissionDeniedException;

    /**
     * Deletes a member from a project.
     * 
     * If the member is currently the only active project administrator, then
     * 
     * <pre>
     * RemoveOnlyProjectAdminException
     * </pre>
     * 
     * will be thrown and the action cancelled.
     */
    public void removeProjectMember(ProjectKey projectKey, String username,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException, InvalidUsernameException,
        RemoveOnlyProjectAdminException;

    /**
     * Compared with removeProjectMember, it drops RemoveOnlyProjectAdminException and the
     * session-key parameter. Callers that must not be blocked by the last-admin rule use this
     * overload.
     */
    public void removeProjectMemberForced(ProjectKey projectKey, String username)
        throws NoSuchObjectException, InvalidUsernameException;

    public ProjectMemberList getActiveProjectMembers(ProjectKey projectKey)
        throws NoSuchObjectException;

    /**
     * The Filter overloads declare SearchQuerySyntaxException on top of NoSuchObjectException,
     * because the filter is turned into a search query that can be malformed.
     */
    public ProjectMemberList getActiveProjectMembers(ProjectKey projectKey, Filter filter)
        throws SearchQuerySyntaxException, NoSuchObjectException;

    /**
     * Adds offset and limit for paging. Both are plain ints, and nothing in the signature bounds
     * them, so the accepted ranges are up to the implementation.
     */
    public ProjectMemberList getActiveProjectMembers(ProjectKey projectKey, Filter filter,
        int offset, int limit) throws SearchQuerySyntaxException, NoSuchObjectException;

    /**
     * Unlike getActiveProjectMembers, it takes an includeInactive flag and session keys. Passing
     * false here corresponds to the active-only lists above.
     */
    public ProjectMemberList getProjectMembers(ProjectKey projectKey, boolean includeInactive,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    public ProjectMemberList getProjectMembers(ProjectKey projectKey, Filter filter,
        boolean includeInactive, UserSessionKey... userSessionKeys)
        throws SearchQuerySyntaxException, NoSuchObjectException;

    /**
     * Roles are passed as String ids, not RoleKey objects, and there is no Filter or paging
     * parameter.
     */
    public UserList getProjectPosters(ProjectKey projectKey, String[] roleKeys,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    public GroupList getProjectGroups(ProjectKey projectKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * The boolean here is named includeHistory, while the member-list methods use includeInactive
     * for a similar position. Callers should check which flag an overload takes.
     */
    public GroupList getProjectGroups(ProjectKey projectKey, boolean includeHistory,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    /**
     * The only getProjectGroups overload declaring SearchQuerySyntaxException, because only it
     * accepts a Filter.
     */
    public GroupList getProjectGroups(ProjectKey projectKey, Filter filter,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException, SearchQuerySyntaxException;

    /**
     * Starts from a FolderKey rather than a ProjectKey and returns a UserList. The neighbouring
     * folder-based methods return a ProjectMemberList.
     */
    public UserList getProjectMembersAndAssignedMembers(FolderKey folderKey,
        boolean includeHistory, UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    /**
     * Same FolderKey and includeHistory inputs as the assigned-members variant, but it returns a
     * ProjectMemberList. The next overload adds a user Filter without declaring
     * SearchQuerySyntaxException.
     */
    public ProjectMemberList getProjectMembersAndItemCreators(FolderKey folderKey,
        boolean includeHistory, UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    public ProjectMemberList getProjectMembersAndItemCreators(FolderKey folderKey,
        Filter userFilter, boolean includeHistory, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * Declared without the public modifier, but interface methods are implicitly public, so its
     * visibility is the same as every other method here.
     */
    VersionInformationList getVersionInformationList(FolderKey folderKey,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    /**
     * Parallel to the creator and folder-creator variants: same parameters, same single declared
     * exception, differing only in which users are added to the project members.
     */
    public ProjectMemberList getProjectMembersAndItemEditors(FolderKey folderKey,
        Filter userFilter, boolean includeHistory, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    public ProjectMemberList getProjectMembersAndFolderCreators(FolderKey folderKey,
        Filter userFilter, boolean includeHistory, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * The first parameter is a userId string, so an unknown user is reported as
     * InvalidUsernameException rather than NoSuchObjectException.
     */
    public ProjectList getUserProjects(String userId, UserSessionKey... userSessionKeys)
        throws InvalidUsernameException;

    public ProjectList getUserProjects(String userId, boolean includeInactive,
        UserSessionKey... userSessionKeys) throws InvalidUsernameException;

    /**
     * Three positional booleans: includeInactive, directOnly, includeGroups. The three-argument
     * overload below keeps the first two in the same order, so swapping arguments compiles
     * silently and only changes the result.
     */
    public ProjectList getUserProjects(String userId, boolean includeInactive,
        boolean directOnly, boolean includeGroups, UserSessionKey... userSessionKeys)
        throws InvalidUsernameException;

    public ProjectList getUserProjects(String userId, boolean includeInactive, boolean directOnly,
        UserSessionKey... userSessionKeys) throws InvalidUsernameException;
    
    /**
     * The final modifier on these parameters is not part of the method signature, so
     * implementations are not bound by it.
     */
    public ProjectList getProjectsForUser(final String userName, UserSessionKey... userSessionKeys)
        throws InvalidUsernameException;

    public ProjectList getProjectsForUser(final String userName, final boolean directOnly, UserSessionKey... userSessionKeys)
        throws InvalidUsernameException;

    /**
     * Returns a Set of Strings, so duplicates cannot appear in the result. It takes no user
     * argument besides the session keys and declares no checked exception.
     */
    public Set<String> getAllProjectsForUser(UserSessionKey... userSessionKeys);

    /**
     * Declares no checked exception, unlike getFolderProjectKey, so callers cannot use
     * NoSuchObjectException to detect an unresolved path here.
     */
    public ProjectKey getProjectKey(ProjectPath projectPath, UserSessionKey... userSessionKeys);

    public ProjectKey getFolderProjectKey(FolderKey folderKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * @param projectKey
     * @return handle to project interface
     */
    public IProject getProjectHandle(ProjectKey projectKey) throws NoSuchObjectException;

    /**
     * Takes an IProject handle and no session keys. The ProjectKey overload below declares
     * NoSuchObjectException instead.
     */
    public ProjectPath getProjectPath(IProject projectExt);

    public ProjectPath getProjectPath(ProjectKey projectKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    public ProjectDO getProjectData(ProjectKey projectKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * Adds includeInactive and includeActiveGroups flags, both positional booleans. The
     * two-argument overload leaves the choice to the implementation.
     */
    public ProjectDO getProjectData(ProjectKey projectKey, boolean includeInactive,
        boolean includeActiveGroups, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * Despite the "Detailed" name it returns a ProjectList, the same type as getSubprojectList. It
     * is the only subproject lookup taking a Filter, hence SearchQuerySyntaxException.
     */
    public ProjectList getDetailedSubprojectList(ProjectKey projectKey, Filter filter,
        UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException,
        RBACPermissionDeniedException, NoSuchObjectException;

    /**
     * Returns an int count rather than a list, so a caller that only needs the number can avoid
     * building a ProjectList.
     */
    public int getSubprojectCount(ProjectKey projectKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * Return a list of all the child project paths under a given project.
     * 
     * @param projectKey
     * @throws NoSuchObjectException
     */
    public List<String> getAllChildProjectPaths(ProjectKey projectKey)
        throws NoSuchObjectException;

    /**
     * Return a list of all the child project IDs (not titles) under a given project.
     * 
     * @param projectKey
     * @param userSessionKeys
     * @throws NoSuchObjectException
     */
    public List<String> getAllChildProjectIds(ProjectKey projectKey,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    /**
     * Returns a ProjectList, while getAllAncestors returns a List of Strings. The two directions
     * of the hierarchy therefore come back in different shapes.
     */
    public ProjectList getAllDescendants(ProjectKey projectKey) throws NoSuchObjectException;

    public List<String> getAllAncestors(ProjectKey projectKey) throws NoSuchObjectException;

    /**
     * The overloads differ by a boolean includeDescendants or an int maxCount. Because boolean and
     * int are distinct types, a literal true or 5 selects exactly one overload.
     */
    public ProjectList getSubprojectList(ProjectKey projectKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException, RBACPermissionDeniedException;

    public ProjectList getSubprojectList(ProjectKey projectKey, boolean includeDescendants,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException,
        RBACPermissionDeniedException;

    public ProjectList getSubprojectList(ProjectKey projectKey, int maxCount,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException,
        RBACPermissionDeniedException;

    /**
     * Declares VersionMismatchException, so a caller writing back a ProjectDO read earlier must be
     * ready for a rejection when the stored project no longer matches that copy.
     */
    public void setProjectData(ProjectDO projectData, UserSessionKey... userSessionKeys)
        throws VersionMismatchException, NoSuchObjectException;

    /**
     * maxCount is a plain int with no declared bound. The no-argument overload below takes neither
     * a count nor session keys.
     */
    public MostActiveProjectList listMostActiveProjects(int maxCount,
        UserSessionKey... userSessionKeys);

    public MostActiveProjectList listMostActiveProjects();

    /**
     * Returns a Map without type arguments, so callers must cast its keys and values themselves.
     */
    public Map getProjectLastActivityMap();

    /**
     * Takes no session keys and has an extra boolean immediate. Like every delete overload it
     * declares ChildProjectsFoundException, so a project with children is a declared failure.
     */
    public void deleteProjectAndContainedItemsSynchronously(ProjectKey projectKey,
        boolean immediate) throws NoSuchObjectException, ParentRoleUsedInChildProjectsException,
        ChildProjectsFoundException;

    /**
     * Sets up the project to be deleted and sets the project to inactive. To delete a project
     * right away, use deleteProjectAndContainedItemsSynchronously().
     * 
     * Note: Also deletes folders by default.
     * 
     * @throws ChildProjectsFoundException
     */
    public void deleteProject(ProjectKey projectKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException, ParentRoleUsedInChildProjectsException,
        ChildProjectsFoundException;

    /**
     * The boolean here is named active. The next overload adds deleteFolders after it, so
     * positional booleans must be kept in this order.
     */
    public void deleteProject(ProjectKey projectKey, boolean active,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException,
        ParentRoleUsedInChildProjectsException, ChildProjectsFoundException;

    public void deleteProject(ProjectKey projectKey, boolean active, boolean deleteFolders,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException,
        ParentRoleUsedInChildProjectsException, ChildProjectsFoundException;

    /**
     * Receives a Project entity rather than a ProjectKey, so no NoSuchObjectException is declared.
     * It adds deleteItem and isSystemReq flags, giving four positional booleans across the
     * signature.
     */
    public void deleteProject(Project project, boolean deleteItem, boolean deleteFolders,
        boolean isSystemReq, UserSessionKey... userSessionKeys)
        throws ParentRoleUsedInChildProjectsException, ChildProjectsFoundException;

    /**
     * The first two parameters are both typed FolderKey, even though the first is named
     * projectKey. The compiler cannot catch them being swapped.
     */
    public IFolder createFolderExtension(FolderKey projectKey, FolderKey folderKey, String id,
        String title, String description, FolderType folderType)
        throws ObjectAlreadyExistsException, InvalidNameException, NoSuchObjectException;

    public FolderKey getFolderKey(IFolder folderExt);

    /**
     * The FolderPath overload declares no checked exception, while getExistingFolderKey and the
     * String path overload declare NoSuchObjectException. Only those two report a missing folder
     * through an exception.
     */
    public FolderKey getFolderKey(FolderPath folderPath, UserSessionKey... userSessionKeys);

    public FolderKey getExistingFolderKey(FolderPath folderPath, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    public FolderKey getFolderKey(String path, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * Among the three handle lookups, only the FolderKey variant declares NoSuchObjectException.
     * The path and item variants declare none.
     */
    public IFolder getFolderHandle(FolderPath folderPath);

    public IFolder getFolderHandle(FolderKey folderKey) throws NoSuchObjectException;

    public IFolder getFolderHandle(IItem itemExt);

    /**
     * Takes no folder argument and returns a boolean, so it checks the hierarchy as a whole rather
     * than a single folder.
     */
    public boolean validateFolderHierarchy();

    /**
     * Four overloads: the IItem and IFolder variants return an IProject handle, and the
     * ProjectPath and ProjectKey variants return the Project entity. Only the ProjectKey variant
     * declares NoSuchObjectException.
     */
    public IProject getProjectLocal(IItem targetItem);

    public IProject getProjectLocal(IFolder targetFolder);

    public Project getProjectLocal(ProjectPath targetProjectPath);

    public Project getProjectLocal(ProjectKey targetProjectKey) throws NoSuchObjectException;

    /**
     * Returns the Folder entity and, unlike getFolderLocal's siblings, requires the
     * includeInactive flag to be stated explicitly.
     */
    public Folder getFolderLocal(FolderKey key, boolean includeInactive)
        throws NoSuchObjectException;

    public FolderPath getFolderPath(IFolder folderExt);

    /**
     * Unlike the IFolder overload above it, this one takes session keys and declares
     * NoSuchObjectException, because the key must be resolved.
     */
    public FolderPath getFolderPath(FolderKey folderKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    public FolderDO getFolderData(FolderKey folderKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * The includeInactive flag comes before the varargs. The two-argument overload above leaves
     * the inactive choice to the implementation.
     */
    public FolderDO getFolderData(FolderKey folderKey, boolean includeInactive,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    /**
     * Returns the name as a String but still declares ObjectAlreadyExistsException, so callers
     * must handle a duplicate even when asking for a unique name.
     */
    public String makeUniqueFolderName(FolderKey folderKey, String folderTitle,
        UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException,
        NoSuchObjectException;

    /**
     * Like setProjectData, it declares VersionMismatchException for a FolderDO that is out of step
     * with the stored folder.
     */
    public void setFolderData(FolderDO folderData, UserSessionKey... userSessionKeys)
        throws VersionMismatchException, NoSuchObjectException;

    /**
     * Set folder metadata, applications have to be called first
     * 
     * @param folderData
     * @throws VersionMismatchException
     * @throws NoSuchObjectException
     */
    public void setFolderMetaData(FolderDO folderData) throws VersionMismatchException,
        NoSuchObjectException;

    /**
     * Same parameter and exception as deleteFolderPermanently. The two are told apart only by
     * method name.
     */
    public void deleteFolder(FolderKey folderKey) throws NoSuchObjectException;

    public void deleteFolderPermanently(FolderKey folderKey) throws NoSuchObjectException;

    /**
     * Six createItemExtension overloads each add PlanningFolderKey, TeamKey and/or title on top of
     * itemKey, folder and id, and none declares a checked exception. Calling one with a null
     * literal in the third position can be ambiguous between the String and PlanningFolderKey
     * overloads, giving a compile error.
     */
    public IItem createItemExtension(ItemKey itemKey, IFolder folder, String id);

    public IItem createItemExtension(ItemKey itemKey, IFolder folder,
        PlanningFolderKey planningFolderKey, String id);

    public IItem createItemExtension(ItemKey itemKey, IFolder folder,
        PlanningFolderKey planningFolderKey, TeamKey teamKey, String id);

    /**
     * Here the third and fourth parameters are id then title, both Strings, so they can be swapped
     * without a compile error.
     */
    public IItem createItemExtension(ItemKey itemKey, IFolder folder, String id, String title);

    public IItem createItemExtension(ItemKey itemKey, IFolder folder,
        PlanningFolderKey planningFolderKey, String id, String title);

    /**
     * The fullest overload: itemKey, folder, planningFolderKey, teamKey, id, title. It has the
     * same parameter order as the moveItem overload that takes a planning folder and a team.
     */
    public IItem createItemExtension(ItemKey itemKey, IFolder folder,
        PlanningFolderKey planningFolderKey, TeamKey teamKey, String id, String title);

    public ItemKey getItemKey(IItem itemExt);

    /**
     * The ItemPath overload declares no checked exception, while getItemData by key declares
     * NoSuchObjectException.
     */
    public ItemKey getItemKey(ItemPath itemPath, UserSessionKey... userSessionKeys);

    public ItemDO getItemData(ItemKey itemKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * The includeInactive flag mirrors getFolderData. The IItem overload below takes neither flag
     * nor session keys.
     */
    public ItemDO getItemData(ItemKey itemKey, boolean includeInactive,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    public ItemDO getItemData(IItem itemExt);

    public IFolder getItemFolder(IItem item);

    /**
     * Returns an IItem after the write. It declares FieldValueLengthException in addition to the
     * version and lookup failures, so an overlong field value is a declared failure.
     */
    public IItem setItemData(ItemDO itemData) throws VersionMismatchException,
        NoSuchObjectException, FieldValueLengthException;

    /**
     * Simply touches the item record so that the versionNumber will be updated. Rarely needed if
     * editing a master field since the item version will be updated in that case. Also none of the
     * pre- and post- updates occur which will happen in the case of setItemData.
     * 
     * @param objectKey
     * @throws NoSuchObjectException
     */
    public void touchItem(ItemKey objectKey) throws NoSuchObjectException;

    /**
     * The IItem-target overload declares nothing. The ItemKey-target overload below declares
     * NoSuchObjectException, since its target must be looked up first.
     */
    public IItem copyItemData(ItemDO sourceItemData, IItem targetItemExt);

    public IItem copyItemData(ItemDO sourceItemData, ItemKey targetItemKey)
        throws NoSuchObjectException;

    /**
     * Only a handle-target form exists for folders. There is no FolderKey-target overload like the
     * one for items.
     */
    public IFolder copyFolderData(FolderDO sourceFolderData, IFolder targetFolderExt);

    public IItem getItemHandle(ItemPath itemPath);

    public IItem getItemHandle(ItemKey itemKey) throws NoSuchObjectException;

    /**
     * Adds includeInactive. The one-argument ItemKey overload above leaves it to the
     * implementation, and the ItemPath overload declares no exception.
     */
    public IItem getItemHandle(ItemKey itemKey, boolean includeInactive)
        throws NoSuchObjectException;

    public ItemPath getItemPath(IItem itemExt);

    public ItemPath getItemPath(ItemKey itemKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * Declares only NoSuchObjectException, with no session keys and no force or permanent variant,
     * unlike folders.
     */
    public void deleteItem(ItemKey itemKey) throws NoSuchObjectException;

    /**
     * Moves the item record between the folder and planning folder. This method does not preserve
     * the item's version history.
     * 
     * Do not call this method for moving an item between two folders within the same project. If
     * version history needs to be preserved in that case please use moveObjects. This method is
     * intended to move from one folder to another folder belonging to different projects along with
     * attachments.
     * 
     * @param itemKey
     * @param targetFolderKey
     * @throws ObjectAlreadyExistsException
     * @throws NoSuchObjectException
     */
    public void moveItem(ItemKey itemKey, FolderKey targetFolderKey)
        throws ObjectAlreadyExistsException, NoSuchObjectException;

    /**
     * The four-argument form also sets the target planning folder and team. It declares the same
     * two exceptions as the two-argument moveItem.
     */
    public void moveItem(ItemKey itemKey, FolderKey targetFolderKey,
        PlanningFolderKey targetPlanningFolderKey, TeamKey targetTeamKey)
        throws ObjectAlreadyExistsException, NoSuchObjectException;

    /**
     * With includeDescendants set, it lists the whole subtree under the parent rather than only
     * the direct children, returned in one FolderList.
     */
    public FolderList listFolders(FolderKey parentFolderKey, boolean includeDescendants,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    /**
     * Returns a String array of ids, not a FolderList. It starts from a FolderPath rather than a
     * FolderKey.
     */
    public String[] getDecendentFolderIds(FolderPath parentFolderPath,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    public ItemList listItems(FolderKey parentFolderKey);

    /**
     * Returns a Query object built for the given Operation and folder. It declares
     * RBACPermissionDeniedException, so access rights feed into building the query itself.
     */
    public Query getAllItemsQuery(FolderKey parentFolderKey, Operation accessRight)
        throws RBACPermissionDeniedException, NoSuchObjectException;

    /**
     * Moves a folder from one project to another.
     * 
     */
    public void moveFolder(FolderKey folder, FolderKey targetParentFolderKey)
        throws ObjectAlreadyExistsException, NoSuchObjectException;

    /**
     * Unlike moveFolder, it does not declare ObjectAlreadyExistsException, so a name clash at the
     * target is not a declared failure of this variant.
     */
    public void moveFolderWithSubstitution(FolderKey folder, FolderKey targetParentFolderKey)
        throws NoSuchObjectException;

    public ProjectList getProjectList(Filter filter, UserSessionKey... userSessionKeys)
        throws SearchQuerySyntaxException;

    /**
     * The includeInactive flag sits before the varargs. The one-flag overload above takes only the
     * filter.
     */
    public ProjectList getProjectList(Filter filter, boolean includeInactive,
        UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException;

    /**
     * Returns the same ProjectList type as getProjectList. The difference lies only in the method
     * name, not in the signature.
     */
    public ProjectList getNoDetailProjectList(Filter filter, UserSessionKey... userSessionKeys)
        throws SearchQuerySyntaxException;

    public DetailedProjectList getDetailedProjectList(Filter filter, boolean includeInactive,
        UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException;

    /**
     * Adds includePrivate after includeInactive. Both are positional booleans, so argument order
     * matters.
     */
    public DetailedProjectList getDetailedProjectList(Filter filter, boolean includeInactive,
        boolean includePrivate, UserSessionKey... userSessionKeys)
        throws SearchQuerySyntaxException;

    /**
     * The project list is a List without type arguments, so its element type is not checked at
     * compile time. The result is a ProjectAdminsInfo rather than a list.
     */
    public ProjectAdminsInfo getProjectAdmins(List workingProjectList,
        UserSessionKey... userSessionKeys);

    /**
     * The context is passed as a String id together with an Operation, and an unknown user
     * surfaces as InvalidUsernameException.
     */
    public ProjectList getProjectsForOperation(String userId, Operation operation,
        String contextId, UserSessionKey... userSessionKeys) throws InvalidUsernameException;

    public UserList getProjectMembersAndAdmins(ProjectKey projectKey,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    /**
     * Combines a parent FolderPath, selected FolderPaths, a search Filter and a
     * PostProcessorFilter. The last applies to results after the query, so filtering can happen at
     * two stages.
     */
    public ExtraDetailedProjectList getExtraDetailedProjectList(FolderPath parentFolderPath,
        FolderPath[] selectedFolderPaths, Filter filter, PostProcessorFilter postFilter,
        UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException,
        NoSuchObjectException;

    /**
     * Takes separate filters for projects and for categories, and either one can raise
     * SearchQuerySyntaxException.
     */
    public ExtraDetailedProjectList searchProjectsAndCategories(Filter projectFilter,
        Filter categoryFilter, UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException,
        NoSuchObjectException;

    public ProjectRequestList listProjectRequests(UserSessionKey... userSessionKeys);

    /**
     * Returns an int count matching the kind of list listProjectRequests returns, so no list needs
     * to be built to get the number.
     */
    public int getPendingProjectRequestsCount(UserSessionKey... userSessionKeys);

    /**
     * Both checks put the candidate descendant first and the candidate ancestor or parent second.
     * Reversing the arguments still compiles and flips the meaning.
     */
    public boolean isSubProject(ProjectKey testProjectKey, ProjectKey ancestorProjectKey)
        throws NoSuchObjectException;

    public boolean isChildProject(ProjectKey candidateChildProjectKey,
        ProjectKey candidateParentProjectKey) throws NoSuchObjectException;

    public void enableAllApplications(ProjectKey projectKey) throws NoSuchObjectException;

    /**
     * Both restricted-member lists return a raw List. The active variant narrows the result by
     * member state.
     */
    public List listRestrictedMembers(ProjectKey projectKey) throws NoSuchObjectException;

    public List listActiveRestrictedMembers(ProjectKey projectKey) throws NoSuchObjectException;

    /**
     * Returns a boolean from checking and setting the context. The no-argument overload below
     * takes no session key and declares no exception.
     */
    public boolean checkAndSetTransactionContext(SessionKey systemSessionKey)
        throws InvalidSessionKeyException;

    public boolean checkAndSetTransactionContext();

    /**
     * Clears the existing user identity in the CurrentTransactionContext bean. Then sets the
     * transaction context to the given session key's user. Does not create the transaction key.
     */
    public void setTransactionContext(SessionKey systemSessionKey) throws InvalidSessionKeyException;

    /**
     * Verify that the Transaction Context has been set properly (for username & transaction key).
     * Set the transaction context if necessary
     * 
     * @param userSessionKeys
     *            which contains the username
     * @throws InvalidSessionKeyException
     */
    public String verifyTransactionContext(UserSessionKey... userSessionKeys)
        throws InvalidSessionKeyException;

    /**
     * Resolves the user by id string, so an unknown user surfaces as InvalidUsernameException
     * rather than InvalidSessionKeyException.
     */
    public void setTransactionContext(String userId) throws InvalidUsernameException;

    /**
     * @return blank transaction key
     */
    public TransactionKey createTransactionKey();

    /**
     * The lock type is a free String, so valid values are not checked at compile time.
     */
    public void createUserLock(String userNameId, String lockType,
        UserSessionKey... userSessionKeys) throws InvalidUsernameException;

    /**
     * The add and remove requests share the same signature: project key, username, reason and
     * session keys. Only the method name decides which kind of request is filed.
     */
    public void requestProjectMembershipAdd(ProjectKey projectKey, String username,
        String reason, UserSessionKey... userSessionKeys) throws InvalidUsernameException;

    public void requestProjectMembershipRemove(ProjectKey projectKey, String username,
        String reason, UserSessionKey... userSessionKeys) throws InvalidUsernameException;

    /**
     * The pending-request checks declare NoSuchObjectException in addition to
     * InvalidUsernameException, because both the project and the user are resolved.
     */
    public boolean isUserPendingProjectAddRequest(ProjectKey projectKey, String username,
        UserSessionKey... userSessionKeys) throws InvalidUsernameException, NoSuchObjectException;

    public boolean isUserPendingProjectRemoveRequest(ProjectKey projectKey, String username,
        UserSessionKey... userSessionKeys) throws InvalidUsernameException, NoSuchObjectException;

    /**
     * limit is an int with no declared bound. The add and remove listings are otherwise identical
     * in shape and in declared exceptions.
     */
    public ProjectMembershipRequestList listPendingProjectMembershipAddRequests(
        ProjectKey projectKey, Filter filter, int limit, UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException;

    public ProjectMembershipRequestList listPendingProjectMembershipRemoveRequests(
        ProjectKey projectKey, Filter filter, int limit, UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException;

    /**
     * The boolean parameter is named ignored, and the remove-count method below has the same
     * shape.
     */
    public int getProjectMembershipAddRequestsCount(ProjectKey projectKey, Filter filter,
        boolean ignored, UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException,
        RBACPermissionDeniedException, NoSuchObjectException;

    public int getProjectMembershipRemoveRequestsCount(ProjectKey projectKey, Filter filter,
        boolean ignored, UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException,
        RBACPermissionDeniedException, NoSuchObjectException;

    /**
     * Approval and rejection each take the project and username plus a reason string. Neither
     * takes a request key, so a request is identified by project and user.
     */
    public void approveProjectMembershipRequest(ProjectKey projectKey, String username,
        String reason, UserSessionKey... userSessionKeys) throws InvalidUsernameException,
        NoSuchObjectException;

    public void rejectProjectMembershipRequest(ProjectKey projectKey, String username,
        String reason, UserSessionKey... userSessionKeys) throws InvalidUsernameException,
        NoSuchObjectException;

    /**
     * Removes by ProjectMembershipRequestKey with no session keys. This is the only
     * membership-request operation keyed this way.
     */
    public void removeProjectMembershipRequest(
        ProjectMembershipRequestKey membershipRequestEntityKey) throws NoSuchObjectException;

    /**
     * Takes only a username, without a project, so it covers that user's requests regardless of
     * project.
     */
    public void removeProjectMembershipRequestsForUser(String username)
        throws InvalidUsernameException;

    /**
     * Returns the TransactionKey object. unsafeGetTransactionKeyId returns its id as a String, and
     * hasTransactionKey lets a caller test for one before reading it.
     */
    public TransactionKey getTransactionKey();

    public String unsafeGetTransactionKeyId();

    /**
     * Whether a transaction key is set for the current transaction context.
     */
    public boolean hasTransactionKey();

    /**
     * Clears all locks for the current transaction. More specifically, this method simply deletes
     * the LockInfo records associated with the current transaction. If transactionKey is known from
     * the calling class, please use the unsafeClearLocksByTx method instead and supply the
     * transactionKey id as a parameter. Good candidates for clearLocks are when a document uses
     * "lock-and-edit" style transactions (attachments or master field edits).
     */
    public void clearLocks(UserSessionKey... userSessionKeys);

    /**
     * Takes the transaction key id as a String and no session keys, unlike clearLocks, which works
     * from the current context.
     */
    public void unsafeClearLocksByTx(String transactionKeyId);

    /**
     * Separate from clearTransactionKey below, so the user identity and the key can be cleared
     * independently.
     */
    public void clearTransactionContext();

    public void clearTransactionKey();

    /**
     * The session-key and unsafe no-argument forms mirror the clearLocks and unsafeClearLocksByTx
     * pair above.
     */
    public void clearFinishedTransactionLocks(UserSessionKey... userSessionKeys);

    public void unsafeClearFinishedTransactionLocks();

    /**
     * The Path overload declares no exception. The id, resource-path and versioned-object
     * overloads all declare NoSuchObjectException.
     */
    public ObjectKey getObjectKey(Path resourcePath, UserSessionKey... userSessionKeys);

    public Path getObjectPath(ObjectKey objectKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    public ObjectKey getObjectKey(String id, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * Takes the resource path as a String plus includeInactive. The two-argument String overload
     * above takes an id instead of a path.
     */
    public ObjectKey getObjectKey(String resourcePath, boolean includeInactive,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    public ObjectKey getVersionedObjectKey(VersionedObject object, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * The reverse of getVersionedObjectKey: given a key it returns the VersionedObject, and a
     * missing key is declared as NoSuchObjectException.
     */
    public VersionedObject getVersionedObject(ObjectKey key, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * Returns nothing, so success is signalled only by the absence of NoSuchObjectException.
     */
    public void validateObject(ObjectKey objectKey) throws NoSuchObjectException;

    /**
     * Returns a plain Object, so callers must cast to the expected type. The overload below adds
     * useDefaultPreference to control fallback.
     */
    public Object getPreferenceValue(ObjectType objectType, String objectId,
        FolderKey rootFolderKey, String preferenceKey, UserSessionKey... userSessionKeys)
        throws InvalidUsernameException;

    public Object getPreferenceValue(ObjectType objectType, String objectId,
        FolderKey rootFolderKey, String preferenceKey, boolean useDefaultPreference,
        UserSessionKey... userSessionKeys) throws InvalidUsernameException;

    /**
     * Takes an array of ObjectKeys and declares both ObjectAlreadyExistsException and
     * SfApplicationException, so a batch move can fail on duplicates or on application-level
     * errors.
     */
    public void moveObjects(ObjectKey[] objectKeys, FolderKey targetFolderKey,
        UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException,
        SfApplicationException;

    /**
     * Returns a PathList starting from any object Path. The folder variant below restricts the
     * input to a FolderPath.
     */
    public PathList listAncestors(Path objectPath, UserSessionKey... userSessionKeys);

    public PathList listFolderAncestors(FolderPath folderPath, UserSessionKey... userSessionKeys);

    /**
     * Takes an array of FolderPaths with no session keys. Parent folders come back in the same
     * FolderList as the requested ones.
     */
    public FolderList listFoldersAndParentFolders(FolderPath[] folderPaths);

    /**
     * Combines a ProjectPath with a RoleKey, so folders are chosen per role within one project. No
     * checked exception is declared.
     */
    public FolderList listFoldersForRole(ProjectPath projectPath, RoleKey roleKey,
        UserSessionKey... userSessionKeys);

    public String getTitleFromId(String objectId, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * The three count and latest methods return raw Maps and declare
     * RBACPermissionDeniedException, so the Operation argument is checked against the caller's
     * rights.
     */
    public Map getItemCounts(FolderKey folderKey, Operation operation,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException,
        RBACPermissionDeniedException;

    public Map getSubFolderCounts(FolderKey folderKey, Operation operation,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException,
        RBACPermissionDeniedException;

    /**
     * Adds a Filter, hence SearchQuerySyntaxException alongside the permission and lookup
     * failures.
     */
    public Map getLatestCreatedSubFolders(FolderKey folderKey, Operation operation,
        Filter filterQuery, UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException;

    public boolean doesProjectExist(ProjectPath projectPath, UserSessionKey... userSessionKeys);

    /**
     * Only this existence check declares NoSuchObjectException, which applies to the parent folder
     * key. The other does-exist checks report through the boolean alone.
     */
    public boolean doesFolderExist(FolderKey parentFolderKey, String folderId)
        throws NoSuchObjectException;

    public boolean doesFolderExist(FolderPath folderPath);

    public boolean doesItemExist(ItemPath itemPath, UserSessionKey... userSessionKeys);

    public boolean doesObjectExist(Path objectPath, UserSessionKey... userSessionKeys);

    /**
     * The ItemKey overload has no session keys, while the ItemPath overload above has them.
     */
    public boolean doesItemExist(ItemKey itemKey);

    public List getObjectTypePrefixList(UserSessionKey... userSessionKeys);

    /**
     * The quota is a long, and setting it declares RBACPermissionDeniedException, while reading it
     * does not.
     */
    public void setProjectQuota(ProjectKey projectKey, long quota,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException,
        RBACPermissionDeniedException;

    public long getProjectQuota(ProjectKey projectKey, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    /**
     * Takes arrays of StoredFileDO and returns an array of AttachmentDO, attaching them to the
     * given ObjectDO within a project.
     */
    public AttachmentDO[] addImages(ProjectKey projectKey, StoredFileDO[] files, ObjectDO object,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    public void expireEventHandlerCache(UserSessionKey... userSessionKeys);

    /**
     * Creating, force-removing one lock and force-removing all locks return nothing and declare no
     * checked exception. getItemLockInfo is the way to inspect an item's lock.
     */
    public void createManualItemLock(ItemKey itemKey, UserSessionKey... userSessionKeys);

    public void forceRemoveItemLock(ItemKey itemKey, UserSessionKey... userSessionKeys);

    public void forceRemoveAllItemLocks(UserSessionKey... userSessionKeys);

    public LockInfo getItemLockInfo(ItemKey itemKey);

    /**
     * Returns a raw List, so callers must cast its elements.
     */
    public List getAllLocks(UserSessionKey... userSessionKeys);

    /**
     * Bean-style getter and setter pair for a single boolean flag on the service.
     */
    public boolean isIgnoreStatistics();

    public void setIgnoreStatistics(boolean ignoreStatistics);

    /**
     * Four getProjectListForUser overloads: the third parameter is directMembershipOnly in two of
     * them but includeInactive in the one that also takes includeGroups. A boolean in the same
     * position therefore means different things depending on the overload chosen.
     */
    public ProjectList getProjectListForUser(String username, String rolename,
        UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
        InvalidUsernameException;

    public ProjectList getProjectListForUser(String username, String rolename,
        boolean directMembershipOnly, UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException, InvalidUsernameException;

    public ProjectList getProjectListForUser(String username, String rolename,
        boolean directMembershipOnly, Filter filter, UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException, InvalidUsernameException,
        SearchQuerySyntaxException;

    /**
     * Adding a Filter brings in SearchQuerySyntaxException. The role name is a String throughout.
     */
    public ProjectList getProjectListForUser(String username, String rolename,
        boolean includeInactive, Filter filter, boolean includeGroups,
        UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
        InvalidUsernameException, SearchQuerySyntaxException;

    /**
     * Both invalidations take a String key, a locale or a template name, and return nothing.
     */
    public void invalidateResourceBundleCache(String locale, UserSessionKey... userSessionKeys);

    public void invalidateEmailTemplate(String templateName, UserSessionKey... userSessionKeys);

    public void migrateProjects();

    /**
     * Takes and returns String ids. getPrimaryParents below returns a raw List and accepts session
     * keys.
     */
    public String getPrimaryParent(String projectId);

    /**
     * Takes a raw List of project names and returns NamedValues. The single-project forms below
     * return a String or a DataList.
     */
    public NamedValues getProjectsHierarchy(List projectNames, UserSessionKey... userSessionKeys);

    public String getProjectHierarchy(String projectName);

    public DataList getProjectHierarchyPathDataList(String projectName);

    public List getPrimaryParents(String projectName, UserSessionKey... userSessionKeys);

    /**
     * Takes the project being tested as a ProjectKey and narrows the candidates with a Filter.
     */
    public DetailedProjectList getPotentialParentProjects(ProjectKey testProjectKey, Filter filter,
        UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException, NoSuchObjectException;

    /**
     * Both return a String id built from a proposed id. Only findNewId takes a parent id as well.
     */
    public String findNewId(String proposedId, String parentId, UserSessionKey... userSessionKeys);

    public String findNewIdWithoutProject(String proposedId, UserSessionKey... userSessionKeys);

    /**
     * canBeHidden is a Boolean wrapper, so null is a possible argument distinct from true and
     * false.
     */
    public void storeBroadcastMessage(String templateName, String message, Boolean canBeHidden,
        UserSessionKey... userSessionKeys);

    public void removeBroadcastMessage(String templateName, UserSessionKey... userSessionKeys);

    public MessagingTemplateDO getBroadcastMessageTemplateDO(String objectId,
        UserSessionKey... userSessionKeys);

    public String getBroadcastMessage(String templateName, UserSessionKey... userSessionKeys);

    /**
     * Returns a Boolean wrapper. Unboxing a null result into a boolean throws
     * NullPointerException, so callers should check for null first.
     */
    public Boolean getBroadcastMessageCanBeHidden(String templateName, String objectId,
        UserSessionKey... userSessionKeys);

    /**
     * Takes a template name and session keys and returns nothing. It pairs with the can-be-hidden
     * flag given to storeBroadcastMessage.
     */
    public void resetBroadcastMessageCanBeHidden(String templateName,
        UserSessionKey... userSessionKeys);

    /**
     * Receives the whole UserDO rather than a key or name.
     */
    public void notifyDisabledUserStatus(UserDO userDO, UserSessionKey... userSessionKeys);

    public boolean isProjectLocked(ProjectPath projectPath);

    public void migrateRemotePublishingData(UserSessionKey... userSessionKeys);

    /**
     * A handler method that takes any projectId and returns a list of all project's parents
     */
    public List getAllParents(String projectId, boolean isPlanning,
        UserSessionKey... userSessionKeys);

    /**
     * Simply touches the item record so that the versionNumber will be updated. Rarely needed if
     * editing a master field since the item version will be updated in that case. Also none of the
     * pre- and post- updates occur which will happen in the case of setItemData.
     * 
     * @param objectKey
     * @throws NoSuchObjectException
     */
    public void touchItemVersion(ItemKey objectKey) throws NoSuchObjectException;

    /**
     * One overload takes the removed UserDO, the other its id and login name as Strings plus
     * session keys. Both declare NoSuchObjectException.
     */
    public void handlerUserRemoved(UserDO removedUser) throws NoSuchObjectException;

    public void handlerUserRemoved(String userId, String loginName, UserSessionKey... userSessionKeys)
        throws NoSuchObjectException;

    public boolean validateUsername(String username);

    public String getLogLevel(String loggerName, UserSessionKey... userSessionKeys);

    /**
     * Reading a level declares nothing, while setting one declares RBACPermissionDeniedException.
     * Logger names and levels are plain Strings.
     */
    public void setLogLevel(String loggerName, String level, UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException;

    public String getCtfNewVersion(UserSessionKey... userSessionKeys);

    /**
     * The setter takes no session keys, while the getter does.
     */
    public void setCtfNewVersion(String CTFVersion);

    public Collection<Folder> findByParent(String parentId);

    /**
     * The String projectId and path lookup declares NoSuchObjectException. findByParent returns a
     * possibly empty Collection instead.
     */
    public Folder findByPath(String projectId, String path) throws NoSuchObjectException;

    public void reorderDisplayPosition(String folderId, int displayPosition);

    /**
     * Takes the target folder and an array of FolderKeys giving the new order. It returns a
     * boolean and declares NoSuchObjectException.
     */
    public boolean updateFolderDisplayPosition(FolderKey folderKey, FolderKey[] folderKeyList)
        throws NoSuchObjectException;

    /**
     * Signature identical to verifyUniqueTitle below: a ProjectPath, a title and
     * ObjectAlreadyExistsException. Success means no exception and nothing returned.
     */
    public void verifyUniqueProjectTitle(ProjectPath projectPath, String projectTitle)
        throws ObjectAlreadyExistsException;

    /**
     * Takes the parent as a Project entity and no session keys, and declares no
     * RBACPermissionDeniedException, unlike the public createProject overloads. The flags isGroup
     * and replaceDefaultFolders are positional.
     */
    public ProjectDO createBaseProjectWithoutHomePage(Project parentProject, String title,
        String id, String description, boolean isGroup, boolean replaceDefaultFolders)
        throws ObjectAlreadyExistsException, InvalidNameException;

    /**
     * Same as the variant above, except that the last boolean is replaced by a template name
     * String.
     */
    public ProjectDO createBaseProject(Project parentProject, String title, String id,
        String description, boolean isGroup, String templateName)
        throws ObjectAlreadyExistsException, InvalidNameException;

    public void createProjectActivityEntry(ProjectPath projectPath);

    /**
     * Takes the ProjectDO plus isGroup. It returns nothing and declares no exception.
     */
    public void createDefaultProjectHome(ProjectDO projectTemplateData, boolean isGroup);

    /**
     * Takes the Folder entity directly. includeFolders selects whether subfolders are removed
     * along with items.
     */
    public void deleteContainedItems(Folder currentFolder, boolean includeFolders);

    /**
     * Same declared exceptions as the root-level createProject, but it takes only a title and id,
     * with no description.
     */
    public ProjectDO createProjectGroup(String projectTitle,
        String projectId, UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
        ObjectAlreadyExistsException, BadParameterException, InvalidNameException;

    public DetailedProjectList listProjectGroups(Filter filter, UserSessionKey... userSessionKeys)
        throws SearchQuerySyntaxException;

    /**
     * Declares InvalidProjectIdException rather than NoSuchObjectException for an unknown group
     * key.
     */
    public ProjectList getPotentialProjectsForProjectGroup(ProjectKey projectGroupKey,
        Filter filter, UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException,
        InvalidProjectIdException;

    /**
     * Takes many member ids and one group id as Strings. InvalidProjectGroupMemberException is
     * declared for members that cannot join.
     */
    public void addProjectToProjectGroup(String[] memberProjectIds, String projectGroupId,
        UserSessionKey... userSessionKeys) throws InvalidProjectIdException,
        InvalidProjectGroupMemberException;

    public List getProjectItemsByProjectGroup(ProjectKey projectGroupKey,
        UserSessionKey... userSessionKeys);

    public ProjectList getMemberProjectsForProjectGroup(ProjectKey projectGroupKey, Filter filter,
        UserSessionKey... userSessionKeys) throws SearchQuerySyntaxException,
        InvalidProjectIdException;

    /**
     * Mirrors addProjectToProjectGroup but declares only InvalidProjectIdException.
     */
    public void removeProjectsFromProjectGroup(String[] currentProjectIds, String projectGroupId,
        UserSessionKey... userSessionKeys) throws InvalidProjectIdException;

    public DetailedProjectList getProjectGroupsForProject(String memberProjectId,
        UserSessionKey... userSessionKeys) throws InvalidProjectIdException;

    /**
     * Adds includeInactive. The overload above takes only the member id.
     */
    public DetailedProjectList getProjectGroupsForProject(String memberProjectId,
        boolean includeInactive, UserSessionKey... userSessionKeys)
        throws InvalidProjectIdException;

    public ProjectList getUserProjectGroups(String username) throws InvalidUsernameException;

    /**
     * Extends the getProjectListForUser pattern with a checkAdmin flag after the Filter.
     */
    public ProjectList getProjectGroupsListForUser(String username, String rolename,
        boolean directMembershipOnly, Filter filter, boolean checkAdmin,
        UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
        InvalidUsernameException, SearchQuerySyntaxException;

    /**
     * The boolean parameter is named ignored. The declared exceptions match deleteProject.
     */
    public void deleteProjectGroup(ProjectKey projectGroupKey, boolean ignored,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException,
        ParentRoleUsedInChildProjectsException, ChildProjectsFoundException;

    /**
     * Returns a raw List of ids and declares RBACPermissionDeniedException.
     */
    public List getMemberProjectIDs(ProjectKey projectGroupKey, UserSessionKey... userSessionKeys)
        throws RBACPermissionDeniedException;

    /**
     * Increment by key declares NoSuchObjectException. makeProjectMostActive instead takes a
     * ProjectPath and declares a permission failure.
     */
    public void incrementProjectActivityCount(ProjectKey projectKey) throws NoSuchObjectException;

    public void makeProjectMostActive(ProjectPath projectPath)
        throws RBACPermissionDeniedException;

    public void removeProjectActivity(String projectId) throws NoSuchObjectException;

    /**
     * Takes a java.util.Date, which is mutable, so a caller changing the object after the call may
     * affect anything that keeps a reference to it.
     */
    public void fakeProjectActivityLastModified(ProjectKey projectKey, Date lastModifiedDate);

    public void verifyUniqueTitle(ProjectPath projectPath, String folderTitle)
        throws ObjectAlreadyExistsException;

    /**
     * Takes a Folder entity and returns a Collection, so an empty collection rather than an
     * exception stands for no children.
     */
    public Collection<Folder> getChildFolders(Folder foldersFolder);

    public Folder findByProjectAndPath(String projectId, String legacyCtfPath)
        throws NoSuchObjectException;

    /**
     * The three document-folder lookups scope by a String projectId and take either a collection
     * of paths, a collection of parent ids, or a single parent id.
     */
    public Collection<Folder> findDocumentFoldersByPathList(String projectId, Collection<String> listPaths);

    public Collection<Folder> findDocumentFoldersByParentIdList(String projectId, Collection<String> parentIds);

    public Collection<Folder> findDocumentFoldersByParentId(String projectId, String parentId);

    /**
     * filter a collection of documentFolder ids for only those that have sub folders.
     * Sub-folders here means parents of other document folders
     */
    public Collection<String> filterDocumentFoldersWithSubFolders(String projectId, Collection<String> folderIds);

    /**
     * Takes a Folder entity and returns Item entities, not ItemDOs.
     */
    public Collection<Item> getItems(Folder legacy);

    public void updateItemDate(ItemDO item) throws NoSuchObjectException;

    /**
     * The boolean turns caching on or off for the child-path lookups. The ProjectPath overload of
     * getAllChildProjectPaths below is one such lookup.
     */
    public void setCacheUsageForChildProjectPaths(boolean cacheUsage,
        UserSessionKey... userSessionKeys);

    /**
     * Overloads the ProjectKey form, taking a ProjectPath. Neither takes session keys.
     */
    public List<String> getAllChildProjectPaths(ProjectPath parent) throws NoSuchObjectException;

    /**
     * Write counterpart to getPreferenceValue with the same ObjectType, objectId, FolderKey and
     * key arguments. The value is an Object, so any type compiles.
     */
    public void setPreference(ObjectType objectType, String objectId, FolderKey folderKey,
        String preferenceKey, Object value, UserSessionKey... userSessionKeys)
        throws InvalidUsernameException;

    /**
     * Each row is an Object array, so callers must know the column order and cast each entry.
     */
    public List<Object[]> listProjectForTemplate(String templateName,
        UserSessionKey... userSessionKeys);

    public void clearProjectCache();

    /**
     * Overload taking a DocumentDO. It declares the same version and lookup failures as the
     * FolderDO form.
     */
    public void setFolderMetaData(DocumentDO documentData) throws VersionMismatchException,
        NoSuchObjectException;

    /**
     * htmlFormat and resolveSystemVariables are positional booleans. entityType and entityId are
     * Strings, written here with the fully qualified java.lang.String, which is the same type.
     */
    public String parseText(String templateText, String entityType, java.lang.String entityId,
        boolean htmlFormat, boolean resolveSystemVariables, UserSessionKey... userSessionKeys);

    /**
     * Think twice before using this method ! Instead of getting an item and then changing some
     * fields, it is better to use an updatableItem: <tt>UpdatableItem updatableItem =
     * new UpdatableItem(title)</tt>, to assign the values <tt>updatableItem.setXxx(value), ...</tt>
     * , to lock the item <tt>updatableItem.doLock()</tt>, and then use <tt>updatableItem.save();</tt>
     * to automatically free the item. The main difference here is that it prevents you from
     * inserting an invalid document status. This becomes even more important if you are subscribed
     * to status change events and the event handlers rely on their value.
     * 
     * @param itemKey
     * @throws NoSuchObjectException
     */
    public Item getItem(ItemKey itemKey) throws NoSuchObjectException;

    /**
     * @return true if an item with this key exists, false otherwise
     */
    public boolean itemExists(ItemKey itemKey);

    /**
     * List the CTF preferences for a given folder. These will include general folders preferences
     * (stored via {@link FolderPreference}), user preferences (stored via user's
     * {@link PreferenceContainer} when @param isUserPreference parameter set to true) and CTF
     * configuration preferences entries (such as CTF host)
     * 
     * @param folderKey
     *            the folderKey representing the object to which the preference entry needs to be
     *            associated. The value should be null if it is not a Folder preference.
     * @param preferenceGroup
     *            The label of the group containing the preference keys. Client code can interpret
     *            the meaning of the group.
     * @param isUserPreference
     *            if user specific preferences
     * @return List of FolderPreference DataObjects
     */
    public List<FolderPreference> listColumnPreferences(FolderKey folderKey,
        String preferenceGroup, boolean isUserPreference);

    /**
     * Folder preferences have two overload sets, with and without session keys: delete, get and
     * set here, and listColumnPreferences above and below.
     */
    public void deleteFolderPreference(FolderPreferenceKey preferenceKey);

    /**
     * Takes a user id and a FolderKey, a raw List of data, an isUserPreference flag and two
     * Strings. It declares user, lookup and duplicate failures.
     */
    public FolderPreferenceDO createFolderPreference(String userId, FolderKey folderKey,
        String label, List data, boolean isUserPreference, String safeName,
        String description, UserSessionKey... userSessionKeys) throws InvalidUsernameException,
        NoSuchObjectException, ObjectAlreadyExistsException;

    public FolderPreferenceDO getFolderPreferenceData(FolderPreferenceKey folderPreferenceKey)
        throws NoSuchObjectException;

    /**
     * The value is a List of Strings. InvalidUsernameException is declared because the preference
     * may belong to a user.
     */
    public void setFolderPreferenceData(FolderPreferenceDO preference, List<String> value)
        throws NoSuchObjectException, InvalidUsernameException;

    public void setFolderPreferenceData(FolderPreferenceDO folderPreferenceData, List<String> attributes,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException, InvalidUsernameException;

    public FolderPreferenceDO getFolderPreferenceData(FolderPreferenceKey folderPreferenceKey,
        UserSessionKey... userSessionKeys) throws NoSuchObjectException;

    public void deleteFolderPreference(FolderPreferenceKey folderPreferenceKey,
        UserSessionKey... userSessionKeys);

    public List<FolderPreference> listColumnPreferences(FolderKey folderKey, String preferenceGroup,
                                                        boolean isUserPreference, UserSessionKey... userSessionKeys);

    /**
     * Both walk the folder tree by String id and return ids as Strings, one upward and one
     * downward, with no session keys and no checked exception.
     */
    public List<String> getAllParentFolders(String folderId);

    public List<String> getAllChildFolders(String folderId);

}
