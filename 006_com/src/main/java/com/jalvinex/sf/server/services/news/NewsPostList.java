/*
 * Holds news post list results as NewsPostRow objects and builds the base query that produces
 * their columns. getBaseQuery extends ItemList's query with project title and body selects, and
 * addRow copies the matching result columns into a row before handing it to ItemList. Column ids
 * come from NewsPostListAlias, so the ids read in addRow and the aliases used in the query stay in
 * step.
 */
package com.jalvinex.sf.server.services.news;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.news.NewsPostFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.core.ItemList;
import com.jalvinex.sf.server.services.core.ItemRow;

import java.io.Serializable;

public class NewsPostList<E extends ItemRow> extends ItemList<E> implements Cloneable, Serializable {

    public boolean add(E o) {
        // Any row that is not a NewsPostRow fails here with ClassCastException; the method always
        // returns true.
        NewsPostRow dataRow = (NewsPostRow) o;
        super.add((E)dataRow);
        return true;
    }

    /**
     * @return Class that this list can accept
     */
    public Class getRowClass() {
        return NewsPostRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new NewsPostRow());
    }

    public E addRow(Object[] columnData, NewsPostRow dataRow) {
        // One value per available column is required, and getAvailableColumns lists the ids in the
        // same order, so columnData[i] belongs to columnIds[i].
        if (columnData == null || columnData.length != (getColumnCount())) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        int columnId;
        for (int i = 0; i < columnIds.length; i++) {
            columnId = columnIds[i];
            // Only the three news post columns are read here; other ids, such as base item
            // columns, pass through untouched. A value of the wrong type, say an Integer for the
            // body, throws ClassCastException.
            if (columnId == NewsPostListAlias.i_PROJECT_TITLE) {
                 dataRow.setProjectTitle((String) columnData[i]);
            } else if (columnId == NewsPostListAlias.i_BODY) {
                 dataRow.setBody((String) columnData[i]);
            } else if (columnId == NewsPostListAlias.i_SEARCH_SCORE) {
                 dataRow.setSearchScore((Float) columnData[i]);
            }
        }
        // Use addRow from ItemList for this increment.
        super.addRow(columnData, dataRow);
        return (E) dataRow;
    }

    //******************************************************************
    // Methods dealing with finding names and ids of columns
    //******************************************************************

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return NewsPostListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return NewsPostListAlias.getColumnId(columnName);
    }

    public static Query getBaseQuery(NewsPostFields fields) {
        // Starts from the item query on the post's extension item, then follows it through folder
        // to project for the title.
        Query query = ItemList.getBaseQuery(fields.extensionItem());
        // Project Title
        FieldElement projectTitleElement = query.addMember(fields.extensionItem().folder().project().title(),
                NewsPostListAlias.PROJECT_TITLE);
        query.addSelect(projectTitleElement);
        // Project Deleted
        query.addMember(fields.extensionItem().folder().project().deleted(),
                                NewsPostListAlias.PROJECT_DELETED);
        // Body
        FieldElement bodyElement =  query.addMember(fields.body(),
                                                 NewsPostListAlias.BODY);
        // Title and body are selected, while the project deleted member above is added under its
        // alias without a select. No search score member is added here.
        query.addSelect(bodyElement);
        
        return query;
    }
}
