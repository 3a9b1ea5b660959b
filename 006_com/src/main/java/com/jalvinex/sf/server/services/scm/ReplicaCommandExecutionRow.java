package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ReplicaCommandExecutionKey;
import com.jalvinex.sf.server.types.ReplicaServerKey;

import java.io.Serializable;
import java.util.Date;

/**
 * The ReplicaCommandExecutionRow is a column based view of one row of
 * replica command execution data.
 */
public class ReplicaCommandExecutionRow extends CustomDataRow
	implements Cloneable, Serializable
{
	//==========================================================
	// Constructor
	//==========================================================

	/**
	 * ReplicaCommandExecutionRow constructor.
	 */
	public ReplicaCommandExecutionRow()
	{
	}

	//==========================================================
	// Cloning Methods
	//==========================================================

	/**
	 * @see Object#clone()
	 */
	public Object clone()
		throws CloneNotSupportedException
	{
		// No field of this class is copied here. The result depends entirely on
		// CustomDataRow.clone.
		return super.clone();
	}

	//==========================================================
	// Attributes
	//==========================================================

    /** 
     * The id for this entity.
     */
    private ReplicaCommandExecutionKey id;
    
    /** 
     * Value determining what command to execute.
     */
    private String command;
    
    /** 
     * Id of the replica server for this command.
     */
    private ReplicaServerKey replicaServerId;
    
    /** 
     * Id of the repository to be used in the operation.
     */
    private String repositoryId;
    
    /** 
     * Title of the repository.
     */
    private String repositoryTitle;
    
    /** 
     * Name of the repository.
     */
    private String respositoryName;
    
    /** 
     * Additional parameters to the operation.
     */
    private NamedValues parameters;
    
    /** 
     * A commit id.
     */
    private String commitId;
    
    /** 
     * Revision number.
     */
    private Integer revision;
    
    /** 
     * Date this object was created.
     */
    private Date createdAt;
    
    /** 
     * Date this object was updated.
     */
    private Date updatedAt;
    
    /** 
     * State of command execution.
     */
    private String state;
    
    /** 
     * Textual result of command execution.
     */
    private String result;
    
	/**
	 * Unique identifier for the object.
	 */
	public ReplicaCommandExecutionKey getId()
	{
		return id;
	}

	/**
	 * Unique identifier for the object.
	 * @param id id to set
	 */
	public void setId(ReplicaCommandExecutionKey id)
	{
		this.id = id;
	}

	/**
	 * Each compare helper is private and used only by equals. All of them delegate to
	 * DOUtil.compare, so every field is compared the same way.
	 */
	private boolean compareId(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getId(), otherDO.getId());
	}

	/**
	 * Value determining what command to execute.
	 */
	public String getCommand()
	{
		return command;
	}

	/**
	 * Value determining what command to execute.
	 * @param command command to set
	 */
	public void setCommand(String command)
	{
		this.command = command;
	}

	private boolean compareCommand(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getCommand(), otherDO.getCommand());
	}

	/**
	 * Id of the replica server for this command.
	 */
	public ReplicaServerKey getReplicaServerId()
	{
		return replicaServerId;
	}

	/**
	 * Id of the replica server for this command.
	 * @param replicaServerId replicaServerId to set
	 */
	public void setReplicaServerId(ReplicaServerKey replicaServerId)
	{
		this.replicaServerId = replicaServerId;
	}

	private boolean compareReplicaServerId(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getReplicaServerId(), otherDO.getReplicaServerId());
	}

	/**
	 * Id of the repository to be used in the operation.
	 */
	public String getRepositoryId()
	{
		return repositoryId;
	}

	/**
	 * Id of the repository to be used in the operation.
	 * @param repositoryId repositoryId to set
	 */
	public void setRepositoryId(String repositoryId)
	{
		this.repositoryId = repositoryId;
	}

	private boolean compareRepositoryId(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getRepositoryId(), otherDO.getRepositoryId());
	}

	/**
	 * Title of the repository.
	 */
	public String getRepositoryTitle()
	{
		return repositoryTitle;
	}

	/**
	 * Title of the repository.
	 * @param repositoryTitle repositoryTitle to set
	 */
	public void setRepositoryTitle(String repositoryTitle)
	{
		this.repositoryTitle = repositoryTitle;
	}

	private boolean compareRepositoryTitle(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getRepositoryTitle(), otherDO.getRepositoryTitle());
	}

	/**
	 * Name of the repository.
	 */
	public String getRespositoryName()
	{
		return respositoryName;
	}

	/**
	 * Name of the repository.
	 * @param respositoryName respositoryName to set
	 */
	public void setRespositoryName(String respositoryName)
	{
		this.respositoryName = respositoryName;
	}

	private boolean compareRespositoryName(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getRespositoryName(), otherDO.getRespositoryName());
	}

	/**
	 * Additional parameters to the operation.
	 */
	public NamedValues getParameters()
	{
		return parameters;
	}

	/**
	 * Additional parameters to the operation.
	 * @param parameters parameters to set
	 */
	public void setParameters(NamedValues parameters)
	{
		this.parameters = parameters;
	}

	private boolean compareParameters(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getParameters(), otherDO.getParameters());
	}

	/**
	 * A commit id.
	 */
	public String getCommitId()
	{
		return commitId;
	}

	/**
	 * A commit id.
	 * @param commitId commitId to set
	 */
	public void setCommitId(String commitId)
	{
		this.commitId = commitId;
	}

	private boolean compareCommitId(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getCommitId(), otherDO.getCommitId());
	}

	/**
	 * Revision number.
	 */
	public Integer getRevision()
	{
		return revision;
	}

	/**
	 * Revision number.
	 * @param revision revision to set
	 */
	public void setRevision(Integer revision)
	{
		this.revision = revision;
	}

	private boolean compareRevision(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getRevision(), otherDO.getRevision());
	}

	/**
	 * Date this object was created.
	 */
	public Date getCreatedAt()
	{
		// The getter hands out a copy, so a caller changing the returned Date cannot alter this
		// row.
		if (createdAt == null)
		{
			return null;
		}
		return (Date)createdAt.clone();
	}

	/**
	 * Date this object was created.
	 * @param createdAt createdAt to set
	 */
	public void setCreatedAt(Date createdAt)
	{
		// Stores a copy of the caller's Date, so later changes to the argument do not reach the
		// row. A null argument clears the field.
		if (createdAt == null)
		{
			this.createdAt = null;
		}
		else
		{
			this.createdAt = new Date(createdAt.getTime());
		}
	}

	private boolean compareCreatedAt(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getCreatedAt(), otherDO.getCreatedAt());
	}

	/**
	 * Date this object was updated.
	 */
	public Date getUpdatedAt()
	{
		// Same copy-on-read rule as createdAt.
		if (updatedAt == null)
		{
			return null;
		}
		return (Date)updatedAt.clone();
	}

	/**
	 * Date this object was updated.
	 * @param updatedAt updatedAt to set
	 */
	public void setUpdatedAt(Date updatedAt)
	{
		// Same copy-on-write rule as createdAt; a null argument clears the field.
		if (updatedAt == null)
		{
			this.updatedAt = null;
		}
		else
		{
			this.updatedAt = new Date(updatedAt.getTime());
		}
	}

	private boolean compareUpdatedAt(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getUpdatedAt(), otherDO.getUpdatedAt());
	}

	/**
	 * State of command execution.
	 */
	public String getState()
	{
		return state;
	}

	/**
	 * State of command execution.
	 * @param state state to set
	 */
	public void setState(String state)
	{
		this.state = state;
	}

	private boolean compareState(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getState(), otherDO.getState());
	}

	/**
	 * Textual result of command execution.
	 */
	public String getResult()
	{
		return result;
	}

	/**
	 * Textual result of command execution.
	 * @param result result to set
	 */
	public void setResult(String result)
	{
		this.result = result;
	}

	private boolean compareResult(ReplicaCommandExecutionRow otherDO)
	{
        return DOUtil.compare(getResult(), otherDO.getResult());
	}

    /**
     * Get the column data by the columnId.
     *
     * @param columnId id for the data for the current row.
     * @return data selected by columnId.
     * @throws IllegalArgumentException if columnId is not valid.
     */
	public Object getColumnDataById(int columnId)
	{
        Object columnData;

		// Case labels are the ListAlias ids 0 through 12. Any other id, including the 13 from
		// getNextColumnId, falls to default and throws.
		switch (columnId)
		{
		    case ReplicaCommandExecutionListAlias.i_ID:
		    {
		    	columnData = getId();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_COMMAND:
		    {
		    	columnData = getCommand();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_REPLICA_SERVER_ID:
		    {
		    	columnData = getReplicaServerId();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_REPOSITORY_ID:
		    {
		    	columnData = getRepositoryId();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_REPOSITORY_TITLE:
		    {
		    	columnData = getRepositoryTitle();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_RESPOSITORY_NAME:
		    {
		    	columnData = getRespositoryName();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_PARAMETERS:
		    {
		    	columnData = getParameters();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_COMMIT_ID:
		    {
		    	columnData = getCommitId();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_REVISION:
		    {
		    	columnData = getRevision();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_CREATED_AT:
		    {
		    	// Date columns come back as copies through the getters, never as the stored
		    	// instances.
		    	columnData = getCreatedAt();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_UPDATED_AT:
		    {
		    	columnData = getUpdatedAt();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_STATE:
		    {
		    	columnData = getState();
		    	break;
		    }
		    case ReplicaCommandExecutionListAlias.i_RESULT:
		    {
		    	columnData = getResult();
		    	break;
		    }
		    default:
		    {
				String msg = "columnId: " + columnId;
				throw new IllegalArgumentException(msg);
			}
		}

        return columnData;
	}

	//==========================================================
	// Java Language Methods
	//==========================================================

	/**
	 * @see Object#equals(Object)
	 */
	public boolean equals(Object object)
	{
		// Comparing getClass means an instance of a subclass never equals a
		// ReplicaCommandExecutionRow, even when every field matches.
		if (object == null || this.getClass() != object.getClass())
		{
			return false;
		}

		ReplicaCommandExecutionRow otherDO = (ReplicaCommandExecutionRow)object;

		// Base-class state is checked first, then each field in alias order. The first mismatch
		// ends the check.
		if (!(super.equals(otherDO)))
		{
			return false;
		}
		if (!(compareId(otherDO)))
		{
			return false;
		}
		if (!(compareCommand(otherDO)))
		{
			return false;
		}
		if (!(compareReplicaServerId(otherDO)))
		{
			return false;
		}
		if (!(compareRepositoryId(otherDO)))
		{
			return false;
		}
		if (!(compareRepositoryTitle(otherDO)))
		{
			return false;
		}
		if (!(compareRespositoryName(otherDO)))
		{
			return false;
		}
		if (!(compareParameters(otherDO)))
		{
			return false;
		}
		if (!(compareCommitId(otherDO)))
		{
			return false;
		}
		if (!(compareRevision(otherDO)))
		{
			return false;
		}
		if (!(compareCreatedAt(otherDO)))
		{
			return false;
		}
		if (!(compareUpdatedAt(otherDO)))
		{
			return false;
		}
		if (!(compareState(otherDO)))
		{
			return false;
		}
		if (!(compareResult(otherDO)))
		{
			return false;
		}

		return true;
	}

	/**
	 * @see Object#hashCode()
	 */
	public int hashCode()
	{
		// Only base-class state feeds the hash. Rows that differ only in the fields of this class
		// hash alike.
		return super.hashCode();
	}

	/**
	 * @see Object#toString()
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append("[");
		buffer.append("ReplicaCommandExecutionRow").append(" ");

		// Fields are read directly, not through the getters, so the dates are printed without
		// being copied.
		buffer.append("id = ").append(id).append(", ");
		buffer.append("command = ").append(command).append(", ");
		buffer.append("replicaServerId = ").append(replicaServerId).append(", ");
		buffer.append("repositoryId = ").append(repositoryId).append(", ");
		buffer.append("repositoryTitle = ").append(repositoryTitle).append(", ");
		buffer.append("respositoryName = ").append(respositoryName).append(", ");
		buffer.append("parameters = ").append(parameters).append(", ");
		buffer.append("commitId = ").append(commitId).append(", ");
		buffer.append("revision = ").append(revision).append(", ");
		buffer.append("createdAt = ").append(createdAt).append(", ");
		buffer.append("updatedAt = ").append(updatedAt).append(", ");
		buffer.append("state = ").append(state).append(", ");
		buffer.append("result = ").append(result).append(", ");
		// Base-class text comes last, after the separator that follows the result field.
		buffer.append(super.toString());
		buffer.append("]");

		return buffer.toString();
	}
}
