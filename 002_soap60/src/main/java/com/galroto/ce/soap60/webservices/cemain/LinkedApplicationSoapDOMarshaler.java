/*
 * Maps linked-application data objects in both directions between LinkedApplicationSoapDO and the
 * server-side LinkedApplicationDO. Each direction has a public entry point that creates an empty
 * target and fills it through the matching protected method. That method copies the
 * linked-application fields and then calls the ItemSoapDOMarshaler step with the same pair of
 * objects. The icon key travels as a GUID string on the SOAP side and as a StoredFileKey on the
 * server side.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.jalvinex.sf.server.types.StoredFileKey;

/**
 * This is a marshaller that is responsible for marshalling and unmarshalling LinkedApplications
 */
public class LinkedApplicationSoapDOMarshaler extends ItemSoapDOMarshaler {
    /**
     * The one shared instance, created when the class loads and returned by getInstance; the
     * constructor is private.
     */
    private static SoapMarshaler smInstance = new LinkedApplicationSoapDOMarshaler();

    // ------------------------------------------------------ Instance method

    /**
     * Get instance of LinkedApplicationSoapDOMarshaler.
     *
     * @return Instance of LinkedApplicationSoapDOMarshaler.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    // ------------------------------------------------------ Constructor

    /**
     * Private constructor for LinkedApplicationSoapDOMarshaler.
     */
    private LinkedApplicationSoapDOMarshaler() {
    }

    // ------------------------------------------------------ Instance method

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Any other argument type fails with a ClassCastException before the server object is
        // created.
        LinkedApplicationSoapDO soapDO = (LinkedApplicationSoapDO) soapObject;
        LinkedApplicationDO rmiDO = new LinkedApplicationDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * @param soapObject SOAP LinkedApplicationDO
     * @param rmiObject  RMI LinkedApplicationDO
     * @throws SoapMarshalingException
     *          When error occurs marshalling object
     */

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        LinkedApplicationSoapDO soapDO = (LinkedApplicationSoapDO) soapObject;
        LinkedApplicationDO rmiDO = (LinkedApplicationDO) rmiObject;
        // A null SOAP icon key is skipped, so the server object gets no key rather than a
        // StoredFileKey built from null.
        if (soapDO.getIconKey() != null) {
            // The GUID string is wrapped in a new StoredFileKey; the reverse method reads it back
            // with getGuid.
            rmiDO.setIconKey(new StoredFileKey(soapDO.getIconKey()));
        }
        rmiDO.setApplicationUrl(soapDO.getApplicationUrl());
        rmiDO.setApplicationType(soapDO.getApplicationType());
        // Unlike the row marshalers, display order is copied here without a null check.
        rmiDO.setDisplayOrder(soapDO.getDisplayOrder());
        rmiDO.setSingleSignonEnabled(soapDO.getSingleSignonEnabled());
        // Runs after the fields above, so the base step sees an object that already holds the
        // linked-application values.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * @param rmiObject RMI LinkedApplicationDO
     * @return SOAP LinkedApplicationDO
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The SOAP object is created before the cast, so a wrong argument type throws only after
        // this allocation.
        LinkedApplicationSoapDO soapDO = new LinkedApplicationSoapDO();
        LinkedApplicationDO  rmiDO = (LinkedApplicationDO)rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * @param soapObject SOAP LinkedApplicationDO
     * @param rmiObject  RMI LinkedApplicationDO
     */

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) {
        LinkedApplicationSoapDO soapDO = (LinkedApplicationSoapDO) soapObject;
        LinkedApplicationDO rmiDO = (LinkedApplicationDO) rmiObject;
        // The guard mirrors the one in protectedSoapToRmi: a null server key leaves the SOAP icon
        // key unset.
        if (rmiDO.getIconKey() != null) {
            soapDO.setIconKey(rmiDO.getIconKey().getGuid());
        }
        soapDO.setApplicationUrl(rmiDO.getApplicationUrl());
        soapDO.setApplicationType(rmiDO.getApplicationType());
        // These four fields are copied unconditionally, including null values.
        soapDO.setDisplayOrder(rmiDO.getDisplayOrder());
        soapDO.setSingleSignonEnabled(rmiDO.getSingleSignonEnabled());
        // The inherited mapping runs last, for the RMI-to-SOAP direction as well.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
