/*
 * Exception for a rejected team. The public constants cover field, name, parent, owner, member,
 * duplicate and image checks. The string constructor uses one of them, or any other text,
 * unchanged as the message.
 */
package com.galroto.ctf.common.exceptions;

/**
 * Invalid team exception.
 *
 */
public class InvalidTeamException extends SfApplicationException {

    public static final String INVALID_TEAM_FIELD = "Attempt to create invalid team field: ";

    public static final String INVALID_NAME_FIELD_LENGTH = "Team name should not be more than 64 characters";

    /**
     * EMPTY_TEAM_NAME and INVALID_TEAM_FIELD end in ': ', so a caller can append a value and pass
     * the joined text to the string constructor.
     */
    public static final String EMPTY_TEAM_NAME = "Attempt to create empty team name: ";

    public static final String INVALID_PARENT_TEAM_PROJECT = "Invalid parent team.";

    public static final String INVALID_TEAM_OWNER_NAME = "Invalid team owner name.";

    public static final String INVALID_TEAM_OWNER = "Team owner should be a member of the team.";

    public static final String INVALID_MEMBER_LIST = "Invalid team member list.";

    public static final String INVALID_MEMBER = "Invalid team member.";

    public static final String DUPLICATE_TEAM_NAME = "Attempt to create a duplicate team.";

    public static final String INVALID_MIME = "Team invalid image format";

    public static final String INVALID_IMAGE_SIZE = "Team invalid image size";

    public InvalidTeamException() {
        super(INVALID_TEAM_FIELD);
    }
    
    public InvalidTeamException(String code) {
        super(code);
    }

}
