/*
 * Pairs a target tool name in the origin project with its name in the destination project.
 */
package com.galroto.teamforge.actionhub.models;

import lombok.Data;

/**
 * Lombok keeps the hand-written accessors and supplies equals, hashCode and toString over the two
 * names.
 */
@Data
public class TargetToolNameMapper {

	private String originProject_TargetToolName;
	private String destinationProject_TargetToolName;

	public String getOriginProject_TargetToolName() {
		return originProject_TargetToolName;
	}

	public String getDestinationProject_TargetToolName() {
		return destinationProject_TargetToolName;
	}

	public void setOriginProject_TargetToolName(String originProject_TargetToolName) {
		this.originProject_TargetToolName = originProject_TargetToolName;
	}

	public void setDestinationProject_TargetToolName(String destinationProject_TargetToolName) {
		this.destinationProject_TargetToolName = destinationProject_TargetToolName;
	}

}
