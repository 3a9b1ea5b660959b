package com.jalvinex.sf.server.apps.sfmain.monitoring.automonitoring;

/**
 * Base class for auto-monitoring event filters.
 *
 */

public abstract class AbstractAutoMonitoringEventFilter {
  /**
   * Per-thread override flag; defaults to false.
   */
  public static final ThreadLocal<Boolean> OVERRIDE_SET_TO_FALSE = new ThreadLocal<Boolean>() {
    @Override
    protected Boolean initialValue() {
      // Every thread starts at FALSE, so get() never returns null and a thread that never set the
      // flag reads it as off.
      return Boolean.FALSE;
    }
  };

  /**
   * Per-thread override flag for the special properties check; defaults to false.
   */
  public static final ThreadLocal<Boolean> CHECK_SPECIAL_PROPERTIES_OVERRIDE_SET_TO_FALSE =
      new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
          // Same per-thread default as above, kept separately for the special properties check.
          return Boolean.FALSE;
        }
      };
}
