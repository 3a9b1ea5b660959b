package com.jalvinex.sf.server.services.integration;

/**
 * Implementation-side IntegrationConstants
 *
 */
public class IntegrationConstants {

    /**
     * User access status: ok
     */
    public static final int ACCESS_OK = 0;

    /**
     * User access status: not a user
     */
    public static final int ACCESS_UNAUTHORIZED = 1;

    /**
     * User access status: no access
     */
    public static final int ACCESS_FORBIDDEN = 2;

    /**
     * Category: SCM trigger
     */
    public static final String CATEGORY = "SCM";

    /**
     * Mock adapter
     */
    public static final String ADAPTER_NAME = "MOCK_SCM";
}
