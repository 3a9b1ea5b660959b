// Stand-in for the backend's host side: how the stand-ins keep, hand out and change DOs in the store.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserTokenKey;

import java.util.Date;

/**
 * Creates keep a DO under its id's guid with its creator and dates; gets hand out copies, so that
 * only a set changes the store; a set checks the version and counts it up.
 */
final class Dos {

    private Dos() {
    }

    /** @return the user name of the session key */
    static String username(UserSessionKey... keys) {
        return ((UserTokenKey) keys[0]).getUsername();
    }

    /** Stamps the DO with the id, creator, dates and version 1, and keeps it below the parent; @return it */
    static <T extends ObjectDO> T create(T object, ObjectKey id, String parentId, UserSessionKey... keys) {
        return create(object, id, parentId, username(keys));
    }

    /** As create, made by the user of the name (null for none) */
    static <T extends ObjectDO> T create(T object, ObjectKey id, String parentId, String username) {
        Date now = new Date();
        object.setId(id);
        object.setCreatedBy(username);
        object.setCreatedDate(now);
        object.setLastModifiedBy(username);
        object.setLastModifiedDate(now);
        object.setVersion(1);
        return STORE.put(id.getGuid(), parentId, object);
    }

    /** @return a copy of the DO of the type under the id */
    static <T extends ObjectDO> T get(String id, Class<T> type) throws NoSuchObjectException {
        return copy(Stored.get(id, type));
    }

    /** @return a copy of the DO */
    @SuppressWarnings("unchecked")
    static <T extends EntityDO> T copy(T object) {
        try {
            return (T) object.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Puts the changed DO in place of the stored one of its id, after checking its version; keeps
     * the creator and created date. @return the DO as stored
     */
    static <T extends ObjectDO> T set(T changed, Class<T> type, UserSessionKey... keys)
            throws NoSuchObjectException, VersionMismatchException {
        String id = changed.getId().getGuid();
        T stored = Stored.get(id, type);
        stored.checkVersionMismatch(changed);
        changed.setCreatedBy(stored.getCreatedBy());
        changed.setCreatedDate(stored.getCreatedDate());
        return STORE.put(id, STORE.parentOf(id), copy(Records.changed(changed, keys)));
    }
}
