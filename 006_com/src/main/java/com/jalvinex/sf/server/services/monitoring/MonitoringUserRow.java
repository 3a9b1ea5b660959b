/*
 * Represents one monitoring user as a row: the user row's fields plus an object key and a group
 * key. getColumnDataById answers the two extra column ids from MonitoringUserListAlias and passes
 * any other id to the parent, which is how the list reads values back by column. equals requires
 * the exact same class, equality under the parent, and agreement of both keys through
 * DOUtil.compare. hashCode is the parent's alone.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;

public class MonitoringUserRow extends UserRow implements Cloneable, Serializable{
    private ObjectKey objectKey;

    private GroupKey groupId;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ObjectKey getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(ObjectKey objectKey) {
        this.objectKey = objectKey;
    }

    private boolean compareObjectKey(MonitoringUserRow otherDO) {
        return DOUtil.compare(getObjectKey(), otherDO.getObjectKey());
    }

    public GroupKey getGroupId() {
        return groupId;
    }

    public void setGroupId(GroupKey groupId) {
        this.groupId = groupId;
    }

    private boolean compareGroupId(MonitoringUserRow otherDO) {
        return DOUtil.compare(getGroupId(), otherDO.getGroupId());
    }

    /**
     * Column ids are compared against the alias constants, so a row and its list must use the same
     * alias numbering.
     */
    public Object getColumnDataById(int columnId)
    {
        if(columnId == MonitoringUserListAlias.i_OBJECT_KEY)
        {
            return getObjectKey();
        }
        if(columnId == MonitoringUserListAlias.i_GROUP_ID)
        {
            return getGroupId();
        }
        return super.getColumnDataById(columnId);
    }

    public boolean equals(Object object)
    {
        // The getClass test means an instance of a subclass never equals a plain
        // MonitoringUserRow, even if every field matches.
        if(object == null || getClass()!=object.getClass())
            return false;
        MonitoringUserRow otherDO=(MonitoringUserRow)object;

        if(super.equals(otherDO) &&
             compareObjectKey(otherDO) &&
             compareGroupId(otherDO))
            return true;
        else
            return false;
    }

     /**
      * The two keys are left out of the hash; rows that are equal also pass super.equals, so they
      * still share a hash as long as the parent keeps its own contract.
      */
     public int hashCode()
     {
         return
           super.hashCode();
     }

    public String toString()
    {
        // Produces text like "[MonitoringUserRow objectKey = k, groupId = g, <parent text>]".
        return new StringBuffer("[").append("MonitoringUserRow objectKey = ").append(objectKey).append(", ").append(
        "groupId = ").append(groupId).append(", ").append(super.toString()).append("]").toString();
    }
}
