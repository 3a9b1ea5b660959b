package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.SoapSafeString;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * ItemSoapDO is a wrapper class that extends ObjectSoapDO and abstracts properties inherent on 
 * objects that are items that can be re-located. 
 * 
 */
public class ItemSoapDO extends ObjectSoapDO {

	/**
	 * Path in string form. ItemSoapDOMarshaler converts it to and from an ItemPath.
	 */
	private String mPath;
    
    private String mTitle;

    /**
     * Null means the item sits in the root folder.
     */
    private String mFolderId;
    
	public String getPath() {
		return mPath;
	}

	public void setPath(String path) {
	
		mPath = path;
	}
	
    public String getTitle() {
        return mTitle;
    }

    /**
     * @return the ID of the parent folder.  The root folder is null.
     */
    public String getFolderId() {
        return mFolderId;
    }

    public void setFolderId(String folderId) {
        mFolderId = folderId;
    }
    
    public void setTitle(String title) {
        // Only the title passes through SoapSafeString.makeSafe. The path and folder id are stored
        // exactly as given.
        mTitle = SoapSafeString.makeSafe(title);
    }

    /**
     * Registers this type and then ObjectSoapDO's, so that inherited fields also serialize.
     */
    public static void registerTypeMappings( Call call )
    {
        //The SOAP mappings associated with this classes java type.
        Class myClass = ItemSoapDO.class;
        QName qn = SfQName.getQName( myClass );
        call.registerTypeMapping( myClass, qn,
            new BeanSerializerFactory( myClass, qn ),
            new BeanDeserializerFactory( myClass, qn ) );
        
        //Register our parents type mappings too.
        ObjectSoapDO.registerTypeMappings( call );
    }


}
