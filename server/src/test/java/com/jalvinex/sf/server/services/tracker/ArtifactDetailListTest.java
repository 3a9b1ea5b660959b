package com.jalvinex.sf.server.services.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.jalvinex.sf.server.services.reporting.ArtifactReportList;
import com.jalvinex.sf.server.services.reporting.ArtifactReportRow;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.util.Date;

import org.junit.Test;

/**
 * Column names, ids and rows of the artifact lists: a value added under a column name comes back
 * under the same name, through every alias layer.
 */
public class ArtifactDetailListTest {

    @Test
    public void detailColumnsOfAllAliasLayersRoundTrip() {
        ArtifactDetailArrangedList<ArtifactDetailRow> list = new ArtifactDetailArrangedList<ArtifactDetailRow>();
        String[] names = {"id", "searchScore", "reportedInReleaseTitle", "fv0", "text29", "d0", "rank", "flexFields"};
        list.setColumnNames(names);
        ArtifactKey id = new ArtifactKey("artf1001");
        Date date = new Date(1000L);
        ValueMap flex = new ValueMap();
        Object[] values = {id, Float.valueOf(0.5f), "Release 1", "fldv1001", "text", date, Long.valueOf(42L), flex};

        ArtifactDetailRow row = list.addRow(values);

        assertEquals(1, list.size());
        assertSame(row, list.get(0));
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], values[i], list.getColumnList(names[i]).get(0));
        }
        assertEquals(42L, row.getRank());
        assertEquals("text", row.getText29());
    }

    @Test
    public void reportColumnIdsMatchTheRowColumns() {
        ArtifactReportList<ArtifactReportRow> list = new ArtifactReportList<ArtifactReportRow>();
        String[] names = {"monitoringUserId", "fv29", "text0", "user", "searchScore"};
        list.setColumnNames(names);
        ValueMap user = new ValueMap();
        Object[] values = {null, "fldv1002", "text", user, Float.valueOf(1.5f)};

        ArtifactReportRow row = list.addRow(values);

        assertEquals("fldv1002", row.getFv29());
        assertEquals("text", row.getText0());
        assertSame(user, row.getUser());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], values[i], list.getColumnList(names[i]).get(0));
        }
    }
}
