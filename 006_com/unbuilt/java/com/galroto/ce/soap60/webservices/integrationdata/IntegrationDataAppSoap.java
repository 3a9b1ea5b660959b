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

/**
 * This class provides the implementation of the IntegrationDataAppSoap methods
 * exposed via the Soap interface. It builds on top of the WebService class.
 */
public class IntegrationDataAppSoap extends WebService implements IIntegrationDataAppSoap {
    /**
     * This logger is shared by every method here. Each handler logs only when debug is enabled
     * before converting the server exception into its SOAP fault.
     */
    private static final Logger smLogger = Logger.getLogger(IntegrationDataAppSoap.class);

    /** default constructor */
    public IntegrationDataAppSoap() {
    }

    /**
     * Attempt to register a new namespace <code>name</code>. If <code>name</code>
     * already exists a fault will be thrown.
     *
     * @param sessionId A valid UserSessionKey
     * @param name Namespace being registered (must be unique)
     *
     * @return Key identifying the newly registered namespace
     */
    public String registerNamespace(String sessionId, String name)
            throws InvalidSessionFault, com.galroto.ce.soap60.fault.SystemFault,
                   ObjectAlreadyExistsFault {

        try {
            // The session is checked and saved before getSessionKey() is read below. That call
            // then supplies the caller's key to the namespace service.
            this.checkAndSaveSessionId(sessionId);

            IntegrationDataNamespaceKey integrationDataNamespaceKey = this.getIntegrationData().registerNamespace(name, this.getSessionKey());

            // The SOAP caller receives the namespace GUID as a plain string. That same string is
            // later passed back as namespaceId to the data methods.
            return integrationDataNamespaceKey.getGuid();
        }

        catch (SfSystemException sse) {
            // Failures are logged only when debug logging is on, and then at error level. With
            // debug off, the fault goes back to the SOAP caller and nothing is written to the log.
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", sse);
            throw new com.galroto.ce.soap60.fault.SystemFault(sse);
        }
        catch (ObjectAlreadyExistsException oaee) {
            if (smLogger.isDebugEnabled())
                smLogger.error("ObjectAlreadyExistsException: ", oaee);
            // A name that is already registered is reported as ObjectAlreadyExistsFault. Callers
            // that want the existing id must call getNamespaceId instead.
            throw new com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault(oaee);
        }
    }

    /**
     * Obtain the id of an existing namespace <code>name</code>. If <code>name</code>
     * doesn't exist a fault will be thrown.
     *
     * @param sessionId A valid UserSessionKey
     * @param name Namespace being queried
     *
     * @return Key identifying the namespace
     */
    public String getNamespaceId(String sessionId, String name)
            throws InvalidSessionFault, com.galroto.ce.soap60.fault.SystemFault,
                   NoSuchObjectFault {

        try {
            this.checkAndSaveSessionId(sessionId);

            // This looks the namespace up by name. An unknown name surfaces as NoSuchObjectFault
            // below.
            IntegrationDataNamespaceKey integrationDataNamespaceKey = this.getIntegrationData().getNamespaceId(name, this.getSessionKey());

            return integrationDataNamespaceKey.getGuid();
        }

        catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", sse);
            // Server-side system errors are wrapped unchanged in a SystemFault.
            throw new com.galroto.ce.soap60.fault.SystemFault(sse);
        }
        catch (NoSuchObjectException nsoe) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", nsoe);
            throw new NoSuchObjectFault(nsoe);
        }
    }


    /**
     * This method associates data (represented by the <code>namedValues</code>)
     * with a namespace (represented by the <code>namespaceId</code>) and an
     * object (represented by the <code>objectId</code>). Values are accessed
     * via the <code>getData()</code> method.
     *
     * <p>
     * Notes: <code>namedValues</code> is of type NamedValues and is therefore
     * very flexible in terms of content. <code>namespaceId</code> is a
     * unique id used to manage the integration data in a namespace.
     * </p>
     *
     * @param sessionId A valid UserSessionKey
     * @param namespaceId Key identifying the namespace
     * @param objectId Key identifying the object
     * @param namedValues Integration data
     */
    public void putData(String sessionId, String namespaceId,
                        String objectId, SoapNamedValues namedValues)
            throws InvalidSessionFault, com.galroto.ce.soap60.fault.SystemFault,
                   NoSuchObjectFault, PermissionDeniedFault {

        // These four are declared outside the try so that the unique-constraint handler below can
        // repeat the same store call with the same arguments.
        IntegrationDataService integrationData = null;
        IntegrationDataNamespaceKey integrationDataNamespaceKey = null;
        ObjectKey objectKey = null;
        NamedValues rmiNamedValues = null;

        try {

            // The session must be validated first, because every later step passes
            // getSessionKey().
            this.checkAndSaveSessionId(sessionId);

            // The namespace key is built straight from the caller's id, with no lookup here. Only
            // the service call can reject an unknown namespace.
            integrationDataNamespaceKey = new IntegrationDataNamespaceKey(namespaceId);
            // Resolving objectId through the core service can raise NoSuchObjectException, which
            // is reported as NoSuchObjectFault.
            objectKey = this.getCoreService().getObjectKey(objectId, new UserSessionKey[] {getSessionKey()});
            // The SOAP named values are converted to the server-side NamedValues type before
            // storing, since the service accepts only the latter.
            rmiNamedValues = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(namedValues);
            integrationData = getIntegrationData();
            integrationData.setData(integrationDataNamespaceKey, objectKey, rmiNamedValues, this.getSessionKey());
        }

        catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", sse);
            // Only an exact match on this error message triggers the retry. Any other wording, or
            // a message differing only in case, falls through to a plain SystemFault.
            if (sse.getErrorMessage().equals("unique constraint violated")) {
                // Data for this object already exists, so retry the store
                // with the newly received data.
                try {
                    // The store is retried once with unchanged arguments. If it fails again for
                    // any reason, including a missing object or a permission error, the caller
                    // receives a SystemFault rather than the more specific fault.
                    integrationData.setData(integrationDataNamespaceKey,
                                            objectKey,
                                            rmiNamedValues,
                                            this.getSessionKey());
                }
                catch (Exception e) {
                    if (smLogger.isDebugEnabled())
                        smLogger.error("Exception: ", e);
                    throw new com.galroto.ce.soap60.fault.SystemFault(e);
                }
            }
            else {
                // Otherwise, it must have been something else that went wrong.
                throw new com.galroto.ce.soap60.fault.SystemFault(sse);
            }
        }
        catch (NoSuchObjectException nsoe) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", nsoe);
            throw new NoSuchObjectFault(nsoe);
        }
        catch (RBACPermissionDeniedException pde) {
            if (smLogger.isDebugEnabled())
                smLogger.error("RBACPermissionDeniedException: ", pde);
            // Role-based access failures from either the object lookup or the store are reported
            // as PermissionDeniedFault.
            throw new PermissionDeniedFault(pde);
        }
    }


    /**
     * This method associates data (represented by the <code>key-value</code> pair)
     * with a namespace (represented by the <code>namespaceId</code>) and an
     * object (represented by the <code>objectId</code>). Values are accessed
     * via the <code>getData()</code> method.
     *
     * <p>
     * Notes: <code>key</code> and <code>value</code> are of type String.
     * <code>namespaceId</code> is a unique id used to manage the integration
     * data in a namespace.
     * </p>
     *
     * @param sessionId   A valid UserSessionKey
     * @param namespaceId Key identifying the namespace
     * @param objectId    Key identifying the object
     * @param key         Identifying key for this piece of data
     * @param value       Data
     */
    public void putDataByKey(String sessionId,
                             String namespaceId, String objectId, String key,
                             String value)
        throws InvalidSessionFault, com.galroto.ce.soap60.fault.SystemFault,
            NoSuchObjectFault, PermissionDeniedFault {

        // These are declared outside the try so that the unique-constraint handler below can
        // repeat the same store call with the same arguments.
        IntegrationDataService integrationData = null;
        IntegrationDataNamespaceKey namespaceKey = null;
        ObjectKey objectKey = null;

        try {
            // The session must be validated first, because every later step passes
            // getSessionKey().
            checkAndSaveSessionId(sessionId);

            namespaceKey = new IntegrationDataNamespaceKey(namespaceId);
            objectKey = getCoreService().getObjectKey(objectId,
                                                      new UserSessionKey[]{
                                                          getSessionKey()});
            integrationData = getIntegrationData();
            // This overload stores a single string value under key, rather than a whole
            // NamedValues set as in putData.
            integrationData.setData(namespaceKey, objectKey, key, value,
                                    getSessionKey());
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);
            // Only an exact match on this error message triggers the retry. Any other wording
            // falls through to a plain SystemFault.
            if (e.getErrorMessage().equals("unique constraint violated")) {
                // Data for this object already exists, so retry the store
                // with the newly received data.
                try {
                    // The store is retried once with unchanged arguments. Any failure of the
                    // retry, whatever its kind, is reported as a SystemFault.
                    integrationData.setData(namespaceKey,
                                            objectKey,
                                            key,
                                            value,
                                            getSessionKey());
                }
                catch (Exception retryException) {
                    if (smLogger.isDebugEnabled())
                        smLogger.error("Exception: ", retryException);
                    throw new com.galroto.ce.soap60.fault.SystemFault(retryException);
                }
            }
            else {
                // Any other system error is reported as is.
                throw new com.galroto.ce.soap60.fault.SystemFault(e);
            }
        }
        catch (NoSuchObjectException nsoe) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", nsoe);
            throw new NoSuchObjectFault(nsoe);
        }
        catch (RBACPermissionDeniedException pde) {
            if (smLogger.isDebugEnabled())
                smLogger.error("RBACPermissionDeniedException: ", pde);
            // Role-based access failures from either the object lookup or the store are reported
            // as PermissionDeniedFault.
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * This method removes data (represented by the <code>keys</code>)
     * associated with a namespace (represented by the <code>namespaceId</code>)
     * and an object (represented by the <code>objectId</code>).
     *
     * <p>
     * Notes: <code>keys</code> is an array of arbitrary keys in the NamedValues values.
     * <code>namespaceId</code> is a unique id used to manage the integration
     * data in a namespace.
     * </p>
     *
     * @param sessionId A valid UserSessionKey
     * @param namespaceId Key identifying the namespace
     * @param objectId Key identifying the object
     * @param keys Keys to be removed
     */
    public void removeData(String sessionId, String namespaceId, String objectId, String[] keys)
            throws InvalidSessionFault, com.galroto.ce.soap60.fault.SystemFault,
                   NoSuchObjectFault, PermissionDeniedFault {

        try {
            this.checkAndSaveSessionId(sessionId);

            // The namespace key is built straight from the caller's id, with no lookup here.
            IntegrationDataNamespaceKey integrationDataNamespaceKey = new IntegrationDataNamespaceKey(namespaceId);
            ObjectKey objectKey = this.getCoreService().getObjectKey(objectId, new UserSessionKey[] {getSessionKey()});
            IntegrationDataService integrationData = getIntegrationData();
            // All given keys are handed to the service in one call for this namespace and object.
            integrationData.removeData(integrationDataNamespaceKey, objectKey, keys, getSessionKey());
        }

        catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", sse);
            throw new com.galroto.ce.soap60.fault.SystemFault(sse);
        }
        catch (NoSuchObjectException nsoe) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", nsoe);
            throw new NoSuchObjectFault(nsoe);
        }
        catch (RBACPermissionDeniedException pde) {
            if (smLogger.isDebugEnabled())
                smLogger.error("RBACPermissionDeniedException: ", pde);
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * This method removes data (represented by <code>key</code>)
     * associated with a namespace (represented by the <code>namespaceId</code>)
     * and an object (represented by the <code>objectId</code>).
     *
     * <p>
     * Notes: <code>key</code> is an arbitrary key in the NamedValues values.
     * <code>namespaceId</code> is a unique id used to manage the integration
     * data in a namespace.
     * </p>
     *
     * @param sessionId   A valid UserSessionKey
     * @param namespaceId Key identifying the namespace
     * @param objectId    Key identifying the object
     * @param key         Key to be removed
     */
    public void removeDataByKey(String sessionId, String namespaceId, String objectId, String key)
            throws InvalidSessionFault, com.galroto.ce.soap60.fault.SystemFault,
                   NoSuchObjectFault, PermissionDeniedFault {

        try {
            this.checkAndSaveSessionId(sessionId);

            IntegrationDataNamespaceKey integrationDataNamespaceKey = new IntegrationDataNamespaceKey(namespaceId);
            ObjectKey objectKey = this.getCoreService().getObjectKey(objectId, new UserSessionKey[] {getSessionKey()});
            IntegrationDataService integrationData = getIntegrationData();
            // The single key is wrapped in a one-element array so that it shares the same removal
            // path as removeData.
            integrationData.removeData(integrationDataNamespaceKey, objectKey, new String[]{key}, getSessionKey());
        }

        catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", sse);
            throw new com.galroto.ce.soap60.fault.SystemFault(sse);
        }
        catch (NoSuchObjectException nsoe) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", nsoe);
            throw new NoSuchObjectFault(nsoe);
        }
        catch (RBACPermissionDeniedException pde) {
            if (smLogger.isDebugEnabled())
                smLogger.error("RBACPermissionDeniedException: ", pde);
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * Return the data (represented by <code>namedValues</code>)
     * associated with the object represented by the <code>objectId</code>.
     *
     * <p>
     * Notes: <code>namedValues</code> is of type NamedValues and is therefore
     * very flexible in terms of content. <code>namespaceId</code> is a unique
     * id used to manage the integration data in a namespace.
     * </p>
     *
     * @param sessionId A valid UserSessionKey
     * @param namespaceId Key identifying the namespace
     * @param objectId Key identifying the object
     *
     * @return Integration data
     */
    public SoapNamedValues getData(String sessionId, String namespaceId, String objectId)
            throws InvalidSessionFault, com.galroto.ce.soap60.fault.SystemFault,
                   NoSuchObjectFault, PermissionDeniedFault {

        try {
            this.checkAndSaveSessionId(sessionId);

            // The namespace key is built straight from the caller's id, with no lookup here.
            IntegrationDataNamespaceKey integrationDataNamespaceKey = new IntegrationDataNamespaceKey(namespaceId);
            ObjectKey objectKey = this.getCoreService().getObjectKey(objectId, new UserSessionKey[] {getSessionKey()});
            // The server returns its own NamedValues type, which is converted back to the SOAP
            // type before returning.
            NamedValues rmiNamedValues = this.getIntegrationData().getData(integrationDataNamespaceKey, objectKey, getSessionKey());


            // The cast relies on rmiToSoap producing a SoapNamedValues for a NamedValues input.
            return (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(rmiNamedValues);
        }

        catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", sse);
            throw new com.galroto.ce.soap60.fault.SystemFault(sse);
        }
        catch (NoSuchObjectException nsoe) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", nsoe);
            throw new NoSuchObjectFault(nsoe);
        }
        catch (RBACPermissionDeniedException pde) {
            if (smLogger.isDebugEnabled())
                smLogger.error("RBACPermissionDeniedException: ", pde);
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * Returns the data stored for the given key (represented by
     * <code>key</code>) for an object, represented by the
     * <code>objectId</code>.
     *
     * <p>
     * Notes: <code>key</code> and <code>value</code> are of type String.
     * <code>namespaceId</code> is a unique id used to manage the integration
     * data in a namespace.
     * </p>
     *
     * @param sessionId   A valid UserSessionKey
     * @param namespaceId Key identifying the namespace
     * @param objectId    Key identifying the object
     * @param key         Key of the requested data
     *
     * @return Data stored for requested key.
     */
    public String getDataByKey(String sessionId,
                                       String namespaceId, String objectId, String key)
        throws InvalidSessionFault, com.galroto.ce.soap60.fault.SystemFault,
            NoSuchObjectFault, PermissionDeniedFault {

        try {
            checkAndSaveSessionId(sessionId);

            // The namespace key is built straight from the caller's id, with no lookup here.
            IntegrationDataNamespaceKey integrationDataNamespaceKey = new IntegrationDataNamespaceKey(namespaceId);
            ObjectKey objectKey = getCoreService().getObjectKey(objectId,
                                                                new UserSessionKey[]{
                                                                    getSessionKey()});
            // The stored string for key is returned as the service gives it, with no SOAP
            // marshaling step.
            return getIntegrationData().getData(integrationDataNamespaceKey,
                                                objectKey, key, getSessionKey());
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled())
                smLogger.error("SfSystemException: ", e);
            throw new com.galroto.ce.soap60.fault.SystemFault(e);
        }
        catch (NoSuchObjectException nsoe) {
            if (smLogger.isDebugEnabled())
                smLogger.error("NoSuchObjectException: ", nsoe);
            throw new NoSuchObjectFault(nsoe);
        }
        catch (RBACPermissionDeniedException pde) {
            if (smLogger.isDebugEnabled())
                smLogger.error("RBACPermissionDeniedException: ", pde);
            throw new PermissionDeniedFault(pde);
        }
    }
}
