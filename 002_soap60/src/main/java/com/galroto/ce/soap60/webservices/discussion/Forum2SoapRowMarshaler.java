package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.discussion.ForumRow;

/**
 * Marshal Forum Row DOs to Soap Row DOs and vice versa.  This is used to
 * marshal all rows in a data list.  This should not be used directly.
 * Instead used the Marshaler associated with the particular data 
 * object being transferred.  For example, if you are trying to convert
 * a ProjectListDO then use the ProjectMarshaler.
 */
public class Forum2SoapRowMarshaler extends FolderSoapRowMarshaler {
    /**
     * The singleton instance of This Type of Marshaler.
     */
    private static SoapMarshaler smInstance = new Forum2SoapRowMarshaler();

    /**
     * Constructs a new <code>Forum2SoapRowMarshaler</code> DO marhsaler.
     */
    private Forum2SoapRowMarshaler() {
        super();
    }

    /**
     * Retrieve the singleton instance of This Marshaler.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /***
     * Map a SOAP specific data object to an RMI remote object.
     *
     * @param obj The SOAP Object to convert.
     * @return Object The RMI object.
     */
    public Object soapToRmi(Object obj) throws SoapMarshalingException {
        // Rows convert one way only; both SOAP-to-RMI entry points throw.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Map a SOAP specific data object to a RMI remote object.
     *
     * @param soapObj The SOAP Object to convert.
     * @param rmiObj  Object that will hold our converted values.
     */
    protected void protectedSoapToRmi(Object soapObj, Object rmiObj)
                                                    throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /***
     * Map an RMI remote object to a SOAP specific data object.
     *
     * @param obj The RMI Object to convert.
     * @return Object The corresponding SoapDO.
     */
    public Object rmiToSoap(Object obj) throws SoapMarshalingException {
        Forum2SoapRow soapObj = new Forum2SoapRow();
        // Anything other than a ForumRow fails this cast with ClassCastException.
        ForumRow rmiObj = (ForumRow) obj;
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
        Forum2SoapRow selfSoapObj = (Forum2SoapRow) soapObj;
        ForumRow selfRmiObj = (ForumRow) rmiObj;

        // Copied as is, with no validation. The folder row fields are filled by the superclass
        // afterwards.
        selfSoapObj.setIsListEnabled(selfRmiObj.getIsListEnabled());
        selfSoapObj.setListName(selfRmiObj.getListName());
        selfSoapObj.setFooter(selfRmiObj.getFooter());
        selfSoapObj.setPrefix(selfRmiObj.getPrefix());
        selfSoapObj.setForumType(selfRmiObj.getForumType());
        selfSoapObj.setPrivateForum(selfRmiObj.getPrivateForum());
        // The case of the property name differs: the RMI getter is getReplyTo, the SOAP setter is
        // setReplyto.
        selfSoapObj.setReplyto(selfRmiObj.getReplyTo());
        selfSoapObj.setMessageSize(selfRmiObj.getMessageSize());
        selfSoapObj.setEmailMonitoring(selfRmiObj.getEmailMonitoring());
        selfSoapObj.setEmailPosting(selfRmiObj.getEmailPosting());
        selfSoapObj.setWebPosting(selfRmiObj.getWebPosting());
        selfSoapObj.setCaptcha(selfRmiObj.getCaptcha());
        
        // Marshal anything required for our superclasses.
        super.protectedRmiToSoap(soapObj, rmiObj);
    }
}
