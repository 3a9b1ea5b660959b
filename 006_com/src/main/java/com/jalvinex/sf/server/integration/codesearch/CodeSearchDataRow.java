/*
 * Holds one code search hit: project name and path, repository path, file name, matching snippet
 * lines, file locations and the SCM adapter name. Each field has a fixed integer column id and a
 * column name. The list class uses the ids to fill rows from arrays, getColumnDataById reads a
 * field back by id, and equals compares all seven fields after the superclass check.
 */
package com.jalvinex.sf.server.integration.codesearch;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;
import java.util.List;

public class CodeSearchDataRow extends CustomDataRow implements Serializable {

    /**
     * Column ids run 0 to 6 and serve as the switch labels in CodeSearchDataList.addRow and in
     * getColumnDataById, so a new column needs a new id handled in both places plus a name
     * constant.
     */
    public static final int PROJECTNAME = 0;
    public static final int FILENAME = 1;
    public static final int SNIPPET = 2;
    public static final int PROJECTPATH = 3;
    public static final int REPOSITORYPATH = 4;
    public static final int FILELOCATION = 5;
    public static final int SCMADAPTERNAME = 6;

    private String mProjectName;
    private String mFileName;
    private List<String> mSnippet;
    private List<String> mFileLocation;
    private String mProjectPath;
    private String mRepositoryPath;
    private String mScmAdapterName;

    /**
     * These names are matched case-insensitively by CodeSearchDataList.getColumnIdByName; two
     * differ from their id constants, REPOSITORYPATH mapping to "RepositoryPath" and
     * SCMADAPTERNAME to "ScmAdapter".
     */
    public static final String PROJECT_COLUMNNAME = "ProjectName";
    public static final String FILENAME_COLUMNNAME = "FileName";
    public static final String SNIPPET_COLUMNNAME = "Snippet";
    public static final String PROJECTPATH_COLUMNNAME = "ProjectPath";
    public static final String FILELOCATION_COLUMNNAME = "FileLocation";
    public static final String REPOPATH_COLUMNNAME = "RepositoryPath";
    public static final String SCMADAPTER_COLUMNNAME = "ScmAdapter";

    public CodeSearchDataRow() {
        super();
    }

    public String getProjectName() {
        return mProjectName;
    }

    public void setProjectName(String projectName) {
        mProjectName = projectName;
    }


    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public java.util.List<String> getSnippet() {
        return mSnippet;
    }

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show
     * through this row.
     */
    public void setSnippet(java.util.List<String> snippet) {
        mSnippet = snippet;
    }

    public String getProjectPath() {
        return mProjectPath;
    }

    public void setProjectPath(String projectPath) {
        mProjectPath = projectPath;
    }

    public String getRepositoryPath() {
        return mRepositoryPath;
    }

    public void setRepositoryPath(String repoPath) {
        mRepositoryPath = repoPath;
    }
    
    public java.util.List getFileLocations() {
        return mFileLocation;
    }

    public void setFileLocations(java.util.List fileLocns) {
        mFileLocation = fileLocns;
    }

    public String getScmAdapterName() {
        return mScmAdapterName;
    }

    public void setScmAdapterName(String adapterName) {
        mScmAdapterName = adapterName;
    }

    /**
     * Unknown ids return an empty string, while a known but unset column returns null.
     */
    protected Object getColumnDataById(int columnId) {
        switch (columnId) {

            case PROJECTNAME:
                return mProjectName;

            case FILENAME:
                return mFileName;

            case SNIPPET:
                return mSnippet;
            case PROJECTPATH:
                return mProjectPath;
            case REPOSITORYPATH:
                return mRepositoryPath;
            case FILELOCATION:
                return mFileLocation;
            case SCMADAPTERNAME:
                return mScmAdapterName;
            default:
                return "";
        }
    }

    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        }
        CodeSearchDataRow otherDO = (CodeSearchDataRow) object;
        // Each field goes through DOUtil.compare, and all seven must match for the rows to be
        // equal; evaluation stops at the first mismatch.
        return DOUtil.compare(mProjectName, otherDO.mProjectName)
            && DOUtil.compare(mFileName, otherDO.mFileName)
            && DOUtil.compare(mSnippet, otherDO.mSnippet)
            && DOUtil.compare(mProjectPath, otherDO.mProjectPath)
            && DOUtil.compare(mRepositoryPath, otherDO.mRepositoryPath)
            && DOUtil.compare(mFileLocation, otherDO.mFileLocation)
            && DOUtil.compare(mScmAdapterName, otherDO.mScmAdapterName);
    }

    public int hashCode() {
        return super.hashCode();
    }
}
