/*
 * Converts a server-side team into the TeamSoapDO sent in SOAP replies; only that direction is
 * supported, and soapToRmi always throws. rmiToSoap takes either a TeamDO or a Team, copies the
 * team fields onto a new TeamSoapDO, then lets the base marshaler fill the common object fields.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.galroto.ctf.common.server.team.domain.Team;
import com.jalvinex.sf.common.team.TeamDataConverter;
import com.jalvinex.sf.server.services.team.TeamDO;

public class TeamSoapDOMarshaler extends ObjectSoapDOMarshaler {

    private TeamSoapDOMarshaler() {
    }

    /**
     * Each call returns a new instance, and the marshaler holds no state.
     */
    public static TeamSoapDOMarshaler getInstance() {
        return new TeamSoapDOMarshaler();
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Team marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        
        Team team = null;
        TeamDO teamDO = null;
        if (rmiObject instanceof TeamDO) {
            teamDO = (TeamDO)rmiObject;
        } else {
            // Any input that is not a TeamDO is treated as a Team, so other types end in a
            // ClassCastException.
            team = (Team)rmiObject;
            teamDO = TeamDataConverter.convertToTeamDO(team);
        }
        
        TeamSoapDO soapDO = new TeamSoapDO();
        soapDO.setTitle(teamDO.getTitle());
        soapDO.setDescription(teamDO.getDescription());
        soapDO.setParentTeamId(teamDO.getParentTeamId());
        soapDO.setTeamOwnerUserName(teamDO.getTeamOwnerName());
        soapDO.setProjectId(teamDO.getProjectId());
        soapDO.setMemberUserNames(teamDO.getMemberUserNames());

        // Passes teamDO, not the original input, so the base fields come from the converted DO in
        // both cases.
        super.protectedRmiToSoap(soapDO, teamDO);
        return soapDO;
    }
}
