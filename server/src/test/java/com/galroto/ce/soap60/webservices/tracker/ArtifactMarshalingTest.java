/*
 * Round-trips an artifact between its server data object and SOAP form and updates an existing
 * artifact from SOAP, checking releases and flexible fields. Also checks that the list marshaler
 * fills missing numbers and pairs a planning folder title with its id.
 */
package com.galroto.ce.soap60.webservices.tracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.services.tracker.ArtifactRow;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.ValueMap;

import org.junit.Test;

public class ArtifactMarshalingTest {

    @Test
    public void artifactReleasesAndFlexFieldsSurviveTheRoundTrip() {
        ArtifactDO artifact = new ArtifactDO();
        // The server's release id maps to the SOAP reported release; with no resolved release set,
        // the SOAP resolved release stays null.
        artifact.setReleaseId(new ReleaseKey("rel1001"));
        ValueMap flexFields = new ValueMap();
        flexFields.putValues("Severity", new String[] { "High" });
        artifact.setFlexFields(flexFields);

        ArtifactSoapDO soap = (ArtifactSoapDO) ArtifactSoapDOMarshaler.getInstance(null).rmiToSoap(artifact);
        assertEquals("rel1001", soap.getReportedReleaseId());
        assertNull(soap.getResolvedReleaseId());
        assertArrayEquals(new String[] { "Severity" }, soap.getFlexFields().getNames());

        ArtifactDO back = (ArtifactDO) ArtifactSoapDOMarshaler.getInstance(null).soapToRmi(soap);
        assertEquals("rel1001", back.getReleaseId().getGuid());
        // Flexible field values come back as arrays, one element per value.
        assertArrayEquals(new Object[] { "High" }, back.getFlexFields().get("Severity"));

        // "--unknown--" keeps the release already on the updated artifact.
        soap.setReportedReleaseId("--unknown--");
        // Unlike "--unknown--", a null resolved release clears the existing artifact's resolved
        // release, rel1003, as the assertions below show.
        soap.setResolvedReleaseId(null);
        ArtifactDO existing = new ArtifactDO();
        existing.setReleaseId(new ReleaseKey("rel1002"));
        existing.setResolvedReleaseId(new ReleaseKey("rel1003"));
        // Updating copies the SOAP fields into the given artifact in place, so its earlier values
        // count where the marshaler keeps them.
        ArtifactSoapDOMarshaler.getInstance(null).updateRmiObjectWithSoapObject(soap, existing);
        assertEquals("rel1002", existing.getReleaseId().getGuid());
        assertNull(existing.getResolvedReleaseId());
    }

    @Test
    public void artifactListRowsDefaultMissingNumbersAndPairPlanningFolders() {
        ArtifactRow planned = new ArtifactRow();
        planned.setId(new ArtifactKey("artf1001"));
        planned.setPlanningFolderId(new PlanningFolderKey("plan1001"));
        planned.setPlanningFolderTitle("Sprint 1");
        planned.setPriority(Integer.valueOf(2));
        ArtifactRow unplanned = new ArtifactRow();
        unplanned.setId(new ArtifactKey("artf1002"));
        // This row has a title but no planning folder id, so the title must be dropped; the title
        // only counts when paired with an id.
        unplanned.setPlanningFolderTitle("stale title");
        ArtifactList list = new ArtifactList();
        list.add(planned);
        list.add(unplanned);

        Artifact2SoapRow[] rows = ((Artifact2SoapList) Artifact2SoapListMarshaler.getInstance()
                .rmiToSoap(list)).getDataRows();

        assertEquals(2, rows.length);
        assertEquals("artf1001", rows[0].getId());
        assertEquals(2, rows[0].getPriority());
        assertEquals("plan1001", rows[0].getPlanningFolderId());
        assertEquals("Sprint 1", rows[0].getPlanningFolderTitle());
        // A row with no priority gets 0 in the SOAP row, which holds a plain number.
        assertEquals(0, rows[1].getPriority());
        assertNull(rows[1].getPlanningFolderTitle());
    }
}
