package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DocumentFolderKey extends FolderKey {

    /**
     * Constructor.
     * @param guid  the guid
     */
     public DocumentFolderKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     * @param key  the key
     */
     public DocumentFolderKey(SfKey key) {
        // Only the guid is copied, so any SfKey is re-typed as this key. A null key fails on
        // getGuid.
        this(key.getGuid());
    }

    public static DocumentFolderKey generateId() {
        return new DocumentFolderKey(IdGenerator.generateId(DocumentFolderType.getType()));
    }

    public static TypeHandler typeHandler(){
    	// The guid is the type prefix "docf" followed by "0000". Callers receive it as a
    	// TypeHandler.
    	return new DocumentFolderKey("docf0000");
    }

    // Implementation of abstract methods specified by the superclass
	public ObjectType getObjectType() {
		return DocumentFolderType.getType();
	}

    // Implementation of abstract methods specified by the superclass
	@Override
	public Object convertFromString(String object)
	{
		// The string becomes the guid unchanged; no prefix check is made.
		return new DocumentFolderKey(object);
	}

}
