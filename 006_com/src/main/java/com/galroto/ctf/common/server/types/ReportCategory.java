/*
 * Report categories, each with a lookup key, a display title and a description. Lookup ignores
 * case through a map built once from the constants.
 */
package com.galroto.ctf.common.server.types;

import java.util.Map;
import java.util.TreeMap;

public enum ReportCategory {

    ActivityReports  ("ActivityReports", "Activity Reports", "TeamForge Activity reports provide insight into a particular activity or for a given action over a period of time"),
    TableReports  ("TableReports", "Table Reports", "TeamForge Table reports provide a list of records consists of rows (each row is one record) and columns (each column is a field) for the selected criteria");

    /**
     * Keyed by getValue with case-insensitive ordering, so "tablereports" finds TableReports.
     */
    private static Map<String, ReportCategory> reportCategoryMap;
    private String mCategory;
    private String mTitle;
    private String mDescription;

    static {

        reportCategoryMap = new TreeMap<String, ReportCategory>(
                String.CASE_INSENSITIVE_ORDER);

        for (ReportCategory category : ReportCategory.values()) {
            reportCategoryMap.put(category.getValue(), category);
        }
    }

    /**
     * The first argument is the lookup key; the title and description are display text only.
     */
    ReportCategory(String category, String title, String description) {
        mCategory = category;
        mTitle = title;
        mDescription = description;
    }

    public String getValue() {
        return mCategory;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Unknown keys throw IllegalArgumentException; "Activityreports" returns ActivityReports.
     */
    public static ReportCategory getInstance(String value) {
        ReportCategory result = reportCategoryMap.get(value);
        if (result == null) {
            throw new IllegalArgumentException();
        } else {
            return result;
        }
    }

    /**
     * Returns the key rather than the title, so string forms round-trip through getInstance.
     */
    public String toString() {
        return getValue();
    }

}
