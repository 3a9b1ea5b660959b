/*
 * Wraps the list of origin-to-destination target tool name pairs.
 */
package com.galroto.teamforge.actionhub.models;

import java.util.List;

import lombok.Data;

@Data
public class TargetMappingWrapper {

	private List<TargetToolNameMapper> targetToolNameMapList;

	/**
	 * Hands back the argument itself when it is non-null, or else a new wrapper whose list is
	 * null.
	 */
	public static TargetMappingWrapper getInstance(TargetMappingWrapper userTargetMappingWrapper) {
		TargetMappingWrapper targetMappingWrapper = null;
		if (userTargetMappingWrapper == null) {
			targetMappingWrapper = new TargetMappingWrapper();
		} else {
			targetMappingWrapper = userTargetMappingWrapper;
		}
		return targetMappingWrapper;
	}

	/**
	 * Unlike the source mapping wrapper, this returns null when the list was never set.
	 */
	public List<TargetToolNameMapper> getTargetToolNameMapList() {
		return targetToolNameMapList;
	}

	public void setTargetToolNameMapList(List<TargetToolNameMapper> targetToolNameMapList) {
		this.targetToolNameMapList = targetToolNameMapList;
	}

}
