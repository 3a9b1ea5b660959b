/*
 * Holds pluggable component rows and builds them from positional column arrays. addRow matches
 * each array slot to the id at the same index of getAvailableColumns, converts the value for the
 * row's typed setter, then appends the row through add, which subclasses may override. Column
 * names and ids come from PluggableComponentListAlias, and getBaseQuery builds the matching select
 * query. Subclasses extend all three steps: they set their own columns before calling addRow here,
 * consult their own alias map first, and add members to the base query.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.pluggable.PluggableComponentFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.PluggableComponentKey;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents the meta information for collection of Pluggable Components.
 *
 */

public class PluggableComponentList<E extends CustomDataRow> extends CustomDataList<E>
    implements Cloneable, Serializable
{
    /**
     * Narrows the element to PluggableComponentRow before handing it to CustomDataList, so any
     * other row type fails with ClassCastException; true is returned whatever super.add returns.
     */
    public boolean add( E o )
    {
        PluggableComponentRow dataRow = ( PluggableComponentRow ) o;
        super.add( ( E ) dataRow );
        return true;
    }

    /**
     * Get row java type name
     *
     * @return row java type name
     */
    public Class getRowClass()
    {
        // Names the row type this list creates; LinkPluggableComponentList returns its own row
        // class instead.
        return PluggableComponentRow.class;
    }

    /**
     * Add a new row to this list and return. The data must be presented as an array
     * of objects where the type of each entry must map to the appropriate java type
     * for the datatype of the targeted field
     *
     * @param columnData an array of java objects for each datatype.
     * @return row the created custom data row.
     */
    public E addRow( Object[] columnData )
    {
        // Supplies a fresh empty row; subclasses pass their own row type to the two-argument form.
        return addRow( columnData, new PluggableComponentRow() );
    }

    /**
     * Add a new row to this list and return. The data must be presented as an array
     * of objects where the type of each entry must map to the appropriate java type
     * for the datatype of the targeted field
     *
     * @param columnData an array of java objects for each datatype.
     * @return row the created custom data row.
     */
    public E addRow( Object[] columnData, PluggableComponentRow dataRow )
    {
        // The array must be non-null and hold exactly one value per column counted by
        // getColumnCount; otherwise IllegalArgumentException is thrown before the row is touched.
        if ( columnData == null || columnData.length != this.getColumnCount() )
        {
            throw new IllegalArgumentException();
        }
        // Values are positional: columnData[i] belongs to the column whose id is columnIds[i], so
        // the array follows the order of getAvailableColumns, not id order.
        int[] columnIds = getAvailableColumns();
        for ( int i = 0; i < columnIds.length; i++ )
        {
            int columnId = columnIds[i];
            // Each case casts its slot to the type the setter takes; a value of another type
            // throws ClassCastException, while null casts without error and is passed on to the
            // setter.
            switch ( columnId )
            {
                case 0:
                    dataRow.setId( ( PluggableComponentKey ) columnData[i] );
                    break;
                case 1:
                    dataRow.setName( ( String ) columnData[i] );
                    break;
                case 2:
                    dataRow.setDescription( ( String ) columnData[i] );
                    break;
                case 3:
                    dataRow.setBaseurl( ( String ) columnData[i] );
                    break;
                case 4:
                    dataRow.setIconKey( ( StoredFileKey ) columnData[i] );
                    break;
                case 5:
                    dataRow.setPrefix( ( String ) columnData[i] );
                    break;
                case 6:
                    dataRow.setEndpoint( ( String ) columnData[i] );
                    break;
                case 7:
                    dataRow.setPrefixinxml( ( String ) columnData[i] );
                    break;
                case 8:
                    dataRow.setAdminurl( ( String ) columnData[i] );
                    break;
                case 9:
                    dataRow.setIsPageComponentRequired( ( String ) columnData[i] );
                    break;
                case 10:
                    dataRow.setPceInputType( ( String ) columnData[i] );
                    break;
                case 11:
                    dataRow.setPceResultFormat( ( String ) columnData[i] );
                    break;
                case 12:
                    dataRow.setPceDescription( ( String ) columnData[i] );
                    break;
                case 13:
                    dataRow.setPceTitle( ( String ) columnData[i] );
                    break;
                case 14:

                    // accepts a number, a string or a boolean value.
                    if (columnData[i] instanceof Number)
                    {
                        // Any Number counts as true unless its int value is 0; 2 gives true, but
                        // 0.5 truncates to 0 and gives false.
                        dataRow.setEnabled( ((Number) columnData[i]).intValue() != 0);
                    }
                    else if (columnData[i] instanceof String)
                    {
                        // Only 0 or false, in any letter case and with optional surrounding
                        // whitespace, gives false; " False " gives false, while "no" or an empty
                        // string gives true.
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        dataRow.setEnabled( !matcher.matches());
                    }
                    else
                    {
                        // A value that is neither Number nor String, null included, reaches this
                        // Boolean cast.
                        dataRow.setEnabled(((Boolean) columnData[i]));
                    }
                  break;
                case 15:
                    dataRow.setIdPattern( ( String ) columnData[i] );
                    break;
                case 16:
                    dataRow.setServiceType( ( String ) columnData[i] );
                    break;
                case 17:
                    dataRow.setCategory( ( String ) columnData[i] );
                    break;
                case 18:

                    // accepts a number, a string or a boolean value.
                    if (columnData[i] instanceof Number)
                    {
                        // Same conversion as the enabled column: numbers by non-zero int value,
                        // strings false only for 0 or false, anything else cast to Boolean.
                        dataRow.setIsBaseApp( ((Number) columnData[i]).intValue() != 0);
                    }
                    else if (columnData[i] instanceof String)
                    {
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        dataRow.setIsBaseApp( !matcher.matches());
                    }
                    else
                    {
                        dataRow.setIsBaseApp(((Boolean) columnData[i]));
                    }
                  break;
                case 19:

                    // accepts a number, a string or a boolean value.
                    if (columnData[i] instanceof Number)
                    {
                        // The same three-way conversion again, for search support.
                        dataRow.setIsSearchSupported( ((Number) columnData[i]).intValue() != 0);
                    }
                    else if (columnData[i] instanceof String)
                    {
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        dataRow.setIsSearchSupported( !matcher.matches());
                    }
                    else
                    {
                        dataRow.setIsSearchSupported(((Boolean) columnData[i]));
                    }
                  break;
                case 20:
                    // Requires a Float object exactly; a Double or Integer here throws
                    // ClassCastException.
                    dataRow.setSearchScore( ( Float ) columnData[i] );
                    break;
                // Ids with no case are skipped without error. LinkPluggableComponentList.addRow
                // sets its own columns on the row before calling this method with the same array.
                default:
                    break;
            }
        }
        // The row is appended only after every column is set, and through the overridable add, so
        // a LinkPluggableComponentList routes it through its own add and row-type cast.
        add(( E ) dataRow );

        // Returns the caller's row object itself, now filled and in the list.
        return ( E ) dataRow;
    }

    /**
     * Resolves ids for the base columns only; LinkPluggableComponentList overrides this to try its
     * link alias map first.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        return PluggableComponentListAlias.getColumnName(columnId);
    }

    /**
     * Looks the name up in the base alias, which may throw InvalidColumnNameException for an
     * unknown name.
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException
    {
        return PluggableComponentListAlias.getColumnId(columnName);
    }

    /**
     * Each field is first registered with addMember under an alias matching a row property name,
     * then added to the select list; the twenty members run from id to isSearchSupported.
     */
    public static Query getBaseQuery( PluggableComponentFields fields )
    {
        Query query = new Query();
        FieldElement fieldElement0 = query.addMember( fields.id(), "id" );
        query.addSelect( fieldElement0 );
        FieldElement fieldElement1 = query.addMember( fields.name(), "name" );
        query.addSelect( fieldElement1 );
        FieldElement fieldElement2 = query.addMember( fields.description(), "description" );
        query.addSelect( fieldElement2 );
        FieldElement fieldElement3 = query.addMember( fields.baseurl(), "baseurl" );
        query.addSelect( fieldElement3 );
        // The icon is selected as the id reached through iconId(), aliased iconKey to match the
        // row's StoredFileKey setter.
        FieldElement fieldElement4 = query.addMember( fields.iconId().id(), "iconKey" );
        query.addSelect( fieldElement4 );
        FieldElement fieldElement5 = query.addMember( fields.prefix(), "prefix" );
        query.addSelect( fieldElement5 );
        FieldElement fieldElement6 = query.addMember( fields.endPoint(), "endpoint" );
        query.addSelect( fieldElement6 );
        FieldElement fieldElement7 = query.addMember( fields.prefixInXml(), "prefixinxml" );
        query.addSelect( fieldElement7 );
        FieldElement fieldElement8 = query.addMember( fields.adminUrl(), "adminurl" );
        query.addSelect( fieldElement8 );
        FieldElement fieldElement9 = query.addMember( fields.isPageComponentRequired(), "isPageComponentRequired" );
        query.addSelect( fieldElement9 );
        FieldElement fieldElement10 = query.addMember( fields.pceInputType(), "pceInputType" );
        query.addSelect( fieldElement10 );
        FieldElement fieldElement11 = query.addMember( fields.pceResultFormat(), "pceResultFormat" );
        query.addSelect( fieldElement11 );
        FieldElement fieldElement12 = query.addMember( fields.pceDescription(), "pceDescription" );
        query.addSelect( fieldElement12 );
        FieldElement fieldElement13 = query.addMember( fields.pceTitle(), "pceTitle" );
        query.addSelect( fieldElement13 );
        FieldElement fieldElement14 = query.addMember( fields.enabled(), "enabled" );
        query.addSelect( fieldElement14 );
        FieldElement fieldElement15 = query.addMember( fields.idPattern(), "idPattern" );
        query.addSelect( fieldElement15 );
        FieldElement fieldElement16 = query.addMember( fields.serviceType(), "serviceType" );
        query.addSelect( fieldElement16 );
        // Category is selected through the nested category() path of the category field.
        FieldElement fieldElement17 = query.addMember( fields.category().category(), "category" );
        query.addSelect( fieldElement17 );
        FieldElement fieldElement18 = query.addMember( fields.isBaseApp(), "isBaseApp" );
        query.addSelect( fieldElement18 );
        FieldElement fieldElement19 = query.addMember( fields.isSearchSupported(), "isSearchSupported" );
        query.addSelect( fieldElement19 );
        // LinkPluggableComponentList.getBaseQuery starts from this query and adds its link
        // members, so members added here appear in both queries.
        return query;
    }

}
