/*
 * Collects item rows built from query results. addRow takes one result row as an Object array and
 * copies each value into an ItemRow field. The field is chosen by the column id that
 * getAvailableColumns reports at the same position, and the filled row is then appended through
 * add. getBaseQuery builds the matching query, and ItemListAlias translates between column names
 * and ids.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.ItemFields;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Information of a list of items corresponding to <code>Query</code> objects.
 * Query that returns this object should be generated with the use of <code>getBaseQuery()</code>.
 * NOTE: You can add new select clause and leftjoins as needed for your query. However, do not change
 * original fields, member names returned in the <code>getBaseQuery()</code> method.
 *
 */
public class ItemList<E extends CustomDataRow>
        extends CustomDataList<E>
        implements Cloneable, Serializable {

    /**
     * Adds a row to this ItemList. The row must be an <code>ItemRow</code>.
     * 
     * @param o The ItemRow to be added to this ItemList
     * @return boolean always true
     */
    public boolean add(E o) {

        // The cast is checked at run time, so adding a row that is not an ItemRow fails with
        // ClassCastException before anything reaches the list.
        ItemRow dataRow = (ItemRow) o;
        super.add((E) dataRow);
        // Returns true whatever super.add reported.
        return true;
    }

    /**
     * Reports ItemRow as the row type, matching the cast in add and the row that addRow creates.
     */
    public Class getRowClass() {
        return ItemRow.class;
    }

    public E addRow(Object[] columnData) {

        // Supplies a fresh ItemRow, so each call adds a new row object.
        return addRow(columnData, new ItemRow());
    }

    /**
     * Fills the given ItemRow in place, adds it to this list and returns that same object.
     */
    public E addRow(Object[] columnData, ItemRow dataRow) {

        // A null array, or one whose length differs from getColumnCount(), is rejected with
        // IllegalArgumentException and nothing is added.
        if (columnData != null && columnData.length == this.getColumnCount()) {

            // Column ids are positional: columnIds[i] names the field that receives columnData[i].
            // For example, if the available columns are {0, 6}, columnData[0] goes to setId and
            // columnData[1] goes to setTitle.
            int[] columnIds = getAvailableColumns();

            for (int i = 0; i < columnIds.length; i++) {

                int columnId = columnIds[i];

                // An id with no case is skipped, leaving that field unset. Each cast throws
                // ClassCastException if the value has another type, which stops the row before it
                // is added.
                switch (columnId) {
                case 0:
                    dataRow.setId(
                                    (ItemKey) columnData[i]);
                    break;
                case 1:
                    dataRow.setFolderId(
                                    (FolderKey) columnData[i]);
                    break;
                case 2:
                    dataRow.setProjectId(
                                    (ProjectKey) columnData[i]);
                    break;
                case 3:
                    dataRow.setProjectPathString(
                                    (String) columnData[i]);
                    break;
                case 4:
                    dataRow.setFolderPathString(
                                    (String) columnData[i]);
                    break;
                case 5:
                    dataRow.setName((String) columnData[i]);
                    break;
                case 6:
                    dataRow.setTitle((String) columnData[i]);
                    break;
                case 7:
                    dataRow.setDateCreated(
                                    (Date) columnData[i]);
                    break;
                case 8:
                    dataRow.setDateLastModified(
                                    (Date) columnData[i]);
                    break;
                case 9:
                    dataRow.setCreatedByUsername(
                                    (String) columnData[i]);
                    break;
                case 10:
                    dataRow.setCreatedByFullName(
                                    (String) columnData[i]);
                    break;
                case 11:
                    dataRow.setLastModifiedByUsername(
                                    (String) columnData[i]);
                    break;
                case 12:
                    dataRow.setLasModifiedByFullName(
                                    (String) columnData[i]);
                    break;
                case 13:
                    dataRow.setSearchScore(
                                    (Float) columnData[i]);
                    break;
                }
            }
            
            // The row is added only after every column has been copied, so a failing cast above
            // leaves the list unchanged.
            add((E) dataRow);

            return (E) dataRow;
        }
        else {
            throw new IllegalArgumentException();
        }
    }

    protected String getColumnName(int columnId)
            throws InvalidColumnIndexException {
        
        // Delegates to ItemListAlias, as getColumnId does for the opposite lookup.
        return ItemListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
            throws InvalidColumnNameException {
        
        return ItemListAlias.getColumnId(columnName);
    }

    /**
     * Builds the base query selecting the item list columns.
     * The deleted flags of the item and its folder are added as members but not selected.
     * 
     * @param fields An ItemFields instance
     */
    public static Query getBaseQuery(ItemFields fields) {

        // Each addMember call registers a field path under an alias, and addSelect makes it a
        // result column. The selected members follow the same order as the column ids 0 to 12
        // handled in addRow, from id to lasModifiedByFullName.
        Query query = new Query();

        FieldElement fieldElement0 = query.addMember(fields.id(), "id");
        query.addSelect(fieldElement0);

        FieldElement fieldElement1 = query.addMember(fields.folder().id(), "folderId");
        query.addSelect(fieldElement1);

        FieldElement fieldElement2 = query.addMember(fields.folder().project().id(), "projectId");
        query.addSelect(fieldElement2);

        FieldElement fieldElement3 = query.addMember(fields.folder().project().path(), "projectPathString");
        query.addSelect(fieldElement3);

        FieldElement fieldElement4 = query.addMember(fields.folder().path(), "folderPathString");
        query.addSelect(fieldElement4);

        // Registered under an alias but, unlike its neighbours, never selected, so it adds no
        // result column.
        query.addMember(fields.folder().deleted(), "folderDeleted");

        FieldElement fieldElement6 = query.addMember(fields.name(), "name");
        query.addSelect(fieldElement6);

        FieldElement fieldElement7 = query.addMember(fields.title(), "title");
        query.addSelect(fieldElement7);

        // Same as folderDeleted: a member that adds no result column.
        query.addMember(fields.deleted(), "deleted");

        FieldElement fieldElement9 = query.addMember(fields.dateCreated(), "dateCreated");
        query.addSelect(fieldElement9);
        FieldElement fieldElement10 = query.addMember(fields.dateLastModified(), "dateLastModified");
        query.addSelect(fieldElement10);
        FieldElement fieldElement11 = query.addMember(fields.createdBy().username(), "createdByUsername");
        query.addSelect(fieldElement11);
        FieldElement fieldElement12 = query.addMember(fields.createdBy().fullName(), "createdByFullName");
        query.addSelect(fieldElement12);
        FieldElement fieldElement13 = query.addMember(fields.lastModifiedBy().username(), "lastModifiedByUsername");
        query.addSelect(fieldElement13);
        // Last selected column; nothing here selects the search score that case 13 in addRow
        // handles.
        FieldElement fieldElement14 = query.addMember(fields.lastModifiedBy().fullName(), "lasModifiedByFullName");
        query.addSelect(fieldElement14);

        return query;
    }
}
