/*
 * Holds one change-approval item as twelve typed fields, read and written through getters and
 * setters and also by column id. getColumnDataById uses the ids from ChangeApprovalItemListAlias,
 * mirroring the switch in ChangeApprovalItemList.addRow, so a row filled by position can be read
 * back by the same ids. equals compares the superclass state and then each field through
 * DOUtil.compare. getItemPath builds a path from three of the string fields.
 */
package com.jalvinex.sf.server.services.changeapproval;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ChangeTransactionKey;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ItemPath;

import java.io.Serializable;
import java.util.Date;

public class ChangeApprovalItemRow extends CustomDataRow
  implements Cloneable, Serializable
{

  /**
   * Column id 0; the fields below follow the alias id order, 0 through 11.
   */
  private ChangeTransactionKey id;

  private String projectPathString;

  private String projectTitle;

  private String folderPathString;

  private String itemName;

  private String folderTitle;

  private ItemKey itemId;

  private String title;

  private String createdByFullName;

  private String createdByUsername;

  /**
   * Kept as a private copy: the setter stores a new Date and the getter returns a clone, so
   * callers who change their own Date objects never alter the row.
   */
  private Date dateCreated;

  /**
   * Boxed, so it can be null, which a plain int could not hold.
   */
  private Integer fieldsCount;

  /**
   * Starts with every field null; values arrive through the setters or through
   * ChangeApprovalItemList.addRow.
   */
  public ChangeApprovalItemRow ()
  {
  }

  public Object clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }

  public ChangeTransactionKey getId ()
  {
    return id;
  }

  public void setId (ChangeTransactionKey id)
  {
    this.id = id;
  }
  /**
   * Private helper used only by equals, like the other compare methods.
   */
  private boolean compareId (ChangeApprovalItemRow otherDO)
  {
    return DOUtil.compare (getId(), otherDO.getId());
  }

  public String getProjectPathString ()
  {
    return projectPathString;
  }

  public void setProjectPathString (String projectPathString)
  {
    this.projectPathString = projectPathString;
  }
  private boolean compareProjectPathString (ChangeApprovalItemRow otherDO)
  {
    return DOUtil.compare (getProjectPathString(), otherDO.getProjectPathString());
  }

  public String getProjectTitle ()
  {
    return projectTitle;
  }

  public void setProjectTitle (String projectTitle)
  {
    this.projectTitle = projectTitle;
  }
  private boolean compareProjectTitle (ChangeApprovalItemRow otherDO)
  {
    return DOUtil.compare (getProjectTitle(), otherDO.getProjectTitle());
  }

  public String getFolderPathString ()
  {
    return folderPathString;
  }

  public void setFolderPathString (String folderPathString)
  {
    this.folderPathString = folderPathString;
  }
  private boolean compareFolderPathString (ChangeApprovalItemRow otherDO)
  {
    return DOUtil.compare (getFolderPathString(), otherDO.getFolderPathString());
  }

  public String getItemName ()
  {
    return itemName;
  }

  public void setItemName (String itemName)
  {
    this.itemName = itemName;
  }
  private boolean compareItemName (ChangeApprovalItemRow otherDO)
  {
    return DOUtil.compare (getItemName(), otherDO.getItemName());
  }

  public String getFolderTitle ()
  {
    return folderTitle;
  }

  public void setFolderTitle (String folderTitle)
  {
    this.folderTitle = folderTitle;
  }
  private boolean compareFolderTitle (ChangeApprovalItemRow otherDO)
  {
    return DOUtil.compare (getFolderTitle(), otherDO.getFolderTitle());
  }

  public ItemKey getItemId ()
  {
    return itemId;
  }

  public void setItemId (ItemKey itemId)
  {
    this.itemId = itemId;
  }
  private boolean compareItemId (ChangeApprovalItemRow otherDO)
  {
    return DOUtil.compare (getItemId(), otherDO.getItemId());
  }

  /**
   * Builds the path from the project path, folder path and item name strings. The path is derived
   * on each call rather than stored, so setting any of those three fields changes the result.
   */
  public ItemPath getItemPath ()
  {
    return ItemPath.createItemPathFromString (getProjectPathString (), getFolderPathString (), getItemName ());
  }


  public String getTitle ()
  {
    return title;
  }

  public void setTitle (String title)
  {
    this.title = title;
  }
  private boolean compareTitle (ChangeApprovalItemRow otherDO)
  {
    return DOUtil.compare (getTitle(), otherDO.getTitle());
  }

  public String getCreatedByFullName ()
  {
    return createdByFullName;
  }

  public void setCreatedByFullName (String createdByFullName)
  {
    this.createdByFullName = createdByFullName;
  }
  private boolean compareCreatedByFullName (ChangeApprovalItemRow otherDO)
  {
    return DOUtil.compare (getCreatedByFullName(), otherDO.getCreatedByFullName());
  }

  public String getCreatedByUsername ()
  {
    return createdByUsername;
  }

  public void setCreatedByUsername (String createdByUsername)
  {
    this.createdByUsername = createdByUsername;
  }
  private boolean compareCreatedByUsername (ChangeApprovalItemRow otherDO)
  {
    return DOUtil.compare (getCreatedByUsername(), otherDO.getCreatedByUsername());
  }

  public Date getDateCreated ()
  {
    if (dateCreated == null)
    {
      return null;
    }
    return (Date) dateCreated.clone ();
  }

  public void setDateCreated (Date dateCreated)
  {
    // A null date clears the field instead of failing on getTime.
    if (dateCreated == null)
    {
      this.dateCreated= null;
    }
    else
    {
      // Copies by time value, keeping only the millisecond instant even if a Date subclass is
      // passed.
      this.dateCreated = new Date (dateCreated.getTime ());
    }
  }
  private boolean compareDateCreated (ChangeApprovalItemRow otherDO)
  {
    // Both sides go through getDateCreated, so clones are compared rather than the stored objects.
    return DOUtil.compare (getDateCreated(), otherDO.getDateCreated());
  }

  public Integer getFieldsCount ()
  {
    return fieldsCount;
  }

  public void setFieldsCount (Integer fieldsCount)
  {
    this.fieldsCount = fieldsCount;
  }
  private boolean compareFieldsCount (ChangeApprovalItemRow otherDO)
  {
    return DOUtil.compare (getFieldsCount(), otherDO.getFieldsCount());
  }

  /**
   * Returns the boxed field value for a column id; for example, 7 gives getTitle() and 10 gives a
   * copy of dateCreated. Ids outside 0 to 11 throw IllegalArgumentException naming the id.
   */
  public Object getColumnDataById (int columnId)
  {
    switch (columnId)
    {
      case ChangeApprovalItemListAlias.i_ID:
        return getId ();

      case ChangeApprovalItemListAlias.i_PROJECT_PATH_STRING:
        return getProjectPathString ();

      case ChangeApprovalItemListAlias.i_PROJECT_TITLE:
        return getProjectTitle ();

      case ChangeApprovalItemListAlias.i_FOLDER_PATH_STRING:
        return getFolderPathString ();

      case ChangeApprovalItemListAlias.i_ITEM_NAME:
        return getItemName ();

      case ChangeApprovalItemListAlias.i_FOLDER_TITLE:
        return getFolderTitle ();

      case ChangeApprovalItemListAlias.i_ITEM_ID:
        return getItemId ();

      case ChangeApprovalItemListAlias.i_TITLE:
        return getTitle ();

      case ChangeApprovalItemListAlias.i_CREATED_BY_FULL_NAME:
        return getCreatedByFullName ();

      case ChangeApprovalItemListAlias.i_CREATED_BY_USERNAME:
        return getCreatedByUsername ();

      case ChangeApprovalItemListAlias.i_DATE_CREATED:
        return getDateCreated ();

      case ChangeApprovalItemListAlias.i_FIELDS_COUNT:
        return getFieldsCount ();

      default:
      {
        String msg = "columnId: " + columnId;
        throw new IllegalArgumentException (msg);
      }
    }
  }

  /**
   * Rows are equal only when they have the same runtime class, equal superclass state, and all
   * twelve fields compare equal via DOUtil.compare. The fields are checked in declaration order,
   * stopping at the first mismatch, and a subclass instance is never equal to a plain row.
   */
  public boolean equals (Object object)
  {
    if (getClass() != object.getClass ())
    {
      return false;
    }
    ChangeApprovalItemRow otherDO = (ChangeApprovalItemRow) object;
    if (super.equals (otherDO))
    {
      if (compareId (otherDO))
      {
        if (compareProjectPathString (otherDO))
        {
          if (compareProjectTitle (otherDO))
          {
            if (compareFolderPathString (otherDO))
            {
              if (compareItemName (otherDO))
              {
                if (compareFolderTitle (otherDO))
                {
                  if (compareItemId (otherDO))
                  {
                    if (compareTitle (otherDO))
                    {
                      if (compareCreatedByFullName (otherDO))
                      {
                        if (compareCreatedByUsername (otherDO))
                        {
                          if (compareDateCreated (otherDO))
                          {
                            if (compareFieldsCount (otherDO))
                            {
                              return true;
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Ignores the twelve fields and relies on the superclass hash alone.
   */
  public int hashCode ()
  {
    return super.hashCode();
  }

  public String toString ()
  {
    // Prints the stored fields directly, including the dateCreated object itself rather than a
    // copy, then appends the superclass text.
    return "[ChangeApprovalItemRow " +
      "id = " + id + ", " +
      "projectPathString = " + projectPathString + ", " +
      "projectTitle = " + projectTitle + ", " +
      "folderPathString = " + folderPathString + ", " +
      "itemName = " + itemName + ", " +
      "folderTitle = " + folderTitle + ", " +
      "itemId = " + itemId + ", " +
      "title = " + title + ", " +
      "createdByFullName = " + createdByFullName + ", " +
      "createdByUsername = " + createdByUsername + ", " +
      "dateCreated = " + dateCreated + ", " +
      "fieldsCount = " + fieldsCount + ", " +
      super.toString() + "]";
  }

}
