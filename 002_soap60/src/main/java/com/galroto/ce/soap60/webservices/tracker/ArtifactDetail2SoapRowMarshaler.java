/*
 * Converts one server-side artifact detail row into an ArtifactDetail2SoapRow for SOAP responses.
 * Only the RMI-to-SOAP direction works, and both SOAP-to-RMI entry points throw
 * SoapMarshalingException. rmiToSoap creates the target and hands it to protectedRmiToSoap, which
 * copies plain fields, reduces keys to GUID strings and turns null Integers into 0. When the row
 * is an ArtifactDetailArrangedRow, it also marshals the row's flex fields through
 * FieldValueMapMarshaler with the stored session key. That key is the instance's only state, which
 * is why getInstance builds a new object on every call and isStateless returns false.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.FieldValueMapMarshaler;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailArrangedRow;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailRow;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Marshaler for {@link com.jalvinex.sf.server.services.tracker.ArtifactDetailRow}.
 */
public class ArtifactDetail2SoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * Set once by the constructor and read only when flex fields of an arranged row are marshaled.
     */
    private UserSessionKey mSessionKey;

    /**
     * Factory-style creator. A new instance is returned each time because
     * the marshaler holds the session key as internal state.
     *
     * @param sessionKey the sessionKey to pass along to any inner marshalers
     * @return a new Marshaler
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new ArtifactDetail2SoapRowMarshaler(sessionKey);
    }


    private ArtifactDetail2SoapRowMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    /**
     * False because the instance carries mSessionKey and is therefore bound to the session it was
     * created for.
     */
    public boolean isStateless() {
        return false;
    }

    /**
     * Every call throws, whatever the input, including null; this marshaler only produces SOAP
     * rows.
     */
    public Object soapToRmi(Object soapObj)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObj, Object rmiObj)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * A non-ArtifactDetailRow argument fails the cast with ClassCastException before anything is
     * copied. A null argument passes the cast and then fails with NullPointerException on the
     * first getter in protectedRmiToSoap.
     */
    public Object rmiToSoap(Object rmiObj) throws SoapMarshalingException {
        ArtifactDetail2SoapRow soapArtifactDetail = new ArtifactDetail2SoapRow();
        ArtifactDetailRow rmiArtifactDetail = (ArtifactDetailRow) rmiObj;
        protectedRmiToSoap(soapArtifactDetail, rmiArtifactDetail);
        return soapArtifactDetail;
    }

    protected void protectedRmiToSoap(Object soapObj, Object rmiObj)
            throws SoapMarshalingException {
        ArtifactDetail2SoapRow soapArtifactDetail = (ArtifactDetail2SoapRow) soapObj;
        ArtifactDetailRow rmiArtifactDetail = (ArtifactDetailRow) rmiObj;
        // Keys travel as GUID strings. When a key is null, the matching SOAP id setter is never
        // called.
        if (rmiArtifactDetail.getId() != null) {
            soapArtifactDetail.setId(rmiArtifactDetail.getId().getGuid());
        }
        // Priority goes through marshalInteger, so a null priority is sent as 0 and cannot be told
        // apart from a real 0.
        soapArtifactDetail.setPriority(marshalInteger(rmiArtifactDetail.getPriority()));
        soapArtifactDetail.setProjectPathString(rmiArtifactDetail.getProjectPathString());
        soapArtifactDetail.setProjectTitle(rmiArtifactDetail.getProjectTitle());
        if (rmiArtifactDetail.getProjectId() != null) {
            soapArtifactDetail.setProjectId(rmiArtifactDetail.getProjectId().getGuid());
        }
        soapArtifactDetail.setFolderPathString(rmiArtifactDetail.getFolderPathString());
        soapArtifactDetail.setFolderTitle(rmiArtifactDetail.getFolderTitle());
        if (rmiArtifactDetail.getFolderId() != null) {
            soapArtifactDetail.setFolderId(rmiArtifactDetail.getFolderId().getGuid());
        }
        soapArtifactDetail.setTitle(rmiArtifactDetail.getTitle());
        soapArtifactDetail.setDescription(rmiArtifactDetail.getDescription());
        soapArtifactDetail.setArtifactGroup(rmiArtifactDetail.getArtifactGroup());
        soapArtifactDetail.setStatus(rmiArtifactDetail.getStatus());
        soapArtifactDetail.setStatusClass(rmiArtifactDetail.getStatusClass());
        soapArtifactDetail.setCategory(rmiArtifactDetail.getCategory());
        soapArtifactDetail.setCustomer(rmiArtifactDetail.getCustomer());
        soapArtifactDetail.setSubmittedByUsername(rmiArtifactDetail.getSubmittedByUsername());
        soapArtifactDetail.setSubmittedByFullname(rmiArtifactDetail.getSubmittedByFullname());
        soapArtifactDetail.setSubmittedDate(rmiArtifactDetail.getSubmittedDate());
        soapArtifactDetail.setCloseDate(rmiArtifactDetail.getCloseDate());
        soapArtifactDetail.setAssignedToUsername(rmiArtifactDetail.getAssignedToUsername());
        soapArtifactDetail.setAssignedToFullname(rmiArtifactDetail.getAssignedToFullname());
        soapArtifactDetail.setLastModifiedDate(rmiArtifactDetail.getLastModifiedDate());
        // The three effort values share the null-to-0 rule: estimated null, actual 5 and remaining
        // null are sent as 0, 5 and 0.
        soapArtifactDetail.setEstimatedEffort(marshalInteger(rmiArtifactDetail.getEstimatedEffort()));
        soapArtifactDetail.setActualEffort(marshalInteger(rmiArtifactDetail.getActualEffort()));
        soapArtifactDetail.setRemainingEffort(marshalInteger(rmiArtifactDetail.getRemainingEffort()));
        // Both autosumming values are copied only when non-null, so the SOAP row keeps its own
        // default otherwise. Points, by contrast, is copied as is.
        if (rmiArtifactDetail.getAutosumming() != null) {
          soapArtifactDetail.setAutosumming(rmiArtifactDetail.getAutosumming());
        }
        if (rmiArtifactDetail.getAutoSummingPoints() != null) {
          soapArtifactDetail.setAutoSummingPoints(rmiArtifactDetail.getAutoSummingPoints());
        }
        soapArtifactDetail.setPoints(rmiArtifactDetail.getPoints());
        // The release title is carried only when a release id is present.
        if (rmiArtifactDetail.getReportedInReleaseId() != null) {
            soapArtifactDetail.setReportedInReleaseId(rmiArtifactDetail.getReportedInReleaseId().getGuid());
            soapArtifactDetail.setReportedInReleaseTitle(rmiArtifactDetail.getReportedInReleaseTitle());
        }
        // The resolved release follows the same rule: a title whose id is null is dropped.
        if (rmiArtifactDetail.getResolvedInReleaseId() != null) {
            soapArtifactDetail.setResolvedInReleaseId(rmiArtifactDetail.getResolvedInReleaseId().getGuid());
            soapArtifactDetail.setResolvedInReleaseTitle(rmiArtifactDetail.getResolvedInReleaseTitle());
        }

        // Only arranged rows carry flex fields. For a plain ArtifactDetailRow, setFlexFields is
        // never called.
        if ((Object) rmiArtifactDetail instanceof ArtifactDetailArrangedRow) {
            // A fresh FieldValueMapMarshaler is built with this instance's session key for each
            // arranged row.
            FieldValueMapMarshaler flexMarshaler = FieldValueMapMarshaler.getInstance(mSessionKey);
            SoapFieldValues fieldValues = (SoapFieldValues)flexMarshaler.rmiToSoap(((ArtifactDetailArrangedRow)(Object)rmiArtifactDetail).getFlexFields());
            soapArtifactDetail.setFlexFields(fieldValues);
        }
        // Version also becomes 0 when null.
        soapArtifactDetail.setVersion(marshalInteger(rmiArtifactDetail.getVersion()));
        // Like the release titles, the planning folder title is sent only together with its id.
        if (rmiArtifactDetail.getPlanningFolderId() != null) {
            soapArtifactDetail.setPlanningFolderId(rmiArtifactDetail.getPlanningFolderId().getGuid());
            soapArtifactDetail.setPlanningFolderTitle(rmiArtifactDetail.getPlanningFolderTitle());
        }

        // The team pair, together with autoSummingPoints, is what this row carries beyond
        // ArtifactDetailSoapRow, and it uses the same id-gated rule.
        if(rmiArtifactDetail.getTeamId() != null) {
          soapArtifactDetail.setTeamId(rmiArtifactDetail.getTeamId().getGuid());
          soapArtifactDetail.setTeamTitle(rmiArtifactDetail.getTeamTitle());
        }
        soapArtifactDetail.setTrackerIcon(rmiArtifactDetail.getTrackerIcon());
        
        // The superclass step runs only after every artifact field has been filled in.
        super.protectedRmiToSoap(soapObj, rmiObj);
    }

    /**
     * Maps null to 0 and any other value to itself, for example null gives 0 and 7 gives 7. The
     * primitive int result means the SOAP side can never receive an absent number.
     */
    private int marshalInteger(Integer anInteger) {
        return (anInteger == null ? 0 : anInteger.intValue());
    }

}
