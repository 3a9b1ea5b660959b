/*
 * Holds a typed list of MIME part rows and builds rows from untyped column arrays. addRow walks
 * the list's available column ids in order and pairs each id with the value at the same position
 * in the input array. It converts each value, stores it on a MimePartRow through its setters, then
 * appends the row through the typed add. Column ids and names come from MimePartListAlias. Both
 * the row filling here and the value reading in MimePartRow switch on those ids, so the three
 * classes must agree on each id.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.MimePartKey;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In practice rows must be MimePartRow instances, because add and addRow cast to that class
 * whatever E is declared as.
 */
public class MimePartList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable
{
    /**
     * A strongly typed add method that prevents the introduction of rows that do not
     * contain data of the right data type.
     * @param o A 'row' containing one or more data elements.
     */
    public boolean add(E o)
    {
        // The cast throws ClassCastException for any row that is not a MimePartRow, so only such
        // rows get into the list.
        MimePartRow dataRow = (MimePartRow) o;

        super.add((E) dataRow);

        // Returns true whatever the superclass add reported.
        return true;
    }

    /**
     * Class specifically intended for strongly typing the DataRow variant
     * returned by the servant DataList.
     */
    public Class getRowClass()
    {
        return MimePartRow.class;
    }

    /**
     * Convenience method for creating and adding a DataRow.
     */
    public E addRow( Object[] columnData )
    {
        // Fills a fresh empty row. The two-argument form lets a caller supply the row to be
        // filled, such as a subclass instance.
        return addRow( columnData, new MimePartRow() );
    }

    /**
     * Convenience method for creating and adding a DataRow.
     */
    public E addRow( Object[] columnData, MimePartRow dataRow )
    {
        // The array must hold exactly one value per column. A null array or a length mismatch ends
        // in IllegalArgumentException and adds nothing. Values are positional: entry i belongs to
        // the i-th id from getAvailableColumns, not to the column whose id equals i.
        if ( columnData != null && columnData.length == getColumnCount() )
        {
            int[] columnIds = getAvailableColumns();

            for ( int i = 0; i < columnIds.length; i++ )
            {
                int columnId = columnIds[ i ];

                // Ids not matched by any case fall to default and are skipped, so that property
                // stays unset.
                switch ( columnId )
                {
                    case MimePartListAlias.i_ID:
                        dataRow.setId( (MimePartKey) columnData[ i ] );
                        break;
                    case MimePartListAlias.i_PARENT_MIME_ID:
                        dataRow.setParentMimeId( (MimePartKey) columnData[ i ] );
                        break;
                    case MimePartListAlias.i_POST_ID:
                        dataRow.setPostId( (PostKey) columnData[ i ] );
                        break;
                    case MimePartListAlias.i_HEADER:
                        dataRow.setHeader( (String) columnData[ i ] );
                        break;
                    case MimePartListAlias.i_IS_MULTIPART:
                        // Flags accept three input shapes. A Number is true unless its int value
                        // is 0, so 2 gives true, while 0.4 truncates to 0 and gives false.
                        if ( columnData[i] instanceof Number )
                        {
                            dataRow.setIsMultipart( ( ((Number)columnData[i]).intValue() != 0 ) );
                        }
                        else if ( columnData[i] instanceof String )
                        {
                            // A String is false only when it is 0 or false, in any letter case,
                            // with optional surrounding blanks. So " FALSE " gives false, while
                            // "no" or "1" gives true.
                            Pattern pattern = Pattern.compile( "^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE );
                            Matcher matcher = pattern.matcher( (String)columnData[i] );
                            dataRow.setIsMultipart( !matcher.matches() );
                        }
                        else
                        {
                            // Any other value must be a Boolean or null. A null passes the cast
                            // and leaves the flag null; any other type throws ClassCastException.
                            dataRow.setIsMultipart( ( (Boolean) columnData[ i ] ));
                        }
                        break;
                    case MimePartListAlias.i_IS_PRIMARY:
                        // Same conversion rules as the multipart flag above.
                        if ( columnData[i] instanceof Number )
                        {
                            dataRow.setIsPrimary( ( ((Number)columnData[i]).intValue() != 0 ) );
                        }
                        else if ( columnData[i] instanceof String )
                        {
                            Pattern pattern = Pattern.compile( "^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE );
                            Matcher matcher = pattern.matcher( (String)columnData[i] );
                            dataRow.setIsPrimary( !matcher.matches() );
                        }
                        else
                        {
                            dataRow.setIsPrimary( ( (Boolean) columnData[ i ] ));
                        }
                        break;
                    case MimePartListAlias.i_FILE_ID:
                        dataRow.setFileId( (StoredFileKey) columnData[ i ] );
                        break;
                    case MimePartListAlias.i_RAW_FILE_ID:
                        dataRow.setRawFileId( (GuidKey) columnData[ i ] );
                        break;
                    case MimePartListAlias.i_FILE_NAME:
                        dataRow.setFileName( (String) columnData[ i ] );
                        break;
                    case MimePartListAlias.i_MIME_TYPE:
                        dataRow.setMimeType( (String) columnData[ i ] );
                        break;
                    case MimePartListAlias.i_FILE_SIZE:
                        // The value must be a non-null Long: an Integer fails the cast, and null
                        // fails on longValue.
                        dataRow.setFileSize( ( (Long) columnData[ i ]).longValue() );
						break;
                    default:
                        break;
                }
            }

            // Goes through the typed add so the same row check applies. The filled row is also
            // returned so the caller keeps a handle to it.
            this.add( (E) dataRow );

            return (E) dataRow;
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Name lookup is delegated to the shared alias table, which reports an unknown id as
     * IllegalArgumentException.
     */
    protected String getColumnName( int columnId )
        throws InvalidColumnIndexException
    {
        return MimePartListAlias.getColumnName( columnId );
    }

    /**
     * An unknown name throws InvalidColumnNameException from the alias table.
     */
    protected int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        return MimePartListAlias.getColumnId( columnName );
    }
}
