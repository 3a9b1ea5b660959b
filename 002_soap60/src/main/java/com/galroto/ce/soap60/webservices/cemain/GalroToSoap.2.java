package com.galroto.ce.soap60.webservices.cemain;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.ProjectAlreadyLockedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.BadParameterException;
import com.jalvinex.sf.common.ChildProjectsFoundException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.ApplicationTemplatingException;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.core.ProjectListFilter;
import com.jalvinex.sf.server.services.core.ProjectMemberList;
import com.jalvinex.sf.server.services.core.ProjectStatus;
import com.jalvinex.sf.server.services.pluggable.IntegratedAppDisabledException;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * SOAP operations for creating, locking, unlocking, reading and listing projects
 * and project templates, and for searching projects and listing project members.
 */
public class GalroToSoap extends WebService implements IGalroToSoap {

    /**
     * This logger is shared by all operations. Each handler logs the exception at error level when
     * debug is enabled, and unexpected system failures are always logged.
     */
    private static final Logger smLogger = Logger.getLogger(GalroToSoap.class);

    @Override
    public ProjectSoapList getSubprojectList(String sessionId, String projectId, boolean fetchHierarchyPath)
            throws InvalidSessionFault, SystemFault, PermissionDeniedFault, NoSuchObjectFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // This rejects anything that is not a plain project before the subprojects are
            // fetched.
            assertNormalProject(projectId, loggedInUser);
            ProjectList projectList = getCoreService()
                    .getSubprojectList(new ProjectKey(projectId), fetchHierarchyPath,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // The fault carries the requested id rather than the wrapped exception, so callers see
            // which project was not found.
            throw new NoSuchObjectFault(projectId);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapDO createProject(String sessionId, String name, String title,
            String description) throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The permission check comes before argument validation. A caller without
            // CREATE_PROJECT gets a permission fault even for bad arguments.
            if (!hasSiteWidePermission(ProjectType.CATEGORY_CREATE.CREATE_PROJECT, loggedInUser)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator (or) Project Create permisions" +
                                "to create a project.");
            }
            validateStringWithTrim("title", title);
            validateStringWithTrim("description", description);
            // name is not checked here. The service rejects it with InvalidNameException or
            // BadParameterException, and both become IllegalArgumentFault.
            ProjectDO projectDO = getCoreService()
                    .createProject(name, title, description,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // The project is already committed at this point. Enabling the component can fail
            // without failing the call.
            enableOrchestrateComponent(projectDO, loggedInUser);
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (BadParameterException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("BadParameterException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            // name is the project URL name, so that is the argument named in the fault.
            throw new IllegalArgumentFault("project URL name.");
        }
    }

    /**
     * Enables the "EventQ" pluggable component on a project that already exists. Only
     * InvalidSessionFault can leave this method. Every other listed failure is logged and dropped,
     * so a project that was just created or unlocked stays in place when the component cannot be
     * enabled.
     */
    private void enableOrchestrateComponent(ProjectDO projectDO, String loggedInUser) throws InvalidSessionFault {
        try {
            ServiceUtil.getPluggableService().enablePluggableComponent(projectDO.key(), "EventQ",
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            smLogger.error(e.getMessage(), e);
        } catch (IntegratedAppDisabledException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IntegratedAppDisabledException: ", e);
            }
            smLogger.error(e.getMessage(), e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            smLogger.error(e.getMessage(), e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error(e.getMessage(), e);
        }
    }

    @Override
    public ProjectSoapDO createOrReplaceProjectTemplate(String sessionId, String projectId,
            String title, String description, String[] contentChoices, String templateId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault,
            IllegalArgumentFault {
        // These checks run before the session is validated. A bad argument is therefore reported
        // even for an invalid session. They are thrown directly rather than mapped by the handlers
        // below.
        validateString("projectId", projectId);
        validateString("title", title);
        validateString("description", title);
        // Null is rejected, but an empty array is passed on unchanged.
        if (contentChoices == null) {
            throw new IllegalArgumentFault("contentChoices must not be null");
        }

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Only a super user may create or replace templates. The site-wide CREATE_PROJECT
            // permission used for project creation is not enough.
            if (!isSuperUser(loggedInUser)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator to create or replace a template.");
            }

            // Templates are created only from a caller-given source project. Any existing template
            // matched by templateId is replaced.
            ProjectDO projectDO = getTemplate()
                    .createOrReplaceProjectTemplate(new ProjectKey(projectId), title,
                            description, contentChoices, templateId, true,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (ApplicationTemplatingException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ApplicationTemplatingException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ParentRoleUsedInChildProjectsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ParentRoleUsedInChildProjectsException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (ChildProjectsFoundException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ChildProjectsFoundException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapDO createProjectFromTemplate(String sessionId, String templateId,
            String name, String title, String description) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, ObjectAlreadyExistsFault, IllegalArgumentFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            if (!hasSiteWidePermission(ProjectType.CATEGORY_CREATE.CREATE_PROJECT, loggedInUser)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator (or)Project create permissions" +
                                " to create a project");
            }
            validateStringWithTrim("title", title);
            validateStringWithTrim("description", description);
            // templateId is not checked here. An unknown template surfaces through the handlers
            // below.
            ProjectDO projectDO = getTemplate()
                    .createProjectFromTemplate(new ProjectKey(templateId), name, title,
                            description, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // This works the same as in createProject. Component failures after creation are
            // logged only.
            enableOrchestrateComponent(projectDO, loggedInUser);
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (ApplicationTemplatingException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ApplicationTemplatingException: ", e);
            }
            // Template errors during creation become a SystemFault without the extra error log
            // that createOrReplaceProjectTemplate writes.
            throw new SystemFault(e);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new IllegalArgumentFault("project URL name.");
        }
    }

    @Override
    public ProjectSoapList listTemplates(String sessionId) throws InvalidSessionFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Only templates with ACTIVE status are listed.
            Filter filter = StringFilter
                    .newEqualsFilter(ProjectListFilter.STATUS, ProjectStatus.ACTIVE.getValue());
            ProjectList templateList = getTemplate().listTemplates(filter,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(templateList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapList findProjects(String sessionId, String queryString)
            throws InvalidSessionFault, SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {
        // This is checked before the session, like the template arguments above.
        validateString("queryString", queryString);
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The cast goes through Object because the declared return type of findSomething
            // cannot be cast straight to ProjectList. At run time the result must still be a
            // ProjectList, or a ClassCastException escapes unmapped.
            ProjectList projectList = (ProjectList) (Object) getSearch().findSomething(
                    queryString, ProjectType.getType(), null, true, true, true, true, true,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapList) ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        } catch (SearchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapDO lockProject(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            ProjectAlreadyLockedFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Project groups are reported as missing rather than refused, so these calls never
            // reveal that a group exists.
            if (isProjectGroup(projectId, loggedInUser)) {
                throw new NoSuchObjectFault(projectId);
            }
            ProjectDO projectData = getCoreService()
                    .getProjectData(new ProjectKey(projectId),
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // The locked state is tested before the ADMIN permission check. A locked project gives
            // ProjectAlreadyLockedFault whatever the caller's rights.
            if (projectData.getLocked()) {
                throw new ProjectAlreadyLockedFault("Project already locked");
            }
            checkPermission(
                    getProjectPath(projectId, loggedInUser),
                    ProjectType.CATEGORY_ADMIN.ADMIN, loggedInUser);
            projectData.setLocked(true);
            // Writing back data that was read earlier can fail with VersionMismatchException if
            // the project changed in between. That surfaces as a SystemFault.
            getCoreService().setProjectData(projectData,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // The project is read again after saving, so the returned object reflects what was
            // stored rather than the locally modified copy.
            projectData = getCoreService()
                    .getProjectData(new ProjectKey(projectId), true, true,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectData);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A missing project is reported by id, as in the other operations.
            throw new NoSuchObjectFault(projectId);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapDO unLockProject(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            if (isProjectGroup(projectId, loggedInUser)) {
                throw new NoSuchObjectFault(projectId);
            }

            ProjectDO projectData = getCoreService()
                    .getProjectData(new ProjectKey(projectId),
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});

            // Both conditions must hold. The caller needs ADMIN permission, checked while ignoring
            // the license, and the license must also be valid on its own. The path comes from the
            // fetched data, so this check can only run after the read above.
            if (!getAccessControlService().hasGeneralPermissionIgnoringLicense
                    (projectData.getPath(), ProjectType.CATEGORY_ADMIN.ADMIN,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)})
                    ||
                    !getAccessControlService().isLicenseValid(
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)})) {
                throw new PermissionDeniedFault("Only Admins can unlock project");
            }
            projectData.setLocked(false);
            getCoreService().setProjectData(projectData,
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // The lookup is only a probe and its result is not used. A NoSuchObjectException means
            // the project has no "EventQ" link yet, so the component is enabled then. This inner
            // catch must stay here. Otherwise the outer handler would turn the same exception into
            // a NoSuchObjectFault after the unlock had already been saved.
            try {
                ServiceUtil.getPluggableService().getLinkIdByPlugName(projectData.getId().getGuid(), "EventQ",
                        new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } catch (NoSuchObjectException ne) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", ne);
                }
                // The project is already unlocked at this point. A failure to enable the component
                // is only logged.
                enableOrchestrateComponent(projectData, loggedInUser);
            }
            projectData = getCoreService()
                    .getProjectData(new ProjectKey(projectId), true, true,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectData);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(projectId);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public ProjectSoapDO getProjectData(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            // A project group is treated as not found before any permission check is made.
            if (projectPath.isProjectGroup()) {
                throw new NoSuchObjectFault(projectId);
            }
            checkPermission(projectPath, ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
            ProjectDO projectData = getCoreService()
                    .getProjectData(new ProjectKey(projectId),
                                    true, true, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // A project or template that is not ACTIVE is reported the same way as one that does
            // not exist.
            if (!ProjectStatus.ACTIVE.getValue().equals(projectData.getStatus())) {
                smLogger.error("Project/template status is not active");
                throw new NoSuchObjectFault(projectId);
            }
            return (ProjectSoapDO) ProjectSoapDOMarshaler.getInstance().rmiToSoap(projectData);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(projectId);
        }
    }

    @Override
    public ProjectMemberSoapList getProjectMemberList(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // The project kind is checked before permission. The permission check then needs a
            // path that resolves to a normal project.
            assertNormalProject(projectId, loggedInUser);
            checkPermission(
                    getProjectPath(projectId, loggedInUser),
                    ProjectType.CATEGORY_VIEW.VIEW, loggedInUser);
            ProjectMemberList memberList = getCoreService()
                    .getProjectMembers(new ProjectKey(projectId), false,
                            new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            return (ProjectMemberSoapList) ProjectMemberSoapListMarshaler.getInstance()
                    .rmiToSoap(memberList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.error("Unexpected System Exception", e);
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(projectId);
        }
    }

}
