/*
 * Extends the artifact SOAP row bean with release, tracker icon, rank and parent-child fields. It
 * registers only its own Axis bean mapping.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of RankedArtifact row.
 */
public class RankedArtifactSoapRow extends Artifact2SoapRow {
    /**
     * The reported-in and resolved-in releases are each kept as an id string with a separate title
     * string.
     */
    private String mReportedInReleaseId;
    private String mReportedInReleaseTitle;
    private String mResolvedInReleaseId;
    private String mResolvedInReleaseTitle;
    private String mTrackerIcon;
    /**
     * This is a primitive long, so a row that is never given a rank serializes as 0.
     */
    private long mRank;
    /**
     * Null when no parent id was set.
     */
    private String mParentId;
    /**
     * Set independently of mChildrenIds; nothing in this bean derives one from the other.
     */
    private boolean mHasChildren;
    /**
     * The setter stores the given array itself and the getter hands the same array back, so a
     * change made through either side shows in the bean.
     */
    private String[] mChildrenIds;

    public String getReportedInReleaseId() {
        return mReportedInReleaseId;
    }

    public void setReportedInReleaseId(String reportedInReleaseId) {
        mReportedInReleaseId = reportedInReleaseId;
    }

    public String getReportedInReleaseTitle() {
        return mReportedInReleaseTitle;
    }

    public void setReportedInReleaseTitle(String reportedInReleaseTitle) {
        mReportedInReleaseTitle = reportedInReleaseTitle;
    }

    public String getResolvedInReleaseId() {
        return mResolvedInReleaseId;
    }

    public void setResolvedInReleaseId(String resolvedInReleaseId) {
        mResolvedInReleaseId = resolvedInReleaseId;
    }

    public String getResolvedInReleaseTitle() {
        return mResolvedInReleaseTitle;
    }

    public void setResolvedInReleaseTitle(String resolvedInReleaseTitle) {
        mResolvedInReleaseTitle = resolvedInReleaseTitle;
    }

    public String getTrackerIcon() {
        return mTrackerIcon;
    }

    public void setTrackerIcon(String trackerIcon) {
        mTrackerIcon = trackerIcon;
    }

    public long getRank() {
        return mRank;
    }

    public void setRank(long rank) {
        mRank = rank;
    }

    public String getParentId() {
        return mParentId;
    }

    public void setParentId(String parentId) {
        mParentId = parentId;
    }

    public boolean getHasChildren() {
        return mHasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        mHasChildren = hasChildren;
    }

    public String[] getChildrenIds() {
        return mChildrenIds;
    }

    public void setChildrenIds(String[] childrenIds) {
        mChildrenIds = childrenIds;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = RankedArtifactSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        // Only this class is mapped here; this method does not add the base Artifact2SoapRow's
        // mapping.
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
