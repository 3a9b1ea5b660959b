/*
 * Converts user groups in both directions between the server-side GroupDO and the SOAP
 * UserGroupSoapDO. Each public method creates the target object and hands it to the matching
 * protected method. That method copies the full name and description, then lets the base class
 * handle the shared fields. The same two group fields are mapped each way, so a round trip keeps
 * them.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.group.GroupDO;

/**
 *  Marshaler for converting between the RMI version of a User Group and the SOAP version.
 *
 */
public class UserGroupSoapDOMarshaler
    extends ObjectSoapDOMarshaler
{
    private static SoapMarshaler smInstance = new UserGroupSoapDOMarshaler();

    /**
     *  Returns the singleton instance of this class.
     */
    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    /**
     *  Singleton.
     */
    private UserGroupSoapDOMarshaler()
    {
        // do nothing!
    }

    /**
     * Always builds a new GroupDO. The argument must be a UserGroupSoapDO, or the cast throws
     * ClassCastException.
     */
    public Object soapToRmi(Object soapObject)
    throws SoapMarshalingException
    {
        UserGroupSoapDO soapGroupDO = (UserGroupSoapDO) soapObject;
        GroupDO rmiGoupDO = new GroupDO();

        protectedSoapToRmi(soapGroupDO, rmiGoupDO);
        
        return rmiGoupDO;
    }
    
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
    throws SoapMarshalingException
    {
        UserGroupSoapDO soapGroupDO = (UserGroupSoapDO) soapObject;
        GroupDO rmiGroupDO = (GroupDO) rmiObject;

        rmiGroupDO.setFullName(soapGroupDO.getFullName());
        rmiGroupDO.setDescription(soapGroupDO.getDescription());

        // The base-class copy runs after the group fields, in both directions.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject)
    throws SoapMarshalingException
    {
        UserGroupSoapDO soapDO = new UserGroupSoapDO();
        GroupDO rmiGroupDO = (GroupDO) rmiObject;
        
        protectedRmiToSoap(soapDO, rmiGroupDO);
        
        return soapDO;
    }
    
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
    throws SoapMarshalingException
    {
        UserGroupSoapDO soapGroupDO = (UserGroupSoapDO) soapObject;
        GroupDO rmiGroupDO = (GroupDO) rmiObject;

        soapGroupDO.setFullName(rmiGroupDO.getFullName());
        soapGroupDO.setDescription(rmiGroupDO.getDescription());

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
