/*
 * Turns one replica server row into a SOAP replicated repository row, mixing fields from the
 * replica with fields taken from the master repository given to the constructor.
 * protectedRmiToSoap first looks up a replica strategy by the row's adapter name and then copies
 * the replica data. It then asks the strategy for the URL and checkout command, and fills the
 * project, path and parent folder from the master. Only rmiToSoap works; both SOAP-to-RMI methods
 * throw SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.services.scm.RepositoryReplicaServerRow;
import com.jalvinex.sf.server.services.scm.replication.ReplicaStrategy;
import com.jalvinex.sf.server.services.scm.replication.ReplicaStrategyFactory;
import com.jalvinex.sf.server.types.FolderPath;

import java.io.File;

public class ReplicatedRepositorySoapRowMarshaler extends FolderSoapRowMarshaler {

    private RepositoryDO mMasterRepositoryDO;
    private String       mCheckoutCommandUsername;

    /**
     * Only stores the two values; the master repository must be non-null before any row is
     * converted, since its project id, path, id and repository path are all read during
     * conversion.
     */
    public ReplicatedRepositorySoapRowMarshaler(String pCheckoutCommandUsername, RepositoryDO pMasterRepositoryDO)
            throws NoSuchObjectException {
        mCheckoutCommandUsername = pCheckoutCommandUsername;
        mMasterRepositoryDO = pMasterRepositoryDO;
    }

    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Not supported
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // Not supported
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ReplicatedRepositorySoapRow soapRow = new ReplicatedRepositorySoapRow();
        RepositoryReplicaServerRow rmiRow = (RepositoryReplicaServerRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ReplicatedRepositorySoapRow soapRow = (ReplicatedRepositorySoapRow) soapObject;
        RepositoryReplicaServerRow rmiRow = (RepositoryReplicaServerRow) rmiObject;

        ReplicaStrategy strategy;
        try {
            // The strategy must be found before any field is copied; an unknown adapter name
            // surfaces as a SoapMarshalingException and no row is returned.
            strategy = ReplicaStrategyFactory.getInstance().get(rmiRow.getAdapterName());
        } catch (NoSuchObjectException ex) {
            throw new SoapMarshalingException("Getting replica data failed.", ex);
        }
        soapRow.setHealth(rmiRow.getHealth());
        soapRow.setId(rmiRow.getId().toString());
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setManagedByUsername(rmiRow.getManagedByUsername());
        soapRow.setManagedByFullName(rmiRow.getManagedByFullName());
        soapRow.setUrl(buildUrl(strategy, rmiRow));
        soapRow.setCheckoutCommand(buildCheckoutCommand(strategy, rmiRow));
        // Replaces the toString id set above with the GUID, so the GUID is what the SOAP row
        // carries.
        soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setProjectId(mMasterRepositoryDO.getProjectId().getGuid());

        FolderPath folderPath = mMasterRepositoryDO.getPath();

        soapRow.setPath(folderPath.getPathString());
        soapRow.setTitle(rmiRow.getName());
        soapRow.setDescription(rmiRow.getDescription());
        // Created-by and last-modified-by both take the managing user name.
        soapRow.setCreatedBy(rmiRow.getManagedByUsername());
        soapRow.setLastModifiedBy(rmiRow.getManagedByUsername());
        // The replica is presented as a child folder of its master repository.
        soapRow.setParentFolderId(mMasterRepositoryDO.getId().getGuid());
    }

    private String buildCheckoutCommand(ReplicaStrategy strategy, RepositoryReplicaServerRow rmiRow) {
        String repoPath = mMasterRepositoryDO.getRepositoryPath();
        // File.getName keeps only the last path element, so a repository path of /var/repos/alpha
        // passes alpha to the strategy.
        return strategy.getCheckoutString(mCheckoutCommandUsername, new File(repoPath).getName(), rmiRow);
    }

    private String buildUrl(ReplicaStrategy strategy, RepositoryReplicaServerRow rmiRow) {
        String repoPath = mMasterRepositoryDO.getRepositoryPath();
        return strategy.getRepositoryUrl(rmiRow, new File(repoPath).getName());
    }
}
