/*
 * Reports users being added to or removed from a group, as one event per call. notifyAddMembers
 * and notifyRemoveMembers pass the group and a list of users to notifyUpdate, which builds the
 * event and sends it. For auditing, getAuditingChanges turns the operation into a single "member"
 * change. Its value is the comma-joined usernames from getUserNames, placed on the new side for an
 * add and on the old side for a remove.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.GroupKey;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * An event indicating an action (add,remove) on a membership of a group. The event has the
 * category "GroupMembership" and the operation "addMember" or "removeMember"
 *
 */
public class GroupMembershipEvent extends ObjectEvent {

    private final static long serialVersionUID = 6602466772592876811L;
    public static final String GROUP_MEMBERSHIP_CATEGORY = "GroupMembership";
    public static final String ADD = "addMember";
    public static final String REMOVE = "removeMember";


    /**
     * This is a raw list. getUserNames casts each element to UserDO, so an element of any other
     * type throws ClassCastException there.
     */
    private List mUserData;

    public List getUserData() {
        return mUserData;
    }

    private GroupDO mGroupData;

    public GroupKey getGroupKey() {
        return mGroupData.key();
    }

    public GroupMembershipEvent(String eventCategory, String eventOperation, GroupDO groupData,
                                 List userData) {
        // The group serves as both the original and the updated object; only mGroupData and
        // mUserData carry the membership change itself.
        super(eventCategory, eventOperation, groupData, groupData);
        mGroupData = groupData;
        mUserData = userData;
    }

    @Override
    public Collection getAuditingChanges(){
        Collection auditChanges = null;

        AuditChange change = null;
        // These literals match the values of ADD and REMOVE, so events built through
        // notifyAddMembers and notifyRemoveMembers each produce a change.
        if ("addMember".equals(getEventOperation())){
            change = new AuditChange("member", AuditingPropertyType.USERNAME, null,
                    getUserNames());
        }
        else if ("removeMember".equals(getEventOperation())){
            change = new AuditChange("member", AuditingPropertyType.USERNAME,
                        getUserNames(), null);
        }
        if (change != null){
            auditChanges = new LinkedList();
            auditChanges.add(change);
        }
        // For any other operation, this returns null rather than an empty collection.
        return auditChanges;
    }


    public static void notifyAddMembers(GroupDO groupData, List userData) {
        notifyUpdate(ADD, groupData, userData);
    }

    public static void notifyRemoveMembers(GroupDO groupData, List userData) {
        notifyUpdate(REMOVE, groupData, userData);
    }


    private static void notifyUpdate(String operation, GroupDO groupData, List userData) {
       GroupMembershipEvent newEvent = new GroupMembershipEvent(GROUP_MEMBERSHIP_CATEGORY,
               operation, groupData, userData);
       newEvent.notifyEvent();
    }
    public String getUserNames(){
        StringBuffer userNames = new StringBuffer();
        // A null or empty user list gives an empty string.
        if (mUserData != null && mUserData.size() > 0){
            int count = mUserData.size();

            for (int i = 0; i< count; i++){
                userNames.append(((UserDO)mUserData.get(i)).getUsername());
                // The comma goes only between names: users u1 and u2 give "u1,u2", with no
                // trailing comma.
                if (i != (count - 1)){
                    userNames.append(",");
                }
            }
        }
        return userNames.toString();
    }
}
