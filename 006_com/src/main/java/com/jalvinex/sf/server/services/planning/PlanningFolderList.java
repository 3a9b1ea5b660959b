/*
 * Builds a typed list of planning folder rows from positional query results and supplies the query
 * that produces them. Each call to addRow walks the available column ids alongside the data array.
 * It copies every recognised planning value into a PlanningFolderRow, then passes the same array
 * and row to FolderList.addRow. Column names and numeric ids are translated by
 * PlanningFolderListAlias. getBaseQuery extends the folder base query with the planning-folder
 * selects.
 */
package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.planning.PlanningFolderFields;
import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FieldValueKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;

import java.io.Serializable;
import java.util.Date;

public class PlanningFolderList<E extends FolderRow> extends FolderList<E> implements Cloneable, Serializable
{

    /**
     * The cast rejects any element that is not a PlanningFolderRow with ClassCastException. True
     * is returned whatever super.add reports.
     */
    public boolean add(E o)
    {
        PlanningFolderRow dataRow = (PlanningFolderRow)o;
        super.add((E)dataRow);
        return true;
    }

    public Class getRowClass()
    {
        return PlanningFolderRow.class;
    }

    public E addRow(Object[] columnData)
    {
        return addRow(columnData, new PlanningFolderRow());
    }

    /**
     * Precondition: columnData must be non-null and as long as getColumnCount(), else
     * IllegalArgumentException. Position i of the data belongs to getAvailableColumns()[i]. For
     * example, ids [i_CAPACITY, i_STATUS] with data [Integer 5, "Open"] set capacity 5 and status
     * "Open". The row passed in is filled and returned, so a caller can supply a preconfigured
     * row.
     */
    public E addRow(Object[] columnData, PlanningFolderRow dataRow)
    {
        if ((columnData == null) || (columnData.length != getColumnCount()))
        {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();

        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];

            // Ids matched by none of these branches are skipped in this loop, and the whole array
            // still reaches super.addRow. A value of the wrong type throws ClassCastException at
            // its cast.
            if (columnId == PlanningFolderListAlias.i_START_DATE)
            {
                dataRow.setStartDate((Date)columnData[i]);
            }
            else if (columnId == PlanningFolderListAlias.i_END_DATE)
            {
                dataRow.setEndDate((Date)columnData[i]);
            }
            else if (columnId == PlanningFolderListAlias.i_STATUS)
            {
                dataRow.setStatus((String)columnData[i]);
            }
            else if (columnId == PlanningFolderListAlias.i_STATUS_ID)
            {
                dataRow.setStatusId((FieldValueKey)columnData[i]);
            }
            else if (columnId == PlanningFolderListAlias.i_STATUS_CLASS)
            {
                dataRow.setStatusClass((String)columnData[i]);
            }
            else if (columnId == PlanningFolderListAlias.i_CAPACITY)
            {
                // Unboxing means a null capacity cell throws NullPointerException here; points
                // capacity behaves the same way.
                dataRow.setCapacity(((Integer)columnData[i]).intValue());
            }
            else if (columnId == PlanningFolderListAlias.i_POINTS_CAPACITY)
            {
                dataRow.setPointsCapacity(((Integer)columnData[i]).intValue());
            }
            else if (columnId == PlanningFolderListAlias.i_RELEASE_TITLE)
            {
                dataRow.setReleaseTitle((String)columnData[i]);
            }
            else if (columnId == PlanningFolderListAlias.i_RELEASE_ID)
            {
                dataRow.setReleaseId((ReleaseKey)columnData[i]);
            }
            else if (columnId == PlanningFolderListAlias.i_TRACKER_UNIT_ID)
            {
                dataRow.setTrackerUnitId((TrackerUnitKey)columnData[i]);
            }
            else if (columnId == PlanningFolderListAlias.i_BURNDOWN_VIEW_MODE)
            {
                dataRow.setBurndownViewMode((String)columnData[i]);
            }
            else if (columnId == PlanningFolderListAlias.i_PLANNING_FOLDER_TYPE_NAME)
            {
                dataRow.setPlanningFolderTypeName((String)columnData[i]);
            }
            else if (columnId == PlanningFolderListAlias.i_SEARCH_SCORE)
            {
                dataRow.setSearchScore((Float)columnData[i]);
            }
        }
        // Runs after the planning fields are set, with the complete data array and the same row
        // object.
        super.addRow(columnData, dataRow);

        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        return PlanningFolderListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException
    {
        return PlanningFolderListAlias.getColumnId(columnName);
    }

    /**
     * Each member is registered with an alias and then selected, so selects follow this order
     * after the base folder columns. Status is selected by its id as "statusId" and the type by
     * its name as "planningFolderTypeName", matching the i_STATUS_ID and
     * i_PLANNING_FOLDER_TYPE_NAME cases in addRow.
     */
    public static Query getBaseQuery(PlanningFolderFields fields)
    {
        // The base folder query is built from fields.extensionFolder(), so folder columns come
        // from that field set.
        Query query = FolderList.getBaseQuery(fields.extensionFolder());
        FieldElement fieldElement0;
        FieldElement fieldElement1;
        FieldElement fieldElement2;
        FieldElement fieldElement3;
        FieldElement fieldElement4;
        FieldElement fieldElement5;
        FieldElement fieldElement6;
        FieldElement fieldElement7;


        fieldElement0 = query.addMember(fields.startDate(), "startDate");
        query.addSelect(fieldElement0);
        fieldElement1 = query.addMember(fields.endDate(), "endDate");
        query.addSelect(fieldElement1);
        fieldElement2 = query.addMember(fields.status().id(), "statusId");
        query.addSelect(fieldElement2);
        fieldElement3 = query.addMember(fields.capacity(), "capacity");
        query.addSelect(fieldElement3);
        fieldElement4 = query.addMember(fields.pointsCapacity(), "pointsCapacity");
        query.addSelect(fieldElement4);
        fieldElement5 = query.addMember(fields.trackerUnitId(), "trackerUnitId");
        query.addSelect(fieldElement5);
        fieldElement6 = query.addMember(fields.burndownViewMode(), "burndownViewMode");
        query.addSelect(fieldElement6);
        fieldElement7 = query.addMember(fields.planningFolderType().name(), "planningFolderTypeName");
        query.addSelect(fieldElement7);

        return query;
    }
}
