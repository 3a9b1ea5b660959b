/*
 * Abstract bean that holds the common identity and audit fields of a SOAP data object: id,
 * version, creator, last modifier and both dates, each with a plain getter and setter. Its static
 * method registers Axis bean serialization for the class on a Call. The mapping is keyed by a
 * QName that SfQName derives from the simple class name, so a Call must be set up with it before
 * such objects are sent or received.
 */
package com.galroto.ce.soap50.webservices.cemain;

import com.galroto.ce.soap50.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public abstract class ObjectSoapDO
{
    /** id of the object */
    private String mId;
    
    /** the version of the object */
    private int mVersion;
    
    /** the user who created the object */
    private String mCreatedBy;
    
    /** the user who lastly modified the object */
    private String mLastModifiedBy;
    
    /** the date the object was created */
    private Date mCreatedDate;
    
    /** the date the object was lastly modified */
    private Date mLastModifiedDate;
    
    public String getId()
    {
        return mId;
    }

    public void setId(String id)
    {
        mId = id;
    }

    public int getVersion()
    {
        return mVersion;
    }

    public void setVersion(int version)
    {
        mVersion = version;
    }

    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy)
    {
        mCreatedBy = createdBy;
    }

    public String getLastModifiedBy()
    {
        return mLastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy)
    {
        mLastModifiedBy = lastModifiedBy;
    }

    public Date getCreatedDate()
    {
        return mCreatedDate;
    }

    public void setCreatedDate(Date createdDate)
    {
        mCreatedDate = createdDate;
    }

    public Date getLastModifiedDate()
    {
        return mLastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate)
    {
        mLastModifiedDate = lastModifiedDate;
    }
    
    /**
     * Registers the bean serializer and deserializer for this type
     * with the given call.
     * 
     * @param call
     */
    public static void registerTypeMappings(Call call)
    {
    	// The class is fixed to ObjectSoapDO itself, so the QName local part is always
    	// ObjectSoapDO, whichever subclass context calls this.
    	Class myClass = ObjectSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        // Both factories get the same class and QName, so encoding and decoding use one mapping.
        call.registerTypeMapping(
                myClass, qn, new 
                BeanSerializerFactory(myClass, qn), 
                new BeanDeserializerFactory(myClass, qn)
        );
    }
}
