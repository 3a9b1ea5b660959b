package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.discussion.ForumDO;

/**
 * Marshal Forum DOs to Soap DOs and vice versa.
 */
public class Forum2SoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * The singleton instance of This Type of Marshaler.
     */
    private static SoapMarshaler smInstance = new Forum2SoapDOMarshaler();

    /**
     * Constructs a new <code>Forum2SoapDOMarshaler</code>.
     */
    private Forum2SoapDOMarshaler() {
        super();
    }

    /**
     * Retrieve the singleton instance of This Marshaler.
     * @return SoapMarshaler
     */
    public static SoapMarshaler getInstance() {
        // One shared instance. The marshaler holds no per-call state, so it can serve all callers.
        return smInstance;
    }

    /***
     * Map a SOAP specific data object to an RMI object.
     *
     * @param obj The SOAP Object to convert.
     * @return ForumDO The RMI object.
     */
    public Object soapToRmi(Object obj) throws SoapMarshalingException {
        // Anything other than a Forum2SoapDO fails this cast with ClassCastException. A null
        // passes the cast and then fails on the first getter.
        Forum2SoapDO soapObj = (Forum2SoapDO) obj;
        ForumDO rmiObj = new ForumDO();
        // Filling goes through protectedSoapToRmi so that subclasses can reuse the same copy on
        // their own target object.
        protectedSoapToRmi(soapObj, rmiObj);
        return rmiObj;
    }

    /**
     * Map a SOAP specific data object to an RMI object.
     *
     * @param soapObj The SOAP Object to convert.
     * @param rmiObj  Object that will hold our converted values.
     */
    protected void protectedSoapToRmi(Object soapObj, Object rmiObj)
                                                    throws SoapMarshalingException {
        Forum2SoapDO selfSoapObj = (Forum2SoapDO) soapObj;
        ForumDO selfRmiObj = (ForumDO) rmiObj;

        // Marshal all setters.
        selfRmiObj.setListName(selfSoapObj.getListName());
        // Each forum field is copied unchanged, with no check on the int codes or the captcha
        // string. The folder fields are copied by the superclass afterwards.
        selfRmiObj.setListEnabled(selfSoapObj.getListEnabled());
        selfRmiObj.setFooter(selfSoapObj.getFooter());
        selfRmiObj.setPrefix(selfSoapObj.getPrefix());
        selfRmiObj.setForumType(selfSoapObj.getForumType());
        selfRmiObj.setPrivateForum(selfSoapObj.getPrivateForum());
        selfRmiObj.setReplyTo(selfSoapObj.getReplyTo());
        selfRmiObj.setMessageSize(selfSoapObj.getMessageSize());
        selfRmiObj.setEmailMonitoring(selfSoapObj.getEmailMonitoring());
        selfRmiObj.setEmailPosting(selfSoapObj.getEmailPosting());
        selfRmiObj.setWebPosting(selfSoapObj.getWebPosting());
        selfRmiObj.setCaptcha(selfSoapObj.getCaptcha());

        // Marshal anything required for our superclasses.
        super.protectedSoapToRmi(soapObj, rmiObj);
    }

    /***
     * Map an RMI object to a SOAP specific data object.
     *
     * @param obj The RMI Object to convert.
     * @return Forum2SoapDO The corresponding Forum2SoapDO.
     */
    public Object rmiToSoap(Object obj) throws SoapMarshalingException {
        Forum2SoapDO soapObj = new Forum2SoapDO();
        ForumDO rmiObj = (ForumDO) obj;

        // Starts from a fresh Forum2SoapDO, so any field not copied keeps its Java default.
        protectedRmiToSoap(soapObj, rmiObj);
        return soapObj;
    }

    /***
     * Map an RMI object to a SOAP specific data object.
     *
     * @param soapObj The SOAP Object that will contain the results of the
     *                conversion.
     * @param rmiObj  The RMI object to convert.
     */
    protected void protectedRmiToSoap(Object soapObj, Object rmiObj)
                                                    throws SoapMarshalingException {
        Forum2SoapDO selfSoapObj = (Forum2SoapDO) soapObj;
        ForumDO selfRmiObj = (ForumDO) rmiObj;

        // Marshal all getters.
        selfSoapObj.setListName(selfRmiObj.getListName());
        // Mirrors protectedSoapToRmi. A forum field added to only one of the two lists is lost in
        // the other direction.
        selfSoapObj.setListEnabled(selfRmiObj.getListEnabled());
        selfSoapObj.setFooter(selfRmiObj.getFooter());
        selfSoapObj.setPrefix(selfRmiObj.getPrefix());
        selfSoapObj.setForumType(selfRmiObj.getForumType());
        selfSoapObj.setPrivateForum(selfRmiObj.getPrivateForum());
        selfSoapObj.setReplyTo(selfRmiObj.getReplyTo());
        selfSoapObj.setMessageSize(selfRmiObj.getMessageSize());
        selfSoapObj.setEmailMonitoring(selfRmiObj.getEmailMonitoring());
        selfSoapObj.setEmailPosting(selfRmiObj.getEmailPosting());
        selfSoapObj.setWebPosting(selfRmiObj.getWebPosting());
        selfSoapObj.setCaptcha(selfRmiObj.getCaptcha());

        // Marshal anything required for our superclasses.
        super.protectedRmiToSoap(soapObj, rmiObj);
    }
}
