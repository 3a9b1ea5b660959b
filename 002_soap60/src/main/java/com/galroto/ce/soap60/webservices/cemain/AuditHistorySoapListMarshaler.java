/*
 * Converts an audit history list into a SOAP list, in one direction only, and attaches to each row
 * the text of the comment recorded in the same transaction. Callers must use the three-argument
 * rmiToSoap: it builds a comment lookup, optionally renames or drops some standard fields, hands
 * each kept row to the row marshaler singleton and stores the results as an array. The other entry
 * points throw SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.auditing.AuditHistoryList;
import com.jalvinex.sf.server.services.auditing.AuditHistoryRow;
import com.jalvinex.sf.server.services.comment.CommentList;
import com.jalvinex.sf.server.services.comment.CommentRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AuditHistorySoapListMarshaler extends AbstractSoapMarshaler
{

    private static SoapMarshaler smInstance = new AuditHistorySoapListMarshaler();

    private AuditHistorySoapListMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        // The generic form cannot carry the comment list or the translate flag, so it refuses
        // instead of producing rows without comments.
        throw new SoapMarshalingException("Use overloaded version of rmiToSoap call!");
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("Use overloaded version of rmiToSoap call!");
    }

    public AuditHistorySoapList rmiToSoap(AuditHistoryList auditHistoryList, CommentList commentList,
            boolean translateFields) throws SoapMarshalingException
    {
        AuditHistorySoapList soapList = new AuditHistorySoapList();
        protectedRmiToSoap(soapList, auditHistoryList, commentList, translateFields);
        return soapList;
    }

    protected void protectedRmiToSoap(AuditHistorySoapList soapList, AuditHistoryList rmiList, CommentList commentList,
            boolean translateFields) throws SoapMarshalingException
    {
        // If two comments share a transaction id, the later one overwrites the earlier; lookups
        // rely on the id objects' equals and hashCode. A null comment list throws
        // NullPointerException at iterator().
        Map commentMap = new HashMap();
        Iterator iterator = commentList.iterator();
        while (iterator.hasNext()) {
            CommentRow commentRow = (CommentRow)iterator.next();
            commentMap.put(commentRow.getTransactionId(), commentRow.getDescription());
        }

        Iterator rmiRows = rmiList.iterator();
        List soapRows = new ArrayList();

        while (rmiRows.hasNext()) {
            AuditHistoryRow rmiRow = (AuditHistoryRow)rmiRows.next();

            // With translateFields true on a standard field, "estimatedEffort" goes out as
            // "estimatedHours" and a "remainingEffort" row is skipped entirely. Flex fields, and
            // every row when the flag is false, pass through unchanged. The rename is written into
            // the caller's row object itself.
            if (translateFields && !(rmiRow.getFlexField())) {
                // Translate "actualEffort" property name to "actualHours"
                if ("actualEffort".equals(rmiRow.getPropertyName())) {
                    rmiRow.setPropertyName("actualHours");
                } else if ("estimatedEffort".equals(rmiRow.getPropertyName())) {
                	rmiRow.setPropertyName("estimatedHours");
                } else if ("remainingEffort".equals(rmiRow.getPropertyName()) || 
                		"planningFolder".equals(rmiRow.getPropertyName()) || 
                		"autosumming".equals(rmiRow.getPropertyName())) {
                    // Do not add the record for this field.
                	continue;
                } 
            }
            AuditHistorySoapRow soapRow = (AuditHistorySoapRow)AuditHistorySoapRowMarshaler.getInstance().rmiToSoap
                (rmiRow);
            // When the transaction has no comment, the map returns null and that null is passed to
            // setComment.
            soapRow.setComment((String)commentMap.get(rmiRow.getTransactionId()));
            soapRows.add(soapRow);
        }

        // Row order follows the audit list, minus skipped rows; an audit list with no kept rows
        // yields a zero-length array rather than null.
        soapList.setDataRows((AuditHistorySoapRow[])soapRows.toArray(new AuditHistorySoapRow[0]));

        // Call the base class
        super.protectedRmiToSoap(soapList, rmiList);
    }
}
