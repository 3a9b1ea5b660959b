package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.pluggable.LinkPluggableComponentFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.LinkPluggableComponentFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;

/**
 * Represents the meta information for collection of Pluggable Components.
 */

public class LinkPluggableComponentList<E extends PluggableComponentRow> extends PluggableComponentList<E>
    implements Cloneable, Serializable
{
    /**
     * Accepts only LinkPluggableComponentRow instances; any other row fails the cast with a
     * ClassCastException before reaching the list. The base addRow ends by calling this method, so
     * every row added through addRow passes here.
     */
    public boolean add( E o )
    {
        LinkPluggableComponentRow dataRow = ( LinkPluggableComponentRow ) o;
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
        return LinkPluggableComponentRow.class;
    }

    /**
     * Add a new row to this list and return. The data must be presented as an array
     * of objects where the type of each entry must map to the appropriate java type
     * for the datatype of the targeted field
     *
     * @param columnData an array of java objects for each datatype.
     * @return the created pluggable component instance
     */
    public E addRow( Object[] columnData )
    {
        return addRow( columnData, new LinkPluggableComponentRow() );
    }

    /**
     * Add a new row to this list and return. The data must be presented as an array
     * of objects where the type of each entry must map to the appropriate java type
     * for the datatype of the targeted field
     *
     * @param columnData an array of java objects for each datatype.
     * @return the created pluggable component instance
     */
    public E addRow( Object[] columnData, LinkPluggableComponentRow dataRow )
    {
        // columnData is positional: entry i belongs to the column id at position i of
        // getAvailableColumns, not to the id value itself.
        if ( columnData == null || columnData.length != this.getColumnCount() )
        {
            throw new IllegalArgumentException();
        }
        int columnId;
        int[] columnIds = getAvailableColumns();
        for ( int i = 0; i < columnIds.length; i++ )
        {
            columnId = columnIds[i];
            // Only the four link column ids are handled here; base column ids fall through and are
            // left for the base addRow.
            if ( columnId == LinkPluggableComponentListAlias.i_PROJ_INTEGRATED_APP_ID )
            {
                dataRow.setProjIntegratedAppId( ( LinkPluggableComponentFolderKey ) columnData[i] );
            }
            else if ( columnId == LinkPluggableComponentListAlias.i_PROJECT )
            {
                dataRow.setProject( ( ProjectKey ) columnData[i] );
            }
            else if ( columnId == LinkPluggableComponentListAlias.i_PROJECT_PATH_STRING )
            {
                dataRow.setProjectPathString( ( String ) columnData[i] );
            }

            else if ( columnId == LinkPluggableComponentListAlias.i_LINKPREFIX )
            {
                dataRow.setLinkprefix( ( String ) columnData[i] );
            }
        }
        // Fills the base fields and adds the row to the list; a separate add here would add the
        // row twice.
        super.addRow( columnData, dataRow );
        return ( E ) dataRow;
    }

    protected String getColumnName( int columnId ) throws InvalidColumnIndexException
    {
        return LinkPluggableComponentListAlias.getColumnName( columnId );
    }

    protected int getColumnId( String columnName ) throws InvalidColumnNameException
    {
        return LinkPluggableComponentListAlias.getColumnId( columnName );
    }

    public static Query getBaseQuery( LinkPluggableComponentFields fields )
    {
        // Link columns are appended after the base selects built from fields.pluggableId().
        Query query = PluggableComponentList.getBaseQuery( fields.pluggableId() );
        FieldElement fieldElement0 = query.addMember( fields.id(), "projIntegratedAppId" );
        query.addSelect( fieldElement0 );
        FieldElement fieldElement1 = query.addMember( fields.project().id(), "project" );
        query.addSelect( fieldElement1 );
        FieldElement fieldElement2 = query.addMember( fields.project().path(), "projectPathString" );
        query.addSelect( fieldElement2 );
        return query;
    }

}
