/*
 * Declares the SOAP operations on teams: creating, reading, updating and deleting a team, and
 * listing a project's teams, a team's child teams and its members. Every operation takes a session
 * id first, passes all ids as strings and can throw RemoteException.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;

public interface ITeamAppSoap {

    /**
     * Owner and members are identified by user name, not by id.
     */
    public TeamSoapDO createTeam(String sessionId, String projectId,
            String title, String description, String parentTeamId, String teamOwnerUserName,
            String[] memberUserNames) throws RemoteException;

    /**
     * The caller also passes an int version together with the new data.
     */
    public void setTeamData(String sessionId, String teamId, String title,
            String description, String teamOwnerUserName, String[] memberUserNames, int version)
            throws RemoteException;

    public TeamSoapDO getTeamData(String sessionId, String teamId)
            throws RemoteException;

    public void deleteTeam(String sessionId, String teamId) throws RemoteException;

    public TeamSoapList getTeamListForProject(String sessionId, String projectId)
            throws RemoteException;

    public TeamSoapList getChildTeamList(String sessionId, String parentTeamId)
            throws RemoteException;

    public UserSoapList getTeamMemberList(String sessionId, String teamId)
            throws RemoteException;
}
