/*
 * Copies the shared identity and audit fields between an ObjectSoapDO and an ObjectDO in both
 * directions, and gives subclasses the core service through a static helper. Going in, the string
 * id becomes a typed key by calling the one-String constructor of the key class named by the
 * ObjectDO's type. Going out, the key is reduced to its GUID string. A null or empty id becomes a
 * null key, and each reflection failure it catches is rethrown as a SoapMarshalingException that
 * carries the id.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Marshaling for the ObjectSoapDO class.
 */
public abstract class ObjectSoapDOMarshaler extends AbstractStatelessSoapMarshaler
{
    /**
     * The ObjectDO must already have its type set before this runs, because the key class is read
     * from objectDO.getType().
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        ObjectSoapDO soapDO = (ObjectSoapDO)soapObject;
        ObjectDO objectDO = (ObjectDO)rmiObject;

        String corePath = soapDO.getId();
        // Both null and the empty string give a null key, so such an id never reaches the key
        // constructor.
        if ((corePath == null) || (corePath.length() == 0))
        {
            objectDO.setId(null);
        }
        else
        {
            try
            {
                // Build the key through the key class's String constructor
                ObjectType type = objectDO.getType();
                Class<?> keyClass = type.getKeyClass();
                // getConstructor finds only a public constructor that takes exactly one String. If
                // the key class has none, the NoSuchMethodException handler below reports the id.
                Constructor<?> construct = keyClass.getConstructor(String.class);
                Object o = construct.newInstance(corePath);
                // If the key class does not produce an ObjectKey, this cast throws a
                // ClassCastException that none of the handlers below catch.
                ObjectKey id = (ObjectKey)o;
                objectDO.setId(id);
            }
            catch (NoSuchMethodException ex)
            {
                throw new SoapMarshalingException("Error marshaling key: " + corePath, ex);
            }
            catch (SecurityException ex)
            {
                throw new SoapMarshalingException("Security error marshaling key: " + corePath,
                                                  ex);
            }
            catch (InstantiationException ex)
            {
                throw new SoapMarshalingException("Instantiation error marshaling key: " +
                                                  corePath, ex);
            }
            catch (IllegalAccessException ex)
            {
                throw new SoapMarshalingException("Access error marshaling key: " +
                                                  corePath, ex);
            }
            catch (InvocationTargetException ex)
            {
                // InvocationTargetException wraps whatever the key constructor itself threw, and
                // that exception is kept as the cause.
                throw new SoapMarshalingException("Error marshaling key: " + corePath,  ex);
            }
        }
        // The audit fields and the version are copied whether or not an id was set, so they also
        // reach objects whose key is null.
        objectDO.setCreatedBy(soapDO.getCreatedBy());
        objectDO.setCreatedDate(soapDO.getCreatedDate());
        objectDO.setLastModifiedBy(soapDO.getLastModifiedBy());
        objectDO.setLastModifiedDate(soapDO.getLastModifiedDate());
        objectDO.setVersion(soapDO.getVersion());
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        ObjectSoapDO soapDO = (ObjectSoapDO)soapObject;
        ObjectDO objectDO = (ObjectDO)rmiObject;

        ObjectKey id = objectDO.getId();
        // A null key gives a null SOAP id. Otherwise only the key's GUID string goes out.
        soapDO.setId((id == null) ? null : id.getGuid());
        soapDO.setCreatedBy(objectDO.getCreatedBy());
        soapDO.setCreatedDate(objectDO.getCreatedDate());
        soapDO.setLastModifiedBy(objectDO.getLastModifiedBy());
        soapDO.setLastModifiedDate(objectDO.getLastModifiedDate());
        soapDO.setVersion(objectDO.getVersion());
    }

    /**
     * Static, so subclasses can reach the core service without holding an instance of this
     * marshaler.
     */
    protected static CoreService getCoreService()
    {
        return ServiceUtil.getCoreService();
    }
}
