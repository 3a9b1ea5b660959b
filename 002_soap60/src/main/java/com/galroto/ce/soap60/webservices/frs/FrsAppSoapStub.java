/*
 * Calls the FRS operations on a SOAP server through Apache Axis. Every method follows the same
 * steps. It collects the arguments in the order of the remote operation, passing strings through
 * the inherited soapParam. It gets an Axis Call for the operation name from getServiceCall and
 * registers the type mappings of any data class sent or returned. Then it invokes the call with
 * the arguments as an Object array and casts the reply to the declared type. The class holds no
 * fields of its own, and failures from invoke reach the caller as RemoteException.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class FrsAppSoapStub extends com.galroto.ce.soap60.webservices.ClientSoapStub
        implements com.galroto.ce.soap60.webservices.frs.IFrsAppSoap {
    public FrsAppSoapStub(String soapServerUrl) {
        // The server URL is passed straight to the base class.
        super(soapServerUrl);
    }

    public com.galroto.ce.soap60.webservices.frs.PackageSoapDO createPackage(String sessionId, String projectId, String title, String description, boolean isPublished) throws java.rmi.RemoteException {
        // The order of the adds is the parameter order of the SOAP request, so it must match the
        // remote operation's signature.
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(projectId));
        _paramList.add(soapParam(title));
        _paramList.add(soapParam(description));
        // isPublished goes in as an autoboxed Boolean, without soapParam, unlike the string
        // arguments around it.
        _paramList.add(isPublished);
        Call _call = getServiceCall("createPackage");
        // Mappings are registered on this call before invoke, so Axis knows how to map the
        // PackageSoapDO reply.
        PackageSoapDO.registerTypeMappings(_call);
        // toArray(new Object[0]) produces the Object[] that Call.invoke takes. An AxisFault from
        // the server is a RemoteException and passes straight to the caller.
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        // A null reply is returned as null; a reply of another class raises ClassCastException.
        return (com.galroto.ce.soap60.webservices.frs.PackageSoapDO) soapResult;
    }

    public com.galroto.ce.soap60.webservices.frs.PackageSoapList getPackageList(String sessionId, String projectId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(projectId));
        Call _call = getServiceCall("getPackageList");
        // The list operation registers the mappings of PackageSoapList, the class of its reply,
        // not those of PackageSoapDO.
        PackageSoapList.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.frs.PackageSoapList) soapResult;
    }

    public com.galroto.ce.soap60.webservices.frs.PackageSoapDO getPackageData(String sessionId, String packageId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(packageId));
        Call _call = getServiceCall("getPackageData");
        PackageSoapDO.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.frs.PackageSoapDO) soapResult;
    }

    public void setPackageData(String sessionId, PackageSoapDO packageData) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        // packageData is added as the object itself, not through soapParam; the PackageSoapDO
        // mappings below let Axis serialize it.
        _paramList.add(packageData);
        Call _call = getServiceCall("setPackageData");
        PackageSoapDO.registerTypeMappings(_call);
        // The reply of invoke is discarded; the update counts as done when invoke returns without
        // throwing.
        _call.invoke(_paramList.toArray(new Object[0]));
    }

    public void deletePackage(String sessionId, String packageId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(packageId));
        Call _call = getServiceCall("deletePackage");
        // No mappings are registered, since both arguments are strings and nothing is returned.
        _call.invoke(_paramList.toArray(new Object[0]));
    }

    public com.galroto.ce.soap60.webservices.frs.ReleaseSoapList getReleaseList(String sessionId, String packageId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(packageId));
        Call _call = getServiceCall("getReleaseList");
        ReleaseSoapList.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.frs.ReleaseSoapList) soapResult;
    }

    /**
     * The six arguments are added in the order sessionId, packageId, title, description, status,
     * maturity. All of them, status and maturity included, go through soapParam as strings.
     */
    public com.galroto.ce.soap60.webservices.frs.ReleaseSoapDO createRelease(String sessionId, String packageId, String title, String description, String status, String maturity) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(packageId));
        _paramList.add(soapParam(title));
        _paramList.add(soapParam(description));
        _paramList.add(soapParam(status));
        _paramList.add(soapParam(maturity));
        Call _call = getServiceCall("createRelease");
        // ReleaseSoapDO mappings are needed for the reply of createRelease, as for getReleaseData
        // below.
        ReleaseSoapDO.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.frs.ReleaseSoapDO) soapResult;
    }

    public void deleteRelease(String sessionId, String releaseId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(releaseId));
        Call _call = getServiceCall("deleteRelease");
        // Like deletePackage, this call sends only strings and registers no mappings.
        _call.invoke(_paramList.toArray(new Object[0]));
    }

    public com.galroto.ce.soap60.webservices.frs.ReleaseSoapDO getReleaseData(String sessionId, String releaseId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(releaseId));
        Call _call = getServiceCall("getReleaseData");
        ReleaseSoapDO.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.frs.ReleaseSoapDO) soapResult;
    }

    public void setReleaseData(String sessionId, ReleaseSoapDO releaseData) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(releaseData);
        Call _call = getServiceCall("setReleaseData");
        // Registered because the argument releaseData is a ReleaseSoapDO; the reply is ignored, as
        // in setPackageData.
        ReleaseSoapDO.registerTypeMappings(_call);
        _call.invoke(_paramList.toArray(new Object[0]));
    }

    public com.galroto.ce.soap60.webservices.frs.FrsFileSoapDO createFrsFile(String sessionId, String releaseId, String fileName, String mimeType, String fileId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(releaseId));
        _paramList.add(soapParam(fileName));
        _paramList.add(soapParam(mimeType));
        _paramList.add(soapParam(fileId));
        Call _call = getServiceCall("createFrsFile");
        // The FrsFileSoapDO mappings serve the reply only; all five arguments are strings.
        FrsFileSoapDO.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.frs.FrsFileSoapDO) soapResult;
    }

    public com.galroto.ce.soap60.webservices.frs.FrsFileSoapDO getFrsFileData(String sessionId, String frsFileId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(frsFileId));
        Call _call = getServiceCall("getFrsFileData");
        FrsFileSoapDO.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.frs.FrsFileSoapDO) soapResult;
    }

    public com.galroto.ce.soap60.webservices.frs.FrsFileSoapList getFrsFileList(String sessionId, String releaseId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(releaseId));
        Call _call = getServiceCall("getFrsFileList");
        // The file list uses FrsFileSoapList mappings, matching the cast on the returned value.
        FrsFileSoapList.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.frs.FrsFileSoapList) soapResult;
    }

    public void deleteFrsFile(String sessionId, String frsFileId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(frsFileId));
        Call _call = getServiceCall("deleteFrsFile");
        _call.invoke(_paramList.toArray(new Object[0]));
    }

    public java.lang.String getFrsFileId(String sessionId, String frsFileId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(frsFileId));
        Call _call = getServiceCall("getFrsFileId");
        // No mappings are registered because the reply is a plain string, cast directly to String.
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (java.lang.String) soapResult;
    }

    public com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList getArtifactListReportedInRelease(String sessionId, String releaseId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(releaseId));
        Call _call = getServiceCall("getArtifactListReportedInRelease");
        // The artifact lists belong to the tracker package, so the tracker list's own mappings are
        // registered, not an FRS class.
        ArtifactSoapList.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList) soapResult;
    }

    public com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList getArtifactListReportedInRelease2(String sessionId, String releaseId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(releaseId));
        Call _call = getServiceCall("getArtifactListReportedInRelease2");
        // The "2" variant uses Artifact2SoapList both for the mapping and for the cast; swapping
        // in ArtifactSoapList would break the cast.
        Artifact2SoapList.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList) soapResult;
    }

    public com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList getArtifactListResolvedInRelease(String sessionId, String releaseId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(releaseId));
        Call _call = getServiceCall("getArtifactListResolvedInRelease");
        // Same mapping as getArtifactListReportedInRelease; the two operations differ only in the
        // name passed to getServiceCall.
        ArtifactSoapList.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.tracker.ArtifactSoapList) soapResult;
    }

    public com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList getArtifactListResolvedInRelease2(String sessionId, String releaseId) throws java.rmi.RemoteException {
        List _paramList = new ArrayList();
        _paramList.add(soapParam(sessionId));
        _paramList.add(soapParam(releaseId));
        Call _call = getServiceCall("getArtifactListResolvedInRelease2");
        // The last operation pairs the Artifact2SoapList mapping with the Artifact2SoapList cast,
        // like the other "2" variant.
        Artifact2SoapList.registerTypeMappings(_call);
        Object soapResult = _call.invoke(_paramList.toArray(new Object[0]));
        return (com.galroto.ce.soap60.webservices.tracker.Artifact2SoapList) soapResult;
    }
}
