/*
 * Represents one SCM external-system record as a row object, adding an approval flag, creator and
 * modifier names, creation and modification dates, and a search score to the fields of
 * ExternalSystemRow. Each field has a getter and a setter. Each also has a private compare helper,
 * and equals chains these helpers after the parent's check. getColumnDataById maps the column ids
 * from ScmExternalSystemListAlias to the matching getter and hands any other id to the parent. The
 * two Date fields are copied on the way in and on the way out, so no caller ever holds the row's
 * own Date instance.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.integration.ExternalSystemRow;

import java.io.Serializable;
import java.util.Date;

/**
 * Can be cloned and serialized. Equality covers both the parent's state and the six fields
 * declared here.
 */
public class ScmExternalSystemRow
    extends ExternalSystemRow
    implements Cloneable, Serializable
{

    /**
     * Flag used to indicate if approval is required.
     */
    private Boolean requiresApproval;

   /**
     * The username of the user who created this ScmExternalSystem
     */
    private String createdBy;

   /**
     * The date on which this ScmExternalSystem was created
     */
    private Date dateCreated;

   /**
     * The username of the user who last modified this ScmExternalSystem
     */
    private String lastModifiedBy;

   /**
     * The date on which this ScmExternalSystem was modified
     */
    private Date dateLastModified;

   /**
     * The calculated search score, or null if no score has been calculated
     */
    private Float searchScore;

    /**
     * Delegates entirely to the parent's clone. No field declared in this class is copied
     * explicitly here.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }

    public Boolean getRequiresApproval()
    {
        return requiresApproval;
    }

    public void setRequiresApproval(Boolean requiresApproval)
    {
        this.requiresApproval = requiresApproval;
    }

    private boolean compareRequiresApproval(ScmExternalSystemRow otherDO)
    {
        return DOUtil.compare(getRequiresApproval(), otherDO.getRequiresApproval());
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    private boolean compareCreatedBy(ScmExternalSystemRow otherDO)
    {
        return DOUtil.compare(getCreatedBy(), otherDO.getCreatedBy());
    }

    /**
     * Returns a copy, so a caller that changes the returned Date cannot alter the date stored in
     * the row. Null is passed through unchanged.
     */
    public Date getDateCreated()
    {
        if (dateCreated == null)
        {
            return null;
        }
        return (Date)dateCreated.clone();
    }

    /**
     * Stores a new Date built from the argument's millisecond value, so later changes to the
     * caller's Date object do not reach this row.
     */
    public void setDateCreated(Date dateCreated)
    {
        if (dateCreated == null)
        {
            this.dateCreated = null;
        }
        else
        {
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    /**
     * Compares the copies returned by the getters. Equality therefore depends on the date values,
     * not on object identity.
     */
    private boolean compareDateCreated(ScmExternalSystemRow otherDO)
    {
        return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
    }

    public String getLastModifiedBy()
    {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy)
    {
        this.lastModifiedBy = lastModifiedBy;
    }

    private boolean compareLastModifiedBy(ScmExternalSystemRow otherDO)
    {
        return DOUtil.compare(getLastModifiedBy(), otherDO.getLastModifiedBy());
    }

    public Date getDateLastModified()
    {
        if (dateLastModified == null)
        {
            return null;
        }
        return (Date)dateLastModified.clone();
    }

    public void setDateLastModified(Date dateLastModified)
    {
        if (dateLastModified == null)
        {
            this.dateLastModified = null;
        }
        else
        {
            this.dateLastModified = new Date(dateLastModified.getTime());
        }
    }

    private boolean compareDateLastModified(ScmExternalSystemRow otherDO)
    {
        return DOUtil.compare(getDateLastModified(), otherDO.getDateLastModified());
    }

    public Float getSearchScore()
    {
        return searchScore;
    }

    public void setSearchScore(Float searchScore)
    {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(ScmExternalSystemRow otherDO)
    {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Ids for this class's six columns are checked first, and every other id goes to the parent.
     * Date columns come back as copies, because the getters are used rather than the fields.
     */
    public Object getColumnDataById(int columnId)
    {
        if (columnId == ScmExternalSystemListAlias.i_REQUIRES_APPROVAL)
        {
            return getRequiresApproval();
        }
        if (columnId == ScmExternalSystemListAlias.i_CREATED_BY)
        {
            return getCreatedBy();
        }
        if (columnId == ScmExternalSystemListAlias.i_DATE_CREATED)
        {
            return getDateCreated();
        }
        if (columnId == ScmExternalSystemListAlias.i_LAST_MODIFIED_BY)
        {
            return getLastModifiedBy();
        }
        if (columnId == ScmExternalSystemListAlias.i_DATE_LAST_MODIFIED)
        {
            return getDateLastModified();
        }
        if (columnId == ScmExternalSystemListAlias.i_SEARCH_SCORE)
        {
            return getSearchScore();
        }
        return super.getColumnDataById(columnId);
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * ScmExternalSystemRow. The && chain stops at the first mismatch, and the parent's fields are
     * checked before this class's fields.
     */
    public boolean equals(Object object)
    {
        if (object == null || getClass() != object.getClass())
        {
            return false;
        }
        ScmExternalSystemRow otherDO = (ScmExternalSystemRow)object;
        if (
            super.equals(otherDO) && 
            compareRequiresApproval(otherDO) && 
            compareCreatedBy(otherDO) && 
            compareDateCreated(otherDO) && 
            compareLastModifiedBy(otherDO) && 
            compareDateLastModified(otherDO) && 
            compareSearchScore(otherDO)
        )
        {
            return true;
        }
        return false;
    }

    /**
     * Uses only the parent's hash. Two rows that differ only in the fields declared here get the
     * same hash code.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Reads the fields directly, so the dates are printed without being copied. Null fields appear
     * as "null".
     */
    public String toString()
    {
        return "[ScmExternalSystemRow requiresApproval = " + requiresApproval + ", " + "createdBy = " + createdBy + ", " + "dateCreated = " + dateCreated + ", " + "lastModifiedBy = " + lastModifiedBy + ", " + "dateLastModified = " + dateLastModified + ", " + "searchScore = " + searchScore + ", " + super.toString() + "]";
    }
}
