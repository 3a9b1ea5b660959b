/*
 * Exception for a refused team deletion. No arguments gives the general failure message, while a
 * string such as TEAM_HAS_CHILD becomes the whole message.
 */
package com.galroto.ctf.common.exceptions;

public class DeleteTeamException extends SfApplicationException {

    public static final String DELETE_TEAM_FILED = "Unable to perform delete team operation.";
    public static final String TEAM_HAS_CHILD = "You can not perform delete operation due to team has child.";

    public DeleteTeamException() {
        super(DELETE_TEAM_FILED);
    }

    public DeleteTeamException(String code) {
        super(code);
    }

}
