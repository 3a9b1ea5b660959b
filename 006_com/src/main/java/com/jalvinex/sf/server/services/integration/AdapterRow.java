/*
 * Holds one adapter row with four text columns: adapter name, category name, title and
 * description. AdapterList.addRow fills them, and getColumnDataById reads them back using the same
 * ids that AdapterListAlias assigns. equals combines the inherited check with a DOUtil.compare per
 * field, while clone and hashCode defer to CustomDataRow.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;

public class AdapterRow
    extends CustomDataRow
    implements Cloneable, Serializable
{
    /**
     * All four fields start null and stay so until set; toString prints a null field as "null".
     */
    private String                   adapterName;
    private String                   categoryName;
    private String                   title;
    private String                   description;


    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }

    public String getAdapterName()
    {
        return adapterName;
    }

    public void setAdapterName( String adapterName )
    {
        this.adapterName = adapterName;
    }

    private boolean compareAdapterName( AdapterRow otherDO )
    {
        return DOUtil.compare( getAdapterName(), otherDO.getAdapterName() );
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public void setCategoryName( String categoryName )
    {
        this.categoryName = categoryName;
    }

    private boolean compareCategoryName( AdapterRow otherDO )
    {
        return DOUtil.compare( getCategoryName(), otherDO.getCategoryName() );
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    private boolean compareTitle( AdapterRow otherDO )
    {
        return DOUtil.compare( getTitle(), otherDO.getTitle() );
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription( String description )
    {
        this.description = description;
    }

    private boolean compareDescription( AdapterRow otherDO )
    {
        return DOUtil.compare( getDescription(), otherDO.getDescription() );
    }

    /**
     * Ids 0 to 3 line up with AdapterListAlias, so id 1 returns the category name. Any other id
     * raises IllegalArgumentException naming that id.
     */
    public Object getColumnDataById( int columnId )
    {
        switch( columnId )
        {
            case 0:
                return getAdapterName();
            case 1:
                return getCategoryName();
            case 2:
                return getTitle();
            case 3:
                return getDescription();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException( msg );
        }
    }

    /**
     * Only an object of exactly the same runtime class can be equal. The inherited state is
     * checked first, and the four field checks stop at the first mismatch.
     */
    public boolean equals( Object object )
    {
        if( object == null )
        {
            return false;
        }
        if( getClass() != object.getClass() )
        {
            return false;
        }
        AdapterRow otherDO = (AdapterRow)object;
        if( super.equals( otherDO ) && compareAdapterName( otherDO ) && compareCategoryName( otherDO ) &&
            compareTitle( otherDO ) && compareDescription( otherDO ) )
        {
            return true;
        }
        return false;
    }

    /**
     * Uses only the inherited hash, so rows that differ only in these four fields hash alike.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * The inherited toString is nested last, inside the brackets.
     */
    public String toString()
    {
        return "[AdapterRow " + "adapterName = " + adapterName + ", categoryName = " + categoryName + ", title = " +
                title + ", description = " + description + ", " + super.toString() + "]";
    }
}
