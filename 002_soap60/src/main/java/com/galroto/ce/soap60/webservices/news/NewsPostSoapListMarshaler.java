/*
 * Converts a server-side NewsPostList into a NewsPostSoapList for SOAP replies, in one direction
 * only, because both SOAP-to-RMI entry points throw SoapMarshalingException. One shared instance
 * is reached through getInstance, and each row is converted by NewsPostSoapRowMarshaler.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.news.NewsPostList;
import com.jalvinex.sf.server.services.news.NewsPostRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
* Marshaler for NewsPostSoapList
*/
public class NewsPostSoapListMarshaler extends AbstractSoapMarshaler {
   
  private static SoapMarshaler smInstance = new NewsPostSoapListMarshaler();

  private NewsPostSoapListMarshaler() {
  } // NewsPostSoapListMarshaler

  public static SoapMarshaler getInstance() {
    return smInstance;
  } // getInstance

  public Object soapToRmi(Object src)
    throws SoapMarshalingException {
     throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
  } // soapToRmi
    
  protected void protectedSoapToRmi(Object src, Object dst)
    throws SoapMarshalingException {
     throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
  } // protectedSoapToRmi
    
  public Object rmiToSoap(Object src) 
    throws SoapMarshalingException {
     NewsPostSoapList dst = new NewsPostSoapList();
     NewsPostList rmiFrom = (NewsPostList)src;
     // The new SOAP list goes first and the RMI list second, which is how protectedRmiToSoap reads
     // its arguments.
     protectedRmiToSoap(dst, rmiFrom);
     return dst;
  } // rmiToSoap
    
  protected void protectedRmiToSoap(Object src, Object dst)
    throws SoapMarshalingException {
    // Despite the parameter names, src is the SOAP list being filled and dst is the RMI list being
    // read.
    NewsPostSoapList dstSoap = (NewsPostSoapList)src;
    NewsPostList rmiFrom = (NewsPostList)dst;
    Iterator iRows = rmiFrom.iterator();
    List rowList = new ArrayList();
    // Any element that is not a NewsPostRow stops the loop with a ClassCastException.
    while (iRows.hasNext()) {
      NewsPostRow rmiRow = (NewsPostRow)iRows.next();
      NewsPostSoapRow row =(NewsPostSoapRow) NewsPostSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
      rowList.add(row);
    } // while
    // Rows keep the RMI iteration order; an empty RMI list gives a zero-length array, not null.
    dstSoap.setDataRows((NewsPostSoapRow[])rowList.toArray(new NewsPostSoapRow[0]));
    super.protectedRmiToSoap(src, dst);
  } // protectedRmiToSoap

} // class NewsPostSoapListMarshaler
