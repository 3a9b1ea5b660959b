/*
 * Converts a single server-side ScmFileRow into a ScmFile2SoapRow; requests to convert the other
 * way are refused with a SoapMarshalingException. ScmFile2SoapListMarshaler calls rmiToSoap once
 * per file row through the shared instance. rmiToSoap creates the target row. protectedRmiToSoap
 * copies the id, filename, version, status and reference filename and then calls the
 * AbstractSoapMarshaler version.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.ScmFileRow;

public class ScmFile2SoapRowMarshaler extends AbstractSoapMarshaler {

	 /**
	  * Single shared instance created at class load; the private constructor keeps any other
	  * instance from being made.
	  */
	 private static SoapMarshaler smInstance = new ScmFile2SoapRowMarshaler();

	    // singleton constructor
	    private ScmFile2SoapRowMarshaler() {
	    }

	    public static SoapMarshaler getInstance() {
	        return smInstance;
	    }

	    /*
	     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
	     */
	    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
	        // Always throws, so file rows are only converted from server to client.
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
	    	ScmFile2SoapRow soapRow = new ScmFile2SoapRow();
	        ScmFileRow rmiRow = (ScmFileRow) rmiObject;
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

	    	ScmFile2SoapRow soapRow = (ScmFile2SoapRow) soapObject;
	        ScmFileRow rmiRow = (ScmFileRow) rmiObject;

	        // The id is sent as the string from getGuid, so the row must carry an id; a null id
	        // ends marshaling with a NullPointerException.
	        soapRow.setId(rmiRow.getId().getGuid());
	        soapRow.setFilename(rmiRow.getFilename());
	        soapRow.setVersion(rmiRow.getVersion());
	        soapRow.setStatus(rmiRow.getStatus());
	        // The reference filename is copied unchanged, in the same way as the filename above.
	        soapRow.setRefFilename(rmiRow.getRefFilename());
	        // Runs after all five file fields are copied, on the same soapRow.
	        super.protectedRmiToSoap(soapObject, rmiObject);
	    }
	
}
