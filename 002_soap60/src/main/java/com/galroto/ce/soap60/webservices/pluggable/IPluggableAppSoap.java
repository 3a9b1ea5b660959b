/*
 * Declares the remote SOAP operations for integrated (pluggable) applications: listing them,
 * creating and editing them, linking them to projects, and looking up their URLs, ids and
 * prefixes. Every operation declares java.rmi.RemoteException. Every operation takes a session id
 * as its first argument, except updateRecentAccess, which takes a user id. Several operations
 * exist in numbered variants that differ in the data object they take or return and in how the
 * icon is passed. Arguments and results are plain Strings, byte arrays and SOAP data objects.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SoapNamedValues;

import java.rmi.RemoteException;

/**
 * Implementations receive everything as arguments; the interface declares no fields or defaults.
 */
public interface IPluggableAppSoap {
    /**
     * Returns the first list shape; listPluggableComponents2 and listPluggableComponentsByCategory
     * both return the second list shape instead.
     */
    public PluggableComponentSoapList listPluggableComponents(String sessionId) throws java.rmi.RemoteException;

    public PluggableComponent2SoapList listPluggableComponents2(String sessionId) throws RemoteException;

    public PluggableComponent2SoapList listPluggableComponentsByCategory(String sessionId, String category) throws RemoteException;

    /**
     * Takes the project and component ids with an array of parameter objects and a prefix String,
     * and answers with a set of named values rather than a typed object.
     */
    public SoapNamedValues enablePluggableComponent(String sessionId, String projectID, String pluggableId, PluggableComponentParameterSoapDO[] params, String prefix) throws java.rmi.RemoteException;

    /**
     * Returns parameter objects looked up by a link id, the same parameter type the enable and
     * edit calls accept.
     */
    public PluggableComponentParameterSoapDO[] getProjectConfigParameterData(String sessionId, String linkId) throws java.rmi.RemoteException;

    public SoapNamedValues editProjectConfigurationParameters(String sessionId, String projectId, PluggableComponentParameterSoapDO[] paramDO) throws java.rmi.RemoteException;

    /**
     * Differs from editProjectConfigurationParameters only by the extra integratedAppId argument
     * placed before projectId.
     */
    public SoapNamedValues editProjectConfigurationParameters2(String sessionId, String integratedAppId, String projectId, PluggableComponentParameterSoapDO[] paramDO) throws java.rmi.RemoteException;

    /**
     * Addresses the application by name, whereas removeProjectIntegratedApplication below takes a
     * link id.
     */
    public void deleteIntegratedApplication(String sessionId, String integratedAppName) throws java.rmi.RemoteException;

    public void removeProjectIntegratedApplication(String sessionId, String linkId) throws java.rmi.RemoteException;

    public com.galroto.ce.soap60.webservices.pluggable.LinkPluggableComponentSoapList listPluggableComponentsForProject(String sessionId, String projectId) throws java.rmi.RemoteException;

    /**
     * These lookups each take one identifying String (project path with base URL, link id, base
     * URL or name) and return a single String.
     */
    public String getLinkPlugId(String sessionId, String projectPath, String baseUrl) throws java.rmi.RemoteException;

    public String getProjectPathByIntegratedAppId(String sessionId, String linkId) throws java.rmi.RemoteException;

    public String getBaseUrlByLinkId(String sessionId, String linkId) throws java.rmi.RemoteException;

    public String getPlugIdByBaseUrl(String sessionId, String baseUrl) throws java.rmi.RemoteException;

    public String getBaseUrlByName(String sessionId, String integratedAppName) throws java.rmi.RemoteException;

    /**
     * Flag-like inputs such as isScmRequired and requireProjPrefix are passed as Strings rather
     * than booleans, and the icon is given by a single iconFileId.
     */
    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponentSoapDO createIntegratedApplication(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, String iconFileId, String endPoint, PluggableComponentParameterSoapDO[] paramDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String pluggableComponentEventInputType, String pluggableComponentEventResultFormat, String pluggableComponentEventDescription, String pluggableComponentEventTitle) throws java.rmi.RemoteException;

    /**
     * Adds isPageComponentRequired, idPattern and serviceType to the first variant's arguments and
     * returns the second data object type; the icon is still one iconFileId.
     */
    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapDO createIntegratedApplication2(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, String iconFileId, String endPoint, PluggableComponentParameterSoapDO[] paramDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String isPageComponentRequired, String pluggableComponentEventInputType, String pluggableComponentEventResultFormat, String pluggableComponentEventDescription, String pluggableComponentEventTitle, String idPattern, String serviceType) throws java.rmi.RemoteException;

    /**
     * Replaces the single icon id with three Strings, a file key, a file name and a MIME type, and
     * otherwise keeps the argument list of the second variant.
     */
    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapDO createIntegratedApplication3(String sessionId, String plugName, String description, String baseUrl, String goUrl, String prefix, String isScmRequired, String requireProjPrefix, String iconFileKey, String iconFileName, String iconMimeType, String endPoint, PluggableComponentParameterSoapDO[] paramDO, String adminUrl, PluggablePermissionSoapDO[] permSoapDO, String isPageComponentRequired, String pluggableComponentEventInputType, String pluggableComponentEventResultFormat, String pluggableComponentEventDescription, String pluggableComponentEventTitle, String idPattern, String serviceType) throws java.rmi.RemoteException;

    /**
     * From this variant on, the application's fields travel in one data object, and the return
     * type matches the type passed in; only the icon stays as three separate Strings.
     */
    public PluggableComponent3SoapDO createIntegratedApplication4(String sessionId, PluggableComponent3SoapDO soapDO, String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException;

    public PluggableComponent4SoapDO createIntegratedApplication5(String sessionId, PluggableComponent4SoapDO soapDO, String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException;

    public PluggableComponent5SoapDO createIntegratedApplication6(String sessionId, PluggableComponent5SoapDO soapDO, String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException;

    /**
     * Builds the application from two XML documents passed as raw byte arrays, plus one icon id.
     */
    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponentSoapDO createIntegratedApplicationFromXMLFiles(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId) throws java.rmi.RemoteException;

    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles2(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId) throws java.rmi.RemoteException;

    /**
     * The third and later XML variants take the three-part icon description instead of one icon
     * id, and differ from one another only in the data object type returned.
     */
    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles3(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType) throws java.rmi.RemoteException;

    public PluggableComponent3SoapDO createIntegratedApplicationFromXMLFiles4(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException;

    public PluggableComponent4SoapDO createIntegratedApplicationFromXMLFiles5(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException;

    public PluggableComponent5SoapDO createIntegratedApplicationFromXMLFiles6(String sessionId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileKey, String iconFileName, String iconMimeType) throws RemoteException;

    /**
     * The numbered lookups by name each return the matching numbered data object type; the first
     * takes plugName, and the rest take integratedAppName.
     */
    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponentSoapDO getIntegratedApplicationByName(String sessionId, String plugName) throws java.rmi.RemoteException;

    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapDO getIntegratedApplicationByName2(String sessionId, String integratedAppName) throws java.rmi.RemoteException;

    public PluggableComponent3SoapDO getIntegratedApplicationByName3(String sessionId, String integratedAppName) throws RemoteException;

    public PluggableComponent4SoapDO getIntegratedApplicationByName4(String sessionId, String integratedAppName) throws RemoteException;

    public PluggableComponent5SoapDO getIntegratedApplicationByName5(String sessionId, String integratedAppName) throws RemoteException;

    /**
     * Each numbered edit takes the data object type of the same number and returns nothing.
     */
    public void editIntegratedApplication(String sessionId, PluggableComponentSoapDO soapDO) throws java.rmi.RemoteException;

    public void editIntegratedApplication2(String sessionId, PluggableComponent2SoapDO soapDO) throws java.rmi.RemoteException;

    public void editIntegratedApplication3(String sessionId, PluggableComponent3SoapDO soapDO) throws RemoteException;

    public void editIntegratedApplication4(String sessionId, PluggableComponent4SoapDO soapDO) throws RemoteException;

    public void editIntegratedApplication5(String sessionId, PluggableComponent5SoapDO soapDO) throws RemoteException;

    /**
     * Takes the target application id with the two XML byte arrays, and still uses the single
     * iconFileId form.
     */
    public void editIntegratedApplicationFromXMLFiles(String sessionId, String integratedAppId, byte[] depXmlByteArray, byte[] appXmlByteArray, String iconFileId) throws java.rmi.RemoteException;

    /**
     * Sets only the icon, using the three-part key, name and MIME type form.
     */
    public abstract void setIntegratedApplicationIcon(String sessionId, String integratedAppId, String iconFileKey, String iconFileName, String iconMimeType) throws java.rmi.RemoteException;

    /**
     * Resolves a link id from a project id and a pluggable component id, whereas getLinkPlugId
     * takes a project path and a base URL.
     */
    public String getLinkPlugIdByPlugId(String sessionId, String projectId, String pluggableId) throws java.rmi.RemoteException;

    public String getProjectPrefix(String sessionId, String linkId) throws java.rmi.RemoteException;

    /**
     * The only operation whose first argument is a user id rather than a session id.
     */
    public void updateRecentAccess(String userId, String objectId) throws java.rmi.RemoteException;

    public String[] getIntegratedAppPrefixes(String sessionId) throws java.rmi.RemoteException;

    /**
     * Stores one key and value String for a component under a locale String.
     */
    public void setPluggableAppMessageResource(String sessionId, String pluggableId, String locale, String key, String value) throws RemoteException;
}
