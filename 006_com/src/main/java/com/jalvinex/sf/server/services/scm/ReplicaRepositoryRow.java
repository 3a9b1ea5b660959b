/*
 * Holds one row with a replica key, a repository key and a status string, for a list built on
 * CustomDataRow. The three values are read back by column index through getColumnDataById.
 * Equality needs the superclass state and all three fields to match, and the hash code comes from
 * the superclass alone.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ReplicaServerKey;
import com.jalvinex.sf.server.types.RepositoryKey;

import java.io.Serializable;

public class ReplicaRepositoryRow extends CustomDataRow implements Cloneable, Serializable
{
    public static final String PREPARING = "PREPARING";

    private ReplicaServerKey replicaId;
    private RepositoryKey repositoryId;
    private String status;

    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public ReplicaServerKey getReplicaId()
    {
        return replicaId;
    }

    public void setReplicaId(ReplicaServerKey replicaId)
    {
        this.replicaId = replicaId;
    }

    private boolean compareReplicaId(ReplicaRepositoryRow otherDO)
    {
        return DOUtil.compare(getReplicaId(), otherDO.getReplicaId());
    }

    public RepositoryKey getRepositoryId()
    {
        return repositoryId;
    }

    public void setRepositoryId(RepositoryKey repositoryId)
    {
        this.repositoryId = repositoryId;
    }

    private boolean compareRepositoryId(ReplicaRepositoryRow otherDO)
    {
        return DOUtil.compare(getRepositoryId(), otherDO.getRepositoryId());
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    private boolean compareStatus(ReplicaRepositoryRow otherDO)
    {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    /**
     * Maps the column index to a field: 0 gives the replica key, 1 the repository key and 2 the
     * status. Any other index, such as 3 or -1, throws IllegalArgumentException with a message
     * like "columnId: 3".
     */
    public Object getColumnDataById(int columnId)
    {
        switch (columnId)
        {
            case 0:
                return getReplicaId();

            case 1:
                return getRepositoryId();

            case 2:
                return getStatus();

            default:
            {
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }
    }

    public boolean equals(Object object)
    {
        if (object == null)
        {
            return false;
        }
        // An exact class match is required, so a subclass instance is never equal to this row even
        // when its fields match.
        if (this.getClass() != object.getClass())
        {
            return false;
        }

        ReplicaRepositoryRow otherDO = (ReplicaRepositoryRow) object;

        // The checks short-circuit and stop at the first mismatch. DOUtil.compare decides how null
        // fields compare.
        if (super.equals(otherDO) && compareReplicaId(otherDO) && compareRepositoryId(otherDO) && compareStatus(otherDO))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Only superclass state feeds the hash, so rows that differ only in the three fields share a
     * hash code.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    public String toString()
    {
        return "[ReplicaRepositoryRow " +
            "replicaId" + " = " + replicaId + ", " +
            "repositoryId" + " = " + repositoryId + ", " +
            "status" + " = " + status + ", " +
            super.toString()
            + "]";
    }
}
