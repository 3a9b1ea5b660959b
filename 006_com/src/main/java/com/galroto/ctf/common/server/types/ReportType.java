/*
 * Catalog of report kinds, each recording a lookup key, title, description, category, image URL,
 * chart and form config paths, a time-to-live number and three flags for the data sources it
 * needs. getInstance finds a type by key regardless of case through a map built once in the static
 * block. getChartConfig and getFormConfig pass the stored path to ReportConfigFileReader on every
 * call. The two table reports have no chart path and a time-to-live of 0.
 */
package com.galroto.ctf.common.server.types;

import com.galroto.ctf.common.util.ReportConfigFileReader;

import java.util.Map;
import java.util.TreeMap;

public enum ReportType {

    /**
     * Argument order is key, title, description, category, image, chart path, form path,
     * time-to-live, then the ALM, datamart and events flags.
     */
    ArtifactClosed  ("ArtifactClosed", "Artifact Closed","Artifact Closed", ReportCategory.ActivityReports,
            "/ctf/images/reports/activity/ArtifactClosed.png","/reports/activity/ArtifactClosed/ChartConfig.json","/reports/activity/ArtifactClosed/FormConfig.json",24,true, true, false),

    ArtifactCreated  ("ArtifactCreated", "Artifact Created","Artifact Created", ReportCategory.ActivityReports,
            "/ctf/images/reports/activity/ArtifactCreated.png","/reports/activity/ArtifactCreated/ChartConfig.json","/reports/activity/ArtifactCreated/FormConfig.json",24,true, true, false),

    ScmCommits  ("ScmCommits", "Scm Commits","Scm Commits", ReportCategory.ActivityReports,
            "/ctf/images/reports/activity/ScmCommits.png","/reports/activity/ScmCommits/ChartConfig.json","/reports/activity/ScmCommits/FormConfig.json",24,false, true, false),

    Tracker  ("Tracker", "Tracker","Tracker Report", ReportCategory.TableReports,
              "/ctf/images/reports/table/Tracker.png",null,"/reports/table/tracker/FormConfig.json",0,true, false, false),

    Task  ("Task", "Task","Task Report", ReportCategory.TableReports,
        "/ctf/images/reports/table/Task.png",null,"/reports/table/task/FormConfig.json",0,true, false, false);

    /**
     * Filled after all constants are built; keyed by getValue with case-insensitive ordering.
     */
    private static Map<String, ReportType> reportTypeMap;
    private String mType;
    private String mTitle;
    private String mDescription;
    private ReportCategory mCategory;
    private String mImageUrl;
    private String mFormJson;
    private String mChartJson;
    private int mTimeToLive;
    private boolean mAlmRequired;
    private boolean mDatamartRequired;
    private boolean mEventsRequired;

    static {

        reportTypeMap = new TreeMap<String, ReportType>(
                String.CASE_INSENSITIVE_ORDER);

        for (ReportType type : ReportType.values()) {
            reportTypeMap.put(type.getValue(), type);
        }
    }

    /**
     * The chart path comes before the form path here, matching the order in each constant;
     * swapping them would load the wrong config.
     */
    ReportType(String type, String title, String description, ReportCategory category, String imageUrl, String chartJson, String formJson, int timeToLive, boolean almRequired,
               boolean datamartRequired, boolean eventsRequired) {
        mType = type;
        mTitle = title;
        mDescription = description;
        mCategory = category;
        mImageUrl = imageUrl;
        mChartJson = chartJson;
        mFormJson = formJson;
        mTimeToLive = timeToLive;
        mAlmRequired = almRequired;
        mDatamartRequired = datamartRequired;
        mEventsRequired = eventsRequired;
    }

    public ReportCategory getCategory() {
        return mCategory;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * Tracker and Task pass a null path; what comes back then depends on ReportConfigFileReader.
     */
    public String getChartConfig() {
        return ReportConfigFileReader.getReportConfig(mChartJson);
    }

    public String getFormConfig() {
        return ReportConfigFileReader.getReportConfig(mFormJson);
    }

    /**
     * Activity reports carry 24, table reports 0.
     */
    public int getTimeToLive() {
        return mTimeToLive;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * All types except ScmCommits need ALM.
     */
    public boolean isAlmRequired() { return mAlmRequired; }

    /**
     * Only the three activity reports need the datamart.
     */
    public boolean isDatamartRequired() { return mDatamartRequired; }

    /**
     * No current type needs the events store.
     */
    public boolean isEventsRequired() { return mEventsRequired; }


    public String getValue() {
        return mType;
    }

    /**
     * Unknown keys throw IllegalArgumentException; "task" returns Task.
     */
    public static ReportType getInstance(String value) {
        ReportType result = reportTypeMap.get(value);
        if (result == null) {
            throw new IllegalArgumentException();
        } else {
            return result;
        }
    }

    public String toString() {
        return getValue();
    }
}
