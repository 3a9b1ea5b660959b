package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;
import com.galroto.ce.soap60.webservices.cemain.SoapTypeMapping;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for a tracker. It adds an auto-assign field, assignments and an icon to the folder
 * properties.
 */
public class TrackerSoapDO
    extends FolderSoapDO
{
    private String autoAssignField;

    private SoapNamedValues assignments;

    private String icon;

    /**
     * @return Returns the autoAssignField.
     */
    public String getAutoAssignField()
    {
        return autoAssignField;
    }

    /**
     * @param autoAssignField The autoAssignField to set.
     */
    public void setAutoAssignField(String autoAssignField)
    {
        this.autoAssignField = autoAssignField;
    }

    /**
     * @return Returns the assignments.
     */
    public SoapNamedValues getAssignments()
    {
        return assignments;
    }

    /**
     * @param assignments The assignments to set.
     */
    public void setAssignments(SoapNamedValues assignments)
    {
        this.assignments = assignments;
    }

    /**
     * @return Returns the icon.
     */
    public String getIcon()
    {
        return icon;
    }

    /**
     * @param icon The icon to set.
     */
    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    /**
     * Must run on an Axis Call before it sends or receives this type. The bean is registered under
     * the QName from SfQName. SoapNamedValues is registered too because assignments uses it, and
     * SoapTypeMapping covers the remaining shared types.
     */
    public static void registerTypeMappings(Call call)
    {

        // Map myClass and its Qname
        Class myClass = TrackerSoapDO.class;
        QName qn = SfQName.getQName(myClass);

        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));

        // Continue mapping.
        SoapNamedValues.registerTypeMappings(call);
        SoapTypeMapping.registerTypeMappings(call);
    }

}
