/*
 * Converts artifact data objects in both directions between Artifact3SoapDO and ArtifactDO. It
 * maps the same attributes, ids and flex fields as the Artifact2 variant, and also maps tags
 * between names on the SOAP side and ids on the RMI side. Tags are resolved against the project
 * found from the ArtifactDO's path, so they are converted only when that path is set.
 * NoSuchObjectFault, IllegalArgumentFault and PermissionDeniedFault from the project and tag
 * lookups are rethrown as SoapMarshalingException. Both directions finish with the
 * ItemSoapDOMarshaler step, and the session key stored per instance makes the marshaler stateful.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.FieldValueMapMarshaler;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.galroto.ce.soap60.webservices.tag.TagSoapUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.ValueMap;

import java.util.Set;

public class Artifact3SoapDOMarshaler extends ItemSoapDOMarshaler {

    /**
     * Session key used for flex-field conversion, for the project lookup and for converting tags
     * in both directions.
     */
    private UserSessionKey mSessionKey;

    private Artifact3SoapDOMarshaler(UserSessionKey sessionKey) {
        this.mSessionKey = sessionKey;
    }

    /**
     * Builds a new instance on every call, since each instance carries its own session key.
     */
    public static Artifact3SoapDOMarshaler getInstance(UserSessionKey sessionKey) {
        return new Artifact3SoapDOMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        Artifact3SoapDO soapDO = (Artifact3SoapDO) soapObject;

        ArtifactDO rmiDO = new ArtifactDO();
        this.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * Overwrites the listed attributes with the SOAP values, nulls included. Exceptions are
     * release ids sent as "--unknown--" and tag ids when the target has no path.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        Artifact3SoapDO soapDO = (Artifact3SoapDO) soapObject;
        ArtifactDO rmiDO = (ArtifactDO) rmiObject;

        // Convert other attributes
        rmiDO.setPlanningFolderId(null);
        // Planning folder and team ids are cleared first and set again below only for non-null
        // SOAP ids, so a null id removes the link.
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
        
        // "--unknown--" leaves the reported release id and path untouched. Otherwise the path is
        // cleared and the id is set. Example: "R1" gives releasePath null and ReleaseKey("R1");
        // null gives releasePath null and releaseId null.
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
        // Follows the same sentinel rule for the resolved release id and its path.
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
        // Any non-null string, "--unknown--" included, becomes a key here.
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
        // The flex-field map is converted with the session-bound marshaler and cast to ValueMap.
        rmiDO.setFlexFields((ValueMap) fieldValueMapMarshaler
                .soapToRmi(soapDO.getFlexFields()));
        
        // Convert points values, which isn't in flex fields
        rmiDO.setAutoSummingPoints(soapDO.getAutoSummingPoints());
        // Convert Tags
        ItemPath itemPath = rmiDO.getPath();
        // Tags are resolved only when the target already has a path. Without one, the SOAP tag
        // names are ignored and the target's tag ids stay as they were.
        if (itemPath != null) {
            ProjectKey projectKey = null;
            try { 
                // Looks up the project key from the path's project path under this session. Its
                // GUID is the scope in which tag names are resolved.
                projectKey = ServiceUtil.getCoreService().getProjectKey(
                        itemPath.getProjectPath(),
                        new UserSessionKey[] { mSessionKey });
                // The set of ids made from the SOAP tag names replaces the target's tag ids as a
                // whole.
                Set convertTagNamesToIds = TagSoapUtil.convertTagNamesToIds(
                        this.mSessionKey, projectKey.getGuid(), soapDO
                                .getTagNames());
                rmiDO.setTagIds(convertTagNamesToIds);
            }
            catch (NoSuchObjectFault e) {
                throw new SoapMarshalingException(e.getFaultString());
            }
            catch (IllegalArgumentFault e) {
                throw new SoapMarshalingException(e.getFaultString());
            }
            catch (PermissionDeniedFault e) {
                throw new SoapMarshalingException(e.getFaultString());
            }
            
        }
        // When a lookup fault is thrown, this superclass step is skipped, but the fields already
        // written stay on the target. During an update, this leaves the ArtifactDO partly changed.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * Fills a new Artifact3SoapDO; a non-ArtifactDO input fails at the cast.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Artifact3SoapDO soapDO = new Artifact3SoapDO();
        ArtifactDO rmiDO = (ArtifactDO) rmiObject;
        this.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * Applies the SOAP values to the existing ArtifactDO and returns that same object.
     */
    public Object updateRmiObjectWithSoapObject(Object soapObject,
            Object rmiObject) throws SoapMarshalingException {
        this.protectedSoapToRmi(soapObject, rmiObject);
        return rmiObject;
    }

    /**
     * Writes the listed fields onto the SOAP object. Release paths are not carried over.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        Artifact3SoapDO soapDO = (Artifact3SoapDO) soapObject;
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
        // Each key becomes its GUID string, and a null key becomes a null id. "--unknown--" is
        // never produced.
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
        // Flex fields are converted back and cast to SoapFieldValues.
        soapDO.setFlexFields((SoapFieldValues) fieldValueMapMarshaler
                .rmiToSoap(rmiDO.getFlexFields()));
        
        // Convert Tags
        ItemPath itemPath = rmiDO.getPath();
        // Tag ids are turned into names within the project given by the path. Without a path, no
        // tag names are set on the SOAP object.
        if (itemPath != null) {
             String[] tagNames = TagSoapUtil.convertTagIdsToNames(this.mSessionKey, itemPath
                    .getProjectPath(), rmiDO.getTagIds());
            soapDO.setTagNames(tagNames);
        }
        // The superclass step runs last, after the tags.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Returns false because each instance holds a session key.
     */
    public boolean isStateless() {
        return false;
    }
}
