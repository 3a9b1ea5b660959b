package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SoapNamedValues;

import java.rmi.RemoteException;

/**
 * SOAP operations for pluggable and integrated applications. Every method can throw
 * RemoteException. Methods with a numeric suffix sit beside older ones and return the matching
 * numbered SoapDO type, so callers depend on each exact signature.
 */
public interface IPluggableAppSoap {
    public PluggableComponentSoapList listPluggableComponents(String arg0) throws java.rmi.RemoteException;

    /**
     * Returns PluggableComponent2SoapList, whose rows carry name, base URL, enabled, category and
     * the base-app flag.
     */
    public PluggableComponent2SoapList listPluggableComponents2(String arg0) throws RemoteException;

    public PluggableComponent2SoapList listPluggableComponentsByCategory(String sessionKey, String category) throws RemoteException;

    public SoapNamedValues enablePluggableComponent(String arg0, String arg1, String arg2, PluggableComponentParameterSoapDO[] arg3, String arg4) throws java.rmi.RemoteException;

    public PluggableComponentParameterSoapDO[] getProjectConfigParameterData(String arg0, String arg1) throws java.rmi.RemoteException;

    public SoapNamedValues editProjectConfigurationParameters(String arg0, String arg1, PluggableComponentParameterSoapDO[] arg2) throws java.rmi.RemoteException;

    public SoapNamedValues editProjectConfigurationParameters2(String sessionKey, String projectId, String parentId, PluggableComponentParameterSoapDO[] parameters) throws java.rmi.RemoteException;

    public void deleteIntegratedApplication(String arg0, String arg1) throws java.rmi.RemoteException;

    public void removeProjectIntegratedApplication(String arg0, String arg1) throws java.rmi.RemoteException;

    /**
     * The rows of the returned list carry integrated app id, project id, project path, project
     * integrated app id and prefix.
     */
    public com.galroto.ce.soap60.webservices.pluggable.LinkPluggableComponentSoapList listPluggableComponentsForProject(String arg0, String arg1) throws java.rmi.RemoteException;

    public String getLinkPlugId(String arg0, String arg1, String arg2) throws java.rmi.RemoteException;

    public String getProjectPathByIntegratedAppId(String arg0, String arg1) throws java.rmi.RemoteException;

    public String getBaseUrlByLinkId(String arg0, String arg1) throws java.rmi.RemoteException;

    public String getPlugIdByBaseUrl(String arg0, String arg1) throws java.rmi.RemoteException;

    public String getBaseUrlByName(String arg0, String arg1) throws java.rmi.RemoteException;

    /**
     * All arguments are positional Strings, so their order is the whole contract. Swapping two of
     * them still compiles and passes the wrong values silently.
     */
    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponentSoapDO createIntegratedApplication(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, PluggableComponentParameterSoapDO[] arg10, String arg11, PluggablePermissionSoapDO[] arg12, String arg13, String arg14, String arg15, String arg16) throws java.rmi.RemoteException;

    /**
     * Same positional rule as createIntegratedApplication, with three extra trailing Strings.
     */
    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapDO createIntegratedApplication2(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, PluggableComponentParameterSoapDO[] arg10, String arg11, PluggablePermissionSoapDO[] arg12, String arg13, String arg14, String arg15, String arg16, String arg24, String arg25, String arg26) throws java.rmi.RemoteException;

    /**
     * The parameter names are the only hint to meaning here. Keep the order exactly as declared.
     */
    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapDO createIntegratedApplication3(String sessionKey, String prefix, String title, String desc, String baseUrl, String prefix2, String someId, String version, String author, String label, String imageUrl, String str0, PluggableComponentParameterSoapDO[] parameters, String str1, PluggablePermissionSoapDO[] list, String str2, String str3, String str4, String str5, String str6, String str7, String str8) throws java.rmi.RemoteException;

    /**
     * From this variant on, the application is passed as one data object instead of positional
     * Strings.
     */
    public PluggableComponent3SoapDO createIntegratedApplication4(String sessionKey, PluggableComponent3SoapDO integratedApp, String projectId, String userId, String locale) throws RemoteException;

    public PluggableComponent4SoapDO createIntegratedApplication5(String sessionKey, PluggableComponent4SoapDO integratedApp, String projectId, String parentIntegratedApp, String locale) throws RemoteException;

    public PluggableComponent5SoapDO createIntegratedApplication6(String sessionKey, PluggableComponent5SoapDO integratedApp, String projectId, String parentIntegratedApp, String locale) throws RemoteException;

    /**
     * Later variants name the two byte arrays configFileData and messagesFileData, in that order.
     */
    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponentSoapDO createIntegratedApplicationFromXMLFiles(String arg0, byte[] arg1, byte[] arg2, String projectId) throws java.rmi.RemoteException;

    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles2(String sessionKey, byte[] arg1, byte[] arg2, String projectId) throws java.rmi.RemoteException;

    /**
     * Variants 3 to 6 take the same arguments and differ only in the SoapDO type they return.
     */
    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapDO createIntegratedApplicationFromXMLFiles3(String sessionKey, byte[] configFileData, byte[] messagesFileData, String projectId, String imageName, String imageType) throws java.rmi.RemoteException;

    public PluggableComponent3SoapDO createIntegratedApplicationFromXMLFiles4(String sessionKey, byte[] configFileData, byte[] messagesFileData, String projectId, String imageName, String imageType) throws RemoteException;

    public PluggableComponent4SoapDO createIntegratedApplicationFromXMLFiles5(String sessionKey, byte[] configFileData, byte[] messagesFileData, String projectId, String imageName, String imageType) throws RemoteException;

    public PluggableComponent5SoapDO createIntegratedApplicationFromXMLFiles6(String sessionKey, byte[] configFileData, byte[] messagesFileData, String projectId, String imageName, String imageType) throws RemoteException;

    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponentSoapDO getIntegratedApplicationByName(String arg0, String arg1) throws java.rmi.RemoteException;

    public com.galroto.ce.soap60.webservices.pluggable.PluggableComponent2SoapDO getIntegratedApplicationByName2(String arg0, String arg1) throws java.rmi.RemoteException;

    public PluggableComponent3SoapDO getIntegratedApplicationByName3(String arg0, String arg1) throws RemoteException;

    public PluggableComponent4SoapDO getIntegratedApplicationByName4(String arg0, String arg1) throws RemoteException;

    public PluggableComponent5SoapDO getIntegratedApplicationByName5(String arg0, String arg1) throws RemoteException;

    /**
     * Each edit variant takes the SoapDO type with the same number that the matching create and
     * get variants return.
     */
    public void editIntegratedApplication(String arg0, PluggableComponentSoapDO arg1) throws java.rmi.RemoteException;

    public void editIntegratedApplication2(String arg0, PluggableComponent2SoapDO arg1) throws java.rmi.RemoteException;

    public void editIntegratedApplication3(String arg0, PluggableComponent3SoapDO arg1) throws RemoteException;

    public void editIntegratedApplication4(String arg0, PluggableComponent4SoapDO arg1) throws RemoteException;

    public void editIntegratedApplication5(String arg0, PluggableComponent5SoapDO arg1) throws RemoteException;

    public void editIntegratedApplicationFromXMLFiles(String arg0, String arg1, byte[] arg2, byte[] arg3, String arg4) throws java.rmi.RemoteException;

    /**
     * The abstract modifier is implicit on interface methods, so this declaration behaves like the
     * others.
     */
    public abstract void setIntegratedApplicationIcon(String arg0, String arg1, String arg2, String arg3, String arg4) throws java.rmi.RemoteException;

    public String getLinkPlugIdByPlugId(String arg0, String arg1, String arg2) throws java.rmi.RemoteException;

    public String getProjectPrefix(String arg0, String arg1) throws java.rmi.RemoteException;

    public void updateRecentAccess(String arg0, String arg1) throws java.rmi.RemoteException;

    public String[] getIntegratedAppPrefixes(String arg0) throws java.rmi.RemoteException;

    public void setPluggableAppMessageResource(String sessionKey, String appName, String resourceKey, String messageKey, String messageValue) throws RemoteException;
}
