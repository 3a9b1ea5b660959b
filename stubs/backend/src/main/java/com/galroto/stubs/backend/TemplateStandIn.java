// Stand-in for the backend's host side: TemplateService, project templates and projects made from them.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.common.ChildProjectsFoundException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.ApplicationTemplatingException;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.core.ProjectStatus;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A template is a ProjectDO below the templates branch, named by its id, holding a copy of the
 * folders of the project it was made from; a project made from it gets a copy of them in turn.
 */
public class TemplateStandIn extends StandIn {

    /** @return whether the project is a template */
    private static boolean isTemplate(ProjectDO project) {
        return project != null
                && project.getPath().getPathString().startsWith(ProjectPath.TEMPLATES_BRANCH.getPathString() + ".");
    }

    /**
     * Makes the template of the source project, or, if a template id is given, replaces that
     * template (keeping its id). The SOAP layer passes the source project, the title, the
     * description, the content choices (all folders are copied here, whatever they say), the
     * template to replace (or none) and whether the template is active.
     */
    public ProjectDO createOrReplaceProjectTemplate(ProjectKey sourceKey, String title, String description,
            String[] contentChoices, String templateId, boolean isActive, UserSessionKey... optionalKeys)
            throws RBACPermissionDeniedException, ObjectAlreadyExistsException, ApplicationTemplatingException,
            NoSuchObjectException, ParentRoleUsedInChildProjectsException, ChildProjectsFoundException {
        ProjectDO source = CoreStandIn.project(sourceKey);
        String id = STORE.newId(ProjectType.getType());
        if (templateId != null && templateId.length() > 0) {
            if (!isTemplate(STORE.get(templateId, ProjectDO.class))) {
                throw new NoSuchObjectException(templateId);
            }
            STORE.remove(templateId);
            id = templateId;
        }
        CoreStandIn.newProject(id, new ProjectPath(ProjectPath.TEMPLATES_BRANCH, id), title, description, optionalKeys);
        ProjectDO template = STORE.get(id, ProjectDO.class);
        template.setStatus((isActive ? ProjectStatus.ACTIVE : ProjectStatus.TEMPLATE_DISABLED).getValue());
        copyFolders(source.getId().getGuid(), id, template, optionalKeys);
        return Dos.copy(template);
    }

    /**
     * Makes a project from an active template. The SOAP layer passes the template, the project's
     * (URL) name, title and description.
     */
    public ProjectDO createProjectFromTemplate(ProjectKey templateKey, String name, String title, String description,
            UserSessionKey... optionalKeys) throws RBACPermissionDeniedException, ObjectAlreadyExistsException,
            ApplicationTemplatingException, InvalidNameException {
        ProjectDO template = STORE.get(templateKey.getGuid(), ProjectDO.class);
        if (!isTemplate(template) || !ProjectStatus.ACTIVE.getValue().equals(template.getStatus())) {
            throw new ApplicationTemplatingException(new NoSuchObjectException(templateKey.getGuid()));
        }
        ProjectDO project = CoreStandIn.newProject(name, title, description, optionalKeys);
        copyFolders(templateKey.getGuid(), project.getId().getGuid(), project, optionalKeys);
        return project;
    }

    /** @return the templates; a string filter (as the SOAP layer gives) keeps those of its status */
    public ProjectList listTemplates(Filter filter, UserSessionKey... optionalKeys) throws SearchQuerySyntaxException {
        List<ProjectDO> templates = new ArrayList<ProjectDO>();
        for (ProjectDO project : STORE.children(null, ProjectDO.class)) {
            if (isTemplate(project) && (!(filter instanceof StringFilter)
                    || String.valueOf(((StringFilter) filter).getMatch()).equals(project.getStatus()))) {
                templates.add(project);
            }
        }
        return CoreStandIn.rows(templates, new ProjectList(), false);
    }

    /** Copies the folders below the parent (a project or folder id), and those below them, into the project. */
    private static void copyFolders(String fromParentId, String toParentId, ProjectDO to, UserSessionKey... keys) {
        for (FolderDO folder : STORE.children(fromParentId, FolderDO.class)) {
            FolderDO copy = Dos.copy(folder);
            String id = STORE.newId(folder.getId().getPrefix());
            copy.setProjectId(to.key());
            FolderDO parent = STORE.get(toParentId, FolderDO.class);
            copy.setParentFolderId(parent == null ? null : (FolderKey) parent.getId());
            copy.setPath(new FolderPath(to.getPath(), folder.getPath().getFolderPathString()));
            Dos.create(copy, ObjectKey.createObjectKey(folder.getId().getClass().getName(), id), toParentId, keys);
            copyFolders(folder.getId().getGuid(), id, to, keys);
        }
    }
}
