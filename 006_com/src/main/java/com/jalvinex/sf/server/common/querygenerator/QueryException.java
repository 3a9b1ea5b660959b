/*
 * Carries query generation errors as an SfSystemException. The CODE_ constants are MessageFormat
 * patterns whose {n} slots are filled from the argument array by the two varArray constructors.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.common.SfSystemException;

import java.text.MessageFormat;

/**
 * A runtime exception that is generated during query processing and/or execution.
 */


public class QueryException extends SfSystemException
{

    /**
     * Has no placeholder, so MessageFormat ignores any arguments passed with it.
     */
    public final static String CODE_QUERY_GENERATION_ERROR = "Query generator error";

    public final static String CODE_BEAN_DATA_ERROR = "Query builder encountered an error: {0}";

    public final static String CODE_CONVERSION_ERROR = "Error getting native type for bean member alias: {0}";

    public final static String CODE_UNKNOWN_ALIAS = "Unknown alias referenced by query: {0}";

    /**
     * MessageFormat treats single quotes as quoting, so the formatted text reads LIKE without the
     * quotes.
     */
    public final static String CODE_LIKE_CLAUSE_NON_STRING =
      "Column must be a varchar to perform 'LIKE' comparison: {0}";

    public final static String CODE_ALIAS_ALREADY_USED = "Alias already used: {0}";

    public final static String CODE_NULL_FIELD_ALIAS = "Cannot assign null field to alias: {0}";

    public final static String CODE_INVALID_FIELD_INFO = "Invalid field information: {0}";

    public final static String CODE_TABLE_IN_MULTIPLE_LEFT_JOINS =
      "The following table was added in more than once LEFT JOIN: {0}";

    public final static String CODE_UNKNOWN_ABSTRACT_JOIN =
      "An unknown type of abstract join was attempted: {0}";

    public final static String CODE_UNKNOWN_FILTER_METHOD =
      "An unknown filter method was used: {0}";

    public final static String CODE_INVALID_FIELD_COMBINER =
      "Invalid field combiner: {0}";

    public final static String CODE_INVALID_QUERY_COMBINER =
      "Invalid query combiner: {0}";

    public final static String CODE_UNKNOWN_FILTER =
      "Invalid filter method: {0}";

    /**
     * Ends with a colon but has no {0}, so formatting leaves the text unchanged.
     */
    public final static String CODE_NO_SELECTED_FIELDS =
      "At least one field must be added to the SELECT list: ";

    /**
     * Filled as {appName, beanName, memberName}, e.g. "Unknown bean member: app Task title".
     */
    public final static String CODE_UNKNOWN_BEAN_MEMBER =
      "Unknown bean member: {0} {1} {2}";

    public final static String CODE_UNKNOWN_BEAN =
      "Unknown bean: {0} {1}";

    public final static String CODE_UNKNOWN_APPICATION =
      "Unknown Application: {0}";

    public final static String CODE_LEFT_JOIN_AGGREGATOR =
      "An field aggregator was passed in to a left join: {0}";

    public final static String CODE_WHERE_WITH_AGGREGATOR =
      "Where elements that contain aggregated fields must be added to the HAVING clause";

    /**
     * Uses the text exactly as given. If a CODE_ constant is passed here, its {0} stays in the
     * message literally.
     */
    public QueryException(String errorMessage)
    {
        super(errorMessage);
    }

    public QueryException(String errorMessage, Exception e)
    {
        super(errorMessage, e);
    }

    /**
     * Formats the code with the arguments; e.g. CODE_UNKNOWN_APPICATION with {"sales"} gives
     * "Unknown Application: sales".
     */
    public QueryException(String errorCode, Object[] varArray)
    {
        super(MessageFormat.format(errorCode, varArray));
    }

    /**
     * Formats the code the same way and keeps e as the cause.
     */
    public QueryException(String errorCode, Exception e, Object[] varArray)
    {
        super(MessageFormat.format(errorCode, varArray), e);
    }

}
