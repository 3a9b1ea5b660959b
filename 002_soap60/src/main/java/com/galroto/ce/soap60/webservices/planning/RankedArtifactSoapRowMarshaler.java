/*
 * Copies one tracker artifact detail row into a ranked SOAP row, and works in the RMI-to-SOAP
 * direction only; both SOAP-to-RMI entry points throw. getInstance builds a new marshaler for each
 * call and stores the caller's session key in it, so no instance is shared. rmiToSoap creates an
 * empty RankedArtifactSoapRow and hands it to protectedRmiToSoap, which fills it field by field
 * and calls the base class hook last. Key objects become their GUID strings, and nullable Integers
 * become plain ints, with null mapped to 0.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailRow;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Extends the shared marshaler base and overrides both directions of its public and protected
 * entry points, so every call pair goes through one of the overrides here.
 */
public class RankedArtifactSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * Session key of the user asking for the data
     */
    private UserSessionKey mSessionKey;

    /**
     * Private, so the only way to obtain an instance is getInstance.
     */
    private RankedArtifactSoapRowMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    /**
     * Returns a new instance on each call rather than a shared one, so each result holds the
     * session key it was built with.
     */
    static public SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new RankedArtifactSoapRowMarshaler(sessionKey);
    }

    /**
     * Not implemented
     *
     * @throws com.galroto.ce.soap60.marshaling.SoapMarshalingException
     *          always
     */
    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Thrown on every call, whatever the argument, including null.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Rejects the protected hook as well, so a caller that fills a SOAP row it created itself
     * fails in the same way.
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Convert ArtifactDetailRow to RankedArtifactSoapRow
     *
     * @throws SoapMarshalingException if any problems arise during marshaling
     */
    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The row starts empty, and each field skipped below because its source is null keeps
        // whatever a new row holds.
        RankedArtifactSoapRow soapObject = new RankedArtifactSoapRow();
        // Any other type fails here with ClassCastException; a null argument passes the cast and
        // fails at the first getter in protectedRmiToSoap.
        ArtifactDetailRow thisRmiObject = (ArtifactDetailRow) rmiObject;
        protectedRmiToSoap(soapObject, thisRmiObject);
        return soapObject;

    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        RankedArtifactSoapRow newSoapObject = (RankedArtifactSoapRow) soapObject;
        ArtifactDetailRow thisRmiObject = (ArtifactDetailRow) rmiObject;
        // The id is copied only when a key is present; without one the SOAP id is left untouched
        // rather than set to null.
        if (thisRmiObject.getId() != null)
            newSoapObject.setId(thisRmiObject.getId().getGuid());
        // A null priority arrives as 0, so a client cannot tell an unset priority from a priority
        // of 0.
        newSoapObject.setPriority(marshalInteger(thisRmiObject.getPriority()));
        newSoapObject.setProjectPathString(thisRmiObject.getProjectPathString());
        newSoapObject.setProjectTitle(thisRmiObject.getProjectTitle());
        if (thisRmiObject.getProjectId() != null)
            newSoapObject.setProjectId(thisRmiObject.getProjectId().getGuid());
        newSoapObject.setFolderPathString(thisRmiObject.getFolderPathString());
        newSoapObject.setFolderTitle(thisRmiObject.getFolderTitle());
        if (thisRmiObject.getFolderId() != null)
            newSoapObject.setFolderId(thisRmiObject.getFolderId().getGuid());
        newSoapObject.setTitle(thisRmiObject.getTitle());
        newSoapObject.setDescription(thisRmiObject.getDescription());
        newSoapObject.setArtifactGroup(thisRmiObject.getArtifactGroup());
        newSoapObject.setStatus(thisRmiObject.getStatus());
        newSoapObject.setStatusClass(thisRmiObject.getStatusClass());
        newSoapObject.setCategory(thisRmiObject.getCategory());
        newSoapObject.setCustomer(thisRmiObject.getCustomer());
        newSoapObject.setSubmittedByUsername(thisRmiObject.getSubmittedByUsername());
        newSoapObject.setSubmittedByFullname(thisRmiObject.getSubmittedByFullname());
        newSoapObject.setSubmittedDate(thisRmiObject.getSubmittedDate());
        newSoapObject.setCloseDate(thisRmiObject.getCloseDate());
        newSoapObject.setAssignedToUsername(thisRmiObject.getAssignedToUsername());
        newSoapObject.setAssignedToFullname(thisRmiObject.getAssignedToFullname());
        newSoapObject.setLastModifiedDate(thisRmiObject.getLastModifiedDate());
        // The three effort values follow the same rule: for example, estimated null, actual 5 and
        // remaining null become 0, 5 and 0.
        newSoapObject.setEstimatedEffort(marshalInteger(thisRmiObject.getEstimatedEffort()));
        newSoapObject.setActualEffort(marshalInteger(thisRmiObject.getActualEffort()));
        newSoapObject.setRemainingEffort(marshalInteger(thisRmiObject.getRemainingEffort()));
        // Autosumming is set only when present, so a null value leaves the row's own default in
        // place.
        if (thisRmiObject.getAutosumming() != null)
            newSoapObject.setAutosumming(thisRmiObject.getAutosumming());
        newSoapObject.setPoints(thisRmiObject.getPoints());
        // The release title is copied only together with its id.
        if (thisRmiObject.getReportedInReleaseId() != null) {
            newSoapObject.setReportedInReleaseId(thisRmiObject.getReportedInReleaseId().getGuid());
            newSoapObject.setReportedInReleaseTitle(thisRmiObject.getReportedInReleaseTitle());
        }
        // Same pairing as for the reported-in release: with no resolved release key, neither its
        // id nor its title is set, even if a title exists.
        if (thisRmiObject.getResolvedInReleaseId() != null) {
            newSoapObject.setResolvedInReleaseId(thisRmiObject.getResolvedInReleaseId().getGuid());
            newSoapObject.setResolvedInReleaseTitle(thisRmiObject.getResolvedInReleaseTitle());
        }
        newSoapObject.setVersion(marshalInteger(thisRmiObject.getVersion()));
        // Planning folder id and title are likewise copied only together, keyed on the id.
        if (thisRmiObject.getPlanningFolderId() != null) {
            newSoapObject.setPlanningFolderId(thisRmiObject.getPlanningFolderId().getGuid());
            newSoapObject.setPlanningFolderTitle(thisRmiObject.getPlanningFolderTitle());
        }
        // set children Ids
        if (thisRmiObject.getDependencyChildren() != null) {
            // Child GUIDs are collected in the order the source collection yields them.
            List childrenIds = new ArrayList();
            Iterator iterator = thisRmiObject.getDependencyChildren().iterator();
            while (iterator.hasNext()) {
                ArtifactKey artifactKey = (ArtifactKey) iterator.next();
                childrenIds.add(artifactKey.getGuid());
            }
            // An empty child collection gives an empty array, not null.
            newSoapObject.setChildrenIds((String[]) childrenIds.toArray(new String[0]));
            // hasChildren follows the array length: three children give true, an empty collection
            // gives false. When the collection is null, neither this flag nor childrenIds is set.
            newSoapObject.setHasChildren(childrenIds.size() > 0);
        }
        if (thisRmiObject.getDependencyParent() != null) {
            newSoapObject.setParentId(thisRmiObject.getDependencyParent().getGuid());
        }
        newSoapObject.setTrackerIcon(thisRmiObject.getTrackerIcon());
        newSoapObject.setRank(thisRmiObject.getRank());
        // The base class hook runs only after every field above has been copied.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Maps null to 0 and any other value to itself: null gives 0, and 7 gives 7.
     */
    private int marshalInteger(Integer anInteger) {
        return (anInteger == null) ? 0 : anInteger.intValue();
    }

    /**
     * Reports false; each instance holds the session key passed to getInstance.
     */
    public boolean isStateless() {
        return false;
    }
}
