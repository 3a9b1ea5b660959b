/*
 * Holds one package result row, carrying status, published flag, download count, monitoring user
 * and search score on top of the folder row fields. PackageList.addRow fills it. getColumnDataById
 * reads it back by the ids from PackageListAlias, and any other id goes to FolderRow. equals
 * requires the parent fields and all five package fields to match, while hashCode uses only the
 * parent's hash.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;

public class PackageRow extends FolderRow implements Cloneable, Serializable {
  private String status;
  /**
   * This is a boxed Boolean, unlike the primitive flag in PackageDO, so it can be null.
   * PackageList.addRow stores null when the column value is null.
   */
  private Boolean isPublished;
  private int downloaded;
  private UserKey monitoringUserId;
  private Float searchScore;

  public Object clone() throws CloneNotSupportedException {
    // No fields are set here, unlike PackageDO.clone, so the copy's package fields are whatever
    // the parent's clone produces.
    return super.clone();
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  private boolean compareStatus(PackageRow otherDO) {
    return DOUtil.compare(getStatus(), otherDO.getStatus());
  }

  public Boolean getIsPublished() {
    return isPublished;
  }

  public void setIsPublished(Boolean isPublished) {
    this.isPublished = isPublished;
  }

  private boolean compareIsPublished(PackageRow otherDO) {
    return DOUtil.compare(getIsPublished(), otherDO.getIsPublished());
  }

  public int getDownloaded() {
    return downloaded;
  }

  public void setDownloaded(int downloaded) {
    this.downloaded = downloaded;
  }

  private boolean compareDownloaded(PackageRow otherDO) {
    return DOUtil.compare(getDownloaded(), otherDO.getDownloaded());
  }

  public UserKey getMonitoringUserId() {
    return monitoringUserId;
  }

  public void setMonitoringUserId(UserKey monitoringUserId) {
    this.monitoringUserId = monitoringUserId;
  }

  private boolean compareMonitoringUserId(PackageRow otherDO) {
    return DOUtil.compare(getMonitoringUserId(), otherDO.getMonitoringUserId());
  }

  public Float getSearchScore() {
    return searchScore;
  }

  public void setSearchScore(Float searchScore) {
    this.searchScore = searchScore;
  }

  private boolean compareSearchScore(PackageRow otherDO) {
    return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
  }

  public Object getColumnDataById(int columnId)
  {
    if (columnId == PackageListAlias.i_STATUS)
    {
      return getStatus();
    }
    else
    if (columnId == PackageListAlias.i_IS_PUBLISHED)
    {
      return getIsPublished();
    }
    else
    if (columnId == PackageListAlias.i_DOWNLOADED)
    {
      // downloaded is a primitive, so it is boxed to return every column as an object.
      return new Integer(getDownloaded());
    }
    else
    if (columnId == PackageListAlias.i_MONITORING_USER_ID)
    {
      return getMonitoringUserId();
    }
    else
    if (columnId == PackageListAlias.i_SEARCH_SCORE)
    {
      return getSearchScore();
    }
    // Ids not handled above are resolved by FolderRow.
    return super.getColumnDataById(columnId);
  }

  public boolean equals(Object object) {
    if (object == null)
      return false;

    // The runtime classes must match exactly, so a subclass never equals a PackageRow.
    if (getClass() != object.getClass())
      return false;

    PackageRow otherDO = (PackageRow) object;
    // The parent fields are compared first, then all five package fields, each through
    // DOUtil.compare.
    if (super.equals(otherDO)) {
      if (compareStatus(otherDO) &&
          compareIsPublished(otherDO) &&
          compareDownloaded(otherDO) &&
          compareMonitoringUserId(otherDO) &&
          compareSearchScore(otherDO))
        return true;
    }
    return false;
  }

  public int hashCode() {
    // The package fields are left out of the hash, so rows that differ only in them share a hash
    // value.
    return super.hashCode();
  }

  public String toString() {
    return new StringBuilder()
      .append("[PackageRow status = ").append(status).append(", ")
      .append("isPublished = ").append(isPublished).append(", ")
      .append("downloaded = ").append(downloaded).append(", ")
      .append("monitoringUserId = ").append(monitoringUserId).append(", ")
      .append("searchScore = ").append(searchScore).append(", ")
      .append(super.toString()).append("]")
      .toString();
  }
}
