/*
 * Holds the values of one MIME part of a post: its own key, its parent part and post, its header
 * text and multipart and primary flags. It also holds the stored and raw file keys and the file's
 * name, type and size. getColumnDataById reads a field by the integer ids from MimePartListAlias,
 * the read side that matches the write side in MimePartList.addRow. equals checks the superclass
 * state and then compares every field pairwise through DOUtil.compare. hashCode and clone are left
 * to the superclass.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.MimePartKey;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.io.Serializable;

/**
 * A data row holding one MIME part of a post.
 */
public class MimePartRow extends CustomDataRow  implements Cloneable, Serializable
{
    private MimePartKey id;
    private MimePartKey parentMimeId;
    private PostKey postId;
    private String header;
    /**
     * The boxed flags can be null, meaning unset, as well as true or false. addRow leaves them
     * null when it is given a null value.
     */
    private Boolean isMultipart;
    private Boolean isPrimary;
    private StoredFileKey fileId;
    private GuidKey rawFileId;
    private String fileName;
    private String mimeType;
    /**
     * This is a primitive, so an unset size reads as 0 and can't be told apart from an empty file.
     */
    private long fileSize;
    

    /**
     * Returns the copy made by the superclass clone.
    * @return Object
    * @throws CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException
    {
        // No field is reassigned after the superclass copy, so the result is exactly what the
        // superclass clone produces.
        return super.clone();
    }

    public MimePartKey getId()
    {
        return id;
    }

    public void setId( MimePartKey id )
    {
        this.id = id;
    }

    /**
     * Each compare helper pairs one field of this row with the same field of the other row, and
     * equals chains all of them.
     */
    private boolean compareId(MimePartRow otherDO)
    {
        return DOUtil.compare(getId(), otherDO.getId());
    }


    public MimePartKey getParentMimeId()
    {
        return parentMimeId;
    }

    public void setParentMimeId( MimePartKey parentMimeId )
    {
        this.parentMimeId = parentMimeId;
    }

    private boolean compareParentMimeId(MimePartRow otherDO)
    {
        return DOUtil.compare(getParentMimeId(), otherDO.getParentMimeId());
    }


    public PostKey getPostId()
    {
        return postId;
    }

    public void setPostId( PostKey postId )
    {
        this.postId = postId;
    }

    private boolean comparePostId(MimePartRow otherDO)
    {
        return DOUtil.compare(getPostId(), otherDO.getPostId());
    }


    public String getHeader()
    {
        return header;
    }

    public void setHeader( String header )
    {
        this.header = header;
    }

    private boolean compareHeader(MimePartRow otherDO)
    {
        return DOUtil.compare(getHeader(), otherDO.getHeader());
    }


    public Boolean getIsMultipart()
    {
        return isMultipart;
    }

    public void setIsMultipart( Boolean isMultipart )
    {
        this.isMultipart = isMultipart;
    }

    private boolean compareIsMultipart(MimePartRow otherDO)
    {
        return DOUtil.compare(getIsMultipart(), otherDO.getIsMultipart());
    }


    public Boolean getIsPrimary()
    {
        return isPrimary;
    }

    public void setIsPrimary( Boolean isPrimary )
    {
        this.isPrimary = isPrimary;
    }

    private boolean compareIsPrimary(MimePartRow otherDO)
    {
        return DOUtil.compare(getIsPrimary(), otherDO.getIsPrimary());
    }


    public StoredFileKey getFileId()
    {
        return fileId;
    }

    public void setFileId( StoredFileKey fileId )
    {
        this.fileId = fileId;
    }

    private boolean compareFileId(MimePartRow otherDO)
    {
        return DOUtil.compare(getFileId(), otherDO.getFileId());
    }


    public GuidKey getRawFileId()
    {
        return rawFileId;
    }

    public void setRawFileId( GuidKey rawFileId )
    {
        this.rawFileId = rawFileId;
    }

    private boolean compareRawFileId(MimePartRow otherDO)
    {
        return DOUtil.compare(getRawFileId(), otherDO.getRawFileId());
    }


    public String getFileName()
    {
        return fileName;
    }

    public void setFileName( String fileName )
    {
        this.fileName = fileName;
    }

    private boolean compareFileName(MimePartRow otherDO)
    {
        return DOUtil.compare(getFileName(), otherDO.getFileName());
    }


    public String getMimeType()
    {
        return mimeType;
    }

    public void setMimeType( String mimeType )
    {
        this.mimeType = mimeType;
    }

    private boolean compareMimeType(MimePartRow otherDO)
    {
        return DOUtil.compare(getMimeType(), otherDO.getMimeType());
    }


    public long getFileSize()
    {
        return fileSize;
    }

    public void setFileSize( long fileSize )
    {
        this.fileSize = fileSize;
    }

    private boolean compareFileSize(MimePartRow otherDO)
    {
        return DOUtil.compare(getFileSize(), otherDO.getFileSize());
    }


    /**
     * Maps a column id to the matching getter. The ids must be the constants in MimePartListAlias.
     */
    public Object getColumnDataById( int columnId )
    {
        switch ( columnId )
        {
            case MimePartListAlias.i_ID:
                return getId();
            case MimePartListAlias.i_PARENT_MIME_ID:
                return getParentMimeId();
            case MimePartListAlias.i_POST_ID:
                return getPostId();
            case MimePartListAlias.i_HEADER:
                return getHeader();
            case MimePartListAlias.i_IS_MULTIPART:
                return getIsMultipart();
            case MimePartListAlias.i_IS_PRIMARY:
                return getIsPrimary();
            case MimePartListAlias.i_FILE_ID:
                return getFileId();
            case MimePartListAlias.i_RAW_FILE_ID:
                return getRawFileId();
            case MimePartListAlias.i_FILE_NAME:
                return getFileName();
            case MimePartListAlias.i_MIME_TYPE:
                return getMimeType();
            case MimePartListAlias.i_FILE_SIZE:
                // The primitive size is boxed into a Long, the type addRow requires for this
                // column, so a value read here can be passed back unchanged.
                return new Long( getFileSize() );

            // Unknown ids throw IllegalArgumentException naming the id, for example "columnId:
            // 11".
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException( msg );

        }
    }

    public boolean equals( Object object )
	{
		if ( object == null )
		{
			return false;
		}

		// Requires the exact same runtime class, so a subclass instance never equals a plain
		// MimePartRow, even with identical fields.
		if ( this.getClass() != object.getClass() )
		{
			return false;
		}

		MimePartRow otherDO = (MimePartRow) object;

		// The superclass check runs first, and the && chain stops at the first field that differs.
		if ( super.equals( otherDO ) && compareId(otherDO) && compareParentMimeId(otherDO) && comparePostId(otherDO) && compareHeader(otherDO) && compareIsMultipart(otherDO) && compareIsPrimary(otherDO) && compareFileId(otherDO) && compareRawFileId(otherDO) && compareFileName(otherDO) && compareMimeType(otherDO) && compareFileSize(otherDO) )
		{
			 return true;
		}
		else
		{
			return false;
		}
	}

	public int hashCode()
	{
		// Only the superclass state feeds the hash. The field checks in equals only narrow
		// equality, so two equal rows still share the superclass hash as long as the superclass
		// keeps its own equals and hashCode consistent.
		return super.hashCode();
	}

	public String toString()
	{
       // Prints every field as name = value in declaration order, then appends the superclass text
       // inside the same brackets.
       return new StringBuilder()
       .append( "[" )
       .append( "MimePartRow" ).append( " " )
        .append( "id" ).append( " = " ).append( id ).append( ", " )
        .append( "parentMimeId" ).append( " = " ).append( parentMimeId ).append( ", " )
        .append( "postId" ).append( " = " ).append( postId ).append( ", " )
        .append( "header" ).append( " = " ).append( header ).append( ", " )
        .append( "isMultipart" ).append( " = " ).append( isMultipart ).append( ", " )
        .append( "isPrimary" ).append( " = " ).append( isPrimary ).append( ", " )
        .append( "fileId" ).append( " = " ).append( fileId ).append( ", " )
        .append( "rawFileId" ).append( " = " ).append( rawFileId ).append( ", " )
        .append( "fileName" ).append( " = " ).append( fileName ).append( ", " )
        .append( "mimeType" ).append( " = " ).append( mimeType ).append( ", " )
        .append( "fileSize" ).append( " = " ).append( fileSize ).append( ", " )
		.append( super.toString() )
		.append( "]" )
		.toString();
	}
}
