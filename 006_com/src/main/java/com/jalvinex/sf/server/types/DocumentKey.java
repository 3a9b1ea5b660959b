package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DocumentKey extends ItemKey {

    /**
     * Constructor.
     * @param guid  the guid
     */
     public DocumentKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     * @param key  the key
     */
     public DocumentKey(SfKey key) {
        // Only the guid is copied, so any SfKey is re-typed as this key. A null key fails on
        // getGuid.
        this(key.getGuid());
    }

    public static DocumentKey generateId() {
        return new DocumentKey(IdGenerator.generateId(DocumentType.getType()));
    }

    public static TypeHandler typeHandler(){
    	// Returns a new key with guid "doc0000". Callers receive it as a TypeHandler.
    	return new DocumentKey("doc0000");
    }

    // Implementation of abstract methods specified by the superclass
	public ObjectType getObjectType() {
		return DocumentType.getType();
	}

    // Implementation of abstract methods specified by the superclass
	@Override
	public Object convertFromString(String object)
	{
		// The string becomes the guid unchanged, with no prefix check.
		return new DocumentKey(object);
	}

}
