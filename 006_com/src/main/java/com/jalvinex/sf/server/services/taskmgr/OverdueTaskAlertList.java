package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.TaskKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A typed list of overdue task alert rows. Rows are built from positional column arrays whose
 * column ids come from OverdueTaskAlertListAlias.
 */
public class OverdueTaskAlertList <E extends CustomDataRow> extends CustomDataList<E>
    implements Cloneable, Serializable {
    // Constructors ...................................................
    public OverdueTaskAlertList() { }

    /**
     * Constrained to only accept data rows of this type
     *
     * @param   dataRow the dataRow to add
     * @return  true if the OverdueTaskAlertRow was added successfully
     * @exception   ClassCastException
     *                  if the class of the specified element prevents it
     *                  from being added to this list
     */
    public boolean add(E dataRow)
    {
        // Constrain to our type of row class - let the 
        // ClassCastException propagate
        OverdueTaskAlertRow dataObject = (OverdueTaskAlertRow) dataRow;
        
        // Call super to do the actual work
        super.add((E) dataObject);
        
        // The result of super.add is not consulted. Any row that gets past the cast above is
        // reported as added.
        return(true);
    }

    /**
     * Returns the data row class associated with this list.
     *
     * @return  the class of the row
     */
    public Class getRowClass()
    {
        // This is fixed to OverdueTaskAlertRow whatever E is bound to, matching the cast in add.
        return(OverdueTaskAlertRow.class);
    }

    /**
     * Add an OverdueTaskAlertRow to this collection based on the data
     * contained in an Object[].
     *
     * @param   columnData  an array of column data for this row
     * @return  a reference to the OverdueTaskAlertRow that was added
     * @exception   IllegalArgumentException
     *                  if the array is null
     *                  or the length of the array doesn't match the number
     *                  of columns
     */
    public E addRow(Object[] columnData)
    {
        // A fresh row is made on every call, so rows added through this overload never share an
        // instance.
        return(addRow(columnData, new OverdueTaskAlertRow()));
    }

    /**
     * Add a OverdueTaskAlertRow to this collection based on the data
     * contained in an Object[].
     *
     * @param   columnData  an array of column data for this row
     * @param   dataRow is a pointer to a data object that is
     *                      set to iterative values
     *                      contained in the columnData array
     * @return  a reference to the dataRow that was added
     * @exception   IllegalArgumentException
     *                  if the array is null
     *                  or the length of the array doesn't match the number
     *                  of columns
     */
    public E addRow(Object[] columnData, OverdueTaskAlertRow dataRow)
    {
        // Make sure the length of the array matches the number of columns
        if ((columnData == null) || (columnData.length != getColumnCount())) {
            // A null array or a length mismatch is rejected before any setter runs, so no partly
            // filled row is stored.
            throw new IllegalArgumentException();
        }

        // Iterate through the columns and instantiate the column data
        int[] columnIds = getAvailableColumns();
        // columnData is positional. Element i belongs to column columnIds[i], so the array must
        // follow getAvailableColumns order, not alias id order. For example, with available
        // columns {TASK_ID, DAYS_OVERDUE}, columnData[0] must be a TaskKey.
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            switch (columnId) {
                case OverdueTaskAlertListAlias.i_DAYS_OVERDUE:
                {
                    // A value of the wrong type throws ClassCastException out of this loop.
                    // dataRow is then left partly set and is never added. A null element passes
                    // the cast and is stored as null.
                    dataRow.setDaysOverdue((Integer)columnData[i]);
                    break;
                }
                
                case OverdueTaskAlertListAlias.i_SEND_TO_ROLE:
                {
                    // Boolean columns accept three forms. For a Number, any nonzero intValue is
                    // true; intValue truncates, so Long 4294967296 (2^32) gives 0 and reads as
                    // false, and 0.5 reads as false too. For a String, only "0" or "false" (any
                    // case, surrounding whitespace allowed) is false, and other text such as "no"
                    // is true. Anything else must be a Boolean.
                    if (columnData[i] instanceof java.lang.Number) {
                        dataRow.setSendToRole(((Number)columnData[i]).intValue() != 0);
                    }
                    else if (columnData[i] instanceof java.lang.String) {
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", 
                                                          Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String)columnData[i]);
                        dataRow.setSendToRole(!matcher.matches());
                    }
                    else {
                        dataRow.setSendToRole((Boolean)columnData[i]);
                    }
                    
                    break;
                }
                
                case OverdueTaskAlertListAlias.i_ROLE_ID:
                {
                    dataRow.setRoleId((RoleKey)columnData[i]);
                    break;
                }
                
                case OverdueTaskAlertListAlias.i_SEND_TO_USERS:
                {
                    // Same three-form conversion as sendToRole.
                    if (columnData[i] instanceof java.lang.Number) {
                        dataRow.setSendToUsers(((Number)columnData[i]).intValue() != 0);
                    }
                    else if (columnData[i] instanceof java.lang.String) {
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", 
                                                          Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String)columnData[i]);
                        dataRow.setSendToUsers(!matcher.matches());
                    }
                    else {
                        dataRow.setSendToUsers((Boolean)columnData[i]);
                    }
                    
                    break;
                }
                
                case OverdueTaskAlertListAlias.i_USER_IDS:
                {
                    // The text is stored as given. It is not split or checked here.
                    dataRow.setUserIds((String)columnData[i]);
                    break;
                }
                
                case OverdueTaskAlertListAlias.i_SEND_TO_CREATOR:
                {
                    // Same three-form conversion as sendToRole.
                    if (columnData[i] instanceof java.lang.Number) {
                        dataRow.setSendToCreator(((Number)columnData[i]).intValue() != 0);
                    }
                    else if (columnData[i] instanceof java.lang.String) {
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", 
                                                          Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String)columnData[i]);
                        dataRow.setSendToCreator(!matcher.matches());
                    }
                    else {
                        dataRow.setSendToCreator((Boolean)columnData[i]);
                    }
                    
                    break;
                }
                
                case OverdueTaskAlertListAlias.i_CREATOR_ID:
                {
                    dataRow.setCreatorId((UserKey)columnData[i]);
                    break;
                }
                
                case OverdueTaskAlertListAlias.i_ASSIGNED_TO_ID:
                {
                    dataRow.setAssignedToId((UserKey)columnData[i]);
                    break;
                }
                
                case OverdueTaskAlertListAlias.i_TASK_ID:
                {
                    dataRow.setTaskId((TaskKey)columnData[i]);
                    break;
                }
                
                case OverdueTaskAlertListAlias.i_PROJECT_ID:
                {
                    dataRow.setProjectId((ProjectKey)columnData[i]);
                    break;
                }
                
                case OverdueTaskAlertListAlias.i_SEARCH_SCORE:
                {
                    // This must be a Float instance. A Double in this slot throws
                    // ClassCastException.
                    dataRow.setSearchScore((Float)columnData[i]);
                    break;
                }
                
                
                // Ids with no case here are skipped. Their array slot is still consumed by
                // position.
                default:
                {
                    break;
                }
            }
        }  //  for


        // The row to store
        add((E) dataRow);

        // The stored instance itself is returned, so later setter calls on it change the row held
        // in the list.
        return (E) dataRow;
    }


    /**
     * Returns a column name String for a given columnId.
     *
     * @param   columnId    the columnId
     * @return  the columnName
     * @exception   IllegalArgumentException
     *                  if there is no name associated with the columnId
     */
    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        // An id unknown to the alias raises IllegalArgumentException from the alias lookup.
        return(OverdueTaskAlertListAlias.getColumnName(columnId));
    }

    /**
     * Returns a column identifier for a given columnName.
     *
     * @param   columnName    the columnName
     * @return  the columnId
     * @exception   InvalidColumnNameException
     *                  if there is no identifier associated with the columnName
     */
    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        // Names match the alias strings exactly and case-sensitively, for example "daysOverdue".
        return(OverdueTaskAlertListAlias.getColumnId(columnName));
    }



}
