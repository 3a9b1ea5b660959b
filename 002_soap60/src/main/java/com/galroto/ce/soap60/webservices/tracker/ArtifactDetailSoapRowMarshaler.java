/*
 * Converts one server-side artifact detail row into an ArtifactDetailSoapRow, the row type used by
 * ArtifactDetailSoapListMarshaler. rmiToSoap creates the target and protectedRmiToSoap fills it by
 * copying plain fields, sending keys as GUID strings and turning null Integers into 0. Flex fields
 * are marshaled through FieldValueMapMarshaler with the stored session key, but only for
 * ArtifactDetailArrangedRow input. It carries neither team fields nor autoSummingPoints. Both
 * SOAP-to-RMI methods throw SoapMarshalingException. Because the session key is per-instance
 * state, getInstance returns a new object each time and isStateless is false.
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
public class ArtifactDetailSoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * Set once by the constructor; used only to build the flex field marshaler.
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
        return new ArtifactDetailSoapRowMarshaler(sessionKey);
    }


    private ArtifactDetailSoapRowMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    /**
     * False because each instance holds the session key it was created with.
     */
    public boolean isStateless() {
        return false;
    }

    /**
     * Conversion to RMI is never supported here; every call throws, whatever the argument.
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
     * A wrong argument type throws ClassCastException. A null argument passes the cast and fails
     * with NullPointerException at the first getter inside protectedRmiToSoap.
     */
    public Object rmiToSoap(Object rmiObj) throws SoapMarshalingException {
        ArtifactDetailSoapRow soapArtifactDetail = new ArtifactDetailSoapRow();
        ArtifactDetailRow rmiArtifactDetail = (ArtifactDetailRow) rmiObj;
        protectedRmiToSoap(soapArtifactDetail, rmiArtifactDetail);
        return soapArtifactDetail;
    }

    protected void protectedRmiToSoap(Object soapObj, Object rmiObj)
            throws SoapMarshalingException {
        ArtifactDetailSoapRow soapArtifactDetail = (ArtifactDetailSoapRow) soapObj;
        ArtifactDetailRow rmiArtifactDetail = (ArtifactDetailRow) rmiObj;
        // When the id key is null, no id is set on the SOAP row; the same holds for the project
        // and folder keys below.
        if (rmiArtifactDetail.getId() != null) {
            soapArtifactDetail.setId(rmiArtifactDetail.getId().getGuid());
        }
        // A null priority is sent as 0 through marshalInteger.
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
        // Efforts share the null-to-0 rule, for example estimated 8, actual null and remaining 3
        // are sent as 8, 0 and 3.
        soapArtifactDetail.setEstimatedEffort(marshalInteger(rmiArtifactDetail.getEstimatedEffort()));
        soapArtifactDetail.setActualEffort(marshalInteger(rmiArtifactDetail.getActualEffort()));
        soapArtifactDetail.setRemainingEffort(marshalInteger(rmiArtifactDetail.getRemainingEffort()));
        // Autosumming is copied only when non-null, while points is copied unconditionally.
        if (rmiArtifactDetail.getAutosumming() != null) {
          soapArtifactDetail.setAutosumming(rmiArtifactDetail.getAutosumming());
        }
        soapArtifactDetail.setPoints(rmiArtifactDetail.getPoints());
        // The release title is read only when a release id exists.
        if (rmiArtifactDetail.getReportedInReleaseId() != null) {
            soapArtifactDetail.setReportedInReleaseId(rmiArtifactDetail.getReportedInReleaseId().getGuid());
            soapArtifactDetail.setReportedInReleaseTitle(rmiArtifactDetail.getReportedInReleaseTitle());
        }
        // The resolved release uses the same gating, so a title without an id is not sent.
        if (rmiArtifactDetail.getResolvedInReleaseId() != null) {
            soapArtifactDetail.setResolvedInReleaseId(rmiArtifactDetail.getResolvedInReleaseId().getGuid());
            soapArtifactDetail.setResolvedInReleaseTitle(rmiArtifactDetail.getResolvedInReleaseTitle());
        }

        // Flex fields exist only on arranged rows. A plain row leaves them unset on the SOAP side.
        if ((Object) rmiArtifactDetail instanceof ArtifactDetailArrangedRow) {
            FieldValueMapMarshaler flexMarshaler = FieldValueMapMarshaler.getInstance(mSessionKey);
            SoapFieldValues fieldValues = (SoapFieldValues)flexMarshaler.rmiToSoap(((ArtifactDetailArrangedRow)(Object)rmiArtifactDetail).getFlexFields());
            soapArtifactDetail.setFlexFields(fieldValues);
        }
        // Version defaults to 0 when null.
        soapArtifactDetail.setVersion(marshalInteger(rmiArtifactDetail.getVersion()));
        // The planning folder title is sent only when its id is present.
        if (rmiArtifactDetail.getPlanningFolderId() != null) {
            soapArtifactDetail.setPlanningFolderId(rmiArtifactDetail.getPlanningFolderId().getGuid());
            soapArtifactDetail.setPlanningFolderTitle(rmiArtifactDetail.getPlanningFolderTitle());
        }

        soapArtifactDetail.setTrackerIcon(rmiArtifactDetail.getTrackerIcon());
        
        // The superclass step runs after all artifact fields are copied.
        super.protectedRmiToSoap(soapObj, rmiObj);
    }

    /**
     * Null becomes 0, any other value is unboxed unchanged, so absence cannot be expressed in the
     * SOAP row.
     */
    private int marshalInteger(Integer anInteger) {
        return (anInteger == null ? 0 : anInteger.intValue());
    }

}
