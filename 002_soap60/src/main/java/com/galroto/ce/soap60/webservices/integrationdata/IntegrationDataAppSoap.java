package com.galroto.ce.soap60.webservices.integrationdata;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.integrationdata.service.IntegrationDataService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.types.IntegrationDataNamespaceKey;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

/***
 * Exposes the core integration data functionality
 */

public class IntegrationDataAppSoap extends WebService implements
		IIntegrationDataAppSoap {

	/** Internal Logger instance */
	private static final Logger smLogger = Logger
			.getLogger(IntegrationDataAppSoap.class);

	/** The session of the current call, set from its token by checkAndSaveSessionId. */
	private UserSessionKey mSessionKey;

	private void checkAndSaveSessionId(String session) throws InvalidSessionFault {
		mSessionKey = createUserSessionKey(validateTokenAndExactUsername(session));
	}

	private UserSessionKey getSessionKey() {
		return mSessionKey;
	}

	/**
	 * Add the new namespace and return its id
	 * 
	 * @param session
	 *            GForge session
	 * @param namespace
	 *            namespace to add
	 * @return id of the namespace
	 * @throws InvalidSessionFault
	 *             invalid session
	 * @throws SystemFault
	 *             system fault
	 * @throws ObjectAlreadyExistsFault
	 *             namespace already exists
	 */
	public String registerNamespace(String session, String namespace)
			throws InvalidSessionFault, SystemFault, ObjectAlreadyExistsFault {
		try {
			// The session is checked and saved before getSessionKey() is used to build the key
			// arrays in the service calls below.
			checkAndSaveSessionId(session);

			IntegrationDataNamespaceKey integrationDataNamespaceKey = getIntegrationData()
					.registerNamespace(namespace,
							new UserSessionKey[] { getSessionKey() });

			// The GUID of the new namespace key is returned. Clients pass it back as the namespace
			// argument, and the other methods wrap it in IntegrationDataNamespaceKey.
			return integrationDataNamespaceKey.getGuid();

		} catch (SfSystemException e) {
			// The message is logged at error level, but only when debug is enabled. Without debug
			// the failure is only rethrown as a fault.
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			// Each service exception is mapped to its matching SOAP fault type, and the cause is
			// kept.
			throw new SystemFault(e);
		} catch (ObjectAlreadyExistsException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("ObjectAlreadyExistsException: ", e);
			}
			throw new ObjectAlreadyExistsFault(e);
            
		}
	}

	/**
	 * Return the id of the namespace if it exists
	 * 
	 * @param session
	 *            GForge session
	 * @param namespace
	 *            namespace
	 * @return id of the namespace
	 * @throws InvalidSessionFault
	 *             invalid session
	 * @throws SystemFault
	 *             system fault
	 * @throws NoSuchObjectFault
	 *             namespace does not exist
	 */
	public String getNamespaceId(String session, String namespace)
			throws InvalidSessionFault, SystemFault, NoSuchObjectFault {
		try {
			checkAndSaveSessionId(session);

			IntegrationDataNamespaceKey integrationDataNamespaceKey = getIntegrationData()
					.getNamespaceId(namespace,
							new UserSessionKey[] { getSessionKey() });

			return integrationDataNamespaceKey.getGuid();

		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		}
	}

	/**
	 * 
	 * @param session
	 *            GForge session
	 * @param namespace
	 *            namespace
	 * @param artifactId
	 *            id of the tracker item
	 * @param namedValues
	 *            named values to store
	 * @throws InvalidSessionFault
	 *             invalid session
	 * @throws SystemFault
	 *             system fault
	 * @throws NoSuchObjectFault
	 *             namespace does not exist
	 * @throws PermissionDeniedFault
	 *             the logged in user does not have permissions to add or modify
	 *             integration data
	 */
	public void putData(String session, String namespace, String artifactId,
			SoapNamedValues namedValues) throws InvalidSessionFault,
			SystemFault, NoSuchObjectFault, PermissionDeniedFault {
		// These locals are declared outside the try block so the retry in the catch block can
		// reuse the same service, keys and converted values.
		IntegrationDataService integrationData = null;
		IntegrationDataNamespaceKey key = null;
		ObjectKey value = null;
		NamedValues rmiNamedValues = null;
		try {
			checkAndSaveSessionId(session);
			// The namespace string is wrapped directly as a key. It is not looked up here.
			key = new IntegrationDataNamespaceKey(namespace);
			// The artifact id is resolved to an ObjectKey first, so the data is attached to that
			// object.
			value = getCoreService().getObjectKey(artifactId,
					new UserSessionKey[] { getSessionKey() });
			// The SOAP named values are converted to RMI form before the store call, and a
			// marshaling failure stops the call before anything is stored.
			rmiNamedValues = (NamedValues) NamedValuesMarshaler.getInstance()
					.soapToRmi(namedValues);
			integrationData = getIntegrationData();
			integrationData.setData(key, value, rmiNamedValues,
					new UserSessionKey[] { getSessionKey() });

		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			// Only a SfSystemException whose message is exactly "unique constraint violated"
			// triggers one retry of setData with the same arguments. Any other message becomes
			// SystemFault at once.
			if (e.getErrorMessage().equals("unique constraint violated")) {
				try {
					integrationData.setData(key, value, rmiNamedValues,
							new UserSessionKey[] { getSessionKey() });
				} catch (Exception e2) {
					if (smLogger.isDebugEnabled()) {
						smLogger.error("Exception: ", e2);
					}
					// Any failure of the retry, whatever its type, is reported as SystemFault. A
					// permission or missing-object error here therefore does not get its own
					// fault.
					throw new SystemFault(e2);
				}
			} else {
				throw new SystemFault(e);
			}
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/**
	 * 
	 * @param session
	 *            GForge session
	 * @param namespace
	 *            namespace
	 * @param artifactId
	 *            id of the tracker item
	 * @param key
	 *            key of the namedvalues map
	 * @param value
	 *            value of the namedvalues map
	 * @throws InvalidSessionFault
	 *             invalid session
	 * @throws SystemFault
	 *             system fault
	 * @throws NoSuchObjectFault
	 *             namespace does not exist
	 * @throws PermissionDeniedFault
	 *             the logged in user does not have permissions to add or modify
	 *             integration data
	 */
	public void putDataByKey(String session, String namespace,
			String artifactId, String key, String value)
			throws InvalidSessionFault, SystemFault, NoSuchObjectFault,
			PermissionDeniedFault {

		// These locals are declared outside the try block so the retry in the catch block can
		// reuse them.
		IntegrationDataService integrationData = null;
		IntegrationDataNamespaceKey namespaceKey = null;
		ObjectKey objectKey = null;

		try {
			checkAndSaveSessionId(session);
			namespaceKey = new IntegrationDataNamespaceKey(namespace);
			objectKey = getCoreService().getObjectKey(artifactId,
					new UserSessionKey[] { getSessionKey() });
			integrationData = getIntegrationData();
			integrationData.setData(namespaceKey, objectKey, key, value,
					new UserSessionKey[] { getSessionKey() });

		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			// The same rule as putData applies: an exact "unique constraint violated" message gets
			// one retry of the single-key setData, and a second failure becomes SystemFault.
			if (e.getErrorMessage().equals("unique constraint violated")) {
				try {
					integrationData.setData(namespaceKey, objectKey, key,
							value, new UserSessionKey[] { getSessionKey() });
				} catch (Exception e2) {
					if (smLogger.isDebugEnabled()) {
						smLogger.error("Exception: ", e2);
					}
					throw new SystemFault(e2);
				}
			} else {
				throw new SystemFault(e);
			}
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/**
	 * 
	 * @param session
	 *            GForge session
	 * @param namespace
	 *            namespace
	 * @param artifactId
	 *            id of the tracker item
	 * @param keys
	 *            array of key of the namedvalues map to be removed
	 * @throws InvalidSessionFault
	 *             invalid session
	 * @throws SystemFault
	 *             system fault
	 * @throws NoSuchObjectFault
	 *             namespace does not exist
	 * @throws PermissionDeniedFault
	 *             the logged in user does not have permissions to add or modify
	 *             integration data
	 */
	public void removeData(String session, String namespace,
			String artifactId, String[] keys) throws InvalidSessionFault,
			SystemFault, NoSuchObjectFault, PermissionDeniedFault {
		try {
			checkAndSaveSessionId(session);
			IntegrationDataNamespaceKey key = new IntegrationDataNamespaceKey(
					namespace);
			ObjectKey value = getCoreService().getObjectKey(artifactId,
					new UserSessionKey[] { getSessionKey() });
			// Every key in keys is removed for this artifact within the given namespace.
			getIntegrationData().removeData(key, value, keys,
					new UserSessionKey[] { getSessionKey() });

		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/**
	 * 
	 * @param session
	 *            GForge session
	 * @param namespace
	 *            namespace
	 * @param artifactId
	 *            id of the tracker item
	 * @param keyToRemove
	 *            key of the namedvalues map to be removed
	 * @throws InvalidSessionFault
	 *             invalid session
	 * @throws SystemFault
	 *             system fault
	 * @throws NoSuchObjectFault
	 *             namespace does not exist
	 * @throws PermissionDeniedFault
	 *             the logged in user does not have permissions to add or modify
	 *             integration data
	 */
	public void removeDataByKey(String session, String namespace,
			String artifactId, String keyToRemove)
			throws InvalidSessionFault, SystemFault, NoSuchObjectFault,
			PermissionDeniedFault {
		try {
			checkAndSaveSessionId(session);
			IntegrationDataNamespaceKey key = new IntegrationDataNamespaceKey(
					namespace);
			ObjectKey value = getCoreService().getObjectKey(artifactId,
					new UserSessionKey[] { getSessionKey() });
			// The single key is wrapped in a one-element array so the same removeData call as the
			// multi-key variant can be used.
			String[] keys = new String[] { keyToRemove };
			getIntegrationData().removeData(key, value, keys,
					new UserSessionKey[] { getSessionKey() });

		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/**
	 * Get the integrationData for a given artifact.
	 * 
	 * @param session
	 *            GForge session
	 * @param namespace
	 *            namespace
	 * @param artifactId
	 *            id of the tracker item
	 * @return the keys and values as named values
	 * @throws InvalidSessionFault
	 *             invalid session
	 * @throws SystemFault
	 *             system fault
	 * @throws NoSuchObjectFault
	 *             namespace does not exist
	 * @throws PermissionDeniedFault
	 *             the logged in user does not have permissions to add or modify
	 *             integration data
	 */
	public SoapNamedValues getData(String session, String namespace,
			String artifactId) throws InvalidSessionFault, SystemFault,
			NoSuchObjectFault, PermissionDeniedFault {
		try {
			checkAndSaveSessionId(session);
			IntegrationDataNamespaceKey key = new IntegrationDataNamespaceKey(
					namespace);
			ObjectKey value = getCoreService().getObjectKey(artifactId,
					new UserSessionKey[] { getSessionKey() });
			NamedValues rmiNamedValues = getIntegrationData().getData(key,
					value, new UserSessionKey[] { getSessionKey() });
			// The stored RMI named values are converted back to SOAP form for the response.
			SoapNamedValues soapNamedValues = (SoapNamedValues) NamedValuesMarshaler
					.getInstance().rmiToSoap(rmiNamedValues);
			return soapNamedValues;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

	/**
	 * Get the integrationData for a given artifact and key.
	 * 
	 * @param session
	 *            GForge session
	 * @param namespace
	 *            namespace
	 * @param artifactId
	 *            id of the tracker item
	 * @param key
	 *            key 
	 * @return value
	 * @throws InvalidSessionFault
	 *             invalid session
	 * @throws SystemFault
	 *             system fault
	 * @throws NoSuchObjectFault
	 *             namespace does not exist
	 * @throws PermissionDeniedFault
	 *             the logged in user does not have permissions to add or modify
	 *             integration data
	 */
	public String getDataByKey(String session, String namespace,
			String artifactId, String key) throws InvalidSessionFault,
			SystemFault, NoSuchObjectFault, PermissionDeniedFault {
		try {
			checkAndSaveSessionId(session);
			IntegrationDataNamespaceKey namespaceKey = new IntegrationDataNamespaceKey(
					namespace);
			ObjectKey objectKey = getCoreService().getObjectKey(artifactId,
					new UserSessionKey[] { getSessionKey() });

			// The service returns the stored string for one key, and it is passed back unchanged.
			String soapNamedValues = getIntegrationData().getData(namespaceKey,
					objectKey, key, new UserSessionKey[] { getSessionKey() });
			return soapNamedValues;
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		} catch (NoSuchObjectException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		} catch (RBACPermissionDeniedException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("RBACPermissionDeniedException: ", e);
			}
			throw new PermissionDeniedFault(e);
		}
	}

}
