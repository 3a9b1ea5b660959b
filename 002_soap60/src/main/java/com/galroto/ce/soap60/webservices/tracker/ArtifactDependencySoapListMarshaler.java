/*
 * Converts a server-side ArtifactDependencyList into an ArtifactDependencySoapList, and works in
 * this direction only. It iterates the list, converts each ArtifactDependencyRow with the shared
 * ArtifactDependencySoapRowMarshaler, and stores the rows, in iteration order, as the SOAP list's
 * data-row array. The superclass step runs after that. SOAP-to-RMI calls always throw. One
 * instance is created when the class loads and shared.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.tracker.ArtifactDependencyList;
import com.jalvinex.sf.server.services.tracker.ArtifactDependencyRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArtifactDependencySoapListMarshaler extends AbstractSoapMarshaler {
    
    /**
     * Created once when the class loads and returned by every getInstance call. It keeps no
     * per-call fields.
     */
    private static SoapMarshaler smInstance = new ArtifactDependencySoapListMarshaler();
    
    private ArtifactDependencySoapListMarshaler() {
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
     * @throws  SoapMarshalingException  always
     */
    public Object soapToRmi(Object o) throws SoapMarshalingException {
        // Dependency lists can only be marshaled from RMI to SOAP.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");   
    }
    
    /**
     * The protected entry point rejects SOAP-to-RMI in the same way, so subclasses or callers of
     * the base class cannot get around it.
     */
    protected void protectedSoapToRmi(Object src, Object tgt)
    throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");   
    }
    
    /**
     * Converts RMI object to a SOAP object.
     *
     * @throws  SoapMarshalingException  if the object cannot be marshaled
     * @throws  ClassCastException  if the input is not a supported type
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // The input must be an ArtifactDependencyList; otherwise the cast throws
        // ClassCastException.
        ArtifactDependencySoapList soapDO = new ArtifactDependencySoapList();
        ArtifactDependencyList rmiDO = (ArtifactDependencyList) rmiObject;
        this.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
    
    /**
     * The names are swapped: src is the SOAP list being filled, and tgt is the RMI list being
     * read.
     */
    protected void protectedRmiToSoap(Object src, Object tgt)
    throws SoapMarshalingException {
        ArtifactDependencySoapList soapDO = (ArtifactDependencySoapList) src;
        ArtifactDependencyList rmiDo = (ArtifactDependencyList) tgt;
        // Rows keep the RMI list's iteration order, and an empty list gives an empty array.
        Iterator iter = rmiDo.iterator();
        List rows = new ArrayList();
        ArtifactDependencySoapRow dataRow;
        while (iter.hasNext()) {
            ArtifactDependencyRow item = (ArtifactDependencyRow) iter.next();
            // Each row goes through the shared row marshaler's rmiToSoap, and its result is cast
            // to ArtifactDependencySoapRow.
            dataRow = (ArtifactDependencySoapRow) ArtifactDependencySoapRowMarshaler
            .getInstance().rmiToSoap(item);
            rows.add(dataRow);
        }
        // The array is sized to rows.size(), so toArray fills it in place. For 3 rows, it returns
        // a 3-element array.
        soapDO
        .setDataRows((ArtifactDependencySoapRow[]) rows
                .toArray(new ArtifactDependencySoapRow[rows.size()]));
        // The superclass step runs after the rows are set.
        super.protectedRmiToSoap(src, tgt);
    }
    
}
