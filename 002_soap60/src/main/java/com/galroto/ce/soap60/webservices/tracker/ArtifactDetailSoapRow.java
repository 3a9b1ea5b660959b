/*
 * Extends Artifact2SoapRow with reported-in and resolved-in release ids and titles, a tracker icon
 * and a set of flex field values, all as bean properties for SOAP transport. The static method
 * maps this class and SoapFieldValues on an Axis Call, because the flex fields are of that type.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapFieldValues;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of ArtifactDetail row.
 */
public class ArtifactDetailSoapRow extends Artifact2SoapRow {
    /**
     * Each release has an id and a title held as separate properties; nothing here keeps an id and
     * its title consistent.
     */
    private String mReportedInReleaseId;
    private String mReportedInReleaseTitle;
    private String mResolvedInReleaseId;
    private String mResolvedInReleaseTitle;
    /**
     * A plain string kept as given; this class neither builds nor checks it.
     */
    private String mTrackerIcon;
    /**
     * Held by reference with no copy; null unless set.
     */
    private SoapFieldValues mFlexFields;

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

    public SoapFieldValues getFlexFields() {
        return mFlexFields;
    }

    public void setFlexFields(SoapFieldValues flexFields) {
        mFlexFields = flexFields;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ArtifactDetailSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // Maps SoapFieldValues for the mFlexFields property, so the row needs no separate call to
        // cover it.
        SoapFieldValues.registerTypeMappings(call);
    }
}
