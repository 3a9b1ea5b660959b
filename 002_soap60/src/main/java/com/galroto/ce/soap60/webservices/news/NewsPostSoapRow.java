/*
 * A flat bean for one news post as sent over SOAP: ids are plain strings rather than keys. Each
 * getter/setter pair becomes an element through the Axis bean serializer registered at the bottom.
 * NewsPostSoapRowMarshaler fills the values, and each one is null until set.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of NewsPost row.
 */
public class NewsPostSoapRow {
    /**
     * Holds the GUID string of the post's key, or null when the server row had no id.
     */
    private String mId;
    /**
     * Same GUID-or-null form as mId, taken from the row's project key.
     */
    private String mProjectId;
    private String mProjectTitle;
    /**
     * Project and folder paths are passed through as the server formats them; this class does not
     * parse them.
     */
    private String mProjectPathString;
    private String mFolderPathString;
    private String mTitle;
    private String mBody;
    /**
     * Both creator strings are copied unchanged from the server row.
     */
    private String mCreatedByUsername;
    private String mCreatedByFullName;
    /**
     * Comes from the server row's date created; the setter keeps the given Date object, so
     * changing that object later changes this row.
     */
    private Date mCreatedOn;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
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

    public String getFolderPathString() {
        return mFolderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        mFolderPathString = folderPathString;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public String getCreatedByUsername() {
        return mCreatedByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {
        mCreatedByUsername = createdByUsername;
    }

    public String getCreatedByFullName() {
        return mCreatedByFullName;
    }

    public void setCreatedByFullName(String createdByFullName) {
        mCreatedByFullName = createdByFullName;
    }

    public Date getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Date createdOn) {
        mCreatedOn = createdOn;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        // Only this class is registered: it extends only Object and holds only strings and a Date,
        // which Axis maps without extra registration.
        Class myClass = NewsPostSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
