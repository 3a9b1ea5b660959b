/*
 * Builds commit events and raises each one at once through the inherited notifyEvent. The public
 * create, update and delete methods all end in a private nine-argument helper that constructs the
 * event and fires it. Update and delete go through a shorter helper first, which derives the
 * repository key from the original commit's path and leaves associations, diff and message null.
 * The hideDetails flag only picks which of the two category strings the event carries.
 */
package com.jalvinex.sf.server.services.scm;

import com.galroto.ctf.core.service.RestrictedCoreService;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.event.ObjectEvent;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.RepositoryKey;

import java.util.List;

public class CommitEvent extends ObjectEvent
{
	private static final long serialVersionUID = -8820359501269543408L;
    public static final String COMMIT_CATEGORY = "object.Commit";
    /**
     * Derived category, "object.Commit.hide_monitoring_details", used instead of COMMIT_CATEGORY
     * when hideDetails is true.
     */
    public static final String HIDE_DETAILS_CATEGORY = COMMIT_CATEGORY + ".hide_monitoring_details";
    
    private RepositoryKey mRepositoryKey;
    private List<ObjectKey> mAssociations;
    private List<String> mCTFAndIAFAssociations;
    private String mUnifiedDiff;
    private String mCommitMessage;
    
    private CommitEvent(String commitOperation, CommitDO originalDO, CommitDO updateDO, RepositoryKey repositoryKey, List<ObjectKey> associations, List<String> ctfAndIAFAssociations, String unifiedDiff, boolean hideDetails, String commitMessage)
    {
        // The category comes from a static helper because no instance state can be used before the
        // super call.
        super(getEventCategory(hideDetails), commitOperation, originalDO, updateDO);
        
        mRepositoryKey = repositoryKey;
        mAssociations = associations;
        mCTFAndIAFAssociations = ctfAndIAFAssociations;
        mUnifiedDiff = unifiedDiff;
        mCommitMessage = commitMessage;
    }
    
    private static void notifyCommitEvent(String commitOperation, CommitDO originalDO, CommitDO updateDO)
    {
        // Stays null if the commit has no path or the path has no folder; the event is still
        // raised with a null key.
        RepositoryKey repositoryKey = null;
        
        ItemPath commitPath = originalDO.getPath();
        if (commitPath != null)
        {
            FolderPath repositoryPath = commitPath.getFolderPath();
            if (repositoryPath != null) {
            	RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
                // The folder that holds the commit is treated as its repository, and its folder
                // key is cast to RepositoryKey.
                repositoryKey = (RepositoryKey) (Object) coreService.getFolderKey(repositoryPath);
            }
        }
        // No associations, diff or message, and hideDetails is false, so update and delete events
        // always carry COMMIT_CATEGORY.
        notifyCommitEvent(commitOperation, originalDO, updateDO, repositoryKey, null, null, null, false, null);
    }

    private static void notifyCommitEvent(String commitOperation, CommitDO originalDO, CommitDO updateDO, RepositoryKey repositoryKey, List<ObjectKey> associations, List <String> ctfAndIAFAssociations,  String unifiedDiff, boolean hideDetails, String commitMessage)
    {
        CommitEvent commitEvent = new CommitEvent(commitOperation, originalDO, updateDO, repositoryKey, associations, ctfAndIAFAssociations, unifiedDiff, hideDetails, commitMessage);
        commitEvent.notifyEvent();
    }
    
    public static void notifyCreate(CommitDO commitDO, RepositoryKey repositoryKey, List<ObjectKey> associations, List<String> ctfAndIAFAssociations, String unifiedDiff, boolean hideDetails, String commitMessage)
    {
        // The same object is passed as both original and update, since a create has no earlier
        // state.
        notifyCommitEvent("create", commitDO, commitDO, repositoryKey, associations, ctfAndIAFAssociations, unifiedDiff, hideDetails, commitMessage);
    }

    public static void notifyDelete(CommitDO commitDO)
    {
        // Delete also passes one object for both states.
        notifyCommitEvent("delete", commitDO, commitDO);
    }

    /**
     * Notify a commit
     * @param originalDO - a populated CommitDO
     * @param updateDO - a CommitDO with ObjectChanged records
     */
    public static void notifyUpdate(CommitDO originalDO, CommitDO updateDO)
    {
        notifyCommitEvent("update", originalDO, updateDO);
    }
    
    private static String getEventCategory(boolean hideDetails)
    {
    	return hideDetails ? HIDE_DETAILS_CATEGORY : COMMIT_CATEGORY;
    }

    
    /**
     * Return the repository of the committed item
     */
    public RepositoryKey getRepositoryKey()
    {
        return mRepositoryKey;
    }
    
    public List<ObjectKey> getAssociations()
    {
        return mAssociations;
    }

    public String getUnifiedDiff()
    {
        return mUnifiedDiff;
    }
    
    public String getCommitMessage()
    {
    	return mCommitMessage;
    }

    /**
     * The message can be replaced after construction, unlike the other fields.
     */
    public void setCommitMessage(String commitMessage)
    {
        mCommitMessage = commitMessage;
    }

	/**
	 * @return Returns the mCTFAndIAFAssociations.
	 */
	public List<String> getCTFAndIAFAssociations() {
		return mCTFAndIAFAssociations;
	}
}
