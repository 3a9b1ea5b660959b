// Stand-in for the backend's host side: ApplicationRegistryService, the keys of ids.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.GlobalPlugComponentKey;
import com.jalvinex.sf.server.types.GlobalPlugComponentType;
import com.jalvinex.sf.server.types.ObjectKey;

public class ApplicationRegistryStandIn extends StandIn {

    // pluggable

    /** @return the key of the stored object, or of an integrated application's object ("glpl..."); else null */
    public ObjectKey getObjectKey(String objectId) {
        ObjectDO object = STORE.get(objectId, ObjectDO.class);
        if (object != null) {
            return object.getId();
        }
        return objectId.startsWith(GlobalPlugComponentType.getType().getPrefix())
                ? new GlobalPlugComponentKey(objectId) : null;
    }
}
