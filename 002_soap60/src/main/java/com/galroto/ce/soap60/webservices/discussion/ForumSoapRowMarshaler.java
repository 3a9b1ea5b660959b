package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.discussion.ForumRow;

/**
 * DataRow marshaler and unmarshaler utility class.
 *
 *
 */
public class ForumSoapRowMarshaler extends FolderSoapRowMarshaler {

    /**
     * Eager singleton, reached only through getInstance because of the private constructor.
     */
    private static SoapMarshaler smInstance = new ForumSoapRowMarshaler();

    /**
     * Constructor - protect against construction
     */
    private ForumSoapRowMarshaler() {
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
        // Rows are send-only. SOAP to RMI conversion always throws.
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
        // The protected form always throws as well, so no partial row is ever produced.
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
        // A new row object is created per call.
        ForumSoapRow soapRow = new ForumSoapRow();
        ForumRow rmiRow = (ForumRow) rmiObject;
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
        ForumSoapRow soapRow = (ForumSoapRow) soapObject;
        ForumRow rmiRow = (ForumRow) rmiObject;
        // The source getter is getIsListEnabled, matching the row property name rather than the
        // DO's listEnabled.
        soapRow.setIsListEnabled(rmiRow.getIsListEnabled());
        soapRow.setListName(rmiRow.getListName());
        soapRow.setFooter(rmiRow.getFooter());
        soapRow.setPrefix(rmiRow.getPrefix());
        soapRow.setForumType(rmiRow.getForumType());
        soapRow.setPrivateForum(rmiRow.getPrivateForum());
        // ForumRow.getReplyTo feeds setReplyto. The names differ only in capitalisation on the
        // SOAP side.
        soapRow.setReplyto(rmiRow.getReplyTo());
        // Folder-level row fields are copied by the parent after the forum fields.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}

/*
 * Modeline for vim
 *
 * vim:ts=4:sw=4:et
 */
