/*
 * Generates the Java source of a constants class for RBAC operation clusters from a fixed table of
 * cluster names, each grouped under an app and paired with two resource types. For each app, main
 * builds a list of rows and passes it to declareApp. declareApp checks each name against the
 * server-supplied cluster set, writes one constant per cluster plus a per-app set and an
 * is<App>App method, and records the name in the static collections. Only after every app has been
 * declared does main write the combined name set, the resource lookup maps and their accessors,
 * because those sections are produced by iterating the static collections. The static collections
 * are never cleared, so main is meant to run once per JVM.
 */
package com.galroto.ce.soap60;

import com.jalvinex.sf.common.access.OperationClusterUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Preprocessor for generating constants for the RBAC operation
 * clusters from the server side file {@link OperationClusterUtil}.
 */
public class GenerateOperationClusterConstants {

    /**
     * Wildcard resource marker; a cluster whose two resource columns are both STAR is also
     * recorded in smStarStarResource.
     */
    private static final String STAR = "*";

    /**
     * Resource-type strings that are written verbatim as the values of the generated resource
     * maps.
     */
    private static final String RESOURCE_FOLDER = "folder";

    private static final String RESOURCE_DISCUSSION = "forum";

    private static final String RESOURCE_FRS = "package";

    private static final String RESOURCE_TASKS = "taskGroup";

    /**
     * App names with spaces removed, filled by declareApp and read by main to emit one addAll line
     * per app; HashSet order does not matter because the result is a union.
     */
    private static Set smAppNames = new HashSet();

    /**
     * Maps an upper-cased constant identifier to the row's third column and is emitted as
     * smSpecifiedClusterResource.put calls keyed by that identifier.
     */
    private static Map smSpecifiedClusterResource = new HashMap();

    /**
     * Maps an upper-cased constant identifier to the row's second column and is emitted as
     * smClusterResource.put calls.
     */
    private static Map smClusterResource = new HashMap();

    /**
     * Identifiers of clusters whose second and third columns are both STAR.
     */
    private static Set smStarStarResource = new HashSet();

    /**
     * Expects args[0] as the output source root and args[1] as a dotted class name; fewer
     * arguments fail with ArrayIndexOutOfBoundsException before anything is written.
     */
    public static void main(String[] args) throws IOException {
        String basedir = args[0];
        String classname = args[1];

        // Turns the class name into a path; for example basedir "gen" and classname "a.b.C" give
        // gen/a/b/C.java on a system that uses '/' as separator.
        File classfile = new File(basedir + File.separator +
                classname.replace('.', File.separatorChar) + ".java");
        // Creates the target package directories; the result is not checked, and the FileWriter
        // below throws IOException if the directory is still missing.
        classfile.getParentFile().mkdirs();
        System.out.println("Generating: " + classfile.getAbsolutePath());
        PrintWriter fw = new PrintWriter(new FileWriter(classfile));

        fw.println("/*\n" +
                " * Example Vendor Platform\n" +
                " * Copyright 2007 Example Vendor.  All rights reserved.\n" +
                " * http://www.vendor.example\n" +
                " *\n" +
                " * The source code included in this listing is the confidential and\n" +
                " * proprietary information of Example Vendor.\n" +
                " */");

        // The package line is a fixed string and does not depend on args[1].
        fw.println("package com.galroto.ce.soap60.webservices.cemain;");

        fw.println("\n/**\n * List of RBAC operations cluster constants.\n */ ");

        fw.println("import java.util.Map;\n");

        fw.println("import java.util.HashMap;\n");

        fw.println("import java.util.HashSet;\n");

        fw.println("import java.util.Set;\n");

        // The class name is also fixed, independent of the file name built from args[1].
        fw.println("public class OperationClusterConstants {");

        // declareApp removes each name it declares from this set, so whatever is left after the
        // last app is a cluster that the table below does not cover.
        Set clusterNames = OperationClusterUtil.getClusterNamesCopy();
        List appList = new ArrayList();

        // Project Admin Permissions Operation Clusters App
        appList.add(new String[]{"project_admin",
                STAR, STAR});
        declareApp(fw, "Project Admin", appList, clusterNames);

        // Project Info Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]{"project_info",
                STAR, STAR});
        declareApp(fw, "Project Info", appList, clusterNames);

        // Projects Admin Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"sitewide_project_admin",
                        STAR, STAR});
        appList.add(new String[]
                {"sitewide_project_create",
                        STAR, STAR});
        appList.add(new String[]
                {"sitewide_project_delete",
                        STAR, STAR});
        appList.add(new String[]
                {"sitewide_project_view",
                        STAR, STAR});
        declareApp(fw, "Projects Admin", appList, clusterNames);

        // Tracker Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"tracker_admin", STAR, STAR});
        // Tracker, Documents, Scm and Page clusters other than admin use folder as their specified
        // resource, while their admin clusters use STAR for both columns.
        appList.add(new String[]
                {"tracker_create", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"tracker_edit", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"tracker_view", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"tracker_delete", STAR, RESOURCE_FOLDER});
        declareApp(fw, "Tracker", appList, clusterNames);

        // Documents Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"docman_admin", STAR, STAR});
        appList.add(new String[]
                {"docman_create", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"docman_edit", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"docman_view", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"docman_delete", STAR, RESOURCE_FOLDER});
        declareApp(fw, "Documents", appList, clusterNames);

        // DocumentFolders Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"docman_folder_create", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"docman_folder_edit", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"docman_folder_delete", STAR, RESOURCE_FOLDER});
        declareApp(fw, "DocumentFolders", appList, clusterNames);

        // Tasks Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"taskmgr_admin", STAR, STAR});
        appList.add(new String[]
                {"taskmgr_create", STAR, RESOURCE_TASKS});
        appList.add(new String[]
                {"taskmgr_edit", STAR, RESOURCE_TASKS});
        appList.add(new String[]
                {"taskmgr_view", STAR, RESOURCE_TASKS});
        appList.add(new String[]
                {"taskmgr_delete", STAR, RESOURCE_TASKS});
        declareApp(fw, "Tasks", appList, clusterNames);

        // Scm Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"scm_admin", STAR, STAR});
        appList.add(new String[]
                {"scm_commit", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"scm_view", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"scm_fgp", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"scm_delete", STAR, RESOURCE_FOLDER});
        declareApp(fw, "Scm", appList, clusterNames);

        // Discussions Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"discussion_admin", STAR, STAR});
        appList.add(new String[]
                {"discussion_participate", STAR, RESOURCE_DISCUSSION});
        appList.add(new String[]
                {"discussion_view", STAR, RESOURCE_DISCUSSION});
        appList.add(new String[]
                {"discussion_delete", STAR, RESOURCE_DISCUSSION});
        appList.add(new String[]
                {"discussion_private_delete", STAR, RESOURCE_DISCUSSION});
        appList.add(new String[]
                {"discussion_private_participate", STAR, RESOURCE_DISCUSSION});
        appList.add(new String[]
                {"discussion_private_view", STAR, RESOURCE_DISCUSSION});
        declareApp(fw, "Discussions", appList, clusterNames);

        // File Releases Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"frs_admin", STAR, STAR});
        appList.add(new String[]
                {"frs_create", STAR, RESOURCE_FRS});
        appList.add(new String[]
                {"frs_view", STAR, RESOURCE_FRS});
        appList.add(new String[]
                {"frs_delete", STAR, RESOURCE_FRS});
        declareApp(fw, "File Releases", appList, clusterNames);

        // Wiki Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"wiki_admin", STAR, STAR});
        // Every Wiki row is STAR/STAR, so each Wiki cluster ends up in the star-star set.
        appList.add(new String[]
                {"wiki_create", STAR, STAR});
        appList.add(new String[]
                {"wiki_view", STAR, STAR});
        appList.add(new String[]
                {"wiki_delete", STAR, STAR});
        declareApp(fw, "Wiki", appList, clusterNames);

        // Page Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"page_admin", STAR, STAR});
        // html_edit is declared under Page, so the generated isPageApp accepts HTML_EDIT.
        appList.add(new String[]
                {"html_edit", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"page_view", STAR, RESOURCE_FOLDER});
        appList.add(new String[]
                {"page_delete", STAR, RESOURCE_FOLDER});
        declareApp(fw, "Page", appList, clusterNames);

        // User Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"sitewide_user_admin", STAR, STAR});
        appList.add(new String[]
                {"sitewide_user_create", STAR, STAR});
        appList.add(new String[]
                {"sitewide_user_delete", STAR, STAR});
        declareApp(fw, "User", appList, clusterNames);

        // Group Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"sitewide_group_admin", STAR, STAR});
        appList.add(new String[]
                {"sitewide_group_create", STAR, STAR});
        appList.add(new String[]
                {"sitewide_group_delete", STAR, STAR});
        appList.add(new String[]
                {"sitewide_group_view", STAR, STAR});
        declareApp(fw, "Group", appList, clusterNames);

        // Role Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"sitewide_role_admin", STAR, STAR});
        appList.add(new String[]
                {"sitewide_role_create", STAR, STAR});
        appList.add(new String[]
                {"sitewide_role_delete", STAR, STAR});
        appList.add(new String[]
                {"sitewide_role_view", STAR, STAR});
        declareApp(fw, "Role", appList, clusterNames);

        // Category Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"sitewide_category_admin", STAR, STAR});
        appList.add(new String[]
                {"sitewide_category_create", STAR, STAR});
        appList.add(new String[]
                {"sitewide_category_delete", STAR, STAR});
        declareApp(fw, "Category", appList, clusterNames);

        // ProjectGroup Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"sitewide_project_group_admin", STAR, STAR});
        appList.add(new String[]
                {"sitewide_project_group_create", STAR, STAR});
        appList.add(new String[]
                {"sitewide_project_group_delete", STAR, STAR});
        appList.add(new String[]
                {"sitewide_project_group_view", STAR, STAR});
        declareApp(fw, "ProjectGroup", appList, clusterNames);

        // SysTools Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"sitewide_systools_view", STAR, STAR});
        declareApp(fw, "SysTools", appList, clusterNames);

        // Planning Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"planning_admin", STAR, STAR});
        appList.add(new String[]
                {"planning_rank", STAR, STAR});
        appList.add(new String[]
                {"planning_delete", STAR, STAR});
        declareApp(fw, "Planning", appList, clusterNames);

        // Datamart Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"datamart_view", STAR, STAR});
        declareApp(fw, "Datamart", appList, clusterNames);

        // ReleaseManagement Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"pkgmgmt_env_admin", STAR, STAR});
        appList.add(new String[]
                {"pkgmgmt_env_view", STAR, STAR});
        appList.add(new String[]
                {"pkgmgmt_appln_admin", STAR, STAR});
        appList.add(new String[]
                {"pkgmgmt_appln_view", STAR, STAR});
        declareApp(fw, "ReleaseManagement", appList, clusterNames);

        // Integration Permissions Operation Clusters App
        appList = new ArrayList();
        appList.add(new String[]
                {"sitewide_integration_scm_admin", STAR, STAR});
        appList.add(new String[]
                {"sitewide_integration_swla_admin", STAR, STAR});
        declareApp(fw, "Integration", appList, clusterNames);

        // Ensures every server-side cluster name was declared by some app; a cluster added on the
        // server without a matching row here stops generation.
        if (clusterNames.size() > 0) {
            throw new RuntimeException("Number of undeclared clusters: " +
                    clusterNames.size());
        }

        fw.println("\n\tprivate static Set smClusterNames = new HashSet();");

        fw.println("\n\tstatic {");
        // The generated per-app static blocks appear earlier in the file, and Java runs static
        // initializers in textual order, so each per-app set is already filled when this union
        // block runs.
        for (Iterator it = smAppNames.iterator(); it.hasNext();) {
            String appName = (String) it.next();
            fw.println("\t    smClusterNames.addAll(sm" + appName + "ClusterNames);");
        }

        fw.println("\t}");

        fw.println("\n\tpublic static boolean isValidClusterName(String clusterName) {");
        fw.println("\t    return smClusterNames.contains(clusterName);");
        fw.println("\t}\n");

        fw.println("\tprivate static Map smClusterResource = new HashMap();");

        fw.println("\tprivate static Map smSpecifiedClusterResource = new HashMap();");

        fw.println("\tprivate static Set smStarStarClusterResource = new HashSet();");

        fw.println("\n\tstatic {");
        // Keys are emitted as the constant identifiers declared above, not as quoted strings, and
        // values are emitted as string literals; a value containing a quote would produce invalid
        // source.
        for (Iterator it = smClusterResource.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String clusterName = (String) entry.getKey();
            String resourceName = (String) entry.getValue();
            fw.println("\t    smClusterResource.put(" + clusterName +
                    ", \"" + resourceName + "\");");
        }

        // Same pattern for the specified-resource map, which is built from the third column of
        // each row.
        for (Iterator it = smSpecifiedClusterResource.entrySet().iterator();
             it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String clusterName = (String) entry.getKey();
            String resourceName = (String) entry.getValue();
            fw.println("\t    smSpecifiedClusterResource.put(" + clusterName +
                    ", \"" + resourceName + "\");");
        }

        // Each star-star identifier becomes an add call on the generated set.
        for (Iterator it = smStarStarResource.iterator(); it.hasNext();) {
            String clusterName = (String) it.next();
            fw.println("\t    smStarStarClusterResource.add(" + clusterName + ");");
        }

        fw.println("\t}");

        // The generated accessor picks the third-column map when specified is true and the
        // second-column map otherwise; an unknown name yields null from HashMap.get.
        fw.println("\tpublic static String getClusterResource(String " +
                "clusterName, boolean specified) {");
        fw.println("\t    if (specified) {");
        fw.println("\t        return (String) smSpecifiedClusterResource.get(clusterName);");
        fw.println("\t    } else {");
        fw.println("\t        return (String) smClusterResource.get(clusterName);");
        fw.println("\t    }");
        fw.println("\t}");

        // The generated check matches the constant values, for example "wiki_view", because the
        // keys of the generated collections are those constants.
        fw.println("\tpublic static boolean isStarStarCluster(String clusterName) {");
        fw.println("\t    return smStarStarClusterResource.contains(clusterName);");
        fw.println("\t}");

        fw.println("}");
        // Closing the writer flushes everything buffered to disk.
        fw.close();

        verifyAllClustersDefined();
    }

    private static void verifyAllClustersDefined() {
    }

    /**
     * Writes one app section: a first pass validates each row, records it in the static
     * collections and emits its constant, and a second pass emits the static block that fills the
     * app's own name set. Rows are String[3] arrays. The type string, with spaces removed, becomes
     * part of the generated field and method names.
     */
    private static void declareApp(PrintWriter fw, String type, List clusters, Set clusterNames) {
        fw.println("");
        fw.println("\t/* " + type + " Permissions Operation Clusters */");

        String cluster;
        String allClusterResource;
        String specifiedClusterResource;
        for (int i = 0; i < clusters.size(); i++) {
            String[] clusterEntry = (String[]) clusters.get(i);
            cluster = clusterEntry[0];
            allClusterResource = clusterEntry[1];
            specifiedClusterResource = clusterEntry[2];

            // Dots become underscores before the lookup, so the server set has to hold the
            // underscore form; for example "a.b" is looked up as "a_b".
            String clusterName = cluster.replace('.', '_');
            // remove returns false both for an unknown name and for a name that was already
            // declared earlier, so a row repeated within or across apps also fails here.
            if (!clusterNames.remove(clusterName)) {
                throw new RuntimeException("Unrecognized clusterName: " + clusterName);
            }
            // Upper-casing happens only after the lookup; "tracker_view" is checked as-is and
            // becomes the identifier TRACKER_VIEW.
            clusterName = clusterName.toUpperCase();

            // Since duplicates were rejected above, these puts never overwrite an earlier entry.
            smClusterResource.put(clusterName, allClusterResource);

            smSpecifiedClusterResource.put(clusterName, specifiedClusterResource);

            // tracker_admin has STAR/STAR and is recorded; tracker_create has STAR/folder and is
            // not.
            if (STAR.equals(allClusterResource) &&
                    STAR.equals(specifiedClusterResource)) {
                smStarStarResource.add(clusterName);
            }

            // The identifier is the transformed name, but the value is the original string; a row
            // "x.y" would give X_Y = "x.y".
            fw.println("\tpublic static final String " + clusterName +
                    " = \"" + cluster + "\";");
        }

        // "Project Admin" becomes "ProjectAdmin", which yields smProjectAdminClusterNames and
        // isProjectAdminApp in the output.
        String appName = type.replaceAll(" ", "");
        smAppNames.add(appName);
        fw.println("\n\tprivate static Set sm" + appName + "ClusterNames = new HashSet();");

        fw.println("\n\tstatic {");
        // Recomputes the identifier exactly as the first pass does; both transformations must stay
        // identical, or the generated add calls would reference constants that were never
        // declared.
        for (int i = 0; i < clusters.size(); i++) {
            String[] clusterEntry = (String[]) clusters.get(i);
            cluster = clusterEntry[0];
            String clusterName = cluster.replace('.', '_').toUpperCase();
            fw.println("\t    sm" + appName + "ClusterNames.add(" + clusterName + ");");
        }

        fw.println("\t}\n");

        // The generated method tests membership by the constant value, so it returns true only for
        // cluster strings listed in this app's rows.
        fw.println("\tpublic static boolean is" + appName + "App(String clusterName) {");
        fw.println("\t    return sm" + appName + "ClusterNames.contains(clusterName);");
        fw.println("\t}\n");
    }
}
