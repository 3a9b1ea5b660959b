/*
 * Exposes file release operations over SOAP: packages inside a project, releases inside a package,
 * files attached to a release, and the tracker artifacts a release is linked to. Each public
 * method follows one order. It checks plain string arguments, validates the session to get the
 * exact username, and resolves the incoming id to a project, folder or item path. It then checks a
 * category permission on that path, calls the file release service with a session key built from
 * the same username, and converts the returned RMI data object to its SOAP form through a
 * singleton marshaler. Backend exceptions are caught per method and rethrown as SOAP faults, and
 * each is logged only when debug logging is on.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.filestorage.FileObject;
import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList;
import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapListMarshaler;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapListMarshaler;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.InvalidNameException;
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
import com.jalvinex.sf.server.types.FrsAppFolderType;
import com.jalvinex.sf.server.types.FrsApplication;
import com.jalvinex.sf.server.types.FrsFileType;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.PackageType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.ReleaseType;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserTokenKey;

/**
 * The web service implementation of <code>IFrsAppSoap</code>. The
 * <code>createPackage</code> and <code>createRelease</code> methods validate
 * their title argument before doing any work.
 * 
 */
public class FrsAppSoap extends WebService implements IFrsAppSoap {

    /**
     * One static logger is shared by every method of the class. Each write to it sits inside an
     * isDebugEnabled check, so the stack traces of caught exceptions show up only when debug
     * logging is turned on for this class.
     */
    private static final Logger smLogger =
        Logger.getLogger(FrsAppSoap.class);

    /**
     * @see IFrsAppSoap#deletePackage(String sessionId, String packageId)
     */
    public void deletePackage(String sessionId, String packageId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // The username from the session check is reused for the folder lookup, the permission
        // check and the session key handed to deletePackage. The steps run in this order, so
        // DELETE on the package folder must be granted before the delete call is reached; if any
        // step throws, the later steps are skipped.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the package folder path
            FolderPath packageFolderPath = getFolderPath(
                    packageId, PackageType.getType(), username);
            // permissions
            checkPermission(packageFolderPath, PackageType.CATEGORY_DELETE
                    .DELETE, username);
            // delete package
            getFrs().deletePackage(packageFolderPath, new UserSessionKey[] {
                createUserSessionKey(username) });
        }
        catch (RBACPermissionDeniedException e) {
            // Catch clauses are tried top to bottom, so an RBAC refusal is reported here before
            // the broader clauses below can see it. The caller gets the same fault type as for
            // PermissionDeniedException.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            // Any other SfSystemException from the lookup, the permission check or the delete is
            // turned into SystemFault. The original exception is passed into the fault's
            // constructor.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // A refusal raised as PermissionDeniedException inside the try ends in the same fault
            // as the RBAC case above. Clients therefore see one fault type for both kinds of
            // permission refusal.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#createPackage(String,
     *      String, String, String, boolean)
     */
    public PackageSoapDO createPackage(String sessionId, String projectId,
            String title, String description, boolean isPublished)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        // validations
        validateString("title", title);

        // validateString runs before this try, so a title it rejects fails before the session is
        // looked at, and whatever it throws bypasses the catch clauses below. Inside the try,
        // CREATE_PACKAGE is checked on the project's application folder, not on a package. The new
        // package's folder name comes from generateFolderName, given that folder, the title and
        // the user, and the package is always created with status "active" and the caller's
        // published flag.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the project path
            ProjectPath projectPath = getProjectPath(projectId, username);
            // get the application folder
            FolderPath applicationFolderPath = FrsApplication
                    .getApplicationFolder(projectPath);
            // permissions
            checkPermission(applicationFolderPath,
                    FrsAppFolderType.CATEGORY_CREATE.CREATE_PACKAGE, username);

            // create package data
            PackageDO packageData = getFrs().createPackage(projectPath,
                    generateFolderName(applicationFolderPath, title, username),
                    title, description, "active", isPublished,
                    new UserSessionKey[] { createUserSessionKey(username) });

            // return the packageSoapDO
            return (PackageSoapDO)PackageSoapDOMarshaler.getInstance()
                    .rmiToSoap(packageData);
        }
        catch (InvalidNameException e) {
            // An InvalidNameException raised in this try is reported as SystemFault rather than
            // IllegalArgumentFault. The caller supplies only the title, not the folder name that
            // generateFolderName produces.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            // ObjectAlreadyExistsException from the create step also becomes SystemFault, so from
            // the fault type alone a caller cannot tell a duplicate apart from other backend
            // failures.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (IllegalArgumentException e) {
            // IllegalArgumentException is unchecked and may come from any call in the try,
            // including the marshaler conversion. Catching it here turns it into a SOAP fault
            // instead of letting it reach the SOAP layer uncaught.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            // Backend failures not matched by the narrower clauses above end here. They are
            // rethrown as SystemFault with the cause attached.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // A refusal from the CREATE_PACKAGE check or from the service call is mapped to
            // PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#getPackageData(String sessionId,
     *      String packageId)
     */
    public PackageSoapDO getPackageData(String sessionId, String packageId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // This follows the same order as deletePackage but checks VIEW instead of DELETE, and
        // nothing is changed. The PackageDO that is read is converted to a PackageSoapDO by the
        // marshaler's rmiToSoap before it is returned.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the package folder path
            FolderPath packageFolderPath = getFolderPath(
                    packageId, PackageType.getType(), username);
            // permissions
            checkPermission(packageFolderPath, PackageType.CATEGORY_VIEW.VIEW,
                    username);
            // get package data
            PackageDO packageData = getFrs().getPackageData(packageFolderPath,
                    new UserSessionKey[] { createUserSessionKey(username) });
            // return the packageSoapDO
            return (PackageSoapDO)PackageSoapDOMarshaler.getInstance()
                    .rmiToSoap(packageData);
        }
        catch (SfSystemException e) {
            // A read that fails in the backend, including a failed folder lookup if it is reported
            // as SfSystemException, reaches the caller as SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // Permission refusals during the VIEW check or the read surface as
            // PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#setPackageData(String sessionId,
     *      PackageSoapDO packageData)
     */
    public void setPackageData(String sessionId, PackageSoapDO packageData)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault,
            SystemFault {
        // validations
        validateString("title", packageData.getTitle());
        // packageData must not be null, because getTitle is called before this try and a null
        // argument would throw NullPointerException outside every fault mapping below. The id
        // carried inside packageData selects the folder that the EDIT check runs on. After the
        // check, the whole SOAP object is converted with soapToRmi and written back with
        // setPackageData.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the package folder path
            FolderPath packageFolderPath = getFolderPath(
                    packageData.getId(), PackageType.getType(), username);
            // permissions
            checkPermission(packageFolderPath, PackageType.CATEGORY_EDIT.EDIT,
                    username);

            // package SOAP DO to RMI DO
            PackageDO packageDO = (PackageDO)PackageSoapDOMarshaler
                    .getInstance().soapToRmi(packageData);
            // set package data
            getFrs().setPackageData(packageDO,
                    new UserSessionKey[] { createUserSessionKey(username) });
        }
        catch (VersionMismatchException e) {
            // VersionMismatchException is given its own fault, so a client can tell a write
            // refused over the object's version from other failures.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e) {
            // In this method a missing package reaches the caller as NoSuchObjectFault.
            // getPackageData has no such clause, so there the same situation can only surface
            // through its broader catches.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (IllegalArgumentException e) {
            // A value that the converter or the service rejects with IllegalArgumentException is
            // reported to the caller as IllegalArgumentFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            // Remaining backend errors from the lookup, the check, the conversion or the write are
            // reported as SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // A refusal of EDIT on the package folder, or one raised by setPackageData, surfaces
            // as PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#getPackageList(String sessionId, String
     *      projectId)
     */
    public PackageSoapList getPackageList(String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // The project path is resolved from projectId for the session's user. The same user's
        // session key is then handed to listPackages, and the PackageList it returns is converted
        // as a whole by PackageSoapListMarshaler.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the project path
            ProjectPath projectPath = getProjectPath(projectId, username);
            // list packages
            PackageList packages = getFrs().listPackages(projectPath,
                    new UserSessionKey[] { createUserSessionKey(username) });
            // return the packageSoapList
            return (PackageSoapList)PackageSoapListMarshaler.getInstance()
                    .rmiToSoap(packages);
        }
        catch (RBACPermissionDeniedException e) {
            // RBAC refusals raised while resolving the project or listing its packages are
            // reported here.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            // A backend failure while listing the packages becomes SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // Other permission refusals from the listing call end in the same fault as the RBAC
            // case.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#createRelease(String sessionId, String
     *      packageId, String title, String description, String status, String
     *      maturity)
     */
    public ReleaseSoapDO createRelease(String sessionId, String packageId,
            String title, String description, String status, String maturity)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        // validations
        validateString("title", title);
        // The allowed status values for a new release are listed here. validateChoice checks the
        // caller's status against them before the try, so, for example, "pending" goes on to the
        // session check while "closed" is rejected without touching the session or the backend.
        String[] statusValues = {"active", "pending"};
        // Only status is checked against a fixed list here; maturity is passed on to createRelease
        // as the caller gave it.
        validateChoice("status", statusValues, status);
        // The release is created inside the package folder. CREATE_RELEASE is checked on that
        // package folder, because the release does not exist yet and has no folder of its own to
        // check.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the package path
            FolderPath packageFolderPath = getFolderPath(packageId,
                    PackageType.getType(), username);
            // permissions
            checkPermission(packageFolderPath,
                    PackageType.CATEGORY_CREATE.CREATE_RELEASE, username);

            // The package folder is passed twice: once as the parent for the new release and once
            // to generateFolderName, which derives the release's folder name from the title within
            // that parent. The remaining caller values go in unchanged.
            ReleaseDO release = getFrs().createRelease(packageFolderPath,
                    generateFolderName(packageFolderPath, title, username),
                    title, description, status, maturity,
                    new UserSessionKey[] { createUserSessionKey(username) });
            // return the releaseSoapDO
            return (ReleaseSoapDO)ReleaseSoapDOMarshaler.getInstance()
                    .rmiToSoap(release);
        }
        catch (InvalidFieldValueException e) {
            // A field value that the backend rejects during creation, for example the unchecked
            // maturity, is reported as IllegalArgumentFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            // A release clashing with an existing object is reported as SystemFault, as in
            // createPackage.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidNameException e) {
            // InvalidNameException is also mapped to SystemFault here rather than to
            // IllegalArgumentFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            // In this method a NoSuchObjectException is reported as SystemFault, not as
            // NoSuchObjectFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (IllegalArgumentException e) {
            // Unchecked IllegalArgumentException from any call in the try, including the
            // marshaler, becomes IllegalArgumentFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            // Other backend failures reach the caller as SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // A refusal of CREATE_RELEASE on the package folder, or one raised by the service,
            // becomes PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#deleteRelease(String sessionId, String
     *      releaseId)
     */
    public void deleteRelease(String sessionId, String releaseId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // The release id is resolved as ReleaseType into its folder path. DELETE is checked on
        // that release folder, not on the parent package, before deleteRelease is called.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the release path
            FolderPath releaseFolderPath = getFolderPath(
                    releaseId, ReleaseType.getType(), username);
            // permissions
            checkPermission(releaseFolderPath,
                    ReleaseType.CATEGORY_DELETE.DELETE, username);
            // delete release
            getFrs().deleteRelease(releaseFolderPath,
                    new UserSessionKey[] { createUserSessionKey(username) });

        }
        catch (RBACPermissionDeniedException e) {
            // RBAC refusals while resolving or deleting the release are reported as
            // PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            // Backend failures during the release delete become SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // Any other permission refusal during the delete ends in the same fault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#getReleaseData(String sessionId, String
     *      releaseId)
     */
    public ReleaseSoapDO getReleaseData(String sessionId, String releaseId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // Reads release data after a VIEW check on the release folder, then converts the ReleaseDO
        // with ReleaseSoapDOMarshaler.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the release path
            FolderPath releaseFolderPath = getFolderPath(
                    releaseId, ReleaseType.getType(), username);
            // permissions
            checkPermission(releaseFolderPath,
                    ReleaseType.CATEGORY_VIEW.VIEW, username);
            // get release data
            ReleaseDO releaseDO = getFrs().getReleaseData(releaseFolderPath,
                    new UserSessionKey[] { createUserSessionKey(username) });

            // return the releaseSoapDO
            return (ReleaseSoapDO)ReleaseSoapDOMarshaler.getInstance()
                    .rmiToSoap(releaseDO);
        }
        catch (NoSuchObjectException e) {
            // In this method a missing object is reported as SystemFault; setReleaseData maps the
            // same exception to NoSuchObjectFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            // Remaining backend failures during the read become SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // A refusal of VIEW on the release folder surfaces as PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#setReleaseData(String sessionId,
     *      ReleaseSoapDO releaseData)
     */
    public void setReleaseData(String sessionId, ReleaseSoapDO releaseData)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault,
            SystemFault {
        // validations
        validateString("title", releaseData.getTitle());
        // The status allowed on update is the same pair that createRelease accepts.
        String[] statusValues = {"active", "pending"};
        // releaseData must not be null, since getTitle and getStatus run before the try. Both
        // checks run ahead of the session lookup, and a status outside the pair above is rejected
        // at that point.
        validateChoice("status", statusValues, releaseData.getStatus());
        // The release id taken from releaseData picks the folder for the EDIT check. The SOAP
        // object is converted with soapToRmi only after that check passes, and the result is
        // written back with setReleaseData.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the release path
            FolderPath releaseFolderPath = getFolderPath(
                    releaseData.getId(), ReleaseType.getType(), username);
            // permissions
            checkPermission(releaseFolderPath,
                    ReleaseType.CATEGORY_EDIT.EDIT, username);

            // convert the releaseSoapDO to the releaseDO
            ReleaseDO release = (ReleaseDO)ReleaseSoapDOMarshaler
                    .getInstance().soapToRmi(releaseData);
            // set release data
            getFrs().setReleaseData(release,
                    new UserSessionKey[] { createUserSessionKey(username) });
        }
        catch (InvalidFieldValueException e) {
            // InvalidFieldValueException is listed before FieldException. Because catch clauses
            // are tried in order, it is handled here first, and both lead to IllegalArgumentFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (NoSuchObjectException e) {
            // A release that no longer exists is reported to the caller as NoSuchObjectFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e) {
            // A write refused over the release's version gets its own fault, so the caller can
            // tell it apart from other failures.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (FieldException e) {
            // Field errors not matched by the InvalidFieldValueException clause above also become
            // IllegalArgumentFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (IllegalArgumentException e) {
            // An unchecked IllegalArgumentException, for example one thrown during the soapToRmi
            // conversion, is mapped to IllegalArgumentFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            // Any backend failure not caught above is reported as SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // A refusal of EDIT on the release folder, or one raised by the write, surfaces as
            // PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#getReleaseList(String sessionId, String
     *      packageId)
     */
    public ReleaseSoapList getReleaseList(String sessionId, String packageId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // The package id is resolved into its folder path, and that path is the scope handed to
        // listReleases. The ReleaseList it returns is converted as a whole by
        // ReleaseSoapListMarshaler.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the package folder path
            FolderPath packageFolderPath = getFolderPath(
                    packageId, PackageType.getType(), username);

            // listReleases is given null and false as fixed arguments, so no value from the caller
            // reaches those two positions.
            ReleaseList releaseList = getFrs().listReleases(packageFolderPath,
                    null, false,
                    new UserSessionKey[] { createUserSessionKey(username) });
            // return the releaseSoapList
            return (ReleaseSoapList)ReleaseSoapListMarshaler.getInstance()
                    .rmiToSoap(releaseList);
        }
        catch (RBACPermissionDeniedException e) {
            // RBAC refusals while resolving the package or listing its releases are reported here.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SearchQuerySyntaxException e) {
            // A SearchQuerySyntaxException raised in this try is reported as SystemFault rather
            // than IllegalArgumentFault; the caller passes only ids, never query text.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (SfSystemException e) {
            // Other backend failures during the listing become SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // Remaining permission refusals end in the same fault as the RBAC case.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#createFrsFile(String sessionId, String
     *      releaseId, String fileName, String mimeType, String fileId)
     */
    public FrsFileSoapDO createFrsFile(String sessionId, String releaseId,
            String fileName, String mimeType, String fileId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        // validations
        validateString("fileName", fileName);
        // The MIME type is checked next with the same rule as the file name.
        validateString("mimeType", mimeType);
        // All three string checks finish before the try, so any one of them can reject the call
        // before the session or the release is looked up.
        validateString("fileId", fileId);
        // The steps must run in this order. The release folder is resolved and CREATE_FRS_FILE is
        // checked on it. storeFile then turns fileId into a GuidKey, getStoredFileSize reads that
        // key's size, and both the key and the size are passed to createFrsFile. fileName is
        // passed in two argument positions, the new file is always created with status "active",
        // and the returned FrsFileDO is converted with FrsFileSoapDOMarshaler.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the release folder path
            FolderPath releaseFolderPath = getFolderPath(
                    releaseId, ReleaseType.getType(), username);
            // permissions
            checkPermission(releaseFolderPath,
                    ReleaseType.CATEGORY_CREATE.CREATE_FRS_FILE, username);
            // get stored file key
            GuidKey fileGuidKey = storeFile(fileId, username);
            // create frs file data
            FrsFileDO frsFileDO = getFrs().createFrsFile(releaseFolderPath,
                    fileName, null, mimeType, fileName,
                    getStoredFileSize(fileGuidKey, username), fileGuidKey,
                    "active",
                    new UserSessionKey[] { createUserSessionKey(username) });
            // return the FrsFileSoapDO
            return (FrsFileSoapDO)FrsFileSoapDOMarshaler.getInstance()
                    .rmiToSoap(frsFileDO);
        }
        catch (ObjectAlreadyExistsException e) {
            // A file clashing with an existing object in the release becomes SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (IllegalArgumentException e) {
            // Unchecked IllegalArgumentException from storing the file, creating it or converting
            // it is mapped to IllegalArgumentFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            // Backend failures from any of the steps, including storeFile, become SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // A refusal of CREATE_FRS_FILE on the release, or one raised later in the try,
            // surfaces as PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#getFrsFileData(String sessionId, String
     *      frsFileId)
     */
    public FrsFileSoapDO getFrsFileData(String sessionId, String frsFileId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault, IllegalArgumentFault {
        // validations
        validateString("frsFileId", frsFileId);
        // frsFileId was checked by validateString before this try. Files are items, not folders,
        // so the id is resolved with getItemPath, VIEW is checked on that item path, and the
        // FrsFileDO that is read is converted to its SOAP form.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the frsFile path
            ItemPath frsFilePath = getItemPath(frsFileId, FrsFileType.getType(),
                    username);
            // permissions
            checkPermission(frsFilePath, FrsFileType.CATEGORY_VIEW.VIEW,
                    username);
            // get frsFile data
            FrsFileDO frsFileDO = getFrs().getFrsFileData(frsFilePath,
                    new UserSessionKey[] { createUserSessionKey(username) });
            // return the FrsFileSoapDO
            return (FrsFileSoapDO)FrsFileSoapDOMarshaler.getInstance()
                    .rmiToSoap(frsFileDO);
        }
        catch (SfSystemException e) {
            // Backend failures while resolving or reading the file become SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // A refusal of VIEW on the file item surfaces as PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#deleteFrsFile(String sessionId, String
     *      frsFileId)
     */
    public void deleteFrsFile(String sessionId, String frsFileId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // Resolves the file's item path and checks DELETE on that item before deleteFrsFile is
        // called with the user's session key.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the frsFile path
            ItemPath frsFilePath = getItemPath(frsFileId, FrsFileType.getType(),
                    username);
            // permissions
            checkPermission(frsFilePath,
                    FrsFileType.CATEGORY_DELETE.DELETE, username);
            // delete frsFile
            getFrs().deleteFrsFile(frsFilePath,
                    new UserSessionKey[] { createUserSessionKey(username) });

        }
        catch (SfSystemException e) {
            // Backend failures during the file delete are reported as SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // A refusal of DELETE on the file item becomes PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#getFrsFileList(String sessionId, String
     *      releaseId)
     */
    public FrsFileSoapList getFrsFileList(String sessionId, String releaseId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // The release id is resolved to its folder, and that folder is the scope handed to
        // listFrsFiles. The FrsFileList it returns is converted as a whole by
        // FrsFileSoapListMarshaler.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the release folder path
            FolderPath releaseFolderPath = getFolderPath(
                    releaseId, ReleaseType.getType(), username);
            // list frs file
            FrsFileList frsFileList = getFrs().listFrsFiles(releaseFolderPath,
                    new UserSessionKey[] { createUserSessionKey(username) });

            // return the FrsFileSoapList
            return (FrsFileSoapList)FrsFileSoapListMarshaler.getInstance()
                    .rmiToSoap(frsFileList);
        }
        catch (RBACPermissionDeniedException e) {
            // RBAC refusals while resolving the release or listing its files are reported here.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            // Backend failures during the file listing become SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // Remaining permission refusals end in the same fault as the RBAC case.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#getFrsFileId(String sessionId, String
     *      frsFileId)
     */
    public String getFrsFileId(String sessionId, String frsFileId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // After a VIEW check, the file's data is read only to get its content key, which seeds a
        // FileObject. That object is registered with the file storage service, and its id is
        // returned instead of any file data.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the frsFile path
            ItemPath frsFilePath = getItemPath(frsFileId, FrsFileType.getType(),
                    username);
            // permissions
            checkPermission(frsFilePath, FrsFileType.CATEGORY_VIEW.VIEW,
                    username);
            // get frsFile data
            FrsFileDO frsFileDO = getFrs().getFrsFileData(frsFilePath,
                    new UserSessionKey[] { createUserSessionKey(username) });

            // register the file content with the file storage service
            FileObject fileObject = new FileObject(frsFileDO.getContentKey(),
                    3);
            // The FileObject records the FRS file id and the VIEW operation before it is stored,
            // so the registered entry carries both values.
            fileObject.setObjectId(frsFileId);
            // This is the same VIEW operation that the permission check above ran against the file
            // item.
            fileObject.setViewOperation(FrsFileType.CATEGORY_VIEW.VIEW);

            // The entry is stored under the username and the FileObject's own id. This call uses a
            // UserTokenKey rather than the createUserSessionKey used for every other backend call
            // in this class.
            getFileStorageService().putFileObject(username, fileObject.getId(),
                    fileObject, new UserSessionKey[] { UserTokenKey
                            .getUserTokenKey(username) });
            // The value returned is the FileObject's id, the key the entry was stored under, not
            // the frsFileId passed in.
            return fileObject.getId();
        }
        catch (SfSystemException e) {
            // Failures while reading the file or registering it with the file storage service
            // become SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // A refusal of VIEW on the file item surfaces as PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#getArtifactListReportedInRelease(String
     *      sessionId, String releaseId)
     */
    public ArtifactSoapList getArtifactListReportedInRelease(
            String sessionId, String releaseId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // The release folder is resolved and VIEW is checked on it before any artifact query runs.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the release folder path
            FolderPath releaseFolderPath = getFolderPath(
                    releaseId, ReleaseType.getType(), username);
            // permissions
            checkPermission(releaseFolderPath,
                    ReleaseType.CATEGORY_VIEW.VIEW, username);

            // listArtifactsFound takes the project path taken from the release folder, plus the
            // release's key looked up again from releaseId through the core service and cast to
            // ReleaseKey. A new session key is built for each of the two backend calls. The
            // ArtifactList it returns is converted by ArtifactSoapListMarshaler.
            ArtifactList artifacts = getFrs().listArtifactsFound(
                    releaseFolderPath.getProjectPath(),
                    (ReleaseKey)getCoreService().getObjectKey(releaseId,
                            new UserSessionKey[] { createUserSessionKey(
                                    username) }),
                    new UserSessionKey[] { createUserSessionKey(username) });

            // return the ArtifactSoapList
            return (ArtifactSoapList)ArtifactSoapListMarshaler.getInstance()
                    .rmiToSoap(artifacts);
        }
        catch (RBACPermissionDeniedException e) {
            // RBAC refusals from the lookup or the artifact query are reported as
            // PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            // A NoSuchObjectException raised while resolving the release or querying its artifacts
            // reaches the caller as NoSuchObjectFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            // Other backend failures from the key lookup or the query become SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // Remaining permission refusals end in the same fault as the RBAC case.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#getArtifactListReportedInRelease2(String
     *      sessionId, String releaseId)
     */
    public Artifact2SoapList getArtifactListReportedInRelease2(
            String sessionId, String releaseId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // The steps match getArtifactListReportedInRelease: resolve the release folder, check VIEW
        // on it, then query its artifacts.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the release folder path
            FolderPath releaseFolderPath = getFolderPath(
                    releaseId, ReleaseType.getType(), username);
            // permissions
            checkPermission(releaseFolderPath,
                    ReleaseType.CATEGORY_VIEW.VIEW, username);

            // The artifact query is identical to getArtifactListReportedInRelease. Only the
            // marshaler differs, so the same ArtifactList is returned as an Artifact2SoapList.
            ArtifactList artifacts = getFrs().listArtifactsFound(
                    releaseFolderPath.getProjectPath(),
                    (ReleaseKey)getCoreService().getObjectKey(releaseId,
                            new UserSessionKey[] { createUserSessionKey(
                                    username) }),
                    new UserSessionKey[] { createUserSessionKey(username) });

            // return the Artifact2SoapList
            return (Artifact2SoapList)Artifact2SoapListMarshaler
                    .getInstance().rmiToSoap(artifacts);
        }
        catch (RBACPermissionDeniedException e) {
            // The four catch clauses below map exceptions exactly as in
            // getArtifactListReportedInRelease; this one reports RBAC refusals.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            // A missing object becomes NoSuchObjectFault, as in the other artifact methods.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            // Backend failures from the key lookup or the query are reported as SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // Permission refusals not matched by the RBAC clause end here.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#getArtifactListResolvedInRelease(String
     *      sessionId, String releaseId)
     */
    public ArtifactSoapList getArtifactListResolvedInRelease(
            String sessionId, String releaseId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // The release folder is resolved and VIEW is checked on it before querying which artifacts
        // are recorded as resolved in this release.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the release folder path
            FolderPath releaseFolderPath = getFolderPath(
                    releaseId, ReleaseType.getType(), username);
            // permissions
            checkPermission(releaseFolderPath,
                    ReleaseType.CATEGORY_VIEW.VIEW, username);

            // listArtifactsResolved replaces listArtifactsFound, and its arguments are built the
            // same way: the project path from the release folder, the ReleaseKey looked up from
            // releaseId, and a fresh session key.
            ArtifactList artifacts = getFrs().listArtifactsResolved(
                    releaseFolderPath.getProjectPath(),
                    (ReleaseKey)getCoreService().getObjectKey(releaseId,
                            new UserSessionKey[] { createUserSessionKey(
                                    username) }),
                    new UserSessionKey[] { createUserSessionKey(username) });

            // return the ArtifactSoapList
            return (ArtifactSoapList)ArtifactSoapListMarshaler.getInstance()
                    .rmiToSoap(artifacts);
        }
        catch (RBACPermissionDeniedException e) {
            // RBAC refusals from the lookup or the query become PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            // A NoSuchObjectException raised in this try is reported as NoSuchObjectFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            // Other backend failures during the resolved-artifact query become SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // Remaining permission refusals share the fault used for the RBAC case.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * @see IFrsAppSoap#getArtifactListResolvedInRelease2(String
     *      sessionId, String releaseId)
     */
    public Artifact2SoapList getArtifactListResolvedInRelease2(
            String sessionId, String releaseId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // The steps are identical to getArtifactListResolvedInRelease up to and including the
        // backend query.
        try {
            // validate the session and get the username
            String username = validateTokenAndExactUsername(sessionId);
            // get the release folder path
            FolderPath releaseFolderPath = getFolderPath(
                    releaseId, ReleaseType.getType(), username);
            // permissions
            checkPermission(releaseFolderPath,
                    ReleaseType.CATEGORY_VIEW.VIEW, username);

            // The same resolved-artifact query is run, and the result is converted with
            // Artifact2SoapListMarshaler instead of ArtifactSoapListMarshaler.
            ArtifactList artifacts = getFrs().listArtifactsResolved(
                    releaseFolderPath.getProjectPath(),
                    (ReleaseKey)getCoreService().getObjectKey(releaseId,
                            new UserSessionKey[] { createUserSessionKey(
                                    username) }),
                    new UserSessionKey[] { createUserSessionKey(username) });

            // return the Artifact2SoapList
            return (Artifact2SoapList)Artifact2SoapListMarshaler
                    .getInstance().rmiToSoap(artifacts);
        }
        catch (RBACPermissionDeniedException e) {
            // RBAC refusals are reported as in the other artifact methods.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (NoSuchObjectException e) {
            // A missing object is reported to the caller as NoSuchObjectFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            // Backend failures from the key lookup or the query become SystemFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (PermissionDeniedException e) {
            // Permission refusals not matched by the RBAC clause end in PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }
}
