/*
 * Client proxy for the monitoring SOAP service: each method packs its arguments into an ordered
 * list, asks the inherited getServiceCall for an Axis Call bound to an operation name, invokes it
 * and casts the reply to the declared return type. The stub keeps no state of its own beyond what
 * the constructor passes to ClientSoapStub, so its methods can be called in any order. Methods
 * that send or receive bean types register their Axis type mappings on the Call before invoking,
 * because the Call must know how to serialize and deserialize those classes at invoke time.
 */
package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class MonitoringAppSoapStub extends ClientSoapStub implements IMonitoringAppSoap {

	/**
	 * Only forwards the URL to ClientSoapStub; nothing else is stored here.
	 */
	public MonitoringAppSoapStub(String soapServerUrl) {
		super(soapServerUrl);
	}

	public boolean isMonitoring(String strSessionID, String strArtifactID)
			throws RemoteException {
		// Parameters are positional: the list order must match the order the server operation
		// expects, and every method in this stub puts the session ID first.
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		params.add(soapParam(strArtifactID));
		
		Call call = getServiceCall("isMonitoring");
		Object result = call.invoke(params.toArray());
		// The reply arrives as an Object and is cast to Boolean; a null reply would throw
		// NullPointerException on unboxing, and a reply of any other type a ClassCastException.
		return ((Boolean)result).booleanValue();
	}

	public boolean isUserMonitoring(String strSessionID, String strUserID, String strArtifactID)
			throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		params.add(soapParam(strUserID));
		params.add(soapParam(strArtifactID));
		
		Call call = getServiceCall("isUserMonitoring");
		Object result = call.invoke(params.toArray());
		return ((Boolean)result).booleanValue();
	}

	public void stopMonitoring(String strSessionID, String strArtifactID)
			throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		params.add(soapParam(strArtifactID));
		
		Call call = getServiceCall("stopMonitoring");
		// The void operations discard the invoke result, so failures reach the caller only as the
		// RemoteException thrown by invoke.
		call.invoke(params.toArray());
	}

	public void stopMonitoringByUser(String strSessionID, String strUserID,
			String strArtifactID) throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		params.add(soapParam(strUserID));
		params.add(soapParam(strArtifactID));
		
		Call call = getServiceCall("stopMonitoringByUser");
		call.invoke(params.toArray());
	}

	public void startMonitoring(String strSessionID, String strArtifactID)
			throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		params.add(soapParam(strArtifactID));
		
		Call call = getServiceCall("startMonitoring");
		call.invoke(params.toArray());
	}

	public void startMonitoringByUser(String strSessionID, String strUserID,
			String strArtifactID) throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		params.add(soapParam(strUserID));
		params.add(soapParam(strArtifactID));
		
		Call call = getServiceCall("startMonitoringByUser");
		call.invoke(params.toArray());
	}

	public MonitoringUserSoapList listMonitoringUsers(String strSessionID,
			String strArtifactID) throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		params.add(soapParam(strArtifactID));
		
		Call call = getServiceCall("listMonitoringUsers");
		// The list mapping must be registered before invoke so Axis can turn the reply into a
		// MonitoringUserSoapList.
		MonitoringUserSoapList.registerTypeMappings(call);
		Object result = call.invoke(params.toArray());
		return (MonitoringUserSoapList) result;		
	}

	public MonitoringSubscriptionSoapList getMonitoringSubscriptions(
			String strSessionID, SoapFilter[] filters) throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		// The filter array is added as is rather than through soapParam, so a null array becomes a
		// null parameter; the SoapFilter mapping registered below lets Axis serialize it.
		params.add(filters);

		Call call = getServiceCall("getMonitoringSubscriptions");
		SoapFilter.registerTypeMappings(call);
		// Two registrations are needed here: one for the outgoing filters and one for the returned
		// list.
		MonitoringSubscriptionSoapList.registerTypeMappings(call);
		Object result = call.invoke(params.toArray());
		return (MonitoringSubscriptionSoapList) result;		
	}

	public MonitoringSubscriptionSoapDO getMonitoringSubscription(
			String strSessionID, String strSubscriptionID) throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		params.add(soapParam(strSubscriptionID));

		Call call = getServiceCall("getMonitoringSubscription");
		MonitoringSubscriptionSoapDO.registerTypeMappings(call);
		Object result = call.invoke(params.toArray());
		return (MonitoringSubscriptionSoapDO) result;		
	}
	
	public int getMonitoringNotificationPreference(String strSessionID)
			throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));

		Call call = getServiceCall("getMonitoringNotificationPreference");
		Object result = call.invoke(params.toArray());
		// Cast to Integer and unboxed, so the same null and type rules apply as in the boolean
		// methods.
		return ((Integer)result).intValue();
	}

	public void setMonitoringNotificationPreference(String strSessionID,
			int nNotificationPreference) throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		// The primitive int is autoboxed to an Integer instead of going through soapParam like the
		// string arguments.
		params.add(nNotificationPreference);

		Call call = getServiceCall("setMonitoringNotificationPreference");
		call.invoke(params.toArray());
		
	}

	public void setApplicationMonitoringNotificationPreferences(
			String strSessionID, String strProjectID, SoapNamedValues appPreferences)
			throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		params.add(soapParam(strProjectID));
		params.add(appPreferences);

		Call call = getServiceCall("setApplicationMonitoringNotificationPreferences");
		// The SoapNamedValues mapping covers the outgoing preferences argument.
		SoapNamedValues.registerTypeMappings(call);
		call.invoke(params.toArray());
		
	}

	public SoapNamedValues getApplicationMonitoringNotificationPreferences(
			String strSessionID, String strProjectID) throws RemoteException {
		List params = new ArrayList();
		params.add(soapParam(strSessionID));
		params.add(soapParam(strProjectID));

		Call call = getServiceCall("getApplicationMonitoringNotificationPreferences");
		// Here the same mapping is used to read the returned preferences.
		SoapNamedValues.registerTypeMappings(call);
		Object result = call.invoke(params.toArray());
		return (SoapNamedValues)result;	
	}
}
