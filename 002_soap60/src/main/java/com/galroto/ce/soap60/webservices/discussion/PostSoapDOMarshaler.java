package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.discussion.PostDO;
import com.jalvinex.sf.server.types.PostKey;

/**
 * Data object marshaler and unmarshaler utility class.
 *
 *
 */
public class PostSoapDOMarshaler extends ItemSoapDOMarshaler {

    /**
     * Eager singleton. The private constructor leaves getInstance as the only access.
     */
    private static SoapMarshaler smInstance = new PostSoapDOMarshaler();

    /**
     * Protect against construction
     */
    private PostSoapDOMarshaler() {
    }

    /**
     * Get the singleton instance
     *
     * @return The singleton instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Unmarshal data from the soap form
     *
     * @param soapObject
     *            The object in the soap form
     * @exception SoapMarshalingException
     *                Can't unmarshal
     * @return The object in the RMI form (unmarshaled)
     */
    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // A new PostDO is created per call and filled through the protected method.
        PostSoapDO soapDO = (PostSoapDO) soapObject;
        PostDO rmiDO = new PostDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * Unmarshal data from the soap form
     *
     * @param soapObject
     *            The object in the soap form
     * @param rmiObject
     *            The object in the RMI form
     * @exception SoapMarshalingException
     *                Can't unmarshal
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PostSoapDO soapDO = (PostSoapDO) soapObject;
        PostDO rmiDO = (PostDO) rmiObject;
        // Content and status are copied as-is, with no checks on the status value.
        rmiDO.setContent(soapDO.getContent());
        rmiDO.setStatus(soapDO.getStatus());
        // A PostKey is built only from a non-null id. With null, setReplyToId is never called and
        // the new PostDO keeps its default.
        if (soapDO.getReplyToId() != null) {
            PostKey theKey = new PostKey(soapDO.getReplyToId());
            rmiDO.setReplyToId(theKey);
        }
        // Item-level fields are copied by the parent last, so for any field both levels set, the
        // parent's value wins.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * Marshal data to the soap form
     *
     * @param rmiObject
     *            The object in RMI form to retrieve data from
     * @exception SoapMarshalingException
     *                The data can't be marshaled
     * @return The object in soap form (marshaled)
     */
    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // A new PostSoapDO is created per call, so returned objects are not shared.
        PostSoapDO soapDO = new PostSoapDO();
        PostDO rmiDO = (PostDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * Marshal data to the soap form
     *
     * @param soapObject
     *            The object in the soap form
     * @param rmiObject
     *            The object in the RMI form to retrieve data from
     * @exception SoapMarshalingException
     *                The data can't be marshaled
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PostSoapDO soapDO = (PostSoapDO) soapObject;
        PostDO rmiDO = (PostDO) rmiObject;
        soapDO.setContent(rmiDO.getContent());
        // A null reply key leaves the SOAP replyToId unset. The row marshaler instead sends "" in
        // that case.
        if (rmiDO.getReplyToId() != null) {
            soapDO.setReplyToId(rmiDO.getReplyToId().getGuid());
        }
        soapDO.setStatus(rmiDO.getStatus());
        // Parent item fields are copied after the post-specific ones.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}

/*
 * Modeline for vim
 *
 * vim:ts=4:sw=4:et
 */
