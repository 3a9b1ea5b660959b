/*
 * Exception for a rejected taskboard setting. No arguments gives CODE_INVALID_SETTING, while the
 * string form uses its argument unchanged. The other public codes, for missing task or backlog
 * trackers and minimum task statuses, therefore serve as complete messages.
 */
package com.galroto.ctf.common.exceptions;

/**
 * Thrown when an invalid taskboard setting is attempted
 *
 */
public class InvalidTaskboardPreferenceException extends
        SfApplicationException {

    public static final String CODE_INVALID_SETTING = "Invalid taskboard Setting";

    public static final String CODE_NO_TASK_TRACKER = "No task tracker";

    public static final String CODE_NO_BACKLOG_TRACKER = "No backlog tracker";

    public static final String CODE_MIN_STATUS =
        "Minimum task statuses";

    public InvalidTaskboardPreferenceException() {
        super(CODE_INVALID_SETTING);
    }
    
    public InvalidTaskboardPreferenceException(String code) {
        super(code);
    }

}
