package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.docman.DocumentList;
import com.jalvinex.sf.server.services.docman.DocumentRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshaling functions for Document2SoapList.
 */
public class Document2SoapListMarshaler extends AbstractSoapMarshaler
{
    /**
     * Single shared instance; the private constructor leaves getInstance as the only way to get
     * one.
     */
    private static SoapMarshaler smInstance = new Document2SoapListMarshaler();

    /**
     * Constructor.
     */
    private Document2SoapListMarshaler()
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
     * @throws SoapMarshalingException
     */
    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException
    {
        // Document lists are marshaled only from RMI to SOAP; both SOAP->RMI entry points always
        // throw.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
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
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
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
        Document2SoapList soapList = new Document2SoapList();
        DocumentList rmiList = (DocumentList) rmiObject;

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
     * @throws SoapMarshalingException
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        Document2SoapList soapList = (Document2SoapList) soapObject;
        DocumentList rmiList = (DocumentList) rmiObject;


        // First, marshal row data
        Iterator rmiRows = rmiList.iterator();
        // Rows are converted one by one in the order the RMI list iterates them.
        List soapRows = new ArrayList();

        while (rmiRows.hasNext())
        {
            DocumentRow rmiRow = (DocumentRow) rmiRows.next();
            // An exception from the row marshaler stops the loop, so no rows are set on the SOAP
            // list.
            Document2SoapRow soapRow = (Document2SoapRow) Document2SoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        // The zero-length typed array makes toArray return a Document2SoapRow[]; an empty RMI list
        // gives an empty array, never null.
        Document2SoapRow[] rows = (Document2SoapRow[]) soapRows.toArray(new Document2SoapRow[0]);

        soapList.setDataRows(rows);

        // The superclass marshaler runs after the rows are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
