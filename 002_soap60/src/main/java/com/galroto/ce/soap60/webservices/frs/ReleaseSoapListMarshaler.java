/*
 * Converts a ReleaseList from the RMI side into a ReleaseSoapList for SOAP replies, and rejects
 * the reverse direction in both SOAP-to-RMI methods. rmiToSoap builds an empty ReleaseSoapList and
 * passes it with the input to protectedRmiToSoap. That method turns each ReleaseRow into a
 * ReleaseSoapRow through the shared ReleaseSoapRowMarshaler instance, then calls the superclass
 * version with the same pair. One instance is made when the class loads, and getInstance hands it
 * out.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.frs.ReleaseList;
import com.jalvinex.sf.server.services.frs.ReleaseRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * SOAP/RMI marshaler for <code>ReleaseList</code> instances
 * 
 */
public class ReleaseSoapListMarshaler extends AbstractSoapMarshaler 
{
    /** Singleton instance */
    private static SoapMarshaler smInstance = new ReleaseSoapListMarshaler();

    /**
     * Private so the object built for smInstance is the only one this class creates.
     */
    private ReleaseSoapListMarshaler()
    {
        // Do nothing. We made this private for singleton.
    }

    /**
     * Get the singleton instance.
     * 
     * @return Singleton instance
     */
    static public SoapMarshaler getInstance()
    {
        return smInstance;
    }

    /*
     * (non-Javadoc)
     * 
     * @see SoapMarshaler.soapToRmi(Object)
     */
    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException
    {
        // Every SOAP-to-RMI request ends here with a SoapMarshalingException; no conversion is
        // attempted.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @see SoapMarshaler#protectedSoapToRmi(Object, Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /*
     * (non-Javadoc)
     * 
     * @see SoapMarshaler.rmiToSoap(Object)
     */
    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException
    {
        // A new list is built on each call, and the marshaler keeps no instance fields for it.
        ReleaseSoapList soapList = new ReleaseSoapList();
        // A non-ReleaseList argument fails this cast with ClassCastException.
        ReleaseList rmiList = (ReleaseList) rmiObject;

        // Marshal this object
        protectedRmiToSoap(soapList, rmiList);

        return soapList;
    }

    /**
     * @see SoapMarshaler#protectedRmiToSoap(Object, Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        ReleaseSoapList soapList = (ReleaseSoapList) soapObject;
        ReleaseList rmiList = (ReleaseList) rmiObject;

        // Marshal attributes
        Iterator rmiRows = rmiList.iterator();
        // Rows are collected in the order the ReleaseList iterator yields them.
        List soapRows = new ArrayList();

        while (rmiRows.hasNext())
        {
            // Get release information
            ReleaseRow rmiRow = (ReleaseRow) rmiRows.next();

            // A SoapMarshalingException from any single row propagates and aborts the whole list.
            ReleaseSoapRow soapRow = (ReleaseSoapRow) ReleaseSoapRowMarshaler
                    .getInstance().rmiToSoap(rmiRow);

            soapRows.add(soapRow);
        }

        // An empty ReleaseList gives a zero-length array rather than null; three rows give an
        // array of length 3 in iteration order.
        soapList.setDataRows((ReleaseSoapRow[]) soapRows
                .toArray(new ReleaseSoapRow[0]));

        // Marshal base class attributes
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
