package com.jalvinex.sf.server.services.event2;

/**
 * A set of suggested event topic constants that are used by the platform, but can be used in all cases.
 */
public class Event2Constants {

    /** The category separator which can be used to subscribe to categories of topics. */
    public static final String CATEGORY_SEPARATOR = ".";

    /** A wildcard for all operations in a category. */
    public static final String EVENT_OPERATION_WILDCARD = "*";

    /** The topic for any object event. */
    public static final String OBJECT_EVENT_TOPIC = "object.*";

    /** The topic for any project membership event. */
    public static final String PROJECT_MEMBERSHIP_EVENT_TOPIC = "ProjectMembership.*";

    /** The topic for any role event. */
    public static final String ROLE_EVENT_TOPIC = "RoleEvent.*";

    /** The topic for any role membership event. */
    public static final String ROLE_MEMBERSHIP_EVENT_TOPIC = "RoleMembership.*";

    /** The topic for any role operation event. */
    public static final String ROLE_OPERATION_EVENT_TOPIC = "RoleOperation.*";

    /** The topic for any role user class membership event. */
    public static final String ROLE_USERCLASS_MEMBERSHIP_EVENT_TOPIC = "RoleUserClassMembership.*";

    /** The topic for any mass update artifacts operation event. */
    public static final String MASS_UPDATE_ARTIFACTS_EVENT_TOPIC = "MassUpdateArtifacts.*";

    /** The topic for any document version event. */
    public static final String DOC_VERSION_MASS_DELETE_CATEGORY = "DocumentVersionEvent.*";
}
