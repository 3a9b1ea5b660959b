// Stand-in for the backend's host side: objects changed in place, rows of lists made from them, and lists
// filtered as asked.
package com.galroto.stubs.backend;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filter.DateFilter;
import com.jalvinex.sf.common.filter.FieldValueFilter;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterCombiner;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the stand-ins that change objects in place and answer lists: objects stamped as
 * changed, rows copied from objects, and filters applied to rows.
 */
final class Records {

    private static final Map<Class<?>, Class<?>> WRAPPERS = new HashMap<Class<?>, Class<?>>();

    static {
        WRAPPERS.put(boolean.class, Boolean.class);
        WRAPPERS.put(int.class, Integer.class);
        WRAPPERS.put(long.class, Long.class);
        WRAPPERS.put(float.class, Float.class);
    }

    private Records() {
    }

    /** Stamps the object as changed now by the user of the keys, at its next version; @return the object */
    static <T extends ObjectDO> T changed(T object, UserSessionKey[] keys) {
        object.setLastModifiedBy(Dos.username(keys));
        object.setLastModifiedDate(new Date());
        object.setVersion(object.getVersion() + 1);
        return object;
    }

    /**
     * Sets each property of the target that the source has under the same name, where the
     * source's value is of the target's property type; @return the target
     */
    static <T> T copy(Object source, T target) {
        try {
            for (PropertyDescriptor to : Introspector.getBeanInfo(target.getClass()).getPropertyDescriptors()) {
                Object value = to.getWriteMethod() == null ? null : read(source, to.getName());
                Class<?> type = to.getPropertyType();
                if (value != null && (WRAPPERS.containsKey(type) ? WRAPPERS.get(type) : type).isInstance(value)) {
                    to.getWriteMethod().invoke(target, value);
                }
            }
            return target;
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }

    /** @return the value of the object's readable property of that name, or null if it has none */
    static Object read(Object object, String property) {
        try {
            for (PropertyDescriptor from : Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors()) {
                if (from.getName().equals(property) && from.getReadMethod() != null) {
                    return from.getReadMethod().invoke(object);
                }
            }
            return null;
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }

    /** Sets the object's text property of the name, in any case, if it has one. */
    static void setText(Object object, String name, String value) {
        try {
            for (PropertyDescriptor to : Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors()) {
                if (to.getName().equalsIgnoreCase(name) && to.getPropertyType() == String.class
                        && to.getWriteMethod() != null) {
                    to.getWriteMethod().invoke(object, value);
                }
            }
        } catch (Exception e) {
            throw new SfSystemException(e);
        }
    }

    /**
     * @return whether the row passes the filter (none passes all): combiners (and, or) of string, field
     *         value, numeric and date (but ON) filters on the row's columns by name
     */
    static boolean matches(Filter filter, Object row) {
        if (filter == null) {
            return true;
        }
        if (filter instanceof FilterCombiner) {
            boolean and = FilterCombiner.AND.equals(((FilterCombiner) filter).getCombinerType());
            for (Object each : ((FilterCombiner) filter).getFilterSet()) {
                if (matches((Filter) each, row) != and) {
                    return !and;
                }
            }
            return and || ((FilterCombiner) filter).size() == 0;
        }
        if (filter instanceof FieldValueFilter) {
            return matches(((FieldValueFilter) filter).getStringFilter(), row);
        }
        if (filter instanceof StringFilter) {
            StringFilter string = (StringFilter) filter;
            String value = property(row, string.getTarget().getFieldName());
            Object match = string.getMatch();
            switch (string.getMethod()) {
            case StringFilter.EQUALS:
                return value.equals(match);
            case StringFilter.NOT_EQUALS:
                return !value.equals(match);
            case StringFilter.IN:
                return Arrays.asList((Object[]) match).contains(value);
            case StringFilter.CONTAINS:
                return value.contains((String) match);
            case StringFilter.STARTS_WITH:
                return value.startsWith((String) match);
            default:
                return value.endsWith((String) match);
            }
        }
        if (filter instanceof DateFilter && ((DateFilter) filter).getMethod() != DateFilter.ON) {
            DateFilter date = (DateFilter) filter;
            Date value = (Date) read(row, date.getTarget().getFieldName());
            return value != null && (date.getLowerBound() == null || value.after(date.getLowerBound()))
                    && (date.getUpperBound() == null || value.before(date.getUpperBound()));
        }
        if (filter instanceof NumericFilter) {
            NumericFilter numeric = (NumericFilter) filter;
            boolean equal = property(row, numeric.getTarget().getFieldName())
                    .equals(String.valueOf(numeric.getLowerBound()));
            if (numeric.getMethod() == NumericFilter.EQUAL || numeric.getMethod() == NumericFilter.NOT_EQUAL) {
                return equal == (numeric.getMethod() == NumericFilter.EQUAL);
            }
        }
        throw new UnsupportedOperationException(filter + " is not in the backend stand-in");
    }

    /** @return the object's property of the name as a string: a key's guid, "" for none */
    static String property(Object object, String name) {
        try {
            Method getter = object.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0))
                    + name.substring(1));
            Object value = getter.invoke(object);
            return value == null ? "" : value instanceof SfKey ? ((SfKey) value).getGuid() : value.toString();
        } catch (NoSuchMethodException e) {
            return "";
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
