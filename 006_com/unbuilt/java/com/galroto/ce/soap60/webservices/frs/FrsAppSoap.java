/*
 * Exposes the file release service as SOAP operations: packages inside a project, releases inside
 * a package, files inside a release, and lists of artifacts reported or resolved in a release.
 * Most methods follow the same path: validate required strings, check and save the session id,
 * resolve the given id to a project, folder or item path, check the matching permission on that
 * path, call the service from getFrs() with the current session key, and turn the result into its
 * SOAP form through a singleton marshaler. Each method calls checkAndSaveSessionId first inside
 * its try block, ahead of any getSessionKey or getSession call. Checked server exceptions are
 * caught and rethrown as SOAP faults, and are logged first only when debug logging is on.
 * getFrsFileId also leaves a FileObject in the web service session under the id it returns.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.WebServiceSession;
import com.galroto.ce.soap60.webservices.filestorage.FileObject;
import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList;
import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapListMarshaler;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapListMarshaler;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.field.FieldException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.frs.FrsFileDO;
import com.jalvinex.sf.server.services.frs.FrsFileList;
import com.jalvinex.sf.server.services.frs.PackageDO;
import com.jalvinex.sf.server.services.frs.PackageList;
import com.jalvinex.sf.server.services.frs.ReleaseDO;
import com.jalvinex.sf.server.services.frs.ReleaseList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FolderType;
import com.jalvinex.sf.server.types.FrsAppFolderType;
import com.jalvinex.sf.server.types.FrsApplication;
import com.jalvinex.sf.server.types.FrsFileType;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ItemType;
import com.jalvinex.sf.server.types.PackageType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.ReleaseType;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Holds no instance fields; each call works only from its arguments and the helpers inherited from
 * WebService, such as getFrs, getFolderPath, checkPermission and getSessionKey.
 */
public class FrsAppSoap extends WebService implements IFrsAppSoap {
    /**
     * Shared by every handler in the class; each handler tests isDebugEnabled before calling
     * error, so caught exceptions are written only when debug output is on, even though they are
     * written at error level.
     */
    private static final Logger smLogger =
        Logger.getLogger(FrsAppSoap.class);

    /**
     * Creates a package folder under the project's FRS application folder and returns it in SOAP
     * form. The title check runs outside the try, so whatever validateString throws is not mapped
     * by the handlers below. The new package always starts with status active, and isPublished is
     * passed through unchanged. The folder name comes from generateFolderName on the application
     * folder and the title, while the title itself is stored as given.
     */
    @Override
    public PackageSoapDO createPackage(String sessionId, String projectId,
                                       String title, String description,
                                       boolean isPublished) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        // Check to make sure we have all required parameters
        validateString("title", title);
        try {
            // Comes before getProjectPath and getSessionKey, and every other method in the class
            // keeps the same order.
            checkAndSaveSessionId(sessionId);

            // Get the project path
            ProjectPath projectPath = getProjectPath(projectId);

            // Get the FRS Application folder path
            FolderPath frsAppFolderPath =
                FrsApplication.getApplicationFolder(projectPath);

            // Make sure the user can create a Package folder in the FRS
            // Application
            checkPermission(frsAppFolderPath, FrsAppFolderType
                    .CATEGORY_CREATE.CREATE_PACKAGE);

            // Create the package
            PackageDO packageData = getFrs().createPackage(projectPath,
                generateFolderName(frsAppFolderPath, title), title,
                description, "active", isPublished, getSessionKey());
            // The marshaler returns a general type that is cast to PackageSoapDO; the cast relies
            // on this marshaler producing package objects.
            return (PackageSoapDO) PackageSoapDOMarshaler
                    .getInstance().rmiToSoap(packageData);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            // A name the server rejects becomes a SystemFault, not an IllegalArgumentFault, so
            // callers see it as a server failure.
            throw new SystemFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // An already-exists error from createPackage is also a SystemFault, so callers cannot
            // tell it apart from other server failures by fault type alone.
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            // Any IllegalArgumentException thrown by a step in the try, the inherited helpers
            // included, is reported as IllegalArgumentFault.
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // Handles the remaining server exceptions; because it is the last clause, any
            // exception above that extends SfSystemException is caught by its own clause first.
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the project's packages. No checkPermission call is made here, so access control is
     * left to listPackages, and a denial that arrives as RBACPermissionDeniedException becomes
     * PermissionDeniedFault.
     */
    @Override
    public PackageSoapList getPackageList(String sessionId, String projectId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Get the project path
            ProjectPath projectPath = getProjectPath(projectId);

            // Now get the list of packages.
            PackageList packageList =
                getFrs().listPackages(projectPath,
                    getSessionKey());

            return (PackageSoapList) PackageSoapListMarshaler
                    .getInstance().rmiToSoap(packageList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Resolves packageId as a package folder, requires view permission on it, then reads and
     * marshals the package. Only SfSystemException is caught here, so the declared
     * NoSuchObjectFault and PermissionDeniedFault, which this body never raises itself, can only
     * pass through from the calls it makes.
     */
    @Override
    public PackageSoapDO getPackageData(String sessionId, String packageId)
            throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to view the
            // package on the project.
            FolderPath packagePath = getFolderPath(packageId,
                    (FolderType) PackageType.getType());
            // The same folder path serves both the permission check and the read, so the
            // permission is checked on exactly the package being returned.
            checkPermission(packagePath,
                    PackageType.CATEGORY_VIEW.VIEW);

            PackageDO packageData = getFrs().getPackageData(
                    packagePath, getSessionKey());
            return (PackageSoapDO) PackageSoapDOMarshaler
                    .getInstance().rmiToSoap(packageData);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Writes edited package fields back. packageData must not be null, because getTitle is called
     * on it before any handler is in place, and a null gives NullPointerException. The id inside
     * packageData selects the folder whose edit permission is checked. The same object, turned
     * back into a PackageDO by soapToRmi, is what gets saved.
     */
    @Override
    public void setPackageData(String sessionId, PackageSoapDO packageData)
        throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, SystemFault {
        // Check to make sure we have all required parameters
        validateString("title", packageData.getTitle());
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to edit the
            // package on the project.
            FolderPath packagePath = getFolderPath(packageData.getId(),
                    (FolderType) PackageType.getType());
            checkPermission(packagePath,
                    PackageType.CATEGORY_EDIT.EDIT);

            // Conversion happens only after the permission check, so a caller without edit rights
            // never reaches soapToRmi or the save.
            PackageDO packageDO = (PackageDO) PackageSoapDOMarshaler
                    .getInstance().soapToRmi(packageData);
            // A version conflict reported by the save is mapped below to VersionMismatchFault, so
            // the caller can tell it apart from other failures.
            getFrs().setPackageData(packageDO, getSessionKey());
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Unlike createRelease and getReleaseData, this method passes a missing object on as
            // NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes the package once delete permission is confirmed on its folder. An
     * RBACPermissionDeniedException raised in the try becomes PermissionDeniedFault.
     */
    @Override
    public void deletePackage(String sessionId, String packageId)
            throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to delete the
            // package on the project.
            FolderPath packagePath = getFolderPath(packageId,
                    (FolderType) PackageType.getType());
            checkPermission(packagePath, PackageType.CATEGORY_DELETE.DELETE);
            getFrs().deletePackage(packagePath, getSessionKey());
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the releases in a package. There is no checkPermission call before listReleases, so a
     * denial has to arrive as RBACPermissionDeniedException.
     */
    @Override
    public ReleaseSoapList getReleaseList(String sessionId, String packageId)
            throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath packagePath = getFolderPath(packageId,
                    (FolderType) PackageType.getType());
            // The null and false arguments are passed as they stand. A SearchQuerySyntaxException
            // from this call is reported below as a SystemFault.
            ReleaseList list = getFrs().listReleases(packagePath, null, false,
                    getSessionKey());
            return (ReleaseSoapList) ReleaseSoapListMarshaler
                    .getInstance().rmiToSoap(list);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Creates a release folder inside a package and returns it in SOAP form. The title and status
     * checks run outside the try; maturity is not checked here and goes to the service as given.
     * The folder name is generated from the title within the package path, the same way
     * createPackage does it under the application folder.
     */
    @Override
    public ReleaseSoapDO createRelease(String sessionId, String packageId,
                                       String title, String description,
                                       String status, String maturity)
        throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault,
            IllegalArgumentFault, SystemFault {
        // Check to make sure we have all required parameters
        validateString("title", title);
        // Status must match one of the two array entries: "active" and "pending" pass, while a
        // value such as "closed" or a differently cased "Active" does not equal either entry.
        validateChoice("status", new String[] {"active", "pending"}, status);
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to create a Release
            // in the package.
            FolderPath packagePath =
                getFolderPath(packageId, (FolderType) PackageType.getType());
            checkPermission(packagePath,
                    PackageType.CATEGORY_CREATE.CREATE_RELEASE);

            ReleaseDO releaseData =
                getFrs().createRelease(packagePath,
                    generateFolderName(packagePath, title), title,
                    description, status, maturity,
                    getSessionKey());
            return (ReleaseSoapDO) ReleaseSoapDOMarshaler
                    .getInstance().rmiToSoap(releaseData);
        } catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            // A field value the release service rejects, for example a maturity value, is reported
            // as IllegalArgumentFault, the same fault a bad argument gets.
            throw new IllegalArgumentFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // Here a missing object becomes SystemFault, not NoSuchObjectFault, unlike
            // setPackageData and setReleaseData.
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes a release once delete permission is confirmed on its folder. The type is cast to
     * ReleaseType here, while other methods cast it to FolderType; both forms are passed to
     * getFolderPath.
     */
    @Override
    public void deleteRelease(String sessionId, String releaseId)
            throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to delete the Release
            FolderPath releasePath =
                getFolderPath(releaseId, (ReleaseType) ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_DELETE.DELETE);

            getFrs().deleteRelease(releasePath, getSessionKey());
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Reads one release after view permission is checked. NoSuchObjectException is caught and
     * reported as SystemFault.
     */
    @Override
    public ReleaseSoapDO getReleaseData(String sessionId, String releaseId)
            throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to view the Release
            FolderPath releasePath =
                getFolderPath(releaseId, (ReleaseType) ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);

            // This service call takes an array of session keys, so the current key is wrapped in a
            // one-element array.
            ReleaseDO releaseData =
                getFrs().getReleaseData(releasePath,
                    new UserSessionKey[] {getSessionKey()});
            return (ReleaseSoapDO) ReleaseSoapDOMarshaler
                    .getInstance().rmiToSoap(releaseData);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Follows setPackageData, and also restricts status to active or pending. releaseData must not
     * be null, because getTitle and getStatus are called on it before the try.
     */
    @Override
    public void setReleaseData(String sessionId, ReleaseSoapDO releaseData)
            throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, SystemFault {
        // Check to make sure we have all required parameters
        validateString("title", releaseData.getTitle());
        validateChoice("status", new String[] {"active", "pending"},
            releaseData.getStatus());
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to edit the Release
            FolderPath releasePath =
                getFolderPath(releaseData.getId(), (ReleaseType) ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_EDIT.EDIT);

            // Converted only after the edit check; the converted object is what setReleaseData
            // saves.
            ReleaseDO releaseDO = (ReleaseDO) ReleaseSoapDOMarshaler
                    .getInstance().soapToRmi(releaseData);
            getFrs().setReleaseData(releaseDO, getSessionKey());
        } catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (FieldException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Adds a file to a release. All three strings are required and are checked outside the try.
     * fileId is given to storeFile, which yields the GuidKey of the stored content, and
     * getStoredFileSize then reads the size from that key.
     */
    @Override
    public FrsFileSoapDO createFrsFile(String sessionId, String releaseId,
                                       String fileName, String mimeType,
                                       String fileId) throws InvalidSessionFault, NoSuchObjectFault,
        PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        // Check to make sure we have all required parameters
        validateString("fileName", fileName);
        validateString("mimeType", mimeType);
        validateString("fileId", fileId);
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to create an FRS File
            FolderPath releasePath = getFolderPath(releaseId,
                    (ReleaseType) ReleaseType.getType());
            checkPermission(releasePath,
                    ReleaseType.CATEGORY_CREATE.CREATE_FRS_FILE);

            // Has to run before createFrsFile, because that call gets both the content key and the
            // size from this result.
            GuidKey fileKey = storeFile(fileId);

            // fileName is passed in two argument positions and the status is always active; the
            // null argument is passed as it stands.
            FrsFileDO frsFileData = getFrs().createFrsFile(releasePath,
                    fileName, null, mimeType, fileName, getStoredFileSize(
                                fileKey), fileKey, "active", getSessionKey());
            return (FrsFileSoapDO) FrsFileSoapDOMarshaler
                    .getInstance().rmiToSoap(frsFileData);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Reads one file's data after view permission is checked. Files are items, not folders, so
     * getItemPath resolves the id. Only this method validates frsFileId; deleteFrsFile and
     * getFrsFileId pass it straight to getItemPath.
     */
    @Override
    public FrsFileSoapDO getFrsFileData(String sessionId, String frsFileId)
            throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            IllegalArgumentFault {
        // Check to make sure we have all required parameters
        validateString("frsFileId", frsFileId);
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath filePath =
                getItemPath(frsFileId, (ItemType) FrsFileType.getType());
            checkPermission(filePath, FrsFileType.CATEGORY_VIEW.VIEW);
            // Reading, marshaling and the cast all happen in one expression, so an exception from
            // any of them reaches the handler below.
            return (FrsFileSoapDO) FrsFileSoapDOMarshaler
                    .getInstance().rmiToSoap(getFrs().getFrsFileData(
                        filePath, getSessionKey()));
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the files in a release. There is no checkPermission call, so a denial raised inside
     * listFrsFiles becomes PermissionDeniedFault.
     */
    @Override
    public FrsFileSoapList getFrsFileList(String sessionId, String releaseId)
            throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            FolderPath releasePath =
                getFolderPath(releaseId, (ReleaseType) ReleaseType.getType());

            FrsFileList list = getFrs().listFrsFiles(releasePath,
                    getSessionKey());

            return (FrsFileSoapList) FrsFileSoapListMarshaler
                    .getInstance().rmiToSoap(list);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes one file once delete permission is confirmed on its item path. Only
     * SfSystemException is caught here.
     */
    @Override
    public void deleteFrsFile(String sessionId, String frsFileId)
            throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to delete the FrsFile
            ItemPath frsFilePath =
                getItemPath(frsFileId, (FrsFileType) FrsFileType.getType());

            checkPermission(frsFilePath, FrsFileType.CATEGORY_DELETE.DELETE);

            getFrs().deleteFrsFile(frsFilePath, getSessionKey());
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Returns a fresh handle to the file's stored content, not the file's own id. After view
     * permission is checked, it wraps the content key in a FileObject, tags it with frsFileId and
     * the view operation, stores it in the web service session and returns the FileObject's id.
     * Each call builds and stores a new FileObject.
     */
    @Override
    public String getFrsFileId(String sessionId, String frsFileId)
            throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to view the FrsFile
            ItemPath frsFilePath =
                getItemPath(frsFileId, (FrsFileType) FrsFileType.getType());
            checkPermission(frsFilePath, FrsFileType.CATEGORY_VIEW.VIEW);

            FrsFileDO frsFileData =
                getFrs().getFrsFileData(frsFilePath, getSessionKey());

            // 3 selects the delivery option for the stored file
            FileObject fileObject = new FileObject(frsFileData.getContentKey(),
                    3);
            // Keeps the file's own id on the FileObject, since the handle that is returned is a
            // different value.
            fileObject.setObjectId(frsFileId);
            // Records, along with the file id, which permission the content falls under.
            fileObject.setViewOperation(FrsFileType.CATEGORY_VIEW.VIEW);

            WebServiceSession session = getSession();
            // Stored under its own id, the same value that is returned, so a later lookup by that
            // id in this session finds it.
            session.setAttribute(fileObject.getId(), fileObject);

            return fileObject.getId();
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the artifacts found in a release. The release is resolved twice: as a folder path,
     * used for the permission check and for the project path, and as a ReleaseKey from the core
     * service, used for listArtifactsFound.
     */
    @Override
    public ArtifactSoapList getArtifactListReportedInRelease(String sessionId,
                                                             String releaseId)
        throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to view the Release
            FolderPath releasePath = getFolderPath(releaseId,
                    (FolderType) ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);

            // The object key is cast to ReleaseKey; an id that resolves to another kind of key
            // would fail the cast with ClassCastException, which none of the handlers here
            // catches.
            ArtifactList artifactList =
                getFrs().listArtifactsFound(releasePath.getProjectPath(),
                    (ReleaseKey) getCoreService()
                            .getObjectKey(releaseId,
                            new UserSessionKey[] {getSessionKey()}),
                    getSessionKey());
            return (ArtifactSoapList) ArtifactSoapListMarshaler
                    .getInstance().rmiToSoap(artifactList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Does the same lookup and listing as getArtifactListReportedInRelease. Only the marshaler
     * differs: it produces an Artifact2SoapList from the same ArtifactList.
     */
    @Override
    public Artifact2SoapList getArtifactListReportedInRelease2(
        String sessionId, String releaseId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to view the Release
            FolderPath releasePath = getFolderPath(releaseId,
                    (FolderType) ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);

            ArtifactList artifactList =
                getFrs().listArtifactsFound(releasePath.getProjectPath(),
                    (ReleaseKey) getCoreService()
                            .getObjectKey(releaseId,
                            new UserSessionKey[] {getSessionKey()}),
                    getSessionKey());
            return (Artifact2SoapList) Artifact2SoapListMarshaler
                    .getInstance().rmiToSoap(artifactList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Mirrors getArtifactListReportedInRelease, but calls listArtifactsResolved, so it returns
     * artifacts resolved in the release instead of those found in it.
     */
    @Override
    public ArtifactSoapList getArtifactListResolvedInRelease(String sessionId,
                                                             String releaseId)
        throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to view the Release
            FolderPath releasePath = getFolderPath(releaseId,
                    (FolderType) ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);

            ArtifactList artifactList =
                getFrs().listArtifactsResolved(
                    releasePath.getProjectPath(),
                    (ReleaseKey) getCoreService().getObjectKey(releaseId,
                            new UserSessionKey[] {getSessionKey()}),
                    getSessionKey());
            return (ArtifactSoapList) ArtifactSoapListMarshaler
                    .getInstance().rmiToSoap(artifactList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Resolved-in list passed through the Artifact2 marshaler; apart from that it matches
     * getArtifactListResolvedInRelease, including its permission check and fault mapping.
     */
    @Override
    public Artifact2SoapList getArtifactListResolvedInRelease2(
        String sessionId, String releaseId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            // Check to make sure they have permissions to view the Release
            FolderPath releasePath = getFolderPath(releaseId,
                    (FolderType) ReleaseType.getType());
            checkPermission(releasePath, ReleaseType.CATEGORY_VIEW.VIEW);

            ArtifactList artifactList =
                getFrs().listArtifactsResolved(
                    releasePath.getProjectPath(),
                    (ReleaseKey) getCoreService().getObjectKey(releaseId,
                            new UserSessionKey[] {getSessionKey()}),
                    getSessionKey());
            return (Artifact2SoapList) Artifact2SoapListMarshaler
                    .getInstance().rmiToSoap(artifactList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }
}
