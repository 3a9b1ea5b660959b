/*
 * Holds one tracker row for SOAP transport: the folder-row columns plus who last edited the
 * tracker, when it was edited, and its icon. All of these are exposed as bean properties for Axis.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of Tracker row.
 */
public class TrackerSoapRow extends FolderSoapRow {
    /**
     * Login name of the last editor, kept apart from the display name in the next field.
     */
    private String mLastEditedByUsername;
    private String mLastEditedByFullname;
    /**
     * A java.util.Date, so Axis writes it as an XML dateTime value. It stays null until set.
     */
    private Date mLastEditedDate;
    private String mIcon;

    public String getLastEditedByUsername() {
        return mLastEditedByUsername;
    }

    public void setLastEditedByUsername(String lastEditedByUsername) {
        mLastEditedByUsername = lastEditedByUsername;
    }

    public String getLastEditedByFullname() {
        return mLastEditedByFullname;
    }

    public void setLastEditedByFullname(String lastEditedByFullname) {
        mLastEditedByFullname = lastEditedByFullname;
    }

    public Date getLastEditedDate() {
        return mLastEditedDate;
    }

    public void setLastEditedDate(Date lastEditedDate) {
        mLastEditedDate = lastEditedDate;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TrackerSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // FolderSoapRow registers its own mappings too. A call that sends tracker rows can then
        // also handle the inherited folder-row properties and whatever FolderSoapRow nests.
        FolderSoapRow.registerTypeMappings(call);
    }
}
