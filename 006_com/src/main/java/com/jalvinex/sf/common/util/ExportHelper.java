package com.jalvinex.sf.common.util;

import com.jalvinex.sf.common.Localizer;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.DataListIterator;
import com.jalvinex.sf.server.services.field.UserValueDO;
import com.jalvinex.sf.server.types.EnumeratedType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.TaskMgrApplication;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.ValueMap;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Various utility methods used for exporting data.
 *
 */
public class ExportHelper {

    /**
     * The ".csv" extension
     */
    public final static String EXPORT_TYPE_CSV = ".csv";

    /**
     * The ".txt" extension
     */
    public final static String EXPORT_TYPE_TAB_DELIMITED = ".txt";

    /**
     * The ".xml" extension
     */
    public final static String EXPORT_TYPE_XML = ".xml";

    /**
     * The ".xlsx" extension
     */
    public final static String EXPORT_TYPE_EXCEL = ".xlsx";

    /**
     * This is the export application, which may be any arbitrary string.
     */
    public final static String EXPORT_APP_TRACKER_REPORT = "tracker_report";

    /**
     * This is the export application, which may be any arbitrary string.
     */
    public final static String EXPORT_APP_TASK_REPORT = "task_report";

    private final static String EXPORT_APP_TRACKER = "tracker";
    private final static String EXPORT_APP_TASKMGR = "taskmgr";
    private final static String EXPORT_APP_PLANNING = "planning";

    private final static String KEY_UNASSIGNED = "common.nobody.text";
    private final static String KEY_NOUSER = "common.nouser";

    // column-names for task-mgr and task-report
    private final static String COLUMN_TASK_STATUS = "status";
    private final static String COLUMN_TASK_ASSIGNED_TO_FULLNAME = "assignedToFullName";
    private final static String COLUMN_TASK_INCLUDE_WEEKENDS = "includeWeekends";

    // column-names for tracker and planning
    private final static String COLUMN_TRACKER_ASSIGNED_TO_FULLNAME = "assignedToFullname";
    private final static String COLUMN_TRACKER_AUTOSUMMING = "autosumming";
    private final static String COLUMN_TRACKER_AUTOSUMMING_POINTS = "autoSummingPoints";

    /**
     * Name of the special-case "Rank" column in a DataList.  This column is not always present.
     * If it is present then we want to label it as "Rank" rather than the actual tablname, which
     * is "rank" and then the user would see something like "rank: 1", "rank: 2", etc.
     */
    public final static String COLUMN_RANK = "Rank";

    /**
     * The logger for this class
     */
    private static final Logger smLogger = Logger.getLogger(ExportHelper.class);

    /**
     * Constants used while creating the XML
     */
    private static final String XML_DATA_LIST_BEGIN = "<datalist>\n";
    private static final String XML_ELEMENT_BEGIN = "  <element>\n";
    private static final String XML_FIELD_BEGIN = "    <field>\n";
    private static final String XML_FIELD_NAME_BEGIN = "      <field-name>";
    private static final String XML_FIELD_NAME_END = "</field-name>\n";
    private static final String XML_FIELD_VALUE_BEGIN = "      <field-value>";
    private static final String XML_FIELD_VALUE_END = "</field-value>\n";
    private static final String XML_FIELD_END = "    </field>\n";
    private static final String XML_ELEMENT_END = "  </element>\n";
    private static final String XML_DATA_LIST_END = "</datalist>\n";


    /**
     * Take a StringFilter, a DataList, colum names, and a URL context, and returns a String of XML.
     *
     * @param filter               the filter to apply
     * @param dataList             the datalist to export
     * @param disabledFieldMap     the disabled field map
     * @param disabledFieldsKeyColumnName
     *                             the key column name for the disabled field map (ie. in tracker it is typically "projectKey" while
     *                             in taskmgr it is typically "selectedFolderKey")
     * @param columns              the columns to include in the returned XML
     * @param idColumns            columns whose value, which is a key, should be converted into a usable URL
     * @param columnNames          the names of the columns to use
     * @param urlContext           the servlet context to include in URLs. Typically something like "http://host.example:8080/sf".
     * @param locale               used for localizing values
     * @param applicationName      used to determine which application-based localized string to use
     * @param datePattern          The date pattern to which to format all dates in the XML document.
     * @param displayTimezone      The timezone that should be used when formating dates for display
     * @return a String of XML
     * @see StringFilter
     */
    public static String getXmlFromDataList(StringFilter filter,
                                         DataList dataList,
                                         Map disabledFieldMap,
                                         String disabledFieldsKeyColumnName,
                                         List<String> columns,
                                         List<String> idColumns,
                                         List<String> columnNames,
                                         String urlContext,
                                         Locale locale,
                                         String applicationName, String datePattern, TimeZone displayTimezone) {

        // If the list of columns includes the standard "Rank" column then we want to call it "Rank"
        // when we export it instead of it's real table name, which is "rank".
        boolean rankMode = columnNames.contains(COLUMN_RANK);

        DataListIterator iterator = dataList.getListIterator();
        StringBuffer buffer = new StringBuffer();
        // The Header
        buffer.append("<?xml version=\"1.0\"?>\n");
        buffer.append("<!DOCTYPE datalist PUBLIC \"-//GalroTo, Inc.//DTD DataList Export 1.1//EN\"\n");
        buffer.append("    \"http://www.open.collab.net/sf/dtd/sf-datalist-export_1_1.dtd\">\n\n");

        // The beginning <datalist> object
        buffer.append(ExportHelper.XML_DATA_LIST_BEGIN);

        while (iterator.next()) {

            // Filter out the artifact, if necessary
            if (!passesFilter(filter, iterator)) {
                continue;
            }

            // containerId stays null unless both the key column name and the map are given, and a
            // null containerId leaves every field enabled in getStringForData.
            String containerId = null;
            if (disabledFieldsKeyColumnName != null && disabledFieldMap != null) {
                // The key column must hold an ObjectKey or null; any other type fails this cast.
                ObjectKey containerKey = (ObjectKey) iterator.getColumnData(disabledFieldsKeyColumnName);
                if (containerKey != null) {
                    containerId = containerKey.getGuid();
                }
            }

            buffer.append(ExportHelper.XML_ELEMENT_BEGIN);

            // rankMode is fixed before the loop, so every element gets a Rank field. The remove
            // below runs on the first element written. It shifts columnNames so that names line up
            // with columns by index. It also changes the caller's list, and on later rows it finds
            // nothing to remove. A null rank is written as the text "null".
            if (rankMode) {
                // Add in the special <rank> column
                buffer.append(ExportHelper.XML_FIELD_BEGIN);
                buffer.append(ExportHelper.XML_FIELD_NAME_BEGIN);
                buffer.append(ExportHelper.COLUMN_RANK);
                buffer.append(ExportHelper.XML_FIELD_NAME_END);
                buffer.append(ExportHelper.XML_FIELD_VALUE_BEGIN);
                buffer.append(String.valueOf(iterator.getColumnData("rank")));
                buffer.append(ExportHelper.XML_FIELD_VALUE_END);
                buffer.append(ExportHelper.XML_FIELD_END);
                //Since we have handled it, now remove it from columnNames.
                columnNames.remove(ExportHelper.COLUMN_RANK);
            }

            String columnName;
            String column;
            // columnNames must hold one name per column, in the same order, followed by one name
            // per id column.
            for (int i = 0; i < columns.size(); i++) {

                columnName = columnNames.get(i);
                column = columns.get(i);

                buffer.append(ExportHelper.XML_FIELD_BEGIN);
                buffer.append(ExportHelper.XML_FIELD_NAME_BEGIN);
                buffer.append(escapeStringForXml(columnName));
                buffer.append(ExportHelper.XML_FIELD_NAME_END);

                // Multiselect and user fields are read from the shared "multiselect" or "user"
                // column as a ValueMap and written as one field-value per entry.
                if (column.startsWith("multiselect-")) {
                    Object rawValue = iterator.getColumnData("multiselect");
                    // The ValueMap entry is looked up by the display name in columnName, not by
                    // the column id.
                    appendMultiSelectFieldsForXml(rawValue, columnName, buffer);
                } else if (column.startsWith("user-")) {
                    Object rawValue = iterator.getColumnData("user");
                    appendMultiSelectFieldsForXml(rawValue, columnName, buffer);
                } else {
                    Object rawValue = iterator.getColumnData(column);
                    String value = getStringForData(rawValue,
                                                    disabledFieldMap,
                                                    containerId,
                                                    locale,
                                                    applicationName,
                                                    column,
                                                    datePattern, displayTimezone);
                    buffer.append(ExportHelper.XML_FIELD_VALUE_BEGIN);
                    buffer.append(escapeStringForXml(value));
                    buffer.append(ExportHelper.XML_FIELD_VALUE_END);
                }

                buffer.append(ExportHelper.XML_FIELD_END);
            }

            // Add the go links for the id columns.
            for (int i = 0; i < idColumns.size(); i++) {
                // Id column i takes the name at columns.size() + i, so with 3 columns the first id
                // column uses columnNames.get(3).
                columnName = columnNames.get(columns.size() + i);

                buffer.append(ExportHelper.XML_FIELD_BEGIN);
                buffer.append(ExportHelper.XML_FIELD_NAME_BEGIN);
                buffer.append(escapeStringForXml(columnName));
                buffer.append(ExportHelper.XML_FIELD_NAME_END);
                buffer.append(ExportHelper.XML_FIELD_VALUE_BEGIN);

                Object rawValue = iterator.getColumnData(idColumns.get(i));
                String value = getStringForData(rawValue,
                                                disabledFieldMap,
                                                containerId,
                                                locale,
                                                applicationName,
                                                idColumns.get(i),
                                                datePattern,
                                                displayTimezone);
                // The key is first rendered as text (its guid for an SfKey). A null or disabled
                // key gives an empty string, and that empty string is what gets passed to
                // getGoLink.
                String goURL = LinkUtil.getGoLink(urlContext, value);

                buffer.append(escapeStringForXml(goURL));
                buffer.append(ExportHelper.XML_FIELD_VALUE_END);
                buffer.append(ExportHelper.XML_FIELD_END);
            }

            buffer.append(ExportHelper.XML_ELEMENT_END);
        }

        // The ending <datalist> object
        buffer.append(ExportHelper.XML_DATA_LIST_END);
        // The guard avoids building the whole document a second time when debug is off.
        if (smLogger.isDebugEnabled()) {
            smLogger.debug("XML: " + buffer.toString());
        }
        return buffer.toString();
    }

    /**
     * Throws SfSystemException when the column data is not a ValueMap, including when it is null.
     * An absent or empty entry still writes one empty field-value, so the field is never left
     * without a value element.
     */
    private static void appendMultiSelectFieldsForXml(Object dataObject, String columnName, StringBuffer buffer) {
        if (!(dataObject instanceof ValueMap)) {
            smLogger.error("Multiselect field in datalist is not a ValueMap: " + columnName);
            throw new SfSystemException("Multiselect field in datalist is not a ValueMap: " + columnName);
        }
        ValueMap valueMap = (ValueMap) dataObject;
        Object[] values = valueMap.get(columnName);
        if (values == null || values.length == 0) {
            buffer.append(XML_FIELD_VALUE_BEGIN);
            buffer.append(XML_FIELD_VALUE_END);
        } else {
            // Sorts the ValueMap's own array in place; only UserValueDO arrays are reordered.
            sortByUserFullName(values);
            for (Object item : values) {
                String value;
                // The runtime type of the array decides how items are read: UserValueDO[] items
                // give full names, and anything else is cast to String.
                if (values instanceof UserValueDO[]) {
                    value = ((UserValueDO) item).getFullName();
                } else {
                    value = (String) item;
                }
                buffer.append(ExportHelper.XML_FIELD_VALUE_BEGIN);
                buffer.append(escapeStringForXml(value));
                buffer.append(ExportHelper.XML_FIELD_VALUE_END);
            }
        }
    }

    /**
     * Take a StringFilter, a DataList, colum names, and a URL context, and returns a String of CSV.
     *
     * @param filter               the filter to apply
     * @param dataList             the datalist to export
     * @param disabledFieldMap     the disabled field map
     * @param disabledFieldsKeyColumnName
     *                             the key column name for the disabled field map (ie. in tracker it is typically "projectKey" while
     *                             in Taskmgr it is typically "selectedFolderKey")
     * @param columns              the columns to include in the returned CSV
     * @param idColumns            columns whose value, which is a key, should be converted into a usable URL
     * @param columnNames          the names of the columns to use
     * @param urlContext           the servlet context to include in URLs. Typically something like "http://host.example:8080/sf".
     * @param locale               used for localizing values
     * @param applicationName      used to determine which application-based localized string should be displayed
     * @param datePattern          The date pattern to use to format all dates in the exported result
     * @param displayTimezone      The timezone that should be used when formating dates for display
     * @return a String of CSV
     * @see StringFilter
     */
    public static String getCsvFromDataList(StringFilter filter,
                                         DataList dataList,
                                         Map disabledFieldMap,
                                         String disabledFieldsKeyColumnName,
                                         List<String> columns,
                                         List<String> idColumns,
                                         List<String> columnNames,
                                         String urlContext,
                                         Locale locale,
                                         String applicationName,
                                         String datePattern, TimeZone displayTimezone) {
        // Every CSV value is quoted and embedded quotes are doubled; rows end with CRLF.
        final String quote = "\"";
        final String quoteEscape = "\"";
        final String comma = ",";
        final String eol = "\r\n";

        return getDelimitedDataFromDataList(filter,
                                            dataList,
                                            disabledFieldMap,
                                            disabledFieldsKeyColumnName,
                                            columns,
                                            idColumns,
                                            columnNames,
                                            quote,
                                            quoteEscape,
                                            comma,
                                            eol,
                                            urlContext,
                                            locale,
                                            applicationName,
                                            datePattern, displayTimezone);
    }

    public static String getTabbedDataFromDataList(StringFilter filter,
                                         DataList dataList,
                                         Map disabledFieldMap,
                                         String disabledFieldsKeyColumnName,
                                         List<String> columns,
                                         List<String> idColumns,
                                         List<String> columnNames,
                                         String urlContext,
                                         Locale locale,
                                         String applicationName,
                                         String datePattern, TimeZone displayTimezone) {
        // Same quoting as CSV; only the delimiter differs.
        final String quote = "\"";
        final String quoteEscape = "\"";
        final String tab = "\t";
        final String eol = "\r\n";

        return getDelimitedDataFromDataList(filter,
                                            dataList,
                                            disabledFieldMap,
                                            disabledFieldsKeyColumnName,
                                            columns,
                                            idColumns,
                                            columnNames,
                                            quote,
                                            quoteEscape,
                                            tab,
                                            eol,
                                            urlContext,
                                            locale,
                                            applicationName,
                                            datePattern,
                                            displayTimezone);
    }

    private static String getDelimitedDataFromDataList(StringFilter filter,
                                                       DataList dataList,
                                                       Map disabledFieldMap,
                                                       String disabledFieldsKeyColumnName,
                                                       List<String> columns,
                                                       List<String> idColumns,
                                                       List<String> columnNames,
                                                       String quote,
                                                       String quoteEscape,
                                                       String delimiter,
                                                       String eol,
                                                       String urlContext,
                                                       Locale locale,
                                                       String applicationName,
                                                       String datePattern, TimeZone displayTimezone) {

        // The header row comes straight from columnNames, and unlike the XML export the list is
        // not modified. It must list Rank (when present), then the columns, then the id columns,
        // matching the rows built below.
        DataListIterator iterator = dataList.getListIterator();
        StringBuffer buffer = new StringBuffer();
        buffer.append(getDelimitedRow(columnNames, quote, quoteEscape, delimiter, eol));

        // If the list of columns includes the standard "Rank" column then we want to call it "Rank"
        // when we export it instead of it's real table name, which is "rank".
        boolean rankMode = columnNames.contains(COLUMN_RANK);

        String column;
        while (iterator.next()) {

            // Filter out the artifact, if necessary
            if (!passesFilter(filter, iterator)) {
                continue;
            }

            String containerId = null;
            // Only the key column name is checked here; a null disabledFieldMap is handled in
            // getStringForData.
            if (disabledFieldsKeyColumnName != null) {
                ObjectKey containerKey = (ObjectKey) iterator.getColumnData(disabledFieldsKeyColumnName);
                if (containerKey != null) {
                    containerId = containerKey.getGuid();
                }
            }

            List<String> row = new ArrayList<String>();

            // Rank is always the first value of a row, so "Rank" has to be the first header name
            // for the columns to line up.
            if (rankMode) {
                // Add in the special "rank" column
                row.add(String.valueOf(iterator.getColumnData("rank")));
            }
            for (Iterator j = columns.iterator(); j.hasNext();) {
                Object rawValue;
                column = (String) j.next();
                // Any column whose name starts with "multiselect-" or "user-" reads the shared
                // ValueMap column. getStringForData then strips that prefix to pick the entry.
                if (column.startsWith("multiselect-")) {
                    rawValue = iterator.getColumnData("multiselect");
                } else if (column.startsWith("user-")) {
                    rawValue = iterator.getColumnData("user");
                } else {
                    rawValue = iterator.getColumnData(column);
                }
                row.add(getStringForData(rawValue,
                                         disabledFieldMap,
                                         containerId,
                                         locale,
                                         applicationName,
                                         column,
                                         datePattern,
                                         displayTimezone));
            }

            // Add the go links for the id columns.
            for (Iterator j = idColumns.iterator(); j.hasNext();) {
                column = (String) j.next();
                Object rawValue = iterator.getColumnData(column);
                String value = getStringForData(rawValue, disabledFieldMap, containerId, locale, applicationName, column, datePattern, displayTimezone);
                row.add(LinkUtil.getGoLink(urlContext, value));
            }

            buffer.append(getDelimitedRow(row, quote, quoteEscape, delimiter, eol));
        }
        return buffer.toString();

    }

    /**
     * Every value is quoted, including numbers and empty strings, and the delimiter goes only
     * between values. For example, a and b"c with a comma delimiter give "a","b""c" followed by
     * CRLF. Values must be non-null.
     */
    private static String getDelimitedRow(List<String> row, String quote, String quoteEscape, String delimiter, String eol) {
        StringBuffer buffer = new StringBuffer();

        int i = 0;
        int rowSize = row.size();
        for (Iterator j = row.iterator(); j.hasNext();) {
            i++;
            String value = (String) j.next();
            buffer.append(quote);
            // replaceAll treats quote as a regex; a double quote has no special meaning there, so
            // it matches literally.
            buffer.append(value.replaceAll(quote, quoteEscape + quote));
            buffer.append(quote);
            if (i < rowSize) {
                buffer.append(delimiter);
            }
        }
        buffer.append(eol);
        return buffer.toString();
    }


    /**
     * Takes the data Object from the db and returns a String of that data.
     *
     * @param data             the data Object
     * @param disabledFieldMap the disabled field map
     * @param containerId      the id of the container (folder or project) that this data element belongs to.
     * @param locale           used for localizing
     * @return a String of the data in the object
     */
    public static String getStringForData(Object data,
                                           Map disabledFieldMap,
                                           String containerId,
                                           Locale locale,
                                           String appName,
                                           String column,
                                           String datePattern,
                                           TimeZone displayTimezone) {
        // Null data becomes empty. So does any column listed in disabledFieldMap under
        // containerId, whatever its type; the map goes from a container guid to a Set of column
        // ids.
        if (data == null) {
            return "";
        }
        boolean isDisabled = false;
        if ((disabledFieldMap != null) && (containerId != null)) {
            Set fieldNames = (Set) disabledFieldMap.get(containerId);
            if (fieldNames != null) {
                isDisabled = fieldNames.contains(column);
            }
        }
        if (isDisabled) {
            return "";
        }
        // Only String data gets the assignee and task status rules; all other strings pass through
        // as stored.
        if (data instanceof String) {
            if ((appName != null) && (column != null)) {
                if (((appName.equals(EXPORT_APP_TRACKER)) || (appName.equals(EXPORT_APP_TRACKER_REPORT)) || (appName.equals(EXPORT_APP_PLANNING))) &&
                    (column.equals(COLUMN_TRACKER_ASSIGNED_TO_FULLNAME)) && ("No user".equals(data))) {
                    return Localizer.getLocalizedCommonString(KEY_UNASSIGNED, locale);
                } else if (((appName.equals(EXPORT_APP_TASK_REPORT)) || (appName.equals(EXPORT_APP_TASKMGR))) && (column.equals(COLUMN_TASK_STATUS))) {
                    // The key is "Task.status.value." plus the stored value, so value X looks up
                    // "Task.status.value.X".
                    return Localizer.getLocalizedApplicationString("Task.status.value." + data, TaskMgrApplication.getName(), locale);
                } else if ((column.equals(COLUMN_TASK_ASSIGNED_TO_FULLNAME)) && ("No user".equals(data))) {
                    return Localizer.getLocalizedCommonString(KEY_NOUSER, locale);
                }
            }
            return (String) data;
        } else if (data instanceof Integer) {
            return String.valueOf(data);
        } else if (data instanceof SfKey) {
            return ((SfKey) data).getGuid();
        } else if (data instanceof Boolean) {
            // Boolean data requires appName and column to be non-null.
            if (((appName.equals(EXPORT_APP_TASK_REPORT)) || (appName.equals(EXPORT_APP_TASKMGR))) && (column.equals(COLUMN_TASK_INCLUDE_WEEKENDS))) {
                return Localizer.getLocalizedApplicationString("Task.includeWeekends.short." + String.valueOf(data),
                                                               TaskMgrApplication.getName(),
                                                               locale);
            } else if (column.equals(COLUMN_TRACKER_AUTOSUMMING)){
                return Localizer.getLocalizedApplicationString("Artifact.autosumming.export.value." + data,
                                                               TrackerApplication.getName(),
                                                               locale);
            } else if (COLUMN_TRACKER_AUTOSUMMING_POINTS.equals(column)){
                return Localizer.getLocalizedApplicationString("Artifact.autoSummingPoints.export.value." + data,
                                                               TrackerApplication.getName(),
                                                               locale);
            } else {
                return String.valueOf(data);
            }
        } else if (data instanceof Date) {
            // A new SimpleDateFormat is made per call because the class keeps formatting state. An
            // invalid datePattern makes construction throw IllegalArgumentException.
            DateFormat dateFormat = new SimpleDateFormat(datePattern);
            // Only these three columns use displayTimezone; all other dates are formatted in the
            // JVM default time zone.
            if ("submittedDate".equals(column) ||
                "lastModifiedDate".equals(column) ||
                "closeDate".equals(column)
                ) {
                dateFormat.setTimeZone(displayTimezone);
            }
            String formattedDate = dateFormat.format((Date)data);

            // If this is a date column, "d" as the first character then remove the time.
            if (column.startsWith("d")) {
                // Columns whose id starts with "d" keep only the text before the first space. With
                // pattern "yyyy-MM-dd HH:mm" only the yyyy-MM-dd part remains; a pattern with no
                // space is returned whole.
                return formattedDate.split(" ")[0];
            }
            return formattedDate;
        } else if (data instanceof EnumeratedType) {
            return ((EnumeratedType) data).getValue();
        } else if (data instanceof List) {
            // This is a multiownership list, which we really should not have coming out
            // of the datalist (It should be a ValueMap).
            List list = (List) data;
            // Items are joined with ", " using toString; an empty list gives "".
            StringBuffer result = new StringBuffer();
            for (Iterator i = list.iterator(); i.hasNext();) {
                Object item = i.next();
                if (result.length() > 0) {
                    result.append(", ");
                }
                result.append(item.toString());
            }
            return result.toString();
        } else if (data instanceof ValueMap) {
            // ValueMap data is accepted only for multiselect- and user- columns; any other column
            // throws SfSystemException.
            if (!column.startsWith("multiselect-") && !column.startsWith("user-")) {
                smLogger.error("ValueMap in datalist was not a multiselect or user field: " + column);
                throw new SfSystemException("ValueMap in datalist was not a multiselect or user field: " + column);
            }
            int length = 0;
            if (column.startsWith("multiselect")) {
                length = "multiselect-".length();
            } else if (column.startsWith("user")) {
                length = "user-".length();
            }
            // The prefix length is 12 for "multiselect-" and 5 for "user-", so "user-reviewers"
            // reads the entry "reviewers".
            String explodeField = column.substring(length);
            return getStringForValueMap((ValueMap) data, explodeField);
        }
        // The exception carries no message; the data's class appears only in the log.
        smLogger.error("unhandled data type in datalist: " + data.getClass());
        throw new SfSystemException();
    }

    /**
     * Takes the data Object from the db and returns a String of that data.
     *
     * @param data the data Object
     * @return a String of the data in the object
     */
    public static String getStringForData(Object data) {
        // This variant does no disabled-field check and no localization. It formats Date with
        // Date.toString() rather than a pattern, and it rejects Lists and ValueMaps.
        if (data == null) {
            return "";
        }
        if (data instanceof String) {
            return (String) data;
        }
        if (data instanceof Integer) {
            return String.valueOf(data);
        }
        if (data instanceof SfKey) {
            return ((SfKey) data).getGuid();
        }
        if (data instanceof Boolean) {
            return String.valueOf(data);
        }
        if (data instanceof Date) {
            return data.toString();
        }
        if (data instanceof EnumeratedType) {
            return ((EnumeratedType) data).getValue();
        }

        smLogger.error("unhandled data type in datalist: " + data.getClass());
        throw new SfSystemException();
    }

    /**
     * Return the values in the ValueMap for the specified field as a comma separated string.
     * This is useful for fields like multiselect, multiowners, etc, which are returned in the DataList
     * as ValueMap objects.
     *
     * @param valueMap   the ValueMap object to get the string from
     * @param fieldName  the name of the field
     * @return the comma separated values, with commas inside values escaped
     */
    public static String getStringForValueMap(ValueMap valueMap, String fieldName) {
        // An absent entry gives ""; an empty array also gives "".
        Object[] values = valueMap.get(fieldName);
        if (values == null) {
            return "";
        }
        // The test is on the array's runtime type, so an Object[] that holds Strings is rejected.
        if (!(values instanceof UserValueDO[]) && !(values instanceof String[])) {
            smLogger.error("unhandled data type in datalist: " + values.getClass());
            throw new SfSystemException();
        }
        sortByUserFullName(values);

        StringBuffer valueBuffer = new StringBuffer();
        for (int i = 0; i < values.length; i++) {
            if (i != 0) {
                valueBuffer.append(",");
            }
            String value;
            if (values instanceof UserValueDO[]) {
                value = ((UserValueDO) values[i]).getFullName();
            } else {
                value = (String) values[i];
            }
            // Commas inside a value become backslash-comma so they differ from the separators; for
            // example, Smith, J becomes Smith\, J. The literal is doubly escaped because
            // replaceAll treats a backslash in the replacement as special.
            value = value.replaceAll(",", "\\\\,");
            valueBuffer.append(value);
        }
        return valueBuffer.toString();
    }

    /**
     * Sort the passed in Objects.  We know that the type is either UserValueDO[] or String[].
     *
     * @param values an Object[] to be sorted in place, which is either a UserValueDO[] or String[]
     */
    private static void sortByUserFullName(final Object[] values) {
        // String arrays keep their stored order. UserValueDO arrays are sorted by lowercased full
        // name, which must not be null.
        if (values instanceof UserValueDO[]) {
            Arrays.sort(values, new Comparator() {
                public int compare(Object o1, Object o2) {
                    String o1FullName = ((UserValueDO) o1).getFullName().toLowerCase();
                    String o2FullName = ((UserValueDO) o2).getFullName().toLowerCase();
                    return o1FullName.compareTo(o2FullName);
                }
            });
        }
    }

    /**
     * Replace all characters in a string that will affect the XML parser
     *
     * @param s the String to escape
     * @return a String with XML-safe characters
     */
    public static String escapeStringForXml(String s) {
        // s must be non-null. The extra 1024 chars of capacity leave room for entity expansion.
        int strlen = s.length();
        StringBuffer result = new StringBuffer(strlen + 1024);  // Totally arbitrary assumption
        for (int i = 0; i < strlen; i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    result.append("&amp;");
                    break;
                case '<':
                    result.append("&lt;");
                    break;
                case '>':
                    result.append("&gt;");
                    break;
                case '"':
                    // A quote becomes a numeric reference so the output also fits inside
                    // double-quoted attributes; an apostrophe passes unchanged.
                    result.append("&#034;");
                    break;
                // Tab, LF and CR are kept. Other characters below 0x20 fall to the default branch
                // and are dropped.
                case 9:    // Horizontal tab
                case 10:   // Line Feed
                case 13:   // Carriage Return
                    result.append(c);
                    break;
                default:
                    // Characters that can't be represented in XML 1.0 are dropped.
                    if (c >= 0x20 && c <= 0xD7FF) {
                        result.append(c);
                    } else if (c >= 0xE000 && c <= 0xFFFD) {
                        // 0xFFFE and 0xFFFF lie outside this range and are dropped.
                        result.append(c);
                    } else if (Character.isHighSurrogate(c) && i + 1 < strlen && Character.isLowSurrogate(s.charAt(i + 1))) {
                        result.append(c).append(s.charAt(++i));
                    }
            }
        }
        return result.toString();
    }

    /**
     * Replace the entity references in the passed in string.
     *
     * @param s the String to scan
     * @return  an unescaped String
     */
    public static String unescapeStringFromXml(String s) {
        // Only these three references are replaced; all other text passes through unchanged.
        String scratch = s.replaceAll("&" + "lt" + ";", "<");
        scratch = scratch.replaceAll("&" + "amp" + ";", "&");
        scratch = scratch.replaceAll("&" + "gt" + ";", ">");
        return scratch;
    }

    /**
     * Returns <code>true</code> if the current iterator row is acceptable according to the filter.
     *
     * @param filter the simple filter that is to be applied
     * @return <code>true</code> if the row contains the filter
     */
    protected static boolean passesFilter(StringFilter filter, DataListIterator iterator) {
        // A null filter accepts every row.
        if (filter == null) {
            return true;
        }
        // A position outside the list never passes.
        if (iterator.isBeforeFirst() || iterator.isAfterLast()) {
            return false;
        }
        // The filter's target field name picks the column. An ObjectKey is compared by its guid,
        // and any other non-null value by toString; a null column value stays null.
        Object objectValue = iterator.getColumnData(filter.getTarget().getFieldName());
        String rowValue;
        if (objectValue instanceof ObjectKey) {
            rowValue = ((ObjectKey) objectValue).getGuid();
        } else {
            rowValue = objectValue == null ? null : objectValue.toString();
        }
        int filterMethod = filter.getMethod();
        // When the row value and the match are both null, every method except NOT_EQUALS passes.
        if (filterMethod != StringFilter.NOT_EQUALS && rowValue == null && filter.getMatch() == null) {
            return true;
        }
        // CONTAINS ignores case, EQUALS is exact and IN is equality with one entry of a String[].
        // Any other method rejects the row. A null row value fails every method but NOT_EQUALS.
        switch (filterMethod) {
            case StringFilter.CONTAINS: {
                // case-insensitive contains
                if (rowValue != null) {
                    String match = (String) filter.getMatch();
                    // Both sides are lowercased with the default locale before the search.
                    return rowValue.toLowerCase().indexOf(match.toLowerCase()) >= 0;
                }
                break;
            }
            case StringFilter.STARTS_WITH: {
                if (rowValue != null) {
                    return rowValue.startsWith((String) filter.getMatch());
                }
                break;
            }
            case StringFilter.ENDS_WITH: {
                if (rowValue != null) {
                    return rowValue.endsWith((String) filter.getMatch());
                }
                break;
            }
            case StringFilter.EQUALS: {
                if (rowValue != null) {
                    return rowValue.equals(filter.getMatch());
                }
                break;
            }
            case StringFilter.NOT_EQUALS: {
                // passes when the row value differs from the match
                String filterMatch = (String) filter.getMatch();
                // Passes when exactly one side is null or the two differ; two nulls fail.
                if ((rowValue == null && filterMatch != null) ||
                    (rowValue != null && filterMatch == null) ||
                    (rowValue != null && !(rowValue.equals(filterMatch))) ||
                    (filterMatch != null && !(filterMatch.equals(rowValue)))) {
                    return true;
                }
                break;
            }
            case StringFilter.IN: {
                // passes when the row value is one of the matches
                if (rowValue != null) {
                    // Here the match must be a String[], while CONTAINS, STARTS_WITH, ENDS_WITH and
                    // NOT_EQUALS cast it to String.
                    String[] matches = (String[]) filter.getMatch();
                    for (String match : matches) {
                        if (rowValue.equals(match)) {
                            return true;
                        }
                    }
                }
                break;
            }
            default: {
                return false;
            }
        }
        return false;
    }
}
