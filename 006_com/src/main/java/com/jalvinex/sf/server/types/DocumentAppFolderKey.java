package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DocumentAppFolderKey extends FolderKey {

    /**
     * Constructor.
     * @param guid  the guid
     */
     public DocumentAppFolderKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     * @param key  the key
     */
     public DocumentAppFolderKey(SfKey key) {
        // Only the guid is copied, so any SfKey is re-typed as this key. A null key fails on
        // getGuid.
        this(key.getGuid());
    }

    public static DocumentAppFolderKey generateId() {
        return new DocumentAppFolderKey(IdGenerator.generateId(DocumentAppFolderType.getType()));
    }

    public static TypeHandler typeHandler(){
    	// The guid is the type prefix "DocumentApp" followed by "0000". Callers receive it as a
    	// TypeHandler.
    	return new DocumentAppFolderKey("DocumentApp0000");
    }

    // Implementation of abstract methods specified by the superclass
	public ObjectType getObjectType() {
		return DocumentAppFolderType.getType();
	}

    // Implementation of abstract methods specified by the superclass
	@Override
	public Object convertFromString(String object)
	{
		// The string becomes the guid unchanged, with no prefix check.
		return new DocumentAppFolderKey(object);
	}

}
