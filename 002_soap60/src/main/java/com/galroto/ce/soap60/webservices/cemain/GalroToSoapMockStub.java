/*
 * Stands in for the remote service behind IGalroToSoap by replaying results set up in advance
 * instead of reaching a server. Each service method has a prepare partner that gives the inherited
 * addSimulatedResult a method name, the arguments packed into an Object array in declared order,
 * and a result. The service method packs its own arguments the same way and asks the inherited
 * simulateCall for the result stored under that name and argument list. Value-returning methods
 * cast that result to their declared type, unboxing a Boolean, Integer or Long for primitive
 * returns. Methods returning void accept only the string "void" and otherwise throw
 * StubNotFoundException named after the method. The class keeps no fields of its own, so every
 * pairing between a prepare and a call lives in the base class.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.GlobalPlugComponentKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

public class GalroToSoapMockStub extends ClientSoapMockStub implements
        IGalroToSoap {

    /**
     * Only forwards the server URL to the base constructor. The stub adds no state of its own, so
     * prepare methods can be called right after construction.
     */
    public GalroToSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Records what the matching getVersion call should hand back. getVersion casts to String, so
     * any prepared value other than a String or null makes that call fail with ClassCastException.
     */
    public void prepareGetVersion(String sessionId, Object returnValue) {
        addSimulatedResult("getVersion", new Object[]{sessionId}, returnValue);
    }

    @Override
    public String getVersion(String sessionId) throws RemoteException {
        // The single session id is wrapped in a one-element array so that its shape equals the one
        // built in prepareGetVersion. The name string is the key both sides share and must match
        // letter for letter.
        Object result = simulateCall("getVersion", new Object[]{sessionId});
        return (java.lang.String) result;
    }

    /**
     * Uses an empty argument array because getApiVersion takes no parameters, so the name string
     * alone separates this entry from the others.
     */
    public void prepareGetApiVersion(Object returnValue) {
        addSimulatedResult("getApiVersion", new Object[]{}, returnValue);
    }

    @Override
    public String getApiVersion() throws RemoteException {
        // A prepared null passes the String cast and comes back as null. Only a non-String value
        // fails.
        Object result = simulateCall("getApiVersion", new Object[]{});
        return (java.lang.String) result;
    }

    /**
     * Takes no result parameter: it registers the sentinel string "void", which is exactly what
     * keepAlive checks for. A caller only has to give the session id it expects.
     */
    public void prepareKeepAlive(String sessionId) {
        String returnValue = "void";
        addSimulatedResult("keepAlive", new Object[]{sessionId}, returnValue);
    }

    /**
     * Registers the given exception instead of the sentinel, under the same name and argument
     * array. How simulateCall treats an exception is up to the base class; if it is handed back as
     * an ordinary result, keepAlive sees something other than "void".
     */
    public void prepareKeepAlive(String sessionId, Exception exception) {
        addSimulatedResult("keepAlive", new Object[]{sessionId}, exception);
    }

    @Override
    public void keepAlive(String sessionId) throws RemoteException {
        Object result = simulateCall("keepAlive", new Object[]{sessionId});
        // The literal is the receiver of equals, so a null result does not cause a
        // NullPointerException. Null and any object other than the exact string "void" reach the
        // throw, with the method name as the message.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("keepAlive");
        }
    }

    /**
     * The shared secret is the only recorded argument, so the secret given here must equal the one
     * the code under test passes to loginAnonymous.
     */
    public void prepareLoginAnonymous(String anonSharedSecret, Object returnValue) {
        addSimulatedResult("loginAnonymous", new Object[]{anonSharedSecret},
                returnValue);
    }

    @Override
    public String loginAnonymous(String anonSharedSecret) throws RemoteException {
        Object result = simulateCall("loginAnonymous",
                new Object[]{anonSharedSecret});
        return (java.lang.String) result;
    }

    /**
     * Two-argument login, stored under "login" with the array {userName, password}. The
     * three-argument form below uses the same name and differs only by a third, Boolean element.
     */
    public void prepareLogin(String userName, String password, Object returnValue) {
        addSimulatedResult("login", new Object[]{userName, password},
                returnValue);
    }

    @Override
    public String login(String userName, String password) throws RemoteException {
        Object result = simulateCall("login", new Object[]{userName, password});
        return (java.lang.String) result;
    }

    /**
     * The boolean is autoboxed inside the array, so for login("u", "p", true) the recorded
     * arguments are {"u", "p", Boolean.TRUE}. A two-argument login call builds a two-element array
     * instead, which is a different argument list from this three-element one.
     */
    public void prepareLogin(String userName, String password,
            boolean ignorePasswordExpiry, Object returnValue) {
        addSimulatedResult("login", new Object[]{userName, password,
                ignorePasswordExpiry}, returnValue);
    }

    public String login(String userName, String password,
            boolean ignorePasswordExpiry) throws RemoteException {
        Object result = simulateCall("login", new Object[]{userName, password,
                ignorePasswordExpiry});
        return (java.lang.String) result;
    }

    /**
     * Records the username first and the one-time token second. Swapping them on either side
     * produces an argument array that differs from the other side's.
     */
    public void prepareLoginWithToken(String username, String oneTimeToken,
            Object returnValue) {
        addSimulatedResult("loginWithToken", new Object[]{username,
                oneTimeToken}, returnValue);
    }

    @Override
    public String loginWithToken(String username, String oneTimeToken)
            throws RemoteException {
        Object result = simulateCall("loginWithToken", new Object[]{username,
                oneTimeToken});
        return (java.lang.String) result;
    }

    /**
     * Takes the user name first and the session id second, the reverse of most methods here.
     * logoff builds its array in that same order, so the two sides still agree.
     */
    public void prepareLogoff(String userName, String sessionId) {
        String returnValue = "void";
        addSimulatedResult("logoff", new Object[]{userName, sessionId},
                returnValue);
    }

    /**
     * Exception variant for logoff. It keeps the same key and the same user-then-session order,
     * with the exception taking the place of the "void" sentinel.
     */
    public void prepareLogoff(String userName, String sessionId,
            Exception exception) {
        addSimulatedResult("logoff", new Object[]{userName, sessionId},
                exception);
    }

    @Override
    public void logoff(String userName, String sessionId) throws RemoteException {
        Object result = simulateCall("logoff", new Object[]{userName,
                sessionId});
        // A prepared value such as Boolean.TRUE would also reach this throw, because only the
        // exact string "void" lets logoff return normally.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("logoff");
        }
    }

    /**
     * Records the user name, then the old password, then the new password. The call returns the
     * prepared value cast to String, so a non-String fails with ClassCastException.
     */
    public void prepareDoMandatoryPasswordChange(String userName,
            String oldPassword, String newPassword, Object returnValue) {
        addSimulatedResult("doMandatoryPasswordChange", new Object[]{userName,
                oldPassword, newPassword}, returnValue);
    }

    @Override
    public String doMandatoryPasswordChange(String userName, String oldPassword,
            String newPassword) throws RemoteException {
        Object result = simulateCall("doMandatoryPasswordChange",
                new Object[]{userName, oldPassword, newPassword});
        return (java.lang.String) result;
    }

    /**
     * The returnValue parameter is typed Object, but changePassword casts it to Boolean. Pass
     * Boolean.TRUE, Boolean.FALSE or a boolean literal, which autoboxes; a String such as "true"
     * will not work.
     */
    public void prepareChangePassword(String sessionId, String userName,
            String newPassword, Object returnValue) {
        addSimulatedResult("changePassword", new Object[]{sessionId, userName,
                newPassword}, returnValue);
    }

    @Override
    public boolean changePassword(String sessionId, String userName,
            String newPassword) throws RemoteException {
        Object result = simulateCall("changePassword", new Object[]{sessionId,
                userName, newPassword});
        // Unboxes after the cast, so a null result fails with NullPointerException on
        // booleanValue, not with a false return. A non-Boolean result fails earlier, with
        // ClassCastException.
        return ((Boolean) result).booleanValue();
    }

    /**
     * Unlike most entries, neither this check nor its call carries a session id. The recorded
     * arguments are the user name whose password would change and the logged-in user, in that
     * order.
     */
    public void prepareCheckPermissionsToChangePassword(String userName,
            String loggedInUser) {
        String returnValue = "void";
        addSimulatedResult("checkPermissionsToChangePassword", new Object[]{
                userName, loggedInUser}, returnValue);
    }

    public void prepareCheckPermissionsToChangePassword(String userName,
            String loggedInUser, Exception exception) {
        addSimulatedResult("checkPermissionsToChangePassword", new Object[]{
                userName, loggedInUser}, exception);
    }

    public void checkPermissionsToChangePassword(String userName,
            String loggedInUser) throws RemoteException {
        Object result = simulateCall("checkPermissionsToChangePassword",
                new Object[]{userName, loggedInUser});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("checkPermissionsToChangePassword");
        }
    }

    /**
     * Five slots in declared order, the last being includeInherited boxed to Boolean. A prepare
     * made with false and a call made with true therefore record different argument arrays.
     */
    public void prepareListGroupsWithGeneralPermission(String sessionId,
            String projectId, String operationString, String folderId,
            boolean includeInherited, Object returnValue) {
        addSimulatedResult("listGroupsWithGeneralPermission", new Object[]{
                sessionId, projectId, operationString, folderId,
                includeInherited}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList listGroupsWithGeneralPermission(
            String sessionId, String projectId, String operationString,
            String folderId, boolean includeInherited) throws RemoteException {
        Object result = simulateCall("listGroupsWithGeneralPermission",
                new Object[]{sessionId, projectId, operationString, folderId,
                        includeInherited});
        // The result is cast to UserGroupSoapList, so a prepared list of another Soap type fails
        // here with ClassCastException, not where it is first used.
        return (com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList) result;
    }

    /**
     * hasPermission puts a username between the session id and the project id. hasPermission2
     * below leaves it out and uses its own name key, so preparing one never answers a call to the
     * other.
     */
    public void prepareHasPermission(String sessionId, String username,
            String projectId, String operationString, String objectId,
            Object returnValue) {
        addSimulatedResult("hasPermission", new Object[]{sessionId, username,
                projectId, operationString, objectId}, returnValue);
    }

    @Override
    public boolean hasPermission(String sessionId, String username,
            String projectId, String operationString, String objectId)
            throws RemoteException {
        // The array holds five Strings in declared order, and the Boolean result is unboxed just
        // as in changePassword.
        Object result = simulateCall("hasPermission", new Object[]{sessionId,
                username, projectId, operationString, objectId});
        return ((Boolean) result).booleanValue();
    }

    /**
     * Four arguments without a username. The prepared value must again be a Boolean, because
     * hasPermission2 unboxes it.
     */
    public void prepareHasPermission2(String sessionId, String projectId,
            String operationString, String objectId, Object returnValue) {
        addSimulatedResult("hasPermission2", new Object[]{sessionId, projectId,
                operationString, objectId}, returnValue);
    }

    @Override
    public boolean hasPermission2(String sessionId, String projectId,
            String operationString, String objectId) throws RemoteException {
        Object result = simulateCall("hasPermission2", new Object[]{sessionId,
                projectId, operationString, objectId});
        return ((Boolean) result).booleanValue();
    }

    /**
     * fetchHierarchyPath is boxed into the second slot, so getProjectList(s, true) and
     * getProjectList(s, false) are recorded as different argument lists and need separate
     * prepares.
     */
    public void prepareGetProjectList(String sessionId,
            boolean fetchHierarchyPath, Object returnValue) {
        addSimulatedResult("getProjectList", new Object[]{sessionId,
                fetchHierarchyPath}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapList getProjectList(
            String sessionId, boolean fetchHierarchyPath) throws RemoteException {
        Object result = simulateCall("getProjectList", new Object[]{sessionId,
                fetchHierarchyPath});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapList) result;
    }

    /**
     * The two booleans occupy the third and fourth slots. A call with (s, u, true, false) only
     * corresponds to a prepare made with the same true, false order.
     */
    public void prepareGetProjectListForUser(String sessionId,
            String username, boolean fetchHierarchyPath,
            boolean includeGroupMembership, Object returnValue) {
        addSimulatedResult("getProjectListForUser", new Object[]{sessionId,
                username, fetchHierarchyPath, includeGroupMembership},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapList getProjectListForUser(
            String sessionId, String username, boolean fetchHierarchyPath,
            boolean includeGroupMembership) throws RemoteException {
        Object result = simulateCall("getProjectListForUser", new Object[]{
                sessionId, username, fetchHierarchyPath, includeGroupMembership});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapList) result;
    }

    /**
     * Records the session id, project id and boxed fetchHierarchyPath. The result is cast to
     * ProjectSoapList, the same type getProjectList uses.
     */
    public void prepareGetSubprojectList(String sessionId, String projectId,
            boolean fetchHierarchyPath, Object returnValue) {
        addSimulatedResult("getSubprojectList", new Object[]{sessionId,
                projectId, fetchHierarchyPath}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapList getSubprojectList(
            String sessionId, String projectId, boolean fetchHierarchyPath)
            throws RemoteException {
        Object result = simulateCall("getSubprojectList", new Object[]{
                sessionId, projectId, fetchHierarchyPath});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapList) result;
    }

    /**
     * Records the name before the title, matching createProject's parameter order. Mixing up name
     * and title on one side gives an argument array that differs from the other side's.
     */
    public void prepareCreateProject(String sessionId, String name,
            String title, String description, Object returnValue) {
        addSimulatedResult("createProject", new Object[]{sessionId, name,
                title, description}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO createProject(
            String sessionId, String name, String title, String description)
            throws RemoteException {
        Object result = simulateCall("createProject", new Object[]{sessionId,
                name, title, description});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO) result;
    }

    /**
     * contentChoices enters the array as a single element, the String[] object itself, not spread
     * over separate slots. How the base class compares that slot with the call's array is decided
     * there.
     */
    public void prepareCreateOrReplaceProjectTemplate(String sessionId,
            String projectId, String title, String description,
            String[] contentChoices, String templateId, Object returnValue) {
        addSimulatedResult("createOrReplaceProjectTemplate", new Object[]{
                sessionId, projectId, title, description, contentChoices,
                templateId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO createOrReplaceProjectTemplate(
            String sessionId, String projectId, String title,
            String description, String[] contentChoices, String templateId)
            throws RemoteException {
        Object result = simulateCall("createOrReplaceProjectTemplate",
                new Object[]{sessionId, projectId, title, description,
                        contentChoices, templateId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO) result;
    }

    /**
     * Here templateId is the second argument, ahead of name, title and description, unlike
     * createProject. Both sides keep that order.
     */
    public void prepareCreateProjectFromTemplate(String sessionId,
            String templateId, String name, String title, String description,
            Object returnValue) {
        addSimulatedResult("createProjectFromTemplate", new Object[]{sessionId,
                templateId, name, title, description}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO createProjectFromTemplate(
            String sessionId, String templateId, String name, String title,
            String description) throws RemoteException {
        Object result = simulateCall("createProjectFromTemplate", new Object[]{
                sessionId, templateId, name, title, description});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO) result;
    }

    /**
     * Only the session id is recorded. The call casts the result to ProjectSoapList, the type the
     * other project-listing methods use.
     */
    public void prepareListTemplates(String sessionId, Object returnValue) {
        addSimulatedResult("listTemplates", new Object[]{sessionId},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapList listTemplates(
            String sessionId) throws RemoteException {
        Object result = simulateCall("listTemplates", new Object[]{sessionId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapList) result;
    }

    /**
     * Records the session id and the query string. The stub does not interpret the query, so any
     * string works as long as the call passes an equal one.
     */
    public void prepareFindProjects(String sessionId, String queryString,
            Object returnValue) {
        addSimulatedResult("findProjects",
                new Object[]{sessionId, queryString}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapList findProjects(
            String sessionId, String queryString) throws RemoteException {
        Object result = simulateCall("findProjects", new Object[]{sessionId,
                queryString});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapList) result;
    }

    /**
     * The returned ProjectSoapDO is whatever object was prepared. The stub keeps no lock state, so
     * lockProject and unLockProject are independent entries.
     */
    public void prepareLockProject(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("lockProject", new Object[]{sessionId, projectId},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO lockProject(
            String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("lockProject", new Object[]{sessionId,
                projectId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO) result;
    }

    /**
     * The name key is spelled "unLockProject" with a capital L, the same in this prepare and in
     * the call. Any other spelling would be a different key.
     */
    public void prepareUnLockProject(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("unLockProject", new Object[]{sessionId, projectId},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO unLockProject(
            String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("unLockProject", new Object[]{sessionId,
                projectId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO) result;
    }

    /**
     * Session id and project id, cast back to ProjectSoapDO like the other single-project lookups.
     */
    public void prepareGetProjectData(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("getProjectData", new Object[]{sessionId, projectId},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO getProjectData(
            String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getProjectData", new Object[]{sessionId,
                projectId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO) result;
    }

    /**
     * Returns a ProjectMemberSoapList, not a UserSoapList. The prepared value must be of that type
     * or the cast fails.
     */
    public void prepareGetProjectMemberList(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("getProjectMemberList", new Object[]{sessionId,
                projectId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectMemberSoapList getProjectMemberList(
            String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getProjectMemberList", new Object[]{
                sessionId, projectId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectMemberSoapList) result;
    }

    /**
     * Unlike getProjectMemberList, the result here is cast to UserSoapList.
     */
    public void prepareListProjectAdmins(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("listProjectAdmins", new Object[]{sessionId,
                projectId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserSoapList listProjectAdmins(
            String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("listProjectAdmins", new Object[]{
                sessionId, projectId});
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapList) result;
    }

    /**
     * The second argument accepts either a project id or a project group id. The stub treats it as
     * an opaque string, so each id needs its own prepare.
     */
    public void prepareGetUserGroupListForProject(String sessionId,
            String projectOrProjectGroupId, Object returnValue) {
        addSimulatedResult("getUserGroupListForProject", new Object[]{
                sessionId, projectOrProjectGroupId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList getUserGroupListForProject(
            String sessionId, String projectOrProjectGroupId)
            throws RemoteException {
        Object result = simulateCall("getUserGroupListForProject", new Object[]{
                sessionId, projectOrProjectGroupId});
        return (com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList) result;
    }

    /**
     * Registers the "void" sentinel for adding userName to projectId. The argument order is
     * session, project, user, the same as in addProjectMember.
     */
    public void prepareAddProjectMember(String sessionId, String projectId,
            String userName) {
        String returnValue = "void";
        addSimulatedResult("addProjectMember", new Object[]{sessionId,
                projectId, userName}, returnValue);
    }

    /**
     * The exception variant replaces the sentinel, so a call with these exact arguments does not
     * get the "void" string from this entry.
     */
    public void prepareAddProjectMember(String sessionId, String projectId,
            String userName, Exception exception) {
        addSimulatedResult("addProjectMember", new Object[]{sessionId,
                projectId, userName}, exception);
    }

    @Override
    public void addProjectMember(String sessionId, String projectId,
            String userName) throws RemoteException {
        Object result = simulateCall("addProjectMember", new Object[]{
                sessionId, projectId, userName});
        // Whether the member was "added" is decided only by this sentinel comparison. The stub
        // keeps no membership list, and later list calls return only what was prepared for them.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addProjectMember");
        }
    }

    /**
     * Mirrors prepareAddProjectMember with a project group id in the second slot, under its own
     * key "addProjectGroupMember".
     */
    public void prepareAddProjectGroupMember(String sessionId,
            String projectGroupId, String userName) {
        String returnValue = "void";
        addSimulatedResult("addProjectGroupMember", new Object[]{sessionId,
                projectGroupId, userName}, returnValue);
    }

    public void prepareAddProjectGroupMember(String sessionId,
            String projectGroupId, String userName, Exception exception) {
        addSimulatedResult("addProjectGroupMember", new Object[]{sessionId,
                projectGroupId, userName}, exception);
    }

    @Override
    public void addProjectGroupMember(String sessionId, String projectGroupId,
            String userName) throws RemoteException {
        Object result = simulateCall("addProjectGroupMember", new Object[]{
                sessionId, projectGroupId, userName});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addProjectGroupMember");
        }
    }

    /**
     * Removal is registered separately from addition. Preparing addProjectMember does not make
     * removeProjectMember return normally.
     */
    public void prepareRemoveProjectMember(String sessionId, String projectId,
            String userName) {
        String returnValue = "void";
        addSimulatedResult("removeProjectMember", new Object[]{sessionId,
                projectId, userName}, returnValue);
    }

    public void prepareRemoveProjectMember(String sessionId, String projectId,
            String userName, Exception exception) {
        addSimulatedResult("removeProjectMember", new Object[]{sessionId,
                projectId, userName}, exception);
    }

    @Override
    public void removeProjectMember(String sessionId, String projectId,
            String userName) throws RemoteException {
        Object result = simulateCall("removeProjectMember", new Object[]{
                sessionId, projectId, userName});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeProjectMember");
        }
    }

    /**
     * Records the group's fullName and description. The UserGroupSoapDO that createUserGroup
     * returns is the prepared object, not one built from these arguments.
     */
    public void prepareCreateUserGroup(String sessionId, String fullName,
            String description, Object returnValue) {
        addSimulatedResult("createUserGroup", new Object[]{sessionId, fullName,
                description}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserGroupSoapDO createUserGroup(
            String sessionId, String fullName, String description)
            throws RemoteException {
        Object result = simulateCall("createUserGroup", new Object[]{sessionId,
                fullName, description});
        return (com.galroto.ce.soap60.webservices.cemain.UserGroupSoapDO) result;
    }

    public void prepareGetUserGroupData(String sessionId, String groupId,
            Object returnValue) {
        addSimulatedResult("getUserGroupData", new Object[]{sessionId, groupId},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserGroupSoapDO getUserGroupData(
            String sessionId, String groupId) throws RemoteException {
        Object result = simulateCall("getUserGroupData", new Object[]{sessionId,
                groupId});
        return (com.galroto.ce.soap60.webservices.cemain.UserGroupSoapDO) result;
    }

    /**
     * groupData takes the second slot as a single object. The call must pass an argument the base
     * class regards as the same for the two entries to pair up.
     */
    public void prepareSetUserGroupData(String sessionId,
            UserGroupSoapDO groupData) {
        String returnValue = "void";
        addSimulatedResult("setUserGroupData", new Object[]{sessionId,
                groupData}, returnValue);
    }

    /**
     * Exception variant for setUserGroupData, with the same two-slot array as above.
     */
    public void prepareSetUserGroupData(String sessionId,
            UserGroupSoapDO groupData, Exception exception) {
        addSimulatedResult("setUserGroupData",
                new Object[]{sessionId, groupData}, exception);
    }

    @Override
    public void setUserGroupData(String sessionId, UserGroupSoapDO groupData)
            throws RemoteException {
        Object result = simulateCall("setUserGroupData", new Object[]{
                sessionId, groupData});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setUserGroupData");
        }
    }

    /**
     * Deleting a group is only a sentinel check, and getUserGroupList keeps returning whatever was
     * prepared for it.
     */
    public void prepareDeleteUserGroup(String sessionId, String groupId) {
        String returnValue = "void";
        addSimulatedResult("deleteUserGroup", new Object[]{sessionId, groupId},
                returnValue);
    }

    public void prepareDeleteUserGroup(String sessionId, String groupId,
            Exception exception) {
        addSimulatedResult("deleteUserGroup", new Object[]{sessionId, groupId},
                exception);
    }

    @Override
    public void deleteUserGroup(String sessionId, String groupId)
            throws RemoteException {
        Object result = simulateCall("deleteUserGroup", new Object[]{sessionId,
                groupId});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteUserGroup");
        }
    }

    /**
     * Session id only. The result is cast to UserGroupSoapList.
     */
    public void prepareGetUserGroupList(String sessionId, Object returnValue) {
        addSimulatedResult("getUserGroupList", new Object[]{sessionId},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList getUserGroupList(
            String sessionId) throws RemoteException {
        Object result = simulateCall("getUserGroupList", new Object[]{sessionId});
        return (com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList) result;
    }

    /**
     * Adds the username as a second slot. This entry is kept apart from getUserGroupList, which
     * has a different key.
     */
    public void prepareGetUserGroupListForUser(String sessionId, String username,
            Object returnValue) {
        addSimulatedResult("getUserGroupListForUser", new Object[]{sessionId,
                username}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList getUserGroupListForUser(
            String sessionId, String username) throws RemoteException {
        Object result = simulateCall("getUserGroupListForUser", new Object[]{
                sessionId, username});
        return (com.galroto.ce.soap60.webservices.cemain.UserGroupSoapList) result;
    }

    /**
     * Members come back as a UserSoapList, the same list type as listProjectAdmins and findUsers.
     */
    public void prepareGetUserGroupMembers(String sessionId, String groupId,
            Object returnValue) {
        addSimulatedResult("getUserGroupMembers", new Object[]{sessionId,
                groupId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserSoapList getUserGroupMembers(
            String sessionId, String groupId) throws RemoteException {
        Object result = simulateCall("getUserGroupMembers", new Object[]{
                sessionId, groupId});
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapList) result;
    }

    /**
     * The argument order is session, userGroupId, userName, the same as in addUserGroupMember. The
     * "void" sentinel makes that call return normally.
     */
    public void prepareAddUserGroupMember(String sessionId, String userGroupId,
            String userName) {
        String returnValue = "void";
        addSimulatedResult("addUserGroupMember", new Object[]{sessionId,
                userGroupId, userName}, returnValue);
    }

    public void prepareAddUserGroupMember(String sessionId, String userGroupId,
            String userName, Exception exception) {
        addSimulatedResult("addUserGroupMember", new Object[]{sessionId,
                userGroupId, userName}, exception);
    }

    @Override
    public void addUserGroupMember(String sessionId, String userGroupId,
            String userName) throws RemoteException {
        Object result = simulateCall("addUserGroupMember", new Object[]{
                sessionId, userGroupId, userName});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addUserGroupMember");
        }
    }

    /**
     * Removal from a user group has its own key, separate from removeProjectGroupMember and
     * removeProjectMember.
     */
    public void prepareRemoveUserGroupMember(String sessionId,
            String userGroupId, String userName) {
        String returnValue = "void";
        addSimulatedResult("removeUserGroupMember", new Object[]{sessionId,
                userGroupId, userName}, returnValue);
    }

    public void prepareRemoveUserGroupMember(String sessionId,
            String userGroupId, String userName, Exception exception) {
        addSimulatedResult("removeUserGroupMember", new Object[]{sessionId,
                userGroupId, userName}, exception);
    }

    @Override
    public void removeUserGroupMember(String sessionId, String userGroupId,
            String userName) throws RemoteException {
        Object result = simulateCall("removeUserGroupMember", new Object[]{
                sessionId, userGroupId, userName});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeUserGroupMember");
        }
    }

    /**
     * Eleven arguments in declared order, with isSuperUser and isRestrictedUser boxed to Boolean
     * in slots nine and ten and the password last. A call that differs in any one slot, for
     * example the licenseType, records a different argument list.
     */
    public void prepareCreateUser(String sessionId, String userName,
            String email, String fullName, String organization, String locale,
            String timeZone, String licenseType, boolean isSuperUser,
            boolean isRestrictedUser, String password, Object returnValue) {
        addSimulatedResult("createUser", new Object[]{sessionId, userName,
                email, fullName, organization, locale, timeZone, licenseType,
                isSuperUser, isRestrictedUser, password}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserSoapDO createUser(
            String sessionId, String userName, String email, String fullName,
            String organization, String locale, String timeZone,
            String licenseType, boolean isSuperUser, boolean isRestrictedUser,
            String password) throws RemoteException {
        // The array is built in the same eleven-slot order as in prepareCreateUser, and the result
        // is cast to UserSoapDO.
        Object result = simulateCall("createUser", new Object[]{sessionId,
                userName, email, fullName, organization, locale, timeZone,
                licenseType, isSuperUser, isRestrictedUser, password});
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapDO) result;
    }

    /**
     * Looks a user up by username and casts the result to UserSoapDO.
     */
    public void prepareGetUserData(String sessionId, String username,
            Object returnValue) {
        addSimulatedResult("getUserData", new Object[]{sessionId, username},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserSoapDO getUserData(
            String sessionId, String username) throws RemoteException {
        Object result = simulateCall("getUserData", new Object[]{sessionId,
                username});
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapDO) result;
    }

    /**
     * Same arguments as getUserData, but it uses its own key and casts to User2SoapDO, so each
     * method needs a prepare of the matching type.
     */
    public void prepareGetUserData2(String sessionId, String username,
            Object returnValue) {
        addSimulatedResult("getUserData2", new Object[]{sessionId, username},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.User2SoapDO getUserData2(
            String sessionId, String username) throws RemoteException {
        Object result = simulateCall("getUserData2", new Object[]{sessionId,
                username});
        return (com.galroto.ce.soap60.webservices.cemain.User2SoapDO) result;
    }

    /**
     * The lookup key is an email address. The result is cast to UserSoapDO like the other
     * single-user lookups.
     */
    public void prepareGetUserByEmail(String sessionId, String email,
            Object returnValue) {
        addSimulatedResult("getUserByEmail", new Object[]{sessionId, email},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserSoapDO getUserByEmail(
            String sessionId, String email) throws RemoteException {
        Object result = simulateCall("getUserByEmail", new Object[]{sessionId,
                email});
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapDO) result;
    }

    /**
     * The second argument is named fullname and recorded as given, under the key "getUserByName".
     */
    public void prepareGetUserByName(String sessionId, String fullname,
            Object returnValue) {
        addSimulatedResult("getUserByName", new Object[]{sessionId, fullname},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserSoapDO getUserByName(
            String sessionId, String fullname) throws RemoteException {
        Object result = simulateCall("getUserByName", new Object[]{sessionId,
                fullname});
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapDO) result;
    }

    /**
     * Session id only. The stub does not link this to any earlier login call, so it returns only
     * what was prepared here.
     */
    public void prepareGetCurrentUserData(String sessionId, Object returnValue) {
        addSimulatedResult("getCurrentUserData", new Object[]{sessionId},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserSoapDO getCurrentUserData(
            String sessionId) throws RemoteException {
        Object result = simulateCall("getCurrentUserData", new Object[]{sessionId});
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapDO) result;
    }

    /**
     * Uses the key "setUserData2" and a User2SoapDO argument. It is a separate entry from
     * setUserData, which takes a UserSoapDO.
     */
    public void prepareSetUserData2(String sessionId,
            User2SoapDO userData) {
        String returnValue = "void";
        addSimulatedResult("setUserData2", new Object[]{sessionId,
                userData}, returnValue);
    }

    public void prepareSetUserData2(String sessionId,
            User2SoapDO userData, Exception exception) {
        addSimulatedResult("setUserData2",
                new Object[]{sessionId, userData}, exception);
    }

    @Override
    public void setUserData2(String sessionId, User2SoapDO userData)
            throws RemoteException {
        Object result = simulateCall("setUserData2", new Object[]{
                sessionId, userData});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setUserData2");
        }
    }

    /**
     * Takes the UserSoapDO form of the user data. The "void" sentinel lets setUserData return
     * normally.
     */
    public void prepareSetUserData(String sessionId,
            com.galroto.ce.soap60.webservices.cemain.UserSoapDO userData) {
        String returnValue = "void";
        addSimulatedResult("setUserData", new Object[]{sessionId,
                userData}, returnValue);
    }

    public void prepareSetUserData(String sessionId,
            com.galroto.ce.soap60.webservices.cemain.UserSoapDO userData, Exception exception) {
        addSimulatedResult("setUserData",
                new Object[]{sessionId, userData}, exception);
    }

    @Override
    public void setUserData(String sessionId, com.galroto.ce.soap60.webservices.cemain.UserSoapDO userData)
            throws RemoteException {
        Object result = simulateCall("setUserData", new Object[]{
                sessionId, userData});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setUserData");
        }
    }

    /**
     * Test ONLY helper method to set the expected behavior of the stub
     */
    public void prepareValidateEmails(com.galroto.ce.soap60.webservices.cemain.UserSoapDO userData,String loggedInUser) {
        // No session id is recorded. The array is {userData, loggedInUser}, in that order.
        String returnValue = "void";
        addSimulatedResult("validateEmails", new Object[] { userData,loggedInUser },
                returnValue);
    }

    public void prepareValidateEmails(com.galroto.ce.soap60.webservices.cemain.UserSoapDO userData,String loggedInUser,
            Exception exception) {
        addSimulatedResult("validateEmails",
                new Object[] { userData,loggedInUser }, exception);
    }

    public void validateEmails(com.galroto.ce.soap60.webservices.cemain.UserSoapDO userData,String loggedInUser)
            throws RemoteException {
        // The call builds the same two-slot array and applies the "void" check; the method carries
        // no @Override.
        Object result = simulateCall("validateEmails", new Object[] { userData,loggedInUser });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validateEmails");
        }
    }

    /**
     * Records the session id and the query string. The result is cast to UserSoapList.
     */
    public void prepareFindUsers(String sessionId, String queryString,
            Object returnValue) {
        addSimulatedResult("findUsers",
                new Object[]{sessionId, queryString}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserSoapList findUsers(
            String sessionId, String queryString) throws RemoteException {
        Object result = simulateCall("findUsers", new Object[]{sessionId,
                queryString});
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapList) result;
    }

    /**
     * The SoapFilter object is stored as a single slot. The call must pass a filter that the base
     * class regards as equal to this one.
     */
    public void prepareGetUserList(String sessionId, SoapFilter soapFilter,
            Object returnValue) {
        addSimulatedResult("getUserList",
                new Object[]{sessionId, soapFilter}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserSoapList getUserList(
            String sessionId, SoapFilter soapFilter) throws RemoteException {
        Object result = simulateCall("getUserList", new Object[]{sessionId,
                soapFilter});
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapList) result;
    }

    /**
     * Same arguments as getUserList, under its own key. The call casts the result to
     * User2SoapList, so a UserSoapList prepared here would fail.
     */
    public void prepareGetUserList2(String sessionId, SoapFilter soapFilter,
            Object returnValue) {
        addSimulatedResult("getUserList2",
                new Object[]{sessionId, soapFilter}, returnValue);
    }

    @Override
    public User2SoapList getUserList2(String sessionId, SoapFilter soapFilter) throws RemoteException {
        Object result = simulateCall("getUserList2", new Object[]{sessionId,
                soapFilter});
        return (User2SoapList) result;
    }

    /**
     * getProjectAccessLevel casts to Integer and unboxes. Prepare a value such as 3, which
     * autoboxes to Integer; a Long such as 3L fails the cast, and null fails on intValue.
     */
    public void prepareGetProjectAccessLevel(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("getProjectAccessLevel", new Object[]{sessionId,
                projectId}, returnValue);
    }

    @Override
    public int getProjectAccessLevel(String sessionId, String projectId)
            throws RemoteException {
        Object result = simulateCall("getProjectAccessLevel", new Object[]{
                sessionId, projectId});
        return ((Integer) result).intValue();
    }

    /**
     * accessLevel is an int parameter, so the slot holds an Integer; for example, 2 is stored as
     * Integer.valueOf(2), just as setProjectAccessLevel stores it.
     */
    public void prepareSetProjectAccessLevel(String sessionId, String projectId,
            int accessLevel) {
        String returnValue = "void";
        addSimulatedResult("setProjectAccessLevel", new Object[]{sessionId,
                projectId, accessLevel}, returnValue);
    }

    public void prepareSetProjectAccessLevel(String sessionId, String projectId,
            int accessLevel, Exception exception) {
        addSimulatedResult("setProjectAccessLevel", new Object[]{sessionId,
                projectId, accessLevel}, exception);
    }

    @Override
    public void setProjectAccessLevel(String sessionId, String projectId,
            int accessLevel) throws RemoteException {
        Object result = simulateCall("setProjectAccessLevel", new Object[]{
                sessionId, projectId, accessLevel});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setProjectAccessLevel");
        }
    }

    /**
     * Session id and object id. The result is cast to CommentSoapList.
     */
    public void prepareGetCommentList(String sessionId, String objectId,
            Object returnValue) {
        addSimulatedResult("getCommentList", new Object[]{sessionId, objectId},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.CommentSoapList getCommentList(
            String sessionId, String objectId) throws RemoteException {
        Object result = simulateCall("getCommentList", new Object[]{sessionId,
                objectId});
        return (com.galroto.ce.soap60.webservices.cemain.CommentSoapList) result;
    }

    /**
     * Attachments are listed per object id and cast to AttachmentSoapList.
     */
    public void prepareListAttachments(String sessionId, String objectId,
            Object returnValue) {
        addSimulatedResult("listAttachments", new Object[]{sessionId, objectId},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.AttachmentSoapList listAttachments(
            String sessionId, String objectId) throws RemoteException {
        Object result = simulateCall("listAttachments", new Object[]{sessionId,
                objectId});
        return (com.galroto.ce.soap60.webservices.cemain.AttachmentSoapList) result;
    }

    /**
     * Records the session, the object and the attachment id, in that order. deleteAttachment must
     * be called with the same three values to pair with this entry.
     */
    public void prepareDeleteAttachment(String sessionId, String objectId,
            String attachmentId) {
        String returnValue = "void";
        addSimulatedResult("deleteAttachment", new Object[]{sessionId,
                objectId, attachmentId}, returnValue);
    }

    public void prepareDeleteAttachment(String sessionId, String objectId,
            String attachmentId, Exception exception) {
        addSimulatedResult("deleteAttachment", new Object[]{sessionId,
                objectId, attachmentId}, exception);
    }

    @Override
    public void deleteAttachment(String sessionId, String objectId,
            String attachmentId) throws RemoteException {
        Object result = simulateCall("deleteAttachment", new Object[]{sessionId,
                objectId, attachmentId});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteAttachment");
        }
    }

    /**
     * Records the origin before the target. An association prepared from A to B does not answer a
     * call from B to A.
     */
    public void prepareCreateAssociation(String sessionId, String originId,
            String targetId, String description) {
        String returnValue = "void";
        addSimulatedResult("createAssociation", new Object[]{sessionId,
                originId, targetId, description}, returnValue);
    }

    public void prepareCreateAssociation(String sessionId, String originId,
            String targetId, String description, Exception exception) {
        addSimulatedResult("createAssociation", new Object[]{sessionId,
                originId, targetId, description}, exception);
    }

    @Override
    public void createAssociation(String sessionId, String originId,
            String targetId, String description) throws RemoteException {
        Object result = simulateCall("createAssociation", new Object[]{
                sessionId, originId, targetId, description});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("createAssociation");
        }
    }

    /**
     * Six slots: session, originId, originTitle, targetId, targetTitle, description. Each title
     * sits directly after its id, not grouped with the other title.
     */
    public void prepareCreateAssociationWithTitles(String sessionId,
            String originId, String originTitle, String targetId,
            String targetTitle, String description) {
        String returnValue = "void";
        addSimulatedResult("createAssociationWithTitles", new Object[]{
                sessionId, originId, originTitle, targetId, targetTitle,
                description}, returnValue);
    }

    public void prepareCreateAssociationWithTitles(String sessionId,
            String originId, String originTitle, String targetId,
            String targetTitle, String description, Exception exception) {
        addSimulatedResult("createAssociationWithTitles", new Object[]{
                sessionId, originId, originTitle, targetId, targetTitle,
                description}, exception);
    }

    @Override
    public void createAssociationWithTitles(String sessionId, String originId,
            String originTitle, String targetId, String targetTitle,
            String description) throws RemoteException {
        Object result = simulateCall("createAssociationWithTitles",
                new Object[]{sessionId, originId, originTitle, targetId,
                        targetTitle, description});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("createAssociationWithTitles");
        }
    }

    /**
     * Records the session id, the pluggable object id and its new title. The call keeps the same
     * three-slot order and applies the "void" check.
     */
    public void prepareChangeIAObjectTitle(String sessionId, String pluggableObjectId,
            String pluggableObjectTitle) {
        String returnValue = "void";
        addSimulatedResult("changeIAObjectTitle", new Object[] { sessionId, pluggableObjectId, pluggableObjectTitle }, returnValue);
    }

    public void prepareChangeIAObjectTitle(String sessionId, String pluggableObjectId, 
    		String pluggableObjectTitle, Exception exception) {
        addSimulatedResult("changeIAObjectTitle", new Object[] { sessionId, pluggableObjectId, pluggableObjectTitle }, exception);
    }

    @Override
    public void changeIAObjectTitle(String sessionId, String pluggableObjectId,  
    		String pluggableObjectTitle) throws RemoteException {
        Object result = simulateCall("changeIAObjectTitle", new Object[] { sessionId, pluggableObjectId, pluggableObjectTitle });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("changeIAObjectTitle");
        }
    }

    /**
     * Test ONLY helper method to set the expected behavior of the stub
     */
    public void prepareVerifyCTFObjectPermissionForAssociation(ObjectKey objectKey ,String permissionName,String loggedInUser) {
        // Records the ObjectKey object itself as the first slot, followed by the permission name
        // and the logged-in user. No session id is involved.
        String returnValue = "void";
        addSimulatedResult("verifyCTFObjectPermissionForAssociation", new Object[] { objectKey,permissionName,loggedInUser },
                returnValue);
    }

    /**
     * Test ONLY helper method to set the expected behavior of the stub
     */
    public void prepareVerifyCTFObjectPermissionForAssociation(ObjectKey objectKey ,String permissionName,String loggedInUser,
            Exception exception) {
        addSimulatedResult("verifyCTFObjectPermissionForAssociation",
                new Object[] { objectKey,permissionName,loggedInUser }, exception);
    }

    public void verifyCTFObjectPermissionForAssociation(ObjectKey objectKey ,String permissionName,String loggedInUser)
            throws RemoteException {
        Object result = simulateCall("verifyCTFObjectPermissionForAssociation", new Object[] { objectKey,permissionName,loggedInUser});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("verifyCTFObjectPermissionForAssociation");
        }
    }

    /**
     * Test ONLY helper method to set the expected behavior of the stub
     */
    public void prepareVerifyPluggableObjectPermission(GlobalPlugComponentKey plugObjectKey ,String loggedInUser) {
        // Two slots: the GlobalPlugComponentKey and the logged-in user. This check carries no
        // permission name.
        String returnValue = "void";
        addSimulatedResult("verifyPluggableObjectPermission", new Object[] { plugObjectKey,loggedInUser },
                returnValue);
    }

    /**
     * Test ONLY helper method to set the expected behavior of the stub
     */
    public void prepareVerifyPluggableObjectPermission(GlobalPlugComponentKey plugObjectKey ,String loggedInUser,
            Exception exception) {
        addSimulatedResult("verifyPluggableObjectPermission",
                new Object[] { plugObjectKey,loggedInUser }, exception);
    }

    public void verifyPluggableObjectPermission(GlobalPlugComponentKey plugObjectKey ,String loggedInUser)
            throws RemoteException {
        Object result = simulateCall("verifyPluggableObjectPermission", new Object[] { plugObjectKey,loggedInUser});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("verifyPluggableObjectPermission");
        }
    }

    /**
     * Test ONLY helper method to set the expected behavior of the stub
     */
    public void prepareVerifyDocumentReviewObjectPermission(DocumentReviewKey docDocumentReviewObjectKey,String permission ,String loggedInUser) {
        // Three slots: the DocumentReviewKey, the permission and the logged-in user. This one has
        // a permission string, unlike verifyPluggableObjectPermission.
        String returnValue = "void";
        addSimulatedResult("verifyDocumentReviewObjectPermission", new Object[] { docDocumentReviewObjectKey,permission,loggedInUser },
                returnValue);
    }

    /**
     * Test ONLY helper method to set the expected behavior of the stub
     */
    public void prepareVerifyDocumentReviewObjectPermission(DocumentReviewKey docDocumentReviewObjectKey , String permission ,String loggedInUser,
            Exception exception) {
        addSimulatedResult("verifyDocumentReviewObjectPermission",
                new Object[] { docDocumentReviewObjectKey,permission,loggedInUser }, exception);
    }

    public void verifyDocumentReviewObjectPermission(DocumentReviewKey docDocumentReviewObjectKey,String permission ,String loggedInUser)
            throws RemoteException {
        Object result = simulateCall("verifyDocumentReviewObjectPermission", new Object[] { docDocumentReviewObjectKey,permission,loggedInUser });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("verifyDocumentReviewObjectPermission");
        }
    }

    /**
     * Deletion uses only the origin and the target, with no description slot. This differs from
     * the four-argument createAssociation.
     */
    public void prepareDeleteAssociation(String sessionId, String originId,
            String targetId) {
        String returnValue = "void";
        addSimulatedResult("deleteAssociation", new Object[]{sessionId,
                originId, targetId}, returnValue);
    }

    public void prepareDeleteAssociation(String sessionId, String originId,
            String targetId, Exception exception) {
        addSimulatedResult("deleteAssociation", new Object[]{sessionId,
                originId, targetId}, exception);
    }

    @Override
    public void deleteAssociation(String sessionId, String originId,
            String targetId) throws RemoteException {
        Object result = simulateCall("deleteAssociation", new Object[]{sessionId,
                originId, targetId});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteAssociation");
        }
    }

    /**
     * Two boxed booleans fill slots three and four. For example, (s, p, false, true) pairs only
     * with a deleteProject call made with false, true in that order.
     */
    public void prepareDeleteProject(String sessionId, String projectId,
            boolean noNotification, boolean forceDeleteEvenIfChildFound) {
        String returnValue = "void";
        addSimulatedResult("deleteProject", new Object[]{sessionId, projectId,
                noNotification, forceDeleteEvenIfChildFound}, returnValue);
    }

    public void prepareDeleteProject(String sessionId, String projectId,
            boolean noNotification, boolean forceDeleteEvenIfChildFound,
            Exception exception) {
        addSimulatedResult("deleteProject", new Object[]{sessionId, projectId,
                noNotification, forceDeleteEvenIfChildFound}, exception);
    }

    @Override
    public void deleteProject(String sessionId, String projectId,
            boolean noNotification, boolean forceDeleteEvenIfChildFound)
            throws RemoteException {
        Object result = simulateCall("deleteProject", new Object[]{sessionId,
                projectId, noNotification, forceDeleteEvenIfChildFound});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteProject");
        }
    }

    /**
     * Session id and object id, cast to AssociationSoapList.
     */
    public void prepareGetAssociationList(String sessionId, String objectId,
            Object returnValue) {
        addSimulatedResult("getAssociationList", new Object[]{sessionId,
                objectId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.AssociationSoapList getAssociationList(
            String sessionId, String objectId) throws RemoteException {
        Object result = simulateCall("getAssociationList", new Object[]{
                sessionId, objectId});
        return (com.galroto.ce.soap60.webservices.cemain.AssociationSoapList) result;
    }

    /**
     * includeDerivedChanges is boxed into the third slot, so calls with true and false need
     * separate prepares.
     */
    public void prepareGetAuditHistoryList(String sessionId, String objectId,
            boolean includeDerivedChanges, Object returnValue) {
        addSimulatedResult("getAuditHistoryList", new Object[]{sessionId,
                objectId, includeDerivedChanges}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.AuditHistorySoapList getAuditHistoryList(
            String sessionId, String objectId, boolean includeDerivedChanges)
            throws RemoteException {
        Object result = simulateCall("getAuditHistoryList", new Object[]{
                sessionId, objectId, includeDerivedChanges});
        return (com.galroto.ce.soap60.webservices.cemain.AuditHistorySoapList) result;
    }

    /**
     * The second argument is a folder id, recorded as given. The result is cast to
     * VersionInformationSoapList.
     */
    public void prepareGetVersionInformationList(String sessionId,
            String folderId, Object returnValue) {
        addSimulatedResult("getVersionInformationList", new Object[]{sessionId,
                folderId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.VersionInformationSoapList getVersionInformationList(
            String sessionId, String folderId) throws RemoteException {
        Object result = simulateCall("getVersionInformationList", new Object[]{
                sessionId, folderId});
        return (com.galroto.ce.soap60.webservices.cemain.VersionInformationSoapList) result;
    }

    /**
     * Sentinel registration for reindexing one object id. The stub does nothing else with the
     * object.
     */
    public void prepareReindexObject(String sessionId, String objectId) {
        String returnValue = "void";
        addSimulatedResult("reindexObject", new Object[]{sessionId, objectId},
                returnValue);
    }

    public void prepareReindexObject(String sessionId, String objectId,
            Exception exception) {
        addSimulatedResult("reindexObject", new Object[]{sessionId, objectId},
                exception);
    }

    @Override
    public void reindexObject(String sessionId, String objectId)
            throws RemoteException {
        Object result = simulateCall("reindexObject", new Object[]{sessionId,
                objectId});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("reindexObject");
        }
    }

    /**
     * Session id only. The result comes back as a String.
     */
    public void prepareGetUserEffectiveMode(String sessionId, Object returnValue) {
        addSimulatedResult("getUserEffectiveMode", new Object[]{sessionId},
                returnValue);
    }

    @Override
    public String getUserEffectiveMode(String sessionId) throws RemoteException {
        Object result = simulateCall("getUserEffectiveMode", new Object[]{sessionId});
        return (java.lang.String) result;
    }

    /**
     * isHostedMode unboxes a Boolean, so prepare Boolean.TRUE or Boolean.FALSE; null leads to
     * NullPointerException.
     */
    public void prepareIsHostedMode(String sessionId, Object returnValue) {
        addSimulatedResult("isHostedMode", new Object[]{sessionId}, returnValue);
    }

    @Override
    public boolean isHostedMode(String sessionId) throws RemoteException {
        Object result = simulateCall("isHostedMode", new Object[]{sessionId});
        return ((Boolean) result).booleanValue();
    }

    /**
     * getProjectDiskUsage casts to Long. Preparing 1024 autoboxes to Integer and fails that cast
     * with ClassCastException, while 1024L works.
     */
    public void prepareGetProjectDiskUsage(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("getProjectDiskUsage",
                new Object[]{sessionId, projectId}, returnValue);
    }

    @Override
    public long getProjectDiskUsage(String sessionId, String projectId)
            throws RemoteException {
        Object result = simulateCall("getProjectDiskUsage", new Object[]{
                sessionId, projectId});
        return ((Long) result).longValue();
    }

    /**
     * The same Long rule as for disk usage applies, because getProjectQuota also casts to Long
     * before unboxing.
     */
    public void prepareGetProjectQuota(String sessionId, String projectId,
            Object returnValue) {
        addSimulatedResult("getProjectQuota", new Object[]{sessionId, projectId},
                returnValue);
    }

    @Override
    public long getProjectQuota(String sessionId, String projectId)
            throws RemoteException {
        Object result = simulateCall("getProjectQuota", new Object[]{sessionId,
                projectId});
        return ((Long) result).longValue();
    }

    /**
     * quota is declared long, so an int literal such as 100 is widened before boxing. The slot
     * holds Long 100, matching what setProjectQuota records for the same value.
     */
    public void prepareSetProjectQuota(String sessionId, String projectId,
            long quota) {
        String returnValue = "void";
        addSimulatedResult("setProjectQuota", new Object[]{sessionId, projectId,
                quota}, returnValue);
    }

    public void prepareSetProjectQuota(String sessionId, String projectId,
            long quota, Exception exception) {
        addSimulatedResult("setProjectQuota", new Object[]{sessionId, projectId,
                quota}, exception);
    }

    @Override
    public void setProjectQuota(String sessionId, String projectId, long quota)
            throws RemoteException {
        Object result = simulateCall("setProjectQuota", new Object[]{sessionId,
                projectId, quota});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setProjectQuota");
        }
    }

    /**
     * keyValue is recorded as given. The returned configuration value is the prepared String.
     */
    public void prepareGetConfigurationValue(String sessionId, String keyValue,
            Object returnValue) {
        addSimulatedResult("getConfigurationValue", new Object[]{sessionId,
                keyValue}, returnValue);
    }

    @Override
    public String getConfigurationValue(String sessionId, String keyValue)
            throws RemoteException {
        Object result = simulateCall("getConfigurationValue", new Object[]{
                sessionId, keyValue});
        return (java.lang.String) result;
    }

    /**
     * The project path is an opaque string here. Each distinct path needs its own prepare.
     */
    public void prepareGetProjectByPath(String sessionId, String projectPath,
            Object returnValue) {
        addSimulatedResult("getProjectByPath", new Object[]{sessionId,
                projectPath}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO getProjectByPath(
            String sessionId, String projectPath) throws RemoteException {
        Object result = simulateCall("getProjectByPath", new Object[]{sessionId,
                projectPath});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO) result;
    }

    /**
     * Four slots, without the includeInherited flag that listGroupsWithGeneralPermission has. The
     * result is cast to UserSoapList.
     */
    public void prepareListUsersWithGeneralPermission(String sessionId,
            String projectId, String operationString, String folderId,
            Object returnValue) {
        addSimulatedResult("listUsersWithGeneralPermission", new Object[]{
                sessionId, projectId, operationString, folderId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserSoapList listUsersWithGeneralPermission(
            String sessionId, String projectId, String operationString,
            String folderId) throws RemoteException {
        Object result = simulateCall("listUsersWithGeneralPermission",
                new Object[]{sessionId, projectId, operationString, folderId});
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapList) result;
    }

    /**
     * Same five-slot shape as hasPermission, but under the key "hasGeneralPermission". The two
     * never answer each other's calls.
     */
    public void prepareHasGeneralPermission(String sessionId, String username,
            String projectId, String operationString, String objectId,
            Object returnValue) {
        addSimulatedResult("hasGeneralPermission", new Object[]{sessionId,
                username, projectId, operationString, objectId}, returnValue);
    }

    @Override
    public boolean hasGeneralPermission(String sessionId, String username,
            String projectId, String operationString, String objectId)
            throws RemoteException {
        Object result = simulateCall("hasGeneralPermission",
                new Object[]{sessionId, username, projectId, operationString,
                        objectId});
        return ((Boolean) result).booleanValue();
    }

    /**
     * Records only the session id and the operation string, with no project or object. The Boolean
     * result is unboxed.
     */
    public void prepareHasSitewideRolePermission(String sessionId,
            String operationString, Object returnValue) {
        addSimulatedResult("hasSitewideRolePermission", new Object[]{sessionId,
                operationString}, returnValue);
    }

    @Override
    public boolean hasSitewideRolePermission(String sessionId,
            String operationString) throws RemoteException {
        Object result = simulateCall("hasSitewideRolePermission",
                new Object[]{sessionId, operationString});
        return ((Boolean) result).booleanValue();
    }

    /**
     * The order is session, project, then parent project. Swapping the two project ids records a
     * different relationship.
     */
    public void prepareSetParentProject(String sessionId, String projectId,
            String parentProjectId) {
        String returnValue = "void";
        addSimulatedResult("setParentProject", new Object[]{sessionId, projectId,
                parentProjectId}, returnValue);
    }

    public void prepareSetParentProject(String sessionId, String projectId,
            String parentProjectId, Exception exception) {
        addSimulatedResult("setParentProject", new Object[]{sessionId, projectId,
                parentProjectId}, exception);
    }

    @Override
    public void setParentProject(String sessionId, String projectId,
            String parentProjectId) throws RemoteException {
        Object result = simulateCall("setParentProject", new Object[]{sessionId,
                projectId, parentProjectId});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setParentProject");
        }
    }

    /**
     * projectIds goes in as a single array slot. The result is cast to SoapNamedValues from the
     * types package.
     */
    public void prepareGetProjectHierarchyPaths(String sessionId,
            String[] projectIds, Object returnValue) {
        addSimulatedResult("getProjectHierarchyPaths", new Object[]{sessionId,
                projectIds}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.types.SoapNamedValues getProjectHierarchyPaths(
            String sessionId, String[] projectIds) throws RemoteException {
        Object result = simulateCall("getProjectHierarchyPaths", new Object[]{
                sessionId, projectIds});
        return (com.galroto.ce.soap60.types.SoapNamedValues) result;
    }

    /**
     * getCurrentTime unboxes a Long, so prepare a long value such as 0L. An Integer fails the
     * cast.
     */
    public void prepareGetCurrentTime(String sessionId, Object returnValue) {
        addSimulatedResult("getCurrentTime", new Object[]{sessionId}, returnValue);
    }

    @Override
    public long getCurrentTime(String sessionId) throws RemoteException {
        Object result = simulateCall("getCurrentTime", new Object[]{sessionId});
        return ((Long) result).longValue();
    }

    /**
     * The Boolean result is unboxed, and only the session id is recorded.
     */
    public void prepareCanReceiveOwnUpdates(String sessionId, Object returnValue) {
        addSimulatedResult("canReceiveOwnUpdates", new Object[]{sessionId},
                returnValue);
    }

    @Override
    public boolean canReceiveOwnUpdates(String sessionId) throws RemoteException {
        Object result = simulateCall("canReceiveOwnUpdates", new Object[]{sessionId});
        return ((Boolean) result).booleanValue();
    }

    public void prepareGetPasswordRequirements(String loggedInUser, Object returnValue) {
        addSimulatedResult("getPasswordRequirements", new Object[]{loggedInUser}, returnValue);
    }

    public String getPasswordRequirements(String loggedInUser) throws RemoteException {
        Object result = simulateCall("getPasswordRequirements", new Object[]{loggedInUser});
        return (java.lang.String) result;
    }

    /**
     * Records the title and description. The returned ProjectGroupSoapDO is the prepared object.
     */
    public void prepareCreateProjectGroup(String sessionId, String title,
            String description, Object returnValue) {
        addSimulatedResult("createProjectGroup", new Object[]{sessionId, title,
                description}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapDO createProjectGroup(
            String sessionId, String title, String description)
            throws RemoteException {
        Object result = simulateCall("createProjectGroup", new Object[]{sessionId,
                title, description});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapDO) result;
    }

    /**
     * The order is session, group, then the projectIds array. The array takes a single slot.
     */
    public void prepareAddProjectsToProjectGroup(String sessionId,
            String projectGroupId, String[] projectIds) {
        String returnValue = "void";
        addSimulatedResult("addProjectsToProjectGroup", new Object[]{sessionId,
                projectGroupId, projectIds}, returnValue);
    }

    public void prepareAddProjectsToProjectGroup(String sessionId,
            String projectGroupId, String[] projectIds, Exception exception) {
        addSimulatedResult("addProjectsToProjectGroup", new Object[]{sessionId,
                projectGroupId, projectIds}, exception);
    }

    @Override
    public void addProjectsToProjectGroup(String sessionId,
            String projectGroupId, String[] projectIds) throws RemoteException {
        Object result = simulateCall("addProjectsToProjectGroup", new Object[]{
                sessionId, projectGroupId, projectIds});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addProjectsToProjectGroup");
        }
    }

    /**
     * Session id only. The result is cast to ProjectGroupSoapList.
     */
    public void prepareListProjectGroups(String sessionId, Object returnValue) {
        addSimulatedResult("listProjectGroups", new Object[]{sessionId},
                returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapList listProjectGroups(
            String sessionId) throws RemoteException {
        Object result = simulateCall("listProjectGroups", new Object[]{sessionId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapList) result;
    }

    /**
     * Single-group lookup, cast to ProjectGroupSoapDO.
     */
    public void prepareGetProjectGroupData(String sessionId,
            String projectGroupId, Object returnValue) {
        addSimulatedResult("getProjectGroupData", new Object[]{sessionId,
                projectGroupId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapDO getProjectGroupData(
            String sessionId, String projectGroupId) throws RemoteException {
        Object result = simulateCall("getProjectGroupData", new Object[]{
                sessionId, projectGroupId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapDO) result;
    }

    /**
     * The ProjectGroupSoapDO is the second slot. The sentinel lets setProjectGroupData return
     * normally.
     */
    public void prepareSetProjectGroupData(String sessionId,
            com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapDO projectGroupData) {
        String returnValue = "void";
        addSimulatedResult("setProjectGroupData", new Object[]{sessionId,
                projectGroupData}, returnValue);
    }

    public void prepareSetProjectGroupData(String sessionId,
            com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapDO projectGroupData,
            Exception exception) {
        addSimulatedResult("setProjectGroupData", new Object[]{sessionId,
                projectGroupData}, exception);
    }

    @Override
    public void setProjectGroupData(String sessionId,
            com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapDO projectGroupData)
            throws RemoteException {
        Object result = simulateCall("setProjectGroupData", new Object[]{
                sessionId, projectGroupData});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setProjectGroupData");
        }
    }

    /**
     * The usernames array takes the third slot as a whole, after the session and group ids.
     */
    public void prepareAddProjectGroupAdmins(String sessionId,
            String projectGroupId, String[] usernames) {
        String returnValue = "void";
        addSimulatedResult("addProjectGroupAdmins", new Object[]{sessionId,
                projectGroupId, usernames}, returnValue);
    }

    public void prepareAddProjectGroupAdmins(String sessionId,
            String projectGroupId, String[] usernames, Exception exception) {
        addSimulatedResult("addProjectGroupAdmins", new Object[]{sessionId,
                projectGroupId, usernames}, exception);
    }

    @Override
    public void addProjectGroupAdmins(String sessionId, String projectGroupId,
            String[] usernames) throws RemoteException {
        Object result = simulateCall("addProjectGroupAdmins", new Object[]{
                sessionId, projectGroupId, usernames});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addProjectGroupAdmins");
        }
    }

    /**
     * Removal of admins has its own key. Preparing addProjectGroupAdmins does not cover it.
     */
    public void prepareRemoveProjectGroupAdmins(String sessionId,
            String projectGroupId, String[] usernames) {
        String returnValue = "void";
        addSimulatedResult("removeProjectGroupAdmins", new Object[]{sessionId,
                projectGroupId, usernames}, returnValue);
    }

    public void prepareRemoveProjectGroupAdmins(String sessionId,
            String projectGroupId, String[] usernames, Exception exception) {
        addSimulatedResult("removeProjectGroupAdmins", new Object[]{sessionId,
                projectGroupId, usernames}, exception);
    }

    @Override
    public void removeProjectGroupAdmins(String sessionId,
            String projectGroupId, String[] usernames) throws RemoteException {
        Object result = simulateCall("removeProjectGroupAdmins", new Object[]{
                sessionId, projectGroupId, usernames});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeProjectGroupAdmins");
        }
    }

    /**
     * Member projects of a group come back as a ProjectSoapList, the type getProjectList uses.
     */
    public void prepareGetMemberProjectsForProjectGroup(String sessionId,
            String projectGroupId, Object returnValue) {
        addSimulatedResult("getMemberProjectsForProjectGroup", new Object[]{
                sessionId, projectGroupId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectSoapList getMemberProjectsForProjectGroup(
            String sessionId, String projectGroupId) throws RemoteException {
        Object result = simulateCall("getMemberProjectsForProjectGroup",
                new Object[]{sessionId, projectGroupId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectSoapList) result;
    }

    /**
     * The member-id array comes before the group id here, unlike addProjectsToProjectGroup, which
     * puts the group id first. Prepare and call both follow this reversed order, so they still
     * agree.
     */
    public void prepareRemoveProjectsFromProjectGroup(String sessionId,
            String[] projectMemberIds, String projectGroupId) {
        String returnValue = "void";
        addSimulatedResult("removeProjectsFromProjectGroup", new Object[]{
                sessionId, projectMemberIds, projectGroupId}, returnValue);
    }

    public void prepareRemoveProjectsFromProjectGroup(String sessionId,
            String[] projectMemberIds, String projectGroupId,
            Exception exception) {
        addSimulatedResult("removeProjectsFromProjectGroup", new Object[]{
                sessionId, projectMemberIds, projectGroupId}, exception);
    }

    @Override
    public void removeProjectsFromProjectGroup(String sessionId,
            String[] projectMemberIds, String projectGroupId)
            throws RemoteException {
        Object result = simulateCall("removeProjectsFromProjectGroup",
                new Object[]{sessionId, projectMemberIds, projectGroupId});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeProjectsFromProjectGroup");
        }
    }

    /**
     * Removes a user from a project group under its own key. The order is session, group, user.
     */
    public void prepareRemoveProjectGroupMember(String sessionId,
            String projectGroupId, String userName) {
        String returnValue = "void";
        addSimulatedResult("removeProjectGroupMember", new Object[]{sessionId,
                projectGroupId, userName}, returnValue);
    }

    public void prepareRemoveProjectGroupMember(String sessionId,
            String projectGroupId, String userName, Exception exception) {
        addSimulatedResult("removeProjectGroupMember", new Object[]{sessionId,
                projectGroupId, userName}, exception);
    }

    @Override
    public void removeProjectGroupMember(String sessionId,
            String projectGroupId, String userName) throws RemoteException {
        Object result = simulateCall("removeProjectGroupMember", new Object[]{
                sessionId, projectGroupId, userName});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeProjectGroupMember");
        }
    }

    /**
     * The result is cast to ProjectGroupMemberSoapList.
     */
    public void prepareGetProjectGroupMemberList(String sessionId,
            String projectGroupId, Object returnValue) {
        addSimulatedResult("getProjectGroupMemberList", new Object[]{sessionId,
                projectGroupId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectGroupMemberSoapList getProjectGroupMemberList(
            String sessionId, String projectGroupId) throws RemoteException {
        Object result = simulateCall("getProjectGroupMemberList", new Object[]{
                sessionId, projectGroupId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectGroupMemberSoapList) result;
    }

    /**
     * Session id and project id, cast to ProjectGroupSoapList. getProjectGroupsForProject1 below
     * takes the same arguments but uses a separate key.
     */
    public void prepareGetProjectGroupsForProject(String sessionId,
            String projectId, Object returnValue) {
        addSimulatedResult("getProjectGroupsForProject", new Object[]{sessionId,
                projectId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapList getProjectGroupsForProject(
            String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getProjectGroupsForProject", new Object[]{
                sessionId, projectId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapList) result;
    }

    /**
     * It needs its own prepare, because preparing getProjectGroupsForProject leaves this key
     * without an entry.
     */
    public void prepareGetProjectGroupsForProject1(String sessionId,
            String projectId, Object returnValue) {
        addSimulatedResult("getProjectGroupsForProject1", new Object[]{sessionId,
                projectId}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapList getProjectGroupsForProject1(
            String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getProjectGroupsForProject1", new Object[]{
                sessionId, projectId});
        return (com.galroto.ce.soap60.webservices.cemain.ProjectGroupSoapList) result;
    }

    /**
     * forceDeleteEvenIfMemberProjectFound is boxed into the third slot, so true and false are
     * separate entries.
     */
    public void prepareDeleteProjectGroup(String sessionId,
            String projectGroupId, boolean forceDeleteEvenIfMemberProjectFound) {
        String returnValue = "void";
        addSimulatedResult("deleteProjectGroup", new Object[]{sessionId,
                projectGroupId, forceDeleteEvenIfMemberProjectFound}, returnValue);
    }

    public void prepareDeleteProjectGroup(String sessionId,
            String projectGroupId, boolean forceDeleteEvenIfMemberProjectFound, Exception exception) {
        addSimulatedResult("deleteProjectGroup", new Object[]{sessionId,
                projectGroupId, forceDeleteEvenIfMemberProjectFound}, exception);
    }

    @Override
    public void deleteProjectGroup(String sessionId, String projectGroupId,
            boolean forceDeleteEvenIfMemberProjectFound) throws RemoteException {
        Object result = simulateCall("deleteProjectGroup", new Object[]{sessionId,
                projectGroupId, forceDeleteEvenIfMemberProjectFound});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteProjectGroup");
        }
    }

    /**
     * flag is an int and is boxed to Integer in the fourth slot, after the operation string and
     * the object id.
     */
    public void prepareListUsersWithPermissionOnObject(String sessionId,
            String operationString, String objectId, int flag,
            Object returnValue) {
        addSimulatedResult("listUsersWithPermissionOnObject", new Object[]{
                sessionId, operationString, objectId, flag}, returnValue);
    }

    @Override
    public com.galroto.ce.soap60.webservices.cemain.UserSoapList listUsersWithPermissionOnObject(
            String sessionId, String operationString, String objectId, int flag)
            throws RemoteException {
        Object result = simulateCall("listUsersWithPermissionOnObject",
                new Object[]{sessionId, operationString, objectId, flag});
        return (com.galroto.ce.soap60.webservices.cemain.UserSoapList) result;
    }

    /**
     * The one-argument form stores {oneTimeToken} under "getSessionId". The overload below uses
     * the same key with a two-element array.
     */
    public void prepareGetSessionId(String oneTimeToken, Object returnValue) {
        addSimulatedResult("getSessionId", new Object[]{oneTimeToken},
                returnValue);
    }

    @Override
    public String getSessionId(String oneTimeToken) throws RemoteException {
        Object result = simulateCall("getSessionId", new Object[]{oneTimeToken});
        return (java.lang.String) result;
    }

    /**
     * Adds invalidateToken as a boxed second slot. A one-argument getSessionId call builds a
     * shorter array and so is a different argument list.
     */
    public void prepareGetSessionId(String oneTimeToken,
            boolean invalidateToken, Object returnValue) {
        addSimulatedResult("getSessionId", new Object[]{oneTimeToken,
                invalidateToken}, returnValue);
    }

    public String getSessionId(String oneTimeToken, boolean invalidateToken)
            throws RemoteException {
        Object result = simulateCall("getSessionId", new Object[]{oneTimeToken,
                invalidateToken});
        return (java.lang.String) result;
    }

    /**
     * Same shape as getSessionId, but under the key "getJSessionId". The two never share entries.
     */
    public void prepareGetJSessionId(String oneTimeToken, Object returnValue) {
        addSimulatedResult("getJSessionId", new Object[]{oneTimeToken},
                returnValue);
    }

    @Override
    public String getJSessionId(String oneTimeToken) throws RemoteException {
        Object result = simulateCall("getJSessionId", new Object[]{oneTimeToken});
        return (java.lang.String) result;
    }

    public void prepareGetJSessionId(String oneTimeToken,
            boolean invalidateToken, Object returnValue) {
        addSimulatedResult("getJSessionId", new Object[]{oneTimeToken,
                invalidateToken}, returnValue);
    }

    public String getJSessionId(String oneTimeToken, boolean invalidateToken)
            throws RemoteException {
        Object result = simulateCall("getJSessionId", new Object[]{oneTimeToken,
                invalidateToken});
        return (java.lang.String) result;
    }

    /**
     * Only the one-time token is recorded. The result is returned as a String.
     */
    public void prepareGetWebAndSoapSessionId(String oneTimeToken, Object returnValue) {
        addSimulatedResult("getWebAndSoapSessionId", new Object[]{oneTimeToken},
                returnValue);
    }

    @Override
    public String getWebAndSoapSessionId(String oneTimeToken) throws RemoteException {
        Object result = simulateCall("getWebAndSoapSessionId", new Object[]{oneTimeToken});
        return (java.lang.String) result;
    }
    
    /**
     * Session id only, with the result cast to String.
     */
    public void prepareGetBroadCastMessage(String sessionId, Object returnValue) {
        addSimulatedResult("getBroadCastMessage", new Object[]{sessionId},
                returnValue);
    }

    @Override
    public String getBroadCastMessage(String sessionId) throws RemoteException {
        Object result = simulateCall("getBroadCastMessage", new Object[]{sessionId});
        return (java.lang.String) result;
    }
    
    /**
     * Looks up by a SOAP id, not a session id or token. The result is returned as a String.
     */
    public void prepareGetJSessionBySoapId(String soapId, Object returnValue){
        addSimulatedResult("getJSessionBySoapId", new Object[]{soapId}, returnValue);    	
    }
    
    @Override
    public String getJSessionBySoapId(String soapId) throws RemoteException{
        Object result = simulateCall("getJSessionBySoapId", new Object[]{soapId});
        return (java.lang.String) result;
    }
    
    /**
     * Same single-slot shape as getJSessionBySoapId, but with a separate key.
     */
    public void prepareGetUserSessionBySoapId(String soapId, Object returnValue){
        addSimulatedResult("getUserSessionBySoapId", new Object[]{soapId}, returnValue);    	
    }
    
    @Override
    public String getUserSessionBySoapId(String soapId) throws RemoteException{
        Object result = simulateCall("getUserSessionBySoapId", new Object[]{soapId});
        return (java.lang.String) result;
    }

    /**
     * Five slots, with singleSignon boxed last. createSiteWideLinkedApp returns the prepared
     * String, not a value derived from these arguments.
     */
    public void prepareCreateSiteWideLinkedApp(String sessionId, String title, String applicationUrl, 
    										   String applicationType, boolean singleSignon, Object returnValue) 
    {
        addSimulatedResult("createSiteWideLinkedApp", new Object[]{sessionId, title, applicationUrl, applicationType, singleSignon}, returnValue);
    }

    @Override
    public String createSiteWideLinkedApp(String sessionId, String title, String applicationUrl, 
    									  String applicationType, boolean singleSignon) throws RemoteException 
    {
        Object result = simulateCall("createSiteWideLinkedApp", new Object[]{sessionId, title, applicationUrl, applicationType, singleSignon});
        return (java.lang.String) result;
    }

    /**
     * Eight slots: session, project, title, URL, icon key, icon file name, icon MIME type, then
     * the boxed singleSignon.
     */
    public void prepareCreateProjectLinkedApp(String sessionId, String projectId, String title, 
    			                              String applicationUrl, String iconKey, String iconFileName, 
    			                              String iconMimeType, boolean singleSignon, Object returnValue) 
    {
    	addSimulatedResult("createProjectLinkedApp", new Object[]{sessionId, projectId, title, applicationUrl, 
    			          iconKey, iconFileName, iconMimeType, singleSignon}, returnValue);
    }

    @Override
    public String createProjectLinkedApp(String sessionId, String projectId, String title, 
    									 String applicationUrl, String iconKey, String iconFileName, 
    			                         String iconMimeType, boolean singleSignon) throws RemoteException {
        Object result = simulateCall("createProjectLinkedApp", new Object[]{sessionId, projectId, title, applicationUrl, 
        							 iconKey, iconFileName, iconMimeType, singleSignon});
        return (java.lang.String) result;
    }
    
    /**
     * The same eight slots as createProjectLinkedApp plus toolId as a ninth, under the key
     * "createProjectLinkedApp2".
     */
    public void prepareCreateProjectLinkedApp2(String sessionId, String projectId, String title, 
            String applicationUrl, String iconKey, String iconFileName, 
            String iconMimeType, boolean singleSignon, String toolId, Object returnValue) {
		addSimulatedResult("createProjectLinkedApp2", new Object[]{sessionId, projectId, title, applicationUrl, 
		iconKey, iconFileName, iconMimeType, singleSignon, toolId}, returnValue);
    }
    
    @Override
    public String createProjectLinkedApp2(String sessionId, String projectId, String title, 
            String applicationUrl, String iconKey, String iconFileName, 
            String iconMimeType, boolean singleSignon, String toolId) throws RemoteException {
			Object result = simulateCall("createProjectLinkedApp2", new Object[]{sessionId, projectId, title, applicationUrl, 
			iconKey, iconFileName, iconMimeType, singleSignon, toolId});
			return (java.lang.String) result;
    }

    /**
     * Ten slots: the nine of createProjectLinkedApp2 with applicationType inserted before toolId.
     * The order differs from createSiteWideLinkedApp, where applicationType precedes singleSignon.
     */
    public void prepareCreateLinkedApp(String sessionId, String projectId, String title, 
            String applicationUrl, String iconKey, String iconFileName, 
            String iconMimeType, boolean singleSignon, String applicationType, String toolId, Object returnValue) {
        addSimulatedResult("createLinkedApp", new Object[]{sessionId, projectId, title, applicationUrl, 
        iconKey, iconFileName, iconMimeType, singleSignon, applicationType, toolId}, returnValue);
    }

    public String createLinkedApp(String sessionId, String projectId, String title, 
            				String applicationUrl, String iconKey, String iconFileName, 
            				String iconMimeType, boolean singleSignon, String applicationType, String toolId) throws RemoteException {
        Object result = simulateCall("createLinkedApp", new Object[]{sessionId, projectId, title, applicationUrl, 
                        iconKey, iconFileName, iconMimeType, singleSignon, applicationType, toolId});
        return (java.lang.String) result;
    }
    
    /**
     * The boolean comes first, followed by the logged-in user. The result must be a Boolean
     * because shouldEnableSSO unboxes it.
     */
    public void prepareShouldEnableSSO(boolean singleSignon, String loggedInUser,
                                       Object returnValue)
    {
        addSimulatedResult("shouldEnableSSO", new Object[]{singleSignon, loggedInUser}, returnValue);
    }

    public boolean shouldEnableSSO(boolean singleSignon, String loggedInUser)
            throws RemoteException
    {
        Object result = simulateCall("shouldEnableSSO", new Object[]{singleSignon, loggedInUser});
        return ((Boolean) result).booleanValue();
    }

    /**
     * Records the session id and linked app id. The result is cast to LinkedApplicationSoapDO.
     */
    public void prepareGetLinkedApplicationData(String sessionId,
                                                String linkedAppId, Object returnValue)
    {
        addSimulatedResult("getLinkedApplicationData", new Object[]{sessionId, linkedAppId},
                           returnValue);
    }

    @Override
    public LinkedApplicationSoapDO getLinkedApplicationData(String sessionId,
                                                                      String linkedAppId)
            throws RemoteException
    {
        Object result = simulateCall("getLinkedApplicationData", new Object[]{sessionId,
                                                                                linkedAppId});
        return (LinkedApplicationSoapDO) result;
    }
    
    /**
     * The same two slots as getLinkedApplicationData, but the result is cast to
     * LinkedApplication2SoapDO.
     */
    public void prepareGetLinkedApplicationData2(String sessionId,String linkedAppId,Object returnValue)
    {
        addSimulatedResult("getLinkedApplicationData2", new Object[]{sessionId, linkedAppId},
                           returnValue);
    }
    
    @Override
    public LinkedApplication2SoapDO getLinkedApplicationData2(String sessionId,String linkedAppId) throws RemoteException
    {
        Object result = simulateCall("getLinkedApplicationData2", new Object[]{sessionId,linkedAppId});
        return (LinkedApplication2SoapDO) result;
    }

    public void prepareGetProjectIdForLinkedApp(String projectId,
                                                String loggedInUser, Object returnValue)
    {
        addSimulatedResult("getProjectIdForLinkedApp", new Object[]{projectId, loggedInUser},
                           returnValue);
    }

    public String getProjectIdForLinkedApp(String projectId, String loggedInUser)
            throws RemoteException
    {
        Object result = simulateCall("getProjectIdForLinkedApp", new Object[]{projectId,
                                                                                loggedInUser});
        return (java.lang.String) result;
    }

    /**
     * Five slots: the session, the LinkedApplicationSoapDO, then the icon key, file name and MIME
     * type.
     */
    public void prepareSetLinkedApplicationData(String sessionId, LinkedApplicationSoapDO linkedApplicationSoapDO,
                                                String iconKey, String iconFileName, String iconMimeType)
    {
        String returnValue = "void";
        addSimulatedResult("setLinkedApplicationData", new Object[]{sessionId, linkedApplicationSoapDO,
                                                                    iconKey, iconFileName, iconMimeType}, returnValue);
    }

    public void prepareSetLinkedApplicationData(String sessionId, LinkedApplicationSoapDO linkedApplicationSoapDO,
                                                String iconKey, String iconFileName, String iconMimeType,
                                                Exception exception)
    {
        addSimulatedResult("setLinkedApplicationData", new Object[]{sessionId, linkedApplicationSoapDO,
                                                                    iconKey, iconFileName, iconMimeType},
                           exception);
    }

    @Override
    public void setLinkedApplicationData(String sessionId, LinkedApplicationSoapDO linkedApplicationSoapDO,
                                         String iconKey, String iconFileName, String iconMimeType)
            throws RemoteException
    {
        Object result = simulateCall("setLinkedApplicationData", new Object[]{sessionId,
                                                                              linkedApplicationSoapDO, iconKey,
                                                                              iconFileName, iconMimeType});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setLinkedApplicationData");
        }
    }
    
    /**
     * The same five-slot layout with a LinkedApplication2SoapDO, under the key
     * "setLinkedApplicationData2".
     */
    public void prepareSetLinkedApplicationData2(String sessionId, LinkedApplication2SoapDO linkedApplication2SoapDO,
                                                 String iconKey, String iconFileName, String iconMimeType)
    {
        String returnValue = "void";
        addSimulatedResult("setLinkedApplicationData2", new Object[]{sessionId, linkedApplication2SoapDO,
                                                                     iconKey, iconFileName, iconMimeType}, returnValue);
    }

    public void prepareSetLinkedApplicationData2(String sessionId, LinkedApplication2SoapDO linkedApplication2SoapDO,
                                                 String iconKey, String iconFileName, String iconMimeType,
                                                 Exception exception)
    {
        addSimulatedResult("setLinkedApplicationData2", new Object[]{sessionId, linkedApplication2SoapDO,
                                                                  iconKey, iconFileName, iconMimeType},
                           exception);
    }

    @Override
    public void setLinkedApplicationData2(String sessionId, LinkedApplication2SoapDO linkedApplication2SoapDO,
                                          String iconKey, String iconFileName, String iconMimeType)
            throws RemoteException
    {
        Object result = simulateCall("setLinkedApplicationData2", new Object[]{sessionId,
                                                                                      linkedApplication2SoapDO, iconKey,
                                                                                      iconFileName, iconMimeType});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setLinkedApplicationData2");
        }
    }
    
    /**
     * Records both LinkedApplicationDO objects, current first and new second, followed by the
     * logged-in user.
     */
    public void prepareUpdateLinkedAppData(LinkedApplicationDO currentData,
                                           LinkedApplicationDO newData, String loggedInUser)
    {
        String returnValue = "void";
        addSimulatedResult("updateLinkedAppData", new Object[]{currentData, newData, loggedInUser}, returnValue);
    }

    public void prepareUpdateLinkedAppData(LinkedApplicationDO currentData,
                                           LinkedApplicationDO newData, String loggedInUser,
                                           Exception exception)
    {
        addSimulatedResult("updateLinkedAppData", new Object[]{currentData, newData, loggedInUser}, exception);
    }

    public void updateLinkedAppData(LinkedApplicationDO currentData,
                                    LinkedApplicationDO newData, String loggedInUser) throws RemoteException
    {
        Object result = simulateCall("updateLinkedAppData", new Object[]{currentData, newData, loggedInUser});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("updateLinkedAppData");
        }
    }
    
    /**
     * Two slots, the current DO and then the new DO. Swapping them gives a different argument
     * list.
     */
    public void prepareValidateToolType(LinkedApplicationDO currentDO, 
                                        LinkedApplicationDO newDO)
    {
        String returnValue = "void";
        addSimulatedResult("validateToolType", new Object[]{currentDO, newDO}, returnValue);
    }
    
    public void prepareValidateToolType(LinkedApplicationDO currentDO, 
                                        LinkedApplicationDO newDO, Exception exception)
    {
        addSimulatedResult("validateToolType", new Object[]{currentDO, newDO}, exception);
    }
    
    public void validateToolType(LinkedApplicationDO currentDO,
                                    LinkedApplicationDO newDO) throws RemoteException
    {
        Object result = simulateCall("validateToolType", new Object[]{currentDO, newDO});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validateToolType");
        }
    }

    
    /**
     * The StoredFileKey comes first and the icon key string second. The call unboxes a Boolean
     * result.
     */
    public void prepareUpdateIconRequired(StoredFileKey currentIconKey,
                                          String iconKey, Object returnValue)
    {
        addSimulatedResult("updateIconRequired", new Object[]{currentIconKey, iconKey}, returnValue);
    }

    public boolean updateIconRequired(StoredFileKey currentIconKey, String iconKey)
            throws RemoteException
    {
        Object result = simulateCall("updateIconRequired", new Object[]{currentIconKey, iconKey});
        return ((Boolean) result).booleanValue();
    }

    /**
     * Four string slots: the icon key, file name, MIME type and logged-in user. The result is cast
     * to StoredFileDO.
     */
    public void prepareGetIconFile(String iconKey, String iconFileName, String iconMimeType, String loggedInUser,
                                   Object returnValue)
    {
        addSimulatedResult("getIconFile", new Object[]{iconKey, iconFileName, iconMimeType, loggedInUser}, returnValue);
    }

    public StoredFileDO getIconFile(String iconKey, String iconFileName, String iconMimeType, String loggedInUser)
            throws RemoteException
    {
        Object result = simulateCall("getIconFile", new Object[]{iconKey, iconFileName, iconMimeType, loggedInUser});
        return (StoredFileDO) result;
    }

    /**
     * The sentinel for deleting one linked app. The order is session, then app id.
     */
    public void prepareDeleteLinkedApp(String sessionId, String linkedAppId)
    {
        String returnValue = "void";
        addSimulatedResult("deleteLinkedApp", new Object[]{sessionId, linkedAppId}, returnValue);
    }

    public void prepareDeleteLinkedApp(String sessionId, String linkedAppId, Exception exception)
    {
        addSimulatedResult("deleteLinkedApp", new Object[]{sessionId, linkedAppId}, exception);
    }

    @Override
    public void deleteLinkedApp(String sessionId, String linkedAppId) throws RemoteException
    {
        Object result = simulateCall("deleteLinkedApp", new Object[]{sessionId, linkedAppId});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteLinkedApp");
        }
    }

    /**
     * Session id only. The result is cast to LinkedApplicationSoapList.
     */
    public void prepareListSiteWideLinkedApps(String sessionId, Object returnValue)
    {
        addSimulatedResult("listSiteWideLinkedApps", new Object[]{sessionId}, returnValue);
    }

    @Override
    public LinkedApplicationSoapList listSiteWideLinkedApps(String sessionId)
            throws RemoteException
    {
        Object result = simulateCall("listSiteWideLinkedApps", new Object[]{sessionId});
        return (LinkedApplicationSoapList) result;
    }

    /**
     * Adds the project id. The result is cast to LinkedApplicationSoapList.
     */
    public void prepareListProjectLinkedApps(String sessionId, String projectId,
                                             Object returnValue)
    {
        addSimulatedResult("listProjectLinkedApps", new Object[]{sessionId, projectId}, returnValue);
    }

    @Override
    public LinkedApplicationSoapList listProjectLinkedApps(String sessionId, String projectId)
            throws RemoteException
    {
        Object result = simulateCall("listProjectLinkedApps", new Object[]{sessionId, projectId});
        return (LinkedApplicationSoapList) result;
    }
    
    /**
     * Same arguments as listProjectLinkedApps, but the result is cast to
     * LinkedApplication2SoapList.
     */
    public void prepareListProjectLinkedApps2(String sessionId,String projectId, Object returnValue)
    {
        addSimulatedResult("listProjectLinkedApps2", new Object[]{sessionId, projectId}, returnValue);
    }

    @Override
    public LinkedApplication2SoapList listProjectLinkedApps2(String sessionId, String projectId)
            throws RemoteException
    {
        Object result = simulateCall("listProjectLinkedApps2", new Object[]{sessionId, projectId});
        return (LinkedApplication2SoapList) result;
    }
    
    public void prepareListLinkedApps(String sessionId, String projectId,
                                             Object returnValue)
    {
        addSimulatedResult("listLinkedApps", new Object[]{sessionId, projectId}, returnValue);
    }

    public LinkedApplicationSoapList listLinkedApps(String sessionId, String projectId)
            throws RemoteException
    {
        Object result = simulateCall("listLinkedApps", new Object[]{sessionId, projectId});
        return (LinkedApplicationSoapList) result;
    }
    
    /**
     * The second-form list of linked apps, cast to LinkedApplication2SoapList.
     */
    public void prepareListLinkedApps2(String sessionId,String projectId, Object returnValue)
    {
        addSimulatedResult("listLinkedApps2", new Object[]{sessionId, projectId}, returnValue);
    }

    public LinkedApplication2SoapList listLinkedApps2(String sessionId, String projectId)
            throws RemoteException
    {
        Object result = simulateCall("listLinkedApps2", new Object[]{sessionId, projectId});
        return (LinkedApplication2SoapList) result;
    }

    /**
     * The LinkedAppOperation value and the boxed isSiteWide flag form the array. The result is
     * cast to Operation.
     */
    public void prepareGetRbacOperation(GalroToSoap.LinkedAppOperation operation, boolean isSiteWide, Object returnValue)
    {
        addSimulatedResult("getRbacOperation", new Object[]{operation, isSiteWide}, returnValue);
    }

    public Operation getRbacOperation(GalroToSoap.LinkedAppOperation operation, boolean isSiteWide)
            throws RemoteException
    {
        Object result = simulateCall("getRbacOperation", new Object[]{operation, isSiteWide});
        return (Operation) result;
    }

    /**
     * The order is projectId, operation, then loggedInUser, with no session id. The "void"
     * sentinel lets the check pass.
     */
    public void prepareVerifyLinkedAppPermission(String projectId,
                                                 GalroToSoap.LinkedAppOperation linkedAppOperation,
                                                 String loggedInUser)
    {
        String returnValue = "void";
        addSimulatedResult("verifyLinkedAppPermission", new Object[]{projectId, linkedAppOperation, loggedInUser},
                           returnValue);
    }

    public void prepareVerifyLinkedAppPermission(String projectId,
                                                 GalroToSoap.LinkedAppOperation linkedAppOperation,
                                                 String loggedInUser, Exception exception)
    {
        addSimulatedResult("verifyLinkedAppPermission", new Object[]{projectId, linkedAppOperation, loggedInUser},
                           exception);
    }

    public void verifyLinkedAppPermission(String projectId,
                                          GalroToSoap.LinkedAppOperation linkedAppOperation, String loggedInUser)
            throws RemoteException
    {
        Object result = simulateCall("verifyLinkedAppPermission", new Object[]{projectId, linkedAppOperation,
                                                                               loggedInUser});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("verifyLinkedAppPermission");
        }
    }

    /**
     * Three string slots: title, URL and application type. No session id or user is recorded.
     */
    public void prepareValidateLinkedAppData(String title, String applicationUrl, String applicationType)
    {
        String returnValue = "void";
        addSimulatedResult("validateLinkedAppData", new Object[]{title, applicationUrl, applicationType},
                           returnValue);
    }

    public void prepareValidateLinkedAppData(String title, String applicationUrl,
                                             String applicationType, Exception exception)
    {
        addSimulatedResult("validateLinkedAppData", new Object[]{title, applicationUrl, applicationType},
                           exception);
    }

    public void validateLinkedAppData(String title, String applicationUrl,
                                      String applicationType) throws RemoteException
    {
        Object result = simulateCall("validateLinkedAppData", new Object[]{title, applicationUrl,
                                                                           applicationType});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validateLinkedAppData");
        }
    }

    /**
     * Session id only. The result must be a Boolean because it is unboxed.
     */
    public void prepareIsSoapRedirectPostOnlyMode(String sessionId, Object returnValue) {
        addSimulatedResult("isSoapRedirectPostOnlyMode", new Object[]{sessionId},
                returnValue);
    }

    @Override
    public boolean isSoapRedirectPostOnlyMode(String sessionId) throws RemoteException {
        Object result = simulateCall("isSoapRedirectPostOnlyMode", new Object[]{sessionId});
        return ((Boolean) result).booleanValue();
    }

    /**
     * Records only the session id. The returned token is the prepared String.
     */
    public void prepareGetOneTimeToken(String sessionId, Object returnValue) {
        addSimulatedResult("getOneTimeToken", new Object[]{sessionId},
                returnValue);
    }

    @Override
    public String getOneTimeToken(String sessionId) throws RemoteException {
        Object result = simulateCall("getOneTimeToken", new Object[]{sessionId});
        return (java.lang.String) result;
    }

    /**
     * Three slots: the UserDO, the UserSoapDO and the logged-in user.
     */
    public void prepareSetPartialOrFullUserData(UserDO userData,
                                                UserSoapDO userSoapDO, String loggedInUser) {
        String returnValue = "void";
        addSimulatedResult("setPartialOrFullUserData", new Object[]{userData, userSoapDO, loggedInUser},
                           returnValue);
    }

    public void prepareSetPartialOrFullUserData(UserDO userData,
                                                UserSoapDO userSoapDO, String loggedInUser, Exception exception) {
        addSimulatedResult("setPartialOrFullUserData", new Object[]{userData, userSoapDO, loggedInUser},
                           exception);
    }

    public void setPartialOrFullUserData(UserDO userData,
                                         UserSoapDO userSoapDO, String loggedInUser) throws RemoteException {
        Object result = simulateCall("setPartialOrFullUserData", new Object[]{userData, userSoapDO, loggedInUser});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setPartialOrFullUserData");
        }
    }
    
    /**
     * The same layout as prepareSetPartialOrFullUserData but with a User2SoapDO, under its own
     * key.
     */
    public void prepareSetPartialOrFullUserData2(UserDO userData,
                                                 User2SoapDO userSoapDO, String loggedInUser) {
        String returnValue = "void";
        addSimulatedResult("setPartialOrFullUserData2", new Object[]{userData, userSoapDO, loggedInUser},
                           returnValue);
    }

    public void prepareSetPartialOrFullUserData2(UserDO userData,
                                                 User2SoapDO userSoapDO, String loggedInUser, Exception exception) {
        addSimulatedResult("setPartialOrFullUserData2", new Object[]{userData, userSoapDO, loggedInUser},
                           exception);
    }

    public void setPartialOrFullUserData2(UserDO userData, User2SoapDO userSoapDO, String loggedInUser) 
    throws  RemoteException 
    {
        Object result = simulateCall("setPartialOrFullUserData2", new Object[]{userData, userSoapDO, loggedInUser});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setPartialOrFullUserData2");
        }
    }
    
    /**
     * The viewed UserDO and the logged-in user are recorded. The call unboxes the Boolean result.
     */
    public void prepareCanGiveFullUserDetails(UserDO viewedUserDO, String loggedInUser,
                                              Object returnValue) 
    {
        addSimulatedResult("canGiveFullUserDetails", new Object[]{viewedUserDO, loggedInUser}, returnValue);
    }

    public boolean canGiveFullUserDetails(UserDO viewedUserDO, String loggedInUser)
            throws RemoteException 
    {
        Object result = simulateCall("canGiveFullUserDetails", new Object[]{viewedUserDO, loggedInUser});
        return ((Boolean) result).booleanValue();
    }

    /**
     * Records the checked user name and then the logged-in user. The sentinel lets
     * checkUserActiveStatus return normally.
     */
    public void prepareCheckUserActiveStatus(String userName, String loggedInUser)
    {
        String returnValue = "void";
        addSimulatedResult("checkUserActiveStatus", new Object[]{userName, loggedInUser}, returnValue);
    }

    public void prepareCheckUserActiveStatus(String userName, String loggedInUser, Exception exception)
    {
        addSimulatedResult("checkUserActiveStatus", new Object[]{userName, loggedInUser}, exception);
     }

    public void checkUserActiveStatus(String userName, String loggedInUser)
    throws RemoteException
    {
        Object result = simulateCall("checkUserActiveStatus", new Object[]{userName, loggedInUser});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("checkUserActiveStatus");
        }
    }
    
}
