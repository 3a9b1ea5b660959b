/*
 * Declares the file release service: packages sit under a project, releases in a package's folder,
 * and files in a release's folder. Packages and releases are addressed by FolderPath, files by
 * ItemPath, and projects by ProjectPath. Each method also has a ProjectKey or ReleaseKey form
 * where the signature takes one. Every method that acts for a user ends in a UserSessionKey
 * varargs, so callers may pass none, one or several. The prepareForDelete and copy methods take no
 * session keys. Creating a release needs a package folder path, and creating a file needs a
 * release folder path, so the parent must exist first.
 */
package com.galroto.ctf.frs.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.core.IItem;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.field.FieldException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.frs.FrsFileDO;
import com.jalvinex.sf.server.services.frs.FrsFileList;
import com.jalvinex.sf.server.services.frs.PackageDO;
import com.jalvinex.sf.server.services.frs.PackageList;
import com.jalvinex.sf.server.services.frs.RelatedReleaseArtifactList;
import com.jalvinex.sf.server.services.frs.ReleaseDO;
import com.jalvinex.sf.server.services.frs.ReleaseList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Map;
import java.util.Set;

public interface FrsService {
    /**
     * The two JNDI strings use the standard java:global and ejb: lookup forms. The global name
     * resolves to the FrsService view and the remote name to the FrsServiceRemote view.
     */
    public static final String SERVICE_NAME = "FrsService";
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/file-release/FrsServiceImpl!com.galroto.ctf.frs.service.FrsService";
    public static final String REMOTE_JNDI_NAME = "ejb:teamforge/file-release/FrsServiceImpl!com.galroto.ctf.frs.service.FrsServiceRemote";

    /**
     * Returns the new package as a PackageDO. The monitored flag is set at creation, and
     * packageState is a free string whose allowed values are not checked here.
     */
    PackageDO createPackage(ProjectPath projectPath, String packageName,
                            String packageDisplayName, String packageDescription,
                            String packageState, boolean monitored,
                            UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException,
            InvalidNameException, PermissionDeniedException;

    /**
     * The parent package is given by folder path, which is why NoSuchObjectException is declared.
     * InvalidFieldValueException covers the string fields such as state.
     */
    ReleaseDO createRelease(FolderPath packageFolderPath, String name,
                            String displayName, String releaseNotes,
                            String description, String state,
                            UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException,
            InvalidNameException, NoSuchObjectException,
            InvalidFieldValueException, PermissionDeniedException;

    PackageList listPublishedPackages(
            UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            PermissionDeniedException;

    /**
     * Keyed by ReleaseKey rather than a folder path, so a caller holding only a path must first
     * read the release's data.
     */
    void incrementDownloadCount(ReleaseKey releaseKey, UserSessionKey... userSessionKeys) throws PermissionDeniedException;

    /**
     * The three listPackages forms add, in turn, a Filter and a custom-field flag. In these three,
     * SearchQuerySyntaxException is declared only where a Filter is passed.
     */
    PackageList listPackages(ProjectPath projectWithFrsModulePath,
                             UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            PermissionDeniedException;

    PackageList listPackages(ProjectPath projectWithFrsModulePath,
                             Filter searchFilter, UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            SearchQuerySyntaxException, PermissionDeniedException;

    PackageList listPackages(ProjectPath projectWithFrsModulePath,
                             Filter searchFilter, boolean beIncludeCutomFields,
                             UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * Mirrors the listPackages overload ladder one for one, with the same parameters and
     * exceptions.
     */
    PackageList listPackagesWithMonitoring(ProjectPath projectWithFrsModulePath,
                                           UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            PermissionDeniedException;

    PackageList listPackagesWithMonitoring(ProjectPath projectWithFrsModulePath,
                                           Filter searchFilter, UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            SearchQuerySyntaxException, PermissionDeniedException;

    PackageList listPackagesWithMonitoring(ProjectPath projectWithFrsModulePath,
                                           Filter searchFilter, boolean beIncludeCutomFields,
                                           UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * Only a fully specified form exists for listing releases of a single package, so callers must
     * supply the filter and custom-field flag.
     */
    ReleaseList listReleases(FolderPath packageFolderPath,
                             Filter searchFilter, boolean beIncludeCutomFields,
                             UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * Lists related artifacts for the releases under one package folder, narrowed by the given
     * filter.
     */
    RelatedReleaseArtifactList listFoundOrResolvedArtifacts(
            FolderPath packageFolderPath,
            Filter searchFilter, UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * Spans every release in the project, not one package. The two-argument form takes no filter.
     */
    ReleaseList listProjectReleases(ProjectPath projectWithFrsModulePath,
                                    UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            PermissionDeniedException;

    ReleaseList listProjectReleases(ProjectPath projectWithFrsModulePath,
                                    Filter searchFilter, boolean beIncludeCutomFields,
                                    UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * Lists the files of a single release folder. A filtered overload follows below.
     */
    FrsFileList listFrsFiles(FolderPath releaseFolderPath,
                             UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            PermissionDeniedException;

    /**
     * Returns a raw Map. invalidateCachedProjectFrsFileLastestModDateMap below is its counterpart
     * and declares no checked exception.
     */
    Map getCachedProjectFrsFileLastestModDateMap(UserSessionKey... userSessionKeys) throws PermissionDeniedException;

    void invalidateCachedProjectFrsFileLastestModDateMap(UserSessionKey... userSessionKeys);

    FrsFileList listFrsFiles(FolderPath releaseFolderPath,
                             Filter searchFilter, UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            SearchQuerySyntaxException, PermissionDeniedException;

    FrsFileList listProjectFrsFiles(ProjectPath projectWithFrsModulePath,
                                    Filter searchFilter, boolean beIncludeCutomFields,
                                    UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * The GuidKey has the same type that FileStorageService.createStoredFile and getStoredFileKey
     * take. size and checksum are passed in by the caller rather than computed from content here.
     */
    FrsFileDO createFrsFile(FolderPath releaseFolderPath,
                            String fileDisplayName, String fileName,
                            String fileDescription, String fileContentType,
                            long size, GuidKey guidKey,
                            String checksum,
                            UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException,
            PermissionDeniedException;

    /**
     * Same as the overload below without the fileInfoOnly flag.
     */
    ReleaseDO getReleaseData(FolderPath releaseFolderPath,
                             UserSessionKey... userSessionKeys) throws NoSuchObjectException,
            PermissionDeniedException;

    /**
     * The fileInfoOnly flag selects a reduced read of the release. Which fields it leaves out is
     * not visible in this signature.
     */
    ReleaseDO getReleaseData(FolderPath releaseFolderPath,
                             boolean fileInfoOnly,
                             UserSessionKey... userSessionKeys) throws NoSuchObjectException,
            PermissionDeniedException;

    /**
     * Files are addressed by ItemPath, unlike packages and releases, which use FolderPath. Only
     * PermissionDeniedException is declared.
     */
    FrsFileDO getFrsFileData(ItemPath frsFilePath, UserSessionKey... userSessionKeys)
            throws PermissionDeniedException;

    /**
     * Deletes by package folder path, and deleteRelease below does the same for a release folder.
     * Neither declares NoSuchObjectException.
     */
    void deletePackage(FolderPath packageFolderPath,
                       UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            PermissionDeniedException;

    void deleteRelease(FolderPath releaseFolderPath,
                       UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            PermissionDeniedException;

    void deleteFrsFile(ItemPath frsFilePath,
                       UserSessionKey... userSessionKeys) throws PermissionDeniedException;

    /**
     * Takes a whole FrsFileDO. VersionMismatchException is declared alongside the length and
     * duplicate checks.
     */
    void setFrsFileData(FrsFileDO frsFileDO,
                        UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException,
            NoSuchObjectException, VersionMismatchException,
            FieldValueLengthException, PermissionDeniedException;

    /**
     * Pairs a project with a folder key. The signature does not show what is set up.
     */
    void initialize(ProjectKey projectKey, FolderKey folderKey, UserSessionKey... userSessionKeys);

    /**
     * Like setReleaseData, writes back a full data object. Only the release form declares field
     * validation exceptions.
     */
    void setPackageData(PackageDO packageDO,
                        UserSessionKey... userSessionKeys) throws VersionMismatchException,
            NoSuchObjectException, PermissionDeniedException;

    void setReleaseData(ReleaseDO releaseDO,
                        UserSessionKey... userSessionKeys) throws VersionMismatchException,
            NoSuchObjectException, FieldException, InvalidFieldValueException,
            PermissionDeniedException;

    /**
     * This and listArtifactsResolved take the same project path and release key pair and return an
     * ArtifactList.
     */
    ArtifactList listArtifactsFound(ProjectPath projectPath, ReleaseKey releaseKey,
                                    UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            PermissionDeniedException;

    ArtifactList listArtifactsResolved(ProjectPath projectPath,
                                       ReleaseKey releaseKey,
                                       UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            PermissionDeniedException;

    /**
     * types is a raw Set whose element type is not stated. SearchQuerySyntaxException is declared
     * here even though no Filter is passed.
     */
    ArtifactList listPlannedArtifacts(ProjectPath projectPath, ReleaseKey releaseKey, Set types,
                                      UserSessionKey... userSessionKeys) throws RBACPermissionDeniedException,
            NoSuchObjectException, SearchQuerySyntaxException, PermissionDeniedException;

    PackageDO getPackageData(FolderPath packageFolderPath,
                             UserSessionKey... userSessionKeys) throws PermissionDeniedException;

    /**
     * The three prepareForDelete methods take no session keys. The file form takes an IItem rather
     * than an ItemPath, while the package and release forms take folder paths.
     */
    void prepareForDeleteFrsFile(IItem frsItem, boolean isCloseOperation);

    void prepareForDeletePackage(FolderPath packageFolderPath, boolean isCloseOperation);

    /**
     * Only the release form declares NoSuchObjectException.
     */
    void prepareForDeleteRelease(FolderPath releaseFolderPath, boolean isCloseOperation) throws NoSuchObjectException;

    /**
     * Copies this service's folders from one project to another, both given by ProjectKey, with no
     * session keys.
     */
    public void copyApplicationFolders(ProjectKey srcProjectKey,
                                       ProjectKey targetProjectKey) throws RBACPermissionDeniedException, NoSuchObjectException;
}
