/*
 * Declares the file release service operations as seen by SOAP clients. Objects nest as project,
 * package, release and file: each list call takes the id of the level above, and each create call
 * takes the parent id plus the new object's values. Every operation takes the session id first and
 * reports failure as RemoteException. Artifacts can be listed per release as reported in or
 * resolved in it, each in two result forms.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList;

import java.rmi.RemoteException;

/**
 * The operations of the file release service (FrsApp): packages, releases, files and the
 * artifacts reported or resolved in a release.
 */
public interface IFrsAppSoap {
    /**
     * Returns the created package, including the id the server assigned.
     */
    public PackageSoapDO createPackage(String sessionId, String projectId, String title,
            String description, boolean isPublished) throws RemoteException;

    /**
     * Lists the packages of one project.
     */
    public PackageSoapList getPackageList(String sessionId,
            String projectId) throws RemoteException;

    public PackageSoapDO getPackageData(String sessionId, String packageId) throws RemoteException;

    /**
     * The package id travels inside packageData, so the object must come from getPackageData or
     * createPackage.
     */
    public void setPackageData(String sessionId, PackageSoapDO packageData) throws RemoteException;

    public void deletePackage(String sessionId, String packageId) throws RemoteException;

    /**
     * Lists the releases of one package.
     */
    public ReleaseSoapList getReleaseList(String sessionId,
            String packageId) throws RemoteException;

    public ReleaseSoapDO createRelease(String sessionId, String packageId, String title,
            String description, String status, String maturity) throws RemoteException;

    public void deleteRelease(String sessionId, String releaseId) throws RemoteException;

    public ReleaseSoapDO getReleaseData(String sessionId, String releaseId) throws RemoteException;

    /**
     * The release id travels inside releaseData.
     */
    public void setReleaseData(String sessionId, ReleaseSoapDO releaseData) throws RemoteException;

    /**
     * Attaches a file to a release; fileId is passed separately from fileName and mimeType.
     */
    public FrsFileSoapDO createFrsFile(String sessionId, String releaseId, String fileName,
            String mimeType, String fileId) throws RemoteException;

    public FrsFileSoapDO getFrsFileData(String sessionId, String frsFileId) throws RemoteException;

    /**
     * Lists the files of one release.
     */
    public FrsFileSoapList getFrsFileList(String sessionId,
            String releaseId) throws RemoteException;

    public void deleteFrsFile(String sessionId, String frsFileId) throws RemoteException;

    public String getFrsFileId(String sessionId, String frsFileId) throws RemoteException;

    public ArtifactSoapList getArtifactListReportedInRelease(String sessionId,
            String releaseId) throws RemoteException;

    /**
     * Same query as getArtifactListReportedInRelease, returning the Artifact2SoapList form.
     */
    public Artifact2SoapList getArtifactListReportedInRelease2(String sessionId,
            String releaseId) throws RemoteException;

    public ArtifactSoapList getArtifactListResolvedInRelease(String sessionId,
            String releaseId) throws RemoteException;

    /**
     * Same query as getArtifactListResolvedInRelease, returning the Artifact2SoapList form.
     */
    public Artifact2SoapList getArtifactListResolvedInRelease2(String sessionId,
            String releaseId) throws RemoteException;
}
