package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.discussion.ForumDO;
import com.jalvinex.sf.server.services.discussion.TopicDO;

/**
 * Data object marshaler and unmarshaler utility class.
 *
 *
 */
public class ForumSoapDOMarshaler extends FolderSoapDOMarshaler {

    /**
     * Eager singleton created at class load. The private constructor makes getInstance the only
     * way in, and the marshaler keeps no per-call state in its own fields.
     */
    private static SoapMarshaler smInstance = new ForumSoapDOMarshaler();

    /**
     * Protect against construction
     */
    private ForumSoapDOMarshaler() {
    }

    /**
     * Gets the singleton instance.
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
        ForumSoapDO soapDO = (ForumSoapDO) soapObject;

        ForumDO rmiDO = new ForumDO();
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
        // Both arguments must really be the forum types, or the casts throw ClassCastException
        // before anything is copied.
        ForumSoapDO soapDO = (ForumSoapDO) soapObject;
        ForumDO rmiDO = (ForumDO) rmiObject;
        // Only the seven forum-specific fields are copied here. Folder-level fields are left to
        // the superclass call below.
        rmiDO.setListName(soapDO.getListName());
        rmiDO.setListEnabled(soapDO.getListEnabled());
        rmiDO.setFooter(soapDO.getFooter());
        rmiDO.setPrefix(soapDO.getPrefix());
        rmiDO.setForumType(soapDO.getForumType());
        rmiDO.setPrivateForum(soapDO.getPrivateForum());
        rmiDO.setReplyTo(soapDO.getReplyTo());
        // The parent copy runs last, so for any field both levels set, the folder-level value
        // wins.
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
        // A new ForumSoapDO is built per call, so callers never share the returned object.
        ForumSoapDO soapDO = new ForumSoapDO();
        ForumDO rmiDO = (ForumDO) rmiObject;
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
        ForumSoapDO soapDO = (ForumSoapDO) soapObject;
        ForumDO rmiDO = (ForumDO) rmiObject;
        soapDO.setListName(rmiDO.getListName());
        soapDO.setListEnabled(rmiDO.getListEnabled());
        soapDO.setFooter(rmiDO.getFooter());
        soapDO.setPrefix(rmiDO.getPrefix());
        soapDO.setForumType(rmiDO.getForumType());
        soapDO.setPrivateForum(rmiDO.getPrivateForum());
        soapDO.setReplyTo(rmiDO.getReplyTo());
        // The parent fills in the inherited folder fields after the forum fields, the same order
        // as the unmarshaling path.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}

/*
 * Modeline for vim
 *
 * vim:ts=4:sw=4:et
 */
