/*
 * Simulates the team SOAP service for tests. Each prepare method records an expected call through
 * addSimulatedResult as a method name, an argument array and a canned outcome. The matching
 * service method rebuilds the same name and array and passes them to simulateCall. Methods that
 * return a value cast whatever simulateCall returns to the interface's return type. Void methods
 * treat the string "void" as success and throw StubNotFoundException for anything else, so a test
 * prepares each call before the code under test makes it.
 */
package com.galroto.ce.soap60.webservices.team;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.UserSoapList;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * Stub object for testing purposes.
 */
public class TeamAppSoapMockStub extends ClientSoapMockStub implements ITeamAppSoap {

    /**
     * The server URL is only passed to the superclass, and this class keeps no fields of its own.
     */
    public TeamAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * returnValue is an Object so a test can register any outcome, but createTeam casts it to
     * TeamSoapDO. A value of another type therefore fails with a ClassCastException when the call
     * is made, while null comes back as a null team.
     */
    public void prepareCreateTeam(String sessionId, String projectId, String title, String description, String parentTeamId, String teamOwnerUserName, String[] memberUserNames, Object returnValue) {
        addSimulatedResult( "createTeam",
                new Object[] { sessionId, projectId, title, description, parentTeamId, teamOwnerUserName, memberUserNames},
                returnValue);
    }
    
    @Override
    public TeamSoapDO createTeam(String sessionId, String projectId, String title, String description, String parentTeamId, String teamOwnerUserName, String[] memberUserNames)  throws RemoteException {
        Object result = simulateCall( "createTeam", new Object[] { sessionId, projectId, title, description, parentTeamId, teamOwnerUserName, memberUserNames});
        return (TeamSoapDO) result;
    }

    public void prepareSetTeamData(String sessionId, String teamId, String title, String description, String teamOwnerUserName, String[] memberUserNames, int version) {
        // The "void" string is the success marker that setTeamData compares against. The argument
        // order and the boxing of version must match setTeamData exactly, since both sides build
        // their arrays the same way.
        String returnValue = "void";
        addSimulatedResult( "setTeamData",
                new Object[] { sessionId, teamId, title, description, teamOwnerUserName, memberUserNames, Integer.valueOf( version )},
                returnValue);
    }

    /**
     * Registers the given exception where the other overload registers the "void" marker, so a
     * test can script a failing update for these arguments.
     */
    public void prepareSetTeamData(String sessionId, String teamId, String title, String description, String teamOwnerUserName, String[] memberUserNames, int version, Exception exception) {
        addSimulatedResult( "setTeamData",
                new Object[] { sessionId, teamId, title, description, teamOwnerUserName, memberUserNames, Integer.valueOf( version )},
                exception);
    }
  
    @Override
    public void setTeamData(String sessionId, String teamId, String title, String description, String teamOwnerUserName, String[] memberUserNames, int version)  throws RemoteException {
        Object result = simulateCall( "setTeamData", new Object[] { sessionId, teamId, title, description, teamOwnerUserName, memberUserNames, Integer.valueOf( version )});
            // Calling equals on the literal means a null result does not throw a
            // NullPointerException and instead reaches the StubNotFoundException below.
            if ("void".equals(result)) {
                return;
            }
            // Any result other than the exact marker string, such as null or a non-string object,
            // makes the void call fail with this RemoteException subtype named after the method.
            throw new StubNotFoundException("setTeamData");
    }

    public void prepareGetTeamData(String sessionId, String teamId, Object returnValue) {
        addSimulatedResult( "getTeamData",
                new Object[] { sessionId, teamId},
                returnValue);
    }

    @Override
    public TeamSoapDO getTeamData(String sessionId, String teamId)  throws RemoteException {
        Object result = simulateCall( "getTeamData", new Object[] { sessionId, teamId});
        return (TeamSoapDO) result;
    }
    
    public void prepareDeleteTeam(String sessionId, String teamId) {
        String returnValue = "void";
        addSimulatedResult( "deleteTeam",
                new Object[] { sessionId, teamId},
                returnValue);
    }

    /**
     * Keys the exception under the same method name and argument layout as the success overload,
     * so deleteTeam passes simulateCall the same key whichever outcome was prepared.
     */
    public void prepareDeleteTeam(String sessionId, String teamId, Exception exception) {
        addSimulatedResult( "deleteTeam",
                new Object[] { sessionId, teamId},
                exception);
    }
  
    @Override
    public void deleteTeam(String sessionId, String teamId)  throws RemoteException {
        Object result = simulateCall( "deleteTeam", new Object[] { sessionId, teamId});
            if ("void".equals(result)) {
                return;
            }
            throw new StubNotFoundException("deleteTeam");
    }
    
    public void prepareGetTeamListForProject(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult( "getTeamListForProject",
                new Object[] { sessionId, projectId},
                returnValue);
    }
    
    @Override
    public TeamSoapList getTeamListForProject(String sessionId, String projectId)  throws RemoteException {
        Object result = simulateCall( "getTeamListForProject", new Object[] { sessionId, projectId});
        // The cast requires the prepared value to be a TeamSoapList or null.
        return (TeamSoapList) result;
    }
    
    public void prepareGetChildTeamList(String sessionId, String parentTeamId, Object returnValue) {
        addSimulatedResult( "getChildTeamList",
                new Object[] { sessionId, parentTeamId},
                returnValue);
    }
    
    @Override
    public TeamSoapList getChildTeamList(String sessionId, String parentTeamId)  throws RemoteException {
        Object result = simulateCall( "getChildTeamList", new Object[] { sessionId, parentTeamId});
        return (TeamSoapList) result;
    }

    public void prepareGetTeamMemberList(String sessionId, String teamId, Object returnValue) {
        addSimulatedResult( "getTeamMemberList",
                new Object[] { sessionId, teamId},
                returnValue);
    }

    @Override
    public UserSoapList getTeamMemberList(String sessionId, String teamId)  throws RemoteException {
        Object result = simulateCall( "getTeamMemberList", new Object[] { sessionId, teamId});
        return (UserSoapList) result;
    }

    /**
     * Unlike the team operations, the permission check is keyed only by project id and user name,
     * with no session id. The arrays here and in checkUserPermission must list them in that order.
     */
    public void prepareCheckUserPermission(String projectId, String loggedInUser) {
        String returnValue = "void";
        addSimulatedResult( "checkUserPermission",
                new Object[] { projectId, loggedInUser },
                returnValue);
    }
    
    public void prepareCheckUserPermission(String projectId, String loggedInUser, Exception exception) {
        addSimulatedResult( "checkUserPermission",
                new Object[] { projectId, loggedInUser },
                exception);
    }
      
    public void checkUserPermission(String projectId, String loggedInUser)  throws RemoteException {
        Object result = simulateCall( "checkUserPermission", new Object[] { projectId, loggedInUser });
        if ("void".equals(result)) {
            return;
        }
        throw new StubNotFoundException("checkUserPermission");
    }
}
