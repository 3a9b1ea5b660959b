/*
 * Pairs the origin and destination project sak identifiers, creating each one on first read.
 */
package com.galroto.teamforge.actionhub.models;

public class SourceSakMapping {

	private SourceSakIdentifier originProjectSakInfo;
	private SourceSakIdentifier destinationProjectSakInfo;

	/**
	 * Creates and stores an empty SourceSakIdentifier on first read, so later calls return the
	 * same object and changes to it persist. A setter call with null resets it for the next read.
	 */
	public SourceSakIdentifier getOriginProjectSakInfo() {
		if (originProjectSakInfo == null) {
			originProjectSakInfo = new SourceSakIdentifier();
		}
		return originProjectSakInfo;
	}

	public SourceSakIdentifier getDestinationProjectSakInfo() {
		if (destinationProjectSakInfo == null) {
			destinationProjectSakInfo = new SourceSakIdentifier();
		}
		return destinationProjectSakInfo;
	}

	public void setOriginProjectSakInfo(SourceSakIdentifier originProjectSakInfo) {
		this.originProjectSakInfo = originProjectSakInfo;
	}

	public void setDestinationProjectSakInfo(SourceSakIdentifier destinationProjectSakInfo) {
		this.destinationProjectSakInfo = destinationProjectSakInfo;
	}

}
