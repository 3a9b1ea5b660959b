/*
 * Represents one project subscription as a row: a subscription key, an object key and an object
 * path on top of CustomDataRow. getColumnDataById maps the ids 0, 1 and 2 from
 * ProjectSubscriptionListAlias to those fields and throws for any other id. This is how the list
 * reads values back by column. equals requires the exact same class, equality under the parent,
 * and agreement of all three fields through DOUtil.compare; hashCode is the parent's alone.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.MonitoringSubscriptionKey;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;

public class ProjectSubscriptionRow extends CustomDataRow implements Cloneable, Serializable
{
    private MonitoringSubscriptionKey id;
    private ObjectKey objectKey;
    private String objectPath;

    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public MonitoringSubscriptionKey getId()
    {
        return id;
    }

    public void setId(MonitoringSubscriptionKey id)
    {
        this.id = id;
    }

    private boolean compareId(ProjectSubscriptionRow otherDO)
    {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public ObjectKey getObjectKey()
    {
        return objectKey;
    }

    public void setObjectKey(ObjectKey objectKey)
    {
        this.objectKey = objectKey;
    }

    private boolean compareObjectKey(ProjectSubscriptionRow otherDO)
    {
        return DOUtil.compare(getObjectKey(), otherDO.getObjectKey());
    }

    public String getObjectPath()
    {
        return objectPath;
    }

    public void setObjectPath(String objectPath)
    {
        this.objectPath = objectPath;
    }

    private boolean compareObjectPath(ProjectSubscriptionRow otherDO)
    {
        return DOUtil.compare(getObjectPath(), otherDO.getObjectPath());
    }

    /**
     * For example, id 2 returns the object path, while id 3 throws.
     */
    public Object getColumnDataById(int columnId)
    {
        switch(columnId)
        {
        case ProjectSubscriptionListAlias.i_ID:
            return getId();
        case ProjectSubscriptionListAlias.i_OBJECT_KEY:
            return getObjectKey();
        case ProjectSubscriptionListAlias.i_OBJECT_PATH:
            return getObjectPath();
        default:
            // Unlike MonitoringUserRow, unknown ids are not passed to the parent, so the parent's
            // own columns cannot be read through this method.
            throw new IllegalArgumentException("columnId: " + columnId);
        }
    }

    public boolean equals(Object object)
    {
        // The getClass test means an instance of a subclass never equals a plain
        // ProjectSubscriptionRow.
        if(object == null || getClass() != object.getClass())
        {
            return false;
        }

        ProjectSubscriptionRow otherDO = (ProjectSubscriptionRow)object;

        // The checks stop at the first mismatch, starting with the parent's fields.
        if(super.equals(otherDO) && compareId(otherDO) && compareObjectKey(otherDO) && compareObjectPath(otherDO))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * The three fields are left out of the hash; equal rows also pass super.equals, so they still
     * share a hash as long as the parent keeps its own contract.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    public String toString()
    {
        // Produces text like "[ProjectSubscriptionRow id = i, objectKey = k, objectPath = p,
        // <parent text>]", with null fields printed as "null".
        return "[" + "ProjectSubscriptionRow id = " + id + ", " + "objectKey = " + objectKey + ", " + "objectPath = " +
               objectPath + ", " + super.toString() + "]";
    }
}
