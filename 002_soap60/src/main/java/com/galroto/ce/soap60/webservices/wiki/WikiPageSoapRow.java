/*
 * Holds one wiki page summary for SOAP transport. It covers the page's identity and titles, the
 * owning project with its title and path, and who created and last changed the page and when. It
 * also holds the latest version number with its comment. WikiPageSoapRowMarshaler fills it from a
 * server WikiPageRow, and Axis serializes it as a bean, writing the Date fields as XML dateTime
 * values.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of WikiPage row.
 */
public class WikiPageSoapRow {
    /**
     * GUID string of the page key, or null when the server row had no key.
     */
    private String mId;
    private String mName;
    private String mTitle;
    /**
     * GUID string of the owning project's key, or null when that key is absent.
     */
    private String mProjectId;
    private String mProjectTitle;
    /**
     * Copied as is from the server row's getProjectPathString; nothing here parses it.
     */
    private String mProjectPathString;
    private String mCreatedBy;
    /**
     * Filled from the server row's getDateCreated. The last-modified date below comes from
     * getDateLastModified.
     */
    private Date mCreatedDate;
    private String mLastModifiedBy;
    private Date mLastModifiedDate;
    /**
     * A plain int, so a row whose version was never set reports 0.
     */
    private int mLatestVersion;
    private String mVersionComment;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    public String getProjectTitle() {
        return mProjectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        mProjectTitle = projectTitle;
    }

    public String getProjectPathString() {
        return mProjectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        mProjectPathString = projectPathString;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        mCreatedBy = createdBy;
    }

    public Date getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        mCreatedDate = createdDate;
    }

    public String getLastModifiedBy() {
        return mLastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        mLastModifiedBy = lastModifiedBy;
    }

    public Date getLastModifiedDate() {
        return mLastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        mLastModifiedDate = lastModifiedDate;
    }

    public int getLatestVersion() {
        return mLatestVersion;
    }

    public void setLatestVersion(int latestVersion) {
        mLatestVersion = latestVersion;
    }

    public String getVersionComment() {
        return mVersionComment;
    }

    public void setVersionComment(String versionComment) {
        mVersionComment = versionComment;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = WikiPageSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
