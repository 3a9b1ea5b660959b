package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A dotted path of project names, such as "projects.look". "." alone is the root, and projects
 * directly under the root have no leading dot.
 */
public class ProjectPath
    implements Path, Serializable {
    //~ Static fields/initializers ---+----+--w--+---------+---------+---------+---------+---------+---------+---------+

    /**
     * Root project
     */
    public final static ProjectPath ROOT_PROJECT_PATH = new ProjectPath(".");

    /**
     * Top-level project for ad-hoc projects
     */
    public final static ProjectPath PROJECTS_BRANCH = new ProjectPath("projects");

    /**
     * Top-level project for communities
     */
    public final static ProjectPath COMMUNITIES_BRANCH = new ProjectPath("communities");

    /**
     * Top-level for workspaces
     */
    public final static ProjectPath WORKSPACES_BRANCH = new ProjectPath("workspaces");

    /**
     * Top-level for templates
     */
    public final static ProjectPath TEMPLATES_BRANCH = new ProjectPath("templates");

    /**
     * Project for look and feel
     */
    public final static ProjectPath LOOK_PROJECT_PATH = new ProjectPath("projects.look");

    /**
     * Top-level project for integrated applications
     */
    public final static ProjectPath SITE_LINKED_APPLICATIONS_BRANCH = PROJECTS_BRANCH;

    /**
     * Top-level project for project groups
     */
    public final static ProjectPath PROJECT_GROUPS_BRANCH = new ProjectPath("pgroups");

    /**
     * Token within any path to represent a deleted item.
     */
    public final static String DELETED_PATH_TOKEN = "$";

    //~ Instance fields ---+----+--w--+---------+---------+---------+---------+---------+---------+---------+---------+
    private String mProjectPathString;

    //~ Constructors ---+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+
    public ProjectPath() {
    }

    /**
     * Create a project path object from a string.
     *
     * @param projectPath
     */
    public ProjectPath(final String projectPath) {
        // The string is kept as given, case included, unlike in the two-argument constructor;
        // equality is case-sensitive.
        if (StringUtil.isEmpty(projectPath)) {
            throw new IllegalArgumentException("Project path is invalid (null or zero length).");
        }

        mProjectPathString = projectPath;
    }

    /**
     * Create a project path object from a parent project path and a project name
     *
     * @param parentPath
     * @param projectName
     */
    public ProjectPath(final ProjectPath parentPath, String projectName) {
        if (parentPath == null || parentPath.getProjectPathString().length() == 0 || projectName == null) {
            throw new IllegalArgumentException("Project path is invalid.");
        }
        // Names are lowercased only here, so new ProjectPath(PROJECTS_BRANCH, "Foo") equals new
        // ProjectPath("projects.foo") but not new ProjectPath("projects.Foo").
        projectName = projectName.toLowerCase();

        // Children of the root take no prefix: the root with "foo" gives "foo", not "..foo".
        if (parentPath.isRootProject()) {
            mProjectPathString = projectName;
        }
        else {
            mProjectPathString = parentPath.getProjectPathString() + TOKEN_DELIMITER + projectName;
        }
    }

    //~ Methods ---+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+---------+

    /**
     * Returns the root folder path of a project, i.e. the folder path object that represents the root of the project directory tree.
     */
    public FolderPath getRootFolderPath() {
        return FolderPath.getProjectRootFolderPath(this);
    }

    public boolean isRootProject() {
        return ".".equals(mProjectPathString);
    }

    //Checks to see if the path does not start with the projects branch; if so this is a special branch
    public static boolean isSpecialBranch(final ProjectPath pathStr) {
        // Only paths below "projects." count as ordinary: "projects.look" gives false, while
        // "templates.x" and "projects" itself give true.
        return !pathStr.getPathString().startsWith(PROJECTS_BRANCH + TOKEN_DELIMITER);
    }

    /**
     * Check if this project is a parent (not necessarily immediate parent, could be any level above) project of the input project.
     *
     * @param projectPath
     * @return True if this project is a parent of the input project.
     */
    public boolean isSubProject(final ProjectPath projectPath) {
        // True when the argument lies below this path at any depth. The trailing delimiter keeps
        // "projects.ab" from counting as under "projects.a", and a path is never under itself.
        return projectPath.getProjectPathString().startsWith(getProjectPathString() + TOKEN_DELIMITER);
    }

    /**
     * Returns the name of the project (from the project's ProjectPath) or null if the path is empty or null.
     *
     * @return Project name.
     */
    public String getProjectName() {
        if (StringUtil.isEmpty(mProjectPathString)) {
            return null;
        }

        // The root comes first, since lastIndexOf would find its only character and return "".
        // Otherwise "projects.look" gives "look" and "foo" gives "foo".
        if (mProjectPathString.equals(ROOT_PROJECT_PATH.toString())) {
            return ROOT_PROJECT_PATH.toString();
        }

        int index = mProjectPathString.lastIndexOf(TOKEN_DELIMITER_CHAR);
        if (index == -1) {
            return mProjectPathString;
        }

        return mProjectPathString.substring(index + 1);
    }

    /**
     * Returns the parent ProjectPath of the project (from the project's ProjectPath) or null if the path is non-existent or it's Root
     *
     * @return The parent ProjectPath.
     */
    public ProjectPath getParentProjectPath() {
        if (StringUtil.isEmpty(mProjectPathString)) {
            return null;
        }
        if (equals(ROOT_PROJECT_PATH)) {
            return null;
        }

        int index = mProjectPathString.lastIndexOf(TOKEN_DELIMITER_CHAR);
        if (index == -1) { //if index == -1 the parent is the root project
            return ROOT_PROJECT_PATH;
        }

        // "projects.look" gives "projects", whose own parent is the root.
        return new ProjectPath(mProjectPathString.substring(0, index));
    }

    public String getProjectPathString() {
        return mProjectPathString;
    }

    /**
     * No validation. Changing the string changes equals and hashCode, so a path held in a
     * hash-based collection is lost there. The no-argument constructor leaves the string null
     * until this is called, and equals and hashCode throw NullPointerException until then.
     */
    public void setProjectPathString(final String projectPathString) {
        mProjectPathString = projectPathString;
    }

    public String toStringProjectPath() {
        return mProjectPathString;
    }

    public boolean equals(final Object o) {
        if (o instanceof ProjectPath) {
            ProjectPath projectPath = (ProjectPath) o;

            // Compares against the other path's toString(), which is its path string.
            return (mProjectPathString.equals(projectPath.toString()));
        }
        return false;
    }

    /**
     * toString - returns the project path string.
     *
     * @return String suitable for debug display
     */
    public String toString() {
        return toStringProjectPath();
    }

    /**
     * Use the toString method which will return the Path String, to determine hashCode.
     *
     * @return The hashCode for this ProjectPath.
     */
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Returns List of ProjectPaths in the heirachy tree.
     *
     * @return List of projects in the heirarchy.
     */
    public List returnProjectHierarchyList() {
        // Ordered from this path up to the root: "projects.look" gives [projects.look, projects,
        // .]. The loop ends because the root's parent is null.
        ProjectPath projectPath = this;
        List projectList = new ArrayList();
        projectList.add(projectPath);
        boolean hasParents = true;
        while (hasParents) {
            ProjectPath parentProjectPath = projectPath.getParentProjectPath();
            if (parentProjectPath == null) {
                hasParents = false;
            }
            else {
                projectList.add(parentProjectPath);
                projectPath = parentProjectPath;
            }
        }
        return projectList;
    }

    /**
     * Creates a project path instance from a string.
     *
     * @param projectPathString String form of the project path.
     * @return Instance of ProjectPath.
     */
    public static ProjectPath createProjectPathFromString(String projectPathString) {
        return new ProjectPath(projectPathString);
    }

    public String getPathString() {
        return toStringProjectPath();
    }

    /**
     * Returns true if this project path is a project group.
     *
     * @return True if this project is a project group.
     */
    public Boolean isProjectGroup() {
        // Only paths below "pgroups." are groups; "pgroups" itself is not.
        if (StringUtil.isEmptyContents(mProjectPathString)) {
            return false;
        } else if (mProjectPathString.startsWith(PROJECT_GROUPS_BRANCH + TOKEN_DELIMITER)) {
            return true;
        }
        return false;
    }

    /**
     * Returns an object of type "ProjectPath" which has been prepared to be used in a way that is safe for java based CNSF.
     * <ul>
     * <li>strip of any ";JSESSIONID=xxx" tokens that may be present on the end of the string.  If the referenced token is not found,
     * the original instance is returned</li>
     * </ul>
     * <p/>
     * Only use this method for converting a <strong>IN-BOUND</strong> instances of ProjectPath.  Otherwise, the wrong value will
     * be presented to the client.  Remember, this is for Mercury use ONLY!
     *
     * @param projectPath String representing the projectPath coming from mercury.  This string is converted to LOWERCASE as this is the
     *                    way that mercury passes the <code>ProjectPath</code> object, as a <code>String</code> to java.
     * @return Instance of <code>ProjectPath</code> prepared to be used by java.
     */
    public static ProjectPath fromMercury(final String projectPath) {
        // Lowercasing happens before the session token is removed, so removeJsessionId sees the
        // lowercased text. A null argument throws NullPointerException.
        return ProjectPath.createProjectPathFromString(StringUtil.removeJsessionId(projectPath.toLowerCase()));
    }

}
