// Stand-in for the backend's host side: IntegrationDataService, key/value data of objects in named namespaces.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.server.types.IntegrationDataNamespaceKey;
import com.jalvinex.sf.server.types.IntegrationDataNamespaceType;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A namespace's name is kept under its id (listed in the set "integrationdata:namespaces"); an
 * object's data in a namespace is kept as NamedValues under "namespace id/object id", below the
 * object.
 */
public class IntegrationDataStandIn extends StandIn {

    private static final String NAMESPACES = "integrationdata:namespaces";

    public IntegrationDataNamespaceKey registerNamespace(String namespace, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException {
        synchronized (STORE) {
            if (namespace(namespace) != null) {
                throw new ObjectAlreadyExistsException(namespace);
            }
            String id = STORE.newId(IntegrationDataNamespaceType.getType());
            STORE.put(id, null, namespace);
            STORE.set(NAMESPACES).add(id);
            return new IntegrationDataNamespaceKey(id);
        }
    }

    public IntegrationDataNamespaceKey getNamespaceId(String namespace, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        String id = namespace(namespace);
        if (id == null) {
            throw new NoSuchObjectException(namespace);
        }
        return new IntegrationDataNamespaceKey(id);
    }

    public void setData(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey, NamedValues namedValues,
            UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        data(namespaceKey, objectKey).putAll(namedValues);
    }

    public void setData(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey, String key, String value,
            UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        data(namespaceKey, objectKey).put(key, value);
    }

    public NamedValues getData(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey,
            UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        NamedValues copy = new NamedValues();
        copy.putAll(data(namespaceKey, objectKey));
        return copy;
    }

    public String getData(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey, String key,
            UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        return data(namespaceKey, objectKey).get(key);
    }

    public void removeData(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey, String[] keys,
            UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        NamedValues data = data(namespaceKey, objectKey);
        for (String key : keys) {
            data.remove(key);
        }
    }

    /** @return the id of the namespace of the name, or null */
    private static String namespace(String name) {
        List<String> ids;
        synchronized (STORE) {
            ids = new ArrayList<String>(STORE.set(NAMESPACES));
        }
        for (String id : ids) {
            if (name.equals(STORE.get(id, String.class))) {
                return id;
            }
        }
        return null;
    }

    /**
     * @return the object's data in the namespace, made empty when first asked
     * @throws NoSuchObjectException if the namespace is unknown
     */
    private static NamedValues data(IntegrationDataNamespaceKey namespaceKey, ObjectKey objectKey)
            throws NoSuchObjectException {
        Stored.get(namespaceKey, String.class);
        synchronized (STORE) {
            String id = namespaceKey.getGuid() + "/" + objectKey.getGuid();
            NamedValues data = STORE.get(id, NamedValues.class);
            return data != null ? data : STORE.put(id, objectKey.getGuid(), new NamedValues());
        }
    }
}
