/*
 * Converts one server-side Tag into a TagSoapDO for a SOAP reply, in that direction only. Each
 * instance holds the caller's session key, which is used to turn the creator and last-modifier
 * user IDs into user names through getUserName; getInstance builds a new marshaler on every call.
 */
package com.galroto.ce.soap60.webservices.tag;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.common.server.tag.domain.Tag;
import com.jalvinex.sf.server.types.UserSessionKey;

public class TagSoapDOMarshalar extends TagSoapMarshaler {
    private UserSessionKey mSessionKey;
    
    private TagSoapDOMarshalar(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }
    
    public static TagSoapDOMarshalar getInstance(UserSessionKey sessionKey) {
        return new TagSoapDOMarshalar(sessionKey);
    }
    /**
     * The cast fails with ClassCastException unless the object is a Tag; the new TagSoapDO is
     * filled by protectedRmiToSoap.
     */
    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TagSoapDO soapDO = new TagSoapDO();
        Tag domain = (Tag) rmiObject;
        protectedRmiToSoap(soapDO, domain);
        return soapDO;
    }
    
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        TagSoapDO soapDO = (TagSoapDO) soapObject;
        Tag domain = (Tag) rmiObject;
        soapDO.setId(domain.getId());
        soapDO.setName(domain.getName());
        soapDO.setDescription(domain.getDescription());
        soapDO.setProjectId(domain.getProjectId());
        // A null creator ID gives a null name; a user ID the user service does not know ends the
        // conversion with SfSystemException.
        soapDO.setCreatedBy(getUserName(domain.getCreatedById(), mSessionKey));
        soapDO.setCreatedDate(domain.getDateCreated());
        soapDO.setLastModifiedBy(getUserName(domain.getLastModifiedById(), mSessionKey));
        soapDO.setLastModifiedDate(domain.getDateLastModified());
        soapDO.setDeletedDate(domain.getDateDeleted());
        soapDO.setVersion(domain.getVersion());
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
