package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.RoleFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.RoleKey;

import java.io.Serializable;

/**
 * Result list of RoleRow objects, with up to twenty columns identified by fixed numeric ids.
 */
public class RoleList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

	/** @see java.util.Collection#add(Object) */
    public boolean add(E element) {
        // Elements must be RoleRow instances, or the cast throws ClassCastException. The method
        // always returns true.
        RoleRow row = (RoleRow) element;
        super.add((E)row);
        return true;
    }
    
    /** Get the class of the data rows for this results set. */
    public Class getRowClass () {
        return RoleRow.class;
    }
    
    /**
     * Create and add a new RoleRow object.
     * @param columnData the data for the columns in this row.
     * @return the new row object.
     */
    @Override
    public E addRow(Object[] columnData) {
        return addRow(columnData, new RoleRow());
    }
    
    /**
     * Add the passed row object to to this results set.
     * @param columnData the data for the columns in this row.
     * @param row the row to add to this results set.
     * @return the new row object.
     */
    public E addRow (Object [] columnData, RoleRow row) {
        // columnData must hold exactly one value per available column. Null or a length mismatch
        // throws IllegalArgumentException.
        if (columnData == null || columnData.length != this.getColumnCount())
        {
            throw new IllegalArgumentException();
        }
        
        // While looping over columns, stuff the values into the row object
        int[] columnIds = this.getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {
            // Values are matched by position. With available columns {0, 12, 15}, columnData[0]
            // becomes the id, columnData[1] the title and columnData[2] the status.
            int columnId = columnIds[i];
            // The case labels are raw column ids. An id outside 0 to 19 is skipped without error.
            switch (columnId) {
                case 0: 
                    row.setId((RoleKey)columnData[i]);
                    break;
                case 1: 
                    row.setProjectId((ProjectKey)columnData[i]);
                    break;
                case 2: 
                    row.setProjectTitle((String)columnData[i]);
                    break;
                case 3: 
                    row.setProjectPathString((String)columnData[i]);
                    break;
                case 4: 
                    row.setRealProjectId((ProjectKey)columnData[i]);
                    break;
                case 5: 
                    row.setRealProjectPath((String)columnData[i]);
                    break;
                case 6: 
                    row.setRealProjectTitle((String)columnData[i]);
                    break;
                case 7: 
                    row.setRealProjectDescription((String)columnData[i]);
                    break;
                case 8: 
                    row.setParentProjectId((ProjectKey)columnData[i]);
                    break;
                case 9: 
                    row.setParentProjectPath((String)columnData[i]);
                    break;
                case 10: 
                    row.setParentProjectDescription((String)columnData[i]);
                    break;
                case 11: 
                    row.setInheritanceType((String)columnData[i]);
                    break;
                case 12: 
                    row.setTitle((String)columnData[i]);
                    break;
                case 13: 
                    row.setProjectDescription((String)columnData[i]);
                    break;
                case 14: 
                    row.setDescription((String)columnData[i]);
                    break;
                case 15: 
                    row.setStatus((String)columnData[i]);
                    break;
                case 16: 
                    // A value of another type in this slot throws ClassCastException, while null
                    // passes the cast.
                    row.setBlockRecurse((Boolean)columnData[i]);
                    break;
                case 17: 
                    row.setType((String)columnData[i]);
                    break;
                case 18: 
                    row.setRequestable((Boolean)columnData[i]);
                    break;
                case 19: 
                    row.setSearchScore((Float)columnData[i]);
                    break;
            }
        }
        // Unlike RoleGroupList, the row is appended through add rather than through the base
        // addRow.
        add((E)row);
        return (E)row;
    }
    
    /**
     * Return the string name which corresponds to this column id.
     * @param columnId the column id.
     * @return the string equivalent column name for this column id.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return RoleListAlias.getColumnName(columnId);
    }
    
    /**
     * Alias the field identifier with a unique ID to allow it to travel
     * between client and the server in an array of Objects.
     * @param columnName The string name of the field.
     * @return The ID of the field.
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return RoleListAlias.getColumnId(columnName);
    }
    
    /** Returns a Query returning all DataRow fields with no search/filter condition. */
    public static Query getBaseQuery(RoleFields fields) {
        // Create a query object.
        Query query=new Query();
        //
        // Define the fields to be selected
        //
        FieldElement idElement = query.addMember(fields.id(), "id");
        // The base query selects only id, the three project columns, title, project description,
        // description, status, blockRecurse, type and requestable. The other ids that addRow
        // handles are not selected here.
        query.addSelect(idElement);
        // The project columns come from createdInProject.
        FieldElement projectIdElement = query.addMember(fields.createdInProject().id(), "projectId");
        query.addSelect(projectIdElement);
        FieldElement projectTitleElement = query.addMember(fields.createdInProject().title(), "projectTitle");
        query.addSelect(projectTitleElement);
        FieldElement projectPathElement = query.addMember(fields.createdInProject().path(), "projectPathString");
        query.addSelect(projectPathElement);
        FieldElement titleElement = query.addMember(fields.title(), "title");
        query.addSelect(titleElement);
        FieldElement projectDescriptionElement = query.addMember(fields.createdInProject().description(), "projectDescription");
        query.addSelect(projectDescriptionElement);
        FieldElement descriptionElement = query.addMember(fields.description(), "description");
        query.addSelect(descriptionElement);
        FieldElement statusElement = query.addMember(fields.status(), "status");
        query.addSelect(statusElement);
        // Added as a member only, not selected
        query.addMember(fields.deleted(), "deleted");
        FieldElement blockRecurseElement = query.addMember(fields.blockRecurse(), "blockRecurse");
        query.addSelect(blockRecurseElement);
        FieldElement typeElement = query.addMember(fields.type(), "type");
        query.addSelect(typeElement);
        FieldElement requestableElement = query.addMember(fields.requestable(), "requestable");
        query.addSelect(requestableElement);
        
        return query;
    }
    
}
