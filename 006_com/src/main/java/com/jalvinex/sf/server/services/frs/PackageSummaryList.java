/*
 * Holds package summary rows that combine package columns with details of the latest release.
 * addRow maps fixed column ids 0 to 16 straight onto PackageSummaryRow setters by a switch,
 * instead of through alias constants. It then appends the row through this class's add. Column
 * names and ids are resolved through PackageSummaryListAlias.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.PackageKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

public class PackageSummaryList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

  public boolean add(E o) {
    // Any element that is not a PackageSummaryRow throws ClassCastException.
    PackageSummaryRow dataRow = (PackageSummaryRow) o;
    super.add((E) dataRow);
    return true;
  }

  public Class getRowClass() {
    return PackageSummaryRow.class;
  }

  public E addRow(Object[] columnData) {
    return addRow(columnData, new PackageSummaryRow());
  }

  public E addRow(Object[] columnData, PackageSummaryRow dataRow) {
    // The array must hold exactly one value per column; null or a length mismatch throws
    // IllegalArgumentException.
    if ((columnData == null) || (columnData.length != getColumnCount()))
      throw new IllegalArgumentException();

    int[] columnIds = getAvailableColumns();
    for (int i = 0; i < columnIds.length; i++) {
      int columnId = columnIds[i];
      // columnData[i] is the value for columnIds[i]. For example, id 0 sets the package key, 5 the
      // status and 16 the search score. Ids outside 0 to 16 are skipped, and each value is cast to
      // its setter's type.
      switch (columnId) {
        case 0:
          dataRow.setId((PackageKey) columnData[i]);
          break;
        case 1:
          dataRow.setProjectPathString((String) columnData[i]);
          break;
        case 2:
          dataRow.setFolderPathString((String) columnData[i]);
          break;
        case 3:
          dataRow.setTitle((String) columnData[i]);
          break;
        case 4:
          dataRow.setDescription((String) columnData[i]);
          break;
        case 5:
          dataRow.setStatus((String) columnData[i]);
          break;
        case 6:
          dataRow.setDateCreated((Date) columnData[i]);
          break;
        case 7:
          dataRow.setMonitoringUserId((UserKey) columnData[i]);
          break;
        case 8:
          dataRow.setNumReleases((Integer) columnData[i]);
          break;
        case 9:
          dataRow.setLatestRelease((ReleaseKey) columnData[i]);
          break;
        case 10:
          dataRow.setLatestReleasePath((FolderPath) columnData[i]);
          break;
        case 11:
          dataRow.setLatestReleaseTitle((String) columnData[i]);
          break;
        case 12:
          dataRow.setLatestReleaseMaturity((String) columnData[i]);
          break;
        case 13:
          dataRow.setLatestReleaseDateCreated((Date) columnData[i]);
          break;
        case 14:
          dataRow.setLatestReleaseCreatedByUsername((String) columnData[i]);
          break;
        case 15:
          dataRow.setLatestReleaseCreatedByFullName((String) columnData[i]);
          break;
        case 16:
          dataRow.setSearchScore((Float) columnData[i]);
          break;
        default:
          break;
      }
    }

    // Unlike PackageList.addRow, the row is appended through this class's add rather than handed
    // to the parent's addRow.
    add((E) dataRow);
    return (E) dataRow;
  }

  protected String getColumnName(int columnId) throws InvalidColumnIndexException {
    // Names and ids come from PackageSummaryListAlias, not PackageListAlias.
    return PackageSummaryListAlias.getColumnName(columnId);
  }

  protected int getColumnId(String columnName) throws InvalidColumnNameException {
    return PackageSummaryListAlias.getColumnId(columnName);
  }
}
