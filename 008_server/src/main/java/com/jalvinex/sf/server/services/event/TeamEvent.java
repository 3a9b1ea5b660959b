/*
 * Builds and publishes team object events under the "object.team" category, and adds a
 * team-membership audit entry on updates. Each public notify method goes through notifyTeamEvent,
 * which constructs the event with the private constructor and calls notifyEvent. Create and delete
 * pass the same DO as both original and updated. The constructor looks up the project of the
 * updated DO through the core service, so a missing project raises SfSystemException before
 * anything is published. getAuditingChanges adds one extra change to the superclass list when the
 * original and updated member ID sets differ.
 */
package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.team.TeamDO;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class TeamEvent extends ObjectEvent {

    public static final String TEAM_CATEGORY = "object.team";
    public static final String TEAM_MEMBERS_AUDIT_PROPERTY = "teamMembers";
    /**
     * Both versions are kept here so getAuditingChanges can read the member lists of the original
     * and the updated team.
     */
    TeamDO mOriginalDO;
    TeamDO mUpdatedDO;

    private ProjectDO mProjectData;

    private TeamEvent(String userOperation, TeamDO originalDO, TeamDO updateDO) {
        super(TEAM_CATEGORY, userOperation, originalDO, updateDO);
        mOriginalDO = originalDO;
        mUpdatedDO = updateDO;

        if (updateDO != null) {
            try {
                // An empty session key array is passed. When updateDO is null the lookup is
                // skipped and mProjectData stays null.
                mProjectData = ServiceUtilRestrictedIF.getCoreService().getProjectData(new ProjectKey(updateDO.getProjectId()), new UserSessionKey[0]);
            } catch (NoSuchObjectException e) {
                throw new SfSystemException(e);
            }
        }
    }

    /**
     * @return Returns the project data for the project part of this event.
     */
    public ProjectDO getProjectData() {
        return mProjectData;
    }

    /**
     * Send a team event for the given operation and team DO
     * 
     * @param userOperation
     * @param originalDO
     * @param updateDO
     */
    private static void notifyTeamEvent(String userOperation, TeamDO originalDO, TeamDO updateDO) {
        TeamEvent teamEvent = new TeamEvent(userOperation, originalDO, updateDO);
        teamEvent.notifyEvent();
    }

    /**
     * Send a team create event.
     */
    public static void notifyCreate(TeamDO teamDO) {
        notifyTeamEvent("create", teamDO, teamDO);
    }

    /**
     * Send a team delete event.
     */
    public static void notifyDelete(TeamDO teamDO) {
        notifyTeamEvent("delete", teamDO, teamDO);
    }

    /**
     * Send a team update event.
     */
    public static void notifyUpdate(TeamDO originalDO, TeamDO updateDO) {
        notifyTeamEvent("update", originalDO, updateDO);
    }

    /** {@inheritDoc} */
    @Override
    public Collection getAuditingChanges() {

        Collection auditChangeList;

        // Get changes made to team from superclass.
        auditChangeList = super.getAuditingChanges();

        AuditChange change = null;

        // Only updates compare members. Create and delete add nothing here, since they pass the
        // same DO twice.
        if ("update".equals(getEventOperation())) {

            String[] orgTeamMemberList = getMemberidsFromUserKeys(mOriginalDO.getMemberUserIds());
            String[] updTeamMemberList = getMemberidsFromUserKeys(mUpdatedDO.getMemberUserIds());

            // A null member list is treated as empty, so a team going from no members to {a}
            // records an empty string as the old value and "a" as the new one.
            if (orgTeamMemberList == null) {
                orgTeamMemberList = new String[0];
            }
            if (updTeamMemberList == null) {
                updTeamMemberList = new String[0];
            }
            // Sorting makes the comparison ignore order: [b, a] and [a, b] compare equal, so no
            // change is recorded.
            Arrays.sort(orgTeamMemberList);
            Arrays.sort(updTeamMemberList);

            if (!Arrays.equals(orgTeamMemberList, updTeamMemberList)) {
                change = new AuditChange(TEAM_MEMBERS_AUDIT_PROPERTY, AuditingPropertyType.USER_KEY_ARRAY,
                    StringUtil.join(orgTeamMemberList, STRING_DELIMITER),
                    StringUtil.join(updTeamMemberList, STRING_DELIMITER));
                // The superclass result is added to directly, so it must be non-null and mutable
                // on this path.
                auditChangeList.add(change);
            }
        }

        return auditChangeList;
    }

    /**
     * Returns null for null input, and the caller replaces that with an empty array.
     */
    private String[] getMemberidsFromUserKeys(UserKey[] userKeys) {

        if (userKeys == null) {
            return null;
        }

        Set<String> valueSet = new HashSet<String>();

        for (int i = 0; i < userKeys.length; i++) {

            // The HashSet drops duplicate GUIDs, so a user listed twice counts once. Its iteration
            // order is arbitrary, which is why the caller sorts the result.
            valueSet.add(userKeys[i].getGuid());
        }

        String[] memberUserIds = valueSet.toArray(new String[]{});

        return memberUserIds;
    }
}
