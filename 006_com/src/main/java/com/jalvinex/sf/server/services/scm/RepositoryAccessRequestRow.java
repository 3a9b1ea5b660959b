package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

/**
 * One access request record. The fields here, the ids in RepositoryAccessRequestListAlias, addRow
 * in the list and getColumnDataById below must all cover the same thirteen columns.
 */
public class RepositoryAccessRequestRow extends CustomDataRow implements Cloneable, Serializable {

	private RequestKey id;
	private ProjectPath projectPath;
	private String projectTitle;
	private RepositoryKey repositoryId;
	private FolderPath repositoryPath;
	private String repositoryTitle;
	private String system;
	private String userList;
	private String grantList;
	private String revokeList;
	private String systemTitle;
	private String comment;
	private Date createdDate;

	/**
	 * Creates and returns a copy of this object.
	 * @see java.lang.Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	// =========================================================
	// RepositoryAccessRequestRow getters and setters
	// =========================================================

	/**
	 * Gets ID of the object
	 */
	public RequestKey getId() {
		return id;
	}

	/**
	 * Sets ID of the object
	 */
	public void setId(RequestKey id) {
		this.id = id;
	}

	private boolean compareId(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getId(), otherDO.getId());
	}

	/**
	 * Gets full path of project
	 */
	public ProjectPath getProjectPath() {
		return projectPath;
	}

	/**
	 * Sets full path of project
	 */
	public void setProjectPath(ProjectPath projectPath) {
		this.projectPath = projectPath;
	}

	private boolean compareProjectPath(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getProjectPath(), otherDO.getProjectPath());
	}

	/**
	 * Gets title of project
	 */
	public String getProjectTitle() {
		return projectTitle;
	}

	/**
	 * Sets title of project
	 */
	public void setProjectTitle(String projectTitle) {
		this.projectTitle = projectTitle;
	}

	private boolean compareProjectTitle(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
	}

	/**
	 * Gets ID of repository
	 */
	public RepositoryKey getRepositoryId() {
		return repositoryId;
	}

	/**
	 * Sets ID of repository
	 */
	public void setRepositoryId(RepositoryKey repositoryId) {
		this.repositoryId = repositoryId;
	}

	private boolean compareRepositoryId(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getRepositoryId(), otherDO.getRepositoryId());
	}

	/**
	 * Gets full path of repository
	 */
	public FolderPath getRepositoryPath() {
		return repositoryPath;
	}

	/**
	 * Sets full path of repository
	 */
	public void setRepositoryPath(FolderPath repositoryPath) {
		this.repositoryPath = repositoryPath;
	}

	private boolean compareRepositoryPath(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getRepositoryPath(), otherDO.getRepositoryPath());
	}

	/**
	 * Gets title of repository
	 */
	public String getRepositoryTitle() {
		return repositoryTitle;
	}

	/**
	 * Sets title of repository
	 */
	public void setRepositoryTitle(String repositoryTitle) {
		this.repositoryTitle = repositoryTitle;
	}

	private boolean compareRepositoryTitle(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getRepositoryTitle(), otherDO.getRepositoryTitle());
	}

	/**
	 * Gets the system of the repository
	 */
	public String getSystem() {
		return system;
	}

	/**
	 * Sets the system of the repository
	 */
	public void setSystem(String system) {
		this.system = system;
	}

	private boolean compareSystem(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getSystem(), otherDO.getSystem());
	}

	/**
	 * Gets list of users of the request
	 */
	public String getUserList() {
		return userList;
	}

	/**
	 * Sets list of users of the request
	 */
	public void setUserList(String userList) {
		this.userList = userList;
	}

	private boolean compareUserList(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getUserList(), otherDO.getUserList());
	}

	/**
	 * Gets list of users to be granted rights
	 */
	public String getGrantList() {
		return grantList;
	}

	/**
	 * Sets list of users to be granted rights
	 */
	public void setGrantList(String grantList) {
		this.grantList = grantList;
	}

	private boolean compareGrantList(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getGrantList(), otherDO.getGrantList());
	}

	/**
	 * Gets list of users whose rights are to be revoked
	 */
	public String getRevokeList() {
		return revokeList;
	}

	/**
	 * Sets list of users whose rights are to be revoked
	 */
	public void setRevokeList(String revokeList) {
		this.revokeList = revokeList;
	}

	private boolean compareRevokeList(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getRevokeList(), otherDO.getRevokeList());
	}

	/**
	 * Gets system title
	 */
	public String getSystemTitle() {
		return systemTitle;
	}

	/**
	 * Sets system title
	 */
	public void setSystemTitle(String systemTitle) {
		this.systemTitle = systemTitle;
	}

	private boolean compareSystemTitle(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getSystemTitle(), otherDO.getSystemTitle());
	}

	/**
	 * Gets comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Sets comment
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	private boolean compareComment(RepositoryAccessRequestRow otherDO) {
		return DOUtil.compare(getComment(), otherDO.getComment());
	}

	/**
	 * Gets a copy of the created date
	 */
	public Date getCreatedDate() {
		// Returns a copy, so a caller that changes the returned Date cannot change the row.
		if (createdDate == null) {
			return null;
		}
		return (Date)createdDate.clone();
	}

	/**
	 * Sets the created date, storing a copy
	 */
	public void setCreatedDate(Date createdDate) {
		if (createdDate == null) {
			this.createdDate = null;
		} else {
			// Stores a copy, so later changes to the caller's Date do not reach the row.
			this.createdDate = new Date(createdDate.getTime());
		}
	}

	private boolean compareCreatedDate(RepositoryAccessRequestRow otherDO) {
		// Compares two fresh copies, so the stored Date itself is never handed out here.
		return DOUtil.compare(getCreatedDate(), otherDO.getCreatedDate());
	}

	/**
	 * Gets the column data for the specified column id.
	 * 
	 * @param columnId the column id
	 * @return the data for the specified column
	 */
	public Object getColumnDataById(int columnId) {
		// Uses the same ids as addRow in the list, so a row filled from an array gives back the
		// same value for each id. The created date comes back as a copy.
		switch (columnId) {
			// smBaseFieldId equals i_ID (0), so this case returns the id.
			case RepositoryAccessRequestListAlias.smBaseFieldId:
				return getId(); //RequestKey
			case RepositoryAccessRequestListAlias.i_PROJECT_PATH:
				return getProjectPath(); //ProjectPath
			case RepositoryAccessRequestListAlias.i_PROJECT_TITLE:
				return getProjectTitle(); //String
			case RepositoryAccessRequestListAlias.i_REPOSITORY_ID:
				return getRepositoryId(); //RepositoryKey
			case RepositoryAccessRequestListAlias.i_REPOSITORY_PATH:
				return getRepositoryPath(); //FolderPath
			case RepositoryAccessRequestListAlias.i_REPOSITORY_TITLE:
				return getRepositoryTitle(); //String
			case RepositoryAccessRequestListAlias.i_SYSTEM:
				return getSystem(); //String
			case RepositoryAccessRequestListAlias.i_USER_LIST:
				return getUserList(); //String
			case RepositoryAccessRequestListAlias.i_GRANT_LIST:
				return getGrantList(); //String
			case RepositoryAccessRequestListAlias.i_REVOKE_LIST:
				return getRevokeList(); //String
			case RepositoryAccessRequestListAlias.i_SYSTEM_TITLE:
				return getSystemTitle(); //String
			case RepositoryAccessRequestListAlias.i_COMMENT:
				return getComment(); //String
			case RepositoryAccessRequestListAlias.i_CREATED_DATE:
				return getCreatedDate(); //Date
			default:
				// An unknown id throws rather than returning null, so a null result always means
				// the field is unset.
				String msg = "columnId: " + columnId;
				throw new IllegalArgumentException(msg);
		}
	}

	public boolean equals(Object object) {
		// Requires an exact class match: a subclass instance never equals a plain row, even when
		// all fields match.
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		RepositoryAccessRequestRow otherDO = (RepositoryAccessRequestRow)object;
		// Superclass state is checked first, then each field in turn. The chain stops at the first
		// mismatch.
		if (super.equals(otherDO) && compareId(otherDO)
			 && compareProjectPath(otherDO)
			 && compareProjectTitle(otherDO)
			 && compareRepositoryId(otherDO)
			 && compareRepositoryPath(otherDO)
			 && compareRepositoryTitle(otherDO)
			 && compareSystem(otherDO)
			 && compareUserList(otherDO)
			 && compareGrantList(otherDO)
			 && compareRevokeList(otherDO)
			 && compareSystemTitle(otherDO)
			 && compareComment(otherDO)
			 && compareCreatedDate(otherDO)
		) {
			return true;
		}
		return false;
	}

	/**
	 * Gets the hashCode
	 * 
	 * @return the hashCode 
	 */
	public int hashCode() {
		// The hash comes only from superclass state, which equals also requires to match.
		return super.hashCode();
	}

	/**
	 * Gets the full state of the row in a String form.
	 * 
	 * @return the full DO specification
	 */
	public String toString() {
		// Reads createdDate directly rather than through the copying getter.
		return new StringBuilder().append("[RepositoryAccessRequestRow id = ").append(id)
			.append(", ").append("projectPath = ").append(projectPath)
			.append(", ").append("projectTitle = ").append(projectTitle)
			.append(", ").append("repositoryId = ").append(repositoryId)
			.append(", ").append("repositoryPath = ").append(repositoryPath)
			.append(", ").append("repositoryTitle = ").append(repositoryTitle)
			.append(", ").append("system = ").append(system)
			.append(", ").append("userList = ").append(userList)
			.append(", ").append("grantList = ").append(grantList)
			.append(", ").append("revokeList = ").append(revokeList)
			.append(", ").append("systemTitle = ").append(systemTitle)
			.append(", ").append("comment = ").append(comment)
			.append(", ").append("createdDate = ").append(createdDate)
			.append(", ").append(super.toString())
			.append("]").toString();
	}

}
