/*
 * Builds the service-layer team views TeamList and TeamDO from Team domain objects.
 * convertToTeamDO resolves the owner, creator and modifier usernames through the user service, one
 * call each. It turns the member surrogate ids into prefixed user ids, then fetches all their
 * usernames in a single batched call. Any missing user surfaces as an SfSystemException.
 * convertToTeamList copies only stored fields, so it makes no service calls.
 */
package com.jalvinex.sf.common.team;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.team.domain.TeamMembership;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.services.team.TeamDO;
import com.jalvinex.sf.server.services.team.TeamList;
import com.jalvinex.sf.server.services.team.TeamRow;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class used to copy data from instances of Team into TeamList and TeamDO
 *
 */
public class TeamDataConverter {
	/**
	 * Converts a list of {@link Team} objects to a {@link TeamList} object.
	 * 
	 * @param teams
	 *            list of Team objects
	 * @return TeamList object
	 */
    public static TeamList<TeamRow> convertToTeamList(Iterable<Team> teams) 
    {
        // One TeamRow is added per input team in iteration order, so an empty iterable yields an
        // empty list that still carries the column names set after the loop.
        TeamList<TeamRow> teamList = new TeamList<>();
        for (Team team : teams) 
        {
            TeamRow teamRow = new TeamRow();
            teamRow.setId(new TeamKey(team.getId()));
            teamRow.setTitle(team.getTitle());
            teamRow.setDescription(team.getDescription());
            teamRow.setProjectId(team.getProjectId());
            // Unlike the owner id in convertToTeamDO, this is the bare surrogate number with no
            // user-type prefix and no check for a positive value, so an owner id of 0 becomes "0".
            teamRow.setTeamOwnerId(String.valueOf(team.getTeamOwnerSurrogateId()));
            // A missing or empty parent is replaced by the fixed value "team-root", so every row
            // has a parent; for example a parent of "" or null yields "team-root", while "team42"
            // is kept as is.
            if(team.getParentTeamId() !=null && !team.getParentTeamId().equals(""))
            {
            	teamRow.setParentTeamId(team.getParentTeamId());
            }
            else
            {
            	teamRow.setParentTeamId("team-root");
            }
            teamList.add(teamRow);
        }
        // The column names are fixed here rather than derived from the rows, so changing what the
        // loop copies does not change these headers.
        String [] teamColumnNames = {"surrogateId", "id", "title", "description",
        		"parentTeamId", "projectId", "teamOwnerId","searchScore"};
        teamList.setColumnNames(teamColumnNames);
        return teamList;
    }


	/**
	 * Converts a {@link Team} object to a {@link TeamDO} object.
	 * 
	 * @param teamData
	 *            Team object
	 * @return TeamDO object
	 */
	public static TeamDO convertToTeamDO(Team teamData) 
	{
		// A null team gives a null result instead of an empty TeamDO.
		if (teamData == null) 
		{
			return null;
		}

		TeamDO teamDO = new TeamDO();
        teamDO.setTeamSurrogateId(teamData.getSurrogateId());
		teamDO.setId(new TeamKey(teamData.getId()));
		teamDO.setTitle(teamData.getTitle());
		teamDO.setDescription(teamData.getDescription());

        // set owner
        if (teamData.getTeamOwnerSurrogateId() > 0)
        {
			teamDO.setTeamOwnerName(getUserName(UserType.getType().getPrefix() + String.valueOf(teamData.getTeamOwnerSurrogateId())));
			teamDO.setTeamOwnerId(new UserKey(UserType.getType().getPrefix() + String.valueOf(teamData.getTeamOwnerSurrogateId())));
        }
		teamDO.setParentTeamId(teamData.getParentTeamId());
		teamDO.setProjectId(teamData.getProjectId());
		teamDO.setIsDeleted(teamData.getIsDeleted());

		// Each name lookup is a separate user-service call; a null creator or modifier id yields a
		// null name, while an unknown id aborts the whole conversion with SfSystemException.
		teamDO.setCreatedBy(getUserName(teamData.getCreatedById()));
		teamDO.setCreatedDate(teamData.getDateCreated());
		teamDO.setLastModifiedBy(getUserName(teamData.getLastModifiedById()));
		teamDO.setLastModifiedDate(teamData.getDateLastModified());

        // A null or empty member collection sets both member arrays to null rather than empty
        // arrays, so callers must check for null.
        if (teamData.getTeamMembers()!= null && teamData.getTeamMembers().iterator().hasNext())
        {
            String[] memberUsernames = null;
            List<String> memberUserIds = new ArrayList<String>();
            Iterator<? extends TeamMembership> teamMembers = teamData.getTeamMembers().iterator();
            while (teamMembers.hasNext())
            {
                TeamMembership memberRow = teamMembers.next();
                // Each member id is built as the user-type prefix followed by the surrogate id,
                // the same form used for the owner above.
                memberUserIds.add(UserType.getType().getPrefix() + memberRow.getUserSurrogateId());
            }
            // The id list is sent to getUserNames as one batch call, and the target array is
            // presized to the number of ids.
            memberUsernames = getUserNames(memberUserIds).toArray(new String[memberUserIds.size()]);
            teamDO.setMemberUserNames(memberUsernames);
            teamDO.setMemberUserIds(convertToUserKeyArray(memberUserIds));

        }
        else
        {
            teamDO.setMemberUserNames(null);
            teamDO.setMemberUserIds(null);
        }

		teamDO.setVersion(teamData.getVersion());

		return teamDO;
	}

	/**
	 * Returns null for a null id without calling the service, and rethrows NoSuchObjectException
	 * wrapped in SfSystemException.
	 */
	private static String getUserName(String userId) 
	{
		if (userId == null) 
		{
			return null;
		}
		try 
		{
            return NewServiceLookupUtil.getInstance().getNewUserService().getUsername(userId);
		} 
		catch (NoSuchObjectException e) 
		{
			throw new SfSystemException(e);
		}
	}

    private static List<String> getUserNames(List<String> userIds)
    {
        if (userIds == null)
        {
            return null;
        }

        return NewServiceLookupUtil.getInstance().getNewUserService().getUsernames(userIds);
    }

    /**
     * Returns null, not an empty array, when the list is null or empty; otherwise each string
     * becomes one UserKey at the same index.
     */
    public static UserKey[] convertToUserKeyArray(List<String> memberUserIds)
    {
        UserKey [] memberUserKeyIds = null;
        if (memberUserIds !=  null && memberUserIds.size() > 0)
        {
            memberUserKeyIds = new UserKey[memberUserIds.size()];
            for (int i = 0; i < memberUserIds.size(); i++)
            {
              memberUserKeyIds[i] = new UserKey(memberUserIds.get(i));  
            }
        }

        return memberUserKeyIds;
    }

}
