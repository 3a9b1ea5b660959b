package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.services.core.CustomDataRow;

import java.io.Serializable;

/**
 * Generic Datarow
 */
public class IntegratedAppDataRow extends CustomDataRow implements Serializable {

    /**
     * Ids 0 and 1 are fixed columns. Every id from OTHERS (2) upward reads mOtherRowDetails at
     * index id - 2.
     */
    public static final int PROJECTNAME = 0;
    public static final int INTEGRATEDAPPLINK = 1;
    public static final int OTHERS = 2;
    private String mProjectName;
    private String mIntegratedAppLink;
    private String[] mOtherRowDetails;
    public static final String PROJECT_COLUMNNAME = "ProjectName";
    public static final String INTEGRATEDAPPLINK_COLUMNNAME = "IntegratedAppLink";

    public String getProjectName() {
        return mProjectName;
    }

    public void setProjectName(String projectName) {
        mProjectName = projectName;
    }

    public String getIntegratedAppLink() {
        return mIntegratedAppLink;
    }

    public void setIntegratedAppLink(String integratedAppLink) {
        mIntegratedAppLink = integratedAppLink;
    }

    public String[] getOtherRowDetails() {
        return mOtherRowDetails;
    }

    public void setOtherRowDetails(String[] otherRowDetails) {
        mOtherRowDetails = otherRowDetails;
    }

    /**
     * Retrieves the data of a particular column
     */
    public Object getColumnDataById(int columnId) {
        // Returns the value for one column id.
        switch (columnId) {
            case PROJECTNAME:
                return mProjectName;
            case INTEGRATEDAPPLINK:
                return this.mIntegratedAppLink;
            default:
                // Extra details cover ids 2 to length + 1. With three details, id 4 returns
                // mOtherRowDetails[2]. Ids past the end, and negative ids, return "" instead of
                // throwing.
                if ((columnId > INTEGRATEDAPPLINK) && (columnId < (mOtherRowDetails.length + 2))) {
                    return mOtherRowDetails[columnId - 2];
                }
                else {
                    return "";
                }

        }

    }

    /**
     * equals; only this same row instance is considered equal to this row
     *
     * @param obj the object to compare with
     * @return boolean
     */
    public boolean equals(Object obj) {
        return this == obj;
    }

    /**
     * Computes the hashcode of the datarow.
     *
     * @return the hashcode of the datarow
     */
    public int hashCode() {
        return super.hashCode();
    }


}
