package com.jalvinex.sf.server.preferences;

import java.io.Serializable;

/**
 * Represents a user preference.
 */
public abstract class Preference implements Serializable {
    /**
     * The name of the application that owns this preference.
     */
    private String mApplication;

    /**
     * The name of this preference.
     */
    private String mPreference;

    /**
     * Constructor for subclasses to invoke.
     *
     * @param application the application that owns this preference
     * @param preference the name of the preference
     */
    public Preference(String application, String preference) {
        // Neither value is checked, so null names are stored as given and returned unchanged by
        // the getters.
        mApplication = application;
        mPreference = preference;
    }

    /**
     * Returns the name of the application that owns this preference.
     *
     * @return the application name
     */
    public String getApplication() {
        return mApplication;
    }

    /**
     * Sets the application that owns this preference.
     *
     * @param application the name of the application
     */
    public void setApplication(String application) {
        // Both the owning application and the name can change after construction, so a preference
        // does not have a fixed identity.
        mApplication = application;
    }

    /**
     * Returns the name of this preference.
     *
     * @return the name of the preference
     */
    public String getPreference() {
        return mPreference;
    }

    /**
     * Sets the name of this preference.
     *
     * @param preference the name of the preference
     */
    public void setPreference(String preference) {
        mPreference = preference;
    }
}
