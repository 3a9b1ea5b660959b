// Stand-in for the backend's host side: MonitoringService, users' subscriptions to objects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionDO;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionList;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionRow;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.MonitoringSubscriptionKey;
import com.jalvinex.sf.server.types.MonitoringSubscriptionType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.PathHelper;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A subscription is kept below the object it monitors, one per user and object; the object is
 * found by its key, or by its path among the stored projects, folders and items.
 */
public class MonitoringStandIn extends StandIn {

    public void createMonitoringSubscription(Path path, ObjectKey objectKey, String username,
            UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        synchronized (STORE) {
            if (user(username) != null && subscription(objectKey, username) == null) {
                MonitoringSubscriptionKey id = new MonitoringSubscriptionKey(
                        STORE.newId(MonitoringSubscriptionType.getType()));
                MonitoringSubscriptionDO subscription = new MonitoringSubscriptionDO();
                subscription.setObjectKey(objectKey);
                subscription.setUser(username);
                Dos.create(subscription, id, objectKey.getGuid(), sessionKeys);
            }
        }
    }

    public boolean isObjectMonitoredByUser(String username, Path path, ObjectKey objectKey,
            UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        user(username);
        return subscription(objectKey != null ? objectKey : CoreStandIn.keyAt(path, ObjectDO.class), username) != null;
    }

    /** The event operation is not kept: every subscription is to all of the object's events. */
    public MonitoringSubscriptionDO getMonitoringSubscriptionData(Path path, String eventOperation,
            String username, UserSessionKey[] sessionKeys) throws NoSuchObjectException, InvalidUsernameException {
        user(username);
        MonitoringSubscriptionDO subscription = subscription(CoreStandIn.keyAt(path, ObjectDO.class), username);
        if (subscription == null) {
            throw new NoSuchObjectException(path.getPathString());
        }
        return Dos.copy(subscription);
    }

    public void deleteMonitoringSubscription(Path path, String username, UserSessionKey[] sessionKeys)
            throws InvalidUsernameException {
        user(username);
        MonitoringSubscriptionDO subscription = subscription(CoreStandIn.keyAt(path, ObjectDO.class), username);
        if (subscription != null) {
            STORE.remove(subscription.getId().getGuid());
        }
    }

    /** @return the users monitoring the object */
    public UserList getMonitoringSubscriptionsByObject(ObjectKey objectKey, String eventOperation,
            UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        Stored.get(objectKey, ObjectDO.class);
        List<UserDO> users = new ArrayList<UserDO>();
        for (MonitoringSubscriptionDO subscription : STORE.children(objectKey.getGuid(),
                MonitoringSubscriptionDO.class)) {
            UserDO user = Users.find(subscription.getUser(), false);
            if (user != null) {
                users.add(user);
            }
        }
        return Users.list(users);
    }

    /**
     * The user's subscriptions, with the titles of their objects and projects, that pass the filter
     * (as the SOAP layer makes it: project path, object id prefix, last change before or after).
     */
    public MonitoringSubscriptionList getMonitoringSubscriptionsByUser(String username, Filter filter,
            boolean rbacCheck, UserSessionKey[] sessionKeys) throws InvalidUsernameException {
        user(username);
        MonitoringSubscriptionList list = new MonitoringSubscriptionList();
        for (MonitoringSubscriptionDO subscription : STORE.children(null, MonitoringSubscriptionDO.class)) {
            ObjectDO object = STORE.get(subscription.getObjectKey().getGuid(), ObjectDO.class);
            if (subscription.getUser().equals(username) && object != null) {
                MonitoringSubscriptionRow row = new MonitoringSubscriptionRow();
                row.setId(subscription.key());
                row.setObjectKey(subscription.getObjectKey());
                row.setObjectTypeName(object.getType().getTypeString());
                row.setObjectTitle(title(object));
                row.setObjectIsFolder(object instanceof FolderDO);
                row.setLastModifiedDate(object.getLastModifiedDate());
                row.setSubscriptionType(subscription.getSubscriptionType());
                Path path = CoreStandIn.pathOf(object);
                if (path != null) {
                    ProjectDO project = CoreStandIn.find(PathHelper.getProjectPath(path), ProjectDO.class);
                    row.setProjectPathString(PathHelper.getProjectPath(path).getPathString());
                    row.setProjectTitle(project == null ? null : project.getTitle());
                }
                if (Records.matches(filter, row)) {
                    list.add(row);
                }
            }
        }
        return list;
    }

    /**
     * @return the id of the stored user of the name
     * @throws InvalidUsernameException if there is none
     */
    private static String user(String username) throws InvalidUsernameException {
        return Users.get(username).getId().getGuid();
    }

    private static MonitoringSubscriptionDO subscription(ObjectKey objectKey, String username) {
        for (MonitoringSubscriptionDO subscription : STORE.children(objectKey == null ? "" : objectKey.getGuid(),
                MonitoringSubscriptionDO.class)) {
            if (subscription.getUser().equals(username)) {
                return subscription;
            }
        }
        return null;
    }

    private static String title(ObjectDO object) {
        if (object instanceof ItemDO) {
            return ((ItemDO) object).getTitle();
        }
        if (object instanceof FolderDO) {
            return ((FolderDO) object).getTitle();
        }
        return object instanceof ProjectDO ? ((ProjectDO) object).getTitle() : null;
    }
}
