/*
 * Gives a planning status value its own SOAP type. It adds no fields, so it carries exactly what
 * TrackerFieldValueSoapDO holds.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldValueSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of PlanningStatusValue data object.
 */
public class PlanningStatusValueSoapDO extends TrackerFieldValueSoapDO {
    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        // Registers only this class. Unlike the summary types, it does not register its parent
        // here, so other code has to register the parent's mappings if the call needs them.
        Class myClass = PlanningStatusValueSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
