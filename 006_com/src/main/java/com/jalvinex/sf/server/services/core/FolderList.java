/*
 * Holds folder rows in a typed CustomDataList and builds the matching base query. A caller passes
 * an array of values to addRow, which routes each value by the list's available column ids into
 * the matching FolderRow setter. The filled row then goes through the overridden add, which
 * accepts only FolderRow instances. Column names and ids are resolved through FolderListAlias,
 * whose names are also the member aliases in getBaseQuery, so the query and the list columns share
 * one naming scheme.
 */
package com.jalvinex.sf.server.services.core;

import java.io.Serializable;

/**
 * Implementation of a list that holds data about Folders in a CustomDataList form.
 * @see CustomDataList
 */
public class FolderList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Every row must be a FolderRow: any other CustomDataRow fails the cast with a
     * ClassCastException before it reaches the parent list. The method reports true whatever the
     * parent add returns.
     */
    @Override
    public boolean add( E inCustomDataRow ) {
        FolderRow dataRow = (FolderRow) inCustomDataRow;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return FolderRow.class;
    }

    /**
     * Each new row starts from a fresh FolderRow, so callers of this overload never supply the row
     * instance.
     */
    @Override
    public E addRow( Object[] inValues ) {
        return addRow( inValues, new FolderRow() );
    }

    /**
     * Fills the given row from a positional value array, adds it to this list and returns that
     * same row instance. The array must hold exactly getColumnCount() entries; a null array or any
     * other length throws IllegalArgumentException before the row is touched.
     */
    public E addRow( Object[] inValues, FolderRow inRow ) {
        if (((inValues == null) || (inValues.length != this.getColumnCount()))) {
            throw new IllegalArgumentException();
        }

        // Entry i of the value array belongs to the column id found at position i here, not to
        // column id i. For example, with available columns {0, 7}, inValues[0] goes to setId and
        // inValues[1] goes to setTitle.
        int[] columns = this.getAvailableColumns();

        for(int i = 0; i < columns.length; i++){
            int column = columns[i];
            // Each case id from 0 to 16 equals the id FolderListAlias gives that name, and an id
            // outside that range matches no case, so its value is dropped. A value of the wrong
            // type throws ClassCastException after earlier setters have already run, while a null
            // value passes the cast and is set as null.
            switch(column) {
                case 0 :
                    inRow.setId((com.jalvinex.sf.server.types.FolderKey) inValues[i]);
                    break;
                case 1 :
                    inRow.setProjectPathString((java.lang.String) inValues[i]);
                    break;
                case 2 :
                    inRow.setProjectTitle((java.lang.String) inValues[i]);
                    break;
                case 3 :
                    inRow.setProjectId((com.jalvinex.sf.server.types.ProjectKey) inValues[i]);
                    break;
                case 4 :
                    inRow.setParentFolderPathString((java.lang.String) inValues[i]);
                    break;
                case 5 :
                    inRow.setParentFolderId((com.jalvinex.sf.server.types.FolderKey) inValues[i]);
                    break;
                case 6 :
                    inRow.setPathString((java.lang.String) inValues[i]);
                    break;
                case 7 :
                    inRow.setTitle((java.lang.String) inValues[i]);
                    break;
                case 8 :
                    inRow.setDescription((java.lang.String) inValues[i]);
                    break;
                case 9 :
                    inRow.setDateCreated((java.util.Date) inValues[i]);
                    break;
                case 10 :
                    inRow.setDateLastModified((java.util.Date) inValues[i]);
                    break;
                case 11 :
                    inRow.setCreatedByUsername((java.lang.String) inValues[i]);
                    break;
                case 12 :
                    inRow.setCreatedByFullName((java.lang.String) inValues[i]);
                    break;
                case 13 :
                    inRow.setLastModifiedByUsername((java.lang.String) inValues[i]);
                    break;
                case 14 :
                    inRow.setLasModifiedByFullName((java.lang.String) inValues[i]);
                    break;
                case 15 :
                    inRow.setDisplayPosition((java.lang.Integer) inValues[i]);
                    break;
                case 16 :
                    inRow.setSearchScore((java.lang.Float) inValues[i]);
                    break;
            }
        }
        // Going through the overridden add keeps the FolderRow check in one place.
        this.add((E)inRow);
        return (E) inRow;
    }

    /**
     * Names and ids come from the static FolderListAlias tables, so every FolderList shares one
     * mapping.
     */
    protected String getColumnName(int inColumnId)
        throws InvalidColumnIndexException {
        return FolderListAlias.getColumnName(inColumnId);
    }

    /**
     * An unknown name raises InvalidColumnNameException from FolderListAlias.
     */
    protected int getColumnId(String inColumnName)
        throws InvalidColumnNameException {
        return FolderListAlias.getColumnId(inColumnName);
    }

    /**
     * Builds the base query selecting every folder column; the deleted member is
     * added to the query but not selected.
     */
    public static com.jalvinex.sf.server.common.querygenerator.Query getBaseQuery( com.jalvinex.sf.server.fields.sfmain.FolderFields newFields) {
        // Each member below is registered under the same string that FolderListAlias uses for that
        // column, and most are added as selects in column-id order, so query aliases match the
        // names the list resolves.
        com.jalvinex.sf.server.common.querygenerator.Query query = new com.jalvinex.sf.server.common.querygenerator.Query();

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement idElement = query.addMember(newFields.id(), "id");
        query.addSelect(idElement);

        // Project values are reached through project(), and parent folder values later through
        // parentFolder(), which turns related records into flat columns of the folder row.
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement projectPathStringElement = query.addMember(newFields.project().path(), "projectPathString");
        query.addSelect(projectPathStringElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement projectTitleElement = query.addMember(newFields.project().title(), "projectTitle");
        query.addSelect(projectTitleElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement projectIdElement = query.addMember(newFields.project().id(), "projectId");
        query.addSelect(projectIdElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement parentFolderPathStringElement = query.addMember(newFields.parentFolder().path(), "parentFolderPathString");
        query.addSelect(parentFolderPathStringElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement parentFolderIdElement = query.addMember(newFields.parentFolder().id(), "parentFolderId");
        query.addSelect(parentFolderIdElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement pathStringElement = query.addMember(newFields.path(), "pathString");
        query.addSelect(pathStringElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement titleElement = query.addMember(newFields.title(), "title");
        query.addSelect(titleElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement descriptionElement = query.addMember(newFields.description(), "description");
        query.addSelect(descriptionElement);

        query.addMember(newFields.deleted(), "deleted");

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement dateCreatedElement = query.addMember(newFields.dateCreated(), "dateCreated");
        query.addSelect(dateCreatedElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement dateLastModifiedElement = query.addMember(newFields.dateLastModified(), "dateLastModified");
        query.addSelect(dateLastModifiedElement);

        // createdBy() and lastModifiedBy() are each followed to username and full name, which
        // gives two columns for each related user.
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement createdByUsernameElement = query.addMember(newFields.createdBy().username(), "createdByUsername");
        query.addSelect(createdByUsernameElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement createdByFullNameElement = query.addMember(newFields.createdBy().fullName(), "createdByFullName");
        query.addSelect(createdByFullNameElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement lastModifiedByUsernameElement = query.addMember(newFields.lastModifiedBy().username(), "lastModifiedByUsername");
        query.addSelect(lastModifiedByUsernameElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement lasModifiedByFullNameElement = query.addMember(newFields.lastModifiedBy().fullName(), "lasModifiedByFullName");
        query.addSelect(lasModifiedByFullNameElement);

        com.jalvinex.sf.server.common.querygenerator.element.FieldElement displayPositionElement = query.addMember(newFields.displayPosition(), "displayPosition");
        query.addSelect(displayPositionElement);

        return query;
    }

}
