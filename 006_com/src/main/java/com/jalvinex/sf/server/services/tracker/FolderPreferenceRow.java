/*
 * Holds one folder preference as a plain row of eight fields: a key, the folder key, a user name,
 * a name, a default flag, and three strings for visible columns, sort columns and sort orders.
 * Each field can be read by property or by a numeric column index. Equality checks the superclass
 * row first and then each field through DOUtil.compare, while the hash comes from the superclass
 * alone. toString prints every field before the superclass text.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPreferenceKey;

import java.io.Serializable;

public class FolderPreferenceRow extends CustomDataRow implements Cloneable, Serializable {
  private FolderPreferenceKey id;
  private FolderKey folderKey;
  private String userName;
  private String visibleColumns;
  private String name;
  private Boolean defaultPreference;
  private String sortColumns;
  private String sortOrders;

  /**
   * Delegates entirely to the superclass clone and reassigns no field here, so whatever the
   * superclass copy does decides what the copy's fields refer to.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public FolderPreferenceKey getId() {
    return id;
  }

  public void setId(FolderPreferenceKey id) {
    this.id = id;
  }

  /**
   * The private compare helpers are used only by equals, one per field, and each passes both
   * values to DOUtil.compare.
   */
  private boolean compareId(FolderPreferenceRow otherDO) {
    return DOUtil.compare(getId(), otherDO.getId());
  }

  public FolderKey getFolderKey() {
    return folderKey;
  }

  public void setFolderKey(FolderKey folderKey) {
    this.folderKey = folderKey;
  }

  private boolean compareFolderKey(FolderPreferenceRow otherDO) {
    return DOUtil.compare(getFolderKey(), otherDO.getFolderKey());
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  private boolean compareUserName(FolderPreferenceRow otherDO) {
    return DOUtil.compare(getUserName(), otherDO.getUserName());
  }

  public String getVisibleColumns() {
    return visibleColumns;
  }

  public void setVisibleColumns(String visibleColumns) {
    this.visibleColumns = visibleColumns;
  }

  private boolean compareVisibleColumns(FolderPreferenceRow otherDO) {
    return DOUtil.compare(getVisibleColumns(), otherDO.getVisibleColumns());
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  private boolean compareName(FolderPreferenceRow otherDO) {
    return DOUtil.compare(getName(), otherDO.getName());
  }

  public Boolean getDefaultPreference() {
    return defaultPreference;
  }

  public void setDefaultPreference(Boolean defaultPreference) {
    this.defaultPreference = defaultPreference;
  }

  private boolean compareDefaultPreference(FolderPreferenceRow otherDO) {
    return DOUtil.compare(getDefaultPreference(), otherDO.getDefaultPreference());
  }

  public String getSortColumns() {
    return sortColumns;
  }

  public void setSortColumns(String sortColumns) {
    this.sortColumns = sortColumns;
  }

  private boolean compareSortColumns(FolderPreferenceRow otherDO) {
    return DOUtil.compare(getSortColumns(), otherDO.getSortColumns());
  }

  public String getSortOrders() {
    return sortOrders;
  }

  public void setSortOrders(String sortOrders) {
    this.sortOrders = sortOrders;
  }

  private boolean compareSortOrders(FolderPreferenceRow otherDO) {
    return DOUtil.compare(getSortOrders(), otherDO.getSortOrders());
  }

  /**
   * Column ids follow the field declaration order from 0 to 7. For example, 5 returns the Boolean
   * default flag, which can be null. 8 or -1 falls to default and throws IllegalArgumentException
   * with the message "columnId: 8" or "columnId: -1".
   */
  public Object getColumnDataById(int columnId) {
    switch (columnId) {
      case 0:
        return getId();
      case 1:
        return getFolderKey();
      case 2:
        return getUserName();
      case 3:
        return getVisibleColumns();
      case 4:
        return getName();
      case 5:
        return getDefaultPreference();
      case 6:
        return getSortColumns();
      case 7:
        return getSortOrders();
      default:
        String msg = "columnId: " + columnId;
        throw new IllegalArgumentException(msg);
    }
  }

  public boolean equals(Object object) {
    if (object == null) {
      return false;
    }
    // Requires the exact same runtime class, so an instance of a subclass never equals a plain
    // FolderPreferenceRow, even with the same field values.
    if (this.getClass() != object.getClass()) {
      return false;
    }
    FolderPreferenceRow otherDO = (FolderPreferenceRow)object;
    // The superclass is checked first, then the fields in declaration order. The && chain stops at
    // the first mismatch, so later comparisons are skipped.
    if (super.equals(otherDO) // CustomDataRow
      && compareId(otherDO) && compareFolderKey(otherDO) && compareUserName(otherDO) && compareVisibleColumns(otherDO) && compareName(otherDO) && compareDefaultPreference(otherDO) && compareSortColumns(otherDO) && compareSortOrders(otherDO)) {
      return true;
    }
    return false;
  }

  public int hashCode() {
    // Equal rows must already pass super.equals, so reusing the superclass hash keeps equal rows
    // on equal hashes, provided the superclass pair is itself consistent.
    return super.hashCode();
  }

  public String toString() {
    // A null field appears as the text null, because string concatenation converts null references
    // that way.
    return "[FolderPreferenceRow "
      + "id" + " = " + id + ", "
      + "folderKey" + " = " + folderKey + ", "
      + "userName" + " = " + userName + ", "
      + "visibleColumns" + " = " + visibleColumns + ", "
      + "name" + " = " + name + ", "
      + "defaultPreference" + " = " + defaultPreference + ", "
      + "sortColumns" + " = " + sortColumns + ", "
      + "sortOrders" + " = " + sortOrders + ", "
      + super.toString()
      + "]";
  }

}
