/*
 * Declares a remote SOAP contract for monitoring objects: checking, starting and stopping
 * monitoring by object id, with variants that also take a user name, listing an object's
 * monitoring users, reading subscriptions, and getting or setting notification preferences. Every
 * operation takes a session id as its first argument and may throw RemoteException.
 */
package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;

import java.rmi.RemoteException;

public interface IMonitoringAppSoap {
	boolean isMonitoring(String sessionId, String objectId)
			throws RemoteException;

	/**
	 * The user variants add a user name alongside the object id; the plain variants take only the
	 * session and object id.
	 */
	boolean isUserMonitoring(String sessionId, String userName, String objectId)
			throws RemoteException;

	void stopMonitoring(String sessionId, String objectId)
			throws RemoteException;

	void stopMonitoringByUser(String sessionId, String userName,
			String objectId) throws RemoteException;

	void startMonitoring(String sessionId, String objectId)
			throws RemoteException;

	void startMonitoringByUser(String sessionId, String userName,
			String objectId) throws RemoteException;

	MonitoringUserSoapList listMonitoringUsers(String sessionId,
			String objectId) throws RemoteException;

	MonitoringSubscriptionSoapList getMonitoringSubscriptions(
			String sessionId, SoapFilter[] filters) throws RemoteException;

	MonitoringSubscriptionSoapDO getMonitoringSubscription(String sessionId,
			String objectId) throws RemoteException;

	int getMonitoringNotificationPreference(String sessionId)
			throws RemoteException;

	/**
	 * The preference is exchanged as a plain int, the same type the matching getter returns.
	 */
	void setMonitoringNotificationPreference(String sessionId,
			int subscriptionType) throws RemoteException;

	/**
	 * Application preferences are scoped by project id and exchanged as SoapNamedValues in both
	 * directions.
	 */
	void setApplicationMonitoringNotificationPreferences(String sessionId,
			String projectId, SoapNamedValues appPreferences)
			throws RemoteException;

	SoapNamedValues getApplicationMonitoringNotificationPreferences(
			String sessionId, String projectId) throws RemoteException;
}
