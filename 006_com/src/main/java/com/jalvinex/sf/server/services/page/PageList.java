package com.jalvinex.sf.server.services.page;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.page.PageFields;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.PageKey;

import java.io.Serializable;

/**
 * The list data object class for Pages
 * 
 */
public class PageList<E extends FolderRow> extends FolderList<E> implements Cloneable, Serializable {

	/**
	 * @see com.jalvinex.sf.server.services.core.EntityListDO#add(java.lang.Object)
	 */
	public boolean add(E o) {
		// Throws ClassCastException for any row that is not a PageRow, even though the signature
		// accepts any E.
		PageRow dataRow = (PageRow) o; // Assumes E is type PageRow
		super.add((E) dataRow);
		return true;
	}

	@Override
	public Class getRowClass() {
		return PageRow.class;
	}

	/**
	 * @see com.jalvinex.sf.server.services.core.EntityListDO#addRow(java.lang.Object[])
	 */
	public E addRow(Object[] columnData) {
		// Fills a new PageRow. Callers that need a PageRow subclass use the two-argument form.
		return addRow(columnData, new PageRow());
	}

	/**
	 * Adds a row to the list
	 * 
	 * 
	 * 
	 * @param columnData
	 *            The columns to be fetched with this request
	 * @param dataRow
	 *            the row to be added
	 * @return The newly created row added to the list
	 */
	public E addRow(Object[] columnData, PageRow dataRow) {
		// Values are positional, so a null array or one whose length differs from the column count
		// is rejected before anything is set.
		if (columnData == null || columnData.length != this.getColumnCount()) {
			throw new IllegalArgumentException();
		}

		// columnIds[i] names the column whose value is columnData[i]. Both arrays must use the
		// same order.
		int[] columnIds = this.getAvailableColumns();

		for (int i = 0; i < columnIds.length; i++) {
			int columnId = columnIds[i];

			if (columnId == PageListAlias.i_ID) {
				dataRow.setId((PageKey) columnData[i]);
			} else if (columnId == PageListAlias.i_VISIBLE) {
				// A null value here throws NullPointerException when it is unboxed into the
				// boolean setter. A value of another type throws ClassCastException.
				dataRow.setVisible((Boolean) columnData[i]);
			} else if (columnId == PageListAlias.i_FREEFORM) {
				dataRow.setFreeform((Boolean) columnData[i]);
			} else if (columnId == PageListAlias.i_SEARCH_SCORE) {
				// Float is kept as an object, so a null score is stored as null.
				dataRow.setSearchScore((Float) columnData[i]);
			}
		}
		// Page columns are set first. The folder columns in the same array are left to the
		// superclass.
		super.addRow(columnData, dataRow);

		return (E) dataRow;
	}

	/* utility methods */
	/**
	 * @param columnId
	 *            The column id
	 * @return The column name
	 * @throws InvalidColumnIndexException
	 *             if the column id is invalid
	 * @see com.jalvinex.sf.server.services.core.EntityListDO#getColumnName(int)
	 */
	protected String getColumnName(int columnId) throws InvalidColumnIndexException {
		return PageListAlias.getColumnName(columnId);
	}

	/**
	 * @param columnName
	 *            The column name
	 * @return The column id
	 * @throws InvalidColumnNameException
	 *             if the column name is invalid
	 * @see com.jalvinex.sf.server.services.core.EntityListDO#getColumnId(java.lang.String)
	 */
	protected int getColumnId(String columnName) throws InvalidColumnNameException {
		return PageListAlias.getColumnId(columnName);
	}

	/**
	 * Starts from the folder query and adds visible and freeform. Each is selected under its alias
	 * name so rows can map them back by column name.
	 */
	public static Query getBaseQuery(PageFields fields) {
		Query query = FolderList.getBaseQuery(fields.extensionFolder());

		FieldElement visibleElement = query.addMember(fields.visible(), PageListAlias.VISIBLE);
		query.addSelect(visibleElement);

		FieldElement freeFormElement = query.addMember(fields.freeForm(), PageListAlias.FREEFORM);
		query.addSelect(freeFormElement);

		return query;
	}

}
