/*
 * Lists the status values a code location can hold as an XML enumeration, converting each constant
 * to and from its XML text through its own constant name.
 */
package com.garnorio.sdk.codesight.project;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * This class represents status of code location rest resource.
 * 
 * 
 * 
 */
@XmlType(name = "codeLocationStatus", namespace = "urn:codesight.garnorio.com:sdk:v2.1:project")
@XmlEnum
public enum CodeLocationStatus {

	NOT_CRAWLED, CRAWLED, CRAWL_FAILED, CRAWLED_NO_CHANGES, PENDING_DELETE, PENDING_CLEANUP, CLEANUP_FAILED, CONFIRMED, DELETE_FAILED, DISABLED, INDEXED, PUBLISHED, PUBLISH_FAILED, MERGEVERIFY_FAILED, MERGEDVERIFIED, INDEXED_NO_CHANGES, INDEX_FAILED;

	public String value() {
		// Returns the constant's exact name, so fromValue(x.value()) gives back x.
		return name();
	}

	public static CodeLocationStatus fromValue(String v) {
		// Matching is exact and case-sensitive; unknown text throws IllegalArgumentException, and
		// null throws NullPointerException.
		return valueOf(v);
	}

}
