package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.ProjectMembershipRequestKey;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of project membership request data, one field per column; getColumnDataById numbers the
 * columns 0 to 13 in field order.
 */
public class ProjectMembershipRequestRow extends CustomDataRow implements Cloneable, Serializable
{
   private ProjectMembershipRequestKey id;

   private String projectPath;

   private String projectTitle;

   private String createdBy;

   private String createdByFullName;

   private Date dateCreated;

   private String lastModifiedBy;

   private String lastModifiedByFullName;

   private Date dateLastModified;

   private String type;

   private String status;

   private String requestComment;

   private String responseComment;

   private Float searchScore;

   /**
    * No field is copied here, so any copying of the id or the Date fields depends entirely on the
    * superclass clone.
    */
   public Object clone() throws CloneNotSupportedException
   {
      return super.clone();
   }

   public ProjectMembershipRequestKey getId()
   {
      return ( id );
   }

   public void setId(ProjectMembershipRequestKey id)
   {
      this.id = id;
   }

   /**
    * compares this object to the otherDO object on the id field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareId(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getId(), otherDO.getId() );
   }

   public String getProjectPath()
   {
      return ( projectPath );
   }

   public void setProjectPath(String projectPath)
   {
      this.projectPath = projectPath;
   }

   /**
    * compares this object to the otherDO object on the projectPath field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareProjectPath(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getProjectPath(), otherDO.getProjectPath() );
   }

   public String getProjectTitle()
   {
      return ( projectTitle );
   }

   public void setProjectTitle(String projectTitle)
   {
      this.projectTitle = projectTitle;
   }

   /**
    * compares this object to the otherDO object on the projectTitle field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareProjectTitle(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getProjectTitle(), otherDO.getProjectTitle() );
   }

   public String getCreatedBy()
   {
      return ( createdBy );
   }

   public void setCreatedBy(String createdBy)
   {
      this.createdBy = createdBy;
   }

   /**
    * compares this object to the otherDO object on the createdBy field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareCreatedBy(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getCreatedBy(), otherDO.getCreatedBy() );
   }

   public String getCreatedByFullName()
   {
      return ( createdByFullName );
   }

   public void setCreatedByFullName(String createdByFullName)
   {
      this.createdByFullName = createdByFullName;
   }

   /**
    * compares this object to the otherDO object on the createdByFullName field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareCreatedByFullName(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getCreatedByFullName(), otherDO.getCreatedByFullName() );
   }

   /**
    * Returns a copy so callers cannot change the stored date through the returned object; null
    * stays null.
    */
   public Date getDateCreated()
   {
      if (this.dateCreated == null)
      {
         return ( null );
      }
      return ( (Date) dateCreated.clone() );
   }

   /**
    * Stores a copy of the given date, so later changes to the caller's Date do not reach this row;
    * null clears the field.
    */
   public void setDateCreated(Date dateCreated)
   {
      if (dateCreated == null)
      {
         this.dateCreated = null;
      }
      else
      {
         this.dateCreated = new Date( dateCreated.getTime() );
      }
   }

   /**
    * compares this object to the otherDO object on the dateCreated field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareDateCreated(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getDateCreated(), otherDO.getDateCreated() );
   }

   public String getLastModifiedBy()
   {
      return ( lastModifiedBy );
   }

   public void setLastModifiedBy(String lastModifiedBy)
   {
      this.lastModifiedBy = lastModifiedBy;
   }

   /**
    * compares this object to the otherDO object on the lastModifiedBy field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareLastModifiedBy(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getLastModifiedBy(), otherDO.getLastModifiedBy() );
   }

   public String getLastModifiedByFullName()
   {
      return ( lastModifiedByFullName );
   }

   public void setLastModifiedByFullName(String lastModifiedByFullName)
   {
      this.lastModifiedByFullName = lastModifiedByFullName;
   }

   /**
    * compares this object to the otherDO object on the lastModifiedByFullName field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareLastModifiedByFullName(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getLastModifiedByFullName(), otherDO.getLastModifiedByFullName() );
   }

   /**
    * Returns a copy for the same reason as getDateCreated; null stays null.
    */
   public Date getDateLastModified()
   {
      if (this.dateLastModified == null)
      {
         return ( null );
      }
      return ( (Date) dateLastModified.clone() );
   }

   /**
    * Stores a copy so the caller keeps no handle on the stored date; null clears the field.
    */
   public void setDateLastModified(Date dateLastModified)
   {
      if (dateLastModified == null)
      {
         this.dateLastModified = null;
      }
      else
      {
         this.dateLastModified = new Date( dateLastModified.getTime() );
      }
   }

   /**
    * compares this object to the otherDO object on the dateLastModified field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareDateLastModified(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getDateLastModified(), otherDO.getDateLastModified() );
   }

   public String getType()
   {
      return ( type );
   }

   public void setType(String type)
   {
      this.type = type;
   }

   /**
    * compares this object to the otherDO object on the type field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareType(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getType(), otherDO.getType() );
   }

   public String getStatus()
   {
      return ( status );
   }

   public void setStatus(String status)
   {
      this.status = status;
   }

   /**
    * compares this object to the otherDO object on the status field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareStatus(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getStatus(), otherDO.getStatus() );
   }

   public String getRequestComment()
   {
      return ( requestComment );
   }

   public void setRequestComment(String requestComment)
   {
      this.requestComment = requestComment;
   }

   /**
    * compares this object to the otherDO object on the requestComment field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareRequestComment(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getRequestComment(), otherDO.getRequestComment() );
   }

   public String getResponseComment()
   {
      return ( responseComment );
   }

   public void setResponseComment(String responseComment)
   {
      this.responseComment = responseComment;
   }

   /**
    * compares this object to the otherDO object on the responseComment field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareResponseComment(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getResponseComment(), otherDO.getResponseComment() );
   }

   public Float getSearchScore()
   {
      return ( searchScore );
   }

   public void setSearchScore(Float searchScore)
   {
      this.searchScore = searchScore;
   }

   /**
    * compares this object to the otherDO object on the searchScore field
    *
    * @param otherDO the given object to compare with
    * @return true if the two objects are equal
    */
   private boolean compareSearchScore(ProjectMembershipRequestRow otherDO)
   {
      return DOUtil.compare( getSearchScore(), otherDO.getSearchScore() );
   }

   /**
    * getColumnDataById() gets the data for the given columnId
    *
    * @param columnId the given column id
    * @return Column data mapped to the column id
    */
   public Object getColumnDataById(int columnId)
   {
      switch (columnId)
      {
         case 0:
            return ( getId() );
         case 1:
            return ( getProjectPath() );
         case 2:
            return ( getProjectTitle() );
         case 3:
            return ( getCreatedBy() );
         case 4:
            return ( getCreatedByFullName() );
         case 5:
            return ( getDateCreated() );
         case 6:
            return ( getLastModifiedBy() );
         case 7:
            return ( getLastModifiedByFullName() );
         case 8:
            return ( getDateLastModified() );
         case 9:
            return ( getType() );
         case 10:
            return ( getStatus() );
         case 11:
            return ( getRequestComment() );
         case 12:
            return ( getResponseComment() );
         case 13:
            return ( getSearchScore() );
         // Any id outside 0 to 13, such as -1 or 14, is rejected and the message includes the id.
         default:
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException( msg );
      }
   }

   /**
    * Two rows are equal only if they have the same runtime class, so a subclass instance never
    * equals a plain row. Every field listed here and the superclass state must also match.
    */
   public boolean equals(Object object)
   {
      if (object == null || this.getClass() != object.getClass())
      {
         return ( false );
      }
      ProjectMembershipRequestRow otherDO = (ProjectMembershipRequestRow) object;
      // The superclass check runs first, and the chain stops at the first field that differs. The
      // dates are compared through their getters, so copies are compared.
      if (super.equals( otherDO ) && compareId( otherDO ) && compareProjectPath( otherDO ) && compareProjectTitle( otherDO ) &&
          compareCreatedBy( otherDO ) && compareCreatedByFullName( otherDO ) && compareDateCreated( otherDO ) &&
          compareLastModifiedBy( otherDO ) && compareLastModifiedByFullName( otherDO ) && compareDateLastModified( otherDO ) &&
          compareType( otherDO ) && compareStatus( otherDO ) && compareRequestComment( otherDO ) &&
          compareResponseComment( otherDO ) && compareSearchScore( otherDO ))
      {
         return ( true );
      }
      else
      {
         return ( false );
      }
   }

   /**
    * Only superclass state goes into the hash, so changing a field declared here leaves the hash
    * unchanged. Equal rows get equal hashes as long as super.equals and super.hashCode agree. Rows
    * that differ only in these fields share a hash.
    */
   public int hashCode()
   {
      return ( super.hashCode() );
   }

   public String toString()
   {
      // Reads the fields directly rather than through the getters, so no date copies are made. The
      // superclass text is appended last.
      return "[ProjectMembershipRequestRow id = " + id + ", " +
             "projectPath = " + projectPath + ", " +
             "projectTitle = " + projectTitle + ", " +
             "createdBy = " + createdBy + ", " +
             "createdByFullName = " + createdByFullName + ", " +
             "dateCreated = " + dateCreated + ", " +
             "lastModifiedBy = " + lastModifiedBy + ", " +
             "lastModifiedByFullName = " + lastModifiedByFullName + ", " +
             "dateLastModified = " + dateLastModified + ", " +
             "type = " + type + ", " +
             "status = " + status + ", " +
             "requestComment = " + requestComment + ", " +
             "responseComment = " + responseComment + ", " +
             "searchScore = " + searchScore + ", " +
             super.toString() + "]";
   }

}
