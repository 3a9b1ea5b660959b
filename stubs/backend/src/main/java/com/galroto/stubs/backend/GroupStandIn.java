// Stand-in for the backend's host side: GroupService, the user groups and their members.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NameAlreadyExistsException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.group.GroupList;
import com.jalvinex.sf.server.services.group.GroupMemberList;
import com.jalvinex.sf.server.services.group.GroupRow;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.GroupType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups are GroupDOs in the store; the ids of a group's users are the set "groupMembers:" + group id.
 */
public class GroupStandIn extends StandIn {

    public GroupDO createGroup(String groupName, String description, UserSessionKey... opt)
            throws NameAlreadyExistsException {
        assertNameFree(groupName, null);
        GroupDO group = new GroupDO();
        group.setFullName(groupName);
        group.setDescription(description);
        return Dos.copy(Dos.create(group, new GroupKey(STORE.newId(GroupType.getType())), null, opt));
    }

    public GroupDO getGroupData(GroupKey groupKey, UserSessionKey... opt) throws NoSuchObjectException {
        return Dos.get(groupKey.getGuid(), GroupDO.class);
    }

    public void setGroupData(GroupDO groupDO, UserSessionKey... opt)
            throws VersionMismatchException, NameAlreadyExistsException, NoSuchObjectException {
        assertNameFree(groupDO.getFullName(), groupDO.getId().getGuid());
        Dos.set(groupDO, GroupDO.class, opt);
    }

    public void deleteGroup(GroupKey groupKey, UserSessionKey... opt) throws NoSuchObjectException {
        Dos.get(groupKey.getGuid(), GroupDO.class);
        STORE.remove(groupKey.getGuid());
        STORE.set(members(groupKey)).clear();
    }

    /** No filter comes from the SOAP layer: all groups. */
    public GroupList listGroups(Filter filter, UserSessionKey... opt) {
        return list(STORE.children(null, GroupDO.class));
    }

    public GroupList getUserGroups(String userName, UserSessionKey... opt) throws InvalidUsernameException {
        String userId = Users.get(userName).getId().getGuid();
        List<GroupDO> groups = new ArrayList<GroupDO>();
        for (GroupDO group : STORE.children(null, GroupDO.class)) {
            if (STORE.set(members(group.key())).contains(userId)) {
                groups.add(group);
            }
        }
        return list(groups);
    }

    public GroupMemberList getActiveGroupMembers(GroupKey groupKey, UserSessionKey... opt)
            throws NoSuchObjectException {
        Dos.get(groupKey.getGuid(), GroupDO.class);
        List<UserDO> users = new ArrayList<UserDO>();
        for (String userId : snapshot(members(groupKey))) {
            UserDO user = STORE.get(userId, UserDO.class);
            if (user != null && user.getStatus() != null
                    && UserStatus.ACTIVE.getValue().equals(user.getStatus().getValue())) {
                users.add(user);
            }
        }
        return Users.list(users, new GroupMemberList());
    }

    public void addGroupMember(GroupKey groupKey, String userName, UserSessionKey... opt)
            throws NoSuchObjectException, InvalidUsernameException {
        Dos.get(groupKey.getGuid(), GroupDO.class);
        STORE.set(members(groupKey)).add(Users.get(userName).getId().getGuid());
    }

    public void removeGroupMember(GroupKey groupKey, String userName, UserSessionKey... opt)
            throws NoSuchObjectException, InvalidUsernameException {
        Dos.get(groupKey.getGuid(), GroupDO.class);
        STORE.set(members(groupKey)).remove(Users.get(userName).getId().getGuid());
    }

    private static String members(GroupKey groupKey) {
        return "groupMembers:" + groupKey.getGuid();
    }

    private static List<String> snapshot(String setName) {
        synchronized (STORE) {
            return new ArrayList<String>(STORE.set(setName));
        }
    }

    /** Group names are unique, but for the group of the id. */
    private static void assertNameFree(String name, String id) throws NameAlreadyExistsException {
        for (GroupDO group : STORE.children(null, GroupDO.class)) {
            if (group.getFullName().equalsIgnoreCase(name) && !group.getId().getGuid().equals(id)) {
                throw new NameAlreadyExistsException(name);
            }
        }
    }

    static GroupList list(List<GroupDO> groups) {
        GroupList list = new GroupList();
        for (GroupDO group : groups) {
            GroupRow row = new GroupRow();
            row.setId(group.key());
            row.setFullName(group.getFullName());
            row.setDescription(group.getDescription());
            row.setVersion(group.getVersion());
            row.setDeleted(false);
            list.add(row);
        }
        return list;
    }
}
