// Stand-in for the backend's host side: FrsService, the file release system's packages, releases and files.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.frs.FrsFileDO;
import com.jalvinex.sf.server.services.frs.FrsFileList;
import com.jalvinex.sf.server.services.frs.FrsFileRow;
import com.jalvinex.sf.server.services.frs.PackageDO;
import com.jalvinex.sf.server.services.frs.PackageList;
import com.jalvinex.sf.server.services.frs.PackageRow;
import com.jalvinex.sf.server.services.frs.ReleaseDO;
import com.jalvinex.sf.server.services.frs.ReleaseList;
import com.jalvinex.sf.server.services.frs.ReleaseRow;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.services.tracker.ArtifactRow;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.FrsApplication;
import com.jalvinex.sf.server.types.FrsFileKey;
import com.jalvinex.sf.server.types.FrsFileType;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.PackageKey;
import com.jalvinex.sf.server.types.PackageType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.ReleaseType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Packages are folders below the project's file release folder, releases folders below their
 * package, files items in their release.
 */
public class FrsStandIn extends StandIn {

    public PackageDO createPackage(ProjectPath projectPath, String packageName, String packageDisplayName,
            String packageDescription, String packageState, boolean monitored, UserSessionKey... userSessionKeys)
            throws ObjectAlreadyExistsException {
        FolderPath application = FrsApplication.getApplicationFolder(projectPath);
        Folders.unique(new FolderPath(application, packageName));
        PackageDO data = new PackageDO();
        data.setTitle(packageDisplayName);
        data.setDescription(packageDescription);
        data.setStatus(packageState);
        data.setIsPublished(monitored);
        return Folders.create(data, new PackageKey(STORE.newId(PackageType.getType())), application, packageName,
                userSessionKeys);
    }

    /** Read as FrsAppSoap passes them: title, description, status, maturity. */
    public ReleaseDO createRelease(FolderPath packageFolderPath, String name, String displayName,
            String releaseNotes, String description, String state, UserSessionKey... userSessionKeys)
            throws ObjectAlreadyExistsException {
        Folders.unique(new FolderPath(packageFolderPath, name));
        ReleaseDO data = new ReleaseDO();
        data.setTitle(displayName);
        data.setDescription(releaseNotes);
        data.setStatus(description);
        data.setMaturity(state);
        return Folders.create(data, new ReleaseKey(STORE.newId(ReleaseType.getType())), packageFolderPath, name,
                userSessionKeys);
    }

    /** Read as FrsAppSoap passes them: file name, description, mime type, file name, size, content, status. */
    public FrsFileDO createFrsFile(FolderPath releaseFolderPath, String fileDisplayName, String fileName,
            String fileDescription, String fileContentType, long size, GuidKey guidKey, String checksum,
            UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException {
        ItemPath path = new ItemPath(releaseFolderPath, fileDisplayName);
        if (CoreStandIn.find(path, FrsFileDO.class) != null) {
            throw new ObjectAlreadyExistsException(path.getPathString());
        }
        FrsFileDO data = new FrsFileDO();
        data.setTitle(fileDisplayName);
        data.setDescription(fileName);
        data.setMimeType(fileDescription);
        data.setFilename(fileContentType);
        data.setSize(size);
        data.setContentKey(guidKey);
        data.setStatus(checksum);
        return Folders.create(data, new FrsFileKey(STORE.newId(FrsFileType.getType())), releaseFolderPath,
                fileDisplayName, userSessionKeys);
    }

    public PackageDO getPackageData(FolderPath packageFolderPath, UserSessionKey... userSessionKeys) {
        return Folders.get(packageFolderPath, PackageDO.class);
    }

    public ReleaseDO getReleaseData(FolderPath releaseFolderPath, UserSessionKey... userSessionKeys) {
        return Folders.get(releaseFolderPath, ReleaseDO.class);
    }

    public FrsFileDO getFrsFileData(ItemPath frsFilePath, UserSessionKey... userSessionKeys) {
        return Folders.get(frsFilePath, FrsFileDO.class);
    }

    public void setPackageData(PackageDO packageDO, UserSessionKey... userSessionKeys)
            throws VersionMismatchException, NoSuchObjectException {
        PackageDO stored = STORE.get(packageDO.getId().getGuid(), PackageDO.class);
        packageDO.setDownloaded(stored == null ? 0 : stored.getDownloaded());
        Folders.set(packageDO, PackageDO.class, userSessionKeys);
    }

    public void setReleaseData(ReleaseDO releaseDO, UserSessionKey... userSessionKeys)
            throws VersionMismatchException, NoSuchObjectException {
        ReleaseDO stored = STORE.get(releaseDO.getId().getGuid(), ReleaseDO.class);
        releaseDO.setDownloaded(stored == null ? 0 : stored.getDownloaded());
        Folders.set(releaseDO, ReleaseDO.class, userSessionKeys);
    }

    public void incrementDownloadCount(ReleaseKey releaseKey, UserSessionKey... userSessionKeys) {
        ReleaseDO release = STORE.get(releaseKey.getGuid(), ReleaseDO.class);
        if (release != null) {
            release.setDownloaded(release.getDownloaded() + 1);
        }
    }

    public void deletePackage(FolderPath packageFolderPath, UserSessionKey... userSessionKeys) {
        Folders.delete(packageFolderPath, userSessionKeys);
    }

    public void deleteRelease(FolderPath releaseFolderPath, UserSessionKey... userSessionKeys) {
        Folders.delete(releaseFolderPath, userSessionKeys);
    }

    public void deleteFrsFile(ItemPath frsFilePath, UserSessionKey... userSessionKeys) {
        Folders.delete(frsFilePath, userSessionKeys);
    }

    public PackageList listPackages(ProjectPath projectWithFrsModulePath, UserSessionKey... userSessionKeys) {
        PackageList list = new PackageList();
        FolderPath application = FrsApplication.getApplicationFolder(projectWithFrsModulePath);
        for (PackageDO data : Folders.below(application, PackageDO.class)) {
            PackageRow row = Folders.row(new PackageRow(), data);
            row.setStatus(data.getStatus());
            row.setIsPublished(data.getIsPublished());
            row.setDownloaded(data.getDownloaded());
            list.add(row);
        }
        return list;
    }

    /** The SOAP layer passes no filter. */
    public ReleaseList listReleases(FolderPath packageFolderPath, Filter searchFilter, boolean beIncludeCutomFields,
            UserSessionKey... userSessionKeys) {
        ReleaseList list = new ReleaseList();
        String packageTitle = Folders.get(packageFolderPath, PackageDO.class).getTitle();
        for (ReleaseDO data : Folders.below(packageFolderPath, ReleaseDO.class)) {
            ReleaseRow row = Folders.row(new ReleaseRow(), data);
            row.setStatus(data.getStatus());
            row.setMaturity(data.getMaturity());
            row.setDownloaded(data.getDownloaded());
            row.setPackageTitle(packageTitle);
            list.add(row);
        }
        return list;
    }

    public FrsFileList listFrsFiles(FolderPath releaseFolderPath, UserSessionKey... userSessionKeys) {
        FrsFileList list = new FrsFileList();
        ReleaseDO release = Folders.get(releaseFolderPath, ReleaseDO.class);
        for (FrsFileDO data : Folders.below(releaseFolderPath, FrsFileDO.class)) {
            FrsFileRow row = Folders.row(new FrsFileRow(), data);
            row.setReleaseId((ReleaseKey) release.getId());
            row.setReleaseTitle(release.getTitle());
            row.setDescription(data.getDescription());
            row.setStatus(data.getStatus());
            row.setFilename(data.getFilename());
            row.setMimeType(data.getMimeType());
            row.setFileSize(data.getSize());
            row.setContentId(data.getContentKey());
            list.add(row);
        }
        return list;
    }

    /** The project's artifacts reported in the release. */
    public ArtifactList listArtifactsFound(ProjectPath projectPath, ReleaseKey releaseKey,
            UserSessionKey... userSessionKeys) {
        return artifacts(projectPath, releaseKey, false);
    }

    /** The project's artifacts resolved in the release. */
    public ArtifactList listArtifactsResolved(ProjectPath projectPath, ReleaseKey releaseKey,
            UserSessionKey... userSessionKeys) {
        return artifacts(projectPath, releaseKey, true);
    }

    private static ArtifactList artifacts(ProjectPath projectPath, ReleaseKey releaseKey, boolean resolved) {
        List<ArtifactDO> found = new ArrayList<ArtifactDO>();
        for (ArtifactDO data : STORE.children(null, ArtifactDO.class)) {
            if (releaseKey.equals(resolved ? data.getResolvedReleaseId() : data.getReleaseId())
                    && projectPath.equals(data.getPath().getProjectPath())) {
                found.add(data);
            }
        }
        return TrackerStandIn.rows(new ArtifactList(), ArtifactRow.class, found, null, 0);
    }
}
