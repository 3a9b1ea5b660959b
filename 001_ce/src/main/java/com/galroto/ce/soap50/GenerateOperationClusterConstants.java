/*
 * Writes the Java source of a constants class that lists RBAC operation clusters, grouped by
 * application, together with lookup methods over them. Each block in main describes one
 * application as an array of entries and passes it to declareApp. declareApp writes that
 * application's constants, name set and membership test, and records the resource entries in the
 * static maps. The clusters consumed are checked against a copy of the known cluster names from
 * OperationClusterUtil, which must end up empty. main then writes the combined name set and the
 * resource lookup tables from the shared static state, so every declareApp call must come before
 * that output.
 */
package com.galroto.ce.soap50;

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
 * Generate the OperationClusterConstants class.
 */
public class GenerateOperationClusterConstants {
    /**
     * Wildcard marker; an entry whose second and third elements both equal it is added to
     * smStarStarResource and ends up in the generated smStarStarClusterResource set.
     */
    private static final String STAR = "*";

    /**
     * These four resource type strings fill the third element of cluster entries and are written
     * into the generated code as quoted string literals.
     */
    private static final String RESOURCE_FOLDER = "folder";

    private static final String RESOURCE_DISCUSSION = "forum";

    private static final String RESOURCE_FRS = "package";

    private static final String RESOURCE_TASKS = "taskGroup";

    /**
     * The names of all declared applications, with spaces removed.
     */
    private static Set smAppNames = new HashSet();

    /**
     * Maps each upper-cased constant name to the entry's third element; main writes it out as the
     * generated smSpecifiedClusterResource.
     */
    private static Map smSpecifiedClusterResource = new HashMap();

    /**
     * Maps each upper-cased constant name to the entry's second element; main writes it out as the
     * generated smClusterResource.
     */
    private static Map smClusterResource = new HashMap();

    /**
     * Upper-cased constant names of the entries whose second and third elements are both STAR.
     */
    private static Set smStarStarResource = new HashSet();

    /**
     * Expects args[0] as the output base directory and args[1] as a dotted class name; fewer than
     * two arguments fail with ArrayIndexOutOfBoundsException before anything is written.
     */
    public static void main(String[] args) throws IOException {
        String basedir = args[0];
        String classname = args[1];

        // For example, basedir "gen" and classname "a.b.C" give gen/a/b/C.java on a system that
        // uses '/' as its separator.
        File classfile = new File(basedir + File.separator
                + classname.replace('.', File.separatorChar) + ".java");
        // Creates any missing parent directories so the FileWriter below can open the file; the
        // boolean result is not checked.
        classfile.getParentFile().mkdirs();

        System.out.println("Generating: " + classfile.getAbsolutePath());

        // FileWriter truncates an existing file, so each run regenerates the whole class.
        PrintWriter fw = new PrintWriter(new FileWriter(classfile));

        fw.println("/*\n"
                + " * SourceForge (r) Enterprise Edition\n"
                + " * Copyright 2007 Acme Software, Inc.  All rights reserved.\n"
                + " * http://www.vendor.example\n"
                + " *\n"
                + " * The source code included in this listing is the confidential and\n"
                + " * proprietary information of Acme Software, Inc.\n" + " */");

        // The package line is a fixed string and does not depend on args[1].
        fw.println("package com.galroto.ce.soap50.webservices.cemain;");

        fw
                .println("\n"
                        + "/**\n"
                        + " * List of RBAC operations cluster constants.\n"
                        + " */ ");

        fw.println("import java.util.Map;\n");
        fw.println("import java.util.HashMap;\n");
        fw.println("import java.util.HashSet;\n");
        fw.println("import java.util.Set;\n");
        fw.println("public class OperationClusterConstants {");

        /*
         * The list of known cluster names and the operations controlled. When done, verify that all of them were
         * processed.
         */
        // Copy on purpose.
        Set<String> clusterNames = OperationClusterUtil.getClusterNamesCopy();

        /*
         *  Project Admin cluster
         */
        {
            // Each entry is {cluster name, resource for the unspecified lookup, resource for the
            // specified lookup}, matching the boolean of the generated getClusterResource.
            List appList = new ArrayList();
            appList.add(new String[] { "project_admin", STAR, STAR });
            // declareApp removes "project_admin" from clusterNames and throws if it is not there,
            // so an entry that is not a known cluster, or one declared twice, stops generation.
            declareApp(fw, "Project Admin", appList, clusterNames);
        }
     

        /*
         *  Project Info cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "project_info", STAR, STAR });
            declareApp(fw, "Project Info", appList, clusterNames);
        }
  
        
        /*
         *  Projects cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "sitewide_project_admin", STAR, STAR });
            appList.add(new String[] { "sitewide_project_create", STAR, STAR });
            appList.add(new String[] { "sitewide_project_delete", STAR, STAR });
            appList.add(new String[] { "sitewide_project_view", STAR, STAR });
            declareApp(fw, "Projects Admin", appList, clusterNames);
        }

        /*
         *  Tracker cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "tracker_admin", STAR, STAR });
            // tracker_admin uses STAR for both resources and goes into the star-star set; the
            // other four tracker entries map to "folder" only for the specified lookup.
            appList.add(new String[] { "tracker_create", STAR, RESOURCE_FOLDER });
            appList.add(new String[] { "tracker_edit", STAR, RESOURCE_FOLDER });
            appList.add(new String[] { "tracker_view", STAR, RESOURCE_FOLDER });
            appList.add(new String[] { "tracker_delete", STAR, RESOURCE_FOLDER });
            declareApp(fw, "Tracker", appList, clusterNames);
        }

        /*
         *  Documents cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "docman_admin", STAR, STAR });
            appList.add(new String[] { "docman_create", STAR, RESOURCE_FOLDER });
            appList.add(new String[] { "docman_edit", STAR, RESOURCE_FOLDER });
            appList.add(new String[] { "docman_view", STAR, RESOURCE_FOLDER });
            appList.add(new String[] { "docman_delete", STAR, RESOURCE_FOLDER });
            declareApp(fw, "Documents", appList, clusterNames);
        }

        /*
         *  Document folders cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "docman_folder_create", STAR,
                    RESOURCE_FOLDER });
            appList.add(new String[] { "docman_folder_edit", STAR,
                    RESOURCE_FOLDER });
            appList.add(new String[] { "docman_folder_delete", STAR,
                    RESOURCE_FOLDER });
            // The type here has no spaces, so the generated names are
            // smDocumentFoldersClusterNames and isDocumentFoldersApp.
            declareApp(fw, "DocumentFolders", appList, clusterNames);
        }

        /*
         *  Tasks cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "taskmgr_admin", STAR, STAR });
            appList.add(new String[] { "taskmgr_create", STAR, RESOURCE_TASKS });
            appList.add(new String[] { "taskmgr_edit", STAR, RESOURCE_TASKS });
            appList.add(new String[] { "taskmgr_view", STAR, RESOURCE_TASKS });
            appList.add(new String[] { "taskmgr_delete", STAR, RESOURCE_TASKS });
            declareApp(fw, "Tasks", appList, clusterNames);
        }

        /*
         *  SCM cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "scm_admin", STAR, STAR });
            appList.add(new String[] { "scm_commit", STAR, RESOURCE_FOLDER });
            appList.add(new String[] { "scm_view", STAR, RESOURCE_FOLDER });
            appList.add(new String[] { "scm_fgp", STAR, RESOURCE_FOLDER });
            appList.add(new String[] { "scm_delete", STAR, RESOURCE_FOLDER });
            declareApp(fw, "Scm", appList, clusterNames);
        }

        /*
         *  Discussions cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "discussion_admin", STAR, STAR });
            appList.add(new String[] { "discussion_participate", STAR,
                    RESOURCE_DISCUSSION });
            appList.add(new String[] { "discussion_view", STAR,
                    RESOURCE_DISCUSSION });
            appList.add(new String[] { "discussion_delete", STAR,
                    RESOURCE_DISCUSSION });
            appList.add(new String[] { "discussion_private_delete", STAR,
                    RESOURCE_DISCUSSION });
            appList.add(new String[] { "discussion_private_participate", STAR,
                    RESOURCE_DISCUSSION });
            appList.add(new String[] { "discussion_private_view", STAR,
                    RESOURCE_DISCUSSION });
            declareApp(fw, "Discussions", appList, clusterNames);
        }

        /*
         *  File Releases cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "frs_admin", STAR, STAR });
            appList.add(new String[] { "frs_create", STAR, RESOURCE_FRS });
            appList.add(new String[] { "frs_view", STAR, RESOURCE_FRS });
            appList.add(new String[] { "frs_delete", STAR, RESOURCE_FRS });
            declareApp(fw, "File Releases", appList, clusterNames);
        }

        /*
         *  Wiki cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "wiki_admin", STAR, STAR });
            // All four wiki entries are STAR for both resources, so every wiki constant lands in
            // the generated star-star set.
            appList.add(new String[] { "wiki_create", STAR, STAR });
            appList.add(new String[] { "wiki_view", STAR, STAR });
            appList.add(new String[] { "wiki_delete", STAR, STAR });
            declareApp(fw, "Wiki", appList, clusterNames);
        }

        /*
         *  Page cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "page_admin", STAR, STAR });
            appList.add(new String[] { "html_edit", STAR, RESOURCE_FOLDER });
            appList.add(new String[] { "page_view", STAR, RESOURCE_FOLDER });
            appList.add(new String[] { "page_delete", STAR, RESOURCE_FOLDER });
            declareApp(fw, "Page", appList, clusterNames);
        }

        /*
         *  User cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "sitewide_user_admin", STAR, STAR });
            appList.add(new String[] { "sitewide_user_create", STAR, STAR });
            appList.add(new String[] { "sitewide_user_delete", STAR, STAR });
            declareApp(fw, "User", appList, clusterNames);
        }
        
        /*
         *  Group cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "sitewide_group_admin", STAR, STAR });
            appList.add(new String[] { "sitewide_group_create", STAR, STAR });
            appList.add(new String[] { "sitewide_group_delete", STAR, STAR });
            appList.add(new String[] { "sitewide_group_view", STAR, STAR });
            declareApp(fw, "Group", appList, clusterNames);
        }

        /*
         *  Role cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "sitewide_role_admin", STAR, STAR });
            appList.add(new String[] { "sitewide_role_create", STAR, STAR });
            appList.add(new String[] { "sitewide_role_delete", STAR, STAR });
            appList.add(new String[] { "sitewide_role_view", STAR, STAR });
            declareApp(fw, "Role", appList, clusterNames);
        }

        /*
         *  Category cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "sitewide_category_admin", STAR, STAR });
            appList.add(new String[] { "sitewide_category_create", STAR, STAR });
            appList.add(new String[] { "sitewide_category_delete", STAR, STAR });
            declareApp(fw, "Category", appList, clusterNames);
        }
        
        /*
         *  ProjectGroup cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "sitewide_project_group_admin", STAR,
                    STAR });
            appList.add(new String[] { "sitewide_project_group_create", STAR,
                    STAR });
            appList.add(new String[] { "sitewide_project_group_delete", STAR,
                    STAR });
            appList.add(new String[] { "sitewide_project_group_view", STAR,
                    STAR });
            declareApp(fw, "ProjectGroup", appList, clusterNames);
        }

        /*
         *  SysTools cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "sitewide_systools_view", STAR, STAR });
            declareApp(fw, "SysTools", appList, clusterNames);
        }

        /*
         *  Planning cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "planning_admin", STAR, STAR });
            appList.add(new String[] { "planning_rank", STAR, STAR });
            appList.add(new String[] { "planning_delete", STAR, STAR });
            declareApp(fw, "Planning", appList, clusterNames);
        }
        
        /*
         *  Datamart cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "datamart_view", STAR, STAR });
            declareApp(fw, "Datamart", appList, clusterNames);
        }

        /*
         *  Release Management cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "pkgmgmt_env_admin", STAR, STAR });
            appList.add(new String[] { "pkgmgmt_env_view", STAR, STAR });
            appList.add(new String[] { "pkgmgmt_appln_admin", STAR, STAR });
            appList.add(new String[] { "pkgmgmt_appln_view", STAR, STAR });
            declareApp(fw, "ReleaseManagement", appList, clusterNames);
        }

        /*
         *  Integration cluster
         */
        {
            List appList = new ArrayList();
            appList.add(new String[] { "sitewide_integration_scm_admin", STAR, STAR });
            appList.add(new String[] { "sitewide_integration_swla_admin", STAR, STAR });
            declareApp(fw, "Integration", appList, clusterNames);
        }

        /*
         * Verify that all defined operations clusters were processed.
         */

        if (clusterNames.size() > 0) {
            // Any known cluster not consumed by a declareApp call above fails the run; adding a
            // cluster to OperationClusterUtil therefore needs a matching entry here.
            throw new RuntimeException("Number of undeclared clusters: "
                    + clusterNames.size());
        }

        /*
         * Generate maps to determine if a cluster name belongs to an application or if a cluster name is valid.
         */
        fw.println("\n\tprivate static Set smClusterNames = new HashSet();");
        // Static initializers run in textual order, and every per-application set and its static
        // block were written earlier by declareApp, so each set is already filled when addAll
        // copies it into smClusterNames.
        fw.println("\n\tstatic {");
        // HashSet order is unspecified, so the order of these addAll lines can change between runs
        // without changing the union they build.
        for (Iterator it = smAppNames.iterator(); it.hasNext();) {
            String appName = (String) it.next();
            fw.println("\t    smClusterNames.addAll(sm" + appName
                    + "ClusterNames);");
        }
        fw.println("\t}");
        // The generated test accepts only cluster strings that belong to some declared
        // application, because smClusterNames is the union of all per-application sets.
        fw
                .println("\n\tpublic static boolean isValidClusterName(String clusterName) {");
        fw.println("\t    return smClusterNames.contains(clusterName);");
        fw.println("\t}\n");

        /*
         * Generate maps to determine the resource associated with the cluster
         */
        fw.println("\tprivate static Map smClusterResource = new HashMap();");
        fw
                .println("\tprivate static Map smSpecifiedClusterResource = new HashMap();");
        fw
                .println("\tprivate static Set smStarStarClusterResource = new HashSet();");
        fw.println("\n\tstatic {");
        // Iteration order of the HashMap decides the order of the generated put calls; it does not
        // affect the lookups.
        for (Iterator it = smClusterResource.entrySet().iterator(); it
                .hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String clusterName = (String) entry.getKey();
            String resourceName = (String) entry.getValue();
            // The key is written without quotes, so it refers to the generated constant; for
            // example TRACKER_CREATE puts the key "tracker_create" at runtime, and lookups take
            // the raw cluster string.
            fw.println("\t    smClusterResource.put(" + clusterName
                    + ", \"" + resourceName + "\");");

        }
        for (Iterator it = smSpecifiedClusterResource.entrySet().iterator(); it
                .hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String clusterName = (String) entry.getKey();
            String resourceName = (String) entry.getValue();
            fw.println("\t    smSpecifiedClusterResource.put(" + clusterName
                    + ", \"" + resourceName + "\");");
        }
        // Like the map keys, each name is written as a reference to the generated constant, not as
        // a literal.
        for (Iterator it = smStarStarResource.iterator(); it.hasNext();) {
            String clusterName = (String) it.next();
            fw.println("\t    smStarStarClusterResource.add(" + clusterName
                    + ");");
        }
        fw.println("\t}");
        // The generated lookup returns null for a cluster name that is not in the chosen map,
        // because HashMap.get returns null for a missing key.
        fw
                .println("\tpublic static String getClusterResource(String clusterName, boolean specified) {");
        fw.println("\t    if (specified) {");
        fw
                .println("\t        return (String) smSpecifiedClusterResource.get(clusterName);");
        fw.println("\t    } else {");
        fw
                .println("\t        return (String) smClusterResource.get(clusterName);");
        fw.println("\t    }");
        fw.println("\t}");
        fw
                .println("\tpublic static boolean isStarStarCluster(String clusterName) {");
        fw
                .println("\t    return smStarStarClusterResource.contains(clusterName);");
        fw.println("\t}");

        fw.println("}");

        // Closing flushes the buffered PrintWriter; a generation error thrown earlier in main
        // leaves this call unreached.
        fw.close();

        verifyAllClustersDefined();
    }

    private static void verifyAllClustersDefined() {
    }

    /**
     * Writes one application's section and records its entries in the shared static maps and sets;
     * clusterNames is changed in place, one removal per entry.
     */
    private static void declareApp(PrintWriter fw, String type, List clusters,
            Set<String> clusterNames) {
        fw.println();
        fw.println("\t/* " + type + " Permissions Operation Clusters */");

        for (int i = 0; i < clusters.size(); i++) {
            String[] clusterEntry = (String[]) clusters.get(i);
            String cluster = clusterEntry[0];
            String allClusterResource = clusterEntry[1];
            String specifiedClusterResource = clusterEntry[2];

            // Dots become underscores so the cluster string can form a Java identifier; the
            // removal below uses this lower-case form.
            String clusterName = cluster.replace('.', '_');

            // Removing instead of only testing membership is what lets main detect leftovers and
            // makes a repeated entry fail on its second occurrence.
            if (!clusterNames.remove(clusterName)) {
                throw new RuntimeException("Unrecognized clusterName: "
                        + clusterName);
            }

            // Upper-casing gives the constant name, for example "scm_commit" becomes SCM_COMMIT;
            // the maps and sets are keyed by this form, not by the raw string.
            clusterName = clusterName.toUpperCase();
            smClusterResource.put(clusterName, allClusterResource);
            smSpecifiedClusterResource.put(clusterName,
                    specifiedClusterResource);
            // Both resources must be STAR; an entry such as {"tracker_create", STAR, "folder"} is
            // not added.
            if (STAR.equals(allClusterResource)
                    && STAR.equals(specifiedClusterResource)) {
                smStarStarResource.add(clusterName);
            }
            // Writes a line such as public static final String FRS_VIEW = "frs_view"; the value
            // keeps the original string, including any dots.
            fw.println("\tpublic static final String " + clusterName + " = \""
                    + cluster + "\";");
        }

        // replaceAll takes a regular expression, here a single space, so "File Releases" becomes
        // "FileReleases" for the generated set and method names.
        String appName = type.replaceAll(" ", "");
        smAppNames.add(appName);
        fw.println("\n\tprivate static Set sm" + appName
                + "ClusterNames = new HashSet();");
        fw.println("\n\tstatic {");
        // The second pass rebuilds the constant names the same way as the first pass but skips the
        // clusterNames check, which the first pass has already applied to every entry.
        for (int i = 0; i < clusters.size(); i++) {
            String[] clusterEntry = (String[]) clusters.get(i);
            String cluster = clusterEntry[0];

            String clusterName = cluster.replace('.', '_').toUpperCase();
            fw.println("\t    sm" + appName + "ClusterNames.add("
                    + clusterName + ");");
        }
        fw.println("\t}\n");

        // Writes a test such as isTrackerApp that checks whether a cluster string belongs to this
        // application's set.
        fw.println("\tpublic static boolean is" + appName
                + "App(String clusterName) {");
        fw.println("\t    return sm" + appName + "ClusterNames.contains("
                + "clusterName);");
        fw.println("\t}\n");
    }
}
