/*
 * Turns positional value arrays into GroupMonitoringSubscriptionRow objects and keeps them in the
 * inherited CustomDataList. addRow walks the ids from getAvailableColumns(), pairs each id with
 * the array slot at the same position, and routes that value to the matching row setter. The
 * column ids come from GroupMonitoringSubscriptionListAlias, which also answers the name and id
 * lookups the base list asks for. Every row is stored through add, which accepts only
 * GroupMonitoringSubscriptionRow instances.
 */
package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.GroupMonitoringSubscriptionKey;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroupMonitoringSubscriptionList<E extends CustomDataRow>
        extends CustomDataList<E>
        implements Cloneable, Serializable
{
    /**
     * Casts to GroupMonitoringSubscriptionRow first, so any other row type fails with
     * ClassCastException before the base list is touched. The result of super.add is ignored and
     * true is returned.
     */
    public boolean add(E object) {
        GroupMonitoringSubscriptionRow dataRow = (GroupMonitoringSubscriptionRow)object;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return GroupMonitoringSubscriptionRow.class;
    }

    public E addRow(Object[] colarr)
    {
        return addRow(colarr, new GroupMonitoringSubscriptionRow());
    }

    /**
     * The caller may pass its own row object, which is filled in place, appended and returned.
     */
    public E addRow(Object[] colarr, GroupMonitoringSubscriptionRow dataRow)
    {
        Pattern pattern;
        Matcher matcher;
        // The array must hold exactly getColumnCount() values. A null or wrong-length array is
        // rejected before the row is filled or added.
        if ((colarr == null) || (colarr.length != this.getColumnCount())) {
           throw new IllegalArgumentException();
        }

        int [] idarr = this.getAvailableColumns();
        for (int i=0; i<idarr.length; i++) {
            int columnId = idarr[i];

            // Column ids with no case here are skipped without error. A value of the wrong type
            // throws ClassCastException, which leaves the row partly filled and not added.
            switch (columnId) {
                case GroupMonitoringSubscriptionListAlias.i_ID:
                    dataRow.setId((GroupMonitoringSubscriptionKey)colarr[i]);
                    break;

                case GroupMonitoringSubscriptionListAlias.i_OBJECT_KEY:
                    dataRow.setObjectKey((ObjectKey)colarr[i]);
                    break;

                case GroupMonitoringSubscriptionListAlias.i_OBJECT_TYPE_NAME:
                    dataRow.setObjectTypeName((String)colarr[i]);
                    break;

                case GroupMonitoringSubscriptionListAlias.i_OBJECT_TITLE:
                    dataRow.setObjectTitle((String)colarr[i]);
                    break;

                case GroupMonitoringSubscriptionListAlias.i_OBJECT_IS_FOLDER:
                    // A Number gives true unless it is zero, so 2 gives true and 0 gives false. A
                    // String gives false only for 0 or false, ignoring case and surrounding
                    // blanks, so " FALSE " gives false and "no" gives true. Any other value must
                    // be a Boolean or null.
                    if (colarr[i] instanceof Number) {
                        dataRow.setObjectIsFolder((((Number) colarr[i]).intValue() != 0));
                    } else if (colarr[i] instanceof String) {
                        pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        matcher = pattern.matcher((String)colarr[i]);
                        dataRow.setObjectIsFolder((!(matcher.matches())));
                    } else {
                        dataRow.setObjectIsFolder((Boolean)colarr[i]);
                    }
                    break;

                case GroupMonitoringSubscriptionListAlias.i_LAST_MODIFIED_DATE:
                    dataRow.setLastModifiedDate((Date)colarr[i]);
                    break;

                case GroupMonitoringSubscriptionListAlias.i_PROJECT_TITLE:
                    dataRow.setProjectTitle((String)colarr[i]);
                    break;

                case GroupMonitoringSubscriptionListAlias.i_PROJECT_PATH_STRING:
                    dataRow.setProjectPathString((String)colarr[i]);
                    break;

                case GroupMonitoringSubscriptionListAlias.i_SUBSCRIPTION_TYPE:
                    dataRow.setSubscriptionType((Integer)colarr[i]);
                    break;

                case GroupMonitoringSubscriptionListAlias.i_GROUP_ID:
                    dataRow.setGroupId((GroupKey)colarr[i]);
                    break;

                case GroupMonitoringSubscriptionListAlias.i_FULL_NAME:
                    dataRow.setFullName((String)colarr[i]);
                    break;

            }

        }
        // Goes through the overriding add, so its row type check applies here too.
        this.add((E) dataRow);
        return (E) dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        // An id the alias class does not know surfaces as IllegalArgumentException from that
        // lookup.
        return GroupMonitoringSubscriptionListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String fieldName) throws InvalidColumnNameException
    {
        return GroupMonitoringSubscriptionListAlias.getColumnId(fieldName);
    }

}
