/*
 * Holds one project as a serializable row on the CustomDataRow base. It carries the project key,
 * path string, text fields, lock and allowed flags, status, creation and modification dates,
 * parent and root-folder keys, hierarchy and primary-parent strings, and an optional search score.
 * Values are read through getters or by numeric column index through getColumnDataById, whose
 * indexes 0 to 20 follow field declaration order. equals requires an exact class match, equal base
 * state and equal values for all twenty-one fields, while clone and hashCode rest on the base.
 * Both Date fields are copied on every set and get, so callers never share the row's Date objects.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;
import java.util.Date;

public class ProjectRow
    extends CustomDataRow
    implements Cloneable, Serializable
{
  private ProjectKey id;
  /**
   * Kept as a plain string; getPath parses it into a ProjectPath only when asked.
   */
  private String projectPathString;
  private String title;
  private String description;
  private boolean locked;
  /**
   * Written fully qualified though it is in the same package. getStatus and column 5 return the
   * stored object itself, with no copy.
   */
  private com.jalvinex.sf.server.services.core.ProjectStatus status;
  private Date dateCreated;
  private Date dateLastModified;
  private String createdByUsername;
  private String createdByFullName;
  private String lastModifiedByUsername;
  /**
   * The root folder and the parent project are held as typed keys and returned as stored by their
   * getters and by columns 11 and 13.
   */
  private FolderKey rootFolderId;
  /**
   * The field, its accessors, its comparator and its toString label all share this spelling, so
   * they must be changed together.
   */
  private String lasModifiedByFullName;
  private ProjectKey parentProjectId;
  private String homePage;
  private boolean preserveHtmlHead;
  private String hierarchyPath;
  private String primaryParentTitle;
  private String primaryParentPath;
  private boolean allowed;
  /**
   * A boxed Float, so a row can carry no score at all. Null comes back as null from both the
   * getter and column 20.
   */
  private Float searchScore;

  public Object clone()
      throws CloneNotSupportedException
  {
    return super.clone();
  }

  public ProjectKey getId()
  {
    return id;
  }

  public void setId(ProjectKey id)
  {
    this.id = id;
  }

  private boolean compareId(ProjectRow otherDO)
  {
    return DOUtil.compare(getId(), otherDO.getId());
  }

  public String getProjectPathString()
  {
    return projectPathString;
  }

  public void setProjectPathString(String projectPathString)
  {
    this.projectPathString = projectPathString;
  }

  private boolean compareProjectPathString(ProjectRow otherDO)
  {
    return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
  }

  /**
   * Builds a new ProjectPath from the stored string on each call instead of caching one, so the
   * result always reflects the latest setProjectPathString value.
   */
  public ProjectPath getPath()
  {
    return ProjectPath.createProjectPathFromString(getProjectPathString());
  }

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  private boolean compareTitle(ProjectRow otherDO)
  {
    return DOUtil.compare(getTitle(), otherDO.getTitle());
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  private boolean compareDescription(ProjectRow otherDO)
  {
    return DOUtil.compare(getDescription(), otherDO.getDescription());
  }

  /**
   * Primitive booleans such as this one default to false until set, while the object fields
   * default to null.
   */
  public boolean getLocked()
  {
    return locked;
  }

  public void setLocked(boolean locked)
  {
    this.locked = locked;
  }

  private boolean compareLocked(ProjectRow otherDO)
  {
    return DOUtil.compare(getLocked(), otherDO.getLocked());
  }

  /**
   * Gets the value of the status property
   */
  public com.jalvinex.sf.server.services.core.ProjectStatus getStatus()
  {
    return status;
  }

  /**
   * Sets the value of the status property
   */
  public void setStatus(com.jalvinex.sf.server.services.core.ProjectStatus status)
  {
    this.status = status;
  }

  private boolean compareStatus(ProjectRow otherDO)
  {
    return DOUtil.compare(getStatus(), otherDO.getStatus());
  }

  /**
   * Gets the value of the dateCreated property
   */
  public Date getDateCreated()
  {
    // Null stays null; otherwise a clone is returned, so the caller cannot alter the stored
    // creation date.
    if (dateCreated == null)
    {
      return null;
    }
    // deep copy required
    return (Date) dateCreated.clone();
  }

  public void setDateCreated(Date dateCreated)
  {
    // Stores a fresh Date built from the argument's millisecond time, so later changes to the
    // argument do not reach this row.
    if (dateCreated == null)
    {
      this.dateCreated = null;
    }
    else
    {
      // deep copy required
      this.dateCreated = new Date(dateCreated.getTime());
    }
  }

  /**
   * Works on the copies made by the getters, so each call allocates two Date objects when both
   * dates are set.
   */
  private boolean compareDateCreated(ProjectRow otherDO)
  {
    return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
  }

  /**
   * Gets the value of the dateLastModified property
   */
  public Date getDateLastModified()
  {
    if (dateLastModified == null)
    {
      return null;
    }
    // deep copy required
    return (Date) dateLastModified.clone();
  }

  /**
   * Follows the same copy-in rule as setDateCreated, which keeps the two date fields independent
   * of each other and of callers.
   */
  public void setDateLastModified(Date dateLastModified)
  {
    if (dateLastModified == null)
    {
      this.dateLastModified = null;
    }
    else
    {
      // deep copy required
      this.dateLastModified = new Date(dateLastModified.getTime());
    }
  }

  private boolean compareDateLastModified(ProjectRow otherDO)
  {
    return DOUtil.compare(getDateLastModified(), otherDO.getDateLastModified());
  }

  public String getCreatedByUsername()
  {
    return createdByUsername;
  }

  public void setCreatedByUsername(String createdByUsername)
  {
    this.createdByUsername = createdByUsername;
  }

  private boolean compareCreatedByUsername(ProjectRow otherDO)
  {
    return DOUtil.compare(getCreatedByUsername(), otherDO.getCreatedByUsername());
  }

  public String getCreatedByFullName()
  {
    return createdByFullName;
  }

  public void setCreatedByFullName(String createdByFullName)
  {
    this.createdByFullName = createdByFullName;
  }

  private boolean compareCreatedByFullName(ProjectRow otherDO)
  {
    return DOUtil.compare(getCreatedByFullName(), otherDO.getCreatedByFullName());
  }

  public String getLastModifiedByUsername()
  {
    return lastModifiedByUsername;
  }

  public void setLastModifiedByUsername(String lastModifiedByUsername)
  {
    this.lastModifiedByUsername = lastModifiedByUsername;
  }

  private boolean compareLastModifiedByUsername(ProjectRow otherDO)
  {
    return DOUtil.compare(getLastModifiedByUsername(), otherDO.getLastModifiedByUsername());
  }

  public FolderKey getRootFolderId()
  {
    return rootFolderId;
  }

  public void setRootFolderId(FolderKey rootFolderId)
  {
    this.rootFolderId = rootFolderId;
  }

  private boolean compareRootFolderId(ProjectRow otherDO)
  {
    return DOUtil.compare(getRootFolderId(), otherDO.getRootFolderId());
  }

  public String getLasModifiedByFullName()
  {
    return lasModifiedByFullName;
  }

  public void setLasModifiedByFullName(String lasModifiedByFullName)
  {
    this.lasModifiedByFullName = lasModifiedByFullName;
  }

  private boolean compareLasModifiedByFullName(ProjectRow otherDO)
  {
    return DOUtil.compare(getLasModifiedByFullName(), otherDO.getLasModifiedByFullName());
  }

  public ProjectKey getParentProjectId()
  {
    return parentProjectId;
  }

  public void setParentProjectId(ProjectKey parentProjectId)
  {
    this.parentProjectId = parentProjectId;
  }

  private boolean compareParentProjectId(ProjectRow otherDO)
  {
    return DOUtil.compare(getParentProjectId(), otherDO.getParentProjectId());
  }

  public String getHomePage()
  {
    return homePage;
  }

  public void setHomePage(String homePage)
  {
    this.homePage = homePage;
  }

  private boolean compareHomePage(ProjectRow otherDO)
  {
    return DOUtil.compare(getHomePage(), otherDO.getHomePage());
  }

  public boolean getPreserveHtmlHead()
  {
    return preserveHtmlHead;
  }

  public void setPreserveHtmlHead(boolean preserveHtmlHead)
  {
    this.preserveHtmlHead = preserveHtmlHead;
  }

  private boolean comparePreserveHtmlHead(ProjectRow otherDO)
  {
    return DOUtil.compare(getPreserveHtmlHead(), otherDO.getPreserveHtmlHead());
  }

  public String getHierarchyPath()
  {
    return hierarchyPath;
  }

  public void setHierarchyPath(String hierarchyPath)
  {
    this.hierarchyPath = hierarchyPath;
  }

  private boolean compareHierarchyPath(ProjectRow otherDO)
  {
    return DOUtil.compare(getHierarchyPath(), otherDO.getHierarchyPath());
  }

  public String getPrimaryParentTitle()
  {
    return primaryParentTitle;
  }

  public void setPrimaryParentTitle(String primaryParentTitle)
  {
    this.primaryParentTitle = primaryParentTitle;
  }

  private boolean comparePrimaryParentTitle(ProjectRow otherDO)
  {
    return DOUtil.compare(getPrimaryParentTitle(), otherDO.getPrimaryParentTitle());
  }

  public String getPrimaryParentPath()
  {
    return primaryParentPath;
  }

  public void setPrimaryParentPath(String primaryParentPath)
  {
    this.primaryParentPath = primaryParentPath;
  }

  private boolean comparePrimaryParentPath(ProjectRow otherDO)
  {
    return DOUtil.compare(getPrimaryParentPath(), otherDO.getPrimaryParentPath());
  }

  public boolean getAllowed()
  {
    return allowed;
  }

  public void setAllowed(boolean allowed)
  {
    this.allowed = allowed;
  }

  private boolean compareAllowed(ProjectRow otherDO)
  {
    return DOUtil.compare(getAllowed(), otherDO.getAllowed());
  }

  public Float getSearchScore()
  {
    return searchScore;
  }

  public void setSearchScore(Float searchScore)
  {
    this.searchScore = searchScore;
  }

  private boolean compareSearchScore(ProjectRow otherDO)
  {
    return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
  }

  public Object getColumnDataById(int columnId)
  {
    // Maps each index to one getter in declaration order. For example, 1 gives the raw path string
    // rather than getPath, 6 and 7 give date copies, and 4, 15 and 19 give boxed Booleans.
    switch (columnId)
    {
      case 0:
        return getId();
      case 1:
        return getProjectPathString();
      case 2:
        return getTitle();
      case 3:
        return getDescription();
      case 4:
        return getLocked();
      case 5:
        return getStatus();
      case 6:
        return getDateCreated();
      case 7:
        return getDateLastModified();
      case 8:
        return getCreatedByUsername();
      case 9:
        return getCreatedByFullName();
      case 10:
        return getLastModifiedByUsername();
      case 11:
        return getRootFolderId();
      case 12:
        return getLasModifiedByFullName();
      case 13:
        return getParentProjectId();
      case 14:
        return getHomePage();
      case 15:
        return getPreserveHtmlHead();
      case 16:
        return getHierarchyPath();
      case 17:
        return getPrimaryParentTitle();
      case 18:
        return getPrimaryParentPath();
      case 19:
        return getAllowed();
      case 20:
        return getSearchScore();
      default:
      {
        // Indexes outside 0 to 20, such as 21, throw with a message like "columnId: 21".
        String msg = "columnId: " + columnId;
        throw new IllegalArgumentException(msg);
      }
    }
  }

  /**
   * Null, and any object of a different runtime class including a subclass, is rejected before the
   * cast, so the cast below cannot fail.
   */
  public boolean equals(Object object)
  {
    //
    // Make sure object is non-null
    //
    if (null == object)
    {
      return false;
    }
    //
    // Make sure we are comparing the same type of object
    //
    if (this.getClass() != object.getClass())
    {
      return false;
    }

    ProjectRow otherDO = (ProjectRow) object;
    // Short-circuits left to right: the base state first, then the fields in declaration order,
    // stopping at the first mismatch. A field added to the class must be added here as well, or
    // equality will ignore it.
    if (super.equals(otherDO) &&
        compareId(otherDO) &&
        compareProjectPathString(otherDO) &&
        compareTitle(otherDO) &&
        compareDescription(otherDO) &&
        compareLocked(otherDO) &&
        compareStatus(otherDO) &&
        compareDateCreated(otherDO) &&
        compareDateLastModified(otherDO) &&
        compareCreatedByUsername(otherDO) &&
        compareCreatedByFullName(otherDO) &&
        compareLastModifiedByUsername(otherDO) &&
        compareRootFolderId(otherDO) &&
        compareLasModifiedByFullName(otherDO) &&
        compareParentProjectId(otherDO) &&
        compareHomePage(otherDO) &&
        comparePreserveHtmlHead(otherDO) &&
        compareHierarchyPath(otherDO) &&
        comparePrimaryParentTitle(otherDO) &&
        comparePrimaryParentPath(otherDO) &&
        compareAllowed(otherDO) &&
        compareSearchScore(otherDO)
        )
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Uses only the base state, so two rows that differ only in this class's fields still share a
   * hash. Equal rows hash alike as long as the base's hashCode and equals agree.
   */
  public int hashCode()
  {
    return super.hashCode();
  }

  public String toString()
  {
    // Reads the fields directly, so dates are printed without copying, and the superclass text is
    // nested at the end just before the closing bracket.
    return new StringBuilder()
        .append("[ProjectRow ")
        .append("id = ").append(id).append(", ")
        .append("projectPathString = ").append(projectPathString).append(", ")
        .append("title = ").append(title).append(", ")
        .append("description = ").append(description).append(", ")
        .append("locked = ").append(locked).append(", ")
        .append("status = ").append(status).append(", ")
        .append("dateCreated = ").append(dateCreated).append(", ")
        .append("dateLastModified = ").append(dateLastModified).append(", ")
        .append("createdByUsername = ").append(createdByUsername).append(", ")
        .append("createdByFullName = ").append(createdByFullName).append(", ")
        .append("lastModifiedByUsername = ").append(lastModifiedByUsername).append(", ")
        .append("rootFolderId = ").append(rootFolderId).append(", ")
        .append("lasModifiedByFullName = ").append(lasModifiedByFullName).append(", ")
        .append("parentProjectId = ").append(parentProjectId).append(", ")
        .append("homePage = ").append(homePage).append(", ")
        .append("preserveHtmlHead = ").append(preserveHtmlHead).append(", ")
        .append("hierarchyPath = ").append(hierarchyPath).append(", ")
        .append("primaryParentTitle = ").append(primaryParentTitle).append(", ")
        .append("primaryParentPath = ").append(primaryParentPath).append(", ")
        .append("allowed = ").append(allowed).append(", ")
        .append("searchScore = ").append(searchScore).append(", ")
        .append(super.toString())
        .append("]")
        .toString();
  }
}
