/*
 * Converts between the SOAP-side ItemSoapDO and the server-side ItemDO, adding path, parent folder
 * and title to what ObjectSoapDOMarshaler copies. The public entry points create the target object
 * and pass both objects to the protected copy methods, which subclasses extend and reach through
 * super.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ItemPath;

/**
 * The ItemDO is the DO object that maps to the ItemSoapDO.
 *
 */
public class ItemSoapDOMarshaler extends ObjectSoapDOMarshaler
{

	/**
	 * Protected rather than private so subclass marshalers can call it; other callers use
	 * getInstance.
	 */
	protected ItemSoapDOMarshaler() {};
	
	/**
	 * One shared instance, created when the class loads.
	 */
	static private SoapMarshaler smSingleton = new ItemSoapDOMarshaler();
	
	
	public static SoapMarshaler getInstance() {
		return smSingleton;
	}

	public Object soapToRmi( Object soapDO )
		throws SoapMarshalingException
		{
			ItemSoapDO itemSoapDO = (ItemSoapDO)soapDO;
			
			ItemDO itemDO = new ItemDO();	
			protectedSoapToRmi(itemSoapDO, itemDO);
			return itemDO;
		}
	
	public Object rmiToSoap( Object vo )
		throws SoapMarshalingException
		{
			ItemDO itemDO = (ItemDO)vo;
			ItemSoapDO itemSoapDO = new ItemSoapDO();	
			protectedRmiToSoap(itemSoapDO, itemDO);
			return itemSoapDO;
		}

	protected void protectedSoapToRmi(Object soapDO, Object rmiDO) 
		throws SoapMarshalingException 
		{
			super.protectedSoapToRmi(soapDO, rmiDO);

			ItemSoapDO itemSoapDO = (ItemSoapDO)soapDO;
			ItemDO itemDO = (ItemDO)rmiDO;
			// A null path leaves the ItemDO path unset; otherwise the string is parsed into an
			// ItemPath.
			if (itemSoapDO.getPath()!=null) {
				itemDO.setPath (ItemPath.createItemPathFromString(itemSoapDO.getPath()));
			}
            // The folder id string is resolved through the application registry, and the cast
            // needs that lookup to return a FolderKey; a null id, which stands for the root
            // folder, is skipped.
            if (itemSoapDO.getFolderId()!=null) {
                itemDO.setFolderId (
                    (FolderKey)ServiceUtil.getApplicationRegistryService().getObjectKey(itemSoapDO.getFolderId()));
            }
            itemDO.setTitle(itemSoapDO.getTitle());
	}

	protected void protectedRmiToSoap(Object soapDO, Object rmiDO)  {
		super.protectedRmiToSoap(soapDO, rmiDO);

		ItemSoapDO itemSoapDO = (ItemSoapDO)soapDO;
		ItemDO itemDO = (ItemDO)rmiDO;
		if (itemDO.getPath()!=null) {
			itemSoapDO.setPath( itemDO.getPath().getPathString());
		}
		if (itemDO.getFolderId()!=null) {
		    itemSoapDO.setFolderId( itemDO.getFolderId().getGuid());
		}

        itemSoapDO.setTitle(itemDO.getTitle());
	}
}
