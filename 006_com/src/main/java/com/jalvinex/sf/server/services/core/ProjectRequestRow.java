/*
 * Holds one project request as a serializable row on the CustomDataRow base: a request key, text
 * fields, a creation date and a preserveHtmlHead flag. Fields are reached through getters and
 * setters or by numeric column index through getColumnDataById. equals compares the base state and
 * then every field in turn, while hashCode and clone are left to the base. The creation date is
 * copied both on the way in and on the way out, so the row alone holds its Date object.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

public class ProjectRequestRow
    extends CustomDataRow
    implements Cloneable, Serializable
{
  private RequestKey id;
  private String title;
  private String description;
  private String homePage;
  private String createdByUsername;
  private String createdByFullName;
  private Date createdDate;
  private boolean preserveHtmlHead;

  public Object clone()
      throws CloneNotSupportedException
  {
    return super.clone();
  }

  public RequestKey getId()
  {
    return id;
  }

  public void setId(RequestKey id)
  {
    this.id = id;
  }

  /**
   * Every field comparison goes through DOUtil.compare using the getters, so the date comparison
   * below works on copies rather than on the stored Date.
   */
  private boolean compareId(ProjectRequestRow otherDO)
  {
    return DOUtil.compare(getId(), otherDO.getId());
  }

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  private boolean compareTitle(ProjectRequestRow otherDO)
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

  private boolean compareDescription(ProjectRequestRow otherDO)
  {
    return DOUtil.compare(getDescription(), otherDO.getDescription());
  }

  public String getHomePage()
  {
    return homePage;
  }

  public void setHomePage(String homePage)
  {
    this.homePage = homePage;
  }

  private boolean compareHomePage(ProjectRequestRow otherDO)
  {
    return DOUtil.compare(getHomePage(), otherDO.getHomePage());
  }

  public String getCreatedByUsername()
  {
    return createdByUsername;
  }

  public void setCreatedByUsername(String createdByUsername)
  {
    this.createdByUsername = createdByUsername;
  }

  private boolean compareCreatedByUsername(ProjectRequestRow otherDO)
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

  private boolean compareCreatedByFullName(ProjectRequestRow otherDO)
  {
    return DOUtil.compare(getCreatedByFullName(), otherDO.getCreatedByFullName());
  }

  /**
   * Gets the value of the createdDate property
   */
  public Date getCreatedDate()
  {
    // Null is returned as null; otherwise a copy is returned, so a caller that mutates the result
    // cannot change this row's value.
    if (createdDate == null)
    {
      return null;
    }
    // deep copy required
    return (Date) createdDate.clone();
  }

  public void setCreatedDate(Date createdDate)
  {
    // Copies the incoming time instead of keeping the caller's object, so later changes to the
    // argument do not leak into the row.
    if (createdDate == null)
    {
      this.createdDate = null;
    }
    else
    {
      // deep copy required
      this.createdDate = new Date(createdDate.getTime());
    }
  }

  private boolean compareCreatedDate(ProjectRequestRow otherDO)
  {
    return DOUtil.compare(getCreatedDate(), otherDO.getCreatedDate());
  }

  public boolean getPreserveHtmlHead()
  {
    return preserveHtmlHead;
  }

  public void setPreserveHtmlHead(boolean preserveHtmlHead)
  {
    this.preserveHtmlHead = preserveHtmlHead;
  }

  private boolean comparePreserveHtmlHead(ProjectRequestRow otherDO)
  {
    return DOUtil.compare(getPreserveHtmlHead(), otherDO.getPreserveHtmlHead());
  }

  public Object getColumnDataById(int columnId)
  {
    // Column indexes follow field declaration order, from 0 for id to 7 for preserveHtmlHead.
    // Index 6 yields a copy of the date and index 7 a boxed Boolean.
    switch (columnId)
    {
      case 0:
        return getId();
      case 1:
        return getTitle();
      case 2:
        return getDescription();
      case 3:
        return getHomePage();
      case 4:
        return getCreatedByUsername();
      case 5:
        return getCreatedByFullName();
      case 6:
        return getCreatedDate();
      case 7:
        return getPreserveHtmlHead();
      default:
      {
        // Any other index, such as 8 or -1, fails here with a message like "columnId: 8".
        String msg = "columnId: " + columnId;
        throw new IllegalArgumentException(msg);
      }
    }
  }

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

    ProjectRequestRow otherDO = (ProjectRequestRow) object;
    // The conditions short-circuit left to right, so the base check runs first and the first
    // differing field ends the comparison. Because the runtime classes must match exactly, a
    // subclass instance is never equal to a plain ProjectRequestRow.
    if (super.equals(otherDO) &&
        compareId(otherDO) &&
        compareTitle(otherDO) &&
        compareDescription(otherDO) &&
        compareHomePage(otherDO) &&
        compareCreatedByUsername(otherDO) &&
        compareCreatedByFullName(otherDO) &&
        compareCreatedDate(otherDO) &&
        comparePreserveHtmlHead(otherDO))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public int hashCode()
  {
    // Hashes only the base state. Rows that equals treats as equal also hash alike as long as the
    // base's own hashCode agrees with its equals. Rows that differ only in this class's fields may
    // collide.
    return super.hashCode();
  }

  public String toString()
  {
    // Appends the fields directly rather than through the getters, so no date copy is made; null
    // fields print as "null".
    return new StringBuilder()
        .append("[ProjectRequestRow ")
        .append("id = ").append(id).append(", ")
        .append("title = ").append(title).append(", ")
        .append("description = ").append(description).append(", ")
        .append("homePage = ").append(homePage).append(", ")
        .append("createdByUsername = ").append(createdByUsername).append(", ")
        .append("createdByFullName = ").append(createdByFullName).append(", ")
        .append("createdDate = ").append(createdDate).append(", ")
        .append("preserveHtmlHead = ").append(preserveHtmlHead).append(", ")
        .append(super.toString())
        .append("]")
        .toString();
  }
}
