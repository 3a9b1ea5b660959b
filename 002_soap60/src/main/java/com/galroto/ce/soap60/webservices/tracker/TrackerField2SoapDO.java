/*
 * Adds a user filter, default usernames and field role filters to the field data inherited from
 * DocumentFolderFieldSoapDO, as plain bean properties that Axis maps through their getters and
 * setters. registerTypeMappings pairs this class with its QName and then registers three more
 * types, so a Call set up through it can also handle them.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;
import com.galroto.ce.soap60.webservices.docman.DocumentFolderFieldSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of TrackerField2 data object.
 */
public class TrackerField2SoapDO extends DocumentFolderFieldSoapDO {
    private String mUserFilter;
    /**
     * Both arrays are stored and returned as given, not copied, and stay null until set.
     */
    private String[] mDefaultUsernames;
    private String[] mFieldRoleFilters;

    public String getUserFilter() {
        return mUserFilter;
    }

    public void setUserFilter(String userFilter) {
        mUserFilter = userFilter;
    }

    public String[] getDefaultUsernames() {
        return mDefaultUsernames;
    }

    public void setDefaultUsernames(String[] defaultUsernames) {
        mDefaultUsernames = defaultUsernames;
    }

    public String[] getFieldRoleFilters() {
        return mFieldRoleFilters;
    }

    public void setFieldRoleFilters(String[] fieldRoleFilters) {
        mFieldRoleFilters = fieldRoleFilters;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TrackerField2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // This class's own fields are only String and String arrays, so these three registrations
        // cover property types it does not declare itself.
        TrackerFieldValueSoapDO.registerTypeMappings(call);
        SoapNamedValues.registerTypeMappings(call);
        ObjectSoapDO.registerTypeMappings(call);
    }
}
