package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Version of TrackerSoapDO that contains all of the fields defined on the FolderSoapDO 
 */
public class Tracker2SoapDO extends FolderSoapDO {
    /**
     * On the wire this holds "category", "release" or "none".
     */
    private String autoAssignField;
    private SoapNamedValues assignments;
    private String icon;
    private String trackerUnitId;
    
    public String getAutoAssignField() {
        return autoAssignField;
    }
    /**
     * @param autoAssignField The autoAssignField to set.
     */
    public void setAutoAssignField(String autoAssignField) {
        this.autoAssignField = autoAssignField;
    }
    /**
     * @return Returns the assignments.
     */
    public SoapNamedValues getAssignments() {
        return assignments;
    }
    /**
     * @param assignments The assignments to set.
     */
    public void setAssignments(SoapNamedValues assignments) {
        this.assignments = assignments;
    }
    /**
     * @return Returns the icon.
     */
    public String getIcon() {
        return icon;
    }
    /**
     * @param string The icon to set.
     */
    public void setIcon(String string) {
        // The SOAP property name comes from the getter and setter names, not from the parameter
        // name.
        icon = string;
    }
    /**
     * @return Returns the trackerUnitId.
     */
    public String getTrackerUnitId() {
        return trackerUnitId;
    }
    /**
     * @param string The trackerUnitId to set.
     */
    public void setTrackerUnitId(String string) {
        trackerUnitId = string;
    }

    /**
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call){
        // Register the types
        Class myClass = Tracker2SoapDO.class;
        QName qn = SfQName.getQName(myClass);

        // Mapped as an Axis bean, so the fields above and those inherited from FolderSoapDO travel
        // as bean properties.
        call.registerTypeMapping(
            myClass,
            qn,
            new BeanSerializerFactory(myClass,qn),
            new BeanDeserializerFactory(myClass,qn)
        );

        // Make sure our dependant types are mapped.
        SoapNamedValues.registerTypeMappings(call);
        // Also maps the parent's types, so inherited properties can be serialized.
        FolderSoapDO.registerTypeMappings(call);
    }
}
