/*
 * Defines the eleven MIME part columns as paired name and integer id constants, and resolves
 * either one to the other. A single static map holds both directions and is filled once when the
 * class loads. MimePartList uses the map to turn names into ids and back, and MimePartRow switches
 * on the same id constants to pick fields.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class MimePartListAlias
{
    // maps from the string value of a property name to the int value of said property
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String PARENT_MIME_ID = "parentMimeId";
    public static final String POST_ID = "postId";
    public static final String HEADER = "header";
    public static final String IS_MULTIPART = "isMultipart";
    public static final String IS_PRIMARY = "isPrimary";
    public static final String FILE_ID = "fileId";
    public static final String RAW_FILE_ID = "rawFileId";
    public static final String FILE_NAME = "fileName";
    public static final String MIME_TYPE = "mimeType";
    public static final String FILE_SIZE = "fileSize";

    /**
     * Ids run contiguously from this base, from 0 for id up to 10 for fileSize.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = 0;
    protected static final int i_PARENT_MIME_ID = 1;
    protected static final int i_POST_ID = 2;
    protected static final int i_HEADER = 3;
    protected static final int i_IS_MULTIPART = 4;
    protected static final int i_IS_PRIMARY = 5;
    protected static final int i_FILE_ID = 6;
    protected static final int i_RAW_FILE_ID = 7;
    protected static final int i_FILE_NAME = 8;
    protected static final int i_MIME_TYPE = 9;
    protected static final int i_FILE_SIZE = 10;
    
    static
    {
        //add the string-int mapping in both directions
        smFieldMap.put( ID, new Integer( i_ID ) );
        // Each column is entered twice, once per direction. A new column needs both entries plus
        // its own constants, or only one of the two lookups will find it.
        smFieldMap.put( new Integer( i_ID ), ID );
        smFieldMap.put( PARENT_MIME_ID, new Integer( i_PARENT_MIME_ID ) );
        smFieldMap.put( new Integer( i_PARENT_MIME_ID ), PARENT_MIME_ID );
        smFieldMap.put( POST_ID, new Integer( i_POST_ID ) );
        smFieldMap.put( new Integer( i_POST_ID ), POST_ID );
        smFieldMap.put( HEADER, new Integer( i_HEADER ) );
        smFieldMap.put( new Integer( i_HEADER ), HEADER );
        smFieldMap.put( IS_MULTIPART, new Integer( i_IS_MULTIPART ) );
        smFieldMap.put( new Integer( i_IS_MULTIPART ), IS_MULTIPART );
        smFieldMap.put( IS_PRIMARY, new Integer( i_IS_PRIMARY ) );
        smFieldMap.put( new Integer( i_IS_PRIMARY ), IS_PRIMARY );
        smFieldMap.put( FILE_ID, new Integer( i_FILE_ID ) );
        smFieldMap.put( new Integer( i_FILE_ID ), FILE_ID );
        smFieldMap.put( RAW_FILE_ID, new Integer( i_RAW_FILE_ID ) );
        smFieldMap.put( new Integer( i_RAW_FILE_ID ), RAW_FILE_ID );
        smFieldMap.put( FILE_NAME, new Integer( i_FILE_NAME ) );
        smFieldMap.put( new Integer( i_FILE_NAME ), FILE_NAME );
        smFieldMap.put( MIME_TYPE, new Integer( i_MIME_TYPE ) );
        smFieldMap.put( new Integer( i_MIME_TYPE ), MIME_TYPE );
        smFieldMap.put( FILE_SIZE, new Integer( i_FILE_SIZE ) );
        smFieldMap.put( new Integer( i_FILE_SIZE ), FILE_SIZE );
    }

    /**
     * Returns the next available columnId.
     */
    protected static int getNextColumnId()
    {
        // Returns 11, one past the last id, so an added column can take that id without clashing.
        return ( i_FILE_SIZE + 1 );
    }

    /**
     * Returns the property name associated with the int property.
     */
    protected static String getColumnName( int columnId )
    {
        // The int is boxed to match the Integer keys, so a name string can never be returned for
        // the wrong key type.
        String columnName = (String) smFieldMap.get( new Integer( columnId ) );

        // Unknown ids, such as 11 or -1, throw IllegalArgumentException carrying the id.
        if ( columnName == null )
        {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException( msg );
        }

        return columnName;
    }

    /**
     * Returns the int property associated with the property name.
     */
    protected static int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        // Only the name strings are String keys, so an id written as text, such as "3", finds
        // nothing here.
        Integer columnId = (Integer) smFieldMap.get( columnName );

        if ( columnId == null )
        {
            // Unknown names throw the checked InvalidColumnNameException, unlike the unchecked
            // exception used for unknown ids.
            throw new InvalidColumnNameException( columnName );
        }

        return columnId.intValue();
    }
}
