package com.galroto.ctf.common.server.artifactsview;

import java.io.Serializable;

/**
 * TeamArtifactsViewPreference contains bunch of getters and setters
 * for maintaining user preference data for a ArtifactsView.
 * 
 */
public interface TeamArtifactsViewPreference extends Serializable {
    // ~ Methods -------------------------------------------------------------

    // ~ Property: surrogate id
    // ========================================================
    /**
     * Gets the primary key.
     * 
     * @return the pk
     */
    int getSurrogateId();
    
    /**
     * Gets the name.
     * 
     * @return the name
     */
    String getName();

    /**
     * Sets the name.
     * 
     * @param name
     *            the new name
     */
    void setName(String name);

    // ~ Property: project id ==========================================================

    /**
     * Gets the project id.
     * 
     * @return the project id
     */
    String getProjectId();

    /**
     * Sets the project id.
     * 
     * @param projectId
     *            the new project id
     */
    void setProjectId(String projectId);
 
    // ~ Property: user surrogate id
    // ==========================================================

    /**
     * Gets the user surrogate id.
     * 
     * @return the user surrogate id
     */
    int getUserSurrogateId();

    /**
     * Sets the user surrogate id.
     * 
     * @param userSurrogateId
     *            the new user surrogate id
     */
    void setUserSurrogateId(int userSurrogateId);

    // ~ Property: visible columns
    // ==========================================================

    /**
     * Gets the visible columns.
     * 
     * @return the visible columns
     */
    String getVisibleColumns();

    /**
     * Sets the visible columns.
     * 
     * @param visibleColumns
     *            the new visible columns
     */
    void setVisibleColumns(String visibleColumns);

    // ~ Property: isDefaultPreference
    // ==========================================================

    /**
     * Checks if is default preference.
     * 
     * @return true, if is default preference
     */
    boolean isDefaultPreference();

    /**
     * Sets the default preference.
     * 
     * @param isDefaultPreference
     *            the new default preference
     */
    void setDefaultPreference(boolean isDefaultPreference);

    // ~ Property: sort column
    // ==========================================================

    /**
     * Gets the sort columns.
     * 
     * @return the sort columns
     */
    String getSortColumns();

    /**
     * Sets the sort columns.
     * 
     * @param sortColumns
     *            the new sort columns
     */
    void setSortColumns(String sortColumns);

    // ~ Property: sort order
    // ==========================================================

    /**
     * Gets the sort orders.
     * 
     * @return the sort orders
     */
    String getSortOrders();

    /**
     * Sets the sort orders.
     * 
     * @param sortOrders
     *            the new sort orders
     */
    void setSortOrders(String sortOrders);

    // ~ Property: shared
    // ==========================================================

    /**
     * Checks if is shared status.
     * 
     * @return true, if is shared
     */
    boolean isShared();

    /**
     * Sets the shared status.
     * 
     * @param shared
     *            the new shared
     */
    void setShared(boolean shared);

}
