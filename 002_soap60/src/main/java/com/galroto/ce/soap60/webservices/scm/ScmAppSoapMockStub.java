/*
 * Stands in for the SCM web service interface in tests by replaying answers stored in the parent
 * stub instead of contacting a server. Each service method comes as a pair. A prepare method
 * builds a method name and an argument array and registers an answer with addSimulatedResult. The
 * matching interface method builds the same name and array, fetches the answer through
 * simulateCall and casts it to its return type. Tests therefore call the prepare method first,
 * putting each argument value in the slot the code under test will later fill; void operations
 * register the string "void" as a marker that the call side checks for.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.jalvinex.sf.server.types.NamedValue;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * Mock stub for the interface class "IScmAppSoap".
 * <p>
 * It is used for Mocked unit testing
 * <p>
 */
public class ScmAppSoapMockStub extends ClientSoapMockStub implements IScmAppSoap {

  /**
   * The URL is handed straight to the parent stub; nothing in this class reads it again.
   */
  public ScmAppSoapMockStub(String soapServerUrl) {
    super(soapServerUrl);
  }

  /**
   * The argument array holds sessionId then projectId, the same slots getRepositoryList builds, so
   * the values here must be the ones the code under test will pass. returnObject is stored as
   * given and should be a RepositorySoapList or null, otherwise the cast in getRepositoryList
   * fails.
   */
  public void prepareGetRepositoryList(String sessionId, String projectId,
      Object returnObject) {
    Object[] args = new Object[] {sessionId, projectId};
    String methodName = "getRepositoryList";
    addSimulatedResult(methodName, args, returnObject);
  }

  /**
   * Whatever simulateCall hands back is cast without a check. A prepared String, for example,
   * surfaces here as a ClassCastException rather than a RemoteException, while a null answer
   * passes through as null.
   */
  @Override
  public RepositorySoapList getRepositoryList(String sessionId,
      String projectId) throws RemoteException {
    Object[] args = new Object[] {sessionId, projectId};
    String methodName = "getRepositoryList";
    Object ret = simulateCall(methodName, args);
    return (RepositorySoapList) ret;
  }

  /**
   * Three-slot key in the order sessionId, externalSystemId, projectId; swapping the last two
   * builds a different array from the one getRepositoryListForExternalSystem asks with.
   */
  public void prepareGetRepositoryListForExternalSystem(String sessionId,
      String externalSystemId, String projectId, Object returnObject) {
    Object[] args = new Object[] {sessionId, externalSystemId, projectId};
    String methodName = "getRepositoryListForExternalSystem";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public RepositorySoapList getRepositoryListForExternalSystem(
      String sessionId, String externalSystemId, String projectId)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, externalSystemId, projectId};
    String methodName = "getRepositoryListForExternalSystem";
    Object ret = simulateCall(methodName, args);
    return (RepositorySoapList) ret;
  }

  /**
   * The filters array goes into the argument array as a single element, not spread out, so slot 2
   * holds the SoapFilter[] reference itself, just as getCommitList places its filters.
   */
  public void prepareGetCommitList(String sessionId, String repositoryId,
      SoapFilter[] filters, Object returnObject) {
    Object[] args = new Object[] {sessionId, repositoryId, filters};
    String methodName = "getCommitList";
    addSimulatedResult(methodName, args, returnObject);
  }

  /**
   * Same three-slot layout as prepareGetCommitList; the prepared answer must be a CommitSoapList
   * or null.
   */
  @Override
  public CommitSoapList getCommitList(String sessionId, String repositoryId,
      SoapFilter[] filters) throws RemoteException {
    Object[] args = new Object[] {sessionId, repositoryId, filters};
    String methodName = "getCommitList";
    Object ret = simulateCall(methodName, args);
    return (CommitSoapList) ret;
  }

  /**
   * getCommitData and getCommitData2 take the same two arguments and are told apart only by the
   * method name string passed with them.
   */
  public void prepareGetCommitData(String sessionId, String commitId,
      Object returnObject) {
    Object[] args = new Object[] {sessionId, commitId};
    String methodName = "getCommitData";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public CommitSoapDO getCommitData(String sessionId, String commitId)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, commitId};
    String methodName = "getCommitData";
    Object ret = simulateCall(methodName, args);
    return (CommitSoapDO) ret;
  }

  /**
   * Registers under "getCommitData2", so the answer should be a Commit2SoapDO, not the
   * CommitSoapDO used by the pair above.
   */
  public void prepareGetCommitData2(String sessionId, String commitId,
      Object returnObject) {
    Object[] args = new Object[] {sessionId, commitId};
    String methodName = "getCommitData2";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public Commit2SoapDO getCommitData2(String sessionId, String commitId)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, commitId};
    String methodName = "getCommitData2";
    Object ret = simulateCall(methodName, args);
    return (Commit2SoapDO) ret;
  }

  /**
   * Key is sessionId, externalSystemId, repositoryDirectory. The getRepository2Data pair below
   * uses the same arguments with a different name and expects a Repository2SoapDO instead.
   */
  public void prepareGetRepositoryData(String sessionId,
      String externalSystemId, String repositoryDirectory, Object returnObject) {
    Object[] args = new Object[] {sessionId, externalSystemId,
        repositoryDirectory};
    String methodName = "getRepositoryData";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public RepositorySoapDO getRepositoryData(String sessionId,
      String externalSystemId, String repositoryDirectory)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, externalSystemId,
        repositoryDirectory};
    String methodName = "getRepositoryData";
    Object ret = simulateCall(methodName, args);
    return (RepositorySoapDO) ret;
  }

  public void prepareGetRepository2Data(String sessionId,
      String externalSystemId, String repositoryDirectory, Object returnObject) {
    Object[] args = new Object[] {sessionId, externalSystemId,
        repositoryDirectory};
    String methodName = "getRepository2Data";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public Repository2SoapDO getRepository2Data(String sessionId,
      String externalSystemId, String repositoryDirectory)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, externalSystemId,
        repositoryDirectory};
    String methodName = "getRepository2Data";
    Object ret = simulateCall(methodName, args);
    return (Repository2SoapDO) ret;
  }

  /**
   * Looks a repository up by id rather than by system and directory, so the key has only two
   * slots, sessionId and repositoryId.
   */
  public void prepareGetRepositoryDataById(String sessionId,
      String repositoryId, Object returnObject) {
    Object[] args = new Object[] {sessionId, repositoryId};
    String methodName = "getRepositoryDataById";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public RepositorySoapDO getRepositoryDataById(String sessionId,
      String repositoryId) throws RemoteException {
    Object[] args = new Object[] {sessionId, repositoryId};
    String methodName = "getRepositoryDataById";
    Object ret = simulateCall(methodName, args);
    return (RepositorySoapDO) ret;
  }

  /**
   * Same two slots as prepareGetRepositoryDataById, but the name "getRepository2DataById" selects
   * the Repository2SoapDO variant.
   */
  public void prepareGetRepository2DataById(String sessionId,
      String repositoryId, Object returnObject) {
    Object[] args = new Object[] {sessionId, repositoryId};
    String methodName = "getRepository2DataById";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public Repository2SoapDO getRepository2DataById(String sessionId,
      String repositoryId) throws RemoteException {
    Object[] args = new Object[] {sessionId, repositoryId};
    String methodName = "getRepository2DataById";
    Object ret = simulateCall(methodName, args);
    return (Repository2SoapDO) ret;
  }

  /**
   * Registers the literal "void" as the answer; setRepositoryData checks for exactly this string,
   * so no return object is needed.
   */
  public void prepareSetRepositoryData(String sessionId,
      Repository2SoapDO repo) {
    Object[] args = new Object[] {sessionId, repo};
    String methodName = "setRepositoryData";
    String ret = "void";
    addSimulatedResult(methodName, args, ret);
  }

  /**
   * Registers ex under the same name and arguments as the marker variant. setRepositoryData
   * returns normally only when simulateCall yields the "void" string, so preparing an exception
   * rules out a normal return.
   */
  public void prepareSetRepositoryData(String sessionId,
      Repository2SoapDO repo, Exception ex) {
    Object[] args = new Object[] {sessionId, repo};
    String methodName = "setRepositoryData";
    addSimulatedResult(methodName, args, ex);
  }

  @Override
  public void setRepositoryData(String sessionId, Repository2SoapDO repo)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, repo};
    String methodName = "setRepositoryData";
    Object ret = simulateCall(methodName, args);
    // Any answer other than the "void" string, including null, is reported as a
    // StubNotFoundException carrying the method name.
    if (!("void".equals(ret))) {
      throw new StubNotFoundException(methodName);
    }
  }

  /**
   * Two-slot key sessionId, repositoryId; the answer should be a ReplicaDataSoapDO.
   */
  public void prepareGetReplicaData(String sessionId, String repositoryId,
      Object returnObject) {
    Object[] args = new Object[] {sessionId, repositoryId};
    String methodName = "getReplicaData";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public ReplicaDataSoapDO getReplicaData(String sessionId, String repositoryId)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, repositoryId};
    String methodName = "getReplicaData";
    Object ret = simulateCall(methodName, args);
    return (ReplicaDataSoapDO) ret;
  }

  /**
   * Success variant: stores the "void" marker that setReplicaData expects back.
   */
  public void prepareSetReplicaData(String sessionId, ReplicaDataSoapDO repo) {
    Object[] args = new Object[] {sessionId, repo};
    String methodName = "setReplicaData";
    String ret = "void";
    addSimulatedResult(methodName, args, ret);
  }

  /**
   * Failure variant: ex takes the marker's place, so setReplicaData cannot return normally for
   * these arguments.
   */
  public void prepareSetReplicaData(String sessionId, ReplicaDataSoapDO repo,
      Exception ex) {
    Object[] args = new Object[] {sessionId, repo};
    String methodName = "setReplicaData";
    addSimulatedResult(methodName, args, ex);
  }

  @Override
  public void setReplicaData(String sessionId, ReplicaDataSoapDO repo)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, repo};
    String methodName = "setReplicaData";
    Object ret = simulateCall(methodName, args);
    // A null or non-marker answer, such as a prepared ReplicaDataSoapDO, lands here as
    // StubNotFoundException.
    if (!("void".equals(ret))) {
      throw new StubNotFoundException(methodName);
    }
  }

  /**
   * Three-slot key sessionId, repositoryId, replicaId; the answer is cast to a plain String.
   */
  public void prepareGetSCMCheckoutCommand(String sessionId,
      String repositoryId, String replicaId, Object returnObject) {
    Object[] args = new Object[] {sessionId, repositoryId, replicaId};
    String methodName = "getSCMCheckoutCommand";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public String getSCMCheckoutCommand(String sessionId, String repositoryId,
      String replicaId) throws RemoteException {
    Object[] args = new Object[] {sessionId, repositoryId, replicaId};
    String methodName = "getSCMCheckoutCommand";
    Object ret = simulateCall(methodName, args);
    return (String) ret;
  }

  /**
   * Parameter names differ from getSCMCheckoutCommands, but only position counts: sId fills slot 0
   * and repoId slot 1, where the call puts sessionId and repositoryId.
   */
  public void prepareGetSCMCheckoutCommands(String sId, String repoId,
      Object returnObject) {
    Object[] args = new Object[] {sId, repoId};
    String methodName = "getSCMCheckoutCommands";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public CheckoutCommandSoapList getSCMCheckoutCommands(String sessionId,
      String repositoryId) throws RemoteException {
    Object[] args = new Object[] {sessionId, repositoryId};
    String methodName = "getSCMCheckoutCommands";
    Object ret = simulateCall(methodName, args);
    return (CheckoutCommandSoapList) ret;
  }

  /**
   * masterRepoId sits in slot 2, where getSCMCheckoutCommandsForReplica puts masterRepositoryId.
   */
  public void prepareGetSCMCheckoutCommandsForReplica(String sId,
      String repoId, String masterRepoId, Object returnObject) {
    Object[] args = new Object[] {sId, repoId, masterRepoId};
    String methodName = "getSCMCheckoutCommandsForReplica";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public CheckoutCommandSoapList getSCMCheckoutCommandsForReplica(
      String sessionId, String repositoryId, String masterRepositoryId)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, repositoryId, masterRepositoryId};
    String methodName = "getSCMCheckoutCommandsForReplica";
    Object ret = simulateCall(methodName, args);
    return (CheckoutCommandSoapList) ret;
  }

  /**
   * The nine slots line up by position with createRepository: repTypeId sits where the call passes
   * externalSystemId, repoName where it passes strDescription, and comment where it passes
   * commitEmails. The two booleans are autoboxed into Boolean objects in slots 6 and 7.
   */
  public void prepareCreateRepository(String sId, String projId, String repTypeId,
      String urlPath, String owner, String repoName, boolean sendEmail,
      boolean sendText, String comment, Object returnObject) {
    Object[] args = new Object[] {sId, projId, repTypeId, urlPath, owner,
        repoName, sendEmail, sendText, comment};
    String methodName = "createRepository";
    addSimulatedResult(methodName, args, returnObject);
  }

  /**
   * The boolean flags enter the array boxed, matching prepareCreateRepository; the answer must be
   * a RepositorySoapDO.
   */
  @Override
  public RepositorySoapDO createRepository(String sessionId,
      String projectId, String externalSystemId, String urlPath, String owner,
      String strDescription, boolean sendEmailOnCommit,
      boolean sendTextOnCommit, String commitEmails)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, projectId, externalSystemId,
        urlPath, owner, strDescription, sendEmailOnCommit, sendTextOnCommit,
        commitEmails};
    String methodName = "createRepository";
    Object ret = simulateCall(methodName, args);
    return (RepositorySoapDO) ret;
  }

  /**
   * Same nine slots as prepareCreateRepository plus the parameters array as a tenth element, under
   * the name "createRepository2".
   */
  public void prepareCreateRepository2(String sId, String projId, String repTypeId,
      String urlPath, String owner,
      String repoName, boolean sendEmail, boolean sendText, String comment,
      RepositoryParameter2SoapDO[] parameters, Object returnObject) {
    Object[] args = new Object[] {sId, projId, repTypeId, urlPath, owner,
        repoName, sendEmail, sendText, comment, parameters};
    String methodName = "createRepository2";
    addSimulatedResult(methodName, args, returnObject);
  }

  /**
   * Returns a Repository2SoapDO; extraParameters occupies slot 9 as one array element.
   */
  @Override
  public Repository2SoapDO createRepository2(String sessionId,
      String projectId, String externalSystemId, String urlPath, String owner,
      String strDescription, boolean sendEmailOnCommit,
      boolean sendTextOnCommit, String commitEmails,
      RepositoryParameter2SoapDO[] extraParameters) throws RemoteException {
    Object[] args = new Object[] {sessionId, projectId, externalSystemId,
        urlPath, owner, strDescription, sendEmailOnCommit, sendTextOnCommit,
        commitEmails, extraParameters};
    String methodName = "createRepository2";
    Object ret = simulateCall(methodName, args);
    return (Repository2SoapDO) ret;
  }

  /**
   * Success variant for deletion: stores the "void" marker under sessionId and repositoryId.
   */
  public void prepareDeleteRepository(String sessionId, String repositoryId) {
    Object[] args = new Object[] {sessionId, repositoryId};
    String methodName = "deleteRepository";
    String ret = "void";
    addSimulatedResult(methodName, args, ret);
  }

  /**
   * Failure variant: ex replaces the marker, so deleteRepository does not return normally for
   * these arguments.
   */
  public void prepareDeleteRepository(String sessionId, String repositoryId,
      Exception ex) {
    Object[] args = new Object[] {sessionId, repositoryId};
    String methodName = "deleteRepository";
    addSimulatedResult(methodName, args, ex);
  }

  @Override
  public void deleteRepository(String sessionId, String repositoryId)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, repositoryId};
    String methodName = "deleteRepository";
    Object ret = simulateCall(methodName, args);
    // A missing or non-marker answer is turned into StubNotFoundException naming
    // "deleteRepository".
    if (!("void".equals(ret))) {
      throw new StubNotFoundException(methodName);
    }
  }

  /**
   * Slot 2 holds the target projectId; the answer is the moved repository as a RepositorySoapDO.
   */
  public void prepareMoveRepository(String sessionId, String repositoryId,
      String projectId, Object returnObject) {
    Object[] args = new Object[] {sessionId, repositoryId, projectId};
    String methodName = "moveRepository";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public RepositorySoapDO moveRepository(String sessionId, String repositoryId,
      String projectId) throws RemoteException {
    Object[] args = new Object[] {sessionId, repositoryId, projectId};
    String methodName = "moveRepository";
    Object ret = simulateCall(methodName, args);
    return (RepositorySoapDO) ret;
  }

  /**
   * Single-slot key holding only the session id; the answer must be a String[] for the cast in
   * getScmAdapterNames.
   */
  public void prepareGetScmAdapterNames(String sessionId,
      Object returnObject) {
    Object[] args = new Object[] {sessionId};
    String methodName = "getScmAdapterNames";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public String[] getScmAdapterNames(String sessionId)
      throws RemoteException {
    Object[] args = new Object[] {sessionId};
    String methodName = "getScmAdapterNames";
    Object ret = simulateCall(methodName, args);
    return (String[]) ret;
  }

  /**
   * sId and repTypeId fill the slots where the call passes sId and repTypeId; the answer should be
   * a SoapNamedValues.
   */
  public void prepareGetScmAdapterParameterNamesWithType(String sId,
      String repTypeId, Object returnObject) {
    Object[] args = new Object[] {sId, repTypeId};
    String methodName = "getScmAdapterParameterNamesWithType";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public SoapNamedValues getScmAdapterParameterNamesWithType(String sId,
      String repTypeId) throws RemoteException {
    Object[] args = new Object[] {sId, repTypeId};
    String methodName = "getScmAdapterParameterNamesWithType";
    Object ret = simulateCall(methodName, args);
    return (SoapNamedValues) ret;
  }

  /**
   * Slot 1 holds repTypeId here and adapterName in addExternalSystem, so the value prepared here
   * must equal what the code under test passes as the adapter name.
   */
  public void prepareAddExternalSystem(String sId, String repTypeId, String name,
      String desc, SoapNamedValues parameters, Object returnObject) {
    Object[] args = new Object[] {sId, repTypeId, name, desc, parameters};
    String methodName = "addExternalSystem";
    addSimulatedResult(methodName, args, returnObject);
  }

  /**
   * The parameters object goes into slot 4 as one element; the answer is cast to String.
   */
  @Override
  public String addExternalSystem(String sessionId, String adapterName,
      String name, String desc, SoapNamedValues parameters)
      throws RemoteException {
    Object[] args = new Object[] {sessionId, adapterName, name, desc,
        parameters};
    String methodName = "addExternalSystem";
    Object ret = simulateCall(methodName, args);
    return (String) ret;
  }

  /**
   * systemId fills slot 1, where getExternalSystem passes externalSystemId.
   */
  public void prepareGetExternalSystem(String sId, String systemId,
      Object returnObject) {
    Object[] args = new Object[] {sId, systemId};
    String methodName = "getExternalSystem";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public ExternalSystemSoapDO getExternalSystem(String sessionId,
      String externalSystemId) throws RemoteException {
    Object[] args = new Object[] {sessionId, externalSystemId};
    String methodName = "getExternalSystem";
    Object ret = simulateCall(methodName, args);
    return (ExternalSystemSoapDO) ret;
  }

  /**
   * Keyed by the session id alone; the List2 pair below uses the same single slot with a different
   * name.
   */
  public void prepareGetExternalSystemList(String sId, Object returnObject) {
    Object[] args = new Object[] {sId};
    String methodName = "getExternalSystemList";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public ExternalSystemSoapList getExternalSystemList(String sId)
      throws RemoteException {
    Object[] args = new Object[] {sId};
    String methodName = "getExternalSystemList";
    Object ret = simulateCall(methodName, args);
    return (ExternalSystemSoapList) ret;
  }

  public void prepareGetExternalSystemList2(String sId, Object returnObject) {
    Object[] args = new Object[] {sId};
    String methodName = "getExternalSystemList2";
    addSimulatedResult(methodName, args, returnObject);
  }

  /**
   * Returns an ExternalSystem2SoapList prepared under "getExternalSystemList2", separate from the
   * answer for getExternalSystemList.
   */
  public ExternalSystem2SoapList getExternalSystemList2(String sId)
      throws RemoteException {
    Object[] args = new Object[] {sId};
    String methodName = "getExternalSystemList2";
    Object ret = simulateCall(methodName, args);
    return (ExternalSystem2SoapList) ret;
  }

  /**
   * Success variant: stores the "void" marker for sId and systemData.
   */
  public void prepareSetExternalSystemData(String sId,
      ExternalSystemSoapDO systemData) {
    Object[] args = new Object[] {sId, systemData};
    String methodName = "setExternalSystemData";
    String ret = "void";
    addSimulatedResult(methodName, args, ret);
  }

  /**
   * Failure variant: ex takes the marker's place for the same two slots.
   */
  public void prepareSetExternalSystemData(String sId,
      ExternalSystemSoapDO systemData, Exception ex) {
    Object[] args = new Object[] {sId, systemData};
    String methodName = "setExternalSystemData";
    addSimulatedResult(methodName, args, ex);
  }

  @Override
  public void setExternalSystemData(String sId,
      ExternalSystemSoapDO systemData) throws RemoteException {
    Object[] args = new Object[] {sId, systemData};
    String methodName = "setExternalSystemData";
    Object ret = simulateCall(methodName, args);
    // Only the exact "void" string lets this method return; anything else raises
    // StubNotFoundException.
    if (!("void".equals(ret))) {
      throw new StubNotFoundException(methodName);
    }
  }

  /**
   * Slots hold the named values array, then givenParamName and givenParamValue, which
   * isAdapterTypeValid fills with adapterTypeParams, appUrl and accessKey. This key has no session
   * id, and returnObject should be a Boolean.
   */
  public void prepareIsAdapterTypeValid(NamedValue[] namedValues,
      String givenParamName, String givenParamValue, Object returnObject) {
    Object[] args = new Object[] {namedValues, givenParamName, givenParamValue};
    String methodName = "isAdapterTypeValid";
    addSimulatedResult(methodName, args, returnObject);
  }

  public boolean isAdapterTypeValid(NamedValue[] adapterTypeParams,
      String appUrl, String accessKey) throws RemoteException {
    Object[] args = new Object[] {adapterTypeParams, appUrl, accessKey};
    String methodName = "isAdapterTypeValid";
    Object ret = simulateCall(methodName, args);
    // Unboxes the answer: a null answer raises NullPointerException and a non-Boolean raises
    // ClassCastException, so a test simulating an invalid type must prepare Boolean.FALSE.
    return ((Boolean) ret).booleanValue();
  }

  /**
   * Positions match getCommitId: commitId where it passes shortId, systemId where it passes
   * serverId, dirPath where it passes moduleId.
   */
  public void prepareGetCommitId(String sId, String commitId, String systemId,
      String dirPath, Object returnObject) {
    Object[] args = new Object[] {sId, commitId, systemId, dirPath};
    String methodName = "getCommitId";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public String getCommitId(String sId, String shortId, String serverId,
      String moduleId) throws RemoteException {
    Object[] args = new Object[] {sId, shortId, serverId, moduleId};
    String methodName = "getCommitId";
    Object ret = simulateCall(methodName, args);
    return (String) ret;
  }

  /**
   * Keyed by the session id alone; the answer should be a ReplicableScmExternalSystemSoapList.
   */
  public void prepareGetReplicableScmExternalSystemList(String sId,
      Object returnObject) {
    Object[] args = new Object[] {sId};
    String methodName = "getReplicableScmExternalSystemList";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList(
      String sessionId) throws RemoteException {
    Object[] args = new Object[] {sessionId};
    String methodName = "getReplicableScmExternalSystemList";
    Object ret = simulateCall(methodName, args);
    return (ReplicableScmExternalSystemSoapList) ret;
  }

  /**
   * Adds scmPluginId as slot 1 and uses its own name, so it does not share an answer with the
   * single-slot list method above.
   */
  public void prepareGetReplicableScmExternalSystemList2(String sId,
      String scmPluginId, Object returnObject) {
    Object[] args = new Object[] {sId, scmPluginId};
    String methodName = "getReplicableScmExternalSystemList2";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList2(
      String sessionId, String scmPluginId) throws RemoteException {
    Object[] args = new Object[] {sessionId, scmPluginId};
    String methodName = "getReplicableScmExternalSystemList2";
    Object ret = simulateCall(methodName, args);
    return (ReplicableScmExternalSystemSoapList) ret;
  }

  /**
   * Two-slot key sId, repositoryId; the answer should be a ReplicatedRepositorySoapList.
   */
  public void prepareGetReplicatedRepositoryList(String sId, String repositoryId,
      Object returnObject) {
    Object[] args = new Object[] {sId, repositoryId};
    String methodName = "getReplicatedRepositoryList";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public ReplicatedRepositorySoapList getReplicatedRepositoryList(String sId,
      String repositoryId) throws RemoteException {
    Object[] args = new Object[] {sId, repositoryId};
    String methodName = "getReplicatedRepositoryList";
    Object ret = simulateCall(methodName, args);
    return (ReplicatedRepositorySoapList) ret;
  }

  /**
   * nonStickyOnly is boxed into a Boolean in slot 2, so answers for true and false are prepared
   * separately.
   */
  public void prepareGetReplicaListForExternalSystem(String sId, String systemId,
      boolean nonStickyOnly, Object returnObject) {
    Object[] args = new Object[] {sId, systemId, nonStickyOnly};
    String methodName = "getReplicaListForExternalSystem";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public ReplicaServerSoapList getReplicaListForExternalSystem(String sId,
      String systemId, boolean nonStickyOnly) throws RemoteException {
    Object[] args = new Object[] {sId, systemId, nonStickyOnly};
    String methodName = "getReplicaListForExternalSystem";
    Object ret = simulateCall(methodName, args);
    return (ReplicaServerSoapList) ret;
  }

  /**
   * masterRepositoryId sits in slot 1; the answer should be a ReplicaRepositorySoapList.
   */
  public void prepareGetReplicaRepositoryList(String sId,
      String masterRepositoryId, Object returnObject) {
    Object[] args = new Object[] {sId, masterRepositoryId};
    String methodName = "getReplicaRepositoryList";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public ReplicaRepositorySoapList getReplicaRepositoryList(String sId,
      String masterRepositoryId) throws RemoteException {
    Object[] args = new Object[] {sId, masterRepositoryId};
    String methodName = "getReplicaRepositoryList";
    Object ret = simulateCall(methodName, args);
    return (ReplicaRepositorySoapList) ret;
  }

  /**
   * Success variant: stores the "void" marker for the repository and target system pair.
   */
  public void prepareReplicateRepository(String sId, String repositoryId,
      String externalSystemId) {
    Object[] args = new Object[] {sId, repositoryId, externalSystemId};
    String methodName = "replicateRepository";
    String ret = "void";
    addSimulatedResult(methodName, args, ret);
  }

  /**
   * Failure variant: ex replaces the marker for the same three slots.
   */
  public void prepareReplicateRepository(String sId, String repositoryId,
      String externalSystemId, Exception ex) {
    Object[] args = new Object[] {sId, repositoryId, externalSystemId};
    String methodName = "replicateRepository";
    addSimulatedResult(methodName, args, ex);
  }

  @Override
  public void replicateRepository(String sId, String repositoryId,
      String externalSystemId) throws RemoteException {
    Object[] args = new Object[] {sId, repositoryId, externalSystemId};
    String methodName = "replicateRepository";
    Object ret = simulateCall(methodName, args);
    // A null or non-marker answer is reported as StubNotFoundException naming
    // "replicateRepository".
    if (!("void".equals(ret))) {
      throw new StubNotFoundException(methodName);
    }
  }

  /**
   * Success variant: same three-slot layout as replicateRepository but under its own name.
   */
  public void prepareRemoveRepositoryFromReplica(String sId, String repositoryId,
      String externalSystemId) {
    Object[] args = new Object[] {sId, repositoryId, externalSystemId};
    String methodName = "removeRepositoryFromReplica";
    String ret = "void";
    addSimulatedResult(methodName, args, ret);
  }

  /**
   * Failure variant: ex takes the marker's place, so removeRepositoryFromReplica cannot return
   * normally for these arguments.
   */
  public void prepareRemoveRepositoryFromReplica(String sId, String repositoryId,
      String externalSystemId, Exception ex) {
    Object[] args = new Object[] {sId, repositoryId, externalSystemId};
    String methodName = "removeRepositoryFromReplica";
    addSimulatedResult(methodName, args, ex);
  }

  @Override
  public void removeRepositoryFromReplica(String sId, String repositoryId,
      String externalSystemId) throws RemoteException {
    Object[] args = new Object[] {sId, repositoryId, externalSystemId};
    String methodName = "removeRepositoryFromReplica";
    Object ret = simulateCall(methodName, args);
    if (!("void".equals(ret))) {
      throw new StubNotFoundException(methodName);
    }
  }

  /**
   * Two-slot key sId, keyname; the answer is cast to String by getAuthorizedKeysForUser.
   */
  public void prepareGetAuthorizedKeysForUser(String sId, String keyname,
      Object returnObject) {
    Object[] args = new Object[] {sId, keyname};
    String methodName = "getAuthorizedKeysForUser";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public String getAuthorizedKeysForUser(String sId, String keyname)
      throws RemoteException {
    Object[] args = new Object[] {sId, keyname};
    String methodName = "getAuthorizedKeysForUser";
    Object ret = simulateCall(methodName, args);
    return (String) ret;
  }

  /**
   * Keyed by the session id alone; the answer should be a String.
   */
  public void prepareGetAuthorizedKeys(String sId, Object returnObject) {
    Object[] args = new Object[] {sId};
    String methodName = "getAuthorizedKeys";
    addSimulatedResult(methodName, args, returnObject);
  }

  @Override
  public String getAuthorizedKeys(String sId) throws RemoteException {
    Object[] args = new Object[] {sId};
    String methodName = "getAuthorizedKeys";
    Object ret = simulateCall(methodName, args);
    return (String) ret;
  }

  /**
   * Success variant of the two-argument setAuthorizedKeys: stores the "void" marker.
   */
  public void prepareSetAuthorizedKeys(String sId, String authorizedKeys) {
    Object[] args = new Object[] {sId, authorizedKeys};
    String methodName = "setAuthorizedKeys";
    String ret = "void";
    addSimulatedResult(methodName, args, ret);
  }

  /**
   * Failure variant of the two-argument form; ex replaces the marker.
   */
  public void prepareSetAuthorizedKeys(String sId, String authorizedKeys, Exception ex) {
    Object[] args = new Object[] {sId, authorizedKeys};
    String methodName = "setAuthorizedKeys";
    addSimulatedResult(methodName, args, ex);
  }

  @Override
  public void setAuthorizedKeys(String sId, String authorizedKeys)
      throws RemoteException {
    Object[] args = new Object[] {sId, authorizedKeys};
    String methodName = "setAuthorizedKeys";
    Object ret = simulateCall(methodName, args);
    if (!("void".equals(ret))) {
      throw new StubNotFoundException(methodName);
    }
  }

  /**
   * Success variant: keyname sits in slot 1 and authorizedKeys in slot 2.
   */
  public void prepareSetAuthorizedKeysForUser(String sId, String keyname,
      String authorizedKeys) {
    Object[] args = new Object[] {sId, keyname, authorizedKeys};
    String methodName = "setAuthorizedKeysForUser";
    String ret = "void";
    addSimulatedResult(methodName, args, ret);
  }

  /**
   * Failure variant: ex replaces the marker for the same three slots.
   */
  public void prepareSetAuthorizedKeysForUser(String sId, String keyname,
      String authorizedKeys, Exception ex) {
    Object[] args = new Object[] {sId, keyname, authorizedKeys};
    String methodName = "setAuthorizedKeysForUser";
    addSimulatedResult(methodName, args, ex);
  }

  @Override
  public void setAuthorizedKeysForUser(String sId, String keyname,
      String authorizedKeys) throws RemoteException {
    Object[] args = new Object[] {sId, keyname, authorizedKeys};
    String methodName = "setAuthorizedKeysForUser";
    Object ret = simulateCall(methodName, args);
    if (!("void".equals(ret))) {
      throw new StubNotFoundException(methodName);
    }
  }

  /**
   * Registers under "setAuthorizedKeys", the same name the two-argument overload uses. The two are
   * told apart only by the argument array, which here has three slots with username in the middle.
   */
  public void prepareSetAuthorizedKeys(String sId, String username,
      String authorizedKeys) {
    Object[] args = new Object[] {sId, username, authorizedKeys};
    String methodName = "setAuthorizedKeys";
    String ret = "void";
    addSimulatedResult(methodName, args, ret);
  }

  /**
   * Failure variant of the three-argument form; ex takes the marker's place.
   */
  public void prepareSetAuthorizedKeys(String sId, String username,
      String authorizedKeys, Exception ex) {
    Object[] args = new Object[] {sId, username, authorizedKeys};
    String methodName = "setAuthorizedKeys";
    addSimulatedResult(methodName, args, ex);
  }

  @Override
  public void setAuthorizedKeys(String sId, String username,
      String authorizedKeys) throws RemoteException {
    Object[] args = new Object[] {sId, username, authorizedKeys};
    String methodName = "setAuthorizedKeys";
    Object ret = simulateCall(methodName, args);
    // As in the two-argument overload, only the exact "void" string lets this method return.
    if (!("void".equals(ret))) {
      throw new StubNotFoundException(methodName);
    }
  }

  /**
   * The stub converts nothing itself, so a test must register the answer it wants for each input
   * string, including null.
   */
  public void prepareNullToEmptyString(String string, Object returnObject) {
    Object[] args = new Object[] {string};
    String methodName = "nullToEmptyString";
    addSimulatedResult(methodName, args, returnObject);
  }

  /**
   * Returns the prepared answer cast to String, with no check of the input.
   */
  public String nullToEmptyString(String string) throws RemoteException {
    Object[] args = new Object[] {string};
    String methodName = "nullToEmptyString";
    Object ret = simulateCall(methodName, args);
    return (String) ret;
  }
}
