/*
 * Client-side proxy that turns each method of IPluggableAppSoap into one remote SOAP operation
 * sent through Apache Axis to the endpoint given at construction. Every method follows the same
 * pipeline: build an ordered argument list, get a Call from the inherited getServiceCall using the
 * operation name, register type mappings for any complex types sent or received, invoke, then cast
 * the reply to the declared return type. String arguments are wrapped with soapParam, while
 * arrays, byte arrays and component objects go into the list as they are. Argument order is
 * positional and must match the server operation exactly. The class keeps no state of its own, so
 * each call is independent of the others.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Numbered operations such as createIntegratedApplication2 through 6 or
 * getIntegratedApplicationByName2 through 5 are distinct remote operations, each with its own
 * operation name and its own data-object class, so the numbered variants cannot be swapped for
 * each other.
 */
public class PluggableAppSoapStub extends ClientSoapStub
    implements IPluggableAppSoap
{
    /**
     * The endpoint goes only to the superclass, which getServiceCall relies on for every operation
     * below; this class adds no setup of its own.
     */
    public PluggableAppSoapStub(String endpoint)
    {
        super(endpoint);
    }

    public PluggableComponentSoapList listPluggableComponents(String sessionId) throws RemoteException
    {
        // One pattern fits every method: the list order becomes the order of the SOAP arguments,
        // so adding, removing or reordering an add call changes which server parameter each value
        // binds to.
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        Call call = getServiceCall("listPluggableComponents");
        // The mapping must be registered before invoke, because invoke both serializes the
        // arguments and reads the reply, and the reply here is a PluggableComponentSoapList.
        PluggableComponentSoapList.registerTypeMappings(call);
        // Axis Call.invoke blocks until the reply arrives and reports transport or server faults
        // as RemoteException, which this method passes on to the caller unchanged.
        Object response = call.invoke(params.toArray());
        // A null reply casts to null without error, but a reply of any other type throws
        // ClassCastException here rather than RemoteException.
        return (PluggableComponentSoapList) response;
    }

    /**
     * Same session-only request as listPluggableComponents, but it targets a separate operation
     * and expects the PluggableComponent2SoapList shape, so the registered mapping and the cast
     * both change together.
     */
    public PluggableComponent2SoapList listPluggableComponents2(String sessionId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        Call call = getServiceCall("listPluggableComponents2");
        PluggableComponent2SoapList.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent2SoapList) response;
    }

    /**
     * The category string is the second positional argument, so a list of two elements, session
     * then category, is sent; the reply shares its list type with listPluggableComponents2.
     */
    public PluggableComponent2SoapList listPluggableComponentsByCategory(String sessionId, String category) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(category));
        Call call = getServiceCall("listPluggableComponentsByCategory");
        PluggableComponent2SoapList.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent2SoapList) response;
    }

    /**
     * The array argument is named params, so the local list is named params_ to keep the two
     * apart; the array itself is the fourth element of the list.
     */
    public SoapNamedValues enablePluggableComponent(String sessionId, String projectID, String pluggableId, PluggableComponentParameterSoapDO params[], String prefix) throws RemoteException
    {
        List params_ = new ArrayList();
        params_.add(soapParam(sessionId));
        params_.add(soapParam(projectID));
        params_.add(soapParam(pluggableId));
        // The parameter array is added as one element without soapParam, so the server receives it
        // as a single array argument between pluggableId and prefix, making five arguments in all.
        params_.add(params);
        params_.add(soapParam(prefix));
        Call call = getServiceCall("enablePluggableComponent");
        // Two mappings are registered because two complex types cross the wire: the parameter
        // objects sent out and the SoapNamedValues that comes back.
        PluggableComponentParameterSoapDO.registerTypeMappings(call);
        SoapNamedValues.registerTypeMappings(call);
        Object response = call.invoke(params_.toArray());
        return (SoapNamedValues) response;
    }

    /**
     * Only the element type is registered; the reply is cast straight to an array of
     * PluggableComponentParameterSoapDO, so a null reply returns null to the caller.
     */
    public PluggableComponentParameterSoapDO[] getProjectConfigParameterData(String sessionId, String linkId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(linkId));
        Call call = getServiceCall("getProjectConfigParameterData");
        PluggableComponentParameterSoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponentParameterSoapDO[]) response;
    }

    /**
     * The array goes in as the third argument; its mapping is registered for the request, and
     * SoapNamedValues for the reply.
     */
    public SoapNamedValues editProjectConfigurationParameters(String sessionId, String projectId, PluggableComponentParameterSoapDO paramDO[]) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(projectId));
        params.add(paramDO);
        Call call = getServiceCall("editProjectConfigurationParameters");
        PluggableComponentParameterSoapDO.registerTypeMappings(call);
        SoapNamedValues.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (SoapNamedValues) response;
    }

    /**
     * Identical to editProjectConfigurationParameters apart from the extra integratedAppId,
     * inserted second, which moves projectId to third and the array to fourth.
     */
    public SoapNamedValues editProjectConfigurationParameters2(String sessionId, String integratedAppId, String projectId, PluggableComponentParameterSoapDO paramDO[]) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(integratedAppId));
        params.add(soapParam(projectId));
        params.add(paramDO);
        Call call = getServiceCall("editProjectConfigurationParameters2");
        PluggableComponentParameterSoapDO.registerTypeMappings(call);
        SoapNamedValues.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (SoapNamedValues) response;
    }

    /**
     * No type mapping is registered because only strings are sent and the reply is discarded;
     * failure reaches the caller only as a RemoteException from invoke.
     */
    public void deleteIntegratedApplication(String sessionId, String plugName) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(plugName));
        Call call = getServiceCall("deleteIntegratedApplication");
        call.invoke(params.toArray());
    }

    /**
     * Same fire-and-ignore shape as deleteIntegratedApplication, keyed by linkId instead of
     * plugName.
     */
    public void removeProjectIntegratedApplication(String sessionId, String linkId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(linkId));
        Call call = getServiceCall("removeProjectIntegratedApplication");
        call.invoke(params.toArray());
    }

    /**
     * Two string arguments, session then projectId, with a LinkPluggableComponentSoapList reply,
     * the only list type here keyed to a single project.
     */
    public LinkPluggableComponentSoapList listPluggableComponentsForProject(String sessionId, String projectId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(projectId));
        Call call = getServiceCall("listPluggableComponentsForProject");
        LinkPluggableComponentSoapList.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (LinkPluggableComponentSoapList) response;
    }

    /**
     * Plain string replies need no registered mapping; the reply is cast to String, and a null
     * reply comes back as null.
     */
    public String getLinkPlugId(String sessionId, String projectPath, String baseUrl) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(projectPath));
        params.add(soapParam(baseUrl));
        Call call = getServiceCall("getLinkPlugId");
        Object response = call.invoke(params.toArray());
        return (String) response;
    }

    /**
     * Looks up by linkId and returns a String; the same two-argument session-plus-key shape is
     * used by getBaseUrlByLinkId, getPlugIdByBaseUrl and getBaseUrlByName below.
     */
    public String getProjectPathByIntegratedAppId(String sessionId, String linkId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(linkId));
        Call call = getServiceCall("getProjectPathByIntegratedAppId");
        Object response = call.invoke(params.toArray());
        return (String) response;
    }

    public String getBaseUrlByLinkId(String sessionId, String linkId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(linkId));
        Call call = getServiceCall("getBaseUrlByLinkId");
        Object response = call.invoke(params.toArray());
        return (String) response;
    }

    public String getPlugIdByBaseUrl(String sessionId, String baseUrl) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(baseUrl));
        Call call = getServiceCall("getPlugIdByBaseUrl");
        Object response = call.invoke(params.toArray());
        return (String) response;
    }

    public String getBaseUrlByName(String sessionId, String iaName) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(iaName));
        Call call = getServiceCall("getBaseUrlByName");
        Object response = call.invoke(params.toArray());
        return (String) response;
    }

    /**
     * Seventeen positional arguments are sent; counting from zero, paramDO sits at index 10,
     * adminUrl at 11, permSoapDO at 12, and the four pce strings take indexes 13 to 16.
     */
    public PluggableComponentSoapDO createIntegratedApplication(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, String iconFileId, 
            String endPoint, PluggableComponentParameterSoapDO paramDO[], String adminUrl, PluggablePermissionSoapDO permSoapDO[], String pceInputType, String pceResultFormat, 
            String pceDescription, String pceTitle) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(plugName));
        params.add(soapParam(description));
        params.add(soapParam(baseUrl));
        params.add(soapParam(goUrl));
        params.add(soapParam(prefix));
        params.add(soapParam(isScmRequired));
        params.add(soapParam(requireProjPrefix));
        params.add(soapParam(iconFileId));
        params.add(soapParam(endPoint));
        // The parameter array is added raw, like every array in this class, and its element type
        // gets a mapping below.
        params.add(paramDO);
        params.add(soapParam(adminUrl));
        // The permission array is also added raw; its element type needs its own mapping,
        // registered after the call is obtained.
        params.add(permSoapDO);
        params.add(soapParam(pceInputType));
        params.add(soapParam(pceResultFormat));
        params.add(soapParam(pceDescription));
        params.add(soapParam(pceTitle));
        Call call = getServiceCall("createIntegratedApplication");
        // Three mappings are needed here: parameter and permission objects travel in the request
        // and a PluggableComponentSoapDO comes back.
        PluggableComponentParameterSoapDO.registerTypeMappings(call);
        PluggablePermissionSoapDO.registerTypeMappings(call);
        PluggableComponentSoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponentSoapDO) response;
    }

    /**
     * Twenty arguments in all: isPageComponentRequired is inserted at index 13, so pceInputType
     * moves from 13 to 14, and idPattern and serviceType are added at indexes 18 and 19.
     */
    public PluggableComponent2SoapDO createIntegratedApplication2(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, String iconFileId, 
            String endPoint, PluggableComponentParameterSoapDO paramDO[], String adminUrl, PluggablePermissionSoapDO permSoapDO[], String isPageComponentRequired, String pceInputType, String pceResultFormat, 
            String pceDescription, String pceTitle, String idPattern, String serviceType) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(plugName));
        params.add(soapParam(description));
        params.add(soapParam(baseUrl));
        params.add(soapParam(goUrl));
        params.add(soapParam(prefix));
        params.add(soapParam(isScmRequired));
        params.add(soapParam(requireProjPrefix));
        params.add(soapParam(iconFileId));
        params.add(soapParam(endPoint));
        params.add(paramDO);
        params.add(soapParam(adminUrl));
        params.add(permSoapDO);
        // This is the argument that shifts every later pce value one position relative to
        // createIntegratedApplication.
        params.add(soapParam(isPageComponentRequired));
        params.add(soapParam(pceInputType));
        params.add(soapParam(pceResultFormat));
        params.add(soapParam(pceDescription));
        params.add(soapParam(pceTitle));
        params.add(soapParam(idPattern));
        params.add(soapParam(serviceType));
        Call call = getServiceCall("createIntegratedApplication2");
        PluggableComponentParameterSoapDO.registerTypeMappings(call);
        PluggablePermissionSoapDO.registerTypeMappings(call);
        PluggableComponent2SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent2SoapDO) response;
    }

    /**
     * Twenty-two arguments: the single iconFileId is replaced by iconFileKey, iconFileName and
     * iconMimeType at indexes 8 to 10, pushing endPoint to 11, paramDO to 12 and permSoapDO to 14,
     * with serviceType last at 21.
     */
    public PluggableComponent2SoapDO createIntegratedApplication3(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, String iconFileKey, 
            String iconFileName, String iconMimeType, String endPoint, PluggableComponentParameterSoapDO paramDO[], String adminUrl, PluggablePermissionSoapDO permSoapDO[], String isPageComponentRequired, String pceInputType, 
            String pceResultFormat, String pceDescription, String pceTitle, String idPattern, String serviceType) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(plugName));
        params.add(soapParam(description));
        params.add(soapParam(baseUrl));
        params.add(soapParam(goUrl));
        params.add(soapParam(prefix));
        params.add(soapParam(isScmRequired));
        params.add(soapParam(requireProjPrefix));
        // The three icon values go in this fixed order, key then name then MIME type, as in every
        // icon-taking method in this class.
        params.add(soapParam(iconFileKey));
        params.add(soapParam(iconFileName));
        params.add(soapParam(iconMimeType));
        params.add(soapParam(endPoint));
        params.add(paramDO);
        params.add(soapParam(adminUrl));
        params.add(permSoapDO);
        params.add(soapParam(isPageComponentRequired));
        params.add(soapParam(pceInputType));
        params.add(soapParam(pceResultFormat));
        params.add(soapParam(pceDescription));
        params.add(soapParam(pceTitle));
        params.add(soapParam(idPattern));
        params.add(soapParam(serviceType));
        Call call = getServiceCall("createIntegratedApplication3");
        PluggableComponentParameterSoapDO.registerTypeMappings(call);
        PluggablePermissionSoapDO.registerTypeMappings(call);
        PluggableComponent2SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent2SoapDO) response;
    }

    /**
     * Instead of a long flat argument list, the component fields travel inside one
     * PluggableComponent3SoapDO, so five arguments are sent, with the icon triple after the
     * component.
     */
    public PluggableComponent3SoapDO createIntegratedApplication4(String sessionId, PluggableComponent3SoapDO pluggableComponent, String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        // The component object is added without soapParam, like the arrays, and relies on the
        // PluggableComponent3SoapDO mapping registered below for both request and reply.
        params.add(pluggableComponent);
        params.add(soapParam(iconFileKey));
        params.add(soapParam(iconFileName));
        params.add(soapParam(iconMimeType));
        Call call = getServiceCall("createIntegratedApplication4");
        PluggableComponent3SoapDO.registerTypeMappings(call);
        PluggableComponent3SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent3SoapDO) response;
    }

    /**
     * Same five-argument shape as createIntegratedApplication4, with PluggableComponent4SoapDO
     * used as both the argument and the reply type.
     */
    public PluggableComponent4SoapDO createIntegratedApplication5(String sessionId, PluggableComponent4SoapDO pluggableComponent, String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(pluggableComponent);
        params.add(soapParam(iconFileKey));
        params.add(soapParam(iconFileName));
        params.add(soapParam(iconMimeType));
        Call call = getServiceCall("createIntegratedApplication5");
        PluggableComponent4SoapDO.registerTypeMappings(call);
        PluggableComponent4SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent4SoapDO) response;
    }

    /**
     * Same five-argument shape again, with PluggableComponent5SoapDO as both the argument and the
     * reply type.
     */
    public PluggableComponent5SoapDO createIntegratedApplication6(String sessionId, PluggableComponent5SoapDO pluggableComponent, String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(pluggableComponent);
        params.add(soapParam(iconFileKey));
        params.add(soapParam(iconFileName));
        params.add(soapParam(iconMimeType));
        Call call = getServiceCall("createIntegratedApplication6");
        PluggableComponent5SoapDO.registerTypeMappings(call);
        PluggableComponent5SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent5SoapDO) response;
    }

    /**
     * The two XML documents are sent as raw byte arrays in deployment-then-definition order,
     * followed by the icon id, four arguments in all.
     */
    public PluggableComponentSoapDO createIntegratedApplicationFromXMLFiles(String sessionId, byte appDepXmlByteArray[], byte appDefXmlByteArray[], String iconFileId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        // Byte arrays are added as they are, and no mapping is registered for them; only the reply
        // type gets one.
        params.add(appDepXmlByteArray);
        params.add(appDefXmlByteArray);
        params.add(soapParam(iconFileId));
        Call call = getServiceCall("createIntegratedApplicationFromXMLFiles");
        // Only the returned PluggableComponentSoapDO needs a mapping, since every request value is
        // a string or a byte array.
        PluggableComponentSoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponentSoapDO) response;
    }

    /**
     * Same four-argument request as createIntegratedApplicationFromXMLFiles, differing only in
     * operation name and in expecting a PluggableComponent2SoapDO reply.
     */
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles2(String sessionId, byte appDepXmlByteArray[], byte appDefXmlByteArray[], String iconFileId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(appDepXmlByteArray);
        params.add(appDefXmlByteArray);
        params.add(soapParam(iconFileId));
        Call call = getServiceCall("createIntegratedApplicationFromXMLFiles2");
        PluggableComponent2SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent2SoapDO) response;
    }

    /**
     * Six arguments: the two byte arrays followed by the icon key, name and MIME type instead of a
     * single icon id.
     */
    public PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles3(String sessionId, byte appDepXmlByteArray[], byte appDefXmlByteArray[], String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(appDepXmlByteArray);
        params.add(appDefXmlByteArray);
        params.add(soapParam(iconFileKey));
        params.add(soapParam(iconFileName));
        params.add(soapParam(iconMimeType));
        Call call = getServiceCall("createIntegratedApplicationFromXMLFiles3");
        PluggableComponent2SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent2SoapDO) response;
    }

    /**
     * Same six-argument request as createIntegratedApplicationFromXMLFiles3; only the operation
     * name and the PluggableComponent3SoapDO reply type differ.
     */
    public PluggableComponent3SoapDO createIntegratedApplicationFromXMLFiles4(String sessionId, byte appDepXmlByteArray[], byte appDefXmlByteArray[], String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(appDepXmlByteArray);
        params.add(appDefXmlByteArray);
        params.add(soapParam(iconFileKey));
        params.add(soapParam(iconFileName));
        params.add(soapParam(iconMimeType));
        Call call = getServiceCall("createIntegratedApplicationFromXMLFiles4");
        PluggableComponent3SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent3SoapDO) response;
    }

    /**
     * Same six-argument request again, now answered with a PluggableComponent4SoapDO.
     */
    public PluggableComponent4SoapDO createIntegratedApplicationFromXMLFiles5(String sessionId, byte appDepXmlByteArray[], byte appDefXmlByteArray[], String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(appDepXmlByteArray);
        params.add(appDefXmlByteArray);
        params.add(soapParam(iconFileKey));
        params.add(soapParam(iconFileName));
        params.add(soapParam(iconMimeType));
        Call call = getServiceCall("createIntegratedApplicationFromXMLFiles5");
        PluggableComponent4SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent4SoapDO) response;
    }

    /**
     * Same six-argument request, answered with a PluggableComponent5SoapDO.
     */
    public PluggableComponent5SoapDO createIntegratedApplicationFromXMLFiles6(String sessionId, byte appDepXmlByteArray[], byte appDefXmlByteArray[], String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(appDepXmlByteArray);
        params.add(appDefXmlByteArray);
        params.add(soapParam(iconFileKey));
        params.add(soapParam(iconFileName));
        params.add(soapParam(iconMimeType));
        Call call = getServiceCall("createIntegratedApplicationFromXMLFiles6");
        PluggableComponent5SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent5SoapDO) response;
    }

    /**
     * Looks up a component by name and returns it as PluggableComponentSoapDO; the numbered
     * variants below send the same two arguments but each expects its own reply type.
     */
    public PluggableComponentSoapDO getIntegratedApplicationByName(String sessionId, String appName) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(appName));
        Call call = getServiceCall("getIntegratedApplicationByName");
        PluggableComponentSoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponentSoapDO) response;
    }

    /**
     * Second of the by-name lookups; its reply mapping and cast both use
     * PluggableComponent2SoapDO.
     */
    public PluggableComponent2SoapDO getIntegratedApplicationByName2(String sessionId, String plugName) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(plugName));
        Call call = getServiceCall("getIntegratedApplicationByName2");
        PluggableComponent2SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent2SoapDO) response;
    }

    public PluggableComponent3SoapDO getIntegratedApplicationByName3(String sessionId, String plugName) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(plugName));
        Call call = getServiceCall("getIntegratedApplicationByName3");
        PluggableComponent3SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent3SoapDO) response;
    }

    public PluggableComponent4SoapDO getIntegratedApplicationByName4(String sessionId, String plugName) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(plugName));
        Call call = getServiceCall("getIntegratedApplicationByName4");
        PluggableComponent4SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent4SoapDO) response;
    }

    public PluggableComponent5SoapDO getIntegratedApplicationByName5(String sessionId, String plugName) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(plugName));
        Call call = getServiceCall("getIntegratedApplicationByName5");
        PluggableComponent5SoapDO.registerTypeMappings(call);
        Object response = call.invoke(params.toArray());
        return (PluggableComponent5SoapDO) response;
    }

    /**
     * The whole component object is sent as the second argument; its mapping is registered for the
     * request even though the reply is discarded.
     */
    public void editIntegratedApplication(String sessionId, PluggableComponentSoapDO pluggableComponent) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(pluggableComponent);
        Call call = getServiceCall("editIntegratedApplication");
        PluggableComponentSoapDO.registerTypeMappings(call);
        // Any reply value is ignored, so success is signalled only by invoke returning without a
        // RemoteException.
        call.invoke(params.toArray());
    }

    /**
     * Same edit shape as editIntegratedApplication, with the mapping matched to
     * PluggableComponent2SoapDO; each numbered edit below pairs with its own component class.
     */
    public void editIntegratedApplication2(String sessionId, PluggableComponent2SoapDO pluggableComponent) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(pluggableComponent);
        Call call = getServiceCall("editIntegratedApplication2");
        PluggableComponent2SoapDO.registerTypeMappings(call);
        call.invoke(params.toArray());
    }

    public void editIntegratedApplication3(String sessionId, PluggableComponent3SoapDO plugCompDO) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(plugCompDO);
        Call call = getServiceCall("editIntegratedApplication3");
        PluggableComponent3SoapDO.registerTypeMappings(call);
        call.invoke(params.toArray());
    }

    public void editIntegratedApplication4(String sessionId, PluggableComponent4SoapDO pluggableComponent) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(pluggableComponent);
        Call call = getServiceCall("editIntegratedApplication4");
        PluggableComponent4SoapDO.registerTypeMappings(call);
        call.invoke(params.toArray());
    }

    public void editIntegratedApplication5(String sessionId, PluggableComponent5SoapDO plugCompDO) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(plugCompDO);
        Call call = getServiceCall("editIntegratedApplication5");
        PluggableComponent5SoapDO.registerTypeMappings(call);
        call.invoke(params.toArray());
    }

    /**
     * Five arguments, session, application id, both XML byte arrays and the icon id; no mapping is
     * registered because nothing complex is sent and the reply is discarded.
     */
    public void editIntegratedApplicationFromXMLFiles(String sessionId, String integratedApplicationId, byte depXmlByteArray[], byte appXmlByteArray[], String iconFileId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(integratedApplicationId));
        params.add(depXmlByteArray);
        params.add(appXmlByteArray);
        params.add(soapParam(iconFileId));
        Call call = getServiceCall("editIntegratedApplicationFromXMLFiles");
        // The reply is discarded here too, so errors reach the caller only through
        // RemoteException.
        call.invoke(params.toArray());
    }

    /**
     * Sends the icon triple with the application id, in the same key, name, MIME type order used
     * by the create methods.
     */
    public void setIntegratedApplicationIcon(String sessionId, String appId, String fileId, String fileName, String mimeType) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(appId));
        params.add(soapParam(fileId));
        params.add(soapParam(fileName));
        params.add(soapParam(mimeType));
        Call call = getServiceCall("setIntegratedApplicationIcon");
        call.invoke(params.toArray());
    }

    /**
     * Three string arguments, session, project then component id, and the String reply is cast
     * directly, null passing through as null.
     */
    public String getLinkPlugIdByPlugId(String sessionId, String projectId, String pluggableId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(projectId));
        params.add(soapParam(pluggableId));
        Call call = getServiceCall("getLinkPlugIdByPlugId");
        Object response = call.invoke(params.toArray());
        return (String) response;
    }

    /**
     * Two-argument lookup returning a String, keyed by linkId as in
     * getProjectPathByIntegratedAppId.
     */
    public String getProjectPrefix(String sessionId, String linkId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(linkId));
        Call call = getServiceCall("getProjectPrefix");
        Object response = call.invoke(params.toArray());
        return (String) response;
    }

    /**
     * Unlike every other method here, the first argument is userId rather than sessionId, so the
     * server receives a user id in the position the other operations use for the session.
     */
    public void updateRecentAccess(String userId, String objectId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(userId));
        params.add(soapParam(objectId));
        Call call = getServiceCall("updateRecentAccess");
        call.invoke(params.toArray());
    }

    /**
     * The only argument is the session; the reply is cast to a String array without a registered
     * mapping.
     */
    public String[] getIntegratedAppPrefixes(String sessionId) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        Call call = getServiceCall("getIntegratedAppPrefixes");
        Object response = call.invoke(params.toArray());
        // A null reply casts to null, so callers should not assume an array, empty or not, is
        // always returned.
        return (String[]) response;
    }

    /**
     * Five string arguments in the order session, component id, locale, key, value; the reply is
     * discarded.
     */
    public void setPluggableAppMessageResource(String sessionId, String pluggableId, String localeString, String key, String messageValue) throws RemoteException
    {
        List params = new ArrayList();
        params.add(soapParam(sessionId));
        params.add(soapParam(pluggableId));
        params.add(soapParam(localeString));
        params.add(soapParam(key));
        params.add(soapParam(messageValue));
        Call call = getServiceCall("setPluggableAppMessageResource");
        call.invoke(params.toArray());
    }
}
