package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.discussion.TopicRow;

/**
 * Marshaling functions for TopicSoapRow.
 */
public class TopicSoapRowMarshaler extends FolderSoapRowMarshaler
{
    /**
     * Single shared instance; the private constructor leaves getInstance as the only way to get
     * one.
     */
    private static SoapMarshaler smInstance = new TopicSoapRowMarshaler();

    /**
     * Constructor.
     */
    private TopicSoapRowMarshaler()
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
     * @param soapObject object of a SOAP class
     * @return object of a RMI class
     */
    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException
    {
        // Rows are marshaled only from RMI to SOAP; both SOAP->RMI entry points always throw.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Marshals the given SOAP-object into a RMI object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param soapObject   object of a SOAP class
     * @param rmiObject    object of a RMI class
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Marshals the given RMI object into a SOAP object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param rmiObject object of a RMI class
     * @return object of a SOAP class
     */
    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException
    {
        // A new row object is built on every call.
        TopicSoapRow soapRow = new TopicSoapRow();
        TopicRow rmiRow = (TopicRow) rmiObject;

        protectedRmiToSoap(soapRow, rmiRow);

        return soapRow;
    }

    /**
     * Marshals the given RMI object into a SOAP object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param soapObject object of a SOAP class
     * @param rmiObject  object of a RMI class
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        // A topic row has no fields of its own, so all copying is done by the folder row
        // marshaler.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
