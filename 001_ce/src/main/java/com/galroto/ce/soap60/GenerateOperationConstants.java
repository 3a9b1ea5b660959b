/*
 * Writes a Java source file of String constants for access-control operations, and checks that the
 * hand-written groups below cover every operation string in the set from OperationClusterUtil.
 * main builds the output path from its two arguments, writes a header and the class opening, then
 * calls declareTypes once per group. Each call removes the operations it writes from one shared
 * set, so the groups consume that set as they go. An operation that is not in the set, or that is
 * listed twice anywhere, fails at once inside declareTypes. Any strings still left after the last
 * group fail the run, but only after the file has been closed.
 */
package com.galroto.ce.soap60;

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
 * Generate the Operations Constants class file. This main reads the basedir and full name of the desired constants class to be
 * generated and validates the assertion that all operation definitions have a constant generated.
 */
public class GenerateOperationConstants {

	/**
	 * args[0] is the base output directory and args[1] is a dot-separated class name. With fewer
	 * than two arguments this throws ArrayIndexOutOfBoundsException before any file is touched.
	 */
	public static void main(String[] args) throws IOException {
		String basedir = args[0];
		String classname = args[1];
		// Dots in the class name become path separators. For example, basedir "gen" and classname
		// "x.y.OperationConstants" give gen/x/y/OperationConstants.java on a system whose
		// separator is '/'.
		File classfile = new File(basedir + File.separator + classname.replace('.', File.separatorChar) + ".java");
		// The path always contains a separator after basedir, so getParentFile is non-null. The
		// boolean result of mkdirs is ignored, so a directory that could not be created shows up
		// as an IOException from the FileWriter on the next step.
		classfile.getParentFile().mkdirs();
		System.out.println("Generating: " + classfile.getAbsolutePath());
		// FileWriter truncates any existing file at this path. PrintWriter does not throw on later
		// write errors; it only records them for checkError, which is never called here.
		PrintWriter fw = new PrintWriter(new FileWriter(classfile));
		fw.println("/*\n" +
			" * Sample Suite\n" +
			" * Copyright 2011 Sample Vendor Ltd.  All rights reserved.\n" +
			" * http://www.vendor.example\n" +
			" *\n" +
			" * The source code included in this listing is the confidential and\n" +
			" * proprietary information of Sample Vendor Ltd.\n" +
			" */");
		// The package line and the class name OperationConstants are fixed text. args[1] therefore
		// only chooses where the file is written, and the result compiles cleanly only when that
		// location matches this package and name.
		fw.println("package com.galroto.ce.soap60.webservices.cemain;");
		fw.println("\n/**\n * List of access control operations constants.\n */ ");
		fw.println("public class OperationConstants {");

		// This set is the checklist for the whole run. declareTypes removes each string it emits,
		// and whatever remains after the last group is reported as undeclared.
		Set<String> operationStrings = OperationClusterUtil.getOperationStringsCopy();

		// The group label only becomes a comment line in the generated class. Constant names come
		// solely from the operation strings, so this group can safely mix Project and Role
		// operations.
		declareTypes(fw, operationStrings, "Project", new Operation[] {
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
			RoleType.CATEGORY_ADMIN.ADMIN,

			} );

		// A single-operation group still yields its own labelled comment section in the output.
		declareTypes(fw, operationStrings, "ProjectInfo", new Operation[] {
			ProjectType.CATEGORY_INFO.VIEW,
		});

        // Project operations here must differ from those in the Project and ProjectInfo groups.
        // Listing the same operation string in two groups makes the second remove fail and aborts
        // the run.
        declareTypes(fw, operationStrings, "SiteWideProjectAdmin", new Operation[] {
        	ProjectType.CATEGORY_ADMIN.SITE_WIDE_PROJECT_ADMIN,
            ProjectType.CATEGORY_CREATE.CREATE_PROJECT,
            ProjectType.CATEGORY_DELETE.DELETE_PROJECT,
            ProjectType.CATEGORY_VIEW.LIST
        });

		declareTypes(fw, operationStrings, "News", new Operation[] {
			NewsAppFolderType.CATEGORY_CREATE.CREATE_POST,
			NewsPostType.CATEGORY_DELETE.DELETE,
			NewsPostType.CATEGORY_EDIT.EDIT,
			} );

		declareTypes(fw, operationStrings, "Role", new Operation[] {
			RoleType.CATEGORY_CREATE.CREATE,
			RoleType.CATEGORY_VIEW.LIST,
			} );

		// The "Operations of class" comments only organise this list; they are not written to the
		// generated file.
		declareTypes(fw, operationStrings, "Discussion", new Operation[] {
			DiscussionAppFolderType.CATEGORY_CREATE.CREATE_FORUM,
		    DiscussionAppFolderType.CATEGORY_VIEW.VIEW_PRIVATE_FOLDER_FORUM,

			// Operations of class ForumFolder
			DiscussionAppFolderType.CATEGORY_VIEW.VIEW,
			DiscussionAppFolderType.CATEGORY_ADMIN.ADMIN,

			// Operations of class Forum
			ForumType.CATEGORY_VIEW.VIEW,
			ForumType.CATEGORY_CREATE.CREATE_TOPIC,
			ForumType.CATEGORY_EDIT.EDIT,
			ForumType.CATEGORY_DELETE.DELETE,
			ForumType.CATEGORY_VIEW.VIEW_PRIVATE_FORUM,
			ForumType.CATEGORY_CREATE.CREATE_PRIVATE_TOPIC,
			ForumType.CATEGORY_DELETE.DELETE_PRIVATE_FORUM,

			// Operations of class Topic
			TopicType.CATEGORY_VIEW.VIEW,
			TopicType.CATEGORY_CREATE.CREATE_POST,
			TopicType.CATEGORY_EDIT.EDIT,
			TopicType.CATEGORY_DELETE.DELETE,
			TopicType.CATEGORY_VIEW.VIEW_PRIVATE_TOPIC,
			TopicType.CATEGORY_CREATE.CREATE_PRIVATE_POST,
			TopicType.CATEGORY_EDIT.EDIT_PRIVATE_TOPIC,
			TopicType.CATEGORY_DELETE.DELETE_PRIVATE_TOPIC,

			// Operations of class Post
			PostType.CATEGORY_VIEW.VIEW,
			PostType.CATEGORY_EDIT.EDIT,
			PostType.CATEGORY_DELETE.DELETE,
			PostType.CATEGORY_VIEW.VIEW_PRIVATE_POST,
			PostType.CATEGORY_EDIT.EDIT_PRIVATE_POST,
			PostType.CATEGORY_DELETE.DELETE_PRIVATE_POST,
			} );

		declareTypes(fw, operationStrings, "Document", new Operation[] {
        	// Operations of class DocAppFolder
        	DocumentAppFolderType.CATEGORY_VIEW.VIEW,

        	// Operations of class DocFolder
        	DocumentFolderType.CATEGORY_ADMIN.ADMIN,
        	DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT_FOLDER,
        	DocumentFolderType.CATEGORY_CREATE.CREATE_DOCUMENT,
        	DocumentFolderType.CATEGORY_DELETE.DELETE,
        	DocumentFolderType.CATEGORY_EDIT.EDIT,
        	DocumentFolderType.CATEGORY_VIEW.VIEW,

			// Operations of class Doc
        	DocumentType.CATEGORY_ADMIN.FORCE_UNLOCK,
		    DocumentType.CATEGORY_DELETE.DELETE,
		    DocumentType.CATEGORY_EDIT.EDIT,
		    DocumentType.CATEGORY_VIEW.VIEW,
			} );

		declareTypes(fw, operationStrings, "FRS", new Operation[] {
	        // Operations of class FrsAppFolder
	        FrsAppFolderType.CATEGORY_CREATE.CREATE_PACKAGE,
	        FrsAppFolderType.CATEGORY_VIEW.VIEW,

	        // Operations of class Package
	        PackageType.CATEGORY_CREATE.CREATE_RELEASE,
	        PackageType.CATEGORY_DELETE.DELETE,
	        PackageType.CATEGORY_EDIT.EDIT,
	        PackageType.CATEGORY_VIEW.VIEW,

	        // Operations of class Release
	        ReleaseType.CATEGORY_CREATE.CREATE_FRS_FILE,
	        ReleaseType.CATEGORY_DELETE.DELETE,
	        ReleaseType.CATEGORY_EDIT.EDIT,
	        ReleaseType.CATEGORY_VIEW.VIEW,

	        // Operations of class FrsFile
	        FrsFileType.CATEGORY_DELETE.DELETE,
	        FrsFileType.CATEGORY_EDIT.EDIT,
	        FrsFileType.CATEGORY_VIEW.VIEW,
        	} );

		// FGP is listed last under its own comment, but declareTypes emits constants in array
		// order, so it appears last in the SCM section of the output.
		declareTypes(fw, operationStrings, "SCM", new Operation[] {
        	// Operations of class ScmAppFolder
        	ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY,
        	ScmAppFolderType.CATEGORY_VIEW.VIEW,

			// Operations of class Repository
		    RepositoryType.CATEGORY_VIEW.RBAC,
		    RepositoryType.CATEGORY_DELETE.DELETE,
		    RepositoryType.CATEGORY_EDIT.EDIT,
		    RepositoryType.CATEGORY_USE.ACCESS,
		    RepositoryType.CATEGORY_VIEW.VIEW,

		    // Operations of class Commit
		    CommitType.CATEGORY_EDIT.EDIT,
		    CommitType.CATEGORY_VIEW.VIEW,

		    // Operations of class Scm support for FineGrainedPermissions
	    	RepositoryType.CATEGORY_FGP.FGP,
			} );

		declareTypes(fw, operationStrings, "Task", new Operation[] {
        	// Operations of class TaskAppFolder
        	TaskAppFolderType.CATEGORY_VIEW.VIEW,
        	TaskAppFolderType.CATEGORY_CREATE.CREATE_ROOT_TASK_GROUP,
        	TaskAppFolderType.CATEGORY_ADMIN.ADMIN,

			// Operations of class TaskGroup
			TaskGroupType.CATEGORY_CREATE.CREATE_TASK_GROUP,
			TaskGroupType.CATEGORY_DELETE.DELETE,
			TaskGroupType.CATEGORY_EDIT.EDIT,
			TaskGroupType.CATEGORY_VIEW.VIEW,
			TaskGroupType.CATEGORY_CREATE.CREATE_TASK,

			// Operations of class Task
			TaskType.CATEGORY_DELETE.DELETE,
			TaskType.CATEGORY_EDIT.EDIT,
			TaskType.CATEGORY_VIEW.VIEW,
			TaskType.CATEGORY_EDIT.ADMINISTER_CHANGE,

			} );

		declareTypes(fw, operationStrings, "Tracker", new Operation[] {
			// Operations of class TrackerAppFolder
			TrackerAppFolderType.CATEGORY_CREATE.CREATE_TRACKER,
			TrackerAppFolderType.CATEGORY_VIEW.VIEW,
			TrackerAppFolderType.CATEGORY_ADMIN.ADMIN,

			// Operations of class Tracker
			TrackerType.CATEGORY_ADMIN.ADMIN,
			TrackerType.CATEGORY_CREATE.CREATE_ARTIFACT,
			TrackerType.CATEGORY_DELETE.DELETE,
			TrackerType.CATEGORY_EDIT.EDIT,
			TrackerType.CATEGORY_VIEW.VIEW,

			// Operations of class artifact
			ArtifactType.CATEGORY_DELETE.DELETE,
			ArtifactType.CATEGORY_EDIT.EDIT,
			ArtifactType.CATEGORY_VIEW.VIEW,
			} );

		declareTypes(fw, operationStrings, "Planning", new Operation[] {
	        // Operations of class PlanningAppFolder
	        PlanningAppFolderType.CATEGORY_ADMIN.ADMIN,
	        PlanningAppFolderType.CATEGORY_ADMIN.RANK,
	        PlanningAppFolderType.CATEGORY_DELETE.DELETE,

	        } );

		// These operations are built from literal strings rather than type constants. Each one
		// must still produce an operation string present in the set, or declareTypes throws
		// "Unrecognized operation string".
		declareTypes(fw, operationStrings, "Baseline", new Operation[] {
			Operation.fromMercury("Baseline.Baseline.admin.admin"),
			Operation.fromMercury("Baseline.Baseline.view.view"),
			Operation.fromMercury("Baseline.Baseline.view.review"),
			Operation.fromMercury("Baseline.Baseline.view.packageDownload"),
			Operation.fromMercury("Baseline.Baseline.view.packageGeneration"),
			Operation.fromMercury("Baseline.Baseline.create.createBaseline"),
			Operation.fromMercury("Baseline.Baseline.create.createProjectBaseline"),
			Operation.fromMercury("Baseline.Baseline.edit.configureBDef"),
			Operation.fromMercury("Baseline.Baseline.delete.deleteBaseline"),
			Operation.fromMercury("Baseline.Baseline.delete.deleteBaselineDefinition"),
			} );

		// A group holding one operation still consumes exactly one entry from the shared set.
		declareTypes(fw, operationStrings, "Datamart", new Operation[] {
	        // Operations of class DatamartAppFolder
	     	DatamartAppFolderType.CATEGORY_VIEW.VIEW,
	      } );

		declareTypes(fw, operationStrings, "ReleaseManagement", new Operation[] {
            // Operations of class Environment
            EnvironmentType.CATEGORY_ADMIN.ADMIN,
            EnvironmentType.CATEGORY_VIEW.VIEW,

            // Operations of class Application
            ApplicationType.CATEGORY_ADMIN.ADMIN,
            ApplicationType.CATEGORY_VIEW.VIEW,
            } );

        declareTypes(fw, operationStrings, "Wiki", new Operation[] {
            // Operations of class WikiPage
            WikiPageType.CATEGORY_VIEW.VIEW,
            WikiPageType.CATEGORY_EDIT.EDIT,
            WikiPageType.CATEGORY_DELETE.DELETE,
            WikiAppFolderType.CATEGORY_CREATE.CREATE_WIKI_PAGE,
            WikiAppFolderType.CATEGORY_VIEW.VIEW,
            WikiPageType.CATEGORY_ADMIN.ADMIN,

            } );

        declareTypes(fw, operationStrings, "Page", new Operation[] {
            // Operations of class PageAppFolder
            PageAppFolderType.CATEGORY_VIEW.VIEW,
            PageAppFolderType.CATEGORY_DELETE.DELETE_PAGE,
            PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE,

            // Operations of class Page
            PageType.CATEGORY_DELETE.DELETE_PAGE,
            PageType.CATEGORY_CREATE.CREATE_PAGE,
            PageType.CATEGORY_VIEW.VIEW,
            PageType.CATEGORY_DELETE.DELETE_PAGE_COMPONENT,
            PageType.CATEGORY_CREATE.CREATE_PAGE_COMPONENT,
            PageType.CATEGORY_EDIT.EDIT_PAGE,

            // Operations of class Page Component
            PageComponentType.CATEGORY_VIEW.VIEW,

            // Special "Edit HTML" permission
            PageType.CATEGORY_EDIT.EDIT_HTML,
			});

		// Both the CATEGORY_EDIT and CATEGORY_VIEW entries each produce a separate constant. The
		// constant name comes from the whole string after its first segment, not from the Java
		// field name.
		declareTypes(fw, operationStrings, "User", new Operation[] {
			UserType.CATEGORY_ADMIN.ADMIN,
			UserType.CATEGORY_CREATE.CREATE,
			UserType.CATEGORY_EDIT.EDIT,
			UserType.CATEGORY_EDIT.MANAGE_PREFERENCE,
			UserType.CATEGORY_EDIT.MANAGE_KEYS,
			UserType.CATEGORY_EDIT.DISABLE,
			UserType.CATEGORY_EDIT.ACTIVATE,
			UserType.CATEGORY_DELETE.DELETE,
			UserType.CATEGORY_VIEW.VIEW,
			UserType.CATEGORY_VIEW.LIST,
			} );

		declareTypes(fw, operationStrings, "Group", new Operation[] {
			GroupType.CATEGORY_ADMIN.ADMIN,
			GroupType.CATEGORY_CREATE.CREATE,
			GroupType.CATEGORY_EDIT.EDIT,
			GroupType.CATEGORY_EDIT.ADD_USER,
			GroupType.CATEGORY_EDIT.REMOVE_USER,
			GroupType.CATEGORY_DELETE.DELETE,
			GroupType.CATEGORY_VIEW.VIEW,
			GroupType.CATEGORY_VIEW.LIST,
			} );

		declareTypes(fw, operationStrings, "Category", new Operation[] {
			CategoryType.CATEGORY_ADMIN.ADMIN,
			CategoryType.CATEGORY_CREATE.CREATE,
			CategoryType.CATEGORY_DELETE.DELETE,
			CategoryType.CATEGORY_EDIT.EDIT,
			CategoryType.CATEGORY_VIEW.VIEW,
			CategoryType.CATEGORY_VIEW.LIST,
			} );

		declareTypes(fw, operationStrings, "SysTools", new Operation[] {
			// Operations of class SysTools
			SysToolsType.CATEGORY_VIEW.VIEW,
			SysToolsType.CATEGORY_VIEW.LIST,
			} );

		// The label text appears as written in the generated comment "//ProjcetGroup Operations".
		// It has no effect on the constant names or values.
		declareTypes(fw, operationStrings, "ProjcetGroup", new Operation[] {
            ProjectGroupType.CATEGORY_ADMIN.ADMIN,
            ProjectGroupType.CATEGORY_CREATE.CREATE,
            ProjectGroupType.CATEGORY_DELETE.DELETE,
            ProjectGroupType.CATEGORY_VIEW.VIEW,
            ProjectGroupType.CATEGORY_VIEW.LIST,
            } );

        // This is the last group, so the leftover check below sees exactly the operations no group
        // has declared.
        declareTypes(fw, operationStrings, "Integration", new Operation[] {
            // Operations of class Integration
            IntegrationType.CATEGORY_VIEW.VIEW,
            IntegrationType.CATEGORY_VIEW.LIST,
            IntegrationType.CATEGORY_VIEW.VIEW_SCM,
            IntegrationType.CATEGORY_EDIT.EDIT_SCM,
            IntegrationType.CATEGORY_VIEW.VIEW_SWLA,
            IntegrationType.CATEGORY_EDIT.EDIT_SWLA,
            } );

        // The class is closed and the writer flushed and closed before the leftover check. A run
        // that then fails still leaves a complete, syntactically closed file on disk.
        fw.println("}");
		fw.close();

		// Error out if we missed an operation in this list
		if (operationStrings.size() > 0) {
			// Each leftover string is appended after a single space. For two leftovers "a" and "b"
			// the message reads "2 undeclared operation strings:  a b", with two spaces after the
			// colon.
			StringBuffer buf = new StringBuffer();
			// The iteration order follows the set implementation, so the order of names in the
			// message is not guaranteed to be stable.
			for (String opStr : operationStrings) {
				buf.append(" ").append(opStr);
			}
			// Throwing here makes the process exit abnormally, which lets a build step that runs
			// this main notice that a new operation has no constant.
			throw new RuntimeException(operationStrings.size() + " undeclared operation strings: " + buf.toString());
		}
	}

	/**
	 * Emits one blank line and a "//<type> Operations" comment, then one javadoc-commented public
	 * static final String per operation, in the order given. operations must be non-null; an empty
	 * array writes only the section header.
	 */
	private static void declareTypes(PrintWriter fw, Set<String> operationStrings, String type, Operation[] operations) {
		fw.println();
		fw.println("\t//" + type + " Operations");
		for (Operation operation : operations) {
			// The full operation string is used twice. First it is checked against and removed
			// from the shared set, and only then is it reshaped into the constant name and value.
			String operationString = operation.getOperationString();
			// remove returns false both for a string the set never held and for one an earlier
			// call already removed. Either case aborts generation, so each operation may be listed
			// only once across all groups.
			if (!operationStrings.remove(operationString)) {
				throw new RuntimeException("Unrecognized operation string: " + operationString);
			}
			// Drops everything up to and including the first dot. For "A.B.c.d" this leaves
			// "B.c.d". A string with no dot is kept whole, because indexOf returns -1 and the
			// substring then starts at 0.
			operationString = operationString.substring(operationString.indexOf('.') + 1);
			// The javadoc of each generated constant quotes its value so readers of the generated
			// class see the exact string.
			fw.println("\t/** Operation type (\"" + operationString + "\") */");
			// The name is the trimmed string with dots turned into underscores and upper-cased,
			// while the value keeps the original case. "B.c.d" becomes B_C_D = "B.c.d".
			// toUpperCase uses the default locale, and two strings that differ only in their first
			// segment or in letter case yield the same name, which the generated class would
			// reject as a duplicate field.
			fw.println("\tpublic static final String " + operationString.replace('.', '_').toUpperCase() + " = \"" + operationString + "\";");
		}
	}
}
