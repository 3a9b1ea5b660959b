/*
 * Wraps the list of SourceMapping entries, with a factory and a getter that turn null into a new
 * object or an empty list.
 */
package com.galroto.teamforge.actionhub.models;

import java.util.ArrayList;
import java.util.List;

public class SourceMappingWrapper {

	private List<SourceMapping> sourceMapping;

	/**
	 * Returns the given wrapper itself, not a copy, or a new empty wrapper when it is null.
	 */
	public static SourceMappingWrapper getInstance(SourceMappingWrapper userSourceMappingWrapper) {
		SourceMappingWrapper sourceMappingWrapper = null;
		if (userSourceMappingWrapper == null) {
			sourceMappingWrapper = new SourceMappingWrapper();
		} else {
			sourceMappingWrapper = userSourceMappingWrapper;
		}
		return sourceMappingWrapper;
	}

	/**
	 * The empty list is not stored back in the field.
	 */
	public List<SourceMapping> getSourceMapping() {
		List<SourceMapping> sourceMapping = null;
		if (this.sourceMapping == null) {
			sourceMapping = new ArrayList<SourceMapping>();
		} else {
			sourceMapping = this.sourceMapping;
		}
		return sourceMapping;
	}

	public void setSourceMapping(List<SourceMapping> sourceMapping) {
		this.sourceMapping = sourceMapping;
	}

}
