package com.jalvinex.sf.server.services.scm;

import com.galroto.ctf.core.service.RestrictedCoreService;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.event.ObjectEvent;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.RepositoryKey;

import java.util.List;

/**
 * This class is used to register commit create, update and delete</br>
 * events.</br>
 * 
 */
public class CommitEvent
        extends ObjectEvent
{
    /**
     * The serial version UID is used to make sure that objects can be serialized
     * at one point and then be deserialized/reconstructed in a later stage, even
     * if the class has changed between the times.
     */
    private static final long serialVersionUID = -8820359501269543408L;

    /**
     * This is the event category for the <code>CommitEvent</code>.
     */
    public final static String COMMIT_CATEGORY = "object.Commit";

    /**
     * This event category is used for hiding the details of the event when 
     * monitoring it.
     */
    public final static String HIDE_DETAILS_CATEGORY =
            "object.Commit.hide_monitoring_details";

    /**
     * The key of the repository to which the commit belongs.
     */
    private RepositoryKey mRepositoryKey;

    /**
     * List of the commit associations.
     */
    private List<ObjectKey> mAssociations;

    /**
     * List of the CTF and IAF commit associations.
     */
    private List<String> mCTFAndIAFAssociations;
    
    /**
     * This is the unified diff String of the commit.
     */
    private String mUnifiedDiff;

    /**
     * The commit message.
     */
    private String mCommitMessage;

    /**
     * Private. Events are only built by the static notify methods.
     */
    private CommitEvent(String commitOperation,
                        CommitDO originalDO,
                        CommitDO updateDO,
                        RepositoryKey repositoryKey,
                        List<ObjectKey> asssociations,
                        List<String> ctfAndIAFAssociations,
                        String unifiedDiff,
                        boolean hideDetails,
                        String commitMessage)
    {
        // Only create events can use HIDE_DETAILS_CATEGORY. Update and delete always pass false.
        super(getEventCategory(hideDetails), commitOperation, originalDO, updateDO);
        mRepositoryKey = repositoryKey;
        mAssociations = asssociations;
        mCTFAndIAFAssociations = ctfAndIAFAssociations;
        mUnifiedDiff = unifiedDiff;
        mCommitMessage = commitMessage;
    }

    /**
     * Helper method called by the other notifyAction methods. Looks up the
     * repository key from the folder path of the original commit.
     *
     * @param commitOperation - The operation performed on the commit.
     * @param originalDO - The original commit (not <b>null</b>).
     * @param updateDO - The updated commit.
     */
    private static void notifyCommitEvent(String commitOperation,
                                          CommitDO originalDO,
                                          CommitDO updateDO)
    {
        // The key stays null if the commit has no path or the path has no folder path.
        RepositoryKey repositoryKey = null;
        // originalDO must not be null, because its path is read right away.
        ItemPath commitPath = originalDO.getPath();
        if (commitPath != null)
        {
            FolderPath repositoryPath = commitPath.getFolderPath();
            if (repositoryPath != null)
            {
            	RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
                // The cast throws ClassCastException if the folder key returned is not a
                // RepositoryKey.
                repositoryKey = (RepositoryKey)coreService.getFolderKey(repositoryPath);
            }
            
        }
        // Update and delete events carry no associations, diff or commit message, so those getters
        // return null for them.
        notifyCommitEvent(commitOperation, originalDO, updateDO, repositoryKey, 
                null, null, null, false, null );
    }

    /**
     * Creates the commit event and does the event dispatching.
     *
     * @param commitOperation - The operation performed on the commit.
     * @param originalDO - The original commit.
     * @param updateDO - The updated commit.
     */
    private static void notifyCommitEvent(String commitOperation,
                                          CommitDO originalDO,
                                          CommitDO updateDO,
                                          RepositoryKey repositoryKey,
                                          List<ObjectKey> associations,
                                          List<String> ctfAndIAFAssociations,
                                          String unifiedDiff,
                                          boolean hideDetails,
                                          String commitMessage)
    {
        // The lists are stored as passed, not copied. Later changes by the caller show through the
        // getters.
        CommitEvent commitEvent = new CommitEvent(commitOperation,
                originalDO, updateDO, repositoryKey, associations, 
                ctfAndIAFAssociations, unifiedDiff, hideDetails, commitMessage );
        commitEvent.notifyEvent();
    }

    /**
     * Notifies listeners that the specified commit has been created,
     * does the event dispatching.
     *
     * @param commitDO commit that was created.
     * @param associations List of the commit associations.
     * @param ctfAndIAFAssociations - List of CTF and IAF associations.
     * @param unifiedDiff - The unified diff of the commit. Could be <b>null</b>.
     * @param hideDetails - Determines whether the details of the event should
	 *                      be hidden for event monitoring.
     * @param commitMessage - The commit message.
     */
    public static void notifyCreate( CommitDO commitDO,
	                                 RepositoryKey repositoryKey,
                                     List<ObjectKey> associations,
	                                 List<String> ctfAndIAFAssociations,
	                                 String unifiedDiff,
	                                 boolean hideDetails,
                                     String commitMessage )
    {
        // The created commit is passed as both the original and the updated object.
        notifyCommitEvent("create", commitDO, commitDO, repositoryKey,
                associations, ctfAndIAFAssociations, unifiedDiff, hideDetails,
                commitMessage );
    }

    /**
     * Notifies listeners that the specified commit has been deleted,
     * does the event dispatching.
     *
     * @param commitDO commit that was deleted (not <b>null</b>).
     */
    public static void notifyDelete(CommitDO commitDO)
    {
        // Delete also passes the same object as both original and updated. The repository key is
        // looked up from its path.
        notifyCommitEvent("delete", commitDO, commitDO);
    }

    /**
     * Notifies listeners that the specified commit has been changed,
     * does the event dispatching.
     *
     * @param originalDO - original commit data object (not <b>null</b>).
     * @param updateDO - updated commit data object.
     */
    public static void notifyUpdate(CommitDO originalDO,
                                    CommitDO updateDO)
    {
        notifyCommitEvent("update", originalDO, updateDO);
    }

    /**
     * Get the appropriate event category to use.
     */
    private static String getEventCategory(boolean hideDetails)
    {
        if(hideDetails) {
            return HIDE_DETAILS_CATEGORY;
        }

        return COMMIT_CATEGORY;
    }

    
    /**
     * Returns the key of the repository to which the commit belongs.
     * 
     * @return the key of the repository.
     */
    public RepositoryKey getRepositoryKey()
    {
        return mRepositoryKey;
    }

    /**
     * Returns the list of associations.
     * 
     * @return the list of associations.
     */
    public List<ObjectKey> getAssociations()
    {
        return mAssociations;
    }
    
    /**
     * Gets the unified diff.
     * 
     * @return The unified diff. 
     */
    public String getUnifiedDiff()
    {
        return mUnifiedDiff;
    }

    /**
     * Gets the commit message.
     * 
     * @return The commit message.
     */
    public String getCommitMessage()
    {
        return mCommitMessage;
    }

    /**
     * Sets the commit message
     * 
     * @param commitMessage The commit message.
     */
    public void setCommitMessage(String commitMessage)
    {
        // The commit message is the only field that can change after the event is built.
        mCommitMessage = commitMessage;
    }

    /**
     * Returns list of the CTF and IAF commit associations.
     * 
     * @return list of the CTF and IAF commit associations.
     */
    public List<String> getCTFAndIAFAssociations() 
    {
        return mCTFAndIAFAssociations;
    }
}
