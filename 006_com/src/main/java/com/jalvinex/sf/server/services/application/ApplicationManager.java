package com.jalvinex.sf.server.services.application;

import com.galroto.ctf.common.exceptions.InvalidReportException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.services.report.ReportService;
import com.galroto.ctf.common.services.team.TeamService;
import com.galroto.ctf.core.service.CoreService;
import com.galroto.ctf.search.service.SearchService;
import com.jalvinex.sf.common.MethodNotImplementedException;
import com.jalvinex.sf.common.util.NoSuchVersionedObjectException;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.event.ObjectEvent;
import com.jalvinex.sf.server.services.messaging.TextMessage;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReportKey;
import com.jalvinex.sf.server.types.SearchOrFilterKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.VersionedObject;

/**
 * Base application manager with default implementations.
 */
public abstract class ApplicationManager implements ApplicationManagerIF {

    /**
     * Return values for doMonitoringActions. The default implementation returns
     * MONITORING_DO_PROCESSING, and the other two exist for subclasses to return.
     */
    public static final int MONITORING_SKIP_PROCESSING = 0;
    public static final int MONITORING_DO_PROCESSING = 1;
    public static final int MONITORING_CONTINUE_PROCESSING = 2;

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private ApplicationMetaData mApplicationData = null;
    /**
     * Exposed through isCopyApplicationLevelFolderToObjectsMap. Nothing in this class sets it, so
     * it stays false unless a subclass assigns it.
     */
    protected boolean mCopyApplicationLevelFolderToObjectsMap = false;

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * Initializes the manager.
     */
    public void initialize(ApplicationMetaData applicationData) throws SfApplicationException {
        // getApplicationPath and getApplicationRootFolderName dereference this metadata. Call
        // initialize with non-null data before either of them is used.
        mApplicationData = applicationData;
    }

    /**
     * Copies the application folders and then the application settings.
     */
    public void copyApplicationStructure(ProjectKey sourceProjectKey, ProjectKey targetProjectKey)
            throws NoSuchObjectException, RBACPermissionDeniedException, ApplicationTemplatingException {
        // Folders are always copied before settings. If the folder copy throws, the settings copy
        // never runs. Both steps do nothing here, so the order only matters for subclasses that
        // override them.
        copyApplicationFolders(sourceProjectKey, targetProjectKey);
        copyApplicationSettings(sourceProjectKey, targetProjectKey);
    }

    /**
     * Copies folders/saved reports from sourceProjectKey to targetProjectKey.
     *
     */
    public void copyApplicationFolders(ProjectKey sourceProjectKey, ProjectKey targetProjectKey)
            throws NoSuchObjectException, RBACPermissionDeniedException {
    }

    /**
     * Copies settings from sourceProjectKey to targetProjectKey.
     *
     */
    public void copyApplicationSettings(ProjectKey sourceProjectKey, ProjectKey targetProjectKey)
            throws NoSuchObjectException, RBACPermissionDeniedException, ApplicationTemplatingException {
    }

    /**
     * Copies objects from sourceProjectKey to targetProjectKey.
     * 
     */
    public void copyApplicationItems(ProjectKey sourceProjectKey, ProjectKey targetProjectKey)
            throws NoSuchObjectException, RBACPermissionDeniedException, ApplicationTemplatingException {
    }

    /**
     * Goes through and reconciles copied data.
     *
     */
    public void reconcileApplicationData(ProjectKey sourceProjectKey, ProjectKey targetProjectKey)
            throws NoSuchObjectException, RBACPermissionDeniedException, ApplicationTemplatingException {
    }    
 
    /**
     * Enables the application.
     *
     * @param newProject                    the new project
     * @param srcRootFolder                 the source root folder to copy from
     * @param isContentAndStructureTemplate is this a template?
     */
    public void enableApplication(ProjectKey newProject, FolderKey srcRootFolder, boolean isContentAndStructureTemplate) {
    }

    /**
     * Disables the application.
     *
     * @param applicationProjectKey the application
     */
    public void disableApplication(ProjectKey applicationProjectKey) {
        // Subclasses that support disabling must override this. The base version always throws.
        throw new MethodNotImplementedException();
    }

    /**
     * Deletes an attachment from an application object.
     *
     * @param attachment the attachment to delete
     */
    public void deleteApplicationObjectAttachment(AttachmentDO attachment) {
        // Subclasses that support this must override it; the base version always throws.
        throw new MethodNotImplementedException();
    }

    /**
     * Moves the object from its source folder to a new destination folder, letting the app manager adjust the folder
     * path or other application defined data accordingly.
     *
     * @param objectKey        the application object to have the path adjusted
     * @param destFolderKey    the new containing folder
     */
    public void moveApplicationItem(ItemKey objectKey, FolderKey destFolderKey) throws SfApplicationException {
        // Subclasses that support moving items must override this; the base version always throws.
        throw new MethodNotImplementedException();
    }


    /**
     * Gets the ObjectKey for this versioned object. By default, the object key is returned if the version number of the
     * object is 0 or less, otherwise, a NoSuchVersionedObjectException is thrown.
     *
     * @param project the versioned object
     * @return object key
     * @throws NoSuchVersionedObjectException
     *          if the versioned object does not exist
     */
    public ObjectKey getVersionedObjectKey(VersionedObject project) throws NoSuchVersionedObjectException {
        // Only unversioned objects resolve to a key. For example, version 0 or -1 returns the key,
        // while version 3 throws. This matches getVersionedObject, which always builds version 0.
        if (project.getVersionNumber() <= 0) {
            return project.getObjectKey();
        } else {
            throw new NoSuchVersionedObjectException(project);
        }
    }

    /**
     * Given an ObjectKey, constructs a VersionedObject. By default, this returns a versioned object with a version
     * number of 0.
     *
     * @param objectKey the object key
     * @return versioned object
     */
    public VersionedObject getVersionedObject(ObjectKey objectKey) throws NoSuchObjectException {
        // Always version 0. Passing the result to getVersionedObjectKey therefore gives back
        // objectKey.
        return new VersionedObject(objectKey, 0);
    }

    /**
     * Checks that the object identified by the key exists.
     *
     * @param objectKey the object key
     * @throws NoSuchObjectException if the object does not exist or its type is not supported
     */
    public void validateObject(ObjectKey objectKey) throws NoSuchObjectException {
       
        // TODO - use service calls overrides where needed (ie reports and searches)
        //        instead of switching on the object types

        CoreService coreService = ServiceUtil.getCoreService();
        // Apart from the ItemKey branch, existence is checked by calling a lookup and discarding
        // its result. A missing object is reported by whatever that lookup throws.
        if (objectKey instanceof ReportKey) {
            try {
                ReportService reportService = NewServiceLookupUtil.getInstance().getNewReportService();
                // The report itself is not used. InvalidReportException is turned into
                // NoSuchObjectException so callers see the same exception as for every other key
                // type.
                reportService.getReportById(objectKey.getGuid());
            } catch (InvalidReportException ire) {
                throw new NoSuchObjectException(objectKey.getGuid());
            }

        } else if (objectKey instanceof ProjectKey) {
            coreService.getProjectHandle((ProjectKey) objectKey);

        } else if (objectKey instanceof FolderKey) {
            coreService.getFolderHandle((FolderKey) objectKey);
            
        } else if (objectKey instanceof ItemKey) {
            // itemExists returns a boolean rather than throwing, so absence has to be converted
            // into NoSuchObjectException here.
            if( ! coreService.itemExists((ItemKey) objectKey) ) {
                throw new NoSuchObjectException(objectKey.getGuid());
            }
            
        } else if (objectKey instanceof SearchOrFilterKey) {
            SearchService searchService = ServiceUtil.getSearchService();
            searchService.validate((SearchOrFilterKey)objectKey);

        } else if (objectKey instanceof TeamKey) {
            TeamService teamService = NewServiceLookupUtil.getInstance().getNewTeamService();
            teamService.getTeamData(objectKey.getGuid());

        } else if (objectKey instanceof FieldKey) {
            ServiceUtil.getFieldService().getFieldData((FieldKey)objectKey);
        } else {
            // Any key type without a branch above is treated as nonexistent. A new key type needs
            // its own branch, or it will always fail validation.
            throw new NoSuchObjectException(objectKey.getGuid());
        }
        
    }

    /**
     * Gets the application meta data.
     *
     *
     * @return ApplicationMetaData
     */
    protected ApplicationMetaData getApplicationData() {
        return mApplicationData;
    }

    /**
     * Gets the application's folder hierarchy in the project
     *
     * @param projectPath the project path to get the application's path from
     * @return the the application's folder hierarchy
     */
    public FolderPath getApplicationPath(ProjectPath projectPath) {
        // The path is the project path with the application's root folder name from the metadata.
        // For this reason initialize must have run first.
        return new FolderPath(projectPath, mApplicationData.getFolder());
    }

    /**
     * Gets the name of the application's root folder.
     *
     * @return String the application's folder name
     */
    public String getApplicationRootFolderName() {
        return mApplicationData.getFolder();
    }

    /**
     * Perform monitoring actions using the user list and object event.
     *
     *
     * @param userList    the subscribers to this message
     * @param objectEvent the original message object event
     * @return one of monitoring values above
     */
    public int doMonitoringActions(UserList userList, ObjectEvent objectEvent) {
        // By default, tell the core to do the processing
        return MONITORING_DO_PROCESSING;
    }


    /**
     * Place holder method for application managers to alter generated monitoring messages.
     *
     * @param objectEvent the object event the generated the message
     * @param textMessage the message to change
     */
    public void alterMonitoringMessage(ObjectEvent objectEvent, TextMessage textMessage) {
        // default does nothing
    }

    public boolean isCopyApplicationLevelFolderToObjectsMap() {
        return mCopyApplicationLevelFolderToObjectsMap;
    }
}
