/*
 * Converts a server-side ArtifactList into an Artifact2SoapList, and works in this direction only.
 * Each ArtifactRow is passed to the shared Artifact2SoapRowMarshaler, and the resulting rows are
 * stored in iteration order as the list's data-row array. Then the superclass step runs. Both
 * SOAP-to-RMI entry points throw SoapMarshalingException. A single instance is created when the
 * class loads and is shared by all callers.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.services.tracker.ArtifactRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Artifact2SoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created once when the class loads. The instance keeps no per-call fields, so every caller
     * can share it.
     */
    private static SoapMarshaler smInstance = new Artifact2SoapListMarshaler();

    private Artifact2SoapListMarshaler() {
        super();
    }

    /**
     * Returns the singleton instance.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * SOAP to RMI conversion is not supported.
     * 
     * @throws SoapMarshalingException
     *             always
     */
    public Object soapToRmi(Object o) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object src, Object tgt)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Converts RMI object to a SOAP object.
     * 
     * @throws SoapMarshalingException
     *             if the object cannot be marshaled
     * @throws ClassCastException
     *             if the input is not a supported type
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The input must be an ArtifactList; anything else fails at the cast.
        Artifact2SoapList soapDO = new Artifact2SoapList();
        ArtifactList rmiDO = (ArtifactList) rmiObject;
        this.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * The parameter names are reversed: src is the SOAP list being filled, and tgt is the RMI list
     * being read.
     */
    protected void protectedRmiToSoap(Object src, Object tgt)
            throws SoapMarshalingException {
        Artifact2SoapList soapDO = (Artifact2SoapList) src;
        ArtifactList rmiDo = (ArtifactList) tgt;
        Iterator iter = rmiDo.iterator();
        // An empty ArtifactList gives a zero-length array, not null.
        List rows = new ArrayList();
        Artifact2SoapRow dataRow;
        while (iter.hasNext()) {
            ArtifactRow item = (ArtifactRow) iter.next();
            dataRow = (Artifact2SoapRow) Artifact2SoapRowMarshaler
                    .getInstance().rmiToSoap(item);
            rows.add(dataRow);
        }
        // Passing a zero-length array makes toArray allocate one of the right size and component
        // type, so the cast to Artifact2SoapRow[] holds.
        soapDO.setDataRows((Artifact2SoapRow[]) rows.toArray(new Artifact2SoapRow[0]));
        // The superclass step runs after the rows are set.
        super.protectedRmiToSoap(src, tgt);
    }

}
