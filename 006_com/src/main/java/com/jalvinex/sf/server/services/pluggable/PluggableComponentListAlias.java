/*
 * Keeps a two-way lookup between the text column names of the pluggable component list and their
 * integer column ids, built once when the class loads. Each string constant pairs by name with a
 * protected int id, and the static block stores every pair in both directions in one shared map.
 * getColumnName and getColumnId read that map and throw on anything it does not hold.
 * getNextColumnId gives the first id past the registered range, so further columns can be numbered
 * after it.
 */
package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class PluggableComponentListAlias  {

    /**
     * Holds both directions in one raw map: String keys map to Integer ids and Integer keys map
     * back to String names. A String never equals an Integer, so a name and an id cannot overwrite
     * each other. Only the static block below puts entries, and this class otherwise only reads
     * it.
     */
    private static HashMap smFieldMap = new HashMap();

    /**
     * getColumnId matches these names exactly, case included; for example "iconKey" resolves to 4
     * but "iconkey" does not resolve at all.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String BASEURL = "baseurl";
    public static final String ICON_KEY = "iconKey";
    public static final String PREFIX = "prefix";
    public static final String ENDPOINT = "endpoint";
    public static final String PREFIXINXML = "prefixinxml";
    public static final String ADMINURL = "adminurl";
    public static final String IS_PAGE_COMPONENT_REQUIRED = "isPageComponentRequired";
    public static final String PCE_INPUT_TYPE = "pceInputType";
    public static final String PCE_RESULT_FORMAT = "pceResultFormat";
    public static final String PCE_DESCRIPTION = "pceDescription";
    public static final String PCE_TITLE = "pceTitle";
    public static final String ENABLED = "enabled";
    public static final String ID_PATTERN = "idPattern";
    public static final String SERVICE_TYPE = "serviceType";
    public static final String CATEGORY = "category";
    public static final String IS_BASE_APP = "isBaseApp";
    public static final String IS_SEARCH_SUPPORTED = "isSearchSupported";
    public static final String SEARCH_SCORE = "searchScore";
    /**
     * Base field id
     */
    protected static final int smBaseFieldId = 0;


    /**
     * Field id: ID
     */
    protected static final int i_ID = 0;

    /**
     * Field id: NAME
     */
    protected static final int i_NAME = 1;

    /**
     * Field id: DESCRIPTION
     */
    protected static final int i_DESCRIPTION = 2;

    /**
     * Field id: BASEURL
     */
    protected static final int i_BASEURL = 3;

    /**
     * Field id: ICON_KEY
     */
    protected static final int i_ICON_KEY = 4;

    /**
     * Field id: PREFIX
     */
    protected static final int i_PREFIX = 5;

    /**
     * Field id: ENDPOINT
     */
    protected static final int i_ENDPOINT = 6;

    /**
     * Field id: PREFIXINXML
     */
    protected static final int i_PREFIXINXML = 7;

    /**
     * Field id: ADMINURL
     */
    protected static final int i_ADMINURL = 8;

    /**
     * Field id: IS_PAGE_COMPONENT_REQUIRED
     */
    protected static final int i_IS_PAGE_COMPONENT_REQUIRED = 9;

    /**
     * Field id: PCE_INPUT_TYPE
     */
    protected static final int i_PCE_INPUT_TYPE = 10;

    /**
     * Field id: PCE_RESULT_FORMAT
     */
    protected static final int i_PCE_RESULT_FORMAT = 11;

    /**
     * Field id: PCE_DESCRIPTION
     */
    protected static final int i_PCE_DESCRIPTION = 12;

    /**
     * Field id: PCE_TITLE
     */
    protected static final int i_PCE_TITLE = 13;

    /**
     * Field id: ENABLED
     */
    protected static final int i_ENABLED = 14;

    /**
     * Field id: ID_PATTERN
     */
    protected static final int i_ID_PATTERN = 15;

    /**
     * Field id: SERVICE_TYPE
     */
    protected static final int i_SERVICE_TYPE = 16;

    /**
     * Field id: CATEGORY
     */
    protected static final int i_CATEGORY = 17;

    /**
     * Field id: IS_BASE_APP
     */
    protected static final int i_IS_BASE_APP = 18;

    /**
     * Field id: IS_SEARCH_SUPPORTED
     */
    protected static final int i_IS_SEARCH_SUPPORTED = 19;

    /**
     * Field id: SEARCH_SCORE
     */
    protected static final int i_SEARCH_SCORE = 20;

    /**
     * Runs after smFieldMap is assigned, because static initializers execute in source order and
     * the map field is declared above this block; moving that declaration below the block would
     * leave the map null here.
     */
    static
    {
        // Each column takes two entries, name to id and id to name; for example "id" maps to 0 and
        // 0 maps back to "id". A new column needs both lines and an id not used by any other
        // column. getNextColumnId must then be raised past that id, or ids it hands out would
        // clash.
        smFieldMap.put( ID, new Integer( i_ID ) );
        smFieldMap.put( new Integer( i_ID ), ID );
        smFieldMap.put( NAME, new Integer( i_NAME ) );
        smFieldMap.put( new Integer( i_NAME ), NAME );
        smFieldMap.put( DESCRIPTION, new Integer( i_DESCRIPTION ) );
        smFieldMap.put( new Integer( i_DESCRIPTION ), DESCRIPTION );
        smFieldMap.put( BASEURL, new Integer( i_BASEURL ) );
        smFieldMap.put( new Integer( i_BASEURL ), BASEURL );
        smFieldMap.put( ICON_KEY, new Integer( i_ICON_KEY ) );
        smFieldMap.put( new Integer( i_ICON_KEY ), ICON_KEY );
        smFieldMap.put( PREFIX, new Integer( i_PREFIX ) );
        smFieldMap.put( new Integer( i_PREFIX ), PREFIX );
        smFieldMap.put( ENDPOINT, new Integer( i_ENDPOINT ) );
        smFieldMap.put( new Integer( i_ENDPOINT ), ENDPOINT );
        smFieldMap.put( PREFIXINXML, new Integer( i_PREFIXINXML ) );
        smFieldMap.put( new Integer( i_PREFIXINXML ), PREFIXINXML );
        smFieldMap.put( ADMINURL, new Integer( i_ADMINURL ) );
        smFieldMap.put( new Integer( i_ADMINURL ), ADMINURL );
        smFieldMap.put( IS_PAGE_COMPONENT_REQUIRED, new Integer( i_IS_PAGE_COMPONENT_REQUIRED ) );
        smFieldMap.put( new Integer( i_IS_PAGE_COMPONENT_REQUIRED ), IS_PAGE_COMPONENT_REQUIRED );
        smFieldMap.put( PCE_INPUT_TYPE, new Integer( i_PCE_INPUT_TYPE ) );
        smFieldMap.put( new Integer( i_PCE_INPUT_TYPE ), PCE_INPUT_TYPE );
        smFieldMap.put( PCE_RESULT_FORMAT, new Integer( i_PCE_RESULT_FORMAT ) );
        smFieldMap.put( new Integer( i_PCE_RESULT_FORMAT ), PCE_RESULT_FORMAT );
        smFieldMap.put( PCE_DESCRIPTION, new Integer( i_PCE_DESCRIPTION ) );
        smFieldMap.put( new Integer( i_PCE_DESCRIPTION ), PCE_DESCRIPTION );
        smFieldMap.put( PCE_TITLE, new Integer( i_PCE_TITLE ) );
        smFieldMap.put( new Integer( i_PCE_TITLE ), PCE_TITLE );
        smFieldMap.put( ENABLED, new Integer( i_ENABLED ) );
        smFieldMap.put( new Integer( i_ENABLED ), ENABLED );
        smFieldMap.put( ID_PATTERN, new Integer( i_ID_PATTERN ) );
        smFieldMap.put( new Integer( i_ID_PATTERN ), ID_PATTERN );
        smFieldMap.put( SERVICE_TYPE, new Integer( i_SERVICE_TYPE ) );
        smFieldMap.put( new Integer( i_SERVICE_TYPE ), SERVICE_TYPE );
        smFieldMap.put( CATEGORY, new Integer( i_CATEGORY ) );
        smFieldMap.put( new Integer( i_CATEGORY ), CATEGORY );
        smFieldMap.put( IS_BASE_APP, new Integer( i_IS_BASE_APP ) );
        smFieldMap.put( new Integer( i_IS_BASE_APP ), IS_BASE_APP );
        smFieldMap.put( IS_SEARCH_SUPPORTED, new Integer( i_IS_SEARCH_SUPPORTED ) );
        smFieldMap.put( new Integer( i_IS_SEARCH_SUPPORTED ), IS_SEARCH_SUPPORTED );
        smFieldMap.put( SEARCH_SCORE, new Integer( i_SEARCH_SCORE ) );
        smFieldMap.put( new Integer( i_SEARCH_SCORE ), SEARCH_SCORE );
    }


    /**
     * This method retrieves the next valid column ID.
     *
     * @return    The next valid column ID
     */
    protected static int getNextColumnId()
    {
        // The highest, current column ID is 20.
        return 21 ;
    }


    /**
     * This method retrieves the field name associated with the supplied
     * column ID.
     *
     * @param columnId    Column ID
     *
     * @return            Column name for the specified column ID
     */
    protected static String getColumnName( int columnId )
    {
        // Boxes the id so the map's Integer keys are matched by value; for example 3 gives
        // "baseurl", while 21 or -1 have no entry and reach the exception below.
        String columnName = ( String ) smFieldMap.get( new Integer( columnId ) );
        if ( columnName == null )
        {
            String msg = "columnId: " + columnId;
            // An unknown id raises an unchecked exception, so callers need no throws clause; the
            // message carries the id, for example "columnId: 21".
            throw new IllegalArgumentException( msg );
        }

        return columnName;
    }


    /**
     * This method retrieves the column ID associated with the supplied field
     * name.
     *
     * @param columnName    Column name
     *
     * @return              Column ID for the specified column name
     */
    protected static int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        // A String key only ever finds an Integer here, so the cast holds; for example
        // "searchScore" yields 20. HashMap accepts a null key for lookup, so a null name simply
        // finds no entry and is reported like an unknown name.
        Integer columnId = ( Integer ) smFieldMap.get( columnName );
        if ( columnId == null )
        {
            // Unlike getColumnName, an unmatched name raises the checked
            // InvalidColumnNameException, so callers must catch or declare it.
            throw new InvalidColumnNameException( columnName );
        }

        return columnId.intValue();
    }

}
