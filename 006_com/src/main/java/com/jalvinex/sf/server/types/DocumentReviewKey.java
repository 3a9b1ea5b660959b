package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DocumentReviewKey extends ObjectKey {

    /**
     * Constructor.
     * @param guid  the guid
     */
     public DocumentReviewKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     * @param key  the key
     */
     public DocumentReviewKey(SfKey key) {
        // Only the guid is copied, so any SfKey is re-typed as this key. A null key fails on
        // getGuid.
        this(key.getGuid());
    }

    public static DocumentReviewKey generateId() {
        return new DocumentReviewKey(IdGenerator.generateId(DocumentReviewType.getType()));
    }

    public static TypeHandler typeHandler(){
    	// The guid is the type prefix "docr" followed by "0000". Callers receive it as a
    	// TypeHandler.
    	return new DocumentReviewKey("docr0000");
    }

    // Implementation of abstract methods specified by the superclass
	public ObjectType getObjectType() {
		return DocumentReviewType.getType();
	}

    // Implementation of abstract methods specified by the superclass
	@Override
	public Object convertFromString(String object)
	{
		// The string becomes the guid unchanged, with no prefix check.
		return new DocumentReviewKey(object);
	}

}
