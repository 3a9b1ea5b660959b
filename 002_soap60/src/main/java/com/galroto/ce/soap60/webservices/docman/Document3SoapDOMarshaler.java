/*
 * Converts between Document3SoapDO and DocumentDO in both directions. It handles the two flags and
 * the custom field values itself and leaves the document and item fields to
 * DocumentSoapDOMarshaler through super calls. rmiToSoap makes a new bean and fills it through
 * protectedRmiToSoap, so a caller holding its own bean can use the protected method alone. The
 * custom field values pass through a FieldValueMapMarshaler obtained without a session key.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.FieldValueMapMarshaler;
import com.galroto.ce.soap60.types.SoapFieldValues;
import com.jalvinex.sf.server.services.docman.DocumentDO;
import com.jalvinex.sf.server.types.ValueMap;

/**
 * Marshaling functions for Document3SoapDO: the DocumentSoapDO fields and the custom field values.
 */
public class Document3SoapDOMarshaler extends DocumentSoapDOMarshaler
{
    /**
     * Single shared instance; the private constructor leaves getInstance as the only way to get
     * one.
     */
    private static SoapMarshaler smInstance = new Document3SoapDOMarshaler();

    /**
     * Constructor.
     */
    private Document3SoapDOMarshaler()
    {
        super();
    }

    /**
     * Get an instance of this class.
     *
     * @return
     */
    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    /**
     * Marshals the given SOAP-object into a RMI object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param soapObject   object of a SOAP class
     * @param rmiObject    object of a RMI class
     * @throws SoapMarshalingException
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        // Both casts throw ClassCastException for other types. The caller must pass a
        // Document3SoapDO and an existing DocumentDO, which this method fills rather than creates.
        Document3SoapDO soapDO = (Document3SoapDO) soapObject;
        DocumentDO rmiDO = (DocumentDO) rmiObject;

        rmiDO.setDownloadRestricted(soapDO.getDownloadRestricted());
        rmiDO.setAllowForceUnlock(soapDO.getAllowForceUnlock());
        // No session is at hand here, so user-typed custom field values cannot be converted.
        rmiDO.setFlexFields((ValueMap) FieldValueMapMarshaler.getInstance(null).soapToRmi(soapDO.getFlexFields()));

        // The superclass marshaler fills in the document and item fields.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * Marshals the given RMI object into a SOAP object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param rmiObject object of a RMI class
     * @return object of a SOAP class
     * @throws SoapMarshalingException
     */
    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException
    {
        // A new SOAP object is built on every call.
        Document3SoapDO soapDO = new Document3SoapDO();
        DocumentDO rmiDO = (DocumentDO) rmiObject;
        // Going through protectedRmiToSoap sets this class's flags and custom fields and the
        // superclass fields in one pass on the same bean.
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * Marshals the given RMI object into a SOAP object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param soapObject object of a SOAP class
     * @param rmiObject  object of a RMI class
     * @throws SoapMarshalingException
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        Document3SoapDO soapDO = (Document3SoapDO) soapObject;
        DocumentDO rmiDO = (DocumentDO) rmiObject;

        // The flags are primitive booleans on both sides, so they copy directly with no null case.
        soapDO.setDownloadRestricted(rmiDO.getDownloadRestricted());
        soapDO.setAllowForceUnlock(rmiDO.getAllowForceUnlock());
        // The field-value marshaler's result is cast to SoapFieldValues, the type the bean stores;
        // in the other direction the same marshaler's result is cast to ValueMap.
        soapDO.setFlexFields((SoapFieldValues) FieldValueMapMarshaler.getInstance(null).rmiToSoap(rmiDO.getFlexFields()));

        // The superclass marshaler fills in the document and item fields.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
