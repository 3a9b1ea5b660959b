package com.jalvinex.sf.server.services.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The Project Toolbar Preference
 */

public class ProjectToolbarPreference implements Serializable {

    /**
     * The Constants for the toolbar names
     */
    public static final transient String PROJECT_HOME = "projectHome";


    /**
     * The Constants for the toolbar names
     */
    public static final transient String TRACKERS = "trackers";


    /**
     * The Constants for the toolbar names
     */
    public static final transient String DOCUMENTS = "documents";


    /**
     * The Constants for the toolbar names
     */
    public static final transient String TASKS = "tasks";

    /**
     * The Constants for the toolbar names
     */
    public static final transient String SCM = "SCM";

    /**
     * The Constants for the toolbar names
     */
    public static final transient String DISCUSSIONS = "discussions";

    /**
     * The Constants for the toolbar names
     */
    public static final transient String REPORTS = "reports";

    /**
     * The Constants for the toolbar names
     */
    public static final transient String FRS = "FRS";

    /**
     * The Constants for the toolbar names
     */
    public static final transient String WIKI = "wiki";

    /**
     * The Constants for the toolbar names
     */
    public static final transient String BUILD_AND_TEST = "buildAndTest";

    /**
     * The Constants for the toolbar names
     */
    public static final transient String PROJECT_ADMIN = "projectAdmin";

    /**
     * The hash map of toolbar to flag.
     */
    private HashMap mConfig = new HashMap();

    /**
     * The Constructor
     */
    public ProjectToolbarPreference() {
        // Every name constant gets an entry here, so get() finds a value for each of them.
        // Deserialization does not run this constructor; mConfig comes from the stream as it was
        // saved.
        setAll(true);
        mConfig.put(PROJECT_HOME, true);
        mConfig.put(PROJECT_ADMIN, true);
        // setAll does not touch these three keys, so their values here stand apart from the
        // setAll(true) call above.
        mConfig.put(TASKS, false);
    }


    /**
     * Sets the toolbar value.
     *
     * @param key   The key
     * @param value The value
     */
    public void set(String key, boolean value) {
        if (validateKey(key)) {
            mConfig.put(key, value);
        } else {
            throw new IllegalArgumentException("Incorrect Key: " + key);
        }
    }

    /**
     * Gets the value for the tool bar name.
     *
     * @param key The key
     * @return The toolbar value
     */
    public boolean get(String key) {
        if (validateKey(key)) {
            // A key with no entry gives null here, and returning it as a boolean throws
            // NullPointerException.
            return (Boolean) mConfig.get(key);
        } else {
            throw new IllegalArgumentException("Incorrect Key: " + key);
        }
    }

    /**
     * Sets the value for the toolbar keys other than project home, project admin
     * and tasks to the given value.
     *
     * @param value The value
     */
    public void setAll(boolean value) {
        // PROJECT_HOME, PROJECT_ADMIN and TASKS are left unchanged, so TASKS stays false after
        // setAll(true).
        mConfig.put(TRACKERS, value);
        mConfig.put(DOCUMENTS, value);
        mConfig.put(SCM, value);
        mConfig.put(DISCUSSIONS, value);
        mConfig.put(REPORTS, value);
        mConfig.put(FRS, value);
        mConfig.put(WIKI, value);
        mConfig.put(BUILD_AND_TEST, value);
    }

    /**
     * Validates the toolbar name
     */
    public static boolean validateKey(String key) {
        if (!key.equals(PROJECT_HOME) && !key.equals(PROJECT_ADMIN)
                && !key.equals(TRACKERS)
                && !key.equals(DOCUMENTS) && !key.equals(TASKS)
                && !key.equals(SCM) && !key.equals(DISCUSSIONS)
                && !key.equals(REPORTS) && !key.equals(FRS)
                && !key.equals(WIKI) && !key.equals(BUILD_AND_TEST)) {
            return false;
        }
        return true;
    }


    /**
     * Returns the contents of this preference to string
     */
    public String toString() {
        // Each line goes through get(), so every key printed must have an entry in mConfig. There
        // is no newline after the last line.
        return new StringBuilder().append("Project Home : ").append(get(PROJECT_HOME)).append("\n").append("Project admin: ").append(get(PROJECT_ADMIN)).append("\n").append("Trackers: ").append(get(TRACKERS)).append("\n").append("Documents: ").append(get(DOCUMENTS)).append("\n")
                .append("Tasks: ").append(get(TASKS)).append("\n").append("SCM: ").append(get(SCM)).append("\n").append("Discussions: ").append(get(DISCUSSIONS)).append("\n").append("Reports: ").append(get(REPORTS)).append("\n").append("Frs: ").append(get(FRS)).append("\n").append("Wiki: ").append(get(WIKI)).append("\n").append("Build and Test: ").append(get(BUILD_AND_TEST)).toString();
    }


}
