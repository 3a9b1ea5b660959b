/*
 * Stands in for the FRS SOAP client in tests, so no server is contacted. Each operation of
 * IFrsAppSoap has one or more prepare methods. A prepare method hands an operation name, an
 * argument array and an expected outcome to the inherited addSimulatedResult. The operation itself
 * passes the same name, and an argument array built in the same order, to simulateCall, then turns
 * what comes back into its declared return type. A test therefore prepares first and then lets the
 * code under test call the operation. Operations that return nothing use the string "void" as
 * their expected outcome and treat anything else as an error.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;

import java.rmi.StubNotFoundException;

public class FrsAppSoapMockStub extends ClientSoapMockStub implements com.galroto.ce.soap60.webservices.frs.IFrsAppSoap {
    /**
     * The URL is only passed on to the base class; no method of this class uses it.
     */
    public FrsAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Registers the outcome for createPackage with exactly these five values; isPublished is boxed
     * into a Boolean inside the array. Keep the order of this array in step with the one
     * createPackage builds, since both go to the base class under the same name.
     */
    public void prepareCreatePackage(String sessionId, String projectId, String title, String description, boolean isPublished, Object result) {
        this.addSimulatedResult("createPackage",new Object[]{sessionId, projectId, title, description, isPublished},result);
    }

    public com.galroto.ce.soap60.webservices.frs.PackageSoapDO createPackage(String sessionId, String projectId, String title, String description, boolean isPublished) throws java.rmi.RemoteException {
        // Whatever simulateCall returns is cast to PackageSoapDO. A prepared result of another
        // class ends in ClassCastException here, and a null result is returned as null.
        Object result = this.simulateCall("createPackage",new Object[]{sessionId, projectId, title, description, isPublished});
        return (com.galroto.ce.soap60.webservices.frs.PackageSoapDO) result;
    }

    /**
     * Takes the expected result as Object, so the test decides what getPackageList hands back,
     * including null.
     */
    public void prepareGetPackageList(String sessionId, String projectId, Object result) {
        this.addSimulatedResult("getPackageList",new Object[]{sessionId, projectId},result);
    }

    public com.galroto.ce.soap60.webservices.frs.PackageSoapList getPackageList(String sessionId, String projectId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("getPackageList",new Object[]{sessionId, projectId});
        return (com.galroto.ce.soap60.webservices.frs.PackageSoapList) result;
    }

    public void prepareGetPackageData(String sessionId, String packageId, Object result) {
        this.addSimulatedResult("getPackageData",new Object[]{sessionId, packageId},result);
    }

    /**
     * Uses the same argument order, sessionId then packageId, as prepareGetPackageData; the result
     * is cast to PackageSoapDO the same way as in createPackage.
     */
    public com.galroto.ce.soap60.webservices.frs.PackageSoapDO getPackageData(String sessionId, String packageId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("getPackageData",new Object[]{sessionId, packageId});
        return (com.galroto.ce.soap60.webservices.frs.PackageSoapDO) result;
    }

    public void prepareSetPackageData(String sessionId, PackageSoapDO packageData) {
        // The literal "void" is the marker that setPackageData checks for; preparing with it means
        // the call should return normally.
        String result = "void";
        this.addSimulatedResult("setPackageData",new Object[]{sessionId, packageData},result);
    }

    /**
     * Overload that registers the given exception as the outcome in place of the "void" marker,
     * under the same name and arguments as the plain overload.
     */
    public void prepareSetPackageData(String sessionId, PackageSoapDO packageData, Exception exception) {
        this.addSimulatedResult("setPackageData",new Object[]{sessionId, packageData},exception);
    }

    public void setPackageData(String sessionId, PackageSoapDO packageData) throws java.rmi.RemoteException {
        Object result = this.simulateCall("setPackageData",new Object[]{sessionId, packageData});
        // "void".equals(result) puts the literal first, so a null result cannot cause a
        // NullPointerException. Null, an exception object or any value other than the marker
        // string ends in StubNotFoundException carrying the operation name.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setPackageData");
        }
    }

    public void prepareDeletePackage(String sessionId, String packageId) {
        // Same "void" marker convention as prepareSetPackageData, registered under the name
        // deletePackage.
        String result = "void";
        this.addSimulatedResult("deletePackage",new Object[]{sessionId, packageId},result);
    }

    public void prepareDeletePackage(String sessionId, String packageId, Exception exception) {
        this.addSimulatedResult("deletePackage",new Object[]{sessionId, packageId},exception);
    }

    public void deletePackage(String sessionId, String packageId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("deletePackage",new Object[]{sessionId, packageId});
        // Same check as in setPackageData: only the exact string "void" lets deletePackage return
        // without throwing.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deletePackage");
        }
    }

    public void prepareGetReleaseList(String sessionId, String packageId, Object result) {
        this.addSimulatedResult("getReleaseList",new Object[]{sessionId, packageId},result);
    }

    public com.galroto.ce.soap60.webservices.frs.ReleaseSoapList getReleaseList(String sessionId, String packageId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("getReleaseList",new Object[]{sessionId, packageId});
        return (com.galroto.ce.soap60.webservices.frs.ReleaseSoapList) result;
    }

    /**
     * Registers the outcome for all six createRelease values. status and maturity are plain
     * strings here, checked by nothing in this class.
     */
    public void prepareCreateRelease(String sessionId, String packageId, String title, String description, String status, String maturity, Object result) {
        this.addSimulatedResult("createRelease",new Object[]{sessionId, packageId, title, description, status, maturity},result);
    }

    public com.galroto.ce.soap60.webservices.frs.ReleaseSoapDO createRelease(String sessionId, String packageId, String title, String description, String status, String maturity) throws java.rmi.RemoteException {
        // The array mirrors prepareCreateRelease field for field; a result of the wrong class
        // fails at the ReleaseSoapDO cast.
        Object result = this.simulateCall("createRelease",new Object[]{sessionId, packageId, title, description, status, maturity});
        return (com.galroto.ce.soap60.webservices.frs.ReleaseSoapDO) result;
    }

    public void prepareDeleteRelease(String sessionId, String releaseId) {
        String result = "void";
        this.addSimulatedResult("deleteRelease",new Object[]{sessionId, releaseId},result);
    }

    public void prepareDeleteRelease(String sessionId, String releaseId, Exception exception) {
        this.addSimulatedResult("deleteRelease",new Object[]{sessionId, releaseId},exception);
    }

    public void deleteRelease(String sessionId, String releaseId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("deleteRelease",new Object[]{sessionId, releaseId});
        // Only the "void" marker passes; anything else prepared for deleteRelease becomes a
        // StubNotFoundException naming the operation.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteRelease");
        }
    }

    public void prepareGetReleaseData(String sessionId, String releaseId, Object result) {
        this.addSimulatedResult("getReleaseData",new Object[]{sessionId, releaseId},result);
    }

    public com.galroto.ce.soap60.webservices.frs.ReleaseSoapDO getReleaseData(String sessionId, String releaseId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("getReleaseData",new Object[]{sessionId, releaseId});
        return (com.galroto.ce.soap60.webservices.frs.ReleaseSoapDO) result;
    }

    public void prepareSetReleaseData(String sessionId, ReleaseSoapDO releaseData) {
        String result = "void";
        this.addSimulatedResult("setReleaseData",new Object[]{sessionId, releaseData},result);
    }

    public void prepareSetReleaseData(String sessionId, ReleaseSoapDO releaseData, Exception exception) {
        this.addSimulatedResult("setReleaseData",new Object[]{sessionId, releaseData},exception);
    }

    /**
     * Any outcome registered through the exception overload, or any other non-"void" value, makes
     * this method throw StubNotFoundException.
     */
    public void setReleaseData(String sessionId, ReleaseSoapDO releaseData) throws java.rmi.RemoteException {
        Object result = this.simulateCall("setReleaseData",new Object[]{sessionId, releaseData});
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setReleaseData");
        }
    }

    /**
     * Registers the outcome for createFrsFile with five strings in the order the operation uses:
     * session, release, file name, MIME type, file id.
     */
    public void prepareCreateFrsFile(String sessionId, String releaseId, String fileName, String mimeType, String fileId, Object result) {
        this.addSimulatedResult("createFrsFile",new Object[]{sessionId, releaseId, fileName, mimeType, fileId},result);
    }

    public com.galroto.ce.soap60.webservices.frs.FrsFileSoapDO createFrsFile(String sessionId, String releaseId, String fileName, String mimeType, String fileId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("createFrsFile",new Object[]{sessionId, releaseId, fileName, mimeType, fileId});
        return (com.galroto.ce.soap60.webservices.frs.FrsFileSoapDO) result;
    }

    public void prepareGetFrsFileData(String sessionId, String frsFileId, Object result) {
        this.addSimulatedResult("getFrsFileData",new Object[]{sessionId, frsFileId},result);
    }

    /**
     * Returns the prepared result cast to FrsFileSoapDO, the same class createFrsFile returns.
     */
    public com.galroto.ce.soap60.webservices.frs.FrsFileSoapDO getFrsFileData(String sessionId, String frsFileId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("getFrsFileData",new Object[]{sessionId, frsFileId});
        return (com.galroto.ce.soap60.webservices.frs.FrsFileSoapDO) result;
    }

    public void prepareGetFrsFileList(String sessionId, String releaseId, Object result) {
        this.addSimulatedResult("getFrsFileList",new Object[]{sessionId, releaseId},result);
    }

    public com.galroto.ce.soap60.webservices.frs.FrsFileSoapList getFrsFileList(String sessionId, String releaseId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("getFrsFileList",new Object[]{sessionId, releaseId});
        return (com.galroto.ce.soap60.webservices.frs.FrsFileSoapList) result;
    }

    public void prepareDeleteFrsFile(String sessionId, String frsFileId) {
        // Marker "void" again, so deleteFrsFile returns normally for these two arguments.
        String result = "void";
        this.addSimulatedResult("deleteFrsFile",new Object[]{sessionId, frsFileId},result);
    }

    public void prepareDeleteFrsFile(String sessionId, String frsFileId, Exception exception) {
        this.addSimulatedResult("deleteFrsFile",new Object[]{sessionId, frsFileId},exception);
    }

    public void deleteFrsFile(String sessionId, String frsFileId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("deleteFrsFile",new Object[]{sessionId, frsFileId});
        // A missing or different outcome for deleteFrsFile is reported as StubNotFoundException,
        // not as a null return.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteFrsFile");
        }
    }

    public void prepareGetFrsFileId(String sessionId, String frsFileId, Object result) {
        this.addSimulatedResult("getFrsFileId",new Object[]{sessionId, frsFileId},result);
    }

    public java.lang.String getFrsFileId(String sessionId, String frsFileId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("getFrsFileId",new Object[]{sessionId, frsFileId});
        // The result is cast to String, so prepareGetFrsFileId must have been given a String or
        // null.
        return (java.lang.String) result;
    }

    public void prepareGetArtifactListReportedInRelease(String sessionId, String releaseId, Object result) {
        this.addSimulatedResult("getArtifactListReportedInRelease",new Object[]{sessionId, releaseId},result);
    }

    /**
     * Returns the tracker type ArtifactSoapList, although the operation belongs to the FRS
     * interface.
     */
    public com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList getArtifactListReportedInRelease(String sessionId, String releaseId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("getArtifactListReportedInRelease",new Object[]{sessionId, releaseId});
        return (com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList) result;
    }

    public void prepareGetArtifactListReportedInRelease2(String sessionId, String releaseId, Object result) {
        // The "2" operations are registered under their own names, so preparing
        // getArtifactListReportedInRelease does not set up this one.
        this.addSimulatedResult("getArtifactListReportedInRelease2",new Object[]{sessionId, releaseId},result);
    }

    /**
     * Cast to Artifact2SoapList, a different class from the one getArtifactListReportedInRelease
     * returns; giving one list type to the other operation ends in ClassCastException.
     */
    public com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList getArtifactListReportedInRelease2(String sessionId, String releaseId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("getArtifactListReportedInRelease2",new Object[]{sessionId, releaseId});
        return (com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList) result;
    }

    public void prepareGetArtifactListResolvedInRelease(String sessionId, String releaseId, Object result) {
        this.addSimulatedResult("getArtifactListResolvedInRelease",new Object[]{sessionId, releaseId},result);
    }

    public com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList getArtifactListResolvedInRelease(String sessionId, String releaseId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("getArtifactListResolvedInRelease",new Object[]{sessionId, releaseId});
        return (com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList) result;
    }

    public void prepareGetArtifactListResolvedInRelease2(String sessionId, String releaseId, Object result) {
        this.addSimulatedResult("getArtifactListResolvedInRelease2",new Object[]{sessionId, releaseId},result);
    }

    /**
     * The last operation follows the same pattern: name and argument order must match
     * prepareGetArtifactListResolvedInRelease2.
     */
    public com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList getArtifactListResolvedInRelease2(String sessionId, String releaseId) throws java.rmi.RemoteException {
        Object result = this.simulateCall("getArtifactListResolvedInRelease2",new Object[]{sessionId, releaseId});
        return (com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList) result;
    }
}
