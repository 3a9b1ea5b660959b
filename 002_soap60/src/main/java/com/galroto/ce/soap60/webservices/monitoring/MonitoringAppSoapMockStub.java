/*
 * Implements the monitoring SOAP interface by replaying results registered in advance, without
 * contacting a server. Each interface method has one or two prepare methods. These pass the
 * inherited addSimulatedResult a method name, the call's arguments in a fixed order and the value
 * to produce. The matching interface method passes the same name and argument order to the
 * inherited simulateCall and casts what comes back. Methods with no return value are prepared with
 * the string "void", or with an Exception in the second overload, and throw StubNotFoundException
 * when the simulated result is not that string. A test must prepare each call before making it,
 * and any change to a method's arguments has to be made on both sides.
 */
package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.types.DocumentReviewKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * Declares no fields of its own; every registered result lives in the inherited mock stub, which
 * all the methods below share.
 */
public class MonitoringAppSoapMockStub extends ClientSoapMockStub
		implements IMonitoringAppSoap
{
	/**
	 * Only forwards the server URL to the base stub; nothing in this class reads it.
	 */
	public MonitoringAppSoapMockStub(String soapServerUrl) {
		super(soapServerUrl);
	}

	/**
	 * returned is typed Object, so it has to be a Boolean for isMonitoring's cast to succeed
	 * later.
	 */
	public void prepareIsMonitoring(String sessionId, String objectId,
			Object returned)
	{
		addSimulatedResult("isMonitoring", new Object[]
				{ sessionId, objectId }, returned);
	}

	public boolean isMonitoring(String sessionId, String objectId)
			throws RemoteException
	{
		Object result = simulateCall("isMonitoring", new Object[]
				{ sessionId, objectId });
		// The cast unboxes to boolean, so a null result raises NullPointerException and a
		// non-Boolean raises ClassCastException, not a RemoteException.
		return (Boolean) result;
	}

	public void prepareIsUserMonitoring(String sessionId, String userName,
			String objectId, Object returned)
	{
		addSimulatedResult("isUserMonitoring", new Object[]
				{ sessionId, userName, objectId }, returned);
	}

	/**
	 * Arguments go in the order session, user, object, the same order prepareIsUserMonitoring
	 * registers them in.
	 */
	public boolean isUserMonitoring(String sessionId, String userName,
			String objectId) throws RemoteException
	{
		Object result = simulateCall("isUserMonitoring", new Object[]
				{ sessionId, userName, objectId });
		return (Boolean) result;
	}

	/**
	 * Registers a normal completion: stopMonitoring treats exactly the string "void" as success
	 * for a call that returns nothing.
	 */
	public void prepareStopMonitoring(String sessionId, String objectId)
	{
		Object returnObj = "void";
		addSimulatedResult("stopMonitoring", new Object[]
				{ sessionId, objectId }, returnObj);
	}

	/**
	 * Registers an exception as the outcome instead of the "void" string. What simulateCall does
	 * with it is up to the base stub. If it came back as an ordinary value, the string check in
	 * stopMonitoring would throw StubNotFoundException.
	 */
	public void prepareStopMonitoring(String sessionId, String objectId,
			Exception e)
	{
		addSimulatedResult("stopMonitoring", new Object[]
				{ sessionId, objectId }, e);
	}

	public void stopMonitoring(String sessionId, String objectId)
			throws RemoteException
	{
		Object result = simulateCall("stopMonitoring", new Object[]
				{ sessionId, objectId });
		// Calling equals on the literal means a null result counts as a mismatch rather than
		// throwing NullPointerException. Any mismatch, including a value prepared for a non-void
		// method, ends in StubNotFoundException naming this method.
		if (!"void".equals(result))
		{
			throw new StubNotFoundException("stopMonitoring");
		}
	}

	/**
	 * Same void pattern as stopMonitoring, with the user name between session and object in the
	 * argument array.
	 */
	public void prepareStopMonitoringByUser(String sessionId, String userName,
			String objectId)
	{
		Object returnObj = "void";
		addSimulatedResult("stopMonitoringByUser", new Object[]
				{ sessionId, userName, objectId }, returnObj);
	}

	public void prepareStopMonitoringByUser(String sessionId, String userName,
			String objectId, Exception e)
	{
		addSimulatedResult("stopMonitoringByUser", new Object[]
				{ sessionId, userName, objectId }, e);
	}

	/**
	 * Succeeds only if prepareStopMonitoringByUser registered "void" for this session, user and
	 * object.
	 */
	public void stopMonitoringByUser(String sessionId, String userName,
			String objectId) throws java.rmi.RemoteException
	{
		Object result = simulateCall("stopMonitoringByUser", new Object[]
				{ sessionId, userName, objectId });
		if (!"void".equals(result))
		{
			throw new StubNotFoundException("stopMonitoringByUser");
		}
	}

	/**
	 * Registers success for startMonitoring; without this or the exception overload, the call
	 * below has nothing prepared to return.
	 */
	public void prepareStartMonitoring(String sessionId, String objectId)
	{
		Object returnObj = "void";
		addSimulatedResult("startMonitoring", new Object[]
				{ sessionId, objectId }, returnObj);
	}

	public void prepareStartMonitoring(String sessionId, String objectId,
			Exception e)
	{
		addSimulatedResult("startMonitoring", new Object[]
				{ sessionId, objectId }, e);
	}

	/**
	 * Same check as stopMonitoring: only the string "void" lets the call return normally.
	 */
	public void startMonitoring(String sessionId, String objectId)
			throws RemoteException
	{
		Object result = simulateCall("startMonitoring", new Object[]
				{ sessionId, objectId });
		if (!"void".equals(result))
		{
			throw new StubNotFoundException("startMonitoring");
		}
	}

	public void prepareStartMonitoringByUser(String sessionId, String userName,
			String objectId)
	{
		Object returnObj = "void";
		addSimulatedResult("startMonitoringByUser", new Object[]
				{ sessionId, userName, objectId }, returnObj);
	}

	public void prepareStartMonitoringByUser(String sessionId, String userName,
			String objectId, Exception e)
	{
		addSimulatedResult("startMonitoringByUser", new Object[]
				{ sessionId, userName, objectId }, e);
	}

	/**
	 * Argument order session, user, object must match prepareStartMonitoringByUser.
	 */
	public void startMonitoringByUser(String sessionId, String userName,
			String objectId) throws RemoteException
	{
		Object result = simulateCall("startMonitoringByUser", new Object[]
				{ sessionId, userName, objectId });
		if (!"void".equals(result))
		{
			throw new StubNotFoundException("startMonitoringByUser");
		}
	}

	/**
	 * returned should be a MonitoringUserSoapList; a null value passes the later cast and reaches
	 * the caller as null.
	 */
	public void prepareListMonitoringUsers(String sessionId, String objectId,
			Object returned)
	{
		addSimulatedResult("listMonitoringUsers", new Object[]
				{ sessionId, objectId }, returned);
	}

	public MonitoringUserSoapList listMonitoringUsers(String sessionId,
			String objectId) throws RemoteException
	{
		Object result = simulateCall("listMonitoringUsers", new Object[]
				{ sessionId, objectId });
		return (MonitoringUserSoapList) result;
	}

	/**
	 * The filters array is stored as one element of the argument array, not spread out, so the
	 * call side hands over its filters the same way.
	 */
	public void prepareGetMonitoringSubscriptions(String sessionId,
			SoapFilter[] filters, Object returned)
	{
		addSimulatedResult("getMonitoringSubscriptions", new Object[]
				{ sessionId, filters }, returned);
	}

	public MonitoringSubscriptionSoapList getMonitoringSubscriptions(
			String sessionId, SoapFilter[] filters)
			throws RemoteException
	{
		Object result = simulateCall("getMonitoringSubscriptions", new Object[]
				{ sessionId, filters });
		return (MonitoringSubscriptionSoapList) result;
	}

	/**
	 * Registers session, user and filters in that order; getMonitoringSubscriptionsByUser builds
	 * the same three-element array.
	 */
	public void prepareGetMonitoringSubscriptionsByUser(String sessionId,
			String userName, SoapFilter[] filters,
			Object returned)
	{
		addSimulatedResult("getMonitoringSubscriptionsByUser", new Object[]
				{ sessionId, userName, filters }, returned);
	}

	public MonitoringSubscriptionSoapList getMonitoringSubscriptionsByUser(
			String sessionId, String userName,
			SoapFilter[] filters)
			throws RemoteException
	{
		Object result = simulateCall("getMonitoringSubscriptionsByUser", new Object[]
				{ sessionId, userName, filters });
		return (MonitoringSubscriptionSoapList) result;
	}

	public void prepareGetMonitoringSubscription(String sessionId,
			String objectId, Object returned)
	{
		addSimulatedResult("getMonitoringSubscription", new Object[]
				{ sessionId, objectId }, returned);
	}

	/**
	 * Returns whatever was registered, cast to MonitoringSubscriptionSoapDO; a different type
	 * raises ClassCastException here.
	 */
	public MonitoringSubscriptionSoapDO getMonitoringSubscription(
			String sessionId, String objectId) throws RemoteException
	{
		Object result = simulateCall("getMonitoringSubscription", new Object[]
				{ sessionId, objectId });
		return (MonitoringSubscriptionSoapDO) result;
	}

	/**
	 * Registered as session, object, user, unlike the plural ByUser variant's session, user,
	 * filters. Each prepare and call pair keeps its own order, so the two must not be aligned with
	 * each other.
	 */
	public void prepareGetMonitoringSubscriptionByUser(String sessionId,
			String objectId, String userName, Object returned)
	{
		addSimulatedResult("getMonitoringSubscriptionByUser", new Object[]
				{ sessionId, objectId, userName }, returned);
	}

	public MonitoringSubscriptionSoapDO getMonitoringSubscriptionByUser(
			String sessionId, String objectId, String userName)
			throws RemoteException
	{
		Object result = simulateCall("getMonitoringSubscriptionByUser", new Object[]
				{ sessionId, objectId, userName });
		return (MonitoringSubscriptionSoapDO) result;
	}

	public void prepareGetMonitoringNotificationPreference(String sessionId,
			Object returned)
	{
		addSimulatedResult("getMonitoringNotificationPreference", new Object[]
				{ sessionId }, returned);
	}

	/**
	 * Unlike the other preference methods, this one is keyed by the session id alone.
	 */
	public int getMonitoringNotificationPreference(String sessionId)
			throws RemoteException
	{
		Object result = simulateCall("getMonitoringNotificationPreference", new Object[]
				{ sessionId });
		// Casts to Integer and then unboxes, so a registered Long, another type or null fails
		// here.
		return (Integer) result;
	}

	public void prepareSetMonitoringNotificationPreference(String sessionId,
			int preference)
	{
		Object returnObj = "void";
		// Boxes preference with Integer.valueOf, while the call below relies on autoboxing. Both
		// yield an Integer, for example preference 2 becomes Integer 2 on each side, so the two
		// argument arrays hold the same types.
		addSimulatedResult("setMonitoringNotificationPreference", new Object[]
				{ sessionId, Integer.valueOf(preference) }, returnObj);
	}

	public void prepareSetMonitoringNotificationPreference(String sessionId,
			int preference, Exception e)
	{
		addSimulatedResult("setMonitoringNotificationPreference", new Object[]
				{ sessionId, Integer.valueOf(preference) }, e);
	}

	/**
	 * Succeeds only when the registered result for this session and preference is the string
	 * "void".
	 */
	public void setMonitoringNotificationPreference(String sessionId,
			int preference) throws RemoteException
	{
		Object result = simulateCall("setMonitoringNotificationPreference", new Object[]
				{ sessionId, preference });
		if (!"void".equals(result))
		{
			throw new StubNotFoundException("setMonitoringNotificationPreference");
		}
	}

	/**
	 * appPreferences is stored as a single argument alongside the session and project ids, in the
	 * order the setter uses.
	 */
	public void prepareSetApplicationMonitoringNotificationPreferences(
			String sessionId, String projectId,
			SoapNamedValues appPreferences)
	{
		Object returnObj = "void";
		addSimulatedResult("setApplicationMonitoringNotificationPreferences", new Object[]
				{ sessionId, projectId, appPreferences }, returnObj);
	}

	public void prepareSetApplicationMonitoringNotificationPreferences(
			String sessionId, String projectId,
			SoapNamedValues appPreferences, Exception e)
	{
		addSimulatedResult("setApplicationMonitoringNotificationPreferences", new Object[]
				{ sessionId, projectId, appPreferences }, e);
	}

	public void setApplicationMonitoringNotificationPreferences(
			String sessionId, String projectId,
			SoapNamedValues appPreferences) throws RemoteException
	{
		Object result = simulateCall("setApplicationMonitoringNotificationPreferences", new Object[]
				{ sessionId, projectId, appPreferences });
		if (!"void".equals(result))
		{
			throw new StubNotFoundException("setApplicationMonitoringNotificationPreferences");
		}
	}

	/**
	 * returned should be a SoapNamedValues or null to survive the getter's cast.
	 */
	public void prepareGetApplicationMonitoringNotificationPreferences(
			String sessionId, String projectId, Object returned)
	{
		addSimulatedResult("getApplicationMonitoringNotificationPreferences", new Object[]
				{ sessionId, projectId }, returned);
	}

	public SoapNamedValues getApplicationMonitoringNotificationPreferences(
			String sessionId, String projectId) throws RemoteException
	{
		Object result = simulateCall("getApplicationMonitoringNotificationPreferences", new Object[]
				{ sessionId, projectId });
		return (SoapNamedValues) result;
	}

	/**
	 * Keyed by project path, application name and logged-in user rather than a session id, unlike
	 * the session-based preference methods above.
	 */
	public void prepareGetApplicationMonitoringNotificationPreference(
			ProjectPath projectPath, String appName, String loggedInUser,
			Object returned)
	{
		addSimulatedResult("getApplicationMonitoringNotificationPreference", new Object[]
				{ projectPath, appName, loggedInUser }, returned);
	}

	public int getApplicationMonitoringNotificationPreference(ProjectPath projectPath,
			String appName, String loggedInUser) throws RemoteException
	{
		Object result = simulateCall("getApplicationMonitoringNotificationPreference", new Object[]
				{ projectPath, appName, loggedInUser });
		// The int comes only from the registered Integer; nothing here looks up a real preference.
		return (Integer) result;
	}

	public void prepareSetApplicationMonitoringNotificationPreference(
			ProjectPath projectPath, String appName, int preference, String loggedInUser)
	{
		Object returnObj = "void";
		// For a project path p, name "a", preference 1 and user "u", the array is {p, "a", Integer
		// 1, "u"}, which is exactly what the setter builds from the same values.
		addSimulatedResult(
				"setApplicationMonitoringNotificationPreference",
				new Object[]
					{ projectPath, appName, Integer.valueOf(preference), loggedInUser },
				returnObj);
	}

	public void prepareSetApplicationMonitoringNotificationPreference(
			ProjectPath projectPath, String appName, int preference, String loggedInUser,
			Exception e)
	{
		addSimulatedResult(
				"setApplicationMonitoringNotificationPreference",
				new Object[]
					{ projectPath, appName, Integer.valueOf(preference), loggedInUser }, e);
	}

	/**
	 * The preference is autoboxed to Integer here, matching the explicit Integer.valueOf in both
	 * prepare overloads.
	 */
	public void setApplicationMonitoringNotificationPreference(ProjectPath projectPath,
			String appName, int preference, String loggedInUser)
			throws RemoteException
	{
		Object result = simulateCall("setApplicationMonitoringNotificationPreference", new Object[]
				{ projectPath, appName, preference, loggedInUser });
		if (!"void".equals(result))
		{
			throw new StubNotFoundException("setApplicationMonitoringNotificationPreference");
		}
	}

	/**
	 * returned should be a FolderKey or null.
	 */
	public void prepareGetApplicationRootFolderKey(ProjectPath projectPath,
			String appName, String loggedInUser, Object returned)
	{
		addSimulatedResult("getApplicationRootFolderKey", new Object[]
				{ projectPath, appName, loggedInUser }, returned);
	}

	public FolderKey getApplicationRootFolderKey(ProjectPath projectPath,
			String appName, String loggedInUser) throws RemoteException
	{
		Object result = simulateCall("getApplicationRootFolderKey", new Object[]
				{ projectPath, appName, loggedInUser });
		return (FolderKey) result;
	}

	/**
	 * All six arguments, including both permission names, are registered in this exact order, the
	 * same one verifyPermission builds.
	 */
	public void prepareVerifyPermission(String userName, ObjectKey objectKey,
			Path objPath, String permissionNameForUser, String permissionNameForCurrentUser,
			String loggedInUser)
	{
		Object returnObj = "void";
		addSimulatedResult("verifyPermission", new Object[]
				{ userName, objectKey, objPath, permissionNameForUser, permissionNameForCurrentUser,
					loggedInUser }, returnObj);
	}

	public void prepareVerifyPermission(String userName, ObjectKey objectKey,
			Path objPath, String permissionNameForUser, String permissionNameForCurrentUser,
			String loggedInUser, Exception e)
	{
		addSimulatedResult("verifyPermission", new Object[]
				{ userName, objectKey, objPath, permissionNameForUser, permissionNameForCurrentUser,
					loggedInUser }, e);
	}

	public void verifyPermission(String userName, ObjectKey objectKey,
			Path objPath, String permissionNameForUser, String permissionNameForCurrentUser,
			String loggedInUser) throws RemoteException
	{
		Object result = simulateCall("verifyPermission", new Object[]
				{ userName, objectKey, objPath, permissionNameForUser, permissionNameForCurrentUser,
					loggedInUser });
		// Here a "void" result stands for a permission check that passed; any other value throws
		// StubNotFoundException.
		if (!"void".equals(result))
		{
			throw new StubNotFoundException("verifyPermission");
		}
	}

	/**
	 * Takes one permission name, unlike prepareVerifyPermission's two, and five arguments in
	 * total.
	 */
	public void prepareVerifyPermissionForMonitoring(
			String userName, ObjectKey objectKey, Path objPath,
			String permissionName, String loggedInUser)
	{
		Object returnObj = "void";
		addSimulatedResult("verifyPermissionForMonitoring", new Object[]
				{ userName, objectKey, objPath, permissionName,
					loggedInUser }, returnObj);
	}

	public void prepareVerifyPermissionForMonitoring(
			String userName, ObjectKey objectKey, Path objPath,
			String permissionName, String loggedInUser, Exception e)
	{
		addSimulatedResult("verifyPermissionForMonitoring", new Object[]
				{ userName, objectKey, objPath, permissionName,
					loggedInUser }, e);
	}

	public void verifyPermissionForMonitoring(
			String userName, ObjectKey objectKey, Path objPath,
			String permissionName, String loggedInUser) throws RemoteException
	{
		Object result = simulateCall("verifyPermissionForMonitoring", new Object[]
				{ userName, objectKey, objPath, permissionName,
					loggedInUser });
		if (!"void".equals(result))
		{
			throw new StubNotFoundException("verifyPermissionForMonitoring");
		}
	}

	/**
	 * returned should be an Operation or null for getOperationForMonitoring's cast.
	 */
	public void prepareGetOperationForMonitoring(ObjectKey objKey, Path objPath,
			String permission, String loggedInUser, Object returned)
	{
		addSimulatedResult("getOperationForMonitoring", new Object[]
				{ objKey, objPath, permission, loggedInUser }, returned);
	}

	public Operation getOperationForMonitoring(ObjectKey objKey, Path objPath,
			String permission, String loggedInUser) throws RemoteException
	{
		Object result = simulateCall("getOperationForMonitoring", new Object[]
				{ objKey, objPath, permission, loggedInUser });
		return (Operation) result;
	}

	/**
	 * Registers a passing check for this user, document review key, permission and logged-in user,
	 * in that order.
	 */
	public void prepareVerifyDocumentReviewObjectPermission(String userName,
			DocumentReviewKey docDocumentReviewObjectKey, String permission,
			String loggedInUser)
	{
		Object returnObj = "void";
		addSimulatedResult("verifyDocumentReviewObjectPermission", new Object[]
				{ userName, docDocumentReviewObjectKey, permission, loggedInUser },
				returnObj);
	}

	public void prepareVerifyDocumentReviewObjectPermission(String userName,
			DocumentReviewKey docDocumentReviewObjectKey, String permission,
			String loggedInUser, Exception e)
	{
		addSimulatedResult("verifyDocumentReviewObjectPermission", new Object[]
				{ userName, docDocumentReviewObjectKey, permission, loggedInUser }, e);
	}

	/**
	 * Succeeds only on the string "void", as the other verify methods do.
	 */
	public void verifyDocumentReviewObjectPermission(String userName,
			DocumentReviewKey docDocumentReviewObjectKey, String permission,
			String loggedInUser) throws RemoteException
	{
		Object result = simulateCall("verifyDocumentReviewObjectPermission", new Object[]
				{ userName, docDocumentReviewObjectKey, permission, loggedInUser });
		if (!"void".equals(result))
		{
			throw new StubNotFoundException("verifyDocumentReviewObjectPermission");
		}
	}

	/**
	 * Same pattern as the document review check, keyed by the planning folder key instead.
	 */
	public void prepareVerifyPlanningFolderPermission(String userName,
			PlanningFolderKey pfKey, String permission,
			String loggedInUser)
	{
		Object returnObj = "void";
		addSimulatedResult("verifyPlanningFolderPermission", new Object[]
				{ userName, pfKey, permission, loggedInUser },
				returnObj);
	}

	public void prepareVerifyPlanningFolderPermission(String userName,
			PlanningFolderKey pfKey, String permission,
			String loggedInUser, Exception e)
	{
		addSimulatedResult("verifyPlanningFolderPermission", new Object[]
				{ userName, pfKey, permission, loggedInUser }, e);
	}

	public void verifyPlanningFolderPermission(String userName,
			PlanningFolderKey pfKey, String permission,
			String loggedInUser) throws RemoteException
	{
		Object result = simulateCall("verifyPlanningFolderPermission", new Object[]
				{ userName, pfKey, permission, loggedInUser });
		if (!"void".equals(result))
		{
			throw new StubNotFoundException("verifyPlanningFolderPermission");
		}
	}

	/**
	 * returned should be an ObjectKey; the stub does not derive it from objKey.
	 */
	public void prepareGetObjectKeyForAdminVerification(ObjectKey objKey,
			String adminOperationName, String loggedInUser, Object returned)
	{
		addSimulatedResult("getObjectKeyForAdminVerification", new Object[]
				{ objKey, adminOperationName, loggedInUser }, returned);
	}

	public ObjectKey getObjectKeyForAdminVerification(ObjectKey objKey,
			String adminOperationName, String loggedInUser) throws RemoteException
	{
		Object result = simulateCall("getObjectKeyForAdminVerification", new Object[]
				{ objKey, adminOperationName, loggedInUser });
		return (ObjectKey) result;
	}

	/**
	 * Registers the int a subscription type name maps to. The mapping is whatever the test
	 * supplies, since this stub computes nothing.
	 */
	public void prepareToSubscriptionTypeInt(String subscriptionType,
			Object returned)
	{
		addSimulatedResult("toSubscriptionTypeInt", new Object[]
				{ subscriptionType }, returned);
	}

	public int toSubscriptionTypeInt(String subscriptionType)
			throws RemoteException
	{
		Object result = simulateCall("toSubscriptionTypeInt", new Object[]
				{ subscriptionType });
		return (Integer) result;
	}

	/**
	 * The int is boxed with Integer.valueOf, and fromSubscriptionTypeInt autoboxes its argument,
	 * so preparing 4 and calling with 4 give matching Integer elements.
	 */
	public void prepareFromSubscriptionTypeInt(int subscriptionType,
			Object returned)
	{
		addSimulatedResult("fromSubscriptionTypeInt", new Object[]
				{ Integer.valueOf(subscriptionType) }, returned);
	}

	public String fromSubscriptionTypeInt(int subscriptionType)
			throws RemoteException
	{
		Object result = simulateCall("fromSubscriptionTypeInt", new Object[]
				{ subscriptionType });
		// The result must be a String or null; anything else raises ClassCastException.
		return (String) result;
	}

}
