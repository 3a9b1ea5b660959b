package com.jalvinex.sf.server.common.querygenerator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the base class, merges the two maps instead of replacing one with the other. Values must
 * be Float scores.
 */
public class SearchResultMetaData extends ResultMetaData
{

    public void combineMetaData(ResultMetaData resultMetaData)
    {
        String newValueColumn = resultMetaData.getMetaDataValueColumn();
        String newKeyColumn = resultMetaData.getMetaDataKeyColumn();
        Map map1 = null;
        Map map2 = null;

        // figure out which result set has the id and the versionId
        if (newKeyColumn.equals("id") && getMetaDataKeyColumn().equals("versionId") && newValueColumn.equals(getMetaDataValueColumn()))
        {
            map1 = getMetaDataMap();
            map2 = resultMetaData.getMetaDataMap();
        }
        else if (getMetaDataKeyColumn().equals("id") && newKeyColumn.equals("versionId") && newValueColumn.equals(getMetaDataValueColumn()))
        {
            map1 = getMetaDataMap();
            map2 = resultMetaData.getMetaDataMap();
        }
        // if the keyColumns are the same, simply combine them
        else if (resultMetaData.getMetaDataKeyColumn().equals(getMetaDataKeyColumn()))
        {
            map1 = getMetaDataMap();
            map2 = resultMetaData.getMetaDataMap();
        }
        else
        {
            throw new QueryException("Meta data key columns must match for meta data combination");
        }

        // If the value columns aren't the same, they can't be compared!
        if (!newValueColumn.equals(getMetaDataValueColumn()))
        {
            throw new QueryException("Meta data value columns must match for meta data combination");
        }

        // keySet represents the set of unique keys from both hashMaps
        // this step is neccessary because one will will have keys the other doesnt
        Set keySet = new HashSet();
        keySet.addAll(getMetaDataMap().keySet());
        keySet.addAll(resultMetaData.getMetaDataMap().keySet());

        // go though each key in the keySet. This will give combine the results
        // of both meta data objects into one.
        Iterator iterator = keySet.iterator();
        while (iterator.hasNext())
        {
            // Keys must be Strings, or this cast throws ClassCastException.
            String key = (String)iterator.next();
            // when the key only is present in the second hashMap (map2)
            if (map2.containsKey(key) && !map1.containsKey(key))
            {
                map1.put(key,map2.get(key));
            }
            // when the key is present in both maps
            else if (map2.containsKey(key) && map1.containsKey(key))
            {
                // set the value of map1 at the key to the max of map1 & map2
                Float score1 = (Float)map1.get(key);
                Float score2 = (Float)map2.get(key);
                // When both maps hold a key, the larger score wins, e.g. 0.4 and 0.7 give 0.7.
                // Keys present only in map1 are left untouched.
                map1.put(key, new Float(Math.max(score1.floatValue(), score2.floatValue())));
            }
        }
    }

}
