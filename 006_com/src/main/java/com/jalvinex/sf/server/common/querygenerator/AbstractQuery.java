package com.jalvinex.sf.server.common.querygenerator;

import com.galroto.ctf.configuration.service.RestrictedConfigurationService;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.DbConnection;
import com.jalvinex.sf.common.util.WrappedConnection;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.element.FieldCombiner;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.FieldValueFields;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.DataRow;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.FieldValueKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.SfKey;

import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract Query class that keeps the embedded select queries common to all
 * fields types.
 */
public abstract class AbstractQuery {

    /**
     * Instantiate the logger for this method.
     */
    protected static final Logger smLogger = Logger.getLogger(Query.class);

    /**
     * Description for this query to help with log statements.
     */
    protected String mQueryDescription = EMPTY_STRING;

    /**
     * Suppress debug query statements for this query
     */
    private boolean mSuppressDebugQuery = false;

    /**
     * Return DISTINCT rows?
     */
    private boolean mDistinct = false;

    /**
     * The limit value (if set) on the number of rows returned
     */
    private int mLimit = 0;

    /**
     * The offset value (if set) indicates how many rows to skip before returning
     * some (controlled by the limit value).
     */
    private int mOffset = -1;

    /**
     * Temp cache that can be used throughout the life of a query, for example by
     * a post processor, to save the user from hitting the database multiple
     * times for data that is common among rows. If null, no cache exists.
     */
    private Map mFlexValueMap = null;

    /**
     * The set of column aliases that should be considered to be flex fields.
     */
    private Set mFlexValueColumns = null;

    /**
     * (Not necessary if <code>mEndIndex</code> not used) The starting index
     * for rows returned.
     */
    private int mStartIndex = -1;
    /**
     * (Not necessary if <code>mStartIndex</code> not used) The ending index
     * for rows returned.
     */
    private int mEndIndex = -1;

    /*
     * Post Processor
     */
    /**
     * Additional processing for data during query execution
     */
    private PostProcessor mPostProcessor;

    /**
     * Post Processor Interface to apply to select queries post processing
     */
    private SelectProcessor mSelectProcessor;

    /**
     * Flag that configures query to enable/disable nestloop optimizer
     * 
     */
    private boolean mEnableNestLoopFlag = false;

    /**
     * The degenerate flag
     */
    private boolean mDegenerate = false;

    /**
     * This keeps track of the database in use, -1 until it is determined.
     */
    private static int smDATABASE = -1;

    /**
     * A flag for the query processor to know that a returned row may be the
     * system user, in which case only that row is returned.
     */
    private boolean mHandleSystemUser = false;

    /**
     * A flag to signal data sets returned from a query are truncated 
     */
    private boolean mIsTruncated = false;

    /**
     * Sets whether the query should append to the debug log. A single query
     * usually does not need to be suppressed.  Multiple query loops with large
     * numbers of rows returned should suppress the log to keep from filling the
     * log with duplicate query descriptions.
     *
     * @param supressDebugQuery
     *            when true, query debugging will be suppressed.
     */
    public void setSuppressDebugQuery(boolean supressDebugQuery) {
        mSuppressDebugQuery = supressDebugQuery;
    }

    /**
     * Returns the status of suppressing logging of the query.
     *
     * @return true when the query debugging is suppressed.
     */
    public boolean getSuppressDebugQuery() {
        return mSuppressDebugQuery;
    }

    /**
     * Sets a description to include in log statements resulting from the
     * execution of this query.
     *
     * @param queryDescription
     *            description of the query this will appear in all related log
     *            statements.
     */
    public void setQueryDescription(String queryDescription) {
        mQueryDescription = queryDescription;
    }

    /**
     * Returns true when the results should be only UNIQUE rows.
     *
     * @return true when the results should be distinct (unique) rows.
     */
    public boolean isDistinct() {
        return mDistinct;
    }

    /**
     * Call this method with true to make this a DISTINCT query where only rows
     * that are have unique values in the columns selected are returned. If this
     * method is not called then it defaults to false.
     *
     * @param distinct
     *            flag to turn distinct on or off.
     */
    public void setDistinct(boolean distinct) {
        mDistinct = distinct;
    }

    /** Returns the limit value to set the number of records to be returned. */
    public int getLimit() {
        return mLimit;
    }

    /**
     * Sets the limit value to set the number of records to be returned.
     *
     * @param limit
     *            set to the number of records to be returned. when set to 0 (the
     *            default value) no limit restriction is used.
     */
    public void setLimit(int limit) {
        // 0 means no limit.
        mLimit = limit;
    }

    /** Returns the offset for the result rows.  See <code>setOffset</code>. */
    public int getOffset() {
        return mOffset;
    }

    /**
     * Sets the offset for the result rows, the number of rows to skip before
     * returning rows. The default value of -1, means don't use the offset.
     *
     * @param offset
     *            indicates how many rows to skip before returning some (controlled
     *            by the limit value).
     */
    public void setOffset(int offset) {
        // -1 means no offset.
        mOffset = offset;
    }

    /**
     * Adds a post-processor. The post-processor can do additional fine-grained
     * limits to results. For instance, dealing with role-based restrictions that
     * exceed the grasp of the query.
     */
    public void addPostProcessor(PostProcessor postProcessor) {
        // Only one post processor may be set. Use addOrAppendPostProcessor to chain more, or
        // clearPostProcessor to replace it.
        if (mPostProcessor != null) {
            throw new QueryException(
                "Attempted to add a Post Processor when one is already defined.");
        } else {
            mPostProcessor = postProcessor;
        }
    }

    /**
     * Clears out an existing post processor. This lets you add a post-processor,
     * execute, clear it out, and add another appropriate post-processor and
     * re-execute.
     */
    public void clearPostProcessor() {
        mPostProcessor = null;
    }

    /**
     * Method used to permit composite filtering via simple and preferable
     * PostProcessors. It will first attempt to addPostProcessor, but if one
     * exists it will append the entity to the current interface.
     *
     * @param postProcessor
     *            newest member of the series to be first asked to process an
     *            object
     */
    public void addOrAppendPostProcessor(PostProcessor postProcessor) {
        if (mPostProcessor == null) {
            // With no processor set, the new one becomes the head. Otherwise the current head
            // appends it to its chain.
            addPostProcessor(postProcessor);
        } else {
            mPostProcessor.append(postProcessor);
        }
    }

    /**
     * Adds a select-processor. This is used for fields that are not associated
     * with an entity (a FieldValue). In this case the resulting rows are
     * processed directly without any wrapper entity objects.
     *
     * @param selectProcessor
     *            used to process field values directly.
     */
    public void addSelectProcessor(SelectProcessor selectProcessor) {
        // Only one select processor may be set. A second call throws instead of replacing it.
        if (mSelectProcessor != null) {
            throw new QueryException(
                "Attempted to add a Select Processor when one is already defined.");
        } else {
            mSelectProcessor = selectProcessor;
        }

    }

    /**
     * Gets the Select Processor if one exists null otherwise.
     *
     * @return The select processor.
     */
    protected SelectProcessor getSelectProcessor() {
        return mSelectProcessor;
    }

    /**
     * Builds the map of the selected column aliases to their position.
     *
     * @return ordered map of column alias to its Integer index.
     */
    private Map getColumnNameMap() {
        // A LinkedHashMap keeps the select order. A repeated alias keeps its first place in the
        // order but maps to its last index.
        Map columnNameMap = new LinkedHashMap();
        String[] columnNameArray = getSelectAliases();
        for (int i = 0; i < columnNameArray.length; i++) {
            String columnName = columnNameArray[i];
            columnNameMap.put(columnName, new Integer(i));
        }
        return columnNameMap;
    }

    /**
     * 
     * @return The field elements that will be returned in results (in order).
     */
    abstract public List getSelectList();

    /**
     * @return The array of aliases that represents selected column names
     */
    abstract public String[] getSelectAliases();

    /**
     * HOOK allowing the value read from the database for a column to be
     * converted to the object placed in the result row.
     *
     * @param columnAlias
     *            Alais for the column. Allows us to tie back to the original
     *            FieldValue associated with the datum and use its specialized
     *            conversion capability back into a POJO from the datum.
     *
     * @param value
     *            Value pulled directly from the database Resultset.
     *
     * @return The converted value associated with the columnAlias after
     *         transforming it into a POJO object (required by any use of the
     *         Query framework).
     */
    abstract public Object getColumnValue(String columnAlias, String value);

    /**
     * HOOK allowing the value read from the database for a column to be
     * converted to the object placed in the result row.
     *
     * @param columnIndex
     *            Index for the column. Allows us to tie back to the original
     *            FieldValue associated with the datum and use its specialized
     *            conversion capability back into a POJO from the datum.
     *
     * @param value
     *            Value pulled directly from the database Resultset.
     *
     * @return The converted value associated with the columnAlias after
     *         transforming it into a POJO object (required by any use of the
     *         Query framework).
     */
    abstract public Object getColumnValue(int columnIndex, String value);

    /**
     * Outputs the query with all settings into a String format. The result will
     * contain '?' characters for any values replaced by the closed method. 
     * 
     * @return Query with all settings in an un-evaluated String format.
     */
    abstract public String getQuery();

    /**
     * Returns the result meta data of this query.
     *
     * @return The array of result meta data used to fill additional columns.
     */
    abstract public ResultMetaData[] getMetaData();

    /**
     * Override this method to return the query in a debuggable state. This
     * allows us to pull out the actual SQL statement associated with all 'safe'
     * methods available to issue for execution to the database.
     *
     * @param dbc
     *            Database Connection to this database.
     *
     * @return The fully evaluated SQL string. This string should mirror the
     *         query that is actually submitted to the database tier.
     */
    abstract public String getDebugQuery(Connection dbc);

    /**
     * Creates the Meta Data map.
     * The map consists of the meta data's key field (most likely an Internal
     * ID), and a set of ResultMetaData objects that represent data that needs
     * to be added for that meta data. The set is necessary in case the meta data
     * has multiple pieces of data that may be added to one if more than one of
     * the embedded column names uses the same meta data object. While not a
     * common case the resultant set is very small (probably a single member) but
     * will ensure this will be taken care of.
     *
     * @return the Meta Data map as a Map of Sets.
     */
    private Map getResultMetaDataMap() {
        // Entries sharing a value column are merged into the first one, so repeated columns, e.g.
        // "project_id", "username", "project_id", yield one entry. The merged entries are then
        // grouped by key column, since one key column can feed several value columns.
        ResultMetaData[] resultMetaDataArray = getMetaData();
        // Used to check for duplicate meta data requests, e.g.
        // "project_id", "username", "project_id".
        // (if embedded combiners add their columns to select clause then you
        // can get multiple identical FieldElements.)
        Map dataByValueColumnMap = new HashMap();
        for (int i = 0; i < resultMetaDataArray.length; i++) {
            ResultMetaData resultMetaData = resultMetaDataArray[i];
            String valueColumn = resultMetaData.getMetaDataValueColumn();
            ResultMetaData existingResultMetaData =
                (ResultMetaData) dataByValueColumnMap.get(valueColumn);
            if (existingResultMetaData == null) {
                dataByValueColumnMap.put(valueColumn, resultMetaData);
            } else {
                // This merges into the object returned by getMetaData itself, not into a copy.
                existingResultMetaData.combineMetaData(resultMetaData);
            }
        }
        Map dataSetsByKeyMap = new HashMap();
        Collection dataCollection = dataByValueColumnMap.values();
        for (Iterator iterator = dataCollection.iterator(); iterator.hasNext();) {
            ResultMetaData resultMetaData = (ResultMetaData) iterator.next();
            String keyColumn = resultMetaData.getMetaDataKeyColumn();
            Set dataSet = (Set) dataSetsByKeyMap.get(keyColumn);
            if (dataSet == null) {
                dataSet = new HashSet();
                dataSetsByKeyMap.put(keyColumn, dataSet);
            }
            dataSet.add(resultMetaData);
        }
        return dataSetsByKeyMap;
    }

    /**
     * Converts the current row of the result set into an array of objects,
     * resolving flex values and meta data columns.
     *
     * @param queryResult
     *            Incoming database data from the result set. Type
     *
     * @param columnNameMap
     *            The map of column names in order of the columns.
     *
     * @return The values from the current row as an array of Objects.
     */
    public Object[] convertResultRow(ResultSet queryResult, Map columnNameMap) {
        // Check for available mapped metadata.
        Map resultMetaDataMap = getResultMetaDataMap();
        ResultSetMetaData metaData;
        try {
            metaData = queryResult.getMetaData();
        } catch(SQLException e) {
            throw new QueryException("Could not get row meta data", e);
        }
        // The FlexValue caching map logic is done here because we only want
        // to create the map on the first row processed. This method is called
        // once per row in the result set.
        if (mFlexValueColumns != null && mFlexValueColumns.size() > 0) {
            // The cache is created only when missing, so values cached from earlier rows are
            // reused.
            if (mFlexValueMap == null) {
                mFlexValueMap = new HashMap();
            }
        }
        // The array also has room for meta data columns appended after the selected ones, so it
        // can be longer than the select list.
        int arraySize = getSelectList().size();
        for (Iterator it = columnNameMap.values().iterator(); it.hasNext();) {
            arraySize = Math.max(arraySize, ((Integer) it.next()).intValue() + 1);
        }
        Object[] convertedArray = new Object[arraySize];
        int i = 0;
        for (Iterator iter = getSelectList().iterator(); iter.hasNext(); i++) {
            FieldElement fieldElement = (FieldElement) iter.next();
            String alias = fieldElement.getAlias();
            try {
                int columnPos = queryResult.findColumn(alias);
                int columnType = metaData.getColumnType(columnPos);
                boolean explicitSqlType = false;
                // A non-zero SQL type on the element overrides the type the driver reports. It
                // also sends the column through the full conversion below instead of the plain
                // one.
                if (fieldElement.getSqlType() != 0) {
                    columnType = fieldElement.getSqlType();
                    explicitSqlType = true;
                }
                // A flex column holds a field value ID, and the row gets the value text instead. A
                // null or empty ID is passed through unchanged. On a cache miss, all values of the
                // ID's folder are loaded in one go, so later IDs from the same folder are answered
                // from the cache. An ID still unknown after loading is an error.
                if (mFlexValueColumns != null &&
                    mFlexValueColumns.contains(fieldElement.getAlias())) {
                    String flexValueId = queryResult.getString(columnPos);
                    String flexValue = flexValueId;
                    if (flexValueId != null && flexValueId.length() > 0) {
                        // Replace the ID (flexValue) with the value
                        flexValue = (String) mFlexValueMap.get(flexValueId);
                        if (flexValue == null) {
                            // This load relies on mFlexValueMap being non-null. It is created
                            // above whenever flex columns are set, and it is reset in
                            // transactedProtectedExecute.
                            populateFlexValueCacheMap(flexValueId);
                            flexValue = (String) mFlexValueMap.get(flexValueId);
                        }
                        if (flexValue == null) {
                            throw new QueryException(
                                "Unable to find flex value match for flex field: " + flexValueId);
                        }
                    }
                    convertedArray[i] = flexValue;
                } else if (fieldElement instanceof FieldCombiner || explicitSqlType) {
                    // We can't make any real assumptions with combiners
                    // so do the whole chain of sniff-tests.
                    switch (columnType) {
                        case Types.INTEGER:
                            convertedArray[i] = new Integer(queryResult.getInt(columnPos));
                            break;
                        case Types.BIGINT:
                            convertedArray[i] = new Long(queryResult.getLong(columnPos));
                            break;
                        case Types.FLOAT:
                            convertedArray[i] = new Float(queryResult.getFloat(columnPos));
                            break;
                        case Types.TIMESTAMP:
                            Timestamp timeStamp = queryResult.getTimestamp(columnPos);
                            if (timeStamp != null) {
                                convertedArray[i] = new Date(timeStamp.getTime());
                            } else {
                                convertedArray[i] = null;
                            }
                            break;
                        // getBoolean gives false for SQL NULL, so a null BIT becomes FALSE.
                        case Types.BIT:
                            convertedArray[i] = new Boolean(queryResult.getBoolean(columnPos));
                            break;
                        // The CLOB is read fully in 1024-char chunks. An IOException becomes an
                        // SfSystemException.
                        case Types.CLOB:
                            Reader reader = queryResult.getCharacterStream(columnPos);
                            if (reader != null) {
                                char[] buf = new char[1024];
                                StringBuffer result = new StringBuffer();
                                try {
                                    int length;
                                    while ((length = reader.read(buf)) != -1) {
                                        result.append(buf, 0, length);
                                    }
                                } catch(IOException e) {
                                    throw new SfSystemException(e);
                                }
                                convertedArray[i] = result.toString();
                            } else {
                                convertedArray[i] = null;
                            }
                            break;
                        default:
                            // Any other type is read as a string and converted by the subclass
                            // hook.
                            String record = queryResult.getString(columnPos);
                            convertedArray[i] = getColumnValue(alias, record);
                    }
                } else {
                    switch (columnType) {
                        case Types.TIMESTAMP:
                            Timestamp timeStamp = queryResult.getTimestamp(columnPos);
                            if (timeStamp != null) {
                                convertedArray[i] = new Date(timeStamp.getTime());
                            } else {
                                convertedArray[i] = null;
                            }
                            break;
                        case Types.BIT:
                            convertedArray[i] = new Boolean(queryResult.getBoolean(columnPos));
                            break;
                        case Types.CLOB:
                            Reader reader = queryResult.getCharacterStream(columnPos);
                            if (reader != null) {
                                char[] buf = new char[1024];
                                StringBuffer result = new StringBuffer();
                                try {
                                    int length;
                                    while ((length = reader.read(buf)) != -1) {
                                        result.append(buf, 0, length);
                                    }
                                } catch(IOException e) {
                                    throw new SfSystemException(e);
                                }
                                convertedArray[i] = result.toString();
                            } else {
                                convertedArray[i] = null;
                            }
                            break;
                        default:
                            String record = queryResult.getString(columnPos);
                            convertedArray[i] = getColumnValue(alias, record);
                    }
                }
            } catch(SQLException e) {
                throw new QueryException(
                    "Error getting native type for bean member alias: {0}", e);
            }
            // Get metadata info from the DB.
            if (resultMetaDataMap.containsKey(alias)) {
                Object convertedValue = convertedArray[i];
                if (convertedValue instanceof SfKey) {
                    convertedValue = ((SfKey) convertedValue).getGuid();
                }
                // Need to map this back to the mapped position(s) in the result set.
                Set resultMetaDataSet = (Set) resultMetaDataMap.get(alias);
                for (Iterator iterator = resultMetaDataSet.iterator(); iterator.hasNext();) {
                    ResultMetaData resultMetaData = (ResultMetaData) iterator.next();
                    Object metaValue = resultMetaData.getMetaDataMap().get(convertedValue);
                    Integer offset = (Integer) columnNameMap.get(
                        resultMetaData.getMetaDataValueColumn());
                    convertedArray[offset.intValue()] = metaValue;
                }
            }
        }
        return convertedArray;
    }

    /**
     * Gets the Flex Field's value map for all values in a folder given the ID ID
     * for the field.
     * @param fieldValueId ID for the dependent field, used to lookup the flex folder.
     */
    private void populateFlexValueCacheMap(String fieldValueId) {
        // Get Folder ID
        Query folderQuery = new Query();
        FieldValueFields fieldValueFields = new FieldValueFields();
        FieldElement fieldFolderIdEl =
            folderQuery.addMember(fieldValueFields.field().folder().id(), "folder_id");
        FieldElement fieldValueIdEl =
            folderQuery.addMember(fieldValueFields.id(), "field_value_id");
        folderQuery.addSelect(fieldFolderIdEl);
        // Filter on the field value ID that we are trying to edit.
        folderQuery.addWhere(new EqualityClause(fieldValueIdEl, EqualityClause.EQUAL,
            fieldValueId));
        // The first query finds the folder of the given field value. Exactly one row with a
        // non-empty folder GUID is required.
        List result = folderQuery.selectSingle(null);
        if (result == null || result.size() != 1) {
            throw new QueryException("Unable to locate folder for flex field value: " +
                fieldValueId);
        }
        FolderKey folderId = (FolderKey) result.get(0);
        if (folderId == null || folderId.getGuid().length() == 0) {
            throw new QueryException("Unable to locate folder for flex field value: " +
                fieldValueId);
        }
        // Get all field values for the folder.
        Query valueQuery = new Query();
        fieldFolderIdEl =
            valueQuery.addMember(fieldValueFields.field().folder().id(), "field_folder_id");
        fieldValueIdEl = valueQuery.addMember(fieldValueFields.id(), "field_value_id");
        FieldElement fieldValueEl =
            valueQuery.addMember(fieldValueFields.value(), "field_value");
        valueQuery.addSelect(fieldValueIdEl);
        valueQuery.addSelect(fieldValueEl);
        // WHERE field.folder_id = [folderID]
        valueQuery.addWhere(new EqualityClause(fieldFolderIdEl,
            EqualityClause.EQUAL, folderId.getGuid()));
        // The second query loads every value in that folder, with each value's ID first and its
        // text second, matching the order of addSelect. This fills the cache for all sibling IDs
        // at once.
        result = valueQuery.selectMultiple(null);
        if (result == null || result.size() < 1) {
            throw new QueryException("Failed to find flex field value based on flex field: " +
                fieldValueId);
        }
        for (Iterator iterator = result.iterator(); iterator.hasNext();) {
            Object[] values = (Object[]) iterator.next();
            FieldValueKey valueKey = (FieldValueKey) values[0];
            // Cache keys are GUID strings, matching the raw IDs read from flex columns.
            mFlexValueMap.put(valueKey.getGuid(), values[1]);
        }
    }

    /**
     * The standard use of queries would be to create one, populate it, and issue
     * the query just once. That is the same pattern that any conventional SQL
     * language/script uses. Here, the execution is object-oriented, given that
     * the POJO pattern drives our object relational mapping.
     *
     * Currently, execution is 'closed' and cannot be issued 'open' by a user,
     * thereby binding the query at execution. This method sets a selection index
     * so that the <code>execute</code> and <code>selectMultiple</code> can
     * handle when they want to perform sub-query operations. This method is
     * NOT intended for an end user to use. Its intent is to serve the query
     * optimizer only. The end reason is that selected captures the initial
     * query and performs a sub-query on the initials.
     *
     * @param startIndex
     *            Set to the starting row index of the query.
     *
     * @param endIndex
     *            Set to the ending row index of the query.
     */
    public void setSelectionBounds(int startIndex, int endIndex) {
        // -1 for either bound leaves that side open. These bounds are consumed and reset by the
        // next transactedProtectedExecute.
        mStartIndex = startIndex;
        mEndIndex = endIndex;
    }

    /**
     * Executes the query returning a single column.
     *
     * @param params
     *            The value of the select query
     *
     * @return the single result set or null if no results.
     */
    //possible list of Object[] from selectMultiple
    abstract public List selectSingle(Map params);

    /**
     * Executes the query returning selected columns. The select query fragment
     * must return multiple columns. Columns are returned in the order that they
     * were added to the select. If you are looking for an efficient way to update
     * objects then the pattern is to call selectSingle with a null parameter to
     * return a list of only the identities of the rows and then call selectMutiple
     * providing that list through the params map.
     *
     * @param params
     *            The value of the select query
     *
     * @return the multiple columns or null if no results.
     */
    abstract public List selectMultiple(Map params);

    /**
     * Execute this query and return a typed set.
     *
     * @return The data typed result set.
     */
    abstract public DataList execute();

    /**
     * Executes the query and add to the table passed in.
     *
     * @param dataPrototype
     *            A populated DataList to use as a prototype for the DataRow.
     *
     * @return The populated table.
     */
    abstract public DataList execute(DataList dataPrototype);

    /**
     * Closed execution that cannot be accessed by a user for a specific query.
     *
     * @param list
     *            when null the resulting values are stored in a type based on
     *            the specific query (@see DataList). If not null, then it will
     *            be added to with the query results.
     *
     * @param params
     *            Any array of params to preset for this query. If null, then the
     *            query executes uses any parameters set prior.
     *
     * @return The populated DataList otherwise use.
     */
    protected Collection protectedExecute(Collection list, Object[] params) {
        // A degenerate query never reaches the database. The list passed in, which may be null, is
        // returned as it is.
        if (isDegenerate()) {
            return list;
        }
        RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
        return coreService.executeQuery(this, list, params);
    }

    /**
     * Closed execution that cannot be accessed by a user for a specific query.
     *
     * @param list
     *            when null the resulting values are stored in a type based on
     *            the specific query (@see DataList). If not null, then it will
     *            be added to with the query results.
     *
     * @param params
     *            Any array of params to preset for this query. If null, then the
     *            query executes uses any parameters set prior.
     *
     * @param startWith
     *            Return rows starting at this row number (zero based).
     *
     * @param endAt
     *            Return rows ending at this row number (inclusive).
     *
     * @return The populated DataList otherwise use.
     */
    protected Collection protectedExecute(Collection list, Object[] params, int startWith,
        int endAt) {
        // A degenerate query returns the list as it is, and the bounds are not stored.
        if (isDegenerate()) {
            return list;
        }
        // We can push this just before execution since the selection index
        // information is only used for closed queries, and never open executes.
        setSelectionBounds(startWith, endAt);
        RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();
        return coreService.executeQuery(this, list, params);
    }

    /**
     * The actual procedural executor of the Query. This should never be used by
     * an end consumer.
     *
     * @param list
     *            when null the resulting values are stored in a type based on
     *            the specific query (@see DataList). If not null, then it will
     *            be added to with the query results.
     *
     * @param params
     *            Any array of params to preset for this query. If null, then the
     *            query executes uses any parameters set prior.
     *
     * @return The populated DataList on which it was executed.
     */
    public Collection transactedProtectedExecute(Collection list, Object[] params) {
        // The bounds are read into locals and then reset to -1. Any later execution of this
        // object, or a copy, then runs unbounded unless new bounds are set first.
        int startWith = mStartIndex;
        int endAt = mEndIndex;
        // Now clear the selection indexes so that a copy of this query doesn't
        // mistake itself for an order query--list asking list. Also to handle
        // cases where there are multiple executions of the same query object.
        mStartIndex = -1;
        mEndIndex = -1;
        // Need to append the meta data columns to the DataList.
        Map columnNameMap = getColumnNameMap();
        ResultMetaData[] metaData = getMetaData();
        if (metaData != null && metaData.length > 0) {
            int nextIndex = getSelectAliases().length;
            for (int i = 0; i < metaData.length; i++) {
                ResultMetaData resultMetaData = metaData[i];
                String valueColumnName = resultMetaData.getMetaDataValueColumn();
                // Check for embedded metadata columns
                if (!columnNameMap.containsKey(valueColumnName)) {
                    columnNameMap.put(valueColumnName, new Integer(nextIndex++));
                }
            }
        }
        // The list gets every column name, including the appended meta data columns, plus the
        // truncation flag set on this query.
        if (list instanceof DataList) {
            // Defines the struct of the table
            ((DataList) list).setColumnNames((String[]) columnNameMap
                    .keySet().toArray(new String[0]));
            ((DataList) list).setIsTruncated(isTruncated());
        }
        String sqlQuery;
        // Flex columns come from a CustomDataList only when none were set with
        // setFlexValueColumns.
        if (mFlexValueColumns == null && list instanceof CustomDataList) {
            mFlexValueColumns = ((CustomDataList) list).getFlexValueColumnNames();
        }
        // Empty the cache, the new request may be for a different customized
        // list type.
        if (mFlexValueColumns != null && mFlexValueColumns.size() > 0) {
            mFlexValueMap = new HashMap();
        }
        // Get the real query statement text.
        sqlQuery = getQuery();
        WrappedConnection conn = DbConnection.getDbConnection();
        setDatabase(conn);
        PreparedStatement statement = null;
        ResultSet rs = null;
        PreparedStatement nl = null;
        long queryId = -1;
        try {
            statement = conn.prepareStatement(sqlQuery,
                ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY);
            // Parameters bind in array order, starting at JDBC index 1. A Boolean is bound as the
            // integer 1 or 0, a Date as a Timestamp of the same milliseconds, and any other type
            // as its toString() text.
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    Object param = params[i];
                    // Start index offset at 1.
                    final int paramIndex = i + 1;
                    //FIXME: handle more formats, such as char, bytes.
                    if (param instanceof Integer) {
                        statement.setInt(paramIndex, ((Integer) param).intValue());
                    } else if (param instanceof Boolean) {
                        statement.setInt(paramIndex,
                            ((Boolean) param).booleanValue() ? 1 : 0);
                    } else if (param instanceof Date) {
                        statement.setTimestamp(paramIndex,
                            new Timestamp(((Date) param).getTime()));
                    } else if (param instanceof Long) {
                        statement.setLong(paramIndex, ((Long) param).longValue());
                    } else {
                        statement.setString(paramIndex, param.toString());
                    }
                }
            }
            String executionError = EMPTY_STRING;
            long startTime = 0;
            // If debugging is turned on then tie the start of execution to
            // the print statement. to match up with the end line.
            if (smLogger.isInfoEnabled()) {
                startTime = System.currentTimeMillis();
                // The counter is static and shared by all queries, so increments are serialized on
                // smCounterLock to keep IDs unique.
                synchronized(smCounterLock) {
                    queryId = smCounter++;
                }
                if (smLogger.isDebugEnabled()) {
                    if (!getSuppressDebugQuery()) {
                        smLogger.debug("Start Query: [Id: " + queryId +
                                        "] [Description: " + mQueryDescription + "] " +
                                        "[debug sql] " + getDebugQuery(conn));
                    }
                }
            }
            // When the flag is set on PostgreSQL, nested loop plans are turned off on this
            // connection before execution. The finally block turns them back on before the
            // connection is closed.
            enableDisableNestLoop(conn, nl, true, queryId);
            try {
                rs = statement.executeQuery();
            } catch(SQLException e) {
                // The error text is captured before the rethrow so the finally block can include
                // it in the end-of-query log.
                executionError = " " + "[Exception: " + e.getClass().getName() +
                    " - " + e.getMessage() + "]";
                throw e;
            } catch(RuntimeException e) {
                executionError = " " + "[Exception: " + e.getClass().getName() +
                    " - " + e.getMessage() + "]";
                throw e;
            } finally {
                // This runs whether execution succeeds or fails, so every logged start has a
                // matching end line.
                loggingEndQuery(conn, queryId, executionError, startTime);
            }
            int i = 0;
            // Rows are counted from zero across the whole result, skipped ones included, and both
            // bounds are inclusive. For example, startWith 2 and endAt 4 convert rows 2, 3 and 4
            // (three rows); a bound of -1 means that side is open. The cursor is forward-only, so
            // skipped rows are stepped over with next() rather than positioned to.
            while (rs.next()) {
                // Advances cursor to the startWith row.
                if (startWith >= 0 && i < startWith) {
                    i++;
                    continue;
                }
                // Beyond the specified end, so break out of the loop.
                if (endAt >= 0 && i > endAt) {
                    break;
                }
                Object[] rowData = convertResultRow(rs, columnNameMap);
                if (list instanceof DataList) {
                    DataRow dataRow = ((DataList) list).addRow(rowData);
                    // When the system user flag is set and this row's username is "system", a new
                    // UserList holding only that row is returned, and the caller's list is not the
                    // result. The cast assumes the DataList produces UserRow rows. The finally
                    // block still closes the statements and the connection.
                    if (isHandleSystemUser()) {
                        UserRow userRow = (UserRow) dataRow;
                        if ("system".equals(userRow.getUsername())) {
                            UserList userList = new UserList();
                            userList.add(userRow);
                            return userList;
                        }
                    }
                    // Allow permissions post-processing to be done on this;
                    if (mPostProcessor != null && !mPostProcessor.processRow(dataRow)) {
                        list.remove(dataRow);
                    }
                } else {
                    // Rows for a plain collection go to the select processor when one is set.
                    // Otherwise a one-column row is added as its single value, and a wider row as
                    // the whole array.
                    if (mSelectProcessor != null) {
                            mSelectProcessor.processRowData(list, rowData);
                    } else {
                        if (rowData.length == 1) {
                            list.add(rowData[0]);
                        } else {
                            list.add(rowData);
                        }
                    }
                }
                i++;
            }
        } catch(SQLException e) {
            // SQL failures from binding, execution or row reading are rethrown unchecked as
            // SfSystemException.
            throw new SfSystemException(e);
        } finally {
            closePreparedStatement(statement);
            closePreparedStatement(nl);
            // This is the second call, which turns nested loop plans back on after the query.
            enableDisableNestLoop(conn, nl, false, queryId);
            closePreparedStatement(nl);
            // The connection obtained for this execution is always released here, also on failure
            // or on the early system-user return.
            if (conn != null) {
                try {
                    conn.close();
                } catch(Exception e) {
                    smLogger.error("Error closing connection.", e);
                }
            }
        }
        return list;
    }

    /**
     * Helper method to log query.
     * @param conn connection to be used
     * @param queryId quey identifier in case you have mulitple running concurrently
     * @param executionError exceptions as strings
     * @param startTime milliseconds when execution started
     */
    private void loggingEndQuery(WrappedConnection conn, long queryId, String executionError, long startTime) {
        // With debug on, every end is logged unless suppressed. With only info on, a query is
        // logged with its SQL only when it took longer than the configured threshold. With neither
        // on, only a failed execution is logged, as a warning.
        if (smLogger.isDebugEnabled()) {
            if (!getSuppressDebugQuery()) {
                long duration = System.currentTimeMillis() - startTime;
                smLogger.debug("End Query: [Id: " + queryId + "] [duration: " + duration + "]" +
                    executionError);
            }
        } else if (smLogger.isInfoEnabled()) {
            long duration = System.currentTimeMillis() - startTime;
            RestrictedConfigurationService configService =
                ServiceUtilRestrictedIF.getConfigurationService();
            long threshold = configService.getConfiguration().getLogQueryTimeThreshold();
            if (duration > threshold) {
                smLogger.info("Query: [Id: " + queryId + "] [duration: " + duration + "]" +
                    executionError + "[debug sql] " + getDebugQuery(conn));
            }
        } else {
            if (executionError.length() > 0) {
                smLogger.warn("Query failed to execute " + executionError + "- " +
                    getDebugQuery(conn));
            }
        }
    }

    /**
     * Close a prepared statement
     * @param statement to be closed
     */
    private void closePreparedStatement(PreparedStatement statement) {
        if (statement != null) {
            try {
                statement.close();
            } catch(Exception e) {
                smLogger.error("Error closing statement.", e);
            }
        }
    }

    /**
     * Find out what database we are dealing with.
     * @param conn the connection used
     */
    public static void setDatabase(WrappedConnection conn) {
        try {
            // The database type is detected once and kept in a static. A product name that matches
            // neither "oracle" nor "postgresql" leaves it at -1, so detection is tried again on
            // the next call. A failure to read the metadata falls back to PSQL.
            if (smDATABASE == -1) {
                String dbname = conn.getMetaData().getDatabaseProductName();
                smLogger.debug("Database Product Name : " + dbname);
                if (dbname != null && dbname.toLowerCase().indexOf("oracle") != -1) {
                    smDATABASE = AbstractQuery.ORACLE;
                } else if (dbname != null && dbname.toLowerCase().indexOf("postgresql") != -1) {
                    smDATABASE = AbstractQuery.PSQL;
                }
            }
        } catch (SQLException e) {
            // PSQL is the fallback when the product name cannot be read.
            smDATABASE = PSQL;
            smLogger.warn("Could not procure database product name " + e.getMessage(), e);
        }
    }

    /**
     * Returns flag that says whatever to force plan on Postgresql to disable NestLoop
     * @return boolean flag to disable Postgresql nestloop plan feature.
     */
    public boolean isEnableNestLoopFlag() {
        return mEnableNestLoopFlag;
    }

    /**
     * Set the flag that forces the query optimizer on Postgres to disable NestLoop
     * plans.
     * @param enableNestLoopFlag true or false
     */    public void setEnableNestLoopFlag(boolean enableNestLoopFlag) {
        // True makes enableDisableNestLoop turn nested loop plans off, on PostgreSQL only.
        this.mEnableNestLoopFlag = enableNestLoopFlag;
    }

    /**
     * If flag is set then enable or disable postgresql nestloop.
     * @param conn the connection used
     * @param nl PreparePedStatement
     * @param disableNestLoop true turns nested loops off, false back on
     */
    private void enableDisableNestLoop(WrappedConnection conn, PreparedStatement nl,
        boolean disableNestLoop, long queryId) {
        if (isEnableNestLoopFlag() && smDATABASE == PSQL) {
            String setting = (disableNestLoop ? "off" : "on");
            try {
                smLogger.debug("Setting enable_nestloop : " + setting + " : " +
                    "Query : [Id: " + queryId + "]");
                nl = conn.prepareStatement("set enable_nestloop = " + setting);
                nl.executeUpdate();
            } catch(SQLException e) {
                smLogger.warn("Unable to set enable_nestloop to " + setting +
                    " : Query : [Id: " + queryId + "]", e);
            } finally {
                // The statement is created here, so it has to be closed here.
                closePreparedStatement(nl);
            }
        }
    }

    /**
     * Sets a flag used to identify this as a degenerate query. Degenerate queries
     * perform no operation. This is useful for suppressing operation of the
     * protectedExecute method that might be necessary if a repeating process is
     * determined to be unnecessary by a pre-test, e.g. Intersect rules that reduce
     * to degeneracy. A bit simpler to insert a flag than to massage the internals
     * to verify this possibility, and also, sturcutres the code in a more readable
     * form.
     */
    public void setDegenerate(boolean degenerate) {
        // When true, both protectedExecute methods return without touching the database.
        mDegenerate = degenerate;
    }

    /**
     * Returns the status of the degenerate flag.
     */
    public boolean isDegenerate() {
        return mDegenerate;
    }

    /**
     * Sets the field values list of column names to treat as flex values.
     */
    public void setFlexValueColumns(Set flexValueColumnNames) {
        // A set given here takes precedence over the flex columns of a CustomDataList.
        mFlexValueColumns = flexValueColumnNames;
    }

    /**
     * Returns the current database system being used.
     */
    public static int getDatabase() {
        return smDATABASE;
    }

    /**
     * Whether the query processor needs to handle the situation where a returned
     * row is the system user. If so a list holding only that row is returned.
     * @return the mHandleSystemUser flag
     */
    public boolean isHandleSystemUser() {
        return mHandleSystemUser;
    }

    /**
     * Set the flag mHandleSystemUser (whether system user need to be handled or not.
     * @param handleSystemUser the mHandleSystemUser to set
     */
    public void setHandleSystemUser(boolean handleSystemUser) {
        // Only honored when rows go into a DataList whose rows are UserRow.
        this.mHandleSystemUser = handleSystemUser;
    }

    /**
     * Sets a flag for the query processor to indicates that the
     * datasets returned are truncated 
     * @param isTruncated indicator whether or not data sets truncated.
     */
    public void setIsTruncated(boolean isTruncated) {
        this.mIsTruncated = isTruncated;
    }

    /**
     * Determines if the resulting data set has been truncated.
     * @return true is truncated false otherwise
     */
    public boolean isTruncated() {
        return mIsTruncated;
    }

    /**
     * Constants
     */
    private static final String EMPTY_STRING = "";

    /**
     * static counter used to generate an unique id per query.
     */
    private static long smCounter = 1;

    /**
     * lock used to synchronize the id generation of the query.
     */
    private static Object smCounterLock = new Object();

    /**
     * Database type postgrs
     */
    public static final int PSQL = 1;

    /**
     * Database type oracle
     */
    public static final int ORACLE = 2;

}
