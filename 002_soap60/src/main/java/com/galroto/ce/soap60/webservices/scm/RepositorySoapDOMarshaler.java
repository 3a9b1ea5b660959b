/*
 * Converts repositories between the SOAP-side RepositorySoapDO and the server-side RepositoryDO in
 * both directions. Each public method creates the target object and hands both objects to the
 * matching protected copy method. That method fills the repository fields and then passes the same
 * pair to the FolderSoapDOMarshaler version. Splitting creation from copying lets a subclass run
 * the same copy steps on an object it created itself.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.types.ExternalSystemKey;

/**
 * Marshaler used to convert Repositorys to/from their
 * SOAP and RMI Data Objects
 *
 */
public class RepositorySoapDOMarshaler extends FolderSoapDOMarshaler
{
    /**
     * Single shared instance created at class load; the private constructor below keeps any other
     * instance from being made.
     */
    private static SoapMarshaler smInstance = new RepositorySoapDOMarshaler();

    // singleton constructor
    private RepositorySoapDOMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    /*
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        RepositorySoapDO soapDO = (RepositorySoapDO)soapObject;
        RepositoryDO rmiDO = new RepositoryDO();
        // The new RepositoryDO is filled in place; nothing is returned from the copy step.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /*
     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object, java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        // Both casts fail with a ClassCastException if the caller passes the wrong pair of types.
        RepositorySoapDO soapDO = (RepositorySoapDO)soapObject;
        RepositoryDO rmiDO = (RepositoryDO)rmiObject;

        rmiDO.setIdRequiredOnCommit(soapDO.getIdRequiredOnCommit());
        rmiDO.setIsOnManagedScmServer(soapDO.getIsOnManagedScmServer());
        // The SOAP name repositoryDirectory and the server name repositoryPath carry the same
        // value.
        rmiDO.setRepositoryPath(soapDO.getRepositoryDirectory());
        rmiDO.setScmAdapterName(soapDO.getScmAdapterName());
        rmiDO.setScmViewerUrl(soapDO.getScmViewerUrl());
        // The plain string is wrapped in a new ExternalSystemKey here; rmiToSoap unwraps it again
        // with getGuid.
        rmiDO.setSystemId(new ExternalSystemKey(soapDO.getSystemId()));
        rmiDO.setSystemTitle(soapDO.getSystemTitle());
        rmiDO.setHideMonitoringDetails(soapDO.getHideMonitoringDetails());

        // Repository fields are copied first, then the parent's version runs on the same pair.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject)
        throws SoapMarshalingException
    {
        // The new SOAP object is filled in place by protectedRmiToSoap before it is returned.
        RepositorySoapDO soapDO = new RepositorySoapDO();
        RepositoryDO rmiDO = (RepositoryDO)rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);

        return soapDO;
    }


    /* (non-Javadoc)
     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object, java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        RepositorySoapDO soapDO = (RepositorySoapDO)soapObject;
        RepositoryDO rmiDO = (RepositoryDO)rmiObject;

        soapDO.setIdRequiredOnCommit(rmiDO.getIdRequiredOnCommit());
        soapDO.setIsOnManagedScmServer(rmiDO.getIsOnManagedScmServer());
        soapDO.setRepositoryDirectory(rmiDO.getRepositoryPath());
        soapDO.setScmAdapterName(rmiDO.getScmAdapterName());
        soapDO.setScmViewerUrl(rmiDO.getScmViewerUrl());
        // getGuid is called on the key directly, so the server object must carry a system key; a
        // null key ends marshaling with a NullPointerException.
        soapDO.setSystemId(rmiDO.getSystemId().getGuid());
        soapDO.setSystemTitle(rmiDO.getSystemTitle());
        soapDO.setHideMonitoringDetails(rmiDO.getHideMonitoringDetails());

        // The parent's version runs last, on the same soapDO, after all repository fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }


}
