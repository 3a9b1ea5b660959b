/*
 * Stands in for the pluggable-application SOAP service, so code under test gets canned answers and
 * no request is sent. Each operation has a prepare method and a call method. The prepare method
 * registers a result with the inherited addSimulatedResult, under the operation's name and an
 * argument array. The call method later builds an argument array in the same order and asks the
 * inherited simulateCall for a result under that same name. Value operations cast what comes back
 * to their return type. Void operations accept only the string "void" and otherwise throw
 * StubNotFoundException. The class has no fields, so anything prepared is kept by the base class,
 * and preparing must come before the call it feeds.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentDO;
import com.jalvinex.sf.server.types.GuidKey;

import java.rmi.StubNotFoundException;

/**
 * Implements IPluggableAppSoap by reading back prepared results instead of talking to a server.
 * Each prepare/call pair must use the same operation-name string and the same argument order, or
 * the call will not find what was prepared for it.
 */
public class PluggableAppSoapMockStub extends ClientSoapMockStub implements IPluggableAppSoap {

	/**
	 * Only passes the URL on to the base class. No method here reads it, since each operation
	 * answers through simulateCall.
	 */
	public PluggableAppSoapMockStub(String soapServerUrl) {
		super(soapServerUrl);
	}

    /**
     * must prepare result before call: listPluggableComponents
     */
    public void prepareListPluggableComponents(String sessionId,
            Object returnValue) {
        // One-element argument list. The trailing comma is legal Java and adds no element, so the
        // array length is 1, just as in the array listPluggableComponents builds.
        Object [] args = new Object[]{sessionId, };
        // returnValue is typed Object here. The call side casts it, so anything other than a
        // PluggableComponentSoapList or null makes listPluggableComponents throw
        // ClassCastException.
        addSimulatedResult("listPluggableComponents", args, returnValue);
    }

    /**
     * Looks up the answer prepared for this name and sessionId instead of calling a remote
     * service.
     */
    @Override
    public PluggableComponentSoapList listPluggableComponents(
            String sessionId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("listPluggableComponents", new Object[]{sessionId, });

        // A null prepared value passes the cast and reaches the caller as null. A wrong type fails
        // here rather than at registration.
        return (PluggableComponentSoapList) result;
    }

    /**
     * must prepare result before call: listPluggableComponents2
     */
    public void prepareListPluggableComponents2(String sessionId,
            Object returnValue) {
        // Same shape as the first list operation, but under a different name string, so a result
        // prepared for one list call is not seen by the other.
        Object [] args = new Object[]{sessionId, };
        // The prepared value must be a PluggableComponent2SoapList or null to survive the cast in
        // listPluggableComponents2.
        addSimulatedResult("listPluggableComponents2", args, returnValue);
    }

    /**
     * Returns the value prepared under "listPluggableComponents2" for the same sessionId array.
     */
    @Override
    public PluggableComponent2SoapList listPluggableComponents2(
            String sessionId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("listPluggableComponents2", new Object[]{sessionId, });

        return (PluggableComponent2SoapList) result;
    }

    /**
     * must prepare result before call: listPluggableComponentsByCategory
     */
    public void prepareListPluggableComponentsByCategory(String sessionId,
            String category,
            Object returnValue) {
        // Two arguments in the order sessionId, category. The call method builds them in this same
        // order.
        Object [] args = new Object[]{sessionId,category, };
        // The cast on the call side expects a PluggableComponent2SoapList, the same list type the
        // second list operation returns.
        addSimulatedResult("listPluggableComponentsByCategory", args, returnValue);
    }

    /**
     * The category argument only becomes part of the argument array handed to simulateCall.
     * Nothing is filtered in this class.
     */
    @Override
    public PluggableComponent2SoapList listPluggableComponentsByCategory(
            String sessionId,
            String category) throws   java.rmi.RemoteException  {

        Object result = simulateCall("listPluggableComponentsByCategory", new Object[]{sessionId,category, });

        // Casts to PluggableComponent2SoapList; a null prepared value comes back as null.
        return (PluggableComponent2SoapList) result;
    }

    /**
     * must prepare result before call: enablePluggableComponent
     */
    public void prepareEnablePluggableComponent(String sessionId,
            String projectID,
            String pluggableId,
            PluggableComponentParameterSoapDO[] params,
            String prefix,
            Object returnValue) {
        // Five arguments, the params array among them. The array reference goes into the list as
        // passed and is not copied here.
        Object [] args = new Object[]{sessionId,projectID,pluggableId,params,prefix, };
        // The call method casts the prepared value to SoapNamedValues.
        addSimulatedResult("enablePluggableComponent", args, returnValue);
    }

    /**
     * Answers from the value prepared with the same five arguments in the order sessionId,
     * projectID, pluggableId, params, prefix.
     */
    @Override
    public SoapNamedValues enablePluggableComponent(
            String sessionId,
            String projectID,
            String pluggableId,
            PluggableComponentParameterSoapDO[] params,
            String prefix) throws   java.rmi.RemoteException  {

        Object result = simulateCall("enablePluggableComponent", new Object[]{sessionId,projectID,pluggableId,params,prefix, });

        // A prepared value that is not a SoapNamedValues, and not null, raises ClassCastException
        // here.
        return (SoapNamedValues) result;
    }

    /**
     * must prepare result before call: getProjectConfigParameterData
     */
    public void prepareGetProjectConfigParameterData(String sessionId,
            String linkId,
            Object returnValue) {
        // Argument order sessionId, linkId matches the call method below.
        Object [] args = new Object[]{sessionId,linkId, };
        // The prepared value must be a PluggableComponentParameterSoapDO array or null, because
        // the call side casts to that array type.
        addSimulatedResult("getProjectConfigParameterData", args, returnValue);
    }

    /**
     * Returns a prepared parameter array. A plain Object[] would fail the cast even if it held
     * parameter objects, because array casts check the runtime component type.
     */
    @Override
    public PluggableComponentParameterSoapDO[] getProjectConfigParameterData(
            String sessionId,
            String linkId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getProjectConfigParameterData", new Object[]{sessionId,linkId, });

        // Array cast: succeeds only when the stored array was created as
        // PluggableComponentParameterSoapDO[] or a subtype array.
        return (PluggableComponentParameterSoapDO[]) result;
    }

    /**
     * must prepare result before call: editProjectConfigurationParameters
     */
    public void prepareEditProjectConfigurationParameters(String sessionId,
            String projectId,
            PluggableComponentParameterSoapDO[] paramDO,
            Object returnValue) {
        // Three arguments: sessionId, projectId and the parameter array, in the order the call
        // method uses.
        Object [] args = new Object[]{sessionId,projectId,paramDO, };
        // The call side casts the prepared value to SoapNamedValues.
        addSimulatedResult("editProjectConfigurationParameters", args, returnValue);
    }

    /**
     * Reads the result prepared under "editProjectConfigurationParameters" for these three
     * arguments.
     */
    @Override
    public SoapNamedValues editProjectConfigurationParameters(
            String sessionId,
            String projectId,
            PluggableComponentParameterSoapDO[] paramDO) throws   java.rmi.RemoteException  {

        Object result = simulateCall("editProjectConfigurationParameters", new Object[]{sessionId,projectId,paramDO, });

        // A null prepared value is returned as null.
        return (SoapNamedValues) result;
    }

    /**
     * must prepare result before call: editProjectConfigurationParameters2
     */
    public void prepareEditProjectConfigurationParameters2(String sessionId,
            String integratedAppId,
            String projectId,
            PluggableComponentParameterSoapDO[] paramDO,
            Object returnValue) {
        // Four arguments, integratedAppId before projectId. Swapping them in either method breaks
        // the pairing with the call side.
        Object [] args = new Object[]{sessionId,integratedAppId,projectId,paramDO, };
        // Registered under its own name, separate from the three-argument edit above, so the two
        // never share prepared results.
        addSimulatedResult("editProjectConfigurationParameters2", args, returnValue);
    }

    /**
     * Returns the SoapNamedValues prepared for the four-argument form.
     */
    @Override
    public SoapNamedValues editProjectConfigurationParameters2(
            String sessionId,
            String integratedAppId,
            String projectId,
            PluggableComponentParameterSoapDO[] paramDO) throws   java.rmi.RemoteException  {

        Object result = simulateCall("editProjectConfigurationParameters2", new Object[]{sessionId,integratedAppId,projectId,paramDO, });

        // A wrong prepared type fails here with ClassCastException.
        return (SoapNamedValues) result;
    }

    /**
     * must prepare result before call: deleteIntegratedApplication
     */
    public void prepareDeleteIntegratedApplication(String sessionId,
            String plugName) {
        // The literal "void" is the marker a void operation expects back. Registering it is what
        // lets deleteIntegratedApplication return without error.
        String voidValue = "void";
        Object [] args = new Object[]{sessionId,plugName, };
        // Registers the marker under the operation name with the same two arguments the call
        // method builds.
        addSimulatedResult("deleteIntegratedApplication", args, voidValue);
    }

    /**
     * must prepare result before call: deleteIntegratedApplication
     */
    public void prepareDeleteIntegratedApplication(String sessionId,
            String plugName,
            Exception ex) {
        // Registers the exception object as the result instead of the marker. If simulateCall
        // hands it back as a value, it is not equal to "void", so the call method ends in
        // StubNotFoundException.
        Object [] args = new Object[]{sessionId,plugName, };
        // Same name and argument array as the marker overload above. Only the registered result
        // differs.
        addSimulatedResult("deleteIntegratedApplication", args, ex);
    }

    /**
     * Void operation: succeeds only when the prepared result is exactly the string "void".
     */
    @Override
    public void deleteIntegratedApplication(
            String sessionId,
            String plugName) throws   java.rmi.RemoteException  {

        Object result = simulateCall("deleteIntegratedApplication", new Object[]{sessionId,plugName, });

        // Comparing from the literal side avoids a NullPointerException on a null result. Null, an
        // exception value or any other object all take the throwing branch.
        if (!"void".equals(result)) {
            // StubNotFoundException extends RemoteException, so it fits the declared throws
            // clause. Its message is just the operation name.
            throw new StubNotFoundException("deleteIntegratedApplication");
        }
    }

    /**
     * must prepare result before call: removeProjectIntegratedApplication
     */
    public void prepareRemoveProjectIntegratedApplication(String sessionId,
            String linkId) {
        // Marker for a successful void call. The call method compares against the same literal.
        String voidValue = "void";
        Object [] args = new Object[]{sessionId,linkId, };
        // Two arguments, sessionId then linkId, as in removeProjectIntegratedApplication.
        addSimulatedResult("removeProjectIntegratedApplication", args, voidValue);
    }

    /**
     * must prepare result before call: removeProjectIntegratedApplication
     */
    public void prepareRemoveProjectIntegratedApplication(String sessionId,
            String linkId,
            Exception ex) {
        // Exception variant. Whatever simulateCall returns for it, only "void" lets the call
        // finish normally.
        Object [] args = new Object[]{sessionId,linkId, };
        addSimulatedResult("removeProjectIntegratedApplication", args, ex);
    }

    /**
     * Void operation that returns normally only when the result prepared for these arguments is
     * the "void" marker.
     */
    @Override
    public void removeProjectIntegratedApplication(
            String sessionId,
            String linkId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("removeProjectIntegratedApplication", new Object[]{sessionId,linkId, });

        // Also catches a missing preparation whenever simulateCall yields null for it, because
        // null never equals "void".
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeProjectIntegratedApplication");
        }
    }

    /**
     * must prepare result before call: listPluggableComponentsForProject
     */
    public void prepareListPluggableComponentsForProject(String sessionId,
            String projectId,
            Object returnValue) {
        // Argument order sessionId, projectId, matching the call method.
        Object [] args = new Object[]{sessionId,projectId, };
        // The call method casts the prepared value to LinkPluggableComponentSoapList.
        addSimulatedResult("listPluggableComponentsForProject", args, returnValue);
    }

    /**
     * Returns the link list prepared for this project argument.
     */
    @Override
    public LinkPluggableComponentSoapList listPluggableComponentsForProject(
            String sessionId,
            String projectId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("listPluggableComponentsForProject", new Object[]{sessionId,projectId, });

        // A value prepared as one of the other list types fails this cast, since each list is its
        // own class here.
        return (LinkPluggableComponentSoapList) result;
    }

    /**
     * must prepare result before call: getLinkPlugId
     */
    public void prepareGetLinkPlugId(String sessionId,
            String projectPath,
            String baseUrl,
            Object returnValue) {
        // Three arguments: sessionId, projectPath, baseUrl. Order matters for the pairing.
        Object [] args = new Object[]{sessionId,projectPath,baseUrl, };
        // The prepared value must be a String or null.
        addSimulatedResult("getLinkPlugId", args, returnValue);
    }

    /**
     * Returns the String prepared for this path and URL pair.
     */
    @Override
    public String getLinkPlugId(
            String sessionId,
            String projectPath,
            String baseUrl) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getLinkPlugId", new Object[]{sessionId,projectPath,baseUrl, });

        // Casting a non-String prepared value throws ClassCastException. It is not converted with
        // toString.
        return (String) result;
    }

    /**
     * must prepare result before call: getProjectPathByIntegratedAppId
     */
    public void prepareGetProjectPathByIntegratedAppId(String sessionId,
            String linkId,
            Object returnValue) {
        // Two arguments, sessionId then linkId.
        Object [] args = new Object[]{sessionId,linkId, };
        // The prepared value is cast to String by the call method.
        addSimulatedResult("getProjectPathByIntegratedAppId", args, returnValue);
    }

    /**
     * Returns the prepared path string for the given link id.
     */
    @Override
    public String getProjectPathByIntegratedAppId(
            String sessionId,
            String linkId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getProjectPathByIntegratedAppId", new Object[]{sessionId,linkId, });

        // A null prepared value is returned as null.
        return (String) result;
    }

    /**
     * must prepare result before call: getBaseUrlByLinkId
     */
    public void prepareGetBaseUrlByLinkId(String sessionId,
            String linkId,
            Object returnValue) {
        // Two arguments, sessionId then linkId. This is the same argument shape as the path lookup
        // above, but under a different name string, so the two stay apart.
        Object [] args = new Object[]{sessionId,linkId, };
        // The prepared value must be a String or null.
        addSimulatedResult("getBaseUrlByLinkId", args, returnValue);
    }

    /**
     * Returns the URL string prepared for this link id.
     */
    @Override
    public String getBaseUrlByLinkId(
            String sessionId,
            String linkId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getBaseUrlByLinkId", new Object[]{sessionId,linkId, });

        // Plain String cast, with no conversion.
        return (String) result;
    }

    /**
     * must prepare result before call: getPlugIdByBaseUrl
     */
    public void prepareGetPlugIdByBaseUrl(String sessionId,
            String baseUrl,
            Object returnValue) {
        // Arguments sessionId then baseUrl, the reverse lookup of the URL methods above.
        Object [] args = new Object[]{sessionId,baseUrl, };
        // Prepared value is cast to String.
        addSimulatedResult("getPlugIdByBaseUrl", args, returnValue);
    }

    /**
     * Returns the prepared id string for the given URL.
     */
    @Override
    public String getPlugIdByBaseUrl(
            String sessionId,
            String baseUrl) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getPlugIdByBaseUrl", new Object[]{sessionId,baseUrl, });

        // A non-String prepared value fails here with ClassCastException.
        return (String) result;
    }

    /**
     * must prepare result before call: getBaseUrlByName
     */
    public void prepareGetBaseUrlByName(String sessionId,
            String iaName,
            Object returnValue) {
        // Two arguments, sessionId then iaName.
        Object [] args = new Object[]{sessionId,iaName, };
        // The prepared value is cast to String by the call method.
        addSimulatedResult("getBaseUrlByName", args, returnValue);
    }

    /**
     * Returns the URL string prepared for this name.
     */
    @Override
    public String getBaseUrlByName(
            String sessionId,
            String iaName) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getBaseUrlByName", new Object[]{sessionId,iaName, });

        // A null prepared value is returned as null.
        return (String) result;
    }

    /**
     * must prepare result before call: createIntegratedApplication
     */
    public void prepareCreateIntegratedApplication(String sessionId,
            String plugName,
            String description,
            String baseUrl,
            String goUrl,
            String prefix,
            String isScmRequired,
            String requireProjPrefix,
            String iconFileId,
            String endPoint,
            PluggableComponentParameterSoapDO[] paramDO,
            String adminUrl,
            PluggablePermissionSoapDO[] permSoapDO,
            String pceInputType,
            String pceResultFormat,
            String pceDescription,
            String pceTitle,
            Object returnValue) {
        // Seventeen arguments in declaration order. Adding, removing or reordering one here
        // without doing the same in the call method stops the pair from lining up.
        Object [] args = new Object[]{sessionId,plugName,description,baseUrl,goUrl,prefix,isScmRequired,requireProjPrefix,iconFileId,endPoint,paramDO,adminUrl,permSoapDO,pceInputType,pceResultFormat,pceDescription,pceTitle, };
        // Shares the name "createIntegratedApplication" with four other prepare overloads that
        // take 2, 4, 5 and 6 arguments. Only the argument arrays tell these registrations apart.
        addSimulatedResult("createIntegratedApplication", args, returnValue);
    }

    /**
     * The only createIntegratedApplication overload that casts to PluggableComponentSoapDO; the
     * others cast to PluggableComponentDO. A value prepared for one overload may therefore fail
     * the cast in another.
     */
    @Override
    public PluggableComponentSoapDO createIntegratedApplication(
            String sessionId,
            String plugName,
            String description,
            String baseUrl,
            String goUrl,
            String prefix,
            String isScmRequired,
            String requireProjPrefix,
            String iconFileId,
            String endPoint,
            PluggableComponentParameterSoapDO[] paramDO,
            String adminUrl,
            PluggablePermissionSoapDO[] permSoapDO,
            String pceInputType,
            String pceResultFormat,
            String pceDescription,
            String pceTitle) throws   java.rmi.RemoteException  {

        // Builds the same seventeen-element array as the prepare method, in the same order.
        Object result = simulateCall("createIntegratedApplication", new Object[]{sessionId,plugName,description,baseUrl,goUrl,prefix,isScmRequired,requireProjPrefix,iconFileId,endPoint,paramDO,adminUrl,permSoapDO,pceInputType,pceResultFormat,pceDescription,pceTitle, });

        // A wrong prepared type raises ClassCastException here.
        return (PluggableComponentSoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplication2
     */
    public void prepareCreateIntegratedApplication2(String sessionId,
            String plugName,
            String description,
            String baseUrl,
            String goUrl,
            String prefix,
            String isScmRequired,
            String requireProjPrefix,
            String iconFileId,
            String endPoint,
            PluggableComponentParameterSoapDO[] paramDO,
            String adminUrl,
            PluggablePermissionSoapDO[] permSoapDO,
            String isPageComponentRequired,
            String pceInputType,
            String pceResultFormat,
            String pceDescription,
            String pceTitle,
            String idPattern,
            String serviceType,
            Object returnValue) {
        // Twenty arguments. Compared with the first create form, it adds isPageComponentRequired
        // after permSoapDO, and idPattern and serviceType at the end.
        Object [] args = new Object[]{sessionId,plugName,description,baseUrl,goUrl,prefix,isScmRequired,requireProjPrefix,iconFileId,endPoint,paramDO,adminUrl,permSoapDO,isPageComponentRequired,pceInputType,pceResultFormat,pceDescription,pceTitle,idPattern,serviceType, };
        // Registered under "createIntegratedApplication2", apart from the overloaded base name.
        addSimulatedResult("createIntegratedApplication2", args, returnValue);
    }

    /**
     * Returns the PluggableComponent2SoapDO prepared for these twenty arguments.
     */
    @Override
    public PluggableComponent2SoapDO createIntegratedApplication2(
            String sessionId,
            String plugName,
            String description,
            String baseUrl,
            String goUrl,
            String prefix,
            String isScmRequired,
            String requireProjPrefix,
            String iconFileId,
            String endPoint,
            PluggableComponentParameterSoapDO[] paramDO,
            String adminUrl,
            PluggablePermissionSoapDO[] permSoapDO,
            String isPageComponentRequired,
            String pceInputType,
            String pceResultFormat,
            String pceDescription,
            String pceTitle,
            String idPattern,
            String serviceType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplication2", new Object[]{sessionId,plugName,description,baseUrl,goUrl,prefix,isScmRequired,requireProjPrefix,iconFileId,endPoint,paramDO,adminUrl,permSoapDO,isPageComponentRequired,pceInputType,pceResultFormat,pceDescription,pceTitle,idPattern,serviceType, });

        // A null prepared value is returned as null.
        return (PluggableComponent2SoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplication3
     */
    public void prepareCreateIntegratedApplication3(String sessionId,
            String plugName,
            String description,
            String baseUrl,
            String goUrl,
            String prefix,
            String isScmRequired,
            String requireProjPrefix,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            String endPoint,
            PluggableComponentParameterSoapDO[] paramDO,
            String adminUrl,
            PluggablePermissionSoapDO[] permSoapDO,
            String isPageComponentRequired,
            String pceInputType,
            String pceResultFormat,
            String pceDescription,
            String pceTitle,
            String idPattern,
            String serviceType,
            Object returnValue) {
        // Twenty-two arguments. The single iconFileId of the previous form is replaced by
        // iconFileKey, iconFileName and iconMimeType, in that order.
        Object [] args = new Object[]{sessionId,plugName,description,baseUrl,goUrl,prefix,isScmRequired,requireProjPrefix,iconFileKey,iconFileName,iconMimeType,endPoint,paramDO,adminUrl,permSoapDO,isPageComponentRequired,pceInputType,pceResultFormat,pceDescription,pceTitle,idPattern,serviceType, };
        // The call method casts the prepared value to PluggableComponent2SoapDO, the same type as
        // the previous form.
        addSimulatedResult("createIntegratedApplication3", args, returnValue);
    }

    /**
     * Returns the value prepared for the twenty-two-argument form.
     */
    @Override
    public PluggableComponent2SoapDO createIntegratedApplication3(
            String sessionId,
            String plugName,
            String description,
            String baseUrl,
            String goUrl,
            String prefix,
            String isScmRequired,
            String requireProjPrefix,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            String endPoint,
            PluggableComponentParameterSoapDO[] paramDO,
            String adminUrl,
            PluggablePermissionSoapDO[] permSoapDO,
            String isPageComponentRequired,
            String pceInputType,
            String pceResultFormat,
            String pceDescription,
            String pceTitle,
            String idPattern,
            String serviceType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplication3", new Object[]{sessionId,plugName,description,baseUrl,goUrl,prefix,isScmRequired,requireProjPrefix,iconFileKey,iconFileName,iconMimeType,endPoint,paramDO,adminUrl,permSoapDO,isPageComponentRequired,pceInputType,pceResultFormat,pceDescription,pceTitle,idPattern,serviceType, });

        // Wrong prepared types fail here rather than at preparation.
        return (PluggableComponent2SoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplication4
     */
    public void prepareCreateIntegratedApplication4(String sessionId,
            PluggableComponent3SoapDO soapDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            Object returnValue) {
        // Five arguments. The component object carries the other settings, so only session and
        // icon details sit beside it.
        Object [] args = new Object[]{sessionId,soapDO,iconFileKey,iconFileName,iconMimeType, };
        // The prepared value must be a PluggableComponent3SoapDO or null.
        addSimulatedResult("createIntegratedApplication4", args, returnValue);
    }

    /**
     * Returns the prepared component, cast to the same type as its soapDO argument.
     */
    @Override
    public PluggableComponent3SoapDO createIntegratedApplication4(
            String sessionId,
            PluggableComponent3SoapDO soapDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplication4", new Object[]{sessionId,soapDO,iconFileKey,iconFileName,iconMimeType, });

        // A PluggableComponent4SoapDO or 5SoapDO prepared here would fail this cast unless it is a
        // subclass; no such relation is declared in this class.
        return (PluggableComponent3SoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplication5
     */
    public void prepareCreateIntegratedApplication5(String sessionId,
            PluggableComponent4SoapDO soapDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            Object returnValue) {
        // Same five-argument shape as the previous form, with a PluggableComponent4SoapDO.
        Object [] args = new Object[]{sessionId,soapDO,iconFileKey,iconFileName,iconMimeType, };
        // The call side casts the prepared value to PluggableComponent4SoapDO.
        addSimulatedResult("createIntegratedApplication5", args, returnValue);
    }

    /**
     * Returns the prepared PluggableComponent4SoapDO.
     */
    @Override
    public PluggableComponent4SoapDO createIntegratedApplication5(
            String sessionId,
            PluggableComponent4SoapDO soapDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplication5", new Object[]{sessionId,soapDO,iconFileKey,iconFileName,iconMimeType, });

        // A null prepared value is returned as null.
        return (PluggableComponent4SoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplication6
     */
    public void prepareCreateIntegratedApplication6(String sessionId,
            PluggableComponent5SoapDO soapDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            Object returnValue) {
        // Five arguments, with the component typed PluggableComponent5SoapDO.
        Object [] args = new Object[]{sessionId,soapDO,iconFileKey,iconFileName,iconMimeType, };
        // The prepared value must be a PluggableComponent5SoapDO or null for the cast in the call
        // method.
        addSimulatedResult("createIntegratedApplication6", args, returnValue);
    }

    /**
     * Returns the value prepared under "createIntegratedApplication6".
     */
    @Override
    public PluggableComponent5SoapDO createIntegratedApplication6(
            String sessionId,
            PluggableComponent5SoapDO soapDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplication6", new Object[]{sessionId,soapDO,iconFileKey,iconFileName,iconMimeType, });

        // A wrong prepared type throws ClassCastException here.
        return (PluggableComponent5SoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplication
     */
    public void prepareCreateIntegratedApplication(String sessionId,
            PluggableComponentDO pluggableComponentDO,
            Object returnValue) {
        // Two-element array. Its length alone separates it from the other
        // "createIntegratedApplication" registrations, which take 4, 5, 6 or 17 arguments.
        Object [] args = new Object[]{sessionId,pluggableComponentDO, };
        // Registers under the shared overloaded name. The call side casts to PluggableComponentDO.
        addSimulatedResult("createIntegratedApplication", args, returnValue);
    }

    public PluggableComponentDO createIntegratedApplication(
            String sessionId,
            PluggableComponentDO pluggableComponentDO) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplication", new Object[]{sessionId,pluggableComponentDO, });

        // Casts to PluggableComponentDO. A value prepared for the seventeen-argument overload,
        // which returns PluggableComponentSoapDO, would not fit here unless it is also a
        // PluggableComponentDO.
        return (PluggableComponentDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplication
     */
    public void prepareCreateIntegratedApplication(String sessionId,
            PluggableComponentDO pluggableComponentDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            Object returnValue) {
        // Five arguments: session, component object, then icon key, name and MIME type.
        Object [] args = new Object[]{sessionId,pluggableComponentDO,iconFileKey,iconFileName,iconMimeType, };
        // Uses the same name as the other create overloads. Only this five-element argument array
        // sets it apart.
        addSimulatedResult("createIntegratedApplication", args, returnValue);
    }

    /**
     * Returns the PluggableComponentDO prepared for this five-argument form.
     */
    public PluggableComponentDO createIntegratedApplication(
            String sessionId,
            PluggableComponentDO pluggableComponentDO,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplication", new Object[]{sessionId,pluggableComponentDO,iconFileKey,iconFileName,iconMimeType, });

        // A null prepared value is returned as null.
        return (PluggableComponentDO) result;
    }

    /**
     * must prepare result before call: getPluggableComponentDO
     */
    public void prepareGetPluggableComponentDO(String plugName,
            String description,
            String baseUrl,
            String goUrl,
            String prefix,
            String isScmRequired,
            String requireProjPrefix,
            String iconFileId,
            String endPoint,
            PluggableComponentParameterSoapDO[] configParamDO,
            PluggableComponentParameterSoapDO[] globalConfigParamDO,
            String adminUrl,
            PluggablePermissionSoapDO[] permSoapDO,
            String isPageComponentRequired,
            String pceInputType,
            String pceResultFormat,
            String pceDescription,
            String pceTitle,
            String idPattern,
            String serviceType,
            Object returnValue) {
        // Twenty arguments and no sessionId. The array starts with plugName, unlike most
        // operations here. Both configParamDO and globalConfigParamDO go in as separate elements.
        Object [] args = new Object[]{plugName,description,baseUrl,goUrl,prefix,isScmRequired,requireProjPrefix,iconFileId,endPoint,configParamDO,globalConfigParamDO,adminUrl,permSoapDO,isPageComponentRequired,pceInputType,pceResultFormat,pceDescription,pceTitle,idPattern,serviceType, };
        // The call side casts the prepared value to PluggableComponentDO.
        addSimulatedResult("getPluggableComponentDO", args, returnValue);
    }

    public PluggableComponentDO getPluggableComponentDO(
            String plugName,
            String description,
            String baseUrl,
            String goUrl,
            String prefix,
            String isScmRequired,
            String requireProjPrefix,
            String iconFileId,
            String endPoint,
            PluggableComponentParameterSoapDO[] configParamDO,
            PluggableComponentParameterSoapDO[] globalConfigParamDO,
            String adminUrl,
            PluggablePermissionSoapDO[] permSoapDO,
            String isPageComponentRequired,
            String pceInputType,
            String pceResultFormat,
            String pceDescription,
            String pceTitle,
            String idPattern,
            String serviceType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getPluggableComponentDO", new Object[]{plugName,description,baseUrl,goUrl,prefix,isScmRequired,requireProjPrefix,iconFileId,endPoint,configParamDO,globalConfigParamDO,adminUrl,permSoapDO,isPageComponentRequired,pceInputType,pceResultFormat,pceDescription,pceTitle,idPattern,serviceType, });

        // A wrong prepared type raises ClassCastException here.
        return (PluggableComponentDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplicationFromXMLFiles
     */
    public void prepareCreateIntegratedApplicationFromXMLFiles(String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileId,
            Object returnValue) {
        // Four arguments, two of them byte arrays. The array references are stored as passed, not
        // copied.
        Object [] args = new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileId, };
        // The prepared value must be a PluggableComponentSoapDO or null.
        addSimulatedResult("createIntegratedApplicationFromXMLFiles", args, returnValue);
    }

    /**
     * Returns the value prepared for these XML byte arrays and icon id.
     */
    @Override
    public PluggableComponentSoapDO createIntegratedApplicationFromXMLFiles(
            String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplicationFromXMLFiles", new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileId, });

        // A null prepared value is returned as null.
        return (PluggableComponentSoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplicationFromXMLFiles2
     */
    public void prepareCreateIntegratedApplicationFromXMLFiles2(String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileId,
            Object returnValue) {
        // Same four-argument shape as the first XML form, under its own name.
        Object [] args = new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileId, };
        // The call side casts to PluggableComponent2SoapDO.
        addSimulatedResult("createIntegratedApplicationFromXMLFiles2", args, returnValue);
    }

    /**
     * Returns the PluggableComponent2SoapDO prepared for this form.
     */
    @Override
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles2(
            String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplicationFromXMLFiles2", new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileId, });

        // A wrong prepared type fails here with ClassCastException.
        return (PluggableComponent2SoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplicationFromXMLFiles3
     */
    public void prepareCreateIntegratedApplicationFromXMLFiles3(String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            Object returnValue) {
        // Six arguments. The single icon id gives way to key, name and MIME type, as in the third
        // direct create form.
        Object [] args = new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileKey,iconFileName,iconMimeType, };
        // The prepared value is cast to PluggableComponent2SoapDO, like the second XML form.
        addSimulatedResult("createIntegratedApplicationFromXMLFiles3", args, returnValue);
    }

    /**
     * Returns the value prepared under "createIntegratedApplicationFromXMLFiles3".
     */
    @Override
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles3(
            String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplicationFromXMLFiles3", new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileKey,iconFileName,iconMimeType, });

        // A null prepared value is returned as null.
        return (PluggableComponent2SoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplicationFromXMLFiles4
     */
    public void prepareCreateIntegratedApplicationFromXMLFiles4(String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            Object returnValue) {
        // Six arguments, the same shape as the third XML form.
        Object [] args = new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileKey,iconFileName,iconMimeType, };
        // The call side casts to PluggableComponent3SoapDO.
        addSimulatedResult("createIntegratedApplicationFromXMLFiles4", args, returnValue);
    }

    /**
     * Returns the prepared PluggableComponent3SoapDO.
     */
    @Override
    public PluggableComponent3SoapDO createIntegratedApplicationFromXMLFiles4(
            String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplicationFromXMLFiles4", new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileKey,iconFileName,iconMimeType, });

        // A wrong prepared type throws ClassCastException.
        return (PluggableComponent3SoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplicationFromXMLFiles5
     */
    public void prepareCreateIntegratedApplicationFromXMLFiles5(String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            Object returnValue) {
        // Six arguments, the same shape as the previous XML form.
        Object [] args = new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileKey,iconFileName,iconMimeType, };
        // The prepared value must be a PluggableComponent4SoapDO or null.
        addSimulatedResult("createIntegratedApplicationFromXMLFiles5", args, returnValue);
    }

    /**
     * Returns the value prepared under "createIntegratedApplicationFromXMLFiles5".
     */
    @Override
    public PluggableComponent4SoapDO createIntegratedApplicationFromXMLFiles5(
            String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplicationFromXMLFiles5", new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileKey,iconFileName,iconMimeType, });

        // A null prepared value is returned as null.
        return (PluggableComponent4SoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplicationFromXMLFiles6
     */
    public void prepareCreateIntegratedApplicationFromXMLFiles6(String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            Object returnValue) {
        // Six arguments, the same shape as the previous XML forms.
        Object [] args = new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileKey,iconFileName,iconMimeType, };
        // The call side casts to PluggableComponent5SoapDO.
        addSimulatedResult("createIntegratedApplicationFromXMLFiles6", args, returnValue);
    }

    /**
     * Returns the prepared PluggableComponent5SoapDO.
     */
    @Override
    public PluggableComponent5SoapDO createIntegratedApplicationFromXMLFiles6(
            String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplicationFromXMLFiles6", new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileKey,iconFileName,iconMimeType, });

        // A wrong prepared type fails here.
        return (PluggableComponent5SoapDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplication
     */
    public void prepareCreateIntegratedApplication(String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileId,
            Object returnValue) {
        // Four arguments with two byte arrays, registered under the shared
        // "createIntegratedApplication" name. Its length of 4 sets it apart from the 2-, 5-, 6-
        // and 17-argument overloads.
        Object [] args = new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileId, };
        // The call side casts to PluggableComponentDO, not the SOAP type used by the XML-file
        // operations.
        addSimulatedResult("createIntegratedApplication", args, returnValue);
    }

    public PluggableComponentDO createIntegratedApplication(
            String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplication", new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileId, });

        // A null prepared value is returned as null.
        return (PluggableComponentDO) result;
    }

    /**
     * must prepare result before call: createIntegratedApplication
     */
    public void prepareCreateIntegratedApplication(String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            Object returnValue) {
        // Six arguments: session, two byte arrays and three icon details. Among the create
        // overloads, only this one has six elements.
        Object [] args = new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileKey,iconFileName,iconMimeType, };
        // Same shared name as the other create overloads. The call side casts to
        // PluggableComponentDO.
        addSimulatedResult("createIntegratedApplication", args, returnValue);
    }

    /**
     * Returns the PluggableComponentDO prepared for the six-argument byte-array form.
     */
    public PluggableComponentDO createIntegratedApplication(
            String sessionId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("createIntegratedApplication", new Object[]{sessionId,depXmlByteArray,appXmlByteArray,iconFileKey,iconFileName,iconMimeType, });

        // A wrong prepared type throws ClassCastException here.
        return (PluggableComponentDO) result;
    }

    /**
     * must prepare result before call: storeIconFile
     */
    public void prepareStoreIconFile(String iconFileKey,
            String iconFileName,
            String iconMimeType,
            String loggedInUser,
            Object returnValue) {
        // Four arguments with no session id. The last element is the user string.
        Object [] args = new Object[]{iconFileKey,iconFileName,iconMimeType,loggedInUser, };
        // The prepared value must be a GuidKey or null, matching the cast in storeIconFile.
        addSimulatedResult("storeIconFile", args, returnValue);
    }

    /**
     * Returns the prepared GuidKey. No icon data is stored anywhere by this class.
     */
    public GuidKey storeIconFile(
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            String loggedInUser) throws   java.rmi.RemoteException  {

        Object result = simulateCall("storeIconFile", new Object[]{iconFileKey,iconFileName,iconMimeType,loggedInUser, });

        // A null prepared value is returned as null.
        return (GuidKey) result;
    }

    /**
     * must prepare result before call: getIntegratedApplicationByName
     */
    public void prepareGetIntegratedApplicationByName(String sessionId,
            String plugName,
            Object returnValue) {
        // Two arguments, sessionId then plugName.
        Object [] args = new Object[]{sessionId,plugName, };
        // The call side casts to PluggableComponentSoapDO.
        addSimulatedResult("getIntegratedApplicationByName", args, returnValue);
    }

    /**
     * Returns the component prepared for this name.
     */
    @Override
    public PluggableComponentSoapDO getIntegratedApplicationByName(
            String sessionId,
            String plugName) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getIntegratedApplicationByName", new Object[]{sessionId,plugName, });

        // A wrong prepared type fails here.
        return (PluggableComponentSoapDO) result;
    }

    /**
     * must prepare result before call: getIntegratedApplicationByName2
     */
    public void prepareGetIntegratedApplicationByName2(String sessionId,
            String integratedAppName,
            Object returnValue) {
        // Two arguments, like the first lookup, but registered under the numbered name.
        Object [] args = new Object[]{sessionId,integratedAppName, };
        // The prepared value must be a PluggableComponent2SoapDO or null.
        addSimulatedResult("getIntegratedApplicationByName2", args, returnValue);
    }

    /**
     * Returns the PluggableComponent2SoapDO prepared for this name.
     */
    @Override
    public PluggableComponent2SoapDO getIntegratedApplicationByName2(
            String sessionId,
            String integratedAppName) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getIntegratedApplicationByName2", new Object[]{sessionId,integratedAppName, });

        // A null prepared value is returned as null.
        return (PluggableComponent2SoapDO) result;
    }

    /**
     * must prepare result before call: getIntegratedApplicationByName3
     */
    public void prepareGetIntegratedApplicationByName3(String sessionId,
            String integratedAppName,
            Object returnValue) {
        // Two arguments, sessionId then integratedAppName.
        Object [] args = new Object[]{sessionId,integratedAppName, };
        // The call side casts to PluggableComponent3SoapDO.
        addSimulatedResult("getIntegratedApplicationByName3", args, returnValue);
    }

    /**
     * Returns the value prepared under "getIntegratedApplicationByName3".
     */
    @Override
    public PluggableComponent3SoapDO getIntegratedApplicationByName3(
            String sessionId,
            String integratedAppName) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getIntegratedApplicationByName3", new Object[]{sessionId,integratedAppName, });

        // A wrong prepared type throws ClassCastException.
        return (PluggableComponent3SoapDO) result;
    }

    /**
     * must prepare result before call: getIntegratedApplicationByName4
     */
    public void prepareGetIntegratedApplicationByName4(String sessionId,
            String integratedAppName,
            Object returnValue) {
        // Two arguments, in the same order as the other numbered lookups.
        Object [] args = new Object[]{sessionId,integratedAppName, };
        // The prepared value must be a PluggableComponent4SoapDO or null.
        addSimulatedResult("getIntegratedApplicationByName4", args, returnValue);
    }

    /**
     * Returns the prepared PluggableComponent4SoapDO.
     */
    @Override
    public PluggableComponent4SoapDO getIntegratedApplicationByName4(
            String sessionId,
            String integratedAppName) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getIntegratedApplicationByName4", new Object[]{sessionId,integratedAppName, });

        // A null prepared value is returned as null.
        return (PluggableComponent4SoapDO) result;
    }

    /**
     * must prepare result before call: getIntegratedApplicationByName5
     */
    public void prepareGetIntegratedApplicationByName5(String sessionId,
            String integratedAppName,
            Object returnValue) {
        // Two arguments, sessionId then integratedAppName.
        Object [] args = new Object[]{sessionId,integratedAppName, };
        // The call side casts to PluggableComponent5SoapDO.
        addSimulatedResult("getIntegratedApplicationByName5", args, returnValue);
    }

    /**
     * Returns the value prepared under "getIntegratedApplicationByName5".
     */
    @Override
    public PluggableComponent5SoapDO getIntegratedApplicationByName5(
            String sessionId,
            String integratedAppName) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getIntegratedApplicationByName5", new Object[]{sessionId,integratedAppName, });

        // A wrong prepared type fails here.
        return (PluggableComponent5SoapDO) result;
    }

    /**
     * must prepare result before call: findIntegratedApplicationByName
     */
    public void prepareFindIntegratedApplicationByName(String sessionId,
            String integratedAppName,
            Object returnValue) {
        // Two arguments, the same shape as the get lookups, but under the name
        // "findIntegratedApplicationByName".
        Object [] args = new Object[]{sessionId,integratedAppName, };
        // The call side casts to PluggableComponentDO, not a SOAP component type.
        addSimulatedResult("findIntegratedApplicationByName", args, returnValue);
    }

    public PluggableComponentDO findIntegratedApplicationByName(
            String sessionId,
            String integratedAppName) throws   java.rmi.RemoteException  {

        Object result = simulateCall("findIntegratedApplicationByName", new Object[]{sessionId,integratedAppName, });

        // A null prepared value is returned as null.
        return (PluggableComponentDO) result;
    }

    /**
     * must prepare result before call: editIntegratedApplication
     */
    public void prepareEditIntegratedApplication(String sessionId,
            PluggableComponentSoapDO soapDO) {
        // "void" is the success marker. editIntegratedApplication compares against the same
        // literal.
        String voidValue = "void";
        Object [] args = new Object[]{sessionId,soapDO, };
        // Registers the marker for this session and component object.
        addSimulatedResult("editIntegratedApplication", args, voidValue);
    }

    /**
     * must prepare result before call: editIntegratedApplication
     */
    public void prepareEditIntegratedApplication(String sessionId,
            PluggableComponentSoapDO soapDO,
            Exception ex) {
        // Exception variant. If simulateCall returns this object as a value, it is not "void", so
        // the call throws StubNotFoundException.
        Object [] args = new Object[]{sessionId,soapDO, };
        addSimulatedResult("editIntegratedApplication", args, ex);
    }

    /**
     * Void operation that returns normally only when the prepared result equals "void".
     */
    @Override
    public void editIntegratedApplication(
            String sessionId,
            PluggableComponentSoapDO soapDO) throws   java.rmi.RemoteException  {

        Object result = simulateCall("editIntegratedApplication", new Object[]{sessionId,soapDO, });

        // Literal-first equals keeps a null result on the throwing path without raising
        // NullPointerException.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("editIntegratedApplication");
        }
    }

    /**
     * must prepare result before call: editIntegratedApplication2
     */
    public void prepareEditIntegratedApplication2(String sessionId,
            PluggableComponent2SoapDO soapDO) {
        // Success marker for the second edit form.
        String voidValue = "void";
        Object [] args = new Object[]{sessionId,soapDO, };
        // Same two-element shape as the first edit, under a different name, so the two stay apart.
        addSimulatedResult("editIntegratedApplication2", args, voidValue);
    }

    /**
     * must prepare result before call: editIntegratedApplication2
     */
    public void prepareEditIntegratedApplication2(String sessionId,
            PluggableComponent2SoapDO soapDO,
            Exception ex) {
        // Exception variant with the same name and arguments as the marker overload.
        Object [] args = new Object[]{sessionId,soapDO, };
        addSimulatedResult("editIntegratedApplication2", args, ex);
    }

    /**
     * Returns normally only for the "void" marker; anything else ends in StubNotFoundException.
     */
    @Override
    public void editIntegratedApplication2(
            String sessionId,
            PluggableComponent2SoapDO soapDO) throws   java.rmi.RemoteException  {

        Object result = simulateCall("editIntegratedApplication2", new Object[]{sessionId,soapDO, });

        // Null, an exception value or any non-"void" object all lead to the throw below.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("editIntegratedApplication2");
        }
    }

    /**
     * must prepare result before call: editIntegratedApplication3
     */
    public void prepareEditIntegratedApplication3(String sessionId,
            PluggableComponent3SoapDO soapDO) {
        // Success marker for the third edit form.
        String voidValue = "void";
        Object [] args = new Object[]{sessionId,soapDO, };
        // Registers the marker under "editIntegratedApplication3" for this session and component.
        addSimulatedResult("editIntegratedApplication3", args, voidValue);
    }

    /**
     * must prepare result before call: editIntegratedApplication3
     */
    public void prepareEditIntegratedApplication3(String sessionId,
            PluggableComponent3SoapDO soapDO,
            Exception ex) {
        // Exception variant. Only "void" counts as success on the call side.
        Object [] args = new Object[]{sessionId,soapDO, };
        addSimulatedResult("editIntegratedApplication3", args, ex);
    }

    /**
     * Void operation checked against the "void" marker.
     */
    @Override
    public void editIntegratedApplication3(
            String sessionId,
            PluggableComponent3SoapDO soapDO) throws   java.rmi.RemoteException  {

        Object result = simulateCall("editIntegratedApplication3", new Object[]{sessionId,soapDO, });

        // The thrown exception's message is just the operation name and carries no detail from the
        // prepared value.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("editIntegratedApplication3");
        }
    }

    /**
     * must prepare result before call: editIntegratedApplication4
     */
    public void prepareEditIntegratedApplication4(String sessionId,
            PluggableComponent4SoapDO soapDO) {
        // Success marker for the fourth edit form.
        String voidValue = "void";
        Object [] args = new Object[]{sessionId,soapDO, };
        // Two-element array: sessionId then the PluggableComponent4SoapDO.
        addSimulatedResult("editIntegratedApplication4", args, voidValue);
    }

    /**
     * must prepare result before call: editIntegratedApplication4
     */
    public void prepareEditIntegratedApplication4(String sessionId,
            PluggableComponent4SoapDO soapDO,
            Exception ex) {
        // Exception variant with the same name and arguments.
        Object [] args = new Object[]{sessionId,soapDO, };
        addSimulatedResult("editIntegratedApplication4", args, ex);
    }

    /**
     * Returns normally only when the prepared result is the "void" string.
     */
    @Override
    public void editIntegratedApplication4(
            String sessionId,
            PluggableComponent4SoapDO soapDO) throws   java.rmi.RemoteException  {

        Object result = simulateCall("editIntegratedApplication4", new Object[]{sessionId,soapDO, });

        // Comparing from the literal handles a null result without raising NullPointerException.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("editIntegratedApplication4");
        }
    }

    /**
     * must prepare result before call: editIntegratedApplication5
     */
    public void prepareEditIntegratedApplication5(String sessionId,
            PluggableComponent5SoapDO soapDO) {
        // Success marker for the fifth edit form.
        String voidValue = "void";
        Object [] args = new Object[]{sessionId,soapDO, };
        // Registers the marker under "editIntegratedApplication5".
        addSimulatedResult("editIntegratedApplication5", args, voidValue);
    }

    /**
     * must prepare result before call: editIntegratedApplication5
     */
    public void prepareEditIntegratedApplication5(String sessionId,
            PluggableComponent5SoapDO soapDO,
            Exception ex) {
        // Exception variant. Any result other than "void" ends in StubNotFoundException on the
        // call side.
        Object [] args = new Object[]{sessionId,soapDO, };
        addSimulatedResult("editIntegratedApplication5", args, ex);
    }

    /**
     * Void operation checked against the "void" marker.
     */
    @Override
    public void editIntegratedApplication5(
            String sessionId,
            PluggableComponent5SoapDO soapDO) throws   java.rmi.RemoteException  {

        Object result = simulateCall("editIntegratedApplication5", new Object[]{sessionId,soapDO, });

        // Null or any non-"void" result takes this branch.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("editIntegratedApplication5");
        }
    }

    /**
     * must prepare result before call: editIntegratedApplicationFromXMLFiles
     */
    public void prepareEditIntegratedApplicationFromXMLFiles(String sessionId,
            String integratedAppId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileId) {
        // Success marker for the XML edit. The five arguments include two byte arrays placed in
        // the list as passed.
        String voidValue = "void";
        Object [] args = new Object[]{sessionId,integratedAppId,depXmlByteArray,appXmlByteArray,iconFileId, };
        // Registers the marker for sessionId, integratedAppId, both arrays and iconFileId, in that
        // order.
        addSimulatedResult("editIntegratedApplicationFromXMLFiles", args, voidValue);
    }

    /**
     * must prepare result before call: editIntegratedApplicationFromXMLFiles
     */
    public void prepareEditIntegratedApplicationFromXMLFiles(String sessionId,
            String integratedAppId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileId,
            Exception ex) {
        // Exception variant with the same five arguments. Only "void" lets the call succeed.
        Object [] args = new Object[]{sessionId,integratedAppId,depXmlByteArray,appXmlByteArray,iconFileId, };
        addSimulatedResult("editIntegratedApplicationFromXMLFiles", args, ex);
    }

    /**
     * Void operation: returns only when the result prepared for these five arguments is "void".
     */
    @Override
    public void editIntegratedApplicationFromXMLFiles(
            String sessionId,
            String integratedAppId,
            byte[] depXmlByteArray,
            byte[] appXmlByteArray,
            String iconFileId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("editIntegratedApplicationFromXMLFiles", new Object[]{sessionId,integratedAppId,depXmlByteArray,appXmlByteArray,iconFileId, });

        // Null or any other value leads to StubNotFoundException.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("editIntegratedApplicationFromXMLFiles");
        }
    }

    /**
     * must prepare result before call: setIntegratedApplicationIcon
     */
    public void prepareSetIntegratedApplicationIcon(String sessionId,
            String integratedAppId,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) {
        // Success marker for setting an icon with key, name and MIME type.
        String voidValue = "void";
        Object [] args = new Object[]{sessionId,integratedAppId,iconFileKey,iconFileName,iconMimeType, };
        // Five-element array in the order the call method builds.
        addSimulatedResult("setIntegratedApplicationIcon", args, voidValue);
    }

    /**
     * must prepare result before call: setIntegratedApplicationIcon
     */
    public void prepareSetIntegratedApplicationIcon(String sessionId,
            String integratedAppId,
            String iconFileKey,
            String iconFileName,
            String iconMimeType,
            Exception ex) {
        // Exception variant with the same five arguments.
        Object [] args = new Object[]{sessionId,integratedAppId,iconFileKey,iconFileName,iconMimeType, };
        addSimulatedResult("setIntegratedApplicationIcon", args, ex);
    }

    /**
     * Returns normally only when the prepared result is "void".
     */
    @Override
    public void setIntegratedApplicationIcon(
            String sessionId,
            String integratedAppId,
            String iconFileKey,
            String iconFileName,
            String iconMimeType) throws   java.rmi.RemoteException  {

        Object result = simulateCall("setIntegratedApplicationIcon", new Object[]{sessionId,integratedAppId,iconFileKey,iconFileName,iconMimeType, });

        // A missing or non-"void" result takes the throwing branch.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setIntegratedApplicationIcon");
        }
    }

    /**
     * must prepare result before call: getLinkPlugIdByPlugId
     */
    public void prepareGetLinkPlugIdByPlugId(String sessionId,
            String projectId,
            String pluggableId,
            Object returnValue) {
        // Three arguments: sessionId, projectId, pluggableId.
        Object [] args = new Object[]{sessionId,projectId,pluggableId, };
        // The prepared value must be a String or null.
        addSimulatedResult("getLinkPlugIdByPlugId", args, returnValue);
    }

    /**
     * Returns the String prepared for this project and pluggable id.
     */
    @Override
    public String getLinkPlugIdByPlugId(
            String sessionId,
            String projectId,
            String pluggableId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getLinkPlugIdByPlugId", new Object[]{sessionId,projectId,pluggableId, });

        // A non-String prepared value throws ClassCastException.
        return (String) result;
    }

    /**
     * must prepare result before call: getProjectPrefix
     */
    public void prepareGetProjectPrefix(String sessionId,
            String linkId,
            Object returnValue) {
        // Two arguments, sessionId then linkId. The URL and path lookups above use the same shape
        // under other names.
        Object [] args = new Object[]{sessionId,linkId, };
        // The call side casts to String.
        addSimulatedResult("getProjectPrefix", args, returnValue);
    }

    /**
     * Returns the prefix string prepared for this link id.
     */
    @Override
    public String getProjectPrefix(
            String sessionId,
            String linkId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getProjectPrefix", new Object[]{sessionId,linkId, });

        // A null prepared value is returned as null.
        return (String) result;
    }

    /**
     * must prepare result before call: updateRecentAccess
     */
    public void prepareUpdateRecentAccess(String userId,
            String objectId) {
        // Success marker. This operation takes userId and objectId and no session id.
        String voidValue = "void";
        Object [] args = new Object[]{userId,objectId, };
        // Registers the marker for this user and object pair.
        addSimulatedResult("updateRecentAccess", args, voidValue);
    }

    /**
     * must prepare result before call: updateRecentAccess
     */
    public void prepareUpdateRecentAccess(String userId,
            String objectId,
            Exception ex) {
        // Exception variant with the same two arguments.
        Object [] args = new Object[]{userId,objectId, };
        addSimulatedResult("updateRecentAccess", args, ex);
    }

    /**
     * Void operation that returns normally only for the "void" marker.
     */
    @Override
    public void updateRecentAccess(
            String userId,
            String objectId) throws   java.rmi.RemoteException  {

        // Builds userId then objectId, the same order as both prepare overloads.
        Object result = simulateCall("updateRecentAccess", new Object[]{userId,objectId, });

        // Any other result, null included, leads to StubNotFoundException.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("updateRecentAccess");
        }
    }

    /**
     * must prepare result before call: getIntegratedAppPrefixes
     */
    public void prepareGetIntegratedAppPrefixes(String sessionId,
            Object returnValue) {
        // Single-element array holding just the session id.
        Object [] args = new Object[]{sessionId, };
        // The prepared value must be a String[] or null. A plain Object[] fails the cast even if
        // it holds strings.
        addSimulatedResult("getIntegratedAppPrefixes", args, returnValue);
    }

    /**
     * Returns the prefix array prepared for this session.
     */
    @Override
    public String[] getIntegratedAppPrefixes(
            String sessionId) throws   java.rmi.RemoteException  {

        Object result = simulateCall("getIntegratedAppPrefixes", new Object[]{sessionId, });

        // Array cast checks the runtime component type, so the prepared array must have been
        // created as a String array.
        return (String[]) result;
    }

    /**
     * must prepare result before call: setPluggableAppMessageResource
     */
    public void prepareSetPluggableAppMessageResource(String sessionId,
            String pluggableId,
            String locale,
            String key,
            String value) {
        // Success marker for storing one message entry. Five arguments: session, pluggable id,
        // locale, key and value.
        String voidValue = "void";
        Object [] args = new Object[]{sessionId,pluggableId,locale,key,value, };
        // Registers the marker for these five arguments in the order the call method uses.
        addSimulatedResult("setPluggableAppMessageResource", args, voidValue);
    }

    /**
     * must prepare result before call: setPluggableAppMessageResource
     */
    public void prepareSetPluggableAppMessageResource(String sessionId,
            String pluggableId,
            String locale,
            String key,
            String value,
            Exception ex) {
        // Exception variant with the same five arguments.
        Object [] args = new Object[]{sessionId,pluggableId,locale,key,value, };
        addSimulatedResult("setPluggableAppMessageResource", args, ex);
    }

    /**
     * Void operation: returns normally only when the prepared result is "void".
     */
    @Override
    public void setPluggableAppMessageResource(
            String sessionId,
            String pluggableId,
            String locale,
            String key,
            String value) throws   java.rmi.RemoteException  {

        Object result = simulateCall("setPluggableAppMessageResource", new Object[]{sessionId,pluggableId,locale,key,value, });

        // Null or any non-"void" result ends in StubNotFoundException named after this operation.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setPluggableAppMessageResource");
        }
    }

}
