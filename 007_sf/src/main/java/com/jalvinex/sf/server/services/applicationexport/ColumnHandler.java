package com.jalvinex.sf.server.services.applicationexport;

import java.util.Map;

/**
 * Columns are normally merely translated for an export.
 */
public interface ColumnHandler
{
    /**
     * Returns the form of one column value that is written into the export.
     */
    String getTranslatedValue(String value);

    /**
     * Attributes describing the column in the export; the raw Map leaves keys and values untyped.
     */
    Map getColumnAttributes();

}
