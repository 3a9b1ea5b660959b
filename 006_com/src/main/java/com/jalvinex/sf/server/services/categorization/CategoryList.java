/*
 * Keeps a folder list whose rows are CategoryRow instances and adds a search score column on top
 * of the folder columns. Column names and ids are resolved through CategoryListAlias, and the base
 * query is the folder query built from the category fields' folder extension.
 */
package com.jalvinex.sf.server.services.categorization;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.categorization.CategoryFields;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

public class CategoryList<E extends FolderRow> extends FolderList<E> implements Cloneable, Serializable {
  /**
   * Casts to CategoryRow, so adding any other FolderRow throws ClassCastException; it always
   * returns true.
   */
  public boolean add(E o) {
    CategoryRow dataRow = (CategoryRow) o;
    super.add((E) dataRow);
    return true;

  }

  public Class getRowClass() {
    return CategoryRow.class;
  }

  public E addRow(Object[] columnData) {
    return addRow(columnData, new CategoryRow());
  }

  public E addRow(Object[] columnData, CategoryRow dataRow) {
    // The data array must have exactly one entry per column, in the order of getAvailableColumns,
    // so columnData[i] belongs to columnIds[i]; a null or wrongly sized array throws
    // IllegalArgumentException.
    if ((columnData != null) && (columnData.length == getColumnCount())) {
      int[] columnIds = getAvailableColumns();
      for (int i = 0; i < columnIds.length; i++) {
        int columnId = columnIds[i];
        // Only the search score is set here, and that cell must be a Float or the cast fails; the
        // inherited addRow fills all other columns on the same row object.
        if (columnId == CategoryListAlias.i_SEARCH_SCORE) {
          dataRow.setSearchScore((Float) columnData[i]);
        }
      }
      super.addRow(columnData, dataRow);
      return (E) dataRow;
    } else {
      throw new IllegalArgumentException();
    }
  }

  protected String getColumnName(int columnId) throws InvalidColumnIndexException {
    return CategoryListAlias.getColumnName(columnId);
  }

  protected int getColumnId(String columnName) throws InvalidColumnNameException {
    return CategoryListAlias.getColumnId(columnName);
  }

  public static Query getBaseQuery(CategoryFields fields) {
    return FolderList.getBaseQuery(fields.extensionFolder());
  }
}
