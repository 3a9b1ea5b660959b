package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Instances of this class represent a <code>TrackerRow</code> object on the
 * SOAP side.
 * Note: To ensure that the Apache xml-axis classes are able to properly handle
 * this class, all objects must have default constructors.
 */
public class Tracker3SoapRow extends FolderSoapRow
{

    private String lastEditedByUsername;
    private String lastEditedByFullname;
    /**
     * The stored Date is never shared with a caller. Both the getter and the setter copy it, so
     * changing a Date outside this row cannot change the row's time.
     */
    private Date lastEditedDate;
    private String icon;
    /**
     * This holds the guid string of the tracker unit key, not the key object itself.
     */
    private String trackerUnitId;
    /**
     * As a primitive, this reads false until it is set and can never be null on the SOAP side.
     */
    private boolean autosumForeignChildren;

    /**
     * Creates a new Tracker3SoapRow object.
     */
    public Tracker3SoapRow()
    {

    }

    public String getLastEditedByUsername()
    {
        return lastEditedByUsername;
    }

    public void setLastEditedByUsername(String pLastEditedByUsername)
    {
        lastEditedByUsername = pLastEditedByUsername;
    }

    public String getLastEditedByFullname()
    {
        return lastEditedByFullname;
    }

    public void setLastEditedByFullname(String pLastEditedByFullname)
    {
        lastEditedByFullname = pLastEditedByFullname;
    }

    public Date getLastEditedDate()
    {
        // Null stays null here instead of failing on clone().
        if (lastEditedDate == null)
        {
            return null;
        }
        else
        {
            return (Date)lastEditedDate.clone();
        }
    }

    public void setLastEditedDate(Date pLastEditedDate)
    {
        if (pLastEditedDate == null)
        {
            lastEditedDate = null;
        }
        else
        {
            // Only the millisecond value is kept. A later change to the argument does not reach
            // this row.
            lastEditedDate = new Date(pLastEditedDate.getTime());
        }
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(String pIcon)
    {
        icon = pIcon;
    }

    public String getTrackerUnitId()
    {
        return trackerUnitId;
    }

    public void setTrackerUnitId(String pTrackerUnitId)
    {
        trackerUnitId = pTrackerUnitId;
    }

    public boolean getAutosumForeignChildren()
    {
        return autosumForeignChildren;
    }

    public void setAutosumForeignChildren(boolean pAutosum)
    {
        autosumForeignChildren = pAutosum;
    }


    /////////////////////////
    // Type Mapping Method(s)
    /////////////////////////

    /**
     * Registers the class Tracker3SoapRow with the Axis framework for
     * serialization and deserialization.
     *
     * @param pCall the current Call object handling this (de)serialization.
     */
    public static void registerTypeMappings(Call pCall)
    {
        // This must run on the Call before a row is serialized or deserialized.
        Class myClass = Tracker3SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        pCall.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The parent type is registered as well, so the inherited folder fields map too.
        FolderSoapRow.registerTypeMappings(pCall);
    }

}
