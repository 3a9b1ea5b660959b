/*
 * Holds one relationship list row as five fields (origin and target keys, a type name, and forward
 * and back descriptions) on top of whatever state CustomDataRow keeps. RelationshipList.addRow
 * writes the fields through the setters by column id, and getColumnDataById reads them back by the
 * same ids 0 to 4. Equality combines the superclass check with a field-by-field comparison through
 * DOUtil.compare, while the hash comes from the superclass alone.
 */
package com.jalvinex.sf.server.services.relationship;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;

/**
 * This class represents a row of data from a list.
 */
public class RelationshipRow extends CustomDataRow implements Cloneable, Serializable
{
    private ObjectKey originId;
    private ObjectKey targetId;
    private String relationshipTypeName;
    private String forwardDescription;
    private String backDescription;

    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public ObjectKey getOriginId()
    {
        return originId;
    }

    /**
     * The private compare helpers are called only from equals, each checking one field with
     * DOUtil.compare.
     */
    private boolean compareOriginId(RelationshipRow otherDO)
    {
        return (DOUtil.compare(getOriginId(), otherDO.getOriginId()));
    }

    public void setOriginId(ObjectKey originId)
    {
        this.originId = originId;
    }

    public ObjectKey getTargetId()
    {
        return targetId;
    }

    private boolean compareTargetId(RelationshipRow otherDO)
    {
        return (DOUtil.compare(getTargetId(), otherDO.getTargetId()));
    }

    public void setTargetId(ObjectKey targetId)
    {
        this.targetId = targetId;
    }

    public String getRelationshipTypeName()
    {
        return relationshipTypeName;
    }

    private boolean compareRelationshipTypeName(RelationshipRow otherDO)
    {
        return (DOUtil.compare(getRelationshipTypeName(), otherDO.getRelationshipTypeName()));
    }

    public void setRelationshipTypeName(String relationshipTypeName)
    {
        this.relationshipTypeName = relationshipTypeName;
    }

    public String getForwardDescription()
    {
        return forwardDescription;
    }

    private boolean compareForwardDescription(RelationshipRow otherDO)
    {
        return (DOUtil.compare(getForwardDescription(), otherDO.getForwardDescription()));
    }

    public void setForwardDescription(String forwardDescription)
    {
        this.forwardDescription = forwardDescription;
    }

    public String getBackDescription()
    {
        return backDescription;
    }

    private boolean compareBackDescription(RelationshipRow otherDO)
    {
        return (DOUtil.compare(getBackDescription(), otherDO.getBackDescription()));
    }

    public void setBackDescription(String backDescription)
    {
        this.backDescription = backDescription;
    }

    /**
     * Uses the same ids as RelationshipList.addRow, so a value written at id 3 comes back here as
     * the forward description; any other id, such as 5, throws IllegalArgumentException.
     */
    public Object getColumnDataById(int columnId)
    {
        switch (columnId)
        {
            case 0:
            {
                return getOriginId();
            }
            case 1:
            {
                return getTargetId();
            }
            case 2:
            {
                return getRelationshipTypeName();
            }
            case 3:
            {
                return getForwardDescription();
            }
            case 4:
            {
                return getBackDescription();
            }
            default:
            {
                String msg = "columnId: " + columnId;
                throw new java.lang.IllegalArgumentException(msg);
            }
        }
    }

    public boolean equals(Object object)
    {
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain RelationshipRow, even with matching fields.
        if (object == null || getClass() != object.getClass())
        {
            return false;
        }
        RelationshipRow otherDO = (RelationshipRow)object;
        // The superclass state is compared first, then the fields in declaration order, and the
        // first mismatch returns false.
        if (!super.equals(otherDO))
        {
            return false;
        }
        if (!compareOriginId(otherDO))
        {
            return false;
        }
        if (!compareTargetId(otherDO))
        {
            return false;
        }
        if (!compareRelationshipTypeName(otherDO))
        {
            return false;
        }
        if (!compareForwardDescription(otherDO))
        {
            return false;
        }
        if (!compareBackDescription(otherDO))
        {
            return false;
        }
        return true;
    }

    /**
     * Equal rows must pass super.equals, so using only the superclass hash stays consistent with
     * equals as long as the superclass pair is consistent itself.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Shows the five fields first, then the superclass text inside the same brackets.
     */
    public String toString()
    {
        return "[RelationshipRow " +
               "originId = " + originId + ", " +
               "targetId = " + targetId + ", " +
               "relationshipTypeName = " + relationshipTypeName + ", " +
               "forwardDescription = " + forwardDescription + ", " +
               "backDescription = " + backDescription + ", " +
               super.toString() + "]";
    }
}
