/*
 * Holds one field definition as a row of nullable properties: keys for the field, its folder and
 * an optional parent field, a name, display settings, three flags and two text settings. Rows are
 * read positionally through getColumnDataById, whose column ids 0 to 11 follow the order in which
 * the properties are declared below. Equality is value-based: equals first requires the superclass
 * to agree, then compares every property with DOUtil.compare, while hashCode and the tail of
 * toString come from CustomDataRow.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderKey;

import java.io.Serializable;

public class FieldRow
    extends CustomDataRow
    implements Cloneable, Serializable
{

    /**
     * Every property uses a reference or wrapper type, so each may hold null, and the getters
     * return it exactly as stored.
     */
    private FieldKey id;
    private FolderKey folderId;
    private String name;
    private String displayType;
    private Integer displaySize;
    private Integer displayLines;
    private Boolean isRequired;
    private Boolean isDisabled;
    private Boolean isHiddenOnCreate;
    private String userFilter;
    /**
     * Uses the same key type as id, so a row can point at another field row; it is exposed as
     * column 10.
     */
    private FieldKey parentFieldId;
    private String pattern;


    /**
     * Returns whatever CustomDataRow.clone produces; no property is copied here, so how the fields
     * reach the copy depends entirely on the superclass.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }


    public FieldKey getId()
    {
        return id;
    }


    public void setId(FieldKey id)
    {
        this.id = id;
    }


    /**
     * The private compare helpers each pass one getter of this row and the same getter of the
     * other row to DOUtil.compare, and equals is their only caller.
     */
    private boolean compareId(FieldRow otherDO)
    {
        return DOUtil.compare(getId(), otherDO.getId());
    }


    public FolderKey getFolderId()
    {
        return folderId;
    }


    public void setFolderId(FolderKey folderId)
    {
        this.folderId = folderId;
    }


    private boolean compareFolderId(FieldRow otherDO)
    {
        return DOUtil.compare(getFolderId(), otherDO.getFolderId());
    }


    public String getName()
    {
        return name;
    }


    public void setName(String name)
    {
        this.name = name;
    }


    private boolean compareName(FieldRow otherDO)
    {
        return DOUtil.compare(getName(), otherDO.getName());
    }


    public String getDisplayType()
    {
        return displayType;
    }


    public void setDisplayType(String displayType)
    {
        this.displayType = displayType;
    }


    private boolean compareDisplayType(FieldRow otherDO)
    {
        return DOUtil.compare(getDisplayType(), otherDO.getDisplayType());
    }


    public Integer getDisplaySize()
    {
        return displaySize;
    }


    public void setDisplaySize(Integer displaySize)
    {
        this.displaySize = displaySize;
    }


    private boolean compareDisplaySize(FieldRow otherDO)
    {
        return DOUtil.compare(getDisplaySize(), otherDO.getDisplaySize());
    }


    public Integer getDisplayLines()
    {
        return displayLines;
    }


    public void setDisplayLines(Integer displayLines)
    {
        this.displayLines = displayLines;
    }


    private boolean compareDisplayLines(FieldRow otherDO)
    {
        return DOUtil.compare(getDisplayLines(), otherDO.getDisplayLines());
    }


    public Boolean getIsRequired()
    {
        return isRequired;
    }


    public void setIsRequired(Boolean isRequired)
    {
        this.isRequired = isRequired;
    }


    private boolean compareIsRequired(FieldRow otherDO)
    {
        return DOUtil.compare(getIsRequired(), otherDO.getIsRequired());
    }


    public Boolean getIsDisabled()
    {
        return isDisabled;
    }


    public void setIsDisabled(Boolean isDisabled)
    {
        this.isDisabled = isDisabled;
    }


    private boolean compareIsDisabled(FieldRow otherDO)
    {
        return DOUtil.compare(getIsDisabled(), otherDO.getIsDisabled());
    }


    public Boolean getIsHiddenOnCreate()
    {
        return isHiddenOnCreate;
    }


    public void setIsHiddenOnCreate(Boolean isHiddenOnCreate)
    {
        this.isHiddenOnCreate = isHiddenOnCreate;
    }


    private boolean compareIsHiddenOnCreate(FieldRow otherDO)
    {
        return DOUtil.compare(getIsHiddenOnCreate(), otherDO.getIsHiddenOnCreate());
    }


    public String getUserFilter()
    {
        return userFilter;
    }


    public void setUserFilter(String userFilter)
    {
        this.userFilter = userFilter;
    }


    private boolean compareUserFilter(FieldRow otherDO)
    {
        return DOUtil.compare(getUserFilter(), otherDO.getUserFilter());
    }


    public FieldKey getParentFieldId()
    {
        return parentFieldId;
    }


    public void setParentFieldId(FieldKey parentFieldId)
    {
        this.parentFieldId = parentFieldId;
    }


    private boolean compareParentFieldId(FieldRow otherDO)
    {
        return DOUtil.compare(getParentFieldId(), otherDO.getParentFieldId());
    }


    public String getPattern()
    {
        return pattern;
    }


    public void setPattern(String pattern)
    {
        this.pattern = pattern;
    }


    private boolean comparePattern(FieldRow otherDO)
    {
        return DOUtil.compare(getPattern(), otherDO.getPattern());
    }


    /**
     * Maps a positional column id to its property in declaration order, for example 0 gives id, 2
     * gives name, 10 gives parentFieldId and 11 gives pattern; values come back as stored,
     * including null.
     */
    public Object getColumnDataById(int columnId)
    {
        switch ( columnId )
        {
        case 0:
            return getId();

        case 1:
            return getFolderId();

        case 2:
            return getName();

        case 3:
            return getDisplayType();

        case 4:
            return getDisplaySize();

        case 5:
            return getDisplayLines();

        case 6:
            return getIsRequired();

        case 7:
            return getIsDisabled();

        case 8:
            return getIsHiddenOnCreate();

        case 9:
            return getUserFilter();

        case 10:
            return getParentFieldId();

        case 11:
            return getPattern();

        // Any id outside 0 to 11 fails, so 12 raises IllegalArgumentException with the message
        // "columnId: 12".
        default:
            final String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
    }


    public boolean equals(Object object)
    {
        if ( object == null )
        {
            return false;
        }

        // Requires the exact same class, so an instance of a subclass never equals a plain
        // FieldRow, and the cast below cannot throw.
        if ( this.getClass() != object.getClass() )
        {
            return false;
        }

        final FieldRow otherDO = (FieldRow)object;
        // Superclass state is compared first, then the twelve properties; the || chain stops at
        // the first mismatch, so later comparisons are skipped once one property differs.
        if ( !super.equals(otherDO) ||
             !compareId(otherDO) ||
             !compareFolderId(otherDO) ||
             !compareName(otherDO) ||
             !compareDisplayType(otherDO) ||
             !compareDisplaySize(otherDO) ||
             !compareDisplayLines(otherDO) ||
             !compareIsRequired(otherDO) ||
             !compareIsDisabled(otherDO) ||
             !compareIsHiddenOnCreate(otherDO) ||
             !compareUserFilter(otherDO) ||
             !compareParentFieldId(otherDO) ||
             !comparePattern(otherDO) )
        {
            return false;
        }

        return true;
    }


    /**
     * Uses the base hash only; since equals returns true only after super.equals agrees, two equal
     * rows share this hash as long as CustomDataRow keeps its own equals and hashCode consistent.
     */
    public int hashCode()
    {
        return super.hashCode();
    }


    /**
     * Lists the twelve properties in declaration order and appends the superclass text before the
     * closing bracket; a null property prints as "null".
     */
    public String toString()
    {
        return "[FieldRow id = " + id + ", " +
            "folderId = " + folderId + ", " +
            "name = " + name + ", " +
            "displayType = " + displayType + ", " +
            "displaySize = " + displaySize + ", " +
            "displayLines = " + displayLines + ", " +
            "isRequired = " + isRequired + ", " +
            "isDisabled = " + isDisabled + ", " +
            "isHiddenOnCreate = " + isHiddenOnCreate + ", " +
            "userFilter = " + userFilter + ", " +
            "parentFieldId = " + parentFieldId + ", " +
            "pattern = " + pattern + ", " +
            super.toString() + "]";
    }
}
