package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;
import com.galroto.ce.soap60.webservices.cemain.SoapTypeMapping;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP data object describing a monitoring subscription.
 */
public class MonitoringSubscriptionSoapDO extends ObjectSoapDO {

    /**
     * One-letter status values. setStatus accepts any string and does not check it against these.
     */
    public static final String STATUS_ACTIVE = "A";
    public static final String STATUS_PENDING = "P";
    public static final String STATUS_WAITING_CONFIRMATION = "C";
    public static final String STATUS_HOLD = "H";
    public static final String STATUS_DELETED = "D";

    /**
     * Filter name keys kept as plain strings, so a misspelt literal in a caller is not caught at
     * compile time.
     */
    public static final String FILTER_PROJECT_ID = "projectId";
    public static final String FILTER_OBJECT_ID_PREFIX = "objectIdPrefix";
    public static final String FILTER_MODIFIED_BEFORE = "modifiedBefore";
    public static final String FILTER_MODIFIED_AFTER = "modifiedAfter";
    
    private String user;
    private String objectId;
    private String eventOperation;
    private String status;
    /**
     * A primitive, so it reads 0 until setSubscriptionType is called.
     */
    private int subscriptionType;

    /**
     * Returns the user.
     * @return String
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets the user.
     * @param user The user to set
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Returns the objectId.
     * @return String
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * Sets the objectId.
     * @param objectId The objectId to set
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Returns the eventOperation.
     * @return String
     */
    public String getEventOperation() {
        return eventOperation;
    }

    /**
     * Sets the eventOperation.
     * @param eventOperation The eventOperation to set
     */
    public void setEventOperation(String eventOperation) {
        this.eventOperation = eventOperation;
    }

    /**
     * Returns the status.
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status.
     * @param status The status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }
    
    public int getSubscriptionType() {
    	return this.subscriptionType;
    }
    
    public void setSubscriptionType(int subType) {
    	this.subscriptionType = subType;
    }

    /**
     * Registers this class and all helper classes with the Axis serialization
     * machinery.
     * 
     * @param call
     *            an Axis service call
     */
    public static void registerTypeMappings(Call call) {
        // Axis bean serialization works from the get/set pairs above. Renaming or removing a pair
        // changes which fields go over the wire.
        Class myClass = MonitoringSubscriptionSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn)
        );

        // Registers the shared helper mappings as well, so a caller needs only this one method
        // before invoke.
        SoapTypeMapping.registerTypeMappings(call);
    }
}
