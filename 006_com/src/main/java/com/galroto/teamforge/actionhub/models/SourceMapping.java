/*
 * Holds one source's mapping settings: a type, a system id, status-name pairs and a pair of sak
 * identifiers. The getters return empty defaults in place of null, so callers can skip null
 * checks.
 */
package com.galroto.teamforge.actionhub.models;

import java.util.ArrayList;
import java.util.List;

public class SourceMapping {

	private String sourceType;
	private String sourceSystemId;
	private List<StatusMapping> statusMapping;
	private SourceSakMapping sourceSakMapping;

	public String getSourceType() {
		return sourceType;
	}

	public String getSourceSystemId() {
		return sourceSystemId;
	}

	/**
	 * When the list is unset, this returns a new empty list that is not stored in the field, so
	 * items added to it are lost unless the list is passed to setStatusMapping.
	 */
	public List<StatusMapping> getStatusMapping() {
		List<StatusMapping> statusMapping = null;
		if (this.statusMapping == null) {
			statusMapping = new ArrayList<StatusMapping>();
		} else {
			statusMapping = this.statusMapping;
		}
		return statusMapping;
	}

	/**
	 * The created object is stored, so later calls return the same instance.
	 */
	public SourceSakMapping getSourceSakMapping() {
		if (sourceSakMapping == null) {
			sourceSakMapping = new SourceSakMapping();
		}
		return sourceSakMapping;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public void setSourceSystemId(String sourceSystemId) {
		this.sourceSystemId = sourceSystemId;
	}

	public void setStatusMapping(List<StatusMapping> statusMapping) {
		this.statusMapping = statusMapping;
	}

	public void setSourceSakMapping(SourceSakMapping sourceSakMapping) {
		this.sourceSakMapping = sourceSakMapping;
	}

}
