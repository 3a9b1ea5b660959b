/*
 * Describes one dependency between two artifacts, an origin and a target, as a flat bean of
 * strings and booleans for SOAP. ArtifactDependencySoapRowMarshaler fills every property from an
 * RMI ArtifactDependencyRow, and the static method registers the class with an Axis Call. Each
 * origin property has a target twin, while the tracker and project properties stand alone.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of ArtifactDependency row.
 */
public class ArtifactDependencySoapRow {
    /**
     * Id properties hold the strings that getGuid returns on the RMI keys; the marshaler turns a
     * null key into a null id instead of failing.
     */
    private String mOriginId;
    private String mOriginTitle;
    private String mOriginStatus;
    /**
     * Status and status class are copied as they are from the RMI row, with no mapping between the
     * two.
     */
    private String mOriginStatusClass;
    private String mOriginProjectId;
    private String mTargetId;
    private String mTargetTitle;
    private String mTargetStatus;
    private String mTargetStatusClass;
    /**
     * Origin and target each carry their own project id, kept apart from mProjectId; the three are
     * filled from three separate RMI getters.
     */
    private String mTargetProjectId;
    /**
     * Only the target side has a folder id and a children flag; the origin has no counterpart.
     */
    private String mTargetFolderId;
    /**
     * Both booleans are primitives, so they read false on a row that was built but never filled.
     */
    private boolean mTargetHasChildren;
    private boolean mHasViewPermission;
    /**
     * Copied as given from the RMI row; this class neither builds nor checks the value.
     */
    private String mTrackerIcon;
    private String mTrackerTitle;
    private String mProjectId;

    public String getOriginId() {
        return mOriginId;
    }

    public void setOriginId(String originId) {
        mOriginId = originId;
    }

    public String getOriginTitle() {
        return mOriginTitle;
    }

    public void setOriginTitle(String originTitle) {
        mOriginTitle = originTitle;
    }

    public String getOriginStatus() {
        return mOriginStatus;
    }

    public void setOriginStatus(String originStatus) {
        mOriginStatus = originStatus;
    }

    public String getOriginStatusClass() {
        return mOriginStatusClass;
    }

    public void setOriginStatusClass(String originStatusClass) {
        mOriginStatusClass = originStatusClass;
    }

    public String getOriginProjectId() {
        return mOriginProjectId;
    }

    public void setOriginProjectId(String originProjectId) {
        mOriginProjectId = originProjectId;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public void setTargetId(String targetId) {
        mTargetId = targetId;
    }

    public String getTargetTitle() {
        return mTargetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        mTargetTitle = targetTitle;
    }

    public String getTargetStatus() {
        return mTargetStatus;
    }

    public void setTargetStatus(String targetStatus) {
        mTargetStatus = targetStatus;
    }

    public String getTargetStatusClass() {
        return mTargetStatusClass;
    }

    public void setTargetStatusClass(String targetStatusClass) {
        mTargetStatusClass = targetStatusClass;
    }

    public String getTargetProjectId() {
        return mTargetProjectId;
    }

    public void setTargetProjectId(String targetProjectId) {
        mTargetProjectId = targetProjectId;
    }

    public String getTargetFolderId() {
        return mTargetFolderId;
    }

    public void setTargetFolderId(String targetFolderId) {
        mTargetFolderId = targetFolderId;
    }

    public boolean getTargetHasChildren() {
        return mTargetHasChildren;
    }

    public void setTargetHasChildren(boolean targetHasChildren) {
        mTargetHasChildren = targetHasChildren;
    }

    public boolean getHasViewPermission() {
        return mHasViewPermission;
    }

    public void setHasViewPermission(boolean hasViewPermission) {
        mHasViewPermission = hasViewPermission;
    }

    public String getTrackerIcon() {
        return mTrackerIcon;
    }

    public void setTrackerIcon(String trackerIcon) {
        mTrackerIcon = trackerIcon;
    }

    public String getTrackerTitle() {
        return mTrackerTitle;
    }

    public void setTrackerTitle(String trackerTitle) {
        mTrackerTitle = trackerTitle;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ArtifactDependencySoapRow.class;
        // Only this class is mapped; every property is a string or a boolean, which are standard
        // types.
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
