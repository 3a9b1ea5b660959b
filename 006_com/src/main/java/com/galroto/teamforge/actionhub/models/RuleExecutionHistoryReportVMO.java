/*
 * Lombok bean of a rule name, its execution count and the date of that period.
 */
package com.galroto.teamforge.actionhub.models;

import java.util.Date;

import lombok.Data;

/**
 * Executions of one rule in one day or hour.
 */
@Data
public class RuleExecutionHistoryReportVMO {

    private String name;
    private Long executions;
    private Date date;
}
