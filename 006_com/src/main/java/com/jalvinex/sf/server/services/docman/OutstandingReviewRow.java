/*
 * Holds one outstanding review as a data row: review key, document key, title, the requestedBy and
 * requestedByFullName strings, due date, and project path and title. Setters store the values,
 * getColumnDataById reads them by the integer ids defined in OutstandingReviewListAlias, and
 * equals compares every field through the private compare helpers plus the CustomDataRow state.
 * The due date is copied on the way in and on the way out, so the row never shares a Date with a
 * caller.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.DocumentKey;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;
import java.util.Date;

public class OutstandingReviewRow extends CustomDataRow implements Cloneable, Serializable {

    /**
     * Constructor for OutstandingReviewRow.
     */
    public OutstandingReviewRow() {
        super();
    }

    /**
     * Clone this OutstandingReviewRow.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private DocumentReviewKey id;

    public DocumentReviewKey getId() {
        return id;
    }

    public void setId(DocumentReviewKey id) {
        this.id = id;
    }

    private boolean compareId(OutstandingReviewRow otherDO) {
        // Each compare helper passes both values to DOUtil.compare and supplies one clause of
        // equals.
        return DOUtil.compare(getId(), otherDO.getId());
    }

    private DocumentKey documentId;

    public DocumentKey getDocumentId() {
        return documentId;
    }

    public void setDocumentId(DocumentKey documentId) {
        this.documentId = documentId;
    }

    private boolean compareDocumentId(OutstandingReviewRow otherDO) {
        return DOUtil.compare(getDocumentId(), otherDO.getDocumentId());
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(OutstandingReviewRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    private String requestedBy;

    public String getRequestedBy() {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    private boolean compareRequestedBy(OutstandingReviewRow otherDO) {
        return DOUtil.compare(getRequestedBy(), otherDO.getRequestedBy());
    }

    private String requestedByFullName;

    public String getRequestedByFullName() {
        return requestedByFullName;
    }

    public void setRequestedByFullName(String requestedByFullName) {
        this.requestedByFullName = requestedByFullName;
    }

    private boolean compareRequestedByFullName(OutstandingReviewRow otherDO) {
        return DOUtil.compare(getRequestedByFullName(), otherDO.getRequestedByFullName());
    }

    private Date dueDate;

    public Date getDueDate() {
        if (dueDate == null) {
            return null;
        } else {
            // Returns a clone, so a caller who changes the returned Date cannot change the stored
            // due date.
            return (Date) dueDate.clone();
        }
    }

    public void setDueDate(Date dueDate) {
        if (dueDate == null) {
            this.dueDate = null;
        } else {
            // Copies by millisecond value instead of keeping the caller's object; null clears the
            // field.
            this.dueDate = new Date(dueDate.getTime());
        }
    }

    private boolean compareDueDate(OutstandingReviewRow otherDO) {
        // Works on the copies handed out by getDueDate, not on the stored objects.
        return DOUtil.compare(getDueDate(), otherDO.getDueDate());
    }

    private String projectPathString;

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(OutstandingReviewRow otherDO) {
        return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
    }

    private String projectTitle;

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(OutstandingReviewRow otherDO) {
        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }

    public ProjectPath getProjectPath() {
        // Builds a fresh ProjectPath from the stored string on each call; only the string form is
        // kept in the row.
        return ProjectPath.createProjectPathFromString(getProjectPathString());
    }

    public Object getColumnDataById(int columnId) {
        // Cases use the alias ids, so column 2 returns the title and column 5 a copy of the due
        // date; ids 0 to 7 are covered.
        switch (columnId) {
        case OutstandingReviewListAlias.i_ID:
            return getId();
        case OutstandingReviewListAlias.i_DOCUMENT_ID:
            return getDocumentId();
        case OutstandingReviewListAlias.i_TITLE:
            return getTitle();
        case OutstandingReviewListAlias.i_REQUESTED_BY:
            return getRequestedBy();
        case OutstandingReviewListAlias.i_REQUESTED_BY_FULL_NAME:
            return getRequestedByFullName();
        case OutstandingReviewListAlias.i_DUE_DATE:
            return getDueDate();
        case OutstandingReviewListAlias.i_PROJECT_PATH_STRING:
            return getProjectPathString();
        case OutstandingReviewListAlias.i_PROJECT_TITLE:
            return getProjectTitle();
        }
        // Any other id, e.g. 8 from OutstandingReviewListAlias.getNextColumnId, ends here.
        String msg = "columnId: " + columnId;
        throw new IllegalArgumentException(msg);
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object object) {
        // Requires an exact class match, so a subclass instance is never equal to a plain
        // OutstandingReviewRow, and the cast below cannot fail.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        OutstandingReviewRow otherDO = (OutstandingReviewRow) object;

        // Stops at the first difference; the superclass state is checked before any field of this
        // class.
        if (
            super.equals(otherDO)
                && compareId(otherDO)
                && compareDocumentId(otherDO)
                && compareTitle(otherDO)
                && compareRequestedBy(otherDO)
                && compareRequestedByFullName(otherDO)
                && compareDueDate(otherDO)
                && compareProjectPathString(otherDO)
                && compareProjectTitle(otherDO)
            ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Uses only the superclass hash. Since equals also requires super.equals, equal rows get
        // equal hashes as long as CustomDataRow keeps its own hashCode and equals consistent.
        return super.hashCode();
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Reads the fields directly, so the due date prints via Date.toString without a copy, and
        // null fields print as "null".
        return
            "[OutstandingReviewRow "
                + "id = " + this.id + ", "
                + "documentId = " + this.documentId + ", "
                + "title = " + this.title + ", "
                + "requestedBy = " + this.requestedBy + ", "
                + "requestedByFullName = " + this.requestedByFullName + ", "
                + "dueDate = " + this.dueDate + ", "
                + "projectPathString = " + this.projectPathString + ", "
                + "projectTitle = " + this.projectTitle + ", "
                + super.toString()
                + "]";
    }

}
