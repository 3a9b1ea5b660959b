package com.jalvinex.sf.server.services.integrationdata;

/**
 * Implementation-side Integration Data service constants.
 *
 */
public class IntegrationDataConstants {
    /**
     * Namespace for Orchestrate Work Item IDs passed out with Tracker events.
     */
    public static final String ORCHESTRATE_WORK_ITEM_NAMESPACE = "orchestrate_work_item";

    /**
     * Namespace for Orchestrate commit IDs passed out with SCM events.
     */
    public static final String ORCHESTRATE_COMMIT_NAMESPACE = "orchestrate_commit_source";

    /**
     * Default names for the data pieces passed out with the events.
     * These map to namespaces in {@link #ORCHESTRATE_NAMESPACES}.
     */
    public static final String[] ORCHESTRATE_DATA_NAMES = {"source_association_key", "id"};

    /**
     * Default namespaces for data passed out with the events. These map to names
     * in {@link #ORCHESTRATE_DATA_NAMES}.
     */
    public static final String[] ORCHESTRATE_NAMESPACES = {ORCHESTRATE_WORK_ITEM_NAMESPACE,
                                                           ORCHESTRATE_COMMIT_NAMESPACE};
}
