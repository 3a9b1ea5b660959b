/*
 * Declares a service contract for storing, reading and removing named string values attached to an
 * object key within a namespace. A caller first gets an IntegrationDataNamespaceKey from
 * registerNamespace or getNamespaceId. It then passes that key, with the target ObjectKey, to
 * setData, getData and removeData. Each of those data operations declares NoSuchObjectException
 * and RBACPermissionDeniedException, and every method takes its session keys as trailing varargs.
 */
package com.galroto.ctf.integrationdata.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.types.IntegrationDataNamespaceKey;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

public interface IntegrationDataService {

    /**
     * @return "IntegrationDataService"
     */
    public final static String SERVICE_NAME = "IntegrationDataService";

    /**
     * Service global JNDI name.
     *
     * @return String
     */
    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/integration/IntegrationDataServiceImpl!com.galroto.ctf.integrationdata.service.IntegrationDataService";

    public void setData(IntegrationDataNamespaceKey integrationDataNamespaceKey, ObjectKey objectKey, String name, String value, UserSessionKey... sessionKeys)
        throws NoSuchObjectException, RBACPermissionDeniedException;

    /**
     * Bulk form of setData that takes a NamedValues set in place of a single name and value pair.
     */
    public void setData(IntegrationDataNamespaceKey integrationDataNamespaceKey, ObjectKey objectKey, NamedValues data, UserSessionKey... sessionKeys)
        throws NoSuchObjectException, RBACPermissionDeniedException;

    public String getData(IntegrationDataNamespaceKey integrationDataNamespaceKey, ObjectKey objectKey, String name, UserSessionKey... sessionKeys)
        throws NoSuchObjectException, RBACPermissionDeniedException;

    /**
     * Without a name, this overload returns the values for the object in that namespace as
     * NamedValues rather than one String.
     */
    public NamedValues getData(IntegrationDataNamespaceKey integrationDataNamespaceKey, ObjectKey objectKey, UserSessionKey... sessionKeys)
        throws NoSuchObjectException, RBACPermissionDeniedException;

    public void removeData(IntegrationDataNamespaceKey integrationDataNamespaceKey, ObjectKey objectKey, String name, UserSessionKey... sessionKeys)
        throws NoSuchObjectException, RBACPermissionDeniedException;

    /**
     * Takes an array of names, so several values on the same object and namespace can be removed
     * in one call.
     */
    public void removeData(IntegrationDataNamespaceKey integrationDataNamespaceKey, ObjectKey objectKey, String[] name, UserSessionKey... sessionKeys)
        throws NoSuchObjectException, RBACPermissionDeniedException;

    /**
     * Declares ObjectAlreadyExistsException, whereas the lookup getNamespaceId declares
     * NoSuchObjectException instead.
     */
    public IntegrationDataNamespaceKey registerNamespace(String namespaceName, UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException;

    public IntegrationDataNamespaceKey getNamespaceId(String namespaceName, UserSessionKey... userSessionKeys) throws NoSuchObjectException;
}
