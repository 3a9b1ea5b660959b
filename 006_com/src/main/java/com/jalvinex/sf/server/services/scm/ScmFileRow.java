/*
 * Holds one row of a source-control file listing as ten plain fields, each with a getter, a setter
 * and a private compare helper. getColumnDataById exposes the fields by a fixed index from 0 to 9,
 * which follows the order the fields are declared in. equals chains the superclass check with
 * every compare helper, and toString prints all ten fields and then the superclass text.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.CommitKey;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.ScmFileKey;

import java.io.Serializable;

public class ScmFileRow extends CustomDataRow implements Cloneable, Serializable {
    private ScmFileKey id;
    private GuidKey versionId;
    private String filename;
    private String version;
    private String status;
    private String refFilename;
    private String refVersion;
    private CommitKey commitId;
    private RepositoryKey repositoryId;
    private String repositoryTitle;


    /**
     * Because the class declares Cloneable, a call that reaches Object.clone does not throw
     * CloneNotSupportedException; what is copied is decided by CustomDataRow.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ScmFileKey getId() {
        return id;
    }

    public void setId(ScmFileKey id) {
        this.id=id;
    }

    /**
     * The compare helpers are private and only equals calls them, so each field's null and
     * equality handling is whatever DOUtil.compare does for that type.
     */
    private boolean compareId(ScmFileRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }


    public GuidKey getVersionId() {
        return versionId;
    }

    public void setVersionId(GuidKey versionId) {
        this.versionId=versionId;
    }

    private boolean compareVersionId(ScmFileRow otherDO) {
        return DOUtil.compare(getVersionId(), otherDO.getVersionId());
    }


    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename=filename;
    }

    private boolean compareFilename(ScmFileRow otherDO) {
        return DOUtil.compare(getFilename(), otherDO.getFilename());
    }


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version=version;
    }

    private boolean compareVersion(ScmFileRow otherDO) {
        return DOUtil.compare(getVersion(), otherDO.getVersion());
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status=status;
    }

    private boolean compareStatus(ScmFileRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }


    public String getRefFilename() {
        return refFilename;
    }

    public void setRefFilename(String refFilename) {
        this.refFilename=refFilename;
    }

    private boolean compareRefFilename(ScmFileRow otherDO) {
        return DOUtil.compare(getRefFilename(), otherDO.getRefFilename());
    }


    public String getRefVersion() {
        return refVersion;
    }

    public void setRefVersion(String refVersion) {
        this.refVersion=refVersion;
    }

    private boolean compareRefVersion(ScmFileRow otherDO) {
        return DOUtil.compare(getRefVersion(), otherDO.getRefVersion());
    }


    public CommitKey getCommitId() {
        return commitId;
    }

    public void setCommitId(CommitKey commitId) {
        this.commitId=commitId;
    }

    private boolean compareCommitId(ScmFileRow otherDO) {
        return DOUtil.compare(getCommitId(), otherDO.getCommitId());
    }


    public RepositoryKey getRepositoryId() {
        return repositoryId;
    }

    public void setRepositoryId(RepositoryKey repositoryId) {
        this.repositoryId=repositoryId;
    }

    private boolean compareRepositoryId(ScmFileRow otherDO) {
        return DOUtil.compare(getRepositoryId(), otherDO.getRepositoryId());
    }


    public String getRepositoryTitle() {
        return repositoryTitle;
    }

    public void setRepositoryTitle(String repositoryTitle) {
        this.repositoryTitle=repositoryTitle;
    }

    private boolean compareRepositoryTitle(ScmFileRow otherDO) {
        return DOUtil.compare(getRepositoryTitle(), otherDO.getRepositoryTitle());
    }


    /**
     * The indexes here are literal numbers, not named constants, so reordering or adding fields
     * means editing this switch by hand. For example, columnId 4 returns status and 9 returns
     * repositoryTitle, while 10 or -1 throws IllegalArgumentException with the message "columnId:
     * 10" or "columnId: -1".
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getVersionId();
            case 2:
                return getFilename();
            case 3:
                return getVersion();
            case 4:
                return getStatus();
            case 5:
                return getRefFilename();
            case 6:
                return getRefVersion();
            case 7:
                return getCommitId();
            case 8:
                return getRepositoryId();
            case 9:
                return getRepositoryTitle();
            default:
                String msg="columnId: " + columnId;
                throw new IllegalArgumentException(msg);

        }
    }


    /**
     * The check requires the exact same runtime class, so a subclass instance is never equal to a
     * plain ScmFileRow. After that, super.equals and then each field are checked in declaration
     * order, and && stops at the first mismatch.
     */
    public boolean equals(Object object) {
        if (object == null || !this.getClass().equals(object.getClass())) {
            return false;
        }
        ScmFileRow otherDO = (ScmFileRow) object;
        if (super.equals(otherDO)
             && compareId(otherDO)
             && compareVersionId(otherDO)
             && compareFilename(otherDO)
             && compareVersion(otherDO)
             && compareStatus(otherDO)
             && compareRefFilename(otherDO)
             && compareRefVersion(otherDO)
             && compareCommitId(otherDO)
             && compareRepositoryId(otherDO)
             && compareRepositoryTitle(otherDO)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Only the superclass hash is used. Since equals requires super.equals to hold, equal rows get
     * equal hashes as long as CustomDataRow keeps its own pair consistent. Rows that differ only
     * in the fields declared here share a hash.
     */
    public int hashCode() {
        return super.hashCode();
    }


    /**
     * The superclass text comes last inside the brackets, after the ", " that follows
     * repositoryTitle.
     */
    public String toString() {
        return "[ScmFileRow "
            + "id = " + id + ", "
            + "versionId = " + versionId + ", "
            + "filename = " + filename + ", "
            + "version = " + version + ", "
            + "status = " + status + ", "
            + "refFilename = " + refFilename + ", "
            + "refVersion = " + refVersion + ", "
            + "commitId = " + commitId + ", "
            + "repositoryId = " + repositoryId + ", "
            + "repositoryTitle = " + repositoryTitle + ", "
            + super.toString()
            + "]";
    }

}
