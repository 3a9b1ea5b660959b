/*
 * Converts documents in both directions between the server DocumentDO and the SOAP DocumentSoapDO.
 * The public soapToRmi and rmiToSoap each create a fresh target and delegate to the matching
 * protected method. That method casts both arguments, copies the document fields one by one, and
 * then calls the ItemSoapDOMarshaler version for the inherited fields. Keeping creation apart from
 * filling lets a subclass, which the protected constructor allows, reuse this copying. Only the
 * locale needs conversion; every other field is copied as is.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.LocaleMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.docman.DocumentDO;

import java.util.Locale;

/**
 * Marshaling functions for DocumentSoapDO.
 */
public class DocumentSoapDOMarshaler extends ItemSoapDOMarshaler
{
    /**
     * Single shared instance, handed out by getInstance.
     */
    private static SoapMarshaler smInstance = new DocumentSoapDOMarshaler();

    /**
     * Constructor.
     */
    protected DocumentSoapDOMarshaler()
    {
        // Protected rather than private, unlike the sibling marshalers, so subclasses can be
        // created; each subclass instance is separate from the shared one.
        super();
    }

    /**
     * Get an instance of this class.
     *
     * @return
     */
    public static SoapMarshaler getInstance()
    {
        // Returns the same instance every time; it is created when the class loads.
        return smInstance;
    }

    /**
     * Marshals the given SOAP-object into a RMI object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param soapObject object of a SOAP class
     * @return object of a RMI class
     * @throws SoapMarshalingException
     */
    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException
    {
        // Throws ClassCastException if the argument is not a DocumentSoapDO.
        DocumentSoapDO soapDO = (DocumentSoapDO) soapObject;
        // Created empty here. On a subclass instance, protectedSoapToRmi dispatches to the
        // subclass override, which then receives a plain DocumentDO.
        DocumentDO rmiDO = new DocumentDO();
        // Fills the new DocumentDO in place, so subclasses can reuse the same field copying.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * Marshals the given SOAP-object into a RMI object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param soapObject   object of a SOAP class
     * @param rmiObject    object of a RMI class
     * @throws SoapMarshalingException
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        // Both casts happen before any copying, so a wrong argument type fails with
        // ClassCastException and leaves the target untouched.
        DocumentSoapDO soapDO = (DocumentSoapDO) soapObject;
        DocumentDO rmiDO = (DocumentDO) rmiObject;

        rmiDO.setDescription(soapDO.getDescription());
        // The version numbers are primitives copied as given, so a SOAP object that never set them
        // passes 0 through.
        rmiDO.setDocumentVersion(soapDO.getDocumentVersion());
        rmiDO.setCurrentVersion(soapDO.getCurrentVersion());
        rmiDO.setLatestVersion(soapDO.getLatestVersion());
        rmiDO.setVersionComment(soapDO.getVersionComment());
        rmiDO.setDateVersionCreated(soapDO.getDateVersionCreated());
        rmiDO.setVersionCreatedBy(soapDO.getVersionCreatedBy());
        // The locale string is converted to a java.util.Locale by the shared LocaleMarshaler; the
        // cast fails if it returns anything else.
        rmiDO.setLocale((Locale) LocaleMarshaler.getInstance().soapToRmi(soapDO.getLocale()));
        rmiDO.setMimeType(soapDO.getMimeType());
        rmiDO.setFileName(soapDO.getFileName());
        // Copied as a long with no range check, so a negative size passes through unchanged.
        rmiDO.setFileSize(soapDO.getFileSize());
        rmiDO.setFileUrl(soapDO.getFileUrl());
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setLockedBy(soapDO.getLockedBy());

        // The superclass marshaler fills in the inherited item fields after the document fields.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * Marshals the given RMI object into a SOAP object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param rmiObject object of a RMI class
     * @return object of a SOAP class
     * @throws SoapMarshalingException
     */
    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException
    {
        // A new SOAP object is built on every call.
        DocumentSoapDO soapDO = new DocumentSoapDO();
        // The SOAP object is created before the cast, so a wrong argument type fails only after an
        // empty DocumentSoapDO has been made; that object is simply discarded.
        DocumentDO rmiDO = (DocumentDO) rmiObject;
        // A virtual call: on a subclass instance, this runs the subclass override with a plain
        // DocumentSoapDO as the target.
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * Marshals the given RMI object into a SOAP object. Object type checking
     * has to be done inside the marshaling classes.
     *
     * @param soapObject object of a SOAP class
     * @param rmiObject  object of a RMI class
     * @throws SoapMarshalingException
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        // The same shape as protectedSoapToRmi in reverse; keep the two field lists in step when a
        // property is added.
        DocumentSoapDO soapDO = (DocumentSoapDO) soapObject;
        DocumentDO rmiDO = (DocumentDO) rmiObject;

        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setDocumentVersion(rmiDO.getDocumentVersion());
        soapDO.setCurrentVersion(rmiDO.getCurrentVersion());
        soapDO.setLatestVersion(rmiDO.getLatestVersion());
        soapDO.setVersionComment(rmiDO.getVersionComment());
        // Dates are passed by reference, so the SOAP object shares the server object's Date
        // instances.
        soapDO.setDateVersionCreated(rmiDO.getDateVersionCreated());
        soapDO.setVersionCreatedBy(rmiDO.getVersionCreatedBy());
        // The reverse of the locale conversion used for SOAP->RMI.
        soapDO.setLocale((String) LocaleMarshaler.getInstance().rmiToSoap(rmiDO.getLocale()));
        soapDO.setMimeType(rmiDO.getMimeType());
        soapDO.setFileName(rmiDO.getFileName());
        soapDO.setFileSize(rmiDO.getFileSize());
        soapDO.setFileUrl(rmiDO.getFileUrl());
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setLockedBy(rmiDO.getLockedBy());

        // The superclass marshaler runs last, on the same pair of objects.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
