/*
 * Converts tracker settings both ways between the SOAP bean Tracker3SoapDO and the server's
 * TrackerDO through one shared instance. The tracker fields are copied here, and the assignments
 * go through NamedValuesMarshaler. The auto-assign field is mapped between the strings none,
 * category and release and the AutoAssignField constants. The parent FolderSoapDOMarshaler then
 * fills in the folder fields. An unknown auto-assign value makes either direction throw
 * SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.tracker.AutoAssignDO;
import com.jalvinex.sf.server.services.tracker.AutoAssignField;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.TrackerUnitKey;

public class Tracker3SoapDOMarshaler extends FolderSoapDOMarshaler
{

    //////////////
    // Attributes
    //////////////
    private static Tracker3SoapDOMarshaler smInstance = new Tracker3SoapDOMarshaler();


    /////////////////////////
    // Constructor(s)
    /////////////////////////

    /**
     * Prevents creation of instances of this class since there is no reason
     * to create more than one.
     */
    private Tracker3SoapDOMarshaler()
    {

    }


    /////////////////////////
    // Accessor(s)
    /////////////////////////

    /**
     * Returns the TrackerDO marshaler.
     *
     * @return the marshaler.
     */
    public static Tracker3SoapDOMarshaler getInstance()
    {
        return smInstance;
    }


    /////////////////////////
    // Public Method(s)
    /////////////////////////
    public Object soapToRmi(Object pSoapObject) throws SoapMarshalingException
    {
        // A null input passes the cast but fails with NullPointerException when its assignments
        // are read.
        Tracker3SoapDO soapDO = (Tracker3SoapDO)pSoapObject;
        TrackerDO rmiDO = new TrackerDO();

        AutoAssignDO assDO = new AutoAssignDO();
        NamedValues rmiNV =
            (NamedValues)NamedValuesMarshaler.getInstance().soapToRmi(
                    soapDO.getAssignments());
        assDO.setAssignments(rmiNV);
        // Case is ignored and a missing value counts as none: for example "Category" lowers to
        // "category" and selects CATEGORY, while "owner" reaches the else branch and throws.
        if (soapDO.getAutoAssignField() == null ||
            soapDO.getAutoAssignField().toLowerCase().equals("none"))
        {
            assDO.setAutoAssignField(AutoAssignField.NONE);
        }
        else if (soapDO.getAutoAssignField().toLowerCase().equals("category"))
        {
            assDO.setAutoAssignField(AutoAssignField.CATEGORY);
        }
        else if (soapDO.getAutoAssignField().toLowerCase().equals("release"))
        {
            assDO.setAutoAssignField(AutoAssignField.RELEASE);
        }
        else
        {
            throw new SoapMarshalingException("Invalid AutoAssignField value '" +
                    soapDO.getAutoAssignField() + "'");
        }
        rmiDO.setAutoAssignments(assDO);
        rmiDO.setIcon(soapDO.getIcon());
        // Wraps the id string back into a TrackerUnitKey, the inverse of the getGuid call in
        // rmiToSoap.
        rmiDO.setTrackerUnitId(
                new TrackerUnitKey(soapDO.getTrackerUnitId()));
        rmiDO.setAutosumForeignChildren(soapDO.getAutosumForeignChildren());

        // Calls the parent's fill step rather than its soapToRmi, so the TrackerDO built here is
        // kept and only its folder fields are added.
        super.protectedSoapToRmi(pSoapObject, rmiDO);

        return rmiDO;
    }


    public Object rmiToSoap(Object pRmiObject) throws SoapMarshalingException
    {
        TrackerDO rmiDO = (TrackerDO)pRmiObject;
        Tracker3SoapDO soapDO = new Tracker3SoapDO();

        // A TrackerDO without auto-assignments makes the next statement throw
        // NullPointerException.
        AutoAssignDO rmiAssDO = rmiDO.getAutoAssignments();
        SoapNamedValues soapNV = (SoapNamedValues)
            NamedValuesMarshaler.getInstance().rmiToSoap(
                    rmiAssDO.getAssignments());
        soapDO.setAssignments(soapNV);
        // Always writes the lowercase spelling, which soapToRmi accepts, so each constant comes
        // back unchanged on a round trip; a null field throws NullPointerException at equals.
        if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.CATEGORY))
        {
            soapDO.setAutoAssignField("category");
        }
        else if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.RELEASE))
        {
            soapDO.setAutoAssignField("release");
        }
        else if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.NONE))
        {
            soapDO.setAutoAssignField("none");
        }
        else
        {
            throw new SoapMarshalingException("Unimplimented AutoAssignField " +
                    "used '" + rmiAssDO.getAutoAssignField().toString() + "'");
        }

        soapDO.setIcon(rmiDO.getIcon());
        // Only the key's guid string is sent, so the tracker unit travels as a plain id.
        soapDO.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());
        soapDO.setAutosumForeignChildren(rmiDO.getAutosumForeignChildren());

        // Passes the new bean and the original RMI object to the parent, which adds the inherited
        // folder fields.
        super.protectedRmiToSoap(soapDO, pRmiObject);

        return soapDO;
    }

}
