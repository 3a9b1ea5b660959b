/*
 * Holds one system request as seven fields with getters, setters and private compare helpers.
 * Column access goes through the SystemRequestListAlias ids, the same ids SystemRequestList.addRow
 * uses when filling a row. The created date is copied both when set and when read, so a caller can
 * never change the stored Date through a reference. equals covers the superclass state and all
 * seven fields.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

public class SystemRequestRow extends CustomDataRow implements Cloneable, Serializable {
    private RequestKey id;
    private ExternalSystemKey systemId;
    private String systemTitle;
    private String systemAction;
    private String username;
    private String repositoryList;
    /**
     * Holds a private copy that is never handed out directly. Only toString reads this field
     * without copying it.
     */
    private Date createdDate;


    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public RequestKey getId() {
        return id;
    }

    public void setId(RequestKey id) {
        this.id=id;
    }

    private boolean compareId(SystemRequestRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }


    public ExternalSystemKey getSystemId() {
        return systemId;
    }

    public void setSystemId(ExternalSystemKey systemId) {
        this.systemId=systemId;
    }

    private boolean compareSystemId(SystemRequestRow otherDO) {
        return DOUtil.compare(getSystemId(), otherDO.getSystemId());
    }


    public String getSystemTitle() {
        return systemTitle;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle=systemTitle;
    }

    private boolean compareSystemTitle(SystemRequestRow otherDO) {
        return DOUtil.compare(getSystemTitle(), otherDO.getSystemTitle());
    }


    public String getSystemAction() {
        return systemAction;
    }

    public void setSystemAction(String systemAction) {
        this.systemAction=systemAction;
    }

    private boolean compareSystemAction(SystemRequestRow otherDO) {
        return DOUtil.compare(getSystemAction(), otherDO.getSystemAction());
    }


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username=username;
    }

    private boolean compareUsername(SystemRequestRow otherDO) {
        return DOUtil.compare(getUsername(), otherDO.getUsername());
    }


    public String getRepositoryList() {
        return repositoryList;
    }

    public void setRepositoryList(String repositoryList) {
        this.repositoryList=repositoryList;
    }

    private boolean compareRepositoryList(SystemRequestRow otherDO) {
        return DOUtil.compare(getRepositoryList(), otherDO.getRepositoryList());
    }


    /**
     * Each call returns a new clone, so changing the returned Date leaves the row unchanged. A
     * null date is returned as null.
     */
    public Date getCreatedDate() {
        if (createdDate == null) {
            return null;
        }
        return (Date)createdDate.clone();
    }

    /**
     * The value is copied through getTime(), so the row always stores a plain Date. For example, a
     * java.sql.Timestamp argument is kept as a Date with the same milliseconds and loses its finer
     * nanoseconds.
     */
    public void setCreatedDate(Date createdDate) {
        if (createdDate == null) {
            this.createdDate = null;
        } else {
            this.createdDate= new Date(createdDate.getTime()) ;
        }
    }

    /**
     * Goes through the getter, so each comparison creates two Date copies, one from each row.
     */
    private boolean compareCreatedDate(SystemRequestRow otherDO) {
        return DOUtil.compare(getCreatedDate(), otherDO.getCreatedDate());
    }


    /**
     * The cases use the alias ids 0 to 6. For example, 6 returns a copy of the created date, and 7
     * throws IllegalArgumentException with "columnId: 7".
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case SystemRequestListAlias.i_ID:
                return getId();
            case SystemRequestListAlias.i_SYSTEM_ID:
                return getSystemId();
            case SystemRequestListAlias.i_SYSTEM_TITLE:
                return getSystemTitle();
            case SystemRequestListAlias.i_SYSTEM_ACTION:
                return getSystemAction();
            case SystemRequestListAlias.i_USERNAME:
                return getUsername();
            case SystemRequestListAlias.i_REPOSITORY_LIST:
                return getRepositoryList();
            case SystemRequestListAlias.i_CREATED_DATE:
                return getCreatedDate();
            default:
                String msg="columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }


    /**
     * Only the exact same runtime class passes the check. Then super.equals and each field are
     * checked in order, and && stops at the first difference.
     */
    public boolean equals(Object object) {
        if (object == null || !this.getClass().equals(object.getClass())) {
            return false;
        }
        SystemRequestRow otherDO = (SystemRequestRow) object;
        if (super.equals(otherDO)
             && compareId(otherDO)
             && compareSystemId(otherDO)
             && compareSystemTitle(otherDO)
             && compareSystemAction(otherDO)
             && compareUsername(otherDO)
             && compareRepositoryList(otherDO)
             && compareCreatedDate(otherDO)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * The hash comes only from the superclass. Rows that differ only in these seven fields
     * therefore share a hash code.
     */
    public int hashCode() {
        return super.hashCode();
    }


    /**
     * Prints the stored createdDate directly through Date.toString, and the superclass text goes
     * last inside the brackets.
     */
    public String toString() {
        return "[SystemRequestRow "
            + "id = " + id + ", "
            + "systemId = " + systemId + ", "
            + "systemTitle = " + systemTitle + ", "
            + "systemAction = " + systemAction + ", "
            + "username = " + username + ", "
            + "repositoryList = " + repositoryList + ", "
            + "createdDate = " + createdDate + ", "
            + super.toString()
            + "]";
    }

}
