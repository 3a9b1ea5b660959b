/*
 * Converts repository objects in both directions between the server RepositoryDO and the
 * Repository2SoapDO bean. Each direction copies the flags, repository directory, adapter name,
 * viewer URL, system key and title. It converts the parameter array element by element through the
 * parameter marshaler singleton, then hands the pair to the folder marshaler base class. The class
 * is a stateless singleton reached through getInstance.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.services.scm.RepositoryParamDO;
import com.jalvinex.sf.server.types.ExternalSystemKey;

/**
 * Marshaler for RepositorySoapDO.
 *
 */
public class Repository2SoapDOMarshaler extends FolderSoapDOMarshaler {
    /** Our singleton instance. */
    private static Repository2SoapDOMarshaler smInstance = new Repository2SoapDOMarshaler();

    /** Prevent instantiation. */
    private Repository2SoapDOMarshaler() {
    }

    /**
     * Get our singleton instance.
     *
     * @return our singleton instance
     */
    public static Repository2SoapDOMarshaler getInstance() {
        return smInstance;
    }

    /** @see SoapMarshaler#soapToRmi */
    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // A fresh RepositoryDO is filled by protectedSoapToRmi and returned; the SOAP object is
        // only read.
        Repository2SoapDO soapDO = (Repository2SoapDO) soapObject;
        RepositoryDO rmiDO = new RepositoryDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /** @see AbstractSoapDOMarshaler#protectedSoapToRmi */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        Repository2SoapDO soapDO = (Repository2SoapDO) soapObject;
        RepositoryDO rmiDO = (RepositoryDO) rmiObject;

        rmiDO.setIdRequiredOnCommit(soapDO.getIdRequiredOnCommit());
        rmiDO.setIsOnManagedScmServer(soapDO.getIsOnManagedScmServer());
        rmiDO.setRepositoryPath(soapDO.getRepositoryDirectory());
        rmiDO.setScmAdapterName(soapDO.getScmAdapterName());
        rmiDO.setScmViewerUrl(soapDO.getScmViewerUrl());
        // The system id string is wrapped in a new ExternalSystemKey, while the reverse direction
        // reads the key's GUID back out.
        rmiDO.setSystemId(new ExternalSystemKey(soapDO.getSystemId()));
        rmiDO.setSystemTitle(soapDO.getSystemTitle());
        rmiDO.setHideMonitoringDetails(soapDO.getHideMonitoringDetails());
        // Repository2SoapDO.getParameters returns a zero-length array instead of null, so an unset
        // parameter list becomes an empty RepositoryParamDO array here.
        RepositoryParamDO [] params = soapToRmiParams(soapDO.getParameters());
        rmiDO.setParams(params);
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * A null input returns null; otherwise the result has the same length, and each slot holds the
     * converted element from the same index, so three SOAP parameters give three RepositoryParamDO
     * objects.
     */
    public RepositoryParamDO[] soapToRmiParams(RepositoryParameter2SoapDO[] soapDO) {
        RepositoryParamDO [] result = null;
        if(soapDO != null) {
            RepositoryParameter2SoapDOMarshaler rmiSoap = RepositoryParameter2SoapDOMarshaler.getInstance();
            result = new RepositoryParamDO[soapDO.length];

            for (int i = 0; i < soapDO.length; i++) {
                result[i] = (RepositoryParamDO) rmiSoap.soapToRmi(soapDO[i]);
            }
        }
        return result;
    }

    /** @see SoapMarshaler#rmiToSoap */
    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Repository2SoapDO soapDO = new Repository2SoapDO();
        RepositoryDO rmiDO = (RepositoryDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /** @see AbstractSoapDOMarshaler#protectedRmiToSoap */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        Repository2SoapDO soapDO = (Repository2SoapDO) soapObject;
        RepositoryDO rmiDO = (RepositoryDO) rmiObject;

        soapDO.setIdRequiredOnCommit(rmiDO.getIdRequiredOnCommit());
        soapDO.setIsOnManagedScmServer(rmiDO.getIsOnManagedScmServer());
        soapDO.setRepositoryDirectory(rmiDO.getRepositoryPath());
        soapDO.setScmAdapterName(rmiDO.getScmAdapterName());
        soapDO.setScmViewerUrl(rmiDO.getScmViewerUrl());
        // A RepositoryDO without a system key fails here with a NullPointerException.
        soapDO.setSystemId(rmiDO.getSystemId().getGuid());
        soapDO.setSystemTitle(rmiDO.getSystemTitle());
        soapDO.setHideMonitoringDetails(rmiDO.getHideMonitoringDetails());
        
        // The array size follows the server parameter list, so an empty list gives an empty SOAP
        // array; getParams must not return null.
        RepositoryParameter2SoapDO[] soapParams = new RepositoryParameter2SoapDO[rmiDO.getParams().length];
        RepositoryParameter2SoapDOMarshaler marshaller = RepositoryParameter2SoapDOMarshaler.getInstance();
        
        for(int i = 0; i < soapParams.length; i++) {
            soapParams[i] = (RepositoryParameter2SoapDO)marshaller.rmiToSoap(rmiDO.getParams()[i]);
        }
        soapDO.setParameters(soapParams);
        // The base class fields are copied after the repository-specific ones, in the same order
        // as in the SOAP-to-RMI direction.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
