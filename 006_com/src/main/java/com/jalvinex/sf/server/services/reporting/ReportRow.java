package com.jalvinex.sf.server.services.reporting;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ReportKey;

import java.io.Serializable;

/**
 * Logical row of report data.
 */
public class ReportRow extends CustomDataRow implements Cloneable, Serializable {

   /**
    * Each field has a matching compare method in equals, a column id in getColumnDataById, an
    * entry in toString and a same-named string filter in ReportListFilter. A new field needs all
    * of them.
    */
   private ReportKey id;

	private ProjectKey projectId;

	private String name;
	
	private String folderPathString;

	private String projectPathString;

	private String description;

	private String reportType;

	private String title;

	private String createdBy;

	private String createdByFullName;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }
   
   /**
    * Get the id property
    * 
    * @return id
    */
   public ReportKey getId() {
      return id;
   }

   /**
    * Set the id property
    * 
    * @param id
    */
   public void setId(ReportKey id) {
      this.id = id;
   }

   /**
    * Compares ReportRow. 
    * @param otherDO
    * @return boolean true if equal, false otherwise
    */
   private boolean compareId(ReportRow otherDO) {
            return DOUtil.compare(this.getId(), otherDO.getId());
   }

	public ProjectKey getProjectId() {
		return projectId;
	}

	public void setProjectId(ProjectKey projectId) {
		this.projectId = projectId;
	}

	/**
     * Compares ReportRow. 
     * @param otherDO
     * @return boolean true if equal, false otherwise
     */
   private boolean compareProjectId(ReportRow otherDO) {
            return DOUtil.compare(this.getProjectId(), otherDO.getProjectId());
   }

	/**
    * Get the name property
    * 
    * @return name
    */
   public String getName() {
      return name;
   }

   /**
    * Set the name property
    * 
    * @param name
    */
   public void setName(String name) {
      this.name = name;
   }

   /**
    * Compares ReportRow. 
    * @param otherDO
    * @return boolean true if equal, false otherwise
    */
   private boolean compareName(ReportRow otherDO) {
            return DOUtil.compare(this.getName(), otherDO.getName());
   }

	/**
	 * Get the folderPathString property
	 *
	 * @return folderPathString
	 */
	public String getFolderPathString() {
		return folderPathString;
	}

	/**
	 * Set the folderPathString property
	 *
	 * @param folderPathString
	 */
	public void setFolderPathString(String folderPathString) {
		this.folderPathString = folderPathString;
	}

	/**
	 * Compares ReportRow.
	 * @param otherDO
	 * @return boolean true if equal, false otherwise
	 */
	private boolean compareFolderPathString(ReportRow otherDO) {
		return DOUtil.compare(this.getFolderPathString(), otherDO.getFolderPathString());
	}

	/**
	 * Get the projectPathString property
	 *
	 * @return projectPathString
	 */
	public String getProjectPathString() {
		return projectPathString;
	}

	/**
	 * Set the projectPathString property
	 *
	 * @param projectPathString
	 */
	public void setProjectPathString(String projectPathString) {
		this.projectPathString = projectPathString;
	}

	/**
	 * Get the ItemPath for the ReportRow 
	 * @return the item path built from the project path, folder path and name
	 */
	public ItemPath getItemPath() {
		// The path is built in project, folder, name order from the three stored strings, so it
		// reflects whatever was last set on any of them.
		return ItemPath.createItemPathFromString(getProjectPathString(), getFolderPathString(), getName());
	}


	/**
	 * Compares ReportRow.
	 * @param otherDO
	 * @return boolean true if equal, false otherwise
	 */
	private boolean compareProjectPathString(ReportRow otherDO) {
		return DOUtil.compare(this.getProjectPathString(), otherDO.getProjectPathString());
	}

	/**
    * Get the description property
    * 
    * @return description
    */
   public String getDescription() {
      return description;
   }

   /**
    * Set the description property
    * 
    * @param description
    */
   public void setDescription(String description) {
      this.description = description;
   }

   /**
    * Compares ReportRow. 
    * @param otherDO
    * @return boolean true if equal, false otherwise
    */
   private boolean compareDescription(ReportRow otherDO) {
            return DOUtil.compare(this.getDescription(), otherDO.getDescription());
   }

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	/**
     * Compares ReportRow. 
     * @param otherDO
     * @return boolean true if equal, false otherwise
     */
   private boolean compareReportType(ReportRow otherDO) {
            return DOUtil.compare(this.getReportType(), otherDO.getReportType());
   }

	/**
    * Get the title property
    * 
    * @return title
    */
   public String getTitle() {
      return title;
   }

   /**
    * Set the title property
    * 
    * @param title
    */
   public void setTitle(String title) {
      this.title = title;
   }

   /**
    * Compares ReportRow. 
    * @param otherDO
    * @return boolean true if equal, false otherwise
    */
   private boolean compareTitle(ReportRow otherDO) {
            return DOUtil.compare(this.getTitle(), otherDO.getTitle());
   }

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * Compares ReportRow.
	 * @param otherDO
	 * @return boolean true if equal, false otherwise
	 */
	private boolean compareCreatedBy(ReportRow otherDO) {
		return DOUtil.compare(this.getCreatedBy(), otherDO.getCreatedBy());
	}

	/**
	 * Get the createdByFullName property
	 *
	 * @return createdByFullName
	 */
	public String getCreatedByFullName() {
		return createdByFullName;
	}

	/**
	 * Set the createdByFullName property
	 *
	 * @param createdByFullName
	 */
	public void setCreatedByFullName(String createdByFullName) {
		this.createdByFullName = createdByFullName;
	}

	/**
	 * Compares ReportRow.
	 * @param otherDO
	 * @return boolean true if equal, false otherwise
	 */
	private boolean compareCreatedByFullName(ReportRow otherDO) {
		return DOUtil.compare(this.getCreatedByFullName(), otherDO.getCreatedByFullName());
	}

	/**
	 * Column ids follow the field declaration order, from 0 for id through 9 for
	 * createdByFullName. Inserting or renumbering a column shifts every later id for callers that
	 * address columns by number.
	 */
	public Object getColumnDataById(int columnId) {
		switch (columnId) {
		case 0: return getId();
		case 1: return getProjectId();
		case 2: return getName();
		case 3: return getFolderPathString();
		case 4: return getProjectPathString();
		case 5: return getDescription();
		case 6: return getReportType();
		case 7: return getTitle();
		case 8: return getCreatedBy();
		case 9: return getCreatedByFullName();
		// Ids outside 0 to 9 are rejected. For example, 10 yields an IllegalArgumentException with
		// the message "columnId: 10".
		default:
		String msg = "columnId: " + columnId;
		throw new IllegalArgumentException(msg);
		} 
	}

	public boolean equals(Object object) {
      // Comparing exact classes means a subclass instance never equals a plain ReportRow, even
      // when every field matches.
      if (object == null || this.getClass() != object.getClass()) {
         return false;
      }
   
      ReportRow otherDO = (ReportRow)object;
   
      // Base-class data is compared first, then each field in declaration order. The first
      // mismatch ends the check.
      if (super.equals(otherDO)
                 && compareId(otherDO)
                 && compareProjectId(otherDO)
                 && compareName(otherDO)
                 && compareFolderPathString(otherDO)
                 && compareProjectPathString(otherDO)
                 && compareDescription(otherDO)
                 && compareReportType(otherDO)
                 && compareTitle(otherDO)
                 && compareCreatedBy(otherDO)
                 && compareCreatedByFullName(otherDO)){
         return true;
      }
      else{
         return false;
      }
   }
   
   /**
    * Equal rows must also be equal under super.equals, so hashing only the inherited state keeps
    * equal rows on equal hashes, provided the base class keeps its own equals and hashCode
    * consistent. Fields declared here do not affect the hash.
    */
   public int hashCode() {
      return super.hashCode();
   }

   public String toString() {
      // Lists every field in declaration order and appends the base-class text last, inside the
      // brackets.
      return "[ReportRow id = " + id + ", " +
      "projectId = " + projectId + ", " +
      "name = " + name + ", " +
	        "folderPathString = " + folderPathString + ", " +
	        "projectPathString = " + projectPathString + ", " +
	        "description = " + description + ", " +
      "reportType = " + reportType + ", " +
      "title = " + title + ", " +
      "createdBy = " + createdBy + ", " +
      "createdByFullName = " + createdByFullName + ", " +
         super.toString() + "]";
   }
}
