/*
 * Client-side proxy that turns each team operation into a SOAP call through Apache Axis. Every
 * method follows the same path. It builds a positional parameter list that starts with the session
 * id and asks the inherited getServiceCall for a Call bound to the operation name. It registers
 * type mappings for the expected result type when there is one, invokes, and casts the returned
 * object. The class keeps no fields of its own, and each method builds its own list and Call.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class TeamAppSoapStub extends ClientSoapStub implements ITeamAppSoap {
    public TeamAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    public TeamSoapDO createTeam(String sessionId,
                                 String projectId,
                                 String title,
                                 String description,
                                 String parentTeamId,
                                 String teamOwnerUserName,
                                 String[] memberUserNames)

            throws RemoteException {

        // Axis passes these values by position, so the order of adds must match the parameter
        // order of the createTeam operation; for example, parentTeamId is the fifth argument.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add(soapParam(parentTeamId));
        paramList.add(soapParam(teamOwnerUserName));
        paramList.add((memberUserNames));

        Call call = getServiceCall("createTeam");
        // Registered on this Call before invoke so the response can be deserialized into a
        // TeamSoapDO for the cast below; this also registers the mappings from SoapTypeMapping.
        TeamSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (TeamSoapDO) soapResult;
    }

    public void setTeamData(String sessionId,
                            String teamId,
                            String title,
                            String description,
                            String teamOwnerUserName,
                            String[] memberUserNames,
                            int version)

            throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(teamId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add(soapParam(teamOwnerUserName));
        paramList.add(memberUserNames);
        // Boxed because invoke takes an Object array; it is the seventh and last argument.
        paramList.add(Integer.valueOf(version));

        Call call = getServiceCall("setTeamData");
        // Nothing is returned to the caller, so no result mapping is registered and the invoke
        // result is dropped; a fault from invoke surfaces as the declared RemoteException.
        call.invoke(paramList.toArray(new Object[0]));
    }

    public TeamSoapDO getTeamData(String sessionId,
                                  String teamId)
            throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(teamId));
        Call call = getServiceCall("getTeamData");
        TeamSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (TeamSoapDO) soapResult;
    }

    public void deleteTeam(String sessionId,
                           String teamId)
            throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(teamId));
        Call call = getServiceCall("deleteTeam");
        call.invoke(paramList.toArray(new Object[0]));
    }

    public TeamSoapList getTeamListForProject(String sessionId,
                                              String projectId)
            throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("getTeamListForProject");
        // Both list operations register the TeamSoapList mappings before the call so the result
        // can be cast to TeamSoapList.
        TeamSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (TeamSoapList) soapResult;
    }

    public TeamSoapList getChildTeamList(String sessionId,
                                         String parentTeamId)
            throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentTeamId));
        Call call = getServiceCall("getChildTeamList");
        TeamSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (TeamSoapList) soapResult;
    }

    public UserSoapList getTeamMemberList(String sessionId,
                                          String teamId)
            throws RemoteException {

        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(teamId));
        Call call = getServiceCall("getTeamMemberList");
        // Member lists come back as users, not teams, so the UserSoapList mappings are needed here
        // instead.
        UserSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (UserSoapList) soapResult;
    }
}
