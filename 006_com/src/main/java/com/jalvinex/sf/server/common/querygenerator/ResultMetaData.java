package com.jalvinex.sf.server.common.querygenerator;

import java.util.Iterator;
import java.util.Map;

/**
 * Holds information about data that is additionally inserted into the result.
 * In contrast to a field on each row, Meta Data can be used for data that is
 * attached to each row in the same way.
 * <p>
 * As Meta Data is used while processing a result, it is stored as a mapping of
 * columns of interest to data. This mapping is created during post processing and
 * can be used both while post-processing and while iterating the results.
 * <p>
 * The mapping takes the following format:
 *   <br/><br/>
 *   &nbsp;Column Identifier  -->  Column Value
 * <p/>
 * In order to create this mapping, a result object needs information for what
 * columns the mapping is made, and what the data that is mapped onto those
 * columns should look like.
 * <br/>
 * <b>Key Column:</b>
 * <br/>
 * The key column is the column that will be checked on the result row to determine
 * if it has an entry in the mapping.
 * <p>
 * <b>Value Column:</b>
 * <br/>
 * The Value column is the column that will store the data that pertains to each
 * row that has a matching key column value.
 */
public class ResultMetaData
{
    /**
     * Maps each key-column value to the data for rows carrying that value.
     */
    private Map mMetaDataMap;
    private String mMetaDataKeyColumn;
    private String mMetaDataValueColumn;


    public Map getMetaDataMap()
    {
        return mMetaDataMap;
    }


    public void setMetaDataMap(Map metaDataMap)
    {
        mMetaDataMap = metaDataMap;
    }


    public String getMetaDataKeyColumn()
    {
        return mMetaDataKeyColumn;
    }


    public void setMetaDataKeyColumn(String metaDataKeyColumn)
    {
        mMetaDataKeyColumn = metaDataKeyColumn;
    }


    public String getMetaDataValueColumn()
    {
        return mMetaDataValueColumn;
    }


    public void setMetaDataValueColumn(String metaDataValueColumn)
    {
        mMetaDataValueColumn = metaDataValueColumn;
    }

    /**
     * Requires the map to be set; a null map raises NullPointerException. Output looks like
     * "<ResultMetaData a:1, b:2, >", trailing comma included.
     */
    public String toString()
    {
        StringBuffer result = new StringBuffer("<ResultMetaData ");

        Iterator iterator = mMetaDataMap.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            result.append(entry.getKey() + ":" + entry.getValue() + ", ");
        }
        result.append(">");
        return result.toString();
    }

    /**
     * Only the value columns must agree. The argument's key column and map then replace this
     * object's; nothing is merged. The map is shared, not copied. A null value column on the
     * argument raises NullPointerException.
     */
    public void combineMetaData(ResultMetaData resultMetaData)
    {
        // If the value columns aren't the same, they can't be compared!
        if (!resultMetaData.getMetaDataValueColumn().equals(getMetaDataValueColumn()))
        {
            throw new QueryException("Meta data value columns must match for meta data combination");
        }
        setMetaDataKeyColumn(resultMetaData.getMetaDataKeyColumn());
        setMetaDataMap(resultMetaData.getMetaDataMap());
    }

    /**
     * The two ResultMetaData objects are equal iff their metaDataMaps, keyColumns and
     * valueColumns are equal.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof ResultMetaData)) return false;

        final ResultMetaData resultMetaData = (ResultMetaData) o;

        // Equality and hashCode depend on mutable fields, so changing an instance held in a hashed
        // collection breaks lookups.
        if (mMetaDataKeyColumn != null ? !mMetaDataKeyColumn.equals(resultMetaData.mMetaDataKeyColumn) : resultMetaData.mMetaDataKeyColumn != null)
            return false;
        if (mMetaDataMap != null ? !mMetaDataMap.equals(resultMetaData.mMetaDataMap) : resultMetaData.mMetaDataMap != null) return false;
        if (mMetaDataValueColumn != null ? !mMetaDataValueColumn.equals(resultMetaData.mMetaDataValueColumn) : resultMetaData.mMetaDataValueColumn != null)
            return false;

        return true;
    }

    public int hashCode()
    {
        int result;
        result = (mMetaDataMap != null ? mMetaDataMap.hashCode() : 0);
        // Uses the same three fields as equals, so equal objects hash equally.
        result = 29 * result + (mMetaDataKeyColumn != null ? mMetaDataKeyColumn.hashCode() : 0);
        result = 29 * result + (mMetaDataValueColumn != null ? mMetaDataValueColumn.hashCode() : 0);
        return result;
    }
}
