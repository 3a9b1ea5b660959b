package com.jalvinex.sf.server.types;

/**
 * Artifact key that also carries the key of the parent folder.
 */
public class ExtendedArtifactKey 
    extends ArtifactKey
{

    /**
     * Fixed, so that instances serialized earlier still deserialize after the class changes.
     */
    private static final long serialVersionUID = 2610158272256927786L;
    private FolderKey folderKey;
    
    public ExtendedArtifactKey( SfKey key, FolderKey folderKey )
    {
        super( key );
        // Stored exactly as passed in, so it may be null.
        this.folderKey = folderKey;
    }

    public FolderKey getFolderKey()
    {
        return folderKey;
    }
    
    
}
