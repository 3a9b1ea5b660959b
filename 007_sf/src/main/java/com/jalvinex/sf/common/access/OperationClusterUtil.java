/*
 * Keeps two fixed lookup sets, built once when the class loads: every RBAC operation string and
 * every operation cluster name. Nothing in the class writes to either set after that, so
 * concurrent callers only ever read them, and the only way to add or drop an entry is to edit the
 * literal arrays. The two public accessors never hand out the sets themselves. Each call builds a
 * fresh HashSet copy, so a caller can add, remove or clear entries in its copy without changing
 * what the next caller gets. No code here ties a cluster name to the operation strings it might
 * cover.
 */
package com.jalvinex.sf.common.access;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The RBAC operation strings ("Application.ObjectType.category.name", as Operation.getOperationString
 * gives them) and the operation cluster names known to the server. Callers get copies, so the sets
 * held here never change.
 */
public class OperationClusterUtil {

    /**
     * Built during static initialization by wrapping the array with Arrays.asList and copying it
     * into a HashSet, which would quietly collapse any repeated literal into one entry. Each entry
     * has four dot-separated parts; for example "Discussion.Topic.edit.editPrivateTopic" splits
     * into application Discussion, object type Topic, category edit and name editPrivateTopic. The
     * same final name can sit under different object types, as "createPage" does under both
     * PageAppFolder and Page, so only the whole string identifies an operation. Membership tests
     * on copies are exact and case-sensitive: "sfmain.project.view.view" would not match.
     */
    private static final Set<String> smOperationStrings = new HashSet<String>(Arrays.asList(new String[] {
            "SfMain.Project.admin.admin", "SfMain.Project.admin.manage_membership",
            "SfMain.Project.delete.delete", "SfMain.Project.edit.edit", "SfMain.Project.create.createRole",
            "SfMain.Project.view.view", "SfMain.Project.info.view",
            "SfMain.Project.admin.siteWideProjectAdmin", "SfMain.Project.create.createProject",
            "SfMain.Project.delete.deleteProject", "SfMain.Project.view.list",
            "SfMain.Role.edit.edit", "SfMain.Role.edit.addDefaultUserClass", "SfMain.Role.edit.addOperation",
            "SfMain.Role.edit.addUser", "SfMain.Role.edit.removeDefaultUserClass",
            "SfMain.Role.edit.removeOperation", "SfMain.Role.edit.removeUser", "SfMain.Role.delete.delete",
            "SfMain.Role.view.view", "SfMain.Role.admin.admin", "SfMain.Role.create.create",
            "SfMain.Role.view.list",
            "News.NewsAppFolder.create.createPost",
            "News.NewsPost.delete.delete", "News.NewsPost.edit.edit",
            "Discussion.DiscussionAppFolder.create.createForum",
            "Discussion.DiscussionAppFolder.view.viewPrivateFolderForum",
            "Discussion.DiscussionAppFolder.view.view", "Discussion.DiscussionAppFolder.admin.admin",
            "Discussion.Forum.view.view", "Discussion.Forum.create.createTopic", "Discussion.Forum.edit.edit",
            "Discussion.Forum.delete.delete", "Discussion.Forum.view.viewPrivateForum",
            "Discussion.Forum.create.createPrivateTopic", "Discussion.Forum.delete.deletePrivateForum",
            "Discussion.Topic.view.view", "Discussion.Topic.create.createPost", "Discussion.Topic.edit.edit",
            "Discussion.Topic.delete.delete", "Discussion.Topic.view.viewPrivateTopic",
            "Discussion.Topic.create.createPrivatePost", "Discussion.Topic.edit.editPrivateTopic",
            "Discussion.Topic.delete.deletePrivateTopic",
            "Discussion.Post.view.view", "Discussion.Post.edit.edit", "Discussion.Post.delete.delete",
            "Discussion.Post.view.viewPrivatePost", "Discussion.Post.edit.editPrivatePost",
            "Discussion.Post.delete.deletePrivatePost",
            "DocMan.DocumentAppFolder.view.view",
            "DocMan.DocumentFolder.admin.admin", "DocMan.DocumentFolder.create.createDocumentFolder",
            "DocMan.DocumentFolder.create.createDocument", "DocMan.DocumentFolder.delete.delete",
            "DocMan.DocumentFolder.edit.edit", "DocMan.DocumentFolder.view.view",
            "DocMan.Document.admin.force_unlock", "DocMan.Document.delete.delete",
            "DocMan.Document.edit.edit", "DocMan.Document.view.view",
            "Frs.FrsAppFolder.create.createPackage", "Frs.FrsAppFolder.view.view",
            "Frs.Package.create.createRelease", "Frs.Package.delete.delete", "Frs.Package.edit.edit",
            "Frs.Package.view.view",
            "Frs.Release.create.createFrsFile", "Frs.Release.delete.delete", "Frs.Release.edit.edit",
            "Frs.Release.view.view",
            "Frs.FrsFile.delete.delete", "Frs.FrsFile.edit.edit", "Frs.FrsFile.view.view",
            "Scm.ScmAppFolder.create.createRepository", "Scm.ScmAppFolder.view.view",
            "Scm.Repository.view.rbac", "Scm.Repository.delete.delete", "Scm.Repository.edit.edit",
            "Scm.Repository.use.access", "Scm.Repository.view.view", "Scm.Repository.fgp.fgp",
            "Scm.Commit.edit.edit", "Scm.Commit.view.view",
            "TaskMgr.TaskAppFolder.view.view", "TaskMgr.TaskAppFolder.create.createRootTaskGroup",
            "TaskMgr.TaskAppFolder.admin.admin",
            "TaskMgr.TaskGroup.create.createTaskGroup", "TaskMgr.TaskGroup.delete.delete",
            "TaskMgr.TaskGroup.edit.edit", "TaskMgr.TaskGroup.view.view",
            "TaskMgr.TaskGroup.create.createTask",
            "TaskMgr.Task.delete.delete", "TaskMgr.Task.edit.edit", "TaskMgr.Task.view.view",
            "TaskMgr.Task.edit.administerChange",
            "Tracker.TrackerAppFolder.create.createTracker", "Tracker.TrackerAppFolder.view.view",
            "Tracker.TrackerAppFolder.admin.admin",
            "Tracker.Tracker.admin.admin", "Tracker.Tracker.create.createArtifact",
            "Tracker.Tracker.delete.delete", "Tracker.Tracker.edit.edit", "Tracker.Tracker.view.view",
            "Tracker.Artifact.delete.delete", "Tracker.Artifact.edit.edit", "Tracker.Artifact.view.view",
            "Planning.PlanningAppFolder.admin.admin", "Planning.PlanningAppFolder.admin.rank",
            "Planning.PlanningAppFolder.delete.delete",
            "Baseline.Baseline.admin.admin", "Baseline.Baseline.view.view", "Baseline.Baseline.view.review",
            "Baseline.Baseline.view.packageDownload", "Baseline.Baseline.view.packageGeneration",
            "Baseline.Baseline.create.createBaseline", "Baseline.Baseline.create.createProjectBaseline",
            "Baseline.Baseline.edit.configureBDef", "Baseline.Baseline.delete.deleteBaseline",
            "Baseline.Baseline.delete.deleteBaselineDefinition",
            "Datamart.DatamartAppFolder.view.view",
            "ReleaseManagement.Environment.admin.admin", "ReleaseManagement.Environment.view.view",
            "ReleaseManagement.Application.admin.admin", "ReleaseManagement.Application.view.view",
            "Wiki.WikiPage.view.view", "Wiki.WikiPage.edit.edit", "Wiki.WikiPage.delete.delete",
            "Wiki.WikiPage.admin.admin",
            "Wiki.WikiAppFolder.create.createWikiPage", "Wiki.WikiAppFolder.view.view",
            "Page.PageAppFolder.view.view", "Page.PageAppFolder.delete.deletePage",
            "Page.PageAppFolder.create.createPage",
            "Page.Page.delete.deletePage", "Page.Page.create.createPage", "Page.Page.view.view",
            "Page.Page.delete.deletePageComponent", "Page.Page.create.createPageComponent",
            "Page.Page.edit.editPage", "Page.Page.edit.editHtml",
            "Page.PageComponent.view.view",
            "SfMain.User.admin.admin", "SfMain.User.create.create", "SfMain.User.edit.edit",
            "SfMain.User.edit.managePreference", "SfMain.User.edit.manageKeys", "SfMain.User.edit.disable",
            "SfMain.User.edit.activate", "SfMain.User.delete.delete", "SfMain.User.view.view",
            "SfMain.User.view.list",
            "SfMain.Group.admin.admin", "SfMain.Group.create.create", "SfMain.Group.edit.edit",
            "SfMain.Group.edit.addUser", "SfMain.Group.edit.removeUser", "SfMain.Group.delete.delete",
            "SfMain.Group.view.view", "SfMain.Group.view.list",
            "Categorization.Category.admin.admin", "Categorization.Category.create.create",
            "Categorization.Category.delete.delete", "Categorization.Category.edit.edit",
            "Categorization.Category.view.view", "Categorization.Category.view.list",
            "SfMain.SysTools.view.view", "SfMain.SysTools.view.list",
            "SfMain.ProjectGroup.admin.admin", "SfMain.ProjectGroup.create.create",
            "SfMain.ProjectGroup.delete.delete", "SfMain.ProjectGroup.view.view",
            "SfMain.ProjectGroup.view.list",
            "SfMain.Integration.view.view", "SfMain.Integration.view.list",
            "SfMain.Integration.view.view_scm", "SfMain.Integration.edit.edit_scm",
            "SfMain.Integration.view.view_swla", "SfMain.Integration.edit.edit_swla"
    }));

    /**
     * Cluster names form their own flat namespace of lowercase words joined by underscores, such
     * as "docman_folder_create" or "sitewide_project_group_view". They do not follow the dotted
     * four-part shape of the operation strings, and nothing in this class derives one set from the
     * other. As with the operation strings, the HashSet keeps a single copy of any repeated
     * literal, and membership tests on copies are exact and case-sensitive. A new cluster must
     * therefore be added here with exactly the spelling its users will test for.
     */
    private static final Set<String> smClusterNames = new HashSet<String>(Arrays.asList(new String[] {
            "project_admin", "project_info", "sitewide_project_admin", "sitewide_project_create",
            "sitewide_project_delete", "sitewide_project_view", "tracker_admin", "tracker_create",
            "tracker_edit", "tracker_view", "tracker_delete", "docman_admin", "docman_create", "docman_edit",
            "docman_view", "docman_delete", "docman_folder_create", "docman_folder_edit",
            "docman_folder_delete", "taskmgr_admin", "taskmgr_create", "taskmgr_edit", "taskmgr_view",
            "taskmgr_delete", "scm_admin", "scm_commit", "scm_view", "scm_fgp", "scm_delete",
            "discussion_admin", "discussion_participate", "discussion_view", "discussion_delete",
            "discussion_private_delete", "discussion_private_participate", "discussion_private_view",
            "frs_admin", "frs_create", "frs_view", "frs_delete", "wiki_admin", "wiki_create", "wiki_view",
            "wiki_delete", "page_admin", "html_edit", "page_view", "page_delete", "sitewide_user_admin",
            "sitewide_user_create", "sitewide_user_delete", "sitewide_group_admin", "sitewide_group_create",
            "sitewide_group_delete", "sitewide_group_view", "sitewide_role_admin", "sitewide_role_create",
            "sitewide_role_delete", "sitewide_role_view", "sitewide_category_admin",
            "sitewide_category_create", "sitewide_category_delete", "sitewide_project_group_admin",
            "sitewide_project_group_create", "sitewide_project_group_delete", "sitewide_project_group_view",
            "sitewide_systools_view", "planning_admin", "planning_rank", "planning_delete", "datamart_view",
            "pkgmgmt_env_admin", "pkgmgmt_env_view", "pkgmgmt_appln_admin", "pkgmgmt_appln_view",
            "sitewide_integration_scm_admin", "sitewide_integration_swla_admin"
    }));

    /**
     * @return a new, modifiable set of all operation strings
     */
    public static Set<String> getOperationStringsCopy() {
        // Allocates and fills a new HashSet from every entry on each call, so the cost grows with
        // the size of the list. A caller that tests membership often can keep the returned copy
        // instead of calling again. The copy iterates in HashSet hash order, not in the order of
        // the literal array, so no code should depend on that order.
        return new HashSet<String>(smOperationStrings);
    }

    /**
     * @return a new, modifiable set of all operation cluster names
     */
    public static Set<String> getClusterNamesCopy() {
        // Works the same way as the operation-string accessor: each call returns a fresh copy that
        // belongs to the caller and has no defined iteration order. Changing the returned set has
        // no effect on later calls.
        return new HashSet<String>(smClusterNames);
    }
}
