/*
 * Holds planning folder statistics rows in a typed list and turns positional column arrays into
 * those rows. addRow walks the list's available column ids in step with the array, copies each
 * value into the row through the setter chosen by that id, then appends the row through the
 * overridden add. Column ids and alias names come from PlanningFolderStatsListAlias, which
 * getColumnName and getColumnId consult. getBaseQuery separately builds a Query whose member
 * aliases are the same strings as the alias constants.
 */
package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.planning.PlanningFolderStatsFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;

/**
 * List whose elements are PlanningFolderStatsRow instances, reached through the generic type E;
 * both addRow forms funnel their rows through add, which checks that row type at run time.
 */
public class PlanningFolderStatsList<E extends CustomDataRow> extends CustomDataList<E>
        implements Cloneable, Serializable {

    /** @noinspection unchecked*/
    public boolean add(E e) {
        // The cast makes any element that is not a PlanningFolderStatsRow fail with
        // ClassCastException before anything is handed to the base list.
        PlanningFolderStatsRow statsRow = (PlanningFolderStatsRow) e;
        super.add((E) statsRow);
        // The result of super.add is not consulted; true is returned for every element that passes
        // the cast.
        return true;
    }

    /**
     * Tells the base list which class its rows are, matching the type that add casts to and that
     * the one-argument addRow creates.
     */
    public Class getRowClass() {
        return PlanningFolderStatsRow.class;
    }

    /**
     * Convenience form that fills a fresh, empty row; that row is both appended to this list and
     * returned.
     */
    public E addRow(Object[] o) {
        return addRow(o, new PlanningFolderStatsRow());
    }

    /** @noinspection unchecked*/
    public E addRow(Object[] columnData, PlanningFolderStatsRow row) {
        // Precondition: one value per column. A null array, or one whose length differs from
        // getColumnCount(), throws IllegalArgumentException with no message before the row is
        // touched, so a rejected call leaves the row and the list unchanged.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }
        // Position i of columnData belongs to the column whose id is availableFields[i], so the
        // array follows the order of getAvailableColumns, not the id order. Example: with
        // available columns {1, 3}, the array {folderKey, Integer 7} sets the planning folder id
        // to folderKey and open to 7, while every other field keeps its prior value.
        int[] availableFields = getAvailableColumns();
        for (int i = 0; i < availableFields.length; i++) {
            int columnId = availableFields[i];
            // Each case casts the value to the type its setter takes; a value of another type
            // throws ClassCastException partway through, after earlier columns were written into
            // the row and before the row is added. There is no default branch, so an id with no
            // case is skipped silently.
            switch (columnId) {
                case PlanningFolderStatsListAlias.i_PROJECT_ID:
                    row.setProjectId((ProjectKey) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_PLANNING_FOLDER_ID:
                    row.setPlanningFolderId((PlanningFolderKey) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_PLANNING_FOLDER_PATH:
                    row.setPlanningFolderPath((String) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_OPEN:
                    // From here to the end of the switch every value is cast to Integer; a null
                    // passes the cast unchanged.
                    row.setOpen((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_CLOSED:
                    row.setClosed((Integer) columnData[i]);
                    break;
                // Priorities 0 through 5 take consecutive ids in each group: open counts use ids 5
                // to 10, and the estimated, actual, remaining and story point groups follow in
                // blocks of six up to id 34.
                case PlanningFolderStatsListAlias.i_OPEN_PRIORITY0:
                    row.setOpenPriority0((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_OPEN_PRIORITY1:
                    row.setOpenPriority1((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_OPEN_PRIORITY2:
                    row.setOpenPriority2((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_OPEN_PRIORITY3:
                    row.setOpenPriority3((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_OPEN_PRIORITY4:
                    row.setOpenPriority4((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_OPEN_PRIORITY5:
                    row.setOpenPriority5((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ESTIMATED_PRIORITY0:
                    row.setEstimatedPriority0((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ESTIMATED_PRIORITY1:
                    row.setEstimatedPriority1((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ESTIMATED_PRIORITY2:
                    row.setEstimatedPriority2((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ESTIMATED_PRIORITY3:
                    row.setEstimatedPriority3((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ESTIMATED_PRIORITY4:
                    row.setEstimatedPriority4((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ESTIMATED_PRIORITY5:
                    row.setEstimatedPriority5((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ACTUAL_PRIORITY0:
                    row.setActualPriority0((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ACTUAL_PRIORITY1:
                    row.setActualPriority1((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ACTUAL_PRIORITY2:
                    row.setActualPriority2((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ACTUAL_PRIORITY3:
                    row.setActualPriority3((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ACTUAL_PRIORITY4:
                    row.setActualPriority4((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_ACTUAL_PRIORITY5:
                    row.setActualPriority5((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_REMAINING_PRIORITY0:
                    row.setRemainingPriority0((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_REMAINING_PRIORITY1:
                    row.setRemainingPriority1((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_REMAINING_PRIORITY2:
                    row.setRemainingPriority2((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_REMAINING_PRIORITY3:
                    row.setRemainingPriority3((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_REMAINING_PRIORITY4:
                    row.setRemainingPriority4((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_REMAINING_PRIORITY5:
                    row.setRemainingPriority5((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_STORY_POINTS_PRIORITY0:
                    row.setStoryPointsPriority0((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_STORY_POINTS_PRIORITY1:
                    row.setStoryPointsPriority1((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_STORY_POINTS_PRIORITY2:
                    row.setStoryPointsPriority2((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_STORY_POINTS_PRIORITY3:
                    row.setStoryPointsPriority3((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_STORY_POINTS_PRIORITY4:
                    row.setStoryPointsPriority4((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_STORY_POINTS_PRIORITY5:
                    row.setStoryPointsPriority5((Integer) columnData[i]);
                    break;
                // The two point totals take the last ids, 35 and 36.
                case PlanningFolderStatsListAlias.i_OPEN_POINTS:
                    row.setOpenPoints((Integer) columnData[i]);
                    break;
                case PlanningFolderStatsListAlias.i_CLOSED_POINTS:
                    row.setClosedPoints((Integer) columnData[i]);
                    break;

            }
        }
        // Appends through the overridden add, so the row type check runs here too.
        add((E) row);

        // Returns the same instance handed to add: the caller's row, or the one created by the
        // one-argument form.
        return (E) row;
    }

    /**
     * Maps a column id to its alias name; for an id with no entry the alias table throws
     * IllegalArgumentException, not the declared InvalidColumnIndexException.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return PlanningFolderStatsListAlias.getColumnName(columnId);
    }

    /**
     * Reverse lookup of an alias name; an unknown name ends in InvalidColumnNameException from the
     * alias table.
     */
    protected int getColumnId(String aliasName) throws InvalidColumnNameException {
        return PlanningFolderStatsListAlias.getColumnId(aliasName);
    }

    /**
     * Builds a new Query on each call from the supplied field descriptors. Each addMember
     * registers a field under an alias name, and the FieldElement it returns is then passed to
     * addSelect. The alias strings equal the constants in PlanningFolderStatsListAlias.
     */
    public static Query getBaseQuery(PlanningFolderStatsFields fields) {
        Query q = new Query();

        // 33 members are selected in all: this id, the open and closed totals, and six priorities
        // in each of five groups. projectId, planningFolderPath, openPoints and closedPoints are
        // not among them.
        FieldElement planningFolderId = q.addMember(fields.planningFolderId(), "planningFolderId");
        q.addSelect(planningFolderId);

        FieldElement open = q.addMember(fields.open(), "open");
        q.addSelect(open);

        FieldElement closed = q.addMember(fields.closed(), "closed");
        q.addSelect(closed);

        // Each group below repeats the addMember and addSelect pair for priorities 0 to 5. A new
        // priority column needs a pair here, a setter case in addRow, and an id and map entries in
        // the alias class.
        FieldElement openPriority0 = q.addMember(fields.openPriority0(), "openPriority0");
        q.addSelect(openPriority0);

        FieldElement openPriority1 = q.addMember(fields.openPriority1(), "openPriority1");
        q.addSelect(openPriority1);

        FieldElement openPriority2 = q.addMember(fields.openPriority2(), "openPriority2");
        q.addSelect(openPriority2);

        FieldElement openPriority3 = q.addMember(fields.openPriority3(), "openPriority3");
        q.addSelect(openPriority3);

        FieldElement openPriority4 = q.addMember(fields.openPriority4(), "openPriority4");
        q.addSelect(openPriority4);

        FieldElement openPriority5 = q.addMember(fields.openPriority5(), "openPriority5");
        q.addSelect(openPriority5);

        FieldElement estimatedPriority0 = q.addMember(fields.estimatedPriority0(), "estimatedPriority0");
        q.addSelect(estimatedPriority0);

        FieldElement estimatedPriority1 = q.addMember(fields.estimatedPriority1(), "estimatedPriority1");
        q.addSelect(estimatedPriority1);

        FieldElement estimatedPriority2 = q.addMember(fields.estimatedPriority2(), "estimatedPriority2");
        q.addSelect(estimatedPriority2);

        FieldElement estimatedPriority3 = q.addMember(fields.estimatedPriority3(), "estimatedPriority3");
        q.addSelect(estimatedPriority3);

        FieldElement estimatedPriority4 = q.addMember(fields.estimatedPriority4(), "estimatedPriority4");
        q.addSelect(estimatedPriority4);

        FieldElement estimatedPriority5 = q.addMember(fields.estimatedPriority5(), "estimatedPriority5");
        q.addSelect(estimatedPriority5);

        FieldElement actualPriority0 = q.addMember(fields.actualPriority0(), "actualPriority0");
        q.addSelect(actualPriority0);

        FieldElement actualPriority1 = q.addMember(fields.actualPriority1(), "actualPriority1");
        q.addSelect(actualPriority1);

        FieldElement actualPriority2 = q.addMember(fields.actualPriority2(), "actualPriority2");
        q.addSelect(actualPriority2);

        FieldElement actualPriority3 = q.addMember(fields.actualPriority3(), "actualPriority3");
        q.addSelect(actualPriority3);

        FieldElement actualPriority4 = q.addMember(fields.actualPriority4(), "actualPriority4");
        q.addSelect(actualPriority4);

        FieldElement actualPriority5 = q.addMember(fields.actualPriority5(), "actualPriority5");
        q.addSelect(actualPriority5);

        FieldElement remainingPriority0 = q.addMember(fields.remainingPriority0(), "remainingPriority0");
        q.addSelect(remainingPriority0);

        FieldElement remainingPriority1 = q.addMember(fields.remainingPriority1(), "remainingPriority1");
        q.addSelect(remainingPriority1);

        FieldElement remainingPriority2 = q.addMember(fields.remainingPriority2(), "remainingPriority2");
        q.addSelect(remainingPriority2);

        FieldElement remainingPriority3 = q.addMember(fields.remainingPriority3(), "remainingPriority3");
        q.addSelect(remainingPriority3);

        FieldElement remainingPriority4 = q.addMember(fields.remainingPriority4(), "remainingPriority4");
        q.addSelect(remainingPriority4);

        FieldElement remainingPriority5 = q.addMember(fields.remainingPriority5(), "remainingPriority5");
        q.addSelect(remainingPriority5);

        FieldElement storyPointsPriority0 = q.addMember(fields.storyPointsPriority0(), "storyPointsPriority0");
        q.addSelect(storyPointsPriority0);

        FieldElement storyPointsPriority1 = q.addMember(fields.storyPointsPriority1(), "storyPointsPriority1");
        q.addSelect(storyPointsPriority1);

        FieldElement storyPointsPriority2 = q.addMember(fields.storyPointsPriority2(), "storyPointsPriority2");
        q.addSelect(storyPointsPriority2);

        FieldElement storyPointsPriority3 = q.addMember(fields.storyPointsPriority3(), "storyPointsPriority3");
        q.addSelect(storyPointsPriority3);

        FieldElement storyPointsPriority4 = q.addMember(fields.storyPointsPriority4(), "storyPointsPriority4");
        q.addSelect(storyPointsPriority4);

        FieldElement storyPointsPriority5 = q.addMember(fields.storyPointsPriority5(), "storyPointsPriority5");
        q.addSelect(storyPointsPriority5);

        // The query is returned without running it, and no condition or ordering is added here.
        return q;
    }
}
