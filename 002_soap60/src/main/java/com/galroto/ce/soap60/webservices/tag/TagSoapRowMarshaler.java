/*
 * Converts one Tag into a TagSoapRow, copying the same fields TagSoapDOMarshalar copies into
 * TagSoapDO: ID, name, description, project, audit dates and version. The creator and last
 * modifier are turned from user IDs into names under the held session key.
 */
package com.galroto.ce.soap60.webservices.tag;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.common.server.tag.domain.Tag;
import com.jalvinex.sf.server.types.UserSessionKey;

public class TagSoapRowMarshaler extends TagSoapMarshaler {
    private UserSessionKey mSessionKey;
    
    private TagSoapRowMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }
    
    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new TagSoapRowMarshaler(sessionKey);
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // A new row is made on each call; the input must be a Tag or the cast fails.
        TagSoapRow soapRow = new TagSoapRow();
        Tag rmiRow = (Tag) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }
    
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        TagSoapRow soapRow = (TagSoapRow) soapObject;
        Tag rmiRow = (Tag) rmiObject;
        soapRow.setId(rmiRow.getId());
        soapRow.setName(rmiRow.getName());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setProjectId(rmiRow.getProjectId());
        soapRow.setCreatedBy(getUserName(rmiRow.getCreatedById(), mSessionKey));
        soapRow.setCreatedDate(rmiRow.getDateCreated());
        soapRow.setLastModifiedBy(getUserName(rmiRow.getLastModifiedById(), mSessionKey));
        soapRow.setLastModifiedDate(rmiRow.getDateLastModified());
        soapRow.setDeletedDate(rmiRow.getDateDeleted());
        soapRow.setVersion(rmiRow.getVersion());
        // Runs after the fields are set, handing the filled row and the source tag to the
        // inherited protectedRmiToSoap.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
