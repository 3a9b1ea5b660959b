/*
 * Produces field-name strings for a report parameter, starting from "Reporting.ReportParameter"
 * when no base string is given. The scalar accessors return append's result for their field name,
 * while report hands that result to a new ReportFields so report fields can be named through the
 * parameter.
 */
package com.jalvinex.sf.server.fields.reporting;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for Reporting.ReportParameter
 */
public class ReportParameterFields extends AbstractFields {

    public ReportParameterFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public ReportParameterFields() {

        super("Reporting.ReportParameter");
    }

    public String id() {

        return append("id");
    }

    public ReportFields report() {

        // The appended string becomes the base of the new ReportFields. Its id, description or
        // reportType then build on "report" instead of on "Reporting.Report".
        return new ReportFields(append("report"));
    }

    public String parameterName() {

        return append("parameterName");
    }

    public String parameterValue() {

        return append("parameterValue");
    }

    public String parameterValueBinary() {

        return append("parameterValueBinary");
    }
}
