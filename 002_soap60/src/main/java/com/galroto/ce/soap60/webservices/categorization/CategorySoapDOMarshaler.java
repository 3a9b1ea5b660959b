package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.categorization.CategoryDO;

public class CategorySoapDOMarshaler extends FolderSoapDOMarshaler {

	private static SoapMarshaler smInstance = new CategorySoapDOMarshaler();

	private CategorySoapDOMarshaler() {
	}

	public static SoapMarshaler getInstance() {
		return smInstance;
	}

	/**
	 * Converts from a SOAP-based data object to an RMI-based data object
	 *
	 * @param pobjSoap
	 *            The SOAP-based data object.
	 * @return Object The equivalent RMI-based data object.
	 * @throws SoapMarshalingException
	 *             thrown if a problem occurs during conversion
	 */
	public Object soapToRmi(Object pobjSoap) throws SoapMarshalingException {
		CategorySoapDO soapDO = (CategorySoapDO) pobjSoap;
		CategoryDO rmiDO = new CategoryDO();

		// Do conversion
		super.protectedSoapToRmi(soapDO, rmiDO);

		return rmiDO;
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
		CategoryDO rmiDO = (CategoryDO) pobjRmi;
		CategorySoapDO soapDO = new CategorySoapDO();

		// Do conversion
		super.protectedRmiToSoap(soapDO, rmiDO);
		return soapDO;
	}
}
