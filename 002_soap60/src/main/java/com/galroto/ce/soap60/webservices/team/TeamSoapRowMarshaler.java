/*
 * Converts a Team domain object into a TeamSoapRow for SOAP responses, copying its plain fields
 * and turning the surrogate user ids of owner and members, and the creator and last-modifier ids,
 * into usernames through the user service. Conversion from SOAP to the domain object is refused
 * with SoapMarshalingException. A single instance built at class load is shared through
 * getInstance, and the marshaler keeps no per-call state.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.common.SfSystemException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.team.domain.TeamMembership;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.types.UserType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TeamSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * Created once when the class loads; the private constructor keeps getInstance the only way to
     * get a marshaler.
     */
    private static SoapMarshaler smInstance = new TeamSoapRowMarshaler();

    private TeamSoapRowMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Rows go only from the domain model to SOAP, so both SOAP-to-RMI entry points throw.
     */
    public Object soapToRmi(Object pSoapRow) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object pSoapRow, Object pRmiRow)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Creates a new row for each call, so the shared instance can be reused across requests.
     */
    public Object rmiToSoap(Object pRmiRow) throws SoapMarshalingException {
        TeamSoapRow soapRow = new TeamSoapRow();
        Team rmiRow = (Team) pRmiRow;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapRow, Object rmiRow)
            throws SoapMarshalingException {
        TeamSoapRow soapTeam = (TeamSoapRow) soapRow;
        Team rmiTeam = (Team) rmiRow;

        soapTeam.setId(rmiTeam.getId());
        soapTeam.setTitle(rmiTeam.getTitle());
        soapTeam.setDescription(rmiTeam.getDescription());

        soapTeam.setProjectId(rmiTeam.getProjectId());
        soapTeam.setParentTeamId(rmiTeam.getParentTeamId());

        // A surrogate id of 0 or less means no owner, and the owner username is left unset.
        if (rmiTeam.getTeamOwnerSurrogateId() > 0) {
            soapTeam.setTeamOwnerUserName(getUserName(UserType.getType()
                    .getPrefix()
                    + rmiTeam.getTeamOwnerSurrogateId()));
        }
        // A team with no members, or a null member collection, gets a null member array rather
        // than an empty one.
        if (rmiTeam.getTeamMembers() == null
                || !rmiTeam.getTeamMembers().iterator().hasNext()) {
            soapTeam.setMemberUserNames(null);
        } else {
            String[] memberUsernames = null;
            List<String> memberUserIds = new ArrayList<String>();
            Iterator<? extends TeamMembership> teamMembers = rmiTeam
                    .getTeamMembers().iterator();
            TeamMembership memberRow;
            while (teamMembers.hasNext()) {
                memberRow = (TeamMembership) teamMembers.next();
                // Each member id is the user-type prefix plus the surrogate id, e.g. the prefix
                // then "7" for surrogate id 7, matching the form the user service resolves.
                memberUserIds.add(UserType.getType().getPrefix()
                        + memberRow.getUserSurrogateId());
            }
            // Resolves all member ids in one service call instead of one lookup per member.
            memberUsernames = getUserNames(memberUserIds).toArray(
                    new String[memberUserIds.size()]);
            soapTeam.setMemberUserNames(memberUsernames);
        }

        soapTeam.setCreatedBy(getUserName(rmiTeam.getCreatedById()));
        soapTeam.setCreatedDate(rmiTeam.getDateCreated());
        soapTeam.setLastModifiedBy(getUserName(rmiTeam.getLastModifiedById()));
        soapTeam.setLastModifiedDate(rmiTeam.getDateLastModified());
        soapTeam.setVersion(rmiTeam.getVersion());
        // The superclass runs after the team fields are set, on the same row pair.
        super.protectedRmiToSoap(soapRow, rmiRow);
    }

    /**
     * A null id gives a null name; an id the user service does not know is rethrown as the
     * unchecked SfSystemException.
     */
    private static String getUserName(String userId) {
        if (userId == null) {
            return null;
        }
        try {
            return NewServiceLookupUtil.getInstance().getNewUserService().getUsername(
                    userId, new String[0]);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * Empty sessions array: lookups here run without any caller session.
     */
    private static List<String> getUserNames(List<String> userIds) {
        if (userIds == null) {
            return null;
        }
        return NewServiceLookupUtil.getInstance().getNewUserService()
                .getUsernames(userIds, new String[0]);
    }
}
