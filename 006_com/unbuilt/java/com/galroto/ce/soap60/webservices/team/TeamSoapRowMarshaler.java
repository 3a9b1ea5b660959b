package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.team.domain.TeamMembership;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.types.UserType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class implements the {@link SoapMarshaler} interface for the {@link TeamSoapRow}
 * class from server.
 */
public class TeamSoapRowMarshaler extends AbstractSoapMarshaler {
    //~ Static fields ----------------------------------------------------------

    private static SoapMarshaler smInstance = new TeamSoapRowMarshaler();

    //~ Constructors -----------------------------------------------------------

    private TeamSoapRowMarshaler() {
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * Returns the one and only instance.
     *
     * @return The one and only instance.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Implements interface for SOAP -> RMI marshaling.
     *
     * @param soapObject The object to convert to DO (RMI) object.
     *
     * @return The converted element.
     *
     * @throws SoapMarshalingException Thrown if any error occurs during
     *                                 marshaling.
     *
     * @see SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Only RMI to SOAP is supported; returned team rows are read-only.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Protected method to implement (SOAP->RMI)  marshaling by subclasses.
     *
     * @param soapObject The SOAP object.
     * @param rmiObject The DO object.
     *
     * @throws SoapMarshalingException  Thrown if an error occurs during
     *      marshaling.
     *
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Implements interface for RMI -> SOAP marshaling.
     *
     * @param rmiObject The object to convert to SOAP.
     *
     * @throws SoapMarshalingException Thrown when error occurs during
     *                                 marshaling process.
     *
     * @return The converted object.
     *
     * @see SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TeamSoapRow soapRow = new TeamSoapRow();
        // The input must be a Team, or the cast throws ClassCastException.
        Team rmiRow = (Team) rmiObject;

        protectedRmiToSoap(soapRow, rmiRow);

        return soapRow;
    }

    /**
     * Protected method to implement (RMI->SOAP)  marshaling by subclasses.
     *
     * @param soapObject The SOAP object.
     * @param rmiObject The DO object.
     *
     * @throws SoapMarshalingException  Thrown if an error occurs during
     *      marshaling.
     *
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        TeamSoapRow soapRow = (TeamSoapRow) soapObject;
        Team rmiRow = (Team) rmiObject;

        soapRow.setId(rmiRow.getId());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setProjectId(rmiRow.getProjectId());
        soapRow.setParentTeamId(rmiRow.getParentTeamId());

        // A surrogate id of 0 or less means no owner, and the owner name is then left unset.
        if(rmiRow.getTeamOwnerSurrogateId() > 0) {
            soapRow.setTeamOwnerUserName(getUserName(UserType.getType().getPrefix() + String.valueOf(rmiRow.getTeamOwnerSurrogateId())));        	
        }
        
     // converting all team members into string
        if (rmiRow.getTeamMembers() == null || !rmiRow.getTeamMembers().iterator().hasNext()) {
            soapRow.setMemberUserNames(null);
        } else {
            String[] memberUsernames = null;
            
        	List<String> memberUserIds = new ArrayList<String>();
        	for (Iterator<? extends TeamMembership> teamMembers = rmiRow.getTeamMembers().iterator(); teamMembers.hasNext();) {
                TeamMembership memberRow = (TeamMembership) teamMembers.next();
                // Each id is the user type prefix plus the surrogate id, matching the owner id
                // form.
                memberUserIds.add(UserType.getType().getPrefix() + memberRow.getUserSurrogateId());
            }
        	
            // The array is sized by the number of ids, so one name per id is expected in the same
            // order.
            memberUsernames = getUserNames(memberUserIds).toArray(new String[memberUserIds.size()]);
            soapRow.setMemberUserNames(memberUsernames);
        }

        // A null creator or modifier id passes through as a null name without a service call.
        soapRow.setCreatedBy(getUserName(rmiRow.getCreatedById()));
        soapRow.setCreatedDate(rmiRow.getDateCreated());
        soapRow.setLastModifiedBy(getUserName(rmiRow.getLastModifiedById()));
        soapRow.setLastModifiedDate(rmiRow.getDateLastModified());
        soapRow.setVersion(rmiRow.getVersion());

        // The superclass step runs after every field of this row is set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * An unknown user id surfaces as an unchecked SfSystemException, which the web service methods
     * turn into SystemFault.
     */
    private static String getUserName(String userId){
        if(userId == null){
            return null;
        }
        try {
            return NewServiceLookupUtil.getInstance().getNewUserService().getUsername(userId);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }

    }

    /**
     * A null list is returned as null without calling the user service.
     */
    private static List<String> getUserNames(List<String> userIds) {
    	if (userIds == null) {
    		return null;
    	}
    	
    	return NewServiceLookupUtil.getInstance().getNewUserService().getUsernames(userIds);
    }

}
