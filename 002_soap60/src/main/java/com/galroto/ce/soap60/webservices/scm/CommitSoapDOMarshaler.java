/*
 * Singleton that converts between CommitSoapDO and the server's CommitDO. Each public method
 * creates an empty target and calls its protected counterpart, which copies the commit fields and
 * then hands the target to ItemSoapDOMarshaler for the inherited item fields.
 * ScmFileSoapListMarshaler converts the files in both directions. When converting to SOAP, each
 * file row also gets the commit's message, so a client reading a single row sees the message of
 * the commit it belongs to.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.scm.CommitDO;
import com.jalvinex.sf.server.services.scm.ScmFileList;

public class CommitSoapDOMarshaler extends ItemSoapDOMarshaler {
    /**
     * Created eagerly when the class loads and returned by getInstance(); the private constructor
     * prevents any other instance.
     */
    private static SoapMarshaler smInstance = new CommitSoapDOMarshaler();

    private CommitSoapDOMarshaler() {

    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    @Override
    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException {
        CommitSoapDO soapDO = (CommitSoapDO) soapObject;
        CommitDO rmiDO = new CommitDO();

        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        CommitSoapDO soapDO = (CommitSoapDO) soapObject;
        CommitDO rmiDO = (CommitDO) rmiObject;

        rmiDO.setCommitMessage(soapDO.getCommitMessage());
        rmiDO.setCreatedByFullname(soapDO.getCreatedByFullname());
        rmiDO.setFiles((ScmFileList) ScmFileSoapListMarshaler.getInstance().soapToRmi(soapDO.getFiles()));
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        CommitSoapDO soapDO = new CommitSoapDO();
        CommitDO rmiDO = (CommitDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        CommitSoapDO soapDO = (CommitSoapDO) soapObject;
        CommitDO rmiDO = (CommitDO) rmiObject;
        soapDO.setCommitMessage(rmiDO.getCommitMessage());
        soapDO.setCreatedByFullname(rmiDO.getCreatedByFullname());

        // The loop below reads the length of the row array, so the list marshaler must return a
        // non-null list whose dataRows is not null.
        ScmFileSoapList scmFileList = (ScmFileSoapList) ScmFileSoapListMarshaler.getInstance().rmiToSoap(rmiDO.getFiles());
        ScmFileSoapRow fileRows[] = scmFileList.getDataRows();

        // copy the commit message onto every file row
        for(int i = 0; i < fileRows.length; i++) {
            ScmFileSoapRow fileRow = fileRows[i];
            fileRow.setCommitMessage(rmiDO.getCommitMessage());
        }
        soapDO.setFiles(scmFileList);
        // Called last so that the base marshaler adds the inherited item fields after the
        // commit-specific ones.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
