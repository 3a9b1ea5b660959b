/*
 * Converts a server-side relationship data object into its SOAP form, in one direction only.
 * rmiToSoap builds a RelationshipSoapDO and lets the inherited protectedRmiToSoap fill the fields
 * common to all objects. It then copies the two endpoint GUIDs, the relationship type name and the
 * forward description. soapToRmi always throws, so the shared instance serves outbound conversion
 * only.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.relationship.RelationshipDO;

public class RelationshipSoapDOMarshaler
    extends ObjectSoapDOMarshaler
{
    private static SoapMarshaler smInstance = new RelationshipSoapDOMarshaler();

    /**
     *  Returns the singleton instance of this class.
     */
    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }
    
    private RelationshipSoapDOMarshaler()
    {
        // Singleton.
    }

    public Object soapToRmi(Object soapObject)
    throws SoapMarshalingException
    {
        throw new SoapMarshalingException("Relationship soap to rmi marshaling is not supported.");
    }

    public Object rmiToSoap(Object rmiObject)
    throws SoapMarshalingException
    {
        RelationshipSoapDO soapDO = new RelationshipSoapDO();
        RelationshipDO rmiDO = (RelationshipDO) rmiObject;
        // Base-class fields are filled before the relationship-specific ones below.
        protectedRmiToSoap(soapDO, rmiDO);

        // Target, origin and relation type are dereferenced without null checks. A relationship
        // lacking any of them makes this method throw a NullPointerException rather than a
        // SoapMarshalingException.
        soapDO.setTargetKey(rmiDO.getTargetKey().getGuid());
        soapDO.setOriginKey(rmiDO.getOriginKey().getGuid());
        soapDO.setRelationshipType(rmiDO.getRelationType().getName());
        soapDO.setDescription(rmiDO.getForwardDescription());

        return soapDO;
    }
}
