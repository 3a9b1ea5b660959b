/*
 * Converts ArtifactDO objects between the server form and ArtifactSoapDO, in both directions.
 * Common item fields are left to the ItemSoapDOMarshaler superclass step, which each protected
 * method calls last. soapToRmi fills a new ArtifactDO, and updateRmiObjectWithSoapObject runs the
 * same copy onto an existing one. In that update case, the release and planning-folder rules
 * decide what survives. Flex fields pass through FieldValueMapMarshaler with the stored session
 * key both ways, which makes each instance session-bound.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.FieldValueMapMarshaler;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.ValueMap;

/**
 * Marshal {@link ArtifactDO} instances from RMI to SOAP and vice-versa
 */
public class ArtifactSoapDOMarshaler extends ItemSoapDOMarshaler {
    /**
     * Used for the flex field marshaler in both directions; set once by the constructor.
     */
    private UserSessionKey mSessionKey;

    public static ArtifactSoapDOMarshaler getInstance(UserSessionKey sessionKey) {
        return new ArtifactSoapDOMarshaler(sessionKey);
    }

    private ArtifactSoapDOMarshaler(UserSessionKey sessionKey) {
        super();
        mSessionKey = sessionKey;
    }

    /**
     * False because the instance keeps its session key.
     */
    public boolean isStateless() {
        return false;
    }

    /**
     * The target is a fresh ArtifactDO, so a "--unknown--" release id leaves that release at
     * whatever ArtifactDO starts with.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        ArtifactSoapDO soapArtifact = (ArtifactSoapDO) soapObject;
        ArtifactDO rmiArtifact = new ArtifactDO();
        protectedSoapToRmi(soapArtifact, rmiArtifact);
        return rmiArtifact;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapDO soapArtifact = (ArtifactSoapDO) soapObject;
        ArtifactDO rmiArtifact = (ArtifactDO) rmiObject;
        // Cleared up front so that, when updating an existing ArtifactDO, a SOAP object without a
        // planning folder id removes any folder it had. It is set again below only when the SOAP
        // side has an id.
        rmiArtifact.setPlanningFolderId(null);

        rmiArtifact.setDescription(soapArtifact.getDescription());
        rmiArtifact.setCategory(soapArtifact.getCategory());
        rmiArtifact.setGroup(soapArtifact.getGroup());
        rmiArtifact.setStatus(soapArtifact.getStatus());
        rmiArtifact.setStatusClass(soapArtifact.getStatusClass());
        rmiArtifact.setCustomer(soapArtifact.getCustomer());
        rmiArtifact.setPriority(soapArtifact.getPriority());
        rmiArtifact.setEstimatedEffort(soapArtifact.getEstimatedEffort());
        rmiArtifact.setActualEffort(soapArtifact.getActualEffort());
        rmiArtifact.setRemainingEffort(soapArtifact.getRemainingEffort());
        rmiArtifact.setCloseDate(soapArtifact.getCloseDate());
        rmiArtifact.setAssignedTo(soapArtifact.getAssignedTo());
        rmiArtifact.setAutosumming(soapArtifact.getAutosumming());
        rmiArtifact.setPoints(soapArtifact.getPoints());
        // Unless the release id is "--unknown--", the path is cleared so the id is used.
        if (!"--unknown--".equals(soapArtifact.getReportedReleaseId())) {
            rmiArtifact.setReleasePath(null);
            if (soapArtifact.getReportedReleaseId() != null) {
                rmiArtifact.setReleaseId(new ReleaseKey(soapArtifact.getReportedReleaseId()));
            } else {
                rmiArtifact.setReleaseId(null);
            }
        }
        // The resolved release follows the same three-way rule, with its own path and id.
        if (!"--unknown--".equals(soapArtifact.getResolvedReleaseId())) {
            rmiArtifact.setResolvedReleasePath(null);
            if (soapArtifact.getResolvedReleaseId() != null) {
                rmiArtifact.setResolvedReleaseId(new ReleaseKey(soapArtifact.getResolvedReleaseId()));
            } else {
                rmiArtifact.setResolvedReleaseId(null);
            }
        }
        if (soapArtifact.getPlanningFolderId() != null) {
            rmiArtifact.setPlanningFolderId(new PlanningFolderKey(soapArtifact.getPlanningFolderId()));
        }
        // Flex fields are always replaced by the result of marshaling the SOAP flex fields; they
        // are never merged with existing ones.
        FieldValueMapMarshaler flexMarshaler = FieldValueMapMarshaler.getInstance(mSessionKey);
        ValueMap fieldValues = (ValueMap)flexMarshaler.soapToRmi(soapArtifact.getFlexFields());
        rmiArtifact.setFlexFields(fieldValues);

        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapDO soapArtifact = new ArtifactSoapDO();
        ArtifactDO rmiArtifact = (ArtifactDO) rmiObject;
        protectedRmiToSoap(soapArtifact, rmiArtifact);
        return soapArtifact;
    }

    /**
     * Applies the SOAP values to the given object in place and returns that same object. Fields
     * that neither this class nor the superclass copies keep their current values.
     */
    public Object updateRmiObjectWithSoapObject(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        protectedSoapToRmi(soapObject, rmiObject);
        return rmiObject;
    }

    /**
     * Copies in the opposite direction. Absent keys are written as explicit nulls rather than left
     * at SOAP defaults.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapDO soapArtifact = (ArtifactSoapDO) soapObject;
        ArtifactDO rmiArtifact = (ArtifactDO) rmiObject;

        soapArtifact.setDescription(rmiArtifact.getDescription());
        soapArtifact.setCategory(rmiArtifact.getCategory());
        soapArtifact.setGroup(rmiArtifact.getGroup());
        soapArtifact.setStatus(rmiArtifact.getStatus());
        soapArtifact.setStatusClass(rmiArtifact.getStatusClass());
        soapArtifact.setCustomer(rmiArtifact.getCustomer());
        soapArtifact.setPriority(rmiArtifact.getPriority());
        soapArtifact.setEstimatedEffort(rmiArtifact.getEstimatedEffort());
        soapArtifact.setActualEffort(rmiArtifact.getActualEffort());
        soapArtifact.setRemainingEffort(rmiArtifact.getRemainingEffort());
        soapArtifact.setCloseDate(rmiArtifact.getCloseDate());
        soapArtifact.setAssignedTo(rmiArtifact.getAssignedTo());
        soapArtifact.setAutosumming(rmiArtifact.getAutosumming());
        soapArtifact.setPoints(rmiArtifact.getPoints());

        // A missing release key becomes an explicit null. This
        // direction never yields "--unknown--", so resending an unchanged SOAP object still
        // rewrites the releases.
        if (rmiArtifact.getReleaseId() != null) {
            soapArtifact.setReportedReleaseId(rmiArtifact.getReleaseId().getGuid());
        } else {
            soapArtifact.setReportedReleaseId(null);
        }
        if (rmiArtifact.getResolvedReleaseId() != null) {
            soapArtifact.setResolvedReleaseId(rmiArtifact.getResolvedReleaseId().getGuid());
        } else {
            soapArtifact.setResolvedReleaseId(null);
        }
        // Writing null here means a round trip keeps a missing planning folder missing: rmiToSoap
        // sends null, and protectedSoapToRmi then leaves the cleared id at null.
        if (rmiArtifact.getPlanningFolderId() != null) {
            soapArtifact.setPlanningFolderId(rmiArtifact.getPlanningFolderId().getGuid());
        } else {
            soapArtifact.setPlanningFolderId(null);
        }
        
        // Flex fields are always marshaled with this instance's session key, whether or not the
        // artifact has any set.
        FieldValueMapMarshaler flexMarshaler = FieldValueMapMarshaler.getInstance(mSessionKey);
        SoapFieldValues fieldValues = (SoapFieldValues)flexMarshaler.rmiToSoap(rmiArtifact.getFlexFields());
        soapArtifact.setFlexFields(fieldValues);
        
        
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
