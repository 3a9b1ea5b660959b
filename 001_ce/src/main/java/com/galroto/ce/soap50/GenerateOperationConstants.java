/*
 * Generates a Java source file that declares one String constant for each access-control
 * operation, writing it below a base directory given on the command line. main opens the output
 * file and writes a header, a package line and the class opening. It then calls declareTypes once
 * per functional group with a fixed array of operations. Each call removes the operations it
 * writes from the shared set returned by OperationClusterUtil. After the class is closed, any
 * strings left in that set fail the run. Together with declareTypes rejecting strings it cannot
 * remove, this means each known operation must be listed in exactly one group, exactly once.
 */
package com.galroto.ce.soap50;

import com.jalvinex.sf.common.access.OperationClusterUtil;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.types.ApplicationType;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.CategoryType;
import com.jalvinex.sf.server.types.CommitType;
import com.jalvinex.sf.server.types.DatamartAppFolderType;
import com.jalvinex.sf.server.types.DiscussionAppFolderType;
import com.jalvinex.sf.server.types.DocumentAppFolderType;
import com.jalvinex.sf.server.types.DocumentFolderType;
import com.jalvinex.sf.server.types.DocumentType;
import com.jalvinex.sf.server.types.EnvironmentType;
import com.jalvinex.sf.server.types.ForumType;
import com.jalvinex.sf.server.types.FrsAppFolderType;
import com.jalvinex.sf.server.types.FrsFileType;
import com.jalvinex.sf.server.types.GroupType;
import com.jalvinex.sf.server.types.IntegrationType;
import com.jalvinex.sf.server.types.NewsAppFolderType;
import com.jalvinex.sf.server.types.NewsPostType;
import com.jalvinex.sf.server.types.PackageType;
import com.jalvinex.sf.server.types.PageAppFolderType;
import com.jalvinex.sf.server.types.PageComponentType;
import com.jalvinex.sf.server.types.PageType;
import com.jalvinex.sf.server.types.PlanningAppFolderType;
import com.jalvinex.sf.server.types.PostType;
import com.jalvinex.sf.server.types.ProjectGroupType;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.ReleaseType;
import com.jalvinex.sf.server.types.RepositoryType;
import com.jalvinex.sf.server.types.RoleType;
import com.jalvinex.sf.server.types.ScmAppFolderType;
import com.jalvinex.sf.server.types.SysToolsType;
import com.jalvinex.sf.server.types.TaskAppFolderType;
import com.jalvinex.sf.server.types.TaskGroupType;
import com.jalvinex.sf.server.types.TaskType;
import com.jalvinex.sf.server.types.TopicType;
import com.jalvinex.sf.server.types.TrackerAppFolderType;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.UserType;
import com.jalvinex.sf.server.types.WikiAppFolderType;
import com.jalvinex.sf.server.types.WikiPageType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Set;

/**
 * Holds only static members and is run as a program through main; all state lives in the local
 * writer and the operation-string set passed between main and declareTypes.
 */
public class GenerateOperationConstants {
    /**
     * args[0]: base directory to store generated source file
     * args[1]: class name of generated source file
     */
    public static void main(String[] args) throws IOException {

        // Fewer than two arguments makes one of these reads throw ArrayIndexOutOfBoundsException
        // before any file is touched.
        String basedir = args[0];
        // Taken as a dotted name; only the output path is built from it, and the package and class
        // name written into the file are the fixed strings below.
        String classname = args[1];
        // Dots in the class name become directory separators, so basedir "gen" and classname
        // "a.b.Ops" give gen/a/b/Ops.java on a Unix-style system; the separator joining basedir
        // keeps getParentFile non-null.
        File classfile = new File(basedir + File.separator  + classname.replace('.', File.separatorChar) + ".java");
        // Creates any missing parent directories; its boolean result is not checked, so a
        // directory that cannot be made surfaces as an IOException when FileWriter opens the file
        // on the next lines.
        classfile.getParentFile().mkdirs();
        // Prints the absolute target path so a build log shows where the generated source went.
        System.out.println("Generating: " + classfile.getAbsolutePath());
        // FileWriter truncates an existing file and uses the platform default charset; PrintWriter
        // does not throw on write errors, so only the open itself can raise IOException here.
        PrintWriter fw = new PrintWriter(new FileWriter(classfile));

        // Writes the license header verbatim as a block comment at the top of the generated file.
        fw.println("/*\n" +
              " * SourceForge (r) Enterprise Edition\n" +
              " * Copyright 2007 Example Vendor.  All rights reserved.\n" +
              " * http://www.vendor.example\n" +
              " *\n" +
              " * The source code included in this listing is the confidential and\n" +
              " * proprietary information of Example Vendor.\n" +
              " */");

        // The package declaration is a literal, so the generated class always lands in this
        // package whatever args[1] says.
        fw.println("package com.galroto.ce.soap50.webservices.cemain;");

        // The embedded newlines produce a three-line Javadoc comment above the generated class
        // declaration.
        fw.println("\n/**\n * List of access control operations constants.\n */ ");
        // Opens the generated class body; every declareTypes call below appends inside it until
        // the closing brace is printed near the end.
        fw.println("public class OperationConstants {");

        // This set is mutated by every declareTypes call: each declared operation string is
        // removed, so what remains afterwards is the set of operations no group listed.
        Set<String> operationStrings = OperationClusterUtil.getOperationStringsCopy();

        //Project Operations
        declareTypes
                (fw,
                 operationStrings,
                 "Project",
                 new Operation[]{
                         ProjectType.CATEGORY_ADMIN.ADMIN,
                         ProjectType.CATEGORY_ADMIN.MANAGE_MEMBERSHIP,
                         ProjectType.CATEGORY_DELETE.DELETE,
                         ProjectType.CATEGORY_EDIT.EDIT,
                         ProjectType.CATEGORY_CREATE.CREATE_ROLE,
                         ProjectType.CATEGORY_VIEW.VIEW,
                         RoleType.CATEGORY_EDIT.EDIT,
                         RoleType.CATEGORY_EDIT.ADD_DEFAULT_USER_CLASS,
                         RoleType.CATEGORY_EDIT.ADD_OPERATION,
                         RoleType.CATEGORY_EDIT.ADD_USER,
                         RoleType.CATEGORY_EDIT.REMOVE_DEFAULT_USER_CLASS,
                         RoleType.CATEGORY_EDIT.REMOVE_OPERATION,
                         RoleType.CATEGORY_EDIT.REMOVE_USER,
                         RoleType.CATEGORY_DELETE.DELETE,
                         RoleType.CATEGORY_VIEW.VIEW,
                         RoleType.CATEGORY_ADMIN.ADMIN
                 });

        // Group labels only appear in the generated comment line, not in constant names, so all
        // groups share one namespace; two operation strings that differ only in their first dotted
        // segment would yield the same constant name and the generated file would not compile.
        declareTypes
                (fw,
                 operationStrings,
                 "ProjectInfo",
                 new Operation[]{
                         ProjectType.CATEGORY_INFO.VIEW
                 });

        // Array order is the order the constants appear in the output; operations from several
        // categories of one type can be mixed in a single group as here.
        declareTypes
                (fw,
                 operationStrings,
                 "SiteWideProjectAdmin",
                 new Operation[]{
                         ProjectType.CATEGORY_ADMIN.SITE_WIDE_PROJECT_ADMIN,
                         ProjectType.CATEGORY_CREATE.CREATE_PROJECT,
                         ProjectType.CATEGORY_DELETE.DELETE_PROJECT,
                         ProjectType.CATEGORY_VIEW.LIST
                 });

        //News
        declareTypes
                (fw,
                 operationStrings,
                 "News",
                 new Operation[]{
                         NewsAppFolderType.CATEGORY_CREATE.CREATE_POST,
                         NewsPostType.CATEGORY_DELETE.DELETE,
                         NewsPostType.CATEGORY_EDIT.EDIT
                 });

        //Role
        declareTypes
                (fw,
                 operationStrings,
                 "Role",
                 new Operation[]{
                         RoleType.CATEGORY_CREATE.CREATE,
                         RoleType.CATEGORY_VIEW.LIST

                 });

        //Discussion
        declareTypes
                (fw,
                 operationStrings,
                 "Discussion",
                 new Operation[]{
                         DiscussionAppFolderType.CATEGORY_CREATE.CREATE_FORUM,
                         DiscussionAppFolderType.CATEGORY_VIEW.VIEW_PRIVATE_FOLDER_FORUM,
                         DiscussionAppFolderType.CATEGORY_VIEW.VIEW,
                         DiscussionAppFolderType.CATEGORY_ADMIN.ADMIN,
                         ForumType.CATEGORY_VIEW.VIEW,
                         ForumType.CATEGORY_CREATE.CREATE_TOPIC,
                         ForumType.CATEGORY_EDIT.EDIT,
                         ForumType.CATEGORY_DELETE.DELETE,
                         ForumType.CATEGORY_VIEW.VIEW_PRIVATE_FORUM,
                         ForumType.CATEGORY_CREATE.CREATE_PRIVATE_TOPIC,
                         ForumType.CATEGORY_DELETE.DELETE_PRIVATE_FORUM,
                         TopicType.CATEGORY_VIEW.VIEW,
                         TopicType.CATEGORY_CREATE.CREATE_POST,
                         TopicType.CATEGORY_EDIT.EDIT,
                         TopicType.CATEGORY_DELETE.DELETE,
                         TopicType.CATEGORY_VIEW.VIEW_PRIVATE_TOPIC,
                         TopicType.CATEGORY_CREATE.CREATE_PRIVATE_POST,
                         TopicType.CATEGORY_EDIT.EDIT_PRIVATE_TOPIC,
                         TopicType.CATEGORY_DELETE.DELETE_PRIVATE_TOPIC,
                         PostType.CATEGORY_VIEW.VIEW,
                         PostType.CATEGORY_EDIT.EDIT,
                         PostType.CATEGORY_DELETE.DELETE,
                         PostType.CATEGORY_VIEW.VIEW_PRIVATE_POST,
                         PostType.CATEGORY_EDIT.EDIT_PRIVATE_POST,
                         PostType.CATEGORY_DELETE.DELETE_PRIVATE_POST
                 });

        //Document
        declareTypes
                (fw,
                 operationStrings,
                 "Document",
                 new Operation[]{
                         DocumentAppFolderType.CATEGORY_VIEW.VIEW,
                         DocumentFolderType.CATEGORY_ADMIN.ADMIN,
                         DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT_FOLDER,
                         DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT,
                         DocumentFolderType.CATEGORY_DELETE.DELETE,
                         DocumentFolderType.CATEGORY_EDIT.EDIT,
                         DocumentFolderType.CATEGORY_VIEW.VIEW,
                         DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK,
                         DocumentType.CATEGORY_DELETE.DELETE,
                         DocumentType.CATEGORY_EDIT.EDIT,
                         DocumentType.CATEGORY_VIEW.VIEW

                 });

        //FRS
        declareTypes
                (fw,
                 operationStrings,
                 "FRS",
                 new Operation[]{
                         FrsAppFolderType.CATEGORY_CREATE.CREATE_PACKAGE,
                         FrsAppFolderType.CATEGORY_VIEW.VIEW,
                         PackageType.CATEGORY_CREATE.CREATE_RELEASE,
                         PackageType.CATEGORY_DELETE.DELETE,
                         PackageType.CATEGORY_EDIT.EDIT,
                         PackageType.CATEGORY_VIEW.VIEW,
                         ReleaseType.CATEGORY_CREATE.CREATE_FRS_FILE,
                         ReleaseType.CATEGORY_DELETE.DELETE,
                         ReleaseType.CATEGORY_EDIT.EDIT,
                         ReleaseType.CATEGORY_VIEW.VIEW,
                         FrsFileType.CATEGORY_DELETE.DELETE,
                         FrsFileType.CATEGORY_EDIT.EDIT,
                         FrsFileType.CATEGORY_VIEW.VIEW

                 });

        //SCM
        declareTypes
                (fw,
                 operationStrings,
                 "SCM",
                 new Operation[]{
                         ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY,
                         ScmAppFolderType.CATEGORY_VIEW.VIEW,
                         RepositoryType.CATEGORY_VIEW.RBAC,
                         RepositoryType.CATEGORY_DELETE.DELETE,
                         RepositoryType.CATEGORY_EDIT.EDIT,
                         RepositoryType.CATEGORY_USE.ACCESS,
                         RepositoryType.CATEGORY_VIEW.VIEW,
                         CommitType.CATEGORY_EDIT.EDIT,
                         CommitType.CATEGORY_VIEW.VIEW,
                         RepositoryType.CATEGORY_FGP.FGP
                 });

        //Task
        declareTypes
                (fw,
                 operationStrings,
                 "Task",
                 new Operation[]{
                         TaskAppFolderType.CATEGORY_VIEW.VIEW,
                         TaskAppFolderType.CATEGORY_CREATE.CREATE_ROOT_TASK_GROUP,
                         TaskAppFolderType.CATEGORY_ADMIN.ADMIN,
                         TaskGroupType.CATEGORY_CREATE.CREATE_TASK_GROUP,
                         TaskGroupType.CATEGORY_DELETE.DELETE,
                         TaskGroupType.CATEGORY_EDIT.EDIT,
                         TaskGroupType.CATEGORY_VIEW.VIEW,
                         TaskGroupType.CATEGORY_CREATE.CREATE_TASK,
                         TaskType.CATEGORY_DELETE.DELETE,
                         TaskType.CATEGORY_EDIT.EDIT,
                         TaskType.CATEGORY_VIEW.VIEW,
                         TaskType.CATEGORY_EDIT.ADMINISTER_CHANGE
                 });

        //Tracker
        declareTypes
                (fw,
                 operationStrings,
                 "Tracker",
                 new Operation[]{
                         TrackerAppFolderType.CATEGORY_CREATE.CREATE_TRACKER,
                         TrackerAppFolderType.CATEGORY_VIEW.VIEW,
                         TrackerAppFolderType.CATEGORY_ADMIN.ADMIN,
                         TrackerType.CATEGORY_ADMIN.ADMIN,
                         TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT,
                         TrackerType.CATEGORY_DELETE.DELETE,
                         TrackerType.CATEGORY_EDIT.EDIT,
                         TrackerType.CATEGORY_VIEW.VIEW,
                         ArtifactType.CATEGORY_DELETE.DELETE,
                         ArtifactType.CATEGORY_EDIT.EDIT,
                         ArtifactType.CATEGORY_VIEW.VIEW
                 });

        //Planning
        declareTypes
                (fw,
                 operationStrings,
                 "Planning",
                 new Operation[]{
                         PlanningAppFolderType.CATEGORY_ADMIN.ADMIN,
                         PlanningAppFolderType.CATEGORY_ADMIN.RANK,
                         PlanningAppFolderType.CATEGORY_DELETE.DELETE
                 });

        //Baseline
        declareTypes
                (fw,
                 operationStrings,
                 "Baseline",
                 new Operation[]{
                         Operation.fromMercury("Baseline.Baseline.admin.admin"),
                         Operation.fromMercury("Baseline.Baseline.view.view"),
                         Operation.fromMercury("Baseline.Baseline.view.review"),
                         Operation.fromMercury("Baseline.Baseline.view.packageDownload"),
                         Operation.fromMercury("Baseline.Baseline.view.packageGeneration"),
                         Operation.fromMercury("Baseline.Baseline.create.createBaseline"),
                         Operation.fromMercury("Baseline.Baseline.create.createProjectBaseline"),
                         Operation.fromMercury("Baseline.Baseline.edit.configureBDef"),
                         Operation.fromMercury("Baseline.Baseline.delete.deleteBaseline"),
                         Operation.fromMercury("Baseline.Baseline.delete.deleteBaselineDefinition")
                 });

        //Datamart
        declareTypes
                (fw,
                 operationStrings,
                 "Datamart",
                 new Operation[]{
                         DatamartAppFolderType.CATEGORY_VIEW.VIEW
                 });

        //ReleaseManagement
        declareTypes
                (fw,
                 operationStrings,
                 "ReleaseManagement",
                 new Operation[]{
                         EnvironmentType.CATEGORY_ADMIN.ADMIN,
                         EnvironmentType.CATEGORY_VIEW.VIEW,
                         ApplicationType.CATEGORY_ADMIN.ADMIN,
                         ApplicationType.CATEGORY_VIEW.VIEW
                 });

        //Wiki
        declareTypes
                (fw,
                 operationStrings,
                 "Wiki",
                 new Operation[]{
                         WikiPageType.CATEGORY_VIEW.VIEW,
                         WikiPageType.CATEGORY_EDIT.EDIT,
                         WikiPageType.CATEGORY_DELETE.DELETE,
                         WikiAppFolderType.CATEGORY_CREATE.CREATE_WIKI_PAGE,
                         WikiAppFolderType.CATEGORY_VIEW.VIEW,
                         WikiPageType.CATEGORY_ADMIN.ADMIN
                 });

        //Page
        declareTypes
                (fw,
                 operationStrings,
                 "Page",
                 new Operation[]{
                         PageAppFolderType.CATEGORY_VIEW.VIEW,
                         PageAppFolderType.CATEGORY_DELETE.DELETE_PAGE,
                         PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE,
                         PageType.CATEGORY_DELETE.DELETE_PAGE,
                         PageType.CATEGORY_CREATE.CREATE_PAGE,
                         PageType.CATEGORY_VIEW.VIEW,
                         PageType.CATEGORY_DELETE.DELETE_PAGE_COMPONENT,
                         PageType.CATEGORY_CREATE.CREATE_PAGE_COMPONENT,
                         PageType.CATEGORY_EDIT.EDIT_PAGE,
                         PageComponentType.CATEGORY_VIEW.VIEW,
                         PageType.CATEGORY_EDIT.EDIT_HTML
                 });

        //User
        declareTypes
                (fw,
                 operationStrings,
                 "User",
                 new Operation[]{
                         UserType.CATEGORY_ADMIN.ADMIN,
                         UserType.CATEGORY_CREATE.CREATE,
                         UserType.CATEGORY_EDIT.EDIT,
                         UserType.CATEGORY_EDIT.MANAGE_PREFERENCE,
                         UserType.CATEGORY_EDIT.MANAGE_KEYS,
                         UserType.CATEGORY_EDIT.DISABLE,
                         UserType.CATEGORY_EDIT.ACTIVATE,
                         UserType.CATEGORY_DELETE.DELETE,
                         UserType.CATEGORY_VIEW.VIEW,
                         UserType.CATEGORY_VIEW.LIST
                 });

        //Group
        declareTypes
                (fw,
                 operationStrings,
                 "Group",
                 new Operation[]{
                         GroupType.CATEGORY_ADMIN.ADMIN,
                         GroupType.CATEGORY_CREATE.CREATE,
                         GroupType.CATEGORY_EDIT.EDIT,
                         GroupType.CATEGORY_EDIT.ADD_USER,
                         GroupType.CATEGORY_EDIT.REMOVE_USER,
                         GroupType.CATEGORY_DELETE.DELETE,
                         GroupType.CATEGORY_VIEW.VIEW,
                         GroupType.CATEGORY_VIEW.LIST
                 });

        //Category
        declareTypes
                (fw,
                 operationStrings,
                 "Category",
                 new Operation[]{
                         CategoryType.CATEGORY_ADMIN.ADMIN,
                         CategoryType.CATEGORY_CREATE.CREATE,
                         CategoryType.CATEGORY_DELETE.DELETE,
                         CategoryType.CATEGORY_EDIT.EDIT,
                         CategoryType.CATEGORY_VIEW.VIEW,
                         CategoryType.CATEGORY_VIEW.LIST
                 });

        //SysTools
        declareTypes
                (fw,
                 operationStrings,
                 "SysTools",
                 new Operation[]{
                         SysToolsType.CATEGORY_VIEW.VIEW,
                         SysToolsType.CATEGORY_VIEW.LIST
                 });

        //ProjcetGroup
        declareTypes
                (fw,
                 operationStrings,
                 "ProjcetGroup",
                 new Operation[]{ProjectGroupType.CATEGORY_ADMIN.ADMIN,
                         ProjectGroupType.CATEGORY_CREATE.CREATE,
                         ProjectGroupType.CATEGORY_DELETE.DELETE,
                         ProjectGroupType.CATEGORY_VIEW.VIEW,
                         ProjectGroupType.CATEGORY_VIEW.LIST

                 });

        //Integration
        declareTypes
                (fw,
                 operationStrings,
                 "Integration",
                 new Operation[]{
                         IntegrationType.CATEGORY_VIEW.VIEW,
                         IntegrationType.CATEGORY_VIEW.LIST,
                         IntegrationType.CATEGORY_VIEW.VIEW_SCM,
                         IntegrationType.CATEGORY_EDIT.EDIT_SCM,
                         IntegrationType.CATEGORY_VIEW.VIEW_SWLA,
                         IntegrationType.CATEGORY_EDIT.EDIT_SWLA
                 });

        // The closing brace and close happen before the leftover check, so a complete file is on
        // disk even when the run then fails on undeclared operations.
        fw.println("}");
        // Closing flushes the buffered writer; without it the tail of the generated class could be
        // missing from the file.
        fw.close();

        // A non-empty remainder means OperationClusterUtil knows operations that none of the
        // groups above listed; for example, five known strings with four declared leave one here
        // and the run fails.
        if (operationStrings.size() > 0) {
            // Builds a list of the leftovers for the message, each prefixed with a single space,
            // so two leftovers x and y read " x y".
            StringBuffer buf = new StringBuffer();
            // Order of the listed strings follows the set's own iteration order, which is not
            // fixed by this code.
            for (String opStr : operationStrings) {
                buf.append(" ").append(opStr);
            }
            // Thrown out of main, this ends the program with an error after the file has been
            // written, letting a build step treat missing declarations as a failure.
            throw new RuntimeException(operationStrings.size() + " undeclared operation strings: " + buf.toString());
        }
    }

    /**
     * Writes one group: a blank line, a comment naming the group, then a Javadoc line and a public
     * static final String for each operation in array order, consuming each operation's string
     * from operationStrings as it goes.
     */
    private static void declareTypes(PrintWriter fw, Set<String> operationStrings, String type, Operation[] operations) {
        fw.println();
        // The group label is used only in this comment line of the generated source.
        fw.println("\t//" + type + " Operations");

        for (Operation operation : operations) {
            // Operation strings are dotted paths such as "Baseline.Baseline.view.view", as the
            // Baseline group built with fromMercury shows.
            String operationString = operation.getOperationString();
            // remove returns false both for a string the set never held and for one an earlier
            // entry already removed, so an operation listed twice, in one group or across groups,
            // stops the run here rather than producing a duplicate constant.
            if (!operationStrings.remove(operationString)) { throw new RuntimeException("Unrecognized operation string: " + operationString); }

            // Drops everything up to and including the first dot, so "Baseline.Baseline.view.view"
            // becomes "Baseline.view.view"; a string with no dot gives index -1 plus 1, which is
            // 0, and is kept whole.
            operationString = operationString.substring(operationString.indexOf('.') + 1);

            // The Javadoc quotes the shortened string, which is also the constant's value.
            fw.println("\t/** Operation type (\"" + operationString + "\") */");
            // The constant name is the shortened string with dots turned into underscores and
            // upper-cased, so "Baseline.view.view" becomes BASELINE_VIEW_VIEW =
            // "Baseline.view.view"; the value keeps the dots and original case and never includes
            // the dropped first segment.
            fw.println(
                    "\tpublic static final String " + operationString.replace('.', '_').toUpperCase() + " = \"" + operationString + "\";");
        }
    }
}
