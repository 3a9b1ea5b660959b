/*
 * Maps one status name in the origin project to its name in the destination project.
 */
package com.galroto.teamforge.actionhub.models;

import lombok.Data;

/**
 * Lombok keeps the accessors written below and adds equals, hashCode and toString over both names.
 */
@Data
public class StatusMapping {

	private String originProjectStatusName;
	private String destinationProjectStatusName;

	public String getOriginProjectStatusName() {
		return originProjectStatusName;
	}

	public String getDestinationProjectStatusName() {
		return destinationProjectStatusName;
	}

	public void setOriginProjectStatusName(String originProjectStatusName) {
		this.originProjectStatusName = originProjectStatusName;
	}

	public void setDestinationProjectStatusName(String destinationProjectStatusName) {
		this.destinationProjectStatusName = destinationProjectStatusName;
	}

}
