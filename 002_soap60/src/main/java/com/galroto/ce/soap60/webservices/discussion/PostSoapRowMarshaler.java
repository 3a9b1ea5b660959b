package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.discussion.PostRow;

/**
 * DataList marshaler and unmarshaler utility class.
 *
 *
 */
public class PostSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * Eager singleton, reached only through getInstance because of the private constructor.
     */
    private static SoapMarshaler smInstance = new PostSoapRowMarshaler();

    /**
     * Constructor - protect against construction
     */
    private PostSoapRowMarshaler() {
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
        // Rows are send-only, and this always throws.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) "
                + "not supported!");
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
        // The protected form always throws too.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) "
                + "not supported!");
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
        // A new row is created per call.
        PostSoapRow soapRow = new PostSoapRow();
        PostRow rmiRow = (PostRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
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
        PostSoapRow soapRow = (PostSoapRow) soapObject;
        PostRow rmiRow = (PostRow) rmiObject;

        // The id, project, forum and topic keys are dereferenced without checks. Each must be
        // non-null on the PostRow, or NullPointerException is thrown part-way through filling the
        // row.
        soapRow.setId(rmiRow.getId().getGuid());

        // Only the reply key is null-checked. A missing reply becomes "" so the row always carries
        // a string here, unlike PostSoapDOMarshaler, which leaves it unset.
        if (rmiRow.getReplyToId() != null) {
            soapRow.setReplyToId(rmiRow.getReplyToId().getGuid());
        } else {
            soapRow.setReplyToId("");
        }

        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setContent(rmiRow.getContent());
        soapRow.setProjectId(rmiRow.getProjectId().getGuid());
        soapRow.setForumId(rmiRow.getForumId().getGuid());
        soapRow.setTopicId(rmiRow.getTopicId().getGuid());
        soapRow.setCreatedByUserName(rmiRow.getCreatedByUserName());
        // The created date is passed through unchanged, with no conversion.
        soapRow.setCreatedDate(rmiRow.getCreatedDate());
        soapRow.setStatus(rmiRow.getStatus());

        // The parent copies its fields last, after every post-specific field is set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}

/*
 * Modeline for vim
 *
 * vim:ts=4:sw=4:et
 */
