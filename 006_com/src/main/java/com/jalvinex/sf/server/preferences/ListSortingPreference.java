package com.jalvinex.sf.server.preferences;

import java.io.Serializable;

/**
 * Class to represent different list-sorting based user preferences for the SfMain application.
 *
 */
public class ListSortingPreference
        extends Preference
        implements Serializable {
    /**
     * The constructor is private, so these two constants are the only instances. Both use the
     * "SfMain" application name.
     */
    public static final ListSortingPreference ORDER = new ListSortingPreference("SfMain", "listSorting.order");
    public static final ListSortingPreference COLUMN = new ListSortingPreference("SfMain", "listSorting.column");

    private ListSortingPreference(String applicationName, String preferenceName) {
        super(applicationName, preferenceName);
    }
}
