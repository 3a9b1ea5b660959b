/*
 * Lombok bean; processedTime is kept as text, and matchCount is a primitive int that defaults to
 * 0.
 */
package com.galroto.teamforge.common;

import lombok.Data;

/**
 * Which rule produced an action message, for whom and when.
 */
@Data
public class RuleInformation {

    private Long ruleId;
    private String ruleName;
    private String ruleUUID;
    private String processedTime;
    private String userName;
    private String projectId;
    private String projectName;
    private int matchCount;
}
