/*
 * Fixed set of summary identifiers that some fault constructors accept together with a cause. The
 * constructor is private, so the public constants below are the only instances and can be compared
 * by reference. The identifier leaves the object only through toString.
 */
package com.galroto.ce.soap60.fault;

/**
 * Summary identifiers that can be attached to modeled faults.
 */
public class FaultSummary {
    
    /**
     * Set only by the constructor and never changed afterwards. No getter exposes it.
     */
    private String mSummaryId;

    /**
     * Private, so no other summaries can be created outside this class. A new summary needs a new
     * constant here.
     */
    private FaultSummary(String summaryId) {

        mSummaryId = summaryId;
    }

    /**
     * The identifier of each constant matches its field name.
     */
    public static final FaultSummary INVALID_FIELD_VALUE_LENGTH = new FaultSummary(
            "INVALID_FIELD_VALUE_LENGTH");

    public static final FaultSummary DUPLICATE_FIELD_VALUE = new FaultSummary(
            "DUPLICATE_FIELD_VALUE");

    public static final FaultSummary INVALID_FIELD_VALUE = new FaultSummary(
            "INVALID_FIELD_VALUE");

    public static final FaultSummary REQUIRED_FIELD_MISSING = new FaultSummary(
            "REQUIRED_FIELD_MISSING");

    public static final FaultSummary INVALID_DEFAULT_VALUE = new FaultSummary(
            "INVALID_DEFAULT_VALUE");

    public static final FaultSummary INVALID_FIELD_OPTIONS_REQUIRED_DISABLED =
            new FaultSummary("INVALID_FIELD_OPTIONS_REQUIRED_DISABLED");

    public static final FaultSummary INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN =
            new FaultSummary("INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN");

    public static final FaultSummary DUPLICATE_FIELD = new FaultSummary(
            "DUPLICATE_FIELD");

    public static final FaultSummary MAX_NUMBER_FLEX_FIELDS_REACHED = 
        new FaultSummary("MAX_NUMBER_FLEX_FIELDS_REACHED");
    
    public static final FaultSummary ILLEGAL_FIELD_VALUE = new FaultSummary(
            "ILLEGAL_FIELD_VALUE");

    public static final FaultSummary INVALID_OPTION_DISABLE_IN_USE_FIELD =
            new FaultSummary("INVALID_OPTION_DISABLE_IN_USE_FIELD");

    public static final FaultSummary INVALID_OPTION_FLAG_FIELD_HIERARCHY =
            new FaultSummary("INVALID_OPTION_FLAG_FIELD_HIERARCHY");

    public static final FaultSummary INVALID_OPTION_DISABLE_RESERVED_FIELD =
            new FaultSummary("INVALID_OPTION_DISABLE_RESERVED_FIELD");

    public static final FaultSummary
            INVALID_OPTION_INVALID_USER_FILTER_VALUE = new FaultSummary(
            "INVALID_OPTION_INVALID_USER_FILTER_VALUE");

    public static final FaultSummary INVALID_FIELD_USER_CONTEXT =
            new FaultSummary("INVALID_FIELD_USER_CONTEXT");

    public static final FaultSummary INVALID_FIELD_PATTERN = new FaultSummary(
            "INVALID_FIELD_PATTERN");

    public static final FaultSummary INVALID_PARENT_FIELD = new FaultSummary(
            "INVALID_PARENT_FIELD");

    /**
     * Wraps the identifier in brackets, so DUPLICATE_FIELD prints as [DUPLICATE_FIELD]. Because
     * equals is not overridden, identity decides equality.
     */
    @Override
    public String toString() {
        return "[" + mSummaryId + "]";
    }
}
