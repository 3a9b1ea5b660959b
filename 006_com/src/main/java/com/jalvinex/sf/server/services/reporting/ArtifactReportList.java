/*
 * Holds artifact report rows and builds the queries that feed them. Rows enter through addRow,
 * which pairs each position of a value array with the column id that getAvailableColumns reports
 * at the same position, calls the matching ArtifactReportRow setter and then passes the row to
 * add, which casts it and stores it in the inherited list. The two static getBaseQuery overloads
 * build a Query whose member aliases use the same names as those setters, either for every alias
 * or only for the column names a caller picks. Column name and id lookups go to
 * ArtifactReportListAlias.
 */
package com.jalvinex.sf.server.services.reporting;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.tracker.ArtifactFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows are typed as E for the inherited list, but each row handed to add must be an
 * ArtifactReportRow, since add casts every row to that class and throws ClassCastException for any
 * other CustomDataRow subtype. The class declares no fields of its own, so all list state lives in
 * CustomDataList.
 */
public class ArtifactReportList<E extends CustomDataRow> extends CustomDataList<E>
    implements Cloneable, Serializable {

  /**
   * Maps a column index to its name through the static ArtifactReportListAlias lookup; an
   * InvalidColumnIndexException from that lookup reaches the caller unchanged. Keep this paired
   * with getColumnId so that names and ids come from the same table.
   */
  protected String getColumnName(int column) throws InvalidColumnIndexException {
    return ArtifactReportListAlias.getColumnName(column);
  }

  /**
   * Reverse of getColumnName: resolves a column name to its numeric id through the same
   * ArtifactReportListAlias table, and an InvalidColumnNameException from that lookup reaches the
   * caller unchanged.
   */
  protected int getColumnId(String name) throws InvalidColumnNameException {
    return ArtifactReportListAlias.getColumnId(name);
  }

  /**
   * Builds a new HashSet on each call, so a caller may change the returned set without affecting
   * later calls. It names 32 columns: fv0 through fv29 plus multiselect and user; the text and d
   * columns are not in it. The add order is irregular, but a HashSet keeps no insertion order, so
   * only the presence of each name matters, and a repeated add would be ignored without error.
   */
  public Set getFlexValueColumnNames() {
    final Set flexValueColumns = new HashSet();

    // Add flex value columns
    flexValueColumns.add("fv11");
    flexValueColumns.add("fv12");
    flexValueColumns.add("fv13");
    flexValueColumns.add("fv14");
    flexValueColumns.add("fv15");
    flexValueColumns.add("fv16");
    flexValueColumns.add("fv17");
    flexValueColumns.add("fv18");
    flexValueColumns.add("fv19");
    flexValueColumns.add("fv10");
    flexValueColumns.add("fv1");
    flexValueColumns.add("fv22");
    flexValueColumns.add("fv0");
    flexValueColumns.add("fv23");
    flexValueColumns.add("fv3");
    flexValueColumns.add("fv24");
    flexValueColumns.add("fv2");
    flexValueColumns.add("fv25");
    flexValueColumns.add("fv5");
    flexValueColumns.add("fv26");
    flexValueColumns.add("fv4");
    flexValueColumns.add("fv27");
    flexValueColumns.add("fv7");
    flexValueColumns.add("fv28");
    flexValueColumns.add("fv6");
    flexValueColumns.add("fv29");
    flexValueColumns.add("fv9");
    flexValueColumns.add("fv8");
    // multiselect and user sit with the flex value names even though addRow fills them from
    // ValueMap values (ids 127 and 128), while fv0 to fv29 take String values (ids 37 to 66).
    flexValueColumns.add("multiselect");
    flexValueColumns.add("user");
    flexValueColumns.add("fv20");
    flexValueColumns.add("fv21");

    // The set is raw-typed, so its elements come back as Object; every element placed in it here
    // is a String.
    return flexValueColumns;
  }

  /**
   * Overrides the inherited add to require an ArtifactReportRow: for any other CustomDataRow type
   * the cast throws ClassCastException before anything is stored, so no foreign row enters the
   * list through this path. addRow ends by calling this method, so each row it builds passes the
   * same check. The result is true whenever super.add returns without throwing.
   */
  public boolean add(E dataRow) {
    ArtifactReportRow artifactDataRow = (ArtifactReportRow) dataRow;
    // The cast back to E is unchecked and cannot fail at run time because of erasure; the real
    // type check is the ArtifactReportRow cast on the line before.
    super.add((E) artifactDataRow);
    return true;
  }

  /**
   * Reports ArtifactReportRow as the row type whatever E is, which is the class that add and
   * addRow require.
   */
  public Class getRowClass() {
    return ArtifactReportRow.class;
  }

  /**
   * Allocates a new ArtifactReportRow and fills it through the two-argument addRow, so the same
   * length check, column dispatch and final add apply. Each call appends one new row or throws
   * before appending.
   */
  @SuppressWarnings("unchecked")
  public E addRow(Object[] columnData) {
    return addRow(columnData, new ArtifactReportRow());
  }

  /**
   * Fills the given row from a positional value array and appends it. The array lines up with
   * getAvailableColumns: columnData[i] is the value for column id columnIds[i], not for id i. For
   * example, if the available ids are {8, 12, 37}, columnData[0] becomes the title, columnData[1]
   * the status and columnData[2] fv0. A caller-supplied row is mutated in place and returned.
   */
  @SuppressWarnings("unchecked")
  public E addRow(Object[] columnData, ArtifactReportRow dataRow) {
    // A null array or one whose length differs from getColumnCount fails with a bare
    // IllegalArgumentException before any setter runs, so the row is untouched on this failure.
    // The loop then indexes columnData by position in getAvailableColumns, so it assumes that
    // array has the same length as getColumnCount; this check compares columnData only with
    // getColumnCount.
    if (columnData == null || columnData.length != getColumnCount()) {
      throw new IllegalArgumentException();
    }

    // Read once before the loop. Ids may appear in any order and at any position, since each pass
    // dispatches on the id value alone and reads the value at the same position i.
    int[] columnIds = getAvailableColumns();
    for (int i = 0; i < columnIds.length; i++) {
      int columnId = columnIds[i];
      // There is no default branch: an id outside 0 to 133 matches no case and its value is
      // skipped without error. Each cast throws ClassCastException when the value has another
      // type, for example an Integer in a String column; the row then keeps the columns set before
      // the failure, and it is not added, because add is reached only after the loop. A null value
      // passes any cast and is handed to the setter.
      switch (columnId) {
        // Ids 0 to 29 follow the same names and order as the first thirty aliases selected by
        // getBaseQuery, from id to groupValue. Ids 30 to 36 (release titles and keys, dependency
        // parent and children, monitoring user) have setters here but no alias in either
        // getBaseQuery overload.
        case 0:
          dataRow.setId((ArtifactKey) columnData[i]);
          break;
        case 1:
          // The cast is to Integer, not Number: a Long or BigDecimal in this slot throws
          // ClassCastException, unlike the two autosumming flags, which accept any Number.
          dataRow.setPriority((Integer) columnData[i]);
          break;
        case 2:
          dataRow.setProjectPathString((String) columnData[i]);
          break;
        case 3:
          dataRow.setProjectTitle((String) columnData[i]);
          break;
        case 4:
          dataRow.setProjectId((ProjectKey) columnData[i]);
          break;
        case 5:
          dataRow.setFolderPathString((String) columnData[i]);
          break;
        case 6:
          dataRow.setFolderTitle((String) columnData[i]);
          break;
        case 7:
          // The folder key is cast to TrackerKey, while the planning folder at id 129 needs a
          // PlanningFolderKey; a key of one kind in the other's slot throws ClassCastException.
          dataRow.setFolderId((TrackerKey) columnData[i]);
          break;
        case 8:
          dataRow.setTitle((String) columnData[i]);
          break;
        case 9:
          dataRow.setName((String) columnData[i]);
          break;
        case 10:
          dataRow.setDescription((String) columnData[i]);
          break;
        // artifactGroup (id 11) and groupValue (id 29) are separate setters, yet both query
        // builders bind their aliases to the same path, fields.group().value().
        case 11:
          dataRow.setArtifactGroup((String) columnData[i]);
          break;
        case 12:
          dataRow.setStatus((String) columnData[i]);
          break;
        // statusClass (id 13) is bound in the queries to fields.status().valueClass(), a second
        // accessor on the same status field whose value() fills id 12.
        case 13:
          dataRow.setStatusClass((String) columnData[i]);
          break;
        case 14:
          dataRow.setCategory((String) columnData[i]);
          break;
        case 15:
          dataRow.setCustomer((String) columnData[i]);
          break;
        case 16:
          dataRow.setSubmittedByUsername((String) columnData[i]);
          break;
        case 17:
          dataRow.setSubmittedByFullname((String) columnData[i]);
          break;
        case 18:
          dataRow.setSubmittedDate((Date) columnData[i]);
          break;
        // The assigned-to pair (ids 19 and 20) is selected through
        // fields.relationshipUser("ArtifactAssignment"), whereas the submitted-by pair (ids 16 and
        // 17) comes from extensionItem().createdBy().
        case 19:
          dataRow.setAssignedToUsername((String) columnData[i]);
          break;
        case 20:
          dataRow.setAssignedToFullname((String) columnData[i]);
          break;
        case 21:
          dataRow.setLastModifiedDate((Date) columnData[i]);
          break;
        case 22:
          dataRow.setCloseDate((Date) columnData[i]);
          break;
        // actualEffort, estimatedEffort and remainingEffort (ids 23 to 25) all require an Integer
        // exactly; a Long or Double here throws ClassCastException.
        case 23:
          dataRow.setActualEffort((Integer) columnData[i]);
          break;
        case 24:
          dataRow.setEstimatedEffort((Integer) columnData[i]);
          break;
        case 25:
          dataRow.setRemainingEffort((Integer) columnData[i]);
          break;
        // Autosumming accepts three input shapes. A Number counts as true when its int value is
        // non-zero, so Integer 2 gives true and Double 0.4 truncates to 0 and gives false. A
        // String gives false only when, apart from surrounding whitespace, it reads 0 or false in
        // any letter case, so " FALSE " gives false while "no" or "1" give true. Anything else is
        // cast to Boolean.
        case 26:
          // intValue truncates toward zero, so any Number with magnitude below 1 reads as false,
          // and a Long of 4294967296 (2 to the 32nd) also reads as false because intValue keeps
          // only the low 32 bits.
          if (columnData[i] instanceof Number ) {
            dataRow.setAutosumming(((Number) columnData[i]).intValue() != 0);
          } else if (columnData[i] instanceof String) {
            // The pattern is anchored at both ends, so "0.0" or "falsely" does not match and
            // therefore sets true. The pattern is compiled again each time this branch runs.
            Pattern patt = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
            Matcher m = patt.matcher((String) columnData[i]);
            dataRow.setAutosumming(!m.matches());
          } else {
            // Reached for Boolean values, for null, and for any other type; null goes to the
            // setter as is, and a non-Boolean value such as a Character throws ClassCastException.
            dataRow.setAutosumming((Boolean) columnData[i]);
          }
          break;
        case 27:
          dataRow.setPoints((Integer) columnData[i]);
          break;
        // Points autosumming repeats the id 26 rules exactly: a non-zero Number, any String except
        // a whitespace-padded 0 or false in any case, or a Boolean. A change to one branch has to
        // be copied to the other, or the two flags will read the same input differently.
        case 28:
          if (columnData[i] instanceof Number ) {
            dataRow.setAutoSummingPoints(((Number) columnData[i]).intValue() != 0);
          } else if (columnData[i] instanceof String) {
            Pattern patt = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
            Matcher m = patt.matcher((String) columnData[i]);
            dataRow.setAutoSummingPoints(!m.matches());
          } else {
            dataRow.setAutoSummingPoints((Boolean) columnData[i]);
          }
          break;
        case 29:
          dataRow.setGroupValue((String) columnData[i]);
          break;
        case 30:
          dataRow.setReportedInReleaseTitle((String) columnData[i]);
          break;
        case 31:
          dataRow.setReportedInReleaseId((ReleaseKey) columnData[i]);
          break;
        case 32:
          dataRow.setResolvedInReleaseTitle((String) columnData[i]);
          break;
        case 33:
          dataRow.setResolvedInReleaseId((ReleaseKey) columnData[i]);
          break;
        case 34:
          dataRow.setDependencyParent((ArtifactKey) columnData[i]);
          break;
        // The children arrive as a raw List and are stored without any check of their elements;
        // any List implementation is accepted.
        case 35:
          dataRow.setDependencyChildren((List) columnData[i]);
          break;
        case 36:
          dataRow.setMonitoringUserId((UserKey) columnData[i]);
          break;
        // Ids 37 to 66 are fv0 to fv29 in order, id = 37 + n; for example id 52 is fv15. Each
        // takes a String, and the queries bind the matching alias to fields.fvN().id() rather than
        // to the field itself.
        case 37:
          dataRow.setFv0((String) columnData[i]);
          break;
        case 38:
          dataRow.setFv1((String) columnData[i]);
          break;
        case 39:
          dataRow.setFv2((String) columnData[i]);
          break;
        case 40:
          dataRow.setFv3((String) columnData[i]);
          break;
        case 41:
          dataRow.setFv4((String) columnData[i]);
          break;
        case 42:
          dataRow.setFv5((String) columnData[i]);
          break;
        case 43:
          dataRow.setFv6((String) columnData[i]);
          break;
        case 44:
          dataRow.setFv7((String) columnData[i]);
          break;
        case 45:
          dataRow.setFv8((String) columnData[i]);
          break;
        case 46:
          dataRow.setFv9((String) columnData[i]);
          break;
        case 47:
          dataRow.setFv10((String) columnData[i]);
          break;
        case 48:
          dataRow.setFv11((String) columnData[i]);
          break;
        case 49:
          dataRow.setFv12((String) columnData[i]);
          break;
        case 50:
          dataRow.setFv13((String) columnData[i]);
          break;
        case 51:
          dataRow.setFv14((String) columnData[i]);
          break;
        case 52:
          dataRow.setFv15((String) columnData[i]);
          break;
        case 53:
          dataRow.setFv16((String) columnData[i]);
          break;
        case 54:
          dataRow.setFv17((String) columnData[i]);
          break;
        case 55:
          dataRow.setFv18((String) columnData[i]);
          break;
        case 56:
          dataRow.setFv19((String) columnData[i]);
          break;
        case 57:
          dataRow.setFv20((String) columnData[i]);
          break;
        case 58:
          dataRow.setFv21((String) columnData[i]);
          break;
        case 59:
          dataRow.setFv22((String) columnData[i]);
          break;
        case 60:
          dataRow.setFv23((String) columnData[i]);
          break;
        case 61:
          dataRow.setFv24((String) columnData[i]);
          break;
        case 62:
          dataRow.setFv25((String) columnData[i]);
          break;
        case 63:
          dataRow.setFv26((String) columnData[i]);
          break;
        case 64:
          dataRow.setFv27((String) columnData[i]);
          break;
        case 65:
          dataRow.setFv28((String) columnData[i]);
          break;
        case 66:
          dataRow.setFv29((String) columnData[i]);
          break;
        // Ids 67 to 96 are text0 to text29, id = 67 + n; id 80, for instance, is text13. The
        // queries bind these aliases to fields.textN() directly, with no id() step.
        case 67:
          dataRow.setText0((String) columnData[i]);
          break;
        case 68:
          dataRow.setText1((String) columnData[i]);
          break;
        case 69:
          dataRow.setText2((String) columnData[i]);
          break;
        case 70:
          dataRow.setText3((String) columnData[i]);
          break;
        case 71:
          dataRow.setText4((String) columnData[i]);
          break;
        case 72:
          dataRow.setText5((String) columnData[i]);
          break;
        case 73:
          dataRow.setText6((String) columnData[i]);
          break;
        case 74:
          dataRow.setText7((String) columnData[i]);
          break;
        case 75:
          dataRow.setText8((String) columnData[i]);
          break;
        case 76:
          dataRow.setText9((String) columnData[i]);
          break;
        case 77:
          dataRow.setText10((String) columnData[i]);
          break;
        case 78:
          dataRow.setText11((String) columnData[i]);
          break;
        case 79:
          dataRow.setText12((String) columnData[i]);
          break;
        case 80:
          dataRow.setText13((String) columnData[i]);
          break;
        case 81:
          dataRow.setText14((String) columnData[i]);
          break;
        case 82:
          dataRow.setText15((String) columnData[i]);
          break;
        case 83:
          dataRow.setText16((String) columnData[i]);
          break;
        case 84:
          dataRow.setText17((String) columnData[i]);
          break;
        case 85:
          dataRow.setText18((String) columnData[i]);
          break;
        case 86:
          dataRow.setText19((String) columnData[i]);
          break;
        case 87:
          dataRow.setText20((String) columnData[i]);
          break;
        case 88:
          dataRow.setText21((String) columnData[i]);
          break;
        case 89:
          dataRow.setText22((String) columnData[i]);
          break;
        case 90:
          dataRow.setText23((String) columnData[i]);
          break;
        case 91:
          dataRow.setText24((String) columnData[i]);
          break;
        case 92:
          dataRow.setText25((String) columnData[i]);
          break;
        case 93:
          dataRow.setText26((String) columnData[i]);
          break;
        case 94:
          dataRow.setText27((String) columnData[i]);
          break;
        case 95:
          dataRow.setText28((String) columnData[i]);
          break;
        case 96:
          dataRow.setText29((String) columnData[i]);
          break;
        // Ids 97 to 126 are d0 to d29, id = 97 + n (id 110 is d13), each cast to java.util.Date; a
        // java.sql.Timestamp passes the cast because it extends Date, but a String or a Long does
        // not.
        case 97:
          dataRow.setD0((Date) columnData[i]);
          break;
        case 98:
          dataRow.setD1((Date) columnData[i]);
          break;
        case 99:
          dataRow.setD2((Date) columnData[i]);
          break;
        case 100:
          dataRow.setD3((Date) columnData[i]);
          break;
        case 101:
          dataRow.setD4((Date) columnData[i]);
          break;
        case 102:
          dataRow.setD5((Date) columnData[i]);
          break;
        case 103:
          dataRow.setD6((Date) columnData[i]);
          break;
        case 104:
          dataRow.setD7((Date) columnData[i]);
          break;
        case 105:
          dataRow.setD8((Date) columnData[i]);
          break;
        case 106:
          dataRow.setD9((Date) columnData[i]);
          break;
        case 107:
          dataRow.setD10((Date) columnData[i]);
          break;
        case 108:
          dataRow.setD11((Date) columnData[i]);
          break;
        case 109:
          dataRow.setD12((Date) columnData[i]);
          break;
        case 110:
          dataRow.setD13((Date) columnData[i]);
          break;
        case 111:
          dataRow.setD14((Date) columnData[i]);
          break;
        case 112:
          dataRow.setD15((Date) columnData[i]);
          break;
        case 113:
          dataRow.setD16((Date) columnData[i]);
          break;
        case 114:
          dataRow.setD17((Date) columnData[i]);
          break;
        case 115:
          dataRow.setD18((Date) columnData[i]);
          break;
        case 116:
          dataRow.setD19((Date) columnData[i]);
          break;
        case 117:
          dataRow.setD20((Date) columnData[i]);
          break;
        case 118:
          dataRow.setD21((Date) columnData[i]);
          break;
        case 119:
          dataRow.setD22((Date) columnData[i]);
          break;
        case 120:
          dataRow.setD23((Date) columnData[i]);
          break;
        case 121:
          dataRow.setD24((Date) columnData[i]);
          break;
        case 122:
          dataRow.setD25((Date) columnData[i]);
          break;
        case 123:
          dataRow.setD26((Date) columnData[i]);
          break;
        case 124:
          dataRow.setD27((Date) columnData[i]);
          break;
        case 125:
          dataRow.setD28((Date) columnData[i]);
          break;
        case 126:
          dataRow.setD29((Date) columnData[i]);
          break;
        // Ids 127 and 128 carry ValueMap objects and are the two non-fv names in
        // getFlexValueColumnNames. Neither getBaseQuery overload adds a member named multiselect
        // or user.
        case 127:
          dataRow.setMultiselect((ValueMap) columnData[i]);
          break;
        case 128:
          dataRow.setUser((ValueMap) columnData[i]);
          break;
        // planningFolderId (id 129) and teamId (id 131) are the only ids above 126 that the
        // queries select; their aliases come last in both query builders, after d29.
        case 129:
          dataRow.setPlanningFolderId((PlanningFolderKey) columnData[i]);
          break;
        case 130:
          dataRow.setPlanningFolderTitle((String) columnData[i]);
          break;
        case 131:
          dataRow.setTeamId((TeamKey) columnData[i]);
          break;
        case 132:
          dataRow.setTeamTitle((String) columnData[i]);
          break;
        // searchScore must be a Float, so a Double score throws ClassCastException. This is the
        // highest id the switch handles.
        case 133:
          dataRow.setSearchScore((Float) columnData[i]);
          break;
      }
    }
    // add runs only after every column is set, so a failing cast earlier leaves the list
    // unchanged. The call goes through add, which in this class casts the row to ArtifactReportRow
    // once more before storing it.
    add((E) dataRow);
    // Returns the same object that was filled and passed to add.
    return (E) dataRow;
  }

  /**
   * Builds a query that adds and selects each alias in a fixed order: the thirty fixed columns
   * matching addRow ids 0 to 29, then fv0 to fv29, text0 to text29, d0 to d29, and last
   * planningFolderId and teamId, 122 selects in all. Each addMember result goes straight to
   * addSelect, so every registered member is also selected. A null fields throws
   * NullPointerException at the first accessor call.
   */
  public static Query getBaseQuery(ArtifactFields fields) {
    // A new Query per call; nothing is kept between calls, so two callers never share a query
    // instance.
    Query q = new Query();

    // e is reused for each column; each addSelect has to follow the addMember that assigned it, or
    // it would select the previous column's element.
    FieldElement e;
    e = q.addMember(fields.id(),"id");
    q.addSelect(e);

    e = q.addMember(fields.priority(), "priority");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().folder().project().path(), "projectPathString");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().folder().project().title(), "projectTitle");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().folder().project().id(), "projectId");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().folder().path(), "folderPathString");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().folder().title(), "folderTitle");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().folder().id(), "folderId");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().title(), "title");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().name(), "name");
    q.addSelect(e);

    e = q.addMember(fields.description(), "description");
    q.addSelect(e);

    // artifactGroup here and groupValue at the end of the fixed block read the same
    // fields.group().value() path under two aliases; they feed different setters in addRow (ids 11
    // and 29).
    e = q.addMember(fields.group().value(), "artifactGroup");
    q.addSelect(e);

    e = q.addMember(fields.status().value(), "status");
    q.addSelect(e);

    // statusClass reads valueClass() from the same status field whose value() fills the status
    // alias just before it.
    e = q.addMember(fields.status().valueClass(), "statusClass");
    q.addSelect(e);

    e = q.addMember(fields.category().value(), "category");
    q.addSelect(e);

    e = q.addMember(fields.customer().value(), "customer");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().createdBy().username(), "submittedByUsername");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().createdBy().fullName(), "submittedByFullname");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().dateCreated(), "submittedDate");
    q.addSelect(e);

    // The assigned-to columns go through relationshipUser with the literal ArtifactAssignment;
    // username and fullName are two accessors on that relationship user, each registered as its
    // own member.
    e = q.addMember(fields.relationshipUser("ArtifactAssignment").username(), "assignedToUsername");
    q.addSelect(e);

    e = q.addMember(fields.relationshipUser("ArtifactAssignment").fullName(), "assignedToFullname");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().dateLastModified(), "lastModifiedDate");
    q.addSelect(e);

    e = q.addMember(fields.closeDate(), "closeDate");
    q.addSelect(e);

    e = q.addMember(fields.actualEffort(), "actualEffort");
    q.addSelect(e);

    e = q.addMember(fields.estimatedEffort(), "estimatedEffort");
    q.addSelect(e);

    e = q.addMember(fields.remainingEffort(), "remainingEffort");
    q.addSelect(e);

    e = q.addMember(fields.autosumming(), "autosumming");
    q.addSelect(e);

    e = q.addMember(fields.points(), "points");
    q.addSelect(e);

    e = q.addMember(fields.autoSummingPoints(), "autoSummingPoints");
    q.addSelect(e);

    e = q.addMember(fields.group().value(), "groupValue");
    q.addSelect(e);

    // Each fv alias selects the id() of its fv field, unlike the text and d blocks, which select
    // the field itself; the alias names fv0 to fv29 are the ones getFlexValueColumnNames returns.
    e = q.addMember(fields.fv0().id(), "fv0");
    q.addSelect(e);

    e = q.addMember(fields.fv1().id(), "fv1");
    q.addSelect(e);

    e = q.addMember(fields.fv2().id(), "fv2");
    q.addSelect(e);

    e = q.addMember(fields.fv3().id(), "fv3");
    q.addSelect(e);

    e = q.addMember(fields.fv4().id(), "fv4");
    q.addSelect(e);

    e = q.addMember(fields.fv5().id(), "fv5");
    q.addSelect(e);

    e = q.addMember(fields.fv6().id(), "fv6");
    q.addSelect(e);

    e = q.addMember(fields.fv7().id(), "fv7");
    q.addSelect(e);

    e = q.addMember(fields.fv8().id(), "fv8");
    q.addSelect(e);

    e = q.addMember(fields.fv9().id(), "fv9");
    q.addSelect(e);

    e = q.addMember(fields.fv10().id(), "fv10");
    q.addSelect(e);

    e = q.addMember(fields.fv11().id(), "fv11");
    q.addSelect(e);

    e = q.addMember(fields.fv12().id(), "fv12");
    q.addSelect(e);

    e = q.addMember(fields.fv13().id(), "fv13");
    q.addSelect(e);

    e = q.addMember(fields.fv14().id(), "fv14");
    q.addSelect(e);

    e = q.addMember(fields.fv15().id(), "fv15");
    q.addSelect(e);

    e = q.addMember(fields.fv16().id(), "fv16");
    q.addSelect(e);

    e = q.addMember(fields.fv17().id(), "fv17");
    q.addSelect(e);

    e = q.addMember(fields.fv18().id(), "fv18");
    q.addSelect(e);

    e = q.addMember(fields.fv19().id(), "fv19");
    q.addSelect(e);

    e = q.addMember(fields.fv20().id(), "fv20");
    q.addSelect(e);

    e = q.addMember(fields.fv21().id(), "fv21");
    q.addSelect(e);

    e = q.addMember(fields.fv22().id(), "fv22");
    q.addSelect(e);

    e = q.addMember(fields.fv23().id(), "fv23");
    q.addSelect(e);

    e = q.addMember(fields.fv24().id(), "fv24");
    q.addSelect(e);

    e = q.addMember(fields.fv25().id(), "fv25");
    q.addSelect(e);

    e = q.addMember(fields.fv26().id(), "fv26");
    q.addSelect(e);

    e = q.addMember(fields.fv27().id(), "fv27");
    q.addSelect(e);

    e = q.addMember(fields.fv28().id(), "fv28");
    q.addSelect(e);

    e = q.addMember(fields.fv29().id(), "fv29");
    q.addSelect(e);


    // Text fields are selected directly under aliases text0 to text29, matching addRow ids 67 to
    // 96.
    e = q.addMember(fields.text0(), "text0");
    q.addSelect(e);

    e = q.addMember(fields.text1(), "text1");
    q.addSelect(e);

    e = q.addMember(fields.text2(), "text2");
    q.addSelect(e);

    e = q.addMember(fields.text3(), "text3");
    q.addSelect(e);

    e = q.addMember(fields.text4(), "text4");
    q.addSelect(e);

    e = q.addMember(fields.text5(), "text5");
    q.addSelect(e);

    e = q.addMember(fields.text6(), "text6");
    q.addSelect(e);

    e = q.addMember(fields.text7(), "text7");
    q.addSelect(e);

    e = q.addMember(fields.text8(), "text8");
    q.addSelect(e);

    e = q.addMember(fields.text9(), "text9");
    q.addSelect(e);

    e = q.addMember(fields.text10(), "text10");
    q.addSelect(e);

    e = q.addMember(fields.text11(), "text11");
    q.addSelect(e);

    e = q.addMember(fields.text12(), "text12");
    q.addSelect(e);

    e = q.addMember(fields.text13(), "text13");
    q.addSelect(e);

    e = q.addMember(fields.text14(), "text14");
    q.addSelect(e);

    e = q.addMember(fields.text15(), "text15");
    q.addSelect(e);

    e = q.addMember(fields.text16(), "text16");
    q.addSelect(e);

    e = q.addMember(fields.text17(), "text17");
    q.addSelect(e);

    e = q.addMember(fields.text18(), "text18");
    q.addSelect(e);

    e = q.addMember(fields.text19(), "text19");
    q.addSelect(e);

    e = q.addMember(fields.text20(), "text20");
    q.addSelect(e);

    e = q.addMember(fields.text21(), "text21");
    q.addSelect(e);

    e = q.addMember(fields.text22(), "text22");
    q.addSelect(e);

    e = q.addMember(fields.text23(), "text23");
    q.addSelect(e);

    e = q.addMember(fields.text24(), "text24");
    q.addSelect(e);

    e = q.addMember(fields.text25(), "text25");
    q.addSelect(e);

    e = q.addMember(fields.text26(), "text26");
    q.addSelect(e);

    e = q.addMember(fields.text27(), "text27");
    q.addSelect(e);

    e = q.addMember(fields.text28(), "text28");
    q.addSelect(e);

    e = q.addMember(fields.text29(), "text29");
    q.addSelect(e);


    // Date fields d0 to d29 come next, matching addRow ids 97 to 126, which expect java.util.Date
    // values.
    e = q.addMember(fields.d0(), "d0");
    q.addSelect(e);

    e = q.addMember(fields.d1(), "d1");
    q.addSelect(e);

    e = q.addMember(fields.d2(), "d2");
    q.addSelect(e);

    e = q.addMember(fields.d3(), "d3");
    q.addSelect(e);

    e = q.addMember(fields.d4(), "d4");
    q.addSelect(e);

    e = q.addMember(fields.d5(), "d5");
    q.addSelect(e);

    e = q.addMember(fields.d6(), "d6");
    q.addSelect(e);

    e = q.addMember(fields.d7(), "d7");
    q.addSelect(e);

    e = q.addMember(fields.d8(), "d8");
    q.addSelect(e);

    e = q.addMember(fields.d9(), "d9");
    q.addSelect(e);

    e = q.addMember(fields.d10(), "d10");
    q.addSelect(e);

    e = q.addMember(fields.d11(), "d11");
    q.addSelect(e);

    e = q.addMember(fields.d12(), "d12");
    q.addSelect(e);

    e = q.addMember(fields.d13(), "d13");
    q.addSelect(e);

    e = q.addMember(fields.d14(), "d14");
    q.addSelect(e);

    e = q.addMember(fields.d15(), "d15");
    q.addSelect(e);

    e = q.addMember(fields.d16(), "d16");
    q.addSelect(e);

    e = q.addMember(fields.d17(), "d17");
    q.addSelect(e);

    e = q.addMember(fields.d18(), "d18");
    q.addSelect(e);

    e = q.addMember(fields.d19(), "d19");
    q.addSelect(e);

    e = q.addMember(fields.d20(), "d20");
    q.addSelect(e);

    e = q.addMember(fields.d21(), "d21");
    q.addSelect(e);

    e = q.addMember(fields.d22(), "d22");
    q.addSelect(e);

    e = q.addMember(fields.d23(), "d23");
    q.addSelect(e);

    e = q.addMember(fields.d24(), "d24");
    q.addSelect(e);

    e = q.addMember(fields.d25(), "d25");
    q.addSelect(e);

    e = q.addMember(fields.d26(), "d26");
    q.addSelect(e);

    e = q.addMember(fields.d27(), "d27");
    q.addSelect(e);

    e = q.addMember(fields.d28(), "d28");
    q.addSelect(e);

    e = q.addMember(fields.d29(), "d29");
    q.addSelect(e);

    // The planning folder alias takes id() of planningFolder(), while the teamId alias that
    // follows takes team() with no id() step.
    e = q.addMember(fields.extensionItem().planningFolder().id(), "planningFolderId");
    q.addSelect(e);

    e = q.addMember(fields.extensionItem().team(), "teamId");
    q.addSelect(e);

    // The query comes back with all its members both added and selected; the three-argument
    // overload builds the same aliases but selects only chosen ones.
    return q;
  }

  /**
   * Builds the same aliases as the one-argument overload but selects only names found by
   * selectedColumns.contains, which for ordinary String collections is exact and case-sensitive:
   * "Title" does not select title, and unknown names are ignored without error. Select order is
   * the fixed code order, not the order of selectedColumns. With filterPresent true every member
   * is registered even if unselected; with it false only selected columns are registered. A null
   * selectedColumns throws NullPointerException at the first contains call.
   */
  public static Query getBaseQuery(ArtifactFields fields, Collection selectedColumns, boolean filterPresent) {
    Query q = new Query();
    // e starts as null but is assigned before each use, since in every block addSelect is reached
    // only after an addMember in that same block, whatever the value of filterPresent.
    FieldElement e = null;

    // Every column block follows this shape. Worked example: selectedColumns {"status", "title"}
    // with filterPresent false registers two members and selects title then status, because the
    // title block comes first; with filterPresent true the same input registers all 122 members
    // and still selects only those two.
    if (filterPresent) {
      e = q.addMember(fields.id(),"id");
    }
    // When filterPresent is true this branch skips addMember, so e still holds the element just
    // added for this same alias. Each block has to keep that order: moving its first addMember
    // after the test would make addSelect use the preceding column's element.
    if (selectedColumns.contains("id")) {
      if (!filterPresent) {
        e = q.addMember(fields.id(), "id");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.priority(), "priority");
    }
    if (selectedColumns.contains("priority")) {
      if (!filterPresent) {
        e = q.addMember(fields.priority(), "priority");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().folder().project().path(), "projectPathString");
    }
    if (selectedColumns.contains("projectPathString")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().folder().project().path(), "projectPathString");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().folder().project().title(), "projectTitle");
    }
    if (selectedColumns.contains("projectTitle")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().folder().project().title(), "projectTitle");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().folder().project().id(), "projectId");
    }
    if (selectedColumns.contains("projectId")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().folder().project().id(), "projectId");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().folder().path(), "folderPathString");
    }
    if (selectedColumns.contains("folderPathString")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().folder().path(), "folderPathString");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().folder().title(), "folderTitle");
    }
    if (selectedColumns.contains("folderTitle")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().folder().title(), "folderTitle");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().folder().id(), "folderId");
    }
    if (selectedColumns.contains("folderId")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().folder().id(), "folderId");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().title(), "title");
    }
    if (selectedColumns.contains("title")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().title(), "title");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().name(), "name");
    }
    if (selectedColumns.contains("name")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().name(), "name");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.description(), "description");
    }
    if (selectedColumns.contains("description")) {
      if (!filterPresent) {
        e = q.addMember(fields.description(), "description");
      }
      q.addSelect(e);
    }

    // As in the one-argument overload, artifactGroup and groupValue both read
    // fields.group().value(); a selectedColumns containing both selects that path under two
    // aliases.
    if (filterPresent) {
      e = q.addMember(fields.group().value(), "artifactGroup");
    }
    if (selectedColumns.contains("artifactGroup")) {
      if (!filterPresent) {
        e = q.addMember(fields.group().value(), "artifactGroup");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.status().value(), "status");
    }
    if (selectedColumns.contains("status")) {
      if (!filterPresent) {
        e = q.addMember(fields.status().value(), "status");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.status().valueClass(), "statusClass");
    }
    if (selectedColumns.contains("statusClass")) {
      if (!filterPresent) {
        e = q.addMember(fields.status().valueClass(), "statusClass");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.category().value(), "category");
    }
    if (selectedColumns.contains("category")) {
      if (!filterPresent) {
        e = q.addMember(fields.category().value(), "category");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.customer().value(), "customer");
    }
    if (selectedColumns.contains("customer")) {
      if (!filterPresent) {
        e = q.addMember(fields.customer().value(), "customer");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().createdBy().username(), "submittedByUsername");
    }
    if (selectedColumns.contains("submittedByUsername")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().createdBy().username(), "submittedByUsername");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().createdBy().fullName(), "submittedByFullname");
    }
    if (selectedColumns.contains("submittedByFullname")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().createdBy().fullName(), "submittedByFullname");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().dateCreated(), "submittedDate");
    }
    if (selectedColumns.contains("submittedDate")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().dateCreated(), "submittedDate");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.relationshipUser("ArtifactAssignment").username(), "assignedToUsername");
    }
    if (selectedColumns.contains("assignedToUsername")) {
      if (!filterPresent) {
        e = q.addMember(fields.relationshipUser("ArtifactAssignment").username(), "assignedToUsername");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.relationshipUser("ArtifactAssignment").fullName(), "assignedToFullname");
    }
    if (selectedColumns.contains("assignedToFullname")) {
      if (!filterPresent) {
        e = q.addMember(fields.relationshipUser("ArtifactAssignment").fullName(), "assignedToFullname");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().dateLastModified(), "lastModifiedDate");
    }
    if (selectedColumns.contains("lastModifiedDate")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().dateLastModified(), "lastModifiedDate");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.closeDate(), "closeDate");
    }
    if (selectedColumns.contains("closeDate")) {
      if (!filterPresent) {
        e = q.addMember(fields.closeDate(), "closeDate");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.actualEffort(), "actualEffort");
    }
    if (selectedColumns.contains("actualEffort")) {
      if (!filterPresent) {
        e = q.addMember(fields.actualEffort(), "actualEffort");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.estimatedEffort(), "estimatedEffort");
    }
    if (selectedColumns.contains("estimatedEffort")) {
      if (!filterPresent) {
        e = q.addMember(fields.estimatedEffort(), "estimatedEffort");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.remainingEffort(), "remainingEffort");
    }
    if (selectedColumns.contains("remainingEffort")) {
      if (!filterPresent) {
        e = q.addMember(fields.remainingEffort(), "remainingEffort");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.autosumming(), "autosumming");
    }
    if (selectedColumns.contains("autosumming")) {
      if (!filterPresent) {
        e = q.addMember(fields.autosumming(), "autosumming");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.points(), "points");
    }
    if (selectedColumns.contains("points")) {
      if (!filterPresent) {
        e = q.addMember(fields.points(), "points");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.autoSummingPoints(), "autoSummingPoints");
    }
    if (selectedColumns.contains("autoSummingPoints")) {
      if (!filterPresent) {
        e = q.addMember(fields.autoSummingPoints(), "autoSummingPoints");
      }
      q.addSelect(e);
    }

    // groupValue is the last of the thirty fixed aliases; the blocks after it cover the fv, text
    // and d families in ascending number order.
    if (filterPresent) {
      e = q.addMember(fields.group().value(), "groupValue");
    }
    if (selectedColumns.contains("groupValue")) {
      if (!filterPresent) {
        e = q.addMember(fields.group().value(), "groupValue");
      }
      q.addSelect(e);
    }

    // The fv blocks select fvN().id() just as the one-argument overload does, so the alias set and
    // the fields behind it stay the same in both builders.
    if (filterPresent) {
      e = q.addMember(fields.fv0().id(), "fv0");
    }
    if (selectedColumns.contains("fv0")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv0().id(), "fv0");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv1().id(), "fv1");
    }
    if (selectedColumns.contains("fv1")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv1().id(), "fv1");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv2().id(), "fv2");
    }
    if (selectedColumns.contains("fv2")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv2().id(), "fv2");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv3().id(), "fv3");
    }
    if (selectedColumns.contains("fv3")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv3().id(), "fv3");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv4().id(), "fv4");
    }
    if (selectedColumns.contains("fv4")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv4().id(), "fv4");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv5().id(), "fv5");
    }
    if (selectedColumns.contains("fv5")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv5().id(), "fv5");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv6().id(), "fv6");
    }
    if (selectedColumns.contains("fv6")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv6().id(), "fv6");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv7().id(), "fv7");
    }
    if (selectedColumns.contains("fv7")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv7().id(), "fv7");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv8().id(), "fv8");
    }
    if (selectedColumns.contains("fv8")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv8().id(), "fv8");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv9().id(), "fv9");
    }
    if (selectedColumns.contains("fv9")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv9().id(), "fv9");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv10().id(), "fv10");
    }
    if (selectedColumns.contains("fv10")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv10().id(), "fv10");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv11().id(), "fv11");
    }
    if (selectedColumns.contains("fv11")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv11().id(), "fv11");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv12().id(), "fv12");
    }
    if (selectedColumns.contains("fv12")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv12().id(), "fv12");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv13().id(), "fv13");
    }
    if (selectedColumns.contains("fv13")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv13().id(), "fv13");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv14().id(), "fv14");
    }
    if (selectedColumns.contains("fv14")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv14().id(), "fv14");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv15().id(), "fv15");
    }
    if (selectedColumns.contains("fv15")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv15().id(), "fv15");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv16().id(), "fv16");
    }
    if (selectedColumns.contains("fv16")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv16().id(), "fv16");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv17().id(), "fv17");
    }
    if (selectedColumns.contains("fv17")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv17().id(), "fv17");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv18().id(), "fv18");
    }
    if (selectedColumns.contains("fv18")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv18().id(), "fv18");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv19().id(), "fv19");
    }
    if (selectedColumns.contains("fv19")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv19().id(), "fv19");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv20().id(), "fv20");
    }
    if (selectedColumns.contains("fv20")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv20().id(), "fv20");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv21().id(), "fv21");
    }
    if (selectedColumns.contains("fv21")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv21().id(), "fv21");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv22().id(), "fv22");
    }
    if (selectedColumns.contains("fv22")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv22().id(), "fv22");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv23().id(), "fv23");
    }
    if (selectedColumns.contains("fv23")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv23().id(), "fv23");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv24().id(), "fv24");
    }
    if (selectedColumns.contains("fv24")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv24().id(), "fv24");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv25().id(), "fv25");
    }
    if (selectedColumns.contains("fv25")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv25().id(), "fv25");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv26().id(), "fv26");
    }
    if (selectedColumns.contains("fv26")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv26().id(), "fv26");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv27().id(), "fv27");
    }
    if (selectedColumns.contains("fv27")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv27().id(), "fv27");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv28().id(), "fv28");
    }
    if (selectedColumns.contains("fv28")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv28().id(), "fv28");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.fv29().id(), "fv29");
    }
    if (selectedColumns.contains("fv29")) {
      if (!filterPresent) {
        e = q.addMember(fields.fv29().id(), "fv29");
      }
      q.addSelect(e);
    }


    // Blocks for text0 to text29; a caller must pass the exact alias, for example text7, because
    // no prefix or range matching is done.
    if (filterPresent) {
      e = q.addMember(fields.text0(), "text0");
    }
    if (selectedColumns.contains("text0")) {
      if (!filterPresent) {
        e = q.addMember(fields.text0(), "text0");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text1(), "text1");
    }
    if (selectedColumns.contains("text1")) {
      if (!filterPresent) {
        e = q.addMember(fields.text1(), "text1");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text2(), "text2");
    }
    if (selectedColumns.contains("text2")) {
      if (!filterPresent) {
        e = q.addMember(fields.text2(), "text2");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text3(), "text3");
    }
    if (selectedColumns.contains("text3")) {
      if (!filterPresent) {
        e = q.addMember(fields.text3(), "text3");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text4(), "text4");
    }
    if (selectedColumns.contains("text4")) {
      if (!filterPresent) {
        e = q.addMember(fields.text4(), "text4");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text5(), "text5");
    }
    if (selectedColumns.contains("text5")) {
      if (!filterPresent) {
        e = q.addMember(fields.text5(), "text5");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text6(), "text6");
    }
    if (selectedColumns.contains("text6")) {
      if (!filterPresent) {
        e = q.addMember(fields.text6(), "text6");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text7(), "text7");
    }
    if (selectedColumns.contains("text7")) {
      if (!filterPresent) {
        e = q.addMember(fields.text7(), "text7");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text8(), "text8");
    }
    if (selectedColumns.contains("text8")) {
      if (!filterPresent) {
        e = q.addMember(fields.text8(), "text8");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text9(), "text9");
    }
    if (selectedColumns.contains("text9")) {
      if (!filterPresent) {
        e = q.addMember(fields.text9(), "text9");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text10(), "text10");
    }
    if (selectedColumns.contains("text10")) {
      if (!filterPresent) {
        e = q.addMember(fields.text10(), "text10");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text11(), "text11");
    }
    if (selectedColumns.contains("text11")) {
      if (!filterPresent) {
        e = q.addMember(fields.text11(), "text11");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text12(), "text12");
    }
    if (selectedColumns.contains("text12")) {
      if (!filterPresent) {
        e = q.addMember(fields.text12(), "text12");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text13(), "text13");
    }
    if (selectedColumns.contains("text13")) {
      if (!filterPresent) {
        e = q.addMember(fields.text13(), "text13");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text14(), "text14");
    }
    if (selectedColumns.contains("text14")) {
      if (!filterPresent) {
        e = q.addMember(fields.text14(), "text14");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text15(), "text15");
    }
    if (selectedColumns.contains("text15")) {
      if (!filterPresent) {
        e = q.addMember(fields.text15(), "text15");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text16(), "text16");
    }
    if (selectedColumns.contains("text16")) {
      if (!filterPresent) {
        e = q.addMember(fields.text16(), "text16");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text17(), "text17");
    }
    if (selectedColumns.contains("text17")) {
      if (!filterPresent) {
        e = q.addMember(fields.text17(), "text17");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text18(), "text18");
    }
    if (selectedColumns.contains("text18")) {
      if (!filterPresent) {
        e = q.addMember(fields.text18(), "text18");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text19(), "text19");
    }
    if (selectedColumns.contains("text19")) {
      if (!filterPresent) {
        e = q.addMember(fields.text19(), "text19");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text20(), "text20");
    }
    if (selectedColumns.contains("text20")) {
      if (!filterPresent) {
        e = q.addMember(fields.text20(), "text20");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text21(), "text21");
    }
    if (selectedColumns.contains("text21")) {
      if (!filterPresent) {
        e = q.addMember(fields.text21(), "text21");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text22(), "text22");
    }
    if (selectedColumns.contains("text22")) {
      if (!filterPresent) {
        e = q.addMember(fields.text22(), "text22");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text23(), "text23");
    }
    if (selectedColumns.contains("text23")) {
      if (!filterPresent) {
        e = q.addMember(fields.text23(), "text23");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text24(), "text24");
    }
    if (selectedColumns.contains("text24")) {
      if (!filterPresent) {
        e = q.addMember(fields.text24(), "text24");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text25(), "text25");
    }
    if (selectedColumns.contains("text25")) {
      if (!filterPresent) {
        e = q.addMember(fields.text25(), "text25");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text26(), "text26");
    }
    if (selectedColumns.contains("text26")) {
      if (!filterPresent) {
        e = q.addMember(fields.text26(), "text26");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text27(), "text27");
    }
    if (selectedColumns.contains("text27")) {
      if (!filterPresent) {
        e = q.addMember(fields.text27(), "text27");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text28(), "text28");
    }
    if (selectedColumns.contains("text28")) {
      if (!filterPresent) {
        e = q.addMember(fields.text28(), "text28");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.text29(), "text29");
    }
    if (selectedColumns.contains("text29")) {
      if (!filterPresent) {
        e = q.addMember(fields.text29(), "text29");
      }
      q.addSelect(e);
    }


    // Blocks for d0 to d29 follow the same shape; with an ordinary String collection a selection
    // of d1 matches only d1, not d10 to d19, because contains compares whole strings.
    if (filterPresent) {
      e = q.addMember(fields.d0(), "d0");
    }
    if (selectedColumns.contains("d0")) {
      if (!filterPresent) {
        e = q.addMember(fields.d0(), "d0");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d1(), "d1");
    }
    if (selectedColumns.contains("d1")) {
      if (!filterPresent) {
        e = q.addMember(fields.d1(), "d1");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d2(), "d2");
    }
    if (selectedColumns.contains("d2")) {
      if (!filterPresent) {
        e = q.addMember(fields.d2(), "d2");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d3(), "d3");
    }
    if (selectedColumns.contains("d3")) {
      if (!filterPresent) {
        e = q.addMember(fields.d3(), "d3");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d4(), "d4");
    }
    if (selectedColumns.contains("d4")) {
      if (!filterPresent) {
        e = q.addMember(fields.d4(), "d4");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d5(), "d5");
    }
    if (selectedColumns.contains("d5")) {
      if (!filterPresent) {
        e = q.addMember(fields.d5(), "d5");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d6(), "d6");
    }
    if (selectedColumns.contains("d6")) {
      if (!filterPresent) {
        e = q.addMember(fields.d6(), "d6");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d7(), "d7");
    }
    if (selectedColumns.contains("d7")) {
      if (!filterPresent) {
        e = q.addMember(fields.d7(), "d7");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d8(), "d8");
    }
    if (selectedColumns.contains("d8")) {
      if (!filterPresent) {
        e = q.addMember(fields.d8(), "d8");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d9(), "d9");
    }
    if (selectedColumns.contains("d9")) {
      if (!filterPresent) {
        e = q.addMember(fields.d9(), "d9");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d10(), "d10");
    }
    if (selectedColumns.contains("d10")) {
      if (!filterPresent) {
        e = q.addMember(fields.d10(), "d10");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d11(), "d11");
    }
    if (selectedColumns.contains("d11")) {
      if (!filterPresent) {
        e = q.addMember(fields.d11(), "d11");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d12(), "d12");
    }
    if (selectedColumns.contains("d12")) {
      if (!filterPresent) {
        e = q.addMember(fields.d12(), "d12");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d13(), "d13");
    }
    if (selectedColumns.contains("d13")) {
      if (!filterPresent) {
        e = q.addMember(fields.d13(), "d13");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d14(), "d14");
    }
    if (selectedColumns.contains("d14")) {
      if (!filterPresent) {
        e = q.addMember(fields.d14(), "d14");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d15(), "d15");
    }
    if (selectedColumns.contains("d15")) {
      if (!filterPresent) {
        e = q.addMember(fields.d15(), "d15");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d16(), "d16");
    }
    if (selectedColumns.contains("d16")) {
      if (!filterPresent) {
        e = q.addMember(fields.d16(), "d16");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d17(), "d17");
    }
    if (selectedColumns.contains("d17")) {
      if (!filterPresent) {
        e = q.addMember(fields.d17(), "d17");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d18(), "d18");
    }
    if (selectedColumns.contains("d18")) {
      if (!filterPresent) {
        e = q.addMember(fields.d18(), "d18");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d19(), "d19");
    }
    if (selectedColumns.contains("d19")) {
      if (!filterPresent) {
        e = q.addMember(fields.d19(), "d19");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d20(), "d20");
    }
    if (selectedColumns.contains("d20")) {
      if (!filterPresent) {
        e = q.addMember(fields.d20(), "d20");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d21(), "d21");
    }
    if (selectedColumns.contains("d21")) {
      if (!filterPresent) {
        e = q.addMember(fields.d21(), "d21");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d22(), "d22");
    }
    if (selectedColumns.contains("d22")) {
      if (!filterPresent) {
        e = q.addMember(fields.d22(), "d22");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d23(), "d23");
    }
    if (selectedColumns.contains("d23")) {
      if (!filterPresent) {
        e = q.addMember(fields.d23(), "d23");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d24(), "d24");
    }
    if (selectedColumns.contains("d24")) {
      if (!filterPresent) {
        e = q.addMember(fields.d24(), "d24");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d25(), "d25");
    }
    if (selectedColumns.contains("d25")) {
      if (!filterPresent) {
        e = q.addMember(fields.d25(), "d25");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d26(), "d26");
    }
    if (selectedColumns.contains("d26")) {
      if (!filterPresent) {
        e = q.addMember(fields.d26(), "d26");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d27(), "d27");
    }
    if (selectedColumns.contains("d27")) {
      if (!filterPresent) {
        e = q.addMember(fields.d27(), "d27");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d28(), "d28");
    }
    if (selectedColumns.contains("d28")) {
      if (!filterPresent) {
        e = q.addMember(fields.d28(), "d28");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.d29(), "d29");
    }
    if (selectedColumns.contains("d29")) {
      if (!filterPresent) {
        e = q.addMember(fields.d29(), "d29");
      }
      q.addSelect(e);
    }

    // The last two blocks mirror the end of the one-argument overload: planningFolderId reads
    // planningFolder().id() and teamId reads team() directly.
    if (filterPresent) {
      e = q.addMember(fields.extensionItem().planningFolder().id(), "planningFolderId");
    }
    if (selectedColumns.contains("planningFolderId")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().planningFolder().id(), "planningFolderId");
      }
      q.addSelect(e);
    }

    if (filterPresent) {
      e = q.addMember(fields.extensionItem().team(), "teamId");
    }
    if (selectedColumns.contains("teamId")) {
      if (!filterPresent) {
        e = q.addMember(fields.extensionItem().team(), "teamId");
      }
      q.addSelect(e);
    }
    // The returned query can hold members that are not selected, which happens only when
    // filterPresent is true, and it has no selects at all when selectedColumns matches none of the
    // aliases.
    return q;
  }
}
