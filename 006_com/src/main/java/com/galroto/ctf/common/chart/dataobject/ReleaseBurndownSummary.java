/*
 * Builds two parallel JSON arrays for a burndown chart: iteration names, and points whose y is the
 * count and whose name is the start date. The getters return the live arrays.
 */
package com.galroto.ctf.common.chart.dataobject;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ReleaseBurndownSummary {

	private JSONArray iterationNames = new JSONArray();
	private JSONArray points = new JSONArray();

	@SuppressWarnings("unchecked")
	public JSONArray getIterationNames() {
		return iterationNames;
	}

	public JSONArray getPoints() {
		return points;
	}

	@SuppressWarnings("unchecked")
	public void addSummaryData(int index,String iterationName, String iterationStartDate, int count) {
		// The name and the point are both inserted at index.
		iterationNames.add(index,iterationName);
		JSONObject point = new JSONObject();
		point.put("y", count);
		point.put("name", iterationStartDate);
		points.add(index,point);
	}
	
	@SuppressWarnings("unchecked")
	public void addSummaryData(String iterationName, String iterationStartDate, int count) {
		// Appends by passing the current name count as the index, so both arrays keep the same
		// length.
		addSummaryData(iterationNames.size(), iterationName, iterationStartDate, count);
	}

}
