/*
 * Six-field cron expressions (seconds, minutes, hours, day of month, month, day of week) for
 * recurring server jobs, with ? leaving the day of week open.
 */
package com.jalvinex.sf.server.services.scheduler;

public class SchedulerConstants {
  public static final String CRONSTRING_MIDNIGHT = "0 0 0 * * ?";
  
  public static final String CRONSTRING_SFCE = "0 45 1 * * ?";
  
  /* Cron String every 4 hours*/
  public static final String CRONSTRING_4_HOURS = "0 0 0/4 * * ?";
  /**
   * Hours start at 2 and step by 12, so this fires daily at 02:00 and 14:00.
   */
  public static final String CRONSTRING_12_HOURS = "0 0 2/12 * * ?";
  public static final String CRONSTRING_5_MINUTES = "0 0/5 * * * ?";
  public static final String CRONSTRING_3_MINUTES = "0 0/3 * * * ?";
  /**
   * The minute field 0/45 fires at minutes 0 and 45 of each hour, so the gaps run 45 then 15
   * minutes.
   */
  public static final String CRONSTRING_45_MINUTES = "0 0/45 * * * ?";
  public static final String CRONSTRING_RECENTACCESS = "0 30 2 * * ?";
}
