/*
 * Builds rows of the detailed artifact list and the query that fills them. addRow checks the array
 * length, then walks getAvailableColumns() in step with the array and copies each detail column it
 * recognises onto the ArtifactDetailRow. It then hands the same array and row to
 * ArtifactList.addRow, so both levels read one array by the same index. Column names and ids
 * resolve through ArtifactDetailListAlias. getBaseQuery extends ArtifactList's query with ninety
 * selects: thirty each of fv, text and d. Because add and addRow both go through
 * ArtifactDetailRow, every element of the list is of that class.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.tracker.ArtifactFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A list of ArtifactDetailRow objects: the columns of <code>ArtifactList</code> plus releases,
 * dependencies, the flex fields, tracker settings and rank.
 */
public class ArtifactDetailList<E extends ArtifactRow> extends ArtifactList<E> implements Cloneable, Serializable {

    /**
     * Every element must be an ArtifactDetailRow, or the cast throws ClassCastException. Always
     * returns true.
     */
    public boolean add(E o) {
        // The cast is only a runtime check. An ArtifactRow that is not an ArtifactDetailRow throws
        // ClassCastException here, before super.add is reached, so a failed add leaves the list as
        // it was.
        ArtifactDetailRow dataRow = (ArtifactDetailRow) o;
        // Casting back to E is unchecked and cannot fail at runtime; it only satisfies the
        // signature of super.add.
        super.add((E) dataRow);
        // true is returned whatever super.add reports, so callers cannot learn from the result
        // whether the superclass stored the element.
        return true;
    }

    /**
     * Reports ArtifactDetailRow rather than the base row class, matching the row type that add and
     * addRow require.
     */
    public Class getRowClass() {
        return ArtifactDetailRow.class;
    }

    /**
     * Spares callers from building a row. A fresh ArtifactDetailRow is created here, and the
     * two-argument overload fills it and returns it as E.
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new ArtifactDetailRow());
    }

    /**
     * Sets the detail columns on the row, then lets ArtifactList set its own columns on the same
     * row and add it. Entry i of columnData belongs to entry i of getAvailableColumns().
     */
    public E addRow(Object[] columnData, ArtifactDetailRow dataRow) {
        // Runs before the row is touched, so a rejected array leaves dataRow unchanged. A null
        // array, or one whose length differs from getColumnCount(), throws
        // IllegalArgumentException with no message. For example, with 40 columns an array of 39
        // entries is rejected.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        // The column ids give each array slot its meaning: slot i holds the value for column
        // columnIds[i], so the caller must build the array in this same order.
        int[] columnIds = getAvailableColumns();
        // Every slot is visited. Ids that match none of the branches below fall through untouched;
        // ArtifactList's own columns are among them, and super.addRow sets those afterwards.
        for (int i = 0; i < columnIds.length; i++) {
            // The chain compares with ==, so at most one branch runs per slot, and a slot whose id
            // appears twice in columnIds is simply set twice.
            int columnId = columnIds[i];
            // Each branch casts the slot to its setter's type. A value of another class throws
            // ClassCastException, while null passes the cast and reaches the setter as null.
            // Example: if columnIds is {a, i_FV3, i_RANK} and a matches nothing here, slot 1 goes
            // to setFv3 as a String and slot 2 goes to setRank as a Long.
            if (columnId == ArtifactDetailListAlias.i_REPORTED_IN_RELEASE_TITLE) {
                dataRow.setReportedInReleaseTitle((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_REPORTED_IN_RELEASE_ID) {
                // Release columns come in pairs: the title arrives as a String and the id as a
                // ReleaseKey, each in its own slot. Nothing here ties one to the other, so the
                // caller has to keep them consistent.
                dataRow.setReportedInReleaseId((ReleaseKey) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_RESOLVED_IN_RELEASE_TITLE) {
                dataRow.setResolvedInReleaseTitle((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_RESOLVED_IN_RELEASE_ID) {
                dataRow.setResolvedInReleaseId((ReleaseKey) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_DEPENDENCY_PARENT) {
                // The parent must be an ArtifactKey. The children slot below is cast to a raw
                // List, so the types of its elements are not checked at this point.
                dataRow.setDependencyParent((ArtifactKey) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_DEPENDENCY_CHILDREN) {
                dataRow.setDependencyChildren((List) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV0) {
                // The thirty fv slots, fv0 to fv29, are all cast to String, one branch per slot
                // with no shared logic.
                dataRow.setFv0((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV1) {
                dataRow.setFv1((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV2) {
                dataRow.setFv2((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV3) {
                dataRow.setFv3((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV4) {
                dataRow.setFv4((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV5) {
                dataRow.setFv5((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV6) {
                dataRow.setFv6((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV7) {
                dataRow.setFv7((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV8) {
                dataRow.setFv8((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV9) {
                dataRow.setFv9((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV10) {
                dataRow.setFv10((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV11) {
                dataRow.setFv11((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV12) {
                dataRow.setFv12((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV13) {
                dataRow.setFv13((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV14) {
                dataRow.setFv14((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV15) {
                dataRow.setFv15((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV16) {
                dataRow.setFv16((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV17) {
                dataRow.setFv17((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV18) {
                dataRow.setFv18((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV19) {
                dataRow.setFv19((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV20) {
                dataRow.setFv20((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV21) {
                dataRow.setFv21((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV22) {
                dataRow.setFv22((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV23) {
                dataRow.setFv23((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV24) {
                dataRow.setFv24((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV25) {
                dataRow.setFv25((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV26) {
                dataRow.setFv26((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV27) {
                dataRow.setFv27((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV28) {
                dataRow.setFv28((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_FV29) {
                dataRow.setFv29((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT0) {
                // The thirty text slots, text0 to text29, are likewise cast to String.
                dataRow.setText0((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT1) {
                dataRow.setText1((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT2) {
                dataRow.setText2((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT3) {
                dataRow.setText3((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT4) {
                dataRow.setText4((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT5) {
                dataRow.setText5((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT6) {
                dataRow.setText6((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT7) {
                dataRow.setText7((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT8) {
                dataRow.setText8((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT9) {
                dataRow.setText9((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT10) {
                dataRow.setText10((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT11) {
                dataRow.setText11((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT12) {
                dataRow.setText12((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT13) {
                dataRow.setText13((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT14) {
                dataRow.setText14((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT15) {
                dataRow.setText15((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT16) {
                dataRow.setText16((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT17) {
                dataRow.setText17((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT18) {
                dataRow.setText18((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT19) {
                dataRow.setText19((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT20) {
                dataRow.setText20((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT21) {
                dataRow.setText21((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT22) {
                dataRow.setText22((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT23) {
                dataRow.setText23((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT24) {
                dataRow.setText24((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT25) {
                dataRow.setText25((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT26) {
                dataRow.setText26((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT27) {
                dataRow.setText27((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT28) {
                dataRow.setText28((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TEXT29) {
                dataRow.setText29((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D0) {
                // The thirty d slots must be java.util.Date values or null; a java.sql subclass of
                // Date also passes the cast.
                dataRow.setD0((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D1) {
                dataRow.setD1((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D2) {
                dataRow.setD2((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D3) {
                dataRow.setD3((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D4) {
                dataRow.setD4((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D5) {
                dataRow.setD5((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D6) {
                dataRow.setD6((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D7) {
                dataRow.setD7((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D8) {
                dataRow.setD8((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D9) {
                dataRow.setD9((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D10) {
                dataRow.setD10((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D11) {
                dataRow.setD11((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D12) {
                dataRow.setD12((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D13) {
                dataRow.setD13((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D14) {
                dataRow.setD14((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D15) {
                dataRow.setD15((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D16) {
                dataRow.setD16((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D17) {
                dataRow.setD17((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D18) {
                dataRow.setD18((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D19) {
                dataRow.setD19((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D20) {
                dataRow.setD20((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D21) {
                dataRow.setD21((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D22) {
                dataRow.setD22((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D23) {
                dataRow.setD23((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D24) {
                dataRow.setD24((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D25) {
                dataRow.setD25((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D26) {
                dataRow.setD26((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D27) {
                dataRow.setD27((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D28) {
                dataRow.setD28((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_D29) {
                dataRow.setD29((Date) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_USER) {
                // The user slot must hold a ValueMap; any other map type fails the cast.
                dataRow.setUser((ValueMap) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_HAS_CHILDREN) {
                // This flag and the four effort and points flags below are cast to Boolean, so the
                // caller must supply Boolean objects or null, not strings.
                dataRow.setHasChildren((Boolean) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_TRACKER_ICON) {
                // The tracker icon is taken as a String.
                dataRow.setTrackerIcon((String) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_REMAINING_EFFORT_DISABLED) {
                // The remaining, estimated and actual effort flags, and the points flag after
                // them, each have their own slot and setter.
                dataRow.setRemainingEffortDisabled((Boolean) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_ESTIMATED_EFFORT_DISABLED) {
                dataRow.setEstimatedEffortDisabled((Boolean) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_ACTUAL_EFFORT_DISABLED) {
                dataRow.setActualEffortDisabled((Boolean) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_POINTS_DISABLED) {
                dataRow.setPointsDisabled((Boolean) columnData[i]);
            } else if (columnId == ArtifactDetailListAlias.i_RANK) {
                // Rank must be a Long. An Integer in this slot throws ClassCastException; it is
                // not widened.
                dataRow.setRank((Long) columnData[i]);
            }
        }

        // Runs only after every detail slot has been cast and set, so the row that ArtifactList
        // receives already carries the detail values. The whole array is passed on so that
        // ArtifactList can take its own columns from it.
        super.addRow(columnData, dataRow);
        // The row passed in is returned, not a copy, so a caller still holding dataRow sees the
        // same object that the list now holds.
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        // Id-to-name lookup goes straight to ArtifactDetailListAlias, and any
        // InvalidColumnIndexException from that lookup passes through unchanged.
        return ArtifactDetailListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        // The reverse lookup, from name to id, also delegates to ArtifactDetailListAlias, and its
        // InvalidColumnNameException passes through unchanged.
        return ArtifactDetailListAlias.getColumnId(columnName);
    }

    /**
     * The ArtifactList query plus the flex field columns. As in ArtifactReportList, a flex value
     * column selects the id of the value. Releases, dependencies, the user map, tracker settings
     * and rank are not selected here.
     */
    public static Query getBaseQuery(ArtifactFields fields) {
        // The ArtifactList query is built first, so its selects come before the ones added here.
        // The detail selects are appended in the order fv0 to fv29, then text0 to text29, then d0
        // to d29.
        Query query = ArtifactList.getBaseQuery(fields);
        // One variable is reused throughout: each addMember result is selected at once and then
        // overwritten by the next.
        FieldElement field;
        // Each addMember call is paired with an addSelect of the element it returns. The fv fields
        // are added through .id(), unlike the text and d fields further down.
        field = query.addMember(fields.fv0().id(), "fv0");
        // Keeping addMember and addSelect adjacent ties each alias to exactly one select entry in
        // this same order.
        query.addSelect(field);
        field = query.addMember(fields.fv1().id(), "fv1");
        query.addSelect(field);
        field = query.addMember(fields.fv2().id(), "fv2");
        query.addSelect(field);
        field = query.addMember(fields.fv3().id(), "fv3");
        query.addSelect(field);
        field = query.addMember(fields.fv4().id(), "fv4");
        query.addSelect(field);
        field = query.addMember(fields.fv5().id(), "fv5");
        query.addSelect(field);
        field = query.addMember(fields.fv6().id(), "fv6");
        query.addSelect(field);
        field = query.addMember(fields.fv7().id(), "fv7");
        query.addSelect(field);
        field = query.addMember(fields.fv8().id(), "fv8");
        query.addSelect(field);
        field = query.addMember(fields.fv9().id(), "fv9");
        query.addSelect(field);
        field = query.addMember(fields.fv10().id(), "fv10");
        query.addSelect(field);
        field = query.addMember(fields.fv11().id(), "fv11");
        query.addSelect(field);
        field = query.addMember(fields.fv12().id(), "fv12");
        query.addSelect(field);
        field = query.addMember(fields.fv13().id(), "fv13");
        query.addSelect(field);
        field = query.addMember(fields.fv14().id(), "fv14");
        query.addSelect(field);
        field = query.addMember(fields.fv15().id(), "fv15");
        query.addSelect(field);
        field = query.addMember(fields.fv16().id(), "fv16");
        query.addSelect(field);
        field = query.addMember(fields.fv17().id(), "fv17");
        query.addSelect(field);
        field = query.addMember(fields.fv18().id(), "fv18");
        query.addSelect(field);
        field = query.addMember(fields.fv19().id(), "fv19");
        query.addSelect(field);
        field = query.addMember(fields.fv20().id(), "fv20");
        query.addSelect(field);
        field = query.addMember(fields.fv21().id(), "fv21");
        query.addSelect(field);
        field = query.addMember(fields.fv22().id(), "fv22");
        query.addSelect(field);
        field = query.addMember(fields.fv23().id(), "fv23");
        query.addSelect(field);
        field = query.addMember(fields.fv24().id(), "fv24");
        query.addSelect(field);
        field = query.addMember(fields.fv25().id(), "fv25");
        query.addSelect(field);
        field = query.addMember(fields.fv26().id(), "fv26");
        query.addSelect(field);
        field = query.addMember(fields.fv27().id(), "fv27");
        query.addSelect(field);
        field = query.addMember(fields.fv28().id(), "fv28");
        query.addSelect(field);
        field = query.addMember(fields.fv29().id(), "fv29");
        query.addSelect(field);
        // The text fields are added as they are, with no .id() call, under the aliases text0 to
        // text29.
        field = query.addMember(fields.text0(), "text0");
        query.addSelect(field);
        field = query.addMember(fields.text1(), "text1");
        query.addSelect(field);
        field = query.addMember(fields.text2(), "text2");
        query.addSelect(field);
        field = query.addMember(fields.text3(), "text3");
        query.addSelect(field);
        field = query.addMember(fields.text4(), "text4");
        query.addSelect(field);
        field = query.addMember(fields.text5(), "text5");
        query.addSelect(field);
        field = query.addMember(fields.text6(), "text6");
        query.addSelect(field);
        field = query.addMember(fields.text7(), "text7");
        query.addSelect(field);
        field = query.addMember(fields.text8(), "text8");
        query.addSelect(field);
        field = query.addMember(fields.text9(), "text9");
        query.addSelect(field);
        field = query.addMember(fields.text10(), "text10");
        query.addSelect(field);
        field = query.addMember(fields.text11(), "text11");
        query.addSelect(field);
        field = query.addMember(fields.text12(), "text12");
        query.addSelect(field);
        field = query.addMember(fields.text13(), "text13");
        query.addSelect(field);
        field = query.addMember(fields.text14(), "text14");
        query.addSelect(field);
        field = query.addMember(fields.text15(), "text15");
        query.addSelect(field);
        field = query.addMember(fields.text16(), "text16");
        query.addSelect(field);
        field = query.addMember(fields.text17(), "text17");
        query.addSelect(field);
        field = query.addMember(fields.text18(), "text18");
        query.addSelect(field);
        field = query.addMember(fields.text19(), "text19");
        query.addSelect(field);
        field = query.addMember(fields.text20(), "text20");
        query.addSelect(field);
        field = query.addMember(fields.text21(), "text21");
        query.addSelect(field);
        field = query.addMember(fields.text22(), "text22");
        query.addSelect(field);
        field = query.addMember(fields.text23(), "text23");
        query.addSelect(field);
        field = query.addMember(fields.text24(), "text24");
        query.addSelect(field);
        field = query.addMember(fields.text25(), "text25");
        query.addSelect(field);
        field = query.addMember(fields.text26(), "text26");
        query.addSelect(field);
        field = query.addMember(fields.text27(), "text27");
        query.addSelect(field);
        field = query.addMember(fields.text28(), "text28");
        query.addSelect(field);
        field = query.addMember(fields.text29(), "text29");
        query.addSelect(field);
        // The d fields follow the same pattern under the aliases d0 to d29; they are the last
        // columns added.
        field = query.addMember(fields.d0(), "d0");
        query.addSelect(field);
        field = query.addMember(fields.d1(), "d1");
        query.addSelect(field);
        field = query.addMember(fields.d2(), "d2");
        query.addSelect(field);
        field = query.addMember(fields.d3(), "d3");
        query.addSelect(field);
        field = query.addMember(fields.d4(), "d4");
        query.addSelect(field);
        field = query.addMember(fields.d5(), "d5");
        query.addSelect(field);
        field = query.addMember(fields.d6(), "d6");
        query.addSelect(field);
        field = query.addMember(fields.d7(), "d7");
        query.addSelect(field);
        field = query.addMember(fields.d8(), "d8");
        query.addSelect(field);
        field = query.addMember(fields.d9(), "d9");
        query.addSelect(field);
        field = query.addMember(fields.d10(), "d10");
        query.addSelect(field);
        field = query.addMember(fields.d11(), "d11");
        query.addSelect(field);
        field = query.addMember(fields.d12(), "d12");
        query.addSelect(field);
        field = query.addMember(fields.d13(), "d13");
        query.addSelect(field);
        field = query.addMember(fields.d14(), "d14");
        query.addSelect(field);
        field = query.addMember(fields.d15(), "d15");
        query.addSelect(field);
        field = query.addMember(fields.d16(), "d16");
        query.addSelect(field);
        field = query.addMember(fields.d17(), "d17");
        query.addSelect(field);
        field = query.addMember(fields.d18(), "d18");
        query.addSelect(field);
        field = query.addMember(fields.d19(), "d19");
        query.addSelect(field);
        field = query.addMember(fields.d20(), "d20");
        query.addSelect(field);
        field = query.addMember(fields.d21(), "d21");
        query.addSelect(field);
        field = query.addMember(fields.d22(), "d22");
        query.addSelect(field);
        field = query.addMember(fields.d23(), "d23");
        query.addSelect(field);
        field = query.addMember(fields.d24(), "d24");
        query.addSelect(field);
        field = query.addMember(fields.d25(), "d25");
        query.addSelect(field);
        field = query.addMember(fields.d26(), "d26");
        query.addSelect(field);
        field = query.addMember(fields.d27(), "d27");
        query.addSelect(field);
        field = query.addMember(fields.d28(), "d28");
        query.addSelect(field);
        field = query.addMember(fields.d29(), "d29");
        query.addSelect(field);
        // Returns the query built above, now extended with ninety selected members beyond what
        // ArtifactList.getBaseQuery produced.
        return query;
    }
}
