/*
 * Holds one row of a repository request listing: a request key, ten text fields and a creation
 * date, each with a getter, a setter and a private comparison helper. getColumnDataById lets
 * generic table code read a field by the integer column ids defined in RepositoryRequestListAlias.
 * equals chains the comparison helpers after the superclass check. The creation date is copied on
 * the way in and on the way out, so a caller holding a Date cannot change a row's state
 * afterwards.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

public class RepositoryRequestRow extends CustomDataRow
		implements Cloneable, Serializable {

	/**
	 * The request key of this row, returned for column id 0.
	 */
	private RequestKey id;

	private String project;

	private String projectTitle;

	private String name;

	private String title;

	private String path;

	private String system;

	private String systemTitle;

	private String comment;

	private String createdByUsername;

	private String createdByFullName;

	private Date createdDate;

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public RequestKey getId() {
		return id;
	}

	public void setId(final RequestKey id) {
		this.id = id;
	}

	/**
	 * Each compare helper passes this row's value first and the other row's value second to
	 * DOUtil.compare. equals relies on all twelve of these helpers.
	 */
	private boolean compareId(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getId(), otherDO.getId());
	}

	public String getProject() {
		return project;
	}

	public void setProject(final String project) {
		this.project = project;
	}

	private boolean compareProject(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getProject(), otherDO.getProject());
	}

	public String getProjectTitle() {
		return projectTitle;
	}

	public void setProjectTitle(final String projectTitle) {
		this.projectTitle = projectTitle;
	}

	private boolean compareProjectTitle(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	private boolean compareName(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getName(), otherDO.getName());
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	private boolean compareTitle(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getTitle(), otherDO.getTitle());
	}

	public String getPath() {
		return path;
	}

	public void setPath(final String path) {
		this.path = path;
	}

	private boolean comparePath(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getPath(), otherDO.getPath());
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(final String system) {
		this.system = system;
	}

	private boolean compareSystem(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getSystem(), otherDO.getSystem());
	}

	public String getSystemTitle() {
		return systemTitle;
	}

	public void setSystemTitle(final String systemTitle) {
		this.systemTitle = systemTitle;
	}

	private boolean compareSystemTitle(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getSystemTitle(), otherDO.getSystemTitle());
	}

	public String getComment() {
		return comment;
	}

	public void setComment(final String comment) {
		this.comment = comment;
	}

	private boolean compareComment(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getComment(), otherDO.getComment());
	}

	public String getCreatedByUsername() {
		return createdByUsername;
	}

	public void setCreatedByUsername(final String createdByUsername) {
		this.createdByUsername = createdByUsername;
	}

	private boolean compareCreatedByUsername(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getCreatedByUsername(), otherDO.getCreatedByUsername());
	}

	public String getCreatedByFullName() {
		return createdByFullName;
	}

	public void setCreatedByFullName(final String createdByFullName) {
		this.createdByFullName = createdByFullName;
	}

	private boolean compareCreatedByFullName(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getCreatedByFullName(), otherDO.getCreatedByFullName());
	}

	/**
	 * Returns a clone rather than the stored Date, so changing the result, for example with
	 * setTime, leaves the row untouched. A null value stays null.
	 */
	public Date getCreatedDate() {
		if (this.createdDate == null) {
			return null;
		}
		return (Date)this.createdDate.clone();
	}

	/**
	 * Stores a new Date built from the argument's millisecond value, so later changes to the
	 * caller's object do not reach this row.
	 */
	public void setCreatedDate(final Date createdDate) {
		if (createdDate == null) {
			this.createdDate = null;
		} else {
			this.createdDate = new Date(createdDate.getTime());
		}
	}

	/**
	 * Both sides come from the getters as clones, so the comparison never touches the stored
	 * instances.
	 */
	private boolean compareCreatedDate(final RepositoryRequestRow otherDO) {
		return DOUtil.compare(getCreatedDate(), otherDO.getCreatedDate());
	}

	/**
	 * Translates a column id into the matching getter. The case labels are the alias index
	 * constants, so ids 0 to 11 map in alias-table order, and column 11 yields a fresh Date copy.
	 */
	public Object getColumnDataById(int columnId) {
		switch (columnId) {
			case RepositoryRequestListAlias.i_ID:
				return getId();
			case RepositoryRequestListAlias.i_PROJECT:
				return getProject();
			case RepositoryRequestListAlias.i_PROJECT_TITLE:
				return getProjectTitle();
			case RepositoryRequestListAlias.i_NAME:
				return getName();
			case RepositoryRequestListAlias.i_TITLE:
				return getTitle();
			case RepositoryRequestListAlias.i_PATH:
				return getPath();
			case RepositoryRequestListAlias.i_SYSTEM:
				return getSystem();
			case RepositoryRequestListAlias.i_SYSTEM_TITLE:
				return getSystemTitle();
			case RepositoryRequestListAlias.i_COMMENT:
				return getComment();
			case RepositoryRequestListAlias.i_CREATED_BY_USERNAME:
				return getCreatedByUsername();
			case RepositoryRequestListAlias.i_CREATED_BY_FULL_NAME:
				return getCreatedByFullName();
			case RepositoryRequestListAlias.i_CREATED_DATE:
				return getCreatedDate();
		}
		// Any other id, such as 12 from getNextColumnId, reaches this point and throws
		// IllegalArgumentException in the same message form as getColumnName.
		String msg = "columnId: " + columnId;
		throw new IllegalArgumentException(msg);
	}

	/**
	 * The exact-class test means an instance of a subclass never equals an instance of this class.
	 * A null argument is unequal. Superclass state
	 * is compared first, then each field in turn.
	 */
	public boolean equals(final Object object) {
		if (object == null || this.getClass() != object.getClass()) {
			return false;
		}
		RepositoryRequestRow otherDO = (RepositoryRequestRow)object;
		// The && operator short-circuits, so a mismatch in an early field skips the remaining
		// DOUtil calls and the two date clones.
		if (super.equals(otherDO) &&
				compareId(otherDO) &&
				compareProject(otherDO) &&
				compareProjectTitle(otherDO) &&
				compareName(otherDO) &&
				compareTitle(otherDO) &&
				comparePath(otherDO) &&
				compareSystem(otherDO) &&
				compareSystemTitle(otherDO) &&
				compareComment(otherDO) &&
				compareCreatedByUsername(otherDO) &&
				compareCreatedByFullName(otherDO) &&
				compareCreatedDate(otherDO)) {
			return true;
		}
		return false;
	}

	/**
	 * Hashing only the superclass state keeps the equals and hashCode contract as far as
	 * super.equals and super.hashCode agree, because every pair that equals accepts has already
	 * passed super.equals.
	 */
	public int hashCode() {
		return super.hashCode();
	}

	public String toString() {
		// Reads the fields directly, so createdDate is printed through Date.toString without a
		// clone, and superclass state is appended last inside the brackets.
		return "[" + "RepositoryRequestRow" + " id = " + this.id + ", " + "project = " + this.project + ", " + "projectTitle = " + this.projectTitle + ", " + "name = " + this.name + ", " + "title = " + this.title + ", " + "path = " + this.path + ", " + "system = " + this.system + ", " + "systemTitle = " + this.systemTitle + ", " + "comment = " + this.comment + ", " + "createdByUsername = " + this.createdByUsername + ", " + "createdByFullName = " + this.createdByFullName + ", " + "createdDate = " + this.createdDate + ", " + super.toString() + "]";
	}
}
