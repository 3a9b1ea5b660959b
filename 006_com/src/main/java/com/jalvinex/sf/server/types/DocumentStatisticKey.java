package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class DocumentStatisticKey extends ObjectKey {

    /**
     * Constructor.
     * @param guid  the guid
     */
     public DocumentStatisticKey(String guid) {
        super(guid);
    }

    /**
     * Constructor.
     * @param key  the key
     */
     public DocumentStatisticKey(SfKey key) {
        // Only the guid is copied, so any SfKey is re-typed as this key. A null key fails on
        // getGuid.
        this(key.getGuid());
    }

    public static DocumentStatisticKey generateId() {
        return new DocumentStatisticKey(IdGenerator.generateId(DocumentStatisticType.getType()));
    }

    public static TypeHandler typeHandler(){
    	// Returns a new key with guid "docs0000". Callers receive it as a TypeHandler.
    	return new DocumentStatisticKey("docs0000");
    }

    // Implementation of abstract methods specified by the superclass
	public ObjectType getObjectType() {
		return DocumentStatisticType.getType();
	}

    // Implementation of abstract methods specified by the superclass
	@Override
	public Object convertFromString(String object)
	{
		// The string becomes the guid unchanged; the prefix is not checked here.
		return new DocumentStatisticKey(object);
	}

}
