/*
 * Holds rows of planning-folder statistics snapshots and turns raw column arrays into typed rows.
 * addRow takes an Object array whose positions follow the order of getAvailableColumns. It casts
 * each value to the type its column id needs, sets it on a PlanningFolderStatsSnapshotsRow, and
 * appends that row through the add override. Column ids and names come from
 * PlanningFolderStatsSnapshotsListAlias, which getColumnName and getColumnId consult on every
 * lookup. getBaseQuery builds a Query that selects all 34 fields under those same alias names, in
 * column-id order from planningFolderId to snapshotDate.
 */
package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.planning.PlanningFolderStatsSnapshotsFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.PlanningFolderKey;

import java.io.Serializable;
import java.util.Date;

/**
 * The element type E is bounded only by CustomDataRow, yet add casts every element to
 * PlanningFolderStatsSnapshotsRow, so anything added must be an instance of that row class;
 * getRowClass reports the same class.
 */
public class PlanningFolderStatsSnapshotsList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable
        , Serializable {

    /**
     * Adds a <code>PlanningFolderStatsSnapshotsRow</code> to this PlanningFolderStatsSnapshotsList.
     * @param theObject A <code>PlanningFolderStatsSnapshotsRow</code> that is added to the PlanningFolderStatsSnapshotsList.
     * @return A flag that denotes success or failure.
     */
    public boolean add( E theObject ) {
        // An element that is not a PlanningFolderStatsSnapshotsRow fails here with a
        // ClassCastException before the superclass is called; a null argument passes the cast and
        // reaches super.add.
        PlanningFolderStatsSnapshotsRow dataRow = (PlanningFolderStatsSnapshotsRow)theObject;
        super.add( (E) dataRow );
        // The result is true whenever no exception is thrown; the outcome of the superclass call
        // is not consulted.
        return true;
    }

    /**
     * Names the concrete row class the list holds, the same class that addRow(Object[])
     * instantiates.
     */
    public Class getRowClass() {
        return PlanningFolderStatsSnapshotsRow.class;
    }

    /**
     * Appends a <code>PlanningFolderStatsSnapshotsRow</code> to this PlanningFolderStatsSnapshotsList.
     * @param columnData <code>PlanningFolderStatsSnapshotsRow</code> data.
     * @return A <code>PlanningFolderStatsSnapshotsRow</code> that has been appended to the PlanningFolderStatsSnapshotsList.
     * @see PlanningFolderStatsSnapshotsListAlias
     */
    public E addRow( Object[] columnData ) {
        // Supplies a fresh empty row, so every call appends a new object; the two-argument form
        // does all the validation and filling.
        return addRow( columnData, new PlanningFolderStatsSnapshotsRow() );
    }

    /**
     * Appends a <code>PlanningFolderStatsSnapshotsRow</code> to this PlanningFolderStatsSnapshotsList.
     * @param columnData <code>PlanningFolderStatsSnapshotsRow</code> data.
     * @param dataRow A <code>PlanningFolderStatsSnapshotsRow</code> to use.
     * @return A <code>PlanningFolderStatsSnapshotsRow</code> that has been appended to the PlanningFolderStatsSnapshotsList.
     * @see PlanningFolderStatsSnapshotsListAlias
     */
    public E addRow( Object[] columnData, PlanningFolderStatsSnapshotsRow dataRow ) {
        // Validate parameters.
        if( null == columnData || columnData.length != getColumnCount() ) {
            // Please check arguments passed and ensure that the argument data fits to CustomDataRow
            throw new IllegalArgumentException();
        }
        // The length check above runs before any setter, so a null or wrongly sized array leaves
        // both dataRow and the list untouched. Position i of columnData belongs to columnIds[i],
        // not to column id i; for example, if the available ids were {0, 1, 33}, columnData[2]
        // would reach setSnapshotDate.
        int[] columnIds = getAvailableColumns();
        for( int i = 0; i < columnIds.length; i++ ) {
            int columnId = columnIds[i];
            // Each case casts to the type its setter takes. A value of another type throws
            // ClassCastException, leaving dataRow partly filled and not added, while null passes
            // every cast. An id with no matching case is skipped without error, since the switch
            // has no default.
            switch( columnId ) {
                // Cases follow the alias ids in order: 0 is the folder key, 1 and 2 are the open
                // and closed counts, and six-id groups cover priorities 0–5 (open 3–8, estimated
                // 9–14, actual 15–20, remaining 21–26, story points 27–32), with 33 for the date.
                case PlanningFolderStatsSnapshotsListAlias.i_PLANNING_FOLDER_ID:
                    dataRow.setPlanningFolderId( (PlanningFolderKey)columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_OPEN:
                    dataRow.setOpen( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_CLOSED:
                    dataRow.setClosed( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_OPEN_PRIORITY0:
                    dataRow.setOpenPriority0( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_OPEN_PRIORITY1:
                    dataRow.setOpenPriority1( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_OPEN_PRIORITY2:
                    dataRow.setOpenPriority2( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_OPEN_PRIORITY3:
                    dataRow.setOpenPriority3( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_OPEN_PRIORITY4:
                    dataRow.setOpenPriority4( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_OPEN_PRIORITY5:
                    dataRow.setOpenPriority5( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ESTIMATED_PRIORITY0:
                    dataRow.setEstimatedPriority0( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ESTIMATED_PRIORITY1:
                    dataRow.setEstimatedPriority1( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ESTIMATED_PRIORITY2:
                    dataRow.setEstimatedPriority2( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ESTIMATED_PRIORITY3:
                    dataRow.setEstimatedPriority3( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ESTIMATED_PRIORITY4:
                    dataRow.setEstimatedPriority4( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ESTIMATED_PRIORITY5:
                    dataRow.setEstimatedPriority5( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ACTUAL_PRIORITY0:
                    dataRow.setActualPriority0( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ACTUAL_PRIORITY1:
                    dataRow.setActualPriority1( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ACTUAL_PRIORITY2:
                    dataRow.setActualPriority2( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ACTUAL_PRIORITY3:
                    dataRow.setActualPriority3( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ACTUAL_PRIORITY4:
                    dataRow.setActualPriority4( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_ACTUAL_PRIORITY5:
                    dataRow.setActualPriority5( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_REMAINING_PRIORITY0:
                    dataRow.setRemainingPriority0( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_REMAINING_PRIORITY1:
                    dataRow.setRemainingPriority1( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_REMAINING_PRIORITY2:
                    dataRow.setRemainingPriority2( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_REMAINING_PRIORITY3:
                    dataRow.setRemainingPriority3( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_REMAINING_PRIORITY4:
                    dataRow.setRemainingPriority4( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_REMAINING_PRIORITY5:
                    dataRow.setRemainingPriority5( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_STORY_POINTS_PRIORITY0:
                    dataRow.setStoryPointsPriority0( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_STORY_POINTS_PRIORITY1:
                    dataRow.setStoryPointsPriority1( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_STORY_POINTS_PRIORITY2:
                    dataRow.setStoryPointsPriority2( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_STORY_POINTS_PRIORITY3:
                    dataRow.setStoryPointsPriority3( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_STORY_POINTS_PRIORITY4:
                    dataRow.setStoryPointsPriority4( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_STORY_POINTS_PRIORITY5:
                    dataRow.setStoryPointsPriority5( ( Integer )columnData[i] );
                    break;
                case PlanningFolderStatsSnapshotsListAlias.i_SNAPSHOT_DATE:
                    // This is the only column cast to java.util.Date; every other column except
                    // the folder key is cast to Integer.
                    dataRow.setSnapshotDate( (Date)columnData[i] );
                    break;
                
            }
        }
        // Goes through this class's add override, so the row type is checked once more before the
        // row reaches the superclass list.
        add( ( E )dataRow );
        // Returns the same instance that was passed in or created, now filled and handed to add,
        // so a caller holding it sees the values just set.
        return (E)dataRow;
    }

    /**
     * Returns the name of the specified column.
     * @param columnId The id of the requested column.
     * @return The name of the requested column.
     */
    protected String getColumnName( int columnId ) throws InvalidColumnIndexException {
        // Resolves the id through the alias class's two-way map; an id outside 0–33 surfaces as
        // the IllegalArgumentException thrown by that lookup.
        return PlanningFolderStatsSnapshotsListAlias.getColumnName( columnId );
    }

    /**
     * Returns the id of the specified column.
     * @param columnName The name of the requested column.
     * @return The id of the requested column.
     */
    protected int getColumnId( String columnName ) throws InvalidColumnNameException {
        // Resolves the name through the alias class's map, so "closed" gives 2; an unknown name
        // raises InvalidColumnNameException from the alias lookup.
        return PlanningFolderStatsSnapshotsListAlias.getColumnId( columnName );
    }

    /**
     * Generates a query template for the data objects the client wants to be returned
     */
    public static Query getBaseQuery( PlanningFolderStatsSnapshotsFields fields ) {
        // Starts from an empty Query, registers each field with addMember under its alias name,
        // then passes the returned element to addSelect. Both calls are made for every field, 34
        // in all.
        Query query = new Query();
        // The alias strings passed here are the same keys that
        // PlanningFolderStatsSnapshotsListAlias maps to column ids, so each selected member's name
        // resolves to the id addRow switches on.
        FieldElement fieldElement0 = query.addMember( fields.planningFolderId(), PlanningFolderStatsSnapshotsListAlias.PLANNING_FOLDER_ID );
        query.addSelect( fieldElement0 );
        FieldElement fieldElement1 = query.addMember( fields.open(), PlanningFolderStatsSnapshotsListAlias.OPEN );
        query.addSelect( fieldElement1 );
        FieldElement fieldElement2 = query.addMember( fields.closed(), PlanningFolderStatsSnapshotsListAlias.CLOSED );
        query.addSelect( fieldElement2 );
		// Priority groups are added in the same order as their column ids, 3 through 32: open,
		// estimated, actual, remaining, then story points.
		FieldElement fieldElement3 = query.addMember( fields.openPriority0(), PlanningFolderStatsSnapshotsListAlias.OPEN_PRIORITY0 );
        query.addSelect( fieldElement3 );
		FieldElement fieldElement4 = query.addMember( fields.openPriority1(), PlanningFolderStatsSnapshotsListAlias.OPEN_PRIORITY1 );
        query.addSelect( fieldElement4 );
		FieldElement fieldElement5 = query.addMember( fields.openPriority2(), PlanningFolderStatsSnapshotsListAlias.OPEN_PRIORITY2 );
        query.addSelect( fieldElement5 );
		FieldElement fieldElement6 = query.addMember( fields.openPriority3(), PlanningFolderStatsSnapshotsListAlias.OPEN_PRIORITY3 );
        query.addSelect( fieldElement6 );
		FieldElement fieldElement7 = query.addMember( fields.openPriority4(), PlanningFolderStatsSnapshotsListAlias.OPEN_PRIORITY4 );
        query.addSelect( fieldElement7 );
		FieldElement fieldElement8 = query.addMember( fields.openPriority5(), PlanningFolderStatsSnapshotsListAlias.OPEN_PRIORITY5 );
        query.addSelect( fieldElement8 );
		FieldElement fieldElement9 = query.addMember( fields.estimatedPriority0(), PlanningFolderStatsSnapshotsListAlias.ESTIMATED_PRIORITY0 );
        query.addSelect( fieldElement9 );
		FieldElement fieldElement10 = query.addMember( fields.estimatedPriority1(), PlanningFolderStatsSnapshotsListAlias.ESTIMATED_PRIORITY1 );
        query.addSelect( fieldElement10 );
		FieldElement fieldElement11 = query.addMember( fields.estimatedPriority2(), PlanningFolderStatsSnapshotsListAlias.ESTIMATED_PRIORITY2 );
        query.addSelect( fieldElement11 );
		FieldElement fieldElement12 = query.addMember( fields.estimatedPriority3(), PlanningFolderStatsSnapshotsListAlias.ESTIMATED_PRIORITY3 );
        query.addSelect( fieldElement12 );
		FieldElement fieldElement13 = query.addMember( fields.estimatedPriority4(), PlanningFolderStatsSnapshotsListAlias.ESTIMATED_PRIORITY4 );
        query.addSelect( fieldElement13 );
		FieldElement fieldElement14 = query.addMember( fields.estimatedPriority5(), PlanningFolderStatsSnapshotsListAlias.ESTIMATED_PRIORITY5 );
        query.addSelect( fieldElement14 );
		FieldElement fieldElement15 = query.addMember( fields.actualPriority0(), PlanningFolderStatsSnapshotsListAlias.ACTUAL_PRIORITY0 );
        query.addSelect( fieldElement15 );
		FieldElement fieldElement16 = query.addMember( fields.actualPriority1(), PlanningFolderStatsSnapshotsListAlias.ACTUAL_PRIORITY1 );
        query.addSelect( fieldElement16 );
		FieldElement fieldElement17 = query.addMember( fields.actualPriority2(), PlanningFolderStatsSnapshotsListAlias.ACTUAL_PRIORITY2 );
        query.addSelect( fieldElement17 );
		FieldElement fieldElement18 = query.addMember( fields.actualPriority3(), PlanningFolderStatsSnapshotsListAlias.ACTUAL_PRIORITY3 );
        query.addSelect( fieldElement18 );
		FieldElement fieldElement19 = query.addMember( fields.actualPriority4(), PlanningFolderStatsSnapshotsListAlias.ACTUAL_PRIORITY4 );
        query.addSelect( fieldElement19 );
		FieldElement fieldElement20 = query.addMember( fields.actualPriority5(), PlanningFolderStatsSnapshotsListAlias.ACTUAL_PRIORITY5 );
        query.addSelect( fieldElement20 );
		FieldElement fieldElement21 = query.addMember( fields.remainingPriority0(), PlanningFolderStatsSnapshotsListAlias.REMAINING_PRIORITY0 );
        query.addSelect( fieldElement21 );
		FieldElement fieldElement22 = query.addMember( fields.remainingPriority1(), PlanningFolderStatsSnapshotsListAlias.REMAINING_PRIORITY1 );
        query.addSelect( fieldElement22 );
		FieldElement fieldElement23 = query.addMember( fields.remainingPriority2(), PlanningFolderStatsSnapshotsListAlias.REMAINING_PRIORITY2 );
        query.addSelect( fieldElement23 );
		FieldElement fieldElement24 = query.addMember( fields.remainingPriority3(), PlanningFolderStatsSnapshotsListAlias.REMAINING_PRIORITY3 );
        query.addSelect( fieldElement24 );
		FieldElement fieldElement25 = query.addMember( fields.remainingPriority4(), PlanningFolderStatsSnapshotsListAlias.REMAINING_PRIORITY4 );
        query.addSelect( fieldElement25 );
		FieldElement fieldElement26 = query.addMember( fields.remainingPriority5(), PlanningFolderStatsSnapshotsListAlias.REMAINING_PRIORITY5 );
        query.addSelect( fieldElement26 );
		FieldElement fieldElement27 = query.addMember( fields.storyPointsPriority0(), PlanningFolderStatsSnapshotsListAlias.STORY_POINTS_PRIORITY0 );
        query.addSelect( fieldElement27 );
		FieldElement fieldElement28 = query.addMember( fields.storyPointsPriority1(), PlanningFolderStatsSnapshotsListAlias.STORY_POINTS_PRIORITY1 );
        query.addSelect( fieldElement28 );
		FieldElement fieldElement29 = query.addMember( fields.storyPointsPriority2(), PlanningFolderStatsSnapshotsListAlias.STORY_POINTS_PRIORITY2 );
        query.addSelect( fieldElement29 );
		FieldElement fieldElement30 = query.addMember( fields.storyPointsPriority3(), PlanningFolderStatsSnapshotsListAlias.STORY_POINTS_PRIORITY3 );
        query.addSelect( fieldElement30 );
		FieldElement fieldElement31 = query.addMember( fields.storyPointsPriority4(), PlanningFolderStatsSnapshotsListAlias.STORY_POINTS_PRIORITY4 );
        query.addSelect( fieldElement31 );
		FieldElement fieldElement32 = query.addMember( fields.storyPointsPriority5(), PlanningFolderStatsSnapshotsListAlias.STORY_POINTS_PRIORITY5 );
        query.addSelect( fieldElement32 );
		// The date accessor is registered under SNAPSHOT_DATE, "snapshotDate", so that name, not
		// one matching the accessor, is what maps to id 33.
		FieldElement fieldElement33 = query.addMember( fields.date(), PlanningFolderStatsSnapshotsListAlias.SNAPSHOT_DATE );
		query.addSelect( fieldElement33 );
        
        // Each call builds and returns a new Query; nothing is kept between calls.
        return query;
    }
}
