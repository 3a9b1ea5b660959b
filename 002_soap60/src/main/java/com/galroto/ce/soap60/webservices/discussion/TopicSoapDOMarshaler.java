package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.discussion.TopicDO;

/**
 * Marshaling functions for TopicSoapDO.
 */
public class TopicSoapDOMarshaler extends FolderSoapDOMarshaler
{
    /**
     * Single shared instance, created when the class loads; the constructor is private, so
     * getInstance is the only way to get one.
     */
    private static SoapMarshaler smInstance = new TopicSoapDOMarshaler();

    /**
     * Constructor.
     */
    private TopicSoapDOMarshaler()
    {
        super();
    }

    /**
     * Get an instance of this class.
     *
     * @return
     */
    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    /**
     * Marshals the given SOAP-object into a RMI object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param soapObject object of a SOAP class
     * @return object of a RMI class
     */
    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException
    {
        // Throws ClassCastException if the argument is not a TopicSoapDO.
        TopicSoapDO soapDO = (TopicSoapDO) soapObject;
        TopicDO rmiDO = new TopicDO();
        // Fills the new TopicDO in place, so subclasses can reuse the same field copying.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * Marshals the given SOAP-object into a RMI object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param soapObject   object of a SOAP class
     * @param rmiObject    object of a RMI class
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        TopicSoapDO soapDO = (TopicSoapDO) soapObject;
        TopicDO rmiDO = (TopicDO) rmiObject;

        // Only the topic's view count is copied at this level.
        rmiDO.setViewCount(soapDO.getViewCount());

        // The superclass marshaler then fills in the inherited part of the same pair of objects.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * Marshals the given RMI object into a SOAP object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param rmiObject object of a RMI class
     * @return object of a SOAP class
     */
    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException
    {
        // A new SOAP object is built on every call; nothing is shared between results.
        TopicSoapDO soapDO = new TopicSoapDO();
        TopicDO rmiDO = (TopicDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * Marshals the given RMI object into a SOAP object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param soapObject object of a SOAP class
     * @param rmiObject  object of a RMI class
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        TopicSoapDO soapDO = (TopicSoapDO) soapObject;
        TopicDO rmiDO = (TopicDO) rmiObject;

        // View count and status are copied at this level before the inherited fields.
        soapDO.setViewCount(rmiDO.getViewCount());
        soapDO.setStatus((rmiDO.getStatus()));

        // The superclass marshaler runs last, on the same pair of objects.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
