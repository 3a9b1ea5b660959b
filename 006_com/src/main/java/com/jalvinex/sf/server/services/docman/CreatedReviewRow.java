/*
 * Holds one created-review record. It has eight nullable fields that CreatedReviewList.addRow
 * fills by column id, and getColumnDataById reads them back by those same alias ids. The due date
 * is copied on the way in and on the way out; every other field keeps the reference it was given.
 * equals requires the superclass to be equal and then compares each field in turn through DOUtil.
 * hashCode comes only from the superclass. getProjectPath builds a ProjectPath from the stored
 * path string on each call.
 */
package com.jalvinex.sf.server.services.docman;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.DocumentKey;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;
import java.util.Date;

public class CreatedReviewRow extends CustomDataRow implements Cloneable, Serializable
{


    public CreatedReviewRow()
    {
        super();
    }

    /**
     * @see Object#clone
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        // Returns what CreatedReviewRow's superclass clone produces; this class adds no copying of
        // its own fields.
        return super.clone();
    }

    private DocumentReviewKey id;

    public DocumentReviewKey getId()
    {
        return id;
    }

    public void setId(DocumentReviewKey id)
    {
        this.id = id;
    }

    /**
     * The compare helpers are private and are used only by equals, one per field, so adding a
     * field means adding a helper and a clause in equals.
     */
    private boolean compareId(CreatedReviewRow otherDO)
    {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }


    private DocumentKey documentId;

    public DocumentKey getDocumentId()
    {
        return documentId;
    }

    public void setDocumentId(DocumentKey documentId)
    {
        this.documentId = documentId;
    }

    private boolean compareDocumentId(CreatedReviewRow otherDO)
    {
        return DOUtil.compare(this.getDocumentId(), otherDO.getDocumentId());
    }


    private String title;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    private boolean compareTitle(CreatedReviewRow otherDO)
    {
        return DOUtil.compare(this.getTitle(), otherDO.getTitle());
    }


    private Integer reviewerCount;

    public Integer getReviewerCount()
    {
        return reviewerCount;
    }

    public void setReviewerCount(Integer reviewerCount)
    {
        this.reviewerCount = reviewerCount;
    }

    private boolean compareReviewerCount(CreatedReviewRow otherDO)
    {
        return DOUtil.compare(this.getReviewerCount(), otherDO.getReviewerCount());
    }


    private Integer respondedReviewerCount;

    public Integer getRespondedReviewerCount()
    {
        return respondedReviewerCount;
    }

    public void setRespondedReviewerCount(Integer respondedReviewerCount)
    {
        this.respondedReviewerCount = respondedReviewerCount;
    }

    private boolean compareRespondedReviewerCount(CreatedReviewRow otherDO)
    {
        return DOUtil.compare(this.getRespondedReviewerCount(), otherDO.getRespondedReviewerCount());
    }


    private Date dueDate;

    public Date getDueDate()
    {
        if(dueDate == null)
        {
            return null;
        }
        // Hands out a copy, so a caller that changes the returned Date does not change this row. A
        // null due date stays null.
        return (Date) dueDate.clone();
    }

    public void setDueDate(Date dueDate)
    {
        if (dueDate == null)
        {
            this.dueDate = null;
        }
        else
        {
            // Stores a new Date built from the given time, so later changes to the caller's Date
            // do not reach this row.
            this.dueDate = new Date(dueDate.getTime());
        }
    }

    private boolean compareDueDate(CreatedReviewRow otherDO)
    {
        // Compares copies taken through the getters rather than the stored field itself.
        return DOUtil.compare(this.getDueDate(), otherDO.getDueDate());
    }


    private String projectPathString;

    public String getProjectPathString()
    {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString)
    {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(CreatedReviewRow otherDO)
    {
        return DOUtil.compare(this.getProjectPathString(), otherDO.getProjectPathString());
    }


    private String projectTitle;

    public String getProjectTitle()
    {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle)
    {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(CreatedReviewRow otherDO)
    {
        return DOUtil.compare(this.getProjectTitle(), otherDO.getProjectTitle());
    }


    /**
     * Returns the ProjectPath built from the project path string.
     */
    public ProjectPath getProjectPath()
    {
        // The path string is passed on as it is, including null, and a new ProjectPath is built on
        // each call. Nothing is cached.
        return ProjectPath.createProjectPathFromString(getProjectPathString());
    }

    /**
     * This method provides a generic way to access objects of this class.
     *
     * @throws IllegalArgumentException
     *             if the columnId is not a supported column for this row.
     */
    public Object getColumnDataById(int columnId)
    {
        // The case labels are the alias ids used by CreatedReviewList.addRow, so an id set there
        // reads back here. For example, 5 returns a copy of the due date, and 8 throws
        // IllegalArgumentException.
        switch (columnId)
        {
            case CreatedReviewListAlias.i_ID:
                return this.getId();
            case CreatedReviewListAlias.i_DOCUMENT_ID:
                return this.getDocumentId();
            case CreatedReviewListAlias.i_TITLE:
                return this.getTitle();
            case CreatedReviewListAlias.i_REVIEWER_COUNT:
                return this.getReviewerCount();
            case CreatedReviewListAlias.i_RESPONDED_REVIEWER_COUNT:
                return this.getRespondedReviewerCount();
            case CreatedReviewListAlias.i_DUE_DATE:
                return this.getDueDate();
            case CreatedReviewListAlias.i_PROJECT_PATH_STRING:
                return this.getProjectPathString();
            case CreatedReviewListAlias.i_PROJECT_TITLE:
                return this.getProjectTitle();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    public boolean equals(Object object)
    {

        // overridden methods must check for class equality.
        if (object == null || this.getClass() != object.getClass())
        {
            return false;
        }
        CreatedReviewRow otherDO = (CreatedReviewRow)object;

        // The && chain stops at the first mismatch. The superclass state is checked first, then
        // the fields in declaration order.
        if (
            super.equals(otherDO) &&
            this.compareId(otherDO)  &&
            this.compareDocumentId(otherDO)  &&
            this.compareTitle(otherDO)  &&
            this.compareReviewerCount(otherDO)  &&
            this.compareRespondedReviewerCount(otherDO)  &&
            this.compareDueDate(otherDO)  &&
            this.compareProjectPathString(otherDO)  &&
            this.compareProjectTitle(otherDO)
            )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // Rows that differ only in the fields declared here share a hash code. This stays
        // consistent with equals as long as the superclass's own equals and hashCode agree,
        // because equal rows must first pass super.equals.
        return super.hashCode();
    }

    public String toString()
    {
        // Reads the dueDate field directly rather than through the getter, so no copy is made for
        // printing.
        return "[CreatedReviewRow " +
            "id = " + id + ", " +
            "documentId = " + documentId + ", " +
            "title = " + title + ", " +
            "reviewerCount = " + reviewerCount + ", " +
            "respondedReviewerCount = " + respondedReviewerCount + ", " +
            "dueDate = " + dueDate + ", " +
            "projectPathString = " + projectPathString + ", " +
            "projectTitle = " + projectTitle + ", " +
            super.toString() +
            "]";
    }

}
