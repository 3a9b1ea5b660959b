/*
 * Holds named multi-valued field values in insertion order and reports the audit changes between
 * two such maps. Values are stored as typed arrays. put accepts single strings and dates and wraps
 * them into one-element arrays, so every stored value is an array or null, and get returns it as
 * Object[]. getAuditingChanges treats this map as the old state and its argument as the new one,
 * converting strings, user keys and dates to string arrays and recording an AuditChange for each
 * key whose value sets differ. The delimiter, a newline by default, joins multi-value lists into
 * single strings for display and for audit records.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.field.UserValueDO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ValueMap extends LinkedHashMap implements Auditable
{
    /**
     * Separator used by getValueString and in audit records; it is a newline unless set through
     * the constructor or setDelimiter.
     */
    private String mDelimiter = new String(new char[] {'\n'});

    public ValueMap() {}

    public ValueMap(String delimiter) {
        setDelimiter(delimiter);
    }

    /**
     * A null array gives an empty map. Each pair goes through put, so names must be strings and
     * values must be supported types, and a repeated name keeps the last value.
     */
    public ValueMap(NamedValue[] values) {
        if (values == null) {
            return;
        }
        for( int i=0; i<values.length; i++ ){
            put( values[i].getName(), values[i].getValue() );
        }
    }

    public String getDelimiter() {
        return mDelimiter;
    }

    public void setDelimiter(String delimiter) {
        mDelimiter = delimiter;
    }

    /**
     * Compares every key of this map with the same key in obj, which must be a ValueMap, then adds
     * entries for keys present only in obj. A key is reported when its value sets differ,
     * regardless of order or duplicates. For example, old {"a","b"} and new {"b","c"} leave "a"
     * and "c" over, producing one change with old "a\nb" and new "b\nc". Keys present only in this
     * map are compared against null, so their values show as removed.
     */
    public Collection getAuditingChanges(Auditable obj)
    {
        ValueMap newValueMap = (ValueMap)obj;
        Collection auditChanges = new ArrayList();
        Set thisKeySet = keySet();
        Iterator iterator = thisKeySet.iterator();
        while (iterator.hasNext()) {
            String thisValueMapKey = (String) iterator.next();
            String[] thisValues;
            String[] newValues;
            String[] thisOnlyValues;
            String[] newOnlyValues;
            AuditingPropertyType propertyType;
            // Null values also take the string path. If the new value is absent or not a String[],
            // newValues is null; a null old value is still compared against a new String[].
            if(get(thisValueMapKey) instanceof String[] || get(thisValueMapKey) == null)
            {
                thisValues = (String[]) get(thisValueMapKey);
                if(newValueMap.get(thisValueMapKey) != null && thisValues != null &&
                   thisValues.getClass().isAssignableFrom(newValueMap.get(thisValueMapKey).getClass()))
                {
                    newValues = (String[])newValueMap.get(thisValueMapKey);
                }
                else
                {
                    if(newValueMap.get(thisValueMapKey) == null)
                    {
                        newValues =  null;
                    }
                    else
                    {
                        newValues = newValueMap.get(thisValueMapKey) instanceof String[]
                            ? (String[])newValueMap.get(thisValueMapKey) : null;

                    }
                }
                thisOnlyValues = removeValues(thisValues,newValues);
                newOnlyValues = removeValues(newValues,thisValues);
                // Changes are typed STRING by default; only a new value with more than one element
                // makes the type STRINGARRAY, so the old value's size does not affect the type.
                propertyType = AuditingPropertyType.STRING;
                if (null != newValues && newValues.length > 1) {
                    propertyType = AuditingPropertyType.STRINGARRAY;
                }
            }
            else if(get(thisValueMapKey) instanceof UserKey[])
            {
                // Guids are collected through a set, so duplicate user keys and reordering never
                // count as a change.
                thisValues = getGuidsFromUserKeys((UserKey[]) get(thisValueMapKey));
                if(newValueMap.get(thisValueMapKey) != null && get(thisValueMapKey).getClass().isAssignableFrom(newValueMap.get(thisValueMapKey).getClass()))
                {
                    newValues = getGuidsFromUserKeys((UserKey[])newValueMap.get(thisValueMapKey));
                }
                else
                {
                    newValues =  null;
                }
                thisOnlyValues = removeValues(thisValues,newValues);
                newOnlyValues = removeValues(newValues,thisValues);
                propertyType = AuditingPropertyType.USER_KEY_ARRAY;
            }
            else if (get(thisValueMapKey) instanceof Date[])
            {
                // Dates are compared by their millisecond time, so two Date objects for the same
                // instant are equal here.
                thisValues = convertDateArrayToStringArray((Date[]) get(thisValueMapKey));
                if(newValueMap.get(thisValueMapKey) != null && get(thisValueMapKey).getClass().isAssignableFrom(newValueMap.get(thisValueMapKey).getClass()))
                {
                    newValues = convertDateArrayToStringArray((Date[])newValueMap.get(thisValueMapKey));
                }
                else
                {
                    newValues =  null;
                }
                thisOnlyValues = removeValues(thisValues,newValues);
                newOnlyValues = removeValues(newValues,thisValues);
                propertyType = AuditingPropertyType.DATE;
            }
            else
            {
                // Any other stored type, including the Boolean[] and UserValueDO[] values that put
                // accepts, makes auditing fail with this exception.
                throw new SfSystemException("unknown type detected.");
            }

            // A change is recorded only when some value appears on one side alone; the full old
            // and new lists, not just the differences, are joined into the record.
            if(thisOnlyValues.length>0 || newOnlyValues.length>0)
            {
                AuditChange auditChange = new AuditChange(thisValueMapKey,propertyType,
                    StringUtil.join(thisValues,mDelimiter),StringUtil.join(newValues,mDelimiter));
                auditChanges.add(auditChange);
            }
        }
        Set newValueMapKeySet = newValueMap.keySet();
        Iterator iterator1 = newValueMapKeySet.iterator();
        while (iterator1.hasNext()) {
            String newValueMapKey = (String) iterator1.next();
            // Keys present only in the new map are additions with a null old value. Null or empty
            // values add nothing, and values of array types other than the three below are skipped
            // without a record.
            if(!this.containsKey(newValueMapKey))
            {
                Object[] newValues = newValueMap.get(newValueMapKey);
                if (newValues == null || newValues.length == 0) {
                    continue;
                }
                if (newValues instanceof String[]) {
                    AuditChange auditChange;
                    if (newValues.length == 1) {
                        auditChange = new AuditChange(newValueMapKey, AuditingPropertyType.STRING, null,
                                                      (String) newValues[0]);
                    } else {
                        auditChange = new AuditChange(newValueMapKey, AuditingPropertyType.STRINGARRAY, null,
                                                StringUtil.join((String[]) newValues, mDelimiter));
                    }
                    auditChanges.add(auditChange);
                }
                else if(newValues instanceof UserKey[])
                {
                    String[] newValueString = getGuidsFromUserKeys((UserKey[]) newValues);
                    AuditChange auditChange = new AuditChange(newValueMapKey, AuditingPropertyType.USER_KEY_ARRAY, null,
                                                StringUtil.join(newValueString, mDelimiter));
                    auditChanges.add(auditChange);
                }
                else if(newValues instanceof Date[])
                {
                    // Only the first date is recorded for a newly added date key; the array is
                    // non-empty here because of the length check above.
                    String[] newValueString = convertDateArrayToStringArray((Date[]) newValues);
                    AuditChange  auditChange = new AuditChange(newValueMapKey, AuditingPropertyType.DATE, null,
                        newValueString[0]);
                    auditChanges.add(auditChange);
                }
            }
        }
        return auditChanges;
    }

    /**
     * Each date becomes its getTime value as a decimal string, e.g. the epoch instant gives "0".
     * Null or empty input yields an empty array, and elements must not be null.
     */
    private String[] convertDateArrayToStringArray(Date[] dateValues)
    {
        String[] stringValues;
        if(dateValues != null && dateValues.length > 0)
        {
            stringValues = new String[dateValues.length];
            for(int i=0; i < dateValues.length; i++)
            {
                Date thisDateValue = dateValues[i];
                stringValues[i] = String.valueOf(thisDateValue.getTime());
            }
        }
        else
        {
            stringValues = new String[0];
        }
        return(stringValues);
    }

    /**
     * Returns null for null input; otherwise returns the distinct guids in HashSet order, not
     * input order.
     */
    private String[] getGuidsFromUserKeys(UserKey[] userKeys)
    {
        if(userKeys == null)
        {
            return null;
        }
        Set valueSet = new HashSet();
        for(int i=0; i < userKeys.length; i++)
        {
            valueSet.add(userKeys[i].getGuid());
        }
        String[] guids = (String[])valueSet.toArray(new String[0]);
        return(guids);
    }

    /**
     * Set difference: returns the strings of fromValues that do not occur in removingValues, with
     * duplicates merged and order lost, e.g. {"a","b","a"} minus {"b"} gives {"a"}. When
     * StringUtil.isFieldsEmpty reports fromValues empty, the result is a new empty array; when it
     * reports removingValues empty, fromValues itself is returned unchanged, duplicates included.
     */
    private String[] removeValues(String[] fromValues, String[] removingValues)
    {
        if (StringUtil.isFieldsEmpty(fromValues)) {
            return new String[0];
        }
        if (StringUtil.isFieldsEmpty(removingValues)) {
            return fromValues;
        }
        Set result = new HashSet(Arrays.asList(fromValues));
        result.removeAll(Arrays.asList(removingValues));
        return (String[]) result.toArray(new String[result.size()]);
    }


    /**
     * Keys must be String. Values are normalised so that a single String becomes a one-element
     * String[] and a single Date becomes a one-element Date[]. Null is stored as is, and any other
     * value type throws SfSystemException.
     */
    public Object put(Object key, Object values)
    {
        if(!(key instanceof String))
        {
            throw new SfSystemException("this type of object can not be used as a key in ValueMap:"+key.getClass().getName());
        }

        if(values != null)
        {
            if(values instanceof String[])
            {
               return putValues((String)key, (String[])values);
            }
            else if(values instanceof Date)
            {
                return putDate((String)key, (Date)values);
            }
            else if(values instanceof String)
            {
                return putValue((String)key,(String)values);
            }
            else if(values instanceof UserKey[])
            {
               return putUserKeys((String)key,(UserKey[])values);
            }
            else if (values instanceof UserValueDO[])
            {
               return putUserValueDOs((String)key,(UserValueDO[])values);
            }
            else if (values instanceof Date[])
            {
                return super.put(key,values);
            }
            else if (values instanceof Boolean[])
            {
                return super.put(key, values);
            }
            else
            {
                throw new SfSystemException("this type of object can not added to the ValueMap:"+values.getClass().getName());
            }
        }

        return super.put(key,values);
    }

    public Object putUserKeys(String key,  UserKey[] userKeys)
    {
        return super.put(key,userKeys);
    }

    public Object putValues(String key, String[] values)
    {
        return super.put(key,values);
    }

    public Object putValue(String key, String value)
    {
        return putValues(key, new String[] {value});
    }

    public Object putUserValueDOs(String key, UserValueDO[] values)
    {
        return super.put(key,values);
    }

    /**
     * A null date is stored as an empty Date[], not as null, so getValueString later returns ""
     * for it.
     */
    public Object putDate(String key, Date date)
    {
        if(date == null)
            return super.put(key, new Date[0]);
        else
            return super.put(key, new Date[] {date});
    }

    /**
     * Overload taking a String key; the stored value is cast to Object[], which every value stored
     * through this class's put methods satisfies.
     */
    public Object[] get(String key)
    {
        return (Object[])super.get(key);
    }

    /**
     * Flattens one entry to text. A null key gives null, and a missing, null or empty value gives
     * "". Strings and user-key guids are joined with the delimiter, while dates and booleans show
     * only their first element's toString. Anything else is treated as UserValueDO[] and joined by
     * full name.
     */
    public String getValueString(String key)
    {
        if(key == null)
        {
            return null;
        }

        Object[] valueArray = get(key);
        if((valueArray == null) || (valueArray.length == 0)) {
            return "";
        }
        else
        {
            if(valueArray instanceof String[])
            {
                return StringUtil.join((String[])get(key),mDelimiter);
            }
            else if(valueArray instanceof Date[])
            {
                return valueArray[0].toString();
            }
            else if(valueArray instanceof UserKey[])
            {
                return joinUserKeyArray((UserKey[])valueArray,mDelimiter);
            }
            else if(valueArray instanceof Boolean[])
            {
                return valueArray[0].toString();
            }
            else
            {
                return joinUserValueDOs((UserValueDO[])get(key),mDelimiter);
            }

        }
    }

    /**
     * Null elements are skipped and the separator goes only between written names, e.g. full names
     * A, null, B with "\n" give "A\nB"; a null array gives "".
     */
    public static String joinUserValueDOs(UserValueDO[] userValueDOs, String separator) {
        if (userValueDOs == null) {
            return "";
        }
        final StringBuffer result = new StringBuffer();
        for (int i = 0; i < userValueDOs.length; i++) {
            if (userValueDOs[i] != null) {
                if (result.length() > 0) {
                    result.append(separator);
                }
                result.append(userValueDOs[i].getFullName());
            }
        }
        return result.toString();
    }

    /**
     * Applies the same joining rule to guids; unlike getGuidsFromUserKeys, it keeps input order
     * and duplicates.
     */
    public static String joinUserKeyArray(UserKey[] userKeyArray, String separator) {
        if(userKeyArray == null)
            return "";

        final StringBuffer result = new StringBuffer();
        for (int i = 0; i < userKeyArray.length; i++) {
            if (userKeyArray[i] != null) {
                if (result.length() > 0) {
                    result.append(separator);
                }
                result.append(userKeyArray[i].getGuid());
            }
        }
        return result.toString();

    }

    /**
     * Copies only entries whose value is a UserKey[], UserValueDO[], Date[] or String[]; Boolean[]
     * and null values are skipped. Keys must be strings and values must be Object arrays. A Date[]
     * is reduced to its first element, or to an empty Date[] when it has none.
     */
    public void putAll(Map valueMap)
    {
        Iterator iterator = valueMap.keySet().iterator();
        while(iterator.hasNext())
        {
            String key = (String)iterator.next();
            Object[] values = (Object[])valueMap.get(key);
            if(values instanceof UserKey[])
            {
                this.putUserKeys(key,(UserKey[])values);
            }
            else if(values instanceof UserValueDO[])
            {
                this.putUserValueDOs(key,(UserValueDO[])values);
            }
            else if(values instanceof Date[])
            {
                if(values.length > 0)
                {
                    this.putDate(key,(Date)values[0]);
                }
                else
                {
                    this.putDate(key,null);
                }
            }
            else if(values instanceof String[])
            {
                this.putValues(key, (String[])values);
            }
        }
    }
}
