package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Whatever E is declared as, add only accepts ProjectRow instances, so every element is a
 * ProjectRow.
 */
public class ProjectList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Appends the specified row to the end of this list.
     *
     * @param o row to be appended to this list.
     * @return <tt>true</tt> (as per the general contract of Collection.add).
     */
    public boolean add(E o) {
        // A row that is not a ProjectRow throws ClassCastException here. The result of super.add
        // is ignored, and this method always returns true.
        ProjectRow dataRow = (ProjectRow)o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Returns the class corresponding to a row definition 
     * @return the DataRow class
     */
    public Class getRowClass() {
        return ProjectRow.class;
    }

    /**
     * Adds a new row with the given column data to the list of rows
     * @param columnData the values from the returned query, corresponding to the order of columns returned
     * @return the added row
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new ProjectRow());
    }

    /**
     * Adds a new row with the given column data to the list of rows
     * @param columnData the values from the returned query, corresponding to the order of columns returned
     * @param dataRow the dataRow to add data into before adding to the list
     * @return the added row
     */
    public E addRow(Object[] columnData, ProjectRow dataRow) {
        // The array must hold exactly one value per available column. A null array or a length
        // mismatch throws IllegalArgumentException with no message.
        if ((columnData == null) || (columnData.length != getColumnCount())) {
            throw new IllegalArgumentException();
        }

        // columnData follows the order of getAvailableColumns, not id order. For example, if the
        // available columns are {2, 0}, columnData[0] becomes the title and columnData[1] becomes
        // the id.
        int[] columnIds = getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];

            switch (columnId) {
                // These literal ids must stay in step with the ids ProjectListAlias assigns to the
                // same names. A mismatch would silently store a value in the wrong property or
                // fail the cast.
                case 0:
                    dataRow.setId((ProjectKey)columnData[i]);
                    break;
                case 1:
                    dataRow.setProjectPathString((String)columnData[i]);
                    break;
                case 2:
                    dataRow.setTitle((String)columnData[i]);
                    break;
                case 3:
                    dataRow.setDescription((String)columnData[i]);
                    break;
                case 4:
                    dataRow.setLocked((Boolean)columnData[i]);
                    break;
                case 5:
                    dataRow.setStatus((ProjectStatus)columnData[i]);
                    break;
                case 6:
                    dataRow.setDateCreated((Date)columnData[i]);
                    break;
                case 7:
                    dataRow.setDateLastModified((Date)columnData[i]);
                    break;
                case 8:
                    dataRow.setCreatedByUsername((String)columnData[i]);
                    break;
                case 9:
                    dataRow.setCreatedByFullName((String)columnData[i]);
                    break;
                case 10:
                    dataRow.setLastModifiedByUsername((String)columnData[i]);
                    break;
                case 11:
                    dataRow.setRootFolderId((FolderKey)columnData[i]);
                    break;
                case 12:
                    dataRow.setLasModifiedByFullName((String)columnData[i]);
                    break;
                case 13:
                    dataRow.setParentProjectId((ProjectKey)columnData[i]);
                    break;
                case 14:
                    dataRow.setHomePage((String)columnData[i]);
                    break;
                case 15:
                    dataRow.setPreserveHtmlHead((Boolean)columnData[i]);
                    break;
                case 16:
                    dataRow.setHierarchyPath((String)columnData[i]);
                    break;
                case 17:
                    dataRow.setPrimaryParentTitle((String)columnData[i]);
                    break;
                case 18:
                    dataRow.setPrimaryParentPath((String)columnData[i]);
                    break;
                case 19:
                    dataRow.setAllowed((Boolean)columnData[i]);
                    break;
                case 20:
                    dataRow.setSearchScore((Float)columnData[i]);
                    break;
                // An id not listed above leaves the row unchanged for that value. A wrong cast on
                // a listed id throws ClassCastException before the row is added.
                default:
                    // Do nothing, continue processing rows.  This could be a custom column
            }
        }
        // The unchecked casts to E hold only because add accepts nothing but ProjectRow.
        add((E)dataRow);
        return (E)dataRow;
    }

    /**
     * Returns the name of a column given the columnId
     *
     * @param columnId  the id of the column
     * @return the name of the column with the given columnId
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        // Name and id lookups both go through ProjectListAlias, so both directions use the same
        // table that addRow's case ids must agree with.
        return ProjectListAlias.getColumnName(columnId);
    }

    /**
     * Returns the column id, given a column name
     *
     * @param columnName  the name of the column
     * @return the id of the column with the given columnName
     * @throws InvalidColumnNameException if there is no column of the given columnName
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ProjectListAlias.getColumnId(columnName);
    }

    /**
     * Returns a base query for getting a list of projects with all of the standard fields
     * @param fields accessor for entity field definitions
     * @return the base query
     */
    public static Query getBaseQuery(ProjectFields fields) {
        // Each member alias matches a ProjectRow property set in addRow, for example
        // projectPathString matches setProjectPathString. This includes the spelling
        // lasModifiedByFullName, which must stay identical on both sides. Fourteen fields are
        // selected. Root folder, parent project, hierarchy path and addRow ids 17 to 20 are not
        // selected here.
        Query query = new Query();
        FieldElement idElement;
        idElement = query.addMember(fields.id(), "id");
        query.addSelect(idElement);
        FieldElement projectPathStringElement;
        projectPathStringElement = query.addMember(fields.path(), "projectPathString");
        query.addSelect(projectPathStringElement);
        FieldElement titleElement;
        titleElement = query.addMember(fields.title(), "title");
        query.addSelect(titleElement);
        FieldElement descriptionElement;
        descriptionElement = query.addMember(fields.description(), "description");
        query.addSelect(descriptionElement);
        // "deleted" is a member of the query but is not selected
        query.addMember(fields.deleted(), "deleted");
        FieldElement lockedElement;
        lockedElement = query.addMember(fields.locked(), "locked");
        query.addSelect(lockedElement);
        FieldElement statusElement;
        statusElement = query.addMember(fields.status(), "status");
        query.addSelect(statusElement);
        FieldElement dateCreatedElement;
        dateCreatedElement = query.addMember(fields.dateCreated(), "dateCreated");
        query.addSelect(dateCreatedElement);
        FieldElement dateLastModifiedElement;
        dateLastModifiedElement = query.addMember(fields.dateLastModified(), "dateLastModified");
        query.addSelect(dateLastModifiedElement);
        FieldElement createdByUsernameElement;
        createdByUsernameElement = query.addMember(fields.createdBy().username(), "createdByUsername");
        query.addSelect(createdByUsernameElement);
        FieldElement createdByFullNameElement;
        createdByFullNameElement = query.addMember(fields.createdBy().fullName(), "createdByFullName");
        query.addSelect(createdByFullNameElement);
        FieldElement lastModifiedByUsernameElement;
        lastModifiedByUsernameElement = query.addMember(fields.lastModifiedBy().username(),
                    "lastModifiedByUsername");
        query.addSelect(lastModifiedByUsernameElement);
        FieldElement lasModifiedByFullNameElement;
        // This alias keeps the same spelling as the ProjectRow setter used for column 12.
        lasModifiedByFullNameElement = query.addMember(fields.lastModifiedBy().fullName(), "lasModifiedByFullName");
        query.addSelect(lasModifiedByFullNameElement);
        FieldElement homePageElement;
        homePageElement = query.addMember(fields.homePage(), "homePage");
        query.addSelect(homePageElement);
        FieldElement preserveHtmlHeadElement;
        preserveHtmlHeadElement = query.addMember(fields.preserveHtmlHead(), "preserveHtmlHead");
        query.addSelect(preserveHtmlHeadElement);
        return query;
    }
}
