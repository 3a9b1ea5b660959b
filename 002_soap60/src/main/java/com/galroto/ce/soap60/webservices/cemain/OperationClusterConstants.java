/*
 * Defines the fixed set of operation cluster names, groups them by application area, and answers
 * lookups about a given name. Static initializers run top to bottom the first time the class is
 * used. Each area block fills its own set, a later block merges all 22 area sets into one
 * validation set, and the last block fills two resource maps and one extra name set. Nothing in
 * this class writes to any collection after that, so every public method is a read-only lookup
 * against state built once. Lookups match exact, case-sensitive strings, and an unknown or null
 * name gives false or null rather than an exception.
 */
package com.galroto.ce.soap60.webservices.cemain;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members, so callers use it through the class name. Each area follows the same
 * pattern: a private raw Set field, the public String constants for that area, then a static block
 * that adds those constants to the set. The collections use raw types, so the getter has to cast
 * each map value back to String, and nothing at compile time stops a non-String from being stored.
 */
public class OperationClusterConstants {

    /**
     * One-element set behind isProjectAdminApp. It is kept separate from
     * smProjectsAdminClusterNames below, which holds the four sitewide_project_ names, so
     * "project_admin" and "sitewide_project_admin" fall in different areas.
     */
    private static Set smProjectAdminClusterNames;
    public static final String PROJECT_ADMIN = "project_admin";

    static {
        // Static blocks and static field initializers run in the order they appear in the source.
        // This block has to come after the field declaration above and before the merging block
        // further down, which reads this set.
        smProjectAdminClusterNames = new HashSet();
        smProjectAdminClusterNames.add(OperationClusterConstants.PROJECT_ADMIN);
    }

    /**
     * Single-name set behind isProjectInfoApp. Its only member is also one of the names that
     * isStarStarCluster accepts.
     */
    private static Set smProjectInfoClusterNames;
    public static final String PROJECT_INFO = "project_info";

    static {
        smProjectInfoClusterNames = new HashSet();
        smProjectInfoClusterNames.add(OperationClusterConstants.PROJECT_INFO);
    }

    /**
     * Holds the four sitewide_project_ names that are not project-group names. The
     * sitewide_project_group_ names share that prefix but live in smProjectGroupClusterNames, so a
     * prefix test would blur two areas that these sets keep apart.
     */
    private static Set smProjectsAdminClusterNames;
    public static final String SITEWIDE_PROJECT_ADMIN = "sitewide_project_admin";
    public static final String SITEWIDE_PROJECT_CREATE = "sitewide_project_create";
    public static final String SITEWIDE_PROJECT_DELETE = "sitewide_project_delete";
    public static final String SITEWIDE_PROJECT_VIEW = "sitewide_project_view";

    static {
        // Adds all four constants through their fields, not as literals. Changing a constant's
        // value here changes what isProjectsAdminApp and isValidClusterName accept.
        smProjectsAdminClusterNames = new HashSet();
        smProjectsAdminClusterNames
                .add(OperationClusterConstants.SITEWIDE_PROJECT_ADMIN);
        smProjectsAdminClusterNames
                .add(OperationClusterConstants.SITEWIDE_PROJECT_CREATE);
        smProjectsAdminClusterNames
                .add(OperationClusterConstants.SITEWIDE_PROJECT_DELETE);
        smProjectsAdminClusterNames
                .add(OperationClusterConstants.SITEWIDE_PROJECT_VIEW);
    }

    /**
     * Five tracker names. isTrackerApp("tracker_edit") is true and isTrackerApp("TRACKER_EDIT") is
     * false, because HashSet membership uses String.equals, which is case-sensitive.
     */
    private static Set smTrackerClusterNames;
    public static final String TRACKER_ADMIN = "tracker_admin";
    public static final String TRACKER_CREATE = "tracker_create";
    public static final String TRACKER_EDIT = "tracker_edit";
    public static final String TRACKER_VIEW = "tracker_view";
    public static final String TRACKER_DELETE = "tracker_delete";

    static {
        // Each add stores a distinct string. Adding a duplicate would be ignored silently and the
        // set would stay the same size.
        smTrackerClusterNames = new HashSet();
        smTrackerClusterNames.add(OperationClusterConstants.TRACKER_ADMIN);
        smTrackerClusterNames.add(OperationClusterConstants.TRACKER_CREATE);
        smTrackerClusterNames.add(OperationClusterConstants.TRACKER_EDIT);
        smTrackerClusterNames.add(OperationClusterConstants.TRACKER_VIEW);
        smTrackerClusterNames.add(OperationClusterConstants.TRACKER_DELETE);
    }

    /**
     * Five document names. The three folder names, which share the docman_ prefix, are kept in
     * smDocumentFoldersClusterNames instead, so isDocumentsApp("docman_folder_edit") is false.
     */
    private static Set smDocumentsClusterNames;
    public static final String DOCMAN_ADMIN = "docman_admin";
    public static final String DOCMAN_CREATE = "docman_create";
    public static final String DOCMAN_EDIT = "docman_edit";
    public static final String DOCMAN_VIEW = "docman_view";
    public static final String DOCMAN_DELETE = "docman_delete";

    static {
        smDocumentsClusterNames = new HashSet();
        smDocumentsClusterNames.add(OperationClusterConstants.DOCMAN_ADMIN);
        smDocumentsClusterNames.add(OperationClusterConstants.DOCMAN_CREATE);
        smDocumentsClusterNames.add(OperationClusterConstants.DOCMAN_EDIT);
        smDocumentsClusterNames.add(OperationClusterConstants.DOCMAN_VIEW);
        smDocumentsClusterNames.add(OperationClusterConstants.DOCMAN_DELETE);
    }

    /**
     * Three folder-level names that have no view or admin member of their own. In the
     * specified-resource map, each of the three resolves to "folder".
     */
    private static Set smDocumentFoldersClusterNames;
    public static final String DOCMAN_FOLDER_CREATE = "docman_folder_create";
    public static final String DOCMAN_FOLDER_EDIT = "docman_folder_edit";
    public static final String DOCMAN_FOLDER_DELETE = "docman_folder_delete";

    static {
        smDocumentFoldersClusterNames = new HashSet();
        smDocumentFoldersClusterNames
                .add(OperationClusterConstants.DOCMAN_FOLDER_CREATE);
        smDocumentFoldersClusterNames
                .add(OperationClusterConstants.DOCMAN_FOLDER_EDIT);
        smDocumentFoldersClusterNames
                .add(OperationClusterConstants.DOCMAN_FOLDER_DELETE);
    }

    /**
     * Five task names. In the specified-resource map, four of them resolve to "taskGroup", while
     * "taskmgr_admin" resolves to "*" and is also in the star-star set.
     */
    private static Set smTasksClusterNames;
    public static final String TASKMGR_ADMIN = "taskmgr_admin";
    public static final String TASKMGR_CREATE = "taskmgr_create";
    public static final String TASKMGR_EDIT = "taskmgr_edit";
    public static final String TASKMGR_VIEW = "taskmgr_view";
    public static final String TASKMGR_DELETE = "taskmgr_delete";

    static {
        smTasksClusterNames = new HashSet();
        smTasksClusterNames.add(OperationClusterConstants.TASKMGR_ADMIN);
        smTasksClusterNames.add(OperationClusterConstants.TASKMGR_CREATE);
        smTasksClusterNames.add(OperationClusterConstants.TASKMGR_EDIT);
        smTasksClusterNames.add(OperationClusterConstants.TASKMGR_VIEW);
        smTasksClusterNames.add(OperationClusterConstants.TASKMGR_DELETE);
    }

    /**
     * Five scm names, including SCM_FGP, whose value is used as it stands. Apart from "scm_admin",
     * all of them resolve to "folder" in the specified-resource map.
     */
    private static Set smScmClusterNames;
    public static final String SCM_ADMIN = "scm_admin";
    public static final String SCM_COMMIT = "scm_commit";
    public static final String SCM_VIEW = "scm_view";
    public static final String SCM_FGP = "scm_fgp";
    public static final String SCM_DELETE = "scm_delete";

    static {
        smScmClusterNames = new HashSet();
        smScmClusterNames.add(OperationClusterConstants.SCM_ADMIN);
        smScmClusterNames.add(OperationClusterConstants.SCM_COMMIT);
        smScmClusterNames.add(OperationClusterConstants.SCM_VIEW);
        smScmClusterNames.add(OperationClusterConstants.SCM_FGP);
        smScmClusterNames.add(OperationClusterConstants.SCM_DELETE);
    }

    /**
     * Seven discussion names. The three private_ variants belong to the same area set as the
     * public ones, so isDiscussionsApp does not tell them apart. Six of the seven resolve to
     * "forum" in the specified-resource map, and "discussion_admin" resolves to "*".
     */
    private static Set smDiscussionsClusterNames;
    public static final String DISCUSSION_ADMIN = "discussion_admin";
    public static final String DISCUSSION_PARTICIPATE = "discussion_participate";
    public static final String DISCUSSION_VIEW = "discussion_view";
    public static final String DISCUSSION_DELETE = "discussion_delete";
    public static final String DISCUSSION_PRIVATE_DELETE = "discussion_private_delete";
    public static final String DISCUSSION_PRIVATE_PARTICIPATE = "discussion_private_participate";
    public static final String DISCUSSION_PRIVATE_VIEW = "discussion_private_view";

    static {
        smDiscussionsClusterNames = new HashSet();
        smDiscussionsClusterNames
                .add(OperationClusterConstants.DISCUSSION_ADMIN);
        smDiscussionsClusterNames
                .add(OperationClusterConstants.DISCUSSION_PARTICIPATE);
        smDiscussionsClusterNames
                .add(OperationClusterConstants.DISCUSSION_VIEW);
        smDiscussionsClusterNames
                .add(OperationClusterConstants.DISCUSSION_DELETE);
        smDiscussionsClusterNames
                .add(OperationClusterConstants.DISCUSSION_PRIVATE_DELETE);
        smDiscussionsClusterNames
                .add(OperationClusterConstants.DISCUSSION_PRIVATE_PARTICIPATE);
        smDiscussionsClusterNames
                .add(OperationClusterConstants.DISCUSSION_PRIVATE_VIEW);
    }

    /**
     * Four file release names. In the specified-resource map, create, view and delete resolve to
     * "package", and "frs_admin" resolves to "*".
     */
    private static Set smFileReleasesClusterNames;
    public static final String FRS_ADMIN = "frs_admin";
    public static final String FRS_CREATE = "frs_create";
    public static final String FRS_VIEW = "frs_view";
    public static final String FRS_DELETE = "frs_delete";

    static {
        smFileReleasesClusterNames = new HashSet();
        smFileReleasesClusterNames.add(OperationClusterConstants.FRS_ADMIN);
        smFileReleasesClusterNames.add(OperationClusterConstants.FRS_CREATE);
        smFileReleasesClusterNames.add(OperationClusterConstants.FRS_VIEW);
        smFileReleasesClusterNames.add(OperationClusterConstants.FRS_DELETE);
    }

    /**
     * Four wiki names. Each of them resolves to "*" in the specified-resource map and is in the
     * star-star set.
     */
    private static Set smWikiClusterNames;
    public static final String WIKI_ADMIN = "wiki_admin";
    public static final String WIKI_CREATE = "wiki_create";
    public static final String WIKI_VIEW = "wiki_view";
    public static final String WIKI_DELETE = "wiki_delete";

    static {
        smWikiClusterNames = new HashSet();
        smWikiClusterNames.add(OperationClusterConstants.WIKI_ADMIN);
        smWikiClusterNames.add(OperationClusterConstants.WIKI_CREATE);
        smWikiClusterNames.add(OperationClusterConstants.WIKI_VIEW);
        smWikiClusterNames.add(OperationClusterConstants.WIKI_DELETE);
    }

    /**
     * Page area set. HTML_EDIT belongs here even though its value "html_edit" lacks the page_
     * prefix, so only membership in this set, not the string's form, decides that isPageApp is
     * true for it.
     */
    private static Set smPageClusterNames;
    public static final String PAGE_ADMIN = "page_admin";
    public static final String HTML_EDIT = "html_edit";
    public static final String PAGE_VIEW = "page_view";
    public static final String PAGE_DELETE = "page_delete";

    static {
        smPageClusterNames = new HashSet();
        smPageClusterNames.add(OperationClusterConstants.PAGE_ADMIN);
        smPageClusterNames.add(OperationClusterConstants.HTML_EDIT);
        smPageClusterNames.add(OperationClusterConstants.PAGE_VIEW);
        smPageClusterNames.add(OperationClusterConstants.PAGE_DELETE);
    }

    /**
     * Three user names. There is no view name in this area, unlike groups and roles.
     */
    private static Set smUserClusterNames;
    public static final String SITEWIDE_USER_ADMIN = "sitewide_user_admin";
    public static final String SITEWIDE_USER_CREATE = "sitewide_user_create";
    public static final String SITEWIDE_USER_DELETE = "sitewide_user_delete";

    static {
        smUserClusterNames = new HashSet();
        smUserClusterNames.add(OperationClusterConstants.SITEWIDE_USER_ADMIN);
        smUserClusterNames.add(OperationClusterConstants.SITEWIDE_USER_CREATE);
        smUserClusterNames.add(OperationClusterConstants.SITEWIDE_USER_DELETE);
    }

    /**
     * Four group names. They are added partly on single lines and partly on wrapped lines, which
     * has no effect on the result.
     */
    private static Set smGroupClusterNames;
    public static final String SITEWIDE_GROUP_ADMIN = "sitewide_group_admin";
    public static final String SITEWIDE_GROUP_CREATE = "sitewide_group_create";
    public static final String SITEWIDE_GROUP_DELETE = "sitewide_group_delete";
    public static final String SITEWIDE_GROUP_VIEW = "sitewide_group_view";

    static {
        smGroupClusterNames = new HashSet();
        smGroupClusterNames.add(OperationClusterConstants.SITEWIDE_GROUP_ADMIN);
        smGroupClusterNames
                .add(OperationClusterConstants.SITEWIDE_GROUP_CREATE);
        smGroupClusterNames
                .add(OperationClusterConstants.SITEWIDE_GROUP_DELETE);
        smGroupClusterNames.add(OperationClusterConstants.SITEWIDE_GROUP_VIEW);
    }

    /**
     * Four role names, all of which resolve to "*" in the specified-resource map.
     */
    private static Set smRoleClusterNames;
    public static final String SITEWIDE_ROLE_ADMIN = "sitewide_role_admin";
    public static final String SITEWIDE_ROLE_CREATE = "sitewide_role_create";
    public static final String SITEWIDE_ROLE_DELETE = "sitewide_role_delete";
    public static final String SITEWIDE_ROLE_VIEW = "sitewide_role_view";

    static {
        smRoleClusterNames = new HashSet();
        smRoleClusterNames.add(OperationClusterConstants.SITEWIDE_ROLE_ADMIN);
        smRoleClusterNames.add(OperationClusterConstants.SITEWIDE_ROLE_CREATE);
        smRoleClusterNames.add(OperationClusterConstants.SITEWIDE_ROLE_DELETE);
        smRoleClusterNames.add(OperationClusterConstants.SITEWIDE_ROLE_VIEW);
    }

    /**
     * Three category names with no view name. All three are in the star-star set.
     */
    private static Set smCategoryClusterNames;
    public static final String SITEWIDE_CATEGORY_ADMIN = "sitewide_category_admin";
    public static final String SITEWIDE_CATEGORY_CREATE = "sitewide_category_create";
    public static final String SITEWIDE_CATEGORY_DELETE = "sitewide_category_delete";

    static {
        smCategoryClusterNames = new HashSet();
        smCategoryClusterNames
                .add(OperationClusterConstants.SITEWIDE_CATEGORY_ADMIN);
        smCategoryClusterNames
                .add(OperationClusterConstants.SITEWIDE_CATEGORY_CREATE);
        smCategoryClusterNames
                .add(OperationClusterConstants.SITEWIDE_CATEGORY_DELETE);
    }

    /**
     * Four project-group names. They share the sitewide_project_ prefix with
     * smProjectsAdminClusterNames but belong only to this set, so
     * isProjectsAdminApp("sitewide_project_group_view") is false.
     */
    private static Set smProjectGroupClusterNames;
    public static final String SITEWIDE_PROJECT_GROUP_ADMIN = "sitewide_project_group_admin";
    public static final String SITEWIDE_PROJECT_GROUP_CREATE = "sitewide_project_group_create";
    public static final String SITEWIDE_PROJECT_GROUP_DELETE = "sitewide_project_group_delete";
    public static final String SITEWIDE_PROJECT_GROUP_VIEW = "sitewide_project_group_view";

    static {
        smProjectGroupClusterNames = new HashSet();
        smProjectGroupClusterNames
                .add(OperationClusterConstants.SITEWIDE_PROJECT_GROUP_ADMIN);
        smProjectGroupClusterNames
                .add(OperationClusterConstants.SITEWIDE_PROJECT_GROUP_CREATE);
        smProjectGroupClusterNames
                .add(OperationClusterConstants.SITEWIDE_PROJECT_GROUP_DELETE);
        smProjectGroupClusterNames
                .add(OperationClusterConstants.SITEWIDE_PROJECT_GROUP_VIEW);
    }

    /**
     * Single-name set behind isSysToolsApp.
     */
    private static Set smSysToolsClusterNames;
    public static final String SITEWIDE_SYSTOOLS_VIEW = "sitewide_systools_view";

    static {
        smSysToolsClusterNames = new HashSet();
        smSysToolsClusterNames
                .add(OperationClusterConstants.SITEWIDE_SYSTOOLS_VIEW);
    }

    /**
     * Three planning names. Each resolves to "*" when specified and is in the star-star set.
     */
    private static Set smPlanningClusterNames;
    public static final String PLANNING_ADMIN = "planning_admin";
    public static final String PLANNING_RANK = "planning_rank";
    public static final String PLANNING_DELETE = "planning_delete";

    static {
        smPlanningClusterNames = new HashSet();
        smPlanningClusterNames.add(OperationClusterConstants.PLANNING_ADMIN);
        smPlanningClusterNames.add(OperationClusterConstants.PLANNING_RANK);
        smPlanningClusterNames.add(OperationClusterConstants.PLANNING_DELETE);
    }

    /**
     * Single-name set behind isDatamartApp.
     */
    private static Set smDatamartClusterNames;
    public static final String DATAMART_VIEW = "datamart_view";

    static {
        smDatamartClusterNames = new HashSet();
        smDatamartClusterNames.add(OperationClusterConstants.DATAMART_VIEW);
    }

    /**
     * Four release management names, each starting with pkgmgmt_. All of them resolve to "*" in
     * both resource maps.
     */
    private static Set smReleaseManagementClusterNames;
    public static final String PKGMGMT_ENV_ADMIN = "pkgmgmt_env_admin";
    public static final String PKGMGMT_ENV_VIEW = "pkgmgmt_env_view";
    public static final String PKGMGMT_APPLN_ADMIN = "pkgmgmt_appln_admin";
    public static final String PKGMGMT_APPLN_VIEW = "pkgmgmt_appln_view";

    static {
        smReleaseManagementClusterNames = new HashSet();
        smReleaseManagementClusterNames
                .add(OperationClusterConstants.PKGMGMT_ENV_ADMIN);
        smReleaseManagementClusterNames
                .add(OperationClusterConstants.PKGMGMT_ENV_VIEW);
        smReleaseManagementClusterNames
                .add(OperationClusterConstants.PKGMGMT_APPLN_ADMIN);
        smReleaseManagementClusterNames
                .add(OperationClusterConstants.PKGMGMT_APPLN_VIEW);
    }

    /**
     * Two sitewide integration names. Both are in the star-star set.
     */
    private static Set smIntegrationClusterNames;
    public static final String SITEWIDE_INTEGRATION_SCM_ADMIN = "sitewide_integration_scm_admin";
    public static final String SITEWIDE_INTEGRATION_SWLA_ADMIN = "sitewide_integration_swla_admin";

    static {
        smIntegrationClusterNames = new HashSet();
        smIntegrationClusterNames
                .add(OperationClusterConstants.SITEWIDE_INTEGRATION_SCM_ADMIN);
        smIntegrationClusterNames
                .add(OperationClusterConstants.SITEWIDE_INTEGRATION_SWLA_ADMIN);
    }

    /**
     * Union of every area set, 77 names in all, used by isValidClusterName.
     */
    private static Set smClusterNames;
    static {
        // This block must stay after all 22 area blocks. If it ran earlier, a set field would
        // still be null, addAll would throw NullPointerException, and class initialization would
        // fail. A name added to an area set but forgotten here would pass that area's is*App test
        // yet fail isValidClusterName.
        smClusterNames = new HashSet();

        // The order of the addAll calls does not change the result, because a set keeps one copy
        // of each string and no name appears in two area sets.
        smClusterNames.addAll(smTrackerClusterNames);
        smClusterNames.addAll(smGroupClusterNames);
        smClusterNames.addAll(smIntegrationClusterNames);
        smClusterNames.addAll(smTasksClusterNames);
        smClusterNames.addAll(smUserClusterNames);
        smClusterNames.addAll(smCategoryClusterNames);
        smClusterNames.addAll(smDiscussionsClusterNames);
        smClusterNames.addAll(smProjectAdminClusterNames);
        smClusterNames.addAll(smDatamartClusterNames);
        smClusterNames.addAll(smPageClusterNames);
        smClusterNames.addAll(smSysToolsClusterNames);
        smClusterNames.addAll(smRoleClusterNames);
        smClusterNames.addAll(smProjectsAdminClusterNames);
        smClusterNames.addAll(smFileReleasesClusterNames);
        smClusterNames.addAll(smReleaseManagementClusterNames);
        smClusterNames.addAll(smDocumentsClusterNames);
        smClusterNames.addAll(smProjectInfoClusterNames);
        smClusterNames.addAll(smWikiClusterNames);
        smClusterNames.addAll(smPlanningClusterNames);
        smClusterNames.addAll(smScmClusterNames);
        smClusterNames.addAll(smDocumentFoldersClusterNames);
        smClusterNames.addAll(smProjectGroupClusterNames);
    }

    /**
     * Each is*App method is one exact-match lookup in its area set. A null or unknown name returns
     * false, and no normalizing such as trimming or lower-casing is done first.
     */
    public static boolean isProjectAdminApp(String clusterName) {

        return smProjectAdminClusterNames.contains(clusterName);
    }

    /**
     * Because its set has one element, this is true only for "project_info".
     */
    public static boolean isProjectInfoApp(String clusterName) {

        return smProjectInfoClusterNames.contains(clusterName);
    }

    /**
     * True only for the four sitewide_project_ names in smProjectsAdminClusterNames, not for
     * "project_admin" or any project-group name.
     */
    public static boolean isProjectsAdminApp(String clusterName) {

        return smProjectsAdminClusterNames.contains(clusterName);
    }

    public static boolean isTrackerApp(String clusterName) {

        return smTrackerClusterNames.contains(clusterName);
    }

    public static boolean isDocumentsApp(String clusterName) {

        return smDocumentsClusterNames.contains(clusterName);
    }

    /**
     * True only for the three docman_folder_ names, not for document names in general.
     */
    public static boolean isDocumentFoldersApp(String clusterName) {

        return smDocumentFoldersClusterNames.contains(clusterName);
    }

    public static boolean isTasksApp(String clusterName) {

        return smTasksClusterNames.contains(clusterName);
    }

    public static boolean isScmApp(String clusterName) {

        return smScmClusterNames.contains(clusterName);
    }

    /**
     * True for both public and private_ discussion names, since all seven share one set.
     */
    public static boolean isDiscussionsApp(String clusterName) {

        return smDiscussionsClusterNames.contains(clusterName);
    }

    public static boolean isFileReleasesApp(String clusterName) {

        return smFileReleasesClusterNames.contains(clusterName);
    }

    public static boolean isWikiApp(String clusterName) {

        return smWikiClusterNames.contains(clusterName);
    }

    /**
     * True for "html_edit" as well as the three page_ names.
     */
    public static boolean isPageApp(String clusterName) {

        return smPageClusterNames.contains(clusterName);
    }

    public static boolean isUserApp(String clusterName) {

        return smUserClusterNames.contains(clusterName);
    }

    public static boolean isGroupApp(String clusterName) {

        return smGroupClusterNames.contains(clusterName);
    }

    public static boolean isRoleApp(String clusterName) {

        return smRoleClusterNames.contains(clusterName);
    }

    public static boolean isCategoryApp(String clusterName) {

        return smCategoryClusterNames.contains(clusterName);
    }

    /**
     * True only for the sitewide_project_group_ names.
     */
    public static boolean isProjectGroupApp(String clusterName) {

        return smProjectGroupClusterNames.contains(clusterName);
    }

    public static boolean isSysToolsApp(String clusterName) {

        return smSysToolsClusterNames.contains(clusterName);
    }

    public static boolean isPlanningApp(String clusterName) {

        return smPlanningClusterNames.contains(clusterName);
    }

    public static boolean isDatamartApp(String clusterName) {

        return smDatamartClusterNames.contains(clusterName);
    }

    public static boolean isReleaseManagementApp(String clusterName) {

        return smReleaseManagementClusterNames.contains(clusterName);
    }

    public static boolean isIntegrationApp(String clusterName) {

        return smIntegrationClusterNames.contains(clusterName);
    }

    /**
     * True exactly when some is*App method would be true, because smClusterNames is the union of
     * all the area sets. For example, "wiki_view" gives true and "wiki_edit" gives false, since no
     * wiki edit name is defined.
     */
    public static boolean isValidClusterName(String clusterName) {

        return smClusterNames.contains(clusterName);
    }

    /**
     * Maps a cluster name to its resource when no specific resource is requested. Every entry
     * stored below maps to "*".
     */
    private static Map smClusterResource;
    /**
     * Maps a cluster name to its resource when a specific resource is requested. The value is "*"
     * or a kind such as "folder", "package", "taskGroup" or "forum".
     */
    private static Map smSpecifiedClusterResource;
    /**
     * Names whose specified resource is "*". Checked entry by entry, its 46 members are exactly
     * the keys that smSpecifiedClusterResource maps to "*".
     */
    private static Set smStarStarClusterResource;

    static {

        // Keys in this block are written as literal strings instead of the constants above, so if
        // a constant's value changes, every matching literal here has to change with it. Otherwise
        // the lookups for that name return null or false.
        smClusterResource = new HashMap();
        smSpecifiedClusterResource = new HashMap();
        smStarStarClusterResource = new HashSet();

        // All 77 puts store "*", so getClusterResource(name, false) gives "*" for any key stored
        // here and null for any other string.
        smClusterResource.put("docman_folder_create", "*");
        smClusterResource.put("tracker_delete", "*");
        smClusterResource.put("sitewide_integration_swla_admin", "*");
        smClusterResource.put("frs_delete", "*");
        smClusterResource.put("wiki_admin", "*");
        smClusterResource.put("sitewide_project_group_delete", "*");
        smClusterResource.put("project_admin", "*");
        smClusterResource.put("frs_view", "*");
        smClusterResource.put("wiki_view", "*");
        smClusterResource.put("taskmgr_view", "*");
        smClusterResource.put("scm_commit", "*");
        smClusterResource.put("scm_fgp", "*");
        smClusterResource.put("planning_rank", "*");
        smClusterResource.put("sitewide_user_admin", "*");
        smClusterResource.put("sitewide_role_create", "*");
        smClusterResource.put("sitewide_project_group_admin", "*");
        smClusterResource.put("sitewide_project_group_view", "*");
        smClusterResource.put("taskmgr_admin", "*");
        smClusterResource.put("discussion_delete", "*");
        smClusterResource.put("sitewide_role_view", "*");
        smClusterResource.put("sitewide_systools_view", "*");
        smClusterResource.put("sitewide_project_admin", "*");
        smClusterResource.put("tracker_view", "*");
        smClusterResource.put("docman_delete", "*");
        smClusterResource.put("taskmgr_delete", "*");
        smClusterResource.put("sitewide_group_view", "*");
        smClusterResource.put("scm_view", "*");
        smClusterResource.put("pkgmgmt_appln_view", "*");
        smClusterResource.put("docman_folder_delete", "*");
        smClusterResource.put("tracker_create", "*");
        smClusterResource.put("sitewide_group_admin", "*");
        smClusterResource.put("discussion_admin", "*");
        smClusterResource.put("tracker_admin", "*");
        smClusterResource.put("docman_folder_edit", "*");
        smClusterResource.put("sitewide_category_delete", "*");
        smClusterResource.put("pkgmgmt_env_view", "*");
        smClusterResource.put("tracker_edit", "*");
        smClusterResource.put("sitewide_group_delete", "*");
        smClusterResource.put("sitewide_role_delete", "*");
        smClusterResource.put("frs_admin", "*");
        smClusterResource.put("sitewide_integration_scm_admin", "*");
        smClusterResource.put("wiki_create", "*");
        smClusterResource.put("sitewide_user_delete", "*");
        smClusterResource.put("scm_admin", "*");
        smClusterResource.put("pkgmgmt_env_admin", "*");
        smClusterResource.put("pkgmgmt_appln_admin", "*");
        smClusterResource.put("discussion_participate", "*");
        smClusterResource.put("sitewide_group_create", "*");
        smClusterResource.put("discussion_private_delete", "*");
        smClusterResource.put("docman_create", "*");
        smClusterResource.put("wiki_delete", "*");
        smClusterResource.put("sitewide_project_create", "*");
        smClusterResource.put("taskmgr_create", "*");
        smClusterResource.put("datamart_view", "*");
        smClusterResource.put("page_admin", "*");
        smClusterResource.put("docman_view", "*");
        smClusterResource.put("frs_create", "*");
        smClusterResource.put("page_view", "*");
        smClusterResource.put("docman_admin", "*");
        smClusterResource.put("taskmgr_edit", "*");
        smClusterResource.put("planning_admin", "*");
        smClusterResource.put("project_info", "*");
        smClusterResource.put("page_delete", "*");
        smClusterResource.put("sitewide_category_admin", "*");
        smClusterResource.put("planning_delete", "*");
        smClusterResource.put("sitewide_category_create", "*");
        smClusterResource.put("sitewide_project_view", "*");
        smClusterResource.put("sitewide_project_delete", "*");
        smClusterResource.put("docman_edit", "*");
        smClusterResource.put("scm_delete", "*");
        smClusterResource.put("discussion_view", "*");
        smClusterResource.put("sitewide_user_create", "*");
        smClusterResource.put("html_edit", "*");
        smClusterResource.put("sitewide_role_admin", "*");
        smClusterResource.put("discussion_private_participate", "*");
        smClusterResource.put("discussion_private_view", "*");
        smClusterResource.put("sitewide_project_group_create", "*");


        // Same 77 keys as the block above, but 31 of them map to a resource kind instead of "*".
        // For example, "docman_view" maps to "folder", "frs_create" to "package", "taskmgr_edit"
        // to "taskGroup" and "discussion_view" to "forum", while "docman_admin" maps to "*".
        smSpecifiedClusterResource.put("docman_folder_create", "folder");
        smSpecifiedClusterResource.put("tracker_delete", "folder");
        smSpecifiedClusterResource.put("sitewide_integration_swla_admin", "*");
        smSpecifiedClusterResource.put("frs_delete", "package");
        smSpecifiedClusterResource.put("wiki_admin", "*");
        smSpecifiedClusterResource.put("sitewide_project_group_delete", "*");
        smSpecifiedClusterResource.put("project_admin", "*");
        smSpecifiedClusterResource.put("frs_view", "package");
        smSpecifiedClusterResource.put("wiki_view", "*");
        smSpecifiedClusterResource.put("taskmgr_view", "taskGroup");
        smSpecifiedClusterResource.put("scm_commit", "folder");
        smSpecifiedClusterResource.put("scm_fgp", "folder");
        smSpecifiedClusterResource.put("planning_rank", "*");
        smSpecifiedClusterResource.put("sitewide_user_admin", "*");
        smSpecifiedClusterResource.put("sitewide_role_create", "*");
        smSpecifiedClusterResource.put("sitewide_project_group_admin", "*");
        smSpecifiedClusterResource.put("sitewide_project_group_view", "*");
        smSpecifiedClusterResource.put("taskmgr_admin", "*");
        smSpecifiedClusterResource.put("discussion_delete", "forum");
        smSpecifiedClusterResource.put("sitewide_role_view", "*");
        smSpecifiedClusterResource.put("sitewide_systools_view", "*");
        smSpecifiedClusterResource.put("sitewide_project_admin", "*");
        smSpecifiedClusterResource.put("tracker_view", "folder");
        smSpecifiedClusterResource.put("docman_delete", "folder");
        smSpecifiedClusterResource.put("taskmgr_delete", "taskGroup");
        smSpecifiedClusterResource.put("sitewide_group_view", "*");
        smSpecifiedClusterResource.put("scm_view", "folder");
        smSpecifiedClusterResource.put("pkgmgmt_appln_view", "*");
        smSpecifiedClusterResource.put("docman_folder_delete", "folder");
        smSpecifiedClusterResource.put("tracker_create", "folder");
        smSpecifiedClusterResource.put("sitewide_group_admin", "*");
        smSpecifiedClusterResource.put("discussion_admin", "*");
        smSpecifiedClusterResource.put("tracker_admin", "*");
        smSpecifiedClusterResource.put("docman_folder_edit", "folder");
        smSpecifiedClusterResource.put("sitewide_category_delete", "*");
        smSpecifiedClusterResource.put("pkgmgmt_env_view", "*");
        smSpecifiedClusterResource.put("tracker_edit", "folder");
        smSpecifiedClusterResource.put("sitewide_group_delete", "*");
        smSpecifiedClusterResource.put("sitewide_role_delete", "*");
        smSpecifiedClusterResource.put("frs_admin", "*");
        smSpecifiedClusterResource.put("sitewide_integration_scm_admin", "*");
        smSpecifiedClusterResource.put("wiki_create", "*");
        smSpecifiedClusterResource.put("sitewide_user_delete", "*");
        smSpecifiedClusterResource.put("scm_admin", "*");
        smSpecifiedClusterResource.put("pkgmgmt_env_admin", "*");
        smSpecifiedClusterResource.put("pkgmgmt_appln_admin", "*");
        smSpecifiedClusterResource.put("discussion_participate", "forum");
        smSpecifiedClusterResource.put("sitewide_group_create", "*");
        smSpecifiedClusterResource.put("discussion_private_delete", "forum");
        smSpecifiedClusterResource.put("docman_create", "folder");
        smSpecifiedClusterResource.put("wiki_delete", "*");
        smSpecifiedClusterResource.put("sitewide_project_create", "*");
        smSpecifiedClusterResource.put("taskmgr_create", "taskGroup");
        smSpecifiedClusterResource.put("datamart_view", "*");
        smSpecifiedClusterResource.put("page_admin", "*");
        smSpecifiedClusterResource.put("docman_view", "folder");
        smSpecifiedClusterResource.put("frs_create", "package");
        smSpecifiedClusterResource.put("page_view", "folder");
        smSpecifiedClusterResource.put("docman_admin", "*");
        smSpecifiedClusterResource.put("taskmgr_edit", "taskGroup");
        smSpecifiedClusterResource.put("planning_admin", "*");
        smSpecifiedClusterResource.put("project_info", "*");
        smSpecifiedClusterResource.put("page_delete", "folder");
        smSpecifiedClusterResource.put("sitewide_category_admin", "*");
        smSpecifiedClusterResource.put("planning_delete", "*");
        smSpecifiedClusterResource.put("sitewide_category_create", "*");
        smSpecifiedClusterResource.put("sitewide_project_view", "*");
        smSpecifiedClusterResource.put("sitewide_project_delete", "*");
        smSpecifiedClusterResource.put("docman_edit", "folder");
        smSpecifiedClusterResource.put("scm_delete", "folder");
        smSpecifiedClusterResource.put("discussion_view", "forum");
        smSpecifiedClusterResource.put("sitewide_user_create", "*");
        smSpecifiedClusterResource.put("html_edit", "folder");
        smSpecifiedClusterResource.put("sitewide_role_admin", "*");
        smSpecifiedClusterResource.put("discussion_private_participate", "forum");
        smSpecifiedClusterResource.put("discussion_private_view", "forum");
        smSpecifiedClusterResource.put("sitewide_project_group_create", "*");

        // Each name added here has "*" as its specified resource. Adding a name to this set
        // without making its specified value "*", or the reverse, would break that match.
        smStarStarClusterResource.add("sitewide_user_delete");
        smStarStarClusterResource.add("sitewide_integration_swla_admin");
        smStarStarClusterResource.add("scm_admin");
        smStarStarClusterResource.add("pkgmgmt_env_admin");
        smStarStarClusterResource.add("wiki_admin");
        smStarStarClusterResource.add("sitewide_project_group_delete");
        smStarStarClusterResource.add("pkgmgmt_appln_admin");
        smStarStarClusterResource.add("sitewide_group_create");
        smStarStarClusterResource.add("project_admin");
        smStarStarClusterResource.add("wiki_view");
        smStarStarClusterResource.add("wiki_delete");
        smStarStarClusterResource.add("sitewide_project_create");
        smStarStarClusterResource.add("planning_rank");
        smStarStarClusterResource.add("sitewide_user_admin");
        smStarStarClusterResource.add("sitewide_role_create");
        smStarStarClusterResource.add("sitewide_project_group_admin");
        smStarStarClusterResource.add("sitewide_project_group_view");
        smStarStarClusterResource.add("datamart_view");
        smStarStarClusterResource.add("taskmgr_admin");
        smStarStarClusterResource.add("sitewide_role_view");
        smStarStarClusterResource.add("page_admin");
        smStarStarClusterResource.add("sitewide_systools_view");
        smStarStarClusterResource.add("sitewide_project_admin");
        smStarStarClusterResource.add("docman_admin");
        smStarStarClusterResource.add("planning_admin");
        smStarStarClusterResource.add("project_info");
        smStarStarClusterResource.add("sitewide_category_admin");
        smStarStarClusterResource.add("planning_delete");
        smStarStarClusterResource.add("sitewide_category_create");
        smStarStarClusterResource.add("sitewide_group_view");
        smStarStarClusterResource.add("sitewide_project_view");
        smStarStarClusterResource.add("pkgmgmt_appln_view");
        smStarStarClusterResource.add("sitewide_project_delete");
        smStarStarClusterResource.add("sitewide_user_create");
        smStarStarClusterResource.add("sitewide_group_admin");
        smStarStarClusterResource.add("discussion_admin");
        smStarStarClusterResource.add("tracker_admin");
        smStarStarClusterResource.add("sitewide_category_delete");
        smStarStarClusterResource.add("sitewide_role_admin");
        smStarStarClusterResource.add("pkgmgmt_env_view");
        smStarStarClusterResource.add("sitewide_group_delete");
        smStarStarClusterResource.add("sitewide_role_delete");
        smStarStarClusterResource.add("sitewide_project_group_create");
        smStarStarClusterResource.add("frs_admin");
        smStarStarClusterResource.add("sitewide_integration_scm_admin");
        smStarStarClusterResource.add("wiki_create");

    }

    /**
     * Picks one of the two maps and returns the value stored under the exact name. For example,
     * ("tracker_view", true) gives "folder", ("tracker_view", false) gives "*", and any name not
     * stored in the chosen map, or null, gives null.
     */
    public static String getClusterResource(String clusterName, boolean specified) {
        // The flag only chooses which map to read from. No fallback is tried, so a name missing
        // from the specified map is not looked up in the general map.
        if (specified) {
            return (String) smSpecifiedClusterResource.get(clusterName);
        } else {
            return (String) smClusterResource.get(clusterName);
        }
    }

    /**
     * Exact-match lookup in the star-star set. For example, "tracker_admin" gives true because its
     * specified resource is "*", and "tracker_view" gives false because its specified resource is
     * "folder". Null and unknown names give false.
     */
    public static boolean isStarStarCluster(String clusterName) {

        return smStarStarClusterResource.contains(clusterName);
    }

}
