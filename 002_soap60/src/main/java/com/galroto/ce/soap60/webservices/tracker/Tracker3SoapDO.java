/*
 * Carries a tracker's settings across SOAP as an Axis bean on top of the FolderSoapDO fields: the
 * auto-assign field name, its assignments, an icon, a tracker unit id and an
 * autosum-foreign-children flag. Tracker3SoapDOMarshaler converts it to and from TrackerDO.
 * registerTypeMappings registers it together with the types its fields need.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class Tracker3SoapDO extends FolderSoapDO
{
    
    ///////////////
    // Attributes
    ///////////////
    
    private String autoAssignField;
    /**
     * Paired with autoAssignField; the marshaler converts it with NamedValuesMarshaler in both
     * directions.
     */
    private SoapNamedValues assignments;
    private String icon;
    /**
     * Plain id string; the marshaler wraps it in a TrackerUnitKey going to RMI and reads it back
     * with getGuid.
     */
    private String trackerUnitId;
    /**
     * Primitive, so a bean that was never set carries false.
     */
    private boolean autosumForeignChildren;

    public String getAutoAssignField()
    {
        return autoAssignField;
    }

    public void setAutoAssignField(String pAutoAssignField)
    {
        autoAssignField = pAutoAssignField;
    }

    public SoapNamedValues getAssignments()
    {
        return assignments;
    }

    public void setAssignments(SoapNamedValues pAssignments)
    {
        assignments = pAssignments;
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

    public void setAutosumForeignChildren(boolean pAutosumForeignChildren)
    {
        autosumForeignChildren = pAutosumForeignChildren;
    }

    public static void registerTypeMappings(Call pCall)
    {
        Class myClass = Tracker3SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        pCall.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // SoapNamedValues must be registered too, because the assignments field has that type; the
        // FolderSoapDO mappings cover the inherited fields.
        SoapNamedValues.registerTypeMappings(pCall);
        FolderSoapDO.registerTypeMappings(pCall);
    }

}
