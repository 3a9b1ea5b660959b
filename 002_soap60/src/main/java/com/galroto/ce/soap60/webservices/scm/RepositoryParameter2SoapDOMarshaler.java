/*
 * Copies a repository parameter's key and value between the SOAP-side RepositoryParameter2SoapDO
 * and the server-side RepositoryParamDO, in both directions. The class declares no instance
 * fields, so the single shared object from getInstance can serve every conversion.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.RepositoryParamDO;

/**
 * Marshaler used to convert Repository parameters to/from their
 *  SOAP and RMI Data Objects
 *
 */
public class RepositoryParameter2SoapDOMarshaler extends AbstractStatelessSoapMarshaler {
    /**
     * Created when the class loads, so getInstance never returns null and never builds a second
     * object.
     */
    private static RepositoryParameter2SoapDOMarshaler smInstance = new RepositoryParameter2SoapDOMarshaler();

    // singleton constructor
    private RepositoryParameter2SoapDOMarshaler() {
    }

    public static RepositoryParameter2SoapDOMarshaler getInstance() {
        return smInstance;
    }

    /**
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException {
    	// The argument must be a RepositoryParameter2SoapDO, or the cast throws a
    	// ClassCastException; a null argument fails with a NullPointerException at the first
    	// getter.
    	RepositoryParameter2SoapDO soapDO = (RepositoryParameter2SoapDO) soapObject;

    	RepositoryParamDO result = new RepositoryParamDO();

        result.setParamKey(soapDO.getParamKey());
        result.setParamValue(soapDO.getParamValue());

        // Return the marshaled object
        return (result);
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException {
        // Mirrors soapToRmi: a new SOAP object receives the same two fields, so this accepts only
        // a RepositoryParamDO.
        RepositoryParamDO rmiDO = (RepositoryParamDO) rmiObject;

        RepositoryParameter2SoapDO result = new RepositoryParameter2SoapDO();

        result.setParamKey(rmiDO.getParamKey());
        result.setParamValue(rmiDO.getParamValue());

        return (result);
    }
}
