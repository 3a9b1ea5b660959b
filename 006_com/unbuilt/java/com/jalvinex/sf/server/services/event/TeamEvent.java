/*
 * Sends create, delete and update events for a team, and for updates adds an audit change when the
 * set of team members differs. The private constructor loads the team's project through the core
 * service whenever an updated state is given. All three notifiers pass one on, with create and
 * delete passing the team as both states, so any notification can fail if that project is missing.
 * getAuditingChanges extends the superclass's collection and compares member guids as sorted,
 * de-duplicated arrays, so order and repeats do not count as changes.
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

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * Notifies server of client create, delete and update of a team
 */
public class TeamEvent extends ObjectEvent
{
    public static final String TEAM_CATEGORY = "object.team";

    /**
     * Property name used for the member-list audit change.
     */
    public static final String TEAM_MEMBERS_AUDIT_PROPERTY = "teamMembers";
    
    TeamDO mOriginalDO;
    TeamDO mUpdatedDO;
    private ProjectDO mProjectData;

    private TeamEvent(String userOperation, TeamDO originalDO, TeamDO updateDO)
    {
        super(TEAM_CATEGORY, userOperation, originalDO, updateDO);

        mOriginalDO = originalDO;
        mUpdatedDO = updateDO;
        // A null updated state skips the lookup and leaves getProjectData returning null.
        if (updateDO != null) {
            try {
                mProjectData = ServiceUtilRestrictedIF.getCoreService().getProjectData(new ProjectKey(updateDO.getProjectId()));        
            } catch (NoSuchObjectException noSuchObjectException) {
                // Wrapped so that a missing project aborts construction and no event is sent.
                throw new SfSystemException(noSuchObjectException);
            }
        }        
    }
    
    public ProjectDO getProjectData() {
        return mProjectData;
    }

    private static void notifyTeamEvent(String userOperation, 
                                        TeamDO originalDO, TeamDO updateDO)
    {
        TeamEvent teamEvent =
            new TeamEvent(userOperation, originalDO, updateDO);
        teamEvent.notifyEvent();
    }

    public static void notifyCreate(TeamDO teamDO)
    {
        notifyTeamEvent("create", teamDO, teamDO);
    }

    public static void notifyDelete(TeamDO teamDO)
    {
        notifyTeamEvent("delete", teamDO, teamDO);
    }

    public static void notifyUpdate(TeamDO originalDO, TeamDO updateDO)
    {
        notifyTeamEvent("update", originalDO, updateDO);
    }

    @Override
    public Collection getAuditingChanges()
    {
        // Changes found by the superclass come first; a member change, if any, is appended to that
        // same collection.
        Collection auditChangeList = super.getAuditingChanges();
        AuditChange change = null;
        
        // Was the team member list changed?
        if ("update".equals(getEventOperation()))
        {
            // Get member ids of both team versions
            String[] orgTeamMemberList = getMemberidsFromUserKeys(
                                                mOriginalDO.getMemberUserIds());
            String[] updTeamMemberList = getMemberidsFromUserKeys(
                                                mUpdatedDO.getMemberUserIds());
            // A null member array is treated as empty, so going from null to no members records no
            // change.
            if (orgTeamMemberList == null) {
                orgTeamMemberList = new String[0];
            }
            if (updTeamMemberList == null) {
                updTeamMemberList = new String[0];
            }
            // Sorting is needed because the helper's HashSet returns ids in no fixed order; for
            // example, guids b, a, a before and a, b after both become [a, b] and compare equal.
            Arrays.sort(orgTeamMemberList);
            Arrays.sort(updTeamMemberList);
            if (!Arrays.equals(orgTeamMemberList, updTeamMemberList)) 
            {
                
                // The old and new values are the sorted guid lists joined with the inherited
                // STRING_DELIMITER.
                change = new AuditChange(
                                // property name
                                TEAM_MEMBERS_AUDIT_PROPERTY,
                                // Property type
                                AuditingPropertyType.USER_KEY_ARRAY,
                                // oldValue
                                StringUtil.join(orgTeamMemberList, STRING_DELIMITER),
                                // newValue
                                StringUtil.join(updTeamMemberList, STRING_DELIMITER));
                auditChangeList.add(change);
            }
        }
        return auditChangeList;
    }
    
    
    /**
     * Returns the user id array corresponding to the user keys.
     * 
     * @param userKeys
     * @return the distinct user ids, or null if userKeys is null
     */
    private String[] getMemberidsFromUserKeys(UserKey[] userKeys)
    {
        if (userKeys == null) {
            return null;
        }
        
        // The set drops repeated guids; a null entry in userKeys throws NullPointerException at
        // getGuid.
        HashSet valueSet = new HashSet();
        for (int i = 0; i < userKeys.length; i++) {
            valueSet.add(userKeys[i].getGuid());
        }
        String[] memberUserIds = (String[])valueSet.toArray(new String[0]);
        return memberUserIds;
    }

}
