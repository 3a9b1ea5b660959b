/*
 * Converts artifact data objects in both directions between the SOAP form (Artifact2SoapDO) and
 * the server-side ArtifactDO. Scalar attributes are copied as they are, string ids are wrapped in
 * key objects or unwrapped to GUIDs, and flex fields go through a FieldValueMapMarshaler bound to
 * this instance's session key. soapToRmi fills a new ArtifactDO, and updateRmiObjectWithSoapObject
 * writes onto an existing one; both run protectedSoapToRmi, which ends by calling the
 * ItemSoapDOMarshaler step. rmiToSoap mirrors this through protectedRmiToSoap. Each instance
 * carries its own session key, so isStateless returns false.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.FieldValueMapMarshaler;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.ValueMap;

public class Artifact2SoapDOMarshaler extends ItemSoapDOMarshaler {

    /**
     * Session key handed to FieldValueMapMarshaler when flex fields are converted in either
     * direction.
     */
    private UserSessionKey mSessionKey;

    private Artifact2SoapDOMarshaler(UserSessionKey sessionKey) {
        this.mSessionKey = sessionKey;
    }

    /**
     * Builds a new instance on every call instead of sharing one, because each instance holds the
     * caller's session key.
     */
    public static Artifact2SoapDOMarshaler getInstance(UserSessionKey sessionKey) {
        return new Artifact2SoapDOMarshaler(sessionKey);
    }

    /**
     * The cast runs first, so an input that is not an Artifact2SoapDO fails with
     * ClassCastException before any ArtifactDO is created.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        Artifact2SoapDO soapDO = (Artifact2SoapDO) soapObject;

        ArtifactDO rmiDO = new ArtifactDO();
        this.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * Copies every listed attribute straight from the SOAP object, nulls included, so during an
     * update a null SOAP field clears the target's value. The release ids are the only values a
     * sentinel can leave unchanged.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        Artifact2SoapDO soapDO = (Artifact2SoapDO) soapObject;
        ArtifactDO rmiDO = (ArtifactDO) rmiObject;

        // Convert other attributes
        rmiDO.setPlanningFolderId(null);
        // Planning folder and team ids are cleared here and set again below only when the SOAP
        // object carries a non-null id, so a null id in the request removes an existing link.
        rmiDO.setTeamId(null);
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setCategory(soapDO.getCategory());
        rmiDO.setGroup(soapDO.getGroup());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setStatusClass(soapDO.getStatusClass());
        rmiDO.setCustomer(soapDO.getCustomer());
        rmiDO.setPriority(soapDO.getPriority());
        rmiDO.setEstimatedEffort(soapDO.getEstimatedEffort());
        rmiDO.setActualEffort(soapDO.getActualEffort());
        rmiDO.setRemainingEffort(soapDO.getRemainingEffort());
        rmiDO.setCloseDate(soapDO.getCloseDate());
        rmiDO.setAssignedTo(soapDO.getAssignedTo());
        rmiDO.setAutosumming(soapDO.getAutosumming());
        rmiDO.setAutoSummingPoints(soapDO.getAutoSummingPoints());
        rmiDO.setPoints(soapDO.getPoints());
        // "--unknown--" leaves the reported release id and path on the target untouched. Any other
        // value clears the release path. Null clears the release id, and a non-null id becomes a
        // release key.
        if (!"--unknown--".equals(soapDO.getReportedReleaseId())) {
            rmiDO.setReleasePath(null);
            if (soapDO.getReportedReleaseId() != null) {
                rmiDO.setReleaseId(new ReleaseKey(soapDO
                        .getReportedReleaseId()));
            }
            else {
                rmiDO.setReleaseId(null);
            }
        }
        if (!"--unknown--".equals(soapDO.getResolvedReleaseId())) {
            rmiDO.setResolvedReleasePath(null);
            if (soapDO.getResolvedReleaseId() != null) {
                rmiDO.setResolvedReleaseId(new ReleaseKey(
                        soapDO.getResolvedReleaseId()));
            }
            else {
                rmiDO.setResolvedReleaseId(null);
            }
        }
        // There is no "--unknown--" check here: any non-null string, that one included, is wrapped
        // in a PlanningFolderKey.
        if (soapDO.getPlanningFolderId() != null) {
            rmiDO.setPlanningFolderId(new PlanningFolderKey(soapDO
                    .getPlanningFolderId()));
        }
        if (soapDO.getTeamId() != null) {
            rmiDO.setTeamId(new TeamKey(soapDO.getTeamId()));
        }

        // Convert Flex Fields
        FieldValueMapMarshaler fieldValueMapMarshaler = FieldValueMapMarshaler
                .getInstance(this.mSessionKey);
        // The flex-field map is converted by a marshaler bound to this session, and the result is
        // cast to ValueMap.
        rmiDO.setFlexFields((ValueMap) fieldValueMapMarshaler
                .soapToRmi(soapDO.getFlexFields()));
        // The shared item attributes are handled by the superclass only after all
        // artifact-specific fields are written.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * Fills a new Artifact2SoapDO; a non-ArtifactDO input fails at the cast.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Artifact2SoapDO soapDO = new Artifact2SoapDO();
        ArtifactDO rmiDO = (ArtifactDO) rmiObject;
        this.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * Applies the SOAP values to the caller's existing ArtifactDO and returns that same object.
     * Fields that neither this class nor the superclass writes keep their current values.
     */
    public Object updateRmiObjectWithSoapObject(Object soapObject,
            Object rmiObject) throws SoapMarshalingException {
        this.protectedSoapToRmi(soapObject, rmiObject);
        return rmiObject;
    }

    /**
     * Writes every listed field onto the SOAP object. Release paths are not carried over, and each
     * key becomes its GUID string or null.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        Artifact2SoapDO soapDO = (Artifact2SoapDO) soapObject;
        ArtifactDO rmiDO = (ArtifactDO) rmiObject;

        // Convert other attributes
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setCategory(rmiDO.getCategory());
        soapDO.setGroup(rmiDO.getGroup());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setStatusClass(rmiDO.getStatusClass());
        soapDO.setCustomer(rmiDO.getCustomer());
        soapDO.setPriority(rmiDO.getPriority());
        soapDO.setEstimatedEffort(rmiDO.getEstimatedEffort());
        soapDO.setActualEffort(rmiDO.getActualEffort());
        soapDO.setRemainingEffort(rmiDO.getRemainingEffort());
        soapDO.setCloseDate(rmiDO.getCloseDate());
        soapDO.setAssignedTo(rmiDO.getAssignedTo());
        soapDO.setAutosumming(rmiDO.getAutosumming());
        soapDO.setPoints(rmiDO.getPoints());
        soapDO.setAutoSummingPoints(rmiDO.getAutoSummingPoints());
        // A null release key maps to a null id.
        if (rmiDO.getReleaseId() != null) {
            soapDO.setReportedReleaseId(rmiDO.getReleaseId().getGuid());
        }
        else {
            soapDO.setReportedReleaseId(null);
        }
        if (rmiDO.getResolvedReleaseId() != null) {
            soapDO.setResolvedReleaseId(rmiDO.getResolvedReleaseId()
                    .getGuid());
        }
        else {
            soapDO.setResolvedReleaseId(null);
        }
        // This direction writes only a GUID or null, so "--unknown--" never comes out here even
        // though the reverse direction accepts it.
        if (rmiDO.getPlanningFolderId() != null) {
            soapDO.setPlanningFolderId(rmiDO.getPlanningFolderId().getGuid());
        }
        else {
            soapDO.setPlanningFolderId(null);
        }
        if (rmiDO.getTeamId() != null) {
            soapDO.setTeamId(rmiDO.getTeamId().getGuid());
        }
        else {
            soapDO.setTeamId(null);
        }

        // Convert Flex Fields
        FieldValueMapMarshaler fieldValueMapMarshaler = FieldValueMapMarshaler
                .getInstance(this.mSessionKey);
        // The flex fields are converted back and cast to SoapFieldValues, using the same
        // session-bound marshaler as the other direction.
        soapDO.setFlexFields((SoapFieldValues) fieldValueMapMarshaler
                .rmiToSoap(rmiDO.getFlexFields()));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Returns false because every instance keeps a session key set at construction.
     */
    public boolean isStateless() {
        return false;
    }
}
