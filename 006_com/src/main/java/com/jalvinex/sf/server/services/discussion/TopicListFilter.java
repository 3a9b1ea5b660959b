/*
 * Serves the filter lookups for topic lists, passing every by-name lookup and test unchanged to
 * FolderListFilter. Topic lists therefore offer the same numeric, date, multiselect, search,
 * string, object type, field value and boolean filters as folder lists. The class adds one shared
 * search filter, TOPIC, that matches the topic object type by its primary key.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.services.core.FolderListFilter;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.TopicType;

/**
 * This class contains the filter strategies for the TopicList
 * object.
 */
public class TopicListFilter
    extends FolderListFilter
{

    /**
     * Each override here returns the FolderListFilter result as is, including any
     * NoSuchFilterException thrown for a name the folder filter does not recognise.
     */
    public NumericFilterable getNumericFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getNumericFilterable( filterName );
    }

    public boolean isNumericFilterable( String filterName )
    {
        return super.isNumericFilterable( filterName );
    }

    public DateFilterable getDateFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getDateFilterable( filterName );
    }

    public boolean isDateFilterable( String filterName )
    {
        return super.isDateFilterable( filterName );
    }

    public MultiselectFilterable getMultiselectFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getMultiselectFilterable( filterName );
    }

    public boolean isMultiselectFilterable( String filterName )
    {
        return super.isMultiselectFilterable( filterName );
    }

    public SearchFilterable getSearchFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getSearchFilterable( filterName );
    }

    public boolean isSearchFilterable( String filterName )
    {
        return super.isSearchFilterable( filterName );
    }

    public StringFilterable getStringFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getStringFilterable( filterName );
    }

    public boolean isStringFilterable( String filterName )
    {
        return super.isStringFilterable( filterName );
    }

    public ObjectTypeFilterable getObjectTypeFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable( filterName );
    }

    public boolean isObjectTypeFilterable( String filterName )
    {
        return super.isObjectTypeFilterable( filterName );
    }

    public FieldValueFilterable getFieldValueFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getFieldValueFilterable( filterName );
    }

    public boolean isFieldValueFilterable( String filterName )
    {
        return super.isFieldValueFilterable( filterName );
    }

    public BooleanFilterable getBooleanFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getBooleanFilterable( filterName );
    }

    public boolean isBooleanFilterable( String filterName )
    {
        return super.isBooleanFilterable( filterName );
    }

    /**
     * One shared instance is enough because TopicFilter keeps no state and gives the same answers
     * on every call.
     */
    public final static TopicFilter TOPIC = new TopicFilter();

    /**
     * Search filter over topics as whole objects: it names no field, so getFieldName returns null.
     * Matches are identified through the "id" primary key of the topic object type.
     */
    private static class TopicFilter
        implements SearchFilterable
    {

        public String getFieldName()
        {
            return null;
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return TopicType.getType();
        }
    }

}
