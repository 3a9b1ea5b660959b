/*
 * Bundles a stored report: the grid configuration as an untyped Object, and the chart
 * configuration and chart HTML as strings; the accessors only store and return them.
 */
package com.galroto.ctf.common.report;

import java.io.Serializable;

public class ReportStoreData implements Serializable {
    /**
     * Typed as Object, so nothing here limits what is stored and readers must cast it.
     */
    private Object mGridConfig;
    private String mChartConfig;
    private String mChartHtml;

    public Object getGridConfig() {
        return this.mGridConfig;
    }

    public void setGridConfig(Object gridConfig) {
        this.mGridConfig = gridConfig;
    }

    public String getChartConfig() {
        return this.mChartConfig;
    }

    public void setChartConfig(String chartConfig) {
        this.mChartConfig = chartConfig;
    }

    public String getChartHtml() {
        return this.mChartHtml;
    }

    public void setChartHtml(String chartHtml) {
        this.mChartHtml = chartHtml;
    }

}
