// Stand-in for the backend's host side: how the stand-ins keep, hand out and change DOs in the store.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.docman.DocumentReviewDO;
import com.jalvinex.sf.server.services.event.DocumentReviewEvent;
import com.jalvinex.sf.server.services.event.FieldEvent;
import com.jalvinex.sf.server.services.event.FolderEvent;
import com.jalvinex.sf.server.services.event.GroupEvent;
import com.jalvinex.sf.server.services.event.ItemEvent;
import com.jalvinex.sf.server.services.event.ObjectEvent;
import com.jalvinex.sf.server.services.event.ProjectEvent;
import com.jalvinex.sf.server.services.event.RelationshipEvent;
import com.jalvinex.sf.server.services.event.RoleEvent;
import com.jalvinex.sf.server.services.event.UserEvent;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.relationship.RelationshipDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserTokenKey;

import java.util.Date;

/**
 * Creates keep a DO under its id's guid with its creator and dates; gets hand out copies, so that
 * only a set changes the store; a set checks the version and counts it up. Creates and sets publish
 * their change, as the backend's beans do.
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
        STORE.put(id.getGuid(), parentId, object);
        publish(ObjectEvent.CREATE, object, object, username);
        return object;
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
        T kept = STORE.put(id, STORE.parentOf(id), copy(Records.changed(changed, keys)));
        publish(ObjectEvent.UPDATE, stored, changed, username(keys));
        return kept;
    }

    /**
     * Publishes the create or update of the DO (or the move or delete of a folder or item), as it was
     * and as it is (the same DO for a create or delete), by 008's notify helper of its type, as the
     * user of the name; a DO of a type with no event is not published.
     */
    static void publish(String operation, ObjectDO was, ObjectDO is, String username) {
        boolean create = ObjectEvent.CREATE.equals(operation);
        publish(username, () -> {
            if (is instanceof ItemDO) {
                if (create) {
                    ItemEvent.notifyCreate((ItemDO) is);
                } else if (ObjectEvent.UPDATE.equals(operation)) {
                    ItemEvent.notifyUpdate((ItemDO) was, (ItemDO) is);
                } else if (ObjectEvent.MOVE.equals(operation)) {
                    ItemEvent.notifyMove((ItemDO) was, (ItemDO) is);
                } else {
                    ItemEvent.notifyDelete((ItemDO) is);
                }
            } else if (is instanceof FolderDO) {
                if (create) {
                    FolderEvent.notifyCreate((FolderDO) is);
                } else if (ObjectEvent.UPDATE.equals(operation)) {
                    FolderEvent.notifyUpdate((FolderDO) was, (FolderDO) is);
                } else if (ObjectEvent.MOVE.equals(operation)) {
                    FolderEvent.notifyMove((FolderDO) was, (FolderDO) is);
                } else {
                    FolderEvent.notifyDelete((FolderDO) is);
                }
            } else if (is instanceof ProjectDO) {
                if (create) {
                    ProjectEvent.notifyCreate((ProjectDO) is);
                } else {
                    ProjectEvent.notifyUpdate((ProjectDO) was, (ProjectDO) is);
                }
            } else if (is instanceof UserDO) {
                if (create) {
                    UserEvent.notifyCreate((UserDO) is);
                } else {
                    UserEvent.notifyUpdate((UserDO) was, (UserDO) is);
                }
            } else if (is instanceof GroupDO) {
                if (create) {
                    GroupEvent.notifyCreate((GroupDO) is);
                } else {
                    GroupEvent.notifyUpdate((GroupDO) was, (GroupDO) is);
                }
            } else if (is instanceof RoleDO) {
                if (create) {
                    RoleEvent.notifyCreate((RoleDO) is);
                } else {
                    RoleEvent.notifyUpdate((RoleDO) was, (RoleDO) is);
                }
            } else if (is instanceof FieldDO) {
                if (create) {
                    FieldEvent.notifyCreate((FieldDO) is);
                } else {
                    FieldEvent.notifyUpdate((FieldDO) was, (FieldDO) is);
                }
            } else if (is instanceof RelationshipDO) {
                if (create) {
                    RelationshipEvent.notifyCreate((RelationshipDO) is);
                } else {
                    RelationshipEvent.notifyModify((RelationshipDO) was, (RelationshipDO) is);
                }
            } else if (is instanceof DocumentReviewDO) {
                if (create) {
                    DocumentReviewEvent.notifyCreate((DocumentReviewDO) is);
                } else {
                    DocumentReviewEvent.notifyUpdate((DocumentReviewDO) was, (DocumentReviewDO) is, null, null);
                }
            }
        });
    }

    /**
     * Publishes by the notify helper, as the backend's beans do, in a session of the user of the name
     * (none if null), so that the event names its user; the thread's session before it comes back after.
     */
    static void publish(String username, Runnable notify) {
        String before = AuthenticationStandIn.SESSION.get();
        AuthenticationStandIn.SESSION.set(username);
        try {
            notify.run();
        } finally {
            AuthenticationStandIn.SESSION.set(before);
        }
    }
}
