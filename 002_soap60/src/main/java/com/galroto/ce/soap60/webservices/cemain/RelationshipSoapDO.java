package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP-equivalent of <code>RelationshipDO</code>, containing many of the same
 * attributes.
 */
public class RelationshipSoapDO extends ObjectSoapDO {

    /**
     * Only the description is passed through makeSafe. The keys and the relationship type are
     * stored exactly as given.
     */
    private String                mOriginKey;
    private String                mTargetKey;
    private String                mRelationshipType;
    private String                mDescription;

    /**
     * Returns the origin key
     * 
     * @return the origin key
     */
    public String getOriginKey() {
        return mOriginKey;
    }

    /**
     * Sets the origin key
     * 
     * @param originKey
     *            the origin key
     */
    public void setOriginKey(String originKey) {
        mOriginKey = originKey;
    }

    /**
     * Returns the target key
     * 
     * @return the target key
     */
    public String getTargetKey() {
        return mTargetKey;
    }

    /**
     * Sets the target key
     * 
     * @param targetKey
     *            the target key
     */
    public void setTargetKey(String targetKey) {
        mTargetKey = targetKey;
    }

    /**
     * Returns the relationship type
     * 
     * @return the relationship type
     */
    public String getRelationshipType() {
        return mRelationshipType;
    }

    /**
     * Sets the relationship type
     * 
     * @param type
     *            the relationship type
     */
    public void setRelationshipType(String type) {
        mRelationshipType = type;
    }

    /**
     * Returns the description
     * 
     * @return the description
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Sets the description (makes it as SOAP safe as possible)
     * 
     * @param description
     *            the description
     */
    public void setDescription(String description) {
        // The stored value is the sanitized form, so getDescription may differ from the argument.
        mDescription = SoapSafeString.makeSafe(description);
    }

    /**
     * Register Soap Class Mapping information with the given call
     */
    public static void registerTypeMappings(Call call) {
        // Registers this class under its SfQName, then the ObjectSoapDO base mapping.
        Class myClass = RelationshipSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        SoapTypeMapping.registerTypeMappings(call);
    }

}
