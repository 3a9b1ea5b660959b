/*
 * Converts a single server-side RepositoryRow into a RepositorySoapRow; requests to convert the
 * other way are refused with a SoapMarshalingException. RepositorySoapListMarshaler calls
 * rmiToSoap once per row through the shared instance. rmiToSoap creates the target row.
 * protectedRmiToSoap copies the path and commit count and then passes the same pair to the
 * FolderSoapRowMarshaler version.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.scm.RepositoryRow;

public class RepositorySoapRowMarshaler extends FolderSoapRowMarshaler {

	 /**
	  * Single shared instance created at class load; the list marshaler reaches it through
	  * getInstance for every row.
	  */
	 private static SoapMarshaler smInstance = new RepositorySoapRowMarshaler();

	    // singleton constructor
	    private RepositorySoapRowMarshaler() {
	    }

	    public static SoapMarshaler getInstance() {
	        return smInstance;
	    }

	    /*
	     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
	     */
	    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
	        // Always throws, so rows are only converted from server to client.
	        throw new SoapMarshalingException(
	                "DataList marshaling (SOAP->RMI) not supported!");
	    }

	    /*
	     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object,
	     *      java.lang.Object)
	     */
	    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
	            throws SoapMarshalingException {
	        // Blocks the SOAP-to-RMI copy as well, so a subclass calling it through super also
	        // fails.
	        throw new SoapMarshalingException(
	                "DataList marshaling (SOAP->RMI) not supported!");
	    }

	    /*
	     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
	     */
	    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
	    	RepositorySoapRow soapRow = new RepositorySoapRow();
	        RepositoryRow rmiRow = (RepositoryRow) rmiObject;
	        // The new row is filled in place before it is returned.
	        protectedRmiToSoap(soapRow, rmiRow);
	        return soapRow;
	    }

	    /*
	     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object,
	     *      java.lang.Object)
	     */
	    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
	            throws SoapMarshalingException {

	    	// Both casts fail with a ClassCastException if the caller passes the wrong pair of
	    	// types.
	    	RepositorySoapRow soapRow = (RepositorySoapRow) soapObject;
	        RepositoryRow rmiRow = (RepositoryRow) rmiObject;

	        soapRow.setRepositoryPath(rmiRow.getRepositoryPath());
	        // The int count is copied as is; a row whose count was never set arrives as 0.
	        soapRow.setCommitsThisWeek(rmiRow.getCommitsThisWeek());
	        // The parent's version runs after the repository fields are set, on the same soapRow.
	        super.protectedRmiToSoap(soapObject, rmiObject);
	    }
	
}
