/*
 * Singleton that converts between Commit2SoapDO and the server's CommitDO in both directions. The
 * public soapToRmi and rmiToSoap create an empty target and pass it to the protected methods.
 * Those copy the commit fields first and then let ItemSoapDOMarshaler fill in the inherited item
 * fields. The files are converted by list marshalers: ScmFileSoapListMarshaler on the way to RMI
 * and ScmFile2SoapListMarshaler on the way back to SOAP.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.scm.CommitDO;
import com.jalvinex.sf.server.services.scm.ScmFileList;

public class Commit2SoapDOMarshaler extends ItemSoapDOMarshaler {

    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static SoapMarshaler smInstance = new Commit2SoapDOMarshaler();

    private Commit2SoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    @Override
    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException {
        Commit2SoapDO soapDO = (Commit2SoapDO) soapObject;
        CommitDO rmiDO = new CommitDO();
        // Runs through the protected method so the same copy logic serves both this entry point
        // and subclasses that supply their own target object.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        Commit2SoapDO soapDO = (Commit2SoapDO) soapObject;
        CommitDO rmiDO = (CommitDO) rmiObject;

        rmiDO.setCommitMessage(soapDO.getCommitMessage());
        rmiDO.setCreatedByFullname(soapDO.getCreatedByFullname());
        // The file list is passed to ScmFileSoapListMarshaler and its result is cast to
        // ScmFileList.
        rmiDO.setFiles((ScmFileList) ScmFileSoapListMarshaler.getInstance().soapToRmi(soapDO.getFiles()));

        // The base class runs last, after the commit-specific fields are set, and copies the
        // inherited item fields onto the same CommitDO.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        Commit2SoapDO soapDO = new Commit2SoapDO();
        CommitDO rmiDO = (CommitDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        Commit2SoapDO soapDO = (Commit2SoapDO) soapObject;
        CommitDO rmiDO = (CommitDO) rmiObject;
        soapDO.setCommitMessage(rmiDO.getCommitMessage());
        soapDO.setCreatedByFullname(rmiDO.getCreatedByFullname());
        // ScmFile2SoapListMarshaler produces the ScmFile2SoapList type that this bean's files
        // field declares.
        soapDO.setFiles((ScmFile2SoapList) ScmFile2SoapListMarshaler.getInstance().rmiToSoap(rmiDO.getFiles()));
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
