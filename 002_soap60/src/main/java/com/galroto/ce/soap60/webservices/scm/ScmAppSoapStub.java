/*
 * Client-side proxy that forwards each SCM operation to a remote SOAP endpoint through Apache
 * Axis. Every operation method follows one path: it collects its arguments into a list in a fixed
 * order, asks the inherited getServiceCall for a Call bound to an operation name, registers type
 * mappings for any complex argument or result type on that Call, invokes it with the list as an
 * Object array, and casts the reply to the declared return type. String arguments always pass
 * through the inherited soapParam, while booleans, arrays and data objects are added unchanged.
 * The class keeps no fields of its own; whatever state it uses lives in the superclass built from
 * the constructor's url.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Implements IScmAppSoap purely by remote calls, so each method's behaviour beyond argument order
 * and result casting is decided on the server side of the named operation.
 */
public class ScmAppSoapStub
  extends ClientSoapStub
  implements IScmAppSoap
{
    /**
     * Hands the endpoint url to ClientSoapStub; this class keeps no copy of it.
     */
    public ScmAppSoapStub(String url)
    {
        super(url);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#getRepositoryList(java.lang.String sessionId,
     *      String projectId)
     */
    public RepositorySoapList getRepositoryList(String sessionId, String projectId) throws RemoteException
    {
        // Arguments are positional: Call.invoke sends them in list order, so sessionId must stay
        // first and projectId second to match the remote operation, and reordering these adds
        // would pass values into the wrong parameters.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        // The operation name is a literal that must match the remote operation exactly; it is not
        // taken from the Java method name.
        Call call = getServiceCall("getRepositoryList");
        // Registering the RepositorySoapList mapping before invoke lets Axis turn the response
        // into that class; without it the reply would not arrive as the type the cast on return
        // expects.
        RepositorySoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        // A null reply casts to null; a reply of another type throws ClassCastException rather
        // than RemoteException.
        return (RepositorySoapList) soapResult;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#getRepositoryListForExternalSystem(java.lang.String
     *      sessionId, String externalSystemId, String userName)
     */
    public RepositorySoapList getRepositoryListForExternalSystem(String sessionId, String externalSystemId, String
            userName) throws RemoteException
    {
        // Same pattern as getRepositoryList but with three positional arguments: session, external
        // system id, then user name.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(externalSystemId));
        paramList.add(soapParam(userName));
        Call call = getServiceCall("getRepositoryListForExternalSystem");
        RepositorySoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (RepositorySoapList) soapResult;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#getCommitList(java.lang
     *      .String sessionId,
     *      String repositoryId,
     *      com.galroto.ce.soap60.types.SoapFilter[] filters)
     */
    public CommitSoapList getCommitList(String sessionId, String repositoryId, SoapFilter[] filter)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(repositoryId));
        // The filter array is added as is, not through soapParam, and a null array is placed in
        // the list as null; its element type is why SoapFilter mappings are registered below.
        paramList.add(filter);
        Call call = getServiceCall("getCommitList");
        // Two registrations are needed here: SoapFilter so the outgoing argument can be
        // serialized, and CommitSoapList so the reply can be read; both must precede invoke.
        SoapFilter.registerTypeMappings(call);
        CommitSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (CommitSoapList) result;
    }

    /**
     * Fetches one commit as a CommitSoapDO; it differs from getCommitData2 only in the operation
     * name and the result type whose mapping is registered.
     */
    public CommitSoapDO getCommitData(String sessionId, String commitId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(commitId));
        Call call = getServiceCall("getCommitData");
        CommitSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (CommitSoapDO)result;
    }

    /**
     * Same arguments as getCommitData but targets the getCommitData2 operation and registers
     * Commit2SoapDO, so the reply is read and cast as that second data-object form.
     */
    public Commit2SoapDO getCommitData2(String sessionId, String commitId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(commitId));
        Call call = getServiceCall("getCommitData2");
        Commit2SoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (Commit2SoapDO)result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#getRepositoryData(java
     *      .lang.String sessionId,
     *      String externalSystemId,
     *      String repositoryDirectory)
     */
    public RepositorySoapDO getRepositoryData(String sessionId, String externalSystemId, String repositoryDirectory)
            throws RemoteException
    {
        // Looks a repository up by external system id and directory rather than by repository id;
        // the directory string goes through soapParam like every other string.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(externalSystemId));
        paramList.add(soapParam(repositoryDirectory));
        Call call = getServiceCall("getRepositoryData");
        RepositorySoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (RepositorySoapDO) result;
    }

    /**
     * Repository2SoapDO counterpart of getRepositoryData: identical arguments in the same order,
     * different operation name and result mapping.
     */
    public Repository2SoapDO getRepository2Data(String sessionId, String externalSystemId, String
            repositoryDirectory)
        throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(externalSystemId));
        paramList.add(soapParam(repositoryDirectory));
        Call call = getServiceCall("getRepository2Data");
        Repository2SoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (Repository2SoapDO) result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#getRepositoryDataById(java
     *      .lang.String sessionId, String repositoryId)
     */
    public RepositorySoapDO getRepositoryDataById(String sessionId, String repositoryId) throws RemoteException
    {
        // Lookup by repository id alone, so only two arguments are sent.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(repositoryId));
        Call call = getServiceCall("getRepositoryDataById");
        RepositorySoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (RepositorySoapDO) result;
    }
    
    /**
     * Returns the Repository2SoapDO form for the same id-based lookup as getRepositoryDataById.
     */
    public Repository2SoapDO getRepository2DataById(String sessionId, String repositoryId) 
        throws RemoteException 
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(repositoryId));
        Call call = getServiceCall("getRepository2DataById");
        Repository2SoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (Repository2SoapDO) result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#setRepositoryData
     * (java.lang.String sessionId, com.galroto.ce.soap60.webservices.scm.Repository2SoapDO
     * repository)
     */
    public void setRepositoryData(String sessionId, Repository2SoapDO repository) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // The data object is sent whole rather than through soapParam; the mapping registered
        // below is what lets Axis serialize it.
        paramList.add(repository);
        Call call = getServiceCall("setRepositoryData");
        Repository2SoapDO.registerTypeMappings(call);
        // The reply of invoke is discarded because the method is void, so only a RemoteException
        // from the call reports failure.
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#getReplicaData
     * (java.lang.String sessionId, java.lang.String replicaId)
     */
    public ReplicaDataSoapDO getReplicaData(String sessionId, String replicaId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(replicaId));
        Call call = getServiceCall("getReplicaData");
        // ReplicaDataSoapDO is both the result here and the argument of setReplicaData, so both
        // methods register the same mapping.
        ReplicaDataSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (ReplicaDataSoapDO) result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#setReplicaData
     * (java.lang.String sessionId, com.galroto.ce.soap60.webservices.scm.ReplicaDataSoapDO
     * replica)
     */
    public void setReplicaData(String sessionId, ReplicaDataSoapDO replica) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // The replica object is sent unwrapped, and as with setRepositoryData the result of invoke
        // is ignored.
        paramList.add(replica);
        Call call = getServiceCall("setReplicaData");
        ReplicaDataSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#getSCMCheckoutCommand(java
     *      .lang.String sessionId,
     *      String repositoryId, 
     *      String userName)
     */
    public String getSCMCheckoutCommand(String sessionId, String repositoryId, String userName)
            throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(repositoryId));
        paramList.add(soapParam(userName));
        Call call = getServiceCall("getSCMCheckoutCommand");
        // No mapping is registered because the result is a plain String, which Axis handles with
        // its built-in mappings.
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (String) result;
    }
    
    /**
     * Plural form: reads the reply as a CheckoutCommandSoapList for the repository instead of one
     * command string, and takes no user name.
     */
    public CheckoutCommandSoapList getSCMCheckoutCommands(String sessionId, String repositoryId) 
        throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(repositoryId));
        Call call = getServiceCall("getSCMCheckoutCommands");
        CheckoutCommandSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (CheckoutCommandSoapList)result;
    }
    
    /**
     * Same as getSCMCheckoutCommands with a replica id appended as the third argument, sent to its
     * own operation name.
     */
    public CheckoutCommandSoapList getSCMCheckoutCommandsForReplica(String sessionId, String repositoryId,
            String replicaId) 
        throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(repositoryId));
        paramList.add(soapParam(replicaId));
        Call call = getServiceCall("getSCMCheckoutCommandsForReplica");
        CheckoutCommandSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (CheckoutCommandSoapList)result;
    }


    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#createRepository(java.lang
     *      .String sessionId,
     *      String projectId,
     *      String externalSystemId,
     *      String repositoryDirectory,
     *      String title,
     *      String description,
     *      boolean idRequiredOnCommit,
     *      boolean hideMonitoringDetails,
     *      String comment)
     */
    public RepositorySoapDO createRepository(String sessionId,
                                             String projectId,
                                             String externalSystemId,
                                             String repositoryDirectory,
                                             String title,
                                             String description,
                                             boolean idRequiredOnCommit,
                                             boolean isHidden,
                                             String comment) throws RemoteException
    {
        // Nine arguments in the order the remote createRepository expects them; the two booleans
        // sit between description and comment, so inserting a value anywhere shifts every later
        // one.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(externalSystemId));
        paramList.add(soapParam(repositoryDirectory));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        // The primitive booleans are autoboxed to Boolean when added, so they are sent without
        // soapParam.
        paramList.add(idRequiredOnCommit);
        paramList.add(isHidden);
        paramList.add(soapParam(comment));
        Call call = getServiceCall("createRepository");
        RepositorySoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (RepositorySoapDO) result;
    }

    /**
     * Extends createRepository's argument list with a trailing RepositoryParameter2SoapDO array
     * and reads the reply as Repository2SoapDO.
     */
    public Repository2SoapDO createRepository2(String sessionId,
            String projectId,
            String externalSystemId,
            String repositoryDirectory,
            String title,
            String description,
            boolean idRequiredOnCommit,
            boolean isHidden,
            String comment, RepositoryParameter2SoapDO[] params) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(externalSystemId));
        paramList.add(soapParam(repositoryDirectory));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add(idRequiredOnCommit);
        paramList.add(isHidden);
        paramList.add(soapParam(comment));
        // The params array is added unchanged, so a null array reaches invoke as a null tenth
        // argument.
        paramList.add(params);
        Call call = getServiceCall("createRepository2");
        // Both the parameter element type and the result type need mappings before invoke: the
        // first for sending params, the second for reading the reply.
        RepositoryParameter2SoapDO.registerTypeMappings(call);
        Repository2SoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (Repository2SoapDO) result;
    }

    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#deleteRepository(java.lang
     *      .String sessionId,
     *      String repositoryId)
     */
    public void deleteRepository(String sessionId, String repositoryId) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(repositoryId));
        Call call = getServiceCall("deleteRepository");
        // No mapping is registered since both arguments are strings and the reply is discarded.
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#moveRepository(java.lang
     *      .String sessionId,
     *      String repositoryId, String projectId)
     */
    public RepositorySoapDO moveRepository(String sessionId, String repositoryId, String projectId)
            throws RemoteException
    {
        // Argument order is session, repository id, target project id; since all three are
        // Strings, swapping them still compiles, so the order must be checked against the remote
        // operation.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(repositoryId));
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("moveRepository");
        RepositorySoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (RepositorySoapDO) result;
    }


    /**
     * Sends revision, external system id and repository path, in that order after the session, and
     * casts the reply to String; no mapping is registered for a plain string result.
     */
    public String getCommitId(String sessionId, String revision, String externalSystemId, String repoPath) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(revision));
        paramList.add(soapParam(externalSystemId));
        paramList.add(soapParam(repoPath));
        Call call = getServiceCall("getCommitId");
        Object commitId = call.invoke(paramList.toArray(new Object[0]));
        return (String) commitId;
    }

    /**
     * Takes only the session; the reply is cast to String[], so a reply of any other type fails
     * with ClassCastException.
     */
    public String[] getScmAdapterNames(
            String sessionId
    ) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        Call call = getServiceCall("getScmAdapterNames");
        Object scmAdapterNames = call.invoke(paramList.toArray(new Object[0]));
        return (String[]) scmAdapterNames;
    }

    /**
     * The result is a SoapNamedValues, whose mapping must be registered for the reply to
     * deserialize into that class.
     */
    public SoapNamedValues getScmAdapterParameterNamesWithType(String sessionId, String adapterType) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(adapterType));

        Call call = getServiceCall("getScmAdapterParameterNamesWithType");
        SoapNamedValues.registerTypeMappings(call);
        Object adapterParameterNamesWithType = call.invoke(paramList.toArray(new Object[0]));
        return (SoapNamedValues) adapterParameterNamesWithType;
    }

    /**
     * SoapNamedValues is an outgoing argument here, not the result; its mapping is registered for
     * serialization, while the returned value is a plain String.
     */
    public String addExternalSystem(String sessionId, String adapterType, String title, String description, SoapNamedValues adapterParameters) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(adapterType));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));
        paramList.add((adapterParameters));

        Call call = getServiceCall("addExternalSystem");
        SoapNamedValues.registerTypeMappings(call);
        Object externalSystemId = call.invoke(paramList.toArray(new Object[0]));
        return (String) externalSystemId;
    }

    /**
     * Reads one external system as ExternalSystemSoapDO, the same type setExternalSystemData
     * sends.
     */
    public ExternalSystemSoapDO getExternalSystem(String sessionId, String externalSystemId) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(externalSystemId));

        Call call = getServiceCall("getExternalSystem");
        ExternalSystemSoapDO.registerTypeMappings(call);
        Object externalSystem = call.invoke(paramList.toArray(new Object[0]));
        return (ExternalSystemSoapDO)externalSystem;
    }

    /**
     * Session-only list call; the reply is read as ExternalSystemSoapList.
     */
    public ExternalSystemSoapList getExternalSystemList(String sessionId) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        Call call = getServiceCall("getExternalSystemList");
        ExternalSystemSoapList.registerTypeMappings(call);
        Object externalSystemList = call.invoke(paramList.toArray(new Object[0]));
        return (ExternalSystemSoapList) externalSystemList;
    }

    /**
     * Same single argument as getExternalSystemList but targets getExternalSystemList2 and
     * registers ExternalSystem2SoapList, so the two methods return different types.
     */
    public ExternalSystem2SoapList getExternalSystemList2(String sessionId)
        throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        Call call = getServiceCall("getExternalSystemList2");
        ExternalSystem2SoapList.registerTypeMappings(call);
        Object externalSystemList = call.invoke(paramList.toArray(new Object[0]));
        return (ExternalSystem2SoapList) externalSystemList;
    }

    /**
     * Sends the data object unwrapped after the session; the registered ExternalSystemSoapDO
     * mapping is the one getExternalSystem also uses, and the reply is discarded.
     */
    public void setExternalSystemData (String sessionId, ExternalSystemSoapDO externalSystem) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(externalSystem);

        Call call = getServiceCall("setExternalSystemData");
        ExternalSystemSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[0]));
    }

    /* (non-Javadoc)
  * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#getReplicableScmExternalSystemList(java.lang.String)
  * */
    public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList(
            String sessionId
    ) throws RemoteException
    {
    	// Session-only call whose reply is read as ReplicableScmExternalSystemSoapList.
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        Call call = getServiceCall("getReplicableScmExternalSystemList");
        ReplicableScmExternalSystemSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (ReplicableScmExternalSystemSoapList) result;
    }
    
    /**
     * Adds an adapter name as second argument but keeps the same result type and mapping as
     * getReplicableScmExternalSystemList.
     */
    public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList2(
            String sessionId,
            String adapterName)
        throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(adapterName));
        Call call = getServiceCall("getReplicableScmExternalSystemList2");
        ReplicableScmExternalSystemSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (ReplicableScmExternalSystemSoapList) result;
    }

    /* (non-Javadoc)
  * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#getReplicatedRepositoryList(java.lang.String, java.lang.String)
  * */
    public ReplicatedRepositorySoapList getReplicatedRepositoryList(
            String sessionId,
            String masterRepositoryId
    ) throws RemoteException
    {
    	// The master repository id is the only argument after the session; the reply is read as
    	// ReplicatedRepositorySoapList.
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(masterRepositoryId));
        Call call = getServiceCall("getReplicatedRepositoryList");
        ReplicatedRepositorySoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (ReplicatedRepositorySoapList) result;
    }

    /* (non-Javadoc)
  * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#getReplicaListForExternalSystem(java.lang.String, java.lang.String, boolean)
  * */
    public ReplicaServerSoapList getReplicaListForExternalSystem(
            String sessionId,
            String externalSystemId,
            boolean approvedOnly
    ) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(externalSystemId));
        // approvedOnly is autoboxed to Boolean and sent directly, like the booleans in
        // createRepository.
        paramList.add(approvedOnly);
        Call call = getServiceCall("getReplicaListForExternalSystem");
        ReplicaServerSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (ReplicaServerSoapList) result;
    }

    /* (non-Javadoc)
  * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#getReplicaRepositoryList(java.lang.String, java.lang.String)
  * */
    public ReplicaRepositorySoapList getReplicaRepositoryList(
            String sessionId,
            String replicaId
    ) throws RemoteException
    {
    	// Session then replica id; the reply is read as ReplicaRepositorySoapList.
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(replicaId));
        Call call = getServiceCall("getReplicaRepositoryList");
        ReplicaRepositorySoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (ReplicaRepositorySoapList) result;
    }

    /* (non-Javadoc)
  * @see com.galroto.ce.soap60.webservices.scm.IScmAppSoap#replicateRepository(java.lang.String, java.lang.String, java.lang.String)
  * */
    public void replicateRepository(
            String sessionId,
            String masterRepositoryId,
            String replicaId
    ) throws RemoteException
    {
    	// Master repository id precedes replica id; no mapping is needed and the reply is
    	// discarded.
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(masterRepositoryId));
        paramList.add(soapParam(replicaId));
        Call call = getServiceCall("replicateRepository");
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Takes the replica repository id before the replica id; since both are Strings, swapping them
     * at a call site still compiles.
     */
    public void removeRepositoryFromReplica(
            String sessionId,
            String replicaRepositoryId,
            String replicaId
    ) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(replicaRepositoryId));
        paramList.add(soapParam(replicaId));
        Call call = getServiceCall("removeRepositoryFromReplica");
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Session then user name; the reply is cast to String, so no mapping is registered.
     */
    public String getAuthorizedKeysForUser(
            String sessionId,
            String username
    ) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(username));
        Call call = getServiceCall("getAuthorizedKeysForUser");
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (String) result;
    }

    /**
     * Session-only variant of getAuthorizedKeysForUser, also returning a plain String.
     */
    public String getAuthorizedKeys(
            String sessionId
    ) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        Call call = getServiceCall("getAuthorizedKeys");
        Object result = call.invoke(paramList.toArray(new Object[0]));
        return (String) result;
    }

    /**
     * Sends the keys text as the second string argument and discards the reply.
     */
    public void setAuthorizedKeys(
            String sessionId, String authorizedKeys
    ) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(authorizedKeys));
        Call call = getServiceCall("setAuthorizedKeys");
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Session, user name, then key, sent to setAuthorizedKeysForUser; nothing is returned.
     */
    public void setAuthorizedKeysForUser(
            String sessionId,
            String username,
            String key
    ) throws RemoteException
    {
    	List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(username));
        paramList.add(soapParam(key));
        Call call = getServiceCall("setAuthorizedKeysForUser");
        call.invoke(paramList.toArray(new Object[0]));
    }

    /**
     * Overload taking a username: same three arguments as setAuthorizedKeysForUser, but invokes
     * the setAuthorizedKeys operation, the name the two-argument overload also uses.
     */
    public void setAuthorizedKeys(
            String sessionId,
            String username,
            String key
    ) throws RemoteException
    {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(username));
        paramList.add(soapParam(key));
        Call call = getServiceCall("setAuthorizedKeys");
        call.invoke(paramList.toArray(new Object[0]));
    }
}
