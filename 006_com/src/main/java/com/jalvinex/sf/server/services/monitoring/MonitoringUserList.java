/*
 * Holds monitoring-user rows: it keeps the user list's behaviour and also fills two extra columns,
 * an object key and a group key, into MonitoringUserRow objects. addRow checks that the data array
 * has the expected size and walks getAvailableColumns in step with it, so the value at index i
 * belongs to the column id at index i. It sets the two extra fields and then passes the same array
 * and row to the parent's addRow. Column names and ids resolve through MonitoringUserListAlias,
 * which falls back to the user alias for any column it does not own.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.sfmain.UserFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;

public class MonitoringUserList<E extends UserRow> extends UserList<E> implements Cloneable, Serializable{
    public boolean add(E dataRow){
        // A row of any other class fails this cast with ClassCastException, and the result is
        // always true.
        MonitoringUserRow localRow = (MonitoringUserRow)dataRow;
        super.add((E)localRow);
        return true;
    }

    public Class getRowClass() {
        return MonitoringUserRow.class;
    }

    public E addRow(Object[] columnData){
        return addRow(columnData, new MonitoringUserRow());
    }

    public E addRow(Object[] columnData, MonitoringUserRow dataRow){
        // The array length must equal getColumnCount(); a null or shorter array is rejected before
        // any field is set.
        if(columnData==null || columnData.length!=getColumnCount())
            throw new IllegalArgumentException();

        int[] columnIds=getAvailableColumns();
        for(int i=0; i<columnIds.length; i++){
            int columnId =columnIds[i];
            // A value of the wrong type for either column fails its cast with ClassCastException,
            // and column ids other than these two are left for the parent call below.
            if(columnId==MonitoringUserListAlias.i_OBJECT_KEY) {
                dataRow.setObjectKey((ObjectKey) columnData[i]);
            } else if(columnId==MonitoringUserListAlias.i_GROUP_ID) {
                dataRow.setGroupId((GroupKey) columnData[i]);
            }
        }
        // The parent gets the already prepared row instead of a new one, so the inherited user
        // columns end up on the same object that is returned.
        super.addRow(columnData, dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        return MonitoringUserListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException
    {
        return MonitoringUserListAlias.getColumnId(columnName);
    }

    /**
     * Returns the user list's base query unchanged; no columns are added for the object key or
     * group id here.
     */
    public static Query getBaseQuery(UserFields fields){
        return UserList.getBaseQuery(fields);
    }
}
