/*
 * Holds the tabular query results for packages, one PackageRow per result row. addRow reads each
 * value by the column id at the same position. It sets the package columns on the row, converting
 * the published flag from numbers, strings or Booleans, then hands the array and row to
 * FolderList.addRow. getBaseQuery extends the folder query with the status, isPublished and
 * downloaded columns. Column names and ids are resolved through PackageListAlias.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.frs.PackageFields;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PackageList<E extends FolderRow> extends FolderList<E> implements Cloneable, Serializable {

  public boolean add(E o) {
    // Any element that is not a PackageRow throws ClassCastException here.
    PackageRow dataRow = (PackageRow) o;
    super.add((E) dataRow);
    return true;
  }

  public Class getRowClass() {
    return PackageRow.class;
  }

  public E addRow(Object[] columnData) {
    return addRow(columnData, new PackageRow());
  }

  public E addRow(Object[] columnData, PackageRow dataRow) {
    // The array must hold exactly one value per column; null or a length mismatch throws
    // IllegalArgumentException.
    if ((columnData == null) || (columnData.length != getColumnCount()))
      throw new IllegalArgumentException();

    int[] columnIds = getAvailableColumns();
    // columnData[i] is the value for column id columnIds[i]. This loop ignores ids it does not
    // list.
    for (int i = 0; i < columnIds.length; i++)
    {
      int columnId = columnIds[i];
      if (columnId == PackageListAlias.i_STATUS)
      {
        dataRow.setStatus((String) columnData[i]);
      }
      else
      if (columnId == PackageListAlias.i_IS_PUBLISHED)
      {
        // the flag may arrive as a number, a string or a Boolean
        if (columnData[i] instanceof Number)
           dataRow.setIsPublished(((Number) columnData[i]).intValue() != 0);
        else if (columnData[i] instanceof String) {
          // A string is false only when it is 0 or false, in any letter case and with optional
          // surrounding whitespace. " FALSE " gives false, while "no" or "1" give true. Any other
          // type goes through the Boolean cast, and a null is stored as null.
          Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
          Matcher matcher = pattern.matcher((String) columnData[i]);
          dataRow.setIsPublished(!matcher.matches());
        }
        else
          dataRow.setIsPublished((Boolean) columnData[i]);
      }
      else
      if (columnId == PackageListAlias.i_DOWNLOADED)
      {
        // The value must be a non-null Integer, since both the cast and the intValue call depend
        // on it.
        dataRow.setDownloaded(((Integer) columnData[i]).intValue());
      }
      else
      if (columnId == PackageListAlias.i_MONITORING_USER_ID)
      {
        dataRow.setMonitoringUserId((UserKey) columnData[i]);
      }
      else
      if (columnId == PackageListAlias.i_SEARCH_SCORE)
      {
        dataRow.setSearchScore((Float) columnData[i]);
      }
    }

    // The parent receives the same array and the row, already holding the package columns.
    super.addRow(columnData, dataRow);
    return (E) dataRow;
  }

  protected String getColumnName(int columnId) throws InvalidColumnIndexException
  {
    return PackageListAlias.getColumnName(columnId);
  }

  protected int getColumnId(String columnName) throws InvalidColumnNameException
  {
    return PackageListAlias.getColumnId(columnName);
  }

  public static Query getBaseQuery(PackageFields fields) {
    // Starts from the folder query for the extension folder. status, isPublished and downloaded
    // are each added as a member and a select, under the PackageListAlias names that getColumnId
    // maps back to ids. monitoringUserId and searchScore are not added here.
    Query query = FolderList.getBaseQuery(fields.extensionFolder());

    // add member and select for column: status
    FieldElement statusElement = query.addMember(fields.status(), PackageListAlias.STATUS);
    query.addSelect(statusElement);

    // add member and select for column: isPublished
    FieldElement isPublishedElement = query.addMember(fields.isPublished(), PackageListAlias.IS_PUBLISHED);
    query.addSelect(isPublishedElement);

    // add member and select for column: downloaded
    FieldElement downloadedElement = query.addMember(fields.downloaded(), PackageListAlias.DOWNLOADED);
    query.addSelect(downloadedElement);

    return query;
  }
}
