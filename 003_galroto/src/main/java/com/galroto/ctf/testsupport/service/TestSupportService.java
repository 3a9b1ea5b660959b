package com.galroto.ctf.testsupport.service;

import com.jalvinex.sf.server.types.RecentAccessType;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.core.ItemRankList;
import com.jalvinex.sf.server.services.integration.ExternalSystemInvalidException;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.services.scm.ScmLimitationException;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.tracker.OverflowRankException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 *
 * Test support service interface methods are used by web service test clients
 * for maintaining (adding/removing test beds data/context/etc.)
 * specific test state and are typically wrappers around non-exposed
 * internal implemention DAO/domain methods
 */
public interface TestSupportService {
    
    /** IPC Registry name to register this service */
    public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/test-support"
        + "/TestSupportServiceImpl" + "!"
        + "com.galroto.ctf.testsupport.service.TestSupportService";
    
    /** IPV remote JNDI name for Web Service Invocation */
    public final static String REMOTE_JNDI_NAME = "ejb:teamforge/test-support"
        + "/TestSupportServiceImpl" + "!"
        + "com.galroto.ctf.testsupport.service.TestSupportServiceRemote";
    
    /*
     * Mail debugging on test server
     */

    public void setMailDebugMode(boolean enable, UserSessionKey... key);
    
    /**
     * Query counterpart of setMailDebugMode.
     */
    public boolean isMailDebugModeEnabled(UserSessionKey... key);
    
    /**
     * Unlike the other mail helpers, takes no session keys. It returns a raw List.
     */
    public List getMessageList();
    
    /* test support method to query email attachments */
    public List getMessageByteArrayList(UserSessionKey... key);

    /**
     * Clears the captured message list. Run it between test cases so counts from one test do not
     * leak into the next.
     */
    public void clearMessageList(UserSessionKey... key);

    /**
     * Attachment count that pairs with clearAttachmentList.
     */
    public int getAttachmentCount(UserSessionKey ...key);

    /**
     * Resets the attachment list so a later getAttachmentCount starts from zero.
     */
    public void clearAttachmentList(UserSessionKey ...key);
    
    /**
     * Clear pending scm approval requests.
     */
    public void clearPendingScmRequestApproval(UserSessionKey... key);
        
    /*
     * Perform non-tranasactional, wrapped email send
     */
    
    public void sendEmail(String senderEmail, String recipientEmail, String ccEmail,
            String bccEmail, String subjectText, String messageBody,
            UserSessionKey... key);
        
    /*
     * Update project activity to ensure project ranks "most active".
     */
    
    public void makeProjectMostActive(ProjectPath projectPath, UserSessionKey... key)
    throws RBACPermissionDeniedException;
    
    
    //* Insertion/Creation Methods
    
  /**
   * Set value of Subversion cron job delay
   * @param delay - the delay value
   * @param optionalKeys - UserSession key return value from login operation
   */
  public void setScmRequestKeysDelay(
      int delay,
      UserSessionKey... optionalKeys);
  
  /**
   * Get value of Subversion cron job delay
   */
  public int getScmRequestKeysDelay();
  
    /*
     * Set configuration object on active system
     */
    
    public void setConfiguration(
            ConfigurationDO configurationDO,
            UserSessionKey... key);
    
    /**
     * Takes a raw Map of projects, so entry types are not checked at compile time. The companion
     * setSfceProjectKeys takes a raw List.
     */
    public void setSfceProjectMap(
            Map projectsMap,
            UserSessionKey... key);
    
    // set project keys on standalone cfsa box
    public void setSfceProjectKeys(
            List projectKeys,
            UserSessionKey... key);
    
    /**
     * General method to cleanup all pending approval file requests
     */
    public void deleteScmRequests(UserSessionKey... optionalKeys);
    
    /**
     * Deletes the user identified by userName. An unknown name is reported as
     * InvalidUsernameException, and missing rights as RBACPermissionDeniedException.
     */
    public void deleteUser(
            String userName,
            UserSessionKey... key)
    throws InvalidUsernameException, RBACPermissionDeniedException;
    
    /**
     * This is a helper to change the state of an scm repostiory to avoid the
     * synchronization problem.
     */
    public void revokeAccessFromRepository(
            RepositoryDO repositoryDO,
            UserDO userDO,
            UserSessionKey... key)
    throws NoSuchObjectException, ExternalSystemInvalidException, ScmLimitationException;
    
    /**
     * Get group members.
     * @param externalSystemKey to access external system
     * @param groupName to identify group
     * @param sessionKeys typical user session keys
     * @return array of group member names
     * @throws ExternalSystemInvalidException if cannot access external system
     * @throws NoSuchObjectException if group does not exist
     */
    public String[] getGroupMembersFromSystem(ExternalSystemKey externalSystemKey, String groupName, UserSessionKey... sessionKeys)
    throws ExternalSystemInvalidException, NoSuchObjectException;
    
    /**
     * Verify the external system is valid.  If configuration info needed to establish a connection is
     * incorrect, then the ExternalSystemInvalidException will be thrown.  If the external system does
     * exist, then an attempt to retrieve a user will be made.  If the user does not exist, then  the
     * NoSuchObjectException will be thrown.
     * @param externalSystemKey to access external system
     * @param sessionKeys typical user session keys
     * @throws ExternalSystemInvalidException if cannot access external system
     * @throws NoSuchObjectException if user does not exist
     */
    public void verifyExternalSystem(ExternalSystemKey externalSystemKey, UserSessionKey... sessionKeys)
    throws ExternalSystemInvalidException, NoSuchObjectException;
    
    /**
     * Get the total number of folder locks
     * @return total number of folder locks
     */
    public int getFolderLockCount();

    /**
     * Returns the folder locks as a raw Map. getFolderLockCount gives the total without loading
     * them.
     */
    public Map getFolderLocks(UserSessionKey... sessionKeys);

    /**
     * Clears locks and the transaction key in one call. It takes no session keys.
     */
    public void deleteAllLocksAndClearTransactionKey();

    /**
     * Removes folder locks only; user locks are cleared separately by deleteAllUserLocks.
     */
    public void deleteAllFolderLocks(UserSessionKey... sessionKeys);

    /**
     * Removes user locks. Like deleteAllLocksAndClearTransactionKey, it takes no session keys.
     */
    public void deleteAllUserLocks();
    
    /*
     * Alternate support routines for test cases/alternate installations
     */
    
    public int executeQuery(String sqlQuery, UserSessionKey... soapSessionIds);
    
    /**
     * Companion to executeQuery. It returns the query plan as a String rather than a row count.
     */
    public String explainQuery(String sqlQuery, UserSessionKey... soapSessionIds);
    
    /**
     * Sets the next id to use for the given object type.
     *
     * Please use only for SageTest/DBUnit (!! This might be more complicated that we see at first, e.g. objects might be hanging around that are not visible via filters)
     *
     * @param objectType Type of identifier to set.
     * @param objectIdSeed Object type identifier of the next inserted object.
     */
    public int incrementObjectTypeIdCounter(ObjectType objectType, int objectIdSeed);
    
    /**
     * For a provided query, return the UniqueIds, ProjectIds,
     * and/or isactive Ids for the artifacts returned by the query.
     * Can filter this list to either just open objects, just non-deleted,
     * or all.
     *
     * @param query         String encoded SF filter query
     * @param artifactType  String encoded SF artifact or object type
     *                      defined in this class
     * @param objectType    object type of the artifacts
     * @param includeClosed Boolean which determines if files from closed
     *                      projects are returned
     * @param includeDeleted Boolean including deleted items
     * @param exactMatch    boolean which determines exact query, false means approximate
     * @return A map of the ids for each artifact that
     *         satisfies the provided query
     * @throws SearchException Generic/undetermined search exception
     * @throws SearchQuerySyntaxException Thrown if the query you passed in is invalid
     */
    public  Map findIds(String query, String artifactType, ObjectType objectType, boolean includeClosed, boolean includeDeleted, boolean exactMatch, UserSessionKey... key) throws SearchException, SearchQuerySyntaxException;
    
  /**
   * Add +1 value to ProjectActivityDAO count on provided project key
   *
   * @param projectKey - project key to address specific ProjectActivityDAO record
   */
    public void incrementProjectActivityCount(ProjectKey projectKey);
    
  /**
   * Set last modified date on a project activity row
   *
   * @param projectKey - project key to address specific ProjectActivityDAO record
   * @param lastModifiedDate
   */
    public void fakeProjectActivityLastModified(ProjectKey projectKey, Date lastModifiedDate);
    
    /**
     * Throws NoSuchObjectException when the item cannot be found.
     */
    public void setItemDataDate(ItemDO item, UserSessionKey... key) throws NoSuchObjectException;
    
  /**
   * Resets the site to ALM mode. To be used only for testing. Site only stored mode at start-up and that point
   * many things depend on mode, so it cannot be changed after startup.
   * This will not affect the operation or behavior of the actual installation.
   */
    public void resetSiteModeToALM(UserSessionKey... key);

    /**
     * Keep only the last <code>maxResults</code> RecentAccesses for the given <code>accountName</code> and <code>accessType</code>
     * Require that UnitTest is running.
     *
     * @param accountName the account name
     * @param accessType the access type
     * @param maxResults the number of recent items to allow to remain
     */
    public void pruneRecentAccessForUser(String accountName, RecentAccessType accessType, int maxResults);

    /**
     * Keep only RecentAccessed objects that are younger than <code>maxAge</code>
     * Require that UnitTest is running.
     *
     * @param maxAge the "youngest" recentlyAccessed to remain 
     */

    public void pruneRecentAccessByMaxAgeAndMaxEntries(Date maxAge);

    //* Ranking test helpers

    public  void setRankManually(ArtifactKey data_artifact_key, long rank_value, String related_artifact_id,String predecessor_successor,String sessionKey) throws NoSuchObjectException,OverflowRankException;

    /**
     * Test helper that returns rank data for the items matched by query, for the given artifact
     * key.
     */
    public ItemRankList findRanksForTesting(String query, ArtifactKey key);

    //* Configuration helpers
    //** Service status helpers

    public String status();

    /**
     * Returns the active server configuration object. It takes no session keys.
     */
    public ConfigurationDO getServerConfiguration();

}
