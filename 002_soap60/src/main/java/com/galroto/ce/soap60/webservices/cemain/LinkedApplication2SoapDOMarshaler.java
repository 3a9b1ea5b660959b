/*
 * Converts linked application records between LinkedApplication2SoapDO and the server's
 * LinkedApplicationDO. In each direction it copies the linked-application fields itself, then
 * calls ItemSoapDOMarshaler through super for the item fields (path, folder, title) the types
 * inherit.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.jalvinex.sf.server.types.StoredFileKey;

/**
 * Marshaling class.  Converts linked application objects between their SOAP and RMI
 * representations.
 *
 */
public class LinkedApplication2SoapDOMarshaler extends ItemSoapDOMarshaler
{

    /**
     * Private, so the instance returned by getInstance is the only one.
     */
    private LinkedApplication2SoapDOMarshaler() {};

    static private SoapMarshaler smInstance = new LinkedApplication2SoapDOMarshaler();


    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Builds an empty LinkedApplicationDO and fills it through protectedSoapToRmi; the argument
     * must be a LinkedApplication2SoapDO or the cast fails.
     */
    public Object soapToRmi( Object soapDO ) 
	        throws SoapMarshalingException
	        {
	            LinkedApplication2SoapDO soapLinkedApplicationDO = (LinkedApplication2SoapDO)soapDO;

	            LinkedApplicationDO rmiLinkedApplicationDO = new LinkedApplicationDO ();
	            protectedSoapToRmi(soapLinkedApplicationDO, rmiLinkedApplicationDO);
	            return rmiLinkedApplicationDO;
	        }

    /**
     * Own fields are copied before the super call, which casts the same two objects to ItemSoapDO
     * and ItemDO, so both must also be of those types.
     */
    protected void protectedSoapToRmi(Object soapDO, Object rmiDO) 
	        throws SoapMarshalingException 
	        {
	            LinkedApplication2SoapDO soapLinkedApplicationDO = (LinkedApplication2SoapDO)soapDO;
	            LinkedApplicationDO rmiLinkedApplicationDO = (LinkedApplicationDO)rmiDO;

	            // The icon key travels as a plain string on the SOAP side and is wrapped in a
	            // StoredFileKey here; a null key leaves the server object's icon unset.
	            if (soapLinkedApplicationDO.getIconKey() != null) {
	                rmiLinkedApplicationDO.setIconKey(new StoredFileKey(soapLinkedApplicationDO.getIconKey()));
	            }

	            rmiLinkedApplicationDO.setApplicationUrl(soapLinkedApplicationDO.getApplicationUrl());
	            rmiLinkedApplicationDO.setApplicationType(soapLinkedApplicationDO.getApplicationType());
	            rmiLinkedApplicationDO.setDisplayOrder(soapLinkedApplicationDO.getDisplayOrder());
	            rmiLinkedApplicationDO.setSingleSignonEnabled(soapLinkedApplicationDO.getSingleSignonEnabled());
	            rmiLinkedApplicationDO.setVisible(soapLinkedApplicationDO.getVisible());
	            // Title is not copied here; the item marshaler sets it in the super call below.
	            rmiLinkedApplicationDO.setTooltype(soapLinkedApplicationDO.getToolType());

	            super.protectedSoapToRmi(soapDO, rmiDO);
	        }

    public Object rmiToSoap( Object vo ) 
    		throws SoapMarshalingException
            {
                LinkedApplication2SoapDO soapDO = new LinkedApplication2SoapDO ();
                LinkedApplicationDO rmiDO = (LinkedApplicationDO)vo;
                protectedRmiToSoap(soapDO, rmiDO);
                return soapDO;
            }

    /**
     * Mirrors protectedSoapToRmi: the linked-application fields first, then the item marshaler.
     */
    protected void protectedRmiToSoap(Object soapDO, Object rmiDO)
            {
                LinkedApplication2SoapDO soapLinkedApplicationDO = (LinkedApplication2SoapDO)soapDO;
                LinkedApplicationDO rmiLinkedApplicationDO = (LinkedApplicationDO)rmiDO;

                // Only a non-null icon key is unwrapped to its GUID string, so a missing icon
                // stays null in the SOAP object.
                if (rmiLinkedApplicationDO.getIconKey() != null) {
                    soapLinkedApplicationDO.setIconKey(rmiLinkedApplicationDO.getIconKey().getGuid());
                }

                soapLinkedApplicationDO.setApplicationUrl(rmiLinkedApplicationDO.getApplicationUrl());
                soapLinkedApplicationDO.setApplicationType(rmiLinkedApplicationDO.getApplicationType());
                soapLinkedApplicationDO.setDisplayOrder(rmiLinkedApplicationDO.getDisplayOrder());
                soapLinkedApplicationDO.setSingleSignonEnabled(rmiLinkedApplicationDO.getSingleSignonEnabled());
                soapLinkedApplicationDO.setVisible(rmiLinkedApplicationDO.getVisible());
                soapLinkedApplicationDO.setToolType(rmiLinkedApplicationDO.getTooltype());

                super.protectedRmiToSoap(soapDO, rmiDO);
            }
}
