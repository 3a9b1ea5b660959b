package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.categorization.CategoryRow;

/**
 * Converts Row Data Objects between the SOAP-based Data Object and the
 * RMI-based Data Object
 */

public class CategorySoapRowMarshaler extends FolderSoapRowMarshaler {

	private static SoapMarshaler smInstance = new CategorySoapRowMarshaler();

	private CategorySoapRowMarshaler() {
	}

	public static SoapMarshaler getInstance() {
		return smInstance;
	}

	/**
	 * SOAP-to-RMI not supported for DataRows. We throw a SoapMarshalingException upon
	 * invocation.
	 *
	 * @param pobjSoap
	 *            The SOAP-based Data Object which the developer wishes to
	 *            convert
	 * @return Object Never returns normally
	 * @throws SoapMarshalingException
	 *             always, since this conversion is not supported
	 */
	public Object soapToRmi(Object pobjSoap) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	/**
	 * SOAP-to-RMI not supported for DataRows. We throw a SoapMarshalingException upon
	 * invocation.
	 *
	 * @param pobjSoap
	 *            The SOAP-based Data Object which the developer wishes to
	 *            convert
	 * @param pobjRmi
	 *            The RMI-based Data Object to be printed to
	 * @throws SoapMarshalingException
	 *             always, since this conversion is not supported
	 */
	protected void protectedSoapToRmi(Object pobjSoap, Object pobjRmi)
			throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	/**
	 * Converts from an RMI-based data object to a SOAP-based data object
	 *
	 * @param pobjRmi
	 *            The RMI-based data object.
	 * @return Object The equivalent SOAP-based data object.
	 * @throws SoapMarshalingException
	 *             thrown if a problem occurs during conversion
	 */
	public Object rmiToSoap(Object pobjRmi) throws SoapMarshalingException {
		CategorySoapRow soapRow = new CategorySoapRow();
		CategoryRow rmiRow = (CategoryRow) pobjRmi;

		// Do conversion
		protectedRmiToSoap(soapRow, rmiRow);

		return soapRow;
	}

	/**
	 * Protected method to convert from an RMI-based data object to a SOAP-based
	 * data object
	 *
	 * @param pobjSoap
	 *            The SOAP-based data object to be filled in.
	 * @param pobjRmi
	 *            The RMI-based data object.
	 * @throws SoapMarshalingException
	 *             thrown if a problem occurs during conversion
	 */
	protected void protectedRmiToSoap(Object pobjSoap, Object pobjRmi)
			throws SoapMarshalingException {

		// Do conversion
		super.protectedRmiToSoap(pobjSoap, pobjRmi);
	}
}
