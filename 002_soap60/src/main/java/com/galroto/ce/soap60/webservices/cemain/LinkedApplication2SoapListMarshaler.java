/*
 * Turns a server LinkedApplicationList into a LinkedApplication2SoapList by converting each row
 * with LinkedApplication2SoapRowMarshaler. Only this direction works; both SOAP-to-RMI methods
 * throw.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationList;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LinkedApplication2SoapListMarshaler extends AbstractSoapMarshaler
{

    private LinkedApplication2SoapListMarshaler( )
    {
        ;
    }

    /**
     * Single shared instance created when the class loads; the private constructor keeps it the
     * only one.
     */
    static private LinkedApplication2SoapListMarshaler smInstance =
        new LinkedApplication2SoapListMarshaler();

    public static SoapMarshaler getInstance( )
    {
        return smInstance;
    }

    /**
     * Always throws SoapMarshalingException, so a SOAP list cannot be turned back into a server
     * list.
     */
    public Object soapToRmi( Object soapDO ) throws SoapMarshalingException
    {
        // Data list does not support marshaling the other way
        throw new SoapMarshalingException(
            "DataList marshaling (SOAP->RMI) not supported!" );
    }

    protected void protectedSoapToRmi( Object soapDO, Object rmiDO ) throws SoapMarshalingException
    {
        // data list does not support this
        throw new SoapMarshalingException(
            "DataList marshaling (SOAP->RMI) not supported!" );
    }

    public Object rmiToSoap( Object rmiDO ) throws SoapMarshalingException
    {
        LinkedApplication2SoapList soapDO = new LinkedApplication2SoapList();
        LinkedApplicationList rmiDataRows = (LinkedApplicationList)rmiDO;
        protectedRmiToSoap( soapDO, rmiDataRows );
        return soapDO;
    }

    protected void protectedRmiToSoap( Object soapDO, Object rmiDO )
    {
        LinkedApplication2SoapList soapList = (LinkedApplication2SoapList)soapDO;
        LinkedApplicationList rmiList = (LinkedApplicationList)rmiDO;

        // Rows are converted one at a time in iterator order, so the SOAP array keeps the server
        // list's order.
        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();

        while( rmiRows.hasNext() ) {
        	LinkedApplicationRow rmiRow = (LinkedApplicationRow)rmiRows.next();
            // Each row goes through the row marshaler's shared instance, and its result is cast to
            // LinkedApplication2SoapRow.
            LinkedApplication2SoapRow soapRow = (LinkedApplication2SoapRow)LinkedApplication2SoapRowMarshaler.getInstance().rmiToSoap(
                rmiRow );
            soapRows.add( soapRow );
        }

        // toArray with a zero-length typed array returns a LinkedApplication2SoapRow[]; an empty
        // server list gives an empty array, not null.
        soapList.setDataRows( 
            (LinkedApplication2SoapRow[])soapRows.toArray(
                new LinkedApplication2SoapRow[0] ) );

        super.protectedRmiToSoap( soapDO, rmiDO );
    }
}
