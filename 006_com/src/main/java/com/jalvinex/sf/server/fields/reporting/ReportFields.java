/*
 * Produces field-name strings for a report record. The no-argument constructor starts from
 * "Reporting.Report", and each accessor returns the inherited append applied to its own field
 * name.
 */
package com.jalvinex.sf.server.fields.reporting;

import com.jalvinex.sf.server.fields.ItemExtensionFields;

/**
 * Fields interface for Reporting.Report
 */
public class ReportFields extends ItemExtensionFields {

    public ReportFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public ReportFields() {

        super("Reporting.Report");
    }

    public String id() {

        return append("id");
    }

    public String description() {

        return append("description");
    }

    public String reportType() {

        return append("reportType");
    }
}
