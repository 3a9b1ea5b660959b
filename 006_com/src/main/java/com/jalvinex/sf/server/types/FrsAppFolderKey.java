/*
 * Key for the file-release application folder. It extends FolderKey and creates ids, its object
 * type and string conversions through FrsAppFolderType and FrsAppFolderKey.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.common.util.IdGenerator;

public class FrsAppFolderKey extends FolderKey
{

    public FrsAppFolderKey(String guid)
    {
        super(guid);
    }
    
    public FrsAppFolderKey(SfKey sfKey)
    {
        this(sfKey.getGuid());
    }

    public static FrsAppFolderKey generateId()
    {
        // The guid comes from IdGenerator for the FrsAppFolderType singleton.
        return new FrsAppFolderKey(IdGenerator.generateId( FrsAppFolderType.getType() ));
    }

    public static TypeHandler typeHandler()
    {
        // Begins with the mixed-case FrsApp prefix that FrsAppFolderType returns. No method of
        // this class reads this guid.
        return new FrsAppFolderKey("FrsApp0000");
    }

    public ObjectType getObjectType()
    {
        return FrsAppFolderType.getType();
    }

    public Object convertFromString(String keyAsString)
    {
        return new FrsAppFolderKey(keyAsString);
    }
}
