package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;

import java.rmi.RemoteException;

/**
 * Interface for the SCM Application SOAP services.
 */
public interface IScmAppSoap {
    /**
     * Get the list of repositories for a given project.
     *
     * @param sessionId Session ID.
     * @param projectId Project ID.
     * @return The repositories for a given project
     * @throws RemoteException RMI Error
     */
    RepositorySoapList getRepositoryList(String sessionId, String projectId)
            throws RemoteException;

    /**
     * Get the list of repositories for a given project and external system.
     * If a project id is not specified, then all repositories in external
     * system are returned.
     *
     * @param sessionId Session ID.
     * @param externalSystemId External system id.
     * @param projectId Project ID.
     * @return The repositories for given project and external system.
     * @throws RemoteException RMI Error
     */
    RepositorySoapList getRepositoryListForExternalSystem(String sessionId,
                                                          String externalSystemId, String projectId)
            throws RemoteException;

    /**
     * Get the list of commits for a given repository
     *
     * @param sessionId Session ID
     * @param repositoryId The Repository ID for which commits are fetched
     * @param filters An array of filter objects that can be matched against
     *                commits in the repository
     * @return The list of commits for the given repository
     * @throws RemoteException If an exception occurs
     */
    CommitSoapList getCommitList(String sessionId, String repositoryId,
                                 SoapFilter[] filters) throws RemoteException;

    /**
     * Get the data for a given commit
     *
     * @param sessionId Session ID
     * @param commitId  The Commit ID
     * @return The data object for the given commit ID
     * @throws RemoteException If an exception occurs
     * @see Commit2SoapDO
     */
    CommitSoapDO getCommitData(String sessionId, String commitId)
            throws RemoteException;

    /**
     * Get the data for a given commit
     *
     * @param sessionId Session ID
     * @param commitId  The Commit ID
     * @return The data object for the given commit ID
     * @throws RemoteException If an exception occurs
     */
    Commit2SoapDO getCommitData2(String sessionId, String commitId)
            throws RemoteException;

    /**
     * Get a specific repository
     *
     * @param sessionId      Session ID
     * @param projectId      The Project ID
     * @param repositoryName The Repository Name
     * @return The data object for the given project ID and repository name
     * @throws RemoteException If an exception occurs
     */
    RepositorySoapDO getRepositoryData(String sessionId, String projectId,
                                       String repositoryName) throws RemoteException;

    /**
     * Get a specific repository
     *
     * @param sessionId      Session ID
     * @param projectId      The Project ID
     * @param repositoryName The Repository Name
     * @return The data object for the given project ID and repository name
     * @throws RemoteException If an exception occurs
     */
    Repository2SoapDO getRepository2Data(String sessionId, String projectId,
                                         String repositoryName) throws RemoteException;

    /**
     * Get a specific repository
     *
     * @param sessionId    Session ID
     * @param repositoryId The Repository ID
     * @return The data object for the given repository ID
     * @throws RemoteException If an exception occurs
     */
    RepositorySoapDO getRepositoryDataById(String sessionId,
                                           String repositoryId) throws RemoteException;

    /**
     * Get a specific repository
     *
     * @param sessionId    Session ID
     * @param repositoryId The Repository ID
     * @return The data object for the given repository ID
     * @throws RemoteException If an exception occurs
     */
    Repository2SoapDO getRepository2DataById(String sessionId,
                                             String repositoryId) throws RemoteException;

    /**
     * Modifies a repository.
     *
     * @param sessionId      Session ID
     * @param repositoryData the repository SOAP data object
     * @throws RemoteException If an exception occurs
     */
    void setRepositoryData(String sessionId,
                           Repository2SoapDO repositoryData) throws RemoteException;

    /**
     * Get the given replica data
     *
     * @param sessionId The Session ID
     * @param replicaId The Replica ID
     * @return The data object for the given replica
     * @throws RemoteException If an exception occurs
     */
    ReplicaDataSoapDO getReplicaData(String sessionId,
                                     String replicaId) throws RemoteException;

    /**
     * Set the given replica data
     *
     * @param sessionId   The Session ID
     * @param replicaData The replica data
     * @throws RemoteException If an exception occurs
     */
    void setReplicaData(String sessionId,
                        ReplicaDataSoapDO replicaData) throws RemoteException;

    /**
     * Get the SCM Checkout command for a repository path.
     *
     * @param sessionId    The session ID
     * @param url          The repository URL
     * @param replicaAlias The replica alias
     * @return The SCM Checkout command for the repository
     * @throws RemoteException If an exception occurs
     */
    String getSCMCheckoutCommand(String sessionId, String url,
                                 String replicaAlias) throws RemoteException;

    /**
     * Get the SCM Checkout commands for the given repository
     *
     * @param sessionId    The session ID
     * @param repositoryId The repository ID
     * @return The SCM Checkout commands for given repository
     * @throws RemoteException If an exception occurs
     */
    CheckoutCommandSoapList getSCMCheckoutCommands(String sessionId,
                                                   String repositoryId) throws RemoteException;

    /**
     * Get the SCM Checkout command for a given repository and replica.
     *
     * @param sessionId    The session ID
     * @param repositoryId The repository ID
     * @param replicaId    The replica ID
     * @return The SCM checkout command for the given repository and replica.
     * @throws RemoteException If an exception occurs
     */
    CheckoutCommandSoapList getSCMCheckoutCommandsForReplica(String sessionId,
                                                             String repositoryId, String replicaId)
            throws RemoteException;

    /**
     * Creates a specified repository.
     * <p>Note that this method works slightly differently based upon the value of the
     * autoCreate parameter. where autoCreate is false, the path specifies where an existing
     * repository resides. if this is true, the autoCreate
     * will cause a repository to be created.
     *
     * @param sessionId                 The session ID
     * @param projectId                 The ID of the project to add the repository to
     * @param repositoryName            The repository name
     * @param repositoryDescription     The repository description
     * @param scmAdapterName            A valid SCM adapter name (e.g. "CVS")
     * @param repositoryPath            The path to the repository (for existing repositories)
     * @param readOnly                  If true then the tool permissions will be ignored and a readOnly repositories will be created.
     * @param autoCreate                If true then the repository paths will be ignored, and an attempt will be made to create a repository, otherwise it will be assumed a repository at the specific path exists.
     * @param parentExternalSystemId    The external system ID of the external system
     *                                  that this managed repository should be created within.
     * @return The SOAP data repository object for the newly created repository
     * @throws RemoteException If an exception occurs
     */
    RepositorySoapDO createRepository(String sessionId, String projectId,
                                      String repositoryName, String repositoryDescription,
                                      String scmAdapterName, String repositoryPath, boolean readOnly,
                                      boolean autoCreate, String parentExternalSystemId)
            throws RemoteException;

    /**
     * Creates a specified repository.
     * This method is exactly like the createRepository() method but has an
     * additional parameter "parameters" which accepts adapter specific parameters
     * needed for the repository to be created.  The "param" field of each parameter
     * must specify the name of the parameter and the "value" field is a string
     * explicitly identifying the value.  Note that default values will be assumed in
     * the case where this isn't filled out.
     * <p/>
     * Note that this method works slightly differently based upon the value of the
     * autoCreate parameter. where autoCreate is false, the path specifies where an existing
     * repository resides. if this is true, the autoCreate
     * will cause a repository to be created.
     *
     * @param sessionId                 The session ID
     * @param projectId                 The ID of the project to add the repository to
     * @param repositoryName            The repository name
     * @param repositoryDescription     The repository description
     * @param scmAdapterName            A valid SCM adapter name (e.g. "CVS")
     * @param repositoryPath            The path to the repository (for existing repositories)
     * @param readOnly                  If true then the tool permissions will be ignored and a readOnly repositories will be created.
     * @param autoCreate                If true then the repository paths will be ignored, and an attempt will be made to create a repository, otherwise it will be assumed a repository at the specific path exists.
     * @param parentExternalSystemId    The external system ID of the external system
     *                                  that this managed repository should be created within.
     * @param parameters                The parameters needed to create the repository
     * @return The SOAP data object for the newly created repository.
     * @throws RemoteException If an exception occurs
     */
    Repository2SoapDO createRepository2(String sessionId, String projectId,
                                        String repositoryName, String repositoryDescription,
                                        String scmAdapterName, String repositoryPath, boolean readOnly,
                                        boolean autoCreate, String parentExternalSystemId,
                                        RepositoryParameter2SoapDO[] parameters) throws RemoteException;

    /**
     * Deletes the given repository.
     *
     * @param sessionId    The session ID
     * @param repositoryId The repository ID to be deleted
     * @throws RemoteException If an exception occurs
     */
    void deleteRepository(String sessionId,
                          String repositoryId) throws RemoteException;

    /**
     * Move the Repository to the Project with given ID.
     *
     * @param sessionId    The session ID
     * @param repositoryId The repository ID to be moved
     * @param projectId    The Project Id of the Project to which the Repository is to be moved
     * @return RepositorySoapDO The SOAP data repository object for the newly moved repository
     * @throws RemoteException If an exception occurs
     */
    RepositorySoapDO moveRepository(String sessionId, String repositoryId,
                                    String projectId) throws RemoteException;

    /**
     * Returns a list of available SCM adapters in the system.
     *
     * @param sessionId The session ID
     * @return A list of SCM adapters in the system
     * @throws RemoteException If an exception occurs
     */
    String[] getScmAdapterNames(String sessionId) throws RemoteException;

    /**
     * Gets the parameter names (and types) for the given SCM adapter.
     *
     * @param sessionId      The session ID
     * @param scmAdapterName The SCM Adapter name
     * @return The parameter names and types for the given SCM adapter
     * @throws RemoteException If an exception occurs
     */
    SoapNamedValues getScmAdapterParameterNamesWithType(String sessionId,
                                                        String scmAdapterName) throws RemoteException;

    /**
     * Adds the given external system.
     *
     * @param sessionId           The session ID
     * @param externalSystemTitle The external system title
     * @param externalSystemDesc  The external system description
     * @param connectionAdapter   The name of the adapter used to communicate using to the external system
     * @param adapterParams       A named value model object representing the parameters used by the adapter
     * @return The system ID of the newly created external system
     * @throws RemoteException If an exception occurs
     */
    String addExternalSystem(String sessionId, String externalSystemTitle,
                             String externalSystemDesc, String connectionAdapter,
                             SoapNamedValues adapterParams) throws RemoteException;

    /**
     * Gets the data for the given external system.
     *
     * @param sessionId        The session ID
     * @param externalSystemId The external system ID
     * @return The SOAP data for the external system
     * @throws RemoteException If an exception occurs
     */
    ExternalSystemSoapDO getExternalSystem(String sessionId,
                                           String externalSystemId) throws RemoteException;

    /**
     * Gets the data for all external systems.
     *
     * @param sessionId The session ID
     * @return The SOAP data object for the external systems
     * @throws RemoteException If an exception occurs
     */
    ExternalSystemSoapList getExternalSystemList(String sessionId)
            throws RemoteException;

    /**
     * Sets the data for the given external system.
     *
     * @param sessionId          The Session ID  
     * @param externalSystemData The SOAP DO object for the external system
     * @throws RemoteException If an exception occurs
     */
    void setExternalSystemData(String sessionId,
                               ExternalSystemSoapDO externalSystemData) throws RemoteException;

    /**
     * Gets the commit ID for given repository, path, and revision
     *
     * @param sessionId    The Session ID
     * @param repositoryId The Repository ID in which the Commit exists
     * @param path         The path to which the Commit is associated
     * @param revision     The revision of the Commit
     * @return The Commit ID for the repository, path, and revision be specified
     * @throws RemoteException If an exception occurs
     */
    String getCommitId(String sessionId, String repositoryId, String path,
                       String revision) throws RemoteException;

    /**
     * Gets the list of replicable SCM external systems.
     *
     * @param sessionId The Session ID
     * @return The list of replicable SCM external systems
     * @throws RemoteException If an exception occurs
     */
    ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList(
            String sessionId) throws RemoteException;

    /**
     * Gets the list of replicable SCM external systems with filtering
     *
     * @param sessionId The Session ID
     * @param filter    The filter
     * @return The list of replicable SCM external systems
     * @throws RemoteException If an exception occurs
     */
    ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList2(
            String sessionId, String filter) throws RemoteException;

    /**
     * Gets the list of replicated repositories for the given parent external system.
     *
     * @param sessionId               The Session ID
     * @param parentExternalSystemId  The parent external system ID
     * @return The list of replicated repositories for the given parent external system
     * @throws RemoteException If an exception occurs
     */
    ReplicatedRepositorySoapList getReplicatedRepositoryList(
            String sessionId,
            String parentExternalSystemId) throws RemoteException;

    /**
     * Gets the replica server for a given parent external system.
     *
     * @param sessionId               The session ID.
     * @param parentExternalSystemId  The parent external system ID
     * @param filterSystemToSubsystem If true then the method will filter the list to
     *                                the replicas associated to this external system (to subsystem).
     * @return The replica servers for a given parent external system.
     * @throws RemoteException If an exception occurs
     */
    ReplicaServerSoapList getReplicaListForExternalSystem(String sessionId,
                                                          String parentExternalSystemId,
                                                          boolean filterSystemToSubsystem) throws RemoteException;

    /**
     * Gets the list of replica repositories, filtered by replica
     *
     * @param sessionId       The Session ID
     * @param filterReplicaId The replica ID by which the returned list is to be filtered
     * @return The list of replica repositories
     * @throws RemoteException If an exception occurs
     */
    ReplicaRepositorySoapList getReplicaRepositoryList(String sessionId,
                                                       String filterReplicaId) throws RemoteException;

    /**
     * Replicate a repository to a specific replica.
     *
     * @param sessionId              The Session ID
     * @param parentRepositoryId     The parent repository ID
     * @param destinationExternalSystemId The destination external system.
     * @throws RemoteException If an exception occurs
     */
    void replicateRepository(String sessionId,
                             String parentRepositoryId, String destinationExternalSystemId)
            throws RemoteException;

    /**
     * Removes the replicated repository
     *
     * @param sessionId           The Session ID
     * @param repositoryId        The Repository ID
     * @param externalSystemId The External System ID
     * @throws RemoteException If an exception occurs
     */
    void removeRepositoryFromReplica(String sessionId,
                                     String repositoryId, String externalSystemId) throws RemoteException;

    /**
     * Gets the Authorized SSH Keyfile of the user with the specified login ID.
     *
     * @param sessionId   The Session ID
     * @param userLoginId The login ID of the user
     * @return The Authorized SSH Keyfile
     * @throws RemoteException If an exception occurs
     */
    String getAuthorizedKeysForUser(String sessionId,
                                    String userLoginId) throws RemoteException;

    /**
     * Get the Authorized SSH keys of the Connected User
     *
     * @param sessionId The Session ID
     * @return Authorized SSH keys of the Connected User
     * @throws RemoteException If an exception occurs
     */
    String getAuthorizedKeys(String sessionId) throws RemoteException;

    /**
     * Sets the Authorized SSH Keyfile.
     *
     * @param sessionId       The Session ID
     * @param authorizedKeys  The Authorized SSH Keyfile to set
     * @throws RemoteException If an exception occurs
     */
    void setAuthorizedKeys(String sessionId,
                               String authorizedKeys) throws RemoteException;

    /**
     * Sets the Authorized SSH Keyfile of the user with the specified login ID.
     *
     * @param sessionId       The Session ID
     * @param userLoginId     The userLoginId of the user for which the AuthorizedKeys are to be set
     * @param authorizedKeys  The Authorized SSH Keyfile to set
     * @throws RemoteException If an exception occurs
     */
    void setAuthorizedKeysForUser(String sessionId, String userLoginId,
                               String authorizedKeys) throws RemoteException;
    /**
     * Sets the Authorized SSH Keyfile for a project.
     *
     * @param sessionId       The Session ID
     * @param projectId     The project Id of the project for which the AuthorizedKeys are to be set
     * @param authorizedKeys  The Authorized SSH Keyfile to set
     * @throws RemoteException If an exception occurs
     */
    void setAuthorizedKeys(String sessionId, String projectId,
                               String authorizedKeys) throws RemoteException;
}
