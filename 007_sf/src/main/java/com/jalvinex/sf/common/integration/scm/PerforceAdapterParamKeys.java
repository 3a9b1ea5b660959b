/*
 * Defines string constants naming Perforce adapter parameters: an admin user, that user's password
 * and a process owner.
 */
package com.jalvinex.sf.common.integration.scm;

/**
 * Adapter parameter keys for Perforce.
 */
public abstract class PerforceAdapterParamKeys
{
    /**
     * The constant name says superuser, but the key text itself is PerforceAdminUser.
     */
    public static final String PERFORCE_SUPERUSER_KEY = "PerforceAdminUser";
    public static final String PERFORCE_SUPERUSER_PASSWORD_KEY =
        "PerforceAdminUserPassword";
    public static final String PERFORCE_PROCESS_OWNER =
        "PerforceProcessOwner";
}
