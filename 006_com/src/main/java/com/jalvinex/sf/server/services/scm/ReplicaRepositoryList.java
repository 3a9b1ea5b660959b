package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ReplicaServerKey;
import com.jalvinex.sf.server.types.RepositoryKey;

import java.io.Serializable;

//==========================================================
// Class Definition
//==========================================================

/**
 * Each instance of the class represents data for a collection of
 * ReplicaRepositoryRow objects.
 *
 * @see CustomDataList
 * @see CustomDataRow
 */
public class ReplicaRepositoryList<E extends CustomDataRow> 
    extends CustomDataList<E>
	implements Cloneable, Serializable
{
	//==========================================================
	// Constructor
	//==========================================================

	/**
	 * ReplicaRepositoryList constructor.
	 */
	public ReplicaRepositoryList()
	{
	}

    /**
     * Add dataRow to the end of the list.
     * @param o data row to add
     * @exception ClassCastException when dataRow is not type ReplicaRepositoryRow.
     */
    public boolean add(E o)
    {
        // The cast fails with ClassCastException before super.add, so a row of the wrong type
        // leaves the list unchanged.
        ReplicaRepositoryRow dataRow = (ReplicaRepositoryRow)o;
        super.add((E) dataRow);
        // Always reports true, whatever super.add did.
        return true;
    }

    /**
     * @see com.jalvinex.sf.server.services.core.CustomDataList#getRowClass()
     */
    public Class getRowClass()
    {
        return ReplicaRepositoryRow.class;
    }

    /**
     * Add a new row to the end of the list.
     * @param columnData column data for the row
     * @return the ReplicaRepositoryRow created
     * @throws IllegalArgumentException when columnData length not equal to
     * getColumnCount().
     */
    public E addRow(Object[] columnData)
    {
        return addRow(columnData, new ReplicaRepositoryRow());
    }

    /**
     * Add a new row to the end of the list.
     * @param columnData column data for the row
     * @param dataRow data row to use
     * @return the ReplicaRepositoryRow added
     * @throws IllegalArgumentException when columnData length not equal to
     * getColumnCount().
     */
    public E addRow(Object[] columnData, ReplicaRepositoryRow dataRow)
    {
        // columnData is positional: element i is paired with the i-th id from getAvailableColumns.
        // A null array or one of the wrong length is rejected before anything is set.
        if ((columnData == null) || (columnData.length != getColumnCount()))
        {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();

        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];

            // Ids other than the three known ones match no case, so the element at that position
            // is ignored.
            switch (columnId)
            {
                case ReplicaRepositoryListAlias.i_REPLICA_ID:
                {
                    dataRow.setReplicaId((ReplicaServerKey)columnData[i]);
                    break;
                }
                case ReplicaRepositoryListAlias.i_REPOSITORY_ID:
                {
                    dataRow.setRepositoryId((RepositoryKey)columnData[i]);
                    break;
                }
                case ReplicaRepositoryListAlias.i_STATUS:
                {
                    dataRow.setStatus((String)columnData[i]);
                    break;
                }
            }
        }

        // Routed through add above, so the row passes the same type check as any other added row.
        add((E)dataRow);

        return (E)dataRow;
    }

	//==========================================================
	// Value Methods
	//==========================================================


	protected String getColumnName(int columnId)
		throws InvalidColumnIndexException
	{
		return ReplicaRepositoryListAlias.getColumnName(columnId);
	}

	protected int getColumnId(String columnName)
		throws InvalidColumnNameException
	{
		return ReplicaRepositoryListAlias.getColumnId(columnName);
	}
	

}
