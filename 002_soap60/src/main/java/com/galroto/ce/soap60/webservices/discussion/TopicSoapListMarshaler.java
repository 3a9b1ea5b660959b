package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.discussion.TopicList;
import com.jalvinex.sf.server.services.discussion.TopicRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaling functions for TopicSoapList.
 */
public class TopicSoapListMarshaler extends AbstractSoapMarshaler
{
    /**
     * Single shared instance; the private constructor leaves getInstance as the only way to get
     * one.
     */
    private static SoapMarshaler smInstance = new TopicSoapListMarshaler();

    /**
     * Constructor.
     */
    private TopicSoapListMarshaler()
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
        // Lists are marshaled only from RMI to SOAP; both SOAP->RMI entry points always throw.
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
        TopicSoapList soapList = new TopicSoapList();
        TopicList rmiList = (TopicList) rmiObject;

        // Fills the new list in place through the protected method.
        protectedRmiToSoap(soapList, rmiList);

        return soapList;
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
        TopicSoapList soapList = (TopicSoapList) soapObject;
        TopicList rmiList = (TopicList) rmiObject;


        // First, marshal row data
        Iterator rmiRows = rmiList.iterator();
        // Rows are converted one by one in the order the RMI list iterates them.
        List soapRows = new ArrayList();

        while (rmiRows.hasNext())
        {
            TopicRow rmiRow = (TopicRow) rmiRows.next();
            // An exception from the row marshaler stops the loop, so no rows are set on the SOAP
            // list.
            TopicSoapRow soapRow = (TopicSoapRow) TopicSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The zero-length typed array makes toArray return a TopicSoapRow[]; an empty RMI list
        // gives an empty array, never null.
        TopicSoapRow[] rows = (TopicSoapRow[]) soapRows.toArray(new TopicSoapRow[0]);

        soapList.setDataRows(rows);

        // The superclass marshaler runs after the rows are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
