package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Insertion-ordered map whose keys and values may only be Strings or null; two instances can be
 * diffed for auditing.
 */
public class NamedValues extends LinkedHashMap implements Auditable {
    /**
     * Keep fixed; changing it makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = -9052682937426576529L;

    /**
     * Create an empty NamedValues object with no list of keys and values defined.
     */
    public NamedValues() {
    }


    /**
     * Create a NamedValues object with a list of the passed NamedValue objects in
     * the order that they were passed in.
     *
     * @param values NamedValue[] containing the keys and values defining this
     *               NamedValues object
     */
    public NamedValues(NamedValue[] values) {
        // A null array leaves the map empty; a null element throws NullPointerException.
        if (values == null) {
            return;
        }
        for (int i = 0; i < values.length; i++) {
            NamedValue namedValue = values[i];
            // A repeated name replaces the earlier value but keeps the position of its first
            // insertion.
            this.put(namedValue.getName(), namedValue.getValue());
        }
    }


    /**
     * Return the changes in values between this object and the object passed as
     * an argument.
     *
     * @param obj the object to compare this object to
     * @return a collection of AuditChange objects containing the old and new values
     *         of the changed entries
     */
    public Collection getAuditingChanges(Auditable obj) {

        // Throws ClassCastException unless obj is a NamedValues.
        NamedValues other = (NamedValues)obj;
        Collection auditChanges = new ArrayList();

        // Loop through keys in this map
        Set thisKeySet = this.keySet();
        Iterator iterator = thisKeySet.iterator();

        while (iterator.hasNext()) {
            String key = (String)iterator.next();
            String thisValue = this.get(key);
            String otherValue = other.get(key);

            // Null and the empty string count as equal here, so a key mapped to null in this map
            // and missing from other produces no change.
            if (thisValue == null) {
                thisValue = "";
            }

            if (otherValue == null) {
                otherValue = "";
            }

            if (!thisValue.equals(otherValue)) {
                AuditChange auditChange = new AuditChange(key, AuditingPropertyType.STRING,
                        thisValue, otherValue);
                auditChanges.add(auditChange);
            }
        }

        // Loop through the keys in the other map which we have not seen before
        Set otherKeySet = other.keySet();
        Iterator iterator1 = otherKeySet.iterator();

        while (iterator1.hasNext()) {
            String key = (String)iterator1.next();

            // Keys present only in other are reported with null as the first value, not the empty
            // string used above. Changes appear in this map's key order, followed by other's extra
            // keys.
            if (!this.containsKey(key)) {
                AuditChange auditChange = new AuditChange(key, AuditingPropertyType.STRING, null,
                        other.get(key));
                auditChanges.add(auditChange);
            }
        }

        return auditChanges;
    }


    /**
     * Add the key/value pair to the map.
     *
     * @param key   the key in the key/value pair
     * @param value the value in the key/value pair
     */
    public Object put(Object key, Object value) {

        // Calls typed as plain Map arrive here; anything other than a String or null is rejected
        // with IllegalArgumentException.
        if (key != null && !(key instanceof String)) {
            throw new IllegalArgumentException("key");
        }

        if (value != null && !(value instanceof String)) {
            throw new IllegalArgumentException("value");
        }

        return super.put(key, value);
    }


    /**
     * Add the key/value pair to the map.
     *
     * @param key   the key in the key/value pair
     * @param value the value in the key/value pair
     * @return the old value that was associated with the key; null if no value was
     *         assigned
     */
    public String put(String key, String value) {
        // Chosen over put(Object, Object) when both arguments are statically String, so the type
        // checks are not needed.
        return (String)super.put(key, value);
    }


    /**
     * Return the value associated with the key passed in.
     *
     * @param key the key in the key/value pair
     * @return the value in the key/value pair
     */
    public String get(String key) {
        return (String)super.get(key);
    }


    /**
     * Return an array of NamedValue objects ordered alphabetically by the
     * names. The return value will not be null, but it may be an empty array.
     *
     * @return an array of NamedValue objects ordered alphabetically by their names
     */
    public NamedValue[] toAlphabetizedArray() {

        Set keys = this.keySet();
        // Sized from the key count, so an empty map gives an empty array, never null.
        NamedValue[] result = new NamedValue[keys.size()];
        int i = 0;

        for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
            String key = (String)iterator.next();
            result[i++] = new NamedValue(key, this.get(key));
        }

        Arrays.sort(result, new Comparator() {
            public int compare(Object o1, Object o2) {
                NamedValue v1 = (NamedValue)o1;
                NamedValue v2 = (NamedValue)o2;
                // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha"; a null name
                // throws NullPointerException.
                return v1.getName().compareTo(v2.getName());
            }
        });

        return result;
    }


    /**
     * Return an array of NamedValue objects ordered alphabetically by the values.
     *
     * @return an array of NamedValue objects ordered alphabetically by the values
     */
    public NamedValue[] toValueAlphabetizedArray() {

        Set keys = this.keySet();
        NamedValue[] result = new NamedValue[keys.size()];
        int i = 0;

        for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
            String key = (String)iterator.next();
            result[i++] = new NamedValue(key, this.get(key));
        }

        // Arrays.sort on objects is stable, so entries with equal values keep their insertion
        // order.
        Arrays.sort(result, new Comparator() {
            public int compare(Object o1, Object o2) {
                NamedValue v1 = (NamedValue)o1;
                NamedValue v2 = (NamedValue)o2;
                // A null value throws NullPointerException during the sort.
                return v1.getValue().compareTo(v2.getValue());
            }
        });

        return result;
    }


    /**
     * Create an NamedValues object from a set of Map.Entrys.
     *
     * @param values the key is a String (named value name) and the value is a
     *               String (named value value)
     * @return an NamedValues object containing the entries passed in as an argument
     */
    public static NamedValues fromMercury(Set<Map.Entry<String, String>> values) {
        // Entries are added in the set's iteration order; a null set throws NullPointerException.
        NamedValues mv = new NamedValues();
        for (Iterator<Map.Entry<String, String>> it = values.iterator(); it.hasNext();) {
            Map.Entry<String, String> em = it.next();
            mv.put(em.getKey(), em.getValue());
        }

        return mv;
    }
}
